/*
 * Maps a SAMPLING_POINTS row keyed by facSamplingPointId, which the caller must assign because no
 * generator is declared. Unlike the other entities here it does not extend PrimeBaseDTO. The two
 * numeric ids are primitive longs, so an unset value reads as 0 rather than null, and the
 * constructors fill the identifying fields while leaving waterSystemId and primacyAgencyCd null
 * until set.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SAMPLING_POINTS")
public class SamplingPointsDTO {
	
	/**
	 * Supplied by the caller; an instance never given a key is saved with key 0.
	 */
	@Id
	@Column(name = "FAC_SAMPLING_POINT_ID", nullable=false, precision=13, scale=0)
	private long facSamplingPointId;
	
	@Column(name = "FACILITY_ID", nullable = false, precision = 13, scale = 0)
	private long facilityId;
	
	@Column(name = "WATER_SYSTEM_ID", length = 9)
	private String waterSystemId;
	
	/**
	 * Required, up to 40 characters; the constructors store whatever is passed, including null.
	 */
	@Column(name = "WSF_ID", nullable = false, length = 40)
	private String wsfId;
		
	@Column(name = "SAMPLING_POINT_ID", nullable = false, length = 20)
	private String samplingPointId;
	
	@Column(name = "NAME", length = 50)
	private String name;
	
	@Column(name = "TYPE", length = 200)
	private String type;
	
	@Column(name = "ADDRESS", length = 534)
	private String address;
	
	@Column(name = "STATUS", length = 200)
	private String status;
	
	/**
	 * No length is declared, unlike the two-character column of the same name in LegalEntityDTO.
	 */
	@Column(name = "PRIMACY_AGENCY_CD")
	private String primacyAgencyCd;
	
	/**
	 * JPA needs this no-argument constructor to build instances when loading rows.
	 */
	public SamplingPointsDTO(){};
	
	/**
	 * Fills the four identifying fields; every other field stays null.
	 */
	public SamplingPointsDTO(long facilityId, String wsfId, long facSamplingPointId, String samplingPointId){
		this.facilityId = facilityId;
		this.wsfId = wsfId;
		this.facSamplingPointId = facSamplingPointId;
		this.samplingPointId = samplingPointId;
	}
	
	 public SamplingPointsDTO(long facilityId, String wsfId, long facSamplingPointId, String samplingPointId, String name, String type, String address, String status, String removeDt, String removeUserId, Date createDt, String createUserId) {
	        this.facilityId = facilityId;
	        this.wsfId = wsfId;
	        this.facSamplingPointId = facSamplingPointId;
	        this.samplingPointId = samplingPointId;
	        this.name = name;
	        this.type = type;
	        this.address = address;
	        this.status = status;
	    }

	public long getFacilityId() {
		return facilityId;
	}

	public void setFacilityId(long facilityId) {
		this.facilityId = facilityId;
	}

	public String getWsfId() {
		return wsfId;
	}

	public void setWsfId(String wsfId) {
		this.wsfId = wsfId;
	}

	@Column(name = "WATER_SYSTEM_ID")
	public String getWaterSystemId() {
		return waterSystemId;
	}

	public void setWaterSystemId(String waterSystemId) {
		this.waterSystemId = waterSystemId;
	}
	
	/**
	 * Returns 0 for an instance whose key was never set.
	 */
	public long getFacSamplingPointId() {
		return facSamplingPointId;
	}

	public void setFacSamplingPointId(long facSamplingPointId) {
		this.facSamplingPointId = facSamplingPointId;
	}

	public String getSamplingPointId() {
		return samplingPointId;
	}

	public void setSamplingPointId(String samplingPointId) {
		this.samplingPointId = samplingPointId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getPrimacyAgencyCd() {
		return primacyAgencyCd;
	}

	public void setPrimacyAgencyCd(String primacyAgencyCd) {
		this.primacyAgencyCd = primacyAgencyCd;
	}
}
