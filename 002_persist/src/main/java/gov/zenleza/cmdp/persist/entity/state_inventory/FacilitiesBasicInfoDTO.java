/*
 * Maps the FACILITIES_BASIC_INFO table to a JPA entity keyed by FACILITY_ID that holds text
 * attributes of one facility: its identifiers, name, types, availability, status and agency code.
 * Unlike the other entities here it has no generated key and no base class, so callers assign the
 * key and every column is declared in this class. The constructors fill either the required
 * columns or those plus four descriptive ones.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "FACILITIES_BASIC_INFO")
public class FacilitiesBasicInfoDTO {
    /**
     * The key is a primitive long with no generator, so a new instance holds 0 until a value is
     * set, and two unsaved instances both report id 0.
     */
    @Id
    @Column(name = "FACILITY_ID", nullable = false, precision = 13, scale = 0)
    private long facilityId;

    @Column(name = "WSF_ID", nullable = false, length = 40)
    private String wsfId;

    @Column(name = "WATER_SYSTEM_ID", nullable = false, length = 9)
    private String waterSystemId;

    @Column(name = "WSF_NAME", nullable = false, length = 80)
    private String facilityName;

    @Column(name = "WSF_TYPE", length = 200)
    private String wsfType;

    @Column(name = "WATER_SOURCE_TYPE", length = 200)
    private String waterSourceType;
    
    @Column(name = "AVAILABILITY", length = 200)
    private String availability;
    
    @Column(name = "STATUS", length = 200)
    private String status;
    
    /**
     * No length is declared, so the JPA default length of 255 applies if the schema is generated
     * from these annotations.
     */
    @Column(name = "PRIMACY_AGENCY_CD")
    private String primacyAgencyCd;
    
    public FacilitiesBasicInfoDTO() {
	}

	/**
	 * Sets exactly the key and the three columns declared non-null, which is the minimum for a row
	 * the database will accept. The other fields stay null.
	 */
	public FacilitiesBasicInfoDTO(long facilityId, String wsfId, String waterSystemId, String facilityName) {
        this.facilityId = facilityId;
        this.wsfId = wsfId;
        this.waterSystemId = waterSystemId;
        this.facilityName = facilityName;
	}

	/**
	 * Adds the four descriptive columns to the required ones. primacyAgencyCd is not set here and
	 * stays null until setPrimacyAgencyCd is called.
	 */
	public FacilitiesBasicInfoDTO(long facilityId, String wsfId, String waterSystemId, String facilityName,
			String wsfType, String waterSourceType, String availability, String status) {
		super();
		this.facilityId = facilityId;
		this.wsfId = wsfId;
		this.waterSystemId = waterSystemId;
		this.facilityName = facilityName;
		this.wsfType = wsfType;
		this.waterSourceType = waterSourceType;
		this.availability = availability;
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

	public String getWaterSystemId() {
		return waterSystemId;
	}

	public void setWaterSystemId(String waterSystemId) {
		this.waterSystemId = waterSystemId;
	}

	public String getFacilityName() {
		return facilityName;
	}

	public void setFacilityName(String facilityName) {
		this.facilityName = facilityName;
	}

	public String getWsfType() {
		return wsfType;
	}

	public void setWsfType(String wsfType) {
		this.wsfType = wsfType;
	}

	public String getWaterSourceType() {
		return waterSourceType;
	}

	public void setWaterSourceType(String waterSourceType) {
		this.waterSourceType = waterSourceType;
	}

	public String getAvailability() {
		return availability;
	}

	public void setAvailability(String availability) {
		this.availability = availability;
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
