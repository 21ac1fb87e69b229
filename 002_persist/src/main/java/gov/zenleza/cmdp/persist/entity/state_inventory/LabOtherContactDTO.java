/*
 * Maps LAB_OTHER_CONTACT as a Hibernate @Immutable entity with one row per legal entity
 * association, linking a legal entity id to a lab code and a primacy agency code. Setter changes
 * on loaded rows are not flushed to the database.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

@Entity
@Immutable
@Table(name = "LAB_OTHER_CONTACT")
public class LabOtherContactDTO {

	@Id
	@Column(name = "LEGAL_ENTITY_ASSOCIATION_ID")
	private Integer legalEntityAssociationId;

	/**
	 * Plain integer rather than a mapped association, so no legal entity object loads with the
	 * row.
	 */
	@Column(name = "LEGAL_ENTITY_ID")
	private Integer legalEntityId;

	@Column(name = "LAB_ID")
	private String labId;

	@Column(name = "PRIMACY_AGENCY_CD")
	private String primacyAgencyCd;

	public Integer getLegalEntityAssociationId() {
		return legalEntityAssociationId;
	}

	public void setLegalEntityAssociationId(Integer legalEntityAssociationId) {
		this.legalEntityAssociationId = legalEntityAssociationId;
	}

	public Integer getLegalEntityId() {
		return legalEntityId;
	}

	public void setLegalEntityId(Integer legalEntityId) {
		this.legalEntityId = legalEntityId;
	}

	public String getLabId() {
		return labId;
	}

	public void setLabId(String labId) {
		this.labId = labId;
	}

	public String getPrimacyAgencyCd() {
		return primacyAgencyCd;
	}

	public void setPrimacyAgencyCd(String primacyAgencyCd) {
		this.primacyAgencyCd = primacyAgencyCd;
	}
}
