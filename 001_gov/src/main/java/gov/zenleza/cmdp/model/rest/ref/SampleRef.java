/*
 * Holds one sample ID as a BaseModel that XML and JSON bind through its public getter and setter
 * only, since field visibility is off; it declares no key fields and no validators.
 */
package gov.zenleza.cmdp.model.rest.ref;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * Reference to a sample.
 */
@XmlRootElement(name = "sampleRef")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class SampleRef extends BaseModel {

    /** Sample ID */
    private Long CSampleId;

    /** {@inheritDoc} */
    @Override
    protected void assignKeyFields(List<String> keyFields) {
        // none at this time
    }

    /** {@inheritDoc} */
    @Override
    protected void assignFieldValidators() {
        // none at this time
    }

    /** Getter. */
    public Long getCSampleId() {
        // Returns null until the setter has been called, because the field is a boxed Long.
        return CSampleId;
    }

    /** Setter. */
    public void setCSampleId(Long CSampleId) {
        // Only the field is assigned here; unlike the setters that also pass the value to
        // setFieldValue, this one makes no such call.
        this.CSampleId = CSampleId;
    }

}
