/*
 * Saves and reads one month of OdClDioxideDTO operational data, together with its child records.
 * The parent record is keyed by water system, facility, sampling point, month and year, and its
 * children are days-of-use rows (nbc and bc), a monthly chlorite summary and per-day readings of
 * three kinds. Each save clears earlier errors on the incoming model and checks that the parent
 * exists and that its job is valid and editable for the user. It then validates and copies only
 * the keys in the model's fields() map, saves, transforms back and audits. Failures are not
 * thrown: they are added to a model as error fields and that model is returned. Daily reads build
 * one row per calendar day of the parent's month.
 */
package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdBcDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdChloriteDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdNbcDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxide;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideBc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideChlorite;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideNbc;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCdBcDailyDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCdChloriteDailyDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCdNbcDailyDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdClDioxideBcDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdClDioxideChloriteDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdClDioxideDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdClDioxideNbcDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCdBcDailyRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCdChloriteDailyRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCdNbcDailyRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClDioxideBcRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClDioxideChloriteRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClDioxideNbcRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClDioxideRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacSamplingPointRepository;
import gov.zenleza.cmdp.service.main.auditlog.AuditLogService;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.service.main.validation.ValidationLogService;
import gov.zenleza.cmdp.transform.Transformer;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * The Class OperationalDataServiceCLDioxideImpl.
 */
@Service(value = "opDataServicecldioxide")
public class OperationalDataServiceCLDioxideImpl implements OperationalDataServiceCLDioxide {

	/** The service util. */
	@Autowired
	private ServiceUtil serviceUtil;
	

	/**
	 * Saves the shared operational data row before the cl dioxide row is written;
	 * saveOpDataClDioxide builds its entity from the returned model and copies any errors found
	 * there onto its own model.
	 */
	@Autowired
	private OperationalDataService operationalDataService;	

	/** The model dto transformer. */
	@Autowired
	private Transformer modelDtoTransformer;

	/** The audit log service. */
	@Autowired
	private AuditLogService auditLogService;

	/** The validation log service. */
	@Autowired
	private ValidationLogService validationLogService;	

	/** The kvr repository. */
	@Autowired
	KeyValueRefRepository kvrRepository;	

	/** The fac sampling point repository. */
	@Autowired
	FacSamplingPointRepository facSamplingPointRepository;
	
		
	/** The cl dioxide repository. */
	@Autowired
	OdClDioxideRepository clDioxideRepository;	
	
	/** The cl dioxide bc repository. */
	@Autowired
	OdClDioxideBcRepository clDioxideBcRepository;	

	/** The cl dioxide nbc repository. */
	@Autowired
	OdClDioxideNbcRepository clDioxideNbcRepository;	

	/** The cl dioxide chlorite repository. */
	@Autowired
	OdClDioxideChloriteRepository clDioxideChloriteRepository;

	/** The cd nbc daily repository. */
	@Autowired
	OdCdNbcDailyRepository cdNbcDailyRepository;

	/** The cd bc daily repository. */
	@Autowired
	OdCdBcDailyRepository cdBcDailyRepository;

	/** The cd chlorite daily repository. */
	@Autowired
	OdCdChloriteDailyRepository cdChloriteDailyRepository;	

	/** The result validation threshold. */
	private double resultValidationThredhold = 0.849;

