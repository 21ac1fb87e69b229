/*
 * Records and retires "missing data" validation log entries for the samples, sample results and
 * operational-data records of a job, and returns those entries a page at a time. Each validate
 * method runs only when its model declares validation fields. It builds an identifier set from the
 * parent record plus the record itself, looks up the log type and category references, and hands
 * everything to checkAndLogValidation. That method either saves an entry listing the missing
 * fields or stamps an existing entry as removed. The remove methods stamp every matching entry as
 * removed without checking fields, and reflection errors are printed and swallowed, so callers
 * never see them.
 */
package gov.zenleza.cmdp.service.main.validation;

import gov.zenleza.cmdp.model.BaseModel;
import gov.zenleza.cmdp.model.rest.operational_data.OpData;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromate;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateResult;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCcPoeDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdChloriteDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloramineDs;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5Detail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqp;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpDts;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpEps;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataToc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthm;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.model.rest.submission.SampleResult;
import gov.zenleza.cmdp.model.rest.submission.SampleResultCrypto;
import gov.zenleza.cmdp.model.rest.validation.ValidationLog;
import gov.zenleza.cmdp.persist.entity.operational_data.OdLcrWqpDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleDTO;
import gov.zenleza.cmdp.persist.entity.validation.ValidationLogDTO;
import gov.zenleza.cmdp.persist.repository.operational_data.OdLcrWqpRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OperationalDataRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleRepository;
import gov.zenleza.cmdp.persist.repository.validation.ValidationLogRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.util.ObjectUtil;
import gov.zenleza.cmdp.shared.util.KeyValuePair;
import gov.zenleza.cmdp.shared.util.KeyValuePairs;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

/**
 * Spring registers this as the bean "validationService", and all collaborators are injected by
 * field. Entries are keyed by job, category and parent id, plus a sub-category and child id for
 * child records. A validate method and its matching remove method must build the same key, or the
 * later call will not find the earlier entry.
 */
@Service("validationService")
public class ValidationLogServiceImpl implements ValidationLogService {
    
    /**
     * Reads entries by job for paging, looks up one entry or all entries by key, and saves new,
     * updated and soft-removed entries.
     */
    @Autowired(required=true)
    ValidationLogRepository validationLogRepository;
    
    /**
     * Loads the parent sample of a sample result, which supplies the job, the category, the parent
     * id and part of the identifiers.
     */
    @Autowired(required=true)
    private SampleRepository sampleRepository;
    
    /**
     * Loads the parent operational-data record for most of the operational-data child validations,
     * which take their job, category (sample type) and parent id from it.
     */
    @Autowired(required=true)
    private OperationalDataRepository odRepository;
    
    /**
     * Resolves reference rows by code within a named group, such as "SAMPLE_CATEGORY",
     * "VALIDATION_LOG_TYPE" or "VALIDATION_LOG_SAMPLE_SUB_CATEGORY".
     */
    @Autowired(required=true)
    private KeyValueRefRepository keyValueRefRepository;

    /**
     * Converts persistence DTOs into REST models, because ObjectUtil reads identifiers and
     * validation fields from the models rather than from the DTOs.
     */
    @Autowired
    private Transformer modelDtoTransformer;
    
    /**
     * Loads the LCR water-quality parent for the DTS and EPS validations, which use this
     * repository in place of odRepository.
     */
    @Autowired(required=true)
    private OdLcrWqpRepository lcrWqpRepository;
    
    /**
     * Fetches one page of log entries for the job through the repository's job query, converts the
     * page content to REST models, and returns them together with the next and previous page
     * requests and the total element count. Spring's Page supplies those pageables and returns an
     * unpaged value for a side that has no page.
     */
    @Override
    public PageResponse<List<ValidationLog>> findValidationLog(Pageable pageRequest, UserOrganization userOrg, int jobId) throws CmdpDatabaseException {
        
        List<ValidationLog> output = new ArrayList<ValidationLog>();
        Page<List<ValidationLogDTO>> dtoList = null;
        
        dtoList = validationLogRepository.findValidationLogByJob(pageRequest, jobId);
        
        if(dtoList != null) {
            // The output starts as an empty list and is replaced here by the transformed page
            // content.
            output = TransformerUtil.transformList(dtoList.getContent(), ValidationLog.class, modelDtoTransformer);
        }
        return new PageResponse<List<ValidationLog>>(output, dtoList.nextPageable(),
                dtoList.previousPageable(), dtoList.getTotalElements());
    }
    
