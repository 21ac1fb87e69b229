package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Represents the tthm data component for an operation data record
 * 
 * 
 */
@Entity
@Table(name = "C_OD_TTHM_HAA5")
public class OdTthmHaa5DTO extends BaseDTO {

	/**
     * Operation data id (PK)
     */
    @Id
    @Column(name = "C_OPERATION_DATA_ID", nullable = false, unique = true, scale = 0, precision = 13)
    private Long opDataId;
    
	/**
	 * This link is read-only. It shares C_OPERATION_DATA_ID with opDataId and is neither inserted
	 * nor updated, so only opDataId decides the stored key.
	 */
	@ManyToOne
	@PrimaryKeyJoinColumn(name="operationalDataId")
	@JoinColumn(name = "C_OPERATION_DATA_ID", insertable = false, updatable = false, nullable = false, unique = true )
	private OperationalDataDTO opData;

	
	/**
	 * DISINFECTION Monitoring Quarterly Value= 1,2,3,4
	 * 
	 */
	@Column(name = "MNTRG_PERIOD_QUARTERLY", nullable = false, scale = 0, precision = 13)
	private Integer mntrgPeriodQuarterly;

	/**
	 * DISINFECTION Monitoring Year Value= YYYY
	 * 
	 */
	@Column(name = "MNTRG_PERIOD_YEAR", nullable = false, scale = 0, precision = 4)
	private Integer mntrgPeriodYear;
	
    /**
	 * Facility sampling point where the sample was collected
	 */
	@ManyToOne
	@JoinColumn(name = "FAC_SAMPLING_POINT_ID", nullable = false )
	private FacSamplingPointDTO facSamplingPoint;
	
	/**
	 * Reference to laboratory reporting results
	 */
	@ManyToOne
	@JoinColumn( name = "REPORTING_LAB_ID", nullable = true )
	private LegalEntityDTO reportingLab;

	/**
	 * This is the inverse side, and OdTthmDTO owns the link. Cascade ALL carries persist, merge
	 * and remove from this record to the TTHM summary, which is loaded by a separate select on
	 * first access.
	 */
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.LAZY , mappedBy="tthmHaa5")
	@Fetch(FetchMode.SELECT)
    private OdTthmDTO tthm;

	/**
	 * This is the inverse side, and OdHaa5DTO owns the link. Cascade ALL carries persist, merge
	 * and remove to the HAA5 summary.
	 */
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.LAZY , mappedBy="tthmHaa5")
	@Fetch(FetchMode.SELECT)
    private OdHaa5DTO haa5;

	/**
	 * This is an inverse list, so each OdTthmDetailDTO's own tthmHaa5 writes the column. Cascade
	 * ALL persists and deletes the details along with this record. Without orphan removal,
	 * dropping an element from the list does not delete its row.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY , mappedBy="tthmHaa5")
	@Fetch(FetchMode.SELECT)
    private List<OdTthmDetailDTO> tthmDetail;

	/**
	 * The same rules as the TTHM details apply: the detail's tthmHaa5 owns the column, and
	 * removing an element from the list leaves its row in place.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY , mappedBy="tthmHaa5")
	@Fetch(FetchMode.SELECT)
    private List<OdHaa5DetailDTO> haa5Detail;

	
	
	/**
	 * @return the opDataId
	 */
	public Long getOpDataId() {
		return opDataId;
	}

	/**
	 * @param opDataId the opDataId to set
	 */
	public void setOpDataId(Long opDataId) {
		// The id is not generated. It must match an existing operational data id, because the same
		// value also keys the TTHM and HAA5 summary rows.
		this.opDataId = opDataId;
	}

	/**
	 * @return the opData
	 */
	public OperationalDataDTO getOpData() {
		return opData;
	}

	/**
	 * @param opData the opData to set
	 */
	public void setOpData(OperationalDataDTO opData) {
		this.opData = opData;
	}

	/**
	 * @return the mntrgPeriodQuarterly
	 */
	public Integer getMntrgPeriodQuarterly() {
		return mntrgPeriodQuarterly;
	}

	/**
	 * @param mntrgPeriodQuarterly the mntrgPeriodQuarterly to set
	 */
	public void setMntrgPeriodQuarterly(Integer mntrgPeriodQuarterly) {
		// Required. The documented values are 1 to 4, and the setter stores whatever it is given.
		this.mntrgPeriodQuarterly = mntrgPeriodQuarterly;
	}

	/**
	 * @return the mntrgPeriodYear
	 */
	public Integer getMntrgPeriodYear() {
		return mntrgPeriodYear;
	}

	/**
	 * @param mntrgPeriodYear the mntrgPeriodYear to set
	 */
	public void setMntrgPeriodYear(Integer mntrgPeriodYear) {
		// Required. The column holds a four-digit year.
		this.mntrgPeriodYear = mntrgPeriodYear;
	}

	/**
	 * @return the facSamplingPoint
	 */
	public FacSamplingPointDTO getFacSamplingPoint() {
		return facSamplingPoint;
	}

	/**
	 * @param facSamplingPoint the facSamplingPoint to set
	 */
	public void setFacSamplingPoint(FacSamplingPointDTO facSamplingPoint) {
		this.facSamplingPoint = facSamplingPoint;
	}

	/**
	 * @return the reportingLab
	 */
	public LegalEntityDTO getReportingLab() {
		return reportingLab;
	}

	/**
	 * @param reportingLab the reportingLab to set
	 */
	public void setReportingLab(LegalEntityDTO reportingLab) {
		this.reportingLab = reportingLab;
	}

	/**
	 * @return the tthm
	 */
	public OdTthmDTO getTthm() {
		return tthm;
	}

	/**
	 * @param tthm the tthm to set
	 */
	public void setTthm(OdTthmDTO tthm) {
		this.tthm = tthm;
	}

	/**
	 * @return the haa5
	 */
	public OdHaa5DTO getHaa5() {
		return haa5;
	}

	/**
	 * @param haa5 the haa5 to set
	 */
	public void setHaa5(OdHaa5DTO haa5) {
		this.haa5 = haa5;
	}

	/**
	 * @return the tthmDetail
	 */
	public List<OdTthmDetailDTO> getTthmDetail() {
		// Null on a new instance until it is set or loaded.
		return tthmDetail;
	}

	/**
	 * @param tthmDetail the tthmDetail to set
	 */
	public void setTthmDetail(List<OdTthmDetailDTO> tthmDetail) {
		this.tthmDetail = tthmDetail;
	}

	/**
	 * @return the haa5Detail
	 */
	public List<OdHaa5DetailDTO> getHaa5Detail() {
		return haa5Detail;
	}

	/**
	 * @param haa5Detail the haa5Detail to set
	 */
	public void setHaa5Detail(List<OdHaa5DetailDTO> haa5Detail) {
		this.haa5Detail = haa5Detail;
	}

    
}
