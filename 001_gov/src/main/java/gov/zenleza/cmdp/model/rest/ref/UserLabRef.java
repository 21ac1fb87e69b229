package gov.zenleza.cmdp.model.rest.ref;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * Basic Java Bean for a user's lab reference.
 */
@XmlRootElement(name = "userLabRef")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class UserLabRef extends BaseModel {

	private String stateLabCode;
	private String stateLabName;
	/**
	 * {@inheritDoc} <br/>
	 * <br/>
	 * 
	 */
	@Override
	protected void assignKeyFields(final List<String> keyFields) {
		// stateLabCode is the only key field, and stateLabName is left out of it.
		keyFields.add("stateLabCode");
	}

	/**
	 * {@inheritDoc} <br/>
	 * <br/>
	 * 
	 */
	@Override
	protected void assignFieldValidators() {
		// no need for any field validators
	}

	/**
	 * @return the stateLabCode
	 */
	public String getStateLabCode() {
		return this.stateLabCode;
	}

	/**
	 * @param stateLabCode
	 *            the stateLabCode to set
	 */
	public void setStateLabCode(final String stateLabCode) {
		this.stateLabCode = stateLabCode;
	}
	
	
	/**
	 * This public getter and setter are what make stateLabName serialized at all, because Jackson
	 * field detection is off and JAXB binds properties.
	 */
	public String getStateLabName() {
		return stateLabName;
	}

	public void setStateLabName(String stateLabName) {
		this.stateLabName = stateLabName;
	}
}
