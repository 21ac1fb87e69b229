/*
 * Reads, saves and soft-removes composite samples and their chemistry results, limiting each
 * sample, result and job lookup to what the caller's organization may see. Those lookups share one
 * filter: org code and org type are passed only for WS or LB organizations, and the org state is
 * always passed as the primacy agency. A save checks the record, the job status and the
 * changed-field map against reference tables, records problems on the model instead of throwing,
 * and marks the transaction rollback-only if any are found. Removals check the record and its job,
 * cascade removal through the repositories, then stamp remove id and date and save. Reads convert
 * DTOs with the transformer, then format dates, times and "code - name" labels.
 */
package gov.zenleza.cmdp.service.main.composite;

import gov.zenleza.cmdp.model.rest.submission.CompositeSample;
import gov.zenleza.cmdp.model.rest.submission.CompositeSampleResult;
import gov.zenleza.cmdp.model.rest.submission.CompositeSampleResultChem;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.submission.CompositeSampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.CompositeSampleResultChemDTO;
import gov.zenleza.cmdp.persist.repository.job.JobRepository;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.MethodCodeRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.persist.repository.submission.CompositeSampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.CompositeSampleResultChemRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.submission.SubmissionServiceUtility;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("compositeService")
public class CompositeServiceImpl implements CompositeService {
  

  /**
   * Converts DTOs to models, and is also used to copy one model into another of the same class.
   */
  @Autowired
  private Transformer modelDtoTransformer;
  @Autowired
  private CompositeSampleRepository compositeSampleRepository; 
  @Autowired
  private CompositeSampleResultChemRepository compositeSampleResultChemRepository;
  /**
   * Reference values are looked up either by numeric id or by short code, always within a named
   * category such as SAMPLE_RESULT_CHEM_UOM.
   */
  @Autowired
  private KeyValueRefRepository keyValueRefRepository;
  @Autowired
  private AnalyteRefRepository analyteRefRepository;
  @Autowired
  private MethodCodeRefRepository methodCodeRefRepository; 
  @Autowired
  private JobRepository jobRepository;
  @Autowired
  private SampleRepository sampleRepository;
  /**
   * Used only to resolve an analyzing lab by id within the caller's state.
   */
  @Autowired
  private LegalEntityRepository legalEntityRepository; 
  
  /**
   * Returns an empty list, never null, when nothing matches or the repository returns null. The
   * rad flag becomes true only for "Y" in any case, false for any other text, and keeps the
   * model's default when the column is null.
   */
  @Override
  @Transactional(readOnly=true)
  public List<CompositeSample> findCompositeSampleByJobId(UserOrganization userOrg, int jobId) {
    List<CompositeSample> output = new ArrayList<CompositeSample>();
    List<CompositeSampleDTO> dtoList = getValidCompositeSampleByJobId(userOrg,jobId);
    if(dtoList != null){
    for(CompositeSampleDTO dto: dtoList){
      CompositeSample model = (CompositeSample)modelDtoTransformer
          .transformObject(dto, CompositeSample.class);  
      model.setCompositeDate(DateUtility.getDateStr(dto.getCompositeDt()));
      // Plain string concatenation, so a lab id 12 with name "North Lab" gives "12 - North Lab",
      // and a null part prints as "null".
      model.setLaboratoryIdName(model.getLaboratoryId() +" - " + model.getLegalEntityName());
      if(dto.getRad() != null){
      model.setRad(dto.getRad().equalsIgnoreCase("Y")?true:false);
      }
      output.add(model);
       }
    }
    return output;
  }
  
  /**
   * Only WS and LB callers are narrowed by org code and type; every other org type sends null for
   * both, so only the primacy agency is passed.
   */
  @Transactional(readOnly=true)
  private List<CompositeSampleDTO> getValidCompositeSampleByJobId(UserOrganization userOrg, int jobId){
    String orgCode = null;
    String orgType = null;
    String primacyAgency = null;
    if((OrganizationType.WS.name().equals(userOrg.getOrgType())) || (OrganizationType.LB.name()
        .equals(userOrg.getOrgType()))){
      orgCode = userOrg.getOrgCode();
      orgType = userOrg.getOrgType();
    }
    primacyAgency = userOrg.getOrgState();
    List<CompositeSampleDTO> output = compositeSampleRepository
                                 .findCompositeSampleByJobId(jobId, orgCode, orgType, primacyAgency);
    return output;
  }
  
