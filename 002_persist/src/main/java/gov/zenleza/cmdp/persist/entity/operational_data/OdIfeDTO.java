/*
 * Maps the C_OD_IFE row for one operation data record. The row holds a reporting month and year, a
 * population-served reference, a set of string flag columns and the list of individual filter
 * events. The primary key is the operation data id assigned by the caller, and the same column
 * backs a read-only link to OperationalDataDTO. Child OdIfeIndFilterDTO rows point back through
 * their ife field, which owns the foreign key, and every persistence operation on this entity
 * cascades to them.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Persistent class for the <code>C_OD_IFE</code> table.
 */
@Entity
@Table(name = "C_OD_IFE")
public class OdIfeDTO extends BaseDTO {

	/**
	 * Not generated: set it to the related operation data id before persisting, because opData
	 * cannot write this column.
	 */
	@Id
	@Column(name = "C_OPERATION_DATA_ID")
	private Long opDataId;

	/**
	 * insertable and updatable are false, so this reference only reads the key written through
	 * opDataId; pointing it at another OperationalDataDTO does not change the stored key.
	 */
	@ManyToOne
	@PrimaryKeyJoinColumn(name = "operationalDataId")
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false, unique = true, insertable = false, updatable = false)
	private OperationalDataDTO opData;

	/**
	 * Required two-digit column, so at most 99 fits.
	 */
	@Column(name = "REPORTING_PERIOD_MONTH", nullable = false, precision = 2, scale = 0)
	private Integer mntrgPeriodMonth;

	/**
	 * Required four-digit year.
	 */
	@Column(name = "REPORTING_PERIOD_YEAR", nullable = false, precision = 4, scale = 0)
	private Integer mntrgPeriodYear;

	/**
	 * Optional reference into KEY_VALUE_REF, loaded eagerly by the many-to-one default.
	 */
	@ManyToOne
	@JoinColumn(name = "COMBINED_POP_SERVED_ID")
	private KeyValueRefDTO combinedPopServed;

	/**
	 * Declared with length 1, as is lessThan015Ntu95pctMsr; the other flag columns declare no
	 * length and take the JPA default of 255.
	 */
	@Column(name = "IND_FILTER_EFFLUENT", length = 1)
	private String indFilterEffluent;

	@Column(name = "CONT_MNTRG_RESTORED_14_DAYS")
	private String contMntrgRestored14Days;

	@Column(name = "CONT_MNTRG_RESTORED_5_DAYS")
	private String contMntrgRestored5Days;

	@Column(name = "CONT_MNTRG_REC_EQUIP_OFFLINE")
	private String contMntrgRecEquipOffline;

	@Column(name = "EXCEED_1_NTU_2_CONSEC")
	private String exceed1Ntu2Consec;

	@Column(name = "EXCEED_1_NTU_2_CONSEC_3_MTH")
	private String exceed1Ntu2Consec3Mth;

	@Column(name = "EXCEED_2_NTU")
	private String exceed2Ntu;

	@Column(name = "EXCEED_05_NTU")
	private String exceed05Ntu;

	@Column(name = "CREDIT_USING_TOOLBOX_OPTION")
	private String creditUsingToolboxOption;

	@Column(name = "LESS_THAN_015_NTU_95PCT_MSR", length = 1)
	private String lessThan015Ntu95pctMsr;

	@Column(name = "GREAT_THAN_03_NTU_2_CONSEC")
	private String greatThan03Ntu2Consec;

	/**
	 * mappedBy "ife" means the list side writes no column. A child added here must also have
	 * setIfe pointing to this entity, or its required C_OPERATION_DATA_ID is missing.
	 * CascadeType.ALL persists, merges and removes the children with this record. FetchMode.SELECT
	 * loads them with a separate query on first access.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "ife")
	@Fetch(FetchMode.SELECT)
	private List<OdIfeIndFilterDTO> ifeIndFilter;

	public Long getOpDataId() {
		return opDataId;
	}

	public void setOpDataId(Long opDataId) {
		this.opDataId = opDataId;
	}

	public OperationalDataDTO getOpData() {
		return opData;
	}

	public void setOpData(OperationalDataDTO opData) {
		this.opData = opData;
	}

	public Integer getMntrgPeriodMonth() {
		return mntrgPeriodMonth;
	}

	public void setMntrgPeriodMonth(Integer mntrgPeriodMonth) {
		this.mntrgPeriodMonth = mntrgPeriodMonth;
	}

	public Integer getMntrgPeriodYear() {
		return mntrgPeriodYear;
	}

	public void setMntrgPeriodYear(Integer mntrgPeriodYear) {
		this.mntrgPeriodYear = mntrgPeriodYear;
	}

	public KeyValueRefDTO getCombinedPopServed() {
		return combinedPopServed;
	}

	public void setCombinedPopServed(KeyValueRefDTO combinedPopServed) {
		this.combinedPopServed = combinedPopServed;
	}

	public String getIndFilterEffluent() {
		return indFilterEffluent;
	}

	public void setIndFilterEffluent(String indFilterEffluent) {
		this.indFilterEffluent = indFilterEffluent;
	}

	public String getContMntrgRestored14Days() {
		return contMntrgRestored14Days;
	}

	public void setContMntrgRestored14Days(String contMntrgRestored14Days) {
		this.contMntrgRestored14Days = contMntrgRestored14Days;
	}

	public String getContMntrgRestored5Days() {
		return contMntrgRestored5Days;
	}

	public void setContMntrgRestored5Days(String contMntrgRestored5Days) {
		this.contMntrgRestored5Days = contMntrgRestored5Days;
	}

	public String getContMntrgRecEquipOffline() {
		return contMntrgRecEquipOffline;
	}

	public void setContMntrgRecEquipOffline(String contMntrgRecEquipOffline) {
		this.contMntrgRecEquipOffline = contMntrgRecEquipOffline;
	}

	public String getExceed1Ntu2Consec() {
		return exceed1Ntu2Consec;
	}

	public void setExceed1Ntu2Consec(String exceed1Ntu2Consec) {
		this.exceed1Ntu2Consec = exceed1Ntu2Consec;
	}

	public String getExceed1Ntu2Consec3Mth() {
		return exceed1Ntu2Consec3Mth;
	}

	public void setExceed1Ntu2Consec3Mth(String exceed1Ntu2Consec3Mth) {
		this.exceed1Ntu2Consec3Mth = exceed1Ntu2Consec3Mth;
	}

	public String getExceed2Ntu() {
		return exceed2Ntu;
	}

	public void setExceed2Ntu(String exceed2Ntu) {
		this.exceed2Ntu = exceed2Ntu;
	}

	public String getExceed05Ntu() {
		return exceed05Ntu;
	}

	public void setExceed05Ntu(String exceed05Ntu) {
		this.exceed05Ntu = exceed05Ntu;
	}

	public String getCreditUsingToolboxOption() {
		return creditUsingToolboxOption;
	}

	public void setCreditUsingToolboxOption(String creditUsingToolboxOption) {
		this.creditUsingToolboxOption = creditUsingToolboxOption;
	}

	public String getLessThan015Ntu95pctMsr() {
		return lessThan015Ntu95pctMsr;
	}

	public void setLessThan015Ntu95pctMsr(String lessThan015Ntu95pctMsr) {
		this.lessThan015Ntu95pctMsr = lessThan015Ntu95pctMsr;
	}

	public String getGreatThan03Ntu2Consec() {
		return greatThan03Ntu2Consec;
	}

	public void setGreatThan03Ntu2Consec(String greatThan03Ntu2Consec) {
		this.greatThan03Ntu2Consec = greatThan03Ntu2Consec;
	}

	public List<OdIfeIndFilterDTO> getIfeIndFilter() {
		return ifeIndFilter;
	}

	/**
	 * Replaces the list reference. With no orphanRemoval set, children left out of a new list are
	 * not deleted by the cascade.
	 */
	public void setIfeIndFilter(List<OdIfeIndFilterDTO> ifeIndFilter) {
		this.ifeIndFilter = ifeIndFilter;
	}
}
