/*
 * KeyValueRef subtype whose only addition is the XML root element name sampleVolumeRef.
 */
package gov.zenleza.cmdp.model.rest.ref;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "sampleVolumeRef")
public class SampleVolumeRef extends KeyValueRef {
}