  /**
   * When the id is not visible to this organization the caller gets a new empty CompositeSample
   * rather than null.
   */
  @Override
  @Transactional(readOnly=true)
  public CompositeSample findCompositeSampleByCompositeSampleId(UserOrganization userOrg, long compositeSampleId){
      CompositeSample output =  new CompositeSample();
      CompositeSampleDTO dto = getValidCompositeSample(userOrg, compositeSampleId);
      if(dto != null){
        output = (CompositeSample)modelDtoTransformer
                  .transformObject(dto, CompositeSample.class);
        output.setCompositeDate(DateUtility.getDateStr(dto.getCompositeDt()));
        output.setLaboratoryIdName(output.getLaboratoryId() +" - " + output.getLegalEntityName());
        if(dto.getRad() != null){
          output.setRad(dto.getRad().equalsIgnoreCase("Y"));
         }             
      }
    return output;
  }
  
  /**
   * The repository result is returned as is, so null means no composite sample with this id within
   * the caller's scope.
   */
  @Transactional(readOnly=true)
  private CompositeSampleDTO getValidCompositeSample(UserOrganization userOrg, Long compositeSampleId ){
    CompositeSampleDTO output = null;  
    String orgCode = null;
    String orgType = null;
    String primacyAgency = null;
    if((OrganizationType.WS.name().equals(userOrg.getOrgType())) || (OrganizationType.LB.name()
        .equals(userOrg.getOrgType()))){
      orgCode = userOrg.getOrgCode();
      orgType = userOrg.getOrgType();
    }
    primacyAgency = userOrg.getOrgState();
    output = compositeSampleRepository.findCompositeSampleByCompositeSampleId(compositeSampleId
                 ,orgCode, orgType, primacyAgency);
    return output;
  }

  /**
   * Updates or inserts one chemistry result. Errors come back on the submitted model, never as an
   * exception. On success the reply is built from the saved DTO. The steps run in order: load and
   * check the existing record, stamp the data quality, apply the changed fields, then audit and
   * save.
   */
  @Override
  @Transactional(rollbackFor = Exception.class)
  public CompositeSampleResultChem saveCompositeSampleResultChem(UserOrganization userOrg,
                                         CompositeSampleResultChem model, 
                                         CompositeSampleResultChem oldModel, List<String> userRoles) {
    CompositeSampleResultChem output = new CompositeSampleResultChem();
    CompositeSampleResultChemDTO dto =  new CompositeSampleResultChemDTO ();
    if (model != null) {
      // Cleared first so that errors left from an earlier call on the same model don't block this
      // save; every check below appends to this map.
      model.getValidationErrors().clear();
      if (model.getCompositeSampleResultId() != null) {
        CompositeSampleResultChemDTO existingDTO = getValidCompositeSampleResultChem(userOrg, 
                                                                      model.getCompositeSampleResultId());    
        // An id that isn't visible to this organization stops the save before any field is looked
        // at.
        if (existingDTO == null) {
          model.addValidationErrorField("compositeSampleResultId", "Invalid Composite Sample Result Id.");
          return model;
        }         
        if (!isJobStatusValid(userOrg, existingDTO, userRoles)) {
          model.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
          return model;
        }
        // Only the two UOM ids are checked here. If errors remain, dto stays a fresh DTO, and the
        // error check after validation returns before anything is saved.
        validateExistingCompositeSampleResultChem(userOrg, existingDTO, model);
        if (model.getValidationErrors() == null || model.getValidationErrors().isEmpty()) {
          dto = existingDTO;
        }     
      }
      // Requires a reference row with code A in SAMPLE_RESULT_DATA_QUALITY, because getId is
      // called directly on the lookup result.
      model.setDataQualityId(keyValueRefRepository.findRefByCode("A", "SAMPLE_RESULT_DATA_QUALITY").getId()); 
       
      // A copy is taken before validation, and its field map is set from the model. The reply's
      // agencyReceivedDt is taken from this copy, not from the saved DTO.
      CompositeSampleResultChem compositeSampleResult = (CompositeSampleResultChem)modelDtoTransformer
          .transformObject(model, CompositeSampleResultChem.class);
  
      compositeSampleResult.setFields(model.fields());
      // Writes each valid changed field onto dto in place; any invalid value becomes an error on
      // the model.
      validateAndTransformSampleResultChemDTO(userOrg, dto, model,userRoles);
      
      if(model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
        // Rollback-only keeps anything changed in this transaction from committing, while the
        // model with its errors is still returned normally.
        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        return model;
      }
      dto.setUpdateId(userOrg.getUserId());
      // A null id means a new row, which gets a creator id. An existing row gets an update
      // timestamp instead, and updateId is set in both cases.
      if(dto.getCCompositeSampleResultId() == null) {
        dto.setCreateId(userOrg.getUserId());
      }else {
        dto.setUpdateDt(Calendar.getInstance()
            .getTime());              
      }
      CompositeSampleResultChemDTO tempdto = (CompositeSampleResultChemDTO) compositeSampleResultChemRepository.save(dto);
      output = (CompositeSampleResultChem)modelDtoTransformer.transformObject(dto, CompositeSampleResultChem.class);
      populateCompositeSampleChemRadsResults(output);
      // The stored timestamp is split back into separate date and time strings for the client.
      output.setAnalysisStartDt(DateUtility.getDateStr(dto.getAnalysisStartDt()));
      output.setAnalysisStartTime(DateUtility.getTimeStrForOutput(dto.getAnalysisStartDt()));
      output.setAnalysisComplDt(DateUtility.getDateStr(dto.getAnalysisComplDt()));
      output.setAnalysisComplTime(DateUtility.getTimeStrForOutput(dto.getAnalysisComplDt()));
      output.setAgencyReceivedDt(compositeSampleResult.getAgencyReceivedDt());
      // Stored as "Y" or "N" text; "Y" in any case reads back as true.
      if(dto.getNotDetected() != null){      
        output.setNotDetected(dto.getNotDetected().equalsIgnoreCase("Y")?true:false);
       }      
    }
    return output;
  }
  
