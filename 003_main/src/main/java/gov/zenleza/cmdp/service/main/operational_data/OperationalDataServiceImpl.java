/*
 * Stores, reads and removes operational water-quality records for jobs: a parent operational-data
 * row (job, water system, facility, sample type) plus rows specific to each sample type and their
 * detail lines. Each save reads the supplied values from the model's fields() map, resolves the
 * ids against repositories limited to the caller's organisation and state, and collects errors on
 * the model. A row is persisted only when no error was recorded. Generic-sample-type saves write
 * the parent row first, and the child row takes the parent's id as its own key; an error after
 * that marks the transaction rollback-only, so neither row is kept. Removals branch on the stored
 * sample type code to choose which child repositories to clear, then write audit and
 * validation-log entries. Read paths convert entities back to models, turn timestamps into date
 * and time strings, and add display labels.
 */
package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.BaseModel;
import gov.zenleza.cmdp.model.rest.operational_data.OpData;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromate;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateOzone;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateResult;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCcPoeDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdBcDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdChloriteDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdNbcDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe4HrsReading;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfeExceedMaxNtu;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfeGscm;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloramineDs;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloraminePoe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxide;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideBc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideChlorite;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideNbc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataGenericSampleType;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataGstDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5Detail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfeIndFilter;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqp;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpDts;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpEps;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataToc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTocDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthm;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmHaa5;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalDataView;
import gov.zenleza.cmdp.model.rest.ref.KeyValueRef;
import gov.zenleza.cmdp.persist.entity.auditlog.AuditLogDTO;
import gov.zenleza.cmdp.persist.entity.auditlog.AuditLogParamsDTO;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdBromateDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdBromateOzoneDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdBromateResultDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCcPoeDailyDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCdBcDailyDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCdChloriteDailyDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCdNbcDailyDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCfe4HrsReadingDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCfeDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCfeExceedMaxNtuDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCfeGscmDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdClChloramineDsDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdClChloraminePoeDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdClDioxideBcDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdClDioxideChloriteDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdClDioxideDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdClDioxideNbcDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdGenericSampleTypeDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdGstDetailDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdHaa5DTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdHaa5DetailDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdIfeDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdIfeIndFilterDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdLcrWqpDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdLcrWqpDtsDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdLcrWqpEpsDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdTocDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdTocDetailDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdTthmDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdTthmDetailDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdTthmHaa5DTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataViewDTO;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.repository.auditlog.AuditLogParamsRepository;
import gov.zenleza.cmdp.persist.repository.auditlog.AuditLogRepository;
import gov.zenleza.cmdp.persist.repository.job.JobRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdBromateOzoneRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdBromateRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdBromateResultRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCcPoeDailyRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCdBcDailyRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCdChloriteDailyRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCdNbcDailyRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCfe4HrsReadingRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCfeExceedMaxNtuRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCfeGscmRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCfeRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClChloramineDsRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClChloraminePoeRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClDioxideBcRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClDioxideChloriteRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClDioxideNbcRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClDioxideRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdGenericSampleTypeRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdGstDetailRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdHaa5DetailRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdHaa5Repository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdIfeIndFilterRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdIfeRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdLcrWqpDtsRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdLcrWqpEpsRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdLcrWqpRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdTocDetailRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdTocRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdTthmDetailRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdTthmHaa5Repository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdTthmRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OperationalDataRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OperationalDataViewRepository;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.MethodCodeRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacSamplingPointRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.FacilityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.SamplingPointsRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WaterSystemRepository;
import gov.zenleza.cmdp.service.main.auditlog.AuditLogService;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.Constants;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.util.ObjectUtil;
import gov.zenleza.cmdp.service.main.validation.ValidationLogService;
import gov.zenleza.cmdp.shared.constants.AuditLogCategory;
import gov.zenleza.cmdp.shared.constants.AuditLogOperation;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.shared.util.KeyValuePair;
import gov.zenleza.cmdp.shared.util.KeyValuePairs;
import gov.zenleza.cmdp.transform.Transformer;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Registered as the Spring bean "opDataService". Every collaborator is field-injected and the
 * class keeps no other state, so each method works only from its arguments and repository lookups.
 */
@Service("opDataService")
public class OperationalDataServiceImpl implements OperationalDataService {

	/**
	 * Converts between persistence entities and REST models in both directions. Each result is
	 * cast to the class requested, so the class passed and the cast must agree.
	 */
	@Autowired
	private Transformer modelDtoTransformer;

	/**
	 * Parent operational-data rows. Lookups by id and by job, parent saves, and the final parent
	 * removal in removeOpData all go through here.
	 */
	@Autowired
	private OperationalDataRepository opDataRepository;

	/**
	 * View rows used for the job listing and for the paged criteria search, both of which add
	 * month or quarter labels after conversion.
	 */
	@Autowired
	private OperationalDataViewRepository opDataViewRepository;

	/**
	 * Job lookups take the caller's organisation code, type and state. The methods here treat a
	 * null result as meaning the job is either unknown or not visible to the caller.
	 */
	@Autowired
	private JobRepository jobRepository;

	@Autowired
	WaterSystemRepository waterSystemRepository;

	@Autowired
	FacilityRepository facilityRepository;

	/**
	 * Key/value reference lookups, by code or by numeric id. Most calls name a category such as
	 * OPERATIONAL_SAMPLE_TYPE, JOB_STATUS or SAMPLE_RESULT_MEASURE_UOM; findCodeById takes only
	 * the id.
	 */
	@Autowired
	KeyValueRefRepository kvrRepository;

	@Autowired
	OdCfeRepository odCfeRepository;

	@Autowired
	OdCfeGscmRepository cfeGscmRepository;

	@Autowired
	OdCfeExceedMaxNtuRepository cfeExceedMaxNtuRepository;

	@Autowired
	OdIfeRepository odIfeRepository;

	@Autowired
	OdIfeIndFilterRepository ifeIndFilterRepository;

	@Autowired
	OdClDioxideRepository clDioxideRepository;

	@Autowired
	OdClDioxideBcRepository clDioxideBcRepository;

	@Autowired
	OdClDioxideNbcRepository clDioxideNbcRepository;

	@Autowired
	OdClDioxideChloriteRepository clDioxideChloriteRepository;

	@Autowired
	OdCdNbcDailyRepository cdNbcDailyRepository;

	@Autowired
	OdCdBcDailyRepository cdBcDailyRepository;

	@Autowired
	OdCdChloriteDailyRepository cdChloriteDailyRepository;

	@Autowired
	OdClChloraminePoeRepository clChloraminePoeRepository;

	@Autowired
	OdCcPoeDailyRepository ccPoeDailyRepository;

	@Autowired
	OdCfe4HrsReadingRepository cfe4HrsReadingRepository;

	@Autowired
	OdClChloramineDsRepository clChloramineDsRepository;

	/**
	 * LCR WQP rows. removeOpData finds them by their own id and getOpDataDetailByJobId finds them
	 * by job, instead of through the sample-type branches used for the other types.
	 */
	@Autowired
	OdLcrWqpRepository lcrWqpRepository;

	@Autowired
	OdLcrWqpDtsRepository lcrWqpDtsRepository;

	@Autowired
	OdLcrWqpEpsRepository lcrWqpEpsRepository;

	@Autowired
	FacSamplingPointRepository facSamplingPointRepository;

	@Autowired
	SamplingPointsRepository samplingPointRepository;

	@Autowired
	OdTocRepository odTocRepository;

	@Autowired
	OdTocDetailRepository odTocDetailRepository;

	@Autowired
	OdBromateRepository odBromateRepository;

	@Autowired
	OdBromateOzoneRepository odBromateOzoneRepository;

	@Autowired
	OdBromateResultRepository odBromateResultRepository;

	@Autowired
	private AnalyteRefRepository analyteRefRepository;

	@Autowired
	private LegalEntityRepository legalEntityRepository;

	@Autowired
	private MethodCodeRefRepository methodCodeRefRepository;

	/**
	 * Generic-sample-type rows. Both a findById that returns an Optional (unwrapped with
	 * orElse(null)) and one that returns the entity directly are used in this class.
	 */
	@Autowired
	OdGenericSampleTypeRepository genericSampleTypeRepository;

	@Autowired
	OdGstDetailRepository gstDetailRepository;

	@Autowired
	OdTthmHaa5Repository odTthmHaa5Repository;

	@Autowired
	OdTthmRepository odTthmRepository;

	@Autowired
	OdTthmDetailRepository odTthmDetailRepository;

	@Autowired
	OdHaa5Repository odHaa5Repository;

	@Autowired
	OdHaa5DetailRepository odHaa5DetailRepository;

	/**
	 * Used only by auditChanges. The header row saved here supplies the id that links the
	 * parameter rows written through auditLogParamsRepository.
	 */
	@Autowired
	private AuditLogRepository auditLogRepository;

	@Autowired
	private AuditLogParamsRepository auditLogParamsRepository;

	/**
	 * Removal audits and generic-sample-type audits go through this service. Field-level update
	 * audits for detail lines are built locally in auditChanges.
	 */
	@Autowired
	private AuditLogService auditLogService;

	/**
	 * Told about each sample-type removal, together with the removed model and its sample-type
	 * reference.
	 */
	@Autowired
	private ValidationLogService validationLogService;

