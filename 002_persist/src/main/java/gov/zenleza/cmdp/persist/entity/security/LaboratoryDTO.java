package gov.zenleza.cmdp.persist.entity.security;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.shared.constants.OrganizationType;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * Maps the same C_ORGANIZATION table as OrganizationDTO but leaves out the SCS columns. Because
 * REMOVE_DT is part of the unique key, the same type, state and code can occur again on rows with
 * different removal dates.
 */
@Entity()
@Table(name = "C_ORGANIZATION", uniqueConstraints = { @UniqueConstraint(columnNames = { "ORG_TYPE", "ORG_STATE_CODE",
		"ORG_CODE", "REMOVE_DT" }) })
public class LaboratoryDTO extends BaseDTO {

	// This shares the C_ORGANIZATION_SEQ sequence with OrganizationDTO. With allocationSize 1,
	// each insert takes exactly one value, so the sequence increment must also be 1.
	@Id()
	@SequenceGenerator(name = "C_ORGANIZATION_SEQ_GEN", sequenceName = "C_ORGANIZATION_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_ORGANIZATION_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "ORGANIZATION_ID", nullable = false, unique = true)
	private Integer id;

	@Column(name = "ORG_TYPE", nullable = false, unique = false, length = 2)
	private String orgType;

	@Column(name = "ORG_STATE_CODE", nullable = false, unique = false, length = 2)
	private String orgState;

	@Column(name = "ORG_CODE", nullable = false, unique = false, length = 20)
	private String orgCode;

	@Column(name = "ORG_NAME", nullable = true, unique = false, length = 60)
	private String orgName;

	// The column is not nullable and the field is a Boolean wrapper, so leaving active null makes
	// the insert fail at flush.
	@Column(name = "ACTIVE_STATUS", nullable = false, unique = false)
	private Boolean active;

	/**
	 * Vanilla constructor.
	 */
	public LaboratoryDTO() {

	}

	/**
	 * Initializing constructor
	 */
	public LaboratoryDTO(OrganizationType orgType, String orgState, String orgCode, String orgName, Boolean active) {

		// The enum constant name is stored, so a null orgType throws NullPointerException here.
		// The name must also fit the 2-character ORG_TYPE column.
		this.orgType = orgType.name();
		this.orgState = orgState;
		this.orgCode = orgCode;
		this.orgName = orgName;
		this.active = active;
	}

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * @return the orgType
	 */
	public String getOrgType() {
		return orgType;
	}

	/**
	 * @param orgType
	 *            the orgType to set
	 */
	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	/**
	 * @return the orgState
	 */
	public String getOrgState() {
		return orgState;
	}

	/**
	 * @param orgState
	 *            the orgState to set
	 */
	public void setOrgState(String orgState) {
		this.orgState = orgState;
	}

	/**
	 * @return the orgCode
	 */
	public String getOrgCode() {
		return orgCode;
	}

	/**
	 * @param orgCode
	 *            the orgCode to set
	 */
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	/**
	 * @return the orgName
	 */
	public String getOrgName() {
		return orgName;
	}

	/**
	 * @param orgName
	 *            the orgName to set
	 */
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	 * @return the active
	 */
	public Boolean getActive() {
		return active;
	}

	/**
	 * @param active
	 *            the active to set
	 */
	public void setActive(Boolean active) {
		this.active = active;
	}

}
