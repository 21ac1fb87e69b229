/*
 * JPA entity for one row of REGULATORY_LEVEL, which records a level for one analyte. Each row has
 * a level type, a measure kept both as a number and as text, a unit code, a begin and end
 * timestamp, a rule code, an MCL method code and a CFR reference. The key comes from a database
 * sequence, and the analyte and type are many-to-one links to reference entities. The accessors
 * only get and set fields and do no checks.
 */
package gov.zenleza.cmdp.persist.entity.ref;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import java.math.BigDecimal;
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

/**
 * EO for table REGULATORY_LEVEL
 *
 */
@Entity
@Table(name="REGULATORY_LEVEL")
public class RegulatoryLevelDTO extends BaseDTO {

	/**
	 * The id is drawn from REGULATORY_LEVEL_SEQ with allocationSize 1, so each insert takes one
	 * value from the sequence; leave it null on new rows so the provider assigns it.
	 */
	@Id
	@SequenceGenerator(name = "SEQ_GEN", sequenceName = "REGULATORY_LEVEL_SEQ", allocationSize = 1, initialValue = 1)
	@GeneratedValue(generator = "SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name="REGULATORY_LEVEL_ID", nullable=false, scale=0)
    private Integer id;
	
	/**
	 * REG_LEVEL_CONTAMINANT_ID holds the key of the AnalyteRefDTO row this level applies to.
	 */
	@ManyToOne
	@JoinColumn(name="REG_LEVEL_CONTAMINANT_ID")
    private AnalyteRefDTO analyte;
	
	@ManyToOne
	@JoinColumn(name="REG_LEVEL_TYPE_ID")
	private KeyValueRefDTO regLevelType;
	
	/**
	 * BigDecimal keeps the exact decimal measure without binary rounding; it may be null alongside
	 * a text form.
	 */
	@Column(name="REG_LEVEL_MEASURE_NUM")
    private BigDecimal measureNum;
    
	/**
	 * Text form of the measure, at most 16 characters, stored independently of measureNum.
	 */
	@Column(name="REG_LEVEL_MEASURE_TEXT", length=16)
    private String measureText;
    
	@Column(name="REG_LEVEL_UOM_CD", length=12)
    private String uomCd;

	/**
	 * TIMESTAMP keeps the time of day as well as the date, and the same applies to endDt.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="REG_LEVEL_BEGIN_DT")
    private Date beginDt;
    
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="REG_LEVEL_END_DT")
	private Date endDt;
	
	/**
	 * Rule code and MCL method each allow at most 9 characters, and the CFR reference allows 20.
	 */
	@Column(name="REG_LEVEL_RULE_CD", length=9)
	private String ruleCd;
	
	@Column(name="REG_LEVEL_MCL_METHOD", length=9)
	private String mclMethod;
	
	@Column(name="CFR_REFERENCE", length=20)
    private String cfrReference;
	
	
	public Integer getId() {
		return id;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}
	
	public BigDecimal getMeasureNum() {
		return measureNum;
	}
	
	public void setMeasureNum(BigDecimal measureNum) {
		this.measureNum = measureNum;
	}
	
	public String getMeasureText() {
		return measureText;
	}
	
	public void setMeasureText(String measureText) {
		this.measureText = measureText;
	}
	
	public String getUomCd() {
		return uomCd;
	}
	
	public void setUomCd(String uomCd) {
		this.uomCd = uomCd;
	}
	
	public Date getBeginDt() {
		return beginDt;
	}
	
	public void setBeginDt(Date beginDt) {
		this.beginDt = beginDt;
	}
	
	public Date getEndDt() {
		return endDt;
	}
	
	public void setEndDt(Date endDt) {
		this.endDt = endDt;
	}

	public String getRuleCd() {
		return ruleCd;
	}

	public void setRuleCd(String ruleCd) {
		this.ruleCd = ruleCd;
	}

	public String getMclMethod() {
		return mclMethod;
	}

	public void setMclMethod(String mclMethod) {
		this.mclMethod = mclMethod;
	}

	public String getCfrReference() {
		return cfrReference;
	}

	public void setCfrReference(String cfrReference) {
		this.cfrReference = cfrReference;
	}

	public AnalyteRefDTO getAnalyte() {
		return analyte;
	}

	public void setAnalyte(AnalyteRefDTO analyte) {
		this.analyte = analyte;
	}

	public KeyValueRefDTO getRegLevelType() {
		return regLevelType;
	}

	public void setRegLevelType(KeyValueRefDTO regLevelType) {
		this.regLevelType = regLevelType;
	}
}
