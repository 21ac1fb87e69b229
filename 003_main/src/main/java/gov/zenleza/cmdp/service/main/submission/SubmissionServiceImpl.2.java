package gov.zenleza.cmdp.service.main.submission;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.model.rest.submission.SampleResult;
import gov.zenleza.cmdp.model.rest.submission.SampleResultChem;
import gov.zenleza.cmdp.model.rest.submission.SampleResultField;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMeasure;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMicro;
import gov.zenleza.cmdp.persist.entity.ref.RegulatoryLevelDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultChemDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultFieldDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMeasureDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMicroDTO;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.RegulatoryLevelRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultChemRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultFieldRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultMeasureRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultMicroRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultRepository;
import gov.zenleza.cmdp.service.main.auditlog.AuditLogService;
import gov.zenleza.cmdp.service.main.common.CmdpServiceUtility;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.validation.ValidationLogService;
import gov.zenleza.cmdp.transform.Transformer;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("submissionService")
public class SubmissionServiceImpl implements SubmissionService {

  @Autowired
  private Transformer modelDtoTransformer;

  @Autowired
  private SampleRepository sampleRepository;

  @Autowired
  private SampleResultRepository sampleResultRepository;

  @Autowired
  private SampleResultMicroRepository sampleResultMicroRepository;

  @Autowired
  private SampleResultFieldRepository sampleResultFieldRepository;

  @Autowired
  private SampleResultMeasureRepository sampleResultMeasureRepository;

  @Autowired
  private SampleResultChemRepository sampleResultChemRepository;



  @Autowired
  private KeyValueRefRepository keyValueRefRepository;

  @Autowired
  private ValidationLogService validationLogService;

  @Autowired
  private AuditLogService auditLogService;
  
  @Autowired
  RegulatoryLevelRepository regLevelRepository;

  @Override
  @Transactional(rollbackFor = Exception.class)
  public Sample saveSample(UserOrganization userOrg, Sample model, Sample oldSample,
      List<String> userRoles) {
    Sample output = new Sample();
    SampleDTO dto = new SampleDTO();
    SampleDTO existingDTO = null;

    if (model != null) {
      model.getValidationErrors().clear();

      if ((model.getId() != null)) {
        existingDTO = getValidSample(userOrg, model.getId());
        if (existingDTO == null) {
          model.addValidationErrorField("id", "Invalid Sample Id.");
          return model;
        }

        validateExistingSample(userOrg, existingDTO, model, userRoles);
        if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
          return model;
        }

        dto = existingDTO;
      }

      if ("Composite".equals(model.getSampleCategory())
          && (model.getCompositeSampleId() == null)) {
        model.addValidationErrorField("compositeSampleId", "Invalid Composite Id.");
        return model;
      }
      if (!checkforExistsingRecord(userOrg, model, oldSample)) {
        validateAndTransformSampleDTO(userOrg, dto, model, userRoles);
      }
      if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
        return model;
      }
 

      dto.setUpdateId(userOrg.getUserId());
      if (dto.getCSampleId() == null) {
        dto.setCreateId(userOrg.getUserId());
      } else {
        dto.setUpdateDt(Calendar.getInstance().getTime());
      }

      sampleRepository.save(dto);
      output = modelDtoTransformer.transformObject(dto, Sample.class);
      output.setCollectionDate(DateUtility.getDateStr(dto.getCollectedDt()));
      output.setCollectionTime(DateUtility.getTimeStrForOutput(dto.getCollectedDt()));

      if (oldSample != null && oldSample.getId() != null) {
        oldSample.setCollectionTime(DateUtility.getTimeStr(oldSample.getCollectionTime()));
      }
      
      output.setFacilityIdName(dto.getFacility().getStateAssignedFacId() +" - " +output.getFacilityName());

