/*
 * Saves a water system submitted through the API, along with its population-served records and its
 * contact, inside one new transaction, and then processes an Organization for the saved water
 * system. Names on each model are first turned into reference ids, then the water system is saved,
 * and its children are saved only when that save returned no validation errors. When any step
 * reports errors, they are copied onto the submitted model, the transaction is marked
 * rollback-only and the submitted model is returned. Otherwise the saved output, filled in with
 * the children's saved ids, goes through organization processing and is returned.
 */
package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.model.rest.security.Organization;
import gov.zenleza.cmdp.model.rest.state_inventory.Address;
import gov.zenleza.cmdp.model.rest.state_inventory.LeAddress;
import gov.zenleza.cmdp.model.rest.state_inventory.LeEmailUrl;
import gov.zenleza.cmdp.model.rest.state_inventory.LePhone;
import gov.zenleza.cmdp.model.rest.state_inventory.LegalEntity;
import gov.zenleza.cmdp.model.rest.state_inventory.WaterSystem;
import gov.zenleza.cmdp.model.rest.state_inventory.WsContact;
import gov.zenleza.cmdp.model.rest.state_inventory.WsPopulationServed;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.Constants;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.state_inventory.LegalEntityService;
import gov.zenleza.cmdp.service.main.state_inventory.WaterSystemService;
import gov.zenleza.cmdp.service.main.util.ApiServiceUtil;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Registered as a Spring service under the name apiWaterSystemService, with all collaborators
 * field-injected.
 */
@Service("apiWaterSystemService")
public class ApiWaterSystemServiceImpl implements ApiWaterSystemService {

    // DAO objects.
    @Autowired
    KeyValueRefRepository kvrRepository;

    // Services objects. 
    @Autowired
    private WaterSystemService waterSystemService;
    @Autowired
    private LegalEntityService legalEntityService;
    /**
     * Used to translate the contact's legal-entity names to ids and to save the contact's
     * legal-entity children after the legal entity itself is saved.
     */
    @Autowired
    private ApiLegalEntityService apiLegalEntityService;
    /**
     * Converts the saved LegalEntity into the WsContact that is placed on the returned output.
     */
    @Autowired
    private Transformer modelDtoTransformer;

    /**
     * Used to process the Organization built from a water system that saved without errors.
     */
    @Autowired
    ServiceUtil serviceUtil;
    
    /**
     * Resolves the water system's type and status names to reference ids.
     */
    @Autowired
    ApiServiceUtil apiServiceUtil;
    
