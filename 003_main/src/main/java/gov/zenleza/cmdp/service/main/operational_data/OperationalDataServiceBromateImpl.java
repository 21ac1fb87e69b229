/*
 * Saves, reads and soft-removes bromate operational data: a monthly parent record keyed by water
 * system, facility, sampling point, month and year, with daily ozone rows and laboratory result
 * rows beneath it. Each save method takes the caller's keys from the model's fields() map,
 * validates only those keys and collects errors on a model. When any error exists, it returns that
 * model without saving; otherwise it copies the values onto a persistence entity, saves it,
 * converts it back with the shared transformer and writes an audit entry. Read methods check job
 * access through serviceUtil and return empty results for inaccessible parents, and removals stamp
 * a remove user and date on the row.
 */
package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromate;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateOzone;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateResult;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.persist.entity.operational_data.OdBromateDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdBromateOzoneDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdBromateResultDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.repository.operational_data.OdBromateOzoneRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdBromateRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdBromateResultRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacSamplingPointRepository;
import gov.zenleza.cmdp.service.main.auditlog.AuditLogService;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.CmdpServiceUtility;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.submission.SubmissionServiceUtility;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.service.main.validation.ValidationLogService;
import gov.zenleza.cmdp.shared.constants.AuditLogOperation;
import gov.zenleza.cmdp.transform.Transformer;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Registered under an explicit bean name, so any injection by name must use this exact spelling.
 */
@Service("opDataServicebromate")
public class OperationalDataServiceBromateImpl implements OperationalDataServiceBromate {

	/**
	 * Resolves jobs, laboratories and method codes for the caller's organization, checks
	 * job-status privileges and detects empty key fields.
	 */
	@Autowired
	private ServiceUtil serviceUtil;
	
	/**
	 * Saves the shared operational-data header that each bromate parent record is attached to and
	 * shares its id with.
	 */
	@Autowired
	private OperationalDataService operationalDataService;

	/**
	 * Converts in both directions between REST models and persistence entities; results are cast
	 * to the requested class.
	 */
	@Autowired
	private Transformer modelDtoTransformer;

	/**
	 * Records create, update and remove events for the parent, ozone and result saves.
	 */
	@Autowired
	private AuditLogService auditLogService;
	
	/**
	 * Runs the stored validation rules after a parent or result record has been saved.
	 */
	@Autowired
	private ValidationLogService validationLogService;
	
	/**
	 * Looks up reference values by id within a category; this class only uses the
	 * "SAMPLE_RESULT_CHEM_UOM" category for result and reporting-limit units.
	 */
	@Autowired
	KeyValueRefRepository kvrRepository;
	
	/**
	 * Resolves a sampling point from its id together with the facility and water system ids of the
	 * parent record.
	 */
	@Autowired
	FacSamplingPointRepository facSamplingPointRepository;
	
	/**
	 * Provides the bromate parent records; the primitive-long findById overload returns the entity
	 * or null, while the boxed Long version returns an Optional.
	 */
	@Autowired
	OdBromateRepository odBromateRepository;
	
	/**
	 * Provides the daily ozone rows, looked up by id or by parent operational-data id.
	 */
	@Autowired
	OdBromateOzoneRepository odBromateOzoneRepository;
	
	/**
	 * Provides the bromate result rows, looked up by id or by parent operational-data id.
	 */
	@Autowired
	OdBromateResultRepository odBromateResultRepository;
	
	/**
	 * Saves the monthly parent record in one transaction that rolls back on any exception. The
	 * order is: duplicate-key check, header save, field validation, optional reload of the stored
	 * row, then save, audit and quarterly validation. The incoming model is returned with errors
	 * whenever any step fails; otherwise a freshly converted model is returned.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public OpDataBromate saveOpDataBromate(UserOrganization userOrg,
			OpDataBromate opDataBromate, OpDataBromate oldOpDataBromate, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		// Errors left from an earlier round trip are cleared, so only this call's checks decide
		// whether the record is saved.
		if (opDataBromate != null){
			opDataBromate.getValidationErrors().clear();
		}	
		OpDataBromate output = new OpDataBromate();
		OdBromateDTO entity = null;
				
		opDataBromate.setOpDataId(opDataBromate.getOpDataId());
		
		//check if existing record exists
		List<Object> results = odBromateRepository.findByCreteria(
				opDataBromate.getWsId(),
				opDataBromate.getFacilityId(),
				opDataBromate.getFacSamplingPointId(),
				opDataBromate.getMntrgPeriodMonth(),
				opDataBromate.getMntrgPeriodYear());
		
		// A new record (no opDataId) collides with any match. An edit goes through
		// validateExistingRecords, which compares the keys with the old values. For example,
		// editing record 7 without changing keys finds one match (itself) and passes, while two
		// matches are rejected.
		if (results != null && results.size() > 0){
			if ((opDataBromate.getOpDataId() == null && results.size()>=1) || 
					validateExistingRecords(userOrg, opDataBromate, oldOpDataBromate, results.size()) ){
				// Returns before the header is saved, so nothing needs rolling back when the key
				// is already taken.
				opDataBromate.addValidationErrorField("OpDataExists", "Operational data already exists");
				return opDataBromate;
			}
		}
		
		// The header is saved first so that its id can become the bromate record's id; any header
		// errors are copied onto the bromate model below.
		OperationalData opData = operationalDataService.saveOpData(userOrg, opDataBromate, userRoles);
		//check if there were errors then don't save
		if (opData.getValidationErrors() != null && !opData.getValidationErrors().isEmpty()){
			
			// Copies each header error under the same key, so the caller sees a single error map
			// on the bromate model.
			Map<String, String> errorMap = opData.getValidationErrors();
			Set <String> fields = errorMap.keySet();
			for( Object key : fields ) {
			    opDataBromate.addValidationErrorField((String) key, errorMap.get(key));
			} 
		} else{
			
			// A new entity is filled even for edits, so that the field checks run and record their
			// errors before any stored row is loaded.
			entity = new OdBromateDTO();
			
			// The saved header is converted back to its entity form and attached. The bromate
			// record takes the header's id as its own, so the two always share a key.
			entity.setOpData((OperationalDataDTO) modelDtoTransformer.transformObject(opData, OperationalDataDTO.class));
			entity.setOpDataId(entity.getOpData().getOperationalDataId());
	 
			// Validates the changed fields and copies the valid ones onto the entity; any failure
			// is recorded on opDataBromate, not thrown.
			convertOdBromateModelToDTO(userOrg, entity, opDataBromate);
			
			// The stored row is reloaded and the changed fields are applied again when the error
			// map is null, or when it is empty and the model carries an id (an edit). This way the
			// columns the caller did not send keep their stored values.
			if (opDataBromate.getValidationErrors() == null || (opDataBromate.getValidationErrors().isEmpty() && opDataBromate.getOpDataId() != null)){
	
				entity = odBromateRepository.findById(opDataBromate.getOpDataId()).orElse(null);
				if (entity != null)
					convertOdBromateModelToDTO(userOrg, entity, opDataBromate);
			}
			//check if there were errors then don't save
			if (opDataBromate.getValidationErrors() == null || opDataBromate.getValidationErrors().isEmpty()){
				
				// The creator is stamped only when the model has no opDataId, while the updater is
				// stamped on every save.
				if (opDataBromate.getOpDataId() == null){
					entity.setCreateId(userOrg.getUserId());
				}
				
				entity.setUpdateId(userOrg.getUserId());
			
				// The saved entity is converted back so that generated ids and related names come
				// from the database, not from the request.
				OdBromateDTO afterSave = odBromateRepository.save(entity);
				output = (OpDataBromate) modelDtoTransformer.transformObject(afterSave, OpDataBromate.class);
				//populate facility name
				output.setFacilityIdName(afterSave.getOpData().getFacility().getStateAssignedFacId() + " - " + output.getFacilityName());
				
				//audit opdata
				auditLogService.auditOperationalData(userOrg, afterSave.getOpData().getJob().getJobId(), opDataBromate, oldOpDataBromate, output);
				
				//only validate if quarter is a round valid quarter.
				if (output.getMntrgPeriodMonth() != null && output.getMntrgPeriodMonth()%3 == 0){
				  validationLogService.validateOdBromate(userOrg, output);
				}
				return output;
			}
			// Field errors reached this point after the header was saved at the start. Marking the
			// transaction rollback-only undoes that header save, while the method still returns
			// normally with the errors.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		
		// Reached when the header save or the field checks reported errors; the caller gets its
		// own model back with the error map filled.
		return opDataBromate;
	}
	
	/*
	 * Checks whether saving this record would conflict with an existing record
	 */
	private boolean validateExistingRecords(UserOrganization userOrg,
			OpDataBromate opDataBromate, OpDataBromate oldOpDataBromate, int noOfRecords) {
		
		// When the caller sends no old model, or one without an id, the stored row for the
		// record's id is loaded as the baseline for comparing keys.
		if ((oldOpDataBromate == null || oldOpDataBromate.getOpDataId() == null) &&
				opDataBromate.getOpDataId() != null){
			OdBromateDTO entity = odBromateRepository.findById(opDataBromate.getOpDataId()).orElse(null);
			oldOpDataBromate = (OpDataBromate) modelDtoTransformer.transformObject(entity, OpDataBromate.class);
		}
		
		// For example, moving a record from month 3 to month 6 while a month-6 record already
		// exists gives one match and changed keys, so true is returned.
		if ((!opDataBromate.getWsId().equals(oldOpDataBromate.getWsId()) || 
				!opDataBromate.getFacilityId().equals(oldOpDataBromate.getFacilityId()) ||
				!opDataBromate.getFacSamplingPointId().equals(oldOpDataBromate.getFacSamplingPointId()) ||
				!opDataBromate.getMntrgPeriodMonth().equals(oldOpDataBromate.getMntrgPeriodMonth()) ||
				!opDataBromate.getMntrgPeriodYear().equals(oldOpDataBromate.getMntrgPeriodYear()))
				&& noOfRecords >= 1){
			//this means the user has changed the key values and another record already exists
			//with the new key values
			return true;
		}else{
			//this means the user has not changed the key values, therefore a check must be made to ensure
			//no other record exists that would go against the unique constraint
			if (noOfRecords > 1){
				// With unchanged keys one match is the record itself, so a count of 2 or more
				// means another record already holds the same key.
				return true;
			}
		}	
		// Either the keys changed and no record holds the new ones, or the keys are unchanged and
		// the only match is this record.
		return false;
	}

