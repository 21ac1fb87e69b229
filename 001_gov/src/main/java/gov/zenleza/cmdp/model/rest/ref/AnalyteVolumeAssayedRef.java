/*
 * KeyValueRef subtype whose only addition is the XML root element name analyteVolumeAssayedRef.
 */
package gov.zenleza.cmdp.model.rest.ref;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "analyteVolumeAssayedRef")
public class AnalyteVolumeAssayedRef extends KeyValueRef {
}
