/*
 * Holds the booster chlorine dioxide summary of a record: a parent op-data id, the number of days
 * chlorine dioxide was used, and a list of daily rows. Both scalar setters pass their value to
 * setFieldValue, and only the day count also gets an audit label. The daily list setter just
 * assigns the reference.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Public getter and setter pairs, not fields, form the XML and JSON properties.
 */
@XmlRootElement(name = "chlorineDioxideBooster")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.NONE,
        getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY,
        setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY
)
public class OpDataClDioxideBc extends BaseModel {

    private Long opDataId;
    private Integer daysUseClDioxide;

    private List<OpDataCdBcDaily> opDataCdBcDaily;

    @Override
    protected void assignKeyFields(List<String> keyFields) {
        //no key fields for this class
    }

    @Override
    protected void assignFieldValidators() {
        //no field validators for this class
    }

    public Long getOpDataId() {
        return opDataId;
    }

    /**
     * The parent id is recorded but gets no audit label.
     */
    public void setOpDataId(Long opDataId) {
        setFieldValue("opDataId", opDataId);
        this.opDataId = opDataId;
    }

    public Integer getDaysUseClDioxide() {
        return daysUseClDioxide;
    }

    public void setDaysUseClDioxide(Integer daysUseClDioxide) {
        setFieldValue("daysUseClDioxide", daysUseClDioxide);
        setAuditFieldName("daysUseClDioxide", "Number of days where Chlorine Dioxide was used");
        this.daysUseClDioxide = daysUseClDioxide;
    }

    @XmlElement(name = "chlorineDioxideBosterDaily")
    public List<OpDataCdBcDaily> getOpDataCdBcDaily() {
        return opDataCdBcDaily;
    }

    /**
     * Plain assignment; unlike the scalars, the list is never passed to setFieldValue.
     */
    public void setOpDataCdBcDaily(List<OpDataCdBcDaily> opDataCdBcDaily) {
        this.opDataCdBcDaily = opDataCdBcDaily;
    }
}