	/**
	 * Returns the job only when it is visible to the caller. WS and LB users pass their own
	 * organisation code and type; other organisation types pass null for both, so only the state
	 * (primacy agency) is sent. A null jobId returns null without a query. Callers use null to
	 * mean both "not found" and "not allowed".
	 */
	@Transactional(readOnly = true)
	private JobDTO getValidJob(UserOrganization userOrg, Integer jobId) {
		JobDTO output = null;
		if (jobId != null) {
			String orgCode = null;
			String orgType = null;
			String primacyAgency = null;
			if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || OrganizationType.LB.name().equals(userOrg.getOrgType())) {
				orgCode = userOrg.getOrgCode();
				orgType = userOrg.getOrgType();
			}
			primacyAgency = userOrg.getOrgState();
			output = jobRepository.findJobByJobId(jobId, orgCode, orgType, primacyAgency);
		}
		return output;
	}

	/**
	 * Looks up an analyte reference within the caller's state. The repository takes the state
	 * first and the id second. A null result means the reference cannot be used.
	 */
	@Transactional(readOnly = true)
	private AnalyteRefDTO getValidAnalyteRef(UserOrganization userOrg, long analyteRefId) {
		AnalyteRefDTO output = null;
		output = analyteRefRepository.findByIdAndPrimacyAgency(userOrg.getOrgState(), analyteRefId);

		return output;
	}

	/**
	 * Same state-limited lookup for method code references, again with the state first and the id
	 * second.
	 */
	@Transactional(readOnly = true)
	private MethodCodeRefDTO getValidMethodCodeRef(UserOrganization userOrg, long methodCodeRefId) {
		MethodCodeRefDTO output = null;
		output = methodCodeRefRepository.findByIdAndPrimacyAgency(userOrg.getOrgState(), methodCodeRefId);
		return output;
	}

	/**
	 * Creates or updates a parent row from the supplied fields. An unknown opDataId throws
	 * IllegalArgumentException, while a row whose job is outside the caller's scope returns a
	 * model carrying only a validation error. Each field is resolved on its own, so several errors
	 * can be reported together. Any error marks the transaction rollback-only and returns without
	 * saving.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public OperationalData saveOperationalData(UserOrganization userOrg, OperationalData operationalData, OperationalData oldOperationalData) throws CmdpDatabaseException, IllegalArgumentException {
		OperationalData output = new OperationalData();
		OperationalDataDTO entity = null;
		if (operationalData.getOpDataId() != null) {
			entity = opDataRepository.findById((long) operationalData.getOpDataId());
			if (entity == null) {
				throw new IllegalArgumentException("Invalid Operational Data Id.");
			}
			// The stored row's job is checked through getValidJob, so users who are neither WS nor
			// LB are matched by state only.
			if (getValidJob(userOrg, entity.getJob().getJobId()) == null) {
				output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
				return output;
			}

		} else {
			// New rows get their creator id here. The updater id is set just before saving, for
			// both new and existing rows.
			entity = new OperationalDataDTO();
			entity.setCreateId(userOrg.getUserId());
		}

		// Only keys present in this map are applied. A key sent with a null value is reported as
		// invalid rather than left unchanged, except recordStatus, where null clears the status.
		Map<String, Object> changedFields = operationalData.fields();
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "opDataId":
				entity.setOperationalDataId((Long) changedFields.get("opDataId"));
				break;
			case "jobId":
				if (changedFields.get("jobId") != null) {
					// This job lookup always passes the caller's code and type, unlike
					// getValidJob, which drops them for users who are neither WS nor LB.
					JobDTO job = jobRepository.findJobByJobId((int) changedFields.get("jobId"), userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
					if (job != null) {
						entity.setJob(job);
					} else {
						output.addValidationErrorField("jobId", "Invalid Job Id.");
					}
				} else {
					output.addValidationErrorField("jobId", "Invalid Job Id.");
				}
				break;
			case "wsId":
				if (changedFields.get("wsId") != null) {
					// The water system is looked up with a null second argument and set on the
					// entity even when it is not found. The recorded error is what stops the save.
					WaterSystemDTO ws = waterSystemRepository.findWaterSystemByWaterSystemId((String) changedFields.get("wsId"), null);
					if (ws == null) {
						output.addValidationErrorField("wsId", "Invalid Water System Id.");
					}
					entity.setWaterSystem(ws);
				} else {
					output.addValidationErrorField("wsId", "Invalid Water System Id.");
				}
				// falls through to the facility check
			case "facilityId":
				// Reached for facilityId and, through the fall-through, for wsId. A wsId change
				// sent without facilityId in the same map therefore records "Invalid Facility
				// Id.". The lookup is given the supplied wsId and the caller's state.
				if (changedFields.get("facilityId") != null) {
					FacilityDTO facility = facilityRepository.findFacilityByFacilityId((Long) changedFields.get("facilityId"), (String) changedFields.get("wsId"),
							userOrg.getOrgState());
					if (facility != null) {
						entity.setFacility(facility);
					} else {
						output.addValidationErrorField("facilityId", "Invalid Facility Id.");
					}
				} else {
					output.addValidationErrorField("facilityId", "Invalid Facility Id.");
				}
				break;
			case "sampleType":
				if (changedFields.get("sampleType") != null) {
					// The sample type is matched by its code string, for example "Turbidity CFE",
					// in the OPERATIONAL_SAMPLE_TYPE category. removeOpData and
					// getOpDataDetailByJobId later branch on this same code.
					KeyValueRefDTO type = kvrRepository.findRefByCode((String) changedFields.get("sampleType"), "OPERATIONAL_SAMPLE_TYPE");
					if (type != null) {
						entity.setSampleType(type);
					} else {
						output.addValidationErrorField("sampleType", "Invalid Type Id.");
					}
				} else {
					output.addValidationErrorField("sampleType", "Invalid Type Id.");
				}
				break;
			case "recordStatus":
				if (changedFields.get("recordStatus") != null) {
					// recordStatus arrives as a KeyValueRef object and is matched by its numeric
					// id in the JOB_STATUS category.
					KeyValueRefDTO recordStatus = kvrRepository.findRefById(((KeyValueRef) changedFields.get("recordStatus")).getId().intValue(), "JOB_STATUS");
					if (recordStatus != null) {
						entity.setRecordStatus(recordStatus);
					} else {
						output.addValidationErrorField("recordStatus", "Invalid Type Id.");
					}
				} else {
					entity.setRecordStatus(null);
				}
				break;

			default:
			}
		}
		// Marking the transaction rollback-only ends it without a commit even though this method
		// returns normally. Anything a caller wrote earlier in the same transaction is discarded
		// as well.
		if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return output;
		}
		entity.setUpdateId(userOrg.getUserId());
		OperationalDataDTO afterSave = (OperationalDataDTO) opDataRepository.save(entity);
		output = (OperationalData) modelDtoTransformer.transformObject(afterSave, OperationalData.class);

		return output;
	}

	/**
	 * Parent save used by the generic-sample-type flow. It also checks the job's status against
	 * the caller's roles, both for the stored job and for any new jobId. It reports problems as
	 * errors instead of throwing. When called from saveOpDataGenericSampleType it runs inside that
	 * method's transaction, so a later rollback there discards this save too.
	 */
	@Override
	public OperationalData saveOpData(UserOrganization userOrg, OperationalData operationalData, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		OperationalData output = new OperationalData();
		OperationalDataDTO entity = null;
		// Unlike saveOperationalData, an unknown id here gives a validation error instead of an
		// exception.
		if (operationalData.getOpDataId() != null) {
			entity = opDataRepository.findById((long) operationalData.getOpDataId());
			if (entity == null) {
				output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
				return output;
			} else {
				// Scope is checked before role privileges, so an out-of-scope job always reports
				// the id error, never the privilege error.
				if (getValidJob(userOrg, entity.getJob().getJobId()) == null) {
					output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
					return output;
				} else if (!isJobStatusValid(userOrg, entity, userRoles)) {
					output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
					return output;
				}
			}
		} else {
			entity = new OperationalDataDTO();
			entity.setCreateId(userOrg.getUserId());
		}

		// Required-field errors are written onto the incoming model, and that model is returned as
		// it is. For an existing row only keys sent as null count as missing; for a new row,
		// absent keys count too. Example: a new record that sends only jobId gets three errors,
		// for wsId, facilityId and sampleType.
		validateOpDataRequiredFields(Arrays.asList("jobId", "wsId", "facilityId", "sampleType"), operationalData, entity == null || entity.getOperationalDataId() == null);
		if (operationalData.getValidationErrors() != null && !operationalData.getValidationErrors().isEmpty()) {
			return operationalData;
		}

		Map<String, Object> changedFields = operationalData.fields();
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "opDataId":
				entity.setOperationalDataId((Long) changedFields.get("opDataId"));
				break;
			case "jobId":
				if (changedFields.get("jobId") != null) {
					JobDTO job = jobRepository.findJobByJobId((int) changedFields.get("jobId"), userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
					if (job != null) {
						entity.setJob(job);
						// A job that exists can still be rejected when its status does not allow
						// edits for the caller's roles. The job is attached anyway, but the error
						// prevents the save.
						if (!Validation.isJobStatusValidForUserRole(job, userRoles)) {
							output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
						}
					} else {
						output.addValidationErrorField("jobId", "Invalid Job Id.");
					}
				} else {
					output.addValidationErrorField("jobId", "Invalid Job Id.");
				}
				break;
			// Here wsId ends with break instead of falling through, so wsId and facilityId are
			// checked independently.
			case "wsId":
				if (changedFields.get("wsId") != null) {
					WaterSystemDTO ws = waterSystemRepository.findWaterSystemByWaterSystemId((String) changedFields.get("wsId"), null);
					if (ws == null) {
						output.addValidationErrorField("wsId", "Invalid Water System Id.");
					}
					entity.setWaterSystem(ws);
				} else {
					output.addValidationErrorField("wsId", "Invalid Water System Id.");
				}
				break;
			case "facilityId":
				if (changedFields.get("facilityId") != null) {
					FacilityDTO facility = facilityRepository.findFacilityByFacilityId((Long) changedFields.get("facilityId"), (String) changedFields.get("wsId"),
							userOrg.getOrgState());
					if (facility != null) {
						entity.setFacility(facility);
					} else {
						output.addValidationErrorField("facilityId", "Invalid Facility Id.");
					}
				} else {
					output.addValidationErrorField("facilityId", "Invalid Facility Id.");
				}
				break;
			case "sampleType":
				if (changedFields.get("sampleType") != null) {
					KeyValueRefDTO type = kvrRepository.findRefByCode((String) changedFields.get("sampleType"), "OPERATIONAL_SAMPLE_TYPE");
					if (type != null) {
						entity.setSampleType(type);
					} else {
						output.addValidationErrorField("sampleType", "Invalid Type Id.");
					}
				} else {
					output.addValidationErrorField("sampleType", "Invalid Type Id.");
				}
				break;
			case "recordStatus":
				if (changedFields.get("recordStatus") != null) {
					KeyValueRefDTO recordStatus = kvrRepository.findRefById(((KeyValueRef) changedFields.get("recordStatus")).getId().intValue(), "JOB_STATUS");
					if (recordStatus != null) {
						entity.setRecordStatus(recordStatus);
					} else {
						output.addValidationErrorField("recordStatus", "Invalid Type Id.");
					}
				} else {
					entity.setRecordStatus(null);
				}
				break;

			default:
			}
		}
		// Saves only when the error map exists and is empty. Otherwise the errors are returned and
		// nothing is written.
		if (output.getValidationErrors() != null && output.getValidationErrors().isEmpty()) {
			entity.setUpdateId(userOrg.getUserId());
			OperationalDataDTO afterSave = (OperationalDataDTO) opDataRepository.save(entity);
			output = (OperationalData) modelDtoTransformer.transformObject(afterSave, OperationalData.class);
		}
		return output;
	}

	/**
	 * A field counts as missing when it is sent as null, or when it is not sent at all and the
	 * record is new. Each missing field gets the message field + " " + " is required.", for
	 * example "jobId  is required." with a double space.
	 */
	private void validateOpDataRequiredFields(List<String> keyFields, OperationalData opData, boolean isNewRecord) {
		Map<String, Object> changedFields = opData.fields();
		for (String field : keyFields) {
			if ((changedFields.containsKey(field) == true && changedFields.get(field) == null) || (changedFields.containsKey(field) == false && isNewRecord == true)) {
				opData.addValidationErrorField(field, field + " " + " is required.");
			}
		}
	}

	/**
	 * Returns an empty list when the job is not visible to the caller; otherwise converts each
	 * view row and adds a period label. For "TTHM and HAA5" and "Total Organic Carbon" the month
	 * number is read as a quarter code (13 gives "Q1-Jan-Mar"); for every other type it is read as
	 * a month (3 gives "Mar"). A number outside the matching range gives a null label.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<OperationalDataView> getOpDataByJobId(UserOrganization userOrg, int jobId) throws CmdpDatabaseException {
		List<OperationalDataView> output = new ArrayList<OperationalDataView>();
		if (getValidJob(userOrg, jobId) != null) {
			List<OperationalDataViewDTO> dtoList = opDataViewRepository.findByJobId(jobId);
			OperationalDataView model = null;
			for (OperationalDataViewDTO dto : dtoList) {
				model = (OperationalDataView) modelDtoTransformer.transformObject(dto, OperationalDataView.class);
				if (model.getMntrgPeriodMonth() != null) {
					if (!model.getSampleType().equals("TTHM and HAA5") && !model.getSampleType().equals("Total Organic Carbon")) {
						model.setMntrgPeriodMonthValue(getMonthValue(model.getMntrgPeriodMonth()));
					} else {
						model.setMntrgPeriodMonthValue(getQuaterlyValue(model.getMntrgPeriodMonth()));
					}
				}

				output.add(model);
			}
		}
		return output;
	}

	/**
	 * Removes one operational-data record and its sample-type children. Which path runs depends on
	 * the sample type in oldValues, not on the stored row. "LCR WQP" removes the LCR row and its
	 * two detail sets, audits, and returns. Anything else loads the parent row and later branches
	 * on its stored code. Errors found before removal are returned on a fresh model. An unknown or
	 * out-of-scope parent throws IllegalArgumentException, which rolls back the whole removal.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public OperationalData removeOpData(UserOrganization userOrg, OperationalData opData, OperationalData oldValues, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		OperationalData output = new OperationalData();
		String categoryCode = null;
		OperationalDataDTO entity = null;
		OpData removedOperationData = null;
		if (opData != null) {
			// Errors left on the incoming model are cleared; new errors are collected on output
			// instead.
			opData.getValidationErrors().clear();
			if (opData.getOpDataId() > 0) {
				if (oldValues != null) {
					categoryCode = oldValues.getSampleType();
				}
				// Without oldValues the category stays null, so the record takes the non-LCR path.
				if (!"LCR WQP".equals(categoryCode)) {
					entity = opDataRepository.findById((long) opData.getOpDataId());
					// isJobStatusValid returns false for a null entity. An unknown non-LCR id
					// therefore surfaces here as a privilege error and is returned before the
					// later null check.
					if (!isJobStatusValid(userOrg, entity, userRoles)) {
						output.addValidationErrorField("jobId", "User does not have the priveleges to remove this Job.");
					}
					output.setOpDataId(opData.getOpDataId());
					if (entity != null) {
						output.setJobId(entity.getJob().getJobId());
					}

				} else {
					// If the LCR row exists and its job is allowed, but its stored code is not
					// "LCR WQP", no error is added and entity stays null. The method then ends by
					// throwing "Invalid id for removing.".
					OdLcrWqpDTO lcrEntity = lcrWqpRepository.findById(opData.getOpDataId()).orElse(null);
					if (lcrEntity != null) {
						if (!isJobStatusValid(userOrg, lcrEntity.getJob().getJobId(), userRoles)) {
							output.addValidationErrorField("jobId", "User does not have the priveleges to remove this Job.");
						} else if (lcrEntity.getSampleType().getCode().equals("LCR WQP")) {
							// The model is captured before the rows are removed so the audit and
							// validation log can describe what was removed.
							OpDataLcrWqp model = (OpDataLcrWqp) modelDtoTransformer.transformObject(lcrEntity, OpDataLcrWqp.class);
							removedOperationData = model;
							// Each remove call receives the acting user's id as well as the record
							// id. The LCR row is removed by its own id, and its DTS and EPS
							// details by the parent id.
							lcrWqpRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
							lcrWqpDtsRepository.removeByOpDataId(userOrg.getUserId(), opData.getOpDataId());
							lcrWqpEpsRepository.removeByOpDataId(userOrg.getUserId(), opData.getOpDataId());
							output.setOpDataId(opData.getOpDataId());
							output.setJobId(lcrEntity.getJob().getJobId());
							auditLogService.auditOperationDataRemove(userOrg, output.getJobId(), removedOperationData);
							validationLogService.removeOpData(userOrg, removedOperationData, lcrEntity.getSampleType());
							return output;
						}
					} else {
						output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
					}
				}
			} else {
				output.addValidationErrorField("opDataId", "Operational Data Id is required.");
			}
		}
		if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {
			return output;
		} else {
			// A null entity reaches this point only from the LCR branch; an unknown non-LCR id has
			// already returned with a privilege error.
			if (entity == null) {
				throw new IllegalArgumentException("Invalid id for removing.");
			}
			if (getValidJob(userOrg, entity.getJob().getJobId()) == null) {
				throw new IllegalArgumentException("Invalid id for removing.");
			}

			// Each block below matches one distinct stored code, so at most one runs. It captures
			// the removed model for auditing and then clears the child tables for this id. A code
			// with no block here removes only the parent row.
			if (entity.getSampleType().getCode().equals("Turbidity CFE")) {
				OdCfeDTO dto = (OdCfeDTO) odCfeRepository.findById(opData.getOpDataId()).orElse(null);
				OpDataCfe model = null;
				if (dto != null) {
					model = (OpDataCfe) modelDtoTransformer.transformObject(dto, OpDataCfe.class);
					removedOperationData = model;
				}
				odCfeRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
				cfeExceedMaxNtuRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
				cfe4HrsReadingRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
				cfeGscmRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
			}

			if (entity.getSampleType().getCode().equals("Turbidity IFE")) {
				OdIfeDTO dto = (OdIfeDTO) odIfeRepository.findById(opData.getOpDataId()).orElse(null);
				OpDataIfe model = null;
				if (dto != null) {
					model = (OpDataIfe) modelDtoTransformer.transformObject(dto, OpDataIfe.class);
					removedOperationData = model;
				}
				odIfeRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
				ifeIndFilterRepository.removeById(userOrg.getUserId(), opData.getOpDataId());

			}
			// The daily detail rows are cleared before their summary rows, and the main chlorine
			// dioxide row is cleared last.
			if (entity.getSampleType().getCode().equals("Chlorine Dioxide and Chlorite")) {
				OdClDioxideDTO dto = (OdClDioxideDTO) clDioxideRepository.findById(opData.getOpDataId()).orElse(null);
				OpDataClDioxide model = null;
				if (dto != null) {
					model = (OpDataClDioxide) modelDtoTransformer.transformObject(dto, OpDataClDioxide.class);
					removedOperationData = model;
				}
				cdNbcDailyRepository.removeByOpDataId(userOrg.getUserId(), opData.getOpDataId());
				cdChloriteDailyRepository.removeByOpDataId(userOrg.getUserId(), opData.getOpDataId());
				cdBcDailyRepository.removeByOpDataId(userOrg.getUserId(), opData.getOpDataId());
				clDioxideNbcRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
				clDioxideChloriteRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
				clDioxideBcRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
				clDioxideRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
			}
			if (entity.getSampleType().getCode().equals("Chlorine and Chloramines Entering DS")) {
				OdClChloraminePoeDTO dto = (OdClChloraminePoeDTO) clChloraminePoeRepository.findById(opData.getOpDataId()).orElse(null);
				OpDataClChloraminePoe model = null;
				if (dto != null) {
					model = (OpDataClChloraminePoe) modelDtoTransformer.transformObject(dto, OpDataClChloraminePoe.class);
					removedOperationData = model;
				}
				clChloraminePoeRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
				ccPoeDailyRepository.removeByOpDataId(userOrg.getUserId(), opData.getOpDataId());
			}
			if (entity.getSampleType().getCode().equals("Chlorine and Chloramines in DS")) {
				OdClChloramineDsDTO dto = (OdClChloramineDsDTO) clChloramineDsRepository.findById(opData.getOpDataId()).orElse(null);
				OpDataClChloramineDs model = null;
				if (dto != null) {
					model = (OpDataClChloramineDs) modelDtoTransformer.transformObject(dto, OpDataClChloramineDs.class);
					removedOperationData = model;
				}
				clChloramineDsRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
			}
			if (entity.getSampleType().getCode().equals("Total Organic Carbon")) {
				OdTocDTO dto = (OdTocDTO) odTocRepository.findById(opData.getOpDataId()).orElse(null);
				OpDataToc model = null;
				if (dto != null) {
					model = (OpDataToc) modelDtoTransformer.transformObject(dto, OpDataToc.class);
					removedOperationData = model;
				}
				odTocRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
				odTocDetailRepository.removeByOpDataId(userOrg.getUserId(), opData.getOpDataId());
			}

			if (entity.getSampleType().getCode().equals("Ozone Treatment (Bromate)")) {
				OdBromateDTO dto = (OdBromateDTO) odBromateRepository.findById(opData.getOpDataId()).orElse(null);
				OpDataBromate model = null;
				if (dto != null) {
					model = (OpDataBromate) modelDtoTransformer.transformObject(dto, OpDataBromate.class);
					removedOperationData = model;
				}
				odBromateRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
				odBromateOzoneRepository.removeByOpDataId(userOrg.getUserId(), opData.getOpDataId());
				odBromateResultRepository.removeByOpDataId(userOrg.getUserId(), opData.getOpDataId());
			}
			// This branch audits directly with auditGenericSampleRemove, using the job id from the
			// request, and leaves removedOperationData null. The shared audit and validation-log
			// step at the end is therefore skipped for generic sample types.
			if (entity.getSampleType().getCode().equals("Generic Sample Type")) {
				OdGenericSampleTypeDTO dto = (OdGenericSampleTypeDTO) genericSampleTypeRepository.findById(opData.getOpDataId()).orElse(null);
				OpDataGenericSampleType model = null;
				if (dto != null) {
					model = (OpDataGenericSampleType) modelDtoTransformer.transformObject(dto, OpDataGenericSampleType.class);
					auditLogService.auditGenericSampleRemove(userOrg, opData.getJobId(), model);
				}
				genericSampleTypeRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
				gstDetailRepository.removeByOpDataId(userOrg.getUserId(), opData.getOpDataId());
			}
			if (entity.getSampleType().getCode().equals("TTHM and HAA5")) {
				OdTthmHaa5DTO dto = (OdTthmHaa5DTO) odTthmHaa5Repository.findById(opData.getOpDataId()).orElse(null);
				OpDataTthmHaa5 model = null;
				if (dto != null) {
					model = (OpDataTthmHaa5) modelDtoTransformer.transformObject(dto, OpDataTthmHaa5.class);
					removedOperationData = model;
				}
				odTthmHaa5Repository.removeById(userOrg.getUserId(), opData.getOpDataId());
				odTthmRepository.removeByOpDataId(userOrg.getUserId(), opData.getOpDataId());
				odTthmDetailRepository.removeByOpDataId(userOrg.getUserId(), opData.getOpDataId());
				odHaa5Repository.removeByOpDataId(userOrg.getUserId(), opData.getOpDataId());
				odHaa5DetailRepository.removeByOpDataId(userOrg.getUserId(), opData.getOpDataId());
			}
		}
		// The parent row is removed after whichever children were cleared above.
		opDataRepository.removeById(userOrg.getUserId(), opData.getOpDataId());
		// output's jobId was taken from the stored parent, so the audit is tied to the stored job
		// rather than the request.
		if (removedOperationData != null) {
			auditLogService.auditOperationDataRemove(userOrg, output.getJobId(), removedOperationData);
			validationLogService.removeOpData(userOrg, removedOperationData, entity.getSampleType());
		}
		return output;
	}

	/**
	 * Returns false for a null row or a job outside the caller's scope. Otherwise returns
	 * Validation.isJobStatusValidForUserRole for the job and the caller's roles.
	 */
	private boolean isJobStatusValid(UserOrganization userOrg, OperationalDataDTO dto, List<String> userRoles) {
		boolean isValid = false;
		if (dto != null) {
			JobDTO jobDTO = getValidJob(userOrg, dto.getJob().getJobId());
			if (jobDTO != null) {
				return Validation.isJobStatusValidForUserRole(jobDTO, userRoles);

			}
		}
		return isValid;
	}

	/**
	 * Same check starting from a job id. A null id returns false without a query.
	 */
	private boolean isJobStatusValid(UserOrganization userOrg, Integer jobId, List<String> userRoles) {
		boolean isValid = false;
		if (jobId != null) {
			JobDTO jobDTO = getValidJob(userOrg, jobId);
			if (jobDTO != null) {
				return Validation.isJobStatusValidForUserRole(jobDTO, userRoles);
			}
		}
		return isValid;
	}

	/**
	 * Looks up a legal entity (lab) by id within the caller's state. A null id returns null
	 * without a query.
	 */
	@Transactional(readOnly = true)
	private LegalEntityDTO getValidLab(UserOrganization userOrg, Integer legalEntityId) {
		LegalEntityDTO output = null;
		if (legalEntityId != null) {
			output = legalEntityRepository.findLEByLEId(legalEntityId, userOrg.getOrgState());
		}
		return output;
	}

	/**
	 * Saves the parent through saveOpData first, then the generic-sample-type row, which uses the
	 * parent's id as its own key. Parent errors are copied onto the incoming model and the child
	 * is not saved. Child errors (bad dates, unknown lab, missing period bounds) mark the
	 * transaction rollback-only, which also discards the parent just saved. In both error cases
	 * the incoming model, with its errors, is returned. On success the saved row is audited
	 * against oldOpDataGenericSampleType.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public OpDataGenericSampleType saveOpDataGenericSampleType(UserOrganization userOrg, OpDataGenericSampleType opDataGenericSampleType, OpDataGenericSampleType oldOpDataGenericSampleType,
			List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		if (opDataGenericSampleType != null) {
			opDataGenericSampleType.getValidationErrors().clear();
		}
		OpDataGenericSampleType output = new OpDataGenericSampleType();
		OdGenericSampleTypeDTO entity = null;
		opDataGenericSampleType.setOpDataId(opDataGenericSampleType.getOpDataId());
		// The whole sample-type model is passed as the parent model, so its jobId, wsId,
		// facilityId and sampleType fields drive the parent save.
		OperationalData opData = saveOpData(userOrg, opDataGenericSampleType, userRoles);
		if (opData.getValidationErrors() != null && !opData.getValidationErrors().isEmpty()) {
			Map<String, String> errorMap = opData.getValidationErrors();
			Set<String> fields = errorMap.keySet();
			for (Object key : fields) {
				opDataGenericSampleType.addValidationErrorField((String) key, errorMap.get(key));
			}

		} else {
			// A fresh entity is built and converted first, so date and lab errors are found even
			// when the row already exists.
			entity = new OdGenericSampleTypeDTO();
			entity.setOpData((OperationalDataDTO) modelDtoTransformer.transformObject(opData, OperationalDataDTO.class));
			entity.setOpDataId(entity.getOpData().getOperationalDataId());
			convertOdGenericSampleTypeModelToDTO(userOrg, entity, opDataGenericSampleType);
			// New records (no opDataId) and records with conversion errors check the required
			// period bounds against the fresh entity. Existing records without errors reload the
			// stored row and reapply the changes to it, so stored values that were not sent are
			// kept.
			if (opDataGenericSampleType.getValidationErrors() != null && (opDataGenericSampleType.getValidationErrors().isEmpty() == false || opDataGenericSampleType.getOpDataId() == null)) {
				validateGenericSampleTypeRequiredFields(Arrays.asList("mntrgPeriodBegin", "mntrgPeriodEnd"), opDataGenericSampleType, opDataGenericSampleType.getOpDataId() == null);
			} else {
				entity = genericSampleTypeRepository.findById(opDataGenericSampleType.getOpDataId()).orElse(null);
				if (entity != null) {
					convertOdGenericSampleTypeModelToDTO(userOrg, entity, opDataGenericSampleType);
				}

				// When the stored row is missing, entity is null and isNewRecord becomes true, so
				// absent period bounds are reported as required.
				validateGenericSampleTypeRequiredFields(Arrays.asList("mntrgPeriodBegin", "mntrgPeriodEnd"), opDataGenericSampleType, entity == null || entity.getOpDataId() == null);
			}
			if (opDataGenericSampleType.getValidationErrors() == null || opDataGenericSampleType.getValidationErrors().isEmpty()) {
				// createId is set only for new records; updateId is set on every save.
				if (opDataGenericSampleType.getOpDataId() == null) {
					entity.setCreateId(userOrg.getUserId());
				}
				entity.setUpdateId(userOrg.getUserId());
				OdGenericSampleTypeDTO afterSave = (OdGenericSampleTypeDTO) genericSampleTypeRepository.save(entity);
				output = (OpDataGenericSampleType) modelDtoTransformer.transformObject(afterSave, OpDataGenericSampleType.class);
				// The transformer's dates are replaced with strings from DateUtility.getDateStr,
				// so the response uses the service's date format.
				output.setMntrgPeriodBegin(DateUtility.getDateStr(afterSave.getMntrgPeriodBegin()));
				output.setMntrgPeriodEnd(DateUtility.getDateStr(afterSave.getMntrgPeriodEnd()));
				auditLogService.auditGenericOperationalData(userOrg, afterSave.getOpData().getJob().getJobId(), opDataGenericSampleType, oldOpDataGenericSampleType, output);
				return output;
			}
			// Reached only when there are errors. Rollback-only also drops the parent row that
			// saveOpData wrote in this transaction.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return opDataGenericSampleType;
	}

	/**
	 * Copies the monitoring period dates and the reporting lab from the supplied fields onto the
	 * entity. Values sent as null are skipped, not cleared. Unparseable dates, and labs not found
	 * in the caller's state, add errors to the model instead of being set. Other keys are ignored
	 * here because saveOpData handles them.
	 */
	private void convertOdGenericSampleTypeModelToDTO(UserOrganization userOrg, OdGenericSampleTypeDTO entity, OpDataGenericSampleType model) {
		Map<String, Object> changedFields = model.fields();
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "mntrgPeriodBegin":
				if (changedFields.get("mntrgPeriodBegin") != null) {
					if (DateUtility.getValidDate((String) changedFields.get("mntrgPeriodBegin")) != null) {
						entity.setMntrgPeriodBegin(DateUtility.getValidDate((String) changedFields.get("mntrgPeriodBegin")));
					} else {
						model.addValidationErrorField("mntrgPeriodBegin", "mntrgPeriodBegin Date is not a valid date in the required format.");

					}
				}
				break;
			case "mntrgPeriodEnd":
				if (changedFields.get("mntrgPeriodEnd") != null) {
					if (DateUtility.getValidDate((String) changedFields.get("mntrgPeriodEnd")) != null) {
						entity.setMntrgPeriodEnd(DateUtility.getValidDate((String) changedFields.get("mntrgPeriodEnd")));
					} else {
						model.addValidationErrorField("mntrgPeriodEnd", "mntrgPeriodEnd Date is not a valid date in the required format.");

					}
				}
				break;
			case "legalEntityId":
				if (changedFields.get("legalEntityId") != null) {
					LegalEntityDTO lab = getValidLab(userOrg, (Integer) changedFields.get("legalEntityId"));
					if (lab != null) {
						entity.setReportingLabId(lab);
					} else {
						model.addValidationErrorField("legalEntityId", "Invalid Lab Id.");

					}
				}
				break;

			default:
			}
		}

	}

	/**
	 * Same missing-field rule as validateOpDataRequiredFields, applied to the period bounds.
	 * Errors go on the supplied model.
	 */
	private void validateGenericSampleTypeRequiredFields(List<String> keyFields, OpDataGenericSampleType opDataGenericSampleType, boolean isNewRecord) {
		Map<String, Object> changedFields = opDataGenericSampleType.fields();
		for (String field : keyFields) {
			if ((changedFields.containsKey(field) == true && changedFields.get(field) == null) || (changedFields.containsKey(field) == false && isNewRecord == true)) {
				opDataGenericSampleType.addValidationErrorField(field, field + " " + " is required.");
			}
		}

	}

	/**
	 * An unknown id, or a job outside the caller's scope, gives an empty model rather than an
	 * error. On success the period bounds are reformatted as date strings.
	 */
	@Override
	@Transactional(readOnly = true)
	public OpDataGenericSampleType getOpDataGenericSampleTypeByOdId(UserOrganization userOrg, long odId) throws CmdpDatabaseException {
		OpDataGenericSampleType output = new OpDataGenericSampleType();
		OdGenericSampleTypeDTO dto = genericSampleTypeRepository.findById(odId);
		if (dto != null && getValidJob(userOrg, dto.getOpData().getJob().getJobId()) != null) {
			output = (OpDataGenericSampleType) modelDtoTransformer.transformObject(dto, OpDataGenericSampleType.class);
			output.setMntrgPeriodBegin(DateUtility.getDateStr(dto.getMntrgPeriodBegin()));
			output.setMntrgPeriodEnd(DateUtility.getDateStr(dto.getMntrgPeriodEnd()));
		}
		return output;
	}

	/**
	 * Creates or updates one generic-sample-type detail line. Two validation passes run before any
	 * write: validateGstDetail checks references, permissions and formats, then the required
	 * fields are checked. With any error the incoming model is returned. Otherwise the line is
	 * built, saved and formatted for output. When an existing line changes and its job status code
	 * is "Draft with Reviewer" or "Draft with Certifier", the changes are written to the audit
	 * log.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public OpDataGstDetail saveOpDataGstDetail(UserOrganization userOrg, OpDataGstDetail opDataGstDetail, OpDataGstDetail oldOpDataGstDetail, List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException {
		boolean isModified = false;
		OpDataGstDetail output = new OpDataGstDetail();
		if (opDataGstDetail != null) {
			// Errors left from earlier calls are cleared, so only this call's checks decide
			// whether to save.
			opDataGstDetail.getValidationErrors().clear();
		}
		validateGstDetail(userOrg, opDataGstDetail.fields(), opDataGstDetail, userRoles);
		// A new line (no gstDetailId) must send all six of these fields. An existing line only
		// fails for fields sent as null.
		validateGstDetailRequiredFields(Arrays.asList("opDataId", "collectionDate", "facSamplingPointId", "analyteId", "measureValue", "measureUomId"), opDataGstDetail,
				opDataGstDetail == null || opDataGstDetail.getGstDetailId() == null);
		if (opDataGstDetail.getValidationErrors() != null && !opDataGstDetail.getValidationErrors().isEmpty()) {
			output = opDataGstDetail;
		} else {
			OdGstDetailDTO entity = null;
			// isModified marks updates. Only updates can be audited below.
			if (opDataGstDetail.getGstDetailId() != null) {
				entity = gstDetailRepository.findById((long) opDataGstDetail.getGstDetailId());
				isModified = true;
				// The ownership check goes from the detail to the generic sample type, then to the
				// parent row, then to the job. A missing line or an out-of-scope job returns a
				// fresh model carrying only this error.
				if (entity == null || getValidJob(userOrg, entity.getGenericSampleType().getOpData().getJob().getJobId()) == null) {
					output.addValidationErrorField("gstDetailId", "Invalid LCR WDQ EPS Id");
					return output;
				}
			} else {
				entity = new OdGstDetailDTO();
				entity.setCreateId(userOrg.getUserId());
			}
			entity.setUpdateId(userOrg.getUserId());
			// The parent is attached before the field loop, so the sampling-point lookup inside
			// the loop can use its facility and water system wherever opDataId falls in the map's
			// iteration order.
			if (opDataGstDetail != null && opDataGstDetail.getOpDataId() != null) {
				entity.setGenericSampleType(genericSampleTypeRepository.findById((long) opDataGstDetail.getOpDataId()));
			}
			Map<String, Object> changedFields = opDataGstDetail.fields();
			for (String field : changedFields.keySet()) {
				switch (field) {
				case "opDataId":
					entity.setGenericSampleType(genericSampleTypeRepository.findById((long) changedFields.get("opDataId")));
					break;
				case "collectionDate":
					if (changedFields.get("collectionDate") == null) {
						entity.setCollectionDate(null);
						break;
					}
					// Date and time are stored together in collectionDate. With date D and a
					// non-null time T sent, the value becomes "D T". If the time is sent as null,
					// nothing is set here and the collectionTime case stores D alone. If no time
					// is sent, the stored time of day is kept (D plus getTimeStr of the old
					// value), or D alone when nothing was stored.
					if (changedFields.containsKey("collectionTime")) {
						if (changedFields.get("collectionTime") != null) {
							entity.setCollectionDate(DateUtility.getValidDateTime((String) changedFields.get("collectionDate") + " " + (String) changedFields.get("collectionTime")));
						}
					} else if (entity.getCollectionDate() != null) {
						entity.setCollectionDate(DateUtility.getValidDateTime((String) changedFields.get("collectionDate") + " " + DateUtility.getTimeStr(entity.getCollectionDate())));
					} else {
						entity.setCollectionDate(DateUtility.getValidDate((String) changedFields.get("collectionDate")));
					}
					break;
				case "collectionTime":
					// Changes that involve a time: a null time resets the value to the sent date
					// D, or to the stored date at "00:00". A time T with a null date clears the
					// value, with date D gives "D T", and with no date sent reuses the stored
					// date. For each of these combinations the date and time cases compute the
					// same value.
					if (changedFields.containsKey("collectionTime")) {
						if (changedFields.get("collectionTime") == null) {
							if (changedFields.containsKey("collectionDate")) {
								entity.setCollectionDate(DateUtility.getValidDate((String) changedFields.get("collectionDate")));
							} else if (entity.getCollectionDate() != null) {
								entity.setCollectionDate(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(entity.getCollectionDate()) + " " + "00:00"));
							}
						} else {
							if (changedFields.containsKey("collectionDate")) {
								if (changedFields.get("collectionDate") == null) {
									entity.setCollectionDate(null);
								} else {
									entity.setCollectionDate(DateUtility.getValidDateTime((String) changedFields.get("collectionDate") + " " + changedFields.get("collectionTime")));
								}
							} else {
								entity.setCollectionDate(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(entity.getCollectionDate()) + " " + changedFields.get("collectionTime")));
							}
						}
					}
					break;
				case "facSamplingPointId":
					// The sampling point is set only when found under the parent's facility and
					// water system. validateGstDetail already rejects an unknown point when the
					// parent can be found.
					if (changedFields.get("facSamplingPointId") != null) {
						OdGenericSampleTypeDTO opDataGenericSampleType = entity.getGenericSampleType();
						if (opDataGenericSampleType != null) {
							FacSamplingPointDTO samplingPoint = facSamplingPointRepository.findFacSamplingPointsById((Long) changedFields.get("facSamplingPointId"),
									opDataGenericSampleType.getOpData().getFacility().getFacilityId(), opDataGenericSampleType.getOpData().getWaterSystem().getWaterSystemId(), null);
							if (samplingPoint != null) {
								entity.setFacSamplingPoint(samplingPoint);
							}
						}
					}
					// falls through to the analyte lookup
				case "analyteId":
					// Reached for analyteId and, through the fall-through, for facSamplingPointId.
					// The analyte is set only when it resolves within the caller's state.
					if (changedFields.get("analyteId") != null) {
						AnalyteRefDTO analyteDTO = getValidAnalyteRef(userOrg, (int) changedFields.get("analyteId"));
						if (analyteDTO != null) {
							entity.setAnalyteId(analyteDTO);
						}
					}
					break;
				case "measureValue":
					// A null measureValue leaves the stored value unchanged, and so does a null
					// measureUomId below.
					if (changedFields.get("measureValue") != null) {
						entity.setMeasureValue((BigDecimal) changedFields.get("measureValue"));
					}
					break;
				case "measureUomId":
					if (changedFields.get("measureUomId") != null) {
						KeyValueRefDTO measureUomId = kvrRepository.findRefById((int) changedFields.get("measureUomId"), "SAMPLE_RESULT_MEASURE_UOM");
						if (measureUomId != null) {
							entity.setMeasureUomId(measureUomId);
						}
					}
					break;
				case "legalEntityId":
					// A null lab clears the analyzing lab. A lab id that does not resolve leaves
					// the stored lab unchanged.
					if (changedFields.get("legalEntityId") != null) {
						LegalEntityDTO lab = getValidLab(userOrg, (Integer) changedFields.get("legalEntityId"));
						if (lab != null) {
							entity.setAnalyzingLabId(lab);
						}
					} else {
						entity.setAnalyzingLabId(null);
					}
					break;
				case "labSample":
					entity.setLabSample((String) changedFields.get("labSample"));
					break;
				case "analysisDate":
					// A null analysis date clears it. A non-null value is stored as whatever
					// DateUtility.getValidDate returns for the string.
					if ((String) changedFields.get("analysisDate") != null) {
						entity.setAnalysisDate(DateUtility.getValidDate((String) changedFields.get("analysisDate")));
					} else {
						entity.setAnalysisDate(null);
					}
					break;
				case "methodId":
					// A null methodId clears the method. An id that does not resolve in the
					// caller's state leaves the stored method unchanged.
					if (changedFields.get("methodId") != null) {
						MethodCodeRefDTO analysisMethodId = getValidMethodCodeRef(userOrg, (int) changedFields.get("methodId"));
						if (analysisMethodId != null) {
							entity.setAnalysisMethodId(analysisMethodId);
						}
					} else {
						entity.setAnalysisMethodId(null);
					}
					break;
				case "collectedBy":
					entity.setCollectedBy((String) changedFields.get("collectedBy"));
					break;
				case "comments":
					entity.setComments((String) changedFields.get("comments"));
					break;

				default:
				}
			}
			OdGstDetailDTO afterSave = (OdGstDetailDTO) gstDetailRepository.save(entity);
			output = (OpDataGstDetail) modelDtoTransformer.transformObject(afterSave, OpDataGstDetail.class);
			// The single stored timestamp is split back into separate date and time strings for
			// the response. analysisDate is formatted only when present.
			output.setCollectionDate(DateUtility.getDateStr(afterSave.getCollectionDate()));
			output.setCollectionTime(DateUtility.getTimeStrForOutput(afterSave.getCollectionDate()));
			if (afterSave.getAnalysisDate() != null) {
				output.setAnalysisDate(DateUtility.getDateStr(afterSave.getAnalysisDate()));
			}
			// Auditing needs both the caller's old values and an update. New lines, and calls
			// without old values, skip it.
			if (oldOpDataGstDetail != null && isModified) {
				try {
					// The parent is found through the old model's opDataId, and its job status
					// code decides whether the change is audited.
					OdGenericSampleTypeDTO parent = genericSampleTypeRepository.findById((long) oldOpDataGstDetail.getOpDataId());
					if (parent != null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
						OpDataGenericSampleType parentModel = (OpDataGenericSampleType) modelDtoTransformer.transformObject(parent, OpDataGenericSampleType.class);

						// Changed fields are found by comparing the saved output with the old
						// model over output.fields() keys. With no differences nothing is logged.
						List<String> changes = ObjectUtil.getChangedFields(output, oldOpDataGstDetail, output.fields().keySet());
						if (!changes.isEmpty()) {
							// Parent display values (facility name, formatted period dates, lab
							// name) are filled in so the audit identifiers show readable values.
							if (parentModel.getFacilityId() != null) {
								parentModel.setFacilityName(facilityRepository.findFacilityNameFacilityId(parentModel.getFacilityId()));
							}
							if (parentModel.getFacilityId() != null) {
								parentModel.setFacilityName(facilityRepository.findFacilityNameFacilityId(parentModel.getFacilityId()));
							}
							if (parentModel.getMntrgPeriodBegin() != null) {
								parentModel.setMntrgPeriodBegin(DateUtility.getDateStr(DateUtility.getValidDate(parentModel.getMntrgPeriodBegin())));
							}

							if (parentModel.getMntrgPeriodEnd() != null) {
								parentModel.setMntrgPeriodEnd(DateUtility.getDateStr(DateUtility.getValidDate(parentModel.getMntrgPeriodEnd())));
							}
							if (parentModel.getLegalEntityId() != null) {
								parentModel.setName(legalEntityRepository.findLabIdByLEId(parentModel.getLegalEntityId(), userOrg.getOrgState()));
							}

							// Only the old model gets display names for its changed drop-down
							// fields before the comparison is logged.
							setGstDetailDropDownChanges(userOrg, oldOpDataGstDetail, changes);

							// Identifiers from the parent and the old detail are merged into one
							// set for auditChanges.
							KeyValuePairs keyValues = ObjectUtil.getIdentifiers(parentModel);
							KeyValuePairs keyValues1 = ObjectUtil.getIdentifiers(oldOpDataGstDetail);
							for (KeyValuePair k : keyValues1.getKeyValuePairs()) {
								keyValues.add(k);
							}

							auditChanges(userOrg, AuditLogCategory.SampleOpDataGST, parent.getOpData().getJob().getJobId(), keyValues, output, oldOpDataGstDetail);
						}
					}
				} catch (IllegalAccessException e) {
					// Reflection failures during the comparison are printed and not rethrown, so
					// the detail save still stands.
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				}
			}
		}

		return output;
	}

	/**
	 * For each changed field that holds an id, sets the model's display name to the name looked up
	 * for its current id. The name is null when the id is null or the lookup fails. Changed fields
	 * not listed here are left alone. Methods and analytes are resolved within the caller's state;
	 * measure units are looked up by id only.
	 */
	private void setGstDetailDropDownChanges(UserOrganization userOrg, OpDataGstDetail model, List<String> changes) {
		for (String field : changes) {
			switch (field) {
			case "measureUomId":
				if (model.getMeasureUomId() != null) {
					model.setMeasureUomName(kvrRepository.findCodeById(model.getMeasureUomId()));
				} else {
					model.setMeasureUomName(null);
				}
				break;
			case "methodId":
				if (model.getMethodId() != null) {
					MethodCodeRefDTO methodCodeRefDTO = getValidMethodCodeRef(userOrg, model.getMethodId().intValue());
					if (methodCodeRefDTO != null) {
						// The method's name comes from its methodNameRefId reference.
						model.setMethodName(methodCodeRefDTO.getMethodNameRefId().getMethodNm());
					} else {
						model.setMethodName(null);
					}
				} else {
					model.setMethodName(null);
				}
				break;
			case "legalEntityId":
				if (model.getLegalEntityId() != null) {
					model.setName(legalEntityRepository.findLabIdByLEId(model.getLegalEntityId(), userOrg.getOrgState()));
				} else {
					model.setName(null);
				}
				break;
			case "facSamplingPointId":
				if (model.getFacSamplingPointId() != null) {
					// The sampling point's name is stored in samplingPointId.
					model.setSamplingPointId(facSamplingPointRepository.findFacSamplingPointNameById(model.getFacSamplingPointId()));
				} else {
					model.setSamplingPointId(null);
				}
				break;
			case "analyteId":
				if (model.getAnalyteId() != null) {
					AnalyteRefDTO analyteDTO = getValidAnalyteRef(userOrg, model.getAnalyteId().intValue());
					if (analyteDTO != null) {
						model.setAnalyteName(analyteDTO.getAnalyteNm());
					} else {
						model.setAnalyteName(null);
					}
				} else {
					model.setAnalyteName(null);
				}
				break;
			}
		}
	}

	/**
	 * Checks each supplied field and records errors on output, which is also the return value. It
	 * stops early, leaving later fields unchecked, when the parent's job is outside the caller's
	 * scope or, in the opDataId check, not editable for the caller's roles. A null value is an
	 * error for opDataId, collectionDate, analyteId, measureValue and measureUomId. For the
	 * optional references (lab, method) a null is accepted.
	 */
	private OpDataGstDetail validateGstDetail(UserOrganization userOrg, Map<String, Object> changedFields, OpDataGstDetail output, List<String> userRoles) {
		// newDate is kept between loop iterations so the collectionTime check can pair the time
		// with the sent date.
		String newDate = null;
		String newDateTime = null;

		for (String field : changedFields.keySet()) {
			switch (field) {
			case "opDataId":
				if (changedFields.get("opDataId") != null) {
					// An unknown parent adds an error and checking continues; scope and privilege
					// failures return at once.
					OdGenericSampleTypeDTO opDataGenericSampleType = genericSampleTypeRepository.findById((long) changedFields.get("opDataId"));
					if (opDataGenericSampleType == null) {
						output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
					} else if (getValidJob(userOrg, opDataGenericSampleType.getOpData().getJob().getJobId()) == null) {
						output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
						return output;
					} else if (!isJobStatusValid(userOrg, opDataGenericSampleType.getOpData(), userRoles)) {
						output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
						return output;
					}
				} else {
					output.addValidationErrorField("opDataId", "Operational Data Id is required.");
				}
				break;

			case "collectionDate":
				if ((String) changedFields.get("collectionDate") != null) {
					newDate = (String) changedFields.get("collectionDate");
					if (DateUtility.getValidDate(newDate) == null) {
						output.addValidationErrorField("collectionDate", "Date is not a valid date in the required format.");
					}
					// The period check uses opDataId from the model itself, so it also runs when
					// opDataId was not among the sent fields. The date must fall between the
					// parent's monitoring period begin and end, as judged by
					// Validation.isDateBetween.
					if (output.getOpDataId() != null) {
						OdGenericSampleTypeDTO opDataGenericSampleType = genericSampleTypeRepository.findById((long) output.getOpDataId());
						if (opDataGenericSampleType == null) {
							output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
						} else if (getValidJob(userOrg, opDataGenericSampleType.getOpData().getJob().getJobId()) == null) {
							output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
							return output;
						}
						if (opDataGenericSampleType != null
								&& !Validation.isDateBetween(DateUtility.getValidDate(newDate), opDataGenericSampleType.getMntrgPeriodBegin(), opDataGenericSampleType.getMntrgPeriodEnd())) {
							output.addValidationErrorField("collectionDate", "Invalid Date.  Must be within the Reporting Period.");
						}
					}
				} else {
					output.addValidationErrorField("collectionDate", "Individual Filters Exceeding Trigger Date is required.");
				}
				break;
			case "collectionTime":
				if (changedFields.get("collectionTime") != null) {
					String newTime = (String) changedFields.get("collectionTime");
					// newDate is set only if collectionDate was visited earlier in this loop.
					// Otherwise today's date in Constants.DATE_FORMAT is used, so a time T is
					// checked by parsing "today T" with Constants.DATE_TIME_FORMAT.
					if (newDate == null) {
						newDate = Constants.DATE_FORMAT.format(new Date());
					}
					newDateTime = newDate + " " + newTime;
					try {
						Constants.DATE_TIME_FORMAT.parse(newDateTime);
					} catch (ParseException ex) {
						output.addValidationErrorField("collectionTime", "Time is not a valid time in the format HH:mm.");
						newTime = null;
					}
				}
				break;

			case "facSamplingPointId":
				if (changedFields.get("facSamplingPointId") != null) {
					// The parent comes from the sent opDataId or from the stored line. With
					// neither, the point is not checked here.
					OdGenericSampleTypeDTO opDataGenericSampleType = findGstParent(changedFields, output);
					if (opDataGenericSampleType != null) {
						FacSamplingPointDTO samplingPoint = facSamplingPointRepository.findFacSamplingPointsById((Long) changedFields.get("facSamplingPointId"),
								opDataGenericSampleType.getOpData().getFacility().getFacilityId(), opDataGenericSampleType.getOpData().getWaterSystem().getWaterSystemId(), null);
						if (samplingPoint == null) {
							output.addValidationErrorField("facSamplingPointId", "Invalid Facility Sampling Point Id.");
						}
					}
				}
				break;
			case "analyteId":
				if (changedFields.get("analyteId") != null) {
					AnalyteRefDTO analyteDTO = getValidAnalyteRef(userOrg, (int) changedFields.get("analyteId"));
					if (analyteDTO == null) {
						output.addValidationErrorField("analyteId", "Invalid Analyte Ref Id.");
					}
				} else {
					output.addValidationErrorField("analyteId", "Analyte Ref Id is required.");
				}
				break;
			case "measureValue":
				if (changedFields.get("measureValue") == null) {
					output.addValidationErrorField("measureValue", "Measure Value is required.");
				} else if (!Validation.isValidNumber((BigDecimal) changedFields.get("measureValue"), 5, 3)) {
					output.addValidationErrorField("measureValue", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
				}
				break;
			case "measureUomId":
				if (changedFields.get("measureUomId") != null) {
					KeyValueRefDTO measureUomId = kvrRepository.findRefById((int) changedFields.get("measureUomId"), "SAMPLE_RESULT_MEASURE_UOM");
					if (measureUomId == null) {
						output.addValidationErrorField("measureUomId", "Invalid UOM Id.");
					}
				} else {
					output.addValidationErrorField("measureUomId", "UOM Id is required.");
				}
				break;
			case "legalEntityId":
				if (changedFields.get("legalEntityId") != null) {
					LegalEntityDTO lab = getValidLab(userOrg, (Integer) changedFields.get("legalEntityId"));
					if (lab == null) {
						// This error is recorded under the key "lab", not "legalEntityId".
						output.addValidationErrorField("lab", "Invalid Lab Id.");
					}
				}
				break;
			case "analysisDate":
				if ((String) changedFields.get("analysisDate") != null) {
					if (DateUtility.getValidDate((String) changedFields.get("analysisDate")) == null) {
						output.addValidationErrorField("analysisDate", "Analysis Date is not a valid date in the required format.");
					}
				}
				break;
			case "methodId":
				if (changedFields.get("methodId") != null) {
					MethodCodeRefDTO methodCodeRefDTO = getValidMethodCodeRef(userOrg, (int) changedFields.get("methodId"));
					if (methodCodeRefDTO == null) {
						output.addValidationErrorField("methodId", "Invalid Method Code Ref Id.");
					}
				}
				break;
			case "collectedBy":
				// Length limits are 50 characters for collectedBy and 250 for comments.
				if (!Validation.isValidLength((String) changedFields.get("collectedBy"), 50)) {
					output.addValidationErrorField("collectedBy", "Invalid number of characters.  The maximum number of characters allowed is 50");
				}
				break;
			case "comments":
				if (!Validation.isValidLength((String) changedFields.get("comments"), 250)) {
					output.addValidationErrorField("comments", "Invalid number of characters.  The maximum number of characters allowed is 250");
				}
				break;
			case "labSample":
				break;
			default:

			}
		}
		return output;
	}

	/**
	 * Uses the opDataId sent in the fields first. Otherwise loads the stored line by the model's
	 * gstDetailId and returns its parent. Returns null when neither is available or the line is
	 * unknown.
	 */
	private OdGenericSampleTypeDTO findGstParent(Map<String, Object> changedFields, OpDataGstDetail model) {
		if (changedFields.get("opDataId") != null) {
			return genericSampleTypeRepository.findById((long) changedFields.get("opDataId"));
		}
		if (model.getGstDetailId() != null) {
			OdGstDetailDTO detail = gstDetailRepository.findById((long) model.getGstDetailId());
			if (detail != null) {
				return detail.getGenericSampleType();
			}
		}
		return null;
	}

	/**
	 * Same missing-field rule as the other required-field checks, applied to detail lines.
	 */
	private void validateGstDetailRequiredFields(List<String> keyFields, OpDataGstDetail opDataGstDetail, boolean isNewRecord) {
		Map<String, Object> changedFields = opDataGstDetail.fields();
		for (String field : keyFields) {
			if ((changedFields.containsKey(field) == true && changedFields.get(field) == null) || (changedFields.containsKey(field) == false && isNewRecord == true)) {
				opDataGstDetail.addValidationErrorField(field, field + " " + " is required.");
			}
		}
	}

	/**
	 * Lists the detail lines of one generic sample type. The scope check runs for each line; at
	 * the first line whose job is outside the caller's scope it returns what was collected so far.
	 * Each line's timestamp is split into date and time strings. A null result from the repository
	 * gives an empty list.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<OpDataGstDetail> getOpDataGstDetailByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException, IllegalArgumentException {
		List<OdGstDetailDTO> dtoList = gstDetailRepository.findByOpDataId(opDataId);
		List<OpDataGstDetail> output = new ArrayList<OpDataGstDetail>();
		if (dtoList != null) {
			for (OdGstDetailDTO dto : dtoList) {
				if (getValidJob(userOrg, dto.getGenericSampleType().getOpData().getJob().getJobId()) == null) {
					return output;
				}
				OpDataGstDetail model = (OpDataGstDetail) modelDtoTransformer.transformObject(dto, OpDataGstDetail.class);
				model.setCollectionDate(DateUtility.getDateStr(dto.getCollectionDate()));
				model.setCollectionTime(DateUtility.getTimeStrForOutput(dto.getCollectionDate()));
				if (dto.getAnalysisDate() != null) {
					model.setAnalysisDate(DateUtility.getDateStr(dto.getAnalysisDate()));
				}

				output.add(model);
			}
		}
		return output;
	}

	/**
	 * Marks several lines as removed by setting the remover's id and one shared timestamp. Every
	 * id is checked first (existence, job scope, role privileges), and the first failure throws
	 * IllegalArgumentException before any write; with rollbackFor, the batch is therefore removed
	 * entirely or not at all. An empty list returns an empty list. Each removed line is audited.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public List<OpDataGstDetail> removeOpDataGstDetail(UserOrganization userOrg, List<Long> removeDataList, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		List<OpDataGstDetail> output = new ArrayList<OpDataGstDetail>();
		java.util.Date currDate = new java.util.Date();
		List<OdGstDetailDTO> removeDtoList = new ArrayList<>();

		for (Long removeId : removeDataList) {
			OdGstDetailDTO entity = gstDetailRepository.findById((long) removeId);
			if (entity == null) {
				throw new IllegalArgumentException("Invalid id for removing.");
			}
			if (getValidJob(userOrg, entity.getGenericSampleType().getOpData().getJob().getJobId()) == null) {
				throw new IllegalArgumentException("Invalid id for removing.");
			}
			if (!isJobStatusValid(userOrg, entity.getGenericSampleType().getOpData(), userRoles)) {
				throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
			}
			entity.setRemoveId(userOrg.getUserId());
			entity.setRemoveDt(currDate);
			removeDtoList.add(entity);
		}

		if (removeDtoList != null && removeDtoList.size() > 0) {
			// saveAll writes the removal markers. Each returned entity is then converted and
			// audited.
			Iterable<OdGstDetailDTO> result = gstDetailRepository.saveAll(removeDtoList);
			for (OdGstDetailDTO entity : result) {
				gstDetailRepository.save(entity);
				OpDataGstDetail model = (OpDataGstDetail) modelDtoTransformer.transformObject(entity, OpDataGstDetail.class);
				output.add(model);
				auditLogService.auditOpDataGstDetailRemove(userOrg, model);

			}
		}
		return output;
	}

	@Override
	@Transactional
	public OpDataGstDetail removeOpDataGstDetail(UserOrganization userOrg, OpDataGstDetail opDataGstDetail, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		OdGstDetailDTO entity = gstDetailRepository.findById((long) opDataGstDetail.getGstDetailId());
		if (entity == null) {
			throw new IllegalArgumentException("Invalid id for removing.");
		}
		if (getValidJob(userOrg, entity.getGenericSampleType().getOpData().getJob().getJobId()) == null) {
			throw new IllegalArgumentException("Invalid id for removing.");
		}
		if (!isJobStatusValid(userOrg, entity.getGenericSampleType().getOpData(), userRoles)) {
			throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
		}
		entity.setRemoveId(userOrg.getUserId());
		entity.setRemoveDt(new java.util.Date());

		OdGstDetailDTO savedEntity = (OdGstDetailDTO) gstDetailRepository.save(entity);
		OpDataGstDetail output = (OpDataGstDetail) modelDtoTransformer.transformObject(savedEntity, OpDataGstDetail.class);
		auditLogService.auditOpDataGstDetailRemove(userOrg, output);
		return output;
	}

	/**
	 * Paged search over view rows, limited by organisation in the same way as getValidJob. WS and
	 * LB users pass their organisation code and type, others pass null for both, and the state is
	 * always passed. Each row is converted and labelled as in getOpDataByJobId. The page's
	 * neighbouring pages and total count are returned with the models.
	 */
	@Override
	@Transactional(readOnly = true)
	public PageResponse<List<OperationalDataView>> findOpDataByCriteria(Pageable pageRequest, UserOrganization userOrg, String wsId, String wsName, Integer facilityId, Integer jobId, Integer statusId,
			Integer mntrgPeriodMonth, Integer mntrgPeriodYear, Integer sampleTypeId) {
		String orgCode = null;
		String orgType = null;
		String primacyAgency = null;
		List<OperationalDataView> output = new ArrayList<OperationalDataView>();
		if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || OrganizationType.LB.name().equals(userOrg.getOrgType())) {
			orgCode = userOrg.getOrgCode();
			orgType = userOrg.getOrgType();
		}
		primacyAgency = userOrg.getOrgState();
		// Null numeric filters are replaced with -1, so the repository always receives a number.
		if (jobId == null) {
			jobId = -1;
		}
		if (facilityId == null) {
			facilityId = -1;
		}
		if (statusId == null) {
			statusId = -1;
		}
		if (mntrgPeriodMonth == null) {
			mntrgPeriodMonth = -1;
		}
		if (mntrgPeriodYear == null) {
			mntrgPeriodYear = -1;
		}
		if (sampleTypeId == null) {
			sampleTypeId = -1;
		}
		List<Integer> mntrgPeriodMonthList = null;
		// Quarter codes 13–16 widen the month filter to that quarter's months plus the code itself
		// (14 becomes [4, 5, 6, 14]) and use the list form of the query. Any other value,
		// including -1 and 1–12, goes to the single-month form.
		if (mntrgPeriodMonth != -1) {
			if (mntrgPeriodMonth == 13) {
				mntrgPeriodMonthList = new ArrayList<Integer>(Arrays.asList(new Integer[] { 1, 2, 3, 13 }));
			} else if (mntrgPeriodMonth == 14) {
				mntrgPeriodMonthList = new ArrayList<Integer>(Arrays.asList(new Integer[] { 4, 5, 6, 14 }));
			} else if (mntrgPeriodMonth == 15) {
				mntrgPeriodMonthList = new ArrayList<Integer>(Arrays.asList(new Integer[] { 7, 8, 9, 15 }));
			} else if (mntrgPeriodMonth == 16) {
				mntrgPeriodMonthList = new ArrayList<Integer>(Arrays.asList(new Integer[] { 10, 11, 12, 16 }));
			}
		}

		Page<List<OperationalDataViewDTO>> dtoList = null;
		if (mntrgPeriodMonthList != null) {
			dtoList = opDataViewRepository.findOpDataViewByCriteria(pageRequest, orgCode, orgType, primacyAgency, wsId, wsName, facilityId, jobId, statusId, mntrgPeriodMonthList,
					mntrgPeriodYear, sampleTypeId);

		} else {
			dtoList = opDataViewRepository.findOpDataViewByCriteria(pageRequest, orgCode, orgType, primacyAgency, wsId, wsName, facilityId, jobId, statusId, mntrgPeriodMonth, mntrgPeriodYear,
					sampleTypeId);
		}
		OperationalDataViewDTO dto = null;
		OperationalDataView model = null;

		for (int i = 0; i < dtoList.getContent().size(); i++) {
			// The page is typed as holding lists, but each element is cast through Object to a
			// single view row.
			dto = (OperationalDataViewDTO) (Object) dtoList.getContent().get(i);
			model = (OperationalDataView) modelDtoTransformer.transformObject(dto, OperationalDataView.class);
			if (model.getMntrgPeriodMonth() != null) {
				if (!model.getSampleType().equals("TTHM and HAA5") && !model.getSampleType().equals("Total Organic Carbon")) {
					model.setMntrgPeriodMonthValue(getMonthValue(model.getMntrgPeriodMonth()));
				} else {
					model.setMntrgPeriodMonthValue(getQuaterlyValue(model.getMntrgPeriodMonth()));
				}
			}
			output.add(model);
		}
		// PageResponse gets the converted models, the next and previous Pageable, and the total
		// element count.
		return new PageResponse<List<OperationalDataView>>(output, dtoList.nextPageable(), dtoList.previousPageable(), dtoList.getTotalElements());
	}

	/**
	 * Writes one "record updated" audit entry. The header row holds the user, organisation type
	 * and name, category, job id and identifiers. It is saved first so its generated id can link
	 * the parameter rows that ObjectUtil.getAuditLogs builds from the new and old models over
	 * modifiedModel.auditFields().
	 */
	private void auditChanges(UserOrganization userOrg, AuditLogCategory category, Integer jobId, KeyValuePairs identifiers, BaseModel modifiedModel, BaseModel oldModel) {
		AuditLogDTO auditLogDTO = new AuditLogDTO(userOrg.getUsername(),
				"127.0.0.1",
				userOrg.getOrgType().equals(OrganizationType.WS.name()) ? OrganizationType.LB : userOrg.getOrgType().equals(OrganizationType.LB.name()) ? OrganizationType.LB : OrganizationType.LS,
				userOrg.getOrgName(),
				category,
				AuditLogOperation.RecordUpdated,
				jobId.toString(), identifiers);

		AuditLogDTO savedAuditLogDTO = auditLogRepository.save(auditLogDTO);
		try {
			List<AuditLogParamsDTO> auditLogDetails = ObjectUtil.getAuditLogs(modifiedModel, oldModel, savedAuditLogDTO.getId().intValue(), modifiedModel.auditFields());
			// Reflection failures are printed and not rethrown, so the header row is kept even
			// when no parameter rows are written.
			auditLogParamsRepository.saveAll(auditLogDetails);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Months 1–12 map to three-letter names (3 gives "Mar"). Anything else, including quarter
	 * codes 13–16, gives null.
	 */
	private String getMonthValue(int value) {
		switch (value) {
		case 1:
			return "Jan";
		case 2:
			return "Feb";
		case 3:
			return "Mar";
		case 4:
			return "Apr";
		case 5:
			return "May";
		case 6:
			return "Jun";
		case 7:
			return "Jul";
		case 8:
			return "Aug";
		case 9:
			return "Sep";
		case 10:
			return "Oct";
		case 11:
			return "Nov";
		case 12:
			return "Dec";
		default:
			return null;
		}
	}

	/**
	 * Quarter codes map to labels, from 13 giving "Q1-Jan-Mar" to 16 giving "Q4-Oct-Dec". Plain
	 * months give null.
	 */
	private String getQuaterlyValue(int value) {
		switch (value) {
		case 13:
			return "Q1-Jan-Mar";
		case 14:
			return "Q2-Apr-Jun";
		case 15:
			return "Q3-Jul-Sep";
		case 16:
			return "Q4-Oct-Dec";
		default:
			return null;
		}
	}

	/**
	 * Builds the full detail for every operational-data row of a job: one model per row, chosen by
	 * its sample type code, with child collections attached and rows that have a removeDt left
	 * out. LCR WQP records are loaded separately by job and appended after all other models, so
	 * the list mixes model types in that order. A null job id returns an empty list. A row whose
	 * code has no branch, or whose child row is missing, adds nothing.
	 */
	@SuppressWarnings("deprecation")
	@Override
	@Transactional(readOnly = true)
	public List<Object> getOpDataDetailByJobId(Integer jobId) throws CmdpDatabaseException {
		List<Object> output = new ArrayList<Object>();
		if (jobId != null) {
			List<OperationalDataDTO> opDataList = opDataRepository.findByJobId(jobId);
			String sampleType = null;
			for (OperationalDataDTO opData : opDataList) {
				sampleType = opData.getSampleType().getCode();
				if ("Turbidity CFE".equals(sampleType)) {
					// CFE and TOC use their own find methods; the other types use findById(long).
					OdCfeDTO cfeDto = odCfeRepository.findOdCfeById(opData.getOperationalDataId());
					if (cfeDto != null) {
						OpDataCfe cfe = (OpDataCfe) modelDtoTransformer.transformObject(cfeDto, OpDataCfe.class);
						List<OdCfeGscmDTO> cfeGscmList = cfeDto.getOdCfeGscms();
						// A filtered child list replaces the transformer's copy only when the
						// entity list is non-empty. For an empty or null list the model keeps
						// whatever the transformer produced.
						if (cfeGscmList != null && cfeGscmList.size() > 0) {
							List<OpDataCfeGscm> opDataCfeGscm = new ArrayList<OpDataCfeGscm>();
							for (OdCfeGscmDTO cfeGscm : cfeGscmList) {
								if (cfeGscm.getRemoveDt() == null) {
									opDataCfeGscm.add((OpDataCfeGscm) modelDtoTransformer.transformObject(cfeGscm, OpDataCfeGscm.class));
								}
							}
							cfe.setOpDataCfeGscm(opDataCfeGscm);
						}
						List<OdCfe4HrsReadingDTO> cfe4HrsReadingList = cfeDto.getOdCfe4HoursReadings();
						if (cfe4HrsReadingList != null && cfe4HrsReadingList.size() > 0) {
							List<OpDataCfe4HrsReading> opDataCfe4HrsReading = new ArrayList<OpDataCfe4HrsReading>();
							for (OdCfe4HrsReadingDTO cfe4HrsReading : cfe4HrsReadingList) {
								if (cfe4HrsReading.getRemoveDt() == null) {
									opDataCfe4HrsReading.add((OpDataCfe4HrsReading) modelDtoTransformer.transformObject(cfe4HrsReading, OpDataCfe4HrsReading.class));
								}
							}
							cfe.setOpDataCfe4HrsReading(opDataCfe4HrsReading);
						}
						List<OdCfeExceedMaxNtuDTO> cfeExceedMaxNtuList = cfeDto.getOdCfeExceedMaxNtus();
						if (cfeExceedMaxNtuList != null && cfeExceedMaxNtuList.size() > 0) {
							List<OpDataCfeExceedMaxNtu> opDataCfeExceedMaxNtu = new ArrayList<OpDataCfeExceedMaxNtu>();
							for (OdCfeExceedMaxNtuDTO cfeExceedMaxNtu : cfeExceedMaxNtuList) {
								if (cfeExceedMaxNtu.getRemoveDt() == null) {
									opDataCfeExceedMaxNtu.add((OpDataCfeExceedMaxNtu) modelDtoTransformer.transformObject(cfeExceedMaxNtu, OpDataCfeExceedMaxNtu.class));
								}
							}
							cfe.setOpDataCfeExceedMaxNtu(opDataCfeExceedMaxNtu);
						}
						output.add(cfe);
					}
				} else if ("Turbidity IFE".equals(sampleType)) {
					OdIfeDTO ifeDto = odIfeRepository.findById((long) opData.getOperationalDataId());
					if (ifeDto != null) {
						OpDataIfe ife = (OpDataIfe) modelDtoTransformer.transformObject(ifeDto, OpDataIfe.class);
						List<OdIfeIndFilterDTO> ifeIndFilterList = ifeDto.getIfeIndFilter();
						if (ifeIndFilterList != null && ifeIndFilterList.size() > 0) {
							List<OpDataIfeIndFilter> opDataIfeIndFilter = new ArrayList<OpDataIfeIndFilter>();
							for (OdIfeIndFilterDTO ifeIndFilter : ifeIndFilterList) {
								if (ifeIndFilter.getRemoveDt() == null) {
									OpDataIfeIndFilter opDataIfeFilterDetail = (OpDataIfeIndFilter) modelDtoTransformer.transformObject(ifeIndFilter, OpDataIfeIndFilter.class);
									// The IFE trigger timestamp is split into separate date and
									// time strings.
									opDataIfeFilterDetail.setExceedingTriggerDate(DateUtility.getDateStr(ifeIndFilter.getExceedingTriggerDt()));
									opDataIfeFilterDetail.setExceedingTriggerTime(DateUtility.getTimeStrForOutput(ifeIndFilter.getExceedingTriggerDt()));
									opDataIfeIndFilter.add(opDataIfeFilterDetail);
								}
							}
							ife.setOpDataIfeIndFilter(opDataIfeIndFilter);
						}
						output.add(ife);
					}
				} else if ("Chlorine Dioxide and Chlorite".equals(sampleType)) {
					OdClDioxideDTO cdcDto = clDioxideRepository.findById((long) opData.getOperationalDataId());
					if (cdcDto != null) {
						OpDataClDioxide cdcModel = (OpDataClDioxide) modelDtoTransformer.transformObject(cdcDto, OpDataClDioxide.class);
						// Each chlorine dioxide part (NBC, BC, chlorite) converts its summary row
						// alone, then filters and attaches its daily rows as a list.
						OdClDioxideNbcDTO cdcNbcDto = cdcDto.getOdClDioxideNbc();
						if (cdcNbcDto != null) {
							cdcModel.setOpDataClDioxideNbc((OpDataClDioxideNbc) modelDtoTransformer.transformObject(cdcNbcDto, OpDataClDioxideNbc.class));
						}
						if (cdcDto.getOdCdNbcDaily() != null && cdcDto.getOdCdNbcDaily().size() > 0) {
							List<OdCdNbcDailyDTO> odCdNbcDailyList = cdcDto.getOdCdNbcDaily();
							if (odCdNbcDailyList != null && odCdNbcDailyList.size() > 0) {
								List<OpDataCdNbcDaily> opDataCdNbcDailyList = new ArrayList<OpDataCdNbcDaily>();
								for (OdCdNbcDailyDTO odCdNbcDailyDto : odCdNbcDailyList) {
									if (odCdNbcDailyDto.getRemoveDt() == null) {
										opDataCdNbcDailyList.add((OpDataCdNbcDaily) modelDtoTransformer.transformObject(odCdNbcDailyDto, OpDataCdNbcDaily.class));
									}
								}
								cdcModel.setOpDataCdNbcDaily(opDataCdNbcDailyList);
							}
						}

						OdClDioxideBcDTO cdcBcDto = cdcDto.getOdClDioxideBc();
						if (cdcBcDto != null) {
							cdcModel.setOpDataClDioxideBc((OpDataClDioxideBc) modelDtoTransformer.transformObject(cdcBcDto, OpDataClDioxideBc.class));
						}
						if (cdcDto.getOdCdBcDaily() != null && cdcDto.getOdCdBcDaily().size() > 0) {
							List<OdCdBcDailyDTO> odCdBcDailyList = cdcDto.getOdCdBcDaily();
							if (odCdBcDailyList != null && odCdBcDailyList.size() > 0) {
								List<OpDataCdBcDaily> opDataCdBcDailyList = new ArrayList<OpDataCdBcDaily>();
								for (OdCdBcDailyDTO odCdBcDailyDto : odCdBcDailyList) {
									if (odCdBcDailyDto.getRemoveDt() == null) {
										opDataCdBcDailyList.add((OpDataCdBcDaily) modelDtoTransformer.transformObject(odCdBcDailyDto, OpDataCdBcDaily.class));
									}
								}
								cdcModel.setOpDataCdBcDaily(opDataCdBcDailyList);
							}
						}

						OdClDioxideChloriteDTO cdcChloriteDto = cdcDto.getOdClDioxideChlorite();
						if (cdcChloriteDto != null) {
							cdcModel.setOpDataClDioxideChlorite((OpDataClDioxideChlorite) modelDtoTransformer.transformObject(cdcChloriteDto, OpDataClDioxideChlorite.class));
						}
						if (cdcDto.getOdCdChloriteDaily() != null && cdcDto.getOdCdChloriteDaily().size() > 0) {
							List<OdCdChloriteDailyDTO> odCdChloriteDailyList = cdcDto.getOdCdChloriteDaily();
							if (odCdChloriteDailyList != null && odCdChloriteDailyList.size() > 0) {
								List<OpDataCdChloriteDaily> opDataCdChloriteDailyList = new ArrayList<OpDataCdChloriteDaily>();
								for (OdCdChloriteDailyDTO odCdChloriteDailyDto : odCdChloriteDailyList) {
									if (odCdChloriteDailyDto.getRemoveDt() == null) {
										opDataCdChloriteDailyList.add((OpDataCdChloriteDaily) modelDtoTransformer.transformObject(odCdChloriteDailyDto, OpDataCdChloriteDaily.class));
									}
								}
								cdcModel.setOpDataCdChloriteDaily(opDataCdChloriteDailyList);
							}
						}
						output.add(cdcModel);
					}
				} else if ("Chlorine and Chloramines Entering DS".equals(sampleType)) {

					OdClChloraminePoeDTO chloraminePoeDto = clChloraminePoeRepository.findById((long) opData.getOperationalDataId());
					if (chloraminePoeDto != null) {
						OpDataClChloraminePoe chloraminePoe = (OpDataClChloraminePoe) modelDtoTransformer.transformObject(chloraminePoeDto, OpDataClChloraminePoe.class);
						List<OdCcPoeDailyDTO> odCcPoeDailyList = chloraminePoeDto.getOdCcPoeDaily();
						if (odCcPoeDailyList != null && odCcPoeDailyList.size() > 0) {
							List<OpDataCcPoeDaily> opDataCcPoeDaily = new ArrayList<OpDataCcPoeDaily>();
							for (OdCcPoeDailyDTO odCcPoeDaily : odCcPoeDailyList) {
								if (odCcPoeDaily.getRemoveDt() == null) {
									opDataCcPoeDaily.add((OpDataCcPoeDaily) modelDtoTransformer.transformObject(odCcPoeDaily, OpDataCcPoeDaily.class));
								}
							}
							chloraminePoe.setOpDataCcPoeDaily(opDataCcPoeDaily);
						}

						output.add(chloraminePoe);
					}
				} else if ("Chlorine and Chloramines in DS".equals(sampleType)) {
					OdClChloramineDsDTO chloramineDsDto = clChloramineDsRepository.findById((long) opData.getOperationalDataId());
					if (chloramineDsDto != null) {
						output.add((OpDataClChloramineDs) modelDtoTransformer.transformObject(chloramineDsDto, OpDataClChloramineDs.class));
					}
				} else if ("Total Organic Carbon".equals(sampleType)) {
					OdTocDTO tocDto = odTocRepository.findOdTocById(opData.getOperationalDataId());
					if (tocDto != null) {
						OpDataToc toc = (OpDataToc) modelDtoTransformer.transformObject(tocDto, OpDataToc.class);
						List<OdTocDetailDTO> odTocDetailList = tocDto.getOdTocDetail();
						if (odTocDetailList != null && odTocDetailList.size() > 0) {
							List<OpDataTocDetail> opDataTocDetail = new ArrayList<OpDataTocDetail>();
							for (OdTocDetailDTO odTocDetail : odTocDetailList) {
								if (odTocDetail.getRemoveDt() == null) {
									OpDataTocDetail opDataToc = (OpDataTocDetail) modelDtoTransformer.transformObject(odTocDetail, OpDataTocDetail.class);
									// The TOC detail date is replaced by a formatted date string.
									opDataToc.setTocDt(DateUtility.getDateStr(odTocDetail.getTocDt()));
									opDataTocDetail.add(opDataToc);
								}
							}
							toc.setOpDataTocDetail(opDataTocDetail);
						}

						output.add(toc);
					}
				}
				else if ("Generic Sample Type".equals(sampleType)) {
					OdGenericSampleTypeDTO gstDto = genericSampleTypeRepository.findById((long) opData.getOperationalDataId());
					if (gstDto != null) {
						OpDataGenericSampleType gst = (OpDataGenericSampleType) modelDtoTransformer.transformObject(gstDto, OpDataGenericSampleType.class);
						List<OdGstDetailDTO> odGstDetailList = gstDto.getOdGstDetail();
						if (odGstDetailList != null && odGstDetailList.size() > 0) {
							List<OpDataGstDetail> opDataGstDetail = new ArrayList<OpDataGstDetail>();
							for (OdGstDetailDTO odGstDetail : odGstDetailList) {
								if (odGstDetail.getRemoveDt() == null) {
									opDataGstDetail.add((OpDataGstDetail) modelDtoTransformer.transformObject(odGstDetail, OpDataGstDetail.class));
								}
							}
							gst.setOpDataGstDetail(opDataGstDetail);
						}

						output.add(gst);
					}
				}
				else if ("Ozone Treatment (Bromate)".equals(sampleType)) {
					OdBromateDTO bromateDto = odBromateRepository.findById((long) opData.getOperationalDataId());
					if (bromateDto != null) {
						OpDataBromate bromate = (OpDataBromate) modelDtoTransformer.transformObject(bromateDto, OpDataBromate.class);
						List<OdBromateResultDTO> odBromateResultList = bromateDto.getOdBromateResult();
						if (odBromateResultList != null && odBromateResultList.size() > 0) {
							List<OpDataBromateResult> opDataBromateResult = new ArrayList<OpDataBromateResult>();
							for (OdBromateResultDTO odBromateResult : odBromateResultList) {
								if (odBromateResult.getRemoveDt() == null) {
									opDataBromateResult.add((OpDataBromateResult) modelDtoTransformer.transformObject(odBromateResult, OpDataBromateResult.class));
								}
							}
							bromate.setOpDataBromateResult(opDataBromateResult);
						}
						List<OdBromateOzoneDTO> odBromateOzoneList = bromateDto.getOdBromateOzone();
						if (odBromateOzoneList != null && odBromateOzoneList.size() > 0) {
							List<OpDataBromateOzone> opDataBromateOzone = new ArrayList<OpDataBromateOzone>();
							for (OdBromateOzoneDTO odBromateOzone : odBromateOzoneList) {
								if (odBromateOzone.getRemoveDt() == null) {
									opDataBromateOzone.add((OpDataBromateOzone) modelDtoTransformer.transformObject(odBromateOzone, OpDataBromateOzone.class));
								}
							}
							bromate.setOpDataBromateOzone(opDataBromateOzone);
						}

						output.add(bromate);
					}
				}
				else if ("TTHM and HAA5".equals(sampleType)) {
					OdTthmHaa5DTO tthmHaa5Dto = odTthmHaa5Repository.findById((long) opData.getOperationalDataId());
					if (tthmHaa5Dto != null) {
						OpDataTthmHaa5 tthmHaa5 = (OpDataTthmHaa5) modelDtoTransformer.transformObject(tthmHaa5Dto, OpDataTthmHaa5.class);
						OdTthmDTO tthmDto = tthmHaa5Dto.getTthm();
						// TTHM detail lines are attached only when the TTHM summary exists, and
						// HAA5 works the same way below. Each detail line gets lab and method
						// labels.
						if (tthmDto != null) {
							tthmHaa5.setOpDataTthm((OpDataTthm) modelDtoTransformer.transformObject(tthmDto, OpDataTthm.class));
							List<OdTthmDetailDTO> tthmDetailList = tthmHaa5Dto.getTthmDetail();
							if (tthmDetailList != null && tthmDetailList.size() > 0) {
								List<OpDataTthmDetail> opDataTthmDetailHaa5 = new ArrayList<OpDataTthmDetail>();
								for (OdTthmDetailDTO tthmDetail : tthmDetailList) {
									if (tthmDetail.getRemoveDt() == null) {
										OpDataTthmDetail opDatathmDetails = (OpDataTthmDetail) modelDtoTransformer.transformObject(tthmDetail, OpDataTthmDetail.class);
										populateOdTthmDetail(opDatathmDetails, tthmDetail);
										opDataTthmDetailHaa5.add(opDatathmDetails);
									}
								}
								tthmHaa5.setOpDataTthmDetail(opDataTthmDetailHaa5);
							}
						}
						OdHaa5DTO haa5Dto = tthmHaa5Dto.getHaa5();
						if (haa5Dto != null) {
							tthmHaa5.setOpDataHaa5((OpDataHaa5) modelDtoTransformer.transformObject(haa5Dto, OpDataHaa5.class));
							List<OdHaa5DetailDTO> haa5DetailList = tthmHaa5Dto.getHaa5Detail();
							if (haa5DetailList != null && haa5DetailList.size() > 0) {
								List<OpDataHaa5Detail> opDataHaa5DetailHaa5 = new ArrayList<OpDataHaa5Detail>();
								for (OdHaa5DetailDTO haa5Detail : haa5DetailList) {
									if (haa5Detail.getRemoveDt() == null) {
										OpDataHaa5Detail opDataHaa5Detail = (OpDataHaa5Detail) modelDtoTransformer.transformObject(haa5Detail, OpDataHaa5Detail.class);
										populateOdHaa5Detail(opDataHaa5Detail, haa5Detail);
										opDataHaa5DetailHaa5.add(opDataHaa5Detail);
									}
								}
								tthmHaa5.setOpDataHaa5Detail(opDataHaa5DetailHaa5);
							}
						}
						output.add(tthmHaa5);
					}
				}
			}
			// LCR rows are fetched by job directly, outside the sample-type loop above.
			List<OdLcrWqpDTO> lcrList = lcrWqpRepository.findByJobId(jobId);
			if (lcrList != null && lcrList.size() > 0) {
				for (OdLcrWqpDTO lcrDto : lcrList) {
					OpDataLcrWqp lcrModel = (OpDataLcrWqp) modelDtoTransformer.transformObject(lcrDto, OpDataLcrWqp.class);
					List<OdLcrWqpDtsDTO> dtsList = lcrDto.getOdLcrWqpDts();
					if (dtsList != null && dtsList.size() > 0) {
						List<OpDataLcrWqpDts> opDataLcrWqpDts = new ArrayList<OpDataLcrWqpDts>();
						for (OdLcrWqpDtsDTO dts : dtsList) {
							if (dts.getRemoveDt() == null) {
								OpDataLcrWqpDts opDataLcrWqpDetail = (OpDataLcrWqpDts) modelDtoTransformer.transformObject(dts, OpDataLcrWqpDts.class);
								populateopDataLcrWqpDetail(opDataLcrWqpDetail, dts);
								opDataLcrWqpDts.add(opDataLcrWqpDetail);
							}
						}
						lcrModel.setOpDataLcrWqpDts(opDataLcrWqpDts);
					}

					// EPS lines are filtered and labelled the same way as DTS lines.
					List<OdLcrWqpEpsDTO> epsList = lcrDto.getOdLcrWqpEps();
					if (epsList != null && epsList.size() > 0) {
						List<OpDataLcrWqpEps> opDataLcrWqpEps = new ArrayList<OpDataLcrWqpEps>();
						for (OdLcrWqpEpsDTO eps : epsList) {
							if (eps.getRemoveDt() == null) {
								OpDataLcrWqpEps opDataLcrWqpEpsDetail = (OpDataLcrWqpEps) modelDtoTransformer.transformObject(eps, OpDataLcrWqpEps.class);
								populateOdLcrWqpEpsDetails(opDataLcrWqpEpsDetail, eps);
								opDataLcrWqpEps.add(opDataLcrWqpEpsDetail);
							}
						}
						lcrModel.setOpDataLcrWqpEps(opDataLcrWqpEps);
					}
					output.add(lcrModel);
				}
			}
		}
		return output;
	}

	/**
	 * Builds display labels in the form "id - name": lab id L with organisation name N gives "L -
	 * N", and method code C with method name M gives "C - M". A label is set only when its lab id
	 * or method code is present; otherwise the transformer's value stays.
	 */
	private void populateOdTthmDetail(OpDataTthmDetail output, OdTthmDetailDTO afterSave) {
		if (afterSave != null) {
			if (afterSave.getLab() != null && afterSave.getLab().getLabId() != null) {
				output.setName(afterSave.getLab().getLabId() + " - " + afterSave.getLab().getOrganizationNm());
			}
			if (afterSave.getMethodId() != null && afterSave.getMethodId().getMethodCd() != null) {
				output.setMethodName(afterSave.getMethodId().getMethodCd() + " - " + afterSave.getMethodId().getMethodNameRefId().getMethodNm());
			}
		}
	}

	/**
	 * Same lab and method labelling for HAA5 detail lines.
	 */
	private void populateOdHaa5Detail(OpDataHaa5Detail output, OdHaa5DetailDTO afterSave) {
		if (afterSave != null) {
			if (afterSave.getLab() != null && afterSave.getLab().getLabId() != null) {
				output.setName(afterSave.getLab().getLabId() + " - " + afterSave.getLab().getOrganizationNm());
			}
			if (afterSave.getMethodId() != null && afterSave.getMethodId().getMethodCd() != null) {
				output.setMethodName(afterSave.getMethodId().getMethodCd() + " - " + afterSave.getMethodId().getMethodNameRefId().getMethodNm());
			}
		}
	}

	/**
	 * Same labelling for LCR EPS lines, using the analyzing lab, plus an analyte label of the form
	 * "analyte code - analyte name".
	 */
	private void populateOdLcrWqpEpsDetails(OpDataLcrWqpEps output, OdLcrWqpEpsDTO afterSave) {
		if (afterSave != null) {
			if (afterSave.getAnalyzingLabId() != null && afterSave.getAnalyzingLabId().getLabId() != null) {
				output.setName(afterSave.getAnalyzingLabId().getLabId() + " - " + afterSave.getAnalyzingLabId().getOrganizationNm());
			}
			if (afterSave.getAnalyteId() != null && afterSave.getAnalyteId().getAnalyteCd() != null) {
				output.setAnalyteName(afterSave.getAnalyteId().getAnalyteCd() + " - " + afterSave.getAnalyteId().getAnalyteNm());
			}
			if (afterSave.getMethodId() != null && afterSave.getMethodId().getMethodCd() != null) {
				output.setMethodName(afterSave.getMethodId().getMethodCd() + " - " + afterSave.getMethodId().getMethodNameRefId().getMethodNm());
			}
		}
	}

	/**
	 * Same lab, analyte and method labels for LCR DTS lines.
	 */
	private void populateopDataLcrWqpDetail(OpDataLcrWqpDts opDataLcrWqpDetail, OdLcrWqpDtsDTO dts) {
		if (dts != null) {
			if (dts.getAnalyzingLabId() != null && dts.getAnalyzingLabId().getLabId() != null) {
				opDataLcrWqpDetail.setName(dts.getAnalyzingLabId().getLabId() + " - " + dts.getAnalyzingLabId().getOrganizationNm());
			}
			if (dts.getAnalyteId() != null && dts.getAnalyteId().getAnalyteCd() != null) {
				opDataLcrWqpDetail.setAnalyteName(dts.getAnalyteId().getAnalyteCd() + " - " + dts.getAnalyteId().getAnalyteNm());
			}
			if (dts.getMethodId() != null && dts.getMethodId().getMethodCd() != null) {
				opDataLcrWqpDetail.setMethodName(dts.getMethodId().getMethodCd() + " - " + dts.getMethodId().getMethodNameRefId().getMethodNm());
			}
		}
	}

}
