/*
 * Lab variant of LegalEntity, bound to XML and JSON through its public accessors. It names labId
 * and primacyAgencyCd as identifier fields and adds no key fields, validation fields or
 * validators.
 */
package gov.zenleza.cmdp.model.rest.state_inventory;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "lab")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, 
    setterVisibility = Visibility.PUBLIC_ONLY)
public class Lab extends LegalEntity {

  @Override
  protected void assignKeyFields(List<String> keyFields) {
    
  }
  
  @Override
  public void assignIdentifierFields(List<String> identifierFields) {
    // Added in this order, labId first and then primacyAgencyCd; neither property is declared in
    // this class.
    identifierFields.add("labId");
    identifierFields.add("primacyAgencyCd");
  }
  
  @Override
  public void assignValidationFields(Map<String, String> validationFields) {

  }
  
  @Override
  protected void assignFieldValidators() {
    
  }
}
