/*
 * KeyValueRef subtype whose only addition is the XML root element name sampleRejectionReasonRef.
 */
package gov.zenleza.cmdp.model.rest.ref;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "sampleRejectionReasonRef")
public class SampleRejectionReasonRef extends KeyValueRef {
}
