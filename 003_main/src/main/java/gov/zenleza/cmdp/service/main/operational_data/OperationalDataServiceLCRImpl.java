/*
 * Validates, stores, reads and marks as removed LCR WQP operational data: a header record
 * identified by water system, monitoring month and year, and two kinds of detail rows, Dts and
 * Eps, each tied to a header by opDataId. A save walks the map returned by the model's fields(),
 * checks those values against repositories, the user's organization and the job's status, copies
 * them onto a new or loaded entity, saves it, transforms it back to a model and writes an audit
 * entry. Save problems come back as validation errors on a model, while removal problems are
 * thrown as IllegalArgumentException. Removal sets a remove id and date and saves the row.
 */
package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqp;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpDts;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpEps;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdLcrWqpDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdLcrWqpDtsDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdLcrWqpEpsDTO;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.RegulatoryLevelDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.SamplingPointsDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.repository.job.JobRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdLcrWqpDtsRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdLcrWqpEpsRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdLcrWqpRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.RegulatoryLevelRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacSamplingPointRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.FacilityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.SamplingPointsRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WaterSystemRepository;
import gov.zenleza.cmdp.service.main.auditlog.AuditLogService;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.submission.SubmissionServiceUtility;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.service.main.validation.ValidationLogService;
import gov.zenleza.cmdp.transform.Transformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under the bean name opDataServicelcr; every dependency is field-injected and no other
 * fields exist, so nothing is carried from one call to the next.
 */
