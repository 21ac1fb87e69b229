package gov.zenleza.cmdp.model.rest.ref;

import gov.zenleza.cmdp.model.BaseModel;
import gov.zenleza.cmdp.model.util.ObjectUtil;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * <p>
 * UserRef class.
 * </p>
 */
@XmlRootElement(name = "userRef")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class UserRef extends BaseModel {

	/**
	 * id is an Integer and may be null. It is not part of the key.
	 */
	private Integer id;

	private String username;

	/**
	 * {@inheritDoc} <br/>
	 * <br/>
	 *
	 */
	@Override
	protected void assignKeyFields(final List<String> keyFields) {
		// username, not id, is the key field.
		keyFields.add("username");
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
	 * <p>
	 * Getter for the field <code>id</code>.
	 * </p>
	 *
	 * @return a {@link java.lang.Integer} object.
	 */
	public Integer getId() {
		return this.id;
	}

	/**
	 * <p>
	 * Setter for the field <code>id</code>.
	 * </p>
	 *
	 * @param id
	 *            a {@link java.lang.Integer} object.
	 */
	public void setId(final Integer id) {
		// setFieldValue gets the new value before the field is assigned, so the field still holds
		// the old value during that call.
		setFieldValue("id", id);
		this.id = id;
	}

	/**
	 * <p>
	 * Getter for the field <code>username</code>.
	 * </p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	public String getUsername() {
		return this.username;
	}

	/**
	 * <p>
	 * Setter for the field <code>username</code>.
	 * </p>
	 *
	 * @param username
	 *            a {@link java.lang.String} object.
	 */
	public void setUsername(final String username) {
		setFieldValue("username", username);
		this.username = username;
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		// The text comes entirely from ObjectUtil.generateNVPair, and this class adds nothing to
		// it.
		return ObjectUtil.generateNVPair(this);
	}

}
