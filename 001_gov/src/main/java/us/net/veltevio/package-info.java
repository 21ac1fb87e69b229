/**
 * Binds this package's JAXB classes to one XML namespace, qualifies their local elements with it,
 * and declares the EN and SDWIS prefixes for marshalled output.
 */
@XmlSchema(namespace = "urn:us:net:veltevio", xmlns = {@XmlNs(namespaceURI = "urn:us:net:veltevio", prefix = "EN"),
        @XmlNs(namespaceURI = "http://www.zenleza.gov/sdwis", prefix = "SDWIS")}, elementFormDefault = XmlNsForm.QUALIFIED)
package us.net.veltevio;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
