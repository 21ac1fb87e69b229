/**
 * Binds this package's types to one namespace, with namespace-qualified local elements.
 */
@XmlSchema(namespace = "http://www.zenleza.gov/xml", elementFormDefault = XmlNsForm.QUALIFIED)
package gov.zenleza.xml;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
