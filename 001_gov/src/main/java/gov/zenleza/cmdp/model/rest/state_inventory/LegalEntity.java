package gov.zenleza.cmdp.model.rest.state_inventory;

import gov.zenleza.cmdp.model.PrimeBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Binds through public getter/setter pairs. Each child collection is written as repeated elements
 * directly under "legalEntity", with no wrapper element around them.
 */
@XmlRootElement(name = "legalEntity")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class LegalEntity extends PrimeBaseModel {

	// Key Fields
	private Integer legalEntityId;
	
	//Normal fields
	private Integer categoryId;
	private String  categoryName;
	/**
	 * The id and name fields come in pairs that are set separately. Nothing here looks up or
	 * checks a name against its id.
	 */
	private Integer statusId;
	private String statusName;
	private Integer individualSalutationId;  
	private String individualSalutationName;
	/**
	 * Individual name fields and organization fields are both present. This class does not choose
	 * between them by category or organization type.
	 */
	private String individualFirstNm;
	private String individualLastNm;
	private String individualMiddleNm;
	private String individualNmSuffix;
	private String individualTitle;
	private String individualProfQual;
	private String primacyAgencyCd;
	private String organizationNm;
	private Integer organizationTypeId;
	private String organizationTypeName;
	private String labId;
	private String fedLabId;
	
	// Children
	List<LeAddress> leAddresses = new ArrayList<LeAddress>();
	List<LePhone> lePhones = new ArrayList<LePhone>();
	List<LeEmailUrl> leEmailUrls = new ArrayList<LeEmailUrl>();

	public LegalEntity() {
		super();
	}
		
	/**
	 * No key or identifier fields are registered, and the validation hooks below are also left
	 * empty.
	 */
	@Override
	protected void assignKeyFields(List<String> keyFields) {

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
	 * @return the legalEntityId
	 */
	public Integer getLegalEntityId() {
		return legalEntityId;
	}

	/**
	 * @param legalEntityId the legalEntityId to set
	 */
	public void setLegalEntityId(Integer legalEntityId) {
		// Setting the id here does not copy it into the legalEntityId of any child address, phone
		// or email entry.
		this.setFieldValue("legalEntityId", legalEntityId);
		this.legalEntityId = legalEntityId;
	}

	/**
	 * @return the categoryId
	 */
	public Integer getCategoryId() {
		return categoryId;
	}

	/**
	 * @param categoryId the categoryId to set
	 */
	public void setCategoryId(Integer categoryId) {
		this.setFieldValue("categoryId", categoryId);
		this.categoryId = categoryId;
	}

	/**
	 * @return the categoryName
	 */
	public String getCategoryName() {
		return categoryName;
	}

	/**
	 * @param categoryName the categoryName to set
	 */
	public void setCategoryName(String categoryName) {
		this.setFieldValue("categoryName", categoryName);
		this.categoryName = categoryName;
	}

	/**
	 * @return the statusId
	 */
	public Integer getStatusId() {
		return statusId;
	}

	/**
	 * @param statusId the statusId to set
	 */
	public void setStatusId(Integer statusId) {
		this.setFieldValue("statusId", statusId);
		this.statusId = statusId;
	}

	/**
	 * @return the statusName
	 */
	public String getStatusName() {
		return statusName;
	}

	/**
	 * @param statusName the statusName to set
	 */
	public void setStatusName(String statusName) {
		this.setFieldValue("statusName", statusName);
		this.statusName = statusName;
	}

	/**
	 * @return the individualSalutationId
	 */
	public Integer getIndividualSalutationId() {
		return individualSalutationId;
	}

	/**
	 * @param individualSalutationId the individualSalutationId to set
	 */
	public void setIndividualSalutationId(Integer individualSalutationId) {
		this.setFieldValue("individualSalutationId", individualSalutationId);
		this.individualSalutationId = individualSalutationId;
	}

	/**
	 * @return the individualSalutationName
	 */
	public String getIndividualSalutationName() {
		return individualSalutationName;
	}

	/**
	 * @param individualSalutationName the individualSalutationName to set
	 */
	public void setIndividualSalutationName(String individualSalutationName) {
		this.setFieldValue("individualSalutationName", individualSalutationName);
		this.individualSalutationName = individualSalutationName;
	}

	/**
	 * @return the individualFirstNm
	 */
	public String getIndividualFirstNm() {
		return individualFirstNm;
	}

	/**
	 * @param individualFirstNm the individualFirstNm to set
	 */
	public void setIndividualFirstNm(String individualFirstNm) {
		this.setFieldValue("individualFirstNm", individualFirstNm);
		this.individualFirstNm = individualFirstNm;
	}

	/**
	 * @return the individualLastNm
	 */
	public String getIndividualLastNm() {
		return individualLastNm;
	}

	/**
	 * @param individualLastNm the individualLastNm to set
	 */
	public void setIndividualLastNm(String individualLastNm) {
		this.setFieldValue("individualLastNm", individualLastNm);
		this.individualLastNm = individualLastNm;
	}

	/**
	 * @return the individualMiddleNm
	 */
	public String getIndividualMiddleNm() {
		return individualMiddleNm;
	}

	/**
	 * @param individualMiddleNm the individualMiddleNm to set
	 */
	public void setIndividualMiddleNm(String individualMiddleNm) {
		this.setFieldValue("individualMiddleNm", individualMiddleNm);
		this.individualMiddleNm = individualMiddleNm;
	}

	/**
	 * @return the individualNmSuffix
	 */
	public String getIndividualNmSuffix() {
		return individualNmSuffix;
	}

	/**
	 * @param individualNmSuffix the individualNmSuffix to set
	 */
	public void setIndividualNmSuffix(String individualNmSuffix) {
		this.setFieldValue("individualNmSuffix", individualNmSuffix);
		this.individualNmSuffix = individualNmSuffix;
	}

	/**
	 * @return the individualTitle
	 */
	public String getIndividualTitle() {
		return individualTitle;
	}

	/**
	 * @param individualTitle the individualTitle to set
	 */
	public void setIndividualTitle(String individualTitle) {
		this.setFieldValue("individualTitle", individualTitle);
		this.individualTitle = individualTitle;
	}

	/**
	 * @return the individualProfQual
	 */
	public String getIndividualProfQual() {
		return individualProfQual;
	}

	/**
	 * @param individualProfQual the individualProfQual to set
	 */
	public void setIndividualProfQual(String individualProfQual) {
		this.setFieldValue("individualProfQual", individualProfQual);
		this.individualProfQual = individualProfQual;
	}

	/**
	 * @return the primacyAgencyCd
	 */
	public String getPrimacyAgencyCd() {
		return primacyAgencyCd;
	}

	/**
	 * @param primacyAgencyCd the primacyAgencyCd to set
	 */
	public void setPrimacyAgencyCd(String primacyAgencyCd) {
		this.setFieldValue("primacyAgencyCd", primacyAgencyCd);
		this.primacyAgencyCd = primacyAgencyCd;
	}

	/**
	 * @return the organizationNm
	 */
	public String getOrganizationNm() {
		return organizationNm;
	}

	/**
	 * @param organizationNm the organizationNm to set
	 */
	public void setOrganizationNm(String organizationNm) {
		this.setFieldValue("organizationNm", organizationNm);
		this.organizationNm = organizationNm;
	}

	/**
	 * @return the organizationTypeId
	 */
	public Integer getOrganizationTypeId() {
		return organizationTypeId;
	}

	/**
	 * @param organizationTypeId the organizationTypeId to set
	 */
	public void setOrganizationTypeId(Integer organizationTypeId) {
		this.setFieldValue("organizationTypeId", organizationTypeId);
		this.organizationTypeId = organizationTypeId;
	}

	/**
	 * @return the organizationTypeName
	 */
	public String getOrganizationTypeName() {
		return organizationTypeName;
	}

	/**
	 * @param organizationTypeName the organizationTypeName to set
	 */
	public void setOrganizationTypeName(String organizationTypeName) {
		this.setFieldValue("organizationTypeName", organizationTypeName);
		this.organizationTypeName = organizationTypeName;
	}

	/**
	 * @return the labId
	 */
	public String getLabId() {
		return labId;
	}

	/**
	 * @param labId the labId to set
	 */
	public void setLabId(String labId) {
		this.setFieldValue("labId", labId);
		this.labId = labId;
	}

	/**
	 * @return the fedLabId
	 */
	public String getFedLabId() {
		return fedLabId;
	}

	/**
	 * @param fedLabId the fedLabId to set
	 */
	public void setFedLabId(String fedLabId) {
		this.setFieldValue("fedLabId", fedLabId);
		this.fedLabId = fedLabId;
	}

	/**
	 * @return the leAddresses
	 */
	@XmlElement(name = "address")
	@JsonProperty("address")
	public List<LeAddress> getLeAddresses() {
		// Each address is written as a repeated "address" element in XML and under "address" in
		// JSON. The live list is returned, so changes made through it affect this entity.
		return leAddresses;
	}

	/**
	 * @param leAddresses the leAddresses to set
	 */
	public void setLeAddresses(List<LeAddress> leAddresses) {
		// Replaces the list by reference without calling setFieldValue, unlike the scalar setters.
		// Passing null makes a later addLeAddresses call throw NullPointerException.
		this.leAddresses = leAddresses;
	}
	
	/**
	 * Appends the address as given, including null or a duplicate. The child's legalEntityId is
	 * not set.
	 */
	public void addLeAddresses(LeAddress leAddresses) {
		this.leAddresses.add(leAddresses);
	}

	/**
	 * @return the lePhones
	 */
	@XmlElement(name = "phone")
	public List<LePhone> getLePhones() {
		// The XML element name "phone" is set here, but this class gives no JSON name for this
		// property. The returned list is the live one.
		return lePhones;
	}

	/**
	 * @param lePhones the lePhones to set
	 */
	public void setLePhones(List<LePhone> lePhones) {
		// Stores the list reference without calling setFieldValue. A null list makes addLePhones
		// throw.
		this.lePhones = lePhones;
	}
	
	/**
	 * Appends as given, including null or a duplicate, and leaves the phone's legalEntityId
	 * untouched.
	 */
	public void addLePhones(LePhone lePhones) {
		this.lePhones.add(lePhones);
	}

	/**
	 * @return the leEmailUrls
	 */
	@XmlElement(name = "emailUrl")
	public List<LeEmailUrl> getLeEmailUrls() {
		// Each item is written as a repeated "emailUrl" element in XML. The returned list is the
		// live one.
		return leEmailUrls;
	}

	/**
	 * @param leEmailUrls the leEmailUrls to set
	 */
	public void setLeEmailUrls(List<LeEmailUrl> leEmailUrls) {
		// Stores the list reference without calling setFieldValue. A null list makes
		// addLeEmailUrls throw.
		this.leEmailUrls = leEmailUrls;
	}

	/**
	 * Appends as given, including null or a duplicate, and leaves the entry's legalEntityId
	 * untouched.
	 */
	public void addLeEmailUrls(LeEmailUrl leEmailUrls) {
		this.leEmailUrls.add(leEmailUrls);
	}

}
