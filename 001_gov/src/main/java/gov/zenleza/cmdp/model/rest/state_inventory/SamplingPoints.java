package gov.zenleza.cmdp.model.rest.state_inventory;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * A plain bean, not a PrimeBaseModel, so its setters only assign and never call setFieldValue. It
 * binds through public getter/setter pairs under the root name "samplingPoint".
 */
@XmlRootElement(name = "samplingPoint")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class SamplingPoints {

	// Key Fields
	private long facilityId;
	private String wsfId;
	private String waterSystemId;
	/**
	 * The long ids are primitives, so they default to 0 and can never be null. An unset id cannot
	 * be told apart from 0.
	 */
	private long facSamplingPointId;
	private String samplingPointId;
	
	//Normal fields
	private String facSamplingPointName; 
	private String name;
	private String type;
	private String address;
	private String status;
	/**
	 * removeDt is kept as a String while createDt is a Date. No parsing or date format is applied
	 * to either here.
	 */
	private String  removeDt;
	private String removeUserId;
	private Date createDt;
	private String createUserId;
	
	/**
	 * Leaves every reference field null and both long ids at 0.
	 */
	public SamplingPoints() {
		super();
	}
	
	/**
	 * facSamplingPointName starts as a copy of samplingPointId, so samplingPointId "A1" also gives
	 * the name "A1". waterSystemId is left null.
	 */
	public SamplingPoints(long facilityId, String wsfId, long facSamplingPointId, String samplingPointId) {
		super();
		this.facilityId = facilityId;
		this.wsfId = wsfId;
		this.facSamplingPointId = facSamplingPointId;
		this.samplingPointId = samplingPointId;
		this.facSamplingPointName = samplingPointId;
	}
		
	/**
	 * The name argument goes to name, not to facSamplingPointName, which again copies
	 * samplingPointId. waterSystemId is still left null.
	 */
	public SamplingPoints(long facilityId, String wsfId,
			long facSamplingPointId, String samplingPointId, String name,
			String type, String address, String status, String removeDt,
			String removeUserId, Date createDt, String createUserId) {
		super();
		this.facilityId = facilityId;
		this.wsfId = wsfId;
		this.facSamplingPointId = facSamplingPointId;
		this.samplingPointId = samplingPointId;
		this.facSamplingPointName = samplingPointId;
		this.name = name;
		this.type = type;
		this.address = address;
		this.status = status;
		this.removeDt = removeDt;
		this.removeUserId = removeUserId;
		this.createDt = createDt;
		this.createUserId = createUserId;
	}

	/**
	 * @return the facilityId
	 */
	public long getFacilityId() {
		return facilityId;
	}

	/**
	 * @param facilityId the facilityId to set
	 */
	public void setFacilityId(long facilityId) {
		this.facilityId = facilityId;
	}

	/**
	 * @return the wsfId
	 */
	public String getWsfId() {
		return wsfId;
	}

	/**
	 * @param wsfId the wsfId to set
	 */
	public void setWsfId(String wsfId) {
		this.wsfId = wsfId;
	}

	/**
	 * @return the waterSystemId
	 */
	public String getWaterSystemId() {
		return waterSystemId;
	}

	/**
	 * @param waterSystemId the waterSystemId to set
	 */
	public void setWaterSystemId(String waterSystemId) {
		this.waterSystemId = waterSystemId;
	}

	/**
	 * @return the facSamplingPointId
	 */
	public long getFacSamplingPointId() {
		return facSamplingPointId;
	}

	/**
	 * @param facSamplingPointId the facSamplingPointId to set
	 */
	public void setFacSamplingPointId(long facSamplingPointId) {
		this.facSamplingPointId = facSamplingPointId;
	}

	/**
	 * @return the samplingPointId
	 */
	public String getSamplingPointId() {
		return samplingPointId;
	}

	/**
	 * @param samplingPointId the samplingPointId to set
	 */
	public void setSamplingPointId(String samplingPointId) {
		// Changing samplingPointId later does not update facSamplingPointName, which keeps the
		// value copied at construction.
		this.samplingPointId = samplingPointId;
	}

	/**
	 * @return the facSamplingPointName
	 */
	public String getFacSamplingPointName() {
		return facSamplingPointName;
	}

	/**
	 * @param facSamplingPointName the facSamplingPointName to set
	 */
	public void setFacSamplingPointName(String facSamplingPointName) {
		this.facSamplingPointName = facSamplingPointName;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the removeDt
	 */
	public String getRemoveDt() {
		return removeDt;
	}

	/**
	 * @param removeDt the removeDt to set
	 */
	public void setRemoveDt(String removeDt) {
		this.removeDt = removeDt;
	}

	/**
	 * @return the removeUserId
	 */
	public String getRemoveUserId() {
		return removeUserId;
	}

	/**
	 * @param removeUserId the removeUserId to set
	 */
	public void setRemoveUserId(String removeUserId) {
		this.removeUserId = removeUserId;
	}

	/**
	 * @return the createDt
	 */
	public Date getCreateDt() {
		return createDt;
	}

	/**
	 * @param createDt the createDt to set
	 */
	public void setCreateDt(Date createDt) {
		// Stores the caller's Date reference as is. Mutating that Date afterwards changes what
		// getCreateDt returns.
		this.createDt = createDt;
	}

	/**
	 * @return the createUserId
	 */
	public String getCreateUserId() {
		return createUserId;
	}

	/**
	 * @param createUserId the createUserId to set
	 */
	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}



}