@Service("opDataServicelcr")
public class OperationalDataServiceLCRImpl implements
		OperationalDataServiceLCR {

	/**
	 * Supplies the job checks (getValidJob, isJobStatusValid) and the organization-scoped analyte,
	 * lab and method lookups used by the detail saves and validators.
	 */
	@Autowired
	private ServiceUtil serviceUtil;

	/**
	 * Used only while converting a header, to resolve jobId within the user's organization code,
	 * type and state.
	 */
	@Autowired
	private JobRepository jobRepository;

	/**
	 * Resolves the header's wsId; the lookup is always called with null as its second argument.
	 */
	@Autowired
	WaterSystemRepository waterSystemRepository;

	/**
	 * Reference values found by code or id inside a named list, here OPERATIONAL_SAMPLE_TYPE for
	 * headers and OD_LCRWPQ_MEASURE_UOM for detail units.
	 */
	@Autowired
	KeyValueRefRepository kvrRepository;

	/**
	 * Resolves facilityId on detail saves; the lookup is passed the user's organization state.
	 */
	@Autowired
	FacilityRepository facilityRepository;

	/**
	 * Used by both detail validators to check that a facSamplingPointId exists.
	 */
	@Autowired
	FacSamplingPointRepository facSamplingPointRepository;

	/**
	 * Supplies the sampling point entity that the detail saves attach to a row.
	 */
	@Autowired
	SamplingPointsRepository samplingPointRepository;

	/**
	 * Turns saved or loaded entities into REST models; each result is cast to the class that was
	 * asked for.
	 */
	@Autowired
	private Transformer modelDtoTransformer;

	/**
	 * Receives the input, old and output models after each save, and the output model after each
	 * removal.
	 */
	@Autowired
	private AuditLogService auditLogService;

	/**
	 * Receives each saved detail model for the follow-up validation log step.
	 */
	@Autowired
	private ValidationLogService validationLogService;

	/**
	 * Header rows; also used by the detail code to load the parent header named by opDataId.
	 */
	@Autowired
	OdLcrWqpRepository lcrWqpRepository;

	/**
	 * Dts detail rows, loaded by their own id or by the parent header's opDataId.
	 */
	@Autowired
	OdLcrWqpDtsRepository lcrWqpDtsRepository;

	/**
	 * Eps detail rows, loaded the same ways as the Dts rows.
	 */
	@Autowired
	OdLcrWqpEpsRepository lcrWqpEpsRepository;

	/**
	 * Provides the regulatory level per analyte that detail results are compared with for the MCL
	 * warning.
	 */
	@Autowired
	RegulatoryLevelRepository regLevelRepository;

	/**
	 * Creates or updates a header. The duplicate-key check runs first, then the changed fields are
	 * converted and checked; only an update whose conversion added no errors loads the stored row,
	 * checks its job and reapplies the fields to it. Any error returns the input model with its
	 * errors and nothing is saved; success returns a model built from the saved row.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public OpDataLcrWqp saveOpDataLcrWqp(UserOrganization userOrg, OpDataLcrWqp opDataLcrWqp,
			OpDataLcrWqp oldpDataLcrWqp, List<String> userRoles) throws CmdpDatabaseException,
			IllegalArgumentException {
	
		// Drops errors left from an earlier call, so the error checks below see only what this
		// call adds.
		if (opDataLcrWqp != null) {
			opDataLcrWqp.getValidationErrors().clear();
		}

		
		// Replaced by the transformed saved entity; it is returned only after a successful save.
		OpDataLcrWqp output = new OpDataLcrWqp();
		opDataLcrWqp.setOpDataId(opDataLcrWqp.getOpDataId());
		// Fresh entity used as is for a new header; for an update it only receives the converted
		// values for validation and is then replaced by the stored row.
		OdLcrWqpDTO entity = new OdLcrWqpDTO();

		//validate existing records 
		List<Object> results = lcrWqpRepository.findByCreteria(opDataLcrWqp.getWsId(),
				opDataLcrWqp.getMntrgPeriodMonth(), opDataLcrWqp.getMntrgPeriodYear());
		// Rows that share this water system, month and year make the save a duplicate: for a new
		// header any match counts, for an update validateExistingRecords decides. Example:
		// updating a header without changing its key finds one row, itself, and passes; a second
		// row with that key makes it fail.
		if (results != null && results.size() > 0
				&& ((opDataLcrWqp.getOpDataId() == null && results.size() >= 1) || validateExistingRecords(
						opDataLcrWqp, oldpDataLcrWqp, results.size()))) {
			// The error is keyed OpDataExists rather than a field name, and the method returns
			// before any conversion or lookup.
			opDataLcrWqp.addValidationErrorField("OpDataExists",
					"Operational data already exists");
			return opDataLcrWqp;
		}

		//convert model to entity
		convertOdLcrWqpModelToDTO(userOrg, entity, opDataLcrWqp, userRoles);
		
		
		// Conversion errors or an absent opDataId mean no stored row should be loaded, so only the
		// required fields are checked, treating the record as new exactly when opDataId is null;
		// otherwise the update path below runs.
		if (opDataLcrWqp.getValidationErrors() != null
				&& (opDataLcrWqp.getValidationErrors().isEmpty() == false || opDataLcrWqp
						.getOpDataId() == null)) {
			//validate the required fields
			validateLcrWqpRequiredFields(Arrays.asList(new String[] { "jobId",
					"wsId", "sampleType", "mntrgPeriodMonth",
					"mntrgPeriodYear" }), opDataLcrWqp, (opDataLcrWqp.getOpDataId() == null));
		} else {
			// When no row has this id, entity becomes null, the job checks and second conversion
			// are skipped, and the required-field check treats the record as new.
			entity = lcrWqpRepository.findById(opDataLcrWqp.getOpDataId()).orElse(null);
			// The job of the stored row is checked here; a changed jobId in the request was
			// already resolved and role-checked during conversion.
			if (entity != null && serviceUtil.getValidJob(userOrg, entity.getJob().getJobId()) == null) {
				opDataLcrWqp.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
				return opDataLcrWqp;
			}
			// isJobStatusValid decides from the job, the user's organization and roles whether
			// edits are allowed; a false result stops the update with a jobId error.
			if (entity != null && !serviceUtil.isJobStatusValid(userOrg, entity.getJob(), userRoles)) {
				opDataLcrWqp.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
				return opDataLcrWqp;
			}
			if (entity != null) {
				// Reapplies the changed fields to the loaded row so columns the caller did not
				// send keep their stored values; any errors it adds are caught by the check below.
				convertOdLcrWqpModelToDTO(userOrg, entity, opDataLcrWqp, userRoles);
			}
			//validate the required fields
			validateLcrWqpRequiredFields(Arrays.asList(new String[] { "jobId",
					"wsId", "sampleType", "mntrgPeriodMonth",
					"mntrgPeriodYear" }), opDataLcrWqp, (entity == null || entity.getOpDataId() == null));
		}

		// Errors from conversion, the job checks or the required-field check all end here, before
		// anything is written.
		if (opDataLcrWqp.getValidationErrors() != null
				&& (opDataLcrWqp.getValidationErrors().isEmpty() == false)) {
			//if there is a validation error return the model
			return opDataLcrWqp;
		}

		// Save the data
		if (opDataLcrWqp.getOpDataId() == null) {
			// createId is set only for a new header so an update keeps the original creator;
			// updateId is set on every save.
			entity.setCreateId(userOrg.getUserId());
		}
		entity.setUpdateId(userOrg.getUserId());
		// The repository returns the saved entity, which carries the opDataId generated for a new
		// header.
		OdLcrWqpDTO afterSave = lcrWqpRepository.save(entity);
		

		// Built from the saved entity rather than from the input, so fields the caller did not
		// send come back with their stored values.
		output = (OpDataLcrWqp) modelDtoTransformer.transformObject(afterSave, OpDataLcrWqp.class);

		// The job id for the audit entry is read from the saved entity, so it reflects a job
		// changed by this update.
		auditLogService.auditOperationalData(userOrg, afterSave.getJob()
				.getJobId(), opDataLcrWqp, oldpDataLcrWqp, output);
		
		return output;
	}

	/**
	 * Validate existing records.
	 * Checks if there exists records with same ws id, monitoring month and year
	 * @param opDataLcrWqp
	 * @param oldpDataLcrWqp
	 * @param noOfRecords
	 * @return
	 */
	private boolean validateExistingRecords(OpDataLcrWqp opDataLcrWqp,
			OpDataLcrWqp oldpDataLcrWqp, int noOfRecords) {
		//populate old data
		if ((oldpDataLcrWqp == null || oldpDataLcrWqp.getOpDataId() == null)
				&& opDataLcrWqp.getOpDataId() != null) {
			// Reached only for updates, since the caller's first test already settles the
			// new-record case, so opDataId is non-null here. Without an old model carrying an id,
			// the stored row is loaded and transformed so the key comparison below uses the stored
			// water system, month and year.
			OdLcrWqpDTO oldEntity = lcrWqpRepository
					.findById(opDataLcrWqp.getOpDataId()).orElse(null);
			oldpDataLcrWqp = (OpDataLcrWqp) modelDtoTransformer
					.transformObject(oldEntity, OpDataLcrWqp.class);
		}

		// checks if water system, monitoring month and year are same as old while updating
		if (opDataLcrWqp.getWsId().equals(oldpDataLcrWqp.getWsId())
				&& opDataLcrWqp.getMntrgPeriodMonth().equals(
						oldpDataLcrWqp.getMntrgPeriodMonth())
				&& opDataLcrWqp.getMntrgPeriodYear().equals(
						oldpDataLcrWqp.getMntrgPeriodYear())
				|| noOfRecords < 1) {
			//if only one record exists then no issues
			if (noOfRecords > 1) {
				// Key unchanged: the stored row itself is one of the matches, so only a second
				// match is a real duplicate. Example: one match returns false, two matches return
				// true.
				return true;
			}
			return false;
		}
		// Key changed and at least one row already holds the new key, so the update would collide
		// with it.
		return true;	
	}

	/**
	 * Converts model to entity.
	 * @param entity
	 * @param model
	 * @param userRoles
	 */
	private void convertOdLcrWqpModelToDTO(UserOrganization userOrg, OdLcrWqpDTO entity, OpDataLcrWqp model, List<String> userRoles) {
		
		// Only keys present in the fields() map are applied, so a field the caller did not send
		// leaves the entity's current value; keys outside the switch are ignored.
		Map<String, Object> changedFields = model.fields();
		for (String field : changedFields.keySet()) {
			switch (field) {
			// Copies the caller's id onto the entity, so a null id leaves it as a new row.
			case "opDataId":
				entity.setOpDataId((Long) changedFields.get("opDataId"));
				break;
			case "jobId":
				//validate job id exists
				if (changedFields.get("jobId") != null) {
					// The job is looked up within the user's organization code, type and state; no
					// match is reported as an invalid job id, the same message as a null jobId.
					JobDTO job = jobRepository.findJobByJobId((Integer) changedFields.get("jobId"), userOrg.getOrgCode(),
							userOrg.getOrgType(), userOrg.getOrgState());
					if (job != null) {
						// The job is attached before the role check, so a role failure still
						// leaves it on the entity, but the error added below stops the save.
						entity.setJob(job);
						
						if(!Validation.isJobStatusValidForUserRole(job, userRoles)){
							model.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
						}
					} else {
						model.addValidationErrorField("jobId", "Invalid Job Id.");
					}
				} else {
					model.addValidationErrorField("jobId", "Invalid Job Id.");
				}
				break;
			case "wsId":
				//validate water system
				if (changedFields.get("wsId") != null) {
					// An unknown water system id adds an error and also sets the entity's water
					// system to null; the error keeps that null from being saved.
					WaterSystemDTO ws = waterSystemRepository
							.findWaterSystemByWaterSystemId(
									(String) changedFields.get("wsId"), null);
					if (ws == null) {
						model.addValidationErrorField("wsId",
								"Invalid Water System Id.");
					}
					entity.setWaterSystem(ws);
				} else {
					model.addValidationErrorField("wsId",
							"Invalid Water System Id.");
				}
				break;
			case "sampleType":
				//validate sample type ref
				if (changedFields.get("sampleType") != null) {
					// The sample type arrives as a code and is resolved in the
					// OPERATIONAL_SAMPLE_TYPE list; an unknown code adds an error and leaves the
					// entity's type unchanged.
					KeyValueRefDTO type = kvrRepository.findRefByCode(
							(String) changedFields.get("sampleType"),
							"OPERATIONAL_SAMPLE_TYPE");
					if (type != null) {
						entity.setSampleType(type);
					} else {
						model.addValidationErrorField("sampleType",
								"Invalid Type Id.");
					}
				} else {
					model.addValidationErrorField("sampleType",
							"Invalid Type Id.");
				}
				break;
			// A null month is passed over here and left to the required-field check;
			// Validation.isValidMonth decides the range, which the message states as 1 to 12.
			case "mntrgPeriodMonth":
				//validate monitoring month
				if (changedFields.get("mntrgPeriodMonth") != null) {
					// if valid
					if (Validation.isValidMonth((Integer) changedFields
							.get("mntrgPeriodMonth"))) {
						entity.setMntrgPeriodMonth((Integer) changedFields
								.get("mntrgPeriodMonth"));
					} else {
						model.addValidationErrorField("mntrgPeriodMonth",
								"Monitoring Period Month is invalid. Valid values are 1 to 12.");
					}
				}
				break;
			// Validation.isValidYear decides the range, which the message states as 2000 to the
			// current year; as with the month, a null is left to the required-field check.
			case "mntrgPeriodYear":
				//validate monitoring year
				if (changedFields.get("mntrgPeriodYear") != null) {
					if (Validation.isValidYear((Integer) changedFields
							.get("mntrgPeriodYear"))) {
						entity.setMntrgPeriodYear((Integer) changedFields
								.get("mntrgPeriodYear"));
					} else {
						model.addValidationErrorField(
								"mntrgPeriodYear",
								"Monitoring Period Year is invalid.  Valid values are 2000 to current year.");
					}
				}
				break;
			}
		}
	}

	/**
	 * Validate required fields.
	 * @param keyFields
	 * @param opDataLcrWqp
	 * @param isNewRecord
	 */
	private void validateLcrWqpRequiredFields(List<String> keyFields,
			OpDataLcrWqp opDataLcrWqp, boolean isNewRecord) {
		// The condition groups as (present and null) or (absent and new), because && binds tighter
		// than ||. Example: an update that omits sampleType passes, an update that sends
		// sampleType as null fails, and a new record that omits it fails.
		Map<String, Object> changedFields = opDataLcrWqp.fields();
		for (String field : keyFields) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null)
					|| changedFields.containsKey(field) == false
					&& isNewRecord) {
				opDataLcrWqp.addValidationErrorField(field, field + " "
						+ " is required.");
			}
		}
	}

	/**
	 * Returns the transformed header, or an empty model when the id is unknown or getValidJob
	 * rejects its job, so a caller cannot tell those two cases apart from the result.
	 */
	@Override
	@Transactional(readOnly = true)
	public OpDataLcrWqp getOpDataLcrWqpByOdId(UserOrganization userOrg,
			long odId) throws CmdpDatabaseException {
		OpDataLcrWqp output = new OpDataLcrWqp();
		OdLcrWqpDTO dto = lcrWqpRepository.findById(odId);
		if (dto != null && serviceUtil.getValidJob(userOrg, dto.getJob().getJobId()) != null) {
			return (OpDataLcrWqp) modelDtoTransformer.transformObject(dto, OpDataLcrWqp.class);
		}
		return output;
	}
	/**
	 * Creates or updates a Dts detail row. All changed fields are validated first, then the
	 * required ones; any error returns the input model. Otherwise a new entity is made or the
	 * stored one is loaded and its job checked, the changed fields are copied on, and the row is
	 * saved, converted back with display names and formatted dates, audited, passed to the
	 * validation log and compared with the analyte's regulatory level.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public OpDataLcrWqpDts saveOpDataLcrWqpDts(UserOrganization userOrg,
			OpDataLcrWqpDts opDataLcrWqpDts, OpDataLcrWqpDts oldOpDataLcrWqpDts, List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException {

		// Starts empty; on the update path a lookup or job failure puts its error on this empty
		// model rather than on the input, so the caller gets back only that error.
		OpDataLcrWqpDts output = new OpDataLcrWqpDts();
		// Clears errors from an earlier call, so the check below counts only this call's
		// validation.
		if (opDataLcrWqpDts != null) {
			opDataLcrWqpDts.getValidationErrors().clear();
		}
		//validate
		validateLcrWqpDts(userOrg, opDataLcrWqpDts.fields(), opDataLcrWqpDts,
				oldOpDataLcrWqpDts, userRoles);

		//validate required fields
		validateLcrWqpDtsRequiredFields(Arrays.asList(new String[] {
				"opDataId", "collectionDate", "analyteId", "measureValue",
				"measureUomId", "sampleCd" }), opDataLcrWqpDts,
				(opDataLcrWqpDts == null || opDataLcrWqpDts.getLcrWqpDtsId() == null));

		// Errors from either check return the input model itself with its errors, and nothing is
		// written.
		if (opDataLcrWqpDts.getValidationErrors() != null
				&& opDataLcrWqpDts.getValidationErrors().isEmpty() == false) {
			output = opDataLcrWqpDts;
		} else {
			//creating new object or retreiving the existing object
			OdLcrWqpDtsDTO entity = null;
			// No lcrWqpDtsId means a new row; createId is set only in that case, while updateId is
			// set for both.
			if (opDataLcrWqpDts.getLcrWqpDtsId() == null
					&& opDataLcrWqpDts.getLcrWqpDtsId() == null) {
				// add new OdLcrWqpDtsDTO
				entity = new OdLcrWqpDtsDTO();
				entity.setCreateId(userOrg.getUserId());
			} else {
				// update existing
				entity = lcrWqpDtsRepository.findById((long) opDataLcrWqpDts.getLcrWqpDtsId());

				// An unknown id and a job that getValidJob rejects give the same message keyed
				// lcrWqpDtsId.
				if (entity == null) {
					output.addValidationErrorField("lcrWqpDtsId", "Invalid LCR WDQ DTS Id");
					return output;
				}
				if (serviceUtil.getValidJob(userOrg, entity.getLcrWqp().getJob().getJobId()) == null) {
					output.addValidationErrorField("lcrWqpDtsId", "Invalid LCR WDQ DTS Id");
					return output;
				}
				// The job of the stored row's parent header is checked here, not a job named in
				// the request.
				if (!serviceUtil.isJobStatusValid(userOrg, entity.getLcrWqp().getJob(), userRoles)) {
					output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
					return output;
				}
			}

			entity.setUpdateId(userOrg.getUserId());
			// Links the parent whenever the model carries an opDataId, even when it is not among
			// the changed fields; the opDataId case below then sets the same link again.
			if (opDataLcrWqpDts != null && opDataLcrWqpDts.getOpDataId() != null) {
				entity.setLcrWqp(lcrWqpRepository.findById((long) opDataLcrWqpDts.getOpDataId()));
			}

			// Update/add details as specified.
			Map<String, Object> changedFields = opDataLcrWqpDts.fields();

			// Validation has already passed, so these cases only copy or resolve values; each key
			// in the fields() map is handled on its own.
			for (String field : changedFields.keySet()) {
				switch (field) {
				case "opDataId":
					// link the parent operational data record
					entity.setLcrWqp(lcrWqpRepository.findById((long) changedFields.get("opDataId")));
					break;
				case "collectionDate":
					// The entity keeps date and time in one value. With a non-null collectionTime
					// also sent, both strings are joined with a space and parsed together; with
					// collectionTime sent as null, only the date is parsed; with no collectionTime
					// sent, an existing value keeps its time of day. Example: new date D on a row
					// stored at time T becomes D plus T.
					if (changedFields.containsKey("collectionTime")) {
						if (changedFields.get("collectionTime") != null) {
							// both collection date and time are provided
							entity.setCollectionDate(DateUtility.getValidDateTime((String) changedFields
								.get("collectionDate")
								+ " "
								+ (String) changedFields.get("collectionTime")));
						} else {
							entity.setCollectionDate(DateUtility.getValidDate((String) changedFields
								.get("collectionDate")));
						}
					} else if (entity.getCollectionDate() != null) {
						entity.setCollectionDate(DateUtility.getValidDateTime((String) changedFields.get("collectionDate") + " " + DateUtility.getTimeStr(entity
							.getCollectionDate())
								));
					} else {
						entity.setCollectionDate(DateUtility.getValidDate((String) changedFields.get("collectionDate")));
					}
					break;
				case "collectionTime":
					// only collection time is provide in case existing record
					// is updated
					if (changedFields.get("collectionTime") != null) {
						// When both keys are sent with a non-null date and time, this case builds
						// the same joined value as the collectionDate case, so the result does not
						// depend on which key the map yields first.
						if (changedFields.containsKey("collectionDate")) {
							if (changedFields.get("collectionDate") == null) {
								entity.setCollectionDate(null);
							} else {
								entity.setCollectionDate(DateUtility
									.getValidDateTime(((String) changedFields
											.get("collectionDate")) + " "
											+ changedFields.get("collectionTime")));
							}
						} else {
							// Only the time is sent: the stored value is turned back into a date
							// string and joined with the new time, so the day is kept.
							entity.setCollectionDate(DateUtility
									.getValidDateTime(DateUtility
											.extractStringDateInput(entity
													.getCollectionDate())
											+ " "
											+ changedFields.get("collectionTime")));
						}
					} else {
						// A time sent as null drops the time of day: a sent date is parsed as date
						// only, otherwise the stored date is parsed again with 00:00, which is
						// midnight.
						if (changedFields.containsKey("collectionDate")) {
							entity.setCollectionDate(DateUtility
									.getValidDate(((String) changedFields
											.get("collectionDate"))));
						} else if (entity.getCollectionDate() != null) {
							entity.setCollectionDate(DateUtility
									.getValidDateTime(DateUtility
											.extractStringDateInput(entity
													.getCollectionDate())
											+ " "
											+ "00:00"));
						}
					}
					break;
				case "facilityId":
					// An unknown facility id clears the facility instead of adding an error, since
					// the validator has no facilityId case; a null id also clears it.
					if (changedFields.get("facilityId") != null) {
						FacilityDTO facility = facilityRepository
								.findFacilityByFacilityId(
										(Long) changedFields.get("facilityId"),
										null, userOrg.getOrgState());

						if (facility != null) {
							entity.setFacility(facility);
						} else {
							entity.setFacility(null);
						}
					} else if (changedFields.get("facilityId") == null) {
						entity.setFacility(null);
					}
					break;
				case "facSamplingPointId":
					// The parent header is found from the sent opDataId or else from the old
					// model, which must then be non-null. The point is attached only when both the
					// parent and the point are found; otherwise the previous point stays.
					if (((Long) changedFields.get("facSamplingPointId")) != null) {
						OdLcrWqpDTO opDataLcrWqp = lcrWqpRepository
								.findById(changedFields.get("opDataId") != null ? (long) changedFields
										.get("opDataId")
										: oldOpDataLcrWqpDts.getOpDataId());
						
					if(opDataLcrWqp != null){
							SamplingPointsDTO samplingPoint = samplingPointRepository
									.findFacSamplingPointById((Long) changedFields
											.get("facSamplingPointId"));
							if (samplingPoint != null) {
								entity.setFacSamplingPoint(samplingPoint);
							}
						}
					} else {
						entity.setFacSamplingPoint(null);
					}
					break;
				case "analyteId":
					// getValidLCRAnalyteRef resolves the analyte for the user's organization; the
					// validator has already rejected an unknown id, so a null result here leaves
					// the entity as it was.
					if (changedFields.get("analyteId") != null) {
						AnalyteRefDTO analyteDTO = serviceUtil.getValidLCRAnalyteRef(userOrg,
							(Integer) changedFields.get("analyteId"));
						if (analyteDTO != null) {
							entity.setAnalyteId(analyteDTO);
						}
					} else {
						entity.setAnalyteId(null);
					}
					break;
				case "measureValue":
					// The value must arrive as a BigDecimal; the validator has already limited its
					// digits and rejected null.
					entity.setMeasureValue((BigDecimal) changedFields.get("measureValue"));
					break;
				case "measureUomId":
					// The unit id is resolved within the OD_LCRWPQ_MEASURE_UOM list; an id that is
					// not found leaves the previous unit, and null clears it.
					if (((Integer) changedFields.get("measureUomId")) != null) {
						KeyValueRefDTO measureUomId = kvrRepository
								.findRefById((Integer) changedFields
										.get("measureUomId"),
										"OD_LCRWPQ_MEASURE_UOM");
						if (measureUomId != null) {
							entity.setMeasureUomId(measureUomId);
						}
					} else {
						entity.setMeasureUomId(null);
					}
					break;
				case "legalEntityId":
					// The lab comes from serviceUtil.getValidLab for the user's organization; a
					// null legalEntityId is not a validation error and clears the lab.
					if (changedFields.get("legalEntityId") != null) {
						LegalEntityDTO lab = serviceUtil.getValidLab(userOrg, (Integer) changedFields.get("legalEntityId"));
						if (lab != null) {
							entity.setAnalyzingLabId(lab);
						}
					} else {
						entity.setAnalyzingLabId(null);
					}
					break;
				// Copied as sent; the validator has already required it and capped it at 100
				// characters.
				case "sampleCd":
					entity.setSampleCd((String) changedFields
							.get("sampleCd"));
					break;
				case "analysisDate":
					// Parsed with the same DateUtility.getValidDate call the validator used; null
					// clears the analysis date.
					if (((String) changedFields.get("analysisDate")) != null) {
						entity.setAnalysisDate(DateUtility
								.getValidDate((String) changedFields
										.get("analysisDate")));
					} else {
						entity.setAnalysisDate(null);
					}
					break;
				case "methodId":
					// Resolved through serviceUtil.getValidMethodCodeRef for the user's
					// organization; a result that is not found leaves the previous method, null
					// clears it.
					if (changedFields.get("methodId") != null) {
						MethodCodeRefDTO analysisMethodId = serviceUtil
								.getValidMethodCodeRef(userOrg,
										(Integer) changedFields
												.get("methodId"));
						if (analysisMethodId != null) {
							entity.setMethodId(analysisMethodId);
						}
					} else {
						entity.setMethodId(null);
					}
					break;
				// Copied as sent, like comments below; their lengths were limited to 50 and 250
				// characters in validation.
				case "collectedBy":
					entity.setCollectedBy((String) changedFields.get("collectedBy"));
							
					break;
				case "comments":
					entity.setComments((String) changedFields.get("comments"));
					break;
				}

			}
			
			// Save the data
			OdLcrWqpDtsDTO afterSave = lcrWqpDtsRepository.save(entity);

			//Convert back to the model
			output = (OpDataLcrWqpDts) modelDtoTransformer
					.transformObject(afterSave, OpDataLcrWqpDts.class);

			// Fills the lab, analyte and method display strings from the saved entity's
			// references.
			populateopDataLcrWqpDetail(output, afterSave);

			// The single stored timestamp is split back into separate date and time strings on the
			// model.
			output.setCollectionDate(DateUtility
					.getDateStr(afterSave.getCollectionDate()));
			output.setCollectionTime(DateUtility
					.getTimeStrForOutput(afterSave.getCollectionDate()));
			output.setAnalysisDate(DateUtility.getDateStr(afterSave
					.getAnalysisDate()));			
			if(afterSave.getFacility() != null){
				// The display text joins the facility's state-assigned id and the facility name
				// from the transformed model with a dash.
				output.setFacilityIdName(afterSave.getFacility().getStateAssignedFacId() + " - " + output.getFacilityName());
			}
	
			// audit exiting and new objects
			auditLogService.auditOpDataLcrWqpDts(userOrg, opDataLcrWqpDts,
					output, oldOpDataLcrWqpDts);

			//Batch processing of Validation information
			validationLogService.validateOdLcrwqpDts(userOrg, output);
		
			//Regulatory Limits
			
			if(output.getMeasureValue() != null){
				// Regulatory check after the save: the analyte's level and the result are each
				// normalized by SubmissionServiceUtility.convertMCL with their own unit, and a
				// result strictly above the level adds a warning, not an error, so the saved row
				// stands. Example: a level converting to 15 and a result converting to 16 give
				// compareTo 1 and a warning; a result of exactly 15 gives none.
				BigDecimal mcl = null;
				// Reads the analyte from the saved entity; a new row cannot get here without one,
				// since analyteId is required and a null analyteId is rejected by the validator.
				RegulatoryLevelDTO rlDto = regLevelRepository.findRegulatoryLevelByAnalyteId(entity.getAnalyteId().getAnalyteRefId());
				if(rlDto != null){
					mcl = SubmissionServiceUtility.convertMCL(rlDto.getMeasureNum(), rlDto.getUomCd()) ;
				}

				if(mcl != null && output.getMeasureValue() != null){
					BigDecimal outputMcl = SubmissionServiceUtility.convertMCL(output.getMeasureValue(), output.getMeasureUomName());
					if(outputMcl != null && outputMcl.compareTo(mcl) == 1){
						output.addValidationWarningField("measureValue", "Result entered exceeds MCL " + mcl);
					}
				}

			}
					
		}

		return output;

	}

	/**
	 * Checks each key in the fields() map and adds errors to output, which is the input model
	 * itself. Errors are collected across fields so the caller sees them together, but a job that
	 * getValidJob or isJobStatusValid rejects returns at once and skips the fields not yet
	 * checked. When opDataId or collectionDate is not sent, the sampling point and analysis date
	 * checks read them from oldData.
	 */
	private OpDataLcrWqpDts validateLcrWqpDts(final UserOrganization userOrg,
			final Map<String, Object> changedFields, OpDataLcrWqpDts output, OpDataLcrWqpDts oldData, List<String> userRoles) {

		// Go through each field which has changed and validate as appropriate
		for (String field : changedFields.keySet()) {
			switch (field) {
				case "opDataId":
					// A null opDataId is an error; a non-null one must name an existing header
					// whose job passes getValidJob and isJobStatusValid for this user.
					if (changedFields.get("opDataId") != null) {
						OdLcrWqpDTO opDataLcrWqp = lcrWqpRepository
								.findById((long) changedFields.get("opDataId"));
						if (opDataLcrWqp == null) {
							output.addValidationErrorField("opDataId",
									"Invalid Operational Data Id.");
						} else {
							
							if (serviceUtil.getValidJob(userOrg, opDataLcrWqp
									.getJob().getJobId()) == null) {
								output.addValidationErrorField("opDataId",
										"Invalid Operational Data Id.");
								return output;
							}
							
							if (!serviceUtil.isJobStatusValid(userOrg, opDataLcrWqp.getJob(), userRoles)) {
								output.addValidationErrorField("jobId",
										"User does not have the priveleges to make changes to this Job.");
								return output;
							}
						}
					} else {
						output.addValidationErrorField("opDataId",
								"Operational Data Id is required.");
					}
					break;
				case "collectionDate":
					if (changedFields.containsKey("collectionDate")) {
						// A collectionDate key sent as null is an error here, and so blocks the
						// date handling in the save.
						if (changedFields.get("collectionDate") == null) {
							output.addValidationErrorField("collectionDate",
									"Date is required.");
						} else {
							if (DateUtility
									.getValidDate((String) changedFields
											.get("collectionDate")) == null) {
								output.addValidationErrorField("collectionDate",
										"Date is not a valid date in the required format.");
							}
							// Uses the model's opDataId, so the period check also runs when the
							// parent was not among the changed fields; Validation.isDateBetween
							// decides whether the date lies in the header's monitoring month and
							// year.
							if(output.getOpDataId() != null){
								OdLcrWqpDTO opDataLcrWqp = 	lcrWqpRepository
										.findById((long) output.getOpDataId());
								if(opDataLcrWqp == null){
									output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
								} else {
									if(serviceUtil.getValidJob(userOrg, opDataLcrWqp.getJob().getJobId()) == null){
										output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
										return output;
									}		
								
								if (!Validation.isDateBetween(
										DateUtility.getValidDate((String) changedFields.get("collectionDate")),
										opDataLcrWqp.getMntrgPeriodMonth(),
										opDataLcrWqp.getMntrgPeriodYear())){
								output.addValidationErrorField("collectionDate","Invalid Date.  Must be within the Reporting Period.");}
							}
	
							}

						}
					}
					
					break;
				case "collectionTime":
					if (changedFields.containsKey("collectionTime")) {
						// A null time is allowed and only a non-null one is parsed, so the save
						// can read null as a request to drop the time of day.
						if (changedFields.get("collectionTime") != null) {
							if (DateUtility
									.getValidTime((String) changedFields
											.get("collectionTime")) == null) {
								output.addValidationErrorField("collectionTime",
										"Date/Time is not a valid Date/Time in the required format.");
							}

						}
					}
					
					break;
				case "facSamplingPointId":
					if (changedFields.get("facSamplingPointId") != null) {
						// The sampling point is checked only when the parent header is found; the
						// parent id comes from the request or from oldData, which must then be
						// non-null.
						OdLcrWqpDTO opDataLcrWqp = lcrWqpRepository
								.findById(changedFields.get("opDataId") != null ? (long) changedFields
										.get("opDataId") : oldData
										.getOpDataId());
					
					if(opDataLcrWqp != null){
							FacSamplingPointDTO samplingPoint = facSamplingPointRepository
									.findFacSamplingPointById((Long) changedFields
											.get("facSamplingPointId"));
							if (samplingPoint == null) {
								output.addValidationErrorField(
										"facSamplingPointId",
										"Invalid Facility Sampling Point Id.");
							}

						}

					}
					break;
				
				case "analyteId":
					if (changedFields.get("analyteId") != null) {
						AnalyteRefDTO analyteDTO = serviceUtil.getValidLCRAnalyteRef(userOrg, (Integer) changedFields.get("analyteId"));
						if (analyteDTO == null) {
							output.addValidationErrorField("analyteId", "Invalid Analyte Ref Id.");
						}
					} else {
						output.addValidationErrorField("analyteId",
								"Analyte Ref Id is required.");
					}
					break;
				// Required; Validation.isValidNumber is given 8 and 4 as limits, and the message
				// describes them as four integer and four fractional digits, as in 1234.5678.
				case "measureValue":
					if(changedFields.get("measureValue") == null){
						output.addValidationErrorField("measureValue",
								"Measure Value is required.");
					} else if (Validation.isValidNumber(
							(BigDecimal) changedFields.get("measureValue"), 8, 4) == false) { 
						output.addValidationErrorField("measureValue",
								"Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
					}
					break;
				case "measureUomId":
					// Required, and the id must be found in the OD_LCRWPQ_MEASURE_UOM list.
					if (changedFields.get("measureUomId") != null) {
						KeyValueRefDTO measureUomId = kvrRepository
								.findRefById(
										(Integer) changedFields.get("measureUomId"),
										"OD_LCRWPQ_MEASURE_UOM");
						// if measure unit is invalid
						if (measureUomId == null) {
							output.addValidationErrorField("measureUomId","Invalid UOM Id.");
						}
					} else {
						output.addValidationErrorField("measureUomId","UOM Id is required.");
					}
					break;
				case "legalEntityId":
					// Optional; an id that serviceUtil.getValidLab rejects is reported under the
					// key lab, not legalEntityId.
					if (changedFields.get("legalEntityId") != null) {
						LegalEntityDTO lab = serviceUtil.getValidLab(userOrg, (Integer) changedFields.get("legalEntityId"));
						if (lab == null) {
							output.addValidationErrorField("lab", "Invalid Lab Id.");
						}
					}
					break;
				case "sampleCd":
					// Required and at most 100 characters: a value of exactly 100 characters
					// passes, 101 fails.
					if (changedFields.get("sampleCd") != null) {
						if ((String) changedFields.get("sampleCd") != null
								&& changedFields.get("sampleCd").toString()
										.length() > 100) {
							output.addValidationErrorField("sampleCd",
									"Invalid number of characters.  The maximum number of characters allowed is 100");
						}
					} else {
						output.addValidationErrorField("sampleCd",
								"Sample Id is required.");
					}
					break;
				case "analysisDate":
	
					// A non-null analysis date must parse, must not be in the future, and must be
					// on or after the collection date, which comes from the request if sent and
					// otherwise from oldData; an absent collection date also fails. Example:
					// collection on the 10th and analysis on the 9th fails, analysis on the 10th
					// passes.
					if ((String) changedFields.get("analysisDate") != null) {
						if (DateUtility
								.getValidDate((String) changedFields
										.get("analysisDate")) == null) {
	
							output.addValidationErrorField("analysisDate",
									"Analysis Date is not a valid date in the required format.");
						} else {
							Date analysisDate = DateUtility.getValidDate((String) changedFields
									.get("analysisDate"));
							Date collectionDate = null;
							if (changedFields.containsKey("collectionDate")) {
								collectionDate = DateUtility
										.getValidDate((String) changedFields
												.get("collectionDate"));
							} else {
								collectionDate = DateUtility.getDate(oldData
										.getCollectionDate());
								
							}
	
							if (Validation.isFutureDate(analysisDate)
									|| collectionDate == null
									|| analysisDate.compareTo(collectionDate) < 0 ) {
								output.addValidationErrorField("analysisDate",
										"Analysis Date must be on or after the Collection Date and shouldn't be the future Date.");
							}
						}
					}
					break;
				case "methodId":
					if (changedFields.get("methodId") != null) {
						MethodCodeRefDTO methodCodeRefDTO = serviceUtil.getValidMethodCodeRef(userOrg, (Integer) changedFields.get("methodId"));
						if (methodCodeRefDTO == null) {
							output.addValidationErrorField("methodId",
									"Invalid Method Code Ref Id.");
						}
					}
					break;
				case "collectedBy":
					// Validation.isValidLength decides against the limit of 50 characters here and
					// 250 for comments below.
					if (Validation.isValidLength((String) changedFields
							.get("collectedBy"), 50) == false) {
						output.addValidationErrorField("collectedBy",
								"Invalid number of characters.  The maximum number of characters allowed is 50");
					}
					break;
				case "comments":
					if (Validation.isValidLength((String) changedFields
							.get("comments"), 250) == false) {
						output.addValidationErrorField("comments",
								"Invalid number of characters.  The maximum number of characters allowed is 250");
					}
					break;
			}
		}
		return output;
	}

	/**
	 * ValidateLcrWqpRequired fields.
	 * 
	 * @param keyFields 
	 * @param opDataLcrWqpDts
	 * @param isNewRecord
	 */
	private void validateLcrWqpDtsRequiredFields(List<String> keyFields,
			OpDataLcrWqpDts opDataLcrWqpDts, boolean isNewRecord) {
		// Same present-and-null or absent-and-new rule as the header check; the caller treats the
		// row as new when it has no lcrWqpDtsId, and the list includes opDataId, so a new detail
		// row must name its header.
		Map<String, Object> changedFields = opDataLcrWqpDts.fields();
		for (String field : keyFields) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null)
					|| changedFields.containsKey(field) == false
					&& isNewRecord) {
				opDataLcrWqpDts.addValidationErrorField(field, field + " "
						+ " is required.");
			}
		}
	}
	
	
	/**
	 * Lists Dts rows for a header as models with display names, split date and time strings and an
	 * MCL warning where the result exceeds the regulatory level. The first row whose job
	 * getValidJob rejects ends the loop and returns only the rows gathered before it.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<OpDataLcrWqpDts> getOpDataLcrWqpDtsByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException, IllegalArgumentException {
		
		List<OdLcrWqpDtsDTO> dtoList = lcrWqpDtsRepository.findByOpDataId(opDataId);
		List<OpDataLcrWqpDts> output = new ArrayList<OpDataLcrWqpDts>();

		// A null list from the repository gives an empty result.
		if (dtoList != null) {
			for (OdLcrWqpDtsDTO dto : dtoList) {
				if (serviceUtil.getValidJob(userOrg, dto.getLcrWqp().getJob()
						.getJobId()) == null) {
					return output;
				}

				OpDataLcrWqpDts model = (OpDataLcrWqpDts) modelDtoTransformer
						.transformObject(dto, OpDataLcrWqpDts.class);

				populateopDataLcrWqpDetail(model, dto);
				model.setCollectionDate(DateUtility
						.getDateStr(dto.getCollectionDate()));
				model.setCollectionTime(DateUtility
						.getTimeStrForOutput(dto.getCollectionDate()));
				model.setAnalysisDate(DateUtility.getDateStr(dto
						.getAnalysisDate()));			
				if(dto.getFacility() != null){
					model.setFacilityIdName(dto.getFacility().getStateAssignedFacId() + " - " + model.getFacilityName());
				}		
				// Same regulatory comparison as in the save, using the stored analyte; the warning
				// exists only on the returned model, since this transaction is read-only.
				if(model.getMeasureValue() != null){
					BigDecimal mcl = null;
					RegulatoryLevelDTO rlDto = regLevelRepository.findRegulatoryLevelByAnalyteId(dto.getAnalyteId().getAnalyteRefId());
					if(rlDto != null){
						mcl = SubmissionServiceUtility.convertMCL(rlDto.getMeasureNum(), rlDto.getUomCd()) ;
					}
					
					if(mcl != null && model.getMeasureValue() != null){
						BigDecimal modelMcl = SubmissionServiceUtility.convertMCL(model.getMeasureValue(), model.getMeasureUomName());
						if(modelMcl != null && modelMcl.compareTo(mcl) == 1){
							model.addValidationWarningField("measureValue", "Result entered exceeds MCL " + mcl);
						}
					}
						
				}
				
				output.add(model);
			}
		} 
		return output;

	}

	/**
	 * Marks several Dts rows removed in one transaction. Every id is loaded and checked before
	 * anything is saved, so one unknown id, rejected job or disallowed status throws and no row is
	 * marked; all rows share one removal time.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public List<OpDataLcrWqpDts> removeOpDataLcrWqpDts(UserOrganization userOrg,
			List<Long> removeDataList, List<String> userRoles) throws CmdpDatabaseException,
			IllegalArgumentException {

		List<OpDataLcrWqpDts> output = new ArrayList<OpDataLcrWqpDts>();

		Date currDate = new Date();
		List<OdLcrWqpDtsDTO> removeDtoList = new ArrayList<OdLcrWqpDtsDTO>();
		for (Long removeId : removeDataList) {
			OdLcrWqpDtsDTO entity = lcrWqpDtsRepository.findById((long) removeId);

			if (entity == null) {
				throw new IllegalArgumentException("Invalid id for removing.");
			}

			if (serviceUtil.getValidJob(userOrg, entity.getLcrWqp().getJob()
					.getJobId()) == null) {
				throw new IllegalArgumentException("Invalid id for removing.");
			}

			if (!serviceUtil.isJobStatusValid(userOrg, entity.getLcrWqp().getJob(), userRoles)) {
				throw new IllegalArgumentException(
						"User does not have the priveleges to remove this Job.");
			}

			// Removal keeps the row and records the remover's user id and the shared timestamp on
			// it.
			entity.setRemoveId(userOrg.getUserId());
			entity.setRemoveDt(currDate);
			removeDtoList.add(entity);
		}

		if (removeDtoList != null && removeDtoList.size() > 0) {
			// saveAll writes all marked rows together; each saved row is then transformed, given
			// display names and audited in turn.
			Iterable<OdLcrWqpDtsDTO> result = lcrWqpDtsRepository.saveAll(removeDtoList);
			for (OdLcrWqpDtsDTO entity : result) {
				OpDataLcrWqpDts model = (OpDataLcrWqpDts) modelDtoTransformer
						.transformObject(entity, OpDataLcrWqpDts.class);
				populateopDataLcrWqpDetail(model, entity);
				output.add(model);
				auditLogService.auditOpDataLcrWqpDtsRemove(userOrg, model);
			}
		}
		return output;
	}

	/**
	 * Single-row form of the removal above, with the same three checks; its output is transformed
	 * but not given display names.
	 */
	@Override
	@Transactional
	public OpDataLcrWqpDts removeOpDataLcrWqpDts(UserOrganization userOrg,
			OpDataLcrWqpDts opDataLcrWqpDts, List<String> userRoles) throws CmdpDatabaseException,
			IllegalArgumentException {
		OdLcrWqpDtsDTO entity = lcrWqpDtsRepository
				.findById((long) opDataLcrWqpDts.getLcrWqpDtsId());

		if (entity == null) {
			throw new IllegalArgumentException("Invalid id for removing.");
		}

		if (serviceUtil.getValidJob(userOrg, entity.getLcrWqp().getJob()
				.getJobId()) == null) {

			throw new IllegalArgumentException("Invalid id for removing.");

		}

		if (!serviceUtil.isJobStatusValid(userOrg, entity.getLcrWqp().getJob(), userRoles)) {
			throw new IllegalArgumentException(
					"User does not have the priveleges to remove this Job.");
		}

		// The row stays in place; only the remover's id and the current time are recorded before
		// the save.
		entity.setRemoveId(userOrg.getUserId());
		entity.setRemoveDt(new Date());
		OdLcrWqpDtsDTO savedEntity = lcrWqpDtsRepository.save(entity);
		OpDataLcrWqpDts output = (OpDataLcrWqpDts) modelDtoTransformer
				.transformObject(savedEntity, OpDataLcrWqpDts.class);

		auditLogService.auditOpDataLcrWqpDtsRemove(userOrg, output);
		return output;
	}

	/**
	 * Creates or updates an Eps detail row with the same steps, order and rules as
	 * saveOpDataLcrWqpDts, using the Eps repository, validator, display-name builder, audit and
	 * validation log calls.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public OpDataLcrWqpEps saveOpDataLcrWqpEps(UserOrganization userOrg,
			OpDataLcrWqpEps opDataLcrWqpEps, OpDataLcrWqpEps oldOpDataLcrWqpEps, List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException {

		// Starts empty; update-path lookup or job failures are reported on this model instead of
		// on the input.
		OpDataLcrWqpEps output = new OpDataLcrWqpEps();
		if (opDataLcrWqpEps != null) {
			opDataLcrWqpEps.getValidationErrors().clear();
		}
		//validate
		validateLcrWqpEps(userOrg, opDataLcrWqpEps.fields(), opDataLcrWqpEps,
				oldOpDataLcrWqpEps, userRoles);

		validateLcrWqpEpsRequiredFields(Arrays.asList(new String[] {
				"opDataId", "collectionDate", "analyteId", "measureValue",
				"measureUomId", "sampleCd" }), opDataLcrWqpEps,
				(opDataLcrWqpEps == null || opDataLcrWqpEps.getLcrWqpEpsId() == null));

		// Validation or required-field errors return the input model with its errors before any
		// entity is created or loaded.
		if (opDataLcrWqpEps.getValidationErrors() != null
				&& opDataLcrWqpEps.getValidationErrors().isEmpty() == false) {
			output = opDataLcrWqpEps;
		} else {

			OdLcrWqpEpsDTO entity = null;
			// No lcrWqpEpsId means a new row; only then is createId set.
			if (opDataLcrWqpEps.getLcrWqpEpsId() == null
					&& opDataLcrWqpEps.getLcrWqpEpsId() == null) {
				// add new OdLcrWqpEpsDTO
				entity = new OdLcrWqpEpsDTO();
				entity.setCreateId(userOrg.getUserId());
			} else {
				// update existing
				entity = lcrWqpEpsRepository
						.findById((long) (opDataLcrWqpEps.getLcrWqpEpsId() != null ? opDataLcrWqpEps.getLcrWqpEpsId() : opDataLcrWqpEps.getLcrWqpEpsId()));

				// An unknown id and a rejected job give the same message keyed lcrWqpEpsId.
				if (entity == null) {
					output.addValidationErrorField("lcrWqpEpsId", "Invalid LCR WDQ EPS Id");
					return output;
				}
				if (serviceUtil.getValidJob(userOrg, entity.getLcrWqp().getJob().getJobId()) == null) {
					output.addValidationErrorField("lcrWqpEpsId", "Invalid LCR WDQ EPS Id");
					return output;
				}
				// The stored row's parent job must allow edits for this user's roles, as in the
				// Dts save.
				if (!serviceUtil.isJobStatusValid(userOrg, entity.getLcrWqp().getJob(), userRoles)) {
					output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
					return output;
				}
			}

			// updateId is stamped on new and updated rows alike.
			entity.setUpdateId(userOrg.getUserId());
			// Links the parent from the model's opDataId even when it was not among the changed
			// fields.
			if (opDataLcrWqpEps != null && opDataLcrWqpEps.getOpDataId() != null) {
				entity.setLcrWqp(lcrWqpRepository.findById((long) opDataLcrWqpEps.getOpDataId()));
			}

			// Update/add details as specified.
			Map<String, Object> changedFields = opDataLcrWqpEps.fields();

			// Copies or resolves each changed field; validation already ran on the same map.
			for (String field : changedFields.keySet()) {
				switch (field) {
				case "opDataId":
					// link the parent operational data record
					entity.setLcrWqp(lcrWqpRepository.findById((long) changedFields.get("opDataId")));
					break;
				case "collectionDate":
					// Same date and time joining as in the Dts save: with a time sent, both are
					// parsed together; otherwise an existing stored time of day is kept.
					if (changedFields.containsKey("collectionTime")) {
						if (changedFields.get("collectionTime") != null) {
							// both collection date and time are provided
							entity.setCollectionDate(DateUtility
									.getValidDateTime((String) changedFields
													.get("collectionDate")
											+ " "
											+ (String) changedFields
													.get("collectionTime")));
						} else {
							entity.setCollectionDate(DateUtility
									.getValidDate((String) changedFields
											.get("collectionDate")));
						}
					} else if (entity.getCollectionDate() != null) {
						entity.setCollectionDate(DateUtility
								.getValidDateTime(((String) changedFields
										.get("collectionDate")
										+ " " + DateUtility.getTimeStr(entity
										.getCollectionDate()))));
					} else {
						entity.setCollectionDate(DateUtility
								.getValidDate((String) changedFields
										.get("collectionDate")));
					}
					break;
				case "collectionTime":
					// only collection time is provide in case existing record
					// is updated
					if (changedFields.get("collectionTime") != null) {
						// Both keys sent with non-null values give the same joined result as the
						// collectionDate case, whatever order the map yields them in.
						if (changedFields.containsKey("collectionDate")) {
							if (changedFields.get("collectionDate") == null) {
								entity.setCollectionDate(null);
							} else {
								entity.setCollectionDate(DateUtility
										.getValidDateTime(((String) changedFields
												.get("collectionDate")) + " "
												+ changedFields.get("collectionTime")));
							}
						} else {
							// Only the time is sent, so the stored day is kept and joined with the
							// new time.
							entity.setCollectionDate(DateUtility
									.getValidDateTime(DateUtility
											.extractStringDateInput(entity
													.getCollectionDate())
											+ " "
											+ changedFields.get("collectionTime")));
						}
					} else {
						// A time sent as null resets to a date-only value or to 00:00 on the
						// stored day.
						if (changedFields.containsKey("collectionDate")) {
							entity.setCollectionDate(DateUtility
									.getValidDate(((String) changedFields
											.get("collectionDate"))));
						} else if (entity.getCollectionDate() != null) {
							entity.setCollectionDate(DateUtility
									.getValidDateTime(DateUtility
											.extractStringDateInput(entity
													.getCollectionDate())
											+ " "
											+ "00:00"));
						}
					}
					break;
				case "facilityId":
					// An unknown or null facility id clears the facility rather than adding an
					// error.
					if (changedFields.get("facilityId") != null) {
						FacilityDTO facility = facilityRepository
								.findFacilityByFacilityId(
										(Long) changedFields.get("facilityId"),
										null, userOrg.getOrgState());

						if (facility != null) {
							entity.setFacility(facility);
						} else {
							entity.setFacility(null);
						}
					} else if (changedFields.get("facilityId") == null) {
						entity.setFacility(null);
					}
					break;
				case "facSamplingPointId":
					// The parent comes from the sent opDataId or from the old model, which must
					// then be non-null; an unresolved parent or point leaves the previous point.
					if (changedFields.get("facSamplingPointId") != null) {
						OdLcrWqpDTO opDataLcrWqp = lcrWqpRepository
								.findById(changedFields.get("opDataId") != null ? (long) changedFields
										.get("opDataId") : oldOpDataLcrWqpEps.getOpDataId());
					
					if(opDataLcrWqp != null){
							SamplingPointsDTO samplingPoint = samplingPointRepository
									.findFacSamplingPointById((Long) changedFields
											.get("facSamplingPointId"));
							if (samplingPoint != null) {
								entity.setFacSamplingPoint(samplingPoint);
							}
						}
					} else {
						entity.setFacSamplingPoint(null);
					}
					break;
				case "analyteId":
					// A result that is not found leaves the analyte unchanged; null clears it,
					// though the validator rejects a null analyteId first.
					if (changedFields.get("analyteId") != null) {
						AnalyteRefDTO analyteDTO = serviceUtil.getValidLCRAnalyteRef(userOrg, (Integer) changedFields.get("analyteId"));
						if (analyteDTO != null) {
							entity.setAnalyteId(analyteDTO);
						}
					} else {
						entity.setAnalyteId(null);
					}
					break;
				case "measureValue":
					// Stored as sent; the validator has already checked it is present and within
					// its digit limits.
					entity.setMeasureValue((BigDecimal) changedFields.get("measureValue"));
					break;
				case "measureUomId":
					// Resolved in the OD_LCRWPQ_MEASURE_UOM list; not found leaves the previous
					// unit, null clears it.
					if (changedFields.get("measureUomId") != null) {
						KeyValueRefDTO measureUomId = kvrRepository
								.findRefById(
										(Integer) changedFields
												.get("measureUomId"),
										"OD_LCRWPQ_MEASURE_UOM");
						if (measureUomId != null) {
							entity.setMeasureUomId(measureUomId);
						}

					} else {
						entity.setMeasureUomId(null);
					}

					break;
				case "legalEntityId":
					// Optional lab: a rejected id leaves the previous lab, null clears it.
					if (changedFields.get("legalEntityId") != null) {
						LegalEntityDTO lab = serviceUtil.getValidLab(userOrg,
								(Integer) changedFields.get("legalEntityId"));
						if (lab != null) {
							entity.setAnalyzingLabId(lab);
						}
					} else {
						entity.setAnalyzingLabId(null);
					}
					break;
				case "sampleCd":
					entity.setSampleCd((String) changedFields.get("sampleCd"));
					break;
				case "analysisDate":
					// Null clears the analysis date; otherwise the text is parsed as in
					// validation.
					if (((String) changedFields.get("analysisDate")) != null) {
						entity.setAnalysisDate(DateUtility
								.getValidDate((String) changedFields
										.get("analysisDate")));
					} else {
						entity.setAnalysisDate(null);
					}
					break;
				case "methodId":
					// A method id that getValidMethodCodeRef rejects leaves the previous method;
					// null clears it.
					if (changedFields.get("methodId") != null) {
						MethodCodeRefDTO analysisMethodId = serviceUtil
								.getValidMethodCodeRef(userOrg,
										(Integer) changedFields.get("methodId"));
						if (analysisMethodId != null) {
							entity.setMethodId(analysisMethodId);
						}
					} else {
						entity.setMethodId(null);
					}
					break;
				case "collectedBy":
					// Copied as sent; its 50-character limit was checked in validation, as was the
					// 250-character limit on comments.
					entity.setCollectedBy((String) changedFields.get("collectedBy"));
					break;
				case "comments":
					entity.setComments((String) changedFields.get("comments"));
					break;
				}

			}

			// Save the data
			OdLcrWqpEpsDTO afterSave = lcrWqpEpsRepository.save(entity);

			// Built from the saved entity, so unsent fields come back with their stored values.
			output = (OpDataLcrWqpEps) modelDtoTransformer.transformObject(afterSave,
					OpDataLcrWqpEps.class);

			// Adds the lab, analyte and method display strings from the saved entity's references.
			populateOdLcrWqpEpsDetails(output, afterSave);

			// The stored timestamp is split back into date and time strings.
			output.setCollectionDate(DateUtility.getDateStr(afterSave.getCollectionDate()));
			output.setCollectionTime(DateUtility
					.getTimeStrForOutput(afterSave.getCollectionDate()));
			output.setAnalysisDate(DateUtility.getDateStr(afterSave
					.getAnalysisDate()));
			// Joins the facility's state-assigned id with the facility name from the transformed
			// model.
			if(afterSave.getFacility() != null){
				output.setFacilityIdName(afterSave.getFacility().getStateAssignedFacId() + " - " + output.getFacilityName());
			}
			auditLogService.auditOpDataLcrWqpEps(userOrg, opDataLcrWqpEps,
					output, oldOpDataLcrWqpEps);
			
			//Batch processing of Validation information
			validationLogService.validateOdLcrwqpEps(userOrg, output);
			
			//Regulatory Limits
			if(output.getMeasureValue() != null){
				// Regulatory comparison as in the Dts save: both values are normalized through
				// convertMCL, and only a result strictly above the level adds a warning.
				BigDecimal mcl = null;
				RegulatoryLevelDTO rlDto = regLevelRepository.findRegulatoryLevelByAnalyteId(entity.getAnalyteId().getAnalyteRefId());
				if(rlDto != null){
					mcl = SubmissionServiceUtility.convertMCL(rlDto.getMeasureNum(), rlDto.getUomCd()) ;
				}
				
				if(mcl != null && output.getMeasureValue() != null){
					BigDecimal outputMcl = SubmissionServiceUtility.convertMCL(output.getMeasureValue(), output.getMeasureUomName());
					if(outputMcl != null && outputMcl.compareTo(mcl) == 1){
						output.addValidationWarningField("measureValue", "Result entered exceeds MCL " + mcl);
					}
				}

			}
		}

		return output;
	}


	/**
	 * ODLCR WQP EPS Entity name details.
	 * @param output
	 * @param afterSave
	 */
	private void populateOdLcrWqpEpsDetails(OpDataLcrWqpEps output,
			OdLcrWqpEpsDTO afterSave) {
		// Builds "code - name" display strings: the lab from labId and organization name, the
		// analyte from code and name, and the method from its code and the name on its method-name
		// reference, which must be set whenever a method code is. Each is filled only when its
		// reference and code are non-null.
		if(afterSave != null){
			if(afterSave.getAnalyzingLabId() != null && afterSave.getAnalyzingLabId().getLabId() !=null){
				output.setName(afterSave.getAnalyzingLabId().getLabId()+" - "+
						 afterSave.getAnalyzingLabId().getOrganizationNm());
			}				
			if(afterSave.getAnalyteId()!= null && afterSave.getAnalyteId().getAnalyteCd() !=null){					
				output.setAnalyteName(
						afterSave.getAnalyteId().getAnalyteCd() + " - " + afterSave.getAnalyteId().getAnalyteNm());
					}						
				if(afterSave.getMethodId()!= null && afterSave.getMethodId().getMethodCd() !=null){					
					output.setMethodName(
							afterSave.getMethodId().getMethodCd() + " - " + afterSave.getMethodId().getMethodNameRefId().getMethodNm());
					}
	
		}		
	}
	
	
	/**
	 * Eps counterpart of validateLcrWqpDts with the same per-field rules, early returns on a
	 * rejected job and reliance on the old model when opDataId or collectionDate is not sent.
	 */
	private OpDataLcrWqpEps validateLcrWqpEps(final UserOrganization userOrg,
			final Map<String, Object> changedFields, OpDataLcrWqpEps output, OpDataLcrWqpEps oldOpDataLcrWqpEps, List<String> userRoles) {

		// Go through each field which has changed and validate as appropriate
		for (String field : changedFields.keySet()) {
			switch (field) {
				case "opDataId":
					// A null opDataId is an error; a non-null one must name a header whose job
					// passes both job checks.
					if (changedFields.get("opDataId") != null) {
						OdLcrWqpDTO opDataLcrWqp = lcrWqpRepository.findById((long) changedFields.get("opDataId"));
						if (opDataLcrWqp == null) {
							output.addValidationErrorField("opDataId",
									"Invalid Operational Data Id.");
						} else {
							
							if (serviceUtil.getValidJob(userOrg, opDataLcrWqp
									.getJob().getJobId()) == null) {
								output.addValidationErrorField("opDataId",
										"Invalid Operational Data Id.");
								return output;
							}

							if (!serviceUtil.isJobStatusValid(userOrg, opDataLcrWqp.getJob(), userRoles)) {
								output.addValidationErrorField("jobId",
										"User does not have the priveleges to make changes to this Job.");
								return output;
							}
						}
					} else {
						output.addValidationErrorField("opDataId",
								"Operational Data Id is required.");
					}
					break;
				case "collectionDate":
					// A collectionDate sent as null is an error, so the save never joins a null
					// date with a time.
					if (changedFields.containsKey("collectionDate")) {
						if (changedFields.get("collectionDate") == null) {
							output.addValidationErrorField("collectionDate",
									"Date is required.");
						} else {
							if (DateUtility
									.getValidDate((String) changedFields
											.get("collectionDate")) == null) {
								output.addValidationErrorField("collectionDate",
										"Date is not a valid date in the required format.");
							}
							
							// The model's opDataId drives the period check, so it runs even when
							// only collectionDate changed.
							if(output.getOpDataId() != null){
								OdLcrWqpDTO opDataLcrWqp = 	lcrWqpRepository
										.findById((long) output.getOpDataId());
								if(opDataLcrWqp == null){
									output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
								} else {
									if(serviceUtil.getValidJob(userOrg, opDataLcrWqp.getJob().getJobId()) == null){
										output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
										return output;
									}					
									
									if (!Validation.isDateBetween(
											DateUtility.getValidDate((String) changedFields.get("collectionDate")),
											opDataLcrWqp.getMntrgPeriodMonth(),
											opDataLcrWqp.getMntrgPeriodYear())){
									output.addValidationErrorField("collectionDate","Invalid Date.  Must be within the Reporting Period.");}
								}
								
								
							}

						}
					}
					
					break;
				case "collectionTime":
					if (changedFields.containsKey("collectionTime")) {
						// Only a non-null time is parsed; a null one is allowed and means the save
						// drops the time of day.
						if (changedFields.get("collectionTime") != null) {
							if (DateUtility
									.getValidTime((String) changedFields
											.get("collectionTime")) == null) {
								output.addValidationErrorField("collectionTime",
										"Date/Time is not a valid Date/Time in the required format.");
							}

						}
					}
					
					break;
				case "facSamplingPointId":
					// The point's existence is checked only when the parent header is found, from
					// the sent opDataId or the old model.
					if (changedFields.get("facSamplingPointId") != null) {
						OdLcrWqpDTO opDataLcrWqp = 	lcrWqpRepository
								.findById(changedFields.get("opDataId") != null ? (long) changedFields
										.get("opDataId") : oldOpDataLcrWqpEps
										.getOpDataId());
					
					if(opDataLcrWqp != null){
							FacSamplingPointDTO samplingPoint = facSamplingPointRepository
									.findFacSamplingPointById((Long) changedFields
											.get("facSamplingPointId"));
							if (samplingPoint == null) {
								output.addValidationErrorField(
										"facSamplingPointId",
										"Invalid Facility Sampling Point Id.");
							}

						}

					}
					break;
				
				case "analyteId":
					// Required, and the analyte must be accepted by getValidLCRAnalyteRef for this
					// user's organization.
					if (changedFields.get("analyteId") != null) {
						AnalyteRefDTO analyteDTO = serviceUtil
								.getValidLCRAnalyteRef(userOrg,
										(Integer) changedFields
												.get("analyteId"));
						if (analyteDTO == null) {
							output.addValidationErrorField("analyteId",
									"Invalid Analyte Ref Id.");
						}
					} else {
						output.addValidationErrorField("analyteId",
								"Analyte Ref Id is required.");
					}
					break;
				case "measureValue":
					// Required; the limits 8 and 4 passed to isValidNumber are described in the
					// message as four integer and four fractional digits.
					if(changedFields.get("measureValue") == null){
						output.addValidationErrorField("measureValue",
								"Measure Value is required.");
					} else if (Validation.isValidNumber(
							(BigDecimal) changedFields.get("measureValue"), 8, 4) == false) { 
						output.addValidationErrorField("measureValue",
								"Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
					}
					break;
				case "measureUomId":
					// Required, and the id must be found in the OD_LCRWPQ_MEASURE_UOM list.
					if (changedFields.get("measureUomId") != null) {
						KeyValueRefDTO measureUomId = kvrRepository
								.findRefById(
										(Integer) changedFields
												.get("measureUomId"),
										"OD_LCRWPQ_MEASURE_UOM");
						// if measure unit is invalid
						if (measureUomId == null) {
							output.addValidationErrorField("measureUomId",
									"Invalid UOM Id.");
						}
					} else {
						output.addValidationErrorField("measureUomId",
								"UOM Id is required.");
					}
					break;
				case "legalEntityId":
					// Optional; a rejected lab id is reported under the key lab.
					if (changedFields.get("legalEntityId") != null) {
						LegalEntityDTO lab = serviceUtil.getValidLab(userOrg,
								(Integer) changedFields.get("legalEntityId"));
						if (lab == null) {
							output.addValidationErrorField("lab", "Invalid Lab Id.");
						}
					}
					break;
				case "sampleCd":
					// Required and at most 100 characters; exactly 100 passes.
					if (changedFields.get("sampleCd") != null) {
						if ((String) changedFields.get("sampleCd") != null
								&& changedFields.get("sampleCd").toString()
										.length() > 100) {
							output.addValidationErrorField("sampleCd",
									"Invalid number of characters.  The maximum number of characters allowed is 100");
						}
						
					} else {
						output.addValidationErrorField("sampleCd",
								"Sample Id is required.");
					}
					// falls through to the analysis date check
				case "analysisDate":
	
					// Runs when analysisDate is a key and also, through the fall-through above,
					// when sampleCd is a key; a null analysisDate is not checked at all.
					if ((String) changedFields.get("analysisDate") != null) {
						if (DateUtility
								.getValidDate((String) changedFields
										.get("analysisDate")) == null) {
							
	
							output.addValidationErrorField("analysisDate",
									"Analysis Date is not a valid date in the required format.");
						} else {
							Date analysisDate = DateUtility.getValidDate((String) changedFields
									.get("analysisDate"));
							Date collectionDate = null;
							// The collection date compared against comes from the request when
							// sent, otherwise from the old model, which must then be non-null.
							if (changedFields.containsKey("collectionDate")) {
								collectionDate = DateUtility
										.getValidDate((String) changedFields
												.get("collectionDate"));
							} else {
								collectionDate = DateUtility.getDate(oldOpDataLcrWqpEps
										.getCollectionDate());
								
							}
	
							// Fails when the analysis date is in the future, the collection date
							// is absent, or analysis falls before collection; the same day passes.
							if (Validation.isFutureDate(analysisDate)
									|| collectionDate == null
									|| analysisDate.compareTo(collectionDate) < 0 ) {
								output.addValidationErrorField("analysisDate",
										"Analysis Date must be on or after the Collection Date and shouldn't be the future Date.");
							}
						}
					}
					
					
					break;
				case "methodId":
					if (changedFields.get("methodId") != null) {
						MethodCodeRefDTO methodCodeRefDTO = serviceUtil
								.getValidMethodCodeRef(userOrg,
										(Integer) changedFields
												.get("methodId"));
						if (methodCodeRefDTO == null) {
							output.addValidationErrorField("methodId",
									"Invalid Method Code Ref Id.");
						}
					}
					break;
				case "collectedBy":
					// Length limits are 50 characters for collectedBy and 250 for comments,
					// decided by Validation.isValidLength.
					if (Validation.isValidLength((String) changedFields
							.get("collectedBy"), 50) == false) {
						output.addValidationErrorField("collectedBy",
								"Invalid number of characters.  The maximum number of characters allowed is 50");
					}
					break;
				case "comments":
					if (Validation.isValidLength((String) changedFields
							.get("comments"), 250) == false) {
						output.addValidationErrorField("comments",
								"Invalid number of characters.  The maximum number of characters allowed is 250");
					}
					break;
			}
		}
		return output;
	}

	/**
	 * ValidateLcrWqpRequiredFields.
	 * 
	 * @param keyFields
	 * @param opDataLcrWqpEps
	 * @param isNewRecord
	 */
	private void validateLcrWqpEpsRequiredFields(List<String> keyFields,
			OpDataLcrWqpEps opDataLcrWqpEps, boolean isNewRecord) {
		// Same present-and-null or absent-and-new rule as the other required-field checks; the
		// caller treats the row as new when lcrWqpEpsId is null.
		Map<String, Object> changedFields = opDataLcrWqpEps.fields();
		for (String field : keyFields) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null)
					|| changedFields.containsKey(field) == false
					&& isNewRecord) {
				opDataLcrWqpEps.addValidationErrorField(field, field + " "
						+ " is required.");
			}
		}
	}

	/**
	 * Lists Eps rows for a header with display names, split date and time strings and an MCL
	 * warning where the result exceeds the regulatory level; the first row whose job getValidJob
	 * rejects ends the loop with only the rows gathered before it.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<OpDataLcrWqpEps> getOpDataLcrWqpEpsByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException, IllegalArgumentException {
		List<OdLcrWqpEpsDTO> dtoList = lcrWqpEpsRepository.findByOpDataId(opDataId);
		List<OpDataLcrWqpEps> output = new ArrayList<OpDataLcrWqpEps>();

		// A null list from the repository yields an empty result.
		if (dtoList != null) {

			for (OdLcrWqpEpsDTO dto : dtoList) {

				if (serviceUtil.getValidJob(userOrg, dto.getLcrWqp().getJob()
						.getJobId()) == null) {
					return output;
				}

				OpDataLcrWqpEps model = (OpDataLcrWqpEps) modelDtoTransformer
						.transformObject(dto, OpDataLcrWqpEps.class);
				
				populateOdLcrWqpEpsDetails(model, dto);

				model.setCollectionDate(DateUtility
						.getDateStr(dto.getCollectionDate()));
				model.setCollectionTime(DateUtility
						.getTimeStrForOutput(dto.getCollectionDate()));
				model.setAnalysisDate(DateUtility.getDateStr(dto
						.getAnalysisDate()));
				
				if(dto.getFacility() != null){
					model.setFacilityIdName(dto.getFacility().getStateAssignedFacId() + " - " + model.getFacilityName());
				}
				
				// Warning-only comparison against the analyte's regulatory level, computed on each
				// read and not written back.
				if(model.getMeasureValue() != null){
					BigDecimal mcl = null;
					RegulatoryLevelDTO rlDto = regLevelRepository.findRegulatoryLevelByAnalyteId(dto.getAnalyteId().getAnalyteRefId());
					if(rlDto != null){
						mcl = SubmissionServiceUtility.convertMCL(rlDto.getMeasureNum(), rlDto.getUomCd()) ;
					}
					
					if(mcl != null && model.getMeasureValue() != null){
						BigDecimal modelMcl = SubmissionServiceUtility.convertMCL(model.getMeasureValue(), model.getMeasureUomName());
						if(modelMcl != null && modelMcl.compareTo(mcl) == 1){
							model.addValidationWarningField("measureValue", "Result entered exceeds MCL " + mcl);
						}
					}
						
				}

				output.add(model);
			}
		}

		return output;

	}

	/**
	 * Marks several Eps rows removed in one transaction, checking every id before any save so a
	 * single failure throws and marks none; unlike the Dts form, the returned models are not given
	 * display names.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public List<OpDataLcrWqpEps> removeOpDataLcrWqpEps(UserOrganization userOrg,
			List<Long> removeDataList, List<String> userRoles) throws CmdpDatabaseException,
			IllegalArgumentException {

		List<OpDataLcrWqpEps> output = new ArrayList<OpDataLcrWqpEps>();

		Date currDate = new Date();
		List<OdLcrWqpEpsDTO> removeDtoList = new ArrayList<OdLcrWqpEpsDTO>();
		for (Long removeId : removeDataList) {
			OdLcrWqpEpsDTO entity = lcrWqpEpsRepository.findById((long) removeId);

			if (entity == null) {
				throw new IllegalArgumentException("Invalid id for removing.");
			}

			if (serviceUtil.getValidJob(userOrg, entity.getLcrWqp().getJob()
					.getJobId()) == null) {
				throw new IllegalArgumentException("Invalid id for removing.");
			}

			if (!serviceUtil.isJobStatusValid(userOrg, entity.getLcrWqp().getJob(), userRoles)) {

				throw new IllegalArgumentException(
						"User does not have the priveleges to remove this Job.");
			}

			// The row keeps its data; the remover's id and the shared timestamp record the
			// removal.
			entity.setRemoveId(userOrg.getUserId());
			entity.setRemoveDt(currDate);
			removeDtoList.add(entity);
		}

		if (removeDtoList != null && removeDtoList.size() > 0) {
			// All marked rows are written together, then each saved row is transformed and
			// audited.
			Iterable<OdLcrWqpEpsDTO> result = lcrWqpEpsRepository
					.saveAll(removeDtoList);
			for (OdLcrWqpEpsDTO entity : result) {
				OpDataLcrWqpEps model = (OpDataLcrWqpEps) modelDtoTransformer
						.transformObject(entity, OpDataLcrWqpEps.class);
				output.add(model);
				auditLogService.auditOpDataLcrWqpEpsRemove(userOrg, model);
			}
		}

		return output;

	}

	/**
	 * Single-row Eps removal with the same id, job and status checks, throwing
	 * IllegalArgumentException on the first failure.
	 */
	@Override
	@Transactional
	public OpDataLcrWqpEps removeOpDataLcrWqpEps(UserOrganization userOrg,
			OpDataLcrWqpEps opDataLcrWqpEps, List<String> userRoles) throws CmdpDatabaseException,
			IllegalArgumentException {

		OdLcrWqpEpsDTO entity = lcrWqpEpsRepository.findById((long) opDataLcrWqpEps.getLcrWqpEpsId());

		if (entity == null) {
			throw new IllegalArgumentException("Invalid id for removing.");
		}

		if (serviceUtil.getValidJob(userOrg, entity.getLcrWqp().getJob()
				.getJobId()) == null) {
			throw new IllegalArgumentException("Invalid id for removing.");
		}

		if (!serviceUtil.isJobStatusValid(userOrg, entity.getLcrWqp().getJob(), userRoles)) {

			throw new IllegalArgumentException(
					"User does not have the priveleges to remove this Job.");
		}

		// Records the remover and the current time, then saves and audits the transformed row.
		entity.setRemoveId(userOrg.getUserId());
		entity.setRemoveDt(new Date());
		OdLcrWqpEpsDTO savedEntity = lcrWqpEpsRepository.save(entity);
		OpDataLcrWqpEps output = (OpDataLcrWqpEps) modelDtoTransformer
				.transformObject(savedEntity, OpDataLcrWqpEps.class);

		auditLogService.auditOpDataLcrWqpEpsRemove(userOrg, output);
		return output;
	}

	/**
	 * Same display-string rules as populateOdLcrWqpEpsDetails, applied to a Dts row; nothing is
	 * set when the entity is null, and the method name needs the method-name reference whenever a
	 * method code is present.
	 */
	private void populateopDataLcrWqpDetail(OpDataLcrWqpDts opDataLcrWqpDetail, OdLcrWqpDtsDTO dts) {
		if(dts != null){
		
			
				if(dts.getAnalyzingLabId() != null && dts.getAnalyzingLabId().getLabId() !=null){
					opDataLcrWqpDetail.setName(dts.getAnalyzingLabId().getLabId()+" - "+
							 dts.getAnalyzingLabId().getOrganizationNm());
				}				
				if(dts.getAnalyteId()!= null && dts.getAnalyteId().getAnalyteCd() !=null){					
					opDataLcrWqpDetail.setAnalyteName(
							dts.getAnalyteId().getAnalyteCd() + " - " + dts.getAnalyteId().getAnalyteNm());
						}						
					if(dts.getMethodId()!= null && dts.getMethodId().getMethodCd() !=null){					
						opDataLcrWqpDetail.setMethodName(
								dts.getMethodId().getMethodCd() + " - " + dts.getMethodId().getMethodNameRefId().getMethodNm());
						}
			
		}
	}

	
}
