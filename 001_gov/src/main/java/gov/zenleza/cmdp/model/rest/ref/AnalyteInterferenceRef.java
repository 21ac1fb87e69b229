/*
 * Names the KeyValueRef XML root element analyteInterferenceRef; adds no members.
 */
package gov.zenleza.cmdp.model.rest.ref;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "analyteInterferenceRef")
public class AnalyteInterferenceRef extends KeyValueRef {
}
