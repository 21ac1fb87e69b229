/*
 * Maps one row of the ADDRESS table to a JPA entity: a generated numeric id, two free-text street
 * lines, a zip code and a many-to-one link to a city row joined through US_CITY_ID. The accessors
 * only read and write the fields, and all database behaviour comes from the annotations and from
 * PrimeBaseDTO.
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
@Table(name = "ADDRESS")
public class AddressDTO extends PrimeBaseDTO {

	/**
	 * The id is drawn from ADDRESS_SEQ one value per insert because allocationSize is 1, so it
	 * stays null until the entity is persisted. initialValue only matters when the provider
	 * creates the sequence.
	 */
	@Id
	@SequenceGenerator(name = "SEQ_GEN", sequenceName = "ADDRESS_SEQ", allocationSize = 1, initialValue = 1)
	@GeneratedValue(generator = "SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "ADDRESS_ID", unique = true, nullable = false, precision = 13, scale = 0)
	private Long addressId;

	@ManyToOne
	@JoinColumn(name = "US_CITY_ID")
	private KeyValueRefDTO usCity;

	@Column(name = "ADDRESS1", length = 60)
	private String address1;

	@Column(name = "ADDRESS2", length = 60)
	private String address2;

	@Column(name = "ZIP_CD", length = 10)
	private String zipCd;

	public Long getAddressId() {
		return this.addressId;
	}

	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}

	public KeyValueRefDTO getUsCity() {
		return this.usCity;
	}

	public void setUsCity(KeyValueRefDTO usCity) {
		this.usCity = usCity;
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
}
