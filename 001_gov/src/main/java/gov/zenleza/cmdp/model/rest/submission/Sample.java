/*
 * Carries one submitted water sample as a bean that JAXB binds to XML and Jackson 1 binds to JSON,
 * both through the public getters and setters rather than the fields. Nearly every scalar setter
 * first passes its value to BaseModel's setFieldValue under the property's name. Audited
 * properties then register a readable label with setAuditFieldName, and only after that is the
 * field stored, so deserializing a payload records each value in BaseModel as well as in the bean.
 * The sample owns four result lists (micro, crypto, chemistry and field), which start empty and
 * grow through add methods or are replaced whole by their setters. The identifier and validation
 * overrides give BaseModel the property names that identify a sample and the one property placed
 * in the validation map with a display label.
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

/**
 * The root element is sample. PROPERTY access makes JAXB read and write through getter/setter
 * pairs, and the Jackson settings hide the fields. JSON therefore also goes through the public
 * accessors, which is how incoming values reach setFieldValue inside each setter.
 */
@XmlRootElement(name = "sample")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class Sample extends BaseModel {

	/**
	 * Fields are package-private and unannotated, and neither XML nor JSON touches them directly.
	 * A new property needs a public getter and setter before it appears in either format.
	 */
	Long id;
	Integer jobId;
	String jobStatusName;
	String collectionDate;  // stored as text
	String collectionTime;
	String collector;
	Long facSamplingPointId;
	String samplingPointId;
	Long facilityId;
	String facilityName;
	String facilityIdName;
	Integer legalEntityId;
	String legalEntityName;
	String laboratoryId;
	String laboratoryIdName;
	String labSampleCd;
	String stateSampleCd;
	/**
	 * In each code/name pair the code setter registers the audit label under the name key, for
	 * example sampleRejectionReasonName. The name setter only records its value.
	 */
	Integer sampleRejectionReason;
	String sampleRejectionReasonName;
	Integer sampleType;
	String sampleTypeName;
	/**
	 * Numeric volume kept as BigDecimal. sampleVolumeName carries its text form, which is where
	 * setSampleVolume registers the audit label.
	 */
	BigDecimal sampleVolume;
	String sampleVolumeName;
	String samplingLocation;
	String wsId;
	String wsName;
	String sampleCategory;
	String sampleCategoryName;
	String comments;
	Integer repeatLocationId;
	String repeatLocationName;
	/**
	 * The original* properties are set independently of each other. Of their setters, only
	 * setOriginalSamplingPointName registers an audit label, and setOriginalSamplingPointId does
	 * not call setFieldValue at all.
	 */
	Long originalSampleId;
	Long originalSamplingPointId;
	String originalSamplingPointName;
	String originalCollectionDate;
	String originalCollectionTime;
	String originalLabSampleCd;
	String originalLegalEntityName;
	/**
	 * The lists start empty so the add methods work on a freshly built sample. microResults and
	 * cryptoResults share the SampleResultMicro type and are told apart in XML only by their
	 * element names.
	 */
	List<SampleResultMicro> microResults = new ArrayList<>();
	List<SampleResultMicro> cryptoResults = new ArrayList<>();
	List<SampleResultChem> chemsResults = new ArrayList<>();
    List<SampleResultField> fieldResults = new ArrayList<>();
    Long compositeSampleId;

	@Override
	protected void assignKeyFields(List<String> keyFields) {
	}

	@Override
	public void assignIdentifierFields(List<String> identifierFields) {
		identifierFields.add("jobId");
		identifierFields.add("wsId");
		identifierFields.add("facilityName");
		identifierFields.add("sampleCategory");
		identifierFields.add("collectionDate");
		identifierFields.add("labSampleCd");

	}

	@Override
	public void assignValidationFields(Map<String, String> validationFields) {
		validationFields.put("collectionTime", "Collection Time");	
	}

	@Override
	protected void assignFieldValidators() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		// The id is recorded through setFieldValue but gets no audit label.
		setFieldValue("id", id);
		this.id = id;
	}

	public Integer getJobId() {
		return jobId;
	}

	public void setJobId(Integer jobId) {
		// Same order as every audited setter: value to BaseModel, audit label, then the field that
		// the getter returns.
		setFieldValue("jobId", jobId);
		setAuditFieldName("jobId", "Job Id");
		this.jobId = jobId;
	}

	public String getJobStatusName() {
		return jobStatusName;
	}

	public void setJobStatusName(String jobStatusName) {
		setFieldValue("jobStatusName", jobStatusName);
		setAuditFieldName("jobStatusName", "Job Status");
		this.jobStatusName = jobStatusName;
	}

	public String getCollectionDate() {
		return collectionDate;
	}

	public void setCollectionDate(String collectionDate) {
		setFieldValue("collectionDate", collectionDate);
		setAuditFieldName("collectionDate", "Collection Date");
		this.collectionDate = collectionDate;
	}

	public String getCollectionTime() {
		return collectionTime;
	}

	public void setCollectionTime(String collectionTime) {
		setFieldValue("collectionTime", collectionTime);
		setAuditFieldName("collectionTime", "Collection Time");
		this.collectionTime = collectionTime;
	}

	public String getCollector() {
		return collector;
	}

	public void setCollector(String collector) {
		setFieldValue("collector", collector);
		setAuditFieldName("collector", "Collector");
		this.collector = collector;
	}

	public Long getFacSamplingPointId() {
		return facSamplingPointId;
	}

	public void setFacSamplingPointId(Long facSamplingPointId) {
		setFieldValue("facSamplingPointId", facSamplingPointId);
		// The label is registered under samplingPointId rather than facSamplingPointId. The
		// numeric id is recorded here, and the readable label sits on the text property, whose
		// setter records its value without a label.
		setAuditFieldName("samplingPointId", "Sampling Point");
		this.facSamplingPointId = facSamplingPointId;
	}

	public String getSamplingPointId() {
		return samplingPointId;
	}

	public void setSamplingPointId(String samplingPointId) {
		setFieldValue("samplingPointId", samplingPointId);
		this.samplingPointId = samplingPointId;
	}

	public Long getFacilityId() {
		return facilityId;
	}

	public void setFacilityId(Long facilityId) {
		setFieldValue("facilityId", facilityId);
		// The label goes under facilityName, one of the identifier fields. setFacilityName records
		// the name without registering a label itself.
		setAuditFieldName("facilityName", "Facility");
		this.facilityId = facilityId;
	}

	public String getFacilityName() {
		return facilityName;
	}

	public void setFacilityName(String facilityName) {
		setFieldValue("facilityName", facilityName);
		this.facilityName = facilityName;
	}

	public String getFacilityIdName() {
		return facilityIdName;
	}

	public void setFacilityIdName(String facilityIdName) {
		// Only assigns the field. This value never reaches setFieldValue or the audit labels.
		this.facilityIdName = facilityIdName;
	}

	public Integer getLegalEntityId() {
		return legalEntityId;
	}

	public void setLegalEntityId(Integer legalEntityId) {
		setFieldValue("legalEntityId", legalEntityId);
		// Registers the label Lab Name under legalEntityName, not under legalEntityId.
		setAuditFieldName("legalEntityName", "Lab Name");
		this.legalEntityId = legalEntityId;
	}

	public String getLegalEntityName() {
		return legalEntityName;
	}

	public void setLegalEntityName(String legalEntityName) {
		setFieldValue("legalEntityName", legalEntityName);
		this.legalEntityName = legalEntityName;
	}

	public String getLaboratoryId() {
		return laboratoryId;
	}

	public void setLaboratoryId(String laboratoryId) {
		// laboratoryId and laboratoryIdName are recorded through setFieldValue but neither gets an
		// audit label.
		setFieldValue("laboratoryId", laboratoryId);
		this.laboratoryId = laboratoryId;
	}

	public String getLaboratoryIdName() {
		return laboratoryIdName;
	}

	public void setLaboratoryIdName(String laboratoryIdName) {
		setFieldValue("laboratoryIdName", laboratoryIdName);
		this.laboratoryIdName = laboratoryIdName;
	}

	/**
	 * XML names this element sampleCd, while the property, its setFieldValue key and its
	 * identifier entry all stay labSampleCd.
	 */
	@XmlElement(name = "sampleCd")
	public String getLabSampleCd() {
		return labSampleCd;
	}

	public void setLabSampleCd(String labSampleCd) {
		setFieldValue("labSampleCd", labSampleCd);
		setAuditFieldName("labSampleCd", "Sample ID");
		this.labSampleCd = labSampleCd;
	}

	public String getStateSampleCd() {
		return stateSampleCd;
	}

	public void setStateSampleCd(String stateSampleCd) {
		setFieldValue("stateSampleCd", stateSampleCd);
		setAuditFieldName("stateSampleCd", "State Sample Code");
		this.stateSampleCd = stateSampleCd;
	}

	public Integer getSampleRejectionReason() {
		return sampleRejectionReason;
	}

	public void setSampleRejectionReason(Integer sampleRejectionReason) {
		setFieldValue("sampleRejectionReason", sampleRejectionReason);
		setAuditFieldName("sampleRejectionReasonName", "Rejection Reason");
		this.sampleRejectionReason = sampleRejectionReason;
	}

	public String getSampleRejectionReasonName() {
		return sampleRejectionReasonName;
	}

	public void setSampleRejectionReasonName(String sampleRejectionReasonName) {
		setFieldValue("sampleRejectionReasonName", sampleRejectionReasonName);
		this.sampleRejectionReasonName = sampleRejectionReasonName;
	}

	public Integer getSampleType() {
		return sampleType;
	}

	public void setSampleType(Integer sampleType) {
		setFieldValue("sampleType", sampleType);
		// Same pairing as the rejection reason: the label is keyed to sampleTypeName, and
		// setSampleTypeName only records the text.
		setAuditFieldName("sampleTypeName", "Sample Type");
		this.sampleType = sampleType;
	}

	public String getSampleTypeName() {
		return sampleTypeName;
	}

	public void setSampleTypeName(String sampleTypeName) {
		setFieldValue("sampleTypeName", sampleTypeName);
		this.sampleTypeName = sampleTypeName;
	}

	public BigDecimal getSampleVolume() {
		return sampleVolume;
	}

	public void setSampleVolume(BigDecimal sampleVolume) {
		setFieldValue("sampleVolume", sampleVolume);
		setAuditFieldName("sampleVolumeName", "Sample Volume");
		this.sampleVolume = sampleVolume;
	}

	public String getSampleVolumeName() {
		return sampleVolumeName;
	}

	public void setSampleVolumeName(String sampleVolumeName) {
		setFieldValue("sampleVolumeName", sampleVolumeName);
		this.sampleVolumeName = sampleVolumeName;
	}

	public String getSamplingLocation() {
		return samplingLocation;
	}

	public void setSamplingLocation(String samplingLocation) {
		setFieldValue("samplingLocation", samplingLocation);
		setAuditFieldName("samplingLocation", "Sampling Location");
		this.samplingLocation = samplingLocation;
	}

	public String getWsId() {
		return wsId;
	}

	public void setWsId(String wsId) {
		setFieldValue("wsId", wsId);
		// The Water System label is keyed to wsId itself. wsName is recorded without a label.
		setAuditFieldName("wsId", "Water System");
		this.wsId = wsId;
	}

	public String getWsName() {
		return wsName;
	}

	public void setWsName(String wsName) {
		setFieldValue("wsName", wsName);
		this.wsName = wsName;
	}

	public String getSampleCategory() {
		return sampleCategory;
	}

	public void setSampleCategory(String sampleCategory) {
		setFieldValue("sampleCategory", sampleCategory);
		setAuditFieldName("sampleCategory", "Sample Category");
		this.sampleCategory = sampleCategory;
	}

	public String getSampleCategoryName() {
		return sampleCategoryName;
	}

	public void setSampleCategoryName(String sampleCategoryName) {
		setFieldValue("sampleCategoryName", sampleCategoryName);
		this.sampleCategoryName = sampleCategoryName;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		setFieldValue("comments", comments);
		setAuditFieldName("comments", "Comment");
		this.comments = comments;
	}

	public Integer getRepeatLocationId() {
		return repeatLocationId;
	}

	public void setRepeatLocationId(Integer repeatLocationId) {
		setFieldValue("repeatLocationId", repeatLocationId);
		// The label goes under repeatLocationName, and setRepeatLocationName records that name
		// without a label of its own.
		setAuditFieldName("repeatLocationName", "Repeat Location");
		this.repeatLocationId = repeatLocationId;
	}

	public String getRepeatLocationName() {
		return repeatLocationName;
	}

	public void setRepeatLocationName(String repeatLocationName) {
		setFieldValue("repeatLocationName", repeatLocationName);
		this.repeatLocationName = repeatLocationName;
	}

	public Long getOriginalSampleId() {
		return originalSampleId;
	}

	public void setOriginalSampleId(Long originalSampleId) {
		setFieldValue("originalSampleId", originalSampleId);
		this.originalSampleId = originalSampleId;
	}

	public String getOriginalLabSampleCd() {
		return originalLabSampleCd;
	}

	public void setOriginalLabSampleCd(String originalLabSampleCd) {
		setFieldValue("originalLabSampleCd", originalLabSampleCd);
		this.originalLabSampleCd = originalLabSampleCd;
	}

	public Long getOriginalSamplingPointId() {
		return originalSamplingPointId;
	}

	public void setOriginalSamplingPointId(Long originalSamplingPointId) {
		// Only assigns the field. Unlike the other original* setters, it skips setFieldValue.
		this.originalSamplingPointId = originalSamplingPointId;
	}

	public String getOriginalSamplingPointName() {
		return originalSamplingPointName;
	}

	public void setOriginalSamplingPointName(String originalSamplingPointName) {
		setFieldValue("originalSamplingPointName", originalSamplingPointName);
		this.originalSamplingPointName = originalSamplingPointName;
		setAuditFieldName("originalSamplingPointName", "Original Sample ID");
	}

	public String getOriginalCollectionDate() {
		return originalCollectionDate;
	}

	public void setOriginalCollectionDate(String originalCollectionDate) {
		setFieldValue("originalCollectionDate", originalCollectionDate);
		this.originalCollectionDate = originalCollectionDate;
	}

	public String getOriginalCollectionTime() {
		return originalCollectionTime;
	}

	public void setOriginalCollectionTime(String originalCollectionTime) {
		setFieldValue("originalCollectionTime", originalCollectionTime);
		this.originalCollectionTime = originalCollectionTime;
	}

	public String getOriginalLegalEntityName() {
		return originalLegalEntityName;
	}

	public void setOriginalLegalEntityName(String originalLegalEntityName) {
		setFieldValue("originalLegalEntityName", originalLegalEntityName);
		this.originalLegalEntityName = originalLegalEntityName;
	}

	/**
	 * ******** Micro Results ********
	 */

	@XmlElement(name = "sampleResultMicro")
	public List<SampleResultMicro> getMicroResults() {
		// Returns the live list, not a copy, so a caller that adds to it changes this sample
		// directly.
		return microResults;
	}

	public void setMicroResults(List<SampleResultMicro> microResults) {
		// Replaces the list reference wholesale and skips setFieldValue. If null is passed, the
		// next addMicroResult call throws NullPointerException.
		this.microResults = microResults;
	}

	public void addMicroResult(SampleResultMicro microResult) {
		// Appends to whatever list is current, including one given to setMicroResults. Duplicates
		// are kept.
		microResults.add(microResult);
	}

	/**
	 * Same element type as the micro list. Only the sampleResultCrypto element name separates the
	 * two in XML.
	 */
	@XmlElement(name = "sampleResultCrypto")
	public List<SampleResultMicro> getCryptoResults() {
		return cryptoResults;
	}

	public void setCryptoResults(List<SampleResultMicro> cryptoResults) {
		this.cryptoResults = cryptoResults;
	}

	public void addCryptoResult(SampleResultMicro cryptoResults) {
		this.cryptoResults.add(cryptoResults);
	}

	/**
	 * ******** Chem Results ********
	 */

	@XmlElement(name = "sampleResultChem")
	public List<SampleResultChem> getChemsResults() {
		return chemsResults;
	}

	public void setChemsResults(List<SampleResultChem> chemsResults) {
		this.chemsResults = chemsResults;
	}

	public void addChemsResult(SampleResultChem chemsResult) {
		this.chemsResults.add(chemsResult);
	}

    /**
   	 * ******** Field Results ********
   	 */
    @XmlElement(name = "sampleResultField")
    public List<SampleResultField> getFieldResults() {
        return fieldResults;
    }

    public void setFieldResults(List<SampleResultField> fieldResults) {
        this.fieldResults = fieldResults;
    }

    public void addFieldResult(SampleResultField fieldResult) {
        this.fieldResults.add(fieldResult);
    }

	public Long getCompositeSampleId() {
		return compositeSampleId;
	}

	public void setCompositeSampleId(Long compositeSampleId) {
		// Recorded and labelled like the other audited scalars, even though it is declared after
		// the result lists.
		setFieldValue("compositeSampleId", compositeSampleId);
		setAuditFieldName("compositeSampleId", "Composite Sample Id");
		this.compositeSampleId = compositeSampleId;
		
	}

}
