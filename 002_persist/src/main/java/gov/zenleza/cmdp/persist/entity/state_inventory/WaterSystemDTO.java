package gov.zenleza.cmdp.persist.entity.state_inventory;

import gov.zenleza.cmdp.persist.entity.PrimeBaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Keyed by a caller-supplied 9-character water system id with no generator. The id must be set
 * before persisting, and two objects with the same id collide on the key.
 */
@Entity
@Table(name = "WATER_SYSTEM")
public class WaterSystemDTO extends PrimeBaseDTO
{
	/**
	 * Being the primary key already makes this column unique and non-null.
	 */
	@Id
	@Column(name = "WATER_SYSTEM_ID", unique = true, nullable = false, length = 9)
    private String waterSystemId;

	/**
	 * Optional reference. A null leaves the column empty.
	 */
	@ManyToOne
    @JoinColumn(name = "WS_FED_WATER_SRC_TYPE_ID")
    private KeyValueRefDTO wsFedWaterSrcType;

	/**
	 * CascadeType.ALL means persisting, merging, refreshing, detaching or removing the water
	 * system does the same to its address. The address therefore belongs to this row alone, and
	 * deleting the water system deletes the address row.
	 */
	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "ADDRESS_ID")
	private AddressDTO address;

	/**
	 * Owner type is the only required reference on this entity. The join column is NOT NULL.
	 */
	@ManyToOne
    @JoinColumn(name = "WS_OWNER_TYPE_ID", nullable = false)
    private KeyValueRefDTO wsOwnerType;

    /**
     * Optional, like the federal source type.
     */
    @ManyToOne
    @JoinColumn(name = "WS_STATE_TYPE_ID")
    private KeyValueRefDTO wsStateType;

    @ManyToOne
    @JoinColumn(name = "WS_STATE_WATER_SRC_TYPE_ID")
    private KeyValueRefDTO wsStateWaterSrcType;

	/**
	 * Required name of up to 80 characters.
	 */
	@Column(name = "WS_NM", nullable = false, length = 80)
    private String wsNm;

	@Column(name = "WS_STATE_ID", length = 20)
    private String wsStateId;

	/**
	 * DATE keeps only the day, so any time of day in the Date is dropped when stored.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "DECOMMISSION_DT", length = 7)
	private Date decommissionDt;

	@Column(name = "STATE_LOCAL_NM", length = 50)
    private String stateLocalNm;

	@Column(name = "COMBINED_DIST_SYSTEM_ID", length = 25)
	private String combinedDistSystemId;

	/**
	 * Two-character category code. This class does not check its value.
	 */
	@Column(name = "LONG_TERM2_ESWTR_SCHED_CAT", length = 2)
	private String longTerm2EswtrSchedCat;

	@Column(name = "STAGE2_DBPR_SCHED_CAT", length = 2)
	private String stage2DbprSchedCat;

	/**
	 * One-character flag. Being a Character, it may also be null.
	 */
	@Column(name = "OUTSTANDING_PERFORMER_FLG", length = 1)
	private Character outstandingPerformerFlg;

	/**
	 * Day-only, like decommissionDt.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "OUTSTANDING_PERFORMER_BEGIN_DT", length = 7)
	private Date outstandingPerformerBeginDt;

	@Column(name = "STATE_SOURCE_WATER_PROG_FLG", length = 1)
	private Character stateSourceWaterProgFlg;

	/**
	 * Unlike the other dates on this entity, this one maps as TIMESTAMP, so the time of day is
	 * kept.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STATE_SOURCE_WATER_BEGIN_DT", length = 7)
	private Date stateSourceWaterBeginDt;

	/**
	 * The six percentage columns set precision 5 and leave the scale to the provider. Nothing here
	 * checks their range or that they add up to 100.
	 */
	@Column(name = "GROUNDWATER_NON_PURCH_PC", precision = 5)
	private BigDecimal groundwaterNonPurchPc;

	@Column(name = "GROUNDWATER_PURCH_PC", precision = 5)
	private BigDecimal groundwaterPurchPc;

	@Column(name = "GROUNDWATER_UDI_NON_PURCH_PC", precision = 5)
	private BigDecimal groundwaterUdiNonPurchPc;

	@Column(name = "GROUNDWATER_UDI_PURCH_PC", precision = 5)
	private BigDecimal groundwaterUdiPurchPc;

	@Column(name = "SURFACE_WATER_NON_PURCH_PC", precision = 5)
	private BigDecimal surfaceWaterNonPurchPc;

	@Column(name = "SURFACE_WATER_PURCH_PC", precision = 5)
	private BigDecimal surfaceWaterPurchPc;

	/**
	 * No length is given, so JPA sizes the column at its default of 255.
	 */
	@Column(name = "COMMENTS")
	private String comments;

	/**
	 * Also takes the JPA default length of 255.
	 */
	@Column(name = "WATER_PERCENT_COMMENT")
	private String waterPercentComment;

	/**
	 * Returns waterSystemId.
	 *
	 * @return the waterSystemId
	 */
	public String getWaterSystemId()
	{
		return waterSystemId;
	}

	/**
	 * Set waterSystemId.
	 *
	 * @param waterSystemId the waterSystemId to set
	 */
	public void setWaterSystemId(String waterSystemId)
	{
		this.waterSystemId = waterSystemId;
	}

	/**
	 * Returns wsFedWaterSrcType.
	 *
	 * @return the wsFedWaterSrcType
	 */
	public KeyValueRefDTO getWsFedWaterSrcType()
	{
		return wsFedWaterSrcType;
	}

	/**
	 * Set wsFedWaterSrcType.
	 *
	 * @param wsFedWaterSrcType the wsFedWaterSrcType to set
	 */
	public void setWsFedWaterSrcType(KeyValueRefDTO wsFedWaterSrcType)
	{
		this.wsFedWaterSrcType = wsFedWaterSrcType;
	}

	public AddressDTO getAddress()
	{
		return address;
	}

	/**
	 * Replacing the address does not delete the old one. Cascade ALL does not include orphan
	 * removal, so the previous row stays in its table.
	 */
	public void setAddress(AddressDTO address)
	{
		this.address = address;
	}

	/**
	 * Returns wsOwnerType.
	 *
	 * @return the wsOwnerType
	 */
	public KeyValueRefDTO getWsOwnerType()
	{
		return wsOwnerType;
	}

	/**
	 * Set wsOwnerType.
	 *
	 * @param wsOwnerType the wsOwnerType to set
	 */
	public void setWsOwnerType(KeyValueRefDTO wsOwnerType)
	{
		this.wsOwnerType = wsOwnerType;
	}

	/**
	 * Returns wsStateType.
	 *
	 * @return the wsStateType
	 */
	public KeyValueRefDTO getWsStateType()
	{
		return wsStateType;
	}

	/**
	 * Set wsStateType.
	 *
	 * @param wsStateType the wsStateType to set
	 */
	public void setWsStateType(KeyValueRefDTO wsStateType)
	{
		this.wsStateType = wsStateType;
	}

	/**
	 * Returns wsStateWaterSrcType.
	 *
	 * @return the wsStateWaterSrcType
	 */
	public KeyValueRefDTO getWsStateWaterSrcType()
	{
		return wsStateWaterSrcType;
	}

	/**
	 * Set wsStateWaterSrcType.
	 *
	 * @param wsStateWaterSrcType the wsStateWaterSrcType to set
	 */
	public void setWsStateWaterSrcType(KeyValueRefDTO wsStateWaterSrcType)
	{
		this.wsStateWaterSrcType = wsStateWaterSrcType;
	}

	/**
	 * Returns wsNm.
	 *
	 * @return the wsNm
	 */
	public String getWsNm()
	{
		return wsNm;
	}

	/**
	 * Set wsNm.
	 *
	 * @param wsNm the wsNm to set
	 */
	public void setWsNm(String wsNm)
	{
		this.wsNm = wsNm;
	}

	/**
	 * Returns wsStateId.
	 *
	 * @return the wsStateId
	 */
	public String getWsStateId()
	{
		return wsStateId;
	}

	/**
	 * Set wsStateId.
	 *
	 * @param wsStateId the wsStateId to set
	 */
	public void setWsStateId(String wsStateId)
	{
		this.wsStateId = wsStateId;
	}

	/**
	 * Returns decommissionDt.
	 *
	 * @return the decommissionDt
	 */
	public Date getDecommissionDt()
	{
		return decommissionDt;
	}

	/**
	 * Set decommissionDt.
	 *
	 * @param decommissionDt the decommissionDt to set
	 */
	public void setDecommissionDt(Date decommissionDt)
	{
		this.decommissionDt = decommissionDt;
	}

	/**
	 * Returns stateLocalNm.
	 *
	 * @return the stateLocalNm
	 */
	public String getStateLocalNm()
	{
		return stateLocalNm;
	}

	/**
	 * Set stateLocalNm.
	 *
	 * @param stateLocalNm the stateLocalNm to set
	 */
	public void setStateLocalNm(String stateLocalNm)
	{
		this.stateLocalNm = stateLocalNm;
	}

	/**
	 * Returns combinedDistSystemId.
	 *
	 * @return the combinedDistSystemId
	 */
	public String getCombinedDistSystemId()
	{
		return combinedDistSystemId;
	}

	/**
	 * Set combinedDistSystemId.
	 *
	 * @param combinedDistSystemId the combinedDistSystemId to set
	 */
	public void setCombinedDistSystemId(String combinedDistSystemId)
	{
		this.combinedDistSystemId = combinedDistSystemId;
	}

	/**
	 * Returns longTerm2EswtrSchedCat.
	 *
	 * @return the longTerm2EswtrSchedCat
	 */
	public String getLongTerm2EswtrSchedCat()
	{
		return longTerm2EswtrSchedCat;
	}

	/**
	 * Set longTerm2EswtrSchedCat.
	 *
	 * @param longTerm2EswtrSchedCat the longTerm2EswtrSchedCat to set
	 */
	public void setLongTerm2EswtrSchedCat(String longTerm2EswtrSchedCat)
	{
		this.longTerm2EswtrSchedCat = longTerm2EswtrSchedCat;
	}

	/**
	 * Returns stage2DbprSchedCat.
	 *
	 * @return the stage2DbprSchedCat
	 */
	public String getStage2DbprSchedCat()
	{
		return stage2DbprSchedCat;
	}

	/**
	 * Set stage2DbprSchedCat.
	 *
	 * @param stage2DbprSchedCat the stage2DbprSchedCat to set
	 */
	public void setStage2DbprSchedCat(String stage2DbprSchedCat)
	{
		this.stage2DbprSchedCat = stage2DbprSchedCat;
	}

	/**
	 * Returns outstandingPerformerFlg.
	 *
	 * @return the outstandingPerformerFlg
	 */
	public Character getOutstandingPerformerFlg()
	{
		return outstandingPerformerFlg;
	}

	/**
	 * Set outstandingPerformerFlg.
	 *
	 * @param outstandingPerformerFlg the outstandingPerformerFlg to set
	 */
	public void setOutstandingPerformerFlg(Character outstandingPerformerFlg)
	{
		this.outstandingPerformerFlg = outstandingPerformerFlg;
	}

	/**
	 * Returns outstandingPerformerBeginDt.
	 *
	 * @return the outstandingPerformerBeginDt
	 */
	public Date getOutstandingPerformerBeginDt()
	{
		return outstandingPerformerBeginDt;
	}

	/**
	 * Set outstandingPerformerBeginDt.
	 *
	 * @param outstandingPerformerBeginDt the outstandingPerformerBeginDt to set
	 */
	public void setOutstandingPerformerBeginDt(Date outstandingPerformerBeginDt)
	{
		this.outstandingPerformerBeginDt = outstandingPerformerBeginDt;
	}

	/**
	 * Returns stateSourceWaterProgFlg.
	 *
	 * @return the stateSourceWaterProgFlg
	 */
	public Character getStateSourceWaterProgFlg()
	{
		return stateSourceWaterProgFlg;
	}

	/**
	 * Set stateSourceWaterProgFlg.
	 *
	 * @param stateSourceWaterProgFlg the stateSourceWaterProgFlg to set
	 */
	public void setStateSourceWaterProgFlg(Character stateSourceWaterProgFlg)
	{
		this.stateSourceWaterProgFlg = stateSourceWaterProgFlg;
	}

	/**
	 * Returns stateSourceWaterBeginDt.
	 *
	 * @return the stateSourceWaterBeginDt
	 */
	public Date getStateSourceWaterBeginDt()
	{
		return stateSourceWaterBeginDt;
	}

	/**
	 * Set stateSourceWaterBeginDt.
	 *
	 * @param stateSourceWaterBeginDt the stateSourceWaterBeginDt to set
	 */
	public void setStateSourceWaterBeginDt(Date stateSourceWaterBeginDt)
	{
		this.stateSourceWaterBeginDt = stateSourceWaterBeginDt;
	}

	/**
	 * Returns groundwaterNonPurchPc.
	 *
	 * @return the groundwaterNonPurchPc
	 */
	public BigDecimal getGroundwaterNonPurchPc()
	{
		return groundwaterNonPurchPc;
	}

	/**
	 * Set groundwaterNonPurchPc.
	 *
	 * @param groundwaterNonPurchPc the groundwaterNonPurchPc to set
	 */
	public void setGroundwaterNonPurchPc(BigDecimal groundwaterNonPurchPc)
	{
		this.groundwaterNonPurchPc = groundwaterNonPurchPc;
	}

	/**
	 * Returns groundwaterPurchPc.
	 *
	 * @return the groundwaterPurchPc
	 */
	public BigDecimal getGroundwaterPurchPc()
	{
		return groundwaterPurchPc;
	}

	/**
	 * Set groundwaterPurchPc.
	 *
	 * @param groundwaterPurchPc the groundwaterPurchPc to set
	 */
	public void setGroundwaterPurchPc(BigDecimal groundwaterPurchPc)
	{
		this.groundwaterPurchPc = groundwaterPurchPc;
	}

	/**
	 * Returns groundwaterUdiNonPurchPc.
	 *
	 * @return the groundwaterUdiNonPurchPc
	 */
	public BigDecimal getGroundwaterUdiNonPurchPc()
	{
		return groundwaterUdiNonPurchPc;
	}

	/**
	 * Set groundwaterUdiNonPurchPc.
	 *
	 * @param groundwaterUdiNonPurchPc the groundwaterUdiNonPurchPc to set
	 */
	public void setGroundwaterUdiNonPurchPc(BigDecimal groundwaterUdiNonPurchPc)
	{
		this.groundwaterUdiNonPurchPc = groundwaterUdiNonPurchPc;
	}

	/**
	 * Returns groundwaterUdiPurchPc.
	 *
	 * @return the groundwaterUdiPurchPc
	 */
	public BigDecimal getGroundwaterUdiPurchPc()
	{
		return groundwaterUdiPurchPc;
	}

	/**
	 * Set groundwaterUdiPurchPc.
	 *
	 * @param groundwaterUdiPurchPc the groundwaterUdiPurchPc to set
	 */
	public void setGroundwaterUdiPurchPc(BigDecimal groundwaterUdiPurchPc)
	{
		this.groundwaterUdiPurchPc = groundwaterUdiPurchPc;
	}

	/**
	 * Returns surfaceWaterNonPurchPc.
	 *
	 * @return the surfaceWaterNonPurchPc
	 */
	public BigDecimal getSurfaceWaterNonPurchPc()
	{
		return surfaceWaterNonPurchPc;
	}

	/**
	 * Set surfaceWaterNonPurchPc.
	 *
	 * @param surfaceWaterNonPurchPc the surfaceWaterNonPurchPc to set
	 */
	public void setSurfaceWaterNonPurchPc(BigDecimal surfaceWaterNonPurchPc)
	{
		this.surfaceWaterNonPurchPc = surfaceWaterNonPurchPc;
	}

	/**
	 * Returns surfaceWaterPurchPc.
	 *
	 * @return the surfaceWaterPurchPc
	 */
	public BigDecimal getSurfaceWaterPurchPc()
	{
		return surfaceWaterPurchPc;
	}

	/**
	 * Set surfaceWaterPurchPc.
	 *
	 * @param surfaceWaterPurchPc the surfaceWaterPurchPc to set
	 */
	public void setSurfaceWaterPurchPc(BigDecimal surfaceWaterPurchPc)
	{
		this.surfaceWaterPurchPc = surfaceWaterPurchPc;
	}

	/**
	 * Returns comments.
	 *
	 * @return the comments
	 */
	public String getComments()
	{
		return comments;
	}

	/**
	 * Set comments.
	 *
	 * @param comments the comments to set
	 */
	public void setComments(String comments)
	{
		this.comments = comments;
	}

	/**
	 * Returns waterPercentComment.
	 *
	 * @return the waterPercentComment
	 */
	public String getWaterPercentComment()
	{
		return waterPercentComment;
	}

	/**
	 * Set waterPercentComment.
	 *
	 * @param waterPercentComment the waterPercentComment to set
	 */
	public void setWaterPercentComment(String waterPercentComment)
	{
		this.waterPercentComment = waterPercentComment;
	}

}
