/*
 * Validates, saves, reads and removes operational data records of the IFE kind and their
 * individual filter child rows, scoped to the caller's user organization. Saving a parent first
 * rejects a duplicate on water system, facility and monitoring month and year. It then saves the
 * shared operational data part through OperationalDataService and validates and copies the model's
 * changed fields onto the entity, before saving, auditing and logging validation. Child rows are
 * validated in a separate pass, then copied onto a new or loaded entity and saved. Removal stamps
 * remove id and date on the rows and saves them. The models' fields() map of sent fields drives
 * all validation and copying.
 */
package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfeIndFilter;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.persist.entity.operational_data.OdIfeDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdIfeIndFilterDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.repository.operational_data.OdIfeIndFilterRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdIfeRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.service.main.auditlog.AuditLogService;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.CmdpServiceUtility;
import gov.zenleza.cmdp.service.main.common.Constants;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.service.main.validation.ValidationLogService;
import gov.zenleza.cmdp.transform.Transformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Spring service bean registered under the name "opDataServiceife"; it holds no state beyond its
 * injected collaborators.
 */
@Service("opDataServiceife")
public class OperationalDataServiceIFEImpl implements OperationalDataServiceIFE {
	/**
	 * Job checks: getValidJob confirms the job is visible to the user's organization, and
	 * isJobStatusValid confirms the job status and roles allow changes.
	 */
	@Autowired
	private ServiceUtil serviceUtil;
	
	/**
	 * Saves the shared operational data row that an IFE record is keyed by; its validation errors
	 * are copied onto the IFE model.
	 */
	@Autowired
	private OperationalDataService operationalDataService;
	
	/**
	 * Converts between REST models and persistence entities in both directions, for saving and for
	 * building return values.
	 */
	@Autowired
	private Transformer modelDtoTransformer;
	
	/**
	 * Writes audit entries after each successful save or removal, given old and new models where
	 * available.
	 */
	@Autowired
	private AuditLogService auditLogService;
	
	/**
	 * Resolves reference rows by code or id within a named reference set, such as population
	 * served and individual filter events.
	 */
	@Autowired
	KeyValueRefRepository kvrRepository;
	
	/**
	 * IFE entity access; findById with a boxed id returns an Optional, while the calls with a
	 * primitive long are used as returning the entity or null.
	 */
	@Autowired
	OdIfeRepository odIfeRepository;
	
	/**
	 * Individual filter child rows, looked up singly by id, by parent id, or as a list of ids for
	 * removal.
	 */
	@Autowired
	OdIfeIndFilterRepository ifeIndFilterRepository;
	
