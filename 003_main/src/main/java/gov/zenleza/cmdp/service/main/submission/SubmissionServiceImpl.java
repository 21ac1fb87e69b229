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
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.service.main.validation.ValidationLogService;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of mostly the CRUD activities - File/Job/Sample/Sample Result.
 */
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
	private JobRepository jobRepository;

	@Autowired
	private AnalyteRefRepository analyteRefRepository;

	@Autowired
	private MethodCodeRefRepository methodCodeRefRepository;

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
	
	@Autowired
	private SampleViewRepository sampleViewRepository;

	@Autowired
	private ValidationLogService validationLogService;

	@Autowired
	private AuditLogService auditLogService;
	
	@Autowired
	ServiceUtil serviceUtil;

	@Autowired
	RegulatoryLevelRepository regLevelRepository;
	
	@Autowired
	private CompositeSampleRepository compositeSampleRepository;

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
	
	@Override
	@Transactional(readOnly = true)
	public SampleResult findSampleResultBySampleResultId(UserOrganization userOrg, long sampleResultId) {
		SampleResult output = null;
		SampleResultDTO dto = getValidSampleResult(userOrg, sampleResultId);
		output = (SampleResult) modelDtoTransformer.transformObject(dto, SampleResult.class);

		return output;
	}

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
		if(dto.getNotDetected()!=null){
			output.setNotDetected((dto.getNotDetected().equalsIgnoreCase("Y")));
		}
		// Warn when the result exceeds the analyte's MCL
		if(output.getResult() != null){
			BigDecimal mcl = null;
			RegulatoryLevelDTO rlDto = regLevelRepository.findRegulatoryLevelByAnalyteId(dto.getSampleResult().getAnalyteId().getAnalyteRefId());
			if(rlDto != null){
				mcl=SubmissionServiceUtility.convertMCL(rlDto.getMeasureNum(), rlDto.getUomCd());
			}
			if(mcl != null && output.getResult()!=null){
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
			if(model.getAp()!=null&&(model.getAp().equals("P")))
					model.addValidationWarningField("ap", "Present");
			output.add(model);
		}
		return output;
	}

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

	private void populateSampleResultFieldDetails(SampleResultField model) {
		if (model != null && model.getMethodCd() != null) {
				model.setMethodName(model.getMethodCd()
						+ " - " + model.getMethodName());
		}
	}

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
			output = TransformerUtil.transformList(resultMeasureDtoList,
					SampleResultMeasure.class, modelDtoTransformer);
			return output;
		}
		return output;
	}

	@Override
	@Transactional(readOnly = true)
	public List<SampleResultMeasure> findSampleResultMeasureBySampleResultId(
			UserOrganization userOrg, long sampleResultId) {
		List<SampleResultMeasureDTO> dto = getValidSampleResultMeasureBySampleResultId(userOrg, sampleResultId);

		List<SampleResultMeasure> output = TransformerUtil.transformList(dto, SampleResultMeasure.class,
				modelDtoTransformer);
		return output;
	}

}
