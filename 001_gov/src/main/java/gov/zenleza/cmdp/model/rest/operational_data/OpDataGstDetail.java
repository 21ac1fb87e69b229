/*
 * Holds one detail row of a generic sample. It covers collection date, time and point, the analyte
 * with its measured value and unit, the laboratory, lab sample, analysis date, method, collector
 * and comments. Every setter passes its value to setFieldValue before it assigns the field.
 * Setters taking a numeric id register their audit label under the matching text-name property,
 * while the text-name setters register none, so each id and name pair carries one label. A row is
 * identified by its sampling point and analyte names.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import gov.zenleza.cmdp.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@XmlRootElement(name = "genericSampleDetail")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.NONE,
        getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY,
        setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY
)
public class OpDataGstDetail extends BaseModel {

    /**
     * Row id and parent record id; neither setter registers an audit label.
     */
    private Long gstDetailId;
    private Long opDataId;
    /**
     * Date and time are held as separate strings, with no parsing or format check in this class.
     */
    private String collectionDate;
    private String collectionTime;
    private Long facSamplingPointId;
    private String samplingPointId;
    private Integer analyteId;
    private String analyteName;
    /**
     * BigDecimal keeps the measured value exact, with no binary floating-point rounding.
     */
    private BigDecimal measureValue;
    private Integer measureUomId;
    private String measureUomName;
    private Integer legalEntityId;
    private String name;
    private String labSample;
    private String analysisDate;
    private Integer methodId;
    private String methodName;
    private String collectedBy;
    private String comments;

    @Override
    protected void assignKeyFields(List<String> keyFields) {
        // no key fields for this class
    }

    /**
     * Define model field data validation properties
     */
    @Override
    protected void assignFieldValidators() {
        // no field validators for this class
    }

    /**
     * Appends the two text names, not the numeric ids, so rows are told apart by their sampling
     * point and analyte names. The list is not cleared first.
     */
    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        identifierFields.add("samplingPointId");
        identifierFields.add("analyteName");
    }

    public Long getGstDetailId() {
        return gstDetailId;
    }

    public void setGstDetailId(Long gstDetailId) {
        setFieldValue("gstDetailId", gstDetailId);
        this.gstDetailId = gstDetailId;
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

    public Long getFacSamplingPointId() {
        return facSamplingPointId;
    }

    public void setFacSamplingPointId(Long facSamplingPointId) {
        setFieldValue("facSamplingPointId", facSamplingPointId);
        // 'Sampling Point Name' is registered under samplingPointId, the text companion of this
        // numeric id.
        setAuditFieldName("samplingPointId", "Sampling Point Name");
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
        // 'Analyte Name' is registered under analyteName, so the label sits with the text that
        // also serves as an identifier field.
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
        setAuditFieldName("measureValue", "Measured Value");
        this.measureValue = measureValue;
    }

    public Integer getMeasureUomId() {
        return measureUomId;
    }

    public void setMeasureUomId(Integer measureUomId) {
        setFieldValue("measureUomId", measureUomId);
        // The unit label is registered under measureUomName, and setMeasureUomName records that
        // text with no label of its own.
        setAuditFieldName("measureUomName", "Measure UOM");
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
        // 'Laboratory Name' is registered under name rather than legalEntityId, pairing the id
        // with its text name.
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

    public String getLabSample() {
        return labSample;
    }

    public void setLabSample(String labSample) {
        // Lab sample, analysis date, collector and comments each register their label under their
        // own property name.
        setFieldValue("labSample", labSample);
        setAuditFieldName("labSample", "Lab Sample");
        this.labSample = labSample;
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
        // The method label is registered under methodName, and setMethodName records that text
        // with no label.
        setAuditFieldName("methodName", " Analysis Method");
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
        setAuditFieldName("collectedBy", " Collected By");
        this.collectedBy = collectedBy;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        // Free-text comments are recorded and labelled under their own name, like the other
        // descriptive fields.
        setFieldValue("comments", comments);
        setAuditFieldName("comments", " Comments");
        this.comments = comments;
    }

}
