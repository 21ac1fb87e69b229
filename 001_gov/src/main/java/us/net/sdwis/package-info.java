/**
 * Puts this package's JAXB types in one XML namespace with namespace-qualified elements.
 */
@XmlSchema(namespace = "http://www.zenleza.gov/sdwis", elementFormDefault = XmlNsForm.QUALIFIED)
package us.net.sdwis;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