    /**
     * Central upsert-or-retire step for one record. It looks up the existing entry for the key,
     * asks ObjectUtil which of model.validationFields() are missing, then acts on the answer. If
     * any field is missing, it creates the entry when none exists and refreshes it; if none is
     * missing, it soft-removes an existing entry. A record that is valid and was never logged
     * leaves no trace. Both category and userOrg are dereferenced, so neither can be null here.
     */
    private void checkAndLogValidation(UserOrganization userOrg, Integer jobId, KeyValueRefDTO type, BaseModel model, KeyValuePairs identifiers, KeyValueRefDTO category, Long sampleId, KeyValueRefDTO subCategory, Long sampleChildId) {
      try {
          // When no identifiers are passed, the entry's identifier is stored as an empty string.
          String keyIdentifiers = ""; 
          if(identifiers!=null){
              keyIdentifiers = identifiers.getKeyValuePairAsString();
              // identifier text is limited to 255 characters
              if(keyIdentifiers.length()>255){
                  // The substring keeps characters 0 through 254. A 300-character identifier
                  // string is therefore stored as its first 255 characters, and anything shorter
                  // is stored unchanged.
                  keyIdentifiers  = identifiers.getKeyValuePairAsString().substring(0, 255);
              }
          }
          
          ValidationLogDTO validationDTO = null;
          // A null sub-category marks a parent-level record (sample or operational data), looked
          // up by job, category id and parent id alone. Child records take the five-key lookup
          // below.
          if(subCategory == null) {
              validationDTO = validationLogRepository.findValidationLogCriteria(jobId, category.getId(), sampleId);
              
          } else {
              // A null child id is sent as 0L, so child records without an id share the key with
              // child id 0.
              validationDTO = validationLogRepository.findValidationLogCriteria(jobId, category.getId(), sampleId, subCategory != null ? subCategory.getId().intValue() : 0, sampleChildId!=null ? sampleChildId.longValue() : 0L);
          }
          // The returned list holds the names of fields that fail the check. An empty list means
          // the record passes.
          List<String> passProvisional = ObjectUtil.getValidationLogs(model, model.validationFields());
          if(!passProvisional.isEmpty()){
              // The description embeds the list's toString; for a standard Java list holding two
              // names x and y this reads "Missing Data for Fields [x, y]".
              String validationDescription = "Missing Data for Fields "+ passProvisional.toString();
              
              // Only a newly built entry gets a create id. An existing entry keeps its original
              // creator and receives only the update stamps below.
              if(validationDTO == null){
                validationDTO = new ValidationLogDTO(type, jobId, category, sampleId, subCategory, sampleChildId != null ? sampleChildId : null, keyIdentifiers, validationDescription );
                validationDTO.setCreateId(userOrg.getUserId());
              }
              // Identifier and description are rewritten on every failing pass, so the entry
              // always reflects the latest set of missing fields rather than the first one found.
              validationDTO.setIdentifier(keyIdentifiers);
              validationDTO.setUpdateId(userOrg.getUserId());
              validationDTO.setUpdateDt(new Date());
              validationDTO.setDescription(validationDescription);
              validationLogRepository.save(validationDTO);

          } else {
              // all fields present: mark any existing log entry as removed
              if(validationDTO != null){
                  // Removal is a soft delete: the row is kept, and the remove user id and current
                  // time are written onto it.
                  validationDTO.setRemoveId(userOrg.getUserId());
                  validationDTO.setRemoveDt(Calendar.getInstance().getTime());
                  validationLogRepository.save(validationDTO);
              }
          }
      } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
          // Any reflection error stops the method before anything is saved, so no entry is
          // created, updated or removed for this call.
          e.printStackTrace();
      }
  }
    
    /**
     * Parent-level check for a sample. The category is resolved from the sample's own category
     * code, and the key is the job id, that category and the sample id, with no sub-category.
     * removeSample resolves the category the same way, so the two calls share a key.
     */
    @Override
    public void validateSample(UserOrganization userOrg, Sample output) {
        if(!output.validationFields().isEmpty()) {
            try {
                // Identifiers come only from the sample itself, because a sample has no parent
                // record to merge in.
                KeyValuePairs identifiers = ObjectUtil.getIdentifiers(output);
                KeyValueRefDTO cat = keyValueRefRepository.findRefByCode(output.getSampleCategory(), "SAMPLE_CATEGORY");
                KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                checkAndLogValidation(userOrg, output.getJobId(), type, output, identifiers, cat, output.getId(), null, null );
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                e.printStackTrace();
            }
        } 
    }
    
    /**
     * Child-level check for a sample result. It loads the parent sample, converts it to a model,
     * and merges the parent's identifiers with the result's. The entry is keyed by the parent's
     * category and its C sample id, with sub-category C_SAMPLE_RESULT and the result id as child
     * id. These are the same values removeSampleResult uses.
     */
    @Override
    public void validateSampleResult(UserOrganization userOrg, SampleResult output) {
        // A sample id that does not resolve yields null here.
        SampleDTO parent = (SampleDTO) sampleRepository.findById(output.getSampleId()).orElse(null);
        if(!output.validationFields().isEmpty()) {
            try {
                boolean crypto = false;
                Sample parentModel = (Sample) modelDtoTransformer.transformObject(parent, Sample.class);
                // The collection date is copied as a formatted string from the DTO's collected
                // date before identifiers are read, so the date appears in the parent identifiers.
                parentModel.setCollectionDate(DateUtility.getDateStr(parent.getCollectedDt()));
                // Cryptosporidium results are checked against the crypto result fields
                if(parent.getSampleCat().getCode().equals("Cryptosporidium")) {
                    crypto = true;
                    SampleResultCrypto cryptoModel = new SampleResultCrypto();
                    output.setValidationFields(cryptoModel.validationFields());
                }
                KeyValuePairs identifiers = ObjectUtil.getIdentifiers(parentModel);
                KeyValuePairs keyValues = ObjectUtil.getIdentifiers(output);
                // The result's pairs are added after the parent's, so the stored identifier text
                // carries both the sample and the result identifiers.
                for (KeyValuePair k : keyValues.getKeyValuePairs()) {
                    identifiers.add(k);
                }
                KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_SAMPLE_RESULT", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
                checkAndLogValidation(userOrg, parent.getJob().getJobId(), type, (crypto ? output : output), identifiers, parent.getSampleCat(), parent.getCSampleId(), subCat, output.getSampleResultId());
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                e.printStackTrace();
            }
        } 
    }
    
    /**
     * Soft-removes the parent-level entries for a sample. The category is looked up by the same
     * code and group as in validateSample, so the key matches. No fields are checked.
     */
    @Override
    public void removeSample(UserOrganization userOrg, Sample output) {
        KeyValueRefDTO cat = keyValueRefRepository.findRefByCode(output.getSampleCategory(), "SAMPLE_CATEGORY");
        removeValidation(userOrg, output.getJobId(), cat, output.getId(), null, null);
    }
    @Override
    public void removeSampleResult(UserOrganization userOrg, SampleResult output) {
        // A result whose parent sample cannot be found is skipped silently, and nothing is
        // removed.
        SampleDTO parent = (SampleDTO) sampleRepository.findById(output.getSampleId()).orElse(null);
        if(parent != null) {
            KeyValueRefDTO cat = parent.getSampleCat();
            KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_SAMPLE_RESULT", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
            // The job, category, C sample id, sub-category and result id mirror the key built in
            // validateSampleResult.
            removeValidation(userOrg, parent.getJob().getJobId(), cat, parent.getCSampleId(), subCat, output.getSampleResultId());
        }
    }
    
    /**
     * Bulk counterpart of the retire branch in checkAndLogValidation. It fetches every entry
     * matching the key and stamps each with the remover and the current time. A null or empty
     * result list is a no-op.
     */
    private void removeValidation(UserOrganization userOrg, Integer jobId, KeyValueRefDTO category, Long sampleId, KeyValueRefDTO subCategory, Long sampleChildId ){
              
        List<ValidationLogDTO> validationDTOList = null;
        
        // With no sub-category, the lookup runs by job, category id and parent id. Otherwise the
        // sub-category id and child id narrow it, with a null child id sent as 0L, as in
        // checkAndLogValidation.
        if(subCategory == null) {
            
            validationDTOList = validationLogRepository.findValidationLogsBySampleId(jobId, category.getId(), sampleId);
        } else {
            validationDTOList = validationLogRepository.findValidationLogsBySampleResultId(jobId, category.getId(), sampleId, subCategory != null ? subCategory.getId().intValue() : 0, sampleChildId!=null ? sampleChildId.longValue() : 0L);
        }
        
        if(validationDTOList != null && !validationDTOList.isEmpty() ) {
            for(ValidationLogDTO validationDTO : validationDTOList){
                validationDTO.setRemoveId(userOrg.getUserId());
                validationDTO.setRemoveDt(Calendar.getInstance().getTime());
                // Each entry is saved on its own, so a failure partway leaves the earlier entries
                // already stamped.
                validationLogRepository.save(validationDTO);
            }
        }
    }
    
       /**
        * Child-level check for a chlorite daily row. The parent operational-data record supplies
        * the job, the category (its sample type), the parent id and the base identifiers. The row
        * adds its own identifiers, and the entry is keyed with sub-category C_OD_CD_CHLORITE_DAILY
        * and the chlorite daily id.
        */
       @Override
        public void validateOdChloriteDaily(UserOrganization userOrg, OpDataCdChloriteDaily chloriteDaily) {
            if(!chloriteDaily.validationFields().isEmpty()) {
                try {
                    // The op data id is widened to long for the repository lookup.
                    OperationalDataDTO parentDto = odRepository.findById((long) chloriteDaily.getOpDataId());
                    OperationalData parentModel = (OperationalData) modelDtoTransformer.transformObject(parentDto, OperationalData.class);
                    KeyValuePairs identifiers = ObjectUtil.getIdentifiers(parentModel);
                    KeyValuePairs keyValues = ObjectUtil.getIdentifiers(chloriteDaily);
                    // Child pairs are appended after the parent pairs, the same merge used by
                    // every operational-data validation below.
                    for (KeyValuePair k : keyValues.getKeyValuePairs()) {
                        identifiers.add(k);
                    }
                    KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                    KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_OD_CD_CHLORITE_DAILY", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
                    checkAndLogValidation(userOrg, parentDto.getJob().getJobId(), type, chloriteDaily, identifiers, parentDto.getSampleType(), parentDto.getOperationalDataId(), subCat, chloriteDaily.getChloriteDailyId());
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                    e.printStackTrace();
                }
            } 
        }
       
       /**
        * Same flow as the chlorite daily check, for a point-of-entry daily row: sub-category
        * C_OD_CC_POE_DAILY, with the POE daily id as child id.
        */
       @Override
       public void validateOdCcPoeDaily(UserOrganization userOrg, OpDataCcPoeDaily poeDaily) {
           
         if(!poeDaily.validationFields().isEmpty()) {
             try {
                 OperationalDataDTO parentDto = odRepository.findById((long) poeDaily.getOpDataId());
                 OperationalData parentModel = (OperationalData) modelDtoTransformer.transformObject(parentDto, OperationalData.class);
                 KeyValuePairs identifiers = ObjectUtil.getIdentifiers(parentModel);
                 KeyValuePairs keyValues = ObjectUtil.getIdentifiers(poeDaily);
                 for (KeyValuePair k : keyValues.getKeyValuePairs()) {
                     identifiers.add(k);
                 }
                 KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                 KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_OD_CC_POE_DAILY", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
                 checkAndLogValidation(userOrg, parentDto.getJob().getJobId(), type, poeDaily, identifiers, parentDto.getSampleType(), parentDto.getOperationalDataId(), subCat, poeDaily.getPoeDailyId());
             } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                 e.printStackTrace();
             }
         } 
       }
       
       /**
        * Same parent-plus-child flow for a TTHM record under sub-category C_OD_TTHM. Here the
        * child id passed is the record's op data id, so the child key equals the id used to load
        * the parent.
        */
       @Override
       public void validateOdTthm(UserOrganization userOrg, OpDataTthm tthm) {
           
         if(!tthm.validationFields().isEmpty()) {
             try {
                 OperationalDataDTO parentDto = odRepository.findById((long) tthm.getOpDataId());
                 OperationalData parentModel = (OperationalData) modelDtoTransformer.transformObject(parentDto, OperationalData.class);
                 KeyValuePairs identifiers = ObjectUtil.getIdentifiers(parentModel);
                 KeyValuePairs keyValues = ObjectUtil.getIdentifiers(tthm);
                 for (KeyValuePair k : keyValues.getKeyValuePairs()) {
                     identifiers.add(k);
                 }
                 KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                 KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_OD_TTHM", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
                 checkAndLogValidation(userOrg, parentDto.getJob().getJobId(), type, tthm, identifiers, parentDto.getSampleType(), parentDto.getOperationalDataId(), subCat, tthm.getOpDataId());
             } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                 e.printStackTrace();
             }
         } 
       }
       
       /**
        * Same flow for an HAA5 record under sub-category C_OD_HAA5. As with TTHM, the record's op
        * data id serves as the child id.
        */
       @Override
       public void validateOdHaa5(UserOrganization userOrg, OpDataHaa5 haa5) {
         
           if(!haa5.validationFields().isEmpty()) {
               try {
                   OperationalDataDTO parentDto = odRepository.findById((long) haa5.getOpDataId());
                   OperationalData parentModel = (OperationalData) modelDtoTransformer.transformObject(parentDto, OperationalData.class);
                   KeyValuePairs identifiers = ObjectUtil.getIdentifiers(parentModel);
                   KeyValuePairs keyValues = ObjectUtil.getIdentifiers(haa5);
                   for (KeyValuePair k : keyValues.getKeyValuePairs()) {
                       identifiers.add(k);
                   }
                   KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                   KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_OD_HAA5", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
                   checkAndLogValidation(userOrg, parentDto.getJob().getJobId(), type, haa5, identifiers, parentDto.getSampleType(), parentDto.getOperationalDataId(), subCat, haa5.getOpDataId());
               } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                   e.printStackTrace();
               }
           } 
         }
       /**
        * Same flow for a TTHM detail row under sub-category C_OD_TTHM_DETAIL, keyed by the TTHM
        * detail id, so each detail row gets its own entry.
        */
       @Override
       public void validateOdTthmDetail(UserOrganization userOrg, OpDataTthmDetail tthmDetail) {
           
           if(!tthmDetail.validationFields().isEmpty()) {
               try {
                   OperationalDataDTO parentDto = odRepository.findById((long) tthmDetail.getOpDataId());
                   OperationalData parentModel = (OperationalData) modelDtoTransformer.transformObject(parentDto, OperationalData.class);
                   KeyValuePairs identifiers = ObjectUtil.getIdentifiers(parentModel);
                   KeyValuePairs keyValues = ObjectUtil.getIdentifiers(tthmDetail);
                   for (KeyValuePair k : keyValues.getKeyValuePairs()) {
                       identifiers.add(k);
                   }
                   KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                   KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_OD_TTHM_DETAIL", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
                   checkAndLogValidation(userOrg, parentDto.getJob().getJobId(), type, tthmDetail, identifiers, parentDto.getSampleType(), parentDto.getOperationalDataId(), subCat, tthmDetail.getTthmDetailId());
               } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                   e.printStackTrace();
               }
           } 
         }
       
       /**
        * Same flow for an HAA5 detail row under sub-category C_OD_HAA5_DETAIL, keyed by the HAA5
        * detail id.
        */
       @Override
       public void validateOdHaa5Detail(UserOrganization userOrg, OpDataHaa5Detail haa5Detail) {
           
           if(!haa5Detail.validationFields().isEmpty()) {
               try {
                   OperationalDataDTO parentDto = odRepository.findById((long) haa5Detail.getOpDataId());
                   OperationalData parentModel = (OperationalData) modelDtoTransformer.transformObject(parentDto, OperationalData.class);
                   KeyValuePairs identifiers = ObjectUtil.getIdentifiers(parentModel);
                   KeyValuePairs keyValues = ObjectUtil.getIdentifiers(haa5Detail);
                   for (KeyValuePair k : keyValues.getKeyValuePairs()) {
                       identifiers.add(k);
                   }
                   KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                   KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_OD_HAA5_DETAIL", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
                   checkAndLogValidation(userOrg, parentDto.getJob().getJobId(), type, haa5Detail, identifiers, parentDto.getSampleType(), parentDto.getOperationalDataId(), subCat, haa5Detail.getHaa5DetailId());
               } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                   e.printStackTrace();
               }
           } 
         }

       /**
        * Same flow for a chloramine distribution-system record under sub-category
        * C_OD_CL_CHLORAMINE_DS, using its op data id as child id.
        */
       @Override
       public void validateOdCcDs(UserOrganization userOrg, OpDataClChloramineDs ccDs) {
           
         if(!ccDs.validationFields().isEmpty()) {
             try {
                 OperationalDataDTO parentDto = odRepository.findById((long) ccDs.getOpDataId());
                 OperationalData parentModel = (OperationalData) modelDtoTransformer.transformObject(parentDto, OperationalData.class);
                 KeyValuePairs identifiers = ObjectUtil.getIdentifiers(parentModel);
                 // The month value is derived from the monitoring-period month and set on the
                 // record before its identifiers are read, so the derived value can take part in
                 // the identifier text.
                 ccDs.setMntrgPeriodMonthValue(ObjectUtil.getMonthValue(ccDs.getMntrgPeriodMonth()));
                 KeyValuePairs keyValues = ObjectUtil.getIdentifiers(ccDs);
                 for (KeyValuePair k : keyValues.getKeyValuePairs()) {
                     identifiers.add(k);
                 }
                 KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                 KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_OD_CL_CHLORAMINE_DS", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
                 checkAndLogValidation(userOrg, parentDto.getJob().getJobId(), type, ccDs, identifiers, parentDto.getSampleType(), parentDto.getOperationalDataId(), subCat, ccDs.getOpDataId());
             } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                 e.printStackTrace();
             }
         } 
       }
       
       /**
        * Same flow for a bromate record under sub-category C_OD_BROMATE, using its op data id as
        * child id.
        */
       @Override
       public void validateOdBromate(UserOrganization userOrg, OpDataBromate bromate) {
           
         if(!bromate.validationFields().isEmpty()) {
             try {
                 OperationalDataDTO parentDto = odRepository.findById((long) bromate.getOpDataId());
                 OperationalData parentModel = (OperationalData) modelDtoTransformer.transformObject(parentDto, OperationalData.class);
                 KeyValuePairs identifiers = ObjectUtil.getIdentifiers(parentModel);
                 // As in the chloramine check, the month value is set before the identifiers are
                 // gathered.
                 bromate.setMntrgPeriodMonthValue(ObjectUtil.getMonthValue(bromate.getMntrgPeriodMonth()));
                 KeyValuePairs keyValues = ObjectUtil.getIdentifiers(bromate);
                 for (KeyValuePair k : keyValues.getKeyValuePairs()) {
                     identifiers.add(k);
                 }
                 KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                 KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_OD_BROMATE", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
                 checkAndLogValidation(userOrg, parentDto.getJob().getJobId(), type, bromate, identifiers, parentDto.getSampleType(), parentDto.getOperationalDataId(), subCat, bromate.getOpDataId());
             } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                 e.printStackTrace();
             }
         } 
       }
       
       /**
        * Same flow for a bromate result row under sub-category C_OD_BROMATE_RESULT, keyed by the
        * bromate result id, so each result row has its own entry.
        */
       @Override
       public void validateOdBromateResult(UserOrganization userOrg, OpDataBromateResult bromateResult) {
           
         if(!bromateResult.validationFields().isEmpty()) {
             try {
                 OperationalDataDTO parentDto = odRepository.findById((long) bromateResult.getOpDataId());
                 OperationalData parentModel = (OperationalData) modelDtoTransformer.transformObject(parentDto, OperationalData.class);
                 KeyValuePairs identifiers = ObjectUtil.getIdentifiers(parentModel);
                 KeyValuePairs keyValues = ObjectUtil.getIdentifiers(bromateResult);
                 for (KeyValuePair k : keyValues.getKeyValuePairs()) {
                     identifiers.add(k);
                 }
                 KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                 KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_OD_BROMATE_RESULT", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
                 checkAndLogValidation(userOrg, parentDto.getJob().getJobId(), type, bromateResult, identifiers, parentDto.getSampleType(), parentDto.getOperationalDataId(), subCat, bromateResult.getBromateResultId());
             } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                 e.printStackTrace();
             }
         } 
       }
       
       
     /**
      * Child-level check for an LCR water-quality DTS row. Unlike the other operational-data
      * checks, its parent comes from lcrWqpRepository as an OpDataLcrWqp, and the parent id is
      * that parent's op data id. The entry uses sub-category C_OD_LCR_WQP_DTS and the DTS id.
      */
     @Override
   public void validateOdLcrwqpDts(UserOrganization userOrg, OpDataLcrWqpDts lcrwqpDts) {
           
         if(!lcrwqpDts.validationFields().isEmpty()) {
               try {
                   OdLcrWqpDTO parentDto = lcrWqpRepository.findById((long) lcrwqpDts.getOpDataId());
                   OpDataLcrWqp parentModel = (OpDataLcrWqp) modelDtoTransformer.transformObject(parentDto, OpDataLcrWqp.class);
                   // The month value is derived on the parent model, not on the child, before the
                   // parent identifiers are read.
                   parentModel.setMntrgPeriodMonthValue(ObjectUtil.getMonthValue(parentModel.getMntrgPeriodMonth()));
                   KeyValuePairs identifiers = ObjectUtil.getIdentifiers(parentModel);
                   KeyValuePairs keyValues = ObjectUtil.getIdentifiers(lcrwqpDts);
                   for (KeyValuePair k : keyValues.getKeyValuePairs()) {
                       identifiers.add(k);
                   }
                   KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                   KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_OD_LCR_WQP_DTS", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
                   checkAndLogValidation(userOrg, parentDto.getJob().getJobId(), type, lcrwqpDts, identifiers, parentDto.getSampleType(), parentDto.getOpDataId(), subCat, lcrwqpDts.getLcrWqpDtsId());
               } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                   e.printStackTrace();
               }
           } 
         }
     
     /**
      * Mirrors the DTS check for an EPS row: same parent repository and the same month step on the
      * parent, with sub-category C_OD_LCR_WQP_EPS and the EPS id as child id.
      */
     @Override
       public void validateOdLcrwqpEps(UserOrganization userOrg, OpDataLcrWqpEps lcrwqpEps) {
              
         if(!lcrwqpEps.validationFields().isEmpty()) {
                  try {
                      OdLcrWqpDTO parentDto = lcrWqpRepository.findById((long) lcrwqpEps.getOpDataId());
                      OpDataLcrWqp parentModel = (OpDataLcrWqp) modelDtoTransformer.transformObject(parentDto, OpDataLcrWqp.class);
                      parentModel.setMntrgPeriodMonthValue(ObjectUtil.getMonthValue(parentModel.getMntrgPeriodMonth()));
                      KeyValuePairs identifiers = ObjectUtil.getIdentifiers(parentModel);
                      KeyValuePairs keyValues = ObjectUtil.getIdentifiers(lcrwqpEps);
                      for (KeyValuePair k : keyValues.getKeyValuePairs()) {
                          identifiers.add(k);
                      }
                      KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                      KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_OD_LCR_WQP_EPS", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
                      checkAndLogValidation(userOrg, parentDto.getJob().getJobId(), type, lcrwqpEps, identifiers, parentDto.getSampleType(), parentDto.getOpDataId(), subCat, lcrwqpEps.getLcrWqpEpsId());
                  } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                      e.printStackTrace();
                  }
              } 
            }
       
       /**
        * Same flow for an IFE record under sub-category C_OD_IFE, using its op data id as child
        * id, with the month value set on the record before its identifiers are read.
        */
       @Override
       public void validateOpDataIfe(UserOrganization userOrg, OpDataIfe opDataIfe) {
           
         if(!opDataIfe.validationFields().isEmpty()) {
             try {
                 OperationalDataDTO parentDto = odRepository.findById((long) opDataIfe.getOpDataId());
                 OperationalData parentModel = (OperationalData) modelDtoTransformer.transformObject(parentDto, OperationalData.class);
                 KeyValuePairs identifiers = ObjectUtil.getIdentifiers(parentModel);
                 opDataIfe.setMntrgPeriodMonthValue(ObjectUtil.getMonthValue(opDataIfe.getMntrgPeriodMonth()));
                 KeyValuePairs keyValues = ObjectUtil.getIdentifiers(opDataIfe);
                 for (KeyValuePair k : keyValues.getKeyValuePairs()) {
                     identifiers.add(k);
                 }
                 KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                 KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_OD_IFE", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
                 checkAndLogValidation(userOrg, parentDto.getJob().getJobId(), type, opDataIfe, identifiers, parentDto.getSampleType(), parentDto.getOperationalDataId(), subCat, opDataIfe.getOpDataId());
             } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                 e.printStackTrace();
             }
         } 
       }
       
       /**
        * Soft-removes the parent-level entries for an operational-data record. The caller supplies
        * the category because it cannot be derived from the OpData passed in, and the key is the
        * job id, that category and the op data id, with no sub-category.
        */
       @Override
       public void removeOpData(UserOrganization userOrg, OpData output, KeyValueRefDTO sampleCategory) {
           removeValidation(userOrg, output.getJobId(), sampleCategory, output.getOpDataId(), null, null);
       }
       
       /**
        * Same flow for a TOC record under sub-category C_OD_TOC, using its op data id as child id.
        */
       @Override
       public void validateToc(UserOrganization userOrg, OpDataToc optoc) {
           
         if(!optoc.validationFields().isEmpty()) {
             try {
                 OperationalDataDTO parentDto = odRepository.findById((long) optoc.getOpDataId());
                 OperationalData parentModel = (OperationalData) modelDtoTransformer.transformObject(parentDto, OperationalData.class);
                 KeyValuePairs identifiers = ObjectUtil.getIdentifiers(parentModel);
                 // The month value is derived before the identifiers are gathered, as for the
                 // other period-based records.
                 optoc.setMntrgPeriodMonthValue(ObjectUtil.getMonthValue(optoc.getMntrgPeriodMonth()));
                 KeyValuePairs keyValues = ObjectUtil.getIdentifiers(optoc);
                 for (KeyValuePair k : keyValues.getKeyValuePairs()) {
                     identifiers.add(k);
                 }
                 KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                 KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_OD_TOC", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
                 checkAndLogValidation(userOrg, parentDto.getJob().getJobId(), type, optoc, identifiers, parentDto.getSampleType(), parentDto.getOperationalDataId(), subCat, optoc.getOpDataId());
             } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                 e.printStackTrace();
             }
         } 
       }
       
       /**
        * Same parent-plus-child flow for a CFE record: the month value is set first, then parent
        * and record identifiers are merged, and the record's op data id is passed as child id.
        */
       @Override
       public void validateOpDataCfe(UserOrganization userOrg, OpDataCfe opDatacfe) {
           
         if(!opDatacfe.validationFields().isEmpty()) {
             try {
                 OperationalDataDTO parentDto = odRepository.findById((long) opDatacfe.getOpDataId());
                 OperationalData parentModel = (OperationalData) modelDtoTransformer.transformObject(parentDto, OperationalData.class);
                 KeyValuePairs identifiers = ObjectUtil.getIdentifiers(parentModel);
                 opDatacfe.setMntrgPeriodMonthValue(ObjectUtil.getMonthValue(opDatacfe.getMntrgPeriodMonth()));
                 KeyValuePairs keyValues = ObjectUtil.getIdentifiers(opDatacfe);
                 for (KeyValuePair k : keyValues.getKeyValuePairs()) {
                     identifiers.add(k);
                 }
                 KeyValueRefDTO type = keyValueRefRepository.findRefByCode("Federally Required or Conditionally Required", "VALIDATION_LOG_TYPE");
                 KeyValueRefDTO subCat = keyValueRefRepository.findRefByCode("C_OD_IFE", "VALIDATION_LOG_SAMPLE_SUB_CATEGORY");
                 checkAndLogValidation(userOrg, parentDto.getJob().getJobId(), type, opDatacfe, identifiers, parentDto.getSampleType(), parentDto.getOperationalDataId(), subCat, opDatacfe.getOpDataId());
             } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                 e.printStackTrace();
             }
         } 
       }

}
