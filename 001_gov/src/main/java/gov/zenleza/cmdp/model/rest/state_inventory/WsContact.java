/*
 * Holds one contact record for a water system, exchanged as XML or JSON: ids for email/URL,
 * address, phone, legal entity and contact type, plus contact type name, certification, operator
 * and start/end values. JAXB and Jackson read and write it only through its public getters and
 * setters. Every setter passes the property name and new value to the inherited setFieldValue
 * before storing the field. The four assign hooks are overridden with empty bodies, so this class
 * registers no key, identifier or validation fields and no validators.
 */
package gov.zenleza.cmdp.model.rest.state_inventory;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * The XML root element is named wsContact. PROPERTY access together with field visibility NONE
 * keeps the private fields themselves out of both XML and JSON, so property names come from the
 * accessors.
 */
@XmlRootElement(name = "wsContact")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class WsContact extends LegalEntity {
	private Integer wsContactId;
	private Integer leEmailUrlId;
	private Integer leAddressId;
	private String waterSystemId;
	private Integer lePhoneId;
	private Integer legalEntityId;
	private Integer contactTypeId;
	private String contactTypeName;
	private String certificationType;
	/**
	 * The date values here are plain strings stored exactly as given, with no parsing, so their
	 * format is whatever the caller or payload supplies.
	 */
	private String certificationDt;
	private String certificationLevel;
	private String operatorId;
	private String startDt;
	private String endDt;

	/**
	 * This override is empty, so nothing is added to the keyFields list the caller passes in.
	 */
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

	public Integer getWsContactId() {
		return wsContactId;
	}

	/**
	 * setFieldValue runs before the assignment, so during that call getWsContactId still returns
	 * the old value. Every setter in this class keeps this order.
	 */
	public void setWsContactId(Integer wsContactId) {
		setFieldValue("wsContactId", wsContactId);
		this.wsContactId = wsContactId;
	}

	public Integer getLeEmailUrlId() {
		return leEmailUrlId;
	}

	public void setLeEmailUrlId(Integer leEmailUrlId) {
		setFieldValue("leEmailUrlId", leEmailUrlId);
		this.leEmailUrlId = leEmailUrlId;
	}

	public Integer getLeAddressId() {
		return leAddressId;
	}

	public void setLeAddressId(Integer leAddressId) {
		setFieldValue("leAddressId", leAddressId);
		this.leAddressId = leAddressId;
	}

	public String getWaterSystemId() {
		return waterSystemId;
	}

	public void setWaterSystemId(String waterSystemId) {
		setFieldValue("waterSystemId", waterSystemId);
		this.waterSystemId = waterSystemId;
	}

	public Integer getLePhoneId() {
		return lePhoneId;
	}

	public void setLePhoneId(Integer lePhoneId) {
		setFieldValue("lePhoneId", lePhoneId);
		this.lePhoneId = lePhoneId;
	}

	/**
	 * This overrides the parent's accessor, so callers holding a LegalEntity reference read and
	 * write this class's own legalEntityId field.
	 */
	@Override
	public Integer getLegalEntityId() {
		return legalEntityId;
	}

	@Override
	public void setLegalEntityId(Integer legalEntityId) {
		setFieldValue("legalEntityId", legalEntityId);
		this.legalEntityId = legalEntityId;
	}

	public Integer getContactTypeId() {
		return contactTypeId;
	}

	public void setContactTypeId(Integer contactTypeId) {
		setFieldValue("contactTypeId", contactTypeId);
		this.contactTypeId = contactTypeId;
	}

	public String getContactTypeName() {
		return contactTypeName;
	}

	public void setContactTypeName(String contactTypeName) {
		setFieldValue("contactTypeName", contactTypeName);
		this.contactTypeName = contactTypeName;
	}

	public String getCertificationType() {
		return certificationType;
	}

	public void setCertificationType(String certificationType) {
		setFieldValue("certificationType", certificationType);
		this.certificationType = certificationType;
	}

	public String getCertificationDt() {
		return certificationDt;
	}

	public void setCertificationDt(String certificationDt) {
		setFieldValue("certificationDt", certificationDt);
		this.certificationDt = certificationDt;
	}

	public String getCertificationLevel() {
		return certificationLevel;
	}

	public void setCertificationLevel(String certificationLevel) {
		setFieldValue("certificationLevel", certificationLevel);
		this.certificationLevel = certificationLevel;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		setFieldValue("operatorId", operatorId);
		this.operatorId = operatorId;
	}

	public String getStartDt() {
		return startDt;
	}

	public void setStartDt(String startDt) {
		setFieldValue("startDt", startDt);
		this.startDt = startDt;
	}

	public String getEndDt() {
		return endDt;
	}

	public void setEndDt(String endDt) {
		setFieldValue("endDt", endDt);
		this.endDt = endDt;
	}

}
