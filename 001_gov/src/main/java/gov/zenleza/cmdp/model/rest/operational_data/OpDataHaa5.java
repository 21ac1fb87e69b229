/*
 * Holds the HAA5 summary figures for one operational-data record: the sample count, the quarterly
 * locational RAA and a violation answer, tied to the parent record by opDataId. Every setter
 * passes the property name and new value to the inherited setFieldValue before it stores the
 * field. All setters but setOpDataId also register a display label through setAuditFieldName.
 * Jackson (fields hidden, public accessors only) and JAXB (PROPERTY access) both bind through the
 * getters and setters, so incoming data goes through the same setter path.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import gov.zenleza.cmdp.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "haa5")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class OpDataHaa5  extends BaseModel {

	private Long opDataId;
	private Integer numSampleTaken;
	private BigDecimal quarterlyLocationalRaa;
	private String lraaMclViolated;

	/**
	 * No key fields or field validators are added for this type; both hooks are left empty.
	 */
	@Override
	protected void assignKeyFields(List<String> keyFields) {
	}

	@Override
	protected void assignFieldValidators() {
		
	}

	/**
	 * Only the count and the LRAA get validation labels, and these differ from the audit labels
	 * their setters register, for example "HAA5 LRAA" here against "HAA5 Locational RAA" in
	 * setQuarterlyLocationalRaa.
	 */
	@Override
	public void assignValidationFields(Map<String, String> validationFields) {
        validationFields.put("numSampleTaken", "Number of HAA5 samples taken");
        validationFields.put("quarterlyLocationalRaa", "HAA5 LRAA");
	}
	
	public Long getOpDataId() {
		return opDataId;
	}

	public void setOpDataId(Long opDataId) {
		setFieldValue("opDataId", opDataId);
		this.opDataId = opDataId;
	}

	public Integer getNumSampleTaken() {
		return numSampleTaken;
	}

	public void setNumSampleTaken(Integer numSampleTaken) {		
		setFieldValue("numSampleTaken", numSampleTaken);
		setAuditFieldName("numSampleTaken", "Number of HAA5 Samples Taken");
		this.numSampleTaken = numSampleTaken;
	}

	public BigDecimal getQuarterlyLocationalRaa() {
		return quarterlyLocationalRaa;
	}

	public void setQuarterlyLocationalRaa(BigDecimal quarterlyLocationalRaa) {		
		setFieldValue("quarterlyLocationalRaa", quarterlyLocationalRaa);
		setAuditFieldName("quarterlyLocationalRaa", "HAA5 Locational RAA");
		this.quarterlyLocationalRaa = quarterlyLocationalRaa;
	}

	public String getLraaMclViolated() {
		return lraaMclViolated;
	}

	public void setLraaMclViolated(String lraaMclViolated) {		
		setFieldValue("lraaMclViolated", lraaMclViolated);
		setAuditFieldName("lraaMclViolated", "Was LRAA MCL Violated");
		this.lraaMclViolated = lraaMclViolated;
	}
	
}
