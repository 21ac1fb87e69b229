/*
 * Maps one row of LE_PHONE, a phone number of a legal entity, to a JPA entity. It has a generated
 * id, a lazily fetched type row, a required and lazily fetched owning legal entity, a primary
 * flag, the number and an extension. Data moves only through the constructors and accessors. Keys
 * come from LE_PHONE_SEQ, and the provider resolves the joins.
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
@Table(name = "LE_PHONE")
public class LePhoneDTO extends PrimeBaseDTO {

	/**
	 * allocationSize 1 makes each insert take the next LE_PHONE_SEQ value, so the id stays null
	 * until the entity is persisted unless a caller sets it.
	 */
	@Id
	@SequenceGenerator(name = "SEQ_GEN", sequenceName = "LE_PHONE_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "LE_PHONE_ID", unique = true, nullable = false, precision = 9, scale = 0)
	private Integer lePhoneId;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LE_PHONE_TYPE")
	private KeyValueRefDTO lePhoneType;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LEGAL_ENTITY_ID", nullable = false)
	private LegalEntityDTO legalEntity;

	@Column(name = "PRIMARY_PHONE_FLG", length = 1)
	private Character primaryPhoneFlg;
	
	/**
	 * The number and extension are plain text of up to 25 and 8 characters, so punctuation and
	 * leading zeros are kept as given.
	 */
	@Column(name = "PHONE_NUMBER", length = 25)
	private String phoneNumber;
	
	@Column(name = "PHONE_EXT", length = 8)
	private String phoneExt;

	public LePhoneDTO() {
	}

	/**
	 * Sets only the id and the owner, which fills the one non-null join. The number, extension,
	 * flag and type start null.
	 */
	public LePhoneDTO(Integer lePhoneId, LegalEntityDTO legalEntity) {
		this.lePhoneId = lePhoneId;
		this.legalEntity = legalEntity;
	}

	public Integer getLePhoneId() {
		return this.lePhoneId;
	}

	public void setLePhoneId(Integer lePhoneId) {
		this.lePhoneId = lePhoneId;
	}

	public KeyValueRefDTO getLePhoneType() {
		return this.lePhoneType;
	}

	public void setLePhoneType(KeyValueRefDTO lePhoneType) {
		this.lePhoneType = lePhoneType;
	}

	public LegalEntityDTO getLegalEntity() {
		return this.legalEntity;
	}

	public void setLegalEntity(LegalEntityDTO legalEntity) {
		this.legalEntity = legalEntity;
	}

	public Character getPrimaryPhoneFlg() {
		return this.primaryPhoneFlg;
	}

	public void setPrimaryPhoneFlg(Character primaryPhoneFlg) {
		this.primaryPhoneFlg = primaryPhoneFlg;
	}

	public String getPhoneNumber() {
		return this.phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPhoneExt() {
		return this.phoneExt;
	}

	public void setPhoneExt(String phoneExt) {
		this.phoneExt = phoneExt;
	}
}
