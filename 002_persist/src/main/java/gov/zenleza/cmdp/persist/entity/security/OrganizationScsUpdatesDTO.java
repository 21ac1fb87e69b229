/*
 * JPA entity for the C_ORGANIZATION_SCS_UPDATES table. Each row ties one OrganizationDTO row,
 * through its ORGANIZATION_ID foreign key, to an SCS organization id and an external id. No two
 * rows may share the external id, and the class holds only plain accessors.
 */
package gov.zenleza.cmdp.persist.entity.security;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * <strong>Description</strong><br/>
 * Group (company/organization/etc...) updates by SCS service
 */
@Entity()
@Table(name = "C_ORGANIZATION_SCS_UPDATES", uniqueConstraints = { @UniqueConstraint(columnNames = { "SCS_EXT_ORG_ID" }) })
public class OrganizationScsUpdatesDTO extends BaseDTO {

	// Allocation size 1 makes the provider fetch one sequence value for each inserted row.
	@Id()
	@SequenceGenerator(name = "C_ORGANIZATION_SCS_UPDATES_SEQ_GEN", sequenceName = "C_ORGANIZATION_SCS_UPDATES_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_ORGANIZATION_SCS_UPDATES_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "ORGANIZATION_SCS_UPDATE_ID", nullable = false, unique = true)
	private Integer id;

	// Many update rows may reference the same organization, and the non-null join column means one
	// must be set before persisting.
	@ManyToOne(targetEntity = OrganizationDTO.class)
	@JoinColumn(name = "ORGANIZATION_ID", referencedColumnName = "ORGANIZATION_ID", foreignKey = @ForeignKey(name = "FK_ORGSCS_ORG_ID"), nullable = false, insertable = true, updatable = true)
	private OrganizationDTO organization;

	@Column(name = "SCS_ORGANIZATION_ID", nullable = true, unique = false)
	private Integer scsOrgId;

	// The column-level unique=false does not lift the table's unique constraint, so a duplicate
	// value fails on insert.
	@Column(name = "SCS_EXT_ORG_ID", nullable = false, unique = false)
	private Integer scsExtOrgId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * @return the organization
	 */
	public OrganizationDTO getOrganization() {
		return organization;
	}

	/**
	 * @param organization
	 *            the organization to set
	 */
	public void setOrganizationId(OrganizationDTO organization) {
		// Takes the entity, not an id; the mapping is unaffected by this name because annotations
		// on fields give field access.
		this.organization = organization;
	}

	/**
	 * @return the scsOrgId
	 */
	public Integer getScsOrgId() {
		return scsOrgId;
	}

	/**
	 * @param scsOrgId
	 *            the scsOrgId to set
	 */
	public void setScsOrgId(Integer scsOrgId) {
		this.scsOrgId = scsOrgId;
	}

	/**
	 * @return the scsExtOrgId
	 */
	public Integer getScsExtOrgId() {
		return scsExtOrgId;
	}

	/**
	 * @param scsExtOrgId
	 *            the scsExtOrgId to set
	 */
	public void setScsExtOrgId(Integer scsExtOrgId) {
		this.scsExtOrgId = scsExtOrgId;
	}

}
