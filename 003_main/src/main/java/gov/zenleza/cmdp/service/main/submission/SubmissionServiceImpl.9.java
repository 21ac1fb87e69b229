package gov.zenleza.cmdp.service.main.submission;
import gov.zenleza.cmdp.model.rest.submission.CompositeSample;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.model.rest.submission.SampleResultChem;
import gov.zenleza.cmdp.model.rest.submission.SampleResultField;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMeasure;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMicro;
import gov.zenleza.cmdp.model.rest.submission.SampleView;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.submission.CompositeSampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultChemDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultFieldDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMeasureDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMicroDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleViewDTO;
import gov.zenleza.cmdp.persist.repository.submission.CompositeSampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultChemRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultFieldRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultMeasureRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultMicroRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleViewRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("submissionService")
public class SubmissionServiceImpl implements SubmissionService {
	
	@Autowired
	private Transformer modelDtoTransformer;

	@Autowired
	private SampleRepository sampleRepository;

	@Autowired
	private SampleResultMicroRepository sampleResultMicroRepository;

	@Autowired
	private SampleResultFieldRepository sampleResultFieldRepository;

	@Autowired
	private SampleResultMeasureRepository sampleResultMeasureRepository;
	
	@Autowired
	private SampleResultChemRepository sampleResultChemRepository;
	
	@Autowired
	private SampleViewRepository sampleViewRepository;
	
	@Autowired
	private CompositeSampleRepository compositeSampleRepository;


	/**
	 * Find the original sample given the details.
	 * @param wsId Water System id
	 * @param collectedDate Sample collected date
	 * @param sampleId Sample Id
	 * @return Sample information
	 * @throws CmdpDatabaseException
	 */
	@Override
	public Sample findOriginalSample(
			UserOrganization userOrg,
			String wsId,
			Long facilityId,
			Long facSamplingPointId,
			String collectedDate,
			Long sampleId,
			Long originalSampleId,
			String labSampleCd) throws CmdpDatabaseException
	{
		Sample sample = new Sample();
		if (wsId == null || collectedDate == null || labSampleCd == null) {
			return sample;
		}
		int colYear = 0;
		try {
			// try the yyyy-mm-dd date format first
			colYear = Integer.parseInt(collectedDate.split("-")[0]);
		} catch (Exception e) {
			try {
				// now try the xx/xx/yyyy date format
				colYear = Integer.parseInt(collectedDate.split("/")[2]);
			} catch (Exception e2) {
				return sample;
			}
		}
		SampleDTO dto = sampleRepository.findOriginalSample(wsId, colYear, sampleId.longValue(), labSampleCd);
		sample = (Sample) modelDtoTransformer.transformObject(dto, Sample.class);
		return sample;
	}

	/**
	 * Find the original sample given the details.
	 * @param wsId Water System id
	 * @param collectedDate Sample collected date
	 * @param sampleId Sample Id
	 * @param sampleCategory Sample Category
	 * @return Sample information
	 * @throws CmdpDatabaseException
	 */
	@Override
	public Sample findOriginalSample(
			UserOrganization userOrg,
			String wsId,
			Long facilityId,
			Long facSamplingPointId,
			String collectedDate,
			Long sampleId,
			Long originalSampleId,
			String labSampleCd,
			String sampleCategory) throws CmdpDatabaseException
	{
		Sample sample = new Sample();
		if (wsId == null || collectedDate == null || labSampleCd == null) {
			return sample;
		}
		int colYear = 0;
		try {
			// try the yyyy-mm-dd date format first
			colYear = Integer.parseInt(collectedDate.split("-")[0]);
		} catch (Exception e) {
			try {
				// now try the xx/xx/yyyy date format
				colYear = Integer.parseInt(collectedDate.split("/")[2]);
			} catch (Exception e2) {
				return sample;
			}
		}
		SampleDTO dto = sampleRepository.findOriginalSample(wsId, colYear, sampleId.longValue(), labSampleCd, sampleCategory);
		sample = (Sample) modelDtoTransformer.transformObject(dto, Sample.class);
		return sample;
	}

