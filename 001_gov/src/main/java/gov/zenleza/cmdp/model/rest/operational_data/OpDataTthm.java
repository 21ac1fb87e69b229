/*
 * Holds the TTHM figures for one operational-data record: the sample count, the quarterly
 * locational RAA and whether the LRAA MCL was violated. Unlike OpDataToc it extends BaseModel
 * directly. JAXB and Jackson bind it only through public getters and setters, so reading XML or
 * JSON calls setters that pass each value to setFieldValue before assigning it.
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

@XmlRootElement(name = "tthm")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class OpDataTthm extends BaseModel {

	private Long opDataId;

	private Integer numSampleTaken;

	private BigDecimal quarterlyLocationalRaa;

	/**
	 * Held as a String rather than a Boolean, so its allowed values are not limited by this class.
	 */
	private String lraaMclViolated;

	@Override
	protected void assignKeyFields(List<String> keyFields) {
		/* No Keys are defined for this type */
	}

	@Override
	protected void assignFieldValidators() {
		/* Not implemented */
	}
	
	/**
	 * Maps numSampleTaken and quarterlyLocationalRaa to display labels in the caller's map, in
	 * place; lraaMclViolated gets no entry.
	 */
	@Override
	public void assignValidationFields(Map<String, String> validationFields) {
		validationFields.put("numSampleTaken", "Number of TTHM samples taken");
		validationFields.put("quarterlyLocationalRaa", "TTHM Locational RAA");
	}

	public Long getOpDataId() {
		return opDataId;
	}

	public void setOpDataId(Long opDataId) {
		// Passes the id to setFieldValue but, unlike the other setters here, registers no audit
		// label.
		this.setFieldValue("opDataId", opDataId);
		this.opDataId = opDataId;
	}

	public Integer getNumSampleTaken() {
		return numSampleTaken;
	}

	public void setNumSampleTaken(Integer numSampleTaken) {
		this.setFieldValue("numSampleTaken", numSampleTaken);
		this.setAuditFieldName("numSampleTaken", "Number of TTHM Samples Taken");
		this.numSampleTaken = numSampleTaken;
	}

	public BigDecimal getQuarterlyLocationalRaa() {
		return quarterlyLocationalRaa;
	}

	public void setQuarterlyLocationalRaa(BigDecimal quarterlyLocationalRaa) {
		this.setFieldValue("quarterlyLocationalRaa", quarterlyLocationalRaa);
		this.setAuditFieldName("quarterlyLocationalRaa", "TTHM Locational RAA");
		this.quarterlyLocationalRaa = quarterlyLocationalRaa;
	}

	public String getLraaMclViolated() {
		return lraaMclViolated;
	}

	public void setLraaMclViolated(String lraaMclViolated) {
		this.setFieldValue("lraaMclViolated", lraaMclViolated);
		this.setAuditFieldName("lraaMclViolated", "Was LRAA MCL Violated");
		this.lraaMclViolated = lraaMclViolated;
	}

}
