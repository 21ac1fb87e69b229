/*
 * Collects KeyValuePair objects in insertion order and renders them as one comma-separated string.
 */
package gov.zenleza.cmdp.shared.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of key-value pairs.
 */
public class KeyValuePairs {

    private final List<KeyValuePair> keyValuePairs = new ArrayList<KeyValuePair>();

    public void add(KeyValuePair keyValuePair) {
        keyValuePairs.add(keyValuePair);
    }

    public List<KeyValuePair> getKeyValuePairs() {
        return keyValuePairs;
    }

    /**
     * @return the pairs as "key=value" joined by ", "
     */
    public String getKeyValuePairAsString() {
        StringBuilder sb = new StringBuilder();
        for (KeyValuePair keyValuePair : keyValuePairs) {
            // Adds the separator before every pair but the first: pairs a=1 and b=2 give a=1, b=2,
            // and an empty collection gives an empty string.
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(keyValuePair);
        }
        return sb.toString();
    }
}
