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
 * Binds through public getter/setter pairs for both JAXB and Jackson. When written as a child of
 * LegalEntity, each item appears under the element name "emailUrl".
 */
@XmlRootElement(name = "leEmailUrl")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class LeEmailUrl extends PrimeBaseModel {

	// Key Fields
	private Integer leEmailUrlId;
	
	//Identifier Fields
	private Integer legalEntityId;
	/**
	 * Sits under the identifier heading together with legalEntityId. The setter takes any String,
	 * including null, without checking its format.
	 */
	private String emailUrlAddress;
	
	//Normal fields
	private String legalEntityName;
	/**
	 * The type id and type name are stored independently, and nothing here keeps them consistent.
	 */
	private Integer emailUrlTypeId; 
	private String emailUrlTypeName;
	/**
	 * Kept as a String, and no allowed values are enforced by this class.
	 */
	private String primaryEmailFlg;

	public LeEmailUrl() {
		super();
	}
		
	@Override
	protected void assignKeyFields(List<String> keyFields) {

		identifierFields.add("legalEntityId");
		identifierFields.add("emailUrlAddress");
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

	@Override
	protected void assignFieldValidators() {
		
	}


	/**
	 * @return the leEmailUrlId
	 */
	public Integer getLeEmailUrlId() {
		return leEmailUrlId;
	}

	/**
	 * @param leEmailUrlId the leEmailUrlId to set
	 */
	public void setLeEmailUrlId(Integer leEmailUrlId) {
		// setFieldValue runs before the field is assigned, so the getter still returns the old
		// value during that call. The other setters in this class follow the same order.
		this.setFieldValue("leEmailUrlId", leEmailUrlId);
		this.leEmailUrlId = leEmailUrlId;
	}

	/**
	 * @return the emailUrlTypeId
	 */
	public Integer getEmailUrlTypeId() {
		return emailUrlTypeId;
	}

	/**
	 * @param emailUrlTypeId the emailUrlTypeId to set
	 */
	public void setEmailUrlTypeId(Integer emailUrlTypeId) {
		this.setFieldValue("emailUrlTypeId", emailUrlTypeId);
		this.emailUrlTypeId = emailUrlTypeId;
	}

	/**
	 * @return the emailUrlTypeName
	 */
	public String getEmailUrlTypeName() {
		return emailUrlTypeName;
	}

	/**
	 * @param emailUrlTypeName the emailUrlTypeName to set
	 */
	public void setEmailUrlTypeName(String emailUrlTypeName) {
		this.setFieldValue("emailUrlTypeName", emailUrlTypeName);
		this.emailUrlTypeName = emailUrlTypeName;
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
	 * @return the primaryEmailFlg
	 */
	public String getPrimaryEmailFlg() {
		return primaryEmailFlg;
	}

	/**
	 * @param primaryEmailFlg the primaryEmailFlg to set
	 */
	public void setPrimaryEmailFlg(String primaryEmailFlg) {
		this.setFieldValue("primaryEmailFlg", primaryEmailFlg);
		this.primaryEmailFlg = primaryEmailFlg;
	}

	/**
	 * @return the emailUrlAddress
	 */
	public String getEmailUrlAddress() {
		return emailUrlAddress;
	}

	/**
	 * @param emailUrlAddress the emailUrlAddress to set
	 */
	public void setEmailUrlAddress(String emailUrlAddress) {
		this.setFieldValue("emailUrlAddress", emailUrlAddress);
		this.emailUrlAddress = emailUrlAddress;
	}

}
