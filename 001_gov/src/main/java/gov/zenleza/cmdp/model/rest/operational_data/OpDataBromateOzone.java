package gov.zenleza.cmdp.model.rest.operational_data;

import gov.zenleza.cmdp.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Rest representation of the Operational Data for Bromate Ozone.
 * 
 */
@XmlRootElement(name = "bromateOzone")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class OpDataBromateOzone extends BaseModel {
    // Properties
    private Long opDataId;
    /**
     * Each entry is one row of ozone data, and day identifies it within the parent.
     */
    private Long odBromateOzoneId;
    private Integer day;
    private BigDecimal temperature;
    private BigDecimal concentration;
    private BigDecimal contactTime;
    private BigDecimal ctValue;

    /**
     * No key fields and no field validators are defined for ozone rows.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {
    }

    @Override
    protected void assignFieldValidators() {
    }

    /**
     * day is the only identifier, so two rows with the same day cannot be told apart by
     * identifier.
     */
    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        // Define loggable/identifier fields.
        identifierFields.add("day");
    }

    /**
     * @return the opDataId
     */
    public Long getOpDataId() {
        return opDataId;
    }

    /**
     * @param opDataId
     *            the opDataId to set
     */
    public void setOpDataId(Long opDataId) {
        // Both ids are registered with setFieldValue but get no audit label. The five measurement
        // setters register labels.
        setFieldValue("opDataId", opDataId);
        this.opDataId = opDataId;
    }

    /**
     * @return the odBromateOzoneId
     */
    public Long getOdBromateOzoneId() {
        return odBromateOzoneId;
    }

    /**
     * @param odBromateOzoneId
     *            the odBromateOzoneId to set
     */
    public void setOdBromateOzoneId(Long odBromateOzoneId) {
        setFieldValue("odBromateOzoneId", odBromateOzoneId);
        this.odBromateOzoneId = odBromateOzoneId;
    }

    /**
     * @return the day
     */
    public Integer getDay() {
        return day;
    }

    /**
     * @param day
     *            the day to set
     */
    public void setDay(Integer day) {
        // The value is passed to setFieldValue before the field is stored. The name strings must
        // match the property names.
        setFieldValue("day", day);
        setAuditFieldName("day", "Day");
        this.day = day;
    }

    /**
     * @return the temperature
     */
    public BigDecimal getTemperature() {
        return temperature;
    }

    /**
     * @param temperature
     *            the temperature to set
     */
    public void setTemperature(BigDecimal temperature) {
        setFieldValue("temperature", temperature);
        setAuditFieldName("temperature", "Temperature");
        this.temperature = temperature;
    }

    /**
     * @return the concentration
     */
    public BigDecimal getConcentration() {
        return concentration;
    }

    /**
     * @param concentration
     *            the concentration to set
     */
    public void setConcentration(BigDecimal concentration) {
        setFieldValue("concentration", concentration);
        setAuditFieldName("concentration", "Concentration");
        this.concentration = concentration;
    }

    /**
     * @return the contactTime
     */
    public BigDecimal getContactTime() {
        return contactTime;
    }

    /**
     * @param contactTime
     *            the contactTime to set
     */
    public void setContactTime(BigDecimal contactTime) {
        setFieldValue("contactTime", contactTime);
        setAuditFieldName("contactTime", "Contact Time");
        this.contactTime = contactTime;
    }

    /**
     * @return the ctValue
     */
    public BigDecimal getCtValue() {
        return ctValue;
    }

    /**
     * @param ctValue
     *            the ctValue to set
     */
    public void setCtValue(BigDecimal ctValue) {
        setFieldValue("ctValue", ctValue);
        // The label text appears in audit output, so changing it changes what audit readers see.
        setAuditFieldName("ctValue", "CT Value");
        this.ctValue = ctValue;
    }
}
