/*
 * Maps one row of LEGAL_ENTITY, holding person fields (salutation and name parts) and organization
 * fields (name and type) side by side with lab identifiers and a primary-agency flag. Coded
 * attributes (category, status, salutation, organization type) are many-to-one links to
 * KeyValueRefDTO rows, so each foreign key column holds that row's key and JPA loads the
 * referenced entity. The key is drawn from LEGAL_ENTITY_SEQ on persist. Accessors only read and
 * write fields, and none checks the column lengths or required columns declared in the mappings.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

import gov.zenleza.cmdp.persist.entity.PrimeBaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * LegalEntity values are stored in a single table.
 */
@Entity
@Table(name = "LEGAL_ENTITY")
public class LegalEntityDTO extends PrimeBaseDTO
{
	/**
	 * Null on a new instance until persist; allocationSize 1 makes each insert take the next
	 * sequence value directly, so ids follow the database sequence with no pre-allocated block.
	 */
	@Id
	@SequenceGenerator(name = "SEQ_GEN", sequenceName = "LEGAL_ENTITY_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_GEN")
	@Column(name = "LEGAL_ENTITY_ID")
	private Integer legalEntityId;
	/**
	 * Optional link with no nullable flag, so an entity with a null category persists with an
	 * empty LEGAL_ENTITY_CATEGORY column.
	 */
	@ManyToOne
	@JoinColumn(name = "LEGAL_ENTITY_CATEGORY")
	private KeyValueRefDTO legalEntityCategory;
	/**
	 * Required link: LEGAL_ENTITY_STATUS is declared not null, so a status must be set before the
	 * entity is saved.
	 */
	@ManyToOne
	@JoinColumn(name = "LEGAL_ENTITY_STATUS", nullable = false)
	private KeyValueRefDTO legalEntityStatus;

	@ManyToOne
	@JoinColumn(name = "INDIVIDUAL_SALUTATION")
	private KeyValueRefDTO individualSalutation;
	/**
	 * Name-part limits are 60, 60, 25 and 5 characters for first, last, middle and suffix; longer
	 * strings pass the setters unchanged and are bounded only by the column.
	 */
	@Column(name = "INDIVIDUAL_FIRST_NM", length = 60)
	private String individualFirstNm;
	@Column(name = "INDIVIDUAL_LAST_NM", length = 60)
	private String individualLastNm;
	@Column(name = "INDIVIDUAL_MIDDLE_NM", length = 25)
	private String individualMiddleNm;
	@Column(name = "INDIVIDUAL_NM_SUFFIX", length = 5)
	private String individualNmSuffix;
	@Column(name = "INDIVIDUAL_TITLE", length = 60)
	private String individualTitle;
	@Column(name = "INDIVIDUAL_PROF_QUAL", length = 60)
	private String individualProfQual;

	/**
	 * Required two-character code; the same column name PRIMACY_AGENCY_CD appears in
	 * SamplingPointsDTO without a declared length.
	 */
	@Column(name = "PRIMACY_AGENCY_CD", nullable = false, length = 2)
	private String primacyAgencyCd;

	@Column(name = "ORGANIZATION_NM", length = 200)
	private String organizationNm;

	@ManyToOne
	@JoinColumn(name = "ORGANIZATION_TYPE")
	private KeyValueRefDTO organizationType;

	@Column(name = "COMMENTS", length = 500)
	private String comments;
	/**
	 * Two separate lab identifiers, sized 10 characters here and 20 for labId.
	 */
	@Column(name = "FED_LAB_ID", length = 10)
	private String fedLabId;

	@Column(name = "LAB_ID", length = 20)
	private String labId;

	/**
	 * Indicates whether this is a primary regulatory agency (Y) or not (N)
	 */
	@Column(name = "PRIMARY_RA_FLG", length = 1)
	private Character primaryRaFlg;

	/**
	 * Returns null for an entity that has not yet been persisted, since the value comes from the
	 * sequence.
	 */
	public Integer getLegalEntityId()
	{
		return legalEntityId;
	}

	public void setLegalEntityId(Integer legalEntityId)
	{
		this.legalEntityId = legalEntityId;
	}

	public KeyValueRefDTO getLegalEntityCategory()
	{
		return legalEntityCategory;
	}

	public void setLegalEntityCategory(KeyValueRefDTO legalEntityCategory)
	{
		this.legalEntityCategory = legalEntityCategory;
	}

	public KeyValueRefDTO getLegalEntityStatus()
	{
		return legalEntityStatus;
	}

	public void setLegalEntityStatus(KeyValueRefDTO legalEntityStatus)
	{
		this.legalEntityStatus = legalEntityStatus;
	}

	public KeyValueRefDTO getIndividualSalutation()
	{
		return individualSalutation;
	}

	public void setIndividualSalutation(KeyValueRefDTO individualSalutation)
	{
		this.individualSalutation = individualSalutation;
	}

	public String getIndividualFirstNm()
	{
		return individualFirstNm;
	}

	public void setIndividualFirstNm(String individualFirstNm)
	{
		this.individualFirstNm = individualFirstNm;
	}

	public String getIndividualLastNm()
	{
		return individualLastNm;
	}

	public void setIndividualLastNm(String individualLastNm)
	{
		this.individualLastNm = individualLastNm;
	}

	public String getIndividualMiddleNm()
	{
		return individualMiddleNm;
	}

	public void setIndividualMiddleNm(String individualMiddleNm)
	{
		this.individualMiddleNm = individualMiddleNm;
	}

	public String getIndividualNmSuffix()
	{
		return individualNmSuffix;
	}

	public void setIndividualNmSuffix(String individualNmSuffix)
	{
		this.individualNmSuffix = individualNmSuffix;
	}

	public String getIndividualTitle()
	{
		return individualTitle;
	}

	public void setIndividualTitle(String individualTitle)
	{
		this.individualTitle = individualTitle;
	}

	public String getIndividualProfQual()
	{
		return individualProfQual;
	}

	public void setIndividualProfQual(String individualProfQual)
	{
		this.individualProfQual = individualProfQual;
	}

	public String getPrimacyAgencyCd()
	{
		return primacyAgencyCd;
	}

	public void setPrimacyAgencyCd(String primacyAgencyCd)
	{
		this.primacyAgencyCd = primacyAgencyCd;
	}

	public String getOrganizationNm()
	{
		return organizationNm;
	}

	public void setOrganizationNm(String organizationNm)
	{
		this.organizationNm = organizationNm;
	}

	public KeyValueRefDTO getOrganizationType()
	{
		return organizationType;
	}

	public void setOrganizationType(KeyValueRefDTO organizationType)
	{
		this.organizationType = organizationType;
	}

	public String getComments()
	{
		return comments;
	}

	public void setComments(String comments)
	{
		this.comments = comments;
	}

	 public String getFedLabId()
    {
        return fedLabId;
    }

    public void setFedLabId(String fedLabId)
    {
        this.fedLabId = fedLabId;
    }

    public String getLabId()
	{
		return labId;
	}

	public void setLabId(String labId)
	{
		this.labId = labId;
	}

	/**
	 * Boxed Character, so an empty column reads as null, which callers must treat apart from 'N'.
	 */
	public Character getPrimaryRaFlg() {
		return primaryRaFlg;
	}

	public void setPrimaryRaFlg(Character primaryRaFlg) {
		this.primaryRaFlg = primaryRaFlg;
	}
}
