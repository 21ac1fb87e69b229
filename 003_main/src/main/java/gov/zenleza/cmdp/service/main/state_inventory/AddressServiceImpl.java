/*
 * Validates and saves one Address in a single transaction. saveAddress clears old errors on the
 * incoming model, loads the stored AddressDTO by id or starts a new one, and has validateAddress
 * record any errors on that model. If there are errors, the model is returned unsaved. Otherwise
 * the changed fields are copied onto the entity, the update user is stamped, and the saved entity
 * is turned back into a model by the transformer.
 */
package gov.zenleza.cmdp.service.main.state_inventory;

import gov.zenleza.cmdp.model.rest.state_inventory.Address;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.AddressDTO;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.AddressRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.transform.Transformer;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("address")
public class AddressServiceImpl implements AddressService {
  
  // Transformers
  @Autowired
  private Transformer modelDtoTransformer;


  // Repositories
 
  @Autowired
  private KeyValueRefRepository kvrRepository;
  
  @Autowired
  private AddressRepository addressRepository;
  
  @Autowired
  ServiceUtil serviceUtil;
   
  /**
   * Rolling back for Exception, not only unchecked exceptions, means a checked exception from the
   * repository or the transformer also undoes the save.
   */
  @Override
  @Transactional(rollbackFor = Exception.class)
  public Address saveAddress(UserOrganization userOrg, Address address, Address oldAddress, List<String> userRoles)
      throws CmdpDatabaseException, IllegalArgumentException {
    
    Address output = new Address();
    if(address != null){
      // Clearing first keeps errors left from an earlier call from blocking this save, since any
      // entry in the list causes the early return below.
      address.getValidationErrors().clear();
    }
    
    AddressDTO entity = null;
    if(address.getAddressId() != null){
      // An id with no stored row gives null here, so a new entity is created below; the shown code
      // sets no id on that entity.
      entity = (AddressDTO)addressRepository.findById(address.getAddressId()).orElse(null);
    }
    
    if (entity == null) {
      entity = new AddressDTO();      
      // The create user is set only for new entities, so an update keeps the row's original
      // creator.
      entity.setCreateUserId(userOrg.getUsername());
    } 
    
    // Validation errors are recorded on the address itself
    validateAddress( userOrg,address.fields(), address, userRoles);   
    
    // Nothing is written when validation fails; the caller gets its own model back with the field
    // errors attached.
    if (address.getValidationErrors() != null && !address.getValidationErrors().isEmpty()) { //If Model has erros, simple return it
      return address;
    }

    //Check for each field
    Map<String, Object> changedFields = address.fields();
   // Only keys present in fields() are copied, and null values are skipped, so a field can be set
   // or changed here but never cleared. Keys outside these four cases, usStateId included, are not
   // stored directly.
   for(String field: changedFields.keySet()) {
     switch (field) {
     case "address1":
       if ((String)changedFields.get("address1") != null) {  
         entity.setAddress1((String)changedFields.get("address1"));
       }
       break;
     case "address2":
       if ((String)changedFields.get("address2") != null) {  
         entity.setAddress2((String)changedFields.get("address2"));
       }
       break;
     case "usCityId":
       if ((Integer)changedFields.get("usCityId") != null) {  
         // Same lookup as in validateAddress, using usStateId from the same map as the parent, so
         // a city that lookup did not find has already caused the early return.
         KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndParentId((Integer)changedFields.get("usCityId"), "US_CITY", (Integer)changedFields.get("usStateId"));
         if(keyValueRef != null) {
           entity.setUsCity(keyValueRef);
         }
       }
       break;
    
     case "zipCd":
       if ((String)changedFields.get("zipCd") != null) {  
         entity.setZipCd((String)changedFields.get("zipCd"));
       }
       break;
     }
   }
    if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {               
      /* Populate Audit Fields */
      entity.setUpdateUserId(userOrg.getUsername());           
      /* Transform the dto to model 
       * Save the DTO
       */
      output = (Address) modelDtoTransformer.transformObject(addressRepository.save(entity), Address.class);
    }    
    return output;
  }
   
  /**
   * Checks only the keys present in changedFields and skips null values. It adds each problem to
   * the given model and returns that same model.
   */
  private Address validateAddress(UserOrganization userOrg, Map<String, Object> changedFields, Address output, List<String> userRoles) {                  
    //Check for each field
    for(String field: changedFields.keySet()) {
      switch (field) {
        
      case "usStateId":
        if ((Integer)changedFields.get("usStateId") != null) {    
            KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("usStateId")).intValue(), "STATE_PROVINCE");
            if(keyValueRef == null) {
              output.addValidationErrorField("usStateId", "Invalid State.");
            }
          }
       
        break;
      case "usCityId":
        if ((Integer)changedFields.get("usCityId") != null) {    
            // The city must exist under US_CITY with the usStateId from the same map as its
            // parent, so a real city sent with another state's id fails.
            KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndParentId((Integer)changedFields.get("usCityId"), "US_CITY", (Integer)changedFields.get("usStateId"));
            if(keyValueRef == null) {
              output.addValidationErrorField("usCityId", "Invalid City.");
            }
          }
       
        break;
    
      case "address1":
        if ((String)changedFields.get("address1") != null) {
          // The limit passed to Validation.isValidLength is the same number shown in the message:
          // 60 for each address line and 10 for zipCd.
          if (!Validation.isValidLength((String)changedFields.get("address1"), 60)) {
            output.addValidationErrorField("address1", "Invalid number of characters.  The maximum number of characters allowed is  " + 60);
          }
        }
        break;
      case "address2":
        if ((String)changedFields.get("address2") != null) {
          if (!Validation.isValidLength((String)changedFields.get("address2"), 60)) {
            output.addValidationErrorField("address2", "Invalid number of characters.  The maximum number of characters allowed is  " + 60);
          }
        }
        break;
     
      case "zipCd":
        if ((String)changedFields.get("zipCd") != null) {
          if (!Validation.isValidLength((String)changedFields.get("zipCd"), 10)) {
            output.addValidationErrorField("zipCd", "Invalid number of characters.  The maximum number of characters allowed is  " + 10);
          }
        }
        break;
     
      }
    }

    return output;
  }
    
    
  /**
   * Validate required fields
   * 
   * @param keyFields
   * @param model
   * @param isNewRecord
   */
  private void validateAddressRequiredFields(List<String> keyFields, Address model, boolean isNewRecord) {
    
    Map<String, Object> changedFields = model.fields();
    
    for(String field: keyFields) {     
      if ((changedFields.containsKey(field) && changedFields.get(field) == null)
          || (!changedFields.containsKey(field) && isNewRecord)) {
        model.addValidationErrorField(field, field + " is required.");
      }       
    }       
  }
}
