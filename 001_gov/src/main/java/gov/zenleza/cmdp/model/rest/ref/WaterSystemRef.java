package gov.zenleza.cmdp.model.rest.ref;

import gov.zenleza.cmdp.model.BaseModel;
import gov.zenleza.cmdp.model.rest.msg.validator.StringFieldValidator;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * <p>WaterSystemRef class.</p>
 */
@XmlRootElement(name = "waterSystemRef")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class WaterSystemRef extends BaseModel {

	private String waterSystemId;
	
	/**
	 * Serialized under the property name wsNm, which is derived from getWsNm and setWsNm. Renaming
	 * the accessors renames the property in XML and JSON.
	 */
	private String wsNm;

	/*
	 * {@inheritDoc} <br/> <br/>
	 */
	@Override
	protected void assignKeyFields(final List<String> keyFields) {
		// waterSystemId is the key field, and wsNm is not part of the key.
		keyFields.add("waterSystemId");
	}

	/*
	 * {@inheritDoc} <br/> <br/>
	 */
	@Override
	protected void assignFieldValidators() {
		// Uses the same validator arguments as UserWaterSystemRef, so a change to one should be
		// mirrored in the other.
		addFieldValidator(new StringFieldValidator("waterSystemId", Integer.valueOf(9), Integer.valueOf(9), null, false));
	}

	/**
	 * <p>Getter for the field <code>waterSystemId</code>.</p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	public String getWaterSystemId() {
		return this.waterSystemId;
	}

	/**
	 * <p>Setter for the field <code>waterSystemId</code>.</p>
	 *
	 * @param waterSystemId a {@link java.lang.String} object.
	 */
	public void setWaterSystemId(final String waterSystemId) {
		this.waterSystemId = waterSystemId;
	}

	/**
	 * <p>Getter for the field <code>wsNm</code>.</p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	public String getWsNm() {
		return wsNm;
	}

	/**
	 * <p>Setter for the field <code>wsNm</code>.</p>
	 *
	 * @param wsNm a {@link java.lang.String} object.
	 */
	public void setWsNm(final String wsNm) {
		this.wsNm = wsNm;
	}
}