  /**
   * Uses the same organization filter as the sample lookup, so null also covers results that
   * belong to another organization.
   */
  @Transactional(readOnly=true)
  private CompositeSampleResultChemDTO getValidCompositeSampleResultChem(UserOrganization userOrg, Long compositeSampleResultId){
    CompositeSampleResultChemDTO output = null;  
    String orgCode = null;
    String orgType = null;
    String primacyAgency = null;
    if((OrganizationType.WS.name().equals(userOrg.getOrgType())) || (OrganizationType.LB.name()
        .equals(userOrg.getOrgType()))){
      orgCode = userOrg.getOrgCode();
      orgType = userOrg.getOrgType();
    }
    primacyAgency = userOrg.getOrgState();    
    output = compositeSampleResultChemRepository.findCompositeSampleResultChemByCompositeSampleResultId(compositeSampleResultId
                    ,  orgCode, orgType, primacyAgency);
    return output;
  }
  
  /**
   * Of all the changed fields, only the two UOM ids are checked against SAMPLE_RESULT_CHEM_UOM;
   * every other key falls through. The (int) casts need the map to hold Integer values.
   */
  private void validateExistingCompositeSampleResultChem(UserOrganization userOrg, CompositeSampleResultChemDTO dto, 
                                                   CompositeSampleResultChem model) {
    Map<String, Object> changedFields = model.fields();   
    KeyValueRefDTO kvrDTO = new KeyValueRefDTO();     
    for (String field : changedFields.keySet()) {
      switch (field) {
      case "resultUomId":
        if (changedFields.get("resultUomId") != null) {
          kvrDTO = getValidKeyValueRefById((int) changedFields.get("resultUomId"), "SAMPLE_RESULT_CHEM_UOM");
          if(kvrDTO == null){
            model.addValidationErrorField("resultUomId", "Invalid Result UOM Id.");
          } 
        }
        break;
      case "reportingLevelUomId":
        if (changedFields.get("reportingLevelUomId") != null) {
          kvrDTO = getValidKeyValueRefById((int) changedFields.get("reportingLevelUomId"), "SAMPLE_RESULT_CHEM_UOM");
          if(kvrDTO == null){
            model.addValidationErrorField("reportingLevelUomId", "Invalid Reporting Level UOM Id.");
          } 
        }        
        break;
        
      case "result":
      case "reportingLevel":
      case "standardDeviation":
      case "notDetected":
      default:
        break;
      }
    }
  }
  
  
  /**
   * Returns the repository result unchanged, so null means the id is not in that category.
   */
  @Transactional(readOnly=true)
  private KeyValueRefDTO getValidKeyValueRefById(int id, String category){
    KeyValueRefDTO output = null;
    output = keyValueRefRepository.findRefById(id, category);
    return output;
  }

