/*
 * Models an organization for XML and JSON exchange through its public getters and setters, since
 * JSON field detection is turned off and JAXB uses property access. Each setter first passes the
 * property name and new value to the inherited setFieldValue, then stores the value in its field.
 * It names orgType, orgState and orgCode as key fields and registers no field validators, and
 * toString delegates its formatting to ObjectUtil.
 */
package gov.zenleza.cmdp.model.rest.security;

import gov.zenleza.cmdp.model.BaseModel;
import gov.zenleza.cmdp.model.util.ObjectUtil;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "organization")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, 
    setterVisibility = Visibility.PUBLIC_ONLY)
public class Organization extends BaseModel {

  private Integer id;
  private String orgType;
  private String orgState;
  private String orgCode;
  private String orgName;
  private Boolean active;
  private Integer scsOrgId;
  private Date scsUpdateDt;

  /**
   * Added in this order; the names are the same strings the matching setters pass to
   * setFieldValue.
   */
  @Override
  protected void assignKeyFields(List<String> keyFields) {
    keyFields.add("orgType");
    keyFields.add("orgState");
    keyFields.add("orgCode");
  }

  /**
   * Registers nothing, so this class contributes no field validators.
   */
  @Override
  protected void assignFieldValidators() {
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    setFieldValue("id", id);
    this.id = id;
  }

  public String getOrgType() {
    return orgType;
  }

  public void setOrgType(String orgType) {
    setFieldValue("orgType", orgType);
    this.orgType = orgType;
  }

  public String getOrgState() {
    return orgState;
  }

  public void setOrgState(String orgState) {
    setFieldValue("orgState", orgState);
    this.orgState = orgState;
  }

  public String getOrgCode() {
    return orgCode;
  }

  public void setOrgCode(String orgCode) {
    setFieldValue("orgCode", orgCode);
    this.orgCode = orgCode;
  }

  public String getOrgName() {
    return orgName;
  }

  public void setOrgName(String orgName) {
    setFieldValue("orgName", orgName);
    this.orgName = orgName;
  }

  public Boolean getActive() {
    return active;
  }

  public void setActive(Boolean active) {
    setFieldValue("active", active);
    this.active = active;
  }

  public Integer getScsOrgId() {
    return scsOrgId;
  }

  public void setScsOrgId(Integer scsOrgId) {
    setFieldValue("scsOrgId", scsOrgId);
    this.scsOrgId = scsOrgId;
  }

  public Date getScsUpdateDt() {
    return scsUpdateDt;
  }

  /**
   * Records the date under the name "scsUpdateDt", not "updateDt", so the reported name matches
   * the field and the getter.
   */
  public void setUpdateDt(Date scsUpdateDt) {
    setFieldValue("scsUpdateDt", scsUpdateDt);
    this.scsUpdateDt = scsUpdateDt;
  }

  /**
   * Forwards to setUpdateDt, so both setter names update the same field and report the same
   * property name.
   */
  public void setScsUpdateDt(Date scsUpdateDt) {
    setUpdateDt(scsUpdateDt);
  }

  @Override
  public String toString() {
    return ObjectUtil.generateNVPair(this);
  }
}
