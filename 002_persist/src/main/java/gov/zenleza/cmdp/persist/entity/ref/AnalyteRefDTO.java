/*
 * Maps one analyte reference row in ANALYTE_REF, extending BaseDTO. A row holds codes and names,
 * the CFR section and CAS registry number, the date range in which the analyte is reportable, and
 * display settings. It also has many-to-one links to two KeyValueRefDTO lookups and to a
 * PrimacyAgencyRefDTO. Ids come from ANALYTE_REF_SEQ on insert, and an id-only or full constructor
 * lets callers build instances directly. Despite their names, analyteTypeId, stateClassificationId
 * and primacyAgencyCd hold referenced entities, not numbers or codes.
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
@Table(name = "ANALYTE_REF")
public class AnalyteRefDTO extends BaseDTO  {

	/**
	 * The generator is registered as C_ANALYTE_REF_SEQ_GEN but reads ANALYTE_REF_SEQ.
	 * allocationSize 1 costs one sequence call per insert, with no values reserved in advance.
	 * Precision 13 only shapes generated DDL.
	 */
	@SequenceGenerator(name = "C_ANALYTE_REF_SEQ_GEN", sequenceName = "ANALYTE_REF_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_ANALYTE_REF_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Id
	@Column(name = "ANALYTE_REF_ID", unique = true, nullable = false, precision = 13, scale = 0)
	private Long analyteRefId;

	/**
	 * Both lookup links use optional join columns, so either may be null. Both point at the same
	 * KeyValueRefDTO table and differ only by column.
	 */
	@ManyToOne
	@JoinColumn(name = "ANALYTE_TYPE_ID")
	private KeyValueRefDTO analyteTypeId;
	
	@ManyToOne
	@JoinColumn(name = "STATE_CLASSIFICATION_ID")
	private KeyValueRefDTO stateClassificationId;
	
	@Column(name = "CFR_SECTION_REF", length = 20)
	private String cfrSectionRef;

	@Column(name = "CAS_REGISTRY_NBR", length = 15)
	private String casRegistryNbr;

	@Column(name = "ANALYTE_SCIENTIFIC_NAME", length = 50)
	private String analyteScientificName;

	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day set on the Date is
	 * dropped when stored. Neither reportable date is marked non-null.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "REPORTABLE_START_DT", length = 7)
	private Date reportableStartDt;

	@Temporal(TemporalType.DATE)
	@Column(name = "REPORTABLE_END_DT", length = 7)
	private Date reportableEndDt; 

	@Column(name = "COMMENTS", length = 2000)
	private String comments;

	@Column(name = "ANALYTE_CD", length = 15)
	private String analyteCd;

	@Column(name = "ANALYTE_NM", length = 100)
	private String analyteNm;

	/**
	 * This field holds the agency entity joined on PRIMACY_AGENCY_CD, not the code string itself.
	 */
	@ManyToOne
	@JoinColumn(name = "PRIMACY_AGENCY_CD")
	private PrimacyAgencyRefDTO primacyAgencyCd;
	
	/**
	 * A Short with precision 3 allows display orders up to 999 in the generated column.
	 */
	@Column(name = "DISPLAY_ORDER", precision = 3, scale = 0)
	private Short displayOrder;

	@Column(name = "DISPLAY_FLG", length = 1)
	private Character displayFlg;
 
	 
	/**
	 * JPA requires this no-argument constructor to instantiate the entity when loading rows.
	 */
	public AnalyteRefDTO(){
		super();
	}
	
	/**
	 * Sets only the key, boxing the primitive argument into the Long field, and leaves every other
	 * field null. For example, new AnalyteRefDTO(42L) is enough when only key 42 is needed, such
	 * as to point a many-to-one link at that row.
	 */
	public AnalyteRefDTO(long analyteRefId){
		this.analyteRefId = analyteRefId; 
	}

	/**
	 * Copies the fourteen analyte columns from their matching arguments. The key arrives as a
	 * primitive long, so it cannot be null here.
	 */
	public AnalyteRefDTO(long analyteRefId, KeyValueRefDTO analyteTypeId, KeyValueRefDTO stateClassificationId,
			String cfrSectionRef, String casRegistryNbr, String analyteScientificName, Date reportableStartDt,
			Date reportableEndDt, String comments, String analyteCd, String analyteNm, PrimacyAgencyRefDTO primacyAgencyCd,
			Short displayOrder, Character displayFlg, Integer version, Date modifiedDt, String modifiedUserId, Date removeDt,
			String removeUserId, Date createDt, String createUserId, UserDTO createId, UserDTO updateId, UserDTO removeId) {
		this.analyteRefId = analyteRefId; 
		this.analyteTypeId = analyteTypeId; 
		this.stateClassificationId = stateClassificationId; 
		this.cfrSectionRef = cfrSectionRef;
		this.casRegistryNbr = casRegistryNbr;
		this.analyteScientificName = analyteScientificName;
		this.reportableStartDt = reportableStartDt;
		this.reportableEndDt = reportableEndDt;
		this.comments = comments;
		this.analyteCd = analyteCd;
		this.analyteNm = analyteNm;
		this.primacyAgencyCd = primacyAgencyCd;
		this.displayOrder = displayOrder;
		this.displayFlg = displayFlg; 
	}

	/**
	 * Returns null for an instance made by the no-argument constructor until persist assigns a
	 * sequence value.
	 */
	public Long getAnalyteRefId() {
		return analyteRefId;
	}

	public void setAnalyteRefId(Long analyteRefId) {
		this.analyteRefId = analyteRefId;
	}

	public KeyValueRefDTO getAnalyteTypeId() {
		return analyteTypeId;
	}

	public void setAnalyteTypeId(KeyValueRefDTO analyteTypeId) {
		this.analyteTypeId = analyteTypeId;
	}

	public KeyValueRefDTO getStateClassificationId() {
		return stateClassificationId;
	}

	public void setStateClassificationId(KeyValueRefDTO stateClassificationId) {
		this.stateClassificationId = stateClassificationId;
	}

	public String getCfrSectionRef() {
		return cfrSectionRef;
	}

	public void setCfrSectionRef(String cfrSectionRef) {
		this.cfrSectionRef = cfrSectionRef;
	}

	public String getCasRegistryNbr() {
		return casRegistryNbr;
	}

	public void setCasRegistryNbr(String casRegistryNbr) {
		this.casRegistryNbr = casRegistryNbr;
	}

	public String getAnalyteScientificName() {
		return analyteScientificName;
	}

	public void setAnalyteScientificName(String analyteScientificName) {
		this.analyteScientificName = analyteScientificName;
	}

	public Date getReportableStartDt() {
		return reportableStartDt;
	}

	public void setReportableStartDt(Date reportableStartDt) {
		this.reportableStartDt = reportableStartDt;
	}

	public Date getReportableEndDt() {
		return reportableEndDt;
	}

	public void setReportableEndDt(Date reportableEndDt) {
		this.reportableEndDt = reportableEndDt;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getAnalyteCd() {
		return analyteCd;
	}

	public void setAnalyteCd(String analyteCd) {
		this.analyteCd = analyteCd;
	}

	public String getAnalyteNm() {
		return analyteNm;
	}

	public void setAnalyteNm(String analyteNm) {
		this.analyteNm = analyteNm;
	}

	public PrimacyAgencyRefDTO getPrimacyAgencyCd() {
		return primacyAgencyCd;
	}

	/**
	 * Replaces the linked agency entity; on flush, the PRIMACY_AGENCY_CD column is written from
	 * that entity's key.
	 */
	public void setPrimacyAgencyCd(PrimacyAgencyRefDTO primacyAgencyCd) {
		this.primacyAgencyCd = primacyAgencyCd;
	}

	public Short getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(Short displayOrder) {
		this.displayOrder = displayOrder;
	}

	/**
	 * The flag is a single character stored in a one-character column, and its allowed values are
	 * not checked here.
	 */
	public Character getDisplayFlg() {
		return displayFlg;
	}

	public void setDisplayFlg(Character displayFlg) {
		this.displayFlg = displayFlg;
	}
	
	
}