    /**
     * REQUIRES_NEW runs this method in its own transaction, apart from any caller's, and
     * rollbackFor Exception also rolls back on checked exceptions. Validation failures do not
     * throw: the method calls setRollbackOnly and reports them through the error maps of the
     * returned model, so callers must inspect those maps instead of catching.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public WaterSystem saveWaterSystem (UserOrganization userOrg, WaterSystem waterSystem, List<String> userRoles) 
        throws CmdpDatabaseException {
        // Stays true only while every step has succeeded; once it is false, the method ends by
        // rolling back and returning the submitted model.
        boolean bValid = true;
        // Ensures each child group adds at most one summary error to the parent; it is reset to
        // true before the contact is handled.
        boolean bValidChild = true;
        
        // Errors left on the model by an earlier call are cleared, so the returned model holds
        // only this save's errors.
        waterSystem.getFieldValidationErrors().clear();
        waterSystem.getValidationErrors().clear();
        
        // Transform Address Code to Id
        if(waterSystem.getAddress() != null) {
            // Only the address fields present in its fields() map are translated, so a state or
            // city name that was not sent keeps its current id.
            Address address = waterSystem.getAddress();
            transformAddressCodeToId(userOrg, address);
        }
        
        // Transform Water System Code to Id
        transformWaterSystemCodeToId(userOrg, waterSystem);
        
        //save the WS
        WaterSystem output = waterSystemService.saveWaterSystem (userOrg, waterSystem, null, userRoles);
        
        //check for errors
        if(output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {
            // When the water system itself fails, no child is saved, and its errors are copied
            // onto the submitted model, which is the model returned after rollback.
            bValid = false;
            
            for (Map.Entry<String, String> entry : output.getValidationErrors().entrySet())  {
                waterSystem.addValidationErrorField(entry.getKey(), entry.getValue()); 
            } 
        } 
        else {
            //populations served
            if (waterSystem.getWsPopulationServeds() != null && waterSystem.getWsPopulationServeds().size() > 0) {
                // Each population-served record is saved on its own, and a failure does not stop
                // the loop. Any failure still sets bValid to false, so the records saved before it
                // are undone by the rollback.
                for (WsPopulationServed wsPopulationServed : waterSystem.getWsPopulationServeds()) {
                    //clear current errors
                    wsPopulationServed.getValidationErrors().clear();
                    wsPopulationServed.getFieldValidationErrors().clear();
                    
                    // The parent id becomes the child's foreign key; if it is null, the child gets
                    // an error instead and is not saved.
                    if (waterSystem.getWaterSystemId() != null) {
                        wsPopulationServed.setWaterSystemId(waterSystem.getWaterSystemId());
                    } else {
                        wsPopulationServed.addValidationErrorField("waterSystemId", "Water System Id is required.");
                        // Only the first child failure adds the summary error to the parent.
                        if (bValidChild) {
                            waterSystem.addValidationErrorField("populationServed", "See validation errors under population served.");
                            bValidChild = false;
                            bValid = false;
                        }
                    }
                    
                    // The only error this loop can have added so far is the missing-parent-id
                    // error, so this test skips exactly those children.
                    if (wsPopulationServed.getValidationErrors() == null || wsPopulationServed.getValidationErrors().isEmpty()) {
                        
                        // Transform Water System Population Served Code to Id
                        transformWsPopulationServedCodeToId(userOrg, wsPopulationServed);

                        //save the population served
                        WsPopulationServed wsPopulationServedSaved = waterSystemService.saveWsPopulationServed 
                            (userOrg, wsPopulationServed, null, userRoles);
                        
                        //check for errors
                        if(wsPopulationServedSaved.getValidationErrors() != null && 
                            !wsPopulationServedSaved.getValidationErrors().isEmpty()) {
                            //remove the waterSystemId (foreign-key)
                            wsPopulationServed.setWaterSystemId(null);
                            
                            // In this branch bValidChild stays true, so each failed save adds the
                            // same summary key to the parent again and sets bValid to false.
                            if (bValidChild) {
                                waterSystem.addValidationErrorField("populationServed", "See validation errors under population served.");
                                bValid = false;
                            }
                        }
                        else {
                            //add the saved ID back to model
                            output.addWsPopulationServeds(wsPopulationServedSaved);
                        }
                    }
                }
            }
            
            //contact
            bValidChild = true;
            
            //*** validate Contact 
            if (waterSystem.getWsContact() != null) {
                // A category, when given, must be 'I' ignoring case; a blank or absent category
                // passes.
                if(!Validation.isEmpty(waterSystem.getWsContact().getCategoryName()) && !waterSystem.getWsContact().getCategoryName().equalsIgnoreCase("I")) {
                    waterSystem.addValidationErrorField("wsContact", "See validation errors under wsContact.");
                    waterSystem.getWsContact().addValidationErrorField("categoryName", "Category must be 'I' for Individual.");
                    bValidChild = false;
                }
                
                // A contact type, when given, must be 'AC' ignoring case. The parent summary under
                // key contact is added only while bValid is still true, because a false bValid
                // means the parent already has an error.
                if(!Validation.isEmpty(waterSystem.getWsContact().getContactTypeName()) && !waterSystem.getWsContact().getContactTypeName().equalsIgnoreCase("AC")) {
                    if (bValid) {
                        waterSystem.addValidationErrorField("contact", "See validation errors under contact.");
                    }
                    waterSystem.getWsContact().addValidationErrorField("contactName", "Contact must be 'AC' for Administrative Contact - Primary.");
                    bValidChild = false;
                }
                
                //*** save Contact info 
                bValidChild = true;
                // bValidChild was reset just above, so the two contact checks affect this test
                // only through the errors they put on the water system. Any parent error,
                // including one left by a population-served failure, skips the whole contact save.
                if (waterSystem.getValidationErrors() != null && !waterSystem.getValidationErrors().isEmpty()) {
                    bValid = false;
                    
                } else {
                    // Stays an empty contact unless the legal entity and its children all save
                    // without errors.
                    WsContact savedWsContactLE = new WsContact();
                    
                    // Transform WS Contact Code to Id
                    transformWsContactCodeToId(userOrg, waterSystem.getWsContact());
                    
                    //save the LE
                    LegalEntity savedLE = legalEntityService.saveLegalEntity (userOrg, waterSystem.getWsContact(), null, userRoles);
                    //check for errors
                    if (savedLE.getValidationErrors() != null 
                        && !savedLE.getValidationErrors().isEmpty()) {
                        // The contact is saved first as a legal entity, because the water-system
                        // contact record below links to it by legalEntityId.
                        waterSystem.addValidationErrorField("contact", "See validation errors under contact.");
                        bValidChild = false;
                        bValid = false;
                    } 
                    else {
                        //save le email and phone information
                        apiLegalEntityService.saveLegalEntityChildren(userOrg, waterSystem.getWsContact(), savedLE, userRoles);
                    
                        //check for errors in returned le
                        if (waterSystem.getWsContact().getValidationErrors() != null
                            && !waterSystem.getWsContact().getValidationErrors().isEmpty()) {
                            // saveLegalEntityChildren reports its problems on the submitted
                            // contact, so that contact's error map is checked here instead of
                            // savedLE's.
                            if (bValidChild) {
                                waterSystem.addValidationErrorField("contact", "See validation errors under contact.");
                                bValidChild = false;
                            }
                            bValid = false;  

                        } else {
                            
                            // Set to Saved WS Contact
                            savedWsContactLE = (WsContact) modelDtoTransformer.transformObject(savedLE, WsContact.class);
                            // The output's contact is built from the saved legal entity, so it
                            // holds the legal-entity id that the link save below needs.
                            output.setWsContact(savedWsContactLE);
                        }     
                    }

                    // The link record is saved only when everything so far succeeded and the
                    // legal-entity save returned an id.
                    if (bValid && output.getWsContact() != null && output.getWsContact().getLegalEntityId() != null) {

                        //save for ws contact
                        waterSystem.getWsContact().setWaterSystemId(waterSystem.getWaterSystemId());
                        // The link record points at the new water system and at the legal entity
                        // that was just saved.
                        waterSystem.getWsContact().setLegalEntityId(output.getWsContact().getLegalEntityId());

                        //transfer the preferred LE contact info to the ws contact
                        setWsContactPreferredInfo(waterSystem, savedLE);

                        //now save the WS Contact
                        WsContact savedWsContact = waterSystemService.saveWsContact (userOrg, waterSystem.getWsContact(), null, userRoles);
                        //check for errors
                        if (savedWsContact.getValidationErrors() != null
                            && !savedWsContact.getValidationErrors().isEmpty()) {

                            // This summary goes into the field-error map, unlike the other contact
                            // summaries, which use the validation-error map.
                            if (bValidChild) {
                                waterSystem.addFieldValidationErrorField("contact", "See validation errors under contact.");
                                bValidChild = false;
                            }
                            bValid = false;  
                        } 
                        else {
                            //set the ids for return
                            output.getWsContact().setWsContactId(savedWsContact.getWsContactId());
                            // The output contact was built from the legal entity, so the ids,
                            // contact type, certification and date fields of the saved link record
                            // are copied onto it one by one.
                            output.getWsContact().setLeEmailUrlId(savedWsContact.getLeEmailUrlId());
                            output.getWsContact().setLeAddressId(savedWsContact.getLeAddressId());
                            output.getWsContact().setWaterSystemId(savedWsContact.getWaterSystemId());
                            output.getWsContact().setLePhoneId(savedWsContact.getLePhoneId());
                            output.getWsContact().setContactTypeId(savedWsContact.getContactTypeId());
                            output.getWsContact().setContactTypeName(savedWsContact.getContactTypeName());
                            output.getWsContact().setCertificationType(savedWsContact.getCertificationType());
                            output.getWsContact().setCertificationDt(savedWsContact.getCertificationDt());
                            output.getWsContact().setCertificationLevel(savedWsContact.getCertificationLevel());
                            output.getWsContact().setOperatorId(savedWsContact.getOperatorId());
                            output.getWsContact().setStartDt(savedWsContact.getStartDt());
                            output.getWsContact().setEndDt(savedWsContact.getEndDt());
                        }
                    }  
                }
            }
        }
        
        //rollback child records if there are child errors and delete (ie set id to null) saved children.
        if (!bValid) {
            // The contact's legal-entity id is cleared because the legal-entity row is discarded
            // with the rolled-back transaction.
            if (waterSystem.getWsContact() != null) {
                waterSystem.getWsContact().setLegalEntityId(null);
            }
            
            //mark the transaction for rollback and return the submitted model with its errors
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            
            // The submitted model is returned, not output, so the caller sees errors attached to
            // the fields it sent, including the errors copied from the failed water system save.
            return waterSystem;
        }
        
        //now process the organization
        if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {
            // The organization code is the water system id, and the name is the water system name,
            // in the user's own state.
            Organization org = new Organization();
            org.setOrgCode(output.getWaterSystemId());
            org.setOrgName(output.getWsNm());
            org.setOrgType(OrganizationType.WS.name());
            org.setOrgState(userOrg.getOrgState());

            Organization savedOrg = serviceUtil.processOrg (userOrg, org, OrganizationType.WS, userRoles);

            //handle org errors
            if (savedOrg.getValidationErrors() != null
                && !savedOrg.getValidationErrors().isEmpty()) {

                //mark the transaction for rollback
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

                // Set all validation errors in model
                for (Map.Entry<String, String> entry : savedOrg.getValidationErrors().entrySet())  {
                    // The organization errors are put on output, which is still returned even
                    // though the transaction is now rollback-only.
                    output.addValidationErrorField(entry.getKey(), entry.getValue()); 
                } 
            } 
        }
        
        return output;
    }

    // Transform water system codes to ids
    private void transformWaterSystemCodeToId (UserOrganization userOrg, WaterSystem model) {
        // Only keys in fields() are examined, so a name the client never set leaves its id as it
        // is, while a name set to blank clears the id to null.
        Map<String, Object> changedFields = model.fields();
        // The keys are copied into a separate list, so the loop does not iterate the live key set,
        // and setters that change the fields map cannot interrupt the iteration.
        List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));
        
        for (String field : keySetList) {
            switch (field) {
            // Each name is resolved in its own reference category; for example, a wsOwnerTypeName
            // is looked up in OWNER_TYPE and the result is stored as wsOwnerTypeId.
            case "wsOwnerTypeName":
                if(!Validation.isEmpty(model.getWsOwnerTypeName())) {
                    model.setWsOwnerTypeId(apiServiceUtil.findKeyValueRefId(userOrg, model.getWsOwnerTypeName(), "OWNER_TYPE"));
                }
                else {
                    model.setWsOwnerTypeId(null);
                }
                break;
                
            case "wsStateTypeName":
                if(!Validation.isEmpty(model.getWsStateTypeName())) {
                    model.setWsStateTypeId(apiServiceUtil.findKeyValueRefId(userOrg, model.getWsStateTypeName(), "WS_STATE_TYPE"));
                }
                else {
                    model.setWsStateTypeId(null);
                }
                break;  
                
            case "wsStateWaterSrcTypeName":
                if(!Validation.isEmpty(model.getWsStateWaterSrcTypeName())) {
                    model.setWsStateWaterSrcTypeId(apiServiceUtil.findKeyValueRefId(userOrg, model.getWsStateWaterSrcTypeName(), "WS_STATE_WATER_SRC_TYPE"));
                }
                else {
                    model.setWsStateWaterSrcTypeId(null);
                }
                break;
                
            case "wsFedWaterSrcTypeName":
                if(!Validation.isEmpty(model.getWsFedWaterSrcTypeName())) {
                    model.setWsFedWaterSrcTypeId(apiServiceUtil.findKeyValueRefId(userOrg, model.getWsFedWaterSrcTypeName(), "FEDERAL_WATER_SOURCE_TYPE"));
                }
                else {
                    model.setWsFedWaterSrcTypeId(null);
                }
                break; 
                
            case "wsActivityStatusName":
                if(!Validation.isEmpty(model.getWsActivityStatusName())) {
                    model.setWsActivityStatusId(apiServiceUtil.findKeyValueRefId(userOrg, model.getWsActivityStatusName(), "WATER_SYSTEM_ACTIVITY_STATUS"));
                }
                else {
                    model.setWsActivityStatusId(null);
                }
                break;  
                
            // Fields other than these five names need no translation.
            default:
                break;
            }
        }
    }
    
    // Transform Contact codes to ids
    private void transformWsContactCodeToId (UserOrganization userOrg, WsContact model) {
        // Names that belong to any legal entity are translated first, then the contact-specific
        // contact type.
        apiLegalEntityService.transformLegalEntityCodeToId(userOrg, model);
        
        Map<String, Object> changedFields = model.fields();
        List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));
        
        for (String field : keySetList) {
            switch (field) {
            case "contactTypeName":
                if(!Validation.isEmpty(model.getContactTypeName())) {
                    // The contact type is looked up with an extra "HQ" argument, unlike the other
                    // lookups in this class.
                    KeyValueRefDTO keyValue = 
                        kvrRepository.findRefByCodeAndRefCategoryAndPa(model.getContactTypeName(), "CONTACT_TYPE", 
                            "HQ");
                    
                    if(keyValue != null) {
                        model.setContactTypeId(keyValue.getId());
                    }
                    else {
                        // An unknown code stores Constants.INVALID_INT_VALUE, which differs from
                        // the null stored for a blank name, so the two cases stay distinguishable
                        // in the saved model.
                        model.setContactTypeId(Constants.INVALID_INT_VALUE);
                    }
                }
                else {
                    model.setContactTypeId(null);
                }
                break;
            default:
                break;
            }
        }
    }
    
    // Transform Address Code
    private void transformAddressCodeToId(UserOrganization userOrg, Address model) {
        Map<String, Object> changedFields = model.fields();
        List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));
        
        for (String field : keySetList) {
            switch (field) {
            // Transform State Name
            case "usStateName":
                if(!Validation.isEmpty(model.getUsStateName())) {
                    // An unmatched state name stores Constants.INVALID_INT_VALUE, and a blank one
                    // stores null.
                    KeyValueRefDTO keyValue = kvrRepository.findRefByCode(model.getUsStateName(), "STATE_PROVINCE");
                    if(keyValue != null) {
                        model.setUsStateId(keyValue.getId());
                    }
                    else {
                        model.setUsStateId(Constants.INVALID_INT_VALUE);
                    }
                }
                else {
                    model.setUsStateId(null);
                }
                // fall through: the city lookup depends on the state
                
            case "usCityName":
                if(!Validation.isEmpty(model.getUsCityName())) {
                    // The state is looked up again from its name, so the city stays scoped to the
                    // state even when only usCityName was sent. With no matching state, the parent
                    // id passed is null, and the user's organization state is also passed to the
                    // city lookup.
                    KeyValueRefDTO state = kvrRepository.findRefByCode(model.getUsStateName(), "STATE_PROVINCE");
                    // Transform City Name
                    KeyValueRefDTO keyValue = kvrRepository.findCityByNameAndRefCategoryAndParentId(model.getUsCityName(), "US_CITY", 
                        (state != null) ? state.getId() : null, userOrg.getOrgState());
                    if(keyValue != null) {
                        model.setUsCityId(keyValue.getId());
                    }
                    else {
                        // A city name with no match stores Constants.INVALID_INT_VALUE rather than
                        // null.
                        model.setUsCityId(Constants.INVALID_INT_VALUE);
                    }
                }
                else {
                    model.setUsCityId(null);
                }
                break;
            default:
                break;
            }
        }
    }
    
    
    /**
     * Copies the ids of the saved legal entity's primary address, phone and email onto the
     * submitted contact. If several items in one list are flagged 'Y', the last one wins; a list
     * with none flagged leaves that id unchanged.
     */
    private void setWsContactPreferredInfo (WaterSystem waterSystem, LegalEntity savedLe) {
        if (savedLe.getLeAddresses() != null && !savedLe.getLeAddresses().isEmpty()) {
            for (LeAddress address : savedLe.getLeAddresses()) {
                if (address.getPrimaryAddressFlg().equalsIgnoreCase("Y")) {
                    waterSystem.getWsContact().setLeAddressId(address.getLeAddressId());
                }
            }
        }
        
        if (savedLe.getLePhones() != null && !savedLe.getLePhones().isEmpty 
            ()) {
            for (LePhone phone : savedLe.getLePhones()) {
                if (phone.getPrimaryPhoneFlg().equalsIgnoreCase("Y")) {
                    waterSystem.getWsContact().setLePhoneId(phone.getLePhoneId());
                }
            }
        }
        
        if (savedLe.getLeEmailUrls() != null && !savedLe.getLeEmailUrls().isEmpty()) {
            for (LeEmailUrl email : savedLe.getLeEmailUrls()) {
                if (email.getPrimaryEmailFlg().equalsIgnoreCase("Y")) {
                    waterSystem.getWsContact().setLeEmailUrlId(email.getLeEmailUrlId());
                }
            }
        }
    }
    
    /**
     * Translates populationTypeName through POPULATION_TYPE, using the same rules as the other
     * translators: an unknown code gives INVALID_INT_VALUE, a blank name gives null, and an unsent
     * name is left as it is.
     */
    private void transformWsPopulationServedCodeToId (UserOrganization userOrg, WsPopulationServed model) {
        Map<String, Object> changedFields = model.fields();
        List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));
        
        for (String field : keySetList) {
            switch (field) {
            case "populationTypeName":
                if(!Validation.isEmpty(model.getPopulationTypeName())) {
                    KeyValueRefDTO keyValue = 
                        kvrRepository.findRefByCode(model.getPopulationTypeName(), "POPULATION_TYPE");
                    
                    if(keyValue != null) {
                        model.setPopulationTypeId(keyValue.getId());
                    }
                    else {
                        model.setPopulationTypeId(Constants.INVALID_INT_VALUE);
                    }
                }
                else {
                    model.setPopulationTypeId(null);
                }
                break;
                
            default:
                break;
            }
        }
    }
    
}
