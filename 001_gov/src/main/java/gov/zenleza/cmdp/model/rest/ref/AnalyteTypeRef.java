/*
 * Names the KeyValueRef XML root element analyteTypeRef; adds no members.
 */
package gov.zenleza.cmdp.model.rest.ref;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "analyteTypeRef")
public class AnalyteTypeRef extends KeyValueRef {
}
