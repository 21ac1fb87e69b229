/*
 * Maps WS_BASIC_INFO as a Hibernate @Immutable entity keyed by a text water system id. Name, type,
 * source type, status, primacy agency code and preferred contact details are all plain strings
 * with no length or null constraint declared. Setter changes on loaded rows are not written back,
 * so the class serves reads only.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

@Entity
@Immutable
@Table(name = "WS_BASIC_INFO")
public class WsBasicInfoDTO {

	/**
	 * String key, so lookups must use the exact text form of the id, e.g. with any leading zeros
	 * kept.
	 */
	@Id
	@Column(name = "WATER_SYSTEM_ID")
	private String wsId;

	@Column(name = "WS_NM")
	private String wsNm;

	@Column(name = "WS_TYPE")
	private String wsType;

	@Column(name = "WATER_SOURCE_TYPE")
	private String waterSourceType;

	@Column(name = "STATUS")
	private String status;

	/**
	 * The PRIMACY_AGENCY_CD column is exposed here as primacyAgency, while LabBasicInfoDTO names
	 * the same column primacyAgencyCd.
	 */
	@Column(name = "PRIMACY_AGENCY_CD")
	private String primacyAgency;

	/**
	 * The contact columns are single strings, so address, phone and email each come back as one
	 * whole text value rather than as separate parts.
	 */
	@Column(name = "ADMINISTRATIVE_CONTACT")
	private String administrativeContact;

	@Column(name = "PREFERRED_ADDRESS")
	private String preferredAddress;

	@Column(name = "PREFERRED_PHONE")
	private String preferredPhone;

	@Column(name = "PREFERRED_EMAIL")
	private String preferredEmail;

	public String getWsId() {
		return wsId;
	}

	public void setWsId(String wsId) {
		this.wsId = wsId;
	}

	public String getWsNm() {
		return wsNm;
	}

	public void setWsNm(String wsNm) {
		this.wsNm = wsNm;
	}

	public String getWsType() {
		return wsType;
	}

	public void setWsType(String wsType) {
		this.wsType = wsType;
	}

	public String getWaterSourceType() {
		return waterSourceType;
	}

	public void setWaterSourceType(String waterSourceType) {
		this.waterSourceType = waterSourceType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPrimacyAgency() {
		return primacyAgency;
	}

	public void setPrimacyAgency(String primacyAgency) {
		this.primacyAgency = primacyAgency;
	}

	public String getAdministrativeContact() {
		return administrativeContact;
	}

	public void setAdministrativeContact(String administrativeContact) {
		this.administrativeContact = administrativeContact;
	}

	public String getPreferredAddress() {
		return preferredAddress;
	}

	public void setPreferredAddress(String preferredAddress) {
		this.preferredAddress = preferredAddress;
	}

	public String getPreferredPhone() {
		return preferredPhone;
	}

	public void setPreferredPhone(String preferredPhone) {
		this.preferredPhone = preferredPhone;
	}

	public String getPreferredEmail() {
		return preferredEmail;
	}

	public void setPreferredEmail(String preferredEmail) {
		this.preferredEmail = preferredEmail;
	}
}
