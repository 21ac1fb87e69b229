/*
 * Plain role bean with an Integer id, code, name, description and Integer organization id, each
 * stored exactly as passed, with no annotations or validation.
 */
package gov.zenleza.cmdp.model.rest.security;

public class Role {

  private Integer id;
  private String code;
  private String name;
  private String description;
  private Integer organizationId;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Integer getOrganizationId() {
    return organizationId;
  }

  public void setOrganizationId(Integer organizationId) {
    this.organizationId = organizationId;
  }

}
