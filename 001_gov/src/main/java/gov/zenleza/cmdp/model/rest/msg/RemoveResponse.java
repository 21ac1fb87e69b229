/*
 * Collects string key/value pairs in a LinkedHashMap, so they keep the order in which add was
 * called. Both BaseModel hooks are empty, so this model declares no key fields and no field
 * validators.
 */
package gov.zenleza.cmdp.model.rest.msg;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "")
@XmlAccessorType(XmlAccessType.PROPERTY)
public class RemoveResponse extends BaseModel {
  private Map<String, String> keyValue = new LinkedHashMap<String, String>();

    /**
     * A repeated key overwrites the value but keeps its first position, e.g. add("a","1"),
     * add("b","2"), add("a","3") leaves a=3 then b=2.
     */
    public void add(String key, String val) {
        keyValue.put(key, val);
    }

    public Map<String, String> getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(Map<String, String> keyValue) {
        this.keyValue = keyValue;
    }
    @Override
    protected void assignKeyFields(List<String> keyFields) {
    }
    @Override
    protected void assignFieldValidators() {
    }
}
