/*
 * Models a postal address with city and state held both as numeric ids and as names, bound to XML
 * and JSON through its public getters and setters. Each setter reports the property name and value
 * to the inherited setFieldValue before storing it. The four assign overrides add nothing, so this
 * class names no key, identifier or validation fields and registers no validators.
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

@XmlRootElement(name = "address")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, 
    setterVisibility = Visibility.PUBLIC_ONLY)
public class Address extends PrimeBaseModel {

  /**
   * No-argument constructor that JAXB and Jackson use to build an instance before calling its
   * setters.
   */
  public Address() {
    
  }
  @Override
  protected void assignKeyFields(List<String> keyFields) {

  }
  
  @Override
  public void assignIdentifierFields(List<String> identifierFields) {
    
  }
  
  @Override
  public void assignValidationFields(Map<String, String> validationFields) {

  }
  
  @Override
  protected void assignFieldValidators() {
    
  }

  private Long addressId;
  /**
   * City and state each come as an id and a name; the setters set them independently, and no code
   * here keeps an id and its name in step.
   */
  private Integer usCityId;
  private String usCityName;
  private Integer usStateId;
  private String usStateName;
  private String address1;
  private String address2;
  /**
   * Held as a string, which keeps any leading zeros.
   */
  private String zipCd;

  /**
   * Stores the id straight into the field, so unlike setAddressId it makes no setFieldValue call.
   */
  public Address(Long addressId) {
    this.addressId = addressId;
  }

  public Long getAddressId() {
    return addressId;
  }

  public void setAddressId(Long addressId) {
    setFieldValue("addressId", addressId);
    this.addressId = addressId;
  }

  public Integer getUsCityId() {
    return usCityId;
  }

  public void setUsCityId(Integer usCityId) {
    setFieldValue("usCityId", usCityId);
    this.usCityId = usCityId;
  }
  
  public String getUsCityName() {
    return usCityName;
  }

  public void setUsCityName(String usCityName) {
    setFieldValue("usCityName", usCityName);
    this.usCityName = usCityName;
  }

  public Integer getUsStateId() {
    return usStateId;
  }

  public void setUsStateId(Integer usStateId) {
    setFieldValue("usStateId", usStateId);
    this.usStateId = usStateId;
  }
  
  public String getUsStateName() {
    return usStateName;
  }

  public void setUsStateName(String usStateName) {
    setFieldValue("usStateName", usStateName);
    this.usStateName = usStateName;
  }

  public String getAddress1() {
    return address1;
  }

  public void setAddress1(String address1) {
    setFieldValue("address1", address1);
    this.address1 = address1;
  }

  public String getAddress2() {
    return address2;
  }

  public void setAddress2(String address2) {
    setFieldValue("address2", address2);
    this.address2 = address2;
  }

  public String getZipCd() {
    return zipCd;
  }

  public void setZipCd(String zipCd) {
    setFieldValue("zipCd", zipCd);
    this.zipCd = zipCd;
  }
}
