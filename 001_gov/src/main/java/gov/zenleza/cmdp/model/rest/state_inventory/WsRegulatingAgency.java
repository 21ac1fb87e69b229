/*
 * Declares an XML/JSON model with the root element wsRegulatingAgency that holds no fields of its
 * own. It overrides the four PrimeBaseModel assign hooks with empty bodies, so it adds no key,
 * identifier or validation fields and no validators.
 */
package gov.zenleza.cmdp.model.rest.state_inventory;

import gov.zenleza.cmdp.model.PrimeBaseModel;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "wsRegulatingAgency")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class WsRegulatingAgency extends PrimeBaseModel {

	@Override
	protected void assignKeyFields(List<String> keyFields) {

	}

	@Override
	public void assignIdentifierFields(List<String> identifierFields) {

	}

	@Override
	public void assignValidationFields(Map<String, String> validationFields) {

	}

	@Override
	protected void assignFieldValidators() {

	}

}
