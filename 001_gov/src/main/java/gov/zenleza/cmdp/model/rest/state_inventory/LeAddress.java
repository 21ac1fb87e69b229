package gov.zenleza.cmdp.model.rest.state_inventory;

import gov.zenleza.cmdp.model.PrimeBaseModel;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * JAXB and Jackson both read and write this class through its public getter/setter pairs, not its
 * fields. A private field without a public getter and setter stays out of XML and JSON.
 */
@XmlRootElement(name = "leAddress")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class LeAddress extends PrimeBaseModel {

	// Key Fields
	private Integer leAddressId;
	
	//Identifier Fields
	private Integer legalEntityId;
		
	//Normal fields
	private String  legalEntityName;
	private String labId;
	/**
	 * Each id field here is paired with a name field, and the two are set separately. Nothing in
	 * this class keeps an id and its name in step, so a caller that changes one must set the
	 * other.
	 */
	private Integer addressTypeId;  
	private String addressTypeName;
	private Integer internationalCountryId;
	private String internationalCountryName;
	private Integer usStateId;
	private String usStateName;
	private Integer usCityId;
	private String usCityName; 
	private String primaryAddressFlg;
	private String address1;
	private String address2;
	private String zipCd;
	/**
	 * The flags are plain Strings. No value is checked or normalised here, so their encoding is
	 * left to callers.
	 */
	private String internationalFlg;
	/**
	 * The international city, province and postal code sit beside the US state id, city id and
	 * zip. Nothing here uses internationalFlg to clear or reject one set when the other is filled.
	 */
	private String internationalCity;
	private String internationalProv;
	private String internationalPostalCd;

	/**
	 * No field gets a value here, so every Integer and String property starts as null until its
	 * setter runs.
	 */
	public LeAddress() {
		super();
	}
		
	@Override
	protected void assignKeyFields(List<String> keyFields) {

		identifierFields.add("legalEntityId");
	}


	/* (non-Javadoc)
	 * @see gov.zenleza.cmdp.model.PrimeBaseModel#assignIdentifierFields(java.util.List)
	 */
	@Override
	public void assignIdentifierFields(List<String> identifierFields) {

	}


	/* (non-Javadoc)
	 * @see gov.zenleza.cmdp.model.PrimeBaseModel#assignValidationFields(java.util.Map)
	 */
	@Override
	public void assignValidationFields(Map<String, String> validationFields) {
		
	}

	/**
	 * Left empty, so this class registers no field validators of its own.
	 */
	@Override
	protected void assignFieldValidators() {
		
	}

	/**
	 * @return the leAddressId
	 */
	public Integer getLeAddressId() {
		return leAddressId;
	}

	/**
	 * @param leAddressId the leAddressId to set
	 */
	public void setLeAddressId(Integer leAddressId) {
		// setFieldValue is called before the field is assigned. During that call getLeAddressId
		// still returns the previous value. Every setter in this class uses the same order, and
		// null is passed on and stored as given.
		this.setFieldValue("leAddressId", leAddressId);
		this.leAddressId = leAddressId;
	}

	/**
	 * @return the addressTypeId
	 */
	public Integer getAddressTypeId() {
		return addressTypeId;
	}

	/**
	 * @param addressTypeId the addressTypeId to set
	 */
	public void setAddressTypeId(Integer addressTypeId) {
		this.setFieldValue("addressTypeId", addressTypeId);
		this.addressTypeId = addressTypeId;
	}

	/**
	 * @return the addressTypeName
	 */
	public String getAddressTypeName() {
		return addressTypeName;
	}

	/**
	 * @param addressTypeName the addressTypeName to set
	 */
	public void setAddressTypeName(String addressTypeName) {
		this.setFieldValue("addressTypeName", addressTypeName);
		this.addressTypeName = addressTypeName;
	}

	/**
	 * @return the internationalCountryId
	 */
	public Integer getInternationalCountryId() {
		return internationalCountryId;
	}

	/**
	 * @param internationalCountryId the internationalCountryId to set
	 */
	public void setInternationalCountryId(Integer internationalCountryId) {
		this.setFieldValue("internationalCountryId", internationalCountryId);
		this.internationalCountryId = internationalCountryId;
	}

	/**
	 * @return the internationalCountryName
	 */
	public String getInternationalCountryName() {
		return internationalCountryName;
	}

	/**
	 * @param internationalCountryName the internationalCountryName to set
	 */
	public void setInternationalCountryName(String internationalCountryName) {
		this.setFieldValue("internationalCountryName", internationalCountryName);
		this.internationalCountryName = internationalCountryName;
	}

	/**
	 * @return the usStateId
	 */
	public Integer getUsStateId() {
		return usStateId;
	}

	/**
	 * @param usStateId the usStateId to set
	 */
	public void setUsStateId(Integer usStateId) {
		this.setFieldValue("usStateId", usStateId);
		this.usStateId = usStateId;
	}

	/**
	 * @return the usStateName
	 */
	public String getUsStateName() {
		return usStateName;
	}

	/**
	 * @param usStateName the usStateName to set
	 */
	public void setUsStateName(String usStateName) {
		this.setFieldValue("usStateName", usStateName);
		this.usStateName = usStateName;
	}

	/**
	 * @return the usCityId
	 */
	public Integer getUsCityId() {
		return usCityId;
	}

	/**
	 * @param usCityId the usCityId to set
	 */
	public void setUsCityId(Integer usCityId) {
		this.setFieldValue("usCityId", usCityId);
		this.usCityId = usCityId;
	}

	/**
	 * @return the usCityName
	 */
	public String getUsCityName() {
		return usCityName;
	}

	/**
	 * @param usCityName the usCityName to set
	 */
	public void setUsCityName(String usCityName) {
		this.setFieldValue("usCityName", usCityName);
		this.usCityName = usCityName;
	}

	/**
	 * @return the legalEntityId
	 */
	public Integer getLegalEntityId() {
		return legalEntityId;
	}

	/**
	 * @param legalEntityId the legalEntityId to set
	 */
	public void setLegalEntityId(Integer legalEntityId) {
		// Only the id is recorded here. It does not add this address to any LegalEntity's list of
		// addresses.
		this.setFieldValue("legalEntityId", legalEntityId);
		this.legalEntityId = legalEntityId;
	}

	/**
	 * @return the legalEntityName
	 */
	public String getLegalEntityName() {
		return legalEntityName;
	}

	/**
	 * @param legalEntityName the legalEntityName to set
	 */
	public void setLegalEntityName(String legalEntityName) {
		this.setFieldValue("legalEntityName", legalEntityName);
		this.legalEntityName = legalEntityName;
	}

	/**
	 * @return the primaryAddressFlg
	 */
	public String getPrimaryAddressFlg() {
		return primaryAddressFlg;
	}

	/**
	 * @param primaryAddressFlg the primaryAddressFlg to set
	 */
	public void setPrimaryAddressFlg(String primaryAddressFlg) {
		this.setFieldValue("primaryAddressFlg", primaryAddressFlg);
		this.primaryAddressFlg = primaryAddressFlg;
	}

	/**
	 * @return the address1
	 */
	public String getAddress1() {
		return address1;
	}

	/**
	 * @param address1 the address1 to set
	 */
	public void setAddress1(String address1) {
		this.setFieldValue("address1", address1);
		this.address1 = address1;
	}

	/**
	 * @return the address2
	 */
	public String getAddress2() {
		return address2;
	}

	/**
	 * @param address2 the address2 to set
	 */
	public void setAddress2(String address2) {
		this.setFieldValue("address2", address2);
		this.address2 = address2;
	}

	/**
	 * @return the zipCd
	 */
	public String getZipCd() {
		return zipCd;
	}

	/**
	 * @param zipCd the zipCd to set
	 */
	public void setZipCd(String zipCd) {
		this.setFieldValue("zipCd", zipCd);
		this.zipCd = zipCd;
	}

	/**
	 * @return the internationalFlg
	 */
	public String getInternationalFlg() {
		return internationalFlg;
	}

	/**
	 * @param internationalFlg the internationalFlg to set
	 */
	public void setInternationalFlg(String internationalFlg) {
		this.setFieldValue("internationalFlg", internationalFlg);
		this.internationalFlg = internationalFlg;
	}

	/**
	 * @return the internationalCity
	 */
	public String getInternationalCity() {
		return internationalCity;
	}

	/**
	 * @param internationalCity the internationalCity to set
	 */
	public void setInternationalCity(String internationalCity) {
		this.setFieldValue("internationalCity", internationalCity);
		this.internationalCity = internationalCity;
	}

	/**
	 * @return the internationalProv
	 */
	public String getInternationalProv() {
		return internationalProv;
	}

	/**
	 * @param internationalProv the internationalProv to set
	 */
	public void setInternationalProv(String internationalProv) {
		this.setFieldValue("internationalProv", internationalProv);
		this.internationalProv = internationalProv;
	}

	/**
	 * @return the internationalPostalCd
	 */
	public String getInternationalPostalCd() {
		return internationalPostalCd;
	}

	/**
	 * @param internationalPostalCd the internationalPostalCd to set
	 */
	public void setInternationalPostalCd(String internationalPostalCd) {
		this.setFieldValue("internationalPostalCd", internationalPostalCd);
		this.internationalPostalCd = internationalPostalCd;
	}

}
