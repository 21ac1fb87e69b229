package gov.zenleza.cmdp.service.main.submission;

import gov.zenleza.cmdp.model.rest.submission.SampleResult;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultDTO;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.MethodCodeRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("submissionService")
public class SubmissionServiceImpl implements SubmissionService {

	@Autowired private AnalyteRefRepository analyteRefRepository;
	@Autowired private MethodCodeRefRepository methodCodeRefRepository;
	@Autowired private LegalEntityRepository legalEntityRepository;

	private void validateAndTransformSampleResultDTO(UserOrganization userOrg, SampleResultDTO dto, 
			SampleResult model, String sampleCatCd, List<String> userRoles, boolean isFieldResult) {
		Map<String, Object> changedFields = model.fields();
		KeyValueRefDTO kvrDTO = null;
		boolean validSample = true;
		Calendar currentDate = Calendar.getInstance();	

		if (model.getSampleResultId() == null) {
			List<String> keyFields = Arrays.asList(new String[] { "sampleId", "analyteId", "dataQualityId" });
			Map<String, String> fieldErrors = Validation.validateKeyFields(keyFields, changedFields);
			if (!fieldErrors.isEmpty()) {
				//We only want to add to the validation errors if the field is not already in there
				Map tmp = new HashMap(fieldErrors);
				tmp.keySet().removeAll(model.getValidationErrors().keySet());
				model.getValidationErrors().putAll(tmp);
				return;
			}
		}
		
		SampleDTO sample = null;
		if(changedFields.get("sampleId") != null){
			sample = getValidSample(userOrg,(Long) changedFields.get("sampleId"));
			if(!isJobStatusValid(userOrg,sample,userRoles)){
				model.addValidationErrorField("jobId","User does not have the priveleges to make changes to this Job.");
				validSample = false;
				return;
			}
		} else {
			sample = dto.getCSampleId();
		}
		
		if (sample == null) {
			model.addValidationErrorField("sampleId", "Invalid Sample Id.");
			validSample = false;
		} else {
			/* for Field Results, we force the category as Parameter.
			 * for other Sample results we use the sample.category.name. 
			 * sampleCatCd passed in is just used as an initializer and overridden here.
			*/
			if(isFieldResult){
				sampleCatCd = "Parameter";
			} else {
				sampleCatCd = sample.getSampleCat().getName();
			}
				
		}
		
		//Validate each field
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "agencyReceivedDt":
				if (changedFields.get("agencyReceivedDt") == null) {
					dto.setAgencyReceivedDt(null);
				} else {
					dto.setAgencyReceivedDt(DateUtility.getValidDate((String)changedFields.get("agencyReceivedDt")));
				}
				break;
			case "analyteId":
				AnalyteRefDTO analyteDTO = null;
				switch (sampleCatCd) {
				case "Microbial":
					analyteDTO = SubmissionServiceUtility.getValidMicrobialAnalyteRef(analyteRefRepository, userOrg, (Long) changedFields.get("analyteId"));
					break;
				case "Cryptosporidium":
					analyteDTO = SubmissionServiceUtility.getValidCryptoAnalyteRef(analyteRefRepository, userOrg, (Long) changedFields.get("analyteId"));
					break;
				case "Chem/Radionuclides":
					analyteDTO = SubmissionServiceUtility.getValidChemRadAnalyteRef(analyteRefRepository, userOrg, (Long) changedFields.get("analyteId"));
					break;
				case "Composite":
					// Composites are validated against the Chem/Rad analyte category.
					analyteDTO = SubmissionServiceUtility.getValidChemRadAnalyteRef(analyteRefRepository, userOrg, (Long) changedFields.get("analyteId"));
					break;
				case "Parameter":
					analyteDTO = SubmissionServiceUtility.getValidFieldResultAnalyte(analyteRefRepository, userOrg, (Long) changedFields.get("analyteId"));
					break;
				}
				if (analyteDTO != null) {
					dto.setAnalyteId(analyteDTO);
				} else {
					model.addValidationErrorField("analyteId", "Invalid Analyte Ref Id.");
				}
				break;
			case "comments":
				dto.setComments((String) changedFields.get("comments"));
				break;
			case "dataQualityId":
				kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("dataQualityId"), "SAMPLE_RESULT_DATA_QUALITY");
				if (kvrDTO != null) {
					KeyValueRefDTO kvrRejected = getValidKeyValueRefByCode("R", "SAMPLE_RESULT_DATA_QUALITY");
					if(kvrRejected == null){
						model.addValidationErrorField("dataQualityId", "Invalid Data Quality Id. Could not find ref value for Data Quality Rejected");
					}
					if(((Integer)changedFields.get("dataQualityId")).equals(kvrRejected.getId())){
						if((Integer)changedFields.get("rejectReasonId") == null){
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
			case "methodId":
				if(changedFields.get("methodId") != null){
					MethodCodeRefDTO methodCodeRefDTO = SubmissionServiceUtility.findMethodCodeRefByCodeAndAnalyteCd(methodCodeRefRepository, userOrg, (Long)changedFields.get("methodId"), changedFields.containsKey("analyteId")? (Long)changedFields.get("analyteId") : dto.getAnalyteId().getAnalyteRefId());
					if(methodCodeRefDTO != null){
						dto.setMethodId(methodCodeRefDTO);
					} else {
						model.addValidationErrorField("methodId", "Invalid Method Code Ref Id.");
					}
				} else {
					dto.setMethodId(null);
				}
				break;
			case "sampleId":
				if(changedFields.get("sampleId") != null){
					if(sample != null){
						if(isJobStatusValid(userOrg,sample,userRoles)){
							dto.setCSampleId(sample);
						} else {
							model.addValidationErrorField("jobId","User does not have the priveleges to make changes to this Job.");
							validSample = false;
							return;
						}
					} else {
						model.addValidationErrorField("sampleId", "Invalid Sample Id.");
						validSample = false;
					}
				}
				break;
			case "volumeAssayed":
				if (changedFields.get("volumeAssayed") != null) {
					if (Validation.isValidNumber((BigDecimal) changedFields.get("volumeAssayed"), 9, 2)) {
						dto.setVolumeAssayed((BigDecimal) changedFields.get("volumeAssayed"));
					} else {
						model.addValidationErrorField("volumeAssayed", "Invalid value.  The maximum allowed digit count is (7,2) such as [0000000.00].");
					}
				} else {
					dto.setVolumeAssayed(null);
				}
				break;
			case "analysisStartDt":
				if(changedFields.get("analysisStartDt") == null){
					dto.setAnalysisStartDt(null);
				} else if(changedFields.containsKey("analysisStartTime")) {
					if(changedFields.get("analysisStartTime") != null){
						dto.setAnalysisStartDt(DateUtility.getValidDateTime((String)changedFields.get("analysisStartDt") + " " + (String) changedFields.get("analysisStartTime")));
					}
				} else if(dto.getAnalysisStartDt() != null) {
					dto.setAnalysisStartDt(DateUtility.getValidDateTime((String)changedFields.get("analysisStartDt") + " " + DateUtility.getTimeStr(dto.getAnalysisStartDt())));
				} else {
					dto.setAnalysisStartDt(DateUtility.getValidDate((String)changedFields.get("analysisStartDt")));
				}
				break;
			case "analysisStartTime":
			{
				if(changedFields.get("analysisStartTime") == null){
					if(changedFields.containsKey("analysisStartDt")){
						dto.setAnalysisStartDt(DateUtility.getValidDate((String)changedFields.get("analysisStartDt")));
					} else if(dto.getAnalysisStartDt() != null){
						dto.setAnalysisStartDt(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(dto.getAnalysisStartDt()) + " " + "00:00"));
					}
				} else {
					if(changedFields.containsKey("analysisStartDt")){
						if(changedFields.get("analysisStartDt") == null){
							dto.setAnalysisStartDt(null);
						} else {
							dto.setAnalysisStartDt(DateUtility.getValidDateTime((String)changedFields.get("analysisStartDt") + " " + changedFields.get("analysisStartTime")));
						}
					} else {
						dto.setAnalysisStartDt(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(dto.getAnalysisStartDt()) + " " + changedFields.get("analysisStartTime")));
					}
				}
			}
				break;
			case "analysisComplDt":
				if(changedFields.get("analysisComplDt") == null){
					dto.setAnalysisComplDt(null);
				} else if(changedFields.containsKey("analysisComplTime")) {
					if(changedFields.get("analysisComplTime") != null){
						dto.setAnalysisComplDt(DateUtility.getValidDateTime((String)changedFields.get("analysisComplDt") + " " + (String) changedFields.get("analysisComplTime")));
					}
				} else if(dto.getAnalysisComplDt() != null) {
					dto.setAnalysisComplDt(DateUtility.getValidDateTime((String)changedFields.get("analysisComplDt") + " " + DateUtility.getTimeStr(dto.getAnalysisComplDt())));
				} else {
					dto.setAnalysisComplDt(DateUtility.getValidDate((String)changedFields.get("analysisComplDt")));
				}
				break;
			case "analysisComplTime":
			{
				if(changedFields.get("analysisComplTime") == null){
					if(changedFields.containsKey("analysisComplDt")){
						dto.setAnalysisComplDt(DateUtility.getValidDate((String)changedFields.get("analysisComplDt")));
					} else if(dto.getAnalysisComplDt() != null){
						dto.setAnalysisComplDt(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(dto.getAnalysisComplDt()) + " " + "00:00"));
					}
				} else {
					if(changedFields.containsKey("analysisComplDt")){
						if(changedFields.get("analysisComplDt") == null){
							dto.setAnalysisComplDt(null);
						} else {
							dto.setAnalysisComplDt(DateUtility.getValidDateTime((String)changedFields.get("analysisComplDt") + " " + changedFields.get("analysisComplTime")));
						}
					} else {
						dto.setAnalysisComplDt(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(dto.getAnalysisComplDt()) + " " + changedFields.get("analysisComplTime")));
					}
				}
			}
				break;
			case "legalEntityId":
				if(changedFields.get("legalEntityId") != null){
					LegalEntityDTO lab = legalEntityRepository.findLEByLEId((Integer)changedFields.get("legalEntityId"), userOrg.getOrgState());
					if(lab != null){
						dto.setAnalyzingLab(lab);
					} else {
						model.addValidationErrorField("legalEntityId", "Invalid Lab Id.");
					}
				} else {
					dto.setAnalyzingLab(null);
				}
				break;				
			}
		}

		Calendar analysisStartDate = null;
		Calendar analysisComplDate = null;
		boolean validStartDate = true;
		boolean validComplDate = true;
		if(dto.getAnalysisStartDt() != null){
			analysisStartDate = Calendar.getInstance();
			analysisStartDate.setTime(dto.getAnalysisStartDt());
		}
		if(dto.getAnalysisComplDt() != null){
			analysisComplDate = Calendar.getInstance();
			analysisComplDate.setTime(dto.getAnalysisComplDt());
		}
		if(analysisStartDate != null && analysisStartDate.after(currentDate)){
			model.addValidationErrorField("analysisStartDt", "Analysis Date can not be a future date.");
			validStartDate = false;
		}
		if(analysisComplDate != null && analysisComplDate.after(currentDate)){
			model.addValidationErrorField("analysisComplDt", "Analysis Date can not be a future date.");
			validComplDate = false;
		}
		if(validStartDate && validComplDate && validSample && dto.getCSampleId() != null && dto.getCSampleId().getCollectedDt() != null){
			Calendar collectedDt = Calendar.getInstance();
			collectedDt.setTime(dto.getCSampleId().getCollectedDt());
			if(analysisStartDate != null){
				Calendar startDateWithNoTimeCal = Calendar.getInstance();
				startDateWithNoTimeCal.clear();
				startDateWithNoTimeCal.set(Calendar.YEAR, analysisStartDate.get(Calendar.YEAR));
				startDateWithNoTimeCal.set(Calendar.MONTH, analysisStartDate.get(Calendar.MONTH));
				startDateWithNoTimeCal.set(Calendar.DAY_OF_MONTH, analysisStartDate.get(Calendar.DAY_OF_MONTH));				
				if(collectedDt.get(Calendar.HOUR_OF_DAY) == 0 && collectedDt.get(Calendar.MINUTE) == 0){
					if (startDateWithNoTimeCal.compareTo(collectedDt) < 0) {
						model.addValidationErrorField("analysisStartDt", "Analysis Date must be on or after the Collection Date and shouldn't be the future Date.");
						validStartDate = false;
					}					
				} else if(analysisStartDate.get(Calendar.HOUR_OF_DAY) == 0 && analysisStartDate.get(Calendar.MINUTE) == 0){
					Calendar collectedDateWithNoTime = Calendar.getInstance();
					collectedDateWithNoTime.clear();
					collectedDateWithNoTime.set(Calendar.YEAR, collectedDt.get(Calendar.YEAR));
					collectedDateWithNoTime.set(Calendar.MONTH, collectedDt.get(Calendar.MONTH));
					collectedDateWithNoTime.set(Calendar.DAY_OF_MONTH, collectedDt.get(Calendar.DAY_OF_MONTH));					
					if(analysisStartDate.compareTo(collectedDateWithNoTime) < 0){
						model.addValidationErrorField("analysisStartDt", "Analysis Date must be on or after the Collection Date and shouldn't be the future Date.");
						validStartDate = false;
					}
				} else {
					if (analysisStartDate.compareTo(collectedDt) < 0) {
						model.addValidationErrorField("analysisStartDt", "Analysis Date must be on or after the Collection Date and shouldn't be the future Date.");
						validStartDate = false;
					}
				}
			}
			if(analysisComplDate != null){
				Calendar complDateWithNoTimeCal = Calendar.getInstance();
				complDateWithNoTimeCal.clear();
				complDateWithNoTimeCal.set(Calendar.YEAR, analysisComplDate.get(Calendar.YEAR));
				complDateWithNoTimeCal.set(Calendar.MONTH, analysisComplDate.get(Calendar.MONTH));
				complDateWithNoTimeCal.set(Calendar.DAY_OF_MONTH, analysisComplDate.get(Calendar.DAY_OF_MONTH));
				
				if(collectedDt.get(Calendar.HOUR_OF_DAY) == 0 && collectedDt.get(Calendar.MINUTE) == 0){
					if(complDateWithNoTimeCal.compareTo(collectedDt) < 0){
						model.addValidationErrorField("analysisComplDt", "Analysis Date must be on or after the Collection Date and shouldn't be the future Date.");
						validComplDate = false;
					}
				} else if(analysisComplDate.get(Calendar.HOUR_OF_DAY) == 0 && analysisComplDate.get(Calendar.MINUTE) == 0){
					Calendar collectedDateNoTimeCal = Calendar.getInstance();
					collectedDateNoTimeCal.clear();
					collectedDateNoTimeCal.set(Calendar.YEAR, collectedDt.get(Calendar.YEAR));
					collectedDateNoTimeCal.set(Calendar.MONTH, collectedDt.get(Calendar.MONTH));
					collectedDateNoTimeCal.set(Calendar.DAY_OF_MONTH, collectedDt.get(Calendar.DAY_OF_MONTH));					
					if(analysisComplDate.compareTo(collectedDateNoTimeCal) < 0){
						model.addValidationErrorField("analysisComplDt", "Analysis Date must be on or after the Collection Date and shouldn't be the future Date.");
						validComplDate = false;							
					}
				} else {
					if (analysisComplDate.compareTo(collectedDt) < 0) {
						model.addValidationErrorField("analysisComplDt", "Analysis Date must be on or after the Collection Date and shouldn't be the future Date.");
						validComplDate = false;						
					}
				}
			}
		}

		if(validStartDate && validComplDate && analysisStartDate != null && analysisComplDate != null){
			if(analysisStartDate.get(Calendar.HOUR_OF_DAY) == 0 && analysisStartDate.get(Calendar.MINUTE) == 0){
				Calendar complDateWithNoTimeCal = Calendar.getInstance();
				complDateWithNoTimeCal.clear();
				complDateWithNoTimeCal.set(Calendar.YEAR, analysisComplDate.get(Calendar.YEAR));
				complDateWithNoTimeCal.set(Calendar.MONTH, analysisComplDate.get(Calendar.MONTH));
				complDateWithNoTimeCal.set(Calendar.DAY_OF_MONTH, analysisComplDate.get(Calendar.DAY_OF_MONTH));
				if(complDateWithNoTimeCal.compareTo(analysisStartDate) < 0){
					model.addValidationErrorField("analysisComplDt",
							"Analysis Start Date and Time must be on or before Analysis Complete Date and Time.");
				}				
			} else if(analysisComplDate.get(Calendar.HOUR_OF_DAY) == 0 && analysisComplDate.get(Calendar.MINUTE) == 0){
				Calendar startDateWithNoTimeCal = Calendar.getInstance();
				startDateWithNoTimeCal.clear();
				startDateWithNoTimeCal.set(Calendar.YEAR, analysisStartDate.get(Calendar.YEAR));
				startDateWithNoTimeCal.set(Calendar.MONTH, analysisStartDate.get(Calendar.MONTH));
				startDateWithNoTimeCal.set(Calendar.DAY_OF_MONTH, analysisStartDate.get(Calendar.DAY_OF_MONTH));                              
				if(analysisComplDate.compareTo(startDateWithNoTimeCal) < 0){
					model.addValidationErrorField("analysisComplDt",
							"Analysis Start Date and Time must be on or before Analysis Complete Date and Time.");
				}
			} else {
				if (analysisComplDate.compareTo(analysisStartDate) < 0) {
					model.addValidationErrorField("analysisComplDt",
							"Analysis Start Date and Time must be on or before Analysis Complete Date and Time.");
				}				
			}
		}			
	}

}
