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
 * Binds through public getter/setter pairs for both JAXB and Jackson. Under LegalEntity, each
 * phone is written as a repeated "phone" element.
 */
@XmlRootElement(name = "lePhone")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class LePhone extends PrimeBaseModel {

	// Key Fields
	private Integer lePhoneId;
		
	//Identifier Fields
	private Integer legalEntityId;
	private String phoneNumber;
	/**
	 * The number and extension are free-form Strings. No digits, length or format are checked
	 * here.
	 */
	private String phoneExt;
	
	//Normal fields
	private String legalEntityName;
	private Integer phoneTypeId; 
	private String phoneTypeName;
	private String primaryPhoneFlg;


	public LePhone() {
		super();
	}
		
	/**
	 * Left empty. This class lists its identifying properties in assignIdentifierFields instead.
	 */
	@Override
	protected void assignKeyFields(List<String> keyFields) {

	}


	/* (non-Javadoc)
	 * @see gov.zenleza.cmdp.model.PrimeBaseModel#assignIdentifierFields(java.util.List)
	 */
	@Override
	public void assignIdentifierFields(List<String> identifierFields) {
		// These strings are the same property names the setters pass to setFieldValue, for example
		// "phoneExt". phoneExt is listed even though it may be null.
		identifierFields.add("legalEntityId");
		identifierFields.add("phoneNumber");
		identifierFields.add("phoneExt");
	}


	/* (non-Javadoc)
	 * @see gov.zenleza.cmdp.model.PrimeBaseModel#assignValidationFields(java.util.Map)
	 */
	@Override
	public void assignValidationFields(Map<String, String> validationFields) {
	}

	@Override
	protected void assignFieldValidators() {
		
	}

	/**
	 * @return the lePhoneId
	 */
	public Integer getLePhoneId() {
		return lePhoneId;
	}

	/**
	 * @param lePhoneId the lePhoneId to set
	 */
	public void setLePhoneId(Integer lePhoneId) {
		// setFieldValue is called with the new value while the field still holds the old one. All
		// setters here keep that order.
		this.setFieldValue("lePhoneId", lePhoneId);
		this.lePhoneId = lePhoneId;
	}

	/**
	 * @return the phoneTypeId
	 */
	public Integer getPhoneTypeId() {
		return phoneTypeId;
	}

	/**
	 * @param phoneTypeId the phoneTypeId to set
	 */
	public void setPhoneTypeId(Integer phoneTypeId) {
		this.setFieldValue("phoneTypeId", phoneTypeId);
		this.phoneTypeId = phoneTypeId;
	}

	/**
	 * @return the phoneTypeName
	 */
	public String getPhoneTypeName() {
		return phoneTypeName;
	}

	/**
	 * @param phoneTypeName the phoneTypeName to set
	 */
	public void setPhoneTypeName(String phoneTypeName) {
		this.setFieldValue("phoneTypeName", phoneTypeName);
		this.phoneTypeName = phoneTypeName;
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
	 * @return the primaryPhoneFlg
	 */
	public String getPrimaryPhoneFlg() {
		return primaryPhoneFlg;
	}

	/**
	 * @param primaryPhoneFlg the primaryPhoneFlg to set
	 */
	public void setPrimaryPhoneFlg(String primaryPhoneFlg) {
		this.setFieldValue("primaryPhoneFlg", primaryPhoneFlg);
		this.primaryPhoneFlg = primaryPhoneFlg;
	}

	/**
	 * @return the phoneNumber
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * @param phoneNumber the phoneNumber to set
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.setFieldValue("phoneNumber", phoneNumber);
		this.phoneNumber = phoneNumber;
	}

	/**
	 * @return the phoneExt
	 */
	public String getPhoneExt() {
		return phoneExt;
	}

	/**
	 * @param phoneExt the phoneExt to set
	 */
	public void setPhoneExt(String phoneExt) {
		this.setFieldValue("phoneExt", phoneExt);
		this.phoneExt = phoneExt;
	}

}
