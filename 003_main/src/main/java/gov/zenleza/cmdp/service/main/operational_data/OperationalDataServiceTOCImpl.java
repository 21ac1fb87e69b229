/*
 * Saves, reads and removes TOC operational data: one summary row per water system, facility and
 * reporting period, plus its detail rows, with field validation, access checks and audit logging.
 * A TOC save first saves the parent operational data through OperationalDataService. It then
 * checks required fields, copies the model's changed fields onto an OdTocDTO, persists it and runs
 * the audit and validation log services. A detail save runs validateTocDetail and then
 * convertOdTocDetailModelToDTO, which also recomputes the step 1 and step 2 removal ratios. Input
 * problems come back as error fields on the returned model, while a missing row or a job the user
 * may not reach raises IllegalArgumentException; removal stamps a remove id and date and saves the
 * row instead of deleting it.
 */
package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataToc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTocDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.persist.entity.operational_data.OdTocDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdTocDetailDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.repository.operational_data.OdTocDetailRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdTocRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacSamplingPointRepository;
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
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Spring service bean registered as "opDataServicetoc"; each public method runs in a Spring
 * transaction, and the two read methods run read-only.
 */
@Service(value = "opDataServicetoc")
public class OperationalDataServiceTOCImpl implements OperationalDataServiceTOC {

	// Injected Dependencies.
	@Autowired
	private ServiceUtil serviceUtil;
	
	/**
	 * Saves the parent operational data row that each TOC record shares its id with; validation
	 * errors from that save are copied onto the TOC model.
	 */
	@Autowired
	private OperationalDataService operationalDataService;

	/**
	 * Maps REST models to persistence entities and back; mapped output models still get display
	 * fields such as facility labels and Yes/No text set by hand afterwards.
	 */
	@Autowired
	private Transformer modelDtoTransformer;

	/**
	 * Records TOC saves, TOC removals, detail saves and detail removals, receiving the user
	 * organization, the parent job id where available and the before and after models.
	 */
	@Autowired
	private AuditLogService auditLogService;

	/**
	 * Looks up TOC rows by id and by the ws, facility, month and year criteria that enforce one
	 * TOC row per period.
	 */
	@Autowired
	OdTocRepository odTocRepository; // TOC Repository

	/**
	 * Loads, saves and batch-saves TOC detail rows; each detail row reaches its TOC, operational
	 * data and job through getToc().
	 */
	@Autowired
	OdTocDetailRepository odTocDetailRepository; // TOC Detail Repository
	
	/**
	 * Run after a successful TOC save to validate the stored record as it now stands.
	 */
	@Autowired
	private ValidationLogService validationLogService;
	
	/**
	 * Resolves a sampling point by id, scoped by facility and water system id, while converting a
	 * TOC model.
	 */
	@Autowired
	FacSamplingPointRepository facSamplingPointRepository;

