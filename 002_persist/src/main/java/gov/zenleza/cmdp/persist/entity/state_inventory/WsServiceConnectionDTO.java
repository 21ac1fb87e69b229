package gov.zenleza.cmdp.persist.entity.state_inventory;

import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.security.UserDTO;

import java.math.BigDecimal;

import javax.persistence.CascadeType;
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
 * WS_SERVICE_CONNECTION Java entity class.
 * 
 */
@Entity
@Table(name = "WS_SERVICE_CONNECTION")
public class WsServiceConnectionDTO {

	/** Surrogate PK */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WsServiceConnectionSequence")
	@SequenceGenerator(name = "WsServiceConnectionSequence", sequenceName = "WS_SERVICE_CONNECTION_SEQ", 
	allocationSize = 1, initialValue = 1)
	@Column(name = "WS_SERVICE_CONNECTION_ID", unique = true, nullable = false, 
	precision = 11, scale = 0)
	private long wsServiceConnectionId;

	/** WATER_SYSTEM relationship */
	@ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH})
	@JoinColumn(name = "WATER_SYSTEM_ID", nullable = false)
	private WaterSystemDTO waterSystem;

	/** KEY_VALUE_REF relationship */
	@ManyToOne
	@JoinColumn(name = "SERVICE_CONNECT_TYPE_ID", nullable = false)
	private KeyValueRefDTO keyValueRefByServiceConnectTypeId;

	/** USER_ACCOUNT relationship */
	@ManyToOne
	@JoinColumn(name = "UPDATE_ID")
	private UserDTO userAccountByUpdateId;

	/** KEY_VALUE_REF relationship */
	@ManyToOne
	@JoinColumn(name = "METERING_ID")
	private KeyValueRefDTO keyValueRefByMeteringId;

	/** USER_ACCOUNT relationship */
	@ManyToOne
	@JoinColumn(name = "REMOVE_ID")
	private UserDTO userAccountByRemoveId;

	/** USER_ACCOUNT relationship */
	@ManyToOne
	@JoinColumn(name = "CREATE_ID")
	private UserDTO userAccountByCreateId;

	/** KEY_VALUE_REF relationship */
	@ManyToOne
	@JoinColumn(name = "SERVICE_CONNECT_STATUS_ID")
	private KeyValueRefDTO keyValueRefByServiceConnectStatusId;

	/**
	 * service active count, default 0
	 */
	@Column(name = "SERVICE_CONNECT_ACTIVE_CNT", nullable = false, 
	precision = 9, scale = 0)
	private int serviceConnectActiveCnt;

	/**
	 * service inactive count, default null
	 */
	@Column(name = "SERVICE_CONNECT_INACTIVE_CNT", precision = 9, scale = 0)
	private Integer serviceConnectInactiveCnt;

	/**
	 * Meter size, default null
	 */
	@Column(name = "METER_SIZE", precision = 22, scale = 0)
	private BigDecimal meterSize;

	/**
	 * Remarks, default null
	 */
	@Column(name = "COMMENTS")
	private String comments;

	/**
	 * Get the PK
	 * @see #setWsServiceConnectionId(long)
	 * @return long.
	 */
	public long getWsServiceConnectionId() {
		// The field is a primitive long, so a connection that has not been persisted yet reads 0
		// here, never null.
		return this.wsServiceConnectionId;
	}

	/**
	 * Set the PK
	 * @see #getWsServiceConnectionId()
	 * @param wsServiceConnectionId
	 *            to set in form long.
	 */
	public void setWsServiceConnectionId(long wsServiceConnectionId) {
		// On persist the id comes from WS_SERVICE_CONNECTION_SEQ. With allocationSize 1, each
		// insert draws one sequence value and none are cached ahead.
		this.wsServiceConnectionId = wsServiceConnectionId;
	}

	/**
	 * Get the WATER_SYSTEM relationship
	 * @see #setWaterSystem(WaterSystemDTO)
	 * @return WaterSystemDTO.
	 */
	public WaterSystemDTO getWaterSystem() {
		return this.waterSystem;
	}

	/**
	 * Set the WATER_SYSTEM relationship
	 * @see #getWaterSystem()
	 * @param waterSystem
	 *            to set in form WaterSystemDTO.
	 */
	public void setWaterSystem(WaterSystemDTO waterSystem) {
		// Persist, merge and refresh on this connection cascade to the water system, so a new
		// WaterSystemDTO set here is saved along with it. Remove does not cascade, so deleting the
		// connection leaves the water system in place. WATER_SYSTEM_ID is non-null, so a null here
		// makes the insert fail.
		this.waterSystem = waterSystem;
	}

	/**
	 * Get the KEY_VALUE_REF relationship
	 * @see #setKeyValueRefDTOByServiceConnectTypeId(KeyValueRefDTO)
	 * @return KeyValueRefDTO.
	 */
	public KeyValueRefDTO getKeyValueRefDTOByServiceConnectTypeId() {
		// The mapping annotations sit on fields, so JPA uses field access. Queries must name
		// keyValueRefByServiceConnectTypeId, not the property implied by this getter's name. The
		// same holds for the other KeyValueRefDTO and UserDTO accessors.
		return this.keyValueRefByServiceConnectTypeId;
	}

	/**
	 * Set the KEY_VALUE_REF relationship
	 * @see #getKeyValueRefDTOByServiceConnectTypeId()
	 * @param keyValueRefByServiceConnectTypeId
	 *            to set in form KeyValueRefDTO.
	 */
	public void setKeyValueRefDTOByServiceConnectTypeId(
			KeyValueRefDTO keyValueRefByServiceConnectTypeId) {
		// SERVICE_CONNECT_TYPE_ID is non-null and nothing cascades to it. The reference must
		// already be persisted, and must not be null, when this entity is flushed.
		this.keyValueRefByServiceConnectTypeId = keyValueRefByServiceConnectTypeId;
	}

	/**
	 * Get the USER_ACCOUNT relationship
	 * @see #setUserDTOByUpdateId(UserDTO)
	 * @return UserDTO.
	 */
	public UserDTO getUserDTOByUpdateId() {
		return this.userAccountByUpdateId;
	}

	/**
	 * Set the USER_ACCOUNT relationship
	 * @see #getUserDTOByUpdateId()
	 * @param userAccountByUpdateId
	 *            to set in form UserDTO.
	 */
	public void setUserDTOByUpdateId(UserDTO userAccountByUpdateId) {
		// The create, update and remove user links are nullable and not cascaded. Each one must
		// point to an existing user or stay null.
		this.userAccountByUpdateId = userAccountByUpdateId;
	}

	/**
	 * Get the KEY_VALUE_REF relationship
	 * @see #setKeyValueRefDTOByMeteringId(KeyValueRefDTO)
	 * @return KeyValueRefDTO.
	 */
	public KeyValueRefDTO getKeyValueRefDTOByMeteringId() {
		return this.keyValueRefByMeteringId;
	}

	/**
	 * Set the KEY_VALUE_REF relationship
	 * @see #getKeyValueRefDTOByMeteringId()
	 * @param keyValueRefByMeteringId
	 *            to set in form KeyValueRefDTO.
	 */
	public void setKeyValueRefDTOByMeteringId(
			KeyValueRefDTO keyValueRefByMeteringId) {
		// This is nullable and not cascaded, so it takes either null or an already persisted
		// reference.
		this.keyValueRefByMeteringId = keyValueRefByMeteringId;
	}

	/**
	 * Get the USER_ACCOUNT relationship
	 * @see #setUserDTOByRemoveId(UserDTO)
	 * @return UserDTO.
	 */
	public UserDTO getUserDTOByRemoveId() {
		return this.userAccountByRemoveId;
	}

	/**
	 * Set the USER_ACCOUNT relationship
	 * @see #getUserDTOByRemoveId()
	 * @param userAccountByRemoveId
	 *            to set in form UserDTO.
	 */
	public void setUserDTOByRemoveId(UserDTO userAccountByRemoveId) {
		this.userAccountByRemoveId = userAccountByRemoveId;
	}

	/**
	 * Get the USER_ACCOUNT relationship
	 * @see #setUserDTOByCreateId(UserDTO)
	 * @return UserDTO.
	 */
	public UserDTO getUserDTOByCreateId() {
		return this.userAccountByCreateId;
	}

	/**
	 * Set the USER_ACCOUNT relationship
	 * @see #getUserDTOByCreateId()
	 * @param userAccountByCreateId
	 *            to set in form UserDTO.
	 */
	public void setUserDTOByCreateId(UserDTO userAccountByCreateId) {
		this.userAccountByCreateId = userAccountByCreateId;
	}

	/**
	 * Get the KEY_VALUE_REF relationship
	 * @see #setKeyValueRefDTOByServiceConnectStatusId(KeyValueRefDTO)
	 * @return KeyValueRefDTO.
	 */
	public KeyValueRefDTO getKeyValueRefDTOByServiceConnectStatusId() {
		return this.keyValueRefByServiceConnectStatusId;
	}

	/**
	 * Set the KEY_VALUE_REF relationship
	 * @see #getKeyValueRefDTOByServiceConnectStatusId()
	 * @param keyValueRefByServiceConnectStatusId
	 *            to set in form KeyValueRefDTO.
	 */
	public void setKeyValueRefDTOByServiceConnectStatusId(
			KeyValueRefDTO keyValueRefByServiceConnectStatusId) {
		this.keyValueRefByServiceConnectStatusId = keyValueRefByServiceConnectStatusId;
	}

	/**
	 * Get the service active count, default 0
	 * @see #setServiceConnectActiveCnt(int)
	 * @return int.
	 */
	public int getServiceConnectActiveCnt() {
		return this.serviceConnectActiveCnt;
	}

	/**
	 * Set the service active count, default 0
	 * @see #getServiceConnectActiveCnt()
	 * @param serviceConnectActiveCnt
	 *            to set in form int.
	 */
	public void setServiceConnectActiveCnt(int serviceConnectActiveCnt) {
		// The field is a primitive int on a non-null column. A count that is never set is stored
		// as 0, which matches the stated default.
		this.serviceConnectActiveCnt = serviceConnectActiveCnt;
	}

	/**
	 * Get the service inactive count, default null
	 * @see #setServiceConnectInactiveCnt(Integer)
	 * @return Integer.
	 */
	public Integer getServiceConnectInactiveCnt() {
		return this.serviceConnectInactiveCnt;
	}

	/**
	 * Set the service inactive count, default null
	 * @see #getServiceConnectInactiveCnt()
	 * @param serviceConnectInactiveCnt
	 *            to set in form Integer.
	 */
	public void setServiceConnectInactiveCnt(Integer serviceConnectInactiveCnt) {
		// This is a nullable Integer, so null is stored as NULL and read back as null, kept apart
		// from 0.
		this.serviceConnectInactiveCnt = serviceConnectInactiveCnt;
	}

	/**
	 * Get the Meter size, default null
	 * @see #setMeterSize(BigDecimal)
	 * @return BigDecimal.
	 */
	public BigDecimal getMeterSize() {
		return this.meterSize;
	}

	/**
	 * Set the Meter size, default null
	 * @see #getMeterSize()
	 * @param meterSize
	 *            to set in form BigDecimal.
	 */
	public void setMeterSize(BigDecimal meterSize) {
		// The column is declared with precision 22 and scale 0, so it holds whole numbers of up to
		// 22 digits with no fractional part.
		this.meterSize = meterSize;
	}

	/**
	 * Get the Remarks, default null
	 * @see #setComments(String)
	 * @return String.
	 */
	public String getComments() {
		return this.comments;
	}

	/**
	 * Set the Remarks, default null
	 * @see #getComments()
	 * @param comments
	 *            to set in form String.
	 */
	public void setComments(String comments) {
		// No length is given, so the JPA default of 255 applies when the schema is generated from
		// this mapping.
		this.comments = comments;
	}

}