	/**
	 * Save op data cl dioxide.
	 *
	 * @param userOrg the user org
	 * @param opDataClDioxide
	 *            the op data cl dioxide
	 * @param oldOpDataClDioxide
	 *            the old op data cl dioxide
	 * @param userRoles
	 *            the user roles
	 * @return the op data cl dioxide
	 * @throws CmdpDatabaseException
	 *             the cmdp database exception
	 * @throws IllegalArgumentException
	 *             the illegal argument exception
	 */
	@Override
	@Transactional(rollbackFor = { Exception.class })
	public OpDataClDioxide saveOpDataClDioxide(UserOrganization userOrg, OpDataClDioxide opDataClDioxide,
			OpDataClDioxide oldOpDataClDioxide, List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException {
		// Errors left on the model by an earlier attempt would make the emptiness checks further
		// down fail, so they are cleared and only this call's findings decide whether the save
		// goes ahead.
		if (opDataClDioxide != null) {
			opDataClDioxide.getValidationErrors().clear();			
		}
		OpDataClDioxide output = new OpDataClDioxide();

		opDataClDioxide.setOpDataId(opDataClDioxide.getOpDataId());
		
		// Finds stored records with the same water system, facility, sampling point, month and
		// year. The number of matches decides whether this save would create a duplicate for that
		// key.
		List<Object> results = clDioxideRepository.findByCreteria(opDataClDioxide.getWsId(),
				opDataClDioxide.getFacilityId(), opDataClDioxide.getFacSamplingPointId(),
				opDataClDioxide.getMntrgPeriodMonth(), opDataClDioxide.getMntrgPeriodYear());

		// A duplicate is reported when matches exist and either the model has no opDataId (a new
		// record) or validateExistingRecords returns true. Example: editing record 7 without
		// changing its key finds 1 match, which is itself; validateExistingRecords returns false
		// and the save goes ahead. A new record with 1 match is rejected at once, before anything
		// is written.
		if (results != null && results.size() > 0 && ((opDataClDioxide.getOpDataId() == null && results.size() >= 1)
				|| validateExistingRecords(opDataClDioxide, oldOpDataClDioxide, results.size()))) {
			opDataClDioxide.addValidationErrorField("OpDataExists", "Operational data already exists");
			return opDataClDioxide;
		} else {
			// The shared row is saved first because the cl dioxide entity takes its id and its job
			// from it. If that save reports errors, they are copied key by key onto the cl dioxide
			// model, which is returned without touching the cl dioxide table.
			OperationalData opData = operationalDataService.saveOpData(userOrg,opDataClDioxide,userRoles);
			if(opData.getValidationErrors() != null && !opData.getValidationErrors().isEmpty()) {
				Map<String, String> errorMap = opData.getValidationErrors();
				Set<String> fields  = errorMap.keySet();
				for (Object key : fields) {
					opDataClDioxide.addValidationErrorField((String) key, errorMap.get(key));
				}
				return opDataClDioxide;
			}

			OdClDioxideDTO entity = new OdClDioxideDTO();
			// The cl dioxide entity points at the saved shared row and takes that row's id as its
			// own, so both records carry the same id.
			entity.setOpData(modelDtoTransformer.transformObject(opData, OperationalDataDTO.class));
			entity.setOpDataId(entity.getOpData().getOperationalDataId());
			
			// The first pass validates every key in fields() and copies the accepted values onto
			// the fresh entity, collecting errors on the model.
			convertOdClDioxideModelToDTO(userOrg, entity, opDataClDioxide);
			// For an existing record the fresh entity is replaced by the stored one and the fields
			// are applied again, so columns not sent keep their saved values. Because && binds
			// tighter than ||, this branch runs when the error map is null, or when it is empty
			// and the model has an opDataId.
			if (opDataClDioxide.getValidationErrors() == null || (opDataClDioxide.getValidationErrors() != null
					&& opDataClDioxide.getValidationErrors().isEmpty()) && opDataClDioxide.getOpDataId() != null) {
				entity = clDioxideRepository.findById(opDataClDioxide.getOpDataId()).orElse(null);
				convertOdClDioxideModelToDTO(userOrg, entity, opDataClDioxide);
			}

			if (opDataClDioxide.getValidationErrors() == null
					|| (opDataClDioxide.getValidationErrors() != null && opDataClDioxide.getValidationErrors().isEmpty())) {

				// createId is set only for a record without an id; updateId is set on every save,
				// so the last editor is always recorded.
				if (opDataClDioxide.getOpDataId() == null) {
					entity.setCreateId(userOrg.getUserId());
				}
				entity.setUpdateId(userOrg.getUserId());

				OdClDioxideDTO afterSave = clDioxideRepository.save(entity);

				// The display name joins the facility's state-assigned id and the facility name
				// with " - ", for example "ABC123 - East Plant".
				output = modelDtoTransformer.transformObject(afterSave, OpDataClDioxide.class);
				output.setFacilityIdName(
						afterSave.getOpData().getFacility().getStateAssignedFacId() + " - " + output.getFacilityName());
				// The audit is written after the save so that the logged output shows the stored
				// values; the job id comes from the saved entity's shared row.
				auditLogService.auditOperationalData(userOrg, afterSave.getOpData().getJob().getJobId(),
						opDataClDioxide, oldOpDataClDioxide, output);
			} else {
				// With validation errors the current transaction is marked rollback-only, so
				// nothing written in it is committed. The method still returns normally, with the
				// errors on the model, rather than throwing.
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				return opDataClDioxide;
			}
		}
		return output;
	}

	/**
	 * Validate existing records.
	 *
	 * @param opDataClDioxide
	 *            the op data cl dioxide
	 * @param oldOpDataClDioxide
	 *            the old op data cl dioxide
	 * @param noOfRecords
	 *            the no of records
	 * @return true, if successful
	 */
	private boolean validateExistingRecords(OpDataClDioxide opDataClDioxide, OpDataClDioxide oldOpDataClDioxide,
			int noOfRecords) {
		// It is called only when the model has an opDataId. When the caller sent no previous
		// version, the stored record for that id is loaded and transformed to act as the previous
		// version.
		if ((oldOpDataClDioxide == null || oldOpDataClDioxide.getOpDataId() == null)
				&& opDataClDioxide.getOpDataId() != null) {
			OdClDioxideDTO oldEntity = clDioxideRepository.findById(opDataClDioxide.getOpDataId()).orElse(null);
			oldOpDataClDioxide = modelDtoTransformer.transformObject(oldEntity, OpDataClDioxide.class);
		}

		// When any key field differs from the previous version, the matches found belong to
		// another record, so this returns true (duplicate). With the same key it returns true only
		// when more than one match exists. Example: key unchanged with 1 match gives false; key
		// unchanged with 2 matches gives true. A count below 1 also takes the first branch and
		// yields false.
		if ((opDataClDioxide.getWsId().equals(oldOpDataClDioxide.getWsId())
				&& opDataClDioxide.getFacilityId().equals(oldOpDataClDioxide.getFacilityId())
				&& opDataClDioxide.getFacSamplingPointId().equals(oldOpDataClDioxide.getFacSamplingPointId())
				&& opDataClDioxide.getMntrgPeriodMonth().equals(oldOpDataClDioxide.getMntrgPeriodMonth())
				&& opDataClDioxide.getMntrgPeriodYear().equals(oldOpDataClDioxide.getMntrgPeriodYear()))
				|| noOfRecords < 1) {
			if(noOfRecords > 1) {
				return true;
			}else {
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * Gets the op data cl dioxide by od id.
	 *
	 * @param userOrg the user org
	 * @param odId
	 *            the od id
	 * @return the op data cl dioxide by od id
	 * @throws CmdpDatabaseException
	 *             the cmdp database exception
	 */
	@Override
	public OpDataClDioxide getOpDataClDioxideByOdId(UserOrganization userOrg, long odId) throws CmdpDatabaseException {
		// An empty model is returned both when the record is missing and when the user's job for
		// it is not accessible, so the result alone does not tell these two cases apart.
		OpDataClDioxide output = new OpDataClDioxide();
		OdClDioxideDTO dto = clDioxideRepository.findById(odId);
		if (dto != null && isJobAccessible(userOrg, dto)) {
			output = modelDtoTransformer.transformObject(dto, OpDataClDioxide.class);
			output.setFacilityIdName(
					dto.getOpData().getFacility().getStateAssignedFacId() + " - " + output.getFacilityName());
		}
		return output;
	}

	/**
	 * Walks only the keys present in fields(), so fields not sent leave the entity unchanged, and
	 * keys without a case are ignored. Each known key is validated and then either copied onto the
	 * entity or turned into an error on the model. A key sent as null clears the optional lab and
	 * reporting CT value, but counts as missing for sample id, month, year and sampling point.
	 */
	private void convertOdClDioxideModelToDTO(UserOrganization userOrg, OdClDioxideDTO entity, OpDataClDioxide model) {
		Map<String, Object> changedFields = model.fields();
		Iterator<String> iterator = changedFields.keySet().iterator();
		while (iterator.hasNext()) {
			String field = iterator.next();
			switch (field) {

			case "legalEntityId":
				if (changedFields.get("legalEntityId") != null) {
					// The lab id is resolved through serviceUtil.getValidLab for this user's
					// organization; a null result is taken as an id the user may not use, and the
					// entity keeps its current lab.
					LegalEntityDTO lab = serviceUtil.getValidLab(userOrg, (Integer) changedFields.get("legalEntityId"));
					if (lab != null) {
						entity.setReportingLabId(lab);
					} else {
						model.addValidationErrorField("legalEntityId", "Invalid Reporting Laboratory Id.");
					}
				} else {
					entity.setReportingLabId(null);
				}
				break;
			case "sampleCd":
				if (changedFields.get("sampleCd") != null) {
					// Sample ids longer than 80 characters are rejected. For example, an
					// 81-character id adds an error and the entity keeps its previous sample id,
					// while one of exactly 80 is stored.
					if ((String)changedFields.get("sampleCd") != null && changedFields.get("sampleCd").toString().length()>80) {
						model.addValidationErrorField("sampleCd","Invalid number of characters.  The maximum number of characters allowed is 80");
					}else {
						entity.setSampleCd((String) changedFields.get("sampleCd"));
					}
				} else {
					model.addValidationErrorField("sampleCd", "Sample Id is required.");
				}
				break;
			case "reportingCTValue":
				if ((String) changedFields.get("reportingCTValue") != null) {
					// Only a value accepted by Validation.isValidYesNo is stored; anything else
					// leaves the column unchanged and adds an error.
					if (Validation.isValidYesNo((String) changedFields.get("reportingCTValue"))) {
						entity.setReportingCTValue((String) changedFields.get("reportingCTValue"));
					} else {
						model.addValidationErrorField("reportingCTValue", "Invalid value.  Valid values are Y/N.");
					}
				} else {
					entity.setReportingCTValue(null);
				}
				break;

			case "mntrgPeriodMonth":
				if (changedFields.get("mntrgPeriodMonth") != null) {
					// An invalid month adds an error and leaves the stored month unchanged. The
					// accepted range is given in the message as 1 to 12.
					if (Validation.isValidMonth((Integer) changedFields.get("mntrgPeriodMonth"))) {
						entity.setMntrgPeriodMonth((Integer) changedFields.get("mntrgPeriodMonth"));
					} else {
						model.addValidationErrorField("mntrgPeriodMonth",
								"Monitoring Period Month is invalid. Valid values are 1 to 12.");
					}
				} else {
					model.addValidationErrorField("mntrgPeriodMonth", "Monitoring Period Month is required.");
				}
				break;
			case "mntrgPeriodYear":
				// A null year is an error, not a cleared value. A non-null year is stored only if
				// Validation.isValidYear accepts it; the message gives 2000 to the current year as
				// the range.
				if (changedFields.get("mntrgPeriodYear") != null) {
					if (Validation.isValidYear((Integer) changedFields.get("mntrgPeriodYear"))) {
						if (Validation.isValidYear((Integer) changedFields.get("mntrgPeriodYear"))) {
							entity.setMntrgPeriodYear((Integer) changedFields.get("mntrgPeriodYear"));
						} else {
							model.addValidationErrorField("mntrgPeriodYear",
									"Monitoring Period Year is invalid.  Valid values are 2000 to current year.");
						}
					} else {
						model.addValidationErrorField("mntrgPeriodYear",
								"Monitoring Period Year is invalid.  Valid values are 2000 to current year.");
					}
				} else {
					model.addValidationErrorField("mntrgPeriodYear", "Monitoring Period Year is required.");
				}
				break;

			case "facSamplingPointId":
				if (changedFields.get("facSamplingPointId") != null) {
					// The sampling point is looked up together with the facilityId and wsId sent
					// in the same fields() map. When those keys were not sent, the lookup receives
					// null for them.
					FacSamplingPointDTO samplingPoint = facSamplingPointRepository.findFacSamplingPointsById(
							(Long) changedFields.get("facSamplingPointId"), (Long) changedFields.get("facilityId"),
							(String) changedFields.get("wsId"), null);
					if (samplingPoint != null) {
						entity.setFacSamplingPoint(samplingPoint);
					} else {
						model.addValidationErrorField("facSamplingPointId", "Invalid Facility Sampling Point Id.");
					}
				} else {
					model.addValidationErrorField("facSamplingPointId", "Facility Sampling Point Id is required.");
				}
				break;
			}
		}
	}

	/**
	 * Save op data cl dioxide nbc.
	 *
	 * @param userOrg the user org
	 * @param opDataClDioxideNbc
	 *            the op data cl dioxide nbc
	 * @param oldOpDataClDioxideNbc
	 *            the old op data cl dioxide nbc
	 * @param userRoles
	 *            the user roles
	 * @return the op data cl dioxide nbc
	 * @throws CmdpDatabaseException
	 *             the cmdp database exception
	 * @throws IllegalArgumentException
	 *             the illegal argument exception
	 */
	@Override
	@Transactional(rollbackFor = { Exception.class })
	public OpDataClDioxideNbc saveOpDataClDioxideNbc(UserOrganization userOrg,OpDataClDioxideNbc opDataClDioxideNbc,
			OpDataClDioxideNbc oldOpDataClDioxideNbc, List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException {
		// Saves the nbc days-of-use child of a cl dioxide record, using the parent's opDataId as
		// its own id. The parent must exist and its job must be valid and editable for the user;
		// otherwise the input model comes back with the error.
		OpDataClDioxideNbc output = new OpDataClDioxideNbc();
		OdClDioxideDTO clDioxieDto = null;
		if (opDataClDioxideNbc != null) {
			opDataClDioxideNbc.getValidationErrors().clear();			
		}
			// The three parent checks each return the input model with its error at once. Only a
			// missing opDataId puts its error on output instead, and output is then returned with
			// it.
			if (opDataClDioxideNbc.getOpDataId() != null) {
				clDioxieDto = clDioxideRepository.findById((long) opDataClDioxideNbc.getOpDataId());
				if (clDioxieDto == null) {
					opDataClDioxideNbc.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
					return opDataClDioxideNbc;
				}
				if (serviceUtil.getValidJob(userOrg, clDioxieDto.getOpData().getJob().getJobId()) == null) {
					opDataClDioxideNbc.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
					return opDataClDioxideNbc;
				}
				if (!serviceUtil.isJobStatusValid(userOrg, clDioxieDto.getOpData(),userRoles)) {
					opDataClDioxideNbc.addValidationErrorField("jobId",
					"User does not have the priveleges to make changes to this Job.");
					return opDataClDioxideNbc;
				}
			} else {
				output.addValidationErrorField("opDataId", "Operational Data Id is required.");
			}

			// This only passes when the parent id was present, because every other failure above
			// has already returned.
			if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {
				OdClDioxideNbcDTO entity = clDioxideNbcRepository.findById((long) opDataClDioxideNbc.getOpDataId());
				if (entity == null) {
					// When there is no child row yet and no daysUseClDioxide value was given,
					// there is nothing to store. An empty model is returned and no row is created.
					if (opDataClDioxideNbc.getDaysUseClDioxide() == null) {
						return output;
					}
					// Validation runs before the entity is created, so a failing request leaves
					// the table untouched and the caller gets its own model back with the errors.
					validateClDioxideNbc(userOrg, opDataClDioxideNbc);
					if (opDataClDioxideNbc.getValidationErrors() != null
							&& !opDataClDioxideNbc.getValidationErrors().isEmpty()) {
						return opDataClDioxideNbc;
					}
					entity = new OdClDioxideNbcDTO();
					entity.setCreateId(userOrg.getUserId());
				} else {
					validateClDioxideNbc(userOrg, opDataClDioxideNbc);
					if (opDataClDioxideNbc.getValidationErrors() != null
							&& !opDataClDioxideNbc.getValidationErrors().isEmpty()) {
						return opDataClDioxideNbc;
					}
				}
				// Id and days are copied directly from the model, not through fields(), so a null
				// daysUseClDioxide on an existing row clears the stored value.
				entity.setOpDataId(opDataClDioxideNbc.getOpDataId());
				entity.setDaysUseClDioxide(opDataClDioxideNbc.getDaysUseClDioxide());
				// The child is linked to the parent loaded and checked above, which keeps the
				// child and the parent on the same id.
				entity.setOdClDioxide(clDioxieDto);
				entity.setUpdateId(userOrg.getUserId());

				OdClDioxideNbcDTO afterSave = clDioxideNbcRepository.save(entity);

				output = modelDtoTransformer.transformObject(afterSave, OpDataClDioxideNbc.class);
				// The audit receives the incoming model, the saved result and the previous
				// version, in that order.
				auditLogService.auditOpDataClDioxideNbc(userOrg, opDataClDioxideNbc, output,
						oldOpDataClDioxideNbc);
			}
		
		return output;

	}

	/**
	 * Only daysUseClDioxide is checked, and only when it is sent non-null. According to the
	 * message it must fit five whole digits, so 12345 passes and 123456 fails. A null value passes
	 * here.
	 */
	private void validateClDioxideNbc(UserOrganization userOrg, OpDataClDioxideNbc model) {
		Map<String, Object> changedFields = model.fields();
		Iterator<String> iterator = changedFields.keySet().iterator();
		while (iterator.hasNext()) {
			String field = iterator.next();
			switch (field) {
			case "daysUseClDioxide":
				if ((Integer) changedFields.get("daysUseClDioxide") != null) {
					if (!Validation.isValidNumber((Integer) changedFields.get("daysUseClDioxide"), 5, 0)) {
						model.addValidationErrorField("daysUseClDioxide",
								"Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");
					}
				}
				break;
			}
		}
	}

	/**
	 * Gets the op data cl dioxide nbc by od id.
	 *
	 * @param userOrg the user org
	 * @param opDataId
	 *            the op data id
	 * @return the op data cl dioxide nbc by od id
	 * @throws CmdpDatabaseException
	 *             the cmdp database exception
	 */
	@Override
	public OpDataClDioxideNbc getOpDataClDioxideNbcByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException {
		// Access is checked on the parent first. The child is returned only when the parent exists
		// and its job is valid for the user; otherwise an empty model comes back.
		OpDataClDioxideNbc output = new OpDataClDioxideNbc();
		if (!isJobAccessible(userOrg, clDioxideRepository.findById(opDataId))) {
			return output;
		}
		OdClDioxideNbcDTO dto = clDioxideNbcRepository.findById(opDataId);
		if (dto != null) {
			return modelDtoTransformer.transformObject(dto, OpDataClDioxideNbc.class);
		}
		return output;
	}

	/**
	 * Gets the cl dioxide nbc od id.
	 *
	 * @param userOrg the user org
	 * @param opDataId
	 *            the op data id
	 * @return the cl dioxide nbc od id
	 * @throws CmdpDatabaseException
	 *             the cmdp database exception
	 */
	@Override
	@Transactional(readOnly = true)
	public List<OpDataCdNbcDaily> getClDioxideNbcOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException {
		// Returns one row per day of the parent's monitoring month. The list is empty when the
		// parent is missing or its job is not valid for the user.
		List<OpDataCdNbcDaily> output = new LinkedList<OpDataCdNbcDaily>();
		OdClDioxideDTO dto = clDioxideRepository.findById(opDataId);
		if (dto != null) {
		if (serviceUtil.getValidJob(userOrg, dto.getOpData().getJob().getJobId()) != null) {

		// Calendar months are 0-based, so month 2 becomes 1. The day is forced to 1 so that a
		// current day such as 31 cannot roll February over into March when the fields are
		// computed. getActualMaximum then gives 28, or 29 in a leap year.
		Calendar cal = Calendar.getInstance();
		int month = dto.getMntrgPeriodMonth() - 1; // this is 0-based
		cal.set(Calendar.YEAR, dto.getMntrgPeriodYear());
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.MONTH, month);
		int numOfDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

		// Stored daily rows for this parent; they are matched to calendar days by their day number
		// in getClDioxideNbcMonthData.
		List<OdCdNbcDailyDTO> dtoList = cdNbcDailyRepository.findByOpDataId(opDataId);
		output = getClDioxideNbcMonthData(opDataId, numOfDaysInMonth, dtoList);
		}
		}
		return output;
	}

	/**
	 * For each day from 1 to numOfDaysInMonth, dtoList is scanned for a row with that day. The
	 * first match is transformed and given Yes/No display names; for a day with no match, a blank
	 * row holding only opDataId and day is made. A later row with the same day is never shown. The
	 * scan is linear per day, so a 31-day month with 31 rows costs up to 961 comparisons.
	 */
	private List<OpDataCdNbcDaily> getClDioxideNbcMonthData(long opDataId, int numOfDaysInMonth,
			List<OdCdNbcDailyDTO> dtoList) {
		List<OpDataCdNbcDaily> modelList = new LinkedList<OpDataCdNbcDaily>();
		OpDataCdNbcDaily model = null;
		OdCdNbcDailyDTO dto = null;
		boolean foundDay = false;

		for (int i = 0; i < numOfDaysInMonth; i++) {
			foundDay = false;
			if (dtoList != null && !dtoList.isEmpty()) {
				for (Iterator<OdCdNbcDailyDTO> iterator = dtoList.iterator(); iterator.hasNext();) {
					dto = iterator.next();
					// Stored days are 1-based while the loop index starts at 0.
					if (dto.getDay() == (i + 1)) {
						model = modelDtoTransformer.transformObject(dto, OpDataCdNbcDaily.class);
						if (dto.getExceedMrdl() != null) {
							// Only an exact "Y" shows as Yes; any other non-null value, including
							// a lowercase "y", shows as No, and a null leaves the display name
							// unset.
							model.setExceedMrdlName(dto.getExceedMrdl().equals("Y") ? "Yes" : "No");
						}
						if (dto.getExceed2ConsecDaily() != null) {
							model.setExceed2ConsecDailyName(dto.getExceed2ConsecDaily().equals("Y") ? "Yes" : "No");
						}
						if (dto.getNotifyState() != null) {
							model.setNotifyStateName(dto.getNotifyState().equals("Y") ? "Yes" : "No");
						}
						if (dto.getNotifyPublic() != null) {
							model.setNotifyPublicName(dto.getNotifyPublic().equals("Y") ? "Yes" : "No");
						}
						if (dto.getLt2TTReqMetToolboxCrd() != null) {
							model.setLt2TTReqMetToolboxCrdName(
									dto.getLt2TTReqMetToolboxCrd().equals("Y") ? "Yes" : "No");
						}
						foundDay = true;
						break;
					}
				}
			}
			if (!foundDay) {
				model = new OpDataCdNbcDaily();
				model.setOpDataId(opDataId);
				model.setDay((i + 1));
			}
			// new BigDecimal(0.8) holds the exact binary value of the double, which is slightly
			// above 0.8. A result of 0.800 therefore gets no warning, while 0.801 does. The
			// warning only marks the returned row; nothing is stored.
			if (model.getResultPoe()!=null) {
			BigDecimal mcl = new BigDecimal(0.8);
				if (mcl != null) {
					if ((model.getResultPoe().compareTo(mcl) > 0)) {
					model.addValidationWarningField("resultPoe",
							"Routine Result at POE (mg/L) entered exceeds 0.8 %s");}
				}
			}
			modelList.add(model);
		}
		return modelList;
	}
	
	/**
	 * Save op data cd nbc daily.
	 *
	 * @param userOrg the user org
	 * @param opDataCdNbcDaily the op data cd nbc daily
	 * @param oldOpDataCdNbcDaily the old op data cd nbc daily
	 * @param userRoles the user roles
	 * @return the op data cd nbc daily
	 * @throws CmdpDatabaseException the cmdp database exception
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	@Override
	@Transactional(rollbackFor = { Exception.class })
	public OpDataCdNbcDaily saveOpDataCdNbcDaily(UserOrganization userOrg, OpDataCdNbcDaily opDataCdNbcDaily,
			OpDataCdNbcDaily oldOpDataCdNbcDaily, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		
		// Handles one daily nbc reading in one of three ways. A row with nothing entered is handed
		// back unsaved. A stored row whose resultPoe and exceedMrdl were blanked is soft-deleted.
		// Anything else is validated and then created or updated. oldOpDataCdNbcDaily supplies the
		// stored row id, parent id and day when the incoming model lacks them.
		OpDataCdNbcDaily output = new OpDataCdNbcDaily();
		if (opDataCdNbcDaily != null) {
			opDataCdNbcDaily.getValidationErrors().clear();			
		}
		// When no stored row exists and serviceUtil reports all the listed fields as missing,
		// nothing was entered for this day. The model is returned unsaved, after borrowing the
		// parent id from the old version so the caller can still place the row.
		if(oldOpDataCdNbcDaily.getNbcDailyId() == null &&	serviceUtil.isMissingAllKeyFields(Arrays.asList("resultPoe", "exceedMrdl", "exceed2ConsecDaily", "firstSample",
				"secondSample","thirdSample", "violationTypeId","notifyState","notifyPublic", "lt2Temperature", "lt2Concentration","lt2ContactTime",
				"lt2CtValue","lt2RatioAchieved","lt2TTReqMetToolboxCrd"), opDataCdNbcDaily.fields())) {	
			if (oldOpDataCdNbcDaily != null && oldOpDataCdNbcDaily.getOpDataId() != null
					&& opDataCdNbcDaily.getOpDataId() == null) {
				opDataCdNbcDaily.setOpDataId(oldOpDataCdNbcDaily.getOpDataId());
			}
			return opDataCdNbcDaily;
		}
		
		
		// When serviceUtil reports resultPoe and exceedMrdl as empty and a stored row id is known
		// from either version, the row is removed instead of saved.
		if (serviceUtil.isEmptyAllKeyFields(Arrays.asList("resultPoe", "exceedMrdl"),
				opDataCdNbcDaily.fields())
				&& (opDataCdNbcDaily.getNbcDailyId() != null || oldOpDataCdNbcDaily.getNbcDailyId() != null)) {
			// The incoming row id is used when present; otherwise the old version's id is used.
			OdCdNbcDailyDTO entity = cdNbcDailyRepository.findById((long) (opDataCdNbcDaily.getNbcDailyId() != null ? opDataCdNbcDaily.getNbcDailyId() : oldOpDataCdNbcDaily.getNbcDailyId()));
			if(entity == null){
				opDataCdNbcDaily.addValidationErrorField("nbcDailyId",
						"Invalid Operational Data Id.");
			}else {
				
				// The parent is reached through the stored row. The job checks run only when the
				// parent is found, and each failure returns the input model at once.
				OdClDioxideDTO opDataClDioxide = clDioxideRepository.findById((long) entity.getClDioxide().getOpDataId());
				if (opDataClDioxide != null) {
					
					if (serviceUtil.getValidJob(userOrg, opDataClDioxide.getOpData().getJob().getJobId()) == null) {
						opDataCdNbcDaily.addValidationErrorField("nbcDailyId", "Invalid Operational Data Id.");
						return opDataCdNbcDaily;
					}

					if (!serviceUtil.isJobStatusValid(userOrg, opDataClDioxide.getOpData(),userRoles)) {
						opDataCdNbcDaily.addValidationErrorField("jobId",
								"User does not have the priveleges to make changes to this Job.");
						return opDataCdNbcDaily;
					}
				}
				// Soft delete: the row stays in the table with its removal date and user set.
				// Output carries only the parent id and day so the caller can show the slot as
				// empty again.
				entity.setRemoveDt(Calendar.getInstance().getTime());
				entity.setRemoveId(userOrg.getUserId());
				cdNbcDailyRepository.save(entity);
				output.setOpDataId(entity.getClDioxide().getOpDataId());
				output.setDay(entity.getDay());
				auditLogService.auditOpDataClDioxideNbcDaily(userOrg,
				opDataClDioxide.getOpDataId(), opDataCdNbcDaily, output, oldOpDataCdNbcDaily);
			}
			if (output.getResultPoe() != null) {
				BigDecimal mcl = new BigDecimal(0.8);
				if (mcl != null) {
					if ((output.getResultPoe().compareTo(mcl) > 0)) {
						output.addValidationWarningField("resultPoe",
								"Routine Result at POE (mg/L) entered exceeds 0.8 %s");
					}
				}
			}
			return output;
		} else {			
			// The field checks run first, then the required checks. A required field missing from
			// fields() only counts when no stored row id is known on the old version, that is, for
			// a new row.
			validateCdNbcDaily(userOrg, opDataCdNbcDaily,oldOpDataCdNbcDaily,userRoles);
			validateNbcDailyRequiredFields(Arrays.asList("resultPoe", "exceedMrdl"),
					opDataCdNbcDaily, (oldOpDataCdNbcDaily == null || oldOpDataCdNbcDaily.getNbcDailyId() == null));

			if (opDataCdNbcDaily.getValidationErrors() == null || opDataCdNbcDaily.getValidationErrors().isEmpty()) {

				OdCdNbcDailyDTO entity = null;
				// A new entity is created only when neither version carries a stored row id;
				// otherwise the stored row is loaded and updated.
				if (opDataCdNbcDaily.getNbcDailyId() == null && oldOpDataCdNbcDaily.getNbcDailyId() == null) {
					entity = new OdCdNbcDailyDTO();
					entity.setCreateId(userOrg.getUserId());
				} else {
					entity = cdNbcDailyRepository.findById((long) (opDataCdNbcDaily.getNbcDailyId() != null ? opDataCdNbcDaily.getNbcDailyId() : oldOpDataCdNbcDaily.getNbcDailyId()));
					if(entity == null) {
						output.addValidationErrorField("nbcDailyId", "Invalid Operational Data Id.");
						return output;
					}
				}
				
				entity.setUpdateId(userOrg.getUserId());
				// Parent and day are first taken from the old version; an opDataId or day sent in
				// fields() then overrides them in the loop below.
				if (oldOpDataCdNbcDaily.getOpDataId() != null) {
					entity.setClDioxide(clDioxideRepository.findById((long) oldOpDataCdNbcDaily.getOpDataId()));
				}

                if (oldOpDataCdNbcDaily.getDay() != null) {
                    entity.setDay(oldOpDataCdNbcDaily.getDay());
                }
				
				// Copies only the keys present in fields(). opDataId, resultPoe, exceedMrdl and
				// day are copied only when non-null. The other columns copy whatever was sent,
				// including null, so sending null clears them.
				Map<String, Object> changedFields = opDataCdNbcDaily.fields();
				Iterator<String> iterator = changedFields.keySet().iterator();
				
				while(iterator.hasNext()) {
					String field = iterator.next();
					
					switch (field) {
					
						case "opDataId":						
							if(changedFields.get("opDataId") != null ) {
								entity.setClDioxide(clDioxideRepository.findById((long) changedFields.get("opDataId")));
							}
							break;

						case "resultPoe":
							if(changedFields.get("resultPoe") != null ) {
								entity.setResultPoe((BigDecimal) changedFields.get("resultPoe"));
							}
							break;
							
						case "exceedMrdl":
							if(changedFields.get("exceedMrdl") != null ) {
								entity.setExceedMrdl((String) changedFields.get("exceedMrdl"));
							}
							break;
							
						case "exceed2ConsecDaily":
							entity.setExceed2ConsecDaily((String) changedFields.get("exceed2ConsecDaily"));
							break;
							
						case "firstSample":
							entity.setFirstSample((BigDecimal) changedFields.get("firstSample"));
							break;
							
						case "secondSample":
							entity.setSecondSample((BigDecimal) changedFields.get("secondSample"));
							break;

						case "thirdSample":
							entity.setThirdSample((BigDecimal) changedFields.get("thirdSample"));
							break;	
							
						case "day":
							if(changedFields.get("day") != null ) {
								entity.setDay((int) changedFields.get("day"));
							}
							break;	
							
						case "violationTypeId":
							// An unknown violation type id leaves the current value.
							// validateCdNbcDaily has already reported such an id as an error, and
							// any error stops the save before this point.
							if((Integer) changedFields.get("violationTypeId") != null) {
								KeyValueRefDTO violationType = kvrRepository.findRefById((int) changedFields.get("violationTypeId"), "VIOLATION_TYPE");
								if(violationType != null) {
									entity.setViolationType(violationType);
								}	
							}else{
								entity.setViolationType(null);								
							}
				
							break;
						case "notifyState":
							entity.setNotifyState((String) changedFields.get("notifyState"));
							break;
						case "notifyPublic":
							entity.setNotifyPublic((String) changedFields.get("notifyPublic"));
							break;							
						case "lt2Temperature":
							entity.setLt2Temperature((BigDecimal) changedFields.get("lt2Temperature"));
							break;
							
						case "lt2Concentration":
							entity.setLt2Concentration((BigDecimal) changedFields.get("lt2Concentration"));
							break;
							
						case "lt2ContactTime":
							entity.setLt2ContactTime((BigDecimal) changedFields.get("lt2ContactTime"));
							break;	
							
						case "lt2CtValue":
							entity.setLt2CtValue((BigDecimal) changedFields.get("lt2CtValue"));
							break;
								
						case "lt2RatioAchieved":
							entity.setLt2RatioAchieved((BigDecimal) changedFields.get("lt2RatioAchieved"));
							break;
							
						case "lt2TTReqMetToolboxCrd":
							entity.setLt2TTReqMetToolboxCrd((String) changedFields.get("lt2TTReqMetToolboxCrd"));
							break;	
						
					}
		
				}
					
				// When the parent's reportingCTValue is Y in any case, the six lt2 fields become
				// required. The model is rebuilt from the merged entity, so the check sees stored
				// values as well as what this request sent.
				OdClDioxideDTO parentDTO = entity.getClDioxide();
				if (parentDTO != null && "Y".equalsIgnoreCase(parentDTO.getReportingCTValue())) {					
					//ensure the opDataCdNbcDaily has the latest value
					opDataCdNbcDaily = modelDtoTransformer.transformObject(entity, OpDataCdNbcDaily.class);
					validateNbcDailyRequiredFields(Arrays.asList("lt2Temperature", "lt2Concentration",
							"lt2ContactTime", "lt2CtValue", "lt2RatioAchieved", "lt2TTReqMetToolboxCrd"),
							opDataCdNbcDaily, true);
					if (opDataCdNbcDaily.getValidationErrors() != null
							&& !opDataCdNbcDaily.getValidationErrors().isEmpty()) {
						// For a stored row, the new errors are added to the old version, skipping
						// fields that already have an error there. That version is returned so the
						// caller keeps showing the stored values; a new row returns the rebuilt
						// model instead.
						if (oldOpDataCdNbcDaily != null && oldOpDataCdNbcDaily.getNbcDailyId() != null) {
							// remove duplicated, previous error exists
							Map<String, String> tmp = new LinkedHashMap<>(opDataCdNbcDaily.getValidationErrors());
							tmp.keySet().removeAll(oldOpDataCdNbcDaily.getValidationErrors().keySet());
							oldOpDataCdNbcDaily.getValidationErrors().putAll(tmp);
							output = oldOpDataCdNbcDaily;
						} else {
							output = opDataCdNbcDaily;
						}
						if (output.getResultPoe() != null) {
							BigDecimal mcl = new BigDecimal(0.8);
							if (mcl != null) {
								if ((output.getResultPoe().compareTo(mcl) > 0)) {
									output.addValidationWarningField("resultPoe",
											"Routine Result at POE (mg/L) entered exceeds 0.8 %s");
								}
							}
						}
						return output;
					}
				}
				// Only reached without errors. The saved entity is turned back into a model so the
				// caller gets the stored state, including generated ids.
				OdCdNbcDailyDTO afterSave = cdNbcDailyRepository.save(entity);
				output = modelDtoTransformer.transformObject(afterSave, OpDataCdNbcDaily.class);
				// Display names follow the same exact-"Y" rule as the month read, so the saved row
				// looks the same as it will when the month is read again.
				if(afterSave.getExceedMrdl() != null) {
					output.setExceedMrdlName(afterSave.getExceedMrdl().equals("Y")?"Yes":"No");
				}
				if(afterSave.getExceed2ConsecDaily() != null) {
					output.setExceed2ConsecDailyName(afterSave.getExceed2ConsecDaily().equals("Y")?"Yes":"No");
				}
				if(afterSave.getNotifyState() != null) {
					output.setNotifyStateName(afterSave.getNotifyState().equals("Y")?"Yes":"No");
				}
				if(afterSave.getNotifyPublic() != null) {
					output.setNotifyPublicName(afterSave.getNotifyPublic().equals("Y")?"Yes":"No");
				}
				if(afterSave.getLt2TTReqMetToolboxCrd() != null) {
					output.setLt2TTReqMetToolboxCrdName(afterSave.getLt2TTReqMetToolboxCrd().equals("Y")?"Yes":"No");
				}
				// The audit takes the parent id from the saved entity, so it reflects a parent
				// changed through opDataId in this request.
				auditLogService.auditOpDataClDioxideNbcDaily(userOrg, afterSave.getClDioxide().getOpDataId(), opDataCdNbcDaily,
						output, oldOpDataCdNbcDaily);
			} else {
				// On validation failure for a stored row, errors are merged into the old version
				// the same way as in the lt2 branch, keeping its existing messages. For a new row,
				// the incoming model is returned with its errors.
				if(oldOpDataCdNbcDaily != null && oldOpDataCdNbcDaily.getNbcDailyId() != null ) {					
					//remove duplicated, previous error exists
					Map<String,String> tmp = new LinkedHashMap<String,String>(opDataCdNbcDaily.getValidationErrors());
					tmp.keySet().removeAll(oldOpDataCdNbcDaily.getValidationErrors().keySet());
					oldOpDataCdNbcDaily.getValidationErrors().putAll(tmp);
                    output = oldOpDataCdNbcDaily;
                }else {
                	output = opDataCdNbcDaily;
                }
            }
		}
		
		// The over-0.8 warning is applied to whatever is returned from the update path, including
		// error-bearing models, so the caller sees it even when the save was refused.
		if (output.getResultPoe() != null) {
			BigDecimal mcl = new BigDecimal(0.8);
			if (mcl != null) {
				if ((output.getResultPoe().compareTo(mcl) > 0)) {
					output.addValidationWarningField("resultPoe",
							"Routine Result at POE (mg/L) entered exceeds 0.8 %s");
				}
			}
		}
		return output;
	}

	/**
	 * Adds errors to output for each key present in fields(), then applies two cross-field rules.
	 * When exceedMrdl is Y, the three samples, exceed2ConsecDaily and violationTypeId become
	 * required. A resultPoe above resultValidationThredhold requires exceedMrdl to be Y. In both
	 * rules a key missing from fields() falls back to the old version's stored value.
	 */
	private void validateCdNbcDaily(UserOrganization userOrg, OpDataCdNbcDaily output,
			OpDataCdNbcDaily oldOpDataCdNbcDaily, List<String> userRoles) {
		
		Map<String, Object> changedFields = output.fields();
		OdClDioxideDTO opDataClDioxide = null;
		// The parent is loaded before the loop because the day and lt2 checks need it, and map
		// order may visit opDataId after them.
		if(changedFields.get("opDataId") != null ) {
			opDataClDioxide = clDioxideRepository.findById((long) changedFields.get("opDataId"));
		}		
		boolean validResultPoe = true;
		
		Iterator<String> iterator = changedFields.keySet().iterator();
		while (iterator.hasNext()) {
			String field = iterator.next();

			switch (field) {
			
				case "opDataId":						
					if(changedFields.get("opDataId") != null ) {
						opDataClDioxide = clDioxideRepository.findById((long) changedFields.get("opDataId"));
						if (opDataClDioxide == null) {
							output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
							// This break leaves the switch only, so the job checks are skipped
							// when the parent is not found, and the loop goes on to the next key.
							break;
						}
						
						if(serviceUtil.getValidJob(userOrg, opDataClDioxide.getOpData().getJob().getJobId()) == null) {
							output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
						}
						
						if(!serviceUtil.isJobStatusValid(userOrg, opDataClDioxide.getOpData(),userRoles)) {
							output.addValidationErrorField("jobId",
									"User does not have the priveleges to make changes to this Job.");
						}						
					}else {
						output.addValidationErrorField("opDataId", "Operational Data Id is required.");
					}
					break;
						
				case "day":
					if(changedFields.get("day") != null && (Integer) changedFields.get("day") != null) {
						// The day is checked against the parent's month and year; for example, day
						// 31 with month 4 is rejected. When there is no parent, no range check is
						// made.
						if (changedFields.get("opDataId") != null && opDataClDioxide != null && !Validation.isValidDayOfMonth(
								opDataClDioxide.getMntrgPeriodMonth(), opDataClDioxide.getMntrgPeriodYear(), (int) changedFields.get("day"))) {
							output.addValidationErrorField("day", "Invalid day based on Month and Year.");
						}
					}else {
						output.addValidationErrorField("day", "Day is required.");
					}					
					break;
						
				case "resultPoe":
					if(changedFields.get("resultPoe") != null && (BigDecimal) changedFields.get("resultPoe") != null) {
						// According to the message, up to two whole digits and three decimals,
						// such as 12.345.
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("resultPoe"), 5, 3)) {
							output.addValidationErrorField("resultPoe", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
							// A bad or missing result switches off the threshold rule at the end,
							// so a single problem is not reported twice.
							validResultPoe = false;
						}	
					}else {
						output.addValidationErrorField("resultPoe", "Result POE is Required");
						validResultPoe = false;						
					}
					break;

				case "violationTypeId":
					if(changedFields.get("violationTypeId") != null) {
						KeyValueRefDTO kvrDTO = kvrRepository.findRefById((int) changedFields.get("violationTypeId"), "VIOLATION_TYPE");
						if(kvrDTO == null) {
							output.addValidationErrorField("violationTypeId", "Invalid violation type.");
						}
					}
					break;
						
				case "exceedMrdl":
					// Only presence is checked for exceedMrdl here; its Y/N form is not checked in
					// this method.
					if(changedFields.get("exceedMrdl") == null || (String) changedFields.get("exceedMrdl") == null) {
						output.addValidationErrorField("exceedMrdl", "Exceed MRDL is Required");
					}
					break;	
						
				case "exceed2ConsecDaily":
					if((String) changedFields.get("exceed2ConsecDaily") != null) {
						if(!Validation.isValidYesNo((String) changedFields.get("exceed2ConsecDaily"))) {
							output.addValidationErrorField("exceed2ConsecDaily", "Invalid value.  Valid values are Y/N.");
						}							
					}
					break;
						
				case "firstSample":
					if((BigDecimal) changedFields.get("firstSample") != null) {
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("firstSample"), 5, 3)) {
							output.addValidationErrorField("firstSample", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
						}	
					}
					break;						
						
				case "secondSample":
					if((BigDecimal) changedFields.get("secondSample") != null) {
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("secondSample"), 5, 3)) {
							output.addValidationErrorField("secondSample", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
						}	
					}
					break;
						
				case "thirdSample":
					if((BigDecimal) changedFields.get("thirdSample") != null) {
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("thirdSample"), 5, 3)) {
							output.addValidationErrorField("thirdSample", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
						}	
					}
					break;	
						
				case "notifyState":
					if((String) changedFields.get("notifyState") != null) {
						if(!Validation.isValidYesNo((String) changedFields.get("notifyState"))) {
							output.addValidationErrorField("notifyState", "Invalid value.  Valid values are Y/N.");
						}							
					}
					break;
						
				case "notifyPublic":
					if((String) changedFields.get("notifyPublic") != null) {
						if(!Validation.isValidYesNo((String) changedFields.get("notifyPublic")) ) {
							output.addValidationErrorField("notifyPublic", "Invalid value.  Valid values are Y/N.");
						}							
					}
					break;
						
				case "lt2Temperature":
					// lt2Temperature and lt2Concentration are checked whenever their key is
					// present, whatever the parent's reportingCTValue. According to the message,
					// temperature allows two whole digits and one decimal.
					if (!Validation.isValidNumber((BigDecimal) changedFields.get("lt2Temperature"), 3, 1)) {
						output.addValidationErrorField("lt2Temperature", "Invalid value.  The maximum allowed digit count is (2,1) such as [00.0].");
					}							
					break;
						
				case "lt2Concentration":
					if (!Validation.isValidNumber((BigDecimal) changedFields.get("lt2Concentration"), 5, 3)) {
						output.addValidationErrorField("lt2Concentration", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
					}							
					break;
						
				case "lt2ContactTime":
					// The remaining lt2 fields are required and checked only when the parent's
					// reportingCTValue is Y, compared case-insensitively. With any other value
					// they are not checked at all.
					if(opDataClDioxide != null && "Y".equalsIgnoreCase(opDataClDioxide.getReportingCTValue()) ) {
						if (changedFields.get("lt2ContactTime") == null) {
							output.addValidationErrorField("lt2ContactTime", "LT2 Contact time is required.");
						} else {//check digit check if value is not blank.
							if (!Validation.isValidNumber((BigDecimal) changedFields.get("lt2ContactTime"), 5, 3)) {
							output.addValidationErrorField("lt2ContactTime", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
							}
						}
					}
					break;
							
				case "lt2CtValue":
					if(opDataClDioxide != null && "Y".equalsIgnoreCase(opDataClDioxide.getReportingCTValue()) ) {
						if (changedFields.get("lt2CtValue") == null) {
							output.addValidationErrorField("lt2CtValue", "LT2 CT value is required.");
						} else {
							if (!Validation.isValidNumber((BigDecimal) changedFields.get("lt2CtValue"), 5, 3)) {
							output.addValidationErrorField("lt2CtValue", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
							}
						}
					}
					break;
										
				case "lt2RatioAchieved":
					if(opDataClDioxide != null && "Y".equalsIgnoreCase(opDataClDioxide.getReportingCTValue()) ) {
						if (changedFields.get("lt2RatioAchieved") == null) {
							output.addValidationErrorField("lt2RatioAchieved", "LT2 ratio achieved is required.");
						} else {
							// lt2RatioAchieved allows one more whole digit than the other lt2
							// values: three whole digits and three decimals, such as 123.456.
							if (!Validation.isValidNumber((BigDecimal) changedFields.get("lt2RatioAchieved"), 6, 3)) {
							output.addValidationErrorField("lt2RatioAchieved", "Invalid value.  The maximum allowed digit count is (3,3) such as [000.000].");
							}
						}
					}
					break;
						
				case "lt2TTReqMetToolboxCrd":
					if(opDataClDioxide != null && "Y".equalsIgnoreCase(opDataClDioxide.getReportingCTValue()) ) {
						if (changedFields.get("lt2TTReqMetToolboxCrd") == null) {
							output.addValidationErrorField("lt2TTReqMetToolboxCrd", "LT2 Was TT requirement met for toolbox credit is required.");
						} else {
							if(!Validation.isValidYesNo((String) changedFields.get("lt2TTReqMetToolboxCrd"))) {
								output.addValidationErrorField("lt2TTReqMetToolboxCrd", "Invalid value.  Valid values are Y/N.");
							}
						}
					}
					break;
						
			}			
		}	
		// exceedMrdl is taken from the request when it was sent, otherwise from the old version.
		// An exact "Y" is needed in the request, while the stored value is compared
		// case-insensitively.
		boolean exceedMrdl = false;
		if (changedFields.containsKey("exceedMrdl")) {
			if ((String) changedFields.get("exceedMrdl") != null && ((String) changedFields.get("exceedMrdl")).equals("Y")) {
				exceedMrdl = true;
			}
		} else if ("Y".equalsIgnoreCase(oldOpDataCdNbcDaily.getExceedMrdl())) {
			exceedMrdl = true;
		}
		if (exceedMrdl) {		
			// Each of these five fields follows the same rule. A key sent as null is an error. A
			// key not sent is an error only when the old version's value is null, so values
			// already stored satisfy the rule.
			if (changedFields.containsKey("firstSample")) {
				if ((BigDecimal) changedFields.get("firstSample") == null) {
					output.addValidationErrorField("firstSample", "First Sample Required");
				}
			}else if(oldOpDataCdNbcDaily != null && oldOpDataCdNbcDaily.getFirstSample() == null) {
				output.addValidationErrorField("firstSample", "First Sample Required");
			}
			if (changedFields.containsKey("secondSample")) {
				if ((BigDecimal) changedFields.get("secondSample") == null) {
					output.addValidationErrorField("secondSample", "Second Sample Required");
				}
			}else if(oldOpDataCdNbcDaily != null && oldOpDataCdNbcDaily.getSecondSample() == null) {
				output.addValidationErrorField("secondSample", "Second Sample Required");
			}			
			if (changedFields.containsKey("thirdSample")) {
				if ((BigDecimal) changedFields.get("thirdSample") == null) {
					output.addValidationErrorField("thirdSample", "Third Sample Required");
				}
			}else if(oldOpDataCdNbcDaily != null && oldOpDataCdNbcDaily.getThirdSample() == null) {
				output.addValidationErrorField("thirdSample", "Third Sample Required");
			}				

			if (changedFields.containsKey("exceed2ConsecDaily")) {				
				if((String) changedFields.get("exceed2ConsecDaily") == null) {
					output.addValidationErrorField("exceed2ConsecDaily", "Were 2 consecutive samples exceeded is required.");
				}
			}else if(oldOpDataCdNbcDaily != null && oldOpDataCdNbcDaily.getExceed2ConsecDaily() == null) {
				output.addValidationErrorField("exceed2ConsecDaily", "Were 2 consecutive samples exceeded is required.");
			}
			
			if (changedFields.containsKey("violationTypeId")) {							
				if((Integer) changedFields.get("violationTypeId") == null) {
					output.addValidationErrorField("violationTypeId", "Violation Type is required.");
				}
			}else if(oldOpDataCdNbcDaily != null && oldOpDataCdNbcDaily.getViolationTypeId() == null) {
				output.addValidationErrorField("violationTypeId", "Violation Type is required.");
			}
			
		}
		
		// resultValidationThredhold is 0.849, and BigDecimal.valueOf gives exactly 0.849, so 0.850
		// triggers the rule and 0.849 does not. An exceedMrdl sent as null adds nothing here,
		// because the presence check above already reported it.
		if (validResultPoe && changedFields.containsKey("resultPoe")) {
			if ((BigDecimal) changedFields.get("resultPoe") != null
					&& BigDecimal.valueOf(resultValidationThredhold)
							.compareTo((BigDecimal) changedFields.get("resultPoe")) < 0) {
				if (changedFields.containsKey("exceedMrdl")) {
					if ((String) changedFields.get("exceedMrdl") != null) {
						// result entered > 0.8, must have exceedMrdl = "Y"
						if (!"Y".equals((String) changedFields.get("exceedMrdl"))) {
							output.addValidationErrorField("exceedMrdl",
									"MRDL Exceeded must be Yes when result entered is greater than 0.8mg/L");
						}
					}
				} else if (oldOpDataCdNbcDaily != null && oldOpDataCdNbcDaily.getExceedMrdl() != null
						&& !"Y".equals(oldOpDataCdNbcDaily.getExceedMrdl())) {
					output.addValidationErrorField("exceedMrdl",
							"MRDL Exceeded must be Yes when result entered is greater than 0.8mg/L");
				}
			}
		}
	}

	/**
	 * Save op data cl dioxide chlorite.
	 *
	 * @param userOrg the user org
	 * @param opDataClDioxideChlorite the op data cl dioxide chlorite
	 * @param oldOpDataClDioxideChlorite the old op data cl dioxide chlorite
	 * @param userRoles the user roles
	 * @return the op data cl dioxide chlorite
	 * @throws CmdpDatabaseException the cmdp database exception
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	@Override
	@Transactional(rollbackFor = { Exception.class })
	public OpDataClDioxideChlorite saveOpDataClDioxideChlorite(UserOrganization userOrg,
			OpDataClDioxideChlorite opDataClDioxideChlorite, OpDataClDioxideChlorite oldOpDataClDioxideChlorite,
			List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		// Saves the monthly chlorite summary of a cl dioxide record after the same parent and job
		// checks as the days-of-use saves. Unlike those saves, a missing opDataId returns the
		// input model with the error, and a new row is created even when no values were sent.
		OpDataClDioxideChlorite output = new OpDataClDioxideChlorite();
		OdClDioxideDTO clDioxideDto = null;
		if (opDataClDioxideChlorite != null) {
			opDataClDioxideChlorite.getValidationErrors().clear();
		}

		if (opDataClDioxideChlorite.getOpDataId() != null) {
			clDioxideDto = clDioxideRepository.findById((long) opDataClDioxideChlorite.getOpDataId());
			if (clDioxideDto == null) {
				opDataClDioxideChlorite.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
				return opDataClDioxideChlorite;
			}
			if (serviceUtil.getValidJob(userOrg, clDioxideDto.getOpData().getJob().getJobId()) == null) {
				opDataClDioxideChlorite.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
				return opDataClDioxideChlorite;
			}
			if (!serviceUtil.isJobStatusValid(userOrg, clDioxideDto.getOpData(), userRoles)) {
				opDataClDioxideChlorite.addValidationErrorField("jobId",
						"User does not have the priveleges to make changes to this Job.");
				return opDataClDioxideChlorite;
			}

			// Errors found so far are all on the input model and have already returned, so this
			// check on the fresh output passes whenever the parent checks did.
			if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {
				OdClDioxideChloriteDTO entity = clDioxideChloriteRepository.findById((long) opDataClDioxideChlorite.getOpDataId());
				if (entity == null) {
					// Validation runs before the entity is created or loaded, so a failing request
					// leaves the table untouched and the input model is returned with its errors.
					validateClDioxideChlorite(userOrg, opDataClDioxideChlorite);
					if (opDataClDioxideChlorite.getValidationErrors() != null
							&& !opDataClDioxideChlorite.getValidationErrors().isEmpty()) {
						return opDataClDioxideChlorite;
					}
					entity = new OdClDioxideChloriteDTO();
					entity.setCreateId(userOrg.getUserId());
				} else {
					validateClDioxideChlorite(userOrg, opDataClDioxideChlorite);
					if (opDataClDioxideChlorite.getValidationErrors() != null
							&& !opDataClDioxideChlorite.getValidationErrors().isEmpty()) {
						return opDataClDioxideChlorite;
					}
				}
				// Values are copied through fields() after validation, so keys not sent keep their
				// stored values.
				convertOdClDioxideChloriteModelToDTO(userOrg, opDataClDioxideChlorite, entity);
				entity.setUpdateId(userOrg.getUserId());

				OdClDioxideChloriteDTO afterSave = clDioxideChloriteRepository.save(entity);

				// The audit receives the incoming model, the transformed saved row and the
				// previous version.
				output = modelDtoTransformer.transformObject(afterSave, OpDataClDioxideChlorite.class);
				auditLogService.auditOpDataClDioxideChlorite(userOrg, opDataClDioxideChlorite, output,
						oldOpDataClDioxideChlorite);
			}
			return output;
		} else {
			opDataClDioxideChlorite.addValidationErrorField("opDataId", "Operational Data Id is required.");
			return opDataClDioxideChlorite;
		}
	}

	/**
	 * Gets the op data cl dioxide chlorite by od id.
	 *
	 * @param userOrg the user org
	 * @param opDataId the op data id
	 * @return the op data cl dioxide chlorite by od id
	 * @throws CmdpDatabaseException the cmdp database exception
	 */
	@Override
	public OpDataClDioxideChlorite getOpDataClDioxideChloriteByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException {
		// Same access rule as the nbc and bc reads: an empty model unless the parent exists and
		// its job is valid for the user.
		OpDataClDioxideChlorite output = new OpDataClDioxideChlorite();
		if (!isJobAccessible(userOrg, clDioxideRepository.findById(opDataId))) {
			return output;
		}
		OdClDioxideChloriteDTO dto = clDioxideChloriteRepository.findById(opDataId);
		if (dto != null) {
			return modelDtoTransformer.transformObject(dto, OpDataClDioxideChlorite.class);
		}
		return output;
	}

	/**
	 * First, Validation.validateKeyFields checks the three key fields. If it reports any, only
	 * errors for fields without an error yet are added, and the per-field checks are skipped.
	 * Otherwise each present key is checked: the two counts must fit five whole digits, the
	 * average two whole digits and three decimals, and the lab must resolve for the user. A bad
	 * lab id is reported under the key "lab".
	 */
	private void validateClDioxideChlorite(UserOrganization userOrg, OpDataClDioxideChlorite model) {
		Map<String, Object> changedFields = model.fields();
		List<String> keyFields = Arrays.asList("totalNumSample", "numMclViolation", "monthlyArithmeticAvg");
		Map<String, String> fieldErrors = Validation.validateKeyFields(keyFields, changedFields);
		if (!fieldErrors.isEmpty()) {
			// add only errors not already reported
			Map<String, String> tmp = new HashMap<String, String>(fieldErrors);
			tmp.keySet().removeAll(model.getValidationErrors().keySet());
			model.getValidationErrors().putAll(tmp);
			return;
		}
		Iterator<String> iterator = changedFields.keySet().iterator();
		while (iterator.hasNext()) {
			String field = iterator.next();
			switch (field) {
				case "monthlyArithmeticAvg":
					if (changedFields.get("monthlyArithmeticAvg") != null
							&& (BigDecimal) changedFields.get("monthlyArithmeticAvg") != null) {
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("monthlyArithmeticAvg"), 5, 3)) {
							model.addValidationErrorField("monthlyArithmeticAvg",
									"Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
						}
					} else {
						model.addValidationErrorField("monthlyArithmeticAvg", " is required.");
					}
					break;

				case "legalEntityId":
					if (changedFields.get("legalEntityId") != null) {
						LegalEntityDTO lab = serviceUtil.getValidLab(userOrg, (Integer) changedFields.get("legalEntityId"));
						if (lab == null) {
							model.addValidationErrorField("lab", "Invalid Lab Id.");
						}
					}
					break;

				case "numMclViolation":
					if (changedFields.get("numMclViolation") != null
							&& (Integer) changedFields.get("numMclViolation") != null) {
						if (!Validation.isValidNumber((Integer) changedFields.get("numMclViolation"), 5, 0)) {
							model.addValidationErrorField("numMclViolation",
									"Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");
						}
					} else {
						model.addValidationErrorField("numMclViolation", " is required.");
					}
					break;

				case "totalNumSample":
					if (changedFields.get("totalNumSample") != null
							&& (Integer) changedFields.get("totalNumSample") != null) {
						if (!Validation.isValidNumber((Integer) changedFields.get("totalNumSample"), 5, 0)) {
							model.addValidationErrorField("totalNumSample",
									"Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");
						}
					} else {
						model.addValidationErrorField("totalNumSample", " is required.");
					}
					break;
			}
		}
	}

	/**
	 * Copies the present keys onto the entity. A null count or average leaves the stored value,
	 * while a null lab clears it. A lab id that does not resolve keeps the previous lab;
	 * validation has already rejected such an id before this runs.
	 */
	private void convertOdClDioxideChloriteModelToDTO(UserOrganization userOrg, OpDataClDioxideChlorite model,
			OdClDioxideChloriteDTO entity) {
		Map<String, Object> changedFields = model.fields();
		Iterator<String> iterator = changedFields.keySet().iterator();
		while (iterator.hasNext()) {
			String field = iterator.next();
			switch (field) {
				case "opDataId":
					if (changedFields.get("opDataId") != null && (Long) changedFields.get("opDataId") != null) {
						entity.setOpDataId((Long) changedFields.get("opDataId"));
					}
					break;

				case "monthlyArithmeticAvg":
					if (changedFields.get("monthlyArithmeticAvg") != null
							&& (BigDecimal) changedFields.get("monthlyArithmeticAvg") != null) {
						entity.setMonthlyArithmeticAvg((BigDecimal) changedFields.get("monthlyArithmeticAvg"));
					}
					break;

				case "legalEntityId":
					if (changedFields.get("legalEntityId") != null) {
						LegalEntityDTO lab = serviceUtil.getValidLab(userOrg, (Integer) changedFields.get("legalEntityId"));
						if (lab != null) {
							entity.setLab(lab);
						}
					} else {
						entity.setLab(null);
					}
					break;

				case "numMclViolation":
					if (changedFields.get("numMclViolation") != null
							&& (Integer) changedFields.get("numMclViolation") != null) {
						entity.setNumMclViolation((Integer) changedFields.get("numMclViolation"));
					}
					break;

				case "totalNumSample":
					if (changedFields.get("totalNumSample") != null
							&& (Integer) changedFields.get("totalNumSample") != null) {
						entity.setTotalNumSample((Integer) changedFields.get("totalNumSample"));
					}
					break;
			}
		}
	}

	/**
	 * Returns one chlorite daily row per day of the parent's month, or an empty list when the
	 * parent is missing or its job is not valid for the user. The month length is worked out as in
	 * the nbc daily read, with day 1 fixed before getActualMaximum.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<OpDataCdChloriteDaily> getClChloriteByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException {
		List<OpDataCdChloriteDaily> output = new LinkedList<OpDataCdChloriteDaily>();
		OdClDioxideDTO odClDioxideDto = clDioxideRepository.findById(opDataId);
		if (odClDioxideDto != null) {
			if (serviceUtil.getValidJob(userOrg, odClDioxideDto.getOpData().getJob().getJobId()) != null) {

				Calendar cal = Calendar.getInstance();
				int month = odClDioxideDto.getMntrgPeriodMonth() - 1; // this is 0-based
				cal.set(Calendar.YEAR, odClDioxideDto.getMntrgPeriodYear());
				cal.set(Calendar.DAY_OF_MONTH, 1);
				cal.set(Calendar.MONTH, month);
				int numOfDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

				// Stored chlorite daily rows for the parent, matched by day number in
				// getClDioxideChloriteMonthData.
				List<OdCdChloriteDailyDTO> dtoList = cdChloriteDailyRepository.findByOpDataId(opDataId);
				output = getClDioxideChloriteMonthData(opDataId, numOfDaysInMonth, dtoList);
			}
		}
		return output;
	}

	/**
	 * Same day filling as the nbc version, with chlorite display names. Here the warning level is
	 * new BigDecimal(1), exactly one, so 1.000 gives no warning and 1.001 does.
	 */
	private List<OpDataCdChloriteDaily> getClDioxideChloriteMonthData(long opDataId, int numOfDaysInMonth,
			List<OdCdChloriteDailyDTO> dtoList) {
		List<OpDataCdChloriteDaily> modelList = new LinkedList<OpDataCdChloriteDaily>();
		OpDataCdChloriteDaily model = null;
		OdCdChloriteDailyDTO dto = null;
		boolean foundDay = false;

		for (int i = 0; i < numOfDaysInMonth; i++) {
			foundDay = false;
			if (dtoList != null && !dtoList.isEmpty()) {
				for (Iterator<OdCdChloriteDailyDTO> iterator = dtoList.iterator(); iterator.hasNext();) {
					dto = iterator.next();
					if (dto.getDay() == (i + 1)) {
						model = modelDtoTransformer.transformObject(dto, OpDataCdChloriteDaily.class);
						// rexceedMrdl and avgSampleSetExceedMcl use the same exact-"Y" display
						// rule as the other flags; a null leaves the name unset.
						if (dto.getRexceedMrdl() != null) {
							model.setRexceedMrdlName(dto.getRexceedMrdl().equals("Y") ? "Yes" : "No");
						}
						if (dto.getAvgSampleSetExceedMcl() != null) {
							model.setAvgSampleSetExceedMclName(dto.getAvgSampleSetExceedMcl().equals("Y") ? "Yes" : "No");
						}
						if (dto.getNotifyState() != null) {
							model.setNotifyStateName(dto.getNotifyState().equals("Y") ? "Yes" : "No");
						}
						if (dto.getNotifyPublic() != null) {
							model.setNotifyPublicName(dto.getNotifyPublic().equals("Y") ? "Yes" : "No");
						}
						foundDay = true;
						break;
					}
				}
			}
			if (!foundDay) {
				model = new OpDataCdChloriteDaily();
				model.setOpDataId(opDataId);
				model.setDay((i + 1));
			}
			if (model.getResultPoe() != null) {
				BigDecimal mcl = new BigDecimal(1);
				if (mcl != null) {
					if ((model.getResultPoe().compareTo(mcl) > 0)) {
						model.addValidationWarningField("resultPoe",
								"Routine Result at POE (mg/L) entered exceeds 0.8 %s");
					}
				}
			}
			modelList.add(model);
		}
		return modelList;
	}

	/**
	 * Gets the op data cl dioxide bc by od id.
	 *
	 * @param userOrg the user org
	 * @param opDataId
	 *            the od id
	 * @return the op data cl dioxide bc by od id
	 * @throws CmdpDatabaseException
	 *             the cmdp database exception
	 */
	@Override
	public OpDataClDioxideBc getOpDataClDioxideBcByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException {
		// The bc days-of-use row is returned only when its parent exists and its job is valid for
		// the user; otherwise an empty model comes back.
		OpDataClDioxideBc output = new OpDataClDioxideBc();
		if (!isJobAccessible(userOrg, clDioxideRepository.findById(opDataId))) {
			return output;
		}
		OdClDioxideBcDTO dto = clDioxideBcRepository.findById(opDataId);
		if (dto != null) {
			return modelDtoTransformer.transformObject(dto, OpDataClDioxideBc.class);
		}
		return output;
	}

	/**
	 * True only when the parent exists and serviceUtil.getValidJob finds the user's job for it.
	 * The read methods use it, so an inaccessible record looks the same as a missing one.
	 */
	private boolean isJobAccessible(UserOrganization userOrg, OdClDioxideDTO parent) {
		return parent != null
				&& serviceUtil.getValidJob(userOrg, parent.getOpData().getJob().getJobId()) != null;
	}

	/**
	 * Save op data cd bc daily.
	 *
	 * @param userOrg the user org
	 * @param opDataCdBcDaily the op data cd bc daily
	 * @param oldOpDataCdBcDaily the old op data cd bc daily
	 * @param userRoles the user roles
	 * @return the op data cd bc daily
	 * @throws CmdpDatabaseException the cmdp database exception
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	@Override
	@Transactional(rollbackFor = { Exception.class })
	public OpDataCdBcDaily saveOpDataCdBcDaily(UserOrganization userOrg, OpDataCdBcDaily opDataCdBcDaily,
			OpDataCdBcDaily oldOpDataCdBcDaily, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		
		// Follows saveOpDataCdNbcDaily for bc daily rows, with the bc repository, audit method and
		// validator. The three paths, the lt2 block and the error merging into the old version
		// work the same way.
		OpDataCdBcDaily output = new OpDataCdBcDaily();
		if (opDataCdBcDaily != null) {
			opDataCdBcDaily.getValidationErrors().clear();			
		}		
		// A row with nothing entered is handed back unsaved, carrying the old version's parent id
		// when the request had none.
		if(oldOpDataCdBcDaily.getBcDailyId() == null && serviceUtil.isMissingAllKeyFields(Arrays.asList("resultPoe", "exceedMrdl", "exceed2ConsecDaily", "firstSample",
				"secondSample","thirdSample", "violationTypeId","notifyState","notifyPublic", "lt2Temperature", "lt2Concentration","lt2ContactTime",
				"lt2CtValue","lt2RatioAchieved","lt2TTReqMetToolboxCrd"), opDataCdBcDaily.fields())) {	
			if (oldOpDataCdBcDaily != null && oldOpDataCdBcDaily.getOpDataId() != null
					&& opDataCdBcDaily.getOpDataId() == null) {
				opDataCdBcDaily.setOpDataId(oldOpDataCdBcDaily.getOpDataId());
			}
			return opDataCdBcDaily;
		}		
		
		// Blanking resultPoe and exceedMrdl on a row with a known stored id soft-deletes it. An
		// unknown stored id puts the error on output, which is returned.
		if (serviceUtil.isEmptyAllKeyFields(Arrays.asList("resultPoe", "exceedMrdl"),
				opDataCdBcDaily.fields())
				&& (opDataCdBcDaily.getBcDailyId() != null || oldOpDataCdBcDaily.getBcDailyId() != null)) {
			OdCdBcDailyDTO entity = cdBcDailyRepository.findById((long) (opDataCdBcDaily.getBcDailyId() != null ? opDataCdBcDaily.getBcDailyId() : oldOpDataCdBcDaily.getBcDailyId()));
			if(entity == null){
				output.addValidationErrorField("bcDailyId", "Invalid Operational Data Id.");
			}else {
				
				OdClDioxideDTO opDataClDioxide = clDioxideRepository.findById((long) entity.getClDioxide().getOpDataId());
				if (opDataClDioxide != null) {
					
					if (serviceUtil.getValidJob(userOrg, opDataClDioxide.getOpData().getJob().getJobId()) == null) {
						opDataCdBcDaily.addValidationErrorField("bcDailyId", "Invalid Operational Data Id.");
						return opDataCdBcDaily;
					}

					if (!serviceUtil.isJobStatusValid(userOrg, opDataClDioxide.getOpData(),userRoles)) {
						opDataCdBcDaily.addValidationErrorField("jobId",
								"User does not have the priveleges to make changes to this Job.");
						return opDataCdBcDaily;
					}
				}
				// Soft delete keeps the row with its removal date and user set. Output carries
				// only the parent id and day.
				entity.setRemoveDt( Calendar.getInstance().getTime());
				entity.setRemoveId(userOrg.getUserId());
				cdBcDailyRepository.save(entity);
				output.setOpDataId(entity.getClDioxide().getOpDataId());
				output.setDay(entity.getDay());
				auditLogService.auditOpDataClDioxideBcDaily(userOrg,
				opDataClDioxide.getOpDataId(), opDataCdBcDaily, output, oldOpDataCdBcDaily);
			}
			if (output.getResultPoe() != null) {
				BigDecimal mcl = new BigDecimal(0.8);
				if (mcl != null) {
					if ((output.getResultPoe().compareTo(mcl) > 0)) {
						output.addValidationWarningField("resultPoe",
								"Routine Result at POE (mg/L) entered exceeds 0.8 %s");
					}
				}
			}
			return output;
		} else {			
			// Field checks, then the required checks for resultPoe and exceedMrdl. A missing key
			// only counts for a row with no stored id.
			validateCdBcDaily(userOrg, opDataCdBcDaily,oldOpDataCdBcDaily,userRoles);
			validateBcDailyRequiredFields(Arrays.asList("resultPoe", "exceedMrdl"),
					opDataCdBcDaily, (oldOpDataCdBcDaily == null || oldOpDataCdBcDaily.getBcDailyId() == null));

			if (opDataCdBcDaily.getValidationErrors() == null || opDataCdBcDaily.getValidationErrors().isEmpty()) {

				OdCdBcDailyDTO entity = null;
				// A new entity is made only when neither version carries a bc row id; otherwise
				// the stored row is loaded.
				if (opDataCdBcDaily.getBcDailyId() == null && oldOpDataCdBcDaily.getBcDailyId() == null) {
					entity = new OdCdBcDailyDTO();
					entity.setCreateId(userOrg.getUserId());
				} else {
					entity = cdBcDailyRepository.findById((long) (opDataCdBcDaily.getBcDailyId() != null ? opDataCdBcDaily.getBcDailyId() : oldOpDataCdBcDaily.getBcDailyId()));
					if(entity == null) {
						output.addValidationErrorField("nbcDailyId", "Invalid Operational Data Id.");
						return output;
					}
				}
				
				entity.setUpdateId(userOrg.getUserId());
				// The old version's parent and day come first, so a request that omits them still
				// updates the same slot. Values sent in fields() then override them.
				if (oldOpDataCdBcDaily.getOpDataId() != null) {
					entity.setClDioxide(clDioxideRepository.findById((long) oldOpDataCdBcDaily.getOpDataId()));
				}

                if (oldOpDataCdBcDaily.getDay() != null) {
                    entity.setDay(oldOpDataCdBcDaily.getDay());
                }
				
				// As for nbc rows, resultPoe, exceedMrdl, day and opDataId copy only non-null
				// values, while the other keys copy null and clear their columns.
				Map<String, Object> changedFields = opDataCdBcDaily.fields();
				Iterator<String> iterator = changedFields.keySet().iterator();
				
				while(iterator.hasNext()) {
					String field = iterator.next();
					
					switch (field) {
					
						case "opDataId":						
							if(changedFields.get("opDataId") != null ) {
								entity.setClDioxide(clDioxideRepository.findById((long) changedFields.get("opDataId")));
							}
							break;

						case "resultPoe":
							if(changedFields.get("resultPoe") != null ) {
								entity.setResultPoe((BigDecimal) changedFields.get("resultPoe"));
							}
							break;
							
						case "exceedMrdl":
							if(changedFields.get("exceedMrdl") != null ) {
								entity.setExceedMrdl((String) changedFields.get("exceedMrdl"));
							}
							break;
							
						case "exceed2ConsecDaily":
							entity.setExceed2ConsecDaily((String) changedFields.get("exceed2ConsecDaily"));
							break;
							
						case "firstSample":
							entity.setFirstSample((BigDecimal) changedFields.get("firstSample"));
							break;
							
						case "secondSample":
							entity.setSecondSample((BigDecimal) changedFields.get("secondSample"));
							break;

						case "thirdSample":
							entity.setThirdSample((BigDecimal) changedFields.get("thirdSample"));
							break;	
						case "day":
							if(changedFields.get("day") != null ) {
								entity.setDay((int) changedFields.get("day"));
							}
							break;	
								
						case "violationTypeId":
							if((Integer) changedFields.get("violationTypeId") != null) {
								KeyValueRefDTO violationType = kvrRepository.findRefById((int) changedFields.get("violationTypeId"),"VIOLATION_TYPE");
								if(violationType != null) {
									entity.setViolationType(violationType);
								}								
							}else {
								entity.setViolationType(null);
							}

							break;
						case "notifyState":							
							entity.setNotifyState((String) changedFields.get("notifyState"));
							break;
						case "notifyPublic":
							entity.setNotifyPublic((String) changedFields.get("notifyPublic"));
							break;							
						case "lt2Temperature":
							entity.setLt2Temperature((BigDecimal) changedFields.get("lt2Temperature"));
							break;
							
						case "lt2Concentration":
							entity.setLt2Concentration((BigDecimal) changedFields.get("lt2Concentration"));
							break;
							
						case "lt2ContactTime":
							entity.setLt2ContactTime((BigDecimal) changedFields.get("lt2ContactTime"));
							break;	
							
						case "lt2CtValue":
							entity.setLt2CtValue((BigDecimal) changedFields.get("lt2CtValue"));
							break;
								
						case "lt2RatioAchieved":
							entity.setLt2RatioAchieved((BigDecimal) changedFields.get("lt2RatioAchieved"));
							break;
							
						case "lt2TTReqMetToolboxCrd":
							entity.setLt2TTReqMetToolboxCrd((String) changedFields.get("lt2TTReqMetToolboxCrd"));
							break;	
						
					}
		
				}
				
				// The lt2 fields are required when the parent's reportingCTValue is Y. The check
				// runs on a model rebuilt from the merged entity, so stored values count.
				OdClDioxideDTO parentDTO = entity.getClDioxide();
				if (parentDTO != null && "Y".equalsIgnoreCase(parentDTO.getReportingCTValue())) {
					//ensure the opDataCdBcDaily has the latest value
					opDataCdBcDaily = modelDtoTransformer.transformObject(entity, OpDataCdBcDaily.class);
					validateBcDailyRequiredFields(Arrays.asList("lt2Temperature", "lt2Concentration",
							"lt2ContactTime", "lt2CtValue", "lt2RatioAchieved", "lt2TTReqMetToolboxCrd"),
							opDataCdBcDaily, true);
					if (opDataCdBcDaily.getValidationErrors() != null
							&& !opDataCdBcDaily.getValidationErrors().isEmpty()) {
						// Errors are added to the old version without replacing its existing
						// messages, and that version is returned for a stored row.
						if (oldOpDataCdBcDaily != null && oldOpDataCdBcDaily.getBcDailyId() != null) {
							// remove duplicated, previous error exists
							Map<String, String> tmp = new LinkedHashMap<>(opDataCdBcDaily.getValidationErrors());
							tmp.keySet().removeAll(oldOpDataCdBcDaily.getValidationErrors().keySet());
							oldOpDataCdBcDaily.getValidationErrors().putAll(tmp);
							output = oldOpDataCdBcDaily;
						} else {
							output = opDataCdBcDaily;
						}

						if (output.getResultPoe() != null) {
							BigDecimal mcl = new BigDecimal(0.8);
							if (mcl != null) {
								if ((output.getResultPoe().compareTo(mcl) > 0)) {
									output.addValidationWarningField("resultPoe",
											"Routine Result at POE (mg/L) entered exceeds 0.8 %s");
								}
							}
						}
						return output;
					}
				}
				// Saved only without errors; the transformed result gets the Yes/No display names
				// that the month read would give.
				OdCdBcDailyDTO afterSave = cdBcDailyRepository.save(entity);
				output = modelDtoTransformer.transformObject(afterSave, OpDataCdBcDaily.class);
				if(afterSave.getExceedMrdl() != null) {
					output.setExceedMrdlName(afterSave.getExceedMrdl().equals("Y")?"Yes":"No");
				}
				if(afterSave.getExceed2ConsecDaily() != null) {
					output.setExceed2ConsecDailyName(afterSave.getExceed2ConsecDaily().equals("Y")?"Yes":"No");
				}
				if(afterSave.getNotifyState() != null) {
					output.setNotifyStateName(afterSave.getNotifyState().equals("Y")?"Yes":"No");
				}
				if(afterSave.getNotifyPublic() != null) {
					output.setNotifyPublicName(afterSave.getNotifyPublic().equals("Y")?"Yes":"No");
				}
				if(afterSave.getLt2TTReqMetToolboxCrd() != null) {
					output.setLt2TTReqMetToolboxCrdName(afterSave.getLt2TTReqMetToolboxCrd().equals("Y")?"Yes":"No");
				}						
				// Audited with the parent id of the saved entity.
				auditLogService.auditOpDataClDioxideBcDaily(userOrg, afterSave.getClDioxide().getOpDataId(), opDataCdBcDaily,
						output, oldOpDataCdBcDaily);
			} else {
				// On validation failure, errors are merged into the old version for a stored row;
				// otherwise the incoming model is returned.
				if(oldOpDataCdBcDaily != null && oldOpDataCdBcDaily.getBcDailyId() != null ) {	
					//remove duplicated, previous error exists
					Map<String,String> tmp = new LinkedHashMap<String,String>(opDataCdBcDaily.getValidationErrors());
					tmp.keySet().removeAll(oldOpDataCdBcDaily.getValidationErrors().keySet());
					oldOpDataCdBcDaily.getValidationErrors().putAll(tmp);
                    output = oldOpDataCdBcDaily;
                }else {
                	output = opDataCdBcDaily;
                }
            }
		}
		
	// The over-0.8 warning is added to whatever the update path returns, even a model with errors.
	if (output.getResultPoe() != null) {
			BigDecimal mcl = new BigDecimal(0.8);
			if (mcl != null) {
				if ((output.getResultPoe().compareTo(mcl) > 0)) {
					output.addValidationWarningField("resultPoe",
							"Routine Result at POE (mg/L) entered exceeds 0.8 %s");
				}
			}
		}
		return output;
	}

	@Override
	@Transactional(readOnly = true)
	public List<OpDataCdBcDaily> getClDioxideBcOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException {
		// Returns one bc daily row per day of the parent's month, or an empty list when the parent
		// is missing or not accessible. The month length is computed with day 1 fixed, as in the
		// nbc read.
		List<OpDataCdBcDaily> output = new LinkedList<OpDataCdBcDaily>();
		OdClDioxideDTO dto = clDioxideRepository.findById(opDataId);
		if (dto != null) {
			if (serviceUtil.getValidJob(userOrg, dto.getOpData().getJob().getJobId()) != null) {
				
				Calendar cal = Calendar.getInstance();
		        int month = dto.getMntrgPeriodMonth() - 1; // this is 0-based 
		        cal.set(Calendar.YEAR, dto.getMntrgPeriodYear());
		        cal.set(Calendar.DAY_OF_MONTH, 1);
		        cal.set(Calendar.MONTH, month);
		        int numOfDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		        
		        List<OdCdBcDailyDTO> dtoList = cdBcDailyRepository.findByOpDataId(opDataId);
		        output = getClDioxideBcMonthData(opDataId, numOfDaysInMonth, dtoList);		        
			}
		}
		return output;
	}

	/**
	 * For each day, the first stored row with that day number is shown with its Yes/No names; a
	 * day with no match gets a blank row holding only opDataId and day. The warning level is new
	 * BigDecimal(0.8), so 0.800 is not flagged and 0.801 is.
	 */
	private List<OpDataCdBcDaily> getClDioxideBcMonthData(long opDataId, int numOfDaysInMonth,
			List<OdCdBcDailyDTO> dtoList) {
		List<OpDataCdBcDaily> modelList = new LinkedList<OpDataCdBcDaily>();
		OpDataCdBcDaily model = null;
		OdCdBcDailyDTO dto = null;
		boolean foundDay = false;
		
		for (int i = 0; i < numOfDaysInMonth; i++) {
			foundDay = false;
			if (dtoList != null && !dtoList.isEmpty()) {
				for (Iterator<OdCdBcDailyDTO> iterator = dtoList.iterator(); iterator.hasNext();) {
					dto = iterator.next();
					if (dto.getDay() == (i+1)) {
						model = modelDtoTransformer.transformObject(dto, OpDataCdBcDaily.class);
						if (dto.getExceedMrdl() != null) {
							model.setExceedMrdlName(dto.getExceedMrdl().equals("Y")?"Yes":"No");
						}
						if (dto.getExceed2ConsecDaily() != null) {
							model.setExceed2ConsecDailyName(dto.getExceed2ConsecDaily().equals("Y")?"Yes":"No");
						}
						if (dto.getNotifyState() != null) {
							model.setNotifyStateName(dto.getNotifyState().equals("Y")?"Yes":"No");
						}
						if (dto.getNotifyPublic() != null) {
							model.setNotifyPublicName(dto.getNotifyPublic().equals("Y")?"Yes":"No");
						}
						if (dto.getLt2TTReqMetToolboxCrd() != null) {
							model.setLt2TTReqMetToolboxCrdName(dto.getLt2TTReqMetToolboxCrd().equals("Y")?"Yes":"No");
						}						
						foundDay = true;
						break;
					}
				}
			}
			if(!foundDay) {
				model = new OpDataCdBcDaily();
				model.setOpDataId(opDataId);
				model.setDay((i+1));
			}	
			if (model.getResultPoe() != null) {
				BigDecimal mcl = new BigDecimal(0.8);
				if (mcl != null) {
					if ((model.getResultPoe().compareTo(mcl) > 0)) {
						model.addValidationWarningField("resultPoe",
								"Routine Result at POE (mg/L) entered exceeds 0.8 %s");
					}
				}
			}

			modelList.add(model);
		}
		return modelList;
	}

	/**
	 * Same rules as validateCdNbcDaily: presence and format checks for each sent key, lt2 checks
	 * gated on the parent's reportingCTValue, samples required when exceedMrdl is Y, and
	 * exceedMrdl Y required above 0.849. One difference: a sent exceedMrdl must also pass the Y/N
	 * check.
	 */
	private void validateCdBcDaily(UserOrganization userOrg, OpDataCdBcDaily output,
			OpDataCdBcDaily oldOpDataCdBcDaily, List<String> userRoles) {
		Map<String, Object> changedFields = output.fields();	
		boolean validResultPoe = true;
		
		OdClDioxideDTO opDataClDioxide = null;
		// The parent is loaded up front so the day and lt2 cases can use it, whatever order the
		// map yields the keys in.
		if(changedFields.get("opDataId") != null ) {
			opDataClDioxide = clDioxideRepository.findById((long) changedFields.get("opDataId"));
		}		
		
		Iterator<String> iterator = changedFields.keySet().iterator();
		while (iterator.hasNext()) {
			String field = iterator.next();

			switch (field) {
		
				case "opDataId":						
					if(changedFields.get("opDataId") != null ) {
						opDataClDioxide = clDioxideRepository.findById((long) changedFields.get("opDataId"));
						if (opDataClDioxide == null) {
							output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
							break;
						}
						
						if(serviceUtil.getValidJob(userOrg, opDataClDioxide.getOpData().getJob().getJobId()) == null) {
							output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
						}
						
						if(!serviceUtil.isJobStatusValid(userOrg, opDataClDioxide.getOpData(),userRoles)) {
							output.addValidationErrorField("jobId",
									"User does not have the priveleges to make changes to this Job.");
						}						
					}else {
						output.addValidationErrorField("opDataId", "Operational Data Id is required.");
					}
					break;
					
				case "day":
					if(changedFields.get("day") != null && (Integer) changedFields.get("day") != null) {
						if (changedFields.get("opDataId") != null && opDataClDioxide != null && !Validation.isValidDayOfMonth(
								opDataClDioxide.getMntrgPeriodMonth(), opDataClDioxide.getMntrgPeriodYear(), (int) changedFields.get("day"))) {
							output.addValidationErrorField("day", "Invalid day based on Month and Year.");
						}
					}else {
						output.addValidationErrorField("day", "Day is required.");
					}					
					break;
						
				case "resultPoe":
					if(changedFields.get("resultPoe") != null && (BigDecimal) changedFields.get("resultPoe") != null) {
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("resultPoe"), 5, 3)) {
							output.addValidationErrorField("resultPoe", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");		
							validResultPoe = false;
						}	
					}else {
						output.addValidationErrorField("resultPoe", "Result POE is Required");
						validResultPoe = false;
					}
					break;

				case "violationTypeId":
					if(changedFields.get("violationTypeId") != null) {
						KeyValueRefDTO kvrDTO = kvrRepository.findRefById((int) changedFields.get("violationTypeId"), "VIOLATION_TYPE");
						if(kvrDTO == null) {
							output.addValidationErrorField("violationTypeId", "Invalid violation type.");
						}
					}
					break;
						
				case "exceedMrdl":
					if(changedFields.get("exceedMrdl") != null && (String) changedFields.get("exceedMrdl") != null) {
						if(!Validation.isValidYesNo((String) changedFields.get("exceedMrdl"))) {
							output.addValidationErrorField("exceedMrdl", "Invalid value.  Valid values are Y/N.");
						}						
					}else {
						output.addValidationErrorField("exceedMrdl", "Exceed MRDL is Required");
					}
					break;	
						
				case "exceed2ConsecDaily":
					if((String) changedFields.get("exceed2ConsecDaily") != null) {
						if(!Validation.isValidYesNo((String) changedFields.get("exceed2ConsecDaily"))) {
							output.addValidationErrorField("exceed2ConsecDaily", "Invalid value.  Valid values are Y/N.");
						}
					}
					break;
						
				case "firstSample":
					if((BigDecimal) changedFields.get("firstSample") != null) {
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("firstSample"), 5, 3)) {
							output.addValidationErrorField("firstSample", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
						}	
					}
					break;						
						
				case "secondSample":
					if((BigDecimal) changedFields.get("secondSample") != null) {
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("secondSample"), 5, 3)) {
							output.addValidationErrorField("secondSample", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
						}	
					}
					break;
						
				case "thirdSample":
					if((BigDecimal) changedFields.get("thirdSample") != null) {
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("thirdSample"), 5, 3)) {
							output.addValidationErrorField("thirdSample", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
						}	
					}
					break;	
						
				case "notifyState":
					if((String) changedFields.get("notifyState") != null) {
						if(!Validation.isValidYesNo((String) changedFields.get("notifyState"))) {
							output.addValidationErrorField("notifyState", "Invalid value.  Valid values are Y/N.");
						}							
					}
					break;
						
				case "notifyPublic":
					if((String) changedFields.get("notifyPublic") != null) {
						if(!Validation.isValidYesNo((String) changedFields.get("notifyPublic")) ) {
							output.addValidationErrorField("notifyPublic", "Invalid value.  Valid values are Y/N.");
						}							
					}
					break;
						
				case "lt2Temperature":
					if (!Validation.isValidNumber((BigDecimal) changedFields.get("lt2Temperature"), 3, 1)) {
						output.addValidationErrorField("lt2Temperature", "Invalid value.  The maximum allowed digit count is (2,1) such as [00.0].");
					}							
					break;
						
				case "lt2Concentration":
					if (!Validation.isValidNumber((BigDecimal) changedFields.get("lt2Concentration"), 5, 3)) {
						output.addValidationErrorField("lt2Concentration", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
					}							
					break;
						
				case "lt2ContactTime":
					if(opDataClDioxide != null && "Y".equalsIgnoreCase(opDataClDioxide.getReportingCTValue()) ) {
						if (changedFields.get("lt2ContactTime") == null) {
							output.addValidationErrorField("lt2ContactTime", "LT2 Contact time is required.");
						} else {//check digit check if value is not blank.
							if (!Validation.isValidNumber((BigDecimal) changedFields.get("lt2ContactTime"), 5, 3)) {
							output.addValidationErrorField("lt2ContactTime", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
							}
						}
					}
					break;
							
				case "lt2CtValue":
					if(opDataClDioxide != null && "Y".equalsIgnoreCase(opDataClDioxide.getReportingCTValue()) ) {
						if (changedFields.get("lt2CtValue") == null) {
							output.addValidationErrorField("lt2CtValue", "LT2 CT value is required.");
						} else {
							if (!Validation.isValidNumber((BigDecimal) changedFields.get("lt2CtValue"), 5, 3)) {
							output.addValidationErrorField("lt2CtValue", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
							}
						}
					}
					break;
										
				case "lt2RatioAchieved":
					if(opDataClDioxide != null && "Y".equalsIgnoreCase(opDataClDioxide.getReportingCTValue()) ) {
						if (changedFields.get("lt2RatioAchieved") == null) {
							output.addValidationErrorField("lt2RatioAchieved", "LT2 ratio achieved is required.");
						} else {
							if (!Validation.isValidNumber((BigDecimal) changedFields.get("lt2RatioAchieved"), 6, 3)) {
							output.addValidationErrorField("lt2RatioAchieved", "Invalid value.  The maximum allowed digit count is (3,3) such as [000.000].");
							}
						}
					}
					break;
						
				case "lt2TTReqMetToolboxCrd":
					if(opDataClDioxide != null && "Y".equalsIgnoreCase(opDataClDioxide.getReportingCTValue()) ) {
						if (changedFields.get("lt2TTReqMetToolboxCrd") == null) {
							output.addValidationErrorField("lt2TTReqMetToolboxCrd", "LT2 Was TT requirement met for toolbox credit is required.");
						} else {
							if(!Validation.isValidYesNo((String) changedFields.get("lt2TTReqMetToolboxCrd"))) {
								output.addValidationErrorField("lt2TTReqMetToolboxCrd", "Invalid value.  Valid values are Y/N.");
							}
						}
					}
					break;
						
			}			
		}	

		// As for nbc rows, a sent exceedMrdl needs an exact "Y", while a stored one is compared
		// case-insensitively.
		boolean exceedMrdl = false;
		if (changedFields.containsKey("exceedMrdl")) {
			if ((String) changedFields.get("exceedMrdl") != null && ((String) changedFields.get("exceedMrdl")).equals("Y")) {
				exceedMrdl = true;
			}
		} else if ("Y".equalsIgnoreCase(oldOpDataCdBcDaily.getExceedMrdl())) {
			exceedMrdl = true;
		}
		if (exceedMrdl) {		
			if (changedFields.containsKey("firstSample")) {
				if ((BigDecimal) changedFields.get("firstSample") == null) {
					output.addValidationErrorField("firstSample", "First Sample Required");
				}
			}else if(oldOpDataCdBcDaily != null && oldOpDataCdBcDaily.getFirstSample() == null) {
				output.addValidationErrorField("firstSample", "First Sample Required");
			}
			if (changedFields.containsKey("secondSample")) {
				if ((BigDecimal) changedFields.get("secondSample") == null) {
					output.addValidationErrorField("secondSample", "Second Sample Required");
				}
			}else if(oldOpDataCdBcDaily != null && oldOpDataCdBcDaily.getSecondSample() == null) {
				output.addValidationErrorField("secondSample", "Second Sample Required");
			}
			if (changedFields.containsKey("thirdSample")) {
				if ((BigDecimal) changedFields.get("thirdSample") == null) {
					output.addValidationErrorField("thirdSample", "Third Sample Required");
				}
			}else if(oldOpDataCdBcDaily != null && oldOpDataCdBcDaily.getThirdSample() == null) {
				output.addValidationErrorField("thirdSample", "Third Sample Required");
			}				

			if (changedFields.containsKey("exceed2ConsecDaily")) {				
				if((String) changedFields.get("exceed2ConsecDaily") == null) {
					output.addValidationErrorField("exceed2ConsecDaily", "Were 2 consecutive samples exceeded is required.");
				}
			}else if(oldOpDataCdBcDaily != null && oldOpDataCdBcDaily.getExceed2ConsecDaily() == null) {
				output.addValidationErrorField("exceed2ConsecDaily", "Were 2 consecutive samples exceeded is required.");
			}
			
			if (changedFields.containsKey("violationTypeId")) {							
				if((Integer) changedFields.get("violationTypeId") == null) {
					output.addValidationErrorField("violationTypeId", "Violation Type is required.");
				}
			}else if(oldOpDataCdBcDaily != null && oldOpDataCdBcDaily.getViolationTypeId() == null) {
				output.addValidationErrorField("violationTypeId", "Violation Type is required.");
			}
			
		}
		// Example: a resultPoe of 0.900 sent with exceedMrdl "N" adds an error; with exceedMrdl
		// not sent, the old version's non-Y value triggers the same error.
		if (validResultPoe && changedFields.containsKey("resultPoe")) {
			if ((BigDecimal) changedFields.get("resultPoe") != null
					&& BigDecimal.valueOf(resultValidationThredhold)
							.compareTo((BigDecimal) changedFields.get("resultPoe")) < 0) {
				if (changedFields.containsKey("exceedMrdl")) {
					if ((String) changedFields.get("exceedMrdl") != null) {
						// result entered > 0.8, must have exceedMrdl = "Y"
						if (!"Y".equals((String) changedFields.get("exceedMrdl"))) {
							output.addValidationErrorField("exceedMrdl",
									"MRDL Exceeded must be Yes when result entered is greater than 0.8mg/L");
						}
					}
				} else if (oldOpDataCdBcDaily != null && oldOpDataCdBcDaily.getExceedMrdl() != null
						&& !"Y".equals(oldOpDataCdBcDaily.getExceedMrdl())) {
					output.addValidationErrorField("exceedMrdl",
							"MRDL Exceeded must be Yes when result entered is greater than 0.8mg/L");
				}
			}
		}
	}

	/**
	 * Save op data cd chlorite daily.
	 *
	 * @param userOrg the user org
	 * @param opDataCdChloriteDaily the op data cd chlorite daily
	 * @param oldOpDataCdChloriteDaily the old op data cd chlorite daily
	 * @param userRoles the user roles
	 * @return the op data cd chlorite daily
	 * @throws CmdpDatabaseException the cmdp database exception
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	@Override
	@Transactional(rollbackFor = { Exception.class })
	public OpDataCdChloriteDaily saveOpDataCdChloriteDaily(UserOrganization userOrg,
			OpDataCdChloriteDaily opDataCdChloriteDaily, OpDataCdChloriteDaily oldOpDataCdChloriteDaily,
			List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		
		// Chlorite daily rows follow the same three paths with different fields. Emptiness is
		// judged on resultPoe and rexceedMrdl, and day, resultPoe and rexceedMrdl are required. A
		// successful save is also passed to validationLogService. The job-status check runs on the
		// parent after field validation, and there is no lt2 block.
		OpDataCdChloriteDaily output = new OpDataCdChloriteDaily();
		if (opDataCdChloriteDaily != null) {
			opDataCdChloriteDaily.getValidationErrors().clear();			
		}		
		// A row with nothing among the six listed fields and no stored id is returned unsaved,
		// carrying the old version's parent id if the request had none.
		if(oldOpDataCdChloriteDaily.getChloriteDailyId() == null && serviceUtil.isMissingAllKeyFields(Arrays.asList("resultPoe", "rexceedMrdl", "avgSampleSet", 
				"avgSampleSetExceedMcl","notifyState","notifyPublic"), opDataCdChloriteDaily.fields())) {	
			if (oldOpDataCdChloriteDaily != null && oldOpDataCdChloriteDaily.getOpDataId() != null
					&& opDataCdChloriteDaily.getOpDataId() == null) {
				opDataCdChloriteDaily.setOpDataId(oldOpDataCdChloriteDaily.getOpDataId());
			}
			return opDataCdChloriteDaily;
		}
		
		// Blanking resultPoe and rexceedMrdl removes a stored row. When no stored id is known, the
		// empty output comes back and nothing is written.
		if (serviceUtil.isEmptyAllKeyFields(Arrays.asList("resultPoe", "rexceedMrdl"),
				opDataCdChloriteDaily.fields())) {
						
			if(opDataCdChloriteDaily.getChloriteDailyId() != null || oldOpDataCdChloriteDaily.getChloriteDailyId() != null) {
				OdCdChloriteDailyDTO entity = cdChloriteDailyRepository.findById((long) (opDataCdChloriteDaily.getChloriteDailyId() != null ? opDataCdChloriteDaily.getChloriteDailyId() : oldOpDataCdChloriteDaily.getChloriteDailyId()));
				if(entity == null){
					output.addValidationErrorField("chloriteDailyId", "Invalid Operational Data Id.");
				}else {
					OdClDioxideDTO odClDioxide = clDioxideRepository.findById((long) entity.getClDioxide().getOpDataId());
					
					if (odClDioxide != null) {
						
						if (serviceUtil.getValidJob(userOrg, odClDioxide.getOpData().getJob().getJobId()) == null) {
							opDataCdChloriteDaily.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
							return opDataCdChloriteDaily;
						}

						if (!serviceUtil.isJobStatusValid(userOrg, odClDioxide.getOpData(),userRoles)) {
							opDataCdChloriteDaily.addValidationErrorField("jobId",
									"User does not have the priveleges to make changes to this Job.");
							return opDataCdChloriteDaily;
						}
					}
					// Soft delete sets removal date and user and keeps the row; output carries
					// only the parent id and day.
					entity.setRemoveDt( Calendar.getInstance().getTime());
					entity.setRemoveId(userOrg.getUserId());
					cdChloriteDailyRepository.save(entity);
					output.setOpDataId(entity.getClDioxide().getOpDataId());
					output.setDay(entity.getDay());
					auditLogService.auditOpDataClDioxideChloriteDaily(userOrg,
							odClDioxide.getOpDataId(), opDataCdChloriteDaily, output, oldOpDataCdChloriteDaily);
				}
			}
			return output;
		} else {			
			
			// Field checks first, then the required checks; a required key missing from fields()
			// is an error only for a row with no stored id.
			validateCdChloriteDaily(userOrg, opDataCdChloriteDaily.fields(),opDataCdChloriteDaily);	
			validateCdChloriteDailyRequiredFields(Arrays.asList("day","resultPoe", "rexceedMrdl"),
					opDataCdChloriteDaily, (oldOpDataCdChloriteDaily == null || oldOpDataCdChloriteDaily.getChloriteDailyId() == null));
			// The parent comes from the request's opDataId, otherwise from the old version's. The
			// editability check is skipped when neither gives a parent.
			OdClDioxideDTO parentClDioxide = opDataCdChloriteDaily.getOpDataId() != null
					? clDioxideRepository.findById((long) opDataCdChloriteDaily.getOpDataId())
					: (oldOpDataCdChloriteDaily.getOpDataId() != null ? clDioxideRepository.findById((long) oldOpDataCdChloriteDaily.getOpDataId()) : null);
			if (parentClDioxide != null && !serviceUtil.isJobStatusValid(userOrg, parentClDioxide.getOpData(), userRoles)) {
				opDataCdChloriteDaily.addValidationErrorField("jobId",
						"User does not have the priveleges to make changes to this Job.");
			}
			if (opDataCdChloriteDaily.getValidationErrors() == null || opDataCdChloriteDaily.getValidationErrors().isEmpty()) {

				OdCdChloriteDailyDTO entity = null;
				// A new entity is made only when neither version carries a chlorite row id.
				if (opDataCdChloriteDaily.getChloriteDailyId() == null && oldOpDataCdChloriteDaily.getChloriteDailyId() == null) {
					entity = new OdCdChloriteDailyDTO();
					entity.setCreateId(userOrg.getUserId());
				} else {
					entity = cdChloriteDailyRepository.findById((long) (opDataCdChloriteDaily.getChloriteDailyId() != null ? opDataCdChloriteDaily.getChloriteDailyId() : oldOpDataCdChloriteDaily.getChloriteDailyId()));
					if(entity == null) {
						output.addValidationErrorField("chloriteDailyId", "Invalid Operational Data Id.");
						return output;
					}
				}
				
				entity.setUpdateId(userOrg.getUserId());
				// Parent and day from the old version are both taken only when it has a parent id.
				// The other daily saves take them separately.
				if (oldOpDataCdChloriteDaily != null && oldOpDataCdChloriteDaily.getOpDataId() != null) {
					entity.setClDioxide(clDioxideRepository.findById((long) oldOpDataCdChloriteDaily.getOpDataId()));
					entity.setDay(oldOpDataCdChloriteDaily.getDay());
				}
				
				Map<String, Object> changedFields = opDataCdChloriteDaily.fields();
				Iterator<String> iterator = changedFields.keySet().iterator();
				
				while(iterator.hasNext()) {
					String field = iterator.next();
					
					switch (field) {
					
						case "opDataId":						
							
							// opDataId is cast without a null check here. validateCdChloriteDaily
							// rejects a null opDataId, and any error stops the save before this
							// loop.
							entity.setClDioxide(clDioxideRepository.findById((long) changedFields.get("opDataId")));
							break;

						case "resultPoe":
							// resultPoe, rexceedMrdl and day are copied only when non-null. The
							// samples, average and flags copy null too, so sending null clears
							// them.
							if(changedFields.get("resultPoe") != null ) {
								entity.setResultPoe((BigDecimal) changedFields.get("resultPoe"));
							}
							break;
							
						case "rexceedMrdl":
							if(changedFields.get("rexceedMrdl") != null ) {
								entity.setRexceedMrdl((String) changedFields.get("rexceedMrdl"));
							}
							break;
							
						case "day":
							if(changedFields.get("day") != null ) {
								entity.setDay((int) changedFields.get("day"));
							}
							break;	
							
						case "firstSample":
							entity.setFirstSample((BigDecimal) changedFields.get("firstSample"));
							break;	
							
						case "secondSample":
							entity.setSecondSample((BigDecimal) changedFields.get("secondSample"));
							break;	
							
						case "thirdSample":
							entity.setThirdSample((BigDecimal) changedFields.get("thirdSample"));
							break;	
							
						case "avgSampleSet":
							entity.setAvgSampleSet((BigDecimal) changedFields.get("avgSampleSet"));
							break;	
							
						case "avgSampleSetExceedMcl":
							entity.setAvgSampleSetExceedMcl((String) changedFields.get("avgSampleSetExceedMcl"));
							break;	

						case "notifyState":
							entity.setNotifyState((String) changedFields.get("notifyState"));
							break;
							
						case "notifyPublic":
							entity.setNotifyPublic((String) changedFields.get("notifyPublic"));
							break;							
						}
					}
					// Only reached without errors. The saved row is transformed back and given
					// Yes/No names for its two flags.
					OdCdChloriteDailyDTO afterSave = cdChloriteDailyRepository.save(entity);
					output = modelDtoTransformer.transformObject(afterSave, OpDataCdChloriteDaily.class);
					if(afterSave.getRexceedMrdl() != null) {
						output.setRexceedMrdlName(afterSave.getRexceedMrdl().equals("Y")?"Yes":"No");
					}
					if(afterSave.getAvgSampleSetExceedMcl() != null) {
						output.setAvgSampleSetExceedMclName(afterSave.getAvgSampleSetExceedMcl().equals("Y")?"Yes":"No");
					}
					auditLogService.auditOpDataClDioxideChloriteDaily(userOrg, afterSave.getClDioxide().getOpDataId(), opDataCdChloriteDaily,
							output, oldOpDataCdChloriteDaily);
					// The validation log runs after the save and the audit, so it sees the stored
					// values and the final ids.
					validationLogService.validateOdChloriteDaily(userOrg, output);
				
			} else {
				// Errors are merged into the old version for a stored row, keeping its existing
				// messages; a new row returns the incoming model.
				if(oldOpDataCdChloriteDaily != null && oldOpDataCdChloriteDaily.getChloriteDailyId() != null ) {	
					//remove duplicated, previous error exists
					Map<String,String> tmp = new LinkedHashMap<String,String>(opDataCdChloriteDaily.getValidationErrors());
					tmp.keySet().removeAll(oldOpDataCdChloriteDaily.getValidationErrors().keySet());
					oldOpDataCdChloriteDaily.getValidationErrors().putAll(tmp);
                    output = oldOpDataCdChloriteDaily;
                }else {
                	output = opDataCdChloriteDaily;
                }
            }
		}
		// Chlorite rows use new BigDecimal(1) as the warning level, exactly one, so 1.000 gives no
		// warning and 1.001 does.
		if (output.getResultPoe() != null) {
			BigDecimal mcl = new BigDecimal(1);
			if (mcl != null) {
				if ((output.getResultPoe().compareTo(mcl) > 0)) {
					output.addValidationWarningField("resultPoe",
							"Routine Result at POE (mg/L) entered exceeds 0.8 %s");
				}
			}
		}
		return output;
	}
	/**
	 * Checks each key present in changedFields and adds errors to output. It loads the parent
	 * itself in the opDataId and day cases. It checks no job status, because
	 * saveOpDataCdChloriteDaily does, and it has no cross-field rules.
	 */
	private void validateCdChloriteDaily(UserOrganization userOrg, Map<String, Object> changedFields,OpDataCdChloriteDaily output) {
		Iterator<String> iterator = changedFields.keySet().iterator();
		while (iterator.hasNext()) {
			String field = iterator.next();
			
			switch (field) {
			
				case "opDataId":						
					if(changedFields.get("opDataId") != null ) {
						OdClDioxideDTO opDataClDioxide = clDioxideRepository.findById((long) changedFields.get("opDataId"));
						if (opDataClDioxide == null) {
							output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
							// This break leaves the switch only, skipping the job check for a
							// parent that does not exist.
							break;
						}
						
						if(serviceUtil.getValidJob(userOrg, opDataClDioxide.getOpData().getJob().getJobId()) == null) {
							output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
						}
						
					}else {
						output.addValidationErrorField("opDataId", "Operational Data Id is required.");
					}
					break;
						
				case "resultPoe":
					if(changedFields.get("resultPoe") != null && (BigDecimal) changedFields.get("resultPoe") != null) {
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("resultPoe"), 5, 3)) {
							output.addValidationErrorField("resultPoe", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
						}	
					}else {
						output.addValidationErrorField("resultPoe", "Result POE is Required");
						
					}
					break;	
						
				case "rexceedMrdl":
					if(changedFields.get("rexceedMrdl") != null && (String) changedFields.get("rexceedMrdl") != null) {
						if(!Validation.isValidYesNo((String) changedFields.get("rexceedMrdl"))) {
							output.addValidationErrorField("rexceedMrdl", "Invalid value.  Valid values are Y/N.");
						}
					}else {
						// rexceedMrdl sent as null is reported here; when it is not sent at all,
						// the required-field check reports it only for a new row.
						output.addValidationErrorField("rexceedMrdl", "MCL Exceeded is required.");
					}
					break;
						
				case "day":
					if(changedFields.get("day") != null && (Integer) changedFields.get("day") != null) {
						// The day range is checked only when opDataId is sent in this request,
						// because the parent is loaded from that key.
						if (changedFields.get("opDataId") != null) {
							OdClDioxideDTO parent = clDioxideRepository.findById((long) changedFields.get("opDataId"));
							if (parent != null && !Validation.isValidDayOfMonth(parent.getMntrgPeriodMonth(),
									parent.getMntrgPeriodYear(), (int) changedFields.get("day"))) {
								output.addValidationErrorField("day", "Invalid day based on Month and Year.");
							}
						}
					}else {
						output.addValidationErrorField("day", "Day is required.");
					}					
					break;
						
				case "firstSample":
					if((BigDecimal) changedFields.get("firstSample") != null) {
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("firstSample"), 5, 3)) {
							output.addValidationErrorField("firstSample", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
						}	
					}
					break;						
						
				case "secondSample":
					if((BigDecimal) changedFields.get("secondSample") != null) {
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("secondSample"), 5, 3)) {
							output.addValidationErrorField("secondSample", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
						}	
					}
					break;
						
				case "thirdSample":
					if((BigDecimal) changedFields.get("thirdSample") != null) {
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("thirdSample"), 5, 3)) {
							output.addValidationErrorField("thirdSample", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
						}	
					}
					break;	
						
