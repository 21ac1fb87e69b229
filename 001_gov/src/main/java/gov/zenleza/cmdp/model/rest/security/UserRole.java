/*
 * BaseModel subtype exposing a role's code and name through public getters and setters only.
 */
package gov.zenleza.cmdp.model.rest.security;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;
import org.dozer.Mapping;

@XmlRootElement(name = "userRole")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, 
    setterVisibility = Visibility.PUBLIC_ONLY)
public class UserRole extends BaseModel {

  /**
   * Dozer maps this field to the nested property role.roleCode of the object on the other side of
   * a mapping, so conversion reads or writes that object's role rather than a flat field; roleName
   * works the same way.
   */
  @Mapping("role.roleCode")
  private String roleCode;
  @Mapping("role.roleName")
  private String roleName;

  @Override
  protected void assignKeyFields(List<String> keyFields) {
  }

  @Override
  protected void assignFieldValidators() {
  }

  public String getRoleCode() {
    return roleCode;
  }

  public void setRoleCode(String roleCode) {
    this.roleCode = roleCode;
  }

  public String getRoleName() {
    return roleName;
  }

  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

}
