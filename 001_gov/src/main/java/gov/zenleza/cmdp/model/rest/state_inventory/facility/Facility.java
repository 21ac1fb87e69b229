/*
 * Models one facility of a water system, carrying its ids, names, type, category, availability and
 * activity status, for transfer as XML through JAXB and as JSON through Jackson, using only public
 * getters and setters. Each setter passes the property name and value to the inherited
 * setFieldValue before storing the value in the field. Of the four base model hooks, only the
 * identifier hook adds names; key fields, validation fields and validators are left empty.
 * SourceFacility extends this class and inherits these hooks and setters.
 */
package gov.zenleza.cmdp.model.rest.state_inventory.facility;

import gov.zenleza.cmdp.model.PrimeBaseModel;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "facility")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class Facility extends PrimeBaseModel {

	/**
	 * Three separate ids are held: facilityId as a number, and stateAssignedFacId and fedFacId as
	 * strings; no setter derives one from another.
	 */
	private Long facilityId;
	private String waterSystemId;
	
	private String stateAssignedFacId;
	
	/**
	 * Type, category, availability and activity status each come as an id with a separate name,
	 * and setting either half leaves the other as it was.
	 */
	private Integer facTypeId;
	private String facTypeName;
	private Integer facCategoryId;
	private String facCategoryName;
	private String facNm;
	private String facLocalNm;
	
    private String fedFacId;
	
	private Integer facAvailabilityId;
	private String facAvailabilityName;
	
	private Integer facActivityStatusId;
	private String facActivityStatusName;
	/**
	 * The activity status date is a plain string, stored without parsing or format checks.
	 */
	private String facActivityStatusDt;

	/**
	 * Leaves the supplied key field list unchanged.
	 */
	@Override
	protected void assignKeyFields(List<String> keyFields) {
		
	}


	@Override
	public void assignIdentifierFields(List<String> identifierFields) {
		// Appends labId and then primacyAgencyCd to the supplied list; nothing checks for entries
		// already present, so calling this twice on one list adds each name twice.
		identifierFields.add("labId");
		identifierFields.add("primacyAgencyCd");
	}


	/**
	 * Adds no entries to the supplied validation map.
	 */
	@Override
	public void assignValidationFields(Map<String, String> validationFields) {
		
	}


	/**
	 * Registers no field validators.
	 */
	@Override
	protected void assignFieldValidators() {

	}
	
	public Long getFacilityId() {
		return facilityId;
	}

	/**
	 * Hands the value to setFieldValue before assigning it, so during that call getFacilityId
	 * still returns the old value; the remaining setters follow the same order.
	 */
	public void setFacilityId(Long facilityId) {
		setFieldValue("facilityId", facilityId);
		this.facilityId = facilityId;
	}

	public String getWaterSystemId() {
		return waterSystemId;
	}
	
	/**
	 * Unlike the sampling point model, this water system setter registers no audit label.
	 */
	public void setWaterSystemId(String waterSystemId) {
		setFieldValue("waterSystemId", waterSystemId);
		this.waterSystemId = waterSystemId;
	}
	
	public String getStateAssignedFacId() {
		return stateAssignedFacId;
	}

	public void setStateAssignedFacId(String stateAssignedFacId) {
		setFieldValue("stateAssignedFacId", stateAssignedFacId);
		this.stateAssignedFacId = stateAssignedFacId;
	}

	public Integer getFacTypeId() {
		return facTypeId;
	}
	
	public void setFacTypeId(Integer facTypeId) {
		setFieldValue("facTypeId", facTypeId);		
		this.facTypeId = facTypeId;
	}

	public String getFacTypeName() {
		return facTypeName;
	}
	
	public void setFacTypeName(String facTypeName) {
		setFieldValue("facTypeName", facTypeName);		
		this.facTypeName = facTypeName;
	}
	
	public Integer getFacCategoryId() {
		return facCategoryId;
	}
	
	public void setFacCategoryId(Integer facCategoryId) {
		setFieldValue("facCategoryId", facCategoryId);		
		this.facCategoryId = facCategoryId;
	}

	public String getFacCategoryName() {
		return facCategoryName;
	}
	
	public void setFacCategoryName(String facCategoryName) {		
		setFieldValue("facCategoryName", facCategoryName);
		this.facCategoryName = facCategoryName;
	}

	public String getFacNm() {
		return facNm;
	}
	
	public void setFacNm(String facNm) {
		setFieldValue("facNm", facNm);
		this.facNm = facNm;
	}

	public String getFacLocalNm() {
		return facLocalNm;
	}
	
	public void setFacLocalNm(String facLocalNm) {
		setFieldValue("facLocalNm", facLocalNm);
		this.facLocalNm = facLocalNm;
	}
	
	public String getFedFacId() {
		return fedFacId;
	}
	
	public void setFedFacId(String fedFacId) {
		setFieldValue("fedFacId", fedFacId);
		this.fedFacId = fedFacId;
	}
	
	public Integer getFacAvailabilityId() {
		return facAvailabilityId;
	}
	
	public void setFacAvailabilityId(Integer facAvailabilityId) {
		setFieldValue("facAvailabilityId", facAvailabilityId);		
		this.facAvailabilityId = facAvailabilityId;
	}

	public String getFacAvailabilityName() {
		return facAvailabilityName;
	}
	
	public void setFacAvailabilityName(String facAvailabilityName) {
		setFieldValue("facAvailabilityName", facAvailabilityName);		
		this.facAvailabilityName = facAvailabilityName;
	}

	public Integer getFacActivityStatusId() {
		return facActivityStatusId;
	}
	
	public void setFacActivityStatusId(Integer facActivityStatusId) {
		setFieldValue("facActivityStatusId", facActivityStatusId);		
		this.facActivityStatusId = facActivityStatusId;
	}

	public String getFacActivityStatusName() {
		return facActivityStatusName;
	}
	
	public void setFacActivityStatusName(String facActivityStatusName) {
		setFieldValue("facActivityStatusName", facActivityStatusName);
		this.facActivityStatusName = facActivityStatusName;
	}

	public String getFacActivityStatusDt() {
		return facActivityStatusDt;
	}
	
	public void setFacActivityStatusDt(String facActivityStatusDt) {
		setFieldValue("facActivityStatusDt", facActivityStatusDt);
		this.facActivityStatusDt = facActivityStatusDt;
	}		
}
