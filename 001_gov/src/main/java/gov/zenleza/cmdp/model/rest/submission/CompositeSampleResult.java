/*
 * Holds one analysis result for a composite sample: the fields that CompositeSampleResultChem
 * extends with chemistry values. It binds to XML through JAXB property access and to JSON through
 * Jackson public accessors only, so the names in either format follow the getters and setters.
 * Reference data such as analyte, method, volume assayed, data quality and reject reason comes in
 * pairs of a numeric id and a display name. The id setter registers its audit label under the
 * name's key, and the name setter only records the value. Dates and times stay as Strings, and
 * three setters skip BaseModel tracking.
 */
package gov.zenleza.cmdp.model.rest.submission;

import gov.zenleza.cmdp.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * The results for a composite sample.
 * 
 */
@XmlRootElement(name = "compositeSampleResult")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class CompositeSampleResult extends BaseModel {
	
	// Ids
	Long compositeSampleId;
	/**
	 * compositeSampleId is a Long here, whereas CompositeSample keeps its compositeSampleId as a
	 * String and its numeric key in id.
	 */
	Long compositeSampleResultId;
	// Composite Sample Result Data
	Long analyteId;
	String analyteName;
	Integer volumeAssayedId;
	String volumeAssayedName;
	Long methodId;
	String methodName;
	/**
	 * Start and completion are each split into separate date and time Strings; nothing here parses
	 * or cross-checks them, so completion before start is not detected.
	 */
	String analysisStartDt;
	String analysisStartTime;
	String analysisComplDt;
	String analysisComplTime;
	Integer dataQualityId;
	String dataQualityName;
	Integer rejectReasonId;
	String rejectReasonName;
	String agencyReceivedDt;
	String comments;
	/**
	 * legalEntityId and name are set independently; setting one never fills in the other.
	 */
	Integer legalEntityId;
	String name;
	/**
	 * The fields from here down are private, unlike the package-private ones above, so other
	 * classes in this package reach them only through the accessors.
	 */
	private String labId;
	private String laboratoryIdName;
	private String analyteCd;
	private String methodCd;
	/**
	 * The numeric amount assayed is separate from the volumeAssayedId and volumeAssayedName pair;
	 * setting either side leaves the other untouched.
	 */
	private BigDecimal volumeAssayed;

	/** {@inheritDoc} */
	@Override
	protected void assignKeyFields(List<String> keyFields) {
	}

	/** {@inheritDoc} */
	@Override
	protected void assignFieldValidators() {
	}

	public Long getCompositeSampleResultId() {
		return compositeSampleResultId;
	}

	public void setCompositeSampleResultId(Long compositeSampleResultId) {
		this.setFieldValue("compositeSampleResultId", compositeSampleResultId);
		this.setAuditFieldName("compositeSampleResultId", "Compsoite Sample Result Id");
		this.compositeSampleResultId = compositeSampleResultId;
	}

	public Long getCompositeSampleId() {
		return compositeSampleId;
	}

	public void setCompositeSampleId(Long compositeSampleId) {
		this.setFieldValue("compositeSampleId", compositeSampleId);
		this.setAuditFieldName("compositeSampleId", "Composite Sample Id");
		this.compositeSampleId = compositeSampleId;
	}

	public Long getAnalyteId() {
		return analyteId;
	}

	public void setAnalyteId(Long analyteId) {
		this.setFieldValue("analyteId", analyteId);
		// The analyte id's change is audited under the analyteName key with the label Analyte,
		// matching the display property; setAnalyteName registers no label of its own.
		this.setAuditFieldName("analyteName", "Analyte");
		this.analyteId = analyteId;
	}

	public String getAnalyteName() {
		return analyteName;
	}

	public void setAnalyteName(String analyteName) {
		this.setFieldValue("analyteName", analyteName);
		this.analyteName = analyteName;
	}

	public Integer getVolumeAssayedId() {
		return volumeAssayedId;
	}

	public void setVolumeAssayedId(Integer volumeAssayedId) {
		this.setFieldValue("volumeAssayedId", volumeAssayedId);
		// Same id-under-name labelling as the analyte: the label goes to volumeAssayedName, not
		// volumeAssayedId.
		this.setAuditFieldName("volumeAssayedName", "Volume Assayed");
		this.volumeAssayedId = volumeAssayedId;
	}

	public String getVolumeAssayedName() {
		return volumeAssayedName;
	}

	public void setVolumeAssayedName(String volumeAssayedName) {
		this.setFieldValue("volumeAssayedName", volumeAssayedName);
		this.volumeAssayedName = volumeAssayedName;
	}

	public Long getMethodId() {
		return methodId;
	}

	public void setMethodId(Long methodId) {
		this.setFieldValue("methodId", methodId);
		// The method id is labelled under methodName, so both audit entries for the method pair
		// share that key.
		this.setAuditFieldName("methodName", "Method");
		this.methodId = methodId;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.setFieldValue("methodName", methodName);
		this.methodName = methodName;
	}

	public String getAnalysisStartDt() {
		return analysisStartDt;
	}

	/**
	 * Stored exactly as given; an empty or malformed date is accepted here.
	 */
	public void setAnalysisStartDt(String analysisStartDt) {
		this.setFieldValue("analysisStartDt", analysisStartDt);
		this.setAuditFieldName("analysisStartDt", "Analysis Start Date");
		this.analysisStartDt = analysisStartDt;
	}

	public String getAnalysisStartTime() {
		return analysisStartTime;
	}

	public void setAnalysisStartTime(String analysisStartTime) {
		this.setFieldValue("analysisStartTime", analysisStartTime);
		this.setAuditFieldName("analysisStartTime", "Analysis Start Time");
		this.analysisStartTime = analysisStartTime;
	}

	public String getAnalysisComplDt() {
		return analysisComplDt;
	}

	public void setAnalysisComplDt(String analysisComplDt) {
		this.setFieldValue("analysisComplDt", analysisComplDt);
		this.setAuditFieldName("analysisComplDt", "Analysis Completed Date");
		this.analysisComplDt = analysisComplDt;
	}

	public String getAnalysisComplTime() {
		return analysisComplTime;
	}

	/**
	 * The parameter name differs, but the value is recorded under analysisComplTime, which matches
	 * the getter and therefore the JSON and XML property name.
	 */
	public void setAnalysisComplTime(String analysisCompletedTime) {
		this.setFieldValue("analysisComplTime", analysisCompletedTime);
		this.setAuditFieldName("analysisComplTime", "Analysis Completed Time");
		this.analysisComplTime = analysisCompletedTime;
	}

	public Integer getDataQualityId() {
		return dataQualityId;
	}

	public void setDataQualityId(Integer dataQualityId) {
		this.setFieldValue("dataQualityId", dataQualityId);
		// Data quality follows the same pattern as the other pairs: the label is keyed by
		// dataQualityName.
		this.setAuditFieldName("dataQualityName", "Data Quality");
		this.dataQualityId = dataQualityId;
	}

	public String getDataQualityName() {
		return dataQualityName;
	}

	public void setDataQualityName(String dataQualityName) {
		this.setFieldValue("dataQualityName", dataQualityName);
		this.dataQualityName = dataQualityName;
	}
	
	public Integer getRejectReasonId() {
		return rejectReasonId;
	}

	public void setRejectReasonId(Integer rejectReasonId) {
		this.setFieldValue("rejectReasonId", rejectReasonId);
		// The rejection reason id is labelled under rejectReasonName; the name setter below
		// registers no label.
		this.setAuditFieldName("rejectReasonName", "Rejection Reason");
		this.rejectReasonId = rejectReasonId;
	}

	public String getRejectReasonName() {
		return rejectReasonName;
	}

	public void setRejectReasonName(String rejectReasonName) {
		this.setFieldValue("rejectReasonName", rejectReasonName);
		this.rejectReasonName = rejectReasonName;
	}


	public String getAgencyReceivedDt() {
		return agencyReceivedDt;
	}

	public void setAgencyReceivedDt(String agencyReceivedDt) {
		this.setFieldValue("agencyReceivedDt", agencyReceivedDt);
		this.setAuditFieldName("agencyReceivedDt", "Agency Received Date");
		this.agencyReceivedDt = agencyReceivedDt;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.setFieldValue("comments", comments);
		this.setAuditFieldName("comments", "Comments");
		this.comments = comments;
	}

	public Integer getLegalEntityId() {
		return legalEntityId;
	}

	/**
	 * Recorded with BaseModel but given no audit label, unlike the other id setters in this class.
	 */
	public void setLegalEntityId(Integer legalEntityId) {
		this.setFieldValue("legalEntityId", legalEntityId);
		this.legalEntityId = legalEntityId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.setFieldValue("name", name);		
		this.setAuditFieldName("name", "Analyzing Lab ID");
		this.name = name;
	}

	public String getAnalyteCd() {
		return analyteCd;
	}

	/**
	 * Tracked through setFieldValue but given no audit label.
	 */
	public void setAnalyteCd(String analyteCd) {
		this.setFieldValue("analyteCd", analyteCd);
		this.analyteCd = analyteCd;
	}
	
	public String getLabId() {
		return labId;
	}

	/**
	 * Only assigns the field: labId, methodCd and laboratoryIdName never pass through
	 * setFieldValue, so BaseModel is not told when they change.
	 */
	public void setLabId(String labId) {
		this.labId = labId;
	}

	public String getMethodCd() {
		return methodCd;
	}

	public void setMethodCd(String methodCd) {
		this.methodCd = methodCd;
	}

	public String getLaboratoryIdName() {
		return laboratoryIdName;
	}

	public void setLaboratoryIdName(String laboratoryIdName) {
		this.laboratoryIdName = laboratoryIdName;
	}

	public BigDecimal getVolumeAssayed() {
		return volumeAssayed;
	}

	public void setVolumeAssayed(BigDecimal volumeAssayed) {
		this.setFieldValue("volumeAssayed", volumeAssayed);
		// The audit label here is the raw property key rather than a readable phrase.
		this.setAuditFieldName("volumeAssayed", "volumeAssayed");
		this.volumeAssayed = volumeAssayed;
	}

}
