/*
 * KeyValueRef subtype whose only addition is the XML root element name sampleTypeRef.
 */
package gov.zenleza.cmdp.model.rest.ref;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "sampleTypeRef")
public class SampleTypeRef extends KeyValueRef {
}
