/*
 * Validates, stores, reads and soft-removes water samples, their lab results (a shared base result
 * plus microbial, chemical/radionuclide, field and measure details) and composite samples,
 * converting between REST models and persistence DTOs through the injected Transformer. Sample and
 * result saves share one order: load the existing row under the caller's scope, run a
 * validateExisting* check, copy the model's fields() map onto the DTO in a validateAndTransform*
 * step, stamp user ids and dates, save, transform back, then write most audit and validation logs.
 * Problems are collected as field-keyed errors on the returned model rather than thrown. Child
 * result saves save the base result first and mark the transaction rollback-only if the child
 * later fails. Most getValid* lookups pass org code and type only for WS and LB users, with the
 * org state as primacy agency.
 */
package gov.zenleza.cmdp.service.main.submission;
import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.model.rest.submission.CompositeSample;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.model.rest.submission.SampleResult;
import gov.zenleza.cmdp.model.rest.submission.SampleResultChem;
import gov.zenleza.cmdp.model.rest.submission.SampleResultField;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMeasure;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMicro;
import gov.zenleza.cmdp.model.rest.submission.SampleView;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.RegulatoryLevelDTO;
import gov.zenleza.cmdp.persist.entity.security.UserDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.entity.submission.CompositeSampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultChemDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultFieldDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMeasureDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMicroDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleViewDTO;
import gov.zenleza.cmdp.persist.repository.job.JobRepository;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.MethodCodeRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.RegulatoryLevelRepository;
import gov.zenleza.cmdp.persist.repository.security.UserRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacSamplingPointRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.FacilityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WaterSystemRepository;
import gov.zenleza.cmdp.persist.repository.submission.CompositeSampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultChemRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultFieldRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultMeasureRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultMicroRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleViewRepository;
import gov.zenleza.cmdp.service.main.auditlog.AuditLogService;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.CmdpServiceUtility;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.service.main.validation.ValidationLogService;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Implementation of mostly the CRUD activities - File/Job/Sample/Sample Result.
 */
@Service("submissionService")
public class SubmissionServiceImpl implements SubmissionService {

	/**
	 * Converts in both directions between REST models and DTOs; after each transform the date and
	 * time display strings are set separately, because the DTOs hold one timestamp while the
	 * models carry separate date and time strings.
	 */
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
	private JobRepository jobRepository;

	@Autowired
	private AnalyteRefRepository analyteRefRepository;

	@Autowired
	private MethodCodeRefRepository methodCodeRefRepository;

	/**
	 * Reference values are looked up by id or by code within a category string such as SAMPLE_TYPE
	 * or SAMPLE_RESULT_DATA_QUALITY; a null result is treated as an invalid id by every validator
	 * in this class.
	 */
	@Autowired
	private KeyValueRefRepository keyValueRefRepository;

	@Autowired
	private UserRepository userRepository;

	@Autowired
	private WaterSystemRepository waterSystemRepository;

	@Autowired
	private LegalEntityRepository legalEntityRepository;

	@Autowired
	private FacSamplingPointRepository facSamplingPointRepository;
	
	@Autowired
	private FacilityRepository facilityRepository;
	
	/**
	 * Used only by the paged criteria search, which reads the sample view rather than the sample
	 * table.
	 */
	@Autowired
	private SampleViewRepository sampleViewRepository;

	@Autowired
	private ValidationLogService validationLogService;

	@Autowired
	private AuditLogService auditLogService;
	
	/**
	 * Used here only to resolve a water system id under the caller's organization; a null return
	 * becomes an "Invalid Water System Id." error.
	 */
	@Autowired
	ServiceUtil serviceUtil;

	/**
	 * Used only to fetch an analyte's regulatory level for the MCL warning on chemical results.
	 */
	@Autowired
	RegulatoryLevelRepository regLevelRepository;
	
	@Autowired
	private CompositeSampleRepository compositeSampleRepository;

	/**
	 * Lists the job's samples visible to the caller, formatting each one for display: collection
	 * date and time strings, a "state facility id - facility name" label, and for samples that
	 * point at an original sample, that original's date and time. getValidSampleByJobId applies
	 * the organization scope; a null list from it yields an empty list, not null.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<Sample> findSampleByJobId(UserOrganization userOrg, int jobId) {
		List<Sample> output = new ArrayList<Sample>();
		List<SampleDTO> dtoList = getValidSampleByJobId(userOrg, jobId);
		if (dtoList != null) {
			for (SampleDTO dto : dtoList) {
				Sample model = (Sample) modelDtoTransformer.transformObject(dto, Sample.class);
				model.setCollectionDate(DateUtility.getDateStr(dto.getCollectedDt()));
				model.setCollectionTime(DateUtility.getTimeStrForOutput(dto.getCollectedDt()));

				// For duplicate samples, set date/time, and append legal entity to LabId dropdown
				if (dto.getOriginalSample() != null) {
					model.setOriginalCollectionDate(
							DateUtility.getDateStr(dto.getOriginalSample().getCollectedDt()));
					model.setOriginalCollectionTime(
							DateUtility.getTimeStrForOutput(dto.getOriginalSample().getCollectedDt()));

					// Append the LegalEntity to the laboratory id dropdown
					model.setLaboratoryIdName(model.getLaboratoryId() + " - " + model.getLegalEntityName());
				}

				// Set the facility State ID in the facility name dropdown
				model.setFacilityIdName(dto.getFacility().getStateAssignedFacId() + " - " + model.getFacilityName());

				output.add(model);
			}
		}
		return output;
	}

	/**
	 * Returns an empty Sample rather than null when the id is not visible to the caller, so
	 * callers test the returned id. For a sample linked to an original, builds a one-line label
	 * from the original's lab sample code, its collection date and its sampling point id.
	 */
	@Override
	@Transactional(readOnly = true)
	public Sample findSampleBySampleId(UserOrganization userOrg, long sampleId) {
		Sample output = new Sample();
		SampleDTO dto = getValidSample(userOrg, sampleId);
		if (dto != null) {
			output = (Sample) modelDtoTransformer.transformObject(dto, Sample.class);
			output.setCollectionDate(DateUtility.getDateStr(dto.getCollectedDt()));
			output.setCollectionTime(DateUtility.getTimeStrForOutput(dto.getCollectedDt()));

			// For duplicate samples, retrieve and set date/time
			if (dto.getOriginalSample() != null) {
				output.setOriginalSamplingPointName(dto.getOriginalSample().getLabSampleCd() + " (CollectedDate: "
						+ DateUtility.getDateStr(dto.getOriginalSample().getCollectedDt()) + "  (SamplingPoint: "
						+ dto.getOriginalSample().getFacSamplingPoint().getSamplingPointId() + ")");
			}
			// Set the facility State ID in the facility name dropdown
			output.setFacilityIdName(dto.getFacility().getStateAssignedFacId() + " - " + output.getFacilityName());
		}
		return output;
	}
	
	/**
	 * Scoped lookup of the base result row only; unlike the typed readers it adds no date, time or
	 * code-prefixed labels.
	 */
	@Override
	@Transactional(readOnly = true)
	public SampleResult findSampleResultBySampleResultId(UserOrganization userOrg, long sampleResultId) {
		SampleResult output = null;
		SampleResultDTO dto = getValidSampleResult(userOrg, sampleResultId);
		output = (SampleResult) modelDtoTransformer.transformObject(dto, SampleResult.class);

		return output;
	}

	/**
	 * Reads one chemical result under the caller's scope, prefixes lab, analyte and method names
	 * with their codes, splits the parent base result's analysis timestamps into date and time
	 * strings, maps the stored not-detected text to a boolean, and attaches an MCL warning when
	 * the result is above the analyte's regulatory level.
	 */
	@Override
	@Transactional(readOnly = true)
	public SampleResultChem findSampleResultChemBySampleResultId(UserOrganization userOrg, long sampleResultId) {
		SampleResultChem output = null;
		SampleResultChemDTO dto = getValidSampleResultChem(userOrg, sampleResultId);
		output = (SampleResultChem) modelDtoTransformer.transformObject(dto, SampleResultChem.class);
		populateSampleResults(output);
		output.setAnalysisStartDt(DateUtility.getDateStr(dto.getSampleResult().getAnalysisStartDt()));
		output.setAnalysisStartTime(DateUtility.getTimeStrForOutput(dto.getSampleResult().getAnalysisStartDt()));
		output.setAnalysisComplDt(DateUtility.getDateStr(dto.getSampleResult().getAnalysisComplDt()));
		output.setAnalysisComplTime(DateUtility.getTimeStrForOutput(dto.getSampleResult().getAnalysisComplDt()));
		output.setAgencyReceivedDt(DateUtility.getDateStr(dto.getSampleResult().getAgencyReceivedDt()));
		// The comparison ignores case, so "y" also counts as not detected; any other non-null text
		// gives false, and null leaves the model's own default.
		if(dto.getNotDetected()!=null){
			output.setNotDetected((dto.getNotDetected().equalsIgnoreCase("Y")));
		}
		// Warn when the result exceeds the analyte's MCL
		if(output.getResult() != null){
			BigDecimal mcl = null;
			// The regulatory level is keyed by the analyte of the parent base result; when no
			// level exists, mcl stays null and no warning is produced.
			RegulatoryLevelDTO rlDto = regLevelRepository.findRegulatoryLevelByAnalyteId(dto.getSampleResult().getAnalyteId().getAnalyteRefId());
			if(rlDto != null){
				mcl=SubmissionServiceUtility.convertMCL(rlDto.getMeasureNum(), rlDto.getUomCd());
			}
			if(mcl != null && output.getResult()!=null){
				// Both the limit and the result pass through convertMCL with their own unit before
				// comparing; compareTo returns 1 only for strictly greater, so a converted result
				// of 0.010 against a limit of 0.010 gives no warning while 0.011 does.
				BigDecimal outputMcl=SubmissionServiceUtility.convertMCL(output.getResult(), output.getResultUomName());
				if(outputMcl != null && outputMcl.compareTo(mcl)==1)
					output.addValidationWarningField("result", "Result entered exceeds MCL "+mcl);
			}
		}
		return output;
	}

	@Override
	@Transactional(readOnly = true)
	public SampleResultMicro findSampleResultMicroBySampleResultId(UserOrganization userOrg, long sampleResultId) {
		SampleResultMicro output = null;
		SampleResultMicroDTO dto = getValidSampleResultMicro(userOrg, sampleResultId);
		output = (SampleResultMicro) modelDtoTransformer.transformObject(dto, SampleResultMicro.class);
		// populateSampleResultMicro rewrites names in place, so it is called once on the freshly
		// transformed model before the date strings are added.
		populateSampleResultMicro(output);
		output.setAnalysisStartDt(DateUtility.getDateStr(dto.getSampleResult().getAnalysisStartDt()));
		output.setAnalysisStartTime(DateUtility.getTimeStrForOutput(dto.getSampleResult().getAnalysisStartDt()));
		output.setAnalysisComplDt(DateUtility.getDateStr(dto.getSampleResult().getAnalysisComplDt()));
		output.setAnalysisComplTime(DateUtility.getTimeStrForOutput(dto.getSampleResult().getAnalysisComplDt()));
		output.setAgencyReceivedDt(DateUtility.getDateStr(dto.getSampleResult().getAgencyReceivedDt()));
		return output;
	}

	@Override
	@Transactional(readOnly = true)
	public SampleResultField findSampleResultFieldBySampleResultId(
			UserOrganization userOrg, long sampleResultId) {
		// Field results carry only a received date here; no analysis date or time strings are set
		// for them.
		SampleResultField output = null;
		SampleResultFieldDTO dto = getValidSampleResultField(userOrg, sampleResultId);
		output = (SampleResultField) modelDtoTransformer.transformObject(dto, SampleResultField.class);
		populateSampleResultFieldDetails(output);
		output.setAgencyReceivedDt(DateUtility.getDateStr(dto.getSampleResult().getAgencyReceivedDt()));
		return output;
	}