  /**
   * Same as the id lookup but keyed by code; null when the code is not in the category.
   */
  @Transactional(readOnly=true)
  private KeyValueRefDTO getValidKeyValueRefByCode(String code, String category){
    KeyValueRefDTO output = null;
    output = keyValueRefRepository.findRefByCode(code, category);
    return output;
  } 
  
  /**
   * Resolves the sample's job under the organization filter, and the role check decides only when
   * that job is found. A null sample or an unseen job gives false, since isDraft is never changed.
   */
  private boolean isJobStatusValid(UserOrganization userOrg, CompositeSampleDTO dto, List<String> userRoles) {
    boolean isDraft = false;
    if (dto != null) {
      JobDTO jobDTO = getValidJob(userOrg, dto.getJob().getJobId());      
      if (jobDTO != null) {
        return Validation.isJobStatusValidForUserRole(jobDTO, userRoles);
      }
    } 
    return isDraft;
  }

    /**
     * Walks from the result to its parent composite sample, then reuses the sample check; false if
     * the result or its sample can't be resolved.
     */
    private boolean isJobStatusValid(UserOrganization userOrg, CompositeSampleResultChemDTO dto, List<String> userRoles) {
      boolean isDraft = false;
      if (dto != null) {
        CompositeSampleDTO sDTO = getValidCompositeSample(userOrg, dto.getCompositeSample().getCCompositeSampleId());
        if (sDTO != null) {
          return isJobStatusValid(userOrg, sDTO, userRoles);
        }
      } 
      return isDraft;
    }

  
  /**
   * A null job id returns null without querying.
   */
  @Transactional(readOnly=true)
  private JobDTO getValidJob(UserOrganization userOrg, Integer jobId) {
    JobDTO output = null;
    if (jobId != null) {
      String orgCode = null;
      String orgType = null;
      String primacyAgency = null;
      if ((OrganizationType.WS.name().equals(userOrg.getOrgType())) || (OrganizationType.LB.name()
          .equals(userOrg.getOrgType()))) {
        orgCode = userOrg.getOrgCode();
        orgType = userOrg.getOrgType();
      }
      primacyAgency = userOrg.getOrgState();
  
      output = jobRepository.findJobByJobId(jobId.intValue(), orgCode, orgType, primacyAgency);
    }
    return output;
  }
  