				case "avgSampleSet":
					if((BigDecimal) changedFields.get("avgSampleSet") != null) {
						// avgSampleSet uses the same digit limit as the samples, two whole digits
						// and three decimals according to the message.
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("avgSampleSet"), 5, 3)) {
							output.addValidationErrorField("avgSampleSet", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
						}	
					}
					break;	
						
				case "avgSampleSetExceedMcl":
					if((String) changedFields.get("avgSampleSetExceedMcl") != null) {
						if(!Validation.isValidYesNo((String) changedFields.get("avgSampleSetExceedMcl"))) {
							output.addValidationErrorField("avgSampleSetExceedMcl", "Invalid value.  Valid values are Y/N.");
						}						
					}
					break;	

				case "notifyState":
					if((String) changedFields.get("notifyState") != null) {
						if(!Validation.isValidYesNo((String) changedFields.get("notifyState"))) {
							output.addValidationErrorField("notifyState", "Invalid value.  Valid values are Y/N.");
						}							
					}
					break;
						
				case "notifyPublic":
					if((String) changedFields.get("notifyPublic") != null) {
						if(!Validation.isValidYesNo((String) changedFields.get("notifyPublic")) ) {
							output.addValidationErrorField("notifyPublic", "Invalid value.  Valid values are Y/N.");
						}							
					}
					break;
			}			
		}	
	}
	
	/**
	 * A listed field is required when it is sent as null, or when it is absent and the record is
	 * new. The message is the field name followed by a space and " is required.", e.g. "day  is
	 * required." with two spaces.
	 */
	private void validateCdChloriteDailyRequiredFields(List<String> keyFields,
			OpDataCdChloriteDaily opDataCdChloriteDaily, boolean isNewRecord) {
		Map<String, Object> changedFields = opDataCdChloriteDaily.fields();

		for (String field : keyFields) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null)
					|| (!changedFields.containsKey(field) && isNewRecord)) {
				opDataCdChloriteDaily.addValidationErrorField(field,
						new StringBuilder(field).append(" ").append(" is required.").toString());
			}
		}
	}
	/**
	 * Same required-field rule for bc daily rows. Passing true for isNewRecord, as the lt2 check
	 * does, makes every absent listed field an error.
	 */
	private void validateBcDailyRequiredFields(List<String> keyFields,
			OpDataCdBcDaily opDataCdBcDaily, boolean isNewRecord) {
		Map<String, Object> changedFields = opDataCdBcDaily.fields();

		for (String field : keyFields) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null)
					|| (!changedFields.containsKey(field) && isNewRecord)) {
				opDataCdBcDaily.addValidationErrorField(field,
						new StringBuilder(field).append(" ").append(" is required.").toString());
			}
		}
	}
	
	
	/**
	 * Same required-field rule for nbc daily rows, used both for resultPoe and exceedMrdl and for
	 * the lt2 fields.
	 */
	private void validateNbcDailyRequiredFields(List<String> keyFields,
			OpDataCdNbcDaily opDataCdNbcDaily, boolean isNewRecord) {
		Map<String, Object> changedFields = opDataCdNbcDaily.fields();

		for (String field : keyFields) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null)
					|| (!changedFields.containsKey(field) && isNewRecord)) {
				opDataCdNbcDaily.addValidationErrorField(field,
						new StringBuilder(field).append(" ").append(" is required.").toString());
			}
		}
	}

	/**
	 * Save op data cl dioxide bc.
	 *
	 * @param userOrg the user org
	 * @param opDataClDioxideBc the op data cl dioxide bc
	 * @param oldOpDataClDioxideBc the old op data cl dioxide bc
	 * @param userRoles the user roles
	 * @return the op data cl dioxide bc
	 * @throws CmdpDatabaseException the cmdp database exception
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	@Override
	@Transactional(rollbackFor = { Exception.class })
	public OpDataClDioxideBc saveOpDataClDioxideBc(UserOrganization userOrg,OpDataClDioxideBc opDataClDioxideBc,
			OpDataClDioxideBc oldOpDataClDioxideBc, List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException {
		// Follows saveOpDataClDioxideNbc for the bc days-of-use child: the parent and job checks
		// return the input model with the error. A missing opDataId puts its error on output,
		// which is returned.
		OpDataClDioxideBc output = new OpDataClDioxideBc();
		OdClDioxideDTO clDioxieDto = null;
		if (opDataClDioxideBc != null) {
			opDataClDioxideBc.getValidationErrors().clear();			
		}
		
		if (opDataClDioxideBc.getOpDataId() != null) {
			clDioxieDto = clDioxideRepository.findById((long) opDataClDioxideBc.getOpDataId());
			if(clDioxieDto == null){
				opDataClDioxideBc.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
				return opDataClDioxideBc;
			}
			if(serviceUtil.getValidJob(userOrg, clDioxieDto.getOpData().getJob().getJobId()) == null) {
				opDataClDioxideBc.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
				return opDataClDioxideBc;
			}
			if(!serviceUtil.isJobStatusValid(userOrg, clDioxieDto.getOpData(),userRoles)) {
				opDataClDioxideBc.addValidationErrorField("jobId",
						"User does not have the priveleges to make changes to this Job.");
				return opDataClDioxideBc;
			}		
		}else {
			output.addValidationErrorField("opDataId", "Operational Data Id is required.");
		}

		// Only passes when the parent id was present, since every other failure has already
		// returned.
		if (output.getValidationErrors() == null
				|| output.getValidationErrors().isEmpty()) {
			OdClDioxideBcDTO entity = clDioxideBcRepository.findById((long) opDataClDioxideBc.getOpDataId());
			if (entity == null) {
				// No stored bc row and no daysUseClDioxide value means nothing to store, so an
				// empty model is returned and no row is created.
				if (opDataClDioxideBc.getDaysUseClDioxide() == null) {
					return output;
				}
				validateClDioxideBc(userOrg, opDataClDioxideBc);
				if (opDataClDioxideBc.getValidationErrors() != null && !opDataClDioxideBc.getValidationErrors().isEmpty()) {
					return opDataClDioxideBc;
				}
				entity = new OdClDioxideBcDTO();				
				entity.setCreateId(userOrg.getUserId());
			} else {
				validateClDioxideBc(userOrg, opDataClDioxideBc);
				if (opDataClDioxideBc.getValidationErrors() != null && !opDataClDioxideBc.getValidationErrors().isEmpty()) {
					return opDataClDioxideBc;
				}
			}
			// The child takes the parent's id and is linked to the parent checked above. A null
			// daysUseClDioxide on an existing row clears the stored value.
			entity.setOpDataId(opDataClDioxideBc.getOpDataId());
			entity.setDaysUseClDioxide(opDataClDioxideBc.getDaysUseClDioxide());
			entity.setOdClDioxide(clDioxieDto);
			entity.setUpdateId(userOrg.getUserId());		

			OdClDioxideBcDTO afterSave = clDioxideBcRepository.save(entity);		

			output = modelDtoTransformer.transformObject(afterSave, OpDataClDioxideBc.class);		
		// The audit records the incoming model, the saved result and the previous version.
		auditLogService.auditOpDataClDioxideBc(userOrg, opDataClDioxideBc, output, oldOpDataClDioxideBc);			
		}
		return output;

	}

	/**
	 * Only daysUseClDioxide is checked, and only when sent non-null: five whole digits according
	 * to the message, so 99999 passes and 100000 fails.
	 */
	private void validateClDioxideBc(UserOrganization userOrg, OpDataClDioxideBc model) {
		Map<String, Object> changedFields = model.fields();
		Iterator<String> iterator = changedFields.keySet().iterator();
		while (iterator.hasNext()) {
			String field = iterator.next();			
			switch (field) {
				case "daysUseClDioxide":
					if ((Integer) changedFields.get("daysUseClDioxide") != null) {				
						if (!Validation.isValidNumber((Integer) changedFields.get("daysUseClDioxide"), 5, 0)) {
							model.addValidationErrorField("daysUseClDioxide", "Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");
						}
					}
					break;						
			}			
		}		
	}

}
