/*
 * Public key/value pair; the no-argument constructor lets JAXB create instances.
 */
package gov.zenleza.cmdp.model.rest.msg;

public class ValidationErrors {

  public String key;
  public String value;

  public ValidationErrors() {
  }

  public ValidationErrors(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
