/*
 * Holds one sampling point of a facility as a data model that JAXB binds to XML and Jackson binds
 * to JSON, both reading and writing values only through the public getters and setters. Each
 * setter first hands the property name and new value to the inherited setFieldValue and only then
 * stores the value in its field; the water system setter also registers a display label for
 * auditing. The four overridden hooks from the base model add no key, identifier or validation
 * fields and register no validators.
 */
package gov.zenleza.cmdp.model.rest.state_inventory.facility;

import gov.zenleza.cmdp.model.PrimeBaseModel;
import gov.zenleza.cmdp.model.rest.state_inventory.Address;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "facSamplingPoint")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class FacSamplingPoint extends PrimeBaseModel {

	private Long facSamplingPointId;
	private Long facilityId;
	private String facilityName;
	private String waterSystemId;
	private String samplingPointId;
	private String samplingPointNm;

	/**
	 * The activity status date is kept as a plain string; nothing here parses it or checks its
	 * format.
	 */
	private String smpPntActivityStatusDt;
	
	/**
	 * Treatment status, activity status and type are each held as an id paired with a name, and
	 * the setters store each half on its own, so setting an id never fills in or clears the
	 * matching name.
	 */
	private Integer smpPntWatertreatStatId;
	private String smpPntWatertreatStatName;

	private Integer smpPntActivityStatusId;
	private String smpPntActivityStatusName;

	private Integer smpPntTypeRefId;
	private String smpPntTypeRefName;
	
	/**
	 * The address is stored as the given object reference, so later changes made through that same
	 * Address object show up here.
	 */
	private Address address;
	private String comments;

	/**
	 * Leaves the supplied key list unchanged, as the identifier and validation hooks below leave
	 * theirs, so this model declares none of those fields.
	 */
	@Override
	protected void assignKeyFields(List<String> keyFields) {
	}


	@Override
	public void assignIdentifierFields(List<String> identifierFields) {
	}


	@Override
	public void assignValidationFields(Map<String, String> validationFields) {
	}


	/**
	 * No field validators are registered for this model.
	 */
	@Override
	protected void assignFieldValidators() {

	}
	
	public Long getFacSamplingPointId() {
		return facSamplingPointId;
	}

	/**
	 * Calls setFieldValue before assigning, so during that call the field and its getter still
	 * hold the previous value; every setter in this class keeps that order.
	 */
	public void setFacSamplingPointId(Long facSamplingPointId) {
		setFieldValue("facSamplingPointId", facSamplingPointId);
		this.facSamplingPointId = facSamplingPointId;
	}

	public Long getFacilityId() {
		return facilityId;
	}

	public void setFacilityId(Long facilityId) {
		setFieldValue("facilityId", facilityId);
		this.facilityId = facilityId;
	}

	public String getFacilityName() {
		return facilityName;
	}
	
	public void setFacilityName(String facilityName) {
		setFieldValue("facilityName", facilityName);
		this.facilityName = facilityName;
	}

	public String getWaterSystemId() {
		return waterSystemId;
	}
	
	public void setWaterSystemId(String waterSystemId) {
		setFieldValue("waterSystemId", waterSystemId);
		// Unlike the other setters here, this also records the label "Water System" for the
		// waterSystemId property through setAuditFieldName, on every call.
		setAuditFieldName("waterSystemId", "Water System");
		this.waterSystemId = waterSystemId;
	}

	public String getSamplingPointId() {
		return samplingPointId;
	}
	
	/**
	 * The numeric facSamplingPointId and this string samplingPointId are separate values, and no
	 * setter derives one from the other.
	 */
	public void setSamplingPointId(String samplingPointId) {		
		setFieldValue("samplingPointId", samplingPointId);
		this.samplingPointId = samplingPointId;
	}

	public String getSamplingPointNm() {
		return samplingPointNm;
	}
	
	public void setSamplingPointNm(String samplingPointNm) {		
		setFieldValue("samplingPointNm", samplingPointNm);
		this.samplingPointNm = samplingPointNm;
	}

	public String getSmpPntActivityStatusDt() {
		return smpPntActivityStatusDt;
	}

	public void setSmpPntActivityStatusDt(String smpPntActivityStatusDt) {		
		setFieldValue("smpPntActivityStatusDt", smpPntActivityStatusDt);
		this.smpPntActivityStatusDt = smpPntActivityStatusDt;
	}

	public Integer getSmpPntWatertreatStatId() {
		return smpPntWatertreatStatId;
	}
	
	public void setSmpPntWatertreatStatId(Integer smpPntWatertreatStatId) {
		setFieldValue("smpPntWatertreatStatId", smpPntWatertreatStatId);
		this.smpPntWatertreatStatId = smpPntWatertreatStatId;
	}

	public String getSmpPntWatertreatStatName() {
		return smpPntWatertreatStatName;
	}
	
	public void setSmpPntWatertreatStatName(String smpPntWatertreatStatName) {
		setFieldValue("smpPntWatertreatStatName", smpPntWatertreatStatName);		
		this.smpPntWatertreatStatName = smpPntWatertreatStatName;
	}


	public Integer getSmpPntActivityStatusId() {
		return smpPntActivityStatusId;
	}

	public void setSmpPntActivityStatusId(Integer smpPntActivityStatusId) {
		setFieldValue("smpPntActivityStatusId", smpPntActivityStatusId);		
		this.smpPntActivityStatusId = smpPntActivityStatusId;
	}

	public String getSmpPntActivityStatusName() {
		return smpPntActivityStatusName;
	}
	
	public void setSmpPntActivityStatusName(String smpPntActivityStatusName) {
		setFieldValue("smpPntActivityStatusName", smpPntActivityStatusName);				
		this.smpPntActivityStatusName = smpPntActivityStatusName;
	}

	public Integer getSmpPntTypeRefId() {
		return smpPntTypeRefId;
	}
	
	public void setSmpPntTypeRefId(Integer smpPntTypeRefId) {
		setFieldValue("smpPntTypeRefId", smpPntTypeRefId);		
		this.smpPntTypeRefId = smpPntTypeRefId;
	}

	public String getSmpPntTypeRefName() {
		return smpPntTypeRefName;
	}

	public void setSmpPntTypeRefName(String smpPntTypeRefName) {
		setFieldValue("smpPntTypeRefName", smpPntTypeRefName);						
		this.smpPntTypeRefName = smpPntTypeRefName;
	}


	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		setFieldValue("address", address);
		this.address = address;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		setFieldValue("comments", comments);
		this.comments = comments;
	}
	
}
