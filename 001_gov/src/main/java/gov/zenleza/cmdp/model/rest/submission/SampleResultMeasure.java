/*
 * One named measurement that belongs to a microbial result. It extends BaseModel directly rather
 * than SampleResult and links back to its parent through sampleResultId. SampleResultMicro holds a
 * list of these, and JAXB and Jackson fill them through the public setters, which record each
 * value with setFieldValue before storing it. Measures are identified by measureName, and unlike
 * the result classes no validation fields are assigned here.
 */
package gov.zenleza.cmdp.model.rest.submission;

import gov.zenleza.cmdp.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * This class represents one microbial sample result measure.
 */
@XmlRootElement(name = "sampleResultMeasure")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class SampleResultMeasure extends BaseModel {

    /**
     * Id of this measure row itself.
     */
    private Long sampleResultMeasureId;
    /**
     * Id of the owning sample result, not of this measure.
     */
    private Long sampleResultId;
    private Integer measureId;
    private String measureName;
    private BigDecimal result;
    private Integer uomId;
    private String uomName;

    /**
     * No key fields or validators are added for measures.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {

    }

    @Override
    protected void assignFieldValidators() {

    }

    /**
     * Identifies a measure by its display name rather than its numeric id.
     */
    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        identifierFields.add("measureName");
    }

    public Long getSampleResultMeasureId() {
        return this.sampleResultMeasureId;
    }

    /**
     * Both id setters record the value without an audit label.
     */
    public void setSampleResultMeasureId(Long sampleResultMeasureId) {
        setFieldValue("sampleResultMeasureId", sampleResultMeasureId);
        this.sampleResultMeasureId = sampleResultMeasureId;
    }

    public Long getSampleResultId() {
        return this.sampleResultId;
    }

    public void setSampleResultId(Long sampleResultId) {
        setFieldValue("sampleResultId", sampleResultId);
        this.sampleResultId = sampleResultId;
    }

    public Integer getMeasureId() {
        return this.measureId;
    }

    /**
     * The Measure label is attached to measureName, so an id change is reported by name.
     */
    public void setMeasureId(Integer measureId) {
        setFieldValue("measureId", measureId);
        setAuditFieldName("measureName", "Measure");
        this.measureId = measureId;
    }

    public String getMeasureName() {
        return this.measureName;
    }

    public void setMeasureName(String measureName) {
        setFieldValue("measureName", measureName);
        this.measureName = measureName;
    }

    public BigDecimal getResult() {
        return this.result;
    }

    /**
     * Null is stored as is; the value is not checked against the unit.
     */
    public void setResult(BigDecimal result) {
        setFieldValue("result", result);
        setAuditFieldName("result", "Result");
        this.result = result;
    }

    public Integer getUomId() {
        return this.uomId;
    }

    /**
     * As with the measure, the UOM label goes on uomName and setUomName adds none.
     */
    public void setUomId(Integer uomId) {
        setFieldValue("uomId", uomId);
        setAuditFieldName("uomName", "UOM");
        this.uomId = uomId;
    }

    public String getUomName() {
        return this.uomName;
    }

    public void setUomName(String uomName) {
        setFieldValue("uomName", uomName);
        this.uomName = uomName;
    }

}
