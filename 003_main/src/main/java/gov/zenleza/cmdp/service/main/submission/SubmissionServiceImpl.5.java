package gov.zenleza.cmdp.service.main.submission;
import gov.zenleza.cmdp.model.rest.submission.SampleResult;
import gov.zenleza.cmdp.model.rest.submission.SampleResultChem;
import gov.zenleza.cmdp.model.rest.submission.SampleResultField;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMeasure;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMicro;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultChemDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultFieldDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMeasureDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMicroDTO;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.MethodCodeRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("submissionService")
public class SubmissionServiceImpl implements SubmissionService {

	@Autowired
	private AnalyteRefRepository analyteRefRepository;
	@Autowired
	private MethodCodeRefRepository methodCodeRefRepository;
	@Autowired
	private LegalEntityRepository legalEntityRepository;

	/***
	 * Validation for update on existing sample result
	 */
	private void validateExistingSampleResult(UserOrganization userOrg, SampleResultDTO dto, SampleResult model, String sampleCatCd, List<String> userRoles) {
		Map<String, Object> changedFields = model.fields();

		KeyValueRefDTO kvrDTO = null;

		// check if permission to modify record based on job status
		if (!changedFields.containsKey("sampleId")) { // if not changing the sampleId, sample record remains unchanged.
			// check if permission to modify record based on job status
			if(!isJobStatusValid(userOrg, dto, userRoles)) {
				model.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
				return;
			}
		}

		for (String field : changedFields.keySet()) {

			switch (field) {

				case "sampleId":
					if (changedFields.get("sampleId") != null) {
						SampleDTO sample = getValidSample(userOrg, (Long) changedFields.get("sampleId"));
						if(sample != null){
							// check if permission to add entity to this record based on job status
							if(!isJobStatusValid(userOrg, sample, userRoles)) {
								model.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
								return;
							}
						}
						else {
							model.addValidationErrorField("sampleId", "Invalid Sample Id.");
						}
					}
					break;

				case "analyteId":
					AnalyteRefDTO analyteDTO = SubmissionServiceUtility.getValidAnalyteRef(analyteRefRepository, userOrg,(Long) changedFields.get("analyteId"));
					if (analyteDTO == null) {
						model.addValidationErrorField("analyteId", "Invalid Analyte Ref Id.");
					}
					break;

				case "methodId" :
					if(changedFields.get("methodId") != null) {
						MethodCodeRefDTO methodCodeRefDTO = SubmissionServiceUtility.findMethodCodeRefByCodeAndAnalyteCd(methodCodeRefRepository, userOrg, (Long)changedFields.get("methodId"), changedFields.containsKey("analyteId") ? (Long)changedFields.get("analyteId") : dto.getAnalyteId().getAnalyteRefId());
						if (methodCodeRefDTO == null) {
							model.addValidationErrorField("methodId", "Invalid Method Code Ref Id.");
						}
					}
					break;

				case "legalEntityId":
					if (changedFields.get("legalEntityId") != null) {
						LegalEntityDTO lab = legalEntityRepository.findLEByLEId((Integer)changedFields.get("legalEntityId"), userOrg.getOrgState());
						if (lab == null) { // validation check
							model.addValidationErrorField("legalEntityId", "Invalid Lab Id.");
						}
					}
					break;

				case "dataQualityId":
					kvrDTO = getValidKeyValueRefById((Integer)changedFields.get("dataQualityId"), "SAMPLE_RESULT_DATA_QUALITY");
					if (kvrDTO != null) {
						KeyValueRefDTO kvrRejected = getValidKeyValueRefByCode("R", "SAMPLE_RESULT_DATA_QUALITY");
						if (kvrRejected == null) {
							model.addValidationErrorField("dataQualityId", "Invalid Data Quality Id. Could not find ref value for Data Quality Rejected");
						}
						if(((Integer)changedFields.get("dataQualityId")).equals(kvrRejected.getId()) && (Integer)changedFields.get("rejectReasonId") == null){
							model.addValidationErrorField("dataQualityId", "Reject Reason is required when Data Quality is 'Rejected'.");
						}
					}
					else {
						model.addValidationErrorField("dataQualityId", "Invalid Data Quality Id.");
					}
					break;

				case "rejectReasonId" :
					if (changedFields.get("rejectReasonId") != null) {
						kvrDTO = getValidKeyValueRefById(model.getRejectReasonId(), "SAMPLE_RESULT_REJECT_REASON");
						if (kvrDTO == null) {
							model.addValidationErrorField("rejectReasonId", "Invalid Reject Reason.");
						}
					}
					break;

				case "analysisStartDt" :
					if(changedFields.get("analysisStartDt") != null) {
						if(DateUtility.getValidDate((String)changedFields.get("analysisStartDt")) == null) {
							model.addValidationErrorField("analysisStartDt", "Analysis Start Date is not a valid date in the required format.");
						}
					}
					break;

				case "analysisStartTime" :
					if(changedFields.get("analysisStartTime") != null) {
						if(DateUtility.getValidTime((String)changedFields.get("analysisStartTime")) == null) {
							model.addValidationErrorField("analysisStartTime", "Analysis Start Time is not a valid time in the format HH:mm.");
						}
					}
					break;

				case "analysisComplDt" :
					if(changedFields.get("analysisComplDt") != null) {
						if(DateUtility.getValidDate((String)changedFields.get("analysisComplDt")) == null) {
							model.addValidationErrorField("analysisComplDt", "Analysis Completed Date is not a valid date in the required format.");
						}

					}
					break;

				case "analysisComplTime" :
					if(changedFields.get("analysisComplTime") != null) {
						if(DateUtility.getValidTime((String)changedFields.get("analysisComplTime")) == null) {
							model.addValidationErrorField("analysisComplTime", "Analysis Completed Time is not a valid time in the format HH:mm.");
						}

					}
					break;

				case "agencyReceivedDt" :
					if(changedFields.get("agencyReceivedDt") != null) {
						if(DateUtility.getValidDate((String)changedFields.get("agencyReceivedDt")) == null) {
							model.addValidationErrorField("agencyReceivedDt", "Agency Received Date is not a valid date in the required format.");
						}
					}
					break;

				case "comments" :
					break;
			}
		}
	}