	/**
	 * Find the original sample given the details.
	 * @param wsId Water System id
	 * @param collectedDate Sample collected date
	 * @param sampleId Sample Id
	 * @param sampleCategory Sample Category
	 * @return Sample information
	 * @throws CmdpDatabaseException
	 */
	@Override
	public Sample findOriginalSample(
			UserOrganization userOrg,
			String wsId,
			String collectedDate,
			Long sampleId,
			Integer legalEntityId,
			String labSampleCd,
			String originalLegalEntityName,
			String originalCollectedDate,
			String sampleCategory) throws CmdpDatabaseException
	{
		Sample sample = new Sample();
		if (wsId == null || collectedDate == null || labSampleCd == null) {
			return sample;
		}
		Integer originalLegalEntityId = null;
		int colYear = 0;
		if (originalCollectedDate != null && !Validation.isEmpty(originalCollectedDate)) {
			try {
				// try the yyyy-mm-dd date format first
				colYear = Integer.parseInt(originalCollectedDate.split("-")[0]);
			} catch (Exception e) {
				try {
					// now try the xx/xx/yyyy date format
					colYear = Integer.parseInt(originalCollectedDate.split("/")[2]);
				} catch (Exception e2) {
					return sample;
				}
			}
		} else {
			try {
				// try the yyyy-mm-dd date format first
				colYear = Integer.parseInt(collectedDate.split("-")[0]);
			} catch (Exception e) {
				try {
					// now try the xx/xx/yyyy date format
					colYear = Integer.parseInt(collectedDate.split("/")[2]);
				} catch (Exception e2) {
					return sample;
				}
			}
		}
		if (originalLegalEntityName != null && !Validation.isEmpty(originalLegalEntityName)) {
			LegalEntityDTO lab = getValidLab(userOrg, originalLegalEntityName);
			if (lab == null) {
				return sample;
			}
			originalLegalEntityId = lab.getLegalEntityId();
		}

		SampleDTO dto = sampleRepository.findOriginalSample(wsId, colYear, sampleId.longValue(), labSampleCd, originalLegalEntityId != null ? originalLegalEntityId : legalEntityId, sampleCategory);
		sample = (Sample) modelDtoTransformer.transformObject(dto, Sample.class);
		return sample;
	}

	/**
	 * Find Samples by the given search criteria
	 * @param pageRequest
	 * @param userOrg
	 * @param jobId
	 * @return
	 */
	@Override
	@Transactional(readOnly=true)
	public PageResponse<List<SampleView>> findSampleByCriteria(
			Pageable pageRequest,
			UserOrganization userOrg,
			Integer jobId,
			String wsId,
			String wsName,
			Integer facilityId,
			Integer jobStatusId,
			Integer sampleTypeId,
			String sampleId,
			Integer laboratoryId,
			String collectedDtFrom,
			String collectedDtTo,
			String sampleCategory,
			Integer analyteId)
	{
		String orgCode = null;
		String orgType = null;
		String primacyAgency = null;
		
		List<SampleView> output = new ArrayList<SampleView>();
		SampleView model = new SampleView();
		if(jobId == null){
			jobId = -1;
		}
		if(jobStatusId == null){
			jobStatusId = -1;
		}
		if(laboratoryId == null){
			laboratoryId = -1;
		}
		if(analyteId == null){
			analyteId = -1;
		}
		if(facilityId == null){
			facilityId = -1;
		}
		if(sampleTypeId == null){
			sampleTypeId = -1;
		}
		List<String> jobStatus = null;
		
		if(OrganizationType.WS.name().equals(userOrg.getOrgType()) || OrganizationType.LB.name().equals(userOrg.getOrgType())){
			orgCode = userOrg.getOrgCode();
			orgType = userOrg.getOrgType();
			primacyAgency = userOrg.getOrgState();
			jobStatus = Validation.getJobStatusByOrgType(userOrg.getOrgType());
		}
		
		if(OrganizationType.ST.name().equals(userOrg.getOrgType())) {
			primacyAgency = userOrg.getOrgState();
			jobStatus = Validation.getJobStatusByOrgType(userOrg.getOrgType());
		}
		
		Page<List<SampleViewDTO>> dtoList = null;
		
		if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
			output.add(model);
			return new PageResponse<List<SampleView>>(output, null, null, 0L);
		}

		dtoList = sampleViewRepository.findSampleViewByCriteria(
				pageRequest,
				orgCode,
				orgType,
				primacyAgency,
				jobId,
				wsId,
				wsName,
				facilityId,
				jobStatusId,
				sampleTypeId,
				sampleId,
				laboratoryId,
				collectedDtFrom,
				collectedDtTo,
				sampleCategory,
				analyteId,
				jobStatus
			);
		
		SampleViewDTO dto = null;
		for (int i = 0; i < dtoList.getContent().size(); i++) {
			dto = (SampleViewDTO) dtoList.getContent().get(i);
			model = (SampleView) modelDtoTransformer.transformObject(dto, SampleView.class);
			model.setCollectedDt(DateUtility.getDateStr(dto.getCollectedDt()));
			
			output.add(model);
		}
		
