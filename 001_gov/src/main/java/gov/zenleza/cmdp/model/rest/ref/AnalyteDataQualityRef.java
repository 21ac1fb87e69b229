/*
 * Names the KeyValueRef XML root element analyteDataQualityRef; adds no members.
 */
package gov.zenleza.cmdp.model.rest.ref;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "analyteDataQualityRef")
public class AnalyteDataQualityRef extends KeyValueRef {
}
