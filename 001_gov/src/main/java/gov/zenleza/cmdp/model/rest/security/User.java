/*
 * User model extending UserRef with name, email, an active flag, primary organization id and
 * state, organization id, type, state, code and name, and a list of Role objects. It binds as the
 * XML root element user.
 */
package gov.zenleza.cmdp.model.rest.security;

import gov.zenleza.cmdp.model.rest.ref.UserRef;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "user")
public class User extends UserRef {

  private String firstName;
  private String middleName;
  private String lastName;
  private String email;
  private Boolean active;
  private Integer primaryOrgId;
  private String primaryOrgState;
  private Integer orgId;
  private String orgType;
  private String orgState;
  private String orgCode;
  private String orgName;
  private List<Role> orgRoles;

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    // The setters from firstName through primaryOrgId first pass the value to setFieldValue under
    // the property name, then store the field; keep that name string in step with the property if
    // renaming it.
    setFieldValue("firstName", firstName);
    this.firstName = firstName;
  }

  public String getMiddleName() {
    return middleName;
  }

  public void setMiddleName(String middleName) {
    setFieldValue("middleName", middleName);
    this.middleName = middleName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    setFieldValue("lastName", lastName);
    this.lastName = lastName;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    setFieldValue("email", email);
    this.email = email;
  }

  /**
   * A Boolean wrapper, so it can be null besides true and false.
   */
  public Boolean getActive() {
    return active;
  }

  public void setActive(Boolean active) {
    setFieldValue("active", active);
    this.active = active;
  }

  public Integer getPrimaryOrgId() {
    return primaryOrgId;
  }

  public void setPrimaryOrgId(Integer primaryOrgId) {
    setFieldValue("primaryOrgId", primaryOrgId);
    this.primaryOrgId = primaryOrgId;
  }

  public String getPrimaryOrgState() {
    return primaryOrgState;
  }

  /**
   * From here down, setters store the value without calling setFieldValue.
   */
  public void setPrimaryOrgState(String primaryOrgState) {
    this.primaryOrgState = primaryOrgState;
  }

  public Integer getOrgId() {
    return orgId;
  }

  public void setOrgId(Integer orgId) {
    this.orgId = orgId;
  }

  public String getOrgType() {
    return orgType;
  }

  public void setOrgType(String orgType) {
    this.orgType = orgType;
  }

  public String getOrgState() {
    return orgState;
  }

  public void setOrgState(String orgState) {
    this.orgState = orgState;
  }

  public String getOrgCode() {
    return orgCode;
  }

  public void setOrgCode(String orgCode) {
    this.orgCode = orgCode;
  }

  public String getOrgName() {
    return orgName;
  }

  public void setOrgName(String orgName) {
    this.orgName = orgName;
  }

  public List<Role> getOrgRoles() {
    return orgRoles;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show through getOrgRoles.
   */
  public void setOrgRoles(List<Role> orgRoles) {
    this.orgRoles = orgRoles;
  }

}