	/***
	 * Validation for sample result micro (lab results update)
	 */
	private void validateExistingSampleResultMicro(UserOrganization userOrg, SampleResultMicroDTO dto, SampleResultMicro model) {
		Map<String, Object> changedFields = model.fields();
		KeyValueRefDTO kvrDTO = null;

		SampleResultDTO existingSampleResultDTO = getValidSampleResult(userOrg, dto.getCSampleResultId());
		if(existingSampleResultDTO == null) {
			model.addValidationErrorField("sampleResult", "The related Sample Result record is missing.");
		}

		for (String field : changedFields.keySet()) {

			switch (field) {
				case "ap":
					// check if the ap value is empty
					String s =  (String)changedFields.get("ap");

					if(s.isEmpty()) {
						model.addValidationErrorField("ap", "ap   has no value.");

					}
					break;
				case "typeId":
					if (changedFields.get("typeId") != null) {
						kvrDTO = getValidKeyValueRefById((Integer)changedFields.get("typeId"), "SAMPLE_RESULT_TYPE");
						if (kvrDTO == null) {
							model.addValidationErrorField("typeId", "Invalid Type Id.");
						}
					}
					break;
				case "sourceTypeId":
					if (changedFields.get("sourceTypeId") != null) {
						kvrDTO = getValidKeyValueRefById((Integer)changedFields.get("sourceTypeId"), "SAMPLE_RESULT_MICRO_SOURCE_TYPE");
						if (kvrDTO == null) {
							model.addValidationErrorField("sourceTypeId", "Invalid Source Type Id.");
						}
					}
					break;
				case "interferenceId":
					if (changedFields.get("interferenceId") != null) {
						kvrDTO = getValidKeyValueRefById((Integer)changedFields.get("interferenceId"), "SAMPLE_RESULT_INTERFERENCE");
						if (kvrDTO == null) {
							model.addValidationErrorField("interferenceId", "Invalid Interferenced Id.");
						}
					}
					break;
				case "count":
					break;
				case "legalEntityId":
					if (changedFields.get("legalEntityId") != null) {
						LegalEntityDTO lab = legalEntityRepository.findLEByLEId((Integer)changedFields.get("legalEntityId"), userOrg.getOrgState());
						if (lab == null) { // validation check
							model.addValidationErrorField("legalEntityId", "Invalid Analyzing Laboratory Id.");
						}
					}
					break;
			}
		}
	}

