/*
 * Maps one METHOD_CODE_REF row, extending BaseDTO. A row holds a method code for a primacy agency
 * and a many-to-one link to the MethodNameRefDTO that names it. It also holds an effective date
 * range, comments and display settings. Ids come one at a time from METHOD_CODE_REF_SEQ on insert.
 * The agency is kept here as a two-character string, whereas MethodNameRefDTO links to a
 * PrimacyAgencyRefDTO entity.
 */
package gov.zenleza.cmdp.persist.entity.ref;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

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
@Table(name = "METHOD_CODE_REF")
public class MethodCodeRefDTO extends BaseDTO
{

	/**
	 * The key is a Long, so it stays null until persist assigns a sequence value. Precision 13
	 * only shapes generated DDL.
	 */
	@Id
	@SequenceGenerator(name = "SEQ_GEN", sequenceName = "METHOD_CODE_REF_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "METHOD_CODE_REF_ID", unique = true, nullable = false, precision = 13, scale = 0)
	private Long methodCodeRefId;

	/**
	 * Required code of at most 50 characters.
	 */
	@Column(name = "METHOD_CD", nullable = false, length = 50)
	private String methodCd;
	
	/**
	 * Despite the Id suffix, this holds the MethodNameRefDTO entity itself. The join column is
	 * optional, so the link may be null.
	 */
	@ManyToOne
	@JoinColumn(name = "METHOD_NAME_REF_ID")
	private MethodNameRefDTO methodNameRefId;
	
	@Column(name = "PRIMACY_AGENCY_CD", nullable = false, length = 2)
	private String primacyAgencyCd;
	
	/**
	 * Both effective dates are stored as calendar dates only. Either may be null, since neither
	 * column is marked non-null.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "EFFECTIVE_START_DT", length = 7)
	private Date effectiveStartDt;
	
	@Temporal(TemporalType.DATE)
	@Column(name = "EFFECTIVE_END_DT", length = 7)
	private Date effectiveEndDt;
	
	/**
	 * No length is given, so the provider's default column length applies if the schema is
	 * generated.
	 */
	@Column(name = "COMMENTS")
	private String comments;
	
	@Column(name = "DISPLAY_ORDER", precision = 3, scale = 0)
	private Short displayOrder;
	
	/**
	 * One-character flag, paired with DISPLAY_ORDER as in the other reference entities.
	 */
	@Column(name = "DISPLAY_FLG", length = 1)
	private Character displayFlg;


	public Long getMethodCodeRefId()
	{
		return methodCodeRefId;
	}

	public void setMethodCodeRefId(Long methodCodeRefId)
	{
		this.methodCodeRefId = methodCodeRefId;
	}

	public String getMethodCd()
	{
		return methodCd;
	}

	public void setMethodCd(String methodCd)
	{
		this.methodCd = methodCd;
	}

	public MethodNameRefDTO getMethodNameRefId()
	{
		return methodNameRefId;
	}

	public void setMethodNameRefId(MethodNameRefDTO methodNameRefId)
	{
		this.methodNameRefId = methodNameRefId;
	}

	public String getPrimacyAgencyCd()
	{
		return primacyAgencyCd;
	}

	public void setPrimacyAgencyCd(String primacyAgencyCd)
	{
		this.primacyAgencyCd = primacyAgencyCd;
	}

	public Date getEffectiveStartDt()
	{
		return effectiveStartDt;
	}

	public void setEffectiveStartDt(Date effectiveStartDt)
	{
		this.effectiveStartDt = effectiveStartDt;
	}

	public Date getEffectiveEndDt()
	{
		return effectiveEndDt;
	}

	public void setEffectiveEndDt(Date effectiveEndDt)
	{
		this.effectiveEndDt = effectiveEndDt;
	}

	public String getComments()
	{
		return comments;
	}

	public void setComments(String comments)
	{
		this.comments = comments;
	}

	public Short getDisplayOrder()
	{
		return displayOrder;
	}

	public void setDisplayOrder(Short displayOrder)
	{
		this.displayOrder = displayOrder;
	}

	public Character getDisplayFlg()
	{
		return displayFlg;
	}

	public void setDisplayFlg(Character displayFlg)
	{
		this.displayFlg = displayFlg;
	}

}
