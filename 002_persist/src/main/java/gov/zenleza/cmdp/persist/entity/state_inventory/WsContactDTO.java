/*
 * Maps each WS_CONTACT row. A row links one water system to a legal entity and, optionally, to one
 * of that entity's address, phone and email/URL records, plus a contact type, certification
 * details, an operator id and start and end dates. All six links are many-to-one references to
 * other entities. JPA loads many-to-one references eagerly by default, so reading a contact also
 * reads the rows it points at. Reading a list of contacts can therefore issue further queries per
 * contact.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

import gov.zenleza.cmdp.persist.entity.PrimeBaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "WS_CONTACT")
public class WsContactDTO extends PrimeBaseDTO {

	/**
	 * allocationSize 1 makes each persisted contact take exactly one value from WS_CONTACT_SEQ,
	 * instead of Hibernate reserving a block of ids in memory and handing them out locally.
	 */
	@Id
	@SequenceGenerator(name = "WS_CONTACT_SEQ_GEN", sequenceName = "WS_CONTACT_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "WS_CONTACT_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "WS_CONTACT_ID", unique = true, nullable = false)
	private Integer wsContactId;

	/**
	 * The join column is mapped non-null, so the water system must be set before the contact is
	 * flushed. Many contacts may point at the same water system.
	 */
	@ManyToOne
	@JoinColumn(name = "WATER_SYSTEM_ID", nullable = false)
	private WaterSystemDTO waterSystem;

	@ManyToOne
	@JoinColumn(name = "LEGAL_ENTITY_ID")
	private LegalEntityDTO legalEntity;

	/**
	 * The address, phone and email/URL links are separate nullable references. Nothing in this
	 * class checks that they belong to the referenced legal entity.
	 */
	@ManyToOne
	@JoinColumn(name = "LE_ADDRESS_ID")
	private LeAddressDTO leAddress;

	@ManyToOne
	@JoinColumn(name = "LE_PHONE_ID")
	private LePhoneDTO lePhone;

	@ManyToOne
	@JoinColumn(name = "LE_EMAIL_URL_ID")
	private LeEmailUrlDTO leEmailUrl;

	/**
	 * The contact type is a generic key/value reference row, and it is nullable like the other
	 * optional links.
	 */
	@ManyToOne
	@JoinColumn(name = "CONTACT_TYPE_ID")
	private KeyValueRefDTO contactType;

	@Column(name = "CERTIFICATION_LEVEL")
	private String certificationLevel;

	@Column(name = "CERTIFICATION_TYPE")
	private String certificationType;

	/**
	 * TemporalType.DATE keeps only the calendar date for certificationDt, startDt and endDt, so a
	 * time of day set in Java is dropped on write and reads back as midnight.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "CERTIFICATION_DT", length = 7)
	private Date certificationDt;

	/**
	 * operatorId is free text, not a reference to another entity, so no join or lookup validates
	 * it.
	 */
	@Column(name = "OPERATOR_ID")
	private String operatorId;

	@Temporal(TemporalType.DATE)
	@Column(name = "START_DT", length = 7)
	private Date startDt;

	@Temporal(TemporalType.DATE)
	@Column(name = "END_DT", length = 7)
	private Date endDt;

	public Integer getWsContactId() {
		return wsContactId;
	}

	public void setWsContactId(Integer wsContactId) {
		this.wsContactId = wsContactId;
	}

	public WaterSystemDTO getWaterSystem() {
		return waterSystem;
	}

	public void setWaterSystem(WaterSystemDTO waterSystem) {
		this.waterSystem = waterSystem;
	}

	public LegalEntityDTO getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(LegalEntityDTO legalEntity) {
		this.legalEntity = legalEntity;
	}

	public LeAddressDTO getLeAddress() {
		return leAddress;
	}

	public void setLeAddress(LeAddressDTO leAddress) {
		this.leAddress = leAddress;
	}

	public LePhoneDTO getLePhone() {
		return lePhone;
	}

	public void setLePhone(LePhoneDTO lePhone) {
		this.lePhone = lePhone;
	}

	public LeEmailUrlDTO getLeEmailUrl() {
		return leEmailUrl;
	}

	public void setLeEmailUrl(LeEmailUrlDTO leEmailUrl) {
		this.leEmailUrl = leEmailUrl;
	}

	public KeyValueRefDTO getContactType() {
		return contactType;
	}

	public void setContactType(KeyValueRefDTO contactType) {
		this.contactType = contactType;
	}

	public String getCertificationLevel() {
		return certificationLevel;
	}

	public void setCertificationLevel(String certificationLevel) {
		this.certificationLevel = certificationLevel;
	}

	public String getCertificationType() {
		return certificationType;
	}

	public void setCertificationType(String certificationType) {
		this.certificationType = certificationType;
	}

	public Date getCertificationDt() {
		return certificationDt;
	}

	public void setCertificationDt(Date certificationDt) {
		this.certificationDt = certificationDt;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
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
}
