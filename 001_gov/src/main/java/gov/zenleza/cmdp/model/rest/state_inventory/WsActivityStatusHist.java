/*
 * Holds one entry of a water system's activity-status history: the status id and name, an
 * inactivity reason, and the start and end dates with the user id recorded for each. It is
 * serialized as "wsActivityStatus" and uses the same pattern as WaterSystem, where JAXB and
 * Jackson work only through the public accessors and each setter passes the field name and value
 * to setFieldValue before storing them. The water system is referenced only by its id string, not
 * by a WaterSystem object.
 */
package gov.zenleza.cmdp.model.rest.state_inventory;

import gov.zenleza.cmdp.model.PrimeBaseModel;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * Access by property on the JAXB side and getters/setters only on the Jackson side means a field
 * without public accessors is ignored by both.
 */
@XmlRootElement(name = "wsActivityStatus")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility=Visibility.NONE, getterVisibility=Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class WsActivityStatusHist extends PrimeBaseModel {

  /**
   * Integer, so null until set; nothing here assigns it automatically.
   */
  private Integer        wsActivityStatusHistId;
  private String         waterSystemId;
  private Integer        inactivityReasonId;
  private String         inactivityReasonName;
  private Integer        wsActivityStatusId;
  private String         wsActivityStatusName;
  /**
   * Start and end are separate strings with no parsing and no ordering rule enforced in this
   * class.
   */
  private String         wsActivityStartDt;
  private String         wsActivityStartUserId;
  private String         wsActivityEndDt;
  private String         wsActivityEndUserId;


  
/**
 * The four overrides are empty, so the list, map and validators handed over by the base class
 * receive nothing from this model.
 */
@Override
protected void assignKeyFields(List<String> keyFields) {
}

@Override
protected void assignFieldValidators() {
}

@Override
public void assignIdentifierFields(List<String> identifierFields) {
}

@Override
public void assignValidationFields(Map<String, String> validationFields) {
}

public Integer getWsActivityStatusHistId() {
	return wsActivityStatusHistId;
}

public void setWsActivityStatusHistId(Integer wsActivityStatusHistId) {
	// The string literal must be changed by hand if the field is renamed, since it is not derived
	// from the field.
	setFieldValue("wsActivityStatusHistId", wsActivityStatusHistId);
	this.wsActivityStatusHistId = wsActivityStatusHistId;
}

public String getWaterSystemId() {
	return waterSystemId;
}

public void setWaterSystemId(String waterSystemId) {
	setFieldValue("waterSystemId", waterSystemId);
	this.waterSystemId = waterSystemId;
}

public Integer getInactivityReasonId() {
	return inactivityReasonId;
}

/**
 * Setting the reason id does not update inactivityReasonName; the two are set separately.
 */
public void setInactivityReasonId(Integer inactivityReasonId) {
	setFieldValue("inactivityReasonId", inactivityReasonId);
	this.inactivityReasonId = inactivityReasonId;
}

public String getInactivityReasonName() {
	return inactivityReasonName;
}

public void setInactivityReasonName(String inactivityReasonName) {
	setFieldValue("inactivityReasonName", inactivityReasonName);
	this.inactivityReasonName = inactivityReasonName;
}

public Integer getWsActivityStatusId() {
	return wsActivityStatusId;
}

public void setWsActivityStatusId(Integer wsActivityStatusId) {
	setFieldValue("wsActivityStatusId", wsActivityStatusId);
	this.wsActivityStatusId = wsActivityStatusId;
}

public String getWsActivityStatusName() {
	return wsActivityStatusName;
}

public void setWsActivityStatusName(String wsActivityStatusName) {
	setFieldValue("wsActivityStatusName", wsActivityStatusName);
	this.wsActivityStatusName = wsActivityStatusName;
}

public String getWsActivityStartDt() {
	return wsActivityStartDt;
}

public void setWsActivityStartDt(String wsActivityStartDt) {
	setFieldValue("wsActivityStartDt", wsActivityStartDt);
	this.wsActivityStartDt = wsActivityStartDt;
}

public String getWsActivityStartUserId() {
	return wsActivityStartUserId;
}

public void setWsActivityStartUserId(String wsActivityStartUserId) {
	setFieldValue("wsActivityStartUserId", wsActivityStartUserId);
	this.wsActivityStartUserId = wsActivityStartUserId;
}

public String getWsActivityEndDt() {
	return wsActivityEndDt;
}

/**
 * May stay null, since this class does not require an end date.
 */
public void setWsActivityEndDt(String wsActivityEndDt) {
	setFieldValue("wsActivityEndDt", wsActivityEndDt);
	this.wsActivityEndDt = wsActivityEndDt;
}

public String getWsActivityEndUserId() {
	return wsActivityEndUserId;
}

/**
 * Stored as given; there is no check that it differs from the start user id.
 */
public void setWsActivityEndUserId(String wsActivityEndUserId) {
	setFieldValue("wsActivityEndUserId", wsActivityEndUserId);
	this.wsActivityEndUserId = wsActivityEndUserId;
}


}
