/*
 * Maps one row of LE_EMAIL_URL, an e-mail or web address held by a legal entity, to a JPA entity.
 * It has a generated id, a required owning legal entity, an optional type row, a primary flag and
 * the address text. Both links are fetched lazily, so reading them needs an open persistence
 * context unless they were loaded earlier. The constructors cover an empty instance, the id plus
 * owner, and those plus flag and address.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

import gov.zenleza.cmdp.persist.entity.PrimeBaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "LE_EMAIL_URL")
public class LeEmailUrlDTO extends PrimeBaseDTO {

	@Id
	@SequenceGenerator(name = "SEQ_GEN", sequenceName = "LE_EMAIL_URL_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "LE_EMAIL_URL_ID", unique = true, nullable = false, precision = 9, scale = 0)
	private Integer leEmailUrlId;
	
	/**
	 * With lazy fetch, loading this row does not load the legal entity. The non-null join column
	 * means a row cannot be saved without one.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LEGAL_ENTITY_ID", nullable = false)
	private LegalEntityDTO legalEntity;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LE_EMAIL_URL_TYPE")
	private KeyValueRefDTO leEmailUrlType;

	@Column(name = "PRIMARY_EMAIL_FLG", length = 1)
	private Character primaryEmailFlg;
	
	/**
	 * Holds up to 200 characters. Nothing here checks the format, so any text is stored as given.
	 */
	@Column(name = "EMAIL_URL_ADDRESS", length = 200)
	private String emailUrlAddress;

	public LeEmailUrlDTO() {
	}

	public LeEmailUrlDTO(Integer leEmailUrlId, LegalEntityDTO legalEntity) {
		this.leEmailUrlId = leEmailUrlId;
		this.legalEntity = legalEntity;
	}

	/**
	 * Leaves the type link null; set it separately with setLeEmailUrlType.
	 */
	public LeEmailUrlDTO(Integer leEmailUrlId, LegalEntityDTO legalEntity,
				Character primaryEmailFlg, String emailUrlAddress) {
		this.leEmailUrlId = leEmailUrlId;
		this.legalEntity = legalEntity;
		this.primaryEmailFlg = primaryEmailFlg;
		this.emailUrlAddress = emailUrlAddress;
	}

	public Integer getLeEmailUrlId() {
		return this.leEmailUrlId;
	}

	public void setLeEmailUrlId(Integer leEmailUrlId) {
		this.leEmailUrlId = leEmailUrlId;
	}

	public KeyValueRefDTO getLeEmailUrlType() {
		return this.leEmailUrlType;
	}

	public void setLeEmailUrlType(KeyValueRefDTO leEmailUrlType) {
		this.leEmailUrlType = leEmailUrlType;
	}

	public LegalEntityDTO getLegalEntity() {
		return this.legalEntity;
	}

	public void setLegalEntity(LegalEntityDTO legalEntity) {
		this.legalEntity = legalEntity;
	}

	public Character getPrimaryEmailFlg() {
		return this.primaryEmailFlg;
	}

	public void setPrimaryEmailFlg(Character primaryEmailFlg) {
		this.primaryEmailFlg = primaryEmailFlg;
	}

	public String getEmailUrlAddress() {
		return this.emailUrlAddress;
	}

	public void setEmailUrlAddress(String emailUrlAddress) {
		this.emailUrlAddress = emailUrlAddress;
	}
}
