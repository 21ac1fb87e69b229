/*
 * Maps a USER_ACCOUNT row: login name, name parts, email, an active flag, postal address, phone
 * and a link to the user's primary organization. Ids come from USER_ACCOUNT_SEQ, one value per
 * insert. UserOrganizationKey compares users only through getId. Two unsaved users, both with a
 * null id, therefore count as the same user there.
 */
package gov.zenleza.cmdp.persist.entity.security;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * <strong>Description</strong><br/>
 * User account of a CMDP user
 */
@Entity
@Table(name = "USER_ACCOUNT")
public class UserDTO extends BaseDTO {

	/**
	 * Generated on insert, so it stays null until persist; key equality in UserOrganizationKey
	 * depends on it.
	 */
	@Id()
	@SequenceGenerator(name = "USER_ACCOUNT_SEQ_GEN", sequenceName = "USER_ACCOUNT_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "USER_ACCOUNT_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "USER_ID", nullable = false, unique = true)
	private Integer id;

	/**
	 * Required login name of at most 100 characters.
	 */
	@Column(name = "USERNAME", nullable = false, length = 100)
	private String username;

	@Column(name = "FIRST_NAME", length = 60)
	private String firstName;

	@Column(name = "MIDDLE_NAME", length = 60)
	private String middleName;

	@Column(name = "LAST_NAME", length = 60)
	private String lastName;

	@Column(name = "EMAIL", length = 255)
	private String email;

	/**
	 * A Boolean wrapper, so the value can be null, true or false. Unboxing it directly, e.g. in an
	 * if test, throws NullPointerException when it is null.
	 */
	@Column(name = "ACTIVE_STATUS")
	private Boolean active;

	/**
	 * Many-to-one is eager by default, so the organization loads together with the user; a null
	 * join column leaves this field null.
	 */
	@ManyToOne(targetEntity = OrganizationDTO.class)
	@JoinColumn(name = "PRIMARY_ORGANIZATION_ID")
	private OrganizationDTO primaryOrganization;

	@Column(name = "ADDRESS_LINE1", length = 100)
	private String addressLine1;

	@Column(name = "ADDRESS_LINE2", length = 100)
	private String addressLine2;

	@Column(name = "CITY", length = 60)
	private String city;

	/**
	 * At most two characters.
	 */
	@Column(name = "STATE", length = 2)
	private String state;

	/**
	 * Stored as a number, so leading zeros are not kept: 01234 comes back as 1234, and text such
	 * as a hyphenated form cannot be held.
	 */
	@Column(name = "ZIPCODE")
	private Integer zipcode;

	@Column(name = "COUNTRY", length = 60)
	private String country;

	/**
	 * Kept as text of at most 25 characters, so formatting characters are kept as entered.
	 */
	@Column(name = "PHONE_NUMBER", length = 25)
	private String phoneNumber;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public OrganizationDTO getPrimaryOrganization() {
		return primaryOrganization;
	}

	public void setPrimaryOrganization(OrganizationDTO primaryOrganization) {
		this.primaryOrganization = primaryOrganization;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Integer getZipcode() {
		return zipcode;
	}

	public void setZipcode(Integer zipcode) {
		this.zipcode = zipcode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
