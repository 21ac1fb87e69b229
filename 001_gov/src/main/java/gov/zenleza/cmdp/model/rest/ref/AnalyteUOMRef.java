/*
 * Names the KeyValueRef XML root element analyteUOMRef; adds no members.
 */
package gov.zenleza.cmdp.model.rest.ref;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "analyteUOMRef")
public class AnalyteUOMRef extends KeyValueRef {
}
