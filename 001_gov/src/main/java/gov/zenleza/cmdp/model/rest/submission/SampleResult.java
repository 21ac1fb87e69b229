/*
 * Holds one analysis result, bound to XML under the root sampleResult and to JSON only through
 * public accessors, the same way Sample is. Its setters follow the same order: setFieldValue, then
 * an optional audit label, then the field. Values from a deserialized payload therefore land in
 * BaseModel too. For id/name pairs such as analyte, method, data quality, reject reason and volume
 * assayed, the audit label is registered under the name property while the id setter records the
 * value. A few properties skip BaseModel and are only stored in their fields.
 */
package gov.zenleza.cmdp.model.rest.submission;

import gov.zenleza.cmdp.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@XmlRootElement(name = "sampleResult")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class SampleResult extends BaseModel {

	/**
	 * Package-private fields are reached only through the accessors. labId, laboratoryIdName,
	 * analyteCd and methodCd are private, which changes nothing for serialization because only
	 * public getters and setters are visible.
	 */
	Long sampleId;
	Long sampleResultId;
	Long analyteId;
	String analyteName;
    Integer volumeAssayedId;
    String volumeAssayedName;
	Long methodId;
	String methodName;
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
	Integer legalEntityId;
	String name;
	private String labId;
	private String laboratoryIdName;
    private String analyteCd;
    private String methodCd;
    BigDecimal volumeAssayed;

	@Override
	protected void assignKeyFields(List<String> keyFields) {

	}

	@Override
	protected void assignFieldValidators() {
	}

	public Long getSampleResultId() {
		return sampleResultId;
	}

	public void setSampleResultId(Long sampleResultId) {
		// Audited under its own name, as is sampleId in the next setter.
		setFieldValue("sampleResultId", sampleResultId);
		setAuditFieldName("sampleResultId", "Sample Result Id");
		this.sampleResultId = sampleResultId;
	}

	public Long getSampleId() {
		return sampleId;
	}

	public void setSampleId(Long sampleId) {
		setFieldValue("sampleId", sampleId);
		setAuditFieldName("sampleId", "Sample Id");
		this.sampleId = sampleId;
	}

	public Long getAnalyteId() {
		return analyteId;
	}

	public void setAnalyteId(Long analyteId) {
		setFieldValue("analyteId", analyteId);
		// The Analyte label is keyed to analyteName, whose setter records the readable name
		// without registering a label of its own.
		setAuditFieldName("analyteName", "Analyte");
		this.analyteId = analyteId;
	}

	public String getAnalyteName() {
		return analyteName;
	}

	public void setAnalyteName(String analyteName) {
		setFieldValue("analyteName", analyteName);
		this.analyteName = analyteName;
	}

    public Integer getVolumeAssayedId() {
        return volumeAssayedId;
    }

    public void setVolumeAssayedId(Integer volumeAssayedId) {
        setFieldValue("volumeAssayedId", volumeAssayedId);
        // The label goes under volumeAssayedName. This id property is separate from the BigDecimal
        // volumeAssayed at the end of the class.
        setAuditFieldName("volumeAssayedName", "Volume Assayed");
        this.volumeAssayedId = volumeAssayedId;
    }

    public String getVolumeAssayedName() {
        return volumeAssayedName;
    }

    public void setVolumeAssayedName(String volumeAssayedName) {
        setFieldValue("volumeAssayedName", volumeAssayedName);
        this.volumeAssayedName = volumeAssayedName;
    }

    public Long getMethodId() {
		return methodId;
	}

	public void setMethodId(Long methodId) {
		setFieldValue("methodId", methodId);
		// The Method label is keyed to methodName, following the same id/name pattern.
		setAuditFieldName("methodName", "Method");
		this.methodId = methodId;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		setFieldValue("methodName", methodName);
		this.methodName = methodName;
	}

	public String getAnalysisStartDt() {
		return analysisStartDt;
	}

	public void setAnalysisStartDt(String analysisStartDt) {
		setFieldValue("analysisStartDt", analysisStartDt);
		setAuditFieldName("analysisStartDt", "Analysis Start Date");
		this.analysisStartDt = analysisStartDt;
	}

	public String getAnalysisStartTime() {
		return analysisStartTime;
	}

	public void setAnalysisStartTime(String analysisStartTime) {
		setFieldValue("analysisStartTime", analysisStartTime);
		setAuditFieldName("analysisStartTime", "Analysis Start Time");
		this.analysisStartTime = analysisStartTime;
	}

	public String getAnalysisComplDt() {
		return analysisComplDt;
	}

	public void setAnalysisComplDt(String analysisComplDt) {
		setFieldValue("analysisComplDt", analysisComplDt);
		setAuditFieldName("analysisComplDt", "Analysis Completed Date");
		this.analysisComplDt = analysisComplDt;
	}

	public String getAnalysisComplTime() {
		return analysisComplTime;
	}

	public void setAnalysisComplTime(String analysisCompletedTime) {
		// The parameter name differs from the field, but the key and label both use
		// analysisComplTime, matching the getter and the field.
		setFieldValue("analysisComplTime", analysisCompletedTime);
		setAuditFieldName("analysisComplTime", "Analysis Completed Time");
		this.analysisComplTime = analysisCompletedTime;
	}

	public Integer getDataQualityId() {
		return dataQualityId;
	}

	public void setDataQualityId(Integer dataQualityId) {
		setFieldValue("dataQualityId", dataQualityId);
		// Data quality and reject reason follow the id/name pattern: the id is recorded and the
		// label sits on the name key.
		setAuditFieldName("dataQualityName", "Data Quality");
		this.dataQualityId = dataQualityId;
	}

	public String getDataQualityName() {
		return dataQualityName;
	}

	public void setDataQualityName(String dataQualityName) {
		setFieldValue("dataQualityName", dataQualityName);
		this.dataQualityName = dataQualityName;
	}

	public Integer getRejectReasonId() {
		return rejectReasonId;
	}

	public void setRejectReasonId(Integer rejectReasonId) {
		setFieldValue("rejectReasonId", rejectReasonId);
		setAuditFieldName("rejectReasonName", "Rejection Reason");
		this.rejectReasonId = rejectReasonId;
	}

	public String getRejectReasonName() {
		return rejectReasonName;
	}

	public void setRejectReasonName(String rejectReasonName) {
		setFieldValue("rejectReasonName", rejectReasonName);
		this.rejectReasonName = rejectReasonName;
	}

	public String getAgencyReceivedDt() {
		return agencyReceivedDt;
	}

	public void setAgencyReceivedDt(String agencyReceivedDt) {
		setFieldValue("agencyReceivedDt", agencyReceivedDt);
		setAuditFieldName("agencyReceivedDt", "Agency Received Date");
		this.agencyReceivedDt = agencyReceivedDt;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		setFieldValue("comments", comments);
		setAuditFieldName("comments", "Comments");
		this.comments = comments;
	}

	public Integer getLegalEntityId() {
		return legalEntityId;
	}

	public void setLegalEntityId(Integer legalEntityId) {
		// Records legalEntityId through setFieldValue but registers no audit label for it.
		setFieldValue("legalEntityId", legalEntityId);
		this.legalEntityId = legalEntityId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		setFieldValue("name", name);
		// The property called name is labelled Analyzing Lab ID for audit purposes.
		setAuditFieldName("name", "Analyzing Lab ID");
		this.name = name;
	}



    public String getAnalyteCd() {
        return analyteCd;
    }



    public void setAnalyteCd(String analyteCd) {
        // analyteCd is recorded through setFieldValue with no audit label.
        setFieldValue("analyteCd", analyteCd);
        this.analyteCd = analyteCd;
    }



    public String getLabId() {
        return labId;
    }



    public void setLabId(String labId) {
        // The setters for labId, methodCd and laboratoryIdName only assign their fields. Their
        // values never reach setFieldValue or the audit labels.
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
        setFieldValue("volumeAssayed", volumeAssayed);
        // Key and label are both the raw property name volumeAssayed, unlike the spaced labels
        // used elsewhere.
        setAuditFieldName("volumeAssayed", "volumeAssayed");
        this.volumeAssayed = volumeAssayed;
    }

}