		return new PageResponse<List<SampleView>>(output, dtoList.nextPageable(), dtoList.previousPageable(), dtoList.getTotalElements());		
	}
	
	/**
	 * Find Samples By Job Id
	 * @param jobId
	 * @return
	 */
	@Override
	@Transactional(readOnly=true)
	public List<Sample> findSamples(Integer jobId) throws CmdpDatabaseException
	{
		List<Sample> output = new ArrayList<Sample>();
		if(jobId == null){
			jobId = -1;
		}
		List<SampleDTO> dtoList = sampleRepository.findSamplesByJobId(jobId);
		for (SampleDTO dto : dtoList) {
			//Don't display composite samples
			if(dto.getSampleCat() != null && "Composite".equalsIgnoreCase(dto.getSampleCat().getCode())){
				continue;
			}
			Sample model = (Sample) modelDtoTransformer.transformObject(dto, Sample.class);
			model.setCollectionDate(DateUtility.getDateStr(dto.getCollectedDt()));
			model.setCollectionTime(DateUtility.getTimeStrForOutput(dto.getCollectedDt()));
			//Microbial or Crypto
			if (dto.getSampleCat().getCode().equals("Microbial") 
					|| dto.getSampleCat().getCode().equals("Cryptosporidium")) {
				List<SampleResultMicroDTO> resultMicroDtoList = sampleResultMicroRepository.findSampleResultMicroBySampleId(dto.getCSampleId().longValue());
				for (SampleResultMicroDTO resultMicroDto : resultMicroDtoList) {
					SampleResultMicro micro = (SampleResultMicro) modelDtoTransformer.transformObject(resultMicroDto, SampleResultMicro.class);
					micro.setAnalysisStartDt(DateUtility.getDateStr(resultMicroDto.getSampleResult().getAnalysisStartDt()));
					micro.setAnalysisStartTime(DateUtility.getTimeStrForOutput(resultMicroDto.getSampleResult().getAnalysisStartDt()));
					micro.setAnalysisComplDt(DateUtility.getDateStr(resultMicroDto.getSampleResult().getAnalysisComplDt()));
					micro.setAnalysisComplTime(DateUtility.getTimeStrForOutput(resultMicroDto.getSampleResult().getAnalysisComplDt()));
					micro.setAgencyReceivedDt(DateUtility.getDateStr(resultMicroDto.getSampleResult().getAgencyReceivedDt()));
					
					if (dto.getSampleCat().getCode().equals("Cryptosporidium")){
						List<SampleResultMeasureDTO> resultMeasureDtoList =sampleResultMeasureRepository.findSampleResultMeasureBySampleResultId(resultMicroDto.getCSampleResultId());
						if (resultMeasureDtoList != null && !resultMeasureDtoList.isEmpty()) {
							List<SampleResultMeasure> measureList = 
									TransformerUtil.transformList(resultMeasureDtoList, SampleResultMeasure.class, modelDtoTransformer);
							micro.setMeasureResults(measureList);
						}
						model.addCryptoResult(micro);
					} else {
						model.addMicroResult(micro);
					}
				}				
			}
			//Chems
			if (dto.getSampleCat().getCode().equals("Chem/Radionuclides")) {
				List<SampleResultChemDTO> resultChemDtoList= sampleResultChemRepository.findSampleResultChemBySampleId(dto.getCSampleId().longValue());
				for (SampleResultChemDTO resultChemDto : resultChemDtoList) {
					SampleResultChem chem = (SampleResultChem) modelDtoTransformer.transformObject(resultChemDto, SampleResultChem.class);
					chem.setAnalysisStartDt(DateUtility.getDateStr(resultChemDto.getSampleResult().getAnalysisStartDt()));
					chem.setAnalysisStartTime(DateUtility.getTimeStrForOutput(resultChemDto.getSampleResult().getAnalysisStartDt()));
					chem.setAnalysisComplDt(DateUtility.getDateStr(resultChemDto.getSampleResult().getAnalysisComplDt()));
					chem.setAnalysisComplTime(DateUtility.getTimeStrForOutput(resultChemDto.getSampleResult().getAnalysisComplDt()));
					chem.setAgencyReceivedDt(DateUtility.getDateStr(resultChemDto.getSampleResult().getAgencyReceivedDt()));
					if(resultChemDto.getNotDetected() != null){
						chem.setNotDetected(resultChemDto.getNotDetected().equalsIgnoreCase("Y"));
					}
					model.addChemsResult(chem);
				}
			}
			//Field analytes
			List<SampleResultFieldDTO> resultFieldDtoList = sampleResultFieldRepository.findSampleResultFieldBySampleId(dto.getCSampleId().longValue());
			for (SampleResultFieldDTO resultFieldDto : resultFieldDtoList) {
				SampleResultField field = (SampleResultField) modelDtoTransformer.transformObject(resultFieldDto, SampleResultField.class);
				model.addFieldResult(field);
			}
			output.add(model);
		}
		return output;
	}

	/**
	 * Validate required fields
	 * @param keyFields
	 * @param model
	 * @param isNewRecord
	 */
	private void validateSampleResultMeasureRequiredFields(List<String> keyFields, SampleResultMeasure model, boolean isNewRecord)
	{
		Map<String, Object> changedFields = model.fields();
		for (String field : keyFields) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null) ||			
					!changedFields.containsKey(field) && isNewRecord) {
				model.addValidationErrorField(field, field + " is required.");
			}
		}
	}

	/**
	 * Add/Update the Composite Sample information
	 * @param userOrg
	 * @param model
	 * @param oldCompositeSample
	 * @param userRoles
	 * @return Composite Sample
	 */
	@Override
	@Transactional(rollbackFor=Exception.class)
	public CompositeSample saveCompositeSample(
			UserOrganization userOrg,
			CompositeSample model,
			CompositeSample oldCompositeSample,
			List<String> userRoles)
	{
		CompositeSample output = new CompositeSample();
		CompositeSampleDTO dto = new CompositeSampleDTO();
		CompositeSampleDTO existingDTO = null;
		if (model != null) {
			model.getValidationErrors().clear();
			//Get the valid Composite Sample
			if (model.getId() != null) {
				existingDTO = getValidCompositeSample(userOrg, model.getId());
				if (existingDTO == null) {
					model.addValidationErrorField("id", "Invalid Sample Id.");
					return model;
				}
				//Validate the Composite Sample
				validateExistingCompositeSample(userOrg, existingDTO, model, userRoles);
				if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
					return model;
				}
				dto = existingDTO;
			}

			if(!checkforExistsingCompositeSampleRecord(userOrg, model, oldCompositeSample)) {
				validateAndTransformCompositeSampleDTO(userOrg, dto, model, userRoles);
			}

			if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
				return model;
			}
			
			dto.setUpdateId(userOrg.getUserId());
			if(dto.getCCompositeSampleId() == null ){
				dto.setCreateId(userOrg.getUserId());
			} else {
				dto.setUpdateDt(Calendar.getInstance().getTime());
			}
			
			compositeSampleRepository.save(dto);
			
			output = (CompositeSample) modelDtoTransformer.transformObject(dto, CompositeSample.class);
			if(dto.getRad() != null){
				output.setRad(dto.getRad().equalsIgnoreCase("Y"));
			}
			output.setCompositeDate(DateUtility.getDateStr(dto.getCompositeDt()));
		}
		return output;
	}

	/**
	 * Validate that the existing Composite Sample are valid
	 * @param dto Entity object
	 * @param model Composite Sample object
	 * @param userRoles User Roles
	 */
	private void validateExistingCompositeSample(
			UserOrganization userOrg,
			CompositeSampleDTO dto,
			CompositeSample model,
			List<String> userRoles)
	{
		Map<String, Object> changedFields = model.fields();

		KeyValueRefDTO kvrDTO = null;
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "compositeDate":
				if (changedFields.get("compositeDate") != null && DateUtility.getValidDate((String) changedFields.get("compositeDate")) == null) {
					model.addValidationErrorField("compositeDate", "Composite Date Date is not a valid date in the required format.");
				}
				break;
			case "jobId":
				if (model.getJobId() != null) {
					JobDTO jobDTO = getValidJob(userOrg, model.getJobId());
					if (jobDTO == null) {
						model.addValidationErrorField("jobId", "Invalid Job Id.");
						continue;
					}
					//Check if the User Role has permission to update the Job
					if (!Validation.isJobStatusValidForUserRole(jobDTO, userRoles)) {
						model.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
					}
				}
				break;
			case "legalEntityId":
				if (changedFields.get("legalEntityId") != null) {
					LegalEntityDTO lab = getValidLab(userOrg, (Integer)changedFields.get("legalEntityId"));
					if (lab == null) {
						model.addValidationErrorField("legalEntityId", "Invalid Lab Id.");
					}
				}
				break;
			case "samplePurpose":
				if (changedFields.get("samplePurpose") != null) {
					kvrDTO = getValidKeyValueRefById((Integer)changedFields.get("samplePurpose"), "SAMPLE_PURPOSE");
					if (kvrDTO == null) {
						model.addValidationErrorField("samplePurpose", "Invalid Volume Id.");
					}
				}
				break;
			case "sampleVolume":
				if (changedFields.get("sampleVolume") != null) {
					if(Validation.isValidNumber((BigDecimal)changedFields.get("sampleVolume"), 9, 2)){
						dto.setSampleVolume((BigDecimal)changedFields.get("sampleVolume"));
					} else {
						model.addValidationErrorField("sampleVolume", "Invalid value.  The maximum allowed digit count is (7,2) such as [0000000.00].");
					}
				} else {
					dto.setSampleVolume(null);
				}
				break;
			default:
			}
		}
	}

}
