/*
 * Maps LAB_BASIC_INFO as a Hibernate @Immutable entity keyed by legal entity id, exposing a
 * laboratory's code, name, status and primacy agency code. Because it is immutable, changes made
 * through the setters on loaded instances are not written back on flush, so the values are
 * effectively read-only.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

@Entity
@Immutable
@Table(name = "LAB_BASIC_INFO")
public class LabBasicInfoDTO {

	@Id
	@Column(name = "LEGAL_ENTITY_ID")
	private Integer legalEntityId;

	/**
	 * LAB_ID is a text laboratory code, separate from the numeric legalEntityId key.
	 */
	@Column(name = "LAB_ID")
	private String laboratoryId;

	@Column(name = "NAME")
	private String name;

	@Column(name = "STATUS")
	private String status;

	@Column(name = "PRIMACY_AGENCY_CD")
	private String primacyAgencyCd;

	public Integer getLegalEntityId() {
		return legalEntityId;
	}

	public void setLegalEntityId(Integer legalEntityId) {
		this.legalEntityId = legalEntityId;
	}

	public String getLaboratoryId() {
		return laboratoryId;
	}

	public void setLaboratoryId(String laboratoryId) {
		this.laboratoryId = laboratoryId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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