	/**
	 * Runs the validation log over the saved IFE model after each successful save.
	 */
	@Autowired
	private ValidationLogService validationLogService;
	
	
	/**
	 * Saves a new or existing Operational Data IFE record in the database based on the
	 * given userOrg and OpDataIfe model. A new record will be created when the operational id is
	 * null; else an existing record is updated. A CmdpDatabaseException is thrown
	 * if one occurs. If errors do not occur, the saved OpDataIfe model is returned.
	 * 
	 * @param  userOrg user organization
	 * @param  opDataIfe Operational Data IFE model
	 * @param  oldOpDataIfe previous Operational Data IFE model
	 * @param  userRoles user roles
	 * @return OpDataIfe the saved Operational Data IFE model
	 * @throws CmdpDatabaseException the cmdp database exception
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public OpDataIfe saveOpDataIfe(UserOrganization userOrg, OpDataIfe opDataIfe, OpDataIfe oldOpDataIfe, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		// Errors left on the model from an earlier pass are cleared, so only this call's findings
		// decide whether the record is saved.
		if(opDataIfe!=null) {
			opDataIfe.getValidationErrors().clear();
		}
		
		// Stays an empty model unless the IFE row is actually saved; every error path returns the
		// input model instead.
		OpDataIfe output=new OpDataIfe();
		
		opDataIfe.setOpDataId(opDataIfe.getOpDataId());
		
		// Finds existing IFE rows sharing the same water system, facility, monitoring month and
		// year, which together form the record's key.
		List<Object> results=odIfeRepository.findByCreteria(opDataIfe.getWsId(), opDataIfe.getFacilityId(), opDataIfe.getMntrgPeriodMonth(), opDataIfe.getMntrgPeriodYear());
		
		// A duplicate is reported when a new record (null id) matches any row, or when
		// validateExistingRecords says the matches belong to another record. For example, an
		// update that keeps its key and matches only itself passes.
		if (results!=null &&  results.size() > 0 && ((opDataIfe.getOpDataId() == null && results.size() >= 1) || (validateExistingRecords(opDataIfe, oldOpDataIfe, results.size())))){
			// Nothing is saved on a duplicate; the caller gets its own model back with the error
			// attached.
			opDataIfe.addValidationErrorField("OpDataExists", "Operational data already exists");
			return opDataIfe;
		}
		
		// The shared operational data is saved first so its id exists and can become the IFE row's
		// id.
		OperationalData opData=operationalDataService.saveOpData(userOrg, opDataIfe, userRoles);
		
		// Errors from the shared part are copied under the same keys, and the IFE row is not
		// written in that case.
		if(opData.getValidationErrors()!=null && !opData.getValidationErrors().isEmpty()) {
			Map<String, String> errorMap=opData.getValidationErrors();
            Set<String> fields = errorMap.keySet();
			for (Object key : fields) {				
				opDataIfe.addValidationErrorField((String)key, errorMap.get(key));
            }
		}else {
			
			// A fresh entity linked to the just-saved operational data; it receives the changed
			// fields in the first pass below.
			OdIfeDTO entity=new OdIfeDTO();
			
			entity.setOpData(modelDtoTransformer.transformObject(opData, OperationalDataDTO.class));
			
			// The IFE row uses the operational data id as its own id, so the two rows share a key.
			entity.setOpDataId(entity.getOpData().getOperationalDataId());
			
			// indFilterEffluent must be sent for a new record; on an update it is only flagged if
			// it was sent as null.
			validateRequiredFields(Arrays.asList("indFilterEffluent"), opDataIfe, opDataIfe==null || opDataIfe.getOpDataId()==null);
			
			// The first pass validates every changed field and copies the valid ones onto the
			// fresh entity, collecting errors on the model.
			convertOdIfeModelToDTO(entity, opDataIfe);
			
			// For an existing record with no errors so far, the stored row is loaded and the
			// changed fields are applied again onto it. Unsent columns then keep their stored
			// values instead of the fresh entity's blanks, and the cross-field checks run against
			// the stored data.
			if(opDataIfe.getValidationErrors()==null || (opDataIfe.getValidationErrors().isEmpty() && opDataIfe.getOpDataId()!=null)) {
				entity = odIfeRepository.findById(opDataIfe.getOpDataId()).orElse(null);
				convertOdIfeModelToDTO(entity, opDataIfe);
			}
			
			// Only a model that passed both the required check and the field conversion is saved.
			if(opDataIfe.getValidationErrors()==null || opDataIfe.getValidationErrors().isEmpty()) {
				// The create id is set only for new records, while the update id is set on every
				// save.
				if(opDataIfe.getOpDataId()==null) {
					entity.setCreateId(userOrg.getUserId());
				}
				
				entity.setUpdateId(userOrg.getUserId());
		
				OdIfeDTO afterSave = odIfeRepository.save(entity);
				
				output=modelDtoTransformer.transformObject(afterSave, OpDataIfe.class);
				
				// Display label built as state-assigned facility id, " - " and facility name, for
				// example "F01 - Plant A".
				output.setFacilityIdName(afterSave.getOpData().getFacility().getStateAssignedFacId()+" - "+output.getFacilityName());

				// The audit receives the job id, the request model, the previous model and the
				// saved result so it can record what changed.
				auditLogService.auditOperationalData(userOrg, afterSave.getOpData().getJob().getJobId(), opDataIfe, oldOpDataIfe, output);
				
				// When the toolbox option is Y, the CFE validation fields are assigned on the
				// output before validation logging sees it.
				if("Y".equalsIgnoreCase(output.getCreditUsingToolboxOption())) {
					CmdpServiceUtility.assignCfeValidationFields(output);
				}
				
				// The validation log runs on the saved output, so it checks stored values rather
				// than the request.
				validationLogService.validateOpDataIfe(userOrg, output);
				
				return output;
			}
			// IFE field errors mark the transaction rollback-only, so the operational data saved
			// earlier in this call is undone while the method still returns normally with the
			// errors.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		
		// Returns the input model carrying the validation errors from the shared part or from the
		// IFE fields.
		return opDataIfe;
		
	}
	
	/**
	 * Validation for Required Fields
	 * @param keyFields
	 * @param opDataIfe
	 * @param isNewRecord
	 */
	private void validateRequiredFields(List<String> keyFields,OpDataIfe opDataIfe, boolean isNewRecord) {
		// fields() holds only what the request set, so a missing key means the field was not sent
		// at all, unlike a key mapped to null.
		Map<String,Object> changedFields=opDataIfe.fields();
		for(String field:keyFields) {
			// An error arises when the field was sent as null, or when it was not sent for a new
			// record; an update that omits it keeps the stored value.
			if((changedFields.containsKey(field) && changedFields.get(field)==null) || (!changedFields.containsKey(field) && isNewRecord)){
				// indFilterEffluent has its own message, and any other field gets its name
				// followed by "is required.".
				if(field.equalsIgnoreCase("indFilterEffluent")) {
					opDataIfe.addValidationErrorField(field, "indFilterEffluent  is required.");
				}else {
					opDataIfe.addValidationErrorField(field, field+" "+" is required.");
				}
			}
		}
	}
	
	/**
	 * Returns true when the found records for the same key fields belong to another record
	 * than the one being updated.
	 */
	private boolean validateExistingRecords(OpDataIfe opDataIfe, OpDataIfe oldOpDataIfe, int noOfRecords) {
		
		// When no old model with an id is given but the input has an id, the stored record is
		// loaded and used as the old model for the key comparison.
		if((oldOpDataIfe==null || oldOpDataIfe.getOpDataId()==null) && opDataIfe.getOpDataId()!=null) {
			OdIfeDTO oldEntity=odIfeRepository.findById(opDataIfe.getOpDataId()).orElse(null);
			oldOpDataIfe=modelDtoTransformer.transformObject(oldEntity, OpDataIfe.class);
		}
		
		// If all four key fields are unchanged, or no rows matched, a conflict exists only when
		// more than one row matches, because one match is the record itself. If any key field
		// changed, every match belongs to another record. For example, an update moving month 3 to
		// 4 with one match in month 4 returns true.
		if (opDataIfe.getWsId().equals(oldOpDataIfe.getWsId ()) && opDataIfe.getFacilityId().equals(oldOpDataIfe.getFacilityId()) && opDataIfe.getMntrgPeriodMonth().equals(oldOpDataIfe.getMntrgPeriodMonth()) && opDataIfe.getMntrgPeriodYear().equals(oldOpDataIfe.getMntrgPeriodYear()) || noOfRecords < 1) {
			if (noOfRecords > 1) {
				return true;
			} else {
				return false;
			}
		}else {
			return true;
		}
	}
	
	/**
	 * Transform OpDataIfe model to OdIfeDTO
	 * 
	 * @param entity the odIfe DTO
	 * @param model the Operational Data IFE model
	 */
	
