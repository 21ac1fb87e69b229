package gov.zenleza.cmdp.model.rest.ref;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Key-value reference used as a field of other references.
 */
@XmlRootElement(name = "keyValue")
public class KeyValue extends KeyValueRef {
}