	/**
	 * Creates or updates a TOC record in this order: duplicate-period check, parent operational
	 * data save, required-field check, field conversion, then save, audit and post-save
	 * validation. Returns the saved model on success. Otherwise it returns the input model
	 * carrying its error fields; on every error path after the parent save it first marks the
	 * transaction rollback-only.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public OpDataToc saveOpDataToc(UserOrganization userOrg, OpDataToc opDataToc, OpDataToc oldOpDataToc, 
			List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException {
		// Clears errors left on the model by an earlier pass so the caller sees only errors from
		// this call.
		if(opDataToc != null) {
			opDataToc.getValidationErrors().clear();
		}
		// Initializations
		OpDataToc output = new OpDataToc();
		OdTocDTO entity = new OdTocDTO();		
		opDataToc.setOpDataId(opDataToc.getOpDataId());
		
		//allow only one TOC record per ws-facility-month-year
		List<Object> results = odTocRepository.findByCreteria(
				opDataToc.getWsId(), 
				opDataToc.getFacilityId(), 
				opDataToc.getMntrgPeriodMonth(), 
				opDataToc.getMntrgPeriodYear()
		);
		//Do not allow a new record to be created for this criteria or allow to update to some other criteria
		if(results != null && results.size() > 0  
				&& (	(opDataToc.getOpDataId() == null && results.size() >= 1)
						|| validateExistingRecords(opDataToc, oldOpDataToc, results.size()) )) {
			// Reached when a row already exists for the period and either the record is new or
			// validateExistingRecords reports a collision; nothing has been written yet, so the
			// method returns without touching the transaction.
			opDataToc.addValidationErrorField("OpDataExists", "Operational data already exists");
			return opDataToc;
		}else { 
			// The parent is saved first because the TOC entity takes its id from the saved
			// operational data row.
			OperationalData opData = operationalDataService.saveOpData(userOrg, opDataToc, userRoles);
			if(opData.getValidationErrors() != null && !opData.getValidationErrors().isEmpty()) {
				Map<String, String> errorMap = opData.getValidationErrors();
				Set<String> fields = errorMap.keySet();
				// Each parent error is copied under its own key onto the TOC model; control then
				// falls through to the rollback at the end of the method.
				for (Object key : fields) {
					opDataToc.addValidationErrorField((String) key,errorMap.get(key));
				}
			}else {
				//Convert and set OperationData which was already saved
				entity.setOpData(modelDtoTransformer.transformObject(opData, OperationalDataDTO.class));
				// The TOC row uses the same id as its operational data row.
				entity.setOpDataId(entity.getOpData().getOperationalDataId());
				//Mimicking how TOC is going to look like and validate
				validateOpDataTocRequiredFields(
						Arrays.asList("legalEntityId", "mntrgPeriodMonth", "mntrgPeriodYear",
								"compliance", "facSamplingPointId", "sampleCd"), 
						opDataToc, opDataToc == null || opDataToc.getOpDataId() == null);
				
				// Required fields were checked on the raw model just above, treating a model
				// without an id as new; here each changed field is validated and copied onto the
				// fresh entity, and both steps add errors to the same model.
				convertOdTocModelToDTO(userOrg, entity, opDataToc);
				//if there are no validation errors and editing, get the original dtoTOC, then edit instead
				if (opDataToc.getValidationErrors() == null 
						|| opDataToc.getValidationErrors().isEmpty() && opDataToc.getOpDataId() != null) {
					// For an update without errors, the stored row is loaded and the same
					// conversion is replayed onto it, so the save writes the changes onto the
					// existing row and its untouched columns keep their stored values.
					entity = odTocRepository.findById(opDataToc.getOpDataId()).orElse(null);
					if(entity != null) {
						convertOdTocModelToDTO(userOrg, entity, opDataToc);
					}
				}
			
				// Conversion can add errors, so they are checked again before anything is written.
				if(opDataToc.getValidationErrors() == null || opDataToc.getValidationErrors().isEmpty()) {
					if (opDataToc.getOpDataId() == null) {
						// Create id is stamped only for new records; update id is stamped on every
						// save.
						entity.setCreateId(userOrg.getUserId());
					}
					entity.setUpdateId(userOrg.getUserId());
					
					OdTocDTO afterSave = odTocRepository.save(entity);
					output = modelDtoTransformer.transformObject(afterSave, OpDataToc.class);
					// Display label joins the state-assigned facility id and the facility name,
					// e.g. "F-12" and "North Plant" give "F-12 - North Plant".
					output.setFacilityIdName(afterSave.getOpData().getFacility().getStateAssignedFacId() + " - " + output.getFacilityName());
					// Audit receives the incoming model, the previous model and the saved result,
					// keyed by the parent job id.
					auditLogService.auditOperationalData(userOrg,afterSave.getOpData().getJob().getJobId(), opDataToc, oldOpDataToc, output);
					
					// Validation fields are assigned on the output before validateToc runs against
					// it, so the log sees the populated fields.
					CmdpServiceUtility.assignTOCValidationFields(output);
					validationLogService.validateToc(userOrg, output);
					return output;
				}
			}
		}		
		// Marks the surrounding transaction rollback-only, so writes made in it are not committed,
		// while the errors still return to the caller instead of an exception.
		TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		return opDataToc;
	}

	/**
	 * Do not allow new or update records with an existing given criteria 
	 * @param opDataToc
	 * @param oldOpDataToc
	 * @param noOfRecords
	 * @return true if the record would duplicate an existing one
	 */
	private boolean validateExistingRecords(OpDataToc opDataToc, OpDataToc oldOpDataToc, int noOfRecords) {
		// Without a previous model from the caller, the previous state is read from the database
		// by the incoming id so the criteria comparison has something to compare against.
		if((oldOpDataToc == null || oldOpDataToc.getOpDataId() == null) && opDataToc.getOpDataId() != null) { 
			OdTocDTO oldEntity = odTocRepository.findById(opDataToc.getOpDataId()).orElse(null);
			oldOpDataToc = modelDtoTransformer.transformObject(oldEntity, OpDataToc.class);
		}
		
		// When the criteria match the previous state, the one matched row is normally the record
		// itself, so the edit is allowed unless more than one row matches. Example: editing id 7
		// without changing ws, facility, month or year, with one row found, returns false. Moving
		// the month to a period that already has a row makes the criteria differ and returns true.
		if(opDataToc.getWsId().equals(oldOpDataToc.getWsId())
			&& opDataToc.getFacilityId().equals(oldOpDataToc.getFacilityId())
			&& opDataToc.getMntrgPeriodMonth().equals(oldOpDataToc.getMntrgPeriodMonth())
			&& opDataToc.getMntrgPeriodYear().equals(oldOpDataToc.getMntrgPeriodYear())
			|| noOfRecords < 1) {
			// A count below 1 also enters this branch and returns false; the caller only calls
			// this method with a count of at least 1.
			if(noOfRecords > 1) {
				return true;
			}
			return false;
		}
		return true;
	}
	/**
	 * Method to convert the OpDataToc to odTocDTO
	 * 
	 * @param entity
	 * @param model
	 */
	private void convertOdTocModelToDTO(UserOrganization userOrg, OdTocDTO entity, OpDataToc model) {
		// Only fields present in the model's changed-field map are touched, so on an update an
		// omitted field keeps the entity's current value. An explicit null either clears an
		// optional column or records a required error. Errors accumulate on the model and do not
		// stop the loop.
		Map<String, Object> changedFields = model.fields();

		for (String field : changedFields.keySet()) {
			switch (field) {
			
			// The month field holds the quarterly reporting period; Validation.isValidQuarter
			// decides validity, and an invalid value leaves the entity's quarter unchanged.
			case "mntrgPeriodMonth": {
				if(!Validation.isEmpty((Integer) changedFields.get("mntrgPeriodMonth"))) {
					if(Validation.isValidQuarter((Integer) changedFields.get("mntrgPeriodMonth"))) {
						entity.setReportingPeriodQuarterly((Integer) changedFields.get("mntrgPeriodMonth"));		
					} else { 
						model.addValidationErrorField("mntrgPeriodMonth", "Monitoring Period Quarter is invalid. Valid values are 13 to 16.");
					}
		        } else {
		        	model.addValidationErrorField("mntrgPeriodMonth", "Monitoring Period Quarter is required.");
		        }
				break;
			}
			
			// Year validity is decided by Validation.isValidYear; an error recorded here blocks
			// the save in saveOpDataToc.
			case "mntrgPeriodYear": {
				if(!Validation.isEmpty((Integer) changedFields.get("mntrgPeriodYear"))) {
					entity.setReportingPeriodYear((Integer) changedFields.get("mntrgPeriodYear"));
					if(Validation.isValidYear((Integer) changedFields.get("mntrgPeriodYear"))) {
						entity.setReportingPeriodYear((Integer) changedFields.get("mntrgPeriodYear"));
					} else {
						model.addValidationErrorField("mntrgPeriodYear", "Monitoring Period Year is invalid.  Valid values are 2000 to current year.");
					}
		        } else {
		        	model.addValidationErrorField("mntrgPeriodYear", "Reporting Period Year is required.");
		        }
				break;
			}
			
			// Optional whole number: null clears the column; otherwise it must pass isValidNumber
			// with 5 digits and no decimals.
			case "numPairedSamples": {
				if (changedFields.get("numPairedSamples") != null) {
					if (Validation.isValidNumber((Integer) changedFields.get("numPairedSamples"), 5, 0)) {
						entity.setNumPairedSamples((Integer) changedFields.get("numPairedSamples"));
					} else {
						model.addValidationErrorField("numPairedSamples",
								"Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");
					}
				} else {
					entity.setNumPairedSamples(null);
				}
				break;
			}
			
			// The lab is resolved through serviceUtil.getValidLab for the user's organization; a
			// null result becomes an "Invalid Lab Id." error.
			case "legalEntityId": {
				if(!Validation.isEmpty((Integer) changedFields.get("legalEntityId"))) {	
					LegalEntityDTO lab = this.serviceUtil.getValidLab(userOrg, (Integer) changedFields.get("legalEntityId"));
					if(lab != null) {
						entity.setLab(lab);
					}else {
						model.addValidationErrorField("legalEntityId", "Invalid Lab Id.");
					}
		        } else {
		        	model.addValidationErrorField("legalEntityId", "Lab Id is required.");
		        }
				break;
			}
			
			// Arguments 5 and 3 pair total digits with decimals; the message states the limit as 2
			// integer and 3 decimal digits, e.g. 12.345.
			case "raaComputedQuarterly": {
				if (changedFields.get("raaComputedQuarterly") != null) {
					if (Validation.isValidNumber((BigDecimal) changedFields.get("raaComputedQuarterly"), 5, 3)) {
						entity.setRaaComputedQuarterly((BigDecimal) changedFields.get("raaComputedQuarterly"));
					} else {
						model.addValidationErrorField("raaComputedQuarterly",
								"Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
					}
				} else {
					entity.setRaaComputedQuarterly(null);
				}
				break;
			}
			
			// Y/N flag checked by Validation.isValidYesNo; null clears the stored value.
			case "compliance": {
				if ((String) changedFields.get("compliance") != null) {
					if (Validation.isValidYesNo((String) changedFields.get("compliance"))) {
						entity.setCompliance((String) changedFields.get("compliance"));
					} else {
						model.addValidationErrorField("compliance", "Invalid value.  Valid values are Y/N.");
					}
				} else {
					entity.setCompliance(null);
				}
				break;
			}
			
			case "raaAlternativeComplCriteria": {
				if (changedFields.get("raaAlternativeComplCriteria") != null) {
					if (Validation.isValidNumber((BigDecimal) changedFields.get("raaAlternativeComplCriteria"), 5, 3)) {
						entity.setRaaAlternativeComplCriteria((BigDecimal) changedFields.get("raaAlternativeComplCriteria"));
					} else {
						model.addValidationErrorField("raaAlternativeComplCriteria",
								"Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
					}
				} else {
					entity.setRaaAlternativeComplCriteria(null);
				}
				break;
			}
			
			case "stateCalculateRaa": {
				if ((String) changedFields.get("stateCalculateRaa") != null) {
					if (Validation.isValidYesNo((String) changedFields.get("stateCalculateRaa"))) {
						entity.setStateCalculateRaa((String) changedFields.get("stateCalculateRaa"));
					} else {
						model.addValidationErrorField("stateCalculateRaa", "Invalid value.  Valid values are Y/N.");
					}
				} else {
					entity.setStateCalculateRaa(null);
				}
				break;
			}
			
			// Monthly averages allow 6 digits with 3 decimals, which the message states as 3
			// integer digits, e.g. 123.456; the same rule applies to months 2 and 3.
			case "month1ArithmeticAvgPct": {
				if (changedFields.get("month1ArithmeticAvgPct") != null) {
					if (Validation.isValidNumber((BigDecimal) changedFields.get("month1ArithmeticAvgPct"), 6, 3)) {
						entity.setMonth1ArithmeticAvgPct((BigDecimal) changedFields.get("month1ArithmeticAvgPct"));
					} else {
						model.addValidationErrorField("month1ArithmeticAvgPct",
								"Invalid value.  The maximum allowed digit count is (3,3) such as [000.000].");
					}
				} else {
					entity.setMonth1ArithmeticAvgPct(null);
				}
				break;
			}
			
			case "month2ArithmeticAvgPct": {
				if (changedFields.get("month2ArithmeticAvgPct") != null) {
					if (Validation.isValidNumber((BigDecimal) changedFields.get("month2ArithmeticAvgPct"), 6, 3)) {
						entity.setMonth2ArithmeticAvgPct((BigDecimal) changedFields.get("month2ArithmeticAvgPct"));
					} else {
						model.addValidationErrorField("month2ArithmeticAvgPct",
								"Invalid value.  The maximum allowed digit count is (3,3) such as [000.000].");
					}
				} else {
					entity.setMonth2ArithmeticAvgPct(null);
				}
				break;
			}
			
			case "month3ArithmeticAvgPct": {
				if (changedFields.get("month3ArithmeticAvgPct") != null) {
					if (Validation.isValidNumber((BigDecimal) changedFields.get("month3ArithmeticAvgPct"), 6, 3)) {
						entity.setMonth3ArithmeticAvgPct((BigDecimal) changedFields.get("month3ArithmeticAvgPct"));
					} else {
						model.addValidationErrorField("month3ArithmeticAvgPct",
								"Invalid value.  The maximum allowed digit count is (3,3) such as [000.000].");
					}
				} else {
					entity.setMonth3ArithmeticAvgPct(null);
				}
				break;
			}			
			
			// The lookup is scoped by the facilityId and wsId values from the same changed-field
			// map; a key that was not sent passes null for that argument.
			case "facSamplingPointId": {				
				if(changedFields.get("facSamplingPointId") != null) {
					FacSamplingPointDTO samplingPoint = this.facSamplingPointRepository.findFacSamplingPointsById((Long) changedFields.get("facSamplingPointId"), (Long) changedFields.get("facilityId"), (String) changedFields.get("wsId"), null);
					if(samplingPoint != null) {
						entity.setFacSamplingPoint(samplingPoint);
					}else {
						model.addValidationErrorField("facSamplingPointId", "Invalid Facility Sampling Point Id.");
					}					
		        }else {
		        	// Unlike the optional fields above, a null sampling point is a required-field
		        	// error, not a clear.
		        	model.addValidationErrorField("facSamplingPointId", "Facility Sampling Point Id is required.");
		        } 
		        break;
			}
			
			// Codes longer than 25 characters are rejected, e.g. a 26-character code; null is a
			// required-field error.
			case "sampleCd": {
				if(changedFields.get("sampleCd") != null) {
					if(((String) changedFields.get("sampleCd")) != null && changedFields.get("sampleCd").toString().length() > 25) {
						model.addValidationErrorField("sampleCd", "Invalid number of characters.  The maximum number of characters allowed is 25");
					}else {
						entity.setSampleCd((String) changedFields.get("sampleCd"));
					}
		        }else {
		        	model.addValidationErrorField("sampleCd", "Sample Id is required.");
		        }
		        break;
			}
			
			}
		}
	}

	/**
	 * Returns an empty OpDataToc, never null, when no row matches the id or
	 * serviceUtil.getValidJob finds no valid job for the user's organization.
	 */
	@Override
	@Transactional(readOnly = true)
	public OpDataToc getTocByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException {

		// Initializations
		OpDataToc output = new OpDataToc();

		OdTocDTO odTocDto = odTocRepository.findOdTocById( opDataId);

		if (odTocDto != null && this.serviceUtil.getValidJob(userOrg, odTocDto.getOpData().getJob().getJobId()) != null) {
		    output = modelDtoTransformer.transformObject(odTocDto, OpDataToc.class);				

		      //append the Fac ID
		      output.setFacilityIdName(
		    		  odTocDto.getOpData().getFacility().getStateAssignedFacId() + " - " + output.getFacilityName()
			  );
		}

		return output;
	}

	/**
	 * Removes a TOC record by stamping it and its parent operational data row with the same remove
	 * id and date. Throws IllegalArgumentException when the row is missing, when its job is not
	 * valid for the user, or when the job status does not allow the user's roles to remove it.
	 */
	@Override
	@Transactional
	public OpDataToc removeOpDataToc(UserOrganization userOrg, OpDataToc opDataToc, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		// Initializations
		OpDataToc output = new OpDataToc();
		OdTocDTO entity = odTocRepository.findOdTocById(opDataToc.getOpDataId());
		Date currDate = new Date();

		//If OpData TOC  has not been selected,
		if (entity == null) {
			throw new IllegalArgumentException("Invalid id for removing.");
		}else {
			if(this.serviceUtil.getValidJob(userOrg,  entity.getOpData().getJob().getJobId()) == null) {
				throw new IllegalArgumentException("Invalid id for removing.");
			}
			//the Job status must allow this user to remove
			if(!this.serviceUtil.isJobStatusValid(userOrg, entity.getOpData(), userRoles)){
				throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
			}
		}
		
		// The parent row gets the same user and timestamp so both rows read as removed together.
		OperationalDataDTO opDataDto = entity.getOpData();
		opDataDto.setRemoveDt(currDate);
		opDataDto.setRemoveId(userOrg.getUserId());
		entity.setOpData(opDataDto);
			
		//Fill in removal fields and save
		entity.setRemoveId(userOrg.getUserId());
		entity.setRemoveDt(currDate);
		odTocRepository.save(entity);

		// The saved instance is mapped to the returned model and audited under the parent job id.
		OdTocDTO savedEntity = odTocRepository.save(entity);
		output = modelDtoTransformer.transformObject(savedEntity, OpDataToc.class);

		// Annotate the audit log
		auditLogService.auditOperationDataRemove(userOrg, entity.getOpData().getJob().getJobId(), output);

		return output;
	}
	
	/**
	 * Creates or updates one TOC detail row in two validation passes. validateTocDetail checks
	 * ranges and access on the changed fields; convertOdTocDetailModelToDTO then copies them and
	 * checks the Y/N flags. Errors from the first pass come back on a new model with nothing
	 * written; errors from the second mark the transaction rollback-only and return the input
	 * model.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public OpDataTocDetail saveOpDataTocDetail(UserOrganization userOrg, OpDataTocDetail opDataTocDetail, OpDataTocDetail oldOpDataTocDetail, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		// Initializations
		OpDataTocDetail output = new OpDataTocDetail();
		OdTocDetailDTO entity = null;

		//Validate model inputs
		OpDataTocDetail validatedModel = validateTocDetail(userOrg, opDataTocDetail.fields(), userRoles, opDataTocDetail);
		// check for validation errors and break if found
		if(validatedModel.getValidationErrors() != null && !validatedModel.getValidationErrors().isEmpty()) {
			output = validatedModel;
		}else { // continue with the save/update of the record
			// Check for update (vs. insert)
			if (opDataTocDetail.getTocDetailId() != null) {
				// An id means update: the row must exist and its job must be valid and editable
				// for the user's roles, otherwise IllegalArgumentException is thrown.
				entity = odTocDetailRepository.findById((long) opDataTocDetail.getTocDetailId());

				//If id is not valid
				if (entity == null) {
					throw new IllegalArgumentException("Invalid ID");
				}
				if (this.serviceUtil.getValidJob(userOrg, entity.getToc().getOpData().getJob().getJobId()) == null
						|| !this.serviceUtil.isJobStatusValid(userOrg, entity.getToc().getOpData(), userRoles)) {
					throw new IllegalArgumentException("Invalid ID");
				}
			} else {
				// A new row gets a create id; the update id is stamped on both paths just below.
				entity = new OdTocDetailDTO();
				entity.setCreateId(userOrg.getUserId());
			}
		
			entity.setUpdateId(userOrg.getUserId());

			// Convert model to DTO - validate each field
			convertOdTocDetailModelToDTO(entity, opDataTocDetail);
			if(opDataTocDetail.getValidationErrors() != null && !opDataTocDetail.getValidationErrors().isEmpty()) {
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				return opDataTocDetail;
			}
			
			// Save the record
			OdTocDetailDTO afterSave = odTocDetailRepository.save(entity);

			output = modelDtoTransformer.transformObject(afterSave, OpDataTocDetail.class); 
			
			if(afterSave.getTocDt() != null) {
				// Output is reformatted for display: the date through
				// Constants.DATE_FRONTEND_FORMAT, and stored "Y" flags as "Yes" with any other
				// value as "No".
				output.setTocDt(Constants.DATE_FRONTEND_FORMAT.format(afterSave.getTocDt()).toString());
			}
			
			if(afterSave.getCheckRawLessThan2() != null) {
				output.setCheckRawLessThan2Name(afterSave.getCheckRawLessThan2().equals("Y") ? "Yes" : "No");
			}
			
			if(afterSave.getStep2RemovalAchieved() != null) {
				output.setStep2RemovalAchieved(afterSave.getStep2RemovalAchieved().equals("Y") ? "Yes" : "No");
			}

			// Audit receives the incoming model, the saved output and the previous model.
			auditLogService.auditOpDataTocDetail(userOrg, opDataTocDetail,output, oldOpDataTocDetail);
		}
		return output;
	}

	/**
	 * Checks the changed fields of a detail model and returns a new OpDataTocDetail holding only
	 * the errors found; the input model is not changed. The parent TOC is loaded from the model's
	 * opDataId and reloaded when the changed opDataId differs. A job that is not valid for the
	 * user, or whose status forbids changes, returns at once with that single error; other errors
	 * accumulate.
	 */
	private OpDataTocDetail validateTocDetail(UserOrganization userOrg,
			Map<String, Object> changedFields, List<String> userRoles, OpDataTocDetail opDataTocDetail) {
		// Initializations
		OpDataTocDetail output = new OpDataTocDetail();
		String newDate = null;
		OdTocDTO opDataToc = odTocRepository.findOdTocById(opDataTocDetail.getOpDataId());

		//Check each field for validation errors
		for (String field : changedFields.keySet()) {
			switch (field) {
			//Validate Id
			case "opDataId":
				if (changedFields.get("opDataId") != null) {
					// The access check applies to the TOC being referenced, so a detail cannot be
					// attached to a TOC whose job the user may not change.
					if(!opDataTocDetail.getOpDataId().equals((Long) changedFields.get("opDataId"))) {
						opDataToc = odTocRepository.findOdTocById((Long) changedFields.get("opDataId"));
					}
					if(opDataToc == null) {
						output.addValidationErrorField("opDataId","Invalid Operational Data Id.");
						break;
					}else {
						if(this.serviceUtil.getValidJob(userOrg, opDataToc.getOpData().getJob().getJobId()) != null) {
							//the Job status must allow this user to make changes
							if(!this.serviceUtil.isJobStatusValid(userOrg, opDataToc.getOpData(), userRoles)){
								output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
								return output;
							}
						}else {
							output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
							return output;
						}
					}
					}else{
				        output.addValidationErrorField("opDataId", "Operational Data Id is required.");
				        break;
				}
				break;

			// The date must parse through DateUtility.getValidDate and fall inside the parent
			// TOC's reporting quarter and year; a date in another quarter is rejected.
			case "tocDt":
				if ((String) changedFields.get("tocDt") != null) {
					newDate = (String) changedFields.get("tocDt");
					//Validate reporting date member of quarters day
					if(!opDataTocDetail.getOpDataId().equals((Long) changedFields.get("opDataId"))) {
						opDataToc = odTocRepository.findOdTocById((Long) changedFields.get("opDataId"));
					}
					// A missing parent TOC is reported under opDataId, since no reporting period
					// exists to check the date against.
					if(opDataToc == null) {
						output.addValidationErrorField("opDataId","Invalid Operational Data Id.");
						break;
					}else {
						if(DateUtility.getValidDate(newDate) != null) {
							if(!Validation.isDateBetweenByQuarter(DateUtility.getValidDate(newDate), opDataToc.getReportingPeriodQuarterly(), opDataToc.getReportingPeriodYear())) {
								output.addValidationErrorField("tocDt","Invalid Date.  Must be within the Reporting Period.");
								break;
							}
						}else {
							output.addValidationErrorField("tocDt", "Date is not a valid date in the required format.");
							break;
						}
					}
				} else {
					output.addValidationErrorField("tocDt", "TOC Detail Date is required");
					break;
				}
				break;

			// Raw TOC, raw alkalinity and finished TOC are required, each limited to 5 digits with
			// 2 decimals, which the message states as up to 3 integer digits, e.g. 123.45.
			case "rawWaterToc":
				if((BigDecimal) changedFields.get("rawWaterToc") == null) {
					output.addValidationErrorField("rawWaterToc", "TOC Raw Water TOC is required");
					break;
				}else {
					if (!Validation.isValidNumber((BigDecimal) changedFields.get("rawWaterToc"), 5, 2)) {
						output.addValidationErrorField("rawWaterToc",
								"Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
						break;
					}
				}
				break;

			case "rawWaterAlkalinity":
				if((BigDecimal) changedFields.get("rawWaterAlkalinity") == null) {
					output.addValidationErrorField("rawWaterAlkalinity","TOC Raw Water Alkalinity is required");
					break;
				}else{
					if(!Validation.isValidNumber((BigDecimal) changedFields.get("rawWaterAlkalinity"), 5, 2)) {
						output.addValidationErrorField("rawWaterAlkalinity", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
						break;
					}
				}
				break;

			case "finishedWaterToc":
				if((BigDecimal) changedFields.get("finishedWaterToc") == null) {
					output.addValidationErrorField("finishedWaterToc","TOC Check Raw Water <=2.0 is required");
					break;
				}else{
					if(!Validation.isValidNumber((BigDecimal) changedFields.get("finishedWaterToc"), 5, 2)){
						output.addValidationErrorField("finishedWaterToc", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
						break;
					}
				}
				break;

			// Removal percentages are optional; when given they must fit 5 digits with 2 decimals
			// and lie between 0 and 100 inclusive, so 100.00 passes and 100.01 fails.
			case "step1ReqTocRemovalPct":
				if((BigDecimal) changedFields.get("step1ReqTocRemovalPct") != null) {
					if(!Validation.isValidNumber((BigDecimal) changedFields.get("step1ReqTocRemovalPct"), 5, 2)){
						output.addValidationErrorField("step1ReqTocRemovalPct", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
						break;
					} else {
						// Check for values between 0 and 100
						if (! (  ((BigDecimal) changedFields.get("step1ReqTocRemovalPct")).compareTo(BigDecimal.valueOf(0)) >= 0 
								&& ((BigDecimal) changedFields.get("step1ReqTocRemovalPct")).compareTo(BigDecimal.valueOf(100)) <= 0 ) )
						{
							output.addValidationErrorField("step1ReqTocRemovalPct",
									"Invalid value.  Value must be between 0 and 100.");
							break;
						}
					}
					
				}
				break;

			case "step1ActualTocRemovalPct":
				if((BigDecimal) changedFields.get("step1ActualTocRemovalPct") != null) {
					if(!Validation.isValidNumber((BigDecimal) changedFields.get("step1ActualTocRemovalPct"), 5, 2)){
						output.addValidationErrorField("step1ActualTocRemovalPct", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
						break;
					} else {
						// Check for values between 0 and 100
						if (! (  ((BigDecimal) changedFields.get("step1ActualTocRemovalPct")).compareTo(BigDecimal.valueOf(0)) >= 0 
								&& ((BigDecimal) changedFields.get("step1ActualTocRemovalPct")).compareTo(BigDecimal.valueOf(100)) <= 0 ) )
						{
							output.addValidationErrorField("step1ActualTocRemovalPct",
									"Invalid value.  Value must be between 0 and 100.");
							break;
						}
					}
				}
				break;

			// The ratio is only size-checked here; the converter has no case for it and recomputes
			// it from the percentages, so a ratio sent by the client is not stored.
			case "step1Ratio":
				if((BigDecimal) changedFields.get("step1Ratio") != null) {
					if(!Validation.isValidNumber((BigDecimal) changedFields.get("step1Ratio"), 5, 2)){
						output.addValidationErrorField("step1Ratio", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
						break;
					}
				}
				break;

			// altComp is a whole number limited to 3 digits, which the message states as up to
			// 999.
			case "altComp":
				if((Integer) changedFields.get("altComp") != null) {
					if(!Validation.isValidNumber((Integer) changedFields.get("altComp"), 3, 0)) {
						output.addValidationErrorField("altComp", "Invalid value.  The maximum allowed digit count is (3,0) such as [000].");
						break;
					}
				}
				break;

			case "altRatioAssigned":
				if((BigDecimal) changedFields.get("altRatioAssigned") != null) {
					if(!Validation.isValidNumber((BigDecimal) changedFields.get("altRatioAssigned"), 5, 2)){
						output.addValidationErrorField("altRatioAssigned", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
						break;
					}
				}
				break;

			// Step 2 percentages follow the same optional 0 to 100 rule as step 1.
			case "step2ReqTocRemovalPct":
				if((BigDecimal) changedFields.get("step2ReqTocRemovalPct") != null) {
					if(!Validation.isValidNumber((BigDecimal) changedFields.get("step2ReqTocRemovalPct"), 5, 2)){
						output.addValidationErrorField("step2ReqTocRemovalPct", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
						break;
					} else {
						// Check for values between 0 and 100
						if (! (  ((BigDecimal) changedFields.get("step2ReqTocRemovalPct")).compareTo(BigDecimal.valueOf(0)) >= 0 
								&& ((BigDecimal) changedFields.get("step2ReqTocRemovalPct")).compareTo(BigDecimal.valueOf(100)) <= 0 ) )
						{
							output.addValidationErrorField("step2ReqTocRemovalPct",
									"Invalid value.  Value must be between 0 and 100.");
							break;
						}
					}
					
				}
				break;

			case "step2ActualTocRemovalPct":
				if((BigDecimal) changedFields.get("step2ActualTocRemovalPct") != null) {
					if(!Validation.isValidNumber((BigDecimal) changedFields.get("step2ActualTocRemovalPct"), 5, 2)){
						output.addValidationErrorField("step2ActualTocRemovalPct", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
						break;
					} else {
						// Check for values between 0 and 100
						if (! (  ((BigDecimal) changedFields.get("step2ActualTocRemovalPct")).compareTo(BigDecimal.valueOf(0)) >= 0 
								&& ((BigDecimal) changedFields.get("step2ActualTocRemovalPct")).compareTo(BigDecimal.valueOf(100)) <= 0 ) )
						{
							output.addValidationErrorField("step2ActualTocRemovalPct",
									"Invalid value.  Value must be between 0 and 100.");
							break;
						}
					}
				}
				break;

			case "step2Ratio":
				if((BigDecimal) changedFields.get("step2Ratio") != null) {
					if(!Validation.isValidNumber((BigDecimal) changedFields.get("step2Ratio"), 5, 2)){
						output.addValidationErrorField("step2Ratio", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
						break;
					}
				}
				break;

			// Comment length is capped at 250 characters by Validation.isValidLength.
			case "comments":
				//Validate no more than 250 char
				if (!Validation.isValidLength((String) changedFields.get("comments"), 250)) {
					output.addValidationErrorField("comments", "Invalid number of characters.  The maximum number of characters allowed is 250");
					break;
				}
				break;
			}
		}

		return output;
	}

	/**
	 * Copies the changed detail fields onto the entity and adds errors to the model only for
	 * invalid Y/N flags, because the numeric and date checks already ran in validateTocDetail. It
	 * then recomputes both removal ratios from whatever the entity now holds.
	 */
	private void convertOdTocDetailModelToDTO(OdTocDetailDTO entity, OpDataTocDetail model) {

		// Get the changed fields
		Map<String, Object> changedFields = model.fields();
		for (String field : changedFields.keySet()) {
			switch (field) {

			// An unknown opDataId leaves the entity's TOC link unchanged here without an error;
			// validateTocDetail is where that case is reported.
			case "opDataId": {
				OdTocDTO opDataToc = odTocRepository.findOdTocById((Long) changedFields.get("opDataId"));
					if(opDataToc != null) {
						entity.setToc(opDataToc);
					}
				break;
			}
			
			case "tocDt": {
				if(changedFields.get("tocDt") == null) {
					entity.setTocDt(null);
				}else {
					// The date string is parsed by the same DateUtility.getValidDate used during
					// validation.
					entity.setTocDt(DateUtility.getValidDate((String) changedFields.get("tocDt")));
				}
				break;
			}

			case "rawWaterToc": {
				entity.setRawWaterToc((BigDecimal) changedFields.get("rawWaterToc"));
				break;
			}

			case "rawWaterAlkalinity": {
				entity.setRawWaterAlkalinity((BigDecimal) changedFields.get("rawWaterAlkalinity"));
				break;
			}

			// Y/N flag checked by Validation.isValidYesNo; null clears it, and an invalid value
			// sends saveOpDataTocDetail down its rollback path.
			case "checkRawLessThan2": {
				if ((String) changedFields.get("checkRawLessThan2") != null) {
					if (Validation.isValidYesNo((String) changedFields.get("checkRawLessThan2"))) {
						entity.setCheckRawLessThan2((String) changedFields.get("checkRawLessThan2"));
					} else {
						model.addValidationErrorField("checkRawLessThan2", "Invalid value.  Valid values are Y/N.");
					}
				} else {
					entity.setCheckRawLessThan2(null);
				}
				break;
			}
			case "finishedWaterToc": {
				entity.setFinishedWaterToc((BigDecimal) changedFields.get("finishedWaterToc"));
				break;
			}

			case "step1ReqTocRemovalPct": {
				entity.setStep1ReqTocRemovalPct((BigDecimal) changedFields.get("step1ReqTocRemovalPct"));
				break;
			}
			case "step1ActualTocRemovalPct": {
				entity.setStep1ActualTocRemovalPct((BigDecimal) changedFields.get("step1ActualTocRemovalPct"));
				break;
			}

			case "altComp": {
				entity.setAltComp((Integer) changedFields.get("altComp"));
				break;
			}
			case "altRatioAssigned": {
				entity.setAltRatioAssigned((BigDecimal) changedFields.get("altRatioAssigned"));
				break;
			}
			case "step2ReqTocRemovalPct": {
				entity.setStep2ReqTocRemovalPct((BigDecimal) changedFields.get("step2ReqTocRemovalPct"));
				break;
			}
			case "step2ActualTocRemovalPct": {
				entity.setStep2ActualTocRemovalPct((BigDecimal) changedFields.get("step2ActualTocRemovalPct"));
				break;
			}
			case "step2RemovalAchieved": {
				if ((String) changedFields.get("step2RemovalAchieved") != null) {
					if (Validation.isValidYesNo((String) changedFields.get("step2RemovalAchieved"))) {
						entity.setStep2RemovalAchieved((String) changedFields.get("step2RemovalAchieved"));
					} else {
						model.addValidationErrorField("step2RemovalAchieved", "Invalid value.  Valid values are Y/N.");
					}
				} else {
					entity.setStep2RemovalAchieved(null);
				}
				break;
			}
			case "comments": {
				entity.setComments((String) changedFields.get("comments"));
				break;
			}
			}
		}
		
		// Calculations
		if(entity.getStep1ReqTocRemovalPct() != null && entity.getStep1ReqTocRemovalPct().compareTo(BigDecimal.valueOf(0)) != 0 
				&& entity.getStep1ActualTocRemovalPct() != null && entity.getStep1ActualTocRemovalPct().compareTo(BigDecimal.valueOf(0)) != 0) {
			// Ratio is actual removal divided by required removal, rounded up to 2 decimals. On an
			// update the entity already holds the stored values, so a change to either percentage
			// refreshes the ratio. Example: 35 / 25 = 1.40, and 20 / 30 = 0.666... rounds up to
			// 0.67. A null or zero operand gives a null ratio, which also avoids dividing by zero.
			entity.setStep1Ratio(entity.getStep1ActualTocRemovalPct().divide(entity.getStep1ReqTocRemovalPct(), 2, RoundingMode.CEILING));
		} else {
			entity.setStep1Ratio(null); 
		}
		if(entity.getStep2ReqTocRemovalPct() != null && entity.getStep2ReqTocRemovalPct().compareTo(BigDecimal.valueOf(0)) != 0 
				&& entity.getStep2ActualTocRemovalPct() != null && entity.getStep2ActualTocRemovalPct().compareTo(BigDecimal.valueOf(0)) != 0) {
			// Step 2 follows the same rule, e.g. 45 / 40 = 1.125 rounds up to 1.13.
			entity.setStep2Ratio(entity.getStep2ActualTocRemovalPct().divide(entity.getStep2ReqTocRemovalPct(), 2, RoundingMode.CEILING));
		}else {
			entity.setStep2Ratio(null); 
		}
	}

	/**
	 * Lists a TOC's detail rows, dropping any whose job serviceUtil.getValidJob rejects for the
	 * user, with the same date and Yes/No display formatting as saveOpDataTocDetail. The list is
	 * empty when no row passes.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<OpDataTocDetail> getTocDetailByOdId(UserOrganization userOrg, long opDataId)
			throws CmdpDatabaseException {
		List<OpDataTocDetail> output = new LinkedList<OpDataTocDetail>();
		List<OdTocDetailDTO> dtoList = odTocDetailRepository.findTocDetailByOdDataId(opDataId);
		OpDataTocDetail model = null;

		for (OdTocDetailDTO dto : dtoList) {
			// Only include those with a valid job
			if(this.serviceUtil.getValidJob(userOrg,  dto.getToc().getOpData().getJob().getJobId()) != null) {
				model = modelDtoTransformer.transformObject(dto, OpDataTocDetail.class);
				
				//change date format
				if (dto.getTocDt() != null) {
					model.setTocDt(Constants.DATE_FRONTEND_FORMAT.format(dto.getTocDt()).toString());
				}
				
				//change character to full words
				if(dto.getCheckRawLessThan2() != null) {
					model.setCheckRawLessThan2Name(dto.getCheckRawLessThan2().equals("Y") ? "Yes" : "No");
				}
				
				//change character to full words
				if(dto.getStep2RemovalAchieved() != null) {
					model.setStep2RemovalAchieved(dto.getStep2RemovalAchieved().equals("Y") ? "Yes" : "No");
				}
				output.add(model);
			}
		}
		return output;
	}

	/**
	 * Removes a list of detail rows all or nothing. Each id is checked before anything is saved,
	 * and the first missing row, invalid job or forbidden job status throws
	 * IllegalArgumentException, which the rollbackFor setting rolls back. Valid rows share one
	 * timestamp, are saved in a single saveAll call and are audited one by one; an empty id list
	 * returns an empty result.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public List<OpDataTocDetail> removeOpDataTocDetail(UserOrganization userOrg, List<Long> removeDataList, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException{
		List<OpDataTocDetail> output = new ArrayList<OpDataTocDetail>();
		Date currDate = new Date();
		List<OdTocDetailDTO> removeDtoList = new ArrayList<OdTocDetailDTO>();
		
		for (Long removeId : removeDataList) {
			OdTocDetailDTO entity = odTocDetailRepository.findById((long) removeId);
			
			//If OpData TOC has not been selected,
			if (entity == null) {
				throw new IllegalArgumentException("Invalid id for removing.");
			}else {
				if(this.serviceUtil.getValidJob(userOrg,  entity.getToc().getOpData().getJob().getJobId()) == null) {
					throw new IllegalArgumentException("Invalid id for removing.");
				}else {
					//the Job status must allow this user to remove
					if(!this.serviceUtil.isJobStatusValid(userOrg, entity.getToc().getOpData(), userRoles)){
						throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
					}
				}
			}
			
			entity.setRemoveId(userOrg.getUserId());
			entity.setRemoveDt(currDate);
			// Rows are only collected here, so a later invalid id throws before any row is
			// written.
			removeDtoList.add(entity);
		}

		if(removeDtoList != null && removeDtoList.size() > 0 ) {
			// Save the TOC Detail to delete
			Iterable<OdTocDetailDTO> result = odTocDetailRepository.saveAll(removeDtoList);
			for(OdTocDetailDTO entity : result) {
				OpDataTocDetail model = modelDtoTransformer.transformObject(entity, OpDataTocDetail.class);
				output.add(model);
				//-------------------------------------------------------------------
                // Audit Logging / Save
                //-------------------------------------------------------------------
				auditLogService.auditOpDataTocDetailRemove(userOrg, model);
			}	
		}
		return output;
	}

	/**
	 * Single-row form of the removal above, with the same existence, job and status checks, its
	 * own timestamp and its own audit entry.
	 */
	@Override
	@Transactional
	public OpDataTocDetail removeOpDataTocDetail(UserOrganization userOrg, OpDataTocDetail opDataTocDetail, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException{
		OdTocDetailDTO entity = odTocDetailRepository.findById((long) opDataTocDetail.getTocDetailId());

		//If OpData TOC has not been selected,
		if (entity == null) {
			throw new IllegalArgumentException("Invalid id for removing.");
		}else {
			if(this.serviceUtil.getValidJob(userOrg,  entity.getToc().getOpData().getJob().getJobId()) == null) {
				throw new IllegalArgumentException("Invalid id for removing.");
			}else {
				//the Job status must allow this user to remove
				if(!this.serviceUtil.isJobStatusValid(userOrg, entity.getToc().getOpData(), userRoles)){
					throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
				}
			}
		}
		
		entity.setRemoveId(userOrg.getUserId());
		entity.setRemoveDt(new Date());

		// Save the TOC Detail to delete
		OdTocDetailDTO savedEntity = odTocDetailRepository.save(entity);
		OpDataTocDetail output = modelDtoTransformer.transformObject(savedEntity, OpDataTocDetail.class);

        //-------------------------------------------------------------------
        // Audit Logging / Save
        //-------------------------------------------------------------------
		auditLogService.auditOpDataTocDetailRemove(userOrg, output);

		return output;
	}

	
	/**
	 * Adds a required error for each key field sent as null and, for a new record only, for each
	 * key field not sent at all; on an update an omitted field is left alone. Example: a new
	 * record without sampleCd gets "sampleId  is required."; an update sending compliance as null
	 * gets "compliance  is required.".
	 */
	private void validateOpDataTocRequiredFields(List<String> keyFields, OpDataToc opDataToc, boolean isNewRecord) {
		Map<String, Object> changedFields = opDataToc.fields();

		for (String field : keyFields) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null) ||
					(!changedFields.containsKey(field) && isNewRecord )) {
				if(field.equalsIgnoreCase("legalEntityId")) {
					opDataToc.addValidationErrorField(field, "labId (name)  is required.");			
				}else if(field.equalsIgnoreCase("sampleCd")) {
					opDataToc.addValidationErrorField(field, "sampleId  is required.");
				}else {
					opDataToc.addValidationErrorField(field, field + " " + " is required.");
				}				
			}
		}

	}
}
