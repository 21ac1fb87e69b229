/*
 * Holds one water system record for XML and JSON exchange: its scalar attributes, a nested
 * Address, a WsContact and a list of WsPopulationServed entries. JAXB and Jackson both reach the
 * data only through the public getters and setters, so values read from a request arrive by
 * calling the setters. Each setter first hands the field's name and the new value to the inherited
 * setFieldValue, then stores the value in its field. The four assign overrides from PrimeBaseModel
 * are empty, and the list starts empty so entries can be appended straight away.
 */
package gov.zenleza.cmdp.model.rest.state_inventory;

import gov.zenleza.cmdp.model.PrimeBaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * PROPERTY access makes JAXB bind getter/setter pairs rather than fields, and the Jackson settings
 * turn off field detection, so a new field needs a public getter and setter or neither library
 * will write or read it.
 */
@XmlRootElement(name = "waterSystem")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility=Visibility.NONE, getterVisibility=Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class WaterSystem extends PrimeBaseModel {

  private String         waterSystemId;
  private String         wsNm;
  /**
   * Each Id/Name pair, such as wsOwnerTypeId and wsOwnerTypeName, is stored independently; setting
   * the Id never fills in or clears the Name, so a caller must set both to keep them matching.
   */
  private Integer        wsOwnerTypeId;
  private String         wsOwnerTypeName;
  private Integer        wsStateTypeId;
  private String         wsStateTypeName;
  private Integer        wsStateWaterSrcTypeId;
  private String         wsStateWaterSrcTypeName;
  private String         wsStateId;
  private String         stateLocalNm;
  /**
   * Dates are kept as plain strings; nothing in this class parses them or checks their format, so
   * whatever text is set is returned and serialized as is.
   */
  private String         decommissionDt;
  private String         combinedDistSystemId;
  private String         longTerm2EswtrSchedCat;
  private String         stage2DbprSchedCat;
  /**
   * Flag values are strings with no check on their content here, so any text, including null, is
   * accepted.
   */
  private String     	 outstandingPerformerFlg;
  private String         outstandingPerformerBeginDt;
  private String         stateSourceWaterProgFlg;
  private String         stateSourceWaterBeginDt;
  /**
   * The BigDecimal values are stored exactly as given, with no rounding or range check; null stays
   * null and is distinct from zero.
   */
  private BigDecimal     groundwaterNonPurchPc;
  private BigDecimal     groundwaterPurchPc;
  private BigDecimal     groundwaterUdiNonPurchPc;
  private BigDecimal     groundwaterUdiPurchPc;
  private BigDecimal     surfaceWaterNonPurchPc;
  private BigDecimal     surfaceWaterPurchPc;
  private Integer        wsFedWaterSrcTypeId;
  private String         wsFedWaterSrcTypeName;
  private String         comments;
  private String         waterPercentComment;
  private Integer        wsActivityStatusId;
  private String         wsActivityStatusName;
  private String         wsActivityStartDt;
  /**
   * Both nested objects default to null until their setters run.
   */
  private Address        address;
  private WsContact      wsContact;
  /**
   * This field has no access modifier, so it is package-private. Starting it as an empty ArrayList
   * lets addWsPopulationServeds work on a freshly built instance without an earlier setter call.
   */
  List<WsPopulationServed> wsPopulationServeds = new ArrayList<WsPopulationServed>();

  
/**
 * Left empty, so this model adds nothing to the key field list it is given.
 */
@Override
protected void assignKeyFields(List<String> keyFields) {
}

/**
 * Empty, so this class assigns no field validators of its own.
 */
@Override
protected void assignFieldValidators() {
}

/**
 * Empty, so the given identifier list is left unchanged.
 */
@Override
public void assignIdentifierFields(List<String> identifierFields) {
}

/**
 * Empty, so no entries are put into the given validation map.
 */
@Override
public void assignValidationFields(Map<String, String> validationFields) {
}

public String getWaterSystemId() {
	return waterSystemId;
}

/**
 * The name passed to setFieldValue is a string literal equal to the field name, so renaming the
 * field does not change it; every setter below follows the same order of calls.
 */
public void setWaterSystemId(String waterSystemId) {
	setFieldValue("waterSystemId", waterSystemId);
	this.waterSystemId = waterSystemId;
}

public String getWsNm() {
	return wsNm;
}

public void setWsNm(String wsNm) {
	setFieldValue("wsNm", wsNm);
	this.wsNm = wsNm;
}

public Address getAddress() {
	return address;
}

/**
 * The Address reference itself is stored, not a copy, so later changes to that Address object show
 * through this record.
 */
public void setAddress(Address address) {
	setFieldValue("address", address);
	this.address = address;
}

public WsContact getWsContact() {
	return wsContact;
}

/**
 * The annotation sits on the setter because access is by property; it renames the XML element to
 * "contact" while the Java property stays wsContact.
 */
@XmlElement(name = "contact")
public void setWsContact(WsContact wsContact) {
	setFieldValue("wsContact", wsContact);
	this.wsContact = wsContact;
}


/**
 * Returns the live list, so callers that add or remove through it change this record directly.
 */
public List<WsPopulationServed> getWsPopulationServeds() {
	return wsPopulationServeds;
}

/**
 * For a list property JAXB writes one "populationServed" element per entry, repeated, with no
 * wrapping element.
 */
@XmlElement(name = "populationServed")
public void setWsPopulationServeds(List<WsPopulationServed> wsPopulationServeds) {
	setFieldValue("wsPopulationServeds", wsPopulationServeds);
	// The caller's list is stored as is, so it is shared afterwards; a null argument is accepted
	// and replaces the default empty list.
	this.wsPopulationServeds = wsPopulationServeds;
}

/**
 * Appends to whatever list is currently held, without calling setFieldValue; it throws
 * NullPointerException if the list was set to null, and UnsupportedOperationException if it was
 * set to a fixed-size or unmodifiable list.
 */
public void addWsPopulationServeds(WsPopulationServed wsPopulationServeds) {
	this.wsPopulationServeds.add(wsPopulationServeds);
}

public Integer getWsOwnerTypeId() {
	return wsOwnerTypeId;
}

public void setWsOwnerTypeId(Integer wsOwnerTypeId) {
	setFieldValue("wsOwnerTypeId", wsOwnerTypeId);
	this.wsOwnerTypeId = wsOwnerTypeId;
}

public String getWsOwnerTypeName() {
	return wsOwnerTypeName;
}

public void setWsOwnerTypeName(String wsOwnerTypeName) {
	setFieldValue("wsOwnerTypeName", wsOwnerTypeName);
	this.wsOwnerTypeName = wsOwnerTypeName;
}

public Integer getWsStateTypeId() {
	return wsStateTypeId;
}

/**
 * Integer ids can be null, and the getter returns null until this setter has been called.
 */
public void setWsStateTypeId(Integer wsStateTypeId) {
	setFieldValue("wsStateTypeId", wsStateTypeId);
	this.wsStateTypeId = wsStateTypeId;
}

public String getWsStateTypeName() {
	return wsStateTypeName;
}

public void setWsStateTypeName(String wsStateTypeName) {
	setFieldValue("wsStateTypeName", wsStateTypeName);
	this.wsStateTypeName = wsStateTypeName;
}

public Integer getWsStateWaterSrcTypeId() {
	return wsStateWaterSrcTypeId;
}

public void setWsStateWaterSrcTypeId(Integer wsStateWaterSrcTypeId) {
	setFieldValue("wsStateWaterSrcTypeId", wsStateWaterSrcTypeId);
	this.wsStateWaterSrcTypeId = wsStateWaterSrcTypeId;
}

public String getWsStateWaterSrcTypeName() {
	return wsStateWaterSrcTypeName;
}

public void setWsStateWaterSrcTypeName(String wsStateWaterSrcTypeName) {
	setFieldValue("wsStateWaterSrcTypeName", wsStateWaterSrcTypeName);
	this.wsStateWaterSrcTypeName = wsStateWaterSrcTypeName;
}

public String getWsFedWaterSrcTypeName() {
	return wsFedWaterSrcTypeName;
}

public void setWsFedWaterSrcTypeName(String wsFedWaterSrcTypeName) {
	setFieldValue("wsFedWaterSrcTypeName", wsFedWaterSrcTypeName);
	this.wsFedWaterSrcTypeName = wsFedWaterSrcTypeName;
}

public String getWsStateId() {
	return wsStateId;
}

public void setWsStateId(String wsStateId) {
	setFieldValue("wsStateId", wsStateId);
	this.wsStateId = wsStateId;
}

public String getStateLocalNm() {
	return stateLocalNm;
}

public void setStateLocalNm(String stateLocalNm) {
	setFieldValue("stateLocalNm", stateLocalNm);
	this.stateLocalNm = stateLocalNm;
}

/**
 * The same id, name and start date trio also appears in WsActivityStatusHist; here it is a single
 * current value, not a history.
 */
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

public String getDecommissionDt() {
	return decommissionDt;
}

/**
 * Stored with no check against wsActivityStartDt, so the two dates are independent strings.
 */
public void setDecommissionDt(String decommissionDt) {
	setFieldValue("decommissionDt", decommissionDt);
	this.decommissionDt = decommissionDt;
}

public String getCombinedDistSystemId() {
	return combinedDistSystemId;
}

public void setCombinedDistSystemId(String combinedDistSystemId) {
	setFieldValue("combinedDistSystemId", combinedDistSystemId);
	this.combinedDistSystemId = combinedDistSystemId;
}

public String getLongTerm2EswtrSchedCat() {
	return longTerm2EswtrSchedCat;
}

public void setLongTerm2EswtrSchedCat(String longTerm2EswtrSchedCat) {
	setFieldValue("longTerm2EswtrSchedCat", longTerm2EswtrSchedCat);
	this.longTerm2EswtrSchedCat = longTerm2EswtrSchedCat;
}

public String getStage2DbprSchedCat() {
	return stage2DbprSchedCat;
}

public void setStage2DbprSchedCat(String stage2DbprSchedCat) {
	setFieldValue("stage2DbprSchedCat", stage2DbprSchedCat);
	this.stage2DbprSchedCat = stage2DbprSchedCat;
}

public String getOutstandingPerformerFlg() {
	return outstandingPerformerFlg;
}

public void setOutstandingPerformerFlg(String outstandingPerformerFlg) {
	setFieldValue("outstandingPerformerFlg", outstandingPerformerFlg);
	this.outstandingPerformerFlg = outstandingPerformerFlg;
}

public String getOutstandingPerformerBeginDt() {
	return outstandingPerformerBeginDt;
}

public void setOutstandingPerformerBeginDt(String outstandingPerformerBeginDt) {
	setFieldValue("outstandingPerformerBeginDt", outstandingPerformerBeginDt);
	this.outstandingPerformerBeginDt = outstandingPerformerBeginDt;
}

public String getStateSourceWaterProgFlg() {
	return stateSourceWaterProgFlg;
}

public void setStateSourceWaterProgFlg(String stateSourceWaterProgFlg) {
	setFieldValue("stateSourceWaterProgFlg", stateSourceWaterProgFlg);
	this.stateSourceWaterProgFlg = stateSourceWaterProgFlg;
}

public String getStateSourceWaterBeginDt() {
	return stateSourceWaterBeginDt;
}

public void setStateSourceWaterBeginDt(String stateSourceWaterBeginDt) {
	setFieldValue("stateSourceWaterBeginDt", stateSourceWaterBeginDt);
	this.stateSourceWaterBeginDt = stateSourceWaterBeginDt;
}

public BigDecimal getGroundwaterNonPurchPc() {
	return groundwaterNonPurchPc;
}

/**
 * This and the other five setters below store one BigDecimal each; no sum or relation between them
 * is computed in this class.
 */
public void setGroundwaterNonPurchPc(BigDecimal groundwaterNonPurchPc) {
	setFieldValue("groundwaterNonPurchPc", groundwaterNonPurchPc);
	this.groundwaterNonPurchPc = groundwaterNonPurchPc;
}

public BigDecimal getGroundwaterPurchPc() {
	return groundwaterPurchPc;
}

public void setGroundwaterPurchPc(BigDecimal groundwaterPurchPc) {
	setFieldValue("groundwaterPurchPc", groundwaterPurchPc);
	this.groundwaterPurchPc = groundwaterPurchPc;
}

public BigDecimal getGroundwaterUdiNonPurchPc() {
	return groundwaterUdiNonPurchPc;
}

public void setGroundwaterUdiNonPurchPc(BigDecimal groundwaterUdiNonPurchPc) {
	setFieldValue("groundwaterUdiNonPurchPc", groundwaterUdiNonPurchPc);
	this.groundwaterUdiNonPurchPc = groundwaterUdiNonPurchPc;
}

public BigDecimal getGroundwaterUdiPurchPc() {
	return groundwaterUdiPurchPc;
}

public void setGroundwaterUdiPurchPc(BigDecimal groundwaterUdiPurchPc) {
	setFieldValue("groundwaterUdiPurchPc", groundwaterUdiPurchPc);
	this.groundwaterUdiPurchPc = groundwaterUdiPurchPc;
}

public BigDecimal getSurfaceWaterNonPurchPc() {
	return surfaceWaterNonPurchPc;
}

public void setSurfaceWaterNonPurchPc(BigDecimal surfaceWaterNonPurchPc) {
	setFieldValue("surfaceWaterNonPurchPc", surfaceWaterNonPurchPc);
	this.surfaceWaterNonPurchPc = surfaceWaterNonPurchPc;
}

public BigDecimal getSurfaceWaterPurchPc() {
	return surfaceWaterPurchPc;
}

public void setSurfaceWaterPurchPc(BigDecimal surfaceWaterPurchPc) {
	setFieldValue("surfaceWaterPurchPc", surfaceWaterPurchPc);
	this.surfaceWaterPurchPc = surfaceWaterPurchPc;
}

public Integer getWsFedWaterSrcTypeId() {
	return wsFedWaterSrcTypeId;
}

public void setWsFedWaterSrcTypeId(Integer wsFedWaterSrcTypeId) {
	setFieldValue("wsFedWaterSrcTypeId", wsFedWaterSrcTypeId);
	this.wsFedWaterSrcTypeId = wsFedWaterSrcTypeId;
}

public String getComments() {
	return comments;
}

/**
 * Free text is stored without trimming or length checks.
 */
public void setComments(String comments) {
	setFieldValue("comments", comments);
	this.comments = comments;
}

public String getWaterPercentComment() {
	return waterPercentComment;
}

/**
 * Like comments, held as an unchecked string that is set and returned unchanged.
 */
public void setWaterPercentComment(String waterPercentComment) {
	setFieldValue("waterPercentComment", waterPercentComment);
	this.waterPercentComment = waterPercentComment;
}

}
