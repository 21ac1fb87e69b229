/*
 * Names the KeyValueRef XML root element analyteRejectionReasonRef; adds no members.
 */
package gov.zenleza.cmdp.model.rest.ref;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "analyteRejectionReasonRef")
public class AnalyteRejectionReasonRef extends KeyValueRef {
}
