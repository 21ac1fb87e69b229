/*
 * Model for a user preference: an Integer id plus a category, a name, a default flag and a data
 * string. Every setter passes its value to setFieldValue under the property name before storing
 * it, and JSON and XML binding both go through those setters.
 */
package gov.zenleza.cmdp.model.rest.userpref;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@XmlRootElement(name = "userPreference")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class UserPreference extends BaseModel {

    private Integer id;
    private String category;
    private String name;
    private String defaultFlag;
    private String data;

    /**
     * Neither override adds anything, so this type declares no key fields and no field validators.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {
    }

    @Override
    protected void assignFieldValidators() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        setFieldValue("id", id);
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        setFieldValue("category", category);
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        setFieldValue("name", name);
        this.name = name;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    /**
     * Held as a string, not a Boolean; the values it may take are not checked here.
     */
    public void setDefaultFlag(String defaultFlag) {
        setFieldValue("defaultFlag", defaultFlag);
        this.defaultFlag = defaultFlag;
    }

    public String getData() {
        return data;
    }

    /**
     * Any string is accepted; nothing here checks its contents or length.
     */
    public void setData(String data) {
        setFieldValue("data", data);
        this.data = data;
    }

}
