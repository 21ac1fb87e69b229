/*
 * Holds the chlorite summary of a chlorine dioxide record: the parent id, the sample count, the
 * MCL violation count, the monthly arithmetic average, and the analyzing laboratory's id and name.
 * Each setter passes its value to setFieldValue before it assigns the field. Every setter except
 * setOpDataId and setName also registers an audit label.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import gov.zenleza.cmdp.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Class defines an Operational Data Chlorine Dioxide Chlorite object
 *
 */
@XmlRootElement(name = "chlorineDioxideChlorite")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.NONE,
        getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY,
        setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY
)
public class OpDataClDioxideChlorite extends BaseModel {

    private Long opDataId;
    private Integer totalNumSample;
    private Integer numMclViolation;
    /**
     * BigDecimal keeps the average's decimal digits exactly as supplied, with no binary
     * floating-point rounding.
     */
    private BigDecimal monthlyArithmeticAvg;
    private Integer legalEntityId;
    private String name;

    /**
     * Define this classes unique identifier field(s)
     *
     * @param keyFields holds unique identification property(s)
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {
        // no key fields for this class
    }

    /**
     * Define model field data validation properties
     */
    @Override
    protected void assignFieldValidators() {
        //no field validators for this class
    }

    public Long getOpDataId() {
        return opDataId;
    }

    public void setOpDataId(Long opDataId) {
        // The parent id is recorded without an audit label.
        setFieldValue("opDataId", opDataId);
        this.opDataId = opDataId;
    }

    public Integer getTotalNumSample() {
        return totalNumSample;
    }

    public void setTotalNumSample(Integer totalNumSample) {
        setFieldValue("totalNumSample", totalNumSample);
        setAuditFieldName("totalNumSample", "Total number of Samples");
        this.totalNumSample = totalNumSample;
    }

    public Integer getNumMclViolation() {
        return numMclViolation;
    }

    /**
     * Count of violations for the month, recorded and labelled under its own property name.
     */
    public void setNumMclViolation(Integer numMclViolation) {
        setFieldValue("numMclViolation", numMclViolation);
        setAuditFieldName("numMclViolation", "Number of MCL Violations for the Month");
        this.numMclViolation = numMclViolation;
    }

    public BigDecimal getMonthlyArithmeticAvg() {
        return monthlyArithmeticAvg;
    }

    public void setMonthlyArithmeticAvg(BigDecimal monthlyArithmeticAvg) {
        setFieldValue("monthlyArithmeticAvg", monthlyArithmeticAvg);
        setAuditFieldName("monthlyArithmeticAvg", "Monthly Arithmetic Avg");
        this.monthlyArithmeticAvg = monthlyArithmeticAvg;
    }

    public Integer getLegalEntityId() {
        return legalEntityId;
    }

    public void setLegalEntityId(Integer legalEntityId) {
        setFieldValue("legalEntityId", legalEntityId);
        // The 'Analyzing Laboratory' label is registered under name rather than legalEntityId.
        // This pairs the id setter with the text name, whose own setter registers no label.
        setAuditFieldName("name", "Analyzing Laboratory");
        this.legalEntityId = legalEntityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        setFieldValue("name", name);
        this.name = name;
    }
}
