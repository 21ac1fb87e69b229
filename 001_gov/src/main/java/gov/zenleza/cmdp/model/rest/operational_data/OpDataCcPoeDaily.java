/*
 * Holds one day of point-of-entry chlorine or chloramine readings for an operational data record,
 * serialised through public getters and setters for both JAXB and Jackson. Each setter except the
 * one for residualMeasuredName and the other three Name setters passes the field name and value to
 * setFieldValue from BaseModel, then usually adds a readable label with setAuditFieldName, and
 * then assigns the field. Id or code setters put their label on the paired Name field, so
 * operationStatusId, residualMeasuredId and achievedInactivation are labelled under their Name
 * counterparts. The assign overrides name day as the identifier and list two validation fields
 * with their labels; the validation labels differ in wording from the audit labels.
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

/**
 * Model class to represent POEDailyChlorineChloramine data.
 */
@XmlRootElement(name = "chlorineChloraminePoeDaily")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class OpDataCcPoeDaily extends BaseModel {

    /** Unique identifier */
    private Long poeDailyId;

    /** Reference to the OperationalData of which this model is a part */
    private Long opDataId;

    /** Day */
    private Integer day;

    /** Operational status */
    private Integer operationStatusId;
    /**
     * Display name for operationStatusId; its audit label is set by setOperationStatusId.
     */
    private String operationStatusName;

    /** Minimum residual measured */
    private BigDecimal minResidual;

    /** Type of residual measured */
    private Integer residualMeasuredId;
    /**
     * Display name for residualMeasuredId; this name field, not the id, is the one listed in
     * assignValidationFields.
     */
    private String residualMeasuredName;

    /** Duration */
    private BigDecimal duration;

    /** State notify date */
    private String stateNotifyDt;

    /** pH value */
    private BigDecimal ph;

    /** Temperature value */
    private BigDecimal temperature;

    /** Disinfectant concentration value */
    private BigDecimal disinfectConcentration;

    /** Effective disinfectant contact time value */
    private BigDecimal effDisinfectContactTime;

    /** CT required */
    private BigDecimal requiredCt;

    /** Minimum CT actual */
    private BigDecimal minActualCt;

    /** CT999 */
    private BigDecimal ct999;

    /** Sum all value */
    private BigDecimal sumAll;

    /** Achieved inactivation */
    private String achievedInactivation;
    /**
     * Display name paired with achievedInactivation, which is itself a String rather than a
     * numeric id.
     */
    private String achievedInactivationName;

    /** User comments related to this POEDailyChlorineChloramine */
    private String comments;

    /**
     * Explicit no-argument constructor, which JAXB needs to create instances when reading XML.
     */
    public OpDataCcPoeDaily() {
    }

    /**
     * day is the only identifier field this model adds.
     */
    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        identifierFields.add("day");
    }

    /**
     * The keys are property names, and the labels here are longer than the audit labels, for
     * example "Minimum Residual Measured" against "Min Residual" in setMinResidual.
     */
    @Override
    public void assignValidationFields(Map<String, String> validationFields) {
        validationFields.put("minResidual", "Minimum Residual Measured");
        validationFields.put("residualMeasuredName", "Type of Residual Measured");
    }

    /**
     * Adds no key fields.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) { }

    /**
     * Registers no per-field validators.
     */
    @Override
    protected void assignFieldValidators() { }

    public Long getPoeDailyId() {
        return poeDailyId;
    }

    /**
     * Records the value but sets no audit label, as setOpDataId also does.
     */
    public void setPoeDailyId(Long poeDailyId) {
        setFieldValue("poeDailyId", poeDailyId);
        this.poeDailyId = poeDailyId;
    }

    public Long getOpDataId() {
        return opDataId;
    }

    public void setOpDataId(Long opDataId) {
        setFieldValue("opDataId", opDataId);
        this.opDataId = opDataId;
    }

    public Integer getDay() {
        return day;
    }

    /**
     * day is the identifier field and is also labelled for audit as "Day".
     */
    public void setDay(Integer day) {
        setFieldValue("day", day);
        setAuditFieldName("day", "Day");
        this.day = day;
    }

    public Integer getOperationStatusId() {
        return operationStatusId;
    }

    /**
     * The label is attached to operationStatusName, so the id and name pair is labelled once,
     * under the name.
     */
    public void setOperationStatusId(Integer operationStatusId) {
        setFieldValue("operationStatusId", operationStatusId);
        setAuditFieldName("operationStatusName", "Operational Status");
        this.operationStatusId = operationStatusId;
    }

    public String getOperationStatusName() {
        return operationStatusName;
    }

    /**
     * Only records the value; the label comes from setOperationStatusId.
     */
    public void setOperationStatusName(String operationStatusName) {
        setFieldValue("operationStatusName", operationStatusName);
        this.operationStatusName = operationStatusName;
    }

    public BigDecimal getMinResidual() {
        return minResidual;
    }

    /**
     * minResidual is a validation field; its audit label wording is shorter than its validation
     * label.
     */
    public void setMinResidual(BigDecimal minResidual) {
        setFieldValue("minResidual", minResidual);
        setAuditFieldName("minResidual", "Min Residual");
        this.minResidual = minResidual;
    }

    public Integer getResidualMeasuredId() {
        return residualMeasuredId;
    }

    /**
     * Labels residualMeasuredName, which is also the key used for this pair in the validation map.
     */
    public void setResidualMeasuredId(Integer residualMeasuredId) {
        setFieldValue("residualMeasuredId", residualMeasuredId);
        setAuditFieldName("residualMeasuredName", "Residual Measured");
        this.residualMeasuredId = residualMeasuredId;
    }

    /**
     * Declared before its getter, unlike the other pairs; the order has no effect on
     * serialisation.
     */
    public void setResidualMeasuredName(String residualMeasuredName) {
        setFieldValue("residualMeasuredName", residualMeasuredName);
        this.residualMeasuredName = residualMeasuredName;
    }

    public String getResidualMeasuredName() {
        return residualMeasuredName;
    }

    public BigDecimal getDuration() {
        return duration;
    }

    /**
     * Stored as an unscaled BigDecimal with no unit attached in this class.
     */
    public void setDuration(BigDecimal duration) {
        setFieldValue("duration", duration);
        setAuditFieldName("duration", "Duration");
        this.duration = duration;
    }

    public String getStateNotifyDt() {
        return stateNotifyDt;
    }

    /**
     * The date is a plain string, and its label "Date State Notified" differs in word order from
     * the field name.
     */
    public void setStateNotifyDt(String stateNotifyDt) {
        setFieldValue("stateNotifyDt", stateNotifyDt);
        setAuditFieldName("stateNotifyDt", "Date State Notified");
        this.stateNotifyDt = stateNotifyDt;
    }

    public BigDecimal getPh() {
        return ph;
    }

    public void setPh(BigDecimal ph) {
        setFieldValue("ph", ph);
        setAuditFieldName("ph", "pH");
        this.ph = ph;
    }

    public BigDecimal getTemperature() {
        return temperature;
    }

    public void setTemperature(BigDecimal temperature) {
        setFieldValue("temperature", temperature);
        setAuditFieldName("temperature", "Temperature");
        this.temperature = temperature;
    }

    public BigDecimal getDisinfectConcentration() {
        return disinfectConcentration;
    }

    public void setDisinfectConcentration(BigDecimal disinfectConcentration) {
        setFieldValue("disinfectConcentration", disinfectConcentration);
        setAuditFieldName("disinfectConcentration", "Disinfect Concentration");
        this.disinfectConcentration = disinfectConcentration;
    }

    public BigDecimal getEffDisinfectContactTime() {
        return effDisinfectContactTime;
    }

    public void setEffDisinfectContactTime(BigDecimal effDisinfectContactTime) {
        setFieldValue("effDisinfectContactTime", effDisinfectContactTime);
        setAuditFieldName("effDisinfectContactTime", "Effective Disinfect Contact Time");
        this.effDisinfectContactTime = effDisinfectContactTime;
    }

    public BigDecimal getRequiredCt() {
        return requiredCt;
    }

    /**
     * The CT values are stored exactly as supplied; this class computes none of them from pH,
     * temperature, concentration or contact time.
     */
    public void setRequiredCt(BigDecimal requiredCt) {
        setFieldValue("requiredCt", requiredCt);
        setAuditFieldName("requiredCt", "Required CT");
        this.requiredCt = requiredCt;
    }

    public BigDecimal getMinActualCt() {
        return minActualCt;
    }

    public void setMinActualCt(BigDecimal minActualCt) {
        setFieldValue("minActualCt", minActualCt);
        setAuditFieldName("minActualCt", "Min Actual CT");
        this.minActualCt = minActualCt;
    }

    public BigDecimal getCt999() {
        return ct999;
    }

    /**
     * Labelled "CT999", the same text as the field name.
     */
    public void setCt999(BigDecimal ct999) {
        setFieldValue("ct999", ct999);
        setAuditFieldName("ct999", "CT999");
        this.ct999 = ct999;
    }

    public BigDecimal getSumAll() {
        return sumAll;
    }

    public void setSumAll(BigDecimal sumAll) {
        setFieldValue("sumAll", sumAll);
        setAuditFieldName("sumAll", "Sum All");
        this.sumAll = sumAll;
    }

    public String getAchievedInactivation() {
        return achievedInactivation;
    }

    /**
     * Labels achievedInactivationName, so the code and its display name form one audited pair.
     */
    public void setAchievedInactivation(String achievedInactivation) {
        setFieldValue("achievedInactivation", achievedInactivation);
        setAuditFieldName("achievedInactivationName", "Achieved Inactivation");
        this.achievedInactivation = achievedInactivation;
    }

    public String getAchievedInactivationName() {
        return achievedInactivationName;
    }

    /**
     * Only records the value; the audit label is set by setAchievedInactivation.
     */
    public void setAchievedInactivationName(String achievedInactivationName) {
        setFieldValue("achievedInactivationName", achievedInactivationName);
        this.achievedInactivationName = achievedInactivationName;
    }

    public String getComments() {
        return comments;
    }

    /**
     * Free-text comments are tracked and labelled like the measured values.
     */
    public void setComments(String comments) {
        setFieldValue("comments", comments);
        setAuditFieldName("comments", "Comments");
        this.comments = comments;
    }
}
