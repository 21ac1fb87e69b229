/*
 * Holds one composite laboratory sample for a REST submission. It binds to XML through JAXB
 * property access and to JSON through Jackson public getters and setters, so the names in either
 * format come from the accessors rather than the fields. Each scalar setter first passes the new
 * value to the BaseModel parent through setFieldValue, some also register a readable audit label,
 * and only then store the field. The sample owns two child lists, analysed samples and chemistry
 * results, which start empty and grow through the add methods or are replaced whole by the list
 * setters.
 */
package gov.zenleza.cmdp.model.rest.submission;

import gov.zenleza.cmdp.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * Composite sample information for composite laboratory submissions.
 * 
 */
@XmlRootElement(name = "compositeSample")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class CompositeSample extends BaseModel {

	// ID
	Long id;
	// Job Information
	Integer jobId;
	// Composite Sample Data
	String compositeSampleId;
	/**
	 * The date is kept as a String, so no format is parsed or checked here.
	 */
	String compositeDate;
	/**
	 * Ids are stored next to their display names, and each is set on its own: changing
	 * legalEntityId does not update legalEntityName, and the same holds for the laboratory and
	 * purpose pairs.
	 */
	Integer legalEntityId;
	String legalEntityName;
	String laboratoryId;
	String laboratoryIdName;
	/**
	 * BigDecimal keeps the volume exact; it stays null until setSampleVolume is called.
	 */
	BigDecimal sampleVolume;
	Integer samplePurpose;
	String samplePurposeName;
	// Rad
	boolean rad;
	// Child Objects
	List<CompositeSampleResultChem> compositechemsResults = new ArrayList<CompositeSampleResultChem>();
	/**
	 * Both child lists start empty so that addSample and addCompositeChemsResults work on a
	 * freshly built instance without a null check.
	 */
	List<Sample> samples = new ArrayList<Sample>();

	/** {@inheritDoc} */
	@Override
	protected void assignKeyFields(List<String> keyFields) {
	}
	
	/**
	 * Contributes only jobId to the list BaseModel supplies; entries already in the list are left
	 * in place.
	 */
	@Override
	public void assignIdentifierFields(List<String> identifierFields) {
		identifierFields.add("jobId");
	}

	/**
	 * Maps the property key to the label shown to users; a second put under the same key would
	 * replace the label.
	 */
	@Override
	public void assignValidationFields(Map<String, String> validationFields) {
		validationFields.put("sampleVolume", "Sample Volume");
	}

	/** {@inheritDoc} */
	@Override
	protected void assignFieldValidators() {

	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		// The id is recorded with BaseModel but gets no audit label, unlike the job and sample id
		// setters below.
		this.setFieldValue("id", id);
		this.id = id;
	}

	public Integer getJobId() {
		return jobId;
	}

	public void setJobId(Integer jobId) {
		this.setFieldValue("jobId", jobId);
		this.setAuditFieldName("jobId", "Job Id");
		this.jobId = jobId;
	}

	public String getCompositeSampleId() {
		return compositeSampleId;
	}

	public void setCompositeSampleId(String compositeSampleId) {
		this.setFieldValue("compositeSampleId", compositeSampleId);
		this.setAuditFieldName("compositeSampleId", "Composite Sample Id");
		this.compositeSampleId = compositeSampleId;
	}

	public String getCompositeDate() {
		return compositeDate;
	}

	public void setCompositeDate(String compositeDate) {
		this.setFieldValue("compositeDate", compositeDate);
		this.setAuditFieldName("compositeDate", "Composite Date");
		this.compositeDate = compositeDate;
	}

	public BigDecimal getSampleVolume() {
		return sampleVolume;
	}

	public void setSampleVolume(BigDecimal sampleVolume) {
		this.setFieldValue("sampleVolume", sampleVolume);
		this.setAuditFieldName("sampleVolumeName", "Sample Volume");
		this.sampleVolume = sampleVolume;
	}

	public Integer getSamplePurpose() {
		return samplePurpose;
	}

	public void setSamplePurpose(Integer samplePurpose) {
		this.setFieldValue("samplePurpose", samplePurpose);
		// The purpose id's audit label is registered under the samplePurposeName key, so it lines
		// up with the display-name property; setSamplePurposeName itself registers no label.
		this.setAuditFieldName("samplePurposeName", "Sample Purpose");
		this.samplePurpose = samplePurpose;
	}

	public String getSamplePurposeName() {
		return samplePurposeName;
	}

	public void setSamplePurposeName(String samplePurposeName) {
		this.setFieldValue("samplePurposeName", samplePurposeName);
		this.samplePurposeName = samplePurposeName;
	}

	public Integer getLegalEntityId() {
		return legalEntityId;
	}

	public void setLegalEntityId(Integer legalEntityId) {
		this.setFieldValue("legalEntityId", legalEntityId);
		// Same pairing as the purpose: the id change is labelled under the legalEntityName key,
		// with the text Lab Name.
		this.setAuditFieldName("legalEntityName", "Lab Name");
		this.legalEntityId = legalEntityId;
	}

	public String getLegalEntityName() {
		return legalEntityName;
	}

	public void setLegalEntityName(String legalEntityName) {
		this.setFieldValue("legalEntityName", legalEntityName);
		this.legalEntityName = legalEntityName;
	}

	public String getLaboratoryId() {
		return laboratoryId;
	}

	public void setLaboratoryId(String laboratoryId) {
		// The laboratory id and its name go through setFieldValue only and register no audit
		// label.
		this.setFieldValue("laboratoryId", laboratoryId);
		this.laboratoryId = laboratoryId;
	}

	public String getLaboratoryIdName() {
		return laboratoryIdName;
	}

	public void setLaboratoryIdName(String laboratoryIdName) {
		this.setFieldValue("laboratoryIdName", laboratoryIdName);
		this.laboratoryIdName = laboratoryIdName;
	}

	public boolean getRad() {
		return rad;
	}

	public void setRad(boolean rad) {
		// rad is a primitive, so it reads false until set; a JSON document that omits it leaves it
		// false, because Jackson calls a setter only for properties it finds.
		this.setFieldValue("rad", rad);
		this.rad = rad;
	}

	/**
	 * With JAXB, each list item is written as its own sample element directly under
	 * compositeSample, with no wrapping element.
	 */
	@XmlElement(name = "sample")
	public List<Sample> getSamples() {
		return samples;
	}

	/**
	 * Replaces the list reference and bypasses setFieldValue; after setSamples(null), addSample
	 * throws a NullPointerException.
	 */
	public void setSamples(List<Sample> samples) {
		this.samples = samples;
	}
	
	public void addSample(Sample samples) {
		this.samples.add(samples);
	}

	/**
	 * In XML each item is a compositeSampleResultChem element, while the JSON property name comes
	 * from the getter, compositeChemsResults.
	 */
	@XmlElement(name = "compositeSampleResultChem")
	public List<CompositeSampleResultChem> getCompositeChemsResults() {
		return compositechemsResults;
	}

	public void setCompositeChemsResults(List<CompositeSampleResultChem> compositechemsResults) {
		this.compositechemsResults = compositechemsResults;
	}

	/**
	 * Appends to whichever list is currently held, so the same result can be added twice.
	 */
	public void addCompositeChemsResults(CompositeSampleResultChem compositechemResult) {
		this.compositechemsResults.add(compositechemResult);
	}
}
