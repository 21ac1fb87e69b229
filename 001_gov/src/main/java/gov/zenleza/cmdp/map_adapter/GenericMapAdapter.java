/*
 * Lets JAXB write a String-to-String map as an array of ValidationErrors key/value pairs, and read
 * such an array back into a HashMap.
 */
package gov.zenleza.cmdp.map_adapter;

import gov.zenleza.cmdp.model.rest.msg.ValidationErrors;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class GenericMapAdapter extends XmlAdapter<ValidationErrors[], Map<String, String>> {

    @Override
    public ValidationErrors[] marshal(Map<String, String> arg0) throws Exception {
        // The array is sized to the map, so each entry fills one slot in the map's iteration
        // order; an empty map gives an empty array.
        ValidationErrors[] mapElements = new ValidationErrors[arg0.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : arg0.entrySet()) {
            mapElements[i++] = new ValidationErrors(entry.getKey(), entry.getValue());
        }
        return mapElements;
    }

    @Override
    public Map<String, String> unmarshal(ValidationErrors[] arg0) throws Exception {
        Map<String, String> r = new HashMap<String, String>();
        for (ValidationErrors mapelement : arg0) {
            // If two elements share a key, the later one overwrites the earlier value.
            r.put(mapelement.key, mapelement.value);
        }
        return r;
    }
}