	/***
	 * Validation for sample result chem (lab results update)
	 */
	private void validateExistingSampleResultChem(UserOrganization userOrg, SampleResultChemDTO dto, SampleResultChem model) {
		Map<String, Object> changedFields = model.fields();

		KeyValueRefDTO kvrDTO = new KeyValueRefDTO();
		for (String field : changedFields.keySet()) {
			switch (field) {
				case "reportingLevel":
					break;
				case "reportingLevelUomId":
					if (changedFields.get("reportingLevelUomId") != null) {
						kvrDTO = getValidKeyValueRefById((Integer)changedFields.get("reportingLevelUomId"), "SAMPLE_RESULT_CHEM_UOM");
						if (kvrDTO == null) {
							model.addValidationErrorField("reportingLevelUomId", "Invalid Reporting Level UOM Id.");
						}
					}
					break;
				case "result":
					// check if the decimal value is correct
					if ((BigDecimal)changedFields.get("result") != null) {
						//  check the overall digits in value (8 total with 4 behind the decimal point)
						if(Validation.isValidNumber((BigDecimal)changedFields.get("result"),8,4)){
							dto.setResult((BigDecimal)changedFields.get("result"));
						}else{
							model.addValidationErrorField("result", "Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
						}
					}
					break;
				case "resultUomId":
					// check if the result UOM id is valid
					if (changedFields.get("resultUomId") != null) {
						kvrDTO = getValidKeyValueRefById((Integer)changedFields.get("resultUomId"), "SAMPLE_RESULT_CHEM_UOM");
						if (kvrDTO == null) {
							model.addValidationErrorField("resultUomId", "Invalid Result UOM Id.");
						}
					}
					break;
				case "standardDeviation":
					break;
				case "notDetected":
					break;
				case "legalEntityId":
					if (changedFields.get("legalEntityId") != null) {
						LegalEntityDTO lab = legalEntityRepository.findLEByLEId((Integer)changedFields.get("legalEntityId"), userOrg.getOrgState());
						if (lab == null) { // validation check
							model.addValidationErrorField("legalEntityId", "Invalid Analyzing Laboratory Id.");
						}
					}
					break;
			}
		}

		// check if 'result' is provided, then 'resultUOM' must be provided
		if(changedFields.containsKey("result") && (BigDecimal)changedFields.get("result") != null){
			if(changedFields.containsKey("resultUomId")){
				if(changedFields.get("resultUomId") == null){
					model.addValidationErrorField("resultUomId", "Invalid Result UOM Id.");
				}
			}else if(dto.getResultUomId() == null){
				model.addValidationErrorField("resultUomId", "Invalid Result UOM Id.");
			}
		}

		// check if 'resultUOM' is cleared while a 'result' is provided
		if(changedFields.containsKey("resultUomId") && changedFields.get("resultUomId") == null){
			if(changedFields.containsKey("result") && (BigDecimal)changedFields.get("result") != null){
				model.addValidationErrorField("resultUomId", "Invalid Result UOM Id.");
			}
		}
	}


	/***
	 * Validation for sample result field (lab results update)
	 */
	private void validateExistingSampleResultField(UserOrganization userOrg, SampleResultFieldDTO dto, SampleResultField model) {
		Map<String, Object> changedFields = model.fields();

		KeyValueRefDTO kvrDTO = new KeyValueRefDTO();
		for (String field : changedFields.keySet()) {

			switch (field) {
				case "result":
					// check if the result is provided
					if ((BigDecimal)changedFields.get("result") != null) {
						// check if the decimal value is correct
						if (Validation.isValidNumber((BigDecimal)changedFields.get("result"), 8, 4)) {
							dto.setResult((BigDecimal)changedFields.get("result"));
						} else {
							model.addValidationErrorField("result", "Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
						}
					} else {
						model.addValidationErrorField("result", "Result  is required.");
					}
					break;
				case "uomId":
					if (changedFields.get("uomId") != null) {
						kvrDTO = getValidKeyValueRefById((Integer)changedFields.get("uomId"), "SAMPLE_FIELD_RESULT_PARAM_UOM");
						if (kvrDTO == null) {
							model.addValidationErrorField("uomId", "Invalid UOM Id.");
						}
					}
					break;
			}
		}
	}

	/***
	 * Validation for sample result measure (lab results update)
	 */
	private void validateExistingSampleResultMeasure(UserOrganization userOrg, SampleResultMeasureDTO dto, SampleResultMeasure model) {
		Map<String, Object> changedFields = model.fields();

		KeyValueRefDTO kvrDTO = new KeyValueRefDTO();
		for (String field : changedFields.keySet()) {
			switch (field) {
				case "measureId":
					if (changedFields.get("measureId") != null) {
						kvrDTO = getValidKeyValueRefById((Integer)changedFields.get("measureId"), "SAMPLE_RESULT_MEASURE");
						if (kvrDTO == null) {
							model.addValidationErrorField("measureId", "Invalid Measure Id.");
						}
					}
					break;
				case "result":
					// check if the result is provided
					if ((BigDecimal)changedFields.get("result") != null) {
						// check if the decimal value is correct
						if (Validation.isValidNumber((BigDecimal)changedFields.get("result"), 8, 4)) {
							dto.setResult((BigDecimal)changedFields.get("result"));
						} else {
							model.addValidationErrorField("result", "Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
						}
					} else {
						model.addValidationErrorField("result", "Result  is required.");
					}

					break;
				case "uomId":
					kvrDTO = getValidKeyValueRefById((Integer)changedFields.get("uomId"), "SAMPLE_RESULT_MEASURE_UOM");
					if (kvrDTO == null) {
						model.addValidationErrorField("uomId", "Invalid UOM Id.");
					}
					break;
			}
		}
	}



}
