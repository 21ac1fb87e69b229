/*
 * Holds one service-connection record for a water system as a plain bean for XML and JSON
 * transfer. It carries the water system, lookup values for connection type, metering and status,
 * active and inactive counts, meter size, comments, a version, and remove, modify and create audit
 * data. Unlike WsContact, WsPopulationServed and WsRegulatingAgency, it extends no base class, and
 * its setters only assign fields, with no setFieldValue call. Instances come from the no-arg
 * constructor followed by setters, or from one of two constructors: one sets the four core values
 * and the other sets every field.
 */
package gov.zenleza.cmdp.model.rest.state_inventory;

import gov.zenleza.cmdp.model.rest.ref.KeyValueRef;
import gov.zenleza.cmdp.model.rest.security.User;

import java.math.BigDecimal;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * The root element is waterSystemServiceConnection. With field visibility NONE and PROPERTY
 * access, JSON and XML names follow the getters, so userAccountByUpdateId appears as
 * userByUpdateId, and the remove and create users are named the same way.
 */
@XmlRootElement(name = "waterSystemServiceConnection")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class WsServiceConnection {

	/**
	 * This id is a primitive, so it cannot be null, and a record built without it reads 0.
	 */
	private long wsServiceConnectionId;
	private WaterSystem waterSystem;
	private KeyValueRef keyValueRefByServiceConnectTypeId;
	/**
	 * The three User references sit beside the plain removeUserId, modifiedUserId and createUserId
	 * strings, and no code here keeps the two forms in step.
	 */
	private User userAccountByUpdateId;
	private KeyValueRef keyValueRefByMeteringId;
	private User userAccountByRemoveId;
	private User userAccountByCreateId;
	private KeyValueRef keyValueRefByServiceConnectStatusId;
	/**
	 * The active count is a primitive int that defaults to 0, while the inactive count is an
	 * Integer that stays null when unset.
	 */
	private int serviceConnectActiveCnt;
	private Integer serviceConnectInactiveCnt;
	/**
	 * BigDecimal keeps the meter size as an exact decimal value rather than a binary
	 * floating-point one.
	 */
	private BigDecimal meterSize;
	private String comments;
	private Integer version;
	private Date removeDt;
	private String removeUserId;
	private Date modifiedDt;
	private String modifiedUserId;
	private Date createDt;
	private String createUserId;

	/**
	 * Default Constructor
	 */
	public WsServiceConnection() {
	}

	/**
	 * Constructor
	 */
	public WsServiceConnection(long wsServiceConnectionId, WaterSystem waterSystem,
			KeyValueRef keyValueRefByServiceConnectTypeId, int serviceConnectActiveCnt) {
		// Only these four fields are set. Every reference not passed, along with
		// serviceConnectInactiveCnt and version, stays null.
		this.wsServiceConnectionId = wsServiceConnectionId;
		this.waterSystem = waterSystem;
		this.keyValueRefByServiceConnectTypeId = keyValueRefByServiceConnectTypeId;
		this.serviceConnectActiveCnt = serviceConnectActiveCnt;
	}

	/**
	 * Constructor
	 */
	public WsServiceConnection(long wsServiceConnectionId, WaterSystem waterSystem,
			KeyValueRef keyValueRefByServiceConnectTypeId, User userAccountByUpdateId,
			KeyValueRef keyValueRefByMeteringId, User userAccountByRemoveId, User userAccountByCreateId,
			KeyValueRef wsLookupValueByServiceConnectStatusId, int serviceConnectActiveCnt, Integer serviceConnectInactiveCnt,
			BigDecimal meterSize, String comments, Integer version, Date removeDt, String removeUserId, Date modifiedDt,
			String modifiedUserId, Date createDt, String createUserId) {
		this.wsServiceConnectionId = wsServiceConnectionId;
		this.waterSystem = waterSystem;
		this.keyValueRefByServiceConnectTypeId = keyValueRefByServiceConnectTypeId;
		this.userAccountByUpdateId = userAccountByUpdateId;
		this.keyValueRefByMeteringId = keyValueRefByMeteringId;
		this.userAccountByRemoveId = userAccountByRemoveId;
		this.userAccountByCreateId = userAccountByCreateId;
		// The status lookup arrives under the parameter name wsLookupValueByServiceConnectStatusId
		// but is stored in keyValueRefByServiceConnectStatusId.
		this.keyValueRefByServiceConnectStatusId = wsLookupValueByServiceConnectStatusId;
		this.serviceConnectActiveCnt = serviceConnectActiveCnt;
		this.serviceConnectInactiveCnt = serviceConnectInactiveCnt;
		this.meterSize = meterSize;
		this.comments = comments;
		this.version = version;
		this.removeDt = removeDt;
		this.removeUserId = removeUserId;
		this.modifiedDt = modifiedDt;
		this.modifiedUserId = modifiedUserId;
		this.createDt = createDt;
		this.createUserId = createUserId;
	}

	public long getWsServiceConnectionId() {
		return this.wsServiceConnectionId;
	}

	public void setWsServiceConnectionId(long wsServiceConnectionId) {
		this.wsServiceConnectionId = wsServiceConnectionId;
	}

	public WaterSystem getWaterSystem() {
		return this.waterSystem;
	}

	public void setWaterSystem(WaterSystem waterSystem) {
		this.waterSystem = waterSystem;
	}

	public KeyValueRef getKeyValueRefByServiceConnectTypeId() {
		return this.keyValueRefByServiceConnectTypeId;
	}

	public void setKeyValueRefByServiceConnectTypeId(KeyValueRef keyValueRefByServiceConnectTypeId) {
		this.keyValueRefByServiceConnectTypeId = keyValueRefByServiceConnectTypeId;
	}

	/**
	 * getUserByUpdateId and setUserByUpdateId share a base name, so the serializers treat them as
	 * one read/write property.
	 */
	public User getUserByUpdateId() {
		return this.userAccountByUpdateId;
	}

	public void setUserByUpdateId(User userAccountByUpdateId) {
		this.userAccountByUpdateId = userAccountByUpdateId;
	}

	public KeyValueRef getKeyValueRefByMeteringId() {
		return this.keyValueRefByMeteringId;
	}

	public void setKeyValueRefByMeteringId(KeyValueRef keyValueRefByMeteringId) {
		this.keyValueRefByMeteringId = keyValueRefByMeteringId;
	}

	public User getUserByRemoveId() {
		return this.userAccountByRemoveId;
	}

	public void setUserByRemoveId(User userAccountByRemoveId) {
		this.userAccountByRemoveId = userAccountByRemoveId;
	}

	public User getUserByCreateId() {
		return this.userAccountByCreateId;
	}

	public void setUserByCreateId(User userAccountByCreateId) {
		this.userAccountByCreateId = userAccountByCreateId;
	}

	public KeyValueRef getKeyValueRefByServiceConnectStatusId() {
		return this.keyValueRefByServiceConnectStatusId;
	}

	public void setKeyValueRefByServiceConnectStatusId(KeyValueRef keyValueRefByServiceConnectStatusId) {
		this.keyValueRefByServiceConnectStatusId = keyValueRefByServiceConnectStatusId;
	}

	public int getServiceConnectActiveCnt() {
		return this.serviceConnectActiveCnt;
	}

	public void setServiceConnectActiveCnt(int serviceConnectActiveCnt) {
		this.serviceConnectActiveCnt = serviceConnectActiveCnt;
	}

	public Integer getServiceConnectInactiveCnt() {
		return this.serviceConnectInactiveCnt;
	}

	public void setServiceConnectInactiveCnt(Integer serviceConnectInactiveCnt) {
		this.serviceConnectInactiveCnt = serviceConnectInactiveCnt;
	}

	public BigDecimal getMeterSize() {
		return this.meterSize;
	}

	public void setMeterSize(BigDecimal meterSize) {
		this.meterSize = meterSize;
	}

	public String getComments() {
		return this.comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * The version is only stored here; nothing in this class increments or compares it.
	 */
	public Integer getVersion() {
		return this.version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	/**
	 * removeDt and removeUserId are set independently, so setting one leaves the other and the
	 * User reference untouched.
	 */
	public Date getRemoveDt() {
		return this.removeDt;
	}

	public void setRemoveDt(Date removeDt) {
		this.removeDt = removeDt;
	}

	public String getRemoveUserId() {
		return this.removeUserId;
	}

	public void setRemoveUserId(String removeUserId) {
		this.removeUserId = removeUserId;
	}

	public Date getModifiedDt() {
		return this.modifiedDt;
	}

	public void setModifiedDt(Date modifiedDt) {
		this.modifiedDt = modifiedDt;
	}

	public String getModifiedUserId() {
		return this.modifiedUserId;
	}

	public void setModifiedUserId(String modifiedUserId) {
		this.modifiedUserId = modifiedUserId;
	}

	public Date getCreateDt() {
		return this.createDt;
	}

	public void setCreateDt(Date createDt) {
		this.createDt = createDt;
	}

	public String getCreateUserId() {
		return this.createUserId;
	}

	/**
	 * Like every setter in this class, this assigns the value as given, with no null check or
	 * trimming.
	 */
	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}
}