	@Override
	@Transactional(readOnly = true)
	public List<SampleResultMicro> findSampleResultMicroBySampleId(
			UserOrganization userOrg, long sampleId) throws CmdpDatabaseException {
		List<SampleResultMicro> output = new ArrayList<SampleResultMicro>();
		String orgCode = null;
		String orgType = null;
		String primacyAgency = null;
		// Org code and type reach the repository only for WS and LB users; for other organization
		// types they stay null and only the primacy agency (org state) is passed.
		if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || OrganizationType.LB.name().equals(userOrg.getOrgType())){
			orgCode = userOrg.getOrgCode();
			orgType = userOrg.getOrgType();
		}
		primacyAgency = userOrg.getOrgState();
		List<SampleResultMicroDTO> dtoList = sampleResultMicroRepository
				.findSampleResultMicroBySampleId(sampleId, orgCode, orgType,
						primacyAgency);
		for (SampleResultMicroDTO dto : dtoList) {
			SampleResultMicro model = (SampleResultMicro) modelDtoTransformer.transformObject(dto, SampleResultMicro.class);
			populateSampleResultMicro(model);
			model.setAnalysisStartDt(DateUtility.getDateStr(dto.getSampleResult().getAnalysisStartDt()));
			model.setAnalysisStartTime(DateUtility.getTimeStrForOutput(dto.getSampleResult().getAnalysisStartDt()));
			model.setAnalysisComplDt(DateUtility.getDateStr(dto.getSampleResult().getAnalysisComplDt()));
			model.setAnalysisComplTime(DateUtility.getTimeStrForOutput(dto.getSampleResult().getAnalysisComplDt()));
			model.setAgencyReceivedDt(DateUtility.getDateStr(dto.getSampleResult().getAgencyReceivedDt()));
			// A stored "P" value adds a warning, not an error, so the model is still returned and
			// displayed normally.
			if(model.getAp()!=null&&(model.getAp().equals("P")))
					model.addValidationWarningField("ap", "Present");
			output.add(model);
		}
		return output;
	}

	/**
	 * Turns code and name pairs into "code - name" display strings, e.g. lab id L1 with name Lab
	 * becomes "L1 - Lab" in both laboratoryIdName and name, and analyte code C1 with name N1
	 * becomes "C1 - N1". Each call prefixes again, so running it twice on one model doubles the
	 * codes.
	 */
	private void populateSampleResultMicro(SampleResultMicro model) {
		if (model != null) {
			if (model.getLabId() != null) {
				model.setLaboratoryIdName(model.getLabId() + " - "
						+ model.getName());
			}
			model.setName(model.getLabId() + " - " + model.getName());
			if (model.getAnalyteCd() != null) {
				model.setAnalyteName(model.getAnalyteCd() + " - "
						+ model.getAnalyteName());
			}
			if (model.getMethodCd()!=null) {
				model.setMethodName(model.getMethodCd() + " - "
						+ model.getMethodName());
			}
		}
	}

	/**
	 * Chemical counterpart of the micro list: the same scoping and formatting plus the per-result
	 * MCL check, so each row with a result costs one extra regulatory-level query.
	 */
	@Override
	public List<SampleResultChem> findSampleResultChemBySampleId(UserOrganization userOrg, long sampleId) throws CmdpDatabaseException {
		List<SampleResultChem> output = new ArrayList<SampleResultChem>();
		String orgCode = null;
		String orgType = null;
		String primacyAgency = null;
		if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || OrganizationType.LB.name().equals(userOrg.getOrgType())){
			orgCode = userOrg.getOrgCode();
			orgType = userOrg.getOrgType();
		}
		primacyAgency = userOrg.getOrgState();
		List<SampleResultChemDTO> dtoList = sampleResultChemRepository.findSampleResultChemBySampleId(sampleId, orgCode, orgType, primacyAgency);
		// Each DTO is handled independently; one result above its limit only warns on that row.
		for (SampleResultChemDTO dto : dtoList) {
			SampleResultChem model = (SampleResultChem) modelDtoTransformer.transformObject(dto, SampleResultChem.class);
			populateSampleResults(model);
			model.setAnalysisStartDt(DateUtility.getDateStr(dto.getSampleResult().getAnalysisStartDt()));
			model.setAnalysisStartTime(DateUtility.getTimeStrForOutput(dto.getSampleResult().getAnalysisStartDt()));
			model.setAnalysisComplDt(DateUtility.getDateStr(dto.getSampleResult().getAnalysisComplDt()));
			model.setAnalysisComplTime(DateUtility.getTimeStrForOutput(dto.getSampleResult().getAnalysisComplDt()));
			model.setAgencyReceivedDt(DateUtility.getDateStr(dto.getSampleResult().getAgencyReceivedDt()));
			if(dto.getNotDetected()!=null){
				model.setNotDetected((dto.getNotDetected().equalsIgnoreCase("Y")));
			}
			// Warn when the result exceeds the analyte's MCL
			if(model.getResult() != null){
				BigDecimal mcl = null;
				RegulatoryLevelDTO rlDto = regLevelRepository.findRegulatoryLevelByAnalyteId(dto.getSampleResult().getAnalyteId().getAnalyteRefId());
				if(rlDto != null){
					mcl=SubmissionServiceUtility.convertMCL(rlDto.getMeasureNum(), rlDto.getUomCd());
				}
				if(mcl != null && model.getResult()!=null){
					BigDecimal modelMcl=SubmissionServiceUtility.convertMCL(model.getResult(), model.getResultUomName());
					if(modelMcl != null && modelMcl.compareTo(mcl)==1)
						model.addValidationWarningField("result", "Result entered exceeds MCL "+mcl);
				}
			}
			output.add(model);
		}
		return output;
	}

	/**
	 * Lists field results for the sample under the caller's scope; only method names are prefixed
	 * and only the received date is formatted.
	 */
	@Override
	public List<SampleResultField> findSampleResultFieldBySampleId(UserOrganization userOrg, long sampleId) throws CmdpDatabaseException {
		List<SampleResultField> output = new ArrayList<SampleResultField>();
		String orgCode = null;
		String orgType = null;
		String primacyAgency = null;
		if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || OrganizationType.LB.name().equals(userOrg.getOrgType())){
			orgCode = userOrg.getOrgCode();
			orgType = userOrg.getOrgType();
		}
		primacyAgency = userOrg.getOrgState();
		List<SampleResultFieldDTO> dtoList = sampleResultFieldRepository
				.findSampleResultFieldBySampleId(sampleId, orgCode, orgType,
						primacyAgency);
		for (SampleResultFieldDTO dto : dtoList) {
			SampleResultField model = (SampleResultField) modelDtoTransformer.transformObject(dto, SampleResultField.class);
			populateSampleResultFieldDetails(model);
			model.setAgencyReceivedDt(DateUtility.getDateStr(dto.getSampleResult().getAgencyReceivedDt()));
			output.add(model);
		}
		return output;
	}

	/**
	 * Prefixes the method name with its code, e.g. method code M1 and name Probe become "M1 -
	 * Probe"; nothing happens without a code.
	 */
	private void populateSampleResultFieldDetails(SampleResultField model) {
		if (model != null && model.getMethodCd() != null) {
				model.setMethodName(model.getMethodCd()
						+ " - " + model.getMethodName());
		}
	}

	/**
	 * Gathers measures across the sample's visible micro results: one query for the micro rows,
	 * then one measure query per row, flattened into a single list in micro-row order. Measures
	 * hang off micro results only, so chemical or field results contribute nothing.
	 */
	@Override
	public List<SampleResultMeasure> findSampleResultMeasureBySampleId(
			UserOrganization userOrg, long sampleId) throws CmdpDatabaseException {
		String orgCode = null;
		String orgType = null;
		String primacyAgency = null;
		if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || OrganizationType.LB.name().equals(userOrg.getOrgType())){
			orgCode = userOrg.getOrgCode();
			orgType = userOrg.getOrgType();
		}
		primacyAgency = userOrg.getOrgState();
		List<SampleResultMicroDTO> resultMicroDtoList = sampleResultMicroRepository
				.findSampleResultMicroBySampleId(sampleId, orgCode, orgType,
						primacyAgency);
		List<SampleResultMeasure> output = new ArrayList<SampleResultMeasure>();
		for (SampleResultMicroDTO resultMicroDto : resultMicroDtoList) {
			List<SampleResultMeasureDTO> resultMeasureDtoList = sampleResultMeasureRepository
					.findSampleResultMeasureBySampleResultId(resultMicroDto
							.getCSampleResultId());
			output.addAll(TransformerUtil.transformList(resultMeasureDtoList,
					SampleResultMeasure.class, modelDtoTransformer));
		}
		return output;
	}

	/**
	 * Visibility is decided by the parent micro result inside
	 * getValidSampleResultMeasureBySampleResultId: an invisible result yields an empty list, a
	 * null id yields null.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<SampleResultMeasure> findSampleResultMeasureBySampleResultId(
			UserOrganization userOrg, long sampleResultId) {
		List<SampleResultMeasureDTO> dto = getValidSampleResultMeasureBySampleResultId(userOrg, sampleResultId);

		List<SampleResultMeasure> output = TransformerUtil.transformList(dto, SampleResultMeasure.class,
				modelDtoTransformer);
		return output;
	}

  /**
   * Creates or updates one sample. Updates are loaded under the caller's scope and checked by
   * validateExistingSample; then the composite rule, the duplicate check and
   * validateAndTransformSampleDTO run before any write. Any error returns the submitted model
   * carrying its errors instead of a saved output, so callers must inspect getValidationErrors;
   * only a thrown exception triggers the rollbackFor setting.
   */
  @Override
  @Transactional(rollbackFor = Exception.class)
  public Sample saveSample(UserOrganization userOrg, Sample model, Sample oldSample,
      List<String> userRoles) {
    Sample output = new Sample();
    SampleDTO dto = new SampleDTO();
    SampleDTO existingDTO = null;

    if (model != null) {
      // Errors from an earlier attempt on the same model object are dropped so only this call's
      // findings are returned.
      model.getValidationErrors().clear();

      if ((model.getId() != null)) {
        existingDTO = getValidSample(userOrg, model.getId());
        if (existingDTO == null) {
          model.addValidationErrorField("id", "Invalid Sample Id.");
          return model;
        }

        // Checks only the supplied fields against reference data and the caller's scope without
        // touching the DTO; any error returns before the duplicate check or any save.
        validateExistingSample(userOrg, existingDTO, model, userRoles);
        if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
          return model;
        }

        // Updates reuse the loaded row, so fields absent from the submission keep their stored
        // values.
        dto = existingDTO;
      }

      // A Composite category needs a composite id in the model, for new and existing samples
      // alike; the id itself is checked later when the compositeSampleId field is processed.
      if ("Composite".equals(model.getSampleCategory())
          && (model.getCompositeSampleId() == null)) {
        model.addValidationErrorField("compositeSampleId", "Invalid Composite Id.");
        return model;
      }
      // When a duplicate is found, a SampleExists error is added and the field copy is skipped;
      // the error check that follows then returns the model unsaved.
      if (!checkforExistsingRecord(userOrg, model, oldSample)) {
        validateAndTransformSampleDTO(userOrg, dto, model, userRoles);
      }
      if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
        return model;
      }
 

      // updateId always records the caller; createId is set only for a row without an id and
      // updateDt only for an existing row.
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

      // The old snapshot's time string is reformatted with DateUtility.getTimeStr before it goes
      // to the audit log together with the submitted model and the saved output.
      if (oldSample != null && oldSample.getId() != null) {
        oldSample.setCollectionTime(DateUtility.getTimeStr(oldSample.getCollectionTime()));
      }
      
      output.setFacilityIdName(dto.getFacility().getStateAssignedFacId() +" - " +output.getFacilityName());

      // The job id is read from the saved DTO, so a sample moved to another job is audited under
      // its new job.
      auditLogService.auditSample(userOrg, dto.getJob().getJobId(), model, oldSample, output);
      // Validation fields are assigned on the output before the validation log reads it.
      CmdpServiceUtility.assignSampleValidationFields(output);
      validationLogService.validateSample(userOrg, output);
    }
    return output;
  }

  /**
   * Creates or updates a microbial result in two layers: the shared base result is saved first
   * through saveSampleResult, then the micro row is validated, linked to it and saved. Failures
   * after the base save mark the transaction rollback-only so the base write is not committed with
   * a rejected micro row; the model with its errors is returned in that case.
   */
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
          // Errors found here keep dto as a fresh entity, but they stay on the model and end the
          // save at the error check after the field copy.
          validateExistingSampleResultMicro(userOrg, existingDTO, model);
          if (model.getValidationErrors() == null
              || (model.getValidationErrors() != null && model.getValidationErrors().isEmpty())) {
            dto = existingDTO;
          }
        }
      }

      // Data quality is set on every save to the reference row with code "A" in
      // SAMPLE_RESULT_DATA_QUALITY, replacing whatever the client sent.
      model.setDataQualityId(keyValueRefRepository.findRefByCode("A", "SAMPLE_RESULT_DATA_QUALITY")
          .getId());
      // The micro model is projected onto a base SampleResult and given the same fields() map, so
      // the base save sees exactly the keys the client supplied.
      SampleResult sampleResult =
          modelDtoTransformer.transformObject(model, SampleResult.class);
      sampleResult.setFields(model.fields());

      // "Microbial" is only a starting category; saveSampleResult replaces it with the category
      // name of the resolved sample before choosing the analyte lookup.
      sampleResult =
          saveSampleResult(userOrg, sampleResult, oldModel, "Microbial", userRoles, false);

      // add the base result's errors without overwriting the ones already on the model
      if (sampleResult.getValidationErrors() != null
          && !sampleResult.getValidationErrors().isEmpty()) {
        Map tmp = new HashMap<>(sampleResult.getValidationErrors());
        tmp.keySet().removeAll(model.getValidationErrors().keySet());
        model.getValidationErrors().putAll(tmp);
        // Rollback-only lets the method return normally with errors while nothing written in this
        // transaction is committed.
        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
      } else {
        // On success the saved base result becomes the micro row's parent, which the volume checks
        // in validateAndTransformSampleResultMicroDTO read.
        dto.setSampleResult(modelDtoTransformer.transformObject(sampleResult,
            SampleResultDTO.class));
      }

      validateAndTransformSampleResultMicroDTO(userOrg, dto, model);

      if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
        // Reached after the base result may already be saved, so marking rollback-only is what
        // keeps that write from committing with a rejected micro row.
        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        return model;
      }

      dto.setUpdateId(userOrg.getUserId());
      if (dto.getCSampleResultId() == null) {
        dto.setCreateId(userOrg.getUserId());
      } else {
        dto.setUpdateDt(Calendar.getInstance().getTime());
      }
      
      // An "A" value clears count, type, result volume and interference before saving, whatever
      // was submitted for them.
      if (dto.getAp() != null && dto.getAp().equals("A")) {
    	  dto.setCount(null);
    	  dto.setTypeId(null);
    	  dto.setResultVolume(null);
    	  dto.setInterferenceId(null);
      }
      
      sampleResultMicroRepository.save(dto);
      output = modelDtoTransformer.transformObject(dto, SampleResultMicro.class);

      populateSampleResultMicro(output);
      
      // Analysis and received date strings are copied from the base result's output, which
      // saveSampleResult already split into date and time.
      output.setAnalysisStartDt(sampleResult.getAnalysisStartDt());
      output.setAnalysisStartTime(sampleResult.getAnalysisStartTime());
      output.setAnalysisComplDt(sampleResult.getAnalysisComplDt());
      output.setAnalysisComplTime(sampleResult.getAnalysisComplTime());
      output.setAgencyReceivedDt(sampleResult.getAgencyReceivedDt());
      
      // Old time strings are reformatted with DateUtility.getTimeStr before the audit entry is
      // written.
      if (oldModel != null && oldModel.getSampleResultId() != null) {
        oldModel.setAnalysisStartTime(DateUtility.getTimeStr(oldModel.getAnalysisStartTime()));
        oldModel.setAnalysisComplTime(DateUtility.getTimeStr(oldModel.getAnalysisComplTime()));
      }      

      auditLogService.auditSampleResult(userOrg, model, oldModel, output);
      validationLogService.validateSampleResult(userOrg, output);
      
      // The "Present" warning is attached after the audit and validation logs have run, so it is
      // returned to the caller only.
      if (output.getAp() != null && output.getAp().equals("P")) {
    	  output.addValidationWarningField("ap", "Present");
      }
      
      
    }

    return output;
  }

  /**
   * Field result save: same layering as the micro save, but the base result is saved with
   * isFieldResult true, which forces the analyte category to "Parameter". Base-result errors are
   * merged without an immediate rollback mark; they remain on the model, so the error check after
   * the field copy marks rollback and returns.
   */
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

      // The category argument is ignored for field results because isFieldResult overrides it.
      sampleResult =
          saveSampleResult(userOrg, sampleResult, oldModel, "Microbial", userRoles, true);

      if (sampleResult.getValidationErrors() != null
          && !sampleResult.getValidationErrors().isEmpty()) {
        // Merged errors keep any message the model already holds for the same key; only new keys
        // are added.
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
      // Field output gets only the received date from the base result.
      output.setAgencyReceivedDt(sampleResult.getAgencyReceivedDt());

      auditLogService.auditSampleResult(userOrg, model, oldModel, output);
      validationLogService.validateSampleResult(userOrg, output);
    }

    return output;
  }

  /**
   * Chemical result save: the base result is saved first with "Chem/Radionuclides" as starting
   * category, then result, unit, deviation and reporting-level fields are checked and copied.
   * Not-detected rows lose their result and unit before saving, and an MCL warning is added to the
   * output after logging.
   */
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

      // Base-result errors merged above remain on the model, so this step's error check also
      // covers them and marks rollback.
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
      // A "Y" not-detected row is stored without value or unit even if both were submitted; e.g.
      // result 0.5 with not-detected true is saved with both empty, and the MCL check below is
      // then skipped because the output has no result.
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
      
      // The stored text is turned back into the boolean the model exposes, ignoring case.
      if(dto.getNotDetected()!=null)
      {
      output.setNotDetected(dto.getNotDetected().equalsIgnoreCase("Y"));
      }

      auditLogService.auditSampleResult(userOrg, model, oldModel, output);
      validationLogService.validateSampleResult(userOrg, output);
      
      // warn when the result is above the analyte's regulatory level (MCL)
      if (output.getResult() != null) {
          BigDecimal mcl = null;

          // The analyte comes from the DTO's parent base result, which the success branch above
          // set for new rows.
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

  /**
   * Chemical counterpart of populateSampleResultMicro: prefixes lab, analyte and method names with
   * their codes, each only when the code is present; the plain name field is left as it is.
   */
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

  /**
   * Creates or updates one measure under a micro result. Updates need a visible measure whose
   * parent result belongs to a job the caller's roles may edit; then measureId and uomId are
   * enforced and the supplied fields copied. No audit or validation log is written for measures.
   */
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
        } else if (!isJobStatusValid(userOrg, existingDTO.getCSampleResultId(), userRoles)) {
          model.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
          return model;
        } else {
        	validateExistingSampleResultMeasure(userOrg, existingDTO, model);
          if (model.getValidationErrors() == null
              || (model.getValidationErrors() != null && model.getValidationErrors().isEmpty())) {
            dto = existingDTO;
          }
        }
      }
     
	  // A DTO without an id counts as new, so both keys must be supplied; on updates only a key
	  // sent as null fails. E.g. a new measure sent with measureId alone gets "uomId is
	  // required.".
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

  /**
   * Shared base-result save for micro, field and chem saves, all within the caller's transaction.
   * Returns the input model with errors when any check fails, otherwise the saved result with its
   * timestamps split into date and time strings for the caller to copy onto the child output.
   */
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
          // Update checks run before any field copy; a job the caller's roles may not edit returns
          // here.
          validateExistingSampleResult(userOrg, existingDTO, model, sampleCatCd, userRoles);
          if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
            return model;
          }

          dto = existingDTO;
        } else {
          // An unknown id records an error without returning; the transform still runs on a fresh
          // DTO and its error check stops the save.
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

      // Create and update stamps follow the same rule as the other saves, judged by whether the
      // DTO already has an id.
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

    /**
     * Marks a micro result and then its base result as removed, after checking the id, visibility
     * and whether the caller's roles may edit the job. Errors are returned on a fresh output
     * holding only the id; success returns the transformed removed row after audit and
     * validation-log removal entries.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class})
    public SampleResultMicro removeSampleResultMicro(UserOrganization userOrg, SampleResultMicro model, List<String> userRoles) {
        SampleResultMicro output = new SampleResultMicro();
        SampleResultMicroDTO dto = new SampleResultMicroDTO();

        if (model != null) {
            //Clear the validation errors if any
            model.getValidationErrors().clear();

            // Ids of zero or less are rejected before any lookup.
            if (model.getSampleResultId() > 0) {
                dto = getValidSampleResultMicro(userOrg, model.getSampleResultId());
                if (dto != null) {

                    if (!isJobStatusValid(userOrg, model.getSampleResultId(), userRoles)) {
                        output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                        return output;
                    }

                    //Check sample category
                   if ((dto.getSampleResult() != null) && (dto.getSampleResult().getCSampleId() != null) && (dto.getSampleResult().getCSampleId().getSampleCat() != null) && dto.getSampleResult().getCSampleId().getSampleCat().getCode().equalsIgnoreCase("Cryptosporidium")) {
                    }

                }else{
                    output.addValidationErrorField("sampleResultId", "Invalid Sample Result Id.");
                }
            } else {
                output.addValidationErrorField("sampleResultId", "Sample Result Id required.");
            }

            // The id is copied onto the output so an error response still names the result it
            // refers to.
            output.setSampleResultId(model.getSampleResultId());

            if ((output.getValidationErrors() != null) && !output.getValidationErrors().isEmpty()) {
                return output;
            }

            //Update the object
            dto.setRemoveId(userOrg.getUserId());
            dto.setRemoveDt(Calendar.getInstance().getTime()); //Get the current time
            this.sampleResultMicroRepository.save(dto);

            //SampleResult Logic
            SampleResult sampleResult = removeSampleResult(userOrg, model.getSampleResultId(), userRoles);

            if ((sampleResult.getValidationErrors() != null) && !sampleResult.getValidationErrors().isEmpty()) {

                //merge the validationErrors from the sampleResult model to the current mode
                //Adding this code because the entire object will not be returned when errors occur
                Map tmp = new HashMap(sampleResult.getValidationErrors());
                tmp.keySet().removeAll(output.getValidationErrors().keySet());
                output.getValidationErrors().putAll(tmp);
                return output;
            }
        }

        // Transform for output
        output = (SampleResultMicro) modelDtoTransformer.transformObject(dto, SampleResultMicro.class);

        //Audit Info
        auditLogService.auditSampleResultRemove(userOrg, output);

        //Validation Logs
        validationLogService.removeSampleResult(userOrg, output);

        return output;
    }

    /**
     * Marks one measure as removed after checking its id and, through its parent micro result, its
     * visibility; no job-status check or log entry is made here.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class})
    public SampleResultMeasure removeSampleResultMeasure(UserOrganization userOrg, SampleResultMeasure model) {
        SampleResultMeasure output = new SampleResultMeasure();
        SampleResultMeasureDTO dto = new SampleResultMeasureDTO();

        if (model != null) {
            //Clear the validation errors if any
            model.getValidationErrors().clear();

            // Zero or negative ids and unknown ids produce the same error message.
            if (model.getSampleResultMeasureId() > 0) {
                dto = getValidSampleResultMeasure(userOrg, model.getSampleResultMeasureId());
                if (dto == null) {
                    output.addValidationErrorField("sampleResultMeasureId", "Invalid Sample Result Measure Id.");
                }
            } else {
                output.addValidationErrorField("sampleResultMeasureId", "Invalid Sample Result Measure Id.");
            }

            output.setSampleResultMeasureId(model.getSampleResultMeasureId());

            if ((output.getValidationErrors() != null) && !output.getValidationErrors().isEmpty()) {
                return output;
            }

            //Update the object
            dto.setRemoveId(userOrg.getUserId());
            dto.setRemoveDt(Calendar.getInstance().getTime()); //Get the current time
            this.sampleResultMeasureRepository.save(dto);


            //Transform for output
            output = (SampleResultMeasure) modelDtoTransformer.transformObject(dto, SampleResultMeasure.class);
        }

        return output;
    }

    /**
     * Same sequence as the micro removal: id, visibility and job checks, then the field row and
     * its base result are marked removed; only an audit entry is written afterwards.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class})
    public SampleResultField removeSampleResultField(UserOrganization userOrg, SampleResultField model, List<String> userRoles) {

        SampleResultField output = new SampleResultField();
        SampleResultFieldDTO dto = new SampleResultFieldDTO();

        if (model != null) {
            //Clear the validation errors if any
            model.getValidationErrors().clear();

            if (model.getSampleResultId() > 0) {

                dto = getValidSampleResultField(userOrg, model.getSampleResultId());

                if (dto == null) {
                    output.addValidationErrorField("sampleResultId", "Invalid Sample Result Id.");
                } else if (!isJobStatusValid(userOrg, model.getSampleResultId(), userRoles)) {
                    output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                }

            } else {
                output.addValidationErrorField("sampleResultId", "Sample Result Id required.");
            }

            output.setSampleResultId(model.getSampleResultId());
            if ((output.getValidationErrors() != null) && !output.getValidationErrors().isEmpty()) {
                return output;
            }

            //Update the object
            dto.setRemoveId(userOrg.getUserId());
            dto.setRemoveDt(Calendar.getInstance().getTime());
            this.sampleResultFieldRepository.save(dto);

            //SampleResult Logic
            SampleResult sampleResult = removeSampleResult(userOrg, model.getSampleResultId(), userRoles);

            if ((sampleResult.getValidationErrors() != null) && !sampleResult.getValidationErrors().isEmpty()) {
                //merge the validationErrors from the sampleResult model to the current mode
                //Adding this code because the entire object will not be returned when errors occur
                Map tmp = new HashMap(sampleResult.getValidationErrors());
                tmp.keySet().removeAll(output.getValidationErrors().keySet());
                output.getValidationErrors().putAll(tmp);
                return output;
            }
        }

        // Transform for output
        output = (SampleResultField) modelDtoTransformer.transformObject(dto, SampleResultField.class);

        //Audit Info
        auditLogService.auditSampleResultRemove(userOrg, output);

        return output;
    }

    /**
     * Same sequence as the micro removal for a chemical result, ending with audit and
     * validation-log removal entries.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class})
    public SampleResultChem removeSampleResultChem(UserOrganization userOrg, SampleResultChem model, List<String> userRoles) {
        SampleResultChem output = new SampleResultChem();
        SampleResultChemDTO dto = new SampleResultChemDTO();

        if (model != null) {
            //Clear the validation errors if any
            model.getValidationErrors().clear();

            if (model.getSampleResultId() > 0) {
                dto = getValidSampleResultChem(userOrg, model.getSampleResultId());

                if (dto == null) {
                    output.addValidationErrorField("sampleResultId", "Invalid Sample Result Id.");
                } else if (!isJobStatusValid(userOrg, model.getSampleResultId(), userRoles)) {
                    output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                }
            } else {
                output.addValidationErrorField("sampleResultId", "Sample Result Id required.");
            }
        }

        output.setSampleResultId(model.getSampleResultId());
        if ((output.getValidationErrors() != null) && !output.getValidationErrors().isEmpty()) {
            return output;
        }
        //Update the object
        dto.setRemoveId(userOrg.getUserId());
        dto.setRemoveDt(Calendar.getInstance().getTime()); //Get the current time
        this.sampleResultChemRepository.save(dto);


        //SampleResult Logic
        SampleResult sampleResult = removeSampleResult(userOrg, model.getSampleResultId(), userRoles);

        if ((sampleResult.getValidationErrors() != null) && !sampleResult.getValidationErrors().isEmpty()) {
            //merge the validationErrors from the sampleResult model to the current mode
            //Adding this code because the entire object will not be returned when errors occur
            Map tmp = new HashMap(sampleResult.getValidationErrors());
            tmp.keySet().removeAll(output.getValidationErrors().keySet());
            output.getValidationErrors().putAll(tmp);
            return output;
        }


        // Transform for output
        output = (SampleResultChem) modelDtoTransformer.transformObject(dto, SampleResultChem.class);

        //Audit Info
        auditLogService.auditSampleResultRemove(userOrg, output);

        //Validation Logs
        validationLogService.removeSampleResult(userOrg, output);

        return output;
    }

    /**
     * Removes a sample and its results. Bulk repository calls keyed by sample id and remover id
     * cover the tables that match the sample's category: micro for Microbial and Cryptosporidium,
     * chem for Chem/Radionuclides, measures for Cryptosporidium, and field and base results for
     * any category. The sample row itself is then marked removed, audited under its job and
     * removed from the validation log.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class})
    public Sample removeSample(UserOrganization userOrg, Sample model, List<String> userRoles) {
        Sample output = new Sample();
        SampleDTO dto = new SampleDTO();

        if (model != null) {
            //Clear the validation errors if any
            model.getValidationErrors().clear();

            // A zero or negative id gives "Sample Id is required." without a lookup; an invisible
            // id gives "Invalid Sample Id.".
            if (model.getId() > 0) {
                dto = getValidSample(userOrg, model.getId());
                if (dto != null) {
                    if (!isJobStatusValid(userOrg, dto, userRoles)) {
                        output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                    }
                } else {
                    output.addValidationErrorField("id", "Invalid Sample Id.");
                }
            } else {
                output.addValidationErrorField("id", "Sample Id is required.");
            }
        }

        // Check existence of validation errors
        output.setId(model.getId());
        if ((output.getValidationErrors() != null) && !output.getValidationErrors().isEmpty()) {
            return output;
        }

        //Remove
        if (dto.getCSampleId() != null) {

            // Child result tables are handled before the base result table, and the sample row
            // last.
            if (dto.getSampleCat().getCode().equals("Microbial")|| dto.getSampleCat().getCode().equals("Cryptosporidium")) {
                this.sampleResultMicroRepository.removeBySampleId(userOrg.getUserId(), dto.getCSampleId());
            }
            if (dto.getSampleCat().getCode().equals("Chem/Radionuclides")) {
                this.sampleResultChemRepository.removeBySampleId(userOrg.getUserId(), dto.getCSampleId());
            }
            this.sampleResultFieldRepository.removeBySampleId(userOrg.getUserId(), dto.getCSampleId());
            if (dto.getSampleCat().getCode().equals("Cryptosporidium")) {
                this.sampleResultMeasureRepository.removeBySampleId(userOrg.getUserId(), dto.getCSampleId());
            }
            this.sampleResultRepository.removeBySampleId(userOrg.getUserId(), dto.getCSampleId());
        }

        //remove Sample
        dto.setRemoveId(userOrg.getUserId());
        dto.setRemoveDt(Calendar.getInstance().getTime());
        this.sampleRepository.save(dto);

        // Transform for output
        output = (Sample) modelDtoTransformer.transformObject(dto, Sample.class);
        // Only the collection date string is set on the output; the time is not formatted here.
        output.setCollectionDate(DateUtility.getDateStr(dto.getCollectedDt()));

        //Audit Info
        auditLogService.auditSampleRemove(userOrg, dto.getJob().getJobId(), output);

        //Validation Logs
        validationLogService.removeSample(userOrg, output);

        return output;
    }

    /**
     * Removes the visible samples of a job whose status the caller's roles may edit, calling
     * removeSample for each in this one transaction. Validation failures return a one-entry list
     * holding an error Sample with the job id. Samples whose removal reports errors are left out
     * of the result without stopping the loop, so the list holds only the samples actually
     * removed.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class})
    public List<Sample> removeSampleByJobId(UserOrganization userOrg, Job model, List<String> userRoles) {
        List<Sample> output = new ArrayList<>();
        Sample sampleOut = new Sample();
        JobDTO dto = new JobDTO();

        if (model != null) {
            //Clear the validation errors if any
            model.getValidationErrors().clear();

            if (model.getJobId() > 0) {
                dto = getValidJob(userOrg, model.getJobId());
                if (dto != null) {

                    if (!Validation.isJobStatusValidForUserRole(dto, userRoles)) {
                        sampleOut.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                    }

                } else {
                    sampleOut.addValidationErrorField("jobId", "Invalid Job Id.");
                }
            } else {
                sampleOut.addValidationErrorField("jobId", "Job Id is required.");
            }
        }

        // Check existence of validation errors
        sampleOut.setJobId(model.getJobId());
        if ((sampleOut.getValidationErrors() != null) && !sampleOut.getValidationErrors().isEmpty()) {
            output.add(sampleOut);
            return output;
        }

        if (dto.getJobId() != null) {

            // findSampleByJobId applies the organization scope, so samples the caller cannot see
            // are neither removed nor listed.
            List<Sample> sampleList = findSampleByJobId(userOrg, dto.getJobId());

            if (!sampleList.isEmpty()) {

                // Loop through the list of Samples
                for (Sample sample: sampleList) {
                    // Each sample goes through the full removeSample checks, including the job
                    // check, even though the job was checked above.
                    Sample removedSample = removeSample(userOrg,sample,userRoles);

                    // If there was no error in removing the sample.. Add the remove sample to the output list
                    if (removedSample != null && (removedSample.getValidationErrors() == null || removedSample.getValidationErrors().isEmpty()) ) {
                        output.add(removedSample);
                    }
                }

            }

        }

        return output;
    }

    /**
     * Marks the base result row as removed; ids of zero or less and ids not visible to the caller
     * return an output with errors instead.
     */
    @Transactional(rollbackFor = {Exception.class})
    private SampleResult removeSampleResult(UserOrganization userOrg, long sampleResultId, List<String> userRoles) {
        SampleResult output = new SampleResult();
        SampleResultDTO dto = new SampleResultDTO();

        if (sampleResultId > 0) {

            //check SampleResult Id
            dto = getValidSampleResult(userOrg, sampleResultId);

            if (dto == null) {
                if (!isJobStatusValid(userOrg, sampleResultId, userRoles)) {
                    output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                }
                output.addValidationErrorField("sampleResultId", "Invalid Sample Result Id.");
            }

        } else {
            output.addValidationErrorField("sampleResultId", "Sample Id is required.");
        }

        output.setSampleResultId(sampleResultId);
        if ((output.getValidationErrors() != null) && !output.getValidationErrors().isEmpty()) {
            return output;
        }

        //Update the object.
        dto.setRemoveId(userOrg.getUserId());
        dto.setRemoveDt(Calendar.getInstance().getTime()); //Get the current time
        this.sampleResultRepository.save(dto);

        return output;
    }


    /**
     * Returns null for a null id without a query; otherwise a job visible under the caller's
     * scope, or null.
     */
    @Transactional(readOnly = true)
    private JobDTO getValidJob(UserOrganization userOrg, Integer jobId) {

        JobDTO output = null;

        if (jobId != null) {
            String orgCode = null;
            String orgType = null;

            String primacyAgency = null;

            if (OrganizationType.WS.name().equals(userOrg.getOrgType())
                    || OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                orgCode = userOrg.getOrgCode();
                orgType = userOrg.getOrgType();
            }
            primacyAgency = userOrg.getOrgState();

            output = jobRepository.findJobByJobId(jobId, orgCode, orgType, primacyAgency);
        }

        return output;
    }

    /**
     * Returns null for a null id without a query; otherwise the composite sample visible under the
     * caller's scope.
     */
    @Transactional(readOnly = true)
    private CompositeSampleDTO getValidCompositeSample(UserOrganization userOrg, Long compositeSampleId) {

        CompositeSampleDTO output = null;
        if (compositeSampleId != null) {
            String orgCode = null;
            String orgType = null;

            String primacyAgency = null;

            if (OrganizationType.WS.name().equals(userOrg.getOrgType()) ||
                    OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                orgCode = userOrg.getOrgCode();
                orgType = userOrg.getOrgType();
            }
            primacyAgency = userOrg.getOrgState();

            output = compositeSampleRepository.findCompositeSampleByCompositeSampleId(compositeSampleId, orgCode, orgType, primacyAgency);

        }

        return output;
    }

    /**
     * Loads a facility for the caller and requires it to belong to the given water system; a null
     * return is reported by callers as "Invalid Facility Id.".
     */
    @Transactional(readOnly = true)
    private FacilityDTO getValidFacility(UserOrganization userOrg, long facilityId, String waterSystemId) {
        FacilityDTO output = null;

        // Each organization type fills different filter slots: WS users pass their org code in the
        // second slot, LB users their org state in the third, ST users their org code in the
        // third; any other type gets no facility.
        if (OrganizationType.WS.name().equals(userOrg.getOrgType())) {
            output = facilityRepository.findFacilityByFacilityId(facilityId, userOrg.getOrgCode(), null);

        } else if (OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            output = facilityRepository.findFacilityByFacilityId(facilityId, null, userOrg.getOrgState());
        } else if (OrganizationType.ST.name().equals(userOrg.getOrgType())) {
            output = facilityRepository.findFacilityByFacilityId(facilityId, null, userOrg.getOrgCode());
        }

        //In all cases check if the Water System ID matches.
        if (output != null && !output.getWaterSystem().getWaterSystemId().equalsIgnoreCase(waterSystemId)) {
            // A facility of another water system ends as the same null as an unknown one; the id
            // compare ignores case, so "ws01" matches "WS01".
            output = null;
        }

        return output;
    }

    /**
     * Scopes the sampling point by its facility and water system rather than by the user's
     * organization; the last repository argument is passed as null.
     */
    @Transactional(readOnly = true)
    private FacSamplingPointDTO getValidSamplingPoint(UserOrganization userOrg, long facSamplingPointId, long facilityId, String waterSystemId) {
        FacSamplingPointDTO output = null;
        output = facSamplingPointRepository.findFacSamplingPointsByFacSamplingPointId(facSamplingPointId, facilityId, waterSystemId,null);

        return output;
    }


    /**
     * Lab users are restricted to their own legal entity through their org code and state;
     * everyone else may pick any legal entity in their state. A null id returns null without a
     * query.
     */
    @Override
    @Transactional(readOnly = true)
    public LegalEntityDTO getValidLab(UserOrganization userOrg, Integer legalEntityId) {
        LegalEntityDTO output = null;

        if (legalEntityId != null) {
            if (OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                output = this.legalEntityRepository.findLEByLEIdByLabUser(legalEntityId, userOrg.getOrgState(), userOrg.getOrgCode());
            } else {
                output = this.legalEntityRepository.findLEByLEId(legalEntityId, userOrg.getOrgState());
            }
        }

        return output;
    }

    /**
     * Resolves a legal entity by name within the caller's state; used to turn an original lab name
     * into an id for the original-sample search.
     */
    @Transactional(readOnly = true)
    public LegalEntityDTO getValidLab(UserOrganization userOrg, String legalEntityName) {
        LegalEntityDTO output = null;
        if (legalEntityName != null) {
            output = this.legalEntityRepository.findLEByLegalEntityName(legalEntityName, userOrg.getOrgState());
        }

        return output;
    }

    /**
     * Scoped list of a job's samples, following the WS/LB rule for org code and type.
     */
    @Transactional(readOnly = true)
    private List<SampleDTO> getValidSampleByJobId(UserOrganization userOrg, int jobId) {
        String orgCode = null;
        String orgType = null;

        String primacyAgency = null;

        if (OrganizationType.WS.name().equals(userOrg.getOrgType()) ||
                OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }
        primacyAgency = userOrg.getOrgState();

        List<SampleDTO> output = this.sampleRepository.findSampleByJobId(jobId, orgCode, orgType, primacyAgency);

        return output;
    }

    /**
     * Scoped single-sample lookup used for permission checks, saves and removals.
     */
    @Transactional(readOnly = true)
    private SampleDTO getValidSample(UserOrganization userOrg, Long sampleId) {
        SampleDTO output = null;

        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || 
            OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }

        primacyAgency = userOrg.getOrgState();

        output = sampleRepository.findSampleBySampleId(sampleId, orgCode, orgType, primacyAgency);

        return output;
    }
    
    // Looks up the original sample restricted only by primacy agency; org code and type stay unset.
    @Transactional(readOnly = true)
    private SampleDTO getValidOriginalSample(UserOrganization userOrg, Long sampleId) {
        SampleDTO output = null;

        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        if (!OrganizationType.WS.name().equals(userOrg.getOrgType()) && OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            
        }
        
        primacyAgency = userOrg.getOrgState();

        output = sampleRepository.findSampleBySampleId(sampleId, orgCode, orgType, primacyAgency);
        return output;
    }

    /**
     * Returns null for a null id without a query; otherwise the base result visible under the
     * caller's scope.
     */
    @Transactional(readOnly = true)
    private SampleResultDTO getValidSampleResult(UserOrganization userOrg, Long sampleResultId) {
        SampleResultDTO output = null;

        if (sampleResultId != null) {
            String orgCode = null;
            String orgType = null;
            String primacyAgency = null;

            if (OrganizationType.WS.name().equals(userOrg.getOrgType()) ||
                OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                orgCode = userOrg.getOrgCode();
                orgType = userOrg.getOrgType();
            }

            primacyAgency = userOrg.getOrgState();

            output = sampleResultRepository.findSampleResultBySampleResultId(sampleResultId, orgCode, orgType, primacyAgency);
        }
        return output;
    }

    /**
     * Returns an empty list for a null id, otherwise the scoped base results of the sample.
     */
    @Transactional(readOnly = true)
    private List<SampleResultDTO> getValidSampleResultBySampleId(UserOrganization userOrg, Long sampleId) {
        List<SampleResultDTO> output = new ArrayList<SampleResultDTO>();
        if (sampleId != null) {
            String orgCode = null;
            String orgType = null;
            String primacyAgency = null;

            if (OrganizationType.WS.name().equals(userOrg.getOrgType()) ||
                    OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                orgCode = userOrg.getOrgCode();
                orgType = userOrg.getOrgType();
            }

            primacyAgency = userOrg.getOrgState();

            output = sampleResultRepository.findSampleResultBySampleId(sampleId, orgCode, orgType, primacyAgency);

        }
        return output;
    }

    /**
     * Returns null for a null id; otherwise the scoped micro row, which also decides measure
     * visibility.
     */
    @Transactional(readOnly = true)
    private SampleResultMicroDTO getValidSampleResultMicro(UserOrganization userOrg, Long sampleResultId) {
        SampleResultMicroDTO output = null;
        if (sampleResultId != null) {

            String orgCode = null;
            String orgType = null;
            String primacyAgency = null;

            if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || 
                OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                orgCode = userOrg.getOrgCode();
                orgType = userOrg.getOrgType();
            }

            primacyAgency = userOrg.getOrgState();

            output = sampleResultMicroRepository.findSampleResultMicroBySampleResultId(sampleResultId, orgCode, orgType, primacyAgency);
        }

        return output;
    }

    /**
     * Scoped chemical-row lookup keyed by result id.
     */
    @Transactional(readOnly = true)
    private SampleResultChemDTO getValidSampleResultChem(UserOrganization userOrg, Long sampleResultId) {
        SampleResultChemDTO output = null;
        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || 
            OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }

        primacyAgency = userOrg.getOrgState();

        output = sampleResultChemRepository.findSampleResultChemBySampleResultId(sampleResultId, orgCode, orgType, primacyAgency);
        
        return output;
    }

    /**
     * Scoped field-row lookup keyed by result id.
     */
    @Transactional(readOnly = true)
    private SampleResultFieldDTO getValidSampleResultField (UserOrganization userOrg, Long sampleResultId) {
        SampleResultFieldDTO output = null;
        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || 
            OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }

        primacyAgency = userOrg.getOrgState();

        output = sampleResultFieldRepository.findSampleResultFieldBySampleResultId(sampleResultId, orgCode, orgType, primacyAgency);
        
        return output;
    }

    /**
     * Loads a measure by id and accepts it only when its parent micro result is visible to the
     * caller.
     */
    @Transactional(readOnly = true)
    private SampleResultMeasureDTO getValidSampleResultMeasure(UserOrganization userOrg, Long sampleResultMeasureId) {
        SampleResultMeasureDTO output = null;
        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        if (sampleResultMeasureId != null) {
            if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || 
                OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                orgCode = userOrg.getOrgCode();
                orgType = userOrg.getOrgType();
            }

            primacyAgency = userOrg.getOrgState();

            output = sampleResultMeasureRepository.findSampleResultMeasureBySampleResultMeasureId(sampleResultMeasureId);
            // The measure query itself carries no organization filter, so visibility is borrowed
            // from the parent micro result; a measure under an invisible result is treated as not
            // found.
            if (output != null && getValidSampleResultMicro(userOrg, output.getCSampleResultId()) == null) {
                output = null;
            }
        }
        return output;
    }

    /**
     * Null id gives null; a parent micro result the caller cannot see gives an empty list;
     * otherwise every measure stored under that result.
     */
    @Transactional(readOnly = true)
    private List<SampleResultMeasureDTO> getValidSampleResultMeasureBySampleResultId(UserOrganization userOrg, Long sampleResultId) {
        List<SampleResultMeasureDTO> output = null;
        if (sampleResultId != null){
            String orgCode = null;
            String orgType = null;
            String primacyAgency = null;
    
            if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || 
                OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                orgCode = userOrg.getOrgCode();
                orgType = userOrg.getOrgType();
            }
    
            primacyAgency = userOrg.getOrgState();
    
            if (getValidSampleResultMicro(userOrg, sampleResultId) != null) {
                output = sampleResultMeasureRepository.findSampleResultMeasureBySampleResultId(sampleResultId);
            } else {
                output = new ArrayList<SampleResultMeasureDTO>();
            }
        }

        return output;
    }

    /**
     * Same scoped field-row lookup as getValidSampleResultField.
     */
    @Transactional(readOnly = true)
    private SampleResultFieldDTO getValidResultFieldDTO(UserOrganization userOrg, Long sampleResultId) {
        SampleResultFieldDTO output = null;
        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || 
            OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }
        primacyAgency = userOrg.getOrgState();

        output = sampleResultFieldRepository.findSampleResultFieldBySampleResultId(sampleResultId, orgCode, orgType, primacyAgency);
     
        return output;
    }

    /**
     * Reloads the sample's job under the caller's scope and lets
     * Validation.isJobStatusValidForUserRole decide; a null sample or an invisible job gives
     * false.
     */
    private boolean isJobStatusValid(UserOrganization userOrg, SampleDTO dto, List<String> userRoles){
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
     * Walks from a base result to its sample, then to the job check above; any missing link gives
     * false.
     */
    private boolean isJobStatusValid(UserOrganization userOrg, SampleResultDTO dto, List<String> userRoles){
        boolean isDraft = false;
        if (dto != null){
            SampleDTO sDTO = getValidSample(userOrg, dto.getCSampleId().getCSampleId());
            if (sDTO != null){
                return isJobStatusValid(userOrg, sDTO, userRoles);
            }
        }
        return isDraft;
    }

    /**
     * Three scoped lookups, result then sample then job, before the role check; any of them
     * failing gives false, which callers report as the job-permission error.
     */
    private boolean isJobStatusValid(UserOrganization userOrg, Long sampleResultId, List<String> userRoles) {
        boolean isDraft = false;
        if (sampleResultId != null) {
            SampleResultDTO srDTO = getValidSampleResult(userOrg, sampleResultId);
            if (srDTO != null) {
                SampleDTO sDTO = getValidSample(userOrg, srDTO.getCSampleId().getCSampleId());
                if (sDTO != null) {
                    return isJobStatusValid(userOrg, sDTO, userRoles);
                }
            }
        }
        return isDraft;
    }

    /**
     * Ids of zero or less return null without a query.
     */
    @Transactional(readOnly = true)
    private UserDTO getUser(int userId) {
        UserDTO output = null;
        if (userId > 0) {
            output = (UserDTO) userRepository.findById(userId).orElse(null);
        }
        return output;
    }

    @Transactional(readOnly = true)
    private KeyValueRefDTO getValidKeyValueRefById(int id, String category) {
        KeyValueRefDTO output = null;
        output = keyValueRefRepository.findRefById(id, category);
        return output;
    }

    @Transactional(readOnly = true)
    private KeyValueRefDTO getValidKeyValueRefByCode(String code, String category) {
        KeyValueRefDTO output = null;
        output = keyValueRefRepository.findRefByCode(code, category);
        return output;
    }

    /**
     * Checks each supplied field of an update against reference data and the caller's scope,
     * adding errors but writing nothing to the DTO; validateAndTransformSampleDTO later repeats
     * most checks while copying. Collector, sampling location, lab and state sample codes and
     * sample volume have no rule here.
     */
    private void validateExistingSample(UserOrganization userOrg, SampleDTO dto, Sample model, List<String> userRoles) { 
        Map<String, Object> changedFields = model.fields();
        KeyValueRefDTO kvrDTO = null;
        for (String field : changedFields.keySet()) {
            switch (field) {
            case "jobId":
                // The job id is read from the model getter, not from the fields map.
                if (model.getJobId() != null) {
                    JobDTO jobDTO = getValidJob(userOrg, model.getJobId());
                    if (jobDTO == null) {
                        model.addValidationErrorField("jobId", "Invalid Job Id.");
                    } else if (!Validation.isJobStatusValidForUserRole(jobDTO, userRoles)) {
                        model.addValidationErrorField("jobId",
                                "User does not have the priveleges to make changes to this Job.");
                    }
                }
                break;

            case "wsId":
                if (changedFields.get("wsId") != null) {
                    WaterSystemDTO ws = serviceUtil.getValidWS(userOrg, (String) changedFields.get("wsId"));
                    if (ws == null) {
                        model.addValidationErrorField("wsId", "Invalid Water System Id.");
                    }
                }
                break;

            case "facilityId":
                if (changedFields.get("facilityId") != null) {
                    // When the update does not change the water system, the facility must belong
                    // to the one already stored on the sample.
                    FacilityDTO facility = getValidFacility(userOrg, (Long) changedFields.get("facilityId"),
                            (model.getWsId() != null) ? model.getWsId() : dto.getWaterSystem().getWaterSystemId());
                    if (facility == null) {
                        model.addValidationErrorField("facilityId", "Invalid Facility Id.");
                    }
                }
                break;

            case "facSamplingPointId":
                if (changedFields.get("facSamplingPointId") != null) {
                    // Missing facility or water system values fall back to those stored on the
                    // sample, so a new sampling point is checked against the sample's current
                    // location.
                    FacSamplingPointDTO facSamplingPoint = getValidSamplingPoint(
                            userOrg,
                            (Long) changedFields.get("facSamplingPointId"),
                            (model.getFacilityId() != null) ? model.getFacilityId() : dto.getFacility().getFacilityId(),
                            (model.getWsId() != null) ? model.getWsId() : dto.getWaterSystem().getWaterSystemId());
                    if (facSamplingPoint == null) {
                        model.addValidationErrorField("facSamplingPointId", "Invalid Facility Sampling Point Id.");
                    }
                }
                break;

            case "sampleCategory":
                if (changedFields.get("sampleCategory") != null) {
                    kvrDTO = getValidKeyValueRefByCode((String) changedFields.get("sampleCategory"),
                            "SAMPLE_CATEGORY");
                    if (kvrDTO == null) {
                        model.addValidationErrorField("sampleCategory", "Invalid Sample Category.");
                    }
                }
                break;

            case "collectionDate":
                if (((String) changedFields.get("collectionDate")) != null) {
                    if (DateUtility.getValidDate((String) changedFields.get("collectionDate")) == null) {
                        model.addValidationErrorField("collectionDate",
                                "Collection Date is not a valid date in the required format.");
                    }
                }
                break;

            case "collectionTime":
                if (((String) changedFields.get("collectionTime")) != null) {
                    if (DateUtility.getValidTime((String) changedFields.get("collectionTime")) == null) {
                        model.addValidationErrorField("collectionTime",
                                "Collection Time is not a valid time in the format HH:mm.");
                    }
                }
                break;

            case "collector":
                break;

            case "sampleType":
                if (changedFields.get("sampleType") != null) {
                    // Cryptosporidium samples validate type ids against SAMPLE_TYPE_CRYPTO; the
                    // category is read from the submitted fields, so a type sent without the
                    // category is checked against SAMPLE_TYPE.
                    if (changedFields.get("sampleCategory") != null
                            && changedFields.get("sampleCategory").equals("Cryptosporidium")) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("sampleType"),
                                "SAMPLE_TYPE_CRYPTO");
                    } else {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("sampleType"), "SAMPLE_TYPE");
                    }
                    if (kvrDTO == null) {
                        model.addValidationErrorField("sampleType", "Invalid Sample Type.");
                    } else {
                        // Triggered, Repeat and Confirmation types need originalSampleId in the
                        // same submission; an original already stored on the sample does not
                        // satisfy this check.
                        if (kvrDTO.getName().equalsIgnoreCase("Triggered")
                                || kvrDTO.getName().equalsIgnoreCase("Repeat")
                                || kvrDTO.getName().equalsIgnoreCase("Confirmation")) {
                            if ((Long) changedFields.get("originalSampleId") == null) {
                                model.addValidationErrorField("originalSampleId",
                                        "Original Sample Id is required when Sample Type is Repeat, Triggered, or Confirmation.");
                            }
                        }
                    }
                }
                break;

            case "samplingLocation":
                break;

            case "legalEntityId":
                if (changedFields.get("legalEntityId") != null) {
                    LegalEntityDTO lab = getValidLab(userOrg, (Integer) changedFields.get("legalEntityId"));
                    if (lab == null) {
                        model.addValidationErrorField("legalEntityId", "Invalid Lab Id.");
                    }
                }
                break;

            case "labSampleCd":
                break;

            case "stateSampleCd":
                break;

            case "sampleRejectionReason":
                if (changedFields.get("sampleRejectionReason") != null) {
                    kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("sampleRejectionReason"),
                            "SAMPLE_REJECT_REASON");
                    if (kvrDTO == null) {
                        model.addValidationErrorField("sampleRejectReason", "Invalid Sample Reject Reason.");
                    }
                }
                break;

            case "repeatLocationId":
                if (changedFields.get("repeatLocationId") != null) {
                    kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("repeatLocationId"),
                            "SAMPLE_REPEAT_LOCATION");
                    if (kvrDTO == null) {
                        model.addValidationErrorField("repeatLocationId", "SAMPLE_REPEAT_LOCATION");
                    }
                }
                break;

            case "originalSampleId":
                if (changedFields.get("originalSampleId") != null) {
                    // The original sample is looked up by primacy agency only, through
                    // getValidOriginalSample.
                    SampleDTO originalSample = getValidOriginalSample(userOrg,
                            (Long) changedFields.get("originalSampleId"));
                    if (originalSample == null) {
                        model.addValidationErrorField("originalSampleId", "Invalid Original Sample Id.");
                    }
                }
                break;

            case "comments":
                // Comments are limited to 2000 characters, e.g. a 2001-character comment is
                // rejected.
                if (!Validation.isValidLength((String) changedFields.get("comments"),2000)) {
                    model.addValidationErrorField("comments", "Invalid number of characters.  The maximum number of characters allowed is 2000");
                }
                break;

            case "sampleVolume": 
                break;
                
            case "compositeSampleId":
                if (model.getCompositeSampleId() != null) {
                    CompositeSampleDTO compositeSampleDTO = getValidCompositeSample(userOrg, model.getCompositeSampleId());
                    if (compositeSampleDTO == null) {
                        model.addValidationErrorField("compositeSampleId", "Invalid Composite Id.");
                    }
                }
                break;
                
            default:
            }
        }
    }

	/***
	 * Validation for update on existing sample result
	 */
	private void validateExistingSampleResult(UserOrganization userOrg, SampleResultDTO dto, SampleResult model, String sampleCatCd, List<String> userRoles) {
		// Update checks for a base result. Permission comes first: when the sample is not being
		// changed, the result's current job must be editable by the caller's roles; when it is,
		// the new sample's job is checked in the sampleId case instead. Other keys are checked
		// against reference data, adding errors without writing to the DTO.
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

		// Each supplied key is checked independently; a permission failure returns at once, other
		// failures accumulate.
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
					// Here the analyte is checked without regard to sample category; the
					// category-specific lookup happens in validateAndTransformSampleResultDTO.
					AnalyteRefDTO analyteDTO = SubmissionServiceUtility.getValidAnalyteRef(analyteRefRepository, userOrg,(Long) changedFields.get("analyteId"));
					if (analyteDTO == null) {
						model.addValidationErrorField("analyteId", "Invalid Analyte Ref Id.");
					}
					break;

				case "methodId" :
					if(changedFields.get("methodId") != null) {
						// The method must match the analyte: the submitted one when the update
						// changes it, otherwise the stored one.
						MethodCodeRefDTO methodCodeRefDTO = SubmissionServiceUtility.findMethodCodeRefByCodeAndAnalyteCd(methodCodeRefRepository, userOrg, (Long)changedFields.get("methodId"), changedFields.containsKey("analyteId") ? (Long)changedFields.get("analyteId") : dto.getAnalyteId().getAnalyteRefId());
						if (methodCodeRefDTO == null) {
							model.addValidationErrorField("methodId", "Invalid Method Code Ref Id.");
						}
					}
					break;

				case "legalEntityId":
					if (changedFields.get("legalEntityId") != null) {
						// Analyzing labs are looked up by state for any user type, unlike the lab
						// lookup for samples.
						LegalEntityDTO lab = legalEntityRepository.findLEByLEId((Integer)changedFields.get("legalEntityId"), userOrg.getOrgState());
						if (lab == null) { // validation check
							model.addValidationErrorField("legalEntityId", "Invalid Lab Id.");
						}
					}
					break;

				case "dataQualityId":
					// A valid data quality equal to the rejected reference row (code "R") needs
					// rejectReasonId in the same submission.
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
						// The reject reason id is read through the model getter once the key is
						// known to be non-null.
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
		// Update checks for a micro row: the parent base result must still resolve under the
		// caller's scope, and each supplied reference id must exist in its category; count has no
		// rule.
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

					// An empty ap string is rejected here; the check of its first character
					// happens later in validateAndTransformSampleResultMicroDTO.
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
		// Update checks for a chemical row: reference ids for both units, the lab, and the result
		// value, plus the rule that a result needs a unit either in the submission or already
		// stored.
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
							// A valid result is written onto the loaded DTO during validation,
							// ahead of the transform step that sets it again.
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
			// E.g. result 5.2 sent without resultUomId passes only if the stored row already has a
			// unit; sent with resultUomId null it fails whatever is stored.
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
		// Update checks for a field row: a supplied result must be present and pass the number
		// check, and a supplied uomId must exist in SAMPLE_FIELD_RESULT_PARAM_UOM.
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
						// Sending result as null on an update is an error; omitting the key leaves
						// the stored value.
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
		// Update checks for a measure row: measure and unit ids against their reference
		// categories, and a supplied result must be present and pass the number check.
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
					// Unlike measureId, a supplied uomId is looked up even when null, so null
					// fails as an invalid id.
					kvrDTO = getValidKeyValueRefById((Integer)changedFields.get("uomId"), "SAMPLE_RESULT_MEASURE_UOM");
					if (kvrDTO == null) {
						model.addValidationErrorField("uomId", "Invalid UOM Id.");
					}
					break;
			}
		}
	}

    /**
     * This is a helper method to validate and transform DTO, including relationship validation.
     *
     * @param userOrg
     * @param dto
     * @param model
     */
    private void validateAndTransformSampleDTO(UserOrganization userOrg, SampleDTO dto, Sample model, List<String> userRoles) {
        Map<String, Object> changedFields = model.fields();
        KeyValueRefDTO kvrDTO = null;

        // First time on creation check for key fields and return.
        if (model.getId() == null) {
            // A new sample needs all five keys; missing ones are merged in without replacing
            // existing messages and no other field is examined.
            List<String> keyFields = Arrays.asList("jobId", "wsId", "facilityId", "sampleCategory", "collectionDate");
            Map<String, String> fieldErrors = Validation.validateKeyFields(keyFields, changedFields);
            if (!fieldErrors.isEmpty()) {
                Map tmp = new HashMap(fieldErrors);
                tmp.keySet().removeAll(model.getValidationErrors().keySet()); // ensure we dont duplicate
                model.getValidationErrors().putAll(tmp);
                return;
            }
        }

        // Each supplied key is validated and, if valid, copied to the DTO; invalid values leave
        // the stored value. A job the caller's roles may not edit stops processing immediately.
        for (String field : changedFields.keySet()) {
            //compare then validate and set
            switch (field) {
                case "jobId":
                    if (model.getJobId() != null) {
                        JobDTO jobDTO = getValidJob(userOrg, model.getJobId());
                        if (jobDTO == null) {
                            model.addValidationErrorField("jobId", "Invalid Job Id.");
                        } else if (!Validation.isJobStatusValidForUserRole(jobDTO, userRoles)) {
                            model.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                            return;
                        } else {
                            dto.setJob(jobDTO);
                        }
                    }
                    break;
                case "wsId":
                    if (changedFields.get("wsId") != null) {

                        WaterSystemDTO ws = serviceUtil.getValidWS(userOrg, (String) changedFields.get("wsId"));
                        if (ws == null) {
                            model.addValidationErrorField("wsId", "Invalid Water System Id.");
                        } else {
                            dto.setWaterSystem(ws);
                        }
                    }
                    break;
                case "facilityId":
                    if (changedFields.get("facilityId") != null) {
                        // The facility must belong to the submitted water system, or to the one on
                        // the DTO when none is submitted.
                        FacilityDTO facility = getValidFacility(userOrg, (Long) changedFields.get("facilityId"),
                                (model.getWsId() != null) ? model.getWsId() : dto.getWaterSystem().getWaterSystemId());
                        if (facility == null) {
                            model.addValidationErrorField("facilityId", "Invalid Facility Id.");
                        } else {
                            dto.setFacility(facility);
                        }
                    }
                    break;
                case "facSamplingPointId":
                    if (changedFields.get("facSamplingPointId") != null) {
                        FacSamplingPointDTO facSamplingPoint = getValidSamplingPoint(userOrg, (Long) changedFields.get("facSamplingPointId"),
                                (model.getFacilityId() != null) ? model.getFacilityId() : dto.getFacility().getFacilityId(), (model.getWsId() != null) ? model.getWsId() : dto.getWaterSystem().getWaterSystemId());
                        if (facSamplingPoint == null) {
                            model.addValidationErrorField("facSamplingPointId", "Invalid Facility Sampling Point Id.");
                        } else {
                            dto.setFacSamplingPoint(facSamplingPoint);
                        }
                    }
                    break;
                case "sampleCategory":
                    if (changedFields.get("sampleCategory") != null) {
                        kvrDTO = getValidKeyValueRefByCode((String) changedFields.get("sampleCategory"), "SAMPLE_CATEGORY");
                        if (kvrDTO != null) {
                            dto.setSampleCat(kvrDTO);
                        } else {
                            model.addValidationErrorField("sampleCategory", "Invalid Sample Category.");
                        }
                    }
                    break;
                case "collectionDate":
                    // Date and time live in one stored timestamp, so the date and time cases each
                    // rebuild it from whatever parts were submitted and what is already stored.
                    if (changedFields.containsKey("collectionDate")) {
                        if (changedFields.get("collectionDate") == null) {
                            dto.setCollectedDt(null);
                        } else {
                            if (DateUtility.getValidDate((String) changedFields.get("collectionDate")) != null) {
                                // A date and a time arriving together are joined as "date time"; a
                                // time present but null leaves the timestamp for the
                                // collectionTime case to reset.
                                if (changedFields.containsKey("collectionTime")) {
                                    if (changedFields.get("collectionTime") != null) {
                                        dto.setCollectedDt(DateUtility.getValidDateTime((String) changedFields.get("collectionDate") + " " + (String) changedFields.get("collectionTime")));
                                    }
                                } else { //date time not fully available...
                                    if (dto.getCollectedDt() != null) { // keep the time portion currently stored and combine it with the new date
                                        // E.g. a stored timestamp at 14:30 and a new date give the
                                        // new date at 14:30.
                                        dto.setCollectedDt(DateUtility.getValidDateTime((String) changedFields.get("collectionDate") + " " + DateUtility.getTimeStr(dto.getCollectedDt())));
                                    } else {
                                        // With nothing stored, the date is parsed on its own.
                                        dto.setCollectedDt(DateUtility.getValidDate((String) changedFields.get("collectionDate")));
                                    }
                                }
                            } else {
                                model.addValidationErrorField("collectionDate", "Date is not a valid date in the required format.");
                            }
                        }
                    }
                    break;
                case "collectionTime":
                    if (changedFields.containsKey("collectionTime")) {
                        if (changedFields.get("collectionTime") == null) { // time value has been nulled out ?
                            //reset the time portion -> 00:00
                            if (changedFields.containsKey("collectionDate")) { // replace with new value only if available.
                                dto.setCollectedDt(DateUtility.getValidDate((String) changedFields.get("collectionDate")));
                            } else if (dto.getCollectedDt() != null) {
                                // Clearing the time without a new date keeps the stored day at
                                // 00:00.
                                dto.setCollectedDt(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(dto.getCollectedDt()) + " " + "00:00"));
                            }
                        } else {
                            // A valid time with a submitted null date clears the whole timestamp.
                            if (DateUtility.getValidTime((String) changedFields.get("collectionTime")) != null) {
                                if (changedFields.containsKey("collectionDate")) {
                                    if (changedFields.get("collectionDate") == null) {
                                        dto.setCollectedDt(null);
                                    } else {
                                        dto.setCollectedDt(DateUtility.getValidDateTime((String) changedFields.get("collectionDate") + " "
                                                + changedFields.get("collectionTime")));
                                    }
                                } else {
                                    // Time only: the stored day plus the new time, e.g. the stored
                                    // day at 08:00 with time 16:45 becomes that day at 16:45.
                                    dto.setCollectedDt(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(dto.getCollectedDt()) + " "
                                            + changedFields.get("collectionTime")));
                                }
                            } else {
                                model.addValidationErrorField("collectionTime", "Date/Time is not a valid Date/Time in the required format.");
                            }
                        }
                    }
                    break;
                case "collector":
                    dto.setCollector((String) changedFields.get("collector"));
                    break;
                case "samplingLocation":
                    dto.setSamplingLocation((String) changedFields.get("samplingLocation"));
                    break;
                case "labSampleCd":
                    // The lab sample code must be non-blank; whitespace-only text counts as
                    // missing.
                    if (changedFields.get("labSampleCd") != null && changedFields.get("labSampleCd").toString().trim().length() > 0) {
                        dto.setLabSampleCd((String) changedFields.get("labSampleCd"));
                    } else {
                        model.addValidationErrorField("labSampleCd", "Sample Id is required.");
                    }
                    break;
                case "stateSampleCd":
                    dto.setStateSampleCd((String) changedFields.get("stateSampleCd"));
                    break;
                case "sampleType":
                    if (changedFields.get("sampleType") != null) {
                        // As in validateExistingSample, the category that picks the type list
                        // comes from the submitted fields.
                        if ((changedFields.get("sampleCategory") != null) && changedFields.get("sampleCategory").equals("Cryptosporidium")) {
                            kvrDTO = getValidKeyValueRefById((int) changedFields.get("sampleType"), "SAMPLE_TYPE_CRYPTO");
                        } else {
                            kvrDTO = getValidKeyValueRefById((int) changedFields.get("sampleType"), "SAMPLE_TYPE");
                        }
                        if (kvrDTO != null) {
                            dto.setSampleType(kvrDTO);
                            // A type other than Repeat drops any repeat location on the DTO.
                            if (!kvrDTO.getName().equalsIgnoreCase("Repeat")) { //non-repeat type clear RL
                                dto.setRepeatLocation(null);
                            }
                            // The original sample requirement looks only at the submitted fields,
                            // matching validateExistingSample.
                            if ((kvrDTO.getName().equalsIgnoreCase("Triggered") || kvrDTO.getName().equalsIgnoreCase("Repeat") || kvrDTO.getName().equalsIgnoreCase("Confirmation")) && ((Long) changedFields.get("originalSampleId") == null)) {
                                model.addValidationErrorField("originalSampleId", "Original Sample Id is required when Sample Type is Repeat, Triggered, or Confirmation.");
                            }
                        } else {
                            model.addValidationErrorField("sampleType", "Invalid Sample Type.");
                        }
                    }
                    break;
                case "legalEntityId":
                    if (changedFields.get("legalEntityId") != null) {
                        LegalEntityDTO lab = getValidLab(userOrg, (int) changedFields.get("legalEntityId"));
                        if (lab != null) {
                            dto.setLab(lab);
                        } else {
                            model.addValidationErrorField("legalEntityId", "Invalid Lab Id.");
                        }
                        dto.setLab(lab);
                    }
                    break;
                case "sampleVolume":
                    if (changedFields.get("sampleVolume") != null) {
                        if (!Validation.isValidNumber((BigDecimal) changedFields.get("sampleVolume"), 9, 2)) {
                            model.addValidationErrorField("sampleVolume", "Invalid value.  The maximum allowed digit count is (7,2) such as [0000000.00].");
                        } else {
                            dto.setSampleVolume((BigDecimal) changedFields.get("sampleVolume"));
                        }
                    } else {
                        // Sending sampleVolume as null clears it.
                        dto.setSampleVolume(null);
                    }
                    break;
                case "repeatLocationId":
                    if (changedFields.get("repeatLocationId") != null) {
                        kvrDTO = getValidKeyValueRefById((int) changedFields.get("repeatLocationId"), "SAMPLE_REPEAT_LOCATION");
                        if (kvrDTO != null) {
                            dto.setRepeatLocation(kvrDTO);
                            // A repeat location is dropped again when a submitted sampleType
                            // resolves in SAMPLE_TYPE to a name other than Repeat.
                            if (changedFields.get("sampleType") != null) { // sample type is provided ?
                                KeyValueRefDTO kvrSampleType = getValidKeyValueRefById((int) changedFields.get("sampleType"), "SAMPLE_TYPE");
                                if (kvrSampleType != null && !kvrSampleType.getName().equalsIgnoreCase("Repeat")) {
                                    dto.setRepeatLocation(null);
                                }
                            }
                        } else {
                            model.addValidationErrorField("repeatLocationId", "SAMPLE_REPEAT_LOCATION");
                        }
                    }
                    break;
                case "originalSampleId":
                    if (changedFields.get("originalSampleId") != null) {
                        // Here the original sample is checked with the full scoped lookup, not the
                        // state-only lookup used for updates.
                        SampleDTO originalSample = getValidSample(userOrg, (Long) changedFields.get("originalSampleId"));
                        if (originalSample == null) {
                            model.addValidationErrorField("originalSampleId", "Invalid Original Sample Id.");
                        } else {
                            dto.setOrginalSample(originalSample);
                        }
                    }
                    break;
                case "comments":
                    // Valid or null comments are copied; text over 2000 characters keeps the
                    // stored value.
                    boolean validValue = true;
                    if (changedFields.get("comments") != null) {
                        if (!Validation.isValidLength((String) changedFields.get("comments"), 2000)) {
                            model.addValidationErrorField("comments", "Invalid number of characters.  The maximum number of characters allowed is 2000");
                            validValue = false;
                        }
                    }
                    if (validValue) {
                        dto.setComments((String) changedFields.get("comments"));
                    }

                    break;
                case "compositeSampleId":

                    if (model.getCompositeSampleId() != null) {
                        CompositeSampleDTO compositeSampleDTO = getValidCompositeSample(userOrg, model.getCompositeSampleId());
                        if (compositeSampleDTO == null) {
                            model.addValidationErrorField("compositeSampleId", "Invalid Composite Id.");
                        } else {
                            dto.setCompositeSample(compositeSampleDTO);
                        }

                    }
                    break;
                default:
                    break;
            }

        }
        //Cross field validation:
        // 1. collectionDate can't be in the future
        // 2. sampleVolume must be >= the analyte's volumes
        if (dto.getCollectedDt() != null) { //if a valid collectionDate is set
            //1 look for a date that is in the future
            Calendar collectedDt = Calendar.getInstance();
            // The collection timestamp is compared with the current moment; a later one is
            // rejected and the analysis comparison is skipped.
            collectedDt.setTime(dto.getCollectedDt());
            Calendar currentDate = Calendar.getInstance();
            if (collectedDt.after(currentDate)) {
                model.addValidationErrorField("collectionDate", "Date cannot be in the future.");
            } else {
                //Edit check: collected date must not be after the sample results analysisStartDate (or analysisCompleteDate when no start date).
                //If the time of either the collected date or the analysis date is 12:00am, only the dates are compared.
                if (dto.getCSampleId() != null) { //if sample is already saved?
                    // This query passes the caller's org code and type as they are, without the
                    // WS/LB rule used by the getValid* helpers.
                    List<SampleResultDTO> sampleResultList = sampleResultRepository.findSampleResultBySampleId(dto.getCSampleId(),
                            userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
                    if (sampleResultList != null && sampleResultList.size() > 0) {
                        Calendar analysisCal = null;
                        for (SampleResultDTO srDto : sampleResultList) {
                            analysisCal = Calendar.getInstance();
                            // Each result is compared through its analysis start, or its
                            // completion when no start exists; results with neither are skipped.
                            if (srDto.getAnalysisStartDt() != null) {
                                analysisCal = Calendar.getInstance();
                                analysisCal.setTime(srDto.getAnalysisStartDt());
                            } else if (srDto.getAnalysisComplDt() != null) {
                                analysisCal = Calendar.getInstance();
                                analysisCal.setTime(srDto.getAnalysisComplDt());
                            } else { //both analysis dates are null
                                analysisCal = null;
                            }
                            //begin comparing...
                            if (analysisCal != null) {
                                Calendar startDateWithNoTimeCal = Calendar.getInstance();
                                startDateWithNoTimeCal.set(Calendar.YEAR, analysisCal.get(Calendar.YEAR));
                                startDateWithNoTimeCal.set(Calendar.MONTH, analysisCal.get(Calendar.MONTH));
                                startDateWithNoTimeCal.set(Calendar.DAY_OF_MONTH, analysisCal.get(Calendar.DAY_OF_MONTH));
                                if (collectedDt.get(Calendar.HOUR_OF_DAY) == 0 && collectedDt.get(Calendar.MINUTE) == 0) { // 12:00am is a valid time
                                    if (collectedDt.after(startDateWithNoTimeCal)) {
                                        model.addValidationErrorField("collectionDate", "Collected Date must be before Analysis Start/Complete Date.");
                                        // The first offending result stops the scan, so at most
                                        // one such collection-date error is added.
                                        break; //exit the for
                                    }
                                    // hour/minute is set to 12:00am so then get the startDateWithNoTimeCal so to do a compare by date only...
                                } else if (analysisCal.get(Calendar.HOUR_OF_DAY) == 0 && analysisCal.get(Calendar.MINUTE) == 0) {
                                    if (collectedDt.after(startDateWithNoTimeCal)) {
                                        model.addValidationErrorField("collectionDate", "Collected Date must be before Analysis Start/Complete Date.");
                                        break; //exit the for
                                    }
                                } else {
                                    // E.g. collected at 10:00 and analysis started 09:00 the same
                                    // day gives the error.
                                    if (collectedDt.after(analysisCal)) {
                                        model.addValidationErrorField("collectionDate", "Collected Date must be before Analysis Start/Complete Date.");
                                        break; //exit the for
                                    }
                                }
                            } // end: if (analysisCal != null) - just because not provided yet, won't be a reason for Sample not to be added

                        }
                    }
                }
            }
            //2 check if sample has been previously saved (has an id), get all analytes associated with that SAMPLE!!
            if (dto.getSampleVolume() != null && dto.getCSampleId() != null) {
                // Volume checks run only for saved samples with a volume, reading each existing
                // result's volumes.
                List<SampleResultDTO> sampleResultList = sampleResultRepository.findSampleResultBySampleId(dto.getCSampleId(),
                        userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
                if (sampleResultList != null && sampleResultList.size() > 0) {
                    BigDecimal resultVolume = null;
                    BigDecimal volumeAssayed = null;
                    for (SampleResultDTO srDto : sampleResultList) {
                        //compare the volumes of each sample result against the sample volume
                        if ("Microbial".equals(dto.getSampleCat().getCode()) || "Cryptosporidium".equals(dto.getSampleCat().getCode())) {
                            SampleResultMicroDTO microDto = sampleResultMicroRepository.findSampleResultMicroBySampleResultId(srDto.getCSampleResultId(),
                                    userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
                            if (microDto != null) {
                                resultVolume = microDto.getResultVolume();
                                volumeAssayed = microDto.getSampleResult().getVolumeAssayed();
                            }
                            // Sample Volume must be greater than or equal Volume.
                            if (resultVolume != null && dto.getSampleVolume() != null) {
                                // E.g. sample volume 100 with a result volume of 150 gives the
                                // error; 100 against 100 passes.
                                if (resultVolume.compareTo(dto.getSampleVolume()) > 0) {
                                    model.addValidationErrorField("sampleVolume", "Sample Volume must be greater than or equal Volume.");
                                    break; //exit the for
                                }
                            }

                            if (volumeAssayed != null && dto.getSampleVolume() != null) {
                                if (volumeAssayed.compareTo(dto.getSampleVolume()) > 0) { //if volume assayed is > volume
                                    model.addValidationErrorField("sampleVolume", "Sample Volume must be greater than or equal Volume.");
                                    break; //exit the for
                                }
                            }
                        } //end: if analyte is Micro ?
                        // Chemical samples compare only the base result's assayed volume against
                        // the sample volume.
                        if ("Chem/Radionuclides".equals(dto.getSampleCat().getCode())) {
                            SampleResultChemDTO chemDto = sampleResultChemRepository.findSampleResultChemBySampleResultId(srDto.getCSampleResultId(),
                                    userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
                            volumeAssayed = chemDto.getSampleResult().getVolumeAssayed();
                            if (volumeAssayed != null && dto.getSampleVolume() != null) {
                                if (volumeAssayed.compareTo(dto.getSampleVolume()) > 0) { //if volume assayed is > volume
                                    model.addValidationErrorField("sampleVolume", "Sample Volume must be greater than or equal Volume.");
                                    break; // exit the for;
                                }
                            }
                        }

                    } //end of for loop for sampleResultList
                } //end of check for Results != NULL
            } // end of: sampleVolume != null && sampleId !=null

        }
    }


    /**
     * This is helper method to validate if the sample already exists
     *
     * @param userOrg
     * @param model
     * @param oldSample
     * @return
     */
    private boolean checkforExistsingRecord(UserOrganization userOrg, Sample model, Sample oldSample) {
        // For an update without an old snapshot, the stored sample is loaded so
        // validateExistingRecord can tell whether lab, code or year changed.
        if ((oldSample == null || oldSample.getId() == null) && model.getId() != null) {
            SampleDTO oldsampleDTO = getValidSample(userOrg, model.getId());
            oldSample = modelDtoTransformer.transformObject(oldsampleDTO, Sample.class);
            oldSample.setCollectionDate(DateUtility.getDateStr(oldsampleDTO.getCollectedDt()));
        }
        // Duplicates are keyed on lab id, lab sample code and collection year: e.g. another sample
        // from the same lab with code S-12 collected in the same year.
        int collYear = DateUtility.getYearFromDate(model.getCollectionDate());
        List<SampleDTO> sampleDtos = sampleRepository.findSamplesByCategories(model.getLegalEntityId(),
                model.getLabSampleCd(), collYear);

        if (sampleDtos != null && sampleDtos.size() > 0) {
            // Because && binds tighter than ?:, a new sample with any match is a duplicate at
            // once, while an update defers to validateExistingRecord with the match count.
            if (model.getId() == null && sampleDtos.size() >= 1 ? true : validateExistingRecord(model, oldSample, collYear, sampleDtos.size())) {
                model.addValidationErrorField("SampleExists", "Sample already exists");
                return true;
            }
        }

        return false;
    }

    /**
     * This method is to check whether the record exists.
     *
     * @param model
     * @param oldSample
     * @return
     */
    private boolean validateExistingRecord(Sample model, Sample oldSample, int colleYear, int numberOfRecords) {
        // When lab, code or year changed, any match is some other sample, so one match already
        // means a duplicate. When none changed, the one expected match is the sample itself, and
        // only two or more count. E.g. unchanged key with 1 match passes, with 2 fails; a changed
        // year with 1 match fails.
        int oldColleYear = DateUtility.getYearFromDate(oldSample.getCollectionDate());
        if ((!model.getLegalEntityId().equals(oldSample.getLegalEntityId()) ||
                !model.getLabSampleCd().equals(oldSample.getLabSampleCd()) ||
                colleYear != oldColleYear) &&
                numberOfRecords >= 1) {
            return true;
        }
        if (numberOfRecords > 1) {
            return true;
        }

        return false;
    }

	private void validateAndTransformSampleResultDTO(UserOrganization userOrg, SampleResultDTO dto, 
			SampleResult model, String sampleCatCd, List<String> userRoles, boolean isFieldResult) {
		// Validates and copies a base result's supplied fields onto the DTO, then cross-checks its
		// analysis timestamps: not in the future, not before the sample's collection, and start
		// not after completion. The analyte lookup depends on the sample's category, which
		// replaces the sampleCatCd argument once the sample resolves.
		Map<String, Object> changedFields = model.fields();
		KeyValueRefDTO kvrDTO = null;
		boolean validSample = true;
		Calendar currentDate = Calendar.getInstance();	

		if (model.getSampleResultId() == null) {
			// A new result needs all three keys; missing ones are merged without replacing
			// existing messages and nothing else is checked.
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
		// A submitted sample must belong to a job the caller's roles may edit; otherwise the
		// result's current sample on the DTO is used for the category and date checks.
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
				// Microbial, Cryptosporidium, Chem/Radionuclides and Parameter each have their own
				// analyte lookup; any other category name leaves no analyte and adds an error.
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
				// A valid id equal to the rejected reference row is accepted only with a
				// rejectReasonId in the same submission; other valid ids are copied directly.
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
			case "rejectReasonId":
				if (changedFields.get("rejectReasonId") != null) {
					kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("rejectReasonId"), "SAMPLE_RESULT_REJECT_REASON");
					if (kvrDTO != null) {
						dto.setRejectReasonId(kvrDTO);
					} else {
						model.addValidationErrorField("rejectReasonId", "Invalid Reject Reason.");
					}
				} else {
					dto.setRejectReasonId(null);
				}
				break;
			case "methodId":
				if(changedFields.get("methodId") != null){
					// The method must fit the submitted analyte, or the stored one when the
					// analyte is not being changed.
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
				// Start date and time share one stored timestamp and merge like the sample's
				// collection date, e.g. a stored start at 11:15 and a new start date keep 11:15.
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
				// A cleared start time resets the timestamp to the submitted start date, or keeps
				// the stored day at 00:00.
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
				// Completion date and time follow the same merge rules as the start.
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
					// A null lab clears the analyzing lab; otherwise it must exist in the caller's
					// state.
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
		// The cross checks below read the merged timestamps from the DTO, so stored values count
		// even when only one part was submitted.
		if(dto.getAnalysisStartDt() != null){
			analysisStartDate = Calendar.getInstance();
			analysisStartDate.setTime(dto.getAnalysisStartDt());
		}
		if(dto.getAnalysisComplDt() != null){
			analysisComplDate = Calendar.getInstance();
			analysisComplDate.setTime(dto.getAnalysisComplDt());
		}
		// Future checks compare against the moment captured when this method began.
		if(analysisStartDate != null && analysisStartDate.after(currentDate)){
			model.addValidationErrorField("analysisStartDt", "Analysis Date can not be a future date.");
			validStartDate = false;
		}
		if(analysisComplDate != null && analysisComplDate.after(currentDate)){
			model.addValidationErrorField("analysisComplDt", "Analysis Date can not be a future date.");
			validComplDate = false;
		}
		// The collection comparison runs only when neither analysis date is in the future, the
		// sample is valid, and it has a collection timestamp.
		if(validStartDate && validComplDate && validSample && dto.getCSampleId() != null && dto.getCSampleId().getCollectedDt() != null){
			Calendar collectedDt = Calendar.getInstance();
			collectedDt.setTime(dto.getCSampleId().getCollectedDt());
			if(analysisStartDate != null){
				Calendar startDateWithNoTimeCal = Calendar.getInstance();
				// clear() resets every field, so this calendar holds the analysis day at exactly
				// 00:00.
				startDateWithNoTimeCal.clear();
				startDateWithNoTimeCal.set(Calendar.YEAR, analysisStartDate.get(Calendar.YEAR));
				startDateWithNoTimeCal.set(Calendar.MONTH, analysisStartDate.get(Calendar.MONTH));
				startDateWithNoTimeCal.set(Calendar.DAY_OF_MONTH, analysisStartDate.get(Calendar.DAY_OF_MONTH));				
				// A collection at 00:00 is treated as date-only, so analysis on the same day at
				// any hour passes, e.g. collection day at 00:00 and analysis that day at 07:00.
				if(collectedDt.get(Calendar.HOUR_OF_DAY) == 0 && collectedDt.get(Calendar.MINUTE) == 0){
					if (startDateWithNoTimeCal.compareTo(collectedDt) < 0) {
						model.addValidationErrorField("analysisStartDt", "Analysis Date must be on or after the Collection Date and shouldn't be the future Date.");
						validStartDate = false;
					}					
				} else if(analysisStartDate.get(Calendar.HOUR_OF_DAY) == 0 && analysisStartDate.get(Calendar.MINUTE) == 0){
					// An analysis at 00:00 is compared with the collection day at 00:00, e.g.
					// collected at 10:00 and analysis at 00:00 the same day passes, where a full
					// comparison would fail.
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
					// With both times set, a plain instant comparison applies, e.g. collected
					// 10:00 and analysis 09:30 the same day fails.
					if (analysisStartDate.compareTo(collectedDt) < 0) {
						model.addValidationErrorField("analysisStartDt", "Analysis Date must be on or after the Collection Date and shouldn't be the future Date.");
						validStartDate = false;
					}
				}
			}
			// Completion gets the same three-way comparison against collection as the start.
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

		// Start must not be after completion; this check runs only when both dates passed the
		// earlier checks.
		if(validStartDate && validComplDate && analysisStartDate != null && analysisComplDate != null){
			// A start at 00:00 compares against the completion day, so any completion on that day
			// passes.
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
				// A completion at 00:00 compares against the start day, so a same-day start with a
				// time still passes.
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

    private void validateAndTransformSampleResultMicroDTO(UserOrganization userOrg,
                                                          SampleResultMicroDTO dto,
                                                          SampleResultMicro sampleResultMicro) {
        Map<String,Object> changedFields = sampleResultMicro.fields();
        KeyValueRefDTO kvrDTO = null;

        for (String field : changedFields.keySet()) {

            switch (field) {
                case "ap":
                    String s = (String) changedFields.get("ap");
                    // Only the first character is judged, ignoring case: "a", "P" or "Present"
                    // pass, "X" fails.
                    if (!Validation.isEmpty((String) changedFields.get("ap")) && ! String.valueOf(s.charAt(0)).equalsIgnoreCase("A") &&
                    		! String.valueOf(s.charAt(0)).equalsIgnoreCase("P") ) {
                    	sampleResultMicro.addValidationErrorField("ap", "Invalid Value.  The value must be A (Absent) or P (Present)");
                    }
                   
                    // The first character is stored even when the check above failed; the error
                    // still prevents the save.
                    if ( s != null && !s.isEmpty() )
                    {
                    	char c = s.charAt(0);
                    	dto.setAp(c);
                    }
                    break;
                case "count":
                    // Count is copied without any check, including null.
                    dto.setCount((Integer)changedFields.get("count"));
                    break;

                case "interferenceId":
                    if (changedFields.get("interferenceId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("interferenceId"),
                                "SAMPLE_RESULT_INTERFERENCE");
                        if (kvrDTO != null) {
                            dto.setInterferenceId(kvrDTO);
                        } else {
                            sampleResultMicro.addValidationErrorField("interferenceId", "Invalid Interferenced Id.");
                        }
                    } else {
                        dto.setInterferenceId(null);
                    }
                    break;

                case "typeId":
                    if (changedFields.get("typeId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("typeId"),
                                "SAMPLE_RESULT_TYPE");

                        if (kvrDTO != null) {
                            dto.setTypeId(kvrDTO);
                        } else {
                            sampleResultMicro.addValidationErrorField("typeId", "Invalid Type Id.");
                        }
                    } else {
                        dto.setTypeId(null);
                    }
                    break;

                case "resultVolume":
                	if (changedFields.get("resultVolume") != null) {
                		if (Validation.isValidNumber((BigDecimal)changedFields.get("resultVolume"), 9, 2)) {
                		    dto.setResultVolume((BigDecimal)changedFields.get("resultVolume"));
                    	} else {
                    		sampleResultMicro.addValidationErrorField("resultVolume",
                    			"Invalid value.  The maximum allowed digit count is (7,2) such as [0000000.00].");
                    	}	
                	} else {
                		dto.setResultVolume(null);
                	}
                    break;

                case "filteredVolExamined":
                    if (changedFields.get("filteredVolExamined") != null) {
                        // Only values accepted by Validation.isValidYesNo are stored; null clears
                        // the field.
                        if (Validation.isValidYesNo((String)changedFields.get("filteredVolExamined"))) {
                        	dto.setFilteredVolExamined((String)changedFields.get("filteredVolExamined"));
                    	} else {
                    		sampleResultMicro.addValidationErrorField("filteredVolExamined",
                    			"Invalid value.  Valid values are Y/N.");
                    	}	
                	} else {
                		dto.setFilteredVolExamined(null);
                	}
                    break;
                
                case "sourceTypeId":
                    if (changedFields.get("sourceTypeId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("sourceTypeId"),
                                "SAMPLE_RESULT_MICRO_SOURCE_TYPE");

                        if (kvrDTO != null) {
                            dto.setSourceType(kvrDTO);
                        } else {
                            sampleResultMicro.addValidationErrorField("sourceTypeId", "Invalid Source Type Id.");
                        }
                    } else {
                        dto.setSourceType(null);
                    }
                    break;
            }
        }
        
        // Volume rules: the base result's assayed volume may not exceed the result volume, and the
        // result volume may not exceed the sample's volume. E.g. assayed 120 with result volume
        // 100 fails; result volume 150 with sample volume 100 fails.
        if ( dto.getResultVolume() != null ) {
        	if ( dto.getSampleResult() != null  && dto.getSampleResult()!= null  )
        	{
        		if ( dto.getSampleResult().getVolumeAssayed() != null && dto.getSampleResult().getVolumeAssayed().compareTo(dto.getResultVolume()) > 0) {
        			sampleResultMicro.addValidationErrorField("volumeAssayed",
                			"Volume Assayed must be less than or equal Result Volume.");
                }
        		// The sample is looked up with the caller's org code, type and state passed as
        		// they are.
        		SampleDTO sample = sampleRepository.findSampleBySampleId(dto.getSampleResult().getCSampleId()
        				.getCSampleId(), userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
        		if ( sample != null && sample.getSampleVolume() != null && dto.getResultVolume().compareTo(sample.getSampleVolume()) > 0) {
        			
        			sampleResultMicro.addValidationErrorField("resultVolume",
                			"Volume must be less than or equal Sample Volume.");
        		}
        	}
        } else if ( dto.getResultVolume() == null && dto.getSampleResult() != null ) {
    		// Without a result volume, the assayed volume is compared directly with the sample
    		// volume.
    		SampleDTO sample = sampleRepository.findSampleBySampleId(dto.getSampleResult().getCSampleId()
    				.getCSampleId(), userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
    		if ( dto.getSampleResult().getVolumeAssayed() != null  && sample != null && sample.getSampleVolume() != null && dto.getSampleResult().getVolumeAssayed().compareTo(sample.getSampleVolume()) > 0) {
    			// Result Volume is blank, so Volume Assayed is checked against the Sample Volume
    			if (sample.getSampleCat().getCode().equals("Cryptosporidium")){
    				sampleResultMicro.addValidationErrorField("volumeAssayed",
            			"Per(ML) must be less than or equal Sample Volume.");
    			} else {
    				sampleResultMicro.addValidationErrorField("volumeAssayed",
            			"Volume Assayed must be less than or equal Sample Volume.");
    			}
    		}
        }
    }

    private void validateAndTransformSampleResultChemDTO(UserOrganization userOrg,
                                                         SampleResultChemDTO dto,
                                                         SampleResultChem sampleResultChem) {
        Map<String,Object> changedFields = sampleResultChem.fields();
        KeyValueRefDTO kvrDTO = new KeyValueRefDTO();

        for (String field : changedFields.keySet()) {
        	
            switch (field) {
	            case "notDetected":
	            	// The boolean is stored as "Y" or "N" text.
	            	boolean s = (Boolean) changedFields.get("notDetected");
	            	if (s)
	            		dto.setNotDetected("Y");
	            	else
	            		dto.setNotDetected("N");
	
	            	break;
	            	
                case "result":
                	if ((BigDecimal)changedFields.get("result") != null) {
		                if (Validation.isValidNumber((BigDecimal)changedFields.get("result"), 8, 4)) {
		                    dto.setResult((BigDecimal)changedFields.get("result"));
		                } else {
		                    sampleResultChem.addValidationErrorField("result",
		                        "Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
		                }
                	} else {
                		// Sending result as null clears it.
                		dto.setResult(null);
                	}
                    break;
                    
                case "resultUomId":
                    if (changedFields.get("resultUomId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("resultUomId"),
                                "SAMPLE_RESULT_CHEM_UOM");

                        if (kvrDTO != null) {
                            dto.setResultUomId(kvrDTO);
                        } else {
                            sampleResultChem.addValidationErrorField("resultUomId", "Invalid Result UOM Id.");
                        }
                    } else {
                        dto.setResultUomId(null);
                    }
                    break;

                case "standardDeviation":
                	dto.setStandardDeviation((BigDecimal)changedFields.get("standardDeviation"));
                	break;
				
				case "reportingLevel":
					dto.setReportingLevel((BigDecimal)changedFields.get("reportingLevel"));
					break;
        
                case "reportingLevelUomId":
                    if (changedFields.get("reportingLevelUomId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("reportingLevelUomId"),
                                "SAMPLE_RESULT_CHEM_UOM");

                        if (kvrDTO != null) {
                            dto.setReportingLevelUomId(kvrDTO);
                        } else {
                            sampleResultChem.addValidationErrorField("reportingLevelUomId", "Invalid Reporting Level UOM Id.");
                        }
                    } else {
                        dto.setReportingLevelUomId(null);
                    }
                    break;
            }
        }
        
        // Whether or not a result is present, the base result's assayed volume may not exceed the
        // sample volume; the two branches differ only in the message.
        if ( dto.getResult() != null) {
        	if ( dto.getSampleResult() != null ) {
        		SampleDTO sample = sampleRepository.findSampleBySampleId(dto.getSampleResult().getCSampleId()
        				.getCSampleId(), userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
        		if ( sample != null && sample.getSampleVolume() != null && dto.getSampleResult().getVolumeAssayed() != null &&
        				dto.getSampleResult().getVolumeAssayed().compareTo(sample.getSampleVolume()) > 0 ) {
        			sampleResultChem.addValidationErrorField("volumeAssayed",
                			"Volume must be less than or equal Sample Volume.");
        		}
        	}
		} else if ( dto.getResult() == null && dto.getSampleResult() != null) {
			
			SampleDTO sample = sampleRepository.findSampleBySampleId(dto.getSampleResult().getCSampleId()
    				.getCSampleId(), userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
    		if ( dto.getSampleResult().getVolumeAssayed() != null && sample != null && sample.getSampleVolume() != null && dto.getSampleResult().getVolumeAssayed().compareTo(sample.getSampleVolume()) > 0) {
    			sampleResultChem.addValidationErrorField("volumeAssayed",
            			"Volume Assayed must be less than or equal Sample Volume.");
    		}
		}

    }

    private void validateAndTransformSampleResultFieldDTO(UserOrganization userOrg,
                                                          SampleResultFieldDTO dto, SampleResultField sampleResultField) {

        Map<String,Object> changedFields = sampleResultField.fields();
        KeyValueRefDTO kvrDTO = new KeyValueRefDTO();
        new Validation();
        List<String> keyFields;
        
        // If the sample result id is null, a new one is being created, so validate its key fields.
        if(sampleResultField.getSampleResultId() == null){
            // A new field result needs both result and uomId; missing ones are merged and nothing
            // else is checked.
            keyFields = Arrays.asList("result", "uomId");
            Map<String, String> fieldErrors = Validation.validateKeyFields(keyFields, changedFields);
            
            if(!fieldErrors.isEmpty()){
            	Map tmp = new HashMap<>(fieldErrors);
            	tmp.keySet().removeAll(sampleResultField.getValidationErrors().keySet());
            	sampleResultField.getValidationErrors().putAll(tmp);
                return;
            }
        }

        for (String field : changedFields.keySet()) {
            switch (field) {
            
            	case "result":
                	if ((BigDecimal)changedFields.get("result") != null) {
		                if (Validation.isValidNumber((BigDecimal)changedFields.get("result"), 8, 4)) {
		                    dto.setResult((BigDecimal)changedFields.get("result"));
		                } else {
		                    sampleResultField.addValidationErrorField("result",
		                        "Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
		                }
                	} else {
                		// A null result is an error for field results, even on updates.
                		sampleResultField.addValidationErrorField("result", "Result  is required.");
	                }
                    break;
                    
                case "uomId":
                    if (changedFields.get("uomId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("uomId"),
                                "SAMPLE_FIELD_RESULT_PARAM_UOM");

                        if (kvrDTO != null) {
                            dto.setUomId(kvrDTO);
                        } else {
                            sampleResultField.addValidationErrorField("uomId", "Invalid UOM Id.");
                        }
                    }
                    break;
            }
        }

    }

    private void validateAndTransformSampleResultMeasureDTO(UserOrganization userOrg,
                                                            SampleResultMeasureDTO dto,
                                                            SampleResultMeasure sampleResultMeasure,
                                                            List<String> userRoles) {

        Map<String,Object> changedFields = sampleResultMeasure.fields();
        KeyValueRefDTO kvrDTO = new KeyValueRefDTO();
        new Validation();

        for (String field : changedFields.keySet()) {

            switch (field) {
            
                case "sampleResultId":

                	// The job check runs first; a sampleResultId that passes it is then resolved
                	// to a visible micro result whose id becomes the measure's parent.
                	if (!isJobStatusValid(userOrg, (Long) changedFields.get("sampleResultId"), userRoles)) {
                        sampleResultMeasure.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                    } else if ((Long) changedFields.get("sampleResultId") != null) {

                        SampleResultMicroDTO srMicroDTO = getValidSampleResultMicro(userOrg, (Long) changedFields.get("sampleResultId"));

                        if (srMicroDTO != null) {
                            dto.setCSampleResultId(srMicroDTO.getCSampleResultId());
                        } else {
                            sampleResultMeasure.addValidationErrorField("sampleResultId", "Invalid Sample Result Id.");
                        }

                    } else {
                    	sampleResultMeasure.addValidationErrorField("sampleResultId", "Sample Result Id required.");
                    }
                    break;

                case "measureId":
                    if (changedFields.get("measureId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("measureId"),
                                "SAMPLE_RESULT_MEASURE");

                        if (kvrDTO != null) {
                            dto.setMeasureId(kvrDTO);
                        } else {
                        	sampleResultMeasure.addValidationErrorField("measureId", "Invalid Measure Id.");
                        }
                    }
                    break;

                // A supplied null result is an error for measures.
                case "result":
                	if ((BigDecimal)changedFields.get("result") != null) {
		                if (Validation.isValidNumber((BigDecimal)changedFields.get("result"), 8, 4)) {
		                    dto.setResult((BigDecimal)changedFields.get("result"));
		                } else {
		                    sampleResultMeasure.addValidationErrorField("result",
		                        "Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
		                }
                	} else {
                		sampleResultMeasure.addValidationErrorField("result", "Result  is required.");
	                }
                    break;

                case "uomId":
                    if (changedFields.get("uomId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("uomId"),
                                "SAMPLE_RESULT_MEASURE_UOM");

                        if (kvrDTO != null) {
                            dto.setUomId(kvrDTO);
                        } else {
                        	sampleResultMeasure.addValidationErrorField("uomId", "Invalid UOM Id.");
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Searching for Original Sample Data (looks up samples based on CollectedDt Year and WS_ID)
     */
    @Override
	public List<Map<String, String>> findOriginalSamples(UserOrganization userOrg, String wsId
			, Long facilityId, Long facSamplingPointId, String collectedDate, Long sampleId, Long originalSampleId)
					throws CmdpDatabaseException 
	{
		// Builds choices for the original-sample picker as maps with an id and a one-line label of
		// lab sample code, collection date, facility, sampling point and lab id. A selected
		// original id returns just that sample, or nothing when not visible; otherwise samples of
		// the water system in the same collection year are listed.
		List<Map<String, String>> data = new LinkedList<>();

		if (originalSampleId != null && originalSampleId != 0) {
			SampleDTO dto = sampleRepository.findSampleBySampleId(originalSampleId,
					userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());

			if (dto != null) {
				Map<String, String> kv = new HashMap<>();
				kv.put("originalSampleId",dto.getCSampleId().toString());
				kv.put("originalSampleName",dto.getLabSampleCd() + " (" + "CollectedDate: " + DateUtility.getDateStr(dto.getCollectedDt())
						+ "  Facility: " + dto.getFacility().getStateAssignedFacId() 
						+ "  SamplingPoint: " + dto.getFacSamplingPoint().getSamplingPointId()
						+ "  LabID: " + dto.getLab().getLabId() + ")");
				data.add(kv);
			}
			return data;
		}

		// Without a water system or collection date there is nothing to search on, so an empty
		// list is returned.
		if (wsId == null || collectedDate == null)
			return data;

		int colYear = 0;
		// The year is the text before the first "-" for yyyy-mm-dd input, or the third
		// "/"-separated part for xx/xx/yyyy input; text matching neither yields an empty list.
		try {
			colYear = Integer.parseInt(collectedDate.split("-")[0]);
		} catch (Exception e) {
			try {
				colYear = Integer.parseInt(collectedDate.split("/")[2]);
			} catch (Exception e1) {
				return data;
			}
		}

		Page<List<SampleDTO>> dbData = new PageImpl<List<SampleDTO>>(new ArrayList<List<SampleDTO>>());
		
		// Only the first page of 100 matches is read.
		Pageable pageRequest = PageRequest.of( 0,100 );
		
		dbData = sampleRepository.findOriginalSamples(pageRequest, wsId, colYear, sampleId.longValue());

		for(int i = 0; i < dbData.getContent().size(); i++) {
			
			SampleDTO dto = (SampleDTO) dbData.getContent().get(i);
		
			Map<String, String> kv = new HashMap<>();
			kv.put("originalSampleId",dto.getCSampleId().toString());
			kv.put("originalSampleName", dto.getLabSampleCd() + " (" + "CollectedDate: " + DateUtility.getDateStr(dto.getCollectedDt())
					+ "  Facility: " + dto.getFacility().getStateAssignedFacId() 
					+ "  SamplingPoint: " + dto.getFacSamplingPoint().getSamplingPointId()
					+ "  LabID: " + dto.getLab().getLabId() + ")");
			data.add(kv);
		}
		return data;
	}

    /**
     * Searching for Original Sample Data (looks up samples based on CollectedDt Year, WS_ID, and Sample Category)
     */
    @Override
    public List<Map<String, String>> findOriginalSamples(UserOrganization userOrg, String wsId
    		, Long facilityId, Long facSamplingPointId, String collectedDate, Long sampleId, Long originalSampleId, String sampleCategory)
    				throws CmdpDatabaseException 
    {
		List<Map<String, String>> data = new LinkedList<>();

		// find by Selected ID
		if (originalSampleId != null && originalSampleId != 0) {
			// Same short-circuit as the other overload: a selected original id returns at most
			// that one entry.
			SampleDTO dto = sampleRepository.findSampleBySampleId(originalSampleId,
					userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
			if (dto != null) {
				Map<String, String> kv = new HashMap<>();
				kv.put("originalSampleId",dto.getCSampleId().toString());
				kv.put("originalSampleName",dto.getLabSampleCd() + " (" + "CollectedDate: " + DateUtility.getDateStr(dto.getCollectedDt())
						+ "  Facility: " + dto.getFacility().getStateAssignedFacId() 
						+ "  SamplingPoint: " + dto.getFacSamplingPoint().getSamplingPointId()
						+ "  LabID: " + dto.getLab().getLabId() + ")");
				data.add(kv);
			}
			return data;
		}

		if (wsId == null || collectedDate == null)
			return data;

		int colYear = 0;
		try {
			colYear = Integer.parseInt(collectedDate.split("-")[0]);
		} catch (Exception e) {
			try {
				colYear = Integer.parseInt(collectedDate.split("/")[2]);
			} catch (Exception e1) {
				return data;
			}
		}

		// The category code becomes its SAMPLE_CATEGORY id; 0 is passed when no code is given or
		// the code is unknown.
		int sampCat = 0;
		if (sampleCategory != null) {
			KeyValueRefDTO kvrDTO = getValidKeyValueRefByCode(sampleCategory, "SAMPLE_CATEGORY");
			if (kvrDTO != null)
				sampCat = kvrDTO.getId();
		}
		
		Page<List<SampleDTO>> dbData = new PageImpl<List<SampleDTO>>(new ArrayList<List<SampleDTO>>());
		
		Pageable pageRequest = PageRequest.of( 0,100 );
		
		// Same search as the other overload with the category id as an extra filter.
		dbData = sampleRepository.findOriginalSamples(pageRequest, wsId, colYear, sampleId.longValue(), sampCat);

		for(int i = 0; i < dbData.getContent().size(); i++) {

			SampleDTO dto = (SampleDTO) dbData.getContent().get(i);

			Map<String, String> kv = new HashMap<>();
			kv.put("originalSampleId",dto.getCSampleId().toString());
			kv.put("originalSampleName", dto.getLabSampleCd() + " (" + "CollectedDate: " + DateUtility.getDateStr(dto.getCollectedDt())
					+ "  Facility: " + dto.getFacility().getStateAssignedFacId() 
					+ "  SamplingPoint: " + dto.getFacSamplingPoint().getSamplingPointId()
					+ "  LabID: " + dto.getLab().getLabId() + ")");
			data.add(kv);
		}

		return data;
	}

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
		// Any missing key returns an empty Sample rather than null.
		if (wsId == null || collectedDate == null || labSampleCd == null) {
			return sample;
		}
		int colYear = 0;
		// The year is parsed from the collection date in either accepted format; unparsable text
		// returns an empty Sample.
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
		// The search key is water system, collection year, current sample id and lab sample code.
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
		// Same search with the sample category added.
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
		// Finds one original sample by water system, year, lab sample code, lab and category; the
		// original's own collection date and lab name, when given, take priority over the current
		// sample's.
		if (wsId == null || collectedDate == null || labSampleCd == null) {
			return sample;
		}
		Integer originalLegalEntityId = null;
		int colYear = 0;
		// The year comes from the original's collection date when supplied, otherwise from the
		// current collection date, in either accepted format.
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
		// A lab name that cannot be resolved in the caller's state returns an empty Sample.
		if (originalLegalEntityName != null && !Validation.isEmpty(originalLegalEntityName)) {
			LegalEntityDTO lab = getValidLab(userOrg, originalLegalEntityName);
			if (lab == null) {
				return sample;
			}
			originalLegalEntityId = lab.getLegalEntityId();
		}

		// The resolved original lab id wins; otherwise the current legal entity id is used.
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
		// Null numeric filters are replaced by -1 so the repository receives a value for each of
		// them.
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
		
		// WS and LB users are scoped by org code, type and state; ST users by state alone. The job
		// status list comes from the org type for these three types only.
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

		// The repository applies paging and every filter; this method only formats the page
		// content.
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
		// Each view row gets its collection date as a date string.
		for (int i = 0; i < dtoList.getContent().size(); i++) {
			dto = (SampleViewDTO) dtoList.getContent().get(i);
			model = (SampleView) modelDtoTransformer.transformObject(dto, SampleView.class);
			model.setCollectedDt(DateUtility.getDateStr(dto.getCollectedDt()));
			
			output.add(model);
		}
		
		// Next and previous pageables and the total count come from the repository page.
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
		// Builds each sample of a job with its nested results: micro results (measures attached
		// for Cryptosporidium), chemical results and field results. Composite samples are skipped,
		// and no organization scope is applied in this method.
		List<Sample> output = new ArrayList<Sample>();
		if(jobId == null){
			jobId = -1;
		}
		List<SampleDTO> dtoList = sampleRepository.findSamplesByJobId(jobId);
		for (SampleDTO dto : dtoList) {
			//Don't display composite samples
			if(dto.getSampleCat() != null && "Composite".equalsIgnoreCase(dto.getSampleCat().getCode())){
				// Composite samples are recognised by category code ignoring case.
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
					
					// Cryptosporidium results go into the crypto list with their measures;
					// Microbial results into the micro list.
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
				// Chemical rows get date strings and the not-detected boolean but no code-prefixed
				// names.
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
			// Field results are collected for every non-composite sample, whatever its category.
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
		// A key fails when sent as null, or when missing from a new record. E.g. a new record
		// without uomId gets "uomId is required."; an update sending measureId as null gets
		// "measureId is required.".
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
		// Creates or updates a composite sample in the same order as saveSample: scoped load and
		// update checks, duplicate check, field copy, audit stamps, save. Errors return the
		// submitted model; the output converts the stored rad flag back to a boolean and formats
		// the composite date.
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

			// When a duplicate is found, the field copy is skipped and the returned error stops
			// the save.
			if(!checkforExistsingCompositeSampleRecord(userOrg, model, oldCompositeSample)) {
				validateAndTransformCompositeSampleDTO(userOrg, dto, model, userRoles);
			}

			if (model.getValidationErrors() != null && !model.getValidationErrors().isEmpty()) {
				return model;
			}
			
			// Stamps follow the sample rule: updateId always, createId on insert, updateDt on
			// update.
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
		// Update checks for a composite: date format, job visibility and editability, lab, sample
		// purpose and volume. A valid volume is already written to the loaded DTO here.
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
						// continue skips the permission check for a job that was not found.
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

    /**
     * Validates and copies a composite's supplied fields. A new composite needs jobId,
     * compositeSampleId and compositeDate; a job the caller's roles may not edit stops processing
     * immediately.
     */
    private void validateAndTransformCompositeSampleDTO(UserOrganization userOrg, CompositeSampleDTO dto,
        CompositeSample model, List<String> userRoles) {
        Map<String, Object> changedFields = model.fields();
        KeyValueRefDTO kvrDTO = null;

        if (model.getId() == null) {
            List<String> keyFields = Arrays.asList("jobId", "compositeSampleId", "compositeDate");
            Map<String, String> fieldErrors = Validation.validateKeyFields(keyFields, changedFields);
            
            if (!fieldErrors.isEmpty()) {
                Map tmp = new HashMap(fieldErrors);
                tmp.keySet().removeAll(model.getValidationErrors().keySet());                
                model.getValidationErrors().putAll(tmp);
                return;
            }
        }

        for (String field : changedFields.keySet()) {
            switch (field) {
                case "jobId":
                    if (model.getJobId() != null) {
                        JobDTO jobDTO = getValidJob(userOrg, model.getJobId());

                        if (jobDTO == null) {
                            model.addValidationErrorField("jobId",
                                "Invalid Job Id.");
                            break;
                        }

                        if (!Validation.isJobStatusValidForUserRole(jobDTO,
                            userRoles)) {
                            model.addValidationErrorField("jobId",
                                    "User does not have the priveleges to make changes to this Job.");
                            return;
                        } else {
                            dto.setJob(jobDTO);
                        }
                    }
                    break;
                case "compositeSampleId":
                    if (changedFields.get("compositeSampleId") != null) {

                        // The composite code is limited to 80 characters and stored from the
                        // compositeSampleId key.
                        if (!Validation.isValidLength(
                            (String) changedFields.get("compositeSampleId"), 80)) {
                            model.addValidationErrorField("compositeSampleId",
                                "Invalid number of characters.  The maximum number of characters allowed is 80");
                        } else {
                            dto.setCompositeSampleCode(changedFields
                                .get("compositeSampleId").toString());
                        }
                    } else {
                        model.addValidationErrorField("compositeSampleId",
                            "Invalid Composite Id.");
                        break;
                    }
                    break;
                case "compositeDate":
                    if (changedFields.containsKey("compositeDate")) {
                        if (changedFields.get("compositeDate") == null) {
                            dto.setCompositeDt(null);

                        } else if (DateUtility.getValidDate(
                            (String) changedFields.get("compositeDate")) == null) {
                            model.addValidationErrorField("compositeDate",
                                "Date is not a valid date in the required format.");
                        } else {
                            dto.setCompositeDt(DateUtility.getValidDate(
                                (String) changedFields.get("compositeDate")));
                        }
                    }
                    break;

                case "legalEntityId":
                    if (changedFields.get("legalEntityId") != null) {
                        LegalEntityDTO lab = getValidLab(userOrg,
                            (Integer) changedFields.get("legalEntityId"));

                        if (lab != null) {
                            dto.setLab(lab);
                        } else {
                            model.addValidationErrorField("legalEntityId",
                                "Invalid Lab Id.");
                        }

                        dto.setLab(lab);
                    }
                    break;

                case "samplePurpose":
                    if (changedFields.get("samplePurpose") != null) {
                        kvrDTO = getValidKeyValueRefById(
                            (Integer) changedFields.get("samplePurpose"),
                            "SAMPLE_PURPOSE");
                        if (kvrDTO != null) {
                            dto.setSamplePurpose(kvrDTO);
                        } else {
                            model.addValidationErrorField("samplePurpose",
                                "Invalid Volume Id.");
                        }
                    } else {
                        dto.setSamplePurpose(null);

                    }

                    break;

                case "sampleVolume":
                    if (changedFields.get("sampleVolume") != null) {
                        if (Validation.isValidNumber(
                            (BigDecimal) changedFields.get("sampleVolume"), 9,
                            2)) {
                            dto.setSampleVolume(
                                (BigDecimal) changedFields.get("sampleVolume"));
                        } else {
                            model.addValidationErrorField("sampleVolume",
                                "Invalid value.  The maximum allowed digit count is (7,2) such as [0000000.00].");

                        }
                    } else {
                        dto.setSampleVolume(null);
                    }
                    break;

                case "rad":
                    // The boolean is stored as "Y" or "N" text.
                    Boolean b = (Boolean) changedFields.get("rad");
                    if (b) {
                        dto.setRad("Y");
                    } else {
                        dto.setRad("N");
                    }
                    break;
                default:
                    // do nothing
            }
 
        }

    }
    
    /**
     * Only new composites are checked: a match for the same job and composite code blocks
     * creation, while updates are never reported as duplicates here.
     */
    private boolean checkforExistsingCompositeSampleRecord( UserOrganization userOrg, CompositeSample model, CompositeSample oldSample ) {
        if ((oldSample == null || oldSample.getId() == null) &&  model.getId() != null) {
            CompositeSampleDTO oldsampleDTO = this.getValidCompositeSample(userOrg, model.getId());
            oldSample = (CompositeSample) modelDtoTransformer.transformObject(oldsampleDTO, CompositeSample.class);
            oldSample.setCompositeDate(DateUtility.getDateStr(oldsampleDTO.getCompositeDt()));            
        }
        List<CompositeSampleDTO> sampleDtos = compositeSampleRepository
                .findCompositeSampleByCompositeSampleId(model.getJobId().intValue(), model.getCompositeSampleId(),
                        userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
        if (sampleDtos != null && sampleDtos.size() > 0 && (model.getId() == null) && sampleDtos.size() >= 1) {
            model.addValidationErrorField("CompositeSampleExists",
                    "Composite Sample already exists");
            return true;
        }
        return false;
    }

    /**
     * Fetch Samples linked to a Composite Sample given the composite sample id
     *
     *
     * @param userOrg user organization
     * @param compositeSampleId input parameter for query
     *
     * @return List<Samples> a list of samples linked to a composite sample record
     *
     */

    @Transactional(readOnly = true)
    @Override
    public List<Sample> findSampleByCompositeSampleId (
        UserOrganization userOrg,
        long compositeSampleId) {

        // Lists the samples linked to a composite, visible to the caller, formatted like
        // findSampleBySampleId: date and time strings, a facility label and, for linked originals,
        // a one-line original label.
        List<Sample> output = new ArrayList<>();
        List<SampleDTO> dtoList = getValidSampleByCompositeSampleId(userOrg, compositeSampleId);

        Sample model = null;

        for (SampleDTO dto : dtoList) {
            model = (Sample) modelDtoTransformer.transformObject(dto, Sample.class);

            model.setCollectionDate(DateUtility.getDateStr(dto.getCollectedDt()));
            model.setCollectionTime(DateUtility.getTimeStrForOutput(dto.getCollectedDt()));

            if (dto.getOriginalSample() != null) {
                model.setOriginalSamplingPointName(dto.getOriginalSample().getLabSampleCd()
                    + " (CollectedDate: " +               
                    DateUtility.getDateStr(dto.getOriginalSample().getCollectedDt()) +
                    "  (SamplingPoint: " +                 
                    dto.getOriginalSample().getFacSamplingPoint().getSamplingPointId() + ")");
            }

            model.setFacilityIdName(dto.getFacility().getStateAssignedFacId()
                + " - " + model.getFacilityName());

            output.add(model);
        }

        return output;
    }

    /**
     * Fetches the SampleDTO records linked to a composite sample, restricted to the
     * user's organization for water system and lab users.
     *
     * @param userOrg the User Organization object
     * @param compositeSampleId the composite sample id
     * @return the list of SampleDTO records linked to the composite sample
     */
    @Transactional(readOnly = true)
    private List<SampleDTO> getValidSampleByCompositeSampleId(
        UserOrganization userOrg, Long compositeSampleId) {

        List<SampleDTO> output = null;
        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        if (OrganizationType.WS.name().equals(userOrg.getOrgType())
            || OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }
        primacyAgency = userOrg.getOrgState();

        output = sampleRepository
            .findSampleByCompositeSampleId(compositeSampleId, orgCode, orgType,
                primacyAgency);

        return output;
    }

}