  /**
   * Copies changed fields onto the DTO, one case per key, with errors added to the model. In most
   * cases an explicit null clears the DTO column, while a non-null reference id must resolve or it
   * records an error. After the loop, the start and completion times are checked against each
   * other.
   */
  private void validateAndTransformSampleResultChemDTO(UserOrganization userOrg,
                            CompositeSampleResultChemDTO dto, 
                            CompositeSampleResult model,
                            List<String> userRoles) {
    Map<String, Object> changedFields = model.fields();  
    KeyValueRefDTO kvrDTO = null;
    // A new result must supply all three key fields, and when any is missing nothing is applied at
    // all.
    if (model.getCompositeSampleResultId() == null) {
      List<String> keyFields = Arrays.asList("compositeSampleId", "analyteId", 
                                             "dataQualityId");
  
      Map<String, String> fieldErrors = Validation.validateKeyFields(keyFields, changedFields);
  
      if(!fieldErrors.isEmpty()) {
        // add only errors for fields that have none recorded yet
        Map tmp = new HashMap(fieldErrors);
        tmp.keySet().removeAll(model.getValidationErrors().keySet());
        model.getValidationErrors().putAll(tmp);
        return;
       }
     }
    
  
    for (String field : changedFields.keySet()) {
      switch (field) {
        case "compositeSampleId":
          if(changedFields.get("compositeSampleId" ) != null){
          CompositeSampleDTO compositeSample = getValidCompositeSample(userOrg, 
                                                           (Long)changedFields.get("compositeSampleId" ));
          if (compositeSample != null) {
            // A privilege failure returns at once, skipping every remaining field and the date
            // order check.
            if(!isJobStatusValid(userOrg,compositeSample, userRoles)){
              model.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
              return;
            }
            dto.setCompositeSample(compositeSample);
          } else {             
            model.addValidationErrorField("compositeSampleId", "Invalid Composite Id.");
          }
        }
          break;
        case "analyteId":
          // This case has no null branch: the id goes to the utility as is, and a null lookup
          // result records an error.
          AnalyteRefDTO analyteDTO = SubmissionServiceUtility.getValidChemRadAnalyteRef(analyteRefRepository, userOrg, 
                                                          (Long) changedFields.get("analyteId"));
          if (analyteDTO != null) {
            dto.setAnalyteId(analyteDTO);
          } else {             
            model.addValidationErrorField("analyteId", "Invalid Analyte Ref Id.");
          }
          break;
        case "methodId":
          if(changedFields.get("methodId") != null){
            MethodCodeRefDTO methodCodeRefDTO = SubmissionServiceUtility.getValidMethodCodeRef(methodCodeRefRepository, userOrg, 
                                                                                          (Long) changedFields.get("methodId"));
            if (methodCodeRefDTO != null){
              dto.setMethodId(methodCodeRefDTO);
            } else {             
              model.addValidationErrorField("methodId", "Invalid Method Code Ref Id.");
            }
          }else{
            dto.setMethodId(null);
          }
          break; 
        // The date string is parsed by DateUtility.getValidDate; a null value clears the stored
        // date.
        case "agencyReceivedDt":
          if (changedFields.get("agencyReceivedDt") == null) {
            dto.setAgencyReceivedDt(null);
          }else{
            dto.setAgencyReceivedDt(DateUtility.getValidDate((String) changedFields.get("agencyReceivedDt")));
          }         
          break;           
        // Date and time share one stored timestamp. A null date clears it. A date submitted with a
        // non-null time combines both. A date with no time key keeps the stored time, so a stored
        // 14:30 stays 14:30 on the new day. Otherwise the date is stored alone. A submitted null
        // time writes nothing here and is left to the time case.
        case "analysisStartDt":
          if (changedFields.get("analysisStartDt") == null){
            dto.setAnalysisStartDt(null);
          }else if(changedFields.containsKey("analysisStartTime")){
            if(changedFields.get("analysisStartTime") != null){
              dto.setAnalysisStartDt(DateUtility.getValidDateTime((String) changedFields.get("analysisStartDt") + " "+(String) changedFields.get("analysisStartTime")));
            }
           }else if(dto.getAnalysisStartDt()!=null){
            dto.setAnalysisStartDt(DateUtility.getValidDateTime((String) changedFields.get("analysisStartDt")+ " " + DateUtility.getTimeStr(dto.getAnalysisStartDt())));                       
           }else{
              dto.setAnalysisStartDt(DateUtility.getValidDate((String) changedFields.get("analysisStartDt")));
           }
          break;
        // A null time with a date key stores the date alone. A null time without one keeps the
        // stored day at "00:00". A new time without a date key is joined to the stored day. For a
        // non-null date this case and the date case produce the same value, so key order does not
        // change the result.
        case "analysisStartTime":
          if(changedFields.get("analysisStartTime") == null){
             if(changedFields.containsKey("analysisStartDt")){
               dto.setAnalysisStartDt(DateUtility.getValidDate((String) changedFields.get("analysisStartDt")));
             }else if(dto.getAnalysisStartDt()!=null){
              dto.setAnalysisStartDt(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(dto.getAnalysisStartDt()) + " " + "00:00"));
             }
          }else{
              if(changedFields.containsKey("analysisStartDt")){                 
                      if(changedFields.get("analysisStartDt") == null){
                        dto.setAnalysisStartDt(null);
                      }else{
                      dto.setAnalysisStartDt(DateUtility.getValidDateTime((String) changedFields.get("analysisStartDt") + " "+ changedFields.get("analysisStartTime")));
                      }
              }else{
                dto.setAnalysisStartDt(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(dto.getAnalysisStartDt()) + " " + changedFields.get("analysisStartTime")));
                }
          }             
          break;
          // Mirrors the analysisStartDt rules for the completion timestamp.
          case "analysisComplDt":
            if (changedFields.get("analysisComplDt") == null) {
              dto.setAnalysisComplDt(null);
            }else if(changedFields.containsKey("analysisComplTime")){
              if(changedFields.get("analysisComplTime") != null){
                dto.setAnalysisComplDt(DateUtility.getValidDateTime((String) changedFields.get("analysisComplDt") + " "+(String) changedFields.get("analysisComplTime")));
              }
             }else if(dto.getAnalysisComplDt()!=null){
              dto.setAnalysisComplDt(DateUtility.getValidDateTime((String) changedFields.get("analysisComplDt")+ " " + DateUtility.getTimeStr(dto.getAnalysisComplDt())));                       
             }else{
                dto.setAnalysisComplDt(DateUtility.getValidDate((String) changedFields.get("analysisComplDt")));
             }
            break;
          // Mirrors the analysisStartTime rules for the completion timestamp.
          case "analysisComplTime":                
            if(changedFields.get("analysisComplTime") == null){
               if(changedFields.containsKey("analysisComplDt")){
                 dto.setAnalysisComplDt(DateUtility.getValidDate((String) changedFields.get("analysisComplDt")));
               }else if(dto.getAnalysisComplDt()!=null){
                dto.setAnalysisComplDt(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(dto.getAnalysisComplDt()) + " " + "00:00"));
               }
            }else{
                if(changedFields.containsKey("analysisComplDt")){                 
                        if(changedFields.get("analysisComplDt") == null){
                          dto.setAnalysisComplDt(null);
                        }else{
                        dto.setAnalysisComplDt(DateUtility.getValidDateTime((String) changedFields.get("analysisComplDt") + " "+ changedFields.get("analysisComplTime")));
                        }
               }else{
                  dto.setAnalysisComplDt(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(dto.getAnalysisComplDt()) + " " + changedFields.get("analysisComplTime")));
                }
            }
      
            break;              
        case "legalEntityId":
          if (changedFields.get("legalEntityId") != null) {
            // Labs are matched by id and the caller's state only; no org code or type is applied.
            LegalEntityDTO lab = legalEntityRepository.findLEByLEId(
                                    (Integer) changedFields.get("legalEntityId"), userOrg.getOrgState());
            if (lab != null) {
              dto.setAnalyzingLab(lab);
            } else {
              model.addValidationErrorField("legalEntityId", "Invalid Lab Id.");
            }
          } else {
            dto.setAnalyzingLab(null);
          }
          break;
        case "result":        
                // Numeric result values are stored without range checks; the cast requires a
                // BigDecimal.
                dto.setResult((BigDecimal) changedFields.get("result"));          
          break;                
        case "resultUomId":
          if (changedFields.get("resultUomId") != null) {
            kvrDTO = getValidKeyValueRefById((int) changedFields.get("resultUomId"), "SAMPLE_RESULT_CHEM_UOM");
            if(kvrDTO != null){
              dto.setResultUomId(kvrDTO);
            }else{
              model.addValidationErrorField("resultUomId", "Invalid Result UOM Id.");
            }
          }else{
            dto.setResultUomId(null);
          }
          break;
        case "standardDeviation":          
          dto.setStandardDeviation( (BigDecimal) changedFields.get("standardDeviation"));          
          break;
        case "reportingLevel":
            dto.setReportingLevel((BigDecimal) changedFields.get("reportingLevel"));
          break;          
        case "reportingLevelUomId":
          if (changedFields.get("reportingLevelUomId") != null) {
            kvrDTO = getValidKeyValueRefById((int) changedFields.get("reportingLevelUomId"), "SAMPLE_RESULT_CHEM_UOM");
            if(kvrDTO != null){
              dto.setReportingLevelUomId(kvrDTO);
            }else{
              model.addValidationErrorField("reportingLevelUomId", "Invalid Reporting Level UOM Id.");
            }
          }else{
            dto.setReportingLevelUomId(null);
          }
          break;
          case "notDetected":
            // Unboxed directly, so the value must be a non-null Boolean.
            boolean s = (boolean) changedFields.get("notDetected");
            if(s){
              dto.setNotDetected("Y");
            }else{
              dto.setNotDetected("N");
            }
          break; 
          case "comments":          
            dto.setComments((String) changedFields.get("comments"));          
          break;
          case "volumeAssayed":
            if (changedFields.get("volumeAssayed") != null) {
              // Checked by Validation with arguments 9 and 2; users are told this means up to
              // seven integer digits and two decimals.
              if(Validation.isValidNumber((BigDecimal) changedFields.get("volumeAssayed"),9,2)){
                  dto.setVolumeAssayed((BigDecimal) changedFields.get("volumeAssayed"));
              }else{
                model.addValidationErrorField("volumeAssayed", "Invalid value." +  "  The maximum allowed digit count is (7,2) such as [0000000.00].");
              }
            }else{
              dto.setVolumeAssayed(null);
            }                    
           break;          
        case "dataQualityId":
          // A valid quality id equal to the id of code R ("Rejected") is set only when
          // rejectReasonId is present among the changed fields. For example, if R has id 3,
          // submitting 3 without a reason records an error and leaves the DTO's quality unchanged.
          kvrDTO = getValidKeyValueRefById((int) changedFields.get("dataQualityId"), "SAMPLE_RESULT_DATA_QUALITY");
          if (kvrDTO != null) {
            KeyValueRefDTO kvrRejected = getValidKeyValueRefByCode(
                                 "R", "SAMPLE_RESULT_DATA_QUALITY");
            if(kvrRejected == null){
              model.addValidationErrorField("dataQualityId", "Invalid Data Quality Id. "
                              + "Could not find ref value for Data Quality Rejected");
            }
            if (((Integer) changedFields.get("dataQualityId")).equals(kvrRejected.getId())) {
              if ((Integer) changedFields.get("rejectReasonId") == null) {
                model.addValidationErrorField("dataQualityId", "Reject Reason is required when Data Quality is 'Rejected'.");
              } else { 
                dto.setDataQualityId(kvrDTO);
              }
            } else { 
              dto.setDataQualityId(kvrDTO);
            }
          } else {
            model.addValidationErrorField("dataQualityId", "Invalid Data Quality Id.");
          }
          break;
        default:
          break;
      }
    }
    // Runs on the DTO's final values, which may include stored times for fields not submitted.
    // after is strict, so equal start and completion times pass, and both fields get a message on
    // failure.
    if(dto.getAnalysisStartDt() != null && dto.getAnalysisComplDt() != null && dto.getAnalysisStartDt().after(dto.getAnalysisComplDt())){
      model.addValidationErrorField("analysisStartDt", "Analysis Start Date and Time must be on or before Analysis Complete Date and Time.");
      model.addValidationErrorField("analysisComplDt", "Analysis Completed Date and Time must be on or after Analysis Start Date and Time.");
    }
  }
  
  @Override
  @Transactional(rollbackFor = Exception.class)
  public CompositeSample removeSample(UserOrganization userOrg, CompositeSample model, List<String> userRoles) {
    CompositeSample output = new CompositeSample();
    CompositeSampleDTO dto =  new CompositeSampleDTO ();
    if (model != null) {
      model.getValidationErrors().clear();
      if (model.getId() > 0) {
        dto = getValidCompositeSample(userOrg,model.getId());
        if (dto != null) {
          if(!isJobStatusValid(userOrg,dto, userRoles)){
            output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
          }
        } else {
          output.addValidationErrorField("id", "Invalid Sample Id.");
        }
      } else {
        output.addValidationErrorField("id", "Sample Id is required.");
      }
    }
    // The id is copied onto the output so that even an error reply names the record asked for.
    output.setId(model.getId());             
    if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {
      return output;
    }       
    if(dto.getCCompositeSampleId() != null){
      // Rows linked to the composite are removed through the repositories, first samples by job
      // and composite id, then chemistry results, each call taking the removing user's id.
      sampleRepository.removeByCompositeSampleId(userOrg.getUserId(),dto.getJob().getJobId(),dto.getCCompositeSampleId());
      compositeSampleResultChemRepository.removeByCompositeSampleId(userOrg.getUserId(),dto.getCCompositeSampleId());        
    }
    // Removal is recorded by stamping remove id and date and saving, not by deleting the composite
    // row.
    dto.setRemoveId(userOrg.getUserId());
    dto.setRemoveDt(Calendar.getInstance()
        .getTime());
    compositeSampleRepository.save(dto);
    output = (CompositeSample) modelDtoTransformer.transformObject(dto, CompositeSample.class);      
    return output;
  }

  @Override
  @Transactional(rollbackFor = Exception.class)
  public CompositeSampleResultChem removeCompositeSampleResultChem(UserOrganization userOrg,
                  CompositeSampleResultChem model, List<String> userRoles) {
    CompositeSampleResultChem output = new CompositeSampleResultChem();
    CompositeSampleResultChemDTO dto =  new CompositeSampleResultChemDTO ();     
    if (model != null) {
      model.getValidationErrors().clear();
      // An id of zero or below counts as missing.
      if (model.getCompositeSampleResultId() > 0) {
        dto = getValidCompositeSampleResultChem(userOrg,model.getCompositeSampleResultId());
        if (dto == null) {
          output.addValidationErrorField("compositeSampleResultId", "Invalid Composite Sample Result Id.");
        } else if (!isJobStatusValid(userOrg, dto, userRoles)) {
          output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
        }
      } else {
        output.addValidationErrorField("compositeSampleResultId", "Sample Result Id required.");
      }
    }
    output.setCompositeSampleResultId(model.getCompositeSampleResultId());             
    if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {
      return output;
    }       
    if(dto.getCCompositeSampleResultId() != null){
      compositeSampleResultChemRepository.removeByCompositeSampleResultChemId(userOrg.getUserId(),dto.getCCompositeSampleResultId());               
    }
      
    dto.setRemoveId(userOrg.getUserId());
    dto.setRemoveDt(Calendar.getInstance()
        .getTime());
    compositeSampleResultChemRepository.save(dto);
    output = (CompositeSampleResultChem) modelDtoTransformer.transformObject(dto, CompositeSampleResultChem.class);      
    return output;
  }

  @Override
  public List<CompositeSampleResultChem> findCompositeSampleChemByCompositeSampleId(UserOrganization userOrg,
                  long compositeSampleId) throws CmdpDatabaseException {
    List<CompositeSampleResultChem> output = new ArrayList<CompositeSampleResultChem>();
    String orgCode = null;
    String orgType = null;
    String primacyAgency = null;
    if((OrganizationType.WS.name().equals(userOrg.getOrgType())) || (OrganizationType.LB.name()
        .equals(userOrg.getOrgType()))){
      orgCode = userOrg.getOrgCode();
      orgType = userOrg.getOrgType();
    }
    primacyAgency = userOrg.getOrgState();
    List<CompositeSampleResultChemDTO> dtoList = compositeSampleResultChemRepository
                                                         .findCompositeSampleChemByCompositeSampleId(compositeSampleId
                                                         , orgCode,  orgType,  primacyAgency);
    
    for(CompositeSampleResultChemDTO dto: dtoList){
      CompositeSampleResultChem model = (CompositeSampleResultChem)modelDtoTransformer
          .transformObject(dto, CompositeSampleResultChem.class);      
      populateCompositeSampleChemRadsResults(model);
      model.setAnalysisStartDt(DateUtility.getDateStr(dto.getAnalysisStartDt()));
      model.setAnalysisStartTime(DateUtility.getTimeStrForOutput(dto.getAnalysisStartDt()));
      model.setAnalysisComplDt(DateUtility.getDateStr(dto.getAnalysisComplDt()));
      model.setAnalysisComplTime(DateUtility.getTimeStrForOutput(dto.getAnalysisComplDt()));
      if(dto.getNotDetected() != null){      
        model.setNotDetected(dto.getNotDetected().equalsIgnoreCase("Y")?true:false);
       }
      output.add(model);
       }
    
    return output;
  }

  /**
   * Changes the model in place, building each label only when its code is present. Code C with
   * name N gives "C - N", so calling this twice on the same model would prefix the code again.
   */
  private void populateCompositeSampleChemRadsResults(CompositeSampleResultChem output) {
    if(output != null){
      if(output.getLabId() != null){
        output.setLaboratoryIdName(output.getLabId()+" - " + output.getName());
      }
      if(output.getAnalyteCd() != null){
        output.setAnalyteName(output.getAnalyteCd() + " - " + output.getAnalyteName());
       }
      if(output.getMethodCd() != null){
        output.setMethodName(output.getMethodCd() + " - " + output.getMethodName());
       }
    } 
   }
}
