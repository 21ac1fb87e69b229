/*
 * Maps one row of LE_ADDRESS, an address belonging to a legal entity, to a JPA entity. It carries
 * domestic fields (street lines, zip code and a city row) and international ones (a country row,
 * plus city, province and postal code as text). Between them sit a required international flag
 * column and a flag marking the primary address. The four many-to-one links, to a type row,
 * country row, city row and the owning legal entity, use the default eager fetch, so loading an
 * address also loads those rows.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

import gov.zenleza.cmdp.persist.entity.PrimeBaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "LE_ADDRESS")
public class LeAddressDTO extends PrimeBaseDTO {

	/**
	 * Ids come from LE_ADDRESS_SEQ one value per insert because allocationSize is 1. The Integer
	 * column with precision 9 holds at most 999,999,999.
	 */
	@Id
	@SequenceGenerator(name = "SEQ_GEN", sequenceName = "LE_ADDRESS_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "LE_ADDRESS_ID", unique = true, nullable = false, precision = 9, scale = 0)
	private Integer leAddressId;
	
	@ManyToOne
	@JoinColumn(name = "LE_ADDRESS_TYPE")
	private KeyValueRefDTO leAddressType;
	
	@ManyToOne
	@JoinColumn(name = "INTERNATIONAL_COUNTRY_ID")
	private KeyValueRefDTO internationalCountry;
	
	@ManyToOne
	@JoinColumn(name = "US_CITY_ID")
	private KeyValueRefDTO usCity;
	
	/**
	 * The owning legal entity is a required join, so persisting with this field null is rejected
	 * on the non-null LEGAL_ENTITY_ID column.
	 */
	@ManyToOne
	@JoinColumn(name = "LEGAL_ENTITY_ID", nullable = false)
	private LegalEntityDTO legalEntity;

	/**
	 * Stored as a single character in a one-character column. The class does not restrict which
	 * characters are used, and null is allowed here, unlike internationalFlg.
	 */
	@Column(name = "PRIMARY_ADDRESS_FLG", length = 1)
	private Character primaryAddressFlg;
	
	@Column(name = "ADDRESS1", length = 60)
	private String address1;
	
	@Column(name = "ADDRESS2", length = 60)
	private String address2;
	
	@Column(name = "ZIP_CD", length = 10)
	private String zipCd;
	
	/**
	 * Must be set before persisting, since the column is non-null and a new instance starts with
	 * null. Nothing in this class ties its value to which address fields are filled.
	 */
	@Column(name = "INTERNATIONAL_FLG", nullable = false, length = 1)
	private Character internationalFlg;
	
	@Column(name = "INTERNATIONAL_CITY", length = 100)
	private String internationalCity;
	
	@Column(name = "INTERNATIONAL_PROV", length = 100)
	private String internationalProv;
	
	@Column(name = "INTERNATIONAL_POSTAL_CD", length = 20)
	private String internationalPostalCd;

	public Integer getLeAddressId() {
		return this.leAddressId;
	}

	public void setLeAddressId(Integer leAddressId) {
		this.leAddressId = leAddressId;
	}

	public KeyValueRefDTO getLeAddressType() {
		return this.leAddressType;
	}

	public void setLeAddressType(KeyValueRefDTO leAddressType) {
		this.leAddressType = leAddressType;
	}

	public KeyValueRefDTO getInternationalCountry() {
		return this.internationalCountry;
	}

	public void setInternationalCountry(KeyValueRefDTO internationalCountry) {
		this.internationalCountry = internationalCountry;
	}

	public KeyValueRefDTO getUsCity() {
		return this.usCity;
	}

	public void setUsCity(KeyValueRefDTO usCity) {
		this.usCity = usCity;
	}

	public LegalEntityDTO getLegalEntity() {
		return this.legalEntity;
	}

	public void setLegalEntity(LegalEntityDTO legalEntity) {
		this.legalEntity = legalEntity;
	}

	public Character getPrimaryAddressFlg() {
		return this.primaryAddressFlg;
	}

	public void setPrimaryAddressFlg(Character primaryAddressFlg) {
		this.primaryAddressFlg = primaryAddressFlg;
	}

	public String getAddress1() {
		return this.address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return this.address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getZipCd() {
		return this.zipCd;
	}

	public void setZipCd(String zipCd) {
		this.zipCd = zipCd;
	}

	public Character getInternationalFlg() {
		return this.internationalFlg;
	}

	public void setInternationalFlg(Character internationalFlg) {
		this.internationalFlg = internationalFlg;
	}

	public String getInternationalCity() {
		return this.internationalCity;
	}

	public void setInternationalCity(String internationalCity) {
		this.internationalCity = internationalCity;
	}

	public String getInternationalProv() {
		return this.internationalProv;
	}

	public void setInternationalProv(String internationalProv) {
		this.internationalProv = internationalProv;
	}

	public String getInternationalPostalCd() {
		return this.internationalPostalCd;
	}

	public void setInternationalPostalCd(String internationalPostalCd) {
		this.internationalPostalCd = internationalPostalCd;
	}
}
