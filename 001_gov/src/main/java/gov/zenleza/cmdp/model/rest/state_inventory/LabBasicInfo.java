/*
 * Plain container, not a BaseModel, holding a legal entity id plus a laboratory's id, id name and
 * name for XML and JSON. Fields are hidden from Jackson and JAXB uses property access, so binding
 * goes only through the public getters and setters.
 */
package gov.zenleza.cmdp.model.rest.state_inventory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**Lab Basic Info Container*/
@XmlRootElement(name = "labBasicInfo")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class LabBasicInfo {

    /**
     * Numeric, while laboratoryId below is a string.
     */
    private Integer legalEntityId;

    private String laboratoryId;

    private String laboratoryIdName;

    private String name;

    public Integer getLegalEntityId() {
        return legalEntityId;
    }

    /**
     * Setters in this class store values directly, with no validation.
     */
    public void setLegalEntityId(Integer legalEntityId) {
        this.legalEntityId = legalEntityId;
    }

    public String getLaboratoryId() {
        return laboratoryId;
    }

    public void setLaboratoryId(String laboratoryId) {
        this.laboratoryId = laboratoryId;
    }

    public String getLaboratoryIdName() {
        return laboratoryIdName;
    }

    public void setLaboratoryIdName(String laboratoryIdName) {
        this.laboratoryIdName = laboratoryIdName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