      auditLogService.auditSample(userOrg, dto.getJob().getJobId(), model, oldSample, output);
      CmdpServiceUtility.assignSampleValidationFields(output);
      validationLogService.validateSample(userOrg, output);
    }
    return output;
  }

  @Override
  @Transactional(rollbackFor = Exception.class)
  public SampleResultMicro saveSampleResultMicro(UserOrganization userOrg, SampleResultMicro model,
      SampleResultMicro oldModel, List<String> userRoles) {
    SampleResultMicro output = new SampleResultMicro();
    SampleResultMicroDTO dto = new SampleResultMicroDTO();

    if (model != null) {
      model.getValidationErrors().clear();

      SampleResultMicroDTO existingDTO = null;
      if ((model.getSampleResultId() != null)) {
        existingDTO = getValidSampleResultMicro(userOrg, model.getSampleResultId());
        if (existingDTO == null) {
          model.addValidationErrorField("sampleResultId", "Invalid Sample Result Id.");
          return model;
        } else {
          validateExistingSampleResultMicro(userOrg, existingDTO, model);
          if (model.getValidationErrors() == null
              || (model.getValidationErrors() != null && model.getValidationErrors().isEmpty())) {
            dto = existingDTO;
          }
        }
      }

      model.setDataQualityId(keyValueRefRepository.findRefByCode("A", "SAMPLE_RESULT_DATA_QUALITY")
          .getId());
      SampleResult sampleResult =
          modelDtoTransformer.transformObject(model, SampleResult.class);
      sampleResult.setFields(model.fields());

      sampleResult =
          saveSampleResult(userOrg, sampleResult, oldModel, "Microbial", userRoles, false);

      // add the base result's errors without overwriting the ones already on the model
      if (sampleResult.getValidationErrors() != null
          && !sampleResult.getValidationErrors().isEmpty()) {
        Map tmp = new HashMap<>(sampleResult.getValidationErrors());
        tmp.keySet().removeAll(model.getValidationErrors().keySet());
        model.getValidationErrors().putAll(tmp);
        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
      } else {
        dto.setSampleResult(modelDtoTransformer.transformObject(sampleResult,
            SampleResultDTO.class));
      }

      validateAndTransformSampleResultMicroDTO(userOrg, dto, model);

      if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        return model;
      }

      dto.setUpdateId(userOrg.getUserId());
      if (dto.getCSampleResultId() == null) {
        dto.setCreateId(userOrg.getUserId());
      } else {
        dto.setUpdateDt(Calendar.getInstance().getTime());
      }
      
      if (dto.getAp() != null && dto.getAp().equals("A")) {
    	  dto.setCount(null);
    	  dto.setTypeId(null);
    	  dto.setResultVolume(null);
    	  dto.setInterferenceId(null);
      }
      
      sampleResultMicroRepository.save(dto);
      output = modelDtoTransformer.transformObject(dto, SampleResultMicro.class);

      populateSampleResultMicro(output);
      
      output.setAnalysisStartDt(sampleResult.getAnalysisStartDt());
      output.setAnalysisStartTime(sampleResult.getAnalysisStartTime());
      output.setAnalysisComplDt(sampleResult.getAnalysisComplDt());
      output.setAnalysisComplTime(sampleResult.getAnalysisComplTime());
      output.setAgencyReceivedDt(sampleResult.getAgencyReceivedDt());
      
      if (oldModel != null && oldModel.getSampleResultId() != null) {
        oldModel.setAnalysisStartTime(DateUtility.getTimeStr(oldModel.getAnalysisStartTime()));
        oldModel.setAnalysisComplTime(DateUtility.getTimeStr(oldModel.getAnalysisComplTime()));
      }      

      auditLogService.auditSampleResult(userOrg, model, oldModel, output);
      validationLogService.validateSampleResult(userOrg, output);
      
      if (output.getAp() != null && output.getAp().equals("P")) {
    	  output.addValidationWarningField("ap", "Present");
      }
      
      
    }

    return output;
  }

  @Override
  @Transactional(rollbackFor = Exception.class)
  public SampleResultField saveSampleResultField(UserOrganization userOrg, SampleResultField model,
      SampleResultField oldModel, List<String> userRoles) {
    SampleResultField output = new SampleResultField();
    SampleResultFieldDTO dto = new SampleResultFieldDTO();

    if (model != null) {
      model.getValidationErrors().clear();
      if ((model.getSampleResultId() != null)) {
        SampleResultFieldDTO existingDTO =
            getValidSampleResultField(userOrg, model.getSampleResultId());
        if (existingDTO == null) {
          model.addValidationErrorField("sampleResultId", "Invalid Sample Result Id.");
          return model;
        } else {
          validateExistingSampleResultField(userOrg, existingDTO, model);
          if (model.getValidationErrors() == null
              || (model.getValidationErrors() != null && model.getValidationErrors().isEmpty())) {
            dto = existingDTO;
          }
        }
      }

      model.setDataQualityId(keyValueRefRepository.findRefByCode("A", "SAMPLE_RESULT_DATA_QUALITY")
          .getId());
      SampleResult sampleResult = modelDtoTransformer.transformObject(model, SampleResult.class);
      sampleResult.setFields(model.fields());

      sampleResult =
          saveSampleResult(userOrg, sampleResult, oldModel, "Microbial", userRoles, true);

      if (sampleResult.getValidationErrors() != null
          && !sampleResult.getValidationErrors().isEmpty()) {
        Map tmp = new HashMap<>(sampleResult.getValidationErrors());
        tmp.keySet().removeAll(model.getValidationErrors().keySet());
        model.getValidationErrors().putAll(tmp);
      } else {
        dto.setSampleResult(modelDtoTransformer.transformObject(sampleResult,
            SampleResultDTO.class));
      }

      validateAndTransformSampleResultFieldDTO(userOrg, dto, model);

      if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        return model;
      }

      dto.setUpdateId(userOrg.getUserId());
      if (dto.getCSampleResultId() == null) {
        dto.setCreateId(userOrg.getUserId());
      } else {
        dto.setUpdateDt(Calendar.getInstance().getTime());
      }

      sampleResultFieldRepository.save(dto);
      output = modelDtoTransformer.transformObject(dto, SampleResultField.class);

      populateSampleResultFieldDetails(output);
      output.setAgencyReceivedDt(sampleResult.getAgencyReceivedDt());

      auditLogService.auditSampleResult(userOrg, model, oldModel, output);
      validationLogService.validateSampleResult(userOrg, output);
    }

    return output;
  }

  @Override
  @Transactional(rollbackFor = Exception.class)
  public SampleResultChem saveSampleResultChem(UserOrganization userOrg, SampleResultChem model,
      SampleResultChem oldModel, List<String> userRoles) {
    SampleResultChem output = new SampleResultChem();
    SampleResultChemDTO dto = new SampleResultChemDTO();

    if (model != null) {
      model.getValidationErrors().clear();
      if ((model.getSampleResultId() != null)) {
        SampleResultChemDTO existingDTO =
            getValidSampleResultChem(userOrg, model.getSampleResultId());
        if (existingDTO == null) {
          model.addValidationErrorField("sampleResultId", "Invalid Sample Result Id.");
          return model;
        } else {
          validateExistingSampleResultChem(userOrg, existingDTO, model);
          if (model.getValidationErrors() == null
              || (model.getValidationErrors() != null && model.getValidationErrors().isEmpty())) {
            dto = existingDTO;
          }
        }
      }

      model.setDataQualityId(keyValueRefRepository.findRefByCode("A", "SAMPLE_RESULT_DATA_QUALITY")
          .getId());
      SampleResult sampleResult = modelDtoTransformer.transformObject(model, SampleResult.class);
      sampleResult.setFields(model.fields());

      sampleResult =
          saveSampleResult(userOrg, sampleResult, oldModel, "Chem/Radionuclides", userRoles, false);

      if (sampleResult.getValidationErrors() != null
          && !sampleResult.getValidationErrors().isEmpty()) {
        Map tmp = new HashMap<>(sampleResult.getValidationErrors());
        tmp.keySet().removeAll(model.getValidationErrors().keySet());
        model.getValidationErrors().putAll(tmp);
      } else {
        dto.setSampleResult(modelDtoTransformer.transformObject(sampleResult,
            SampleResultDTO.class));
      }

      validateAndTransformSampleResultChemDTO(userOrg, dto, model);

      if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        return model;
      }

      dto.setUpdateId(userOrg.getUserId());
      if (dto.getCSampleResultId() == null) {
        dto.setCreateId(userOrg.getUserId());
      } else {
        dto.setUpdateDt(Calendar.getInstance().getTime());
      }
      if("Y".equals(dto.getNotDetected()))
      {
    	  dto.setResult(null);
    	  dto.setResultUomId(null);
      }

      SampleResultChemDTO tempdto = sampleResultChemRepository.save(dto);
      output = modelDtoTransformer.transformObject(dto, SampleResultChem.class);
      
      populateSampleResults(output);
      
      output.setAnalysisStartDt(sampleResult.getAnalysisStartDt());
      output.setAnalysisStartTime(sampleResult.getAnalysisStartTime());
      output.setAnalysisComplDt(sampleResult.getAnalysisComplDt());
      output.setAnalysisComplTime(sampleResult.getAnalysisComplTime());
      output.setAgencyReceivedDt(sampleResult.getAgencyReceivedDt());

      if (oldModel != null && oldModel.getSampleResultId() != null) {
        oldModel.setAnalysisStartTime(DateUtility.getTimeStr(oldModel.getAnalysisStartTime()));
        oldModel.setAnalysisComplTime(DateUtility.getTimeStr(oldModel.getAnalysisComplTime()));
      }
      
      if(dto.getNotDetected()!=null)
      {
      output.setNotDetected(dto.getNotDetected().equalsIgnoreCase("Y"));
      }

      auditLogService.auditSampleResult(userOrg, model, oldModel, output);
      validationLogService.validateSampleResult(userOrg, output);
      
      // warn when the result is above the analyte's regulatory level (MCL)
      if (output.getResult() != null) {
          BigDecimal mcl = null;

          RegulatoryLevelDTO rlDto = regLevelRepository.findRegulatoryLevelByAnalyteId(dto.getSampleResult().getAnalyteId().getAnalyteRefId());
          if (rlDto != null) {
        	  mcl = SubmissionServiceUtility.convertMCL(rlDto.getMeasureNum(), rlDto.getUomCd());
          }
          
          if (mcl != null && output.getResult() != null) {
        	  BigDecimal outputMcl = SubmissionServiceUtility.convertMCL(output.getResult(), output.getResultUomName());
        	  if (outputMcl != null) {
        		  if (outputMcl.compareTo(mcl) == 1) {
        			  output.addValidationWarningField("result", "Result entered exceeds MCL "+mcl);
        		  }
        	  }
          }
        }
    }

    return output;
  }

  private void populateSampleResults(SampleResultChem output) {
	  if (output != null) {
		  if (output.getLabId() != null) {
			  output.setLaboratoryIdName(output.getLabId() +" - "+output.getName());
		  }
		  if (output.getAnalyteCd() != null) {
			  output.setAnalyteName(output.getAnalyteCd() +" - "+output.getAnalyteName());
		  }
		  if (output.getMethodCd() != null) {
			  output.setMethodName(output.getMethodCd() + " - "+output.getMethodName());
		  }
	  }
	  
	  
  }

  @Override
  @Transactional(rollbackFor = Exception.class)
  public SampleResultMeasure saveSampleResultMeasure(UserOrganization userOrg, SampleResultMeasure model,
      SampleResultMeasure oldModel, List<String> userRoles) {
    SampleResultMeasure output = new SampleResultMeasure();
    SampleResultMeasureDTO dto = new SampleResultMeasureDTO();

    if (model != null) {
      model.getValidationErrors().clear();
      
      if ((model.getSampleResultMeasureId() != null)) {
        SampleResultMeasureDTO existingDTO =  getValidSampleResultMeasure(userOrg, model.getSampleResultMeasureId());
        if (existingDTO == null) {
          model.addValidationErrorField("sampleResultMeasureId", "Invalid Sample Result Measure Id.");
          return model;
        } else {
        	validateExistingSampleResultMeasure(userOrg, existingDTO, model);
          if (model.getValidationErrors() == null
              || (model.getValidationErrors() != null && model.getValidationErrors().isEmpty())) {
            dto = existingDTO;
          }
        }
      }
     
	  validateSampleResultMeasureRequiredFields(Arrays.asList(new String[] {"measureId", "uomId"}), model, dto==null || dto.getCSampleResultMeasureId()==null);

      validateAndTransformSampleResultMeasureDTO(userOrg, dto, model, userRoles);

      if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
        return model;
      }

      dto.setUpdateId(userOrg.getUserId());
      if (dto.getCSampleResultMeasureId() == null) {
        dto.setCreateId(userOrg.getUserId());
      } else {
        dto.setUpdateDt(Calendar.getInstance().getTime());
      }

      sampleResultMeasureRepository.save(dto);
      output = modelDtoTransformer.transformObject(dto, SampleResultMeasure.class);
    }

    return output;
  }

  private SampleResult saveSampleResult(UserOrganization userOrg, SampleResult model,
      SampleResult oldModel, String sampleCatCd, List<String> userRoles, boolean isFieldResult) {
    SampleResult output = new SampleResult();
    SampleResultDTO dto = new SampleResultDTO();
    SampleResultDTO existingDTO = null;

    if (model != null) {
      model.getValidationErrors().clear();

      if ((model.getSampleResultId() != null)) {
        existingDTO = getValidSampleResult(userOrg, model.getSampleResultId());
        if (existingDTO != null) {
          validateExistingSampleResult(userOrg, existingDTO, model, sampleCatCd, userRoles);
          if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
            return model;
          }

          dto = existingDTO;
        } else {
          model.addValidationErrorField("sampleResultId", "Invalid Sample Result Id.");
        }
      }

      validateAndTransformSampleResultDTO(userOrg, dto, model, sampleCatCd, userRoles,
          isFieldResult);
      if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
        return model;
      }

      dto.setUpdateId(userOrg.getUserId());
      if (dto.getCSampleResultId() == null) {
        dto.setCreateId(userOrg.getUserId());
      } else {
        dto.setUpdateDt(Calendar.getInstance().getTime());
      }

      sampleResultRepository.save(dto);
      output = modelDtoTransformer.transformObject(dto, SampleResult.class);
      output.setAnalysisStartDt(DateUtility.getDateStr(dto.getAnalysisStartDt()));
      output.setAnalysisStartTime(DateUtility.getTimeStrForOutput(dto.getAnalysisStartDt()));
      output.setAnalysisComplDt(DateUtility.getDateStr(dto.getAnalysisComplDt()));
      output.setAnalysisComplTime(DateUtility.getTimeStrForOutput(dto.getAnalysisComplDt()));
      output.setAgencyReceivedDt(DateUtility.getDateStr(dto.getAgencyReceivedDt()));
    }

    return output;
  }

}
