/*
 * Maps one METHOD_NAME_REF row, extending BaseDTO. A row holds a method's name and purpose, its
 * PrimacyAgencyRefDTO, an effective date range, comments and display settings. The key comes from
 * METHOD_NAME_REF_SEQ on insert, and MethodCodeRefDTO rows point at this entity through
 * METHOD_NAME_REF_ID. Three constructors are offered: an empty one for the provider, a minimal one
 * with key, name and agency, and one covering every column.
 */
package gov.zenleza.cmdp.persist.entity.ref;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.security.UserDTO;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "METHOD_NAME_REF")
public class MethodNameRefDTO extends BaseDTO {

	/**
	 * The key is a primitive long, so a new instance reads 0 rather than null until persist
	 * assigns a sequence value. A null test on the key therefore cannot detect an unsaved
	 * instance.
	 */
	@Id
	@SequenceGenerator(name = "SEQ_GEN", sequenceName = "METHOD_NAME_REF_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "METHOD_NAME_REF_ID", unique = true, nullable = false, precision = 13, scale = 0)
	private long methodNameRefId;

	/**
	 * Required name of at most 200 characters.
	 */
	@Column(name = "METHOD_NM", nullable = false, length = 200)
	private String methodNm;
	
	/**
	 * Optional link to the agency entity, joined on this table's PRIMACY_AGENCY_CD column.
	 */
	@ManyToOne
	@JoinColumn(name = "PRIMACY_AGENCY_CD")
	private PrimacyAgencyRefDTO primacyAgencyCd;

	/**
	 * Optional purpose text of up to 150 characters.
	 */
	@Column(name = "PURPOSE", length = 150)
	private String purpose;

	/**
	 * Start and end dates keep only the calendar date, and either may be null.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "EFFECTIVE_START_DT", length = 7)
	private Date effectiveStartDt;
	
	@Temporal(TemporalType.DATE)
	@Column(name = "EFFECTIVE_END_DT", length = 7)
	private Date effectiveEndDt;

	@Column(name = "COMMENTS")
	private String comments;

	/**
	 * Precision 3 allows display orders up to 999 in the generated column.
	 */
	@Column(name = "DISPLAY_ORDER", precision = 3, scale = 0)
	private Short displayOrder;

	@Column(name = "DISPLAY_FLG", length = 1)
	private Character displayFlg; 

	/**
	 * JPA requires this no-argument constructor to create instances when loading rows.
	 */
	public MethodNameRefDTO(){
		super();		
	}
	
	/**
	 * Sets only the key, name and agency; purpose, dates, comments and display settings stay null.
	 * For example, new MethodNameRefDTO(7L, name, agency) leaves getPurpose() returning null.
	 */
	public MethodNameRefDTO(long methodNameRefId, String methodNm, PrimacyAgencyRefDTO primacyAgencyCd){
		this.methodNameRefId = methodNameRefId;         
		this.methodNm=methodNm;
		this.primacyAgencyCd=primacyAgencyCd;
	}

	/**
	 * Copies the nine method-name columns from the leading arguments, in the same order as the
	 * field declarations.
	 */
	public MethodNameRefDTO(long methodNameRefId, String methodNm, PrimacyAgencyRefDTO primacyAgencyCd, 
			String purpose, Date effectiveStartDt, Date effectiveEndDt, 
			String comments, Short displayOrder, Character displayFlg,   
			Integer version, Date createDt, String createUserId, Date modifiedDt,
			String modifiedUserId, Date removeDt, String removeUserId, UserDTO createId,
			UserDTO updateId, UserDTO removeId) {
		this.methodNameRefId = methodNameRefId;         
		this.methodNm=methodNm;
		this.primacyAgencyCd=primacyAgencyCd;
		this.purpose = purpose;
		this.effectiveStartDt = effectiveStartDt;
		this.effectiveEndDt = effectiveEndDt;
		this.comments = comments;
		this.displayOrder = displayOrder;
		this.displayFlg = displayFlg;
		
	}

	/**
	 * Returns 0 for an instance that was never given a key, because the field is primitive.
	 */
	public long getMethodNameRefId() {
		return methodNameRefId;
	}

	public void setMethodNameRefId(long methodNameRefId) {
		this.methodNameRefId = methodNameRefId;
	}

	public String getMethodNm() {
		return methodNm;
	}

	public void setMethodNm(String methodNm) {
		this.methodNm = methodNm;
	}
	 
	public PrimacyAgencyRefDTO getPrimacyAgencyCd() {
		return primacyAgencyCd;
	}

	public void setPrimacyAgencyCd(PrimacyAgencyRefDTO primacyAgencyCd) {
		this.primacyAgencyCd = primacyAgencyCd;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public Date getEffectiveStartDt() {
		return effectiveStartDt;
	}

	public void setEffectiveStartDt(Date effectiveStartDt) {
		this.effectiveStartDt = effectiveStartDt;
	}

	public Date getEffectiveEndDt() {
		return effectiveEndDt;
	}

	public void setEffectiveEndDt(Date effectiveEndDt) {
		this.effectiveEndDt = effectiveEndDt;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Short getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(Short displayOrder) {
		this.displayOrder = displayOrder;
	}

	public Character getDisplayFlg() {
		return displayFlg;
	}

	/**
	 * The flag is a single character, and its allowed values are not checked here.
	 */
	public void setDisplayFlg(Character displayFlg) {
		this.displayFlg = displayFlg;
	}  

}
