/*
 * Models one row of the opDataLcrWqpEps list held by OpDataLcrWqp. It has the same fields,
 * identifier fields and validation labels as OpDataLcrWqpDts, and its audit labels differ only for
 * the measured value and unit, which read "Measured Value" and "Measured UOM". Public getters and
 * setters alone define its serialized form under both JAXB and Jackson. Setters for numeric ids
 * record the value under the id's own name but attach the label to the readable companion field,
 * and the companion's setter records only its value. The identifier and validation hooks fill the
 * lists and maps passed in, while the key and validator hooks add nothing.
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

@XmlRootElement(name="lcrWqpEps")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility=Visibility.NONE, getterVisibility=Visibility.PUBLIC_ONLY, setterVisibility=Visibility.PUBLIC_ONLY)
public class OpDataLcrWqpEps extends BaseModel {

    private Long lcrWqpEpsId;

    private Long opDataId;

    private String collectionDate;

    private String collectionTime;

    private Long facilityId;

    private String facilityName;

    private String facilityIdName;

    private String stateAssignedFacId;

    private Long facSamplingPointId;

    private String samplingPointId;

    private Integer analyteId;

    private String analyteName;

    private BigDecimal measureValue;

    private Integer measureUomId;

    private String measureUomName;

    private Integer legalEntityId;

    private String name;

    private String sampleCd;

    private String analysisDate;

    private Integer methodId;

    private String methodName;

    private String collectedBy;

    private String comments;

    private String labId;

    private String analyteCd;

    private String methodCd;

    @Override
    protected void assignKeyFields(List<String> keyFields) {

    }

    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        identifierFields.add("collectionDate");
        identifierFields.add("analyteName");
    }

    @Override
    public void assignValidationFields(Map<String, String> validationFields) {

    	validationFields.put("analysisDate", "Analysis Date");
        validationFields.put("methodId", "Analysis Method");
        validationFields.put("collectionTime", "Collection Time");
        validationFields.put("facilityId", "Facility");
    	validationFields.put("facSamplingPointId", "Sampling Point");

    }

    @Override
    protected void assignFieldValidators() {
    }

    public Long getLcrWqpEpsId() {
        return lcrWqpEpsId;
    }

    public void setLcrWqpEpsId(Long lcrWqpEpsId) {
        // The row id is passed to setFieldValue with no audit label.
        setFieldValue("lcrWqpEpsId", lcrWqpEpsId);
        this.lcrWqpEpsId = lcrWqpEpsId;
    }

    public Long getOpDataId() {
        return opDataId;
    }

    public void setOpDataId(Long opDataId) {
        setFieldValue("opDataId", opDataId);
        this.opDataId = opDataId;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public void setCollectionDate(String collectionDate) {
        // Collection date and time are plain Strings, so this class applies no parsing or format
        // check.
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

    public Long getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(Long facilityId) {
        setFieldValue("facilityId", facilityId);
        // "Facility" is attached to facilityName. For example, setFacilityId(12L) records 12 under
        // facilityId, while the label sits on facilityName.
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
        // Stored only; neither facilityIdName nor stateAssignedFacId is passed to setFieldValue.
        this.facilityIdName = facilityIdName;
    }

    public String getStateAssignedFacId() {
        return stateAssignedFacId;
    }

    public void setStateAssignedFacId(String stateAssignedFacId) {
        this.stateAssignedFacId = stateAssignedFacId;
    }

    public Long getFacSamplingPointId() {
        return facSamplingPointId;
    }

    public void setFacSamplingPointId(Long facSamplingPointId) {
        setFieldValue("facSamplingPointId", facSamplingPointId);
        // The label is attached to the String samplingPointId, while the Long value is recorded
        // under facSamplingPointId.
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

    public Integer getAnalyteId() {
        return analyteId;
    }

    public void setAnalyteId(Integer analyteId) {
        setFieldValue("analyteId", analyteId);
        // "Analyte Name" is attached to the companion analyteName field.
        setAuditFieldName("analyteName", "Analyte Name");
        this.analyteId = analyteId;
    }

    public String getAnalyteName() {
        return analyteName;
    }

    public void setAnalyteName(String analyteName) {
        setFieldValue("analyteName", analyteName);
        this.analyteName = analyteName;
    }

    public BigDecimal getMeasureValue() {
        return measureValue;
    }

    public void setMeasureValue(BigDecimal measureValue) {
        setFieldValue("measureValue", measureValue);
        // This label reads "Measured Value", where the matching row type uses "Measure Value".
        setAuditFieldName("measureValue", "Measured Value");
        this.measureValue = measureValue;
    }

    public Integer getMeasureUomId() {
        return measureUomId;
    }

    public void setMeasureUomId(Integer measureUomId) {
        setFieldValue("measureUomId", measureUomId);
        // "Measured UOM" is attached to measureUomName; the matching row type uses "Measure UOM
        // Name".
        setAuditFieldName("measureUomName", "Measured UOM");
        this.measureUomId = measureUomId;
    }

    public String getMeasureUomName() {
        return measureUomName;
    }

    public void setMeasureUomName(String measureUomName) {
        setFieldValue("measureUomName", measureUomName);
        this.measureUomName = measureUomName;
    }

    public Integer getLegalEntityId() {
        return legalEntityId;
    }

    public void setLegalEntityId(Integer legalEntityId) {
        setFieldValue("legalEntityId", legalEntityId);
        // The laboratory label "Laboratory Name" is attached to name, while the id is recorded
        // under legalEntityId.
        setAuditFieldName("name", "Laboratory Name");
        this.legalEntityId = legalEntityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        setFieldValue("name", name);
        this.name = name;
    }

    public String getSampleCd() {
        return sampleCd;
    }

    public void setSampleCd(String sampleCd) {
        setFieldValue("sampleCd", sampleCd);
        // Sample code, analysis date, collected-by and comments each record their value and label
        // under the same field name.
        setAuditFieldName("sampleCd", "Sample ID");
        this.sampleCd = sampleCd;
    }

    public String getAnalysisDate() {
        return analysisDate;
    }

    public void setAnalysisDate(String analysisDate) {
        setFieldValue("analysisDate", analysisDate);
        setAuditFieldName("analysisDate", "Analysis Date");
        this.analysisDate = analysisDate;
    }

    public Integer getMethodId() {
        return methodId;
    }

    public void setMethodId(Integer methodId) {
        setFieldValue("methodId", methodId);
        // "Method Name" goes on methodName rather than on methodId.
        setAuditFieldName("methodName", "Method Name");
        this.methodId = methodId;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        setFieldValue("methodName", methodName);
        this.methodName = methodName;
    }

    public String getCollectedBy() {
        return collectedBy;
    }

    public void setCollectedBy(String collectedBy) {
        setFieldValue("collectedBy", collectedBy);
        setAuditFieldName("collectedBy", "Collected By");
        this.collectedBy = collectedBy;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        setFieldValue("comments", comments);
        setAuditFieldName("comments", "Comments");
        this.comments = comments;
    }

    public String getAnalyteCd() {
        return analyteCd;
    }

    public void setAnalyteCd(String analyteCd) {
        // analyteCd and methodCd are recorded without any audit label.
        setFieldValue("analyteCd", analyteCd);
        this.analyteCd = analyteCd;
    }

    public String getMethodCd() {
        return methodCd;
    }

    public void setMethodCd(String methodCd) {
        setFieldValue("methodCd", methodCd);
        this.methodCd = methodCd;
    }

    public String getLabId() {
        return labId;
    }

    public void setLabId(String labId) {
        // labId is stored without reaching setFieldValue.
        this.labId = labId;
    }


}