	private void convertOdIfeModelToDTO(OdIfeDTO entity,OpDataIfe model) {
		// Only sent fields are visited, so unsent columns keep the entity's values. The
		// cross-field checks after the loop read mostly from the entity and therefore combine
		// stored and new values.
		Map<String,Object> changedFields=model.fields();
		
		// Each case validates one sent value and sets it on the entity when valid, otherwise it
		// adds an error to the model. A break inside an else leaves the switch just as the
		// trailing break does.
		for (String field : changedFields.keySet())
			switch (field) {

			// The month must be non-null and accepted by Validation.isValidMonth, whose message
			// gives 1 to 12.
			case "mntrgPeriodMonth":
				if (changedFields.get("mntrgPeriodMonth") != null) {
					if(Validation.isValidMonth((Integer)changedFields.get("mntrgPeriodMonth"))) {
						entity.setMntrgPeriodMonth((Integer)changedFields.get("mntrgPeriodMonth"));	
					}else {
						model.addValidationErrorField("mntrgPeriodMonth", "Monitoring Period Month is invalid. Valid values are 1 to 12.");
						break;
					}
				}else {
					model.addValidationErrorField("mntrgPeriodMonth", "Monitoring Period Month is required.");
					break;
				}
				break;
			// The year must be non-null and accepted by Validation.isValidYear; its message gives
			// 2000 to the current year.
			case "mntrgPeriodYear":
				if(changedFields.get("mntrgPeriodYear")!=null) {
					if(Validation.isValidYear((Integer)changedFields.get("mntrgPeriodYear"))){
						entity.setMntrgPeriodYear((Integer)changedFields.get("mntrgPeriodYear"));
					}else {
						model.addValidationErrorField("mntrgPeriodYear", "Monitoring Period Year is invalid.  Valid values are 2000 to current year.");
						break;
					}
				}else {
					model.addValidationErrorField("mntrgPeriodYear", "Monitoring Period Year is required.");
					break;
				}
				break;
			// Population served arrives as a code and is resolved in the OD_COMBINED_POP_SERVED
			// reference set. An unknown code errors under "combinedPopServed", while null errors
			// under "combinedPopServedId".
			case "combinedPopServedName":
				if(changedFields.get("combinedPopServedName")!=null) {
					KeyValueRefDTO combinedPopServed=kvrRepository.findRefByCode((String)changedFields.get("combinedPopServedName"),"OD_COMBINED_POP_SERVED");
					if(combinedPopServed!=null) {
						entity.setCombinedPopServed(combinedPopServed);
					}else {
						model.addValidationErrorField("combinedPopServed", "Invalid Combined Population Served.");
						break;
					}
				}else {
					model.addValidationErrorField("combinedPopServedId", "Combined Population Served is required.");	
					break;
				}
				break;
			// This is a required Y/N answer; unlike the optional fields further down, null is an
			// error rather than clearing the column.
			case "indFilterEffluent":
				if((String)changedFields.get("indFilterEffluent")!=null) {
					
					if(Validation.isValidYesNo((String)changedFields.get("indFilterEffluent"))) {
						entity.setIndFilterEffluent((String)changedFields.get("indFilterEffluent"));
					}else {
						model.addValidationErrorField("indFilterEffluent", "Invalid value.  Valid values are Y/N.");
						break;
					}
				}else {
					model.addValidationErrorField("indFilterEffluent", "Field is required.");
					break;
				}
				break;
			// This is an optional Y/N/O answer; null or blank (after trimming) clears the column
			// instead of raising an error.
			case "contMntrgRestored14Days":
				if((String)changedFields.get("contMntrgRestored14Days")!=null && ((String)changedFields.get("contMntrgRestored14Days")).trim().length()!=0) { 
					if(Validation.isValidYesNoOther((String)changedFields.get("contMntrgRestored14Days"))) {
						entity.setContMntrgRestored14Days((String)changedFields.get("contMntrgRestored14Days"));
					}else {
						model.addValidationErrorField("contMntrgRestored14Days", "Invalid value. Valid values are Y/N/O");
						break;
					}
				}else {
					entity.setContMntrgRestored14Days(null);
				}
				break;
			// This is an optional Y/N answer; null or whitespace-only clears the column.
			case "contMntrgRecEquipOffline":
				if((String)changedFields.get("contMntrgRecEquipOffline")!=null && ((String)changedFields.get("contMntrgRecEquipOffline")).trim().length() > 0) {
					if(Validation.isValidYesNo((String)changedFields.get("contMntrgRecEquipOffline"))) {
						entity.setContMntrgRecEquipOffline((String)changedFields.get("contMntrgRecEquipOffline"));
					}else {
						model.addValidationErrorField("contMntrgRecEquipOffline", "Invalid value.  Valid values are Y/N.");
						break;
					}
				}else {
					entity.setContMntrgRecEquipOffline(null);
				}
				break;
			// This case and the next two are required Y/N exceedance answers; a null value is an
			// error.
			case "exceed1Ntu2Consec":
				if((String)changedFields.get("exceed1Ntu2Consec")!=null) {
					if(Validation.isValidYesNo((String)changedFields.get("exceed1Ntu2Consec"))) {
						entity.setExceed1Ntu2Consec((String)changedFields.get("exceed1Ntu2Consec"));	
					}else {
						model.addValidationErrorField("exceed1Ntu2Consec", "Invalid value.  Valid values are Y/N.");
						break;
					}
				}else {
					model.addValidationErrorField("exceed1Ntu2Consec", "Field is required.");
					break;
				}
				break;
			case "exceed1Ntu2Consec3Mth":
				if((String)changedFields.get("exceed1Ntu2Consec3Mth")!=null) {
					if(Validation.isValidYesNo((String)changedFields.get("exceed1Ntu2Consec3Mth"))) {
						entity.setExceed1Ntu2Consec3Mth((String)changedFields.get("exceed1Ntu2Consec3Mth"));	
					}else {
						model.addValidationErrorField("exceed1Ntu2Consec3Mth", "Invalid value.  Valid values are Y/N.");
						break;
					}
				}else {
					model.addValidationErrorField("exceed1Ntu2Consec3Mth", "Field is required.");
					break;
				}
				break;
			case "exceed2Ntu":
				if((String)changedFields.get("exceed2Ntu")!=null) {
					if(Validation.isValidYesNo((String)changedFields.get("exceed2Ntu"))) {
						entity.setExceed2Ntu((String)changedFields.get("exceed2Ntu"));
					}else {
						model.addValidationErrorField("exceed2Ntu", "Invalid value.  Valid values are Y/N.");
						break;
					}
				}else {
					model.addValidationErrorField("exceed2Ntu", "Field is required.");
					break;
				}
				break;
			case "exceed05Ntu":
				// The population code comes from this request if it was sent, otherwise from the
				// entity. For example, a stored morethan10k with only exceed05Ntu=Y sent stores
				// the Y.
				String popServedCode = changedFields.containsKey("combinedPopServedName") ? (String)changedFields.get("combinedPopServedName") : (entity.getCombinedPopServed() != null ? entity.getCombinedPopServed().getCode() : null);
				// exceed05Ntu is checked and stored only for the morethan10k group; for any other
				// group the sent value is silently ignored.
				if(popServedCode!=null && "morethan10k".equals(popServedCode)) {
					if((String)changedFields.get("exceed05Ntu")!=null) {
						if(Validation.isValidYesNo((String)changedFields.get("exceed05Ntu"))) {
							entity.setExceed05Ntu((String)changedFields.get("exceed05Ntu"));
						}else {
							model.addValidationErrorField("exceed05Ntu", "Invalid value.  Valid values are Y/N.");
							break;
						}
					}else {
						model.addValidationErrorField("exceed05Ntu", "Field is required.");
					}
				}
				break;
			// This case and the next two are optional Y/N answers: null clears the column, and an
			// invalid value is an error.
			case "creditUsingToolboxOption":
				if((String)changedFields.get("creditUsingToolboxOption")!=null) {
					if(Validation.isValidYesNo((String)changedFields.get("creditUsingToolboxOption"))) {
						entity.setCreditUsingToolboxOption((String)changedFields.get("creditUsingToolboxOption"));	
					}else {
						model.addValidationErrorField("creditUsingToolboxOption", "Invalid value.  Valid values are Y/N.");
						break;
					}
				}else {
					entity.setCreditUsingToolboxOption(null);
				}
				break;
			case "lessThan015Ntu95pctMsr":
				if((String)changedFields.get("lessThan015Ntu95pctMsr")!=null) {
					if(Validation.isValidYesNo((String)changedFields.get("lessThan015Ntu95pctMsr"))) {
						entity.setLessThan015Ntu95pctMsr((String)changedFields.get("lessThan015Ntu95pctMsr"));	
					}else {
						model.addValidationErrorField("lessThan015Ntu95pctMsr", "Invalid value.  Valid values are Y/N.");
						break;
					}
				}else {
					entity.setLessThan015Ntu95pctMsr(null);
				}
				break;
			case "greatThan03Ntu2Consec":
				if((String)changedFields.get("greatThan03Ntu2Consec")!=null) {
					if(Validation.isValidYesNo((String)changedFields.get("greatThan03Ntu2Consec"))) {
						entity.setGreatThan03Ntu2Consec((String)changedFields.get("greatThan03Ntu2Consec"));	
					}else {
						model.addValidationErrorField("greatThan03Ntu2Consec", "Invalid value.  Valid values are Y/N.");
						break;
					}
				}else {
					entity.setGreatThan03Ntu2Consec(null);
				}
				break;
			// This works like the 14-day restoration answer: it takes an optional Y/N/O value, and
			// null or blank clears it.
			case "contMntrgRestored5Days":
				if ((String) changedFields.get("contMntrgRestored5Days") != null && ((String) changedFields.get("contMntrgRestored5Days")).trim().length() != 0) { 
					if (Validation.isValidYesNoOther((String) changedFields.get("contMntrgRestored5Days"))) {
						entity.setContMntrgRestored5Days((String) changedFields.get("contMntrgRestored5Days"));
					} else {
						model.addValidationErrorField("contMntrgRestored5Days", "Invalid value. Valid values are Y/N/O");
						break;
					}
				} else {
					entity.setContMntrgRestored5Days(null);
				}
				break;
			default:
				break;
			}
		
		// If any exceedance answer is Y, indFilterEffluent must be Y; exceed05Ntu counts only for
		// morethan10k. For example, exceed2Ntu=Y with indicator N is flagged, while a null
		// indicator is not flagged here.
		if ((entity.getExceed1Ntu2Consec() != null && "Y".equals(entity.getExceed1Ntu2Consec())) || (entity.getExceed1Ntu2Consec3Mth() != null && "Y".equals(entity.getExceed1Ntu2Consec3Mth())) || (entity.getExceed2Ntu() != null && "Y".equals(entity.getExceed2Ntu())) || ((entity.getCombinedPopServed() != null && "morethan10k".equals(entity.getCombinedPopServed().getCode())) && (entity.getExceed05Ntu() != null && "Y".equals(entity.getExceed05Ntu())))) {
			if(entity.getIndFilterEffluent()!=null && !"Y".equals(entity.getIndFilterEffluent())) 
			model.addValidationErrorField("indFilterEffluent", "Invalid value. The value must be Yes since one of the below question value is Yes.");
		}
		// With indicator Y, the restoration answer for the sent population group and the
		// offline-equipment answer must be empty. The group is read from the request only, so the
		// restoration check is skipped when no population code was sent.
		if (entity.getIndFilterEffluent() != null && "Y".equals(entity.getIndFilterEffluent())) {
			if((String) changedFields.get("combinedPopServedName") != null && "morethan10k".equals((String) changedFields.get("combinedPopServedName")) && entity.getContMntrgRestored5Days() != null) {
				model.addValidationErrorField("contMntrgRestored5Days", "Invalid value. Field must be null.");
			}else if((String) changedFields.get("combinedPopServedName") != null && "lessthan10k".equals((String) changedFields.get("combinedPopServedName")) && entity.getContMntrgRestored14Days() != null) {
				model.addValidationErrorField("contMntrgRestored14Days", "Invalid value. Field must be null.");
			}
			
			if(entity.getContMntrgRecEquipOffline() != null) {
				model.addValidationErrorField("contMntrgRecEquipOffline", "Invalid value. Field must be null.");
			}
		}else if (entity.getIndFilterEffluent() != null && "N".equals(entity.getIndFilterEffluent())) {
			if((String) changedFields.get("combinedPopServedName") != null && "morethan10k".equals((String) changedFields.get("combinedPopServedName")) && entity.getContMntrgRestored5Days() == null) {
				model.addValidationErrorField("contMntrgRestored5Days", "Was continuous monitoring restored in 5 working days or fewer is required.");
			}else if((String) changedFields.get("combinedPopServedName") != null && "lessthan10k".equals((String) changedFields.get("combinedPopServedName")) && entity.getContMntrgRestored14Days() == null) {
				model.addValidationErrorField("contMntrgRestored14Days", "Was continuous monitoring restored in 14 days or fewer is required.");
			}
			
			if(entity.getContMntrgRecEquipOffline() == null) {
				model.addValidationErrorField("contMntrgRecEquipOffline", "Did your system conduct grab sampling or manual recording every 4 hours while continuous monitoring equipment was offline is required.");
			}
		}
		// When the toolbox option is Y, both toolbox measurement answers become required, judged
		// on the entity so stored values count.
		if (entity.getCreditUsingToolboxOption() != null && "Y".equals(entity.getCreditUsingToolboxOption())) {
			if(entity.getLessThan015Ntu95pctMsr() == null) {
				model.addValidationErrorField("lessThan015Ntu95pctMsr", "Field is required.");
			}
			
			if(entity.getGreatThan03Ntu2Consec()== null) {
				model.addValidationErrorField("greatThan03Ntu2Consec", "Field is required.");
			}
		}
		
		
	}
	
