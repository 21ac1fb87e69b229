/*
 * Read-only, flattened projection of WS_OTHER_CONTACTS. Each row is keyed by contact id and
 * carries the water system and agency codes, the contact type id and name, the contact dates, the
 * ids of its address, phone and email records, and the organization or individual names. Unlike
 * WsContactDTO it holds plain ids instead of entity references, so loading rows triggers no
 * further queries. Because the class is @Immutable, Hibernate never writes changes back, and the
 * setters alter only the loaded copy.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Immutable;

@Entity
@Immutable
@Table(name = "WS_OTHER_CONTACTS")
public class WsOtherContactsDTO {

	/**
	 * wsContactId is the identity. If two source rows share a WS_CONTACT_ID, they are returned as
	 * the same instance within one session.
	 */
	@Id
	@Column(name = "WS_CONTACT_ID")
	private Integer wsContactId;

	/**
	 * The water system is held here as a String id rather than as a WaterSystemDTO reference.
	 */
	@Column(name = "WATER_SYSTEM_ID")
	private String waterSystemId;

	@Column(name = "PRIMACY_AGENCY_CD")
	private String primacyAgencyCd;

	@Column(name = "LEGAL_ENTITY_ID")
	private Integer legalEntityId;

	/**
	 * contactTypeName comes alongside contactTypeId, so callers can show the type without loading
	 * the reference row.
	 */
	@Column(name = "CONTACT_TYPE_ID")
	private Integer contactTypeId;

	@Column(name = "CONTACT_TYPE_NAME")
	private String contactTypeName;

	/**
	 * Both dates map with TemporalType.DATE, so only the calendar date is read.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "START_DT")
	private Date startDt;

	@Temporal(TemporalType.DATE)
	@Column(name = "END_DT")
	private Date endDt;

	/**
	 * These three ids are raw column values. A null means the contact has no linked record of that
	 * kind.
	 */
	@Column(name = "LE_ADDRESS_ID")
	private Integer leAddressId;

	@Column(name = "LE_PHONE_ID")
	private Integer lePhoneId;

	@Column(name = "LE_EMAIL_URL_ID")
	private Integer leEmailUrlId;

	/**
	 * The organization and individual name columns are independent. A row may fill either, both or
	 * neither, since nothing here enforces one form.
	 */
	@Column(name = "ORGANIZATION_NM")
	private String organizationNm;

	@Column(name = "INDIVIDUAL_FIRST_NM")
	private String individualFirstNm;

	@Column(name = "INDIVIDUAL_LAST_NM")
	private String individualLastNm;

	public Integer getWsContactId() {
		return wsContactId;
	}

	public void setWsContactId(Integer wsContactId) {
		this.wsContactId = wsContactId;
	}

	public String getWaterSystemId() {
		return waterSystemId;
	}

	public void setWaterSystemId(String waterSystemId) {
		this.waterSystemId = waterSystemId;
	}

	public String getPrimacyAgencyCd() {
		return primacyAgencyCd;
	}

	public void setPrimacyAgencyCd(String primacyAgencyCd) {
		this.primacyAgencyCd = primacyAgencyCd;
	}

	public Integer getLegalEntityId() {
		return legalEntityId;
	}

	public void setLegalEntityId(Integer legalEntityId) {
		this.legalEntityId = legalEntityId;
	}

	public Integer getContactTypeId() {
		return contactTypeId;
	}

	public void setContactTypeId(Integer contactTypeId) {
		this.contactTypeId = contactTypeId;
	}

	public String getContactTypeName() {
		return contactTypeName;
	}

	public void setContactTypeName(String contactTypeName) {
		this.contactTypeName = contactTypeName;
	}

	public Date getStartDt() {
		return startDt;
	}

	public void setStartDt(Date startDt) {
		this.startDt = startDt;
	}

	public Date getEndDt() {
		return endDt;
	}

	public void setEndDt(Date endDt) {
		this.endDt = endDt;
	}

	public Integer getLeAddressId() {
		return leAddressId;
	}

	public void setLeAddressId(Integer leAddressId) {
		this.leAddressId = leAddressId;
	}

	public Integer getLePhoneId() {
		return lePhoneId;
	}

	public void setLePhoneId(Integer lePhoneId) {
		this.lePhoneId = lePhoneId;
	}

	public Integer getLeEmailUrlId() {
		return leEmailUrlId;
	}

	public void setLeEmailUrlId(Integer leEmailUrlId) {
		this.leEmailUrlId = leEmailUrlId;
	}

	public String getOrganizationNm() {
		return organizationNm;
	}

	public void setOrganizationNm(String organizationNm) {
		this.organizationNm = organizationNm;
	}

	public String getIndividualFirstNm() {
		return individualFirstNm;
	}

	public void setIndividualFirstNm(String individualFirstNm) {
		this.individualFirstNm = individualFirstNm;
	}

	public String getIndividualLastNm() {
		return individualLastNm;
	}

	public void setIndividualLastNm(String individualLastNm) {
		this.individualLastNm = individualLastNm;
	}
}
