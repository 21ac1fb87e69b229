/*
 * Field sample result adding one numeric result with a unit id and name to the shared SampleResult
 * data. As in the other result types, each setter passes its value to setFieldValue before storing
 * it, and the measured values also get audit labels.
 */
package gov.zenleza.cmdp.model.rest.submission;

import java.math.BigDecimal;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * This class represents one field sample result.
 */
@XmlRootElement(name = "sampleResultField")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class SampleResultField extends SampleResult {

    private BigDecimal result;
    private Integer uomId;
    private String uomName;

    @Override
    protected void assignKeyFields(List<String> keyFields) {

    }

    @Override
    protected void assignFieldValidators() {

    }

    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        identifierFields.add("analyteName");
    }

    /**
     * Overridden to add the Parameter audit label; it stores into the inherited analyteId and
     * attaches the label to analyteName rather than to the id.
     */
    @Override
    public void setAnalyteId(Long analyteId) {
        setFieldValue("analyteId", analyteId);
        setAuditFieldName("analyteName", "Parameter");

        this.analyteId = analyteId;
    }

    public BigDecimal getResult() {
        return this.result;
    }

    public void setResult(BigDecimal result) {
        setFieldValue("result", result);
        setAuditFieldName("result", "Result");
        this.result = result;
    }

    public Integer getUomId() {
        return this.uomId;
    }

    /**
     * The label goes on uomName, so a unit change shows under its name; setUomName adds none.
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