	/**
	 * Walks the keys in model.fields() and, for each key it knows, validates the value and either
	 * copies it onto the entity or adds an error to the model; unknown keys are ignored. Month,
	 * year and sampling point give a "required" error when present but null, while the optional
	 * fields clear their column on null. The entity is changed even when a later field fails, so
	 * callers must check the model's errors before saving.
	 */
	private void convertOdBromateModelToDTO(UserOrganization userOrg,
			OdBromateDTO entity, OpDataBromate model) {
		//validate each field 
		Map<String, Object> changedFields = model.fields();
		
		for (String field : changedFields.keySet()) {
			
			switch(field){
			case "mntrgPeriodMonth" :
				// A rejected month is only reported; the entity keeps its previous month, and the
				// caller decides not to save.
				if (changedFields.get("mntrgPeriodMonth") != null){
					if (Validation.isValidMonth((Integer) changedFields.get("mntrgPeriodMonth"))){
						entity.setMntrgPeriodMonth((Integer) changedFields.get("mntrgPeriodMonth"));
					} else{
						model.addValidationErrorField("mntrgPeriodMonth", "Monitoring Period Month is invalid. Valid values are 1 to 12.");
					}
				} else {
					model.addValidationErrorField("mntrgPeriodMonth", "Monitoring Period Month is required.");
				}
				break;
			case "mntrgPeriodYear" :
				// Same pattern as the month: null is a required-field error, and an invalid value
				// leaves the entity's year unchanged.
				if (changedFields.get("mntrgPeriodYear") != null){
					if (Validation.isValidYear((Integer) changedFields.get("mntrgPeriodYear"))){
						entity.setMntrgPeriodYear((Integer) changedFields.get("mntrgPeriodYear"));
					} else{
						model.addValidationErrorField("mntrgPeriodYear", "Monitoring Period Year is invalid.  Valid values are 2000 to current year.");
					}
				} else {
					model.addValidationErrorField("mntrgPeriodYear", "Monitoring Period Year is required.");
				}
				break;
			case "facSamplingPointId" :
					// The facility and water system ids come from the same changed-fields map, so
					// they are passed as null when those fields were not sent in this request.
					if (((Long) changedFields.get("facSamplingPointId")) != null){
						FacSamplingPointDTO samplingPoint = facSamplingPointRepository.findFacSamplingPointsById((Long)changedFields.get("facSamplingPointId"),
								(Long)changedFields.get("facilityId"), (String)changedFields.get("wsId"), null);
						if ( samplingPoint != null){
							entity.setFacSamplingPoint(samplingPoint);
						} else{
							model.addValidationErrorField("facSamplingPointId", "Invalid Facility Sampling Point Id.");
						}
					} else {
						model.addValidationErrorField("facSamplingPointId", "Facility Sampling Point Id is required.");
					}
				break;
			case "totalNumSampleTaken" :
				if (((Integer) changedFields.get("totalNumSampleTaken")) != null){
					// The message reads the arguments as total digits and fraction digits, so a
					// whole number of up to five digits, such as 12345, is accepted.
					if (Validation.isValidNumber((Integer) changedFields.get("totalNumSampleTaken"), 5, 0)){
						entity.setTotalNumSampleTaken((Integer) changedFields.get("totalNumSampleTaken"));
					} else{
						model.addValidationErrorField("totalNumSampleTaken", "Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");
					}
				} else {
					// A null sample count is allowed and clears the stored column rather than
					// raising an error.
					entity.setTotalNumSampleTaken(null);
				}
				break;
			case "quarterlyBromateRaa" :
				if (((BigDecimal) changedFields.get("quarterlyBromateRaa")) != null){
					// Five digits with three after the point, two before it as the message shows;
					// for example, 12.345 fits and 123.45 does not.
					if (Validation.isValidNumber((BigDecimal) changedFields.get("quarterlyBromateRaa"), 5, 3)){
						entity.setQuarterlyBromateRaa((BigDecimal) changedFields.get("quarterlyBromateRaa"));
					} else{
						model.addValidationErrorField("quarterlyBromateRaa", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
					}
				} else {
					entity.setQuarterlyBromateRaa(null);
				}
				break;
			case "reportingCtValue" :
				if (((String) changedFields.get("reportingCtValue")) != null){
					// Only a Y/N value is stored; null clears the column.
					if (Validation.isValidYesNo((String) changedFields.get("reportingCtValue"))){
						entity.setReportingCtValue((String) changedFields.get("reportingCtValue"));
					} else{
						model.addValidationErrorField("reportingCtValue", "Invalid value.  Valid values are Y/N.");
					}
				} else {
					entity.setReportingCtValue(null);
				}
				break;
			case "reportingLabId" :
				if (((Integer) changedFields.get("reportingLabId")) != null){
					// The laboratory is resolved for the caller's organization, so an id the user
					// cannot reach is reported as invalid just like an unknown one.
					LegalEntityDTO lab = serviceUtil.getValidLab(userOrg, (Integer)changedFields.get("reportingLabId"));
					if ( lab != null){
						entity.setReportingLabId(lab);
					} else{
						model.addValidationErrorField("reportingLabId", "Invalid Reporting Laboratory Id.");
					}
				} else {
					entity.setReportingLabId(null);
				}
				break;
			}
		}
		// All results travel through the entity and the model's error map; nothing is returned.
		return;
	}
	
	/*	``````````````````````````````````````````````````````````````````
		ODBROMATEOZONE
	  	``````````````````````````````````````````````````````````````````
	 */	
	/**
	 * Validate changed fields for OpDataBromateOzone
	 * @param userOrg
	 * @param changedFields
	 * @param opDataBromateOzone
	 * @param userRoles
	 * @return
	 */
	private OpDataBromateOzone validateBromateOzone(UserOrganization userOrg,
			Map<String, Object> changedFields, OpDataBromateOzone opDataBromateOzone, List<String> userRoles) {
		// The output is the same object as the incoming model, so errors are added straight onto
		// the caller's model and the return value can be ignored.
		OpDataBromateOzone output = opDataBromateOzone;
		
		for (String field : changedFields.keySet()) {
			
			switch(field){
				case "opDataId":
					{
						// The parent must exist, belong to a job the user can reach, and be in a
						// job status the user's roles may change; each failure adds its own error
						// and the loop goes on.
						if (changedFields.get("opDataId") != null){
							OdBromateDTO odBromateDTO = odBromateRepository.findById((long) changedFields.get("opDataId"));
							if (odBromateDTO == null) {
								output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
							} else{
								if (serviceUtil.getValidJob(userOrg, odBromateDTO.getOpData().getJob().getJobId()) == null){
									output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
								}
								if(!serviceUtil.isJobStatusValid(userOrg, odBromateDTO.getOpData(), userRoles)){
									output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
								}
							}
						} else{
							output.addValidationErrorField("opDataId", "Operational Data Id is required.");
						}
					}
					break;
				case "day":
					// Day is required whenever its key is present. When the parent is known, the
					// day is checked against the parent's month and year, so day 30 is rejected
					// for February.
					if (changedFields.get("day") != null && (Integer) changedFields.get("day") != null){
						if (changedFields.get("opDataId") != null){
							OdBromateDTO parent = odBromateRepository.findById((long)changedFields.get("opDataId"));
							if ( parent != null && !Validation.isValidDayOfMonth(parent.getMntrgPeriodMonth(), parent.getMntrgPeriodYear(), (Integer)changedFields.get("day"))){
								output.addValidationErrorField("day", "Invalid day based on Month and Year.");
							}
						} 
					} else{
						output.addValidationErrorField("day", "Day is required.");
					}
					break;
				case "temperature":
					if (((BigDecimal) changedFields.get("temperature")) != null){
						// Temperature is optional, but when present it must fit three digits with
						// one after the point, such as 12.3.
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("temperature"), 3, 1)){
							output.addValidationErrorField("temperature", "Invalid value.  The maximum allowed digit count is (2,1) such as [00.0].");
						} 
					}	
					break;
				case "concentration":
					if (((BigDecimal) changedFields.get("concentration")) != null){
						// Concentration, contact time and CT value share one rule: optional, and
						// when present at most five digits with three after the point, such as
						// 12.345.
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("concentration"), 5, 3)){
							output.addValidationErrorField("concentration", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
						} 
					}	
					break;
				case "contactTime":
					if (((BigDecimal) changedFields.get("contactTime")) != null){
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("contactTime"), 5, 3)){
							output.addValidationErrorField("contactTime", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
						} 
					} 
					break;
				case "ctValue":
					if (((BigDecimal) changedFields.get("ctValue")) != null){
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("ctValue"), 5, 3)){
							output.addValidationErrorField("ctValue", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
						} 
					}	
					break;
			}
		}
		return output;
	}

	/**
	 * Validate required fields of OpDataBromateOzone
	 * @param keyFields
	 * @param opDataBromateOzone
	 * @param isNewRecord
	 */
	private void validateBromateOzoneRequiredFields(List<String> keyFields,
			OpDataBromateOzone opDataBromateOzone, boolean isNewRecord) {
		
		// For each key field, an error is added when the field is present but null, or when it is
		// absent on a new record. For example, an edit that omits "day" passes, while a new record
		// that omits "day" fails with a "day ... is required." message.
		Map<String, Object> changedFields = opDataBromateOzone.fields();
		//check all the key fields 
		for (String field: keyFields){
			if ((changedFields.containsKey(field) && changedFields.get(field) == null) || 
					!changedFields.containsKey(field) && isNewRecord){
				opDataBromateOzone.addValidationErrorField(field, field + " " + " is required.");
			}
		}
		
	}
	
	/**
	 * Saves one daily ozone row for a bromate parent in a transaction that rolls back on any
	 * exception. An all-empty request with a known id soft-removes the row. Otherwise the fields
	 * are validated, an existing row is loaded or a new one created, the parent and day are taken
	 * from the old model, the measurements from the changed fields, and the row is saved and
	 * audited.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public OpDataBromateOzone saveOpDataBromateOzone(UserOrganization userOrg,
			OpDataBromateOzone opDataBromateOzone, OpDataBromateOzone oldOpDataBromateOzone, List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException {
		
		// Starts as a create and becomes an update only when the old model carries both a parent
		// id and a row id.
		AuditLogOperation operation = AuditLogOperation.RecordCreated;
		OpDataBromateOzone output = new OpDataBromateOzone();
		OdBromateOzoneDTO entity = null;
		
		//if everything is null, then delete
		if (serviceUtil.isEmptyAllKeyFields(Arrays.asList("day"), opDataBromateOzone.fields())){
			
			if (opDataBromateOzone.getOdBromateOzoneId() != null || oldOpDataBromateOzone.getOdBromateOzoneId() != null){
				
				// The id from the new model takes precedence, and the old model's id is used only
				// when the new one is null.
				entity =  odBromateOzoneRepository.findById((long) (opDataBromateOzone.getOdBromateOzoneId() != null ? opDataBromateOzone.getOdBromateOzoneId() :
					oldOpDataBromateOzone.getOdBromateOzoneId()));
				
				if (entity == null){
					// An unknown row id ends the removal with an error on a fresh output model,
					// without saving anything.
					output.addValidationErrorField("odBromateOzoneId", "Invalid Operational Data Id.");
				}else{
					// Access and job-status checks run only when the parent lookup returns a
					// record; when it returns null, neither check runs and the removal goes ahead.
					OdBromateDTO odBromateDTO = odBromateRepository.findById((long) entity.getOdBromate().getOpDataId());
					//check if valid operational data id
					if (odBromateDTO != null) {
						if (serviceUtil.getValidJob(userOrg, odBromateDTO.getOpData().getJob().getJobId()) == null){
							output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
							return output;
						}
						if(!serviceUtil.isJobStatusValid(userOrg, odBromateDTO.getOpData(), userRoles)){
							output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
							return output;
						}
					}
					
					// Soft removal: the row stays in the table, stamped with the removal time and
					// user.
					entity.setRemoveDt(Calendar.getInstance().getTime());
					entity.setRemoveId(userOrg.getUserId());
					
					odBromateOzoneRepository.save(entity);
					// The output carries only the id and the day, which is what the removal audit
					// entry is given.
					output.setOdBromateOzoneId(entity.getOdBromateOzoneId());
					output.setDay(entity.getDay());
					
					auditLogService.auditOpDataBromateOzone(userOrg, opDataBromateOzone, output, oldOpDataBromateOzone, AuditLogOperation.RecordRemoved);
				}
				return output;
			}
		}

		//there different cases for a record to be an insert/update/del 
		//		-new
		//		-oldmodel null
		//		model id = null
		// The difference is that in cases where it is a new record the required fields
		// must always be validated.  But for an existing record (edit), only the values
		// that are present and if they are null then that's wrong.
		validateBromateOzone(userOrg, opDataBromateOzone.fields(), opDataBromateOzone, userRoles);
		// The required-day rule is applied to the old model's fields. A missing old id counts as a
		// new record, so an absent day fails there, and any day error is then copied onto the new
		// model.
		validateBromateOzoneRequiredFields(Arrays.asList("day"), oldOpDataBromateOzone, (oldOpDataBromateOzone == null || oldOpDataBromateOzone.getOdBromateOzoneId() == null));
		if (oldOpDataBromateOzone.getValidationErrors().containsKey("day")) {
			opDataBromateOzone.addValidationErrorField("day", oldOpDataBromateOzone.getValidationErrors().get("day"));
		}

		//check if there were errors then don't save
		if (opDataBromateOzone.getValidationErrors() != null && !opDataBromateOzone.getValidationErrors().isEmpty()){
			// With errors present, the incoming model itself is returned, carrying its values and
			// error map, and nothing is saved.
			output = opDataBromateOzone;
		}else{
			//insert or update
			if (opDataBromateOzone.getOdBromateOzoneId() == null && oldOpDataBromateOzone.getOdBromateOzoneId() == null){
				entity = new OdBromateOzoneDTO();
				entity.setCreateId(userOrg.getUserId());
			} else{
				// For an edit, the new model's id again takes precedence over the old model's id.
				entity = odBromateOzoneRepository.findById( (long) (opDataBromateOzone.getOdBromateOzoneId() != null ? opDataBromateOzone.getOdBromateOzoneId() :
					oldOpDataBromateOzone.getOdBromateOzoneId()) 
					);
				
				// Each failed check returns a fresh output that holds only one error, leaving the
				// transaction free to commit with no changes.
				if (entity == null){
					output.addValidationErrorField("chloriteDailyId", "Invalid Operational Data Id.");
					return output;
				}
				if (serviceUtil.getValidJob(userOrg, entity.getOdBromate().getOpData().getJob().getJobId()) == null){
					output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
					return output;
				}
				if (!serviceUtil.isJobStatusValid(userOrg, entity.getOdBromate().getOpData(), userRoles)){
					output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
					return output;
				}
				//if both ids are not null then set the oldModels parent id to be equal to the newModel parent id
				//this may happen when the user changes the key fields
				if (oldOpDataBromateOzone.getOdBromateOzoneId() != null){
					oldOpDataBromateOzone.setOpDataId(entity.getOdBromate().getOpDataId());
				}
			}
			// The updater is stamped on both inserts and edits, while the creator was set only for
			// new rows above.
			entity.setUpdateId(userOrg.getUserId());
			if (oldOpDataBromateOzone != null){
				
				// The parent and day are taken from the old model. For example, an old model with
				// parent 12 and row id 40 gives parent 12 and an update audit, while an old model
				// with no row id keeps the create operation.
				if (oldOpDataBromateOzone.getOpDataId() != null){
		
					entity.setOdBromate(odBromateRepository.findById((long) oldOpDataBromateOzone.getOpDataId()));
					entity.setDay(oldOpDataBromateOzone.getDay());
				
					if (oldOpDataBromateOzone.getOdBromateOzoneId() != null)
						operation = AuditLogOperation.RecordUpdated;
				}
			}
			//validate each field 
			Map<String, Object> changedFields = opDataBromateOzone.fields();
			
			// Runs after the parent is set from the old model, so an opDataId in the changed
			// fields overrides it. The day is not copied here; it comes only from the old model.
			// Null measurements clear their columns.
			for (String field : changedFields.keySet()) {
				
				switch(field){
				case "opDataId" :
					//saving the new parent odBromate based on the parent that was passed in.
					//if this is a new record then the newModel has the current id
					entity.setOdBromate(odBromateRepository.findById((long) changedFields.get("opDataId")));
					break;
				case "temperature":
						entity.setTemperature( (BigDecimal) changedFields.get("temperature"));
						break;
				case "concentration":
						entity.setConcentration( (BigDecimal) changedFields.get("concentration"));
						break;
				case "contactTime":
						entity.setContactTime( (BigDecimal) changedFields.get("contactTime"));
						break;
				case "ctValue":
						entity.setCtValue( (BigDecimal) changedFields.get("ctValue"));
						break;
				}
			}
			// The saved row is converted back, and its parent's header id is set explicitly on the
			// output before auditing.
			OdBromateOzoneDTO afterSave = odBromateOzoneRepository.save(entity);
			
			output = (OpDataBromateOzone) modelDtoTransformer.transformObject(afterSave, OpDataBromateOzone.class);
			output.setOpDataId(afterSave.getOdBromate().getOpData().getOperationalDataId());
			auditLogService.auditOpDataBromateOzone(userOrg, opDataBromateOzone, output, oldOpDataBromateOzone, operation);
			 
		}
		
		return output;
	}

	/**
	 * Returns one entry for every day of the parent's month, combining stored rows with empty
	 * placeholders. It returns an empty list when the parent is missing or its job is not
	 * reachable by the user.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<OpDataBromateOzone> getOpDataBromateOzoneByOdId(
			UserOrganization userOrg, long opDataId) throws CmdpDatabaseException {
		List<OpDataBromateOzone> output = new LinkedList<OpDataBromateOzone>();
		// The boxed id selects the Optional-returning findById, so a missing parent becomes null
		// here.
		OdBromateDTO odBromateDTO = odBromateRepository.findById((Long) opDataId).orElse(null);
		
		if (odBromateDTO == null || serviceUtil.getValidJob(userOrg, odBromateDTO.getOpData().getJob().getJobId()) == null){
			//invalid parent
			return output;
		}
		//calculate allowed number of records based on month and year
		Calendar cal   = Calendar.getInstance();
    	// Calendar months are zero-based, so a stored month of 3 becomes index 2.
    	int  month  = odBromateDTO.getMntrgPeriodMonth() - 1; 					
    	cal.set(Calendar.YEAR,  odBromateDTO.getMntrgPeriodYear());
    	// Setting the day to 1 before the month keeps the lenient Calendar from rolling forward;
    	// left at the current day, a 31st set to February would resolve into March.
    	cal.set(Calendar.DAY_OF_MONTH, 1);
    	cal.set(Calendar.MONTH, month);
    	// Gives the real month length, for example 30 for April or 29 for February in a leap year;
    	// this fixes how many entries the list will hold.
    	int numOfDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    	
    	List<OdBromateOzoneDTO> dtoList = odBromateOzoneRepository.findByOpDataId(opDataId);
    	
    	// Each stored row is matched to its day of the month, and days without a row become
    	// placeholders.
    	output = getOpDataBromateOzoneMonthData(opDataId, numOfDaysInMonth, dtoList);
    	
		return output;
	}

	/**
	 * On screen load add all the days of the month to the screen
	 * @param opDataId
	 * @param numOfDaysInMonth
	 * @param dtoList
	 * @return
	 */
	private List<OpDataBromateOzone> getOpDataBromateOzoneMonthData(
			long opDataId, int numOfDaysInMonth, List<OdBromateOzoneDTO> dtoList) {
		// Builds exactly numOfDaysInMonth entries in day order 1..n. For each day it scans dtoList
		// for the first row with that day, and rows with a day outside 1..n never appear. For
		// example, a 30-day month with rows for days 3 and 17 gives 30 entries, two of them
		// converted from stored rows.
		List<OpDataBromateOzone> modelList = new LinkedList<OpDataBromateOzone>();
		
		OpDataBromateOzone model = null;
		OdBromateOzoneDTO dto;
		
    	boolean foundDay = false;
    	for (int i =0; i < numOfDaysInMonth; i++){
    		// Reset for each day, so a match on one day does not suppress the placeholder for the
    		// next.
    		foundDay = false;
   	    	//match day of record with i.  if not match then add model
    		if (dtoList != null && !dtoList.isEmpty()){
	    		for (Iterator<OdBromateOzoneDTO> iterator = dtoList.iterator(); iterator.hasNext();) {
	    			 dto = iterator.next();

	    			if (dto.getDay() == i+1){
	    				model = (OpDataBromateOzone) modelDtoTransformer.transformObject(dto, OpDataBromateOzone.class);
	    				foundDay = true;
	    				// The first stored row for a day wins; any later row with the same day is
	    				// not shown.
	    				break;
	    			}
	    		}
    		}
    		if (!foundDay) {
    			//add empty model
    			model = new OpDataBromateOzone();
    			model.setOpDataId(opDataId);
    			model.setDay(i+1);
    		}
    		//add model to output
    		modelList.add(model);
    	}
		
		return modelList;
	}

	
		
	/*	``````````````````````````````````````````````````````````````````
		ODBROMATERESULT
	  	``````````````````````````````````````````````````````````````````
	 */

	@Override
	@Transactional(rollbackFor = Exception.class)
	public OpDataBromateResult saveOpDataBromateResult(UserOrganization userOrg,
			OpDataBromateResult opDataBromateResult, OpDataBromateResult oldOpDataBromateResult, List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException {
		
		// Saves one laboratory result row in a transaction that rolls back on any exception.
		// Validation runs first on a separate model. The row is then loaded or created, the
		// changed fields are copied with date and time merging, the not-detected rule is applied,
		// and the row is saved, converted, audited and validated, with a possible MCL warning.
		OpDataBromateResult output = new OpDataBromateResult();
		OdBromateResultDTO entity = null;
		
		if (opDataBromateResult != null){
			// Clears errors from an earlier round trip so they are not mistaken for this call's
			// results.
			opDataBromateResult.getValidationErrors().clear();
		}	
		//validate changed fields
		OpDataBromateResult validatedModel = validateOpDataBromateResult(userOrg, opDataBromateResult, oldOpDataBromateResult, userRoles);
		//check if there were errors then don't save
		if (validatedModel.getValidationErrors() != null && !validatedModel.getValidationErrors().isEmpty()){
			// The validated model holds only the error map, not the request's values, and that is
			// what the caller receives.
			output = validatedModel;
		}else{
			
			// An unknown id throws IllegalArgumentException and rolls back, while an unreachable
			// job or disallowed status returns an error model instead.
			if (opDataBromateResult.getBromateResultId() != null){
				//make sure ID is valid
				entity = odBromateResultRepository.findById((long) opDataBromateResult.getBromateResultId());
								
				if (entity == null) {
					throw new IllegalArgumentException("Invalid ID");
				}
				if (serviceUtil.getValidJob(userOrg, entity.getOdBromate().getOpData().getJob().getJobId()) == null){
					output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
					return output;
				}
				if (!serviceUtil.isJobStatusValid(userOrg, entity.getOdBromate().getOpData(), userRoles)){
					output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
					return output;
				}
				//this will be an update save
			}else{
				entity = new OdBromateResultDTO();
				entity.setCreateId(userOrg.getUserId());
			}
			entity.setUpdateId(userOrg.getUserId());
			
			// Save the entity
			// analysisStartDt, analysisStartTime,analysisComplDt, analysisComplTime
			Map<String, Object> changedFields = opDataBromateResult.fields();
			
			for (String field : changedFields.keySet()) {
				
				switch(field){
					case "opDataId":
						{
							// The parent is replaced only when found; an unknown id leaves the
							// current parent, since validation has already reported it.
							OdBromateDTO odBromateDTO = odBromateRepository.findById((long) changedFields.get("opDataId"));
							if (odBromateDTO != null){
								entity.setOdBromate(odBromateDTO);
							}
						}
						break;	
					case "resultDt":
							// A null result date clears the column; otherwise the string is parsed
							// with DateUtility.getValidDate.
							if (changedFields.get(field) == null){
								entity.setResultDt(null);
							}else if ( changedFields.containsKey("resultDt") ){
								entity.setResultDt( DateUtility.getValidDate((String) changedFields.get("resultDt")));
							} 
							break;
					case "result":
							if ( (BigDecimal) changedFields.get("result") != null){
								entity.setResult((BigDecimal) changedFields.get("result"));
							} else {
								entity.setResult(null);
							}
							break;
					case "resultUomId":
							if (((Integer) changedFields.get("resultUomId")) != null) {
								// The unit must exist in the chemical result unit category; an
								// unknown id leaves the stored unit unchanged, since validation
								// has already flagged it.
								KeyValueRefDTO resultUomId = kvrRepository.findRefById((Integer) changedFields.get("resultUomId"),
										"SAMPLE_RESULT_CHEM_UOM");
								if (resultUomId != null) {
									entity.setResultUomId(resultUomId);
								} 
							} else {
								entity.setResultUomId(null);
							}	
							break;			
					case "reportingLimit":
							// The request's reporting limit is stored in the reporting-level
							// column, and null clears it.
							entity.setReportingLevel((BigDecimal) changedFields.get("reportingLimit"));
							break;
					case "reportingLimitUomId":
								if (((Integer) changedFields.get("reportingLimitUomId")) != null){
									KeyValueRefDTO resultUomId = kvrRepository.findRefById((Integer) changedFields.get("reportingLimitUomId"),
											"SAMPLE_RESULT_CHEM_UOM");
									if (resultUomId != null){
										entity.setReportingLevelUomId(resultUomId);
									}
								} else {
									entity.setReportingLevelUomId(null);
								}	
								break;
							
					// The date and time are stored together in one column. A time supplied
					// alongside is appended as "date time". A time key that is present but null
					// leaves the work to the time case. With no time key, the stored time is
					// reused, so a stored 14:30 survives a date-only change; with no stored value,
					// the date alone is kept.
					case "analysisStartDt":
						if ( ((String) changedFields.get("analysisStartDt")) != null){
							if (changedFields.containsKey("analysisStartTime")){
								if (changedFields.get("analysisStartTime") != null)
									entity.setAnalysisStartDt(DateUtility.getValidDateTime((String) changedFields.get("analysisStartDt") + " " + (String)changedFields.get("analysisStartTime")));
							}
							else { 
								//no time section is provided
								if (entity.getAnalysisStartDt() != null){ //attempt to format using existing time in record
									entity.setAnalysisStartDt(DateUtility.getValidDateTime((String) changedFields.get("analysisStartDt") + " " + DateUtility.getTimeStr(entity.getAnalysisStartDt())));
								} else {
									entity.setAnalysisStartDt(DateUtility.getValidDate((String)changedFields.get("analysisStartDt")));
								}
							}
						}	else
							entity.setAnalysisStartDt(null);
						break;					
					// The time case mirrors the date case, so the keySet order does not matter.
					// When both keys are present, both cases produce the same value: date plus
					// time, date alone when the time is null, or null when the date is null. A
					// time sent without a date is applied to the stored date, and a null time
					// alone resets the stored value to 00:00.
					case "analysisStartTime":
						if (changedFields.get("analysisStartTime") == null){ // the only difference here is the check for null version
							//check if date is also there
							if (changedFields.containsKey("analysisStartDt")){
								entity.setAnalysisStartDt(DateUtility.getValidDate((String)changedFields.get("analysisStartDt")));
							} else {
								if (entity.getAnalysisStartDt() != null) //attempt to format using 00:00 as default time
									entity.setAnalysisStartDt(DateUtility.getValidDateTime( 
										DateUtility.extractStringDateInput(entity.getAnalysisStartDt()) + " " + "00:00"
									));
							}
						} else{
							if (changedFields.containsKey("analysisStartDt")){
								if ( changedFields.get("analysisStartDt") == null)
									entity.setAnalysisStartDt(null);
								else
									entity.setAnalysisStartDt(DateUtility.getValidDateTime((String) changedFields.get("analysisStartDt") + " " + changedFields.get("analysisStartTime")));
							} else {
								
								entity.setAnalysisStartDt(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(entity.getAnalysisStartDt()) + " " + changedFields.get("analysisStartTime")));
							}
						}
							
						
						break;
					
					// The completion date follows the same merging rules as the analysis start
					// date, including reuse of the stored time when no time key is sent.
					case "analysisComplDt":
						if (changedFields.get("analysisComplDt") == null){
							entity.setAnalysisComplDt(null);
						}else{
							if (changedFields.containsKey("analysisComplTime")){
								if (changedFields.get("analysisComplTime") != null)
									entity.setAnalysisComplDt(DateUtility.getValidDateTime((String)changedFields.get("analysisComplDt") + " " + (String) changedFields.get("analysisComplTime")));
							} else{
								if (entity.getAnalysisComplDt() != null) //attempt to format using existing time in record
									entity.setAnalysisComplDt(DateUtility.getValidDateTime((String) changedFields.get("analysisComplDt") + " " + DateUtility.getTimeStr(entity.getAnalysisComplDt()) ));
								else
									entity.setAnalysisComplDt( DateUtility.getValidDate((String)changedFields.get("analysisComplDt")));
							}
						}
						break;
					// The completion time mirrors the start-time case, so the two completion keys
					// give the same result in either iteration order.
					case "analysisComplTime":
						if (changedFields.get("analysisComplTime") == null){ //the only difference here is the check for null version
							//check if date is also there
							if (changedFields.containsKey(("analysisComplDt"))){
								entity.setAnalysisComplDt(DateUtility.getValidDate((String)changedFields.get("analysisComplDt")));
							}else{
								if (entity.getAnalysisComplDt() != null) //attempt to format using 00:00 as default time
									entity.setAnalysisComplDt(DateUtility.getValidDateTime(
										DateUtility.extractStringDateInput(entity.getAnalysisComplDt()) + " " + "00:00"
									));
							}
						} else{
							if (changedFields.containsKey("analysisComplDt")){
								if (changedFields.get("analysisComplDt") == null)
										entity.setAnalysisComplDt(null);
								else 
									entity.setAnalysisComplDt(DateUtility.getValidDateTime((String) changedFields.get("analysisComplDt") + " " + changedFields.get("analysisComplTime")));
							} else{
									
								entity.setAnalysisComplDt(DateUtility.getValidDateTime(
										DateUtility.extractStringDateInput(entity.getAnalysisComplDt()) + " " +changedFields.get("analysisComplTime")));
							}
						}
								
						break;
					case "methodId":
							if (((Integer) changedFields.get("methodId")) != null){
								// The method code is resolved for the caller's organization; an
								// unknown id leaves the stored method unchanged.
								MethodCodeRefDTO analysisMethodId = serviceUtil.getValidMethodCodeRef(userOrg, (Integer) changedFields.get("methodId"));
								if ( analysisMethodId != null){
									entity.setMethodId(analysisMethodId);
								}
							} else {
								entity.setMethodId(null);
							}
							break;						
					case "legalEntityId":
							if (((Integer) changedFields.get("legalEntityId")) != null){
								// The laboratory is resolved for the caller's organization; an
								// unknown id leaves the stored laboratory, while null clears it.
								LegalEntityDTO lab = serviceUtil.getValidLab(userOrg, (Integer)changedFields.get("legalEntityId"));
								if ( lab != null){
									entity.setLab(lab);
								}
							}else{
								entity.setLab(null);
							}
							break;
					case "sampleCd" :
							entity.setSampleCd((String) changedFields.get("sampleCd"));
							break;
					case "notDetected" :
							// The Boolean flag is stored as "Y" or "N" in the entity.
							entity.setNotDetected(((Boolean) changedFields.get("notDetected")) ? "Y" : "N");
							break;
				}	
			}
			
			// Applied after every field, so a not-detected flag always clears the result and its
			// unit, whatever the key order. This also happens when the flag was stored earlier and
			// this request only sends a result.
			if ("Y".equals(entity.getNotDetected())) {
				entity.setResult(null);
				entity.setResultUomId(null);
			}

			OdBromateResultDTO afterSave = odBromateResultRepository.save(entity);
		
			// After conversion, the date and time strings and the not-detected Boolean are
			// overwritten, because the entity keeps dates and times in combined columns and the
			// flag as a Y/N string.
			output = (OpDataBromateResult) modelDtoTransformer.transformObject(afterSave, OpDataBromateResult.class);
			populateBromateResult(output, afterSave);
			output.setResultDt(DateUtility.getDateStr(afterSave.getResultDt()));
			//populate Date/Time fields
			output.setAnalysisStartDt(DateUtility.getDateStr(afterSave.getAnalysisStartDt()));
			output.setAnalysisStartTime(DateUtility.getTimeStrForOutput(afterSave.getAnalysisStartDt()));
			output.setAnalysisComplDt( DateUtility.getDateStr(afterSave.getAnalysisComplDt()));
			output.setAnalysisComplTime( DateUtility.getTimeStrForOutput(afterSave.getAnalysisComplDt()));
			output.setNotDetected(entity.getNotDetected() != null && entity.getNotDetected().equals("Y"));
			//audit proposed model
			auditLogService.auditOpDataBromateResult(userOrg, opDataBromateResult, output, oldOpDataBromateResult);
			//save the validation messages 
			CmdpServiceUtility.assignValidationFields(output);
			validationLogService.validateOdBromateResult(userOrg, output);
		
			// The result is converted with its unit name and compared with 0.849. compareTo
			// returning 1 means strictly greater, so 0.849 gives no warning while 0.85 does. This
			// is a warning only; the row is already saved.
			if (output.getResult() != null){
				BigDecimal mcl = null;
				BigDecimal outputMcl = SubmissionServiceUtility.convertMCL(output.getResult(),output.getResultUomName());
				if (outputMcl != null && outputMcl.compareTo(new BigDecimal("0.849")) == 1){
					output.addValidationWarningField("result", "Result entered exceeds MCL ");
				}
			}
		}
		return output;
	}
	/**
	 * Populated the secondary fields 
	 * @param output
	 * @param afterSave
	 */
	private void populateBromateResult(OpDataBromateResult output,
			OdBromateResultDTO afterSave) {
		// Builds the display labels "lab id - organization name" and "method code - method name",
		// each only when its id or code is present.
		if (afterSave != null ){
			if (afterSave.getLab() != null && afterSave.getLab().getLabId() != null){
				output.setName(afterSave.getLab().getLabId() + " - " + afterSave.getLab().getOrganizationNm());
			}
			if (afterSave.getMethodId() != null && afterSave.getMethodId().getMethodCd() != null){
				output.setMethodName(afterSave.getMethodId().getMethodCd() + " - " + afterSave.getMethodId().getMethodNameRefId().getMethodNm());
			}
		}
	}

	/**
	 * Validate all fields that are being saved
	 * @param userOrg
	 * @param model
	 * @param oldOpDataBromateResult 
	 * @param userRoles 
	 * @return
	 */
	private OpDataBromateResult validateOpDataBromateResult(
			UserOrganization userOrg, OpDataBromateResult model, OpDataBromateResult oldOpDataBromateResult, List<String> userRoles) {
		//validate each field
		Map<String, Object> changedFields = model.fields();
		// Returns a new model that holds only errors, never the request's values. Some access
		// failures return immediately, which skips the remaining fields and the cross-field date
		// checks.
		OpDataBromateResult output = new OpDataBromateResult();
		KeyValueRefDTO kvrDTO = new KeyValueRefDTO();   
		String newDate = null;
		// These flags turn false on any unparsable or future analysis date or time; the
		// start/complete ordering check below runs only while both stay true.
		boolean validAnalysisStartDate = true;
		boolean validAnalysisComplDate = true;
		Calendar analysisStartDate = null;
		Calendar analysisComplDate = null;
		// Captured once, so every future-date check in this call compares against the same moment.
		Calendar currentDate = Calendar.getInstance();
		for (String field : changedFields.keySet()) {
			
			switch(field){
			case "opDataId":
				// A null opDataId is an error, and an inaccessible job or disallowed status
				// returns at once, skipping every later check.
				if (changedFields.get("opDataId") != null){
					OdBromateDTO odBromateDTO = odBromateRepository.findById((long) changedFields.get("opDataId"));
					//check if valid operational data id 
					if (odBromateDTO == null){
						output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
					} else {
						if (serviceUtil.getValidJob(userOrg, odBromateDTO.getOpData().getJob().getJobId()) == null){
							output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
							return output;
						}
						if(!serviceUtil.isJobStatusValid(userOrg, odBromateDTO.getOpData(), userRoles)){
							output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
							return output;
						} 
					}
				} else{
					output.addValidationErrorField("opDataId", "Operational Data Id is required.");
				}
				break;
			case "resultDt" :
				// A result date is required when its key is sent. It must parse, and when the
				// model names a parent it must fall within the parent's monitoring month and year,
				// as checked by isDateBetween.
				if ((String)changedFields.get(field) != null){
					newDate = (String) changedFields.get("resultDt");
					//validate date is in proper format
					if ( DateUtility.getValidDate(newDate) == null) {
						output.addValidationErrorField("resultDt", "Date is not a valid date in the required format.");
					} else if (model.getOpDataId() != null) {
						OdBromateDTO odBromateDTO = odBromateRepository.findById((long) model.getOpDataId());
						if (odBromateDTO == null) {
							output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
						} else {
							if (serviceUtil.getValidJob(userOrg, odBromateDTO.getOpData().getJob().getJobId()) == null) {
								output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
								return output;
							}
							if (!Validation.isDateBetween(DateUtility.getValidDate(newDate), odBromateDTO.getMntrgPeriodMonth(), odBromateDTO.getMntrgPeriodYear())) {
								output.addValidationErrorField("resultDt", "Invalid Date.  Must be within the Reporting Period.");
							}
						}
					} 
				}
				else{
					output.addValidationErrorField("resultDt", "Result Date is required.");
				}
				break;
			case "resultUomId" :
				// A null unit id is allowed, but a non-null id must resolve in the chemical result
				// unit category.
				if ( changedFields.get(field) != null && (kvrDTO = kvrRepository.findRefById((Integer) changedFields.get(field),
					"SAMPLE_RESULT_CHEM_UOM")) == null){
					output.addValidationErrorField("resultUomId", "Invalid Result UOM Id.");
				}
				break;
			case "reportingLimitUomId" :
				if (changedFields.get(field) != null 
						&& (kvrDTO = kvrRepository.findRefById((Integer) changedFields.get(field),
								"SAMPLE_RESULT_CHEM_UOM")) == null){
					output.addValidationErrorField("reportingLimitUomId", "Invalid Reporting Level UOM Id.");
				}
				break;
			case "methodId" :
				// The method code must resolve for the caller's organization.
				if (changedFields.get(field) != null) {
					MethodCodeRefDTO methodCodeRefDTO = serviceUtil.getValidMethodCodeRef(userOrg, (Integer) changedFields.get(field));
					if (methodCodeRefDTO == null) {
						output.addValidationErrorField("methodId", "Invalid Method Code Ref Id.");
					} 
				}
					
				break;
			case "legalEntityId":
					// An unresolvable laboratory is reported under the key "lab", not
					// "legalEntityId".
					if ( changedFields.get(field) != null){
						LegalEntityDTO lab = serviceUtil.getValidLab(userOrg, (Integer)changedFields.get(field));
						if (lab == null) {
							output.addValidationErrorField("lab", "Invalid Lab Id.");
						}
					}
					break;
				case "analysisStartDt" :
					// The date must parse, and a date after the moment captured at the start of
					// this call is rejected as future.
					if ( ((String)changedFields.get(field)) != null){
						if (DateUtility.getValidDate((String)changedFields.get(field)) == null){
							output.addValidationErrorField("analysisStartDt", "Analysis Start Date is not a valid date in the required format.");
							validAnalysisStartDate = false;
						}else{
							analysisStartDate = Calendar.getInstance();
							analysisStartDate.setTime(DateUtility.getValidDate((String) changedFields.get(field)));
							if (analysisStartDate.after(currentDate)){
								output.addValidationErrorField("analysisStartDt", "Analysis Date can not be a future date.");
								validAnalysisStartDate = false;
							}
						}
					}
					break;
				case "analysisStartTime":
					// Only the format is checked here; combining the time with a date happens in
					// the cross-field block below.
					if (changedFields.containsKey(("analysisStartTime")) && changedFields.get("analysisStartTime") != null){
						if (DateUtility.getValidTime((String)changedFields.get(field)) == null){
							output.addValidationErrorField("analysisStartTime", "Date/Time is not a valid Date/Time in the required format.");
							validAnalysisStartDate = false;
						}
					}
					break;
				case "analysisComplDt" :
					// The completion date uses the same parse and future-date rules as the start
					// date, with its own flag.
					if ( ((String)changedFields.get(field)) != null){
						if (DateUtility.getValidDate((String)changedFields.get(field)) == null){
							output.addValidationErrorField("analysisComplDt", "Analysis Completed Date is not a valid date in the required format.");
							validAnalysisComplDate = false;
						}else{
							analysisComplDate = Calendar.getInstance();
							analysisComplDate.setTime(DateUtility.getValidDate((String) changedFields.get(field)));
							if (analysisComplDate.after(currentDate)){
								output.addValidationErrorField("analysisComplDt", "Analysis Date can not be a future date.");
								validAnalysisComplDate = false;
							}
						}
					}
					break;
				case "analysisComplTime":
					if (changedFields.containsKey(("analysisComplTime")) && changedFields.get("analysisComplTime") != null){
						if (DateUtility.getValidTime((String)changedFields.get(field)) == null){
							output.addValidationErrorField("analysisComplTime", "Date/Time is not a valid Date/Time in the required format.");
							validAnalysisComplDate = false;
						}
					}
					break;
			case "result" :
					if ( ((BigDecimal) changedFields.get("result")) != null){
						// Eight digits with four after the point, four before it as the message
						// shows; for example, 1234.5678 fits.
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("result"), 8, 4)){
							output.addValidationErrorField("result", "Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
						}	
					}
					break;
			case "reportingLimit":
					if ( ((BigDecimal) changedFields.get("reportingLimit")) != null){
						// Seven digits with four after the point; for example, 123.4567 fits and
						// 1234.5678 does not.
						if (!Validation.isValidNumber((BigDecimal) changedFields.get("reportingLimit"), 7, 4)){
							output.addValidationErrorField("reportingLimit", "Invalid value.  The maximum allowed digit count is (3,4) such as [000.0000].");
						}	
					}
					break;
			case "sampleCd":
					// A sample code is limited to 25 characters; null is handled by the required
					// check after the loop.
					if ( ((String) changedFields.get("sampleCd")) != null && changedFields.get("sampleCd").toString().length() > 25){
						output.addValidationErrorField("sampleCd", "Invalid number of characters.  The maximum number of characters allowed is 25");
					}	
					break;
			}	
		}
		// When sampleCd is sent, it must be non-null. When it is not sent, it is required if the
		// old model has none, or, without an old model, if the record has no id (a new row). For
		// example, a new row without sampleCd fails, while an edit whose old model already has a
		// sample code passes.
		if (changedFields.containsKey("sampleCd") ? changedFields.get("sampleCd") == null
				: (oldOpDataBromateResult != null ? oldOpDataBromateResult.getSampleCd() == null : model.getBromateResultId() == null)) {
			output.addValidationErrorField("sampleCd", "Sample Id is required.");
		}
		//tie together Analysis Start and Analysis Complete
		if (validAnalysisStartDate && validAnalysisComplDate){
			
			Calendar analysisStartCal = null;
			Calendar analysisComplCal = null;
		
			// A changed start date is combined with the changed time, else the old model's time,
			// else 00:00.
			if ((String)changedFields.get("analysisStartDt") != null){
				//create full calendar object for comparison
				analysisStartCal = Calendar.getInstance();
				analysisStartCal.clear();
				
				if ( (String) changedFields.get("analysisStartTime") != null){
					analysisStartCal.setTime(DateUtility.getValidDateTime((String)changedFields.get("analysisStartDt") + " " + (String) changedFields.get("analysisStartTime")));
				} else{
					//get the old time or if none then spoof
					if (oldOpDataBromateResult != null && oldOpDataBromateResult.getAnalysisStartTime() != null){
						analysisStartCal.setTime(DateUtility.getValidDateTime((String)changedFields.get("analysisStartDt") + " " + oldOpDataBromateResult.getAnalysisStartTime()));
					} else {
						analysisStartCal.setTime(DateUtility.getValidDateTime((String)changedFields.get("analysisStartDt") + " " + "00:00"));
					}
				}
					
			} else if (oldOpDataBromateResult != null && oldOpDataBromateResult.getAnalysisStartDt() != null){
				//create full calendar object for comparison
				analysisStartCal = Calendar.getInstance();
				analysisStartCal.clear();
				
				//check for changed time
				if ( (String) changedFields.get("analysisStartTime") != null){
					analysisStartCal.setTime(DateUtility.getValidDateTime(oldOpDataBromateResult.getAnalysisStartDt() + " " + (String) changedFields.get("analysisStartTime")));
				} else {
					if (oldOpDataBromateResult != null && oldOpDataBromateResult.getAnalysisStartTime() != null){
						analysisStartCal.setTime(DateUtility.getValidDateTime(oldOpDataBromateResult.getAnalysisStartDt() + " " + oldOpDataBromateResult.getAnalysisStartTime()));
					} else{
						analysisStartCal.setTime(DateUtility.getValidDateTime(oldOpDataBromateResult.getAnalysisStartDt() + " " + "00:00"));
					}
				}
			}
			
			// The completion timestamp is rebuilt with the same order of preference as the start.
			if ( ((String)changedFields.get("analysisComplDt")) != null){
				//create full calendar object for comparison
				analysisComplCal = Calendar.getInstance();
				analysisComplCal.clear();
				
				if ( (String) changedFields.get("analysisComplTime") != null){
					analysisComplCal.setTime(DateUtility.getValidDateTime((String)changedFields.get("analysisComplDt") + " " + (String) changedFields.get("analysisComplTime")));
				} else{
					//get the old time from the db
					if (oldOpDataBromateResult != null && oldOpDataBromateResult.getAnalysisComplTime() != null){
						analysisComplCal.setTime(DateUtility.getValidDateTime((String)changedFields.get("analysisComplDt") + " " + oldOpDataBromateResult.getAnalysisComplTime()));
					} else {
						analysisComplCal.setTime(DateUtility.getValidDateTime((String)changedFields.get("analysisComplDt") + " " + "00:00"));
					}
				}	
			} else if (oldOpDataBromateResult != null && oldOpDataBromateResult.getAnalysisComplDt() != null){
				//create full calendar object for comparison
				analysisComplCal = Calendar.getInstance();
				analysisComplCal.clear();
				
				//check for changed time
				if ( (String) changedFields.get("analysisComplTime") != null){
					analysisComplCal.setTime(DateUtility.getValidDateTime(oldOpDataBromateResult.getAnalysisComplDt() + " " + (String) changedFields.get("analysisComplTime")));
				} else {
					if (oldOpDataBromateResult != null && oldOpDataBromateResult.getAnalysisComplTime() != null){
						analysisComplCal.setTime(DateUtility.getValidDateTime(oldOpDataBromateResult.getAnalysisComplDt() + " " + oldOpDataBromateResult.getAnalysisComplTime()));
					} else{
						analysisComplCal.setTime(DateUtility.getValidDateTime(oldOpDataBromateResult.getAnalysisComplDt() + " " + "00:00"));
					}
				}	
			}
		
			// The check is skipped when either side has no date in the request or in the old
			// model.
			if ( (analysisStartCal != null && analysisComplCal != null)){
				
				// A start at exactly 00:00 is treated as date only. The completion is cut to
				// midnight of its own day, so an error arises only when the completion's date is
				// before the start's date.
				if (analysisStartCal.get(Calendar.HOUR_OF_DAY) == 00 && analysisStartCal.get(Calendar.MINUTE) ==  00){  
							 
					//create a calendar with no time to compare only date
					Calendar complDateWithNoTimeCal = Calendar.getInstance();
					complDateWithNoTimeCal.clear();
					complDateWithNoTimeCal.set(Calendar.YEAR,    analysisComplCal.get(Calendar.YEAR));
					complDateWithNoTimeCal.set(Calendar.MONTH,   analysisComplCal.get(Calendar.MONTH));
					complDateWithNoTimeCal.set(Calendar.DATE,    analysisComplCal.get(Calendar.DATE));
					
					//make sure completed date is on or after start date
					if (complDateWithNoTimeCal.compareTo(analysisStartCal) < 0){
						output.addValidationErrorField("analysisComplDt", "Analysis Start Date and Time must be on or before Analysis Complete Date and Time.");
					}
					
				} else if (analysisComplCal.get(Calendar.HOUR_OF_DAY) == 00 && analysisComplCal.get(Calendar.MINUTE) == 00){				
					
					//create a calendar with no time to compare only date
					Calendar startDateWithNoTimeCal = Calendar.getInstance();
					startDateWithNoTimeCal.clear();
					startDateWithNoTimeCal.set(Calendar.YEAR,    analysisStartCal.get(Calendar.YEAR));
					startDateWithNoTimeCal.set(Calendar.MONTH,   analysisStartCal.get(Calendar.MONTH));
					startDateWithNoTimeCal.set(Calendar.DATE,    analysisStartCal.get(Calendar.DATE));
						
					//make sure completed date is on or after start date
					if (analysisComplCal.compareTo(startDateWithNoTimeCal) < 0){
						output.addValidationErrorField("analysisComplDt", "Analysis Start Date and Time must be on or before Analysis Complete Date and Time.");
					}
						
				} else if (analysisComplCal.compareTo(analysisStartCal) < 0){
					output.addValidationErrorField("analysisComplDt", "Analysis Start Date and Time must be on or before Analysis Complete Date and Time.");
				}
				
			}

		}
		return output;
	}
	
	@Override
	@Transactional(readOnly = true)
	public List<OpDataBromateResult> getOpDataBromateResultByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException{
		
		// Lists the result rows for a parent, dropping any whose job the user cannot reach. It
		// fills the date, time and label fields as the save does and adds the same MCL warning, so
		// a reload shows what was shown after saving.
		List<OpDataBromateResult> output = new LinkedList<OpDataBromateResult>();
		List<OdBromateResultDTO> dtoList = odBromateResultRepository.findBromateResultByOdDataId(opDataId);
		OpDataBromateResult model = null;
		for (OdBromateResultDTO dto : dtoList){
			//check validity of job 
			if ( serviceUtil.getValidJob(userOrg, dto.getOdBromate().getOpData().getJob().getJobId()) != null){
				model = (OpDataBromateResult) modelDtoTransformer.transformObject(dto,  OpDataBromateResult.class);
				populateBromateResult(model, dto);
				model.setResultDt(DateUtility.getDateStr(dto.getResultDt()));
				//populate Date/Time fields
				model.setAnalysisStartDt(DateUtility.getDateStr(dto.getAnalysisStartDt()));
				model.setAnalysisStartTime(DateUtility.getTimeStrForOutput(dto.getAnalysisStartDt()));
				model.setAnalysisStartTime(DateUtility.getTimeStrForOutput(dto.getAnalysisStartDt()));
				model.setAnalysisComplDt( DateUtility.getDateStr(dto.getAnalysisComplDt()));
				model.setAnalysisComplTime( DateUtility.getTimeStrForOutput(dto.getAnalysisComplDt()));
				// The stored "Y"/"N" string becomes a Boolean; null counts as not detected being
				// false.
				model.setNotDetected(dto.getNotDetected() != null && dto.getNotDetected().equals("Y"));
				
			
				// The same 0.849 threshold as in the save is used, compared after converting the
				// result with its unit name.
				if (model.getResult() != null){
					BigDecimal mcl = null;
					BigDecimal outputMcl = SubmissionServiceUtility.convertMCL(model.getResult(),model.getResultUomName());
					if (outputMcl != null && outputMcl.compareTo(new BigDecimal("0.849")) == 1){
						model.addValidationWarningField("result", "Result entered exceeds MCL ");
					}
				}
				
				output.add(model);
				
			}
		}
		
		return output;
	}

	@Override
	@Transactional
	public OpDataBromateResult removeOpDataBromateResult(UserOrganization userOrg, OpDataBromateResult opDataBromateResult, List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException {
		
		// Soft-removes a result row. An unknown id, an inaccessible job or a disallowed job status
		// throws IllegalArgumentException, an unchecked exception that rolls back the transaction
		// by default.
		OdBromateResultDTO entity = odBromateResultRepository.findById((long) opDataBromateResult.getBromateResultId());
		
		if (entity == null){
			throw new IllegalArgumentException("Invalid id for removing.");
		}
		
		//check the parent 
		if (serviceUtil.getValidJob(userOrg, entity.getOdBromate().getOpData().getJob().getJobId()) == null){
			throw new IllegalArgumentException("Invalid id for removing.");
		}
		
		if(!serviceUtil.isJobStatusValid(userOrg, entity.getOdBromate().getOpData(), userRoles)){
			throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
		}
			
		//set the date and user
		entity.setRemoveId(userOrg.getUserId());
		entity.setRemoveDt(new Date());
		OdBromateResultDTO savedEntity = odBromateResultRepository.save(entity);
		OpDataBromateResult output = (OpDataBromateResult) modelDtoTransformer.transformObject(savedEntity, OpDataBromateResult.class);
		//audit the removal
		auditLogService.auditOpDataBromateResultRemove(userOrg, output);
		return output;
		
	}
	/**
	 * Get the bromate record for the particular operational data id
	 * @param userOrg
	 * @param opDataId
	 * @return
	 * @throws CmdpDatabaseException
	 */
	@Override
	@Transactional(readOnly = true)
	public OpDataBromate getBromateByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException {
		// Returns an empty model, not null or an exception, when the parent is missing or its job
		// is not reachable by the user, so callers cannot tell the two cases apart.
		OpDataBromate output = new OpDataBromate();
		
		OdBromateDTO odBromateDTO = odBromateRepository.findById(opDataId);
		// Job access is checked before conversion, so no data of an inaccessible job is copied
		// into the output.
		if (odBromateDTO != null && serviceUtil.getValidJob(userOrg, odBromateDTO.getOpData().getJob().getJobId()) != null){
			// The facility label is built the same way as after a save: the state-assigned
			// facility id, a dash and the facility name.
			output = (OpDataBromate)  modelDtoTransformer.transformObject(odBromateDTO, OpDataBromate.class);
			//populate facility name
			output.setFacilityIdName(odBromateDTO.getOpData().getFacility().getStateAssignedFacId() + " - " + output.getFacilityName());
		}
		return output;
	}
	
}
