/*
 * Flat facility summary bound to XML and JSON through its public getters and setters. It has no
 * base model, so each setter only assigns its field. Two constructors fill either the four
 * identifying fields or those plus type, water source, availability and status, while the
 * no-argument one serves JAXB and Jackson.
 */
package gov.zenleza.cmdp.model.rest.state_inventory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "facilitiesBasicInfo")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, 
setterVisibility = Visibility.PUBLIC_ONLY)
public class FacilitiesBasicInfo {

  public FacilitiesBasicInfo() {
    
  }
  
  public FacilitiesBasicInfo(long facilityId, String wsfId, String waterSystemId, String facilityName) {
    // Calls Object's constructor; the four fields not taken here, and facilityIdName, stay null.
    super();
    this.facilityId = facilityId;
    this.wsfId = wsfId;
    this.waterSystemId = waterSystemId;
    this.facilityName = facilityName;
  }

  public FacilitiesBasicInfo(long facilityId, String wsfId, String waterSystemId, String facilityName,
      String wsfType, String waterSourceType, String availability, String status) {
    // Even this fuller constructor leaves facilityIdName null, so only setFacilityIdName sets it.
    super();
    this.facilityId = facilityId;
    this.wsfId = wsfId;
    this.waterSystemId = waterSystemId;
    this.facilityName = facilityName;
    this.wsfType = wsfType;
    this.waterSourceType = waterSourceType;
    this.availability = availability;
    this.status = status;
  }

  /**
   * A primitive long, so it is 0, never null, when the no-argument constructor is used and no
   * setter runs; an unset id therefore shows as 0 in XML or JSON output.
   */
  private long facilityId;
  private String wsfId;
  /**
   * Kept as a string, unlike the numeric facilityId.
   */
  private String  waterSystemId;
  private String facilityName;
  /**
   * Taken by no constructor and not derived from facilityId or facilityName here; its value comes
   * only from its setter.
   */
  private String facilityIdName;
  private String wsfType;
  private String waterSourceType;
  private String availability;
  private String status;

  
  public long getFacilityId() {
    return facilityId;
  }
  public void setFacilityId(long facilityId) {
    this.facilityId = facilityId;
  }
  public String getWsfId() {
    return wsfId;
  }
  public void setWsfId(String wsfId) {
    this.wsfId = wsfId;
  }
  public String getWaterSystemId() {
    return waterSystemId;
  }
  public void setWaterSystemId(String waterSystemId) {
    this.waterSystemId = waterSystemId;
  }
  public String getFacilityName() {
    return facilityName;
  }
  public void setFacilityName(String facilityName) {
    this.facilityName = facilityName;
  }
  public String getWsfType() {
    return wsfType;
  }
  public void setWsfType(String wsfType) {
    this.wsfType = wsfType;
  }
  public String getWaterSourceType() {
    return waterSourceType;
  }
  public void setWaterSourceType(String waterSourceType) {
    this.waterSourceType = waterSourceType;
  }
  public String getAvailability() {
    return availability;
  }
  public void setAvailability(String availability) {
    this.availability = availability;
  }
  public String getStatus() {
    return status;
  }
  public void setStatus(String status) {
    this.status = status;
  }
  public String getFacilityIdName() {
    return facilityIdName;
  }
  public void setFacilityIdName(String facilityIdName) {
    this.facilityIdName = facilityIdName;
  }
  
  
}