	/**
	 * Saves a new or existing Operational Data Ife Ind_Filter record in the database based on the
	 * given userOrg and model. A new record will be created when the ind filter id is null;
	 * else an existing record is updated. A CmdpDatabaseException is thrown
	 * if one occurs. If errors do not occur, the saved model is returned.
	 * 
	 * @param  userOrg user organization
	 * @param opDataIfeIndFilter IfeInd filter model
	 * @param oldOpDataIfeIndFilter previous IfeInd filter model
	 * @param userRoles user roles
	 * @return OpDataIfeIndFilter the saved Operational Data IFE ind filter model
	 * @throws CmdpDatabaseException the cmdp database exception
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public OpDataIfeIndFilter saveOpDataIfeIndFilter(UserOrganization userOrg, OpDataIfeIndFilter opDataIfeIndFilter, OpDataIfeIndFilter oldOpDataIfeIndFilter, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException{
		
		// Replaced by either the validation model or the transformed saved entity, depending on
		// the outcome.
		OpDataIfeIndFilter output=new OpDataIfeIndFilter();
		OdIfeIndFilterDTO entity = null;
				
		// Validation builds a separate model and leaves the input untouched; its errors decide
		// whether anything is written.
		OpDataIfeIndFilter validatedModel=validateIfeIndFilter(userOrg,opDataIfeIndFilter, userRoles);
		//1. if validation errors copy and return model
		
		if(validatedModel.getValidationErrors()!=null && !validatedModel.getValidationErrors().isEmpty()) {
			// The returned model is the fresh validation model, which holds the errors rather than
			// the input's values.
			output=validatedModel;
		}else {
			// On update, the row must exist, its job must be visible to the user's organization,
			// and its status and roles must allow changes. Each failure throws
			// IllegalArgumentException, which rolls back under rollbackFor Exception.
			if(opDataIfeIndFilter.getIndFilterId() != null) {
				entity = ifeIndFilterRepository.findById((long) opDataIfeIndFilter.getIndFilterId());
				if (entity == null) {
					throw new IllegalArgumentException("Invalid ID");
				}
				if (serviceUtil.getValidJob(userOrg, entity.getIfe().getOpData().getJob().getJobId()) == null) {
					throw new IllegalArgumentException("Invalid ID");
				}
				if (!serviceUtil.isJobStatusValid(userOrg, entity.getIfe().getOpData(), userRoles)) {
					throw new IllegalArgumentException("User does not have the priveleges to make changes to this Job.");
				}
			}else {
				// For a new row, the create id is set and the parent is linked by opDataId when
				// found; a parent that is not found leaves the link unset.
				entity=new OdIfeIndFilterDTO();
				entity.setCreateId(userOrg.getUserId());
				OdIfeDTO opDataIfe = odIfeRepository.findById((long) opDataIfeIndFilter.getOpDataId());
				if(opDataIfe!=null) {
					entity.setIfe(opDataIfe);
				}
				
			}
			
			// The update id is stamped on both the new and existing paths before the fields are
			// copied.
			entity.setUpdateId(userOrg.getUserId());
			
			Map<String,Object> changedFields=opDataIfeIndFilter.fields();
			
			// Copies the sent fields onto the entity; date and time are held together in the
			// single exceedingTriggerDt timestamp.
			for (String field : changedFields.keySet())
							
				switch (field) {
	
				// Relinks the row to the parent with the sent id; an id that is not found leaves
				// the current link in place.
				case "opDataId":
					OdIfeDTO opDataIfe = odIfeRepository.findById((long)changedFields.get("opDataId"));
					if(opDataIfe!=null) {
						entity.setIfe(opDataIfe);
					}
					break;
				case "filterNum":
					if(changedFields.get("filterNum")!=null) {
						entity.setFilterNum((String)changedFields.get("filterNum"));
					}
					break;
				// The event id is resolved in the reference set of the parent's population group.
				// A parent with neither group code leaves the event unchanged, and for new rows
				// the parent is linked before the loop.
				case "indFilterEventId":
					if(changedFields.get("indFilterEventId")!=null) {
						if(entity.getIfe()!=null) {
							if(entity.getIfe().getCombinedPopServed().getCode().equals("lessthan10k")) {
								entity.setIndFilterEvent(kvrRepository.findRefById(((Integer)changedFields.get("indFilterEventId")).intValue(),"OD_IFE_INDIVIDUAL_EVENT_LESS_THAN_10000"));	
							}
							else if(entity.getIfe().getCombinedPopServed().getCode().equals("morethan10k")) {
								entity.setIndFilterEvent(kvrRepository.findRefById(((Integer)changedFields.get("indFilterEventId")).intValue(),"OD_IFE_INDIVIDUAL_EVENT_GREATER_THAN_10000"));
							}
						} 
					}
					break;
				// A date with a non-null time combines both, and a date with a time sent as null
				// leaves the timestamp to the time case. A date alone keeps any stored time of
				// day, for example 14:30, or else stores the date alone. A null date clears the
				// timestamp.
				case "exceedingTriggerDate":
					if(changedFields.get("exceedingTriggerDate")!=null) {
						if(changedFields.containsKey("exceedingTriggerTime")) {
							if(changedFields.get("exceedingTriggerTime")!=null) {
								entity.setExceedingTriggerDt(DateUtility.getValidDateTime((String)changedFields.get("exceedingTriggerDate")+" "+(String)changedFields.get("exceedingTriggerTime")));
							}
						}else {
							if(entity.getExceedingTriggerDt()!=null) {
								entity.setExceedingTriggerDt(DateUtility.getValidDateTime((String)changedFields.get("exceedingTriggerDate")+" "+DateUtility.getTimeStr(entity.getExceedingTriggerDt())));
							}else {
								entity.setExceedingTriggerDt(DateUtility.getValidDate((String)changedFields.get("exceedingTriggerDate")));
							}
						}
					}else {
						entity.setExceedingTriggerDt(null);
					}
					break;
				// A null time with a sent date stores the date alone, and without a sent date it
				// resets the stored timestamp to 00:00. A non-null time combines with the sent
				// date, clears the timestamp if the date was sent as null, or combines with the
				// stored date.
				case "exceedingTriggerTime":
					
					if(changedFields.containsKey("exceedingTriggerTime")) {
						if(changedFields.get("exceedingTriggerTime")==null) {
							if(changedFields.containsKey("exceedingTriggerDate")) {
								entity.setExceedingTriggerDt(DateUtility.getValidDate((String)changedFields.get("exceedingTriggerDate")));
							}else {
								if(entity.getExceedingTriggerDt()!=null) {
									entity.setExceedingTriggerDt(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(entity.getExceedingTriggerDt())+" "+"00:00"));
								}
							}
						}else{
							if(changedFields.containsKey("exceedingTriggerDate")) {
								if(changedFields.get("exceedingTriggerDate")==null) {
									entity.setExceedingTriggerDt(null);
								}else {
									entity.setExceedingTriggerDt(DateUtility.getValidDateTime((String)changedFields.get("exceedingTriggerDate")+" "+changedFields.get("exceedingTriggerTime")));
								}
							}else {
								entity.setExceedingTriggerDt(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(entity.getExceedingTriggerDt())+" "+changedFields.get("exceedingTriggerTime")));
							}
						}
					}
				
					break;
				// Turbidity is copied only when non-null; a null would already have been rejected
				// by validation.
				case "turbidity":
					if(changedFields.get("turbidity")!=null) {
						entity.setTurbidity((BigDecimal)changedFields.get("turbidity"));
					}
					break;
				default:
					break;
				}
			
			// The saved entity is transformed and its timestamp split back into separate date and
			// time strings for the front end.
			OdIfeIndFilterDTO afterSave =ifeIndFilterRepository.save(entity);
			
			output=modelDtoTransformer.transformObject(afterSave, OpDataIfeIndFilter.class);
			
			if(afterSave.getExceedingTriggerDt()!=null) {
				output.setExceedingTriggerDate(Constants.DATE_FRONTEND_FORMAT.format(afterSave.getExceedingTriggerDt()).toString());
				// A time formatting as 00:00 is treated as "no time", so such an event reads back
				// with the date only.
				if(!Constants.TIME_FORMAT.format(afterSave.getExceedingTriggerDt()).toString().equals("00:00"))
					output.setExceedingTriggerTime(Constants.TIME_FORMAT.format(afterSave.getExceedingTriggerDt()).toString());		
			}
			
			// The audit gets the request model, the saved output and the previous model so it can
			// record what changed.
			auditLogService.auditOpDataIfeIndFilter(userOrg, opDataIfeIndFilter, output, oldOpDataIfeIndFilter);
		}
		
		return output;
	}
	
	/**
	 * Validates the changed fields of the given ind filter model; the returned model carries
	 * the validation errors found.
	 */
	private OpDataIfeIndFilter validateIfeIndFilter(UserOrganization userOrg,OpDataIfeIndFilter model, List<String> userRoles) {
		
		// Only sent fields are checked, and errors accumulate on a fresh model. Job visibility and
		// privilege failures return at once, so other fields' errors are not collected.
		Map<String,Object> changedFields=model.fields();
		OpDataIfeIndFilter output=new OpDataIfeIndFilter();

		
		// Holds the sent trigger date for the time case when the date case has already run.
		String newDate=null;
				
		for (String field : changedFields.keySet())
			switch (field) {

			// The parent must exist; a missing parent adds an error but continues. An invisible
			// job or missing privileges stops validation with that single error.
			case "opDataId":
				if(changedFields.get("opDataId")!=null) {
					OdIfeDTO opDataIfe = odIfeRepository.findById((long)changedFields.get("opDataId"));
					if(opDataIfe==null) {
						output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
					}else if(serviceUtil.getValidJob(userOrg, opDataIfe.getOpData().getJob().getJobId())==null) {
						output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
						return output;
					}else if (!serviceUtil.isJobStatusValid(userOrg, opDataIfe.getOpData(), userRoles)) {
						output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
						return output;
					}
				}else {
					output.addValidationErrorField("opDataId", "Operational Data Id is required.");	
				}
				break;
			// The filter number is required, at most 25 characters, and alphanumeric. The
			// alphanumeric error uses key "filterNum2" so both messages can be reported together.
			case "filterNum":
				if((String)changedFields.get("filterNum")==null) {
					output.addValidationErrorField("filterNum", "Filter Number is required.");
				}else {
					if(!Validation.isValidLength((String)changedFields.get("filterNum"), 25)) {
						output.addValidationErrorField("filterNum", "Invalid number of characters.  The maximum number of characters allowed is 25");
					}
					if(!StringUtils.isAlphanumeric((String)changedFields.get("filterNum"))) {
						output.addValidationErrorField("filterNum2", "Invalid value.  Only Alpha-numeric characters allowed.");
					}
				}				
				break;
			// The event id must exist in the reference set for the parent's population group. The
			// parent comes from the sent opDataId, or otherwise from the stored ind filter row; a
			// parent with neither group code yields an error.
			case "indFilterEventId":
				if(((Integer)changedFields.get("indFilterEventId"))!=null) {
					
					OdIfeDTO opDataIfe =null;
					
					if(changedFields.get("opDataId")!=null) {
						 opDataIfe = odIfeRepository.findById(changedFields.get("opDataId")!= null ? (long)changedFields.get("opDataId"):model.getOpDataId());
					}else {
						OdIfeIndFilterDTO entity=ifeIndFilterRepository.findById((long) model.getIndFilterId());
						opDataIfe=entity.getIfe();
					}
					
					KeyValueRefDTO kvr=null;
					
					if (opDataIfe != null) {
					    if (opDataIfe.getCombinedPopServed().getCode().equals("lessthan10k")) {
					    	kvr = kvrRepository.findRefById(((Integer)changedFields.get("indFilterEventId")).intValue(),"OD_IFE_INDIVIDUAL_EVENT_LESS_THAN_10000");
					    } else if (opDataIfe.getCombinedPopServed().getCode().equals("morethan10k")) {
					    	kvr = kvrRepository.findRefById(((Integer)changedFields.get("indFilterEventId")).intValue(),"OD_IFE_INDIVIDUAL_EVENT_GREATER_THAN_10000");
					    }
					}
					if(kvr==null) {
						output.addValidationErrorField("indFilterEventId", "Invalid Individual Event is required.");
					}
				}else {
					output.addValidationErrorField("indFilterEventId", "Individual Event is required.");	
				}
				break;
				
			// The date must parse. When the model has an operational data id, the parent must
			// exist with a visible job and the date must fall in the parent's monitoring month and
			// year, so a month 3 parent rejects a month 4 date.
			case "exceedingTriggerDate":
				if(((String)changedFields.get("exceedingTriggerDate"))!=null) {
					
					newDate=(String)changedFields.get("exceedingTriggerDate");
					
					if(DateUtility.getValidDate(newDate)==null) {
						output.addValidationErrorField("exceedingTriggerDate", "Date is not a valid date in the required format.");
					}else {
						if(model.getOpDataId()!=null) {
							OdIfeDTO opDataIfe = odIfeRepository.findById((long)changedFields.get("opDataId"));
							if(opDataIfe==null) {
								output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
							}else if(serviceUtil.getValidJob(userOrg, opDataIfe.getOpData().getJob().getJobId())==null) {
								output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
								return output;
							}else {
								if (!Validation.isDateBetween(DateUtility.getValidDate(newDate),opDataIfe.getMntrgPeriodMonth(),opDataIfe.getMntrgPeriodYear())) {
									output.addValidationErrorField("exceedingTriggerDate", "Invalid Date.  Must be within the Reporting Period.");
								}
							}
						}
					}
				}else {
					output.addValidationErrorField("exceedingTriggerDate", "Individual Filters Exceeding Trigger Date is required.");	
				}
				break;
			// A sent time must pass DateUtility.getValidTime (HH:mm per the message); a null time
			// is accepted because the time is optional.
			case "exceedingTriggerTime":					
				if(changedFields.get("exceedingTriggerTime")!=null) {
					
					String newTime=(String)changedFields.get("exceedingTriggerTime");
					
					if(newDate==null) {
						newDate=Constants.DATE_FORMAT.format(new Date());
					}
								
					if(DateUtility.getValidTime(newTime)==null) {
						output.addValidationErrorField("exceedingTriggerTime", "Exceeding Trigger Time is not a valid time in the format HH:mm.");
					}
				}
				break;
			// Turbidity is required and checked with precision 5 and scale 3, which per the
			// message allows 12.345 but not 123.45.
			case "turbidity":
				if(changedFields.get("turbidity")!=null) {
					if(!Validation.isValidNumber((BigDecimal)changedFields.get("turbidity"),5,3)) {
						output.addValidationErrorField("turbidity", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
					}
				} else {
					output.addValidationErrorField("turbidity", "Turbidity is required.");
				}
				break;
			// The self-assessment date is optional, but when sent it must parse as a valid date.
			case "selfAssessmentCompletedDt":
				if(((String)changedFields.get("selfAssessmentCompletedDt"))!=null) {						
					String selfAssessmentDate=(String)changedFields.get("selfAssessmentCompletedDt");						
					if(DateUtility.getValidDate(selfAssessmentDate)==null) {
						output.addValidationErrorField("selfAssessmentCompletedDt", "Date is not a valid date in the required format.");
					}
				}
				break;
			default:
				break;
			}
		
		return output;
	}
	
	/**
	 * remove operational ife Ind filter records for the given userOrg and ifeInd filter Model.
	 * The operational ife Ind filter records with the given id, is updated in the database. A
	 * CmdpDatabaseException is thrown if one occurs. If errors do not occur, the saved
	 * OpDataIfeInd filter Model is returned.
	 * 
	 * @param  userOrg user organization
	 * @param  input IndFilter model
	 * @param  userRoles user roles
	 * @return OpDataIfeIndFilter the saved Operational Data ife filter model
	 * @throws CmdpDatabaseException the cmdp database exception
	 */
	
	@Override
	@Transactional
	public OpDataIfeIndFilter removeOpDataIfeIndFilter(UserOrganization userOrg,
			OpDataIfeIndFilter input, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		
		// The row must exist and the job's status and roles must allow changes, otherwise
		// IllegalArgumentException is thrown.
		OdIfeIndFilterDTO entity = ifeIndFilterRepository.findById((long) input.getIndFilterId());
		if (entity == null) {
			throw new IllegalArgumentException("Invalid id for removing.");
		}
		
		if (!serviceUtil.isJobStatusValid(userOrg, entity.getIfe().getOpData(), userRoles)) {
			throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
		}

		// Removal is a soft delete: the remove id and time are stamped and the row is saved, not
		// deleted.
		entity.setRemoveId(userOrg.getUserId());
		entity.setRemoveDt(new Date());
		OdIfeIndFilterDTO savedEntity = ifeIndFilterRepository.save(entity);
		OpDataIfeIndFilter output = modelDtoTransformer.transformObject(savedEntity, OpDataIfeIndFilter.class);
		
		auditLogService.auditOpDataIfeIndFilterRemove(userOrg, output);

		return output;
	}
	
	/**
	 * remove opData IFE records for the given userOrg and OpDataIfe Model.
	 * The opData IFE, along with its ifeInd filter records are updated in the database. A
	 * CmdpDatabaseException is thrown if one occurs. If errors do not occur, the saved
	 * OpDataIfe Model is returned.
	 * 
	 * @param  userOrg user organization
	 * @param  input OpDataIFE, with its IndFilters
	 * @param  userRoles user roles
	 * @return OpDataIfe the saved Operational Data ife model
	 * @throws CmdpDatabaseException the cmdp database exception
	 */
	
	@Override
	@Transactional
	public OpDataIfe removeOpDataIfe(UserOrganization userOrg, OpDataIfe input, List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException {
		OpDataIfe output = new OpDataIfe();

		// The record must exist, its job must be visible, and the user must have privileges; each
		// failure throws before anything is changed.
		OdIfeDTO entity = odIfeRepository.findById((long) input.getOpDataId());
		// One timestamp is shared by the IFE row, its operational data and all child rows, so they
		// all carry the same removal time.
		Date currDate = new Date();
		if (entity == null) {
			throw new IllegalArgumentException("Invalid id for removing.");
		}
		
		if(serviceUtil.getValidJob(userOrg, entity.getOpData().getJob().getJobId())==null) {
			throw new IllegalArgumentException("Invalid id for removing.");
		}
		if (!serviceUtil.isJobStatusValid(userOrg, entity.getOpData(), userRoles)) {
			throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
		}
		
		// Child ids are fetched by parent id and each row is loaded; any id that cannot be loaded
		// aborts the removal, and the rest are saved together with saveAll.
		List<Long> removeDataList = ifeIndFilterRepository.findByOpDataId(input.getOpDataId());
		if(removeDataList!=null && removeDataList.size()>0) {
			List<OdIfeIndFilterDTO> removeDtoList = new ArrayList<OdIfeIndFilterDTO>();
			for(Long removeId:removeDataList) {
				OdIfeIndFilterDTO indFilter = ifeIndFilterRepository.findById((long) removeId);
				if (indFilter == null) {
					throw new IllegalArgumentException("Invalid id for removing.");
				}
				
				indFilter.setRemoveId(userOrg.getUserId());
				indFilter.setRemoveDt(currDate);
				removeDtoList.add(indFilter);
				
			}
			ifeIndFilterRepository.saveAll(removeDtoList);
		}

		// The shared operational data row is marked removed as well and set back on the IFE entity
		// before that entity is saved.
		OperationalDataDTO opDataDto = entity.getOpData();
		opDataDto.setRemoveDt(currDate);
		opDataDto.setRemoveId(userOrg.getUserId());
		entity.setOpData(opDataDto);
		
		entity.setRemoveId(userOrg.getUserId());
		entity.setRemoveDt(currDate);
		OdIfeDTO savedEntity = odIfeRepository.save(entity);
		output = modelDtoTransformer.transformObject(savedEntity, OpDataIfe.class);
		

		// The removal audit is keyed by the job id taken from the operational data.
		auditLogService.auditOperationDataRemove(userOrg,
				entity.getOpData().getJob().getJobId(), output);

		return output;
	}
	
	/**
	 * Gets a OperationalDataIfeModel based on the given userorg and opDataId.
	 * OperationalDataIfeModel is returned. A CmdpDatabaseException is thrown if an error occurs
	 * 
	 * @param userOrg user organization
	 * @param opDataId operational data ID
	 * @return OpDataIfeModel the Operational Data IFE model
	 * @throws CmdpDatabaseException the cmdp database exception
	 */
	
	@Override
	@Transactional(readOnly = true)
	public OpDataIfe getIfeByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException {

		// An empty model is returned, not null and not an exception, when the record is missing or
		// its job is not visible.
		OpDataIfe output = new OpDataIfe();
		OdIfeDTO odIfeDto = odIfeRepository.findById(opDataId);
		if (odIfeDto != null && serviceUtil.getValidJob(userOrg, odIfeDto.getOpData().getJob().getJobId()) != null) {
			output = modelDtoTransformer.transformObject(odIfeDto, OpDataIfe.class);
			// Uses the same "state-assigned id - facility name" label as saveOpDataIfe.
			output.setFacilityIdName(odIfeDto.getOpData().getFacility().getStateAssignedFacId()+" - "+output.getFacilityName());
		}
		return output;
	}
	
	/**
	 * Gets a List of IndFilter DTO based on the given userorg and opDataId.
	 * List of IndFilter Dto are returned and then transformed to model objects and are added to the list. A CmdpDatabaseException is thrown if an error occurs
	 * 
	 * @param userOrg user organization
	 * @param opDataId operational data ID
	 * @return List of OpDataIfeIndFilterModels the Operational Data IFE model
	 * @throws CmdpDatabaseException the cmdp database exception
	 */
	
	@Override
	@Transactional(readOnly = true)
	public List<OpDataIfeIndFilter> getIfeIndFilterByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException {
		
		List<OpDataIfeIndFilter> output= new LinkedList<>();
		
		// Each row is kept only if its job is visible to the user's organization; the others are
		// dropped without an error.
		List<OdIfeIndFilterDTO> dtoList=ifeIndFilterRepository.findByOdId(opDataId);
		
		OpDataIfeIndFilter model=null;
		
		for(OdIfeIndFilterDTO dto:dtoList) {
			if(serviceUtil.getValidJob(userOrg, dto.getIfe().getOpData().getJob().getJobId())!=null) {
				model=modelDtoTransformer.transformObject(dto, OpDataIfeIndFilter.class);
				
				// Splits the timestamp as saveOpDataIfeIndFilter does, leaving the time unset when
				// it formats as 00:00.
				if(dto.getExceedingTriggerDt()!=null) {
					model.setExceedingTriggerDate(Constants.DATE_FRONTEND_FORMAT.format(dto.getExceedingTriggerDt()).toString());
					if(!Constants.TIME_FORMAT.format(dto.getExceedingTriggerDt()).toString().equals("00:00"))
						model.setExceedingTriggerTime(Constants.TIME_FORMAT.format(dto.getExceedingTriggerDt()).toString());					
				}
				
				output.add(model);	
			}
		}
		
		return output;
	}
}
