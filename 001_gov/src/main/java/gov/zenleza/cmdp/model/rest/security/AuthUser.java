/*
 * A User that also carries a password string through a getter and setter.
 */
package gov.zenleza.cmdp.model.rest.security;

public class AuthUser extends User {

  private String password;

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

}
