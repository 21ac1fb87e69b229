/*
 * KeyValueRef subtype whose only addition is the XML root element name analyteVolumeRef.
 */
package gov.zenleza.cmdp.model.rest.ref;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "analyteVolumeRef")
public class AnalyteVolumeRef extends KeyValueRef {
}
