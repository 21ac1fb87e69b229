/*
 * Saves, reads and logically removes TTHM/HAA5 operational data for a user's organization. The
 * data is a parent record keyed by water system, facility, sampling point, quarter and year; one
 * TTHM and one HAA5 summary stored under the parent's operational data id; and TTHM and HAA5
 * detail sample rows linked to that parent. Each save clears the model's old errors and checks
 * only the keys present in the model's fields() map. Problems are collected as validation errors,
 * and repositories are written only when none remain. Saved entities go back through the
 * Transformer to REST models and are then audited.
 */
package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5Detail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthm;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmHaa5;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.persist.entity.operational_data.OdHaa5DTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdHaa5DetailDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdTthmDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdTthmDetailDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdTthmHaa5DTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.repository.operational_data.OdHaa5DetailRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdHaa5Repository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdTthmDetailRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdTthmHaa5Repository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdTthmRepository;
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
import gov.zenleza.cmdp.transform.Transformer;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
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
 * Registered under the bean name opDataServicetthmhaa5, so injection points that select an
 * implementation by name must use that exact spelling. The class holds only injected collaborators
 * and no per-request state, so one instance can be shared across calls.
 */
@Service("opDataServicetthmhaa5")
public class OperationalDataServiceTthmHaa5Impl implements OperationalDataServiceTthmHaa5 {
  /**
   * Supplies the organization-scoped checks used throughout: getValidJob, isJobStatusValid,
   * getValidLab and getValidMethodCodeRef. The code reads a null or false result from these as
   * "not found or not allowed" for this user.
   */
  @Autowired private ServiceUtil serviceUtil;

  /**
   * Used only by saveOpDataTthmHaa5. It writes the shared operational data row; the parent entity
   * then points at that row and reuses its id.
   */
  @Autowired private OperationalDataService operationalDataService;

  /**
   * Converts between REST models and persistence entities in both directions. The save paths call
   * it on the entity returned by save, so values set during the write reach the caller.
   */
  @Autowired private Transformer modelDtoTransformer;

  /**
   * Reference-value lookup for units of measure. Each call in this class passes the category
   * OD_TTHMHAA5_MEASURE_UOM, so the id is looked up only within that category.
   */
  @Autowired
  KeyValueRefRepository kvrRepository;

  @Autowired FacSamplingPointRepository facSamplingPointRepository;

  /**
   * Repository of the parent record. Calls that pass a primitive long (the (long) casts) use the
   * overload that returns the entity or null. Calls that pass a boxed id get an Optional, which is
   * unwrapped with orElse(null).
   */
  @Autowired OdTthmHaa5Repository odTthmHaa5Repository;

  @Autowired OdTthmRepository odTthmRepository;

  @Autowired OdTthmDetailRepository odTthmDetailRepository;

  @Autowired OdHaa5Repository odHaa5Repository;

  @Autowired OdHaa5DetailRepository odHaa5DetailRepository;

  @Autowired private AuditLogService auditLogService;

  @Autowired private ValidationLogService validationLogService;

  /**
   * Saves the parent record in one transaction. The steps are: a duplicate check on the five key
   * fields; saveOpData for the common operational data; applying the changed keys to the parent
   * entity; and a required-key check on quarter and year. If no error is found, it saves, builds
   * the facility label and audits, then returns the transformed entity. Otherwise it returns the
   * request model carrying its errors. Any error found after saveOpData marks the transaction
   * rollback-only, so the common row is not kept either.
   */
  @Override
  @Transactional(rollbackFor = {Exception.class})
  public OpDataTthmHaa5 saveOpDataTthmHaa5(
      UserOrganization userOrg,
      OpDataTthmHaa5 opDataTthmHaa5,
      OpDataTthmHaa5 oldOpDataTthmHaa5,
      List<String> userRoles)
      throws CmdpDatabaseException, IllegalArgumentException {
    if (opDataTthmHaa5 != null) {
      // Clears errors left from an earlier round, so the emptiness checks below see only problems
      // found in this call.
      opDataTthmHaa5.getValidationErrors().clear();
    }
    OpDataTthmHaa5 output = new OpDataTthmHaa5();
    opDataTthmHaa5.setOpDataId(opDataTthmHaa5.getOpDataId());


    // Finds every parent row that already holds the same water system, facility, sampling point,
    // quarter and year. The number of matches decides whether this save would create a duplicate.
    List<Object> results =
        odTthmHaa5Repository.findByCreteria(
            opDataTthmHaa5.getWsId(),
            opDataTthmHaa5.getFacilityId(),
            opDataTthmHaa5.getFacSamplingPointId(),
            opDataTthmHaa5.getMntrgPeriodMonth(),
            opDataTthmHaa5.getMntrgPeriodYear());

    if (results != null && results.size() > 0) {
      // Because && binds tighter than ||, this reads as (new record and at least one match) or
      // validateExistingRecords. Example: inserting with no op data id while one row matches is an
      // error. Editing a record whose keys are unchanged, when only that record matches, passes
      // because validateExistingRecords sees a single match.
      if (opDataTthmHaa5.getOpDataId() == null && results.size() >= 1
          || validateExistingRecords(
              opDataTthmHaa5, oldOpDataTthmHaa5, results != null ? results.size() : 0)) {
        opDataTthmHaa5.addValidationErrorField("OpDataExists", "Operational data already exists");
        // Returns before anything is written, so this path does not need the rollback marking used
        // at the end of the method.
        return opDataTthmHaa5;
      }
    }

    // Writes the common operational data first. Its validation errors are copied onto this model
    // under the same keys, so the caller sees one error map.
    OperationalData opData =
        operationalDataService.saveOpData(userOrg, opDataTthmHaa5, userRoles);
    if (opData.getValidationErrors() != null && !opData.getValidationErrors().isEmpty()) {
      Map<String, String> errorMap = opData.getValidationErrors();
      Set<String> fields = errorMap.keySet();
      for (Object key : fields) {
        opDataTthmHaa5.addValidationErrorField((String) key, (String) errorMap.get(key));
      }
    } else {
      // For a new record this fresh entity is the one that gets saved. For an update it only
      // carries the field checks, and the stored entity is reloaded further down.
      OdTthmHaa5DTO entity = new OdTthmHaa5DTO();
      entity.setOpData(modelDtoTransformer.transformObject(opData, OperationalDataDTO.class));
      // The parent takes the primary key of the operational data row just saved. The TTHM and HAA5
      // summaries and the detail rows later use the same id to find this parent.
      entity.setOpDataId(entity.getOpData().getOperationalDataId());

      // Applies the changed keys and records any invalid quarter, year, sampling point or lab as
      // errors on the request model. These errors decide which branch follows.
      convertOdTthmHaa5ModelToDTO(userOrg, entity, opDataTthmHaa5);

      // Records that already have errors, and new records, only get the required-key check.
      // isNewRecord is true when the model has no op data id, so absent quarter or year keys then
      // count as missing. An error-free update takes the else branch.
      if (opDataTthmHaa5.getValidationErrors() != null
          && (!opDataTthmHaa5.getValidationErrors().isEmpty()
              || opDataTthmHaa5.getOpDataId() == null)) {
        validateTthmHaa5RequiredFields(
            Arrays.asList("mntrgPeriodMonth", "mntrgPeriodYear"),
            opDataTthmHaa5,
            opDataTthmHaa5.getOpDataId() == null);
      } else {
        // get the existing object, update the fields and save it again
        entity = odTthmHaa5Repository.findById(opDataTthmHaa5.getOpDataId()).orElse(null);
        if (entity != null) {
          convertOdTthmHaa5ModelToDTO(userOrg, entity, opDataTthmHaa5);
        }
        // If the stored parent cannot be found, the record is treated as new, so the quarter and
        // year keys become required.
        validateTthmHaa5RequiredFields(
            Arrays.asList("mntrgPeriodMonth", "mntrgPeriodYear"),
            opDataTthmHaa5,
            entity == null
                || (entity != null && (entity.getOpDataId() == null)));
      }
      // Saves only when no step above recorded a field error or required-key error.
      if (opDataTthmHaa5.getValidationErrors() == null
          || opDataTthmHaa5.getValidationErrors().isEmpty()) {
        if (opDataTthmHaa5.getOpDataId() == null) {
          // The creator id is set only when inserting; the updater id below is set on each save
          // made by this method.
          entity.setCreateId(userOrg.getUserId());
        }
        entity.setUpdateId(userOrg.getUserId());
        OdTthmHaa5DTO afterSave = (OdTthmHaa5DTO) odTthmHaa5Repository.save(entity);
        output = modelDtoTransformer.transformObject(afterSave, OpDataTthmHaa5.class);
        // Builds the display label as the state-assigned facility id, a spaced dash and the
        // facility name from the transformed model, for example "ID - Name".
        output.setFacilityIdName(
            afterSave.getOpData().getFacility().getStateAssignedFacId()
                + " - "
                + output.getFacilityName());
        // The audit entry is tied to the job of the saved operational data. It receives the
        // request model, the prior model and the saved result.
        auditLogService.auditOperationalData(
            userOrg, afterSave.getOpData().getJob().getJobId(), opDataTthmHaa5, oldOpDataTthmHaa5, output);
        return output;
      }
    }
    // Every path that reaches this line has recorded errors. The method returns normally rather
    // than throwing, so without this marking the operational data saved by saveOpData would commit
    // without its parent.
    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
    return opDataTthmHaa5;

  }

  /**
   * Decides whether an edit collides with another parent that already holds the requested keys.
   * When the caller gave no prior state but the request has an id, the stored parent is loaded as
   * the prior state. It returns true if any of the five keys differ from that prior state, since
   * every match then belongs to another record. If all keys are unchanged, it returns true only
   * when more than one row matches. From its only caller, noOfRecords is at least one.
   */
  private boolean validateExistingRecords(OpDataTthmHaa5 opDataTthmHaa5, OpDataTthmHaa5 oldOpDataTthmHaa5, int noOfRecords) {
    if (
         (oldOpDataTthmHaa5 == null || oldOpDataTthmHaa5.getOpDataId() == null) &&
         (opDataTthmHaa5.getOpDataId() != null )
       ) {
      // The stored parent is transformed into a model so the same getters can be compared field by
      // field below.
      OdTthmHaa5DTO oldEntity = (OdTthmHaa5DTO) odTthmHaa5Repository.findById(opDataTthmHaa5.getOpDataId()).orElse(null);
      oldOpDataTthmHaa5 = modelDtoTransformer.transformObject(oldEntity, OpDataTthmHaa5.class);
    }
    // same record
    if (opDataTthmHaa5.getWsId().equals(oldOpDataTthmHaa5.getWsId())
    && opDataTthmHaa5.getFacilityId().equals(oldOpDataTthmHaa5.getFacilityId())
    && opDataTthmHaa5.getFacSamplingPointId().equals(oldOpDataTthmHaa5.getFacSamplingPointId())
    && opDataTthmHaa5.getMntrgPeriodMonth().equals(oldOpDataTthmHaa5.getMntrgPeriodMonth())
    && opDataTthmHaa5.getMntrgPeriodYear().equals(oldOpDataTthmHaa5.getMntrgPeriodYear())
    || noOfRecords < 1) {
      // Reached when all five keys equal the prior state, so the matches include the record
      // itself. Example: quarter unchanged with exactly one match gives false, while two matches
      // give true. If the quarter changes from 13 to 14 and one row already holds 14, the outer
      // else returns true.
      if (noOfRecords > 1) {
        return true;
      } else  {
        return false;
      }
    } else return true;
  }


  /**
   * Copies the changed keys of the parent model onto the entity and records a validation error for
   * each invalid value. Keys outside the four cases are not copied here. Because the loop covers
   * only keys present in fields(), an omitted key keeps the entity's value. A key sent with a null
   * value is reported as missing, except the lab, which is cleared instead.
   */
  private void convertOdTthmHaa5ModelToDTO(
      UserOrganization userOrg, OdTthmHaa5DTO entity, OpDataTthmHaa5 model) {
    Map<String, Object> changedFields = model.fields();
    for (String field : changedFields.keySet()) {
      switch (field) {
        case "mntrgPeriodMonth":
          if (changedFields.get("mntrgPeriodMonth") != null) {
            // The month key carries a quarter code and is stored in the quarterly column.
            // Validation.isValidQuarter decides the accepted range; the message describes it as 13
            // to 16.
            if (Validation.isValidQuarter((Integer) changedFields.get("mntrgPeriodMonth"))) {
              entity.setMntrgPeriodQuarterly((Integer) changedFields.get("mntrgPeriodMonth"));
            } else {
              model.addValidationErrorField(
                  "mntrgPeriodMonth", "Monitoring Period Quarter is invalid. Valid values are 13 to 16.");
            }
          } else {
            // A key sent with a null value is an error. A key left out of the request never
            // reaches this case.
            model.addValidationErrorField("mntrgPeriodMonth", "Monitoring Period Quarter is required.");
          }
          break;
        case "mntrgPeriodYear":
          if (changedFields.get("mntrgPeriodYear") != null) {
            // Validation.isValidYear decides the range. A rejected year leaves the entity's year
            // unchanged and only records an error.
            if (Validation.isValidYear((Integer) changedFields.get("mntrgPeriodYear"))) {
              entity.setMntrgPeriodYear((Integer) changedFields.get("mntrgPeriodYear"));
            } else {
              model.addValidationErrorField(
                  "mntrgPeriodYear", "Monitoring Period Year is invalid.  Valid values are 2000 to current year.");
            }
          } else {
            model.addValidationErrorField("mntrgPeriodYear", "Monitoring Period Year is required.");
          }
          break;

        case "facSamplingPointId":
          if (changedFields.get("facSamplingPointId") != null) {
            // The facility id and water system id come from the same changed-fields map, so they
            // are passed as null when the request does not contain them. The sampling point is
            // linked only when this lookup returns a row.
            FacSamplingPointDTO samplingPoint =
                facSamplingPointRepository.findFacSamplingPointsById(
                    (Long) changedFields.get("facSamplingPointId"),
                    (Long) changedFields.get("facilityId"),
                    (String) changedFields.get("wsId"),
                    null);

            if (samplingPoint != null) {
              entity.setFacSamplingPoint(samplingPoint);
            } else {
              model.addValidationErrorField("facSamplingPointId", "Invalid Facility Sampling Point Id.");
            }
          } else {
              model.addValidationErrorField("facSamplingPointId", "Facility Sampling Point Id is required.");

          }
          break;

        case "reportingLabId":
          if (changedFields.get("reportingLabId") != null) {

            LegalEntityDTO lab =
                serviceUtil.getValidLab(userOrg, (Integer) changedFields.get("reportingLabId"));
            if (lab != null) {
              entity.setReportingLab(lab);
            } else {
              model.addValidationErrorField("reportingLabId", "Invalid Reporting Laboratory Id.");
            }
          } else {
            // A null lab id clears the link instead of raising an error, so the lab is optional
            // while quarter, year and sampling point are not.
            entity.setReportingLab(null);
          }
          break;
      }
    }
  }
  /**
   * A key counts as missing when it is sent as null, or when it is absent and the record is new.
   * Example: a new record whose map holds mntrgPeriodMonth=14 but no year key gets
   * "mntrgPeriodYear  is required." (two spaces, from the concatenation). On an update the absent
   * year passes and the stored value stays.
   */
  private void validateTthmHaa5RequiredFields(
      List<String> keyFields, OpDataTthmHaa5 opDataTthmHaa5, boolean isNewRecord) {
    Map<String, Object> changedFields = opDataTthmHaa5.fields();
    for (String field : keyFields) {
      if ((changedFields.containsKey(field) && changedFields.get(field) == null)
          || (!changedFields.containsKey(field) && isNewRecord)) {
        opDataTthmHaa5.addValidationErrorField(field, field + " " + " is required.");
      }
    }
  }

  /**
   * Loads the parent by op data id and returns it only when ServiceUtil.getValidJob accepts its
   * job for this user. A missing record and an inaccessible job both give an empty model rather
   * than null or an exception, so callers check the id to tell a hit from a miss. The facility
   * label is rebuilt the same way as after a save.
   */
  @Override
  @Transactional(readOnly = true)
  public OpDataTthmHaa5 getOpDataTthmHaa5ByOdId(UserOrganization userOrg, long odId)
      throws CmdpDatabaseException {
    OpDataTthmHaa5 output = new OpDataTthmHaa5();
    OdTthmHaa5DTO dto = odTthmHaa5Repository.findById(odId);
    if (dto != null) {
      if (serviceUtil.getValidJob(userOrg, dto.getOpData().getJob().getJobId()) == null) {
        return output;
      }
      output = modelDtoTransformer.transformObject(dto, OpDataTthmHaa5.class);
      output.setFacilityIdName(
          dto.getOpData().getFacility().getStateAssignedFacId() + " - " + output.getFacilityName());
    }
    return output;
  }

  /**
   * Keeps the TTHM summary of a parent in step with the request. The summary is stored under the
   * parent's op data id. The method resolves that id, loads or creates the summary, and checks
   * that the parent exists and that its job is visible and editable for the user's roles. It then
   * applies numSampleTaken, quarterlyLocationalRaa and lraaMclViolated. It saves and audits only
   * when at least one of these was sent and all were valid.
   */
  @Override
  @Transactional(rollbackFor = {Exception.class})
  public OpDataTthm saveOpDataTthm(
      UserOrganization userOrg,
      OpDataTthm opDataTthm,
      OpDataTthm oldOpDataTthm,
      List<String> userRoles)
      throws CmdpDatabaseException, IllegalArgumentException {
    OpDataTthm output = new OpDataTthm();
    if (opDataTthm != null) {
      opDataTthm.getValidationErrors().clear();
    }

    OdTthmDTO entity = null;

    // The id comes from the request model or, if that is null, from the prior model. The prior
    // model itself is read here, so callers must pass a non-null oldOpDataTthm.
    if (opDataTthm.getOpDataId() == null && oldOpDataTthm.getOpDataId() == null) {
      opDataTthm.addValidationErrorField("opDataId", "Operational Data Id is required.");
    } else {
      // The summary shares its key with the parent, so an existing summary is looked up by op data
      // id. If none is found, this save inserts one, stamped with the current user as creator.
      entity =
          odTthmRepository.findById(
              (long) (opDataTthm.getOpDataId() != null
                  ? opDataTthm.getOpDataId()
                  : oldOpDataTthm.getOpDataId()));
      if (entity == null) {
        entity = new OdTthmDTO();
        entity.setCreateId(userOrg.getUserId());
      }
    }
    // Only the missing-id error can be present at this point; it is reported on the request model
    // itself.
    if (opDataTthm.getValidationErrors() != null && !opDataTthm.getValidationErrors().isEmpty()) {
      return opDataTthm;
    }

    entity.setUpdateId(userOrg.getUserId());
    if (opDataTthm.getOpDataId() == null && oldOpDataTthm.getOpDataId() == null) {
      output.addValidationErrorField("opDataId", "Operational Data Id is required.");
      return output;
    } else {
      OdTthmHaa5DTO tthmHaa5Dto = new OdTthmHaa5DTO();
      // Resolves the parent under the same id. The checks below reject an unknown parent, a job
      // the user cannot see, and a job whose status blocks edits for these roles. Each is reported
      // on a fresh output model and returned at once.
      tthmHaa5Dto =
              odTthmHaa5Repository.findById(
                      (long) (opDataTthm.getOpDataId() != null
                              ? opDataTthm.getOpDataId()
                              : oldOpDataTthm.getOpDataId()));
      if (tthmHaa5Dto == null) {
        output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
        return output;
      }
      if (serviceUtil.getValidJob(userOrg, tthmHaa5Dto.getOpData().getJob().getJobId()) == null) {
        output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
        return output;
      }
      if (!serviceUtil.isJobStatusValid(userOrg, tthmHaa5Dto.getOpData(), userRoles)) {
        output.addValidationErrorField(
              "jobId", "User does not have the priveleges to make changes to this Job.");
        return output;
      }
      entity.setTthmHaa5(tthmHaa5Dto);
      // Copies the parent's id, which for an existing summary is the value it already holds.
      entity.setOpDataId(tthmHaa5Dto.getOpDataId());
    }
    // Only keys present in the request map are applied. Absent keys leave stored columns
    // untouched, while keys sent as null clear them.
    Map<String, Object> changedFields = opDataTthm.fields();
    for (String field : changedFields.keySet()) {

      switch (field) {

        case "numSampleTaken":
          if ((Integer) changedFields.get("numSampleTaken") != null) {
            // Validation.isValidNumber gets precision 5 and scale 0. Per the error text, only
            // whole numbers of up to five digits pass: 99999 fits, 100000 does not.
            if (Validation.isValidNumber((Integer) changedFields.get("numSampleTaken"), 5, 0)) {
              entity.setNumSampleTaken((Integer) changedFields.get("numSampleTaken"));
            } else {
              output.addValidationErrorField(
                      "numSampleTaken", "Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");
            }
          } else {
            entity.setNumSampleTaken(null);
          }
          break;
        case "quarterlyLocationalRaa":
          if ((BigDecimal) changedFields.get("quarterlyLocationalRaa") != null) {
            // Precision 6 and scale 3. The error text describes this as three digits before the
            // point and three after, so 123.456 is accepted and 1234.5 is not.
            if (Validation.isValidNumber((BigDecimal) changedFields.get("quarterlyLocationalRaa"), 6, 3)) {
              entity.setQuarterlyLocationalRaa((BigDecimal) changedFields.get("quarterlyLocationalRaa"));
            } else {
              output.addValidationErrorField(
                      "quarterlyLocationalRaa", "Invalid value.  The maximum allowed digit count is (3,3) such as [000.000].");
            }
          } else {
            entity.setQuarterlyLocationalRaa(null);
          }
          break;
        case "lraaMclViolated":
          if ((String) changedFields.get("lraaMclViolated") != null) {
            // Validation.isValidYesNo decides which strings are accepted; the message names Y and
            // N.
            if (Validation.isValidYesNo((String) changedFields.get("lraaMclViolated"))) {
              entity.setLraaMclViolated((String) changedFields.get("lraaMclViolated"));
            } else {
              output.addValidationErrorField(
                      "lraaMclViolated", "Invalid value.  Valid values are Y/N.");
            }
          } else {
            entity.setLraaMclViolated(null);
          }
          break;
      }
    }

    // Errors from the loop sit on output, not on the request model, so the caller gets them back
    // without the submitted values.
    if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {
      return output;
    } else {
      // A request that sends none of the three data keys writes nothing and creates no audit
      // entry; the reply then carries only the op data id. A new entity built above is not
      // persisted in that case.
      if (changedFields.containsKey("quarterlyLocationalRaa")
              || changedFields.containsKey("numSampleTaken")
              || changedFields.containsKey("lraaMclViolated")) {

        OdTthmDTO afterSave = (OdTthmDTO) odTthmRepository.save(entity);
        output = modelDtoTransformer.transformObject(afterSave, OpDataTthm.class);
        auditLogService.auditOpDataTthm(userOrg, opDataTthm, output, oldOpDataTthm);
      } else {
        output.setOpDataId(entity.getOpDataId());
      }
    }
    // The validation log receives the output whether or not a write happened, but it is skipped on
    // the early error returns above.
    validationLogService.validateOdTthm(userOrg, output);
    return output;
  }

  /**
   * The summary has no job of its own, so access is checked through its parent's operational data
   * job. A missing or inaccessible record gives an empty model.
   */
  @Override
  @Transactional(readOnly = true)
  public OpDataTthm getOpDataTthmByOdId(UserOrganization userOrg, long odId)
          throws CmdpDatabaseException {
    OpDataTthm output = new OpDataTthm();
    OdTthmDTO dto = odTthmRepository.findById(odId);
    if (dto != null) {
      if (serviceUtil.getValidJob(userOrg, dto.getTthmHaa5().getOpData().getJob().getJobId()) == null) {
        return output;
      } else {
        return modelDtoTransformer.transformObject(dto, OpDataTthm.class);
      }
    }
    return output;
  }

  /**
   * Creates or edits one TTHM detail sample row. It first runs the field checks and the
   * required-key check on the request model. If any error is found, it returns that model
   * unchanged in content except for the errors. Otherwise it loads or creates the row, applies the
   * changed keys, and saves. It then fills the reply's labels and split date/time strings, audits
   * the change, passes the reply to the validation log, and adds a warning when the converted
   * result exceeds the MCL threshold.
   */
  @Override
  @Transactional(rollbackFor = Exception.class)
  public OpDataTthmDetail saveOpDataTthmDetail(
          UserOrganization userOrg,
          OpDataTthmDetail opDataTthmDetail,
          OpDataTthmDetail oldOpDataTthmDetail,
          List<String> userRoles)
          throws CmdpDatabaseException, IllegalArgumentException {
    OpDataTthmDetail output = new OpDataTthmDetail();

    OdTthmDetailDTO entity = null;
    if (opDataTthmDetail != null) {
      opDataTthmDetail.getValidationErrors().clear();
    }

    // Check for constraint validation
    // on fields and modifiable records.
    validateOpDataTthmDetail(userOrg, opDataTthmDetail.fields(), opDataTthmDetail, oldOpDataTthmDetail, userRoles);
    // The required keys are op data id, sample date and sample code. The record counts as new when
    // there is no prior model or the prior model lacks a detail id, so edits may omit these keys.
    validateOpDataTthmDetailRequiredFields(
            Arrays.asList("opDataId", "tthmDt", "sampleCd"),
            opDataTthmDetail,
            oldOpDataTthmDetail == null || oldOpDataTthmDetail.getTthmDetailId() == null);

    // On any error the request model itself is returned with its errors, and nothing is loaded or
    // written.
    if (opDataTthmDetail.getValidationErrors() != null
            && !opDataTthmDetail.getValidationErrors().isEmpty()) {
      output = opDataTthmDetail;
    } else {

      // The field checks inspect the parent only when opDataId is sent, so an existing row is
      // checked again here against its own parent's job. These failures throw
      // IllegalArgumentException instead of adding errors, and rollbackFor Exception rolls the
      // transaction back.
      if (opDataTthmDetail.getTthmDetailId() != null) {
        entity = odTthmDetailRepository.findById((long) opDataTthmDetail.getTthmDetailId());
        if (entity == null) {
          throw new IllegalArgumentException("Invalid ID");
        }
        if (serviceUtil.getValidJob(userOrg, entity.getTthmHaa5().getOpData().getJob().getJobId()) == null) {
          throw new IllegalArgumentException("Invalid ID");
        }
        if (!serviceUtil.isJobStatusValid(userOrg, entity.getTthmHaa5().getOpData(), userRoles)) {
          throw new IllegalArgumentException("User does not have the priveleges to make changes to this Job.");
        }
      } else {
        entity = new OdTthmDetailDTO();
        entity.setCreateId(userOrg.getUserId());
      }
      entity.setUpdateId(userOrg.getUserId());
      // Values were already checked by validateOpDataTthmDetail. Lookups that return null here
      // (parent, units, method, lab) therefore leave the current link unchanged rather than adding
      // errors.
      Map<String, Object> changedFields = opDataTthmDetail.fields();
      for (String field : changedFields.keySet()) {
        switch (field) {
          case "opDataId":
            // A null id cannot reach this unboxing cast, because the required-key check rejects a
            // key sent as null. The parent link is replaced only when the id resolves.
            OdTthmHaa5DTO odTthmHaa5DTO = odTthmHaa5Repository.findById((long)changedFields.get("opDataId"));
            if (odTthmHaa5DTO != null) {
              entity.setTthmHaa5(odTthmHaa5DTO);
            }
            break;
          case "tthmDt":
            // A null date clears the sample date. Otherwise the string is parsed with
            // DateUtility.getValidDate, the same parse the validation step accepted.
            if (changedFields.get("tthmDt") == null) {
              entity.setTthmDt(null);
            } else if (changedFields.containsKey("tthmDt")) {
              entity.setTthmDt(DateUtility.getValidDate(((String) changedFields.get("tthmDt"))));
            }
            break;
          case "result":
            if ((BigDecimal) changedFields.get("result") != null) {
              if (Validation.isValidNumber((BigDecimal) changedFields.get("result"), 8, 4)) {
                entity.setResult((BigDecimal) changedFields.get("result"));
              } else {
                output.addValidationErrorField(
                        "result", "Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
              }
            } else {
              entity.setResult(null);
            }
            break;
          case "resultUomId":
            if (changedFields.get("resultUomId") != null) {
              // Unit ids are accepted only from the OD_TTHMHAA5_MEASURE_UOM category, and a null
              // id clears the unit. Reporting-limit units below follow the same rule.
              KeyValueRefDTO resultUomId =
                      kvrRepository.findRefById(
                              (Integer) changedFields.get("resultUomId"),
                              "OD_TTHMHAA5_MEASURE_UOM");
              if (resultUomId != null) {
                entity.setResultUomId(resultUomId);
              }
            } else {
              entity.setResultUomId(null);
            }
            break;
          case "reportingLimit":
            if ((BigDecimal) changedFields.get("reportingLimit") != null) {
              if (Validation.isValidNumber((BigDecimal) changedFields.get("reportingLimit"), 7, 4)) {
                entity.setReportingLimit((BigDecimal) changedFields.get("reportingLimit"));
              } else {
                output.addValidationErrorField(
                        "reportingLimit", "Invalid value.  The maximum allowed digit count is (3,4) such as [000.0000].");
              }
            } else {
              entity.setReportingLimit(null);
            }
            break;
          case "reportingLimitUomId":
            if ((Integer) changedFields.get("reportingLimitUomId") != null) {
              KeyValueRefDTO resultUomId =
                      kvrRepository.findRefById(
                              (Integer) changedFields.get("reportingLimitUomId"),
                              "OD_TTHMHAA5_MEASURE_UOM");
              if (resultUomId != null) {
                entity.setReportingLimitUomId(resultUomId);
              }
            } else {
              entity.setReportingLimitUomId(null);
            }
            break;
          // Start date and start time share one timestamp column, so this case and
          // analysisStartTime both write it. If a time key is also sent, a non-null time is joined
          // as "date time", and a null time is left to the analysisStartTime case. With no time
          // key, the stored time of day is kept: a stored 14:30 stays 14:30 on the new date. With
          // no stored value, only the date is saved.
          case "analysisStartDt":
            // If a date field is blank then clear it.
            if (changedFields.get("analysisStartDt") == null) {
              entity.setAnalysisStartDt(null);
            } else {
              if (changedFields.containsKey("analysisStartTime")) {
                if (changedFields.get("analysisStartTime") != null) {
                  entity.setAnalysisStartDt(
                          DateUtility.getValidDateTime(
                                  (String) changedFields.get("analysisStartDt")
                                          + " "
                                          + (String) changedFields.get("analysisStartTime")));
                }
              } else if (entity.getAnalysisStartDt() != null) {
                entity.setAnalysisStartDt(
                        DateUtility.getValidDateTime(
                                (String) changedFields.get("analysisStartDt")
                                        + " "
                                        + DateUtility.getTimeStr(entity.getAnalysisStartDt())));
              } else {
                entity.setAnalysisStartDt(
                        DateUtility.getValidDate((String) changedFields.get("analysisStartDt")));
              }
            }
            break;
          // A null time resets the start to midnight: the new date alone when a date key was sent,
          // or otherwise the stored date at 00:00. A non-null time is joined to the new date, or
          // to the stored date when no date key was sent. A date sent as null clears the column.
          // When both keys arrive with a non-null date, the two cases store the same value, so the
          // map's key order does not matter.
          case "analysisStartTime":
            // If the time field is blank then
            // clear out the time or just set date.
            if (changedFields.get("analysisStartTime") == null) {

              if (changedFields.containsKey("analysisStartDt")) {
                entity.setAnalysisStartDt(
                        DateUtility.getValidDate((String) changedFields.get("analysisStartDt")));
              } else if (entity.getAnalysisStartDt() != null) {
                entity.setAnalysisStartDt(
                        DateUtility.getValidDateTime(
                                DateUtility.extractStringDateInput(entity.getAnalysisStartDt())
                                        + " "
                                        + ("00:00")));
              }
            } else {
              if (changedFields.containsKey("analysisStartDt")) {
                if (changedFields.get("analysisStartDt") == null) {
                  entity.setAnalysisStartDt(null);
                } else {
                  entity.setAnalysisStartDt(
                          DateUtility.getValidDateTime(
                                  (String) changedFields.get("analysisStartDt")
                                          + " "
                                          + changedFields.get("analysisStartTime")));
                }
              } else {
                // With no date key, the time is attached to the stored date.
                // extractStringDateInput renders that date in the input form that getValidDateTime
                // parses.
                entity.setAnalysisStartDt(
                        DateUtility.getValidDateTime(
                                DateUtility.extractStringDateInput(entity.getAnalysisStartDt())
                                        + " "
                                        + changedFields.get("analysisStartTime")));
              }
            }


            break;
          // Completion date and time mirror the start pair and share one column. For example,
          // sending only a completion time of 16:05 keeps the stored completion date and replaces
          // its time.
          case "analysisComplDt":
            // If a date field is blank then clear it.
            if (changedFields.get("analysisComplDt") == null) {
              entity.setAnalysisComplDt(null);
            } else {
              if (changedFields.containsKey("analysisComplTime")) {
                if (changedFields.get("analysisComplTime") != null) {
                  entity.setAnalysisComplDt(
                          DateUtility.getValidDateTime(
                                  (String) changedFields.get("analysisComplDt")
                                          + " "
                                          + (String) changedFields.get("analysisComplTime")));
                }
              } else if (entity.getAnalysisComplDt() != null) {
                entity.setAnalysisComplDt(
                        DateUtility.getValidDateTime(
                                (String) changedFields.get("analysisComplDt")
                                        + " "
                                        + DateUtility.getTimeStr(entity.getAnalysisComplDt())));
              } else {
                entity.setAnalysisComplDt(
                        DateUtility.getValidDate((String) changedFields.get("analysisComplDt")));
              }
            }
            break;
          // A blank completion time keeps only the date. A stored completion at 09:15 whose time
          // is cleared becomes the same date at 00:00.
          case "analysisComplTime":
            // If the time field is blank then
            // clear out the time or just set date.
            if (changedFields.get("analysisComplTime") == null) {

              if (changedFields.containsKey("analysisComplDt")) {
                entity.setAnalysisComplDt(
                        DateUtility.getValidDate((String) changedFields.get("analysisComplDt")));
              } else if (entity.getAnalysisComplDt() != null) {
                entity.setAnalysisComplDt(
                        DateUtility.getValidDateTime(
                                DateUtility.extractStringDateInput(entity.getAnalysisComplDt())
                                        + " "
                                        + ("00:00")));
              }
            } else {
              if (changedFields.containsKey("analysisComplDt")) {
                if (changedFields.get("analysisComplDt") == null) {
                  entity.setAnalysisComplDt(null);
                } else {
                  entity.setAnalysisComplDt(
                          DateUtility.getValidDateTime(
                                  (String) changedFields.get("analysisComplDt")
                                          + " "
                                          + changedFields.get("analysisComplTime")));
                }
              } else {
                entity.setAnalysisComplDt(
                        DateUtility.getValidDateTime(
                                DateUtility.extractStringDateInput(entity.getAnalysisComplDt())
                                        + " "
                                        + changedFields.get("analysisComplTime")));
              }
            }
            break;
          case "methodId":
            // Method codes are resolved through ServiceUtil with the user's organization. An
            // unresolved id leaves the stored method in place, and a null id removes it.
            if ((Integer) changedFields.get("methodId") != null) {
              MethodCodeRefDTO analysisMethodId =
                      serviceUtil.getValidMethodCodeRef(userOrg, (Integer) changedFields.get("methodId"));
              if (analysisMethodId != null) {
                entity.setMethodId(analysisMethodId);
              }
            } else {
              entity.setMethodId(null);
            }
            break;
          case "legalEntityId":
            // A null lab id removes the lab. A non-null id links the lab only if getValidLab
            // resolves it for this organization.
            if ((Integer) changedFields.get("legalEntityId") != null) {
              LegalEntityDTO lab =
                      serviceUtil.getValidLab(userOrg, (Integer) changedFields.get("legalEntityId"));
              if (lab != null) {
                entity.setLab(lab);
              }
            } else {
              entity.setLab(null);
            }
            break;
          case "sampleCd":
            // The sample code is copied as sent. Validation has limited it to 25 characters, and a
            // null value is rejected as a required key before this point.
            entity.setSampleCd((String) changedFields.get("sampleCd"));
            break;
          case "notDetected":
            // The map value is unboxed to a primitive boolean, so it must be a non-null Boolean.
            // It is stored as the text Y or N.
            boolean s = (boolean) changedFields.get("notDetected");
            if (s) {
              entity.setNotDetected("Y");
            } else {
              entity.setNotDetected("N");
            }
            break;
        }
      }
      // The entity is saved before the display fields are derived, so labels and date strings
      // reflect what was actually stored.
      OdTthmDetailDTO afterSave = (OdTthmDetailDTO) odTthmDetailRepository.save(entity);
      output = modelDtoTransformer.transformObject(afterSave, OpDataTthmDetail.class);
      populateOdTthmDetail(output, afterSave);
      // Each stored timestamp is split into separate date and time strings on the model, matching
      // how requests send them.
      output.setTthmDt(DateUtility.getDateStr(afterSave.getTthmDt()));
      output.setAnalysisStartDt(DateUtility.getDateStr(afterSave.getAnalysisStartDt()));
      output.setAnalysisStartTime(DateUtility.getTimeStrForOutput(afterSave.getAnalysisStartDt()));
      output.setAnalysisComplDt(DateUtility.getDateStr(afterSave.getAnalysisComplDt()));
      output.setAnalysisComplTime(DateUtility.getTimeStrForOutput(afterSave.getAnalysisComplDt()));
      if (afterSave.getNotDetected() != null) {
        // Y in any letter case reads back as true and any other non-null value as false. A null
        // leaves the flag as the transformer set it.
        output.setNotDetected(
                afterSave.getNotDetected().equalsIgnoreCase("Y") ? true : false);
      }
      auditLogService.auditOpDataTthmDetail(userOrg, opDataTthmDetail, output, oldOpDataTthmDetail);
      CmdpServiceUtility.assignValidationFields(output);
      validationLogService.validateOdTthmDetail(userOrg, output);
      // The MCL check adds a warning, not an error, and runs after the save, so an over-limit
      // result is still stored. The result is first converted using its unit name. It is flagged
      // only when compareTo returns 1, meaning the converted value is strictly greater than 0.849.
      // Example: 0.850 warns, 0.849 does not, and a null conversion skips the check.
      if (output.getResult() != null) {
        BigDecimal outputMcl =
                SubmissionServiceUtility.convertMCL(
                        output.getResult(), output.getResultUomName());
        if (outputMcl != null
                && outputMcl.compareTo(BigDecimal.valueOf(0.849)) == 1) {
          output.addValidationWarningField("result", "Result entered exceeds MCL ");
        }
      }
    }

    return output;

  }


  /**
   * Builds display labels only when the related code is present: the lab as "labId - organization
   * name" and the method as "method code - method name". A method with a code must carry its
   * method-name reference, which is read without a null check.
   */
  private void populateOdTthmDetail(OpDataTthmDetail output, OdTthmDetailDTO afterSave) {
    if (afterSave != null) {
      if (afterSave.getLab() != null) {
        if (afterSave.getLab().getLabId() != null) {
          output.setName(
                  afterSave.getLab().getLabId() + " - " + afterSave.getLab().getOrganizationNm());
        }
      }
      if (afterSave.getMethodId() != null) {
        if (afterSave.getMethodId().getMethodCd() != null) {
          output.setMethodName(
                  afterSave.getMethodId().getMethodCd()
                          + " - "
                          + afterSave.getMethodId().getMethodNameRefId().getMethodNm());
        }
      }
    }
  }

  /**
   * Adds validation errors to the TTHM detail model for each changed key and returns that same
   * model. It checks the parent and its job, the sample date's format and reporting period, units,
   * method, lab, number sizes, the sample code length, and analysis dates and times that must be
   * valid and not in the future. If neither analysis side was found invalid, it then requires the
   * start to be on or before completion. Missing parts of that comparison are filled from the
   * prior model.
   */
  private OpDataTthmDetail validateOpDataTthmDetail(
          UserOrganization userOrg,
          Map<String, Object> changedFields,
          OpDataTthmDetail output,
          OpDataTthmDetail oldOpDataTthmDetail,
          List<String> userRoles) {
    KeyValueRefDTO kvrDTO = new KeyValueRefDTO();
    String newDate = null;
    boolean validAnalysisStartDate = true;
    boolean validAnalysisComplDate = true;
    // Captured once, so every future-date check in this call compares against the same instant.
    Calendar currentDate = Calendar.getInstance();
    for (String field : changedFields.keySet()) {
      switch (field) {
        // A missing parent only adds an error and the loop continues. A hidden job, or a job
        // status that blocks these roles, returns at once, so map keys not yet visited are never
        // checked.
        case "opDataId":

          if (changedFields.get("opDataId") != null) {
            OdTthmHaa5DTO odTthmHaa5DTO = odTthmHaa5Repository.findById((long) changedFields.get("opDataId"));
            if (odTthmHaa5DTO == null ) {
              output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
            } else {
              if (serviceUtil.getValidJob(userOrg, odTthmHaa5DTO.getOpData().getJob().getJobId()) ==
                null) {
                output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
                return output;
              } else{
                if (!serviceUtil.isJobStatusValid(userOrg, odTthmHaa5DTO.getOpData(), userRoles)) {
                  output.addValidationErrorField(
                        "jobId", "User does not have the priveleges to make changes to this Job.");
                  return output;
                }
               }
            }
          } else {
            output.addValidationErrorField("opDataId", "Operational Data Id is required.");
          }
          break;

        case "tthmDt":
          if ((String) changedFields.get("tthmDt") != null) {
            newDate = (String) changedFields.get("tthmDt");
            if (DateUtility.getValidDate(newDate) == null) {
              output.addValidationErrorField(
                      "tthmDt", "tthmDt Date is not a valid date in the required format.");
            }
            // The reporting-period check uses the op data id already on the model, not the map. It
            // loads the parent again and, through Validation.isDateBetweenByQuarter, requires the
            // sample date to fall within the parent's quarter and year.
            if (output.getOpDataId() != null) {
              OdTthmHaa5DTO odTthmHaa5DTO = odTthmHaa5Repository.findById((long) output.getOpDataId());
              if (odTthmHaa5DTO == null ) {
                output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
              } else{
                if (serviceUtil.getValidJob(userOrg, odTthmHaa5DTO.getOpData().getJob().getJobId()) ==
                    null) {
                  output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
                  return output;
                } else {
                  if (!Validation.isDateBetweenByQuarter(
                          DateUtility.getValidDate(newDate), odTthmHaa5DTO.getMntrgPeriodQuarterly(), odTthmHaa5DTO.getMntrgPeriodYear())) {
                    output.addValidationErrorField(
                            "tthmDt", "Invalid Date.  Must be within the Reporting Period.");
                  }
                }
              }
            } else {
              // A sample date cannot be placed in a reporting period without a parent, so a model
              // without an op data id gets an error here.
              output.addValidationErrorField("opDataId", "Operational Data Id is required.");
            }
          } else {
            output.addValidationErrorField("tthmDt", "TTHM Date is required.");
          }
          break;
        case "resultUomId":
          // A null unit id is allowed. Only a non-null id that does not resolve in the unit
          // category is an error.
          if (changedFields.get("resultUomId") != null) {
            kvrDTO =
                    kvrRepository.findRefById(
                            (Integer) changedFields.get("resultUomId"), "OD_TTHMHAA5_MEASURE_UOM");
            if (kvrDTO == null) {
              output.addValidationErrorField("resultUomId", "Invalid Result UOM Id.");
            }
          }
          break;
        case "reportingLimitUomId":
          if (changedFields.get("reportingLimitUomId") != null) {
            kvrDTO =
                    kvrRepository.findRefById(
                            (Integer) changedFields.get("reportingLimitUomId"),
                            "OD_TTHMHAA5_MEASURE_UOM");
            if (kvrDTO == null) {
              output.addValidationErrorField("reportingLimitUomId", "Invalid Reporting Level UOM Id.");
            }
          }
          break;
        case "methodId":
          if (changedFields.get("methodId") != null) {
            MethodCodeRefDTO methodCodeRefDTO =
                    serviceUtil.getValidMethodCodeRef(userOrg, (Integer) changedFields.get("methodId"));
            if (methodCodeRefDTO == null) {
              output.addValidationErrorField("methodId", "Invalid Method Code Ref Id.");
            }
          }
          break;
        case "legalEntityId":
          if (changedFields.get("legalEntityId") != null) {
            LegalEntityDTO lab =
                    serviceUtil.getValidLab(userOrg, (Integer) changedFields.get("legalEntityId"));
            if (lab == null) {
              // The error for an unresolved lab is filed under the key lab, not legalEntityId.
              output.addValidationErrorField("lab", "Invalid Lab Id.");
            }
          }
          break;

        case "analysisStartDt":
          // A parsed date later than the instant captured in currentDate is rejected as a future
          // date. A failed parse or a future date also turns off the start-versus-completion
          // comparison below.
          if ((String) changedFields.get("analysisStartDt") != null) {
            if (DateUtility.getValidDate((String) changedFields.get("analysisStartDt")) == null) {
              output.addValidationErrorField(
                      "analysisStartDt", "Analysis Start Date is not a valid date in the required format.");
              validAnalysisStartDate = false;
            } else {
              Calendar analysisStartDate = Calendar.getInstance();
              analysisStartDate.setTime(
                      DateUtility.getValidDate((String) changedFields.get("analysisStartDt")));
              if (analysisStartDate.after(currentDate)) {
                output.addValidationErrorField(
                        "analysisStartDt", "Analysis Date can not be a future date.");
                validAnalysisStartDate = false;
              }
            }
          }
          break;
        // Any non-null time must parse with DateUtility.getValidTime. A bad time also turns off
        // the ordering comparison, because the combined timestamp could not be built from it.
        case "analysisStartTime":
          // If there is a field with something then check to
          // make sure it is a valid time.
          if (changedFields.containsKey("analysisStartTime")) {
            if (changedFields.get("analysisStartTime") != null) {
              if (DateUtility.getValidTime((String) changedFields.get("analysisStartTime")) == null) {
                output.addValidationErrorField(
                        "analysisStartTime", "Date/Time is not a valid Date/Time in the required format.");
                validAnalysisStartDate = false;
              }
            }
          }
          break;
        case "analysisComplDt":
          if ((String) changedFields.get("analysisComplDt") != null) {
            if (DateUtility.getValidDate((String) changedFields.get("analysisComplDt")) == null) {
              output.addValidationErrorField(
                      "analysisComplDt", "Analysis Completed Date is not a valid date in the required format.");
              validAnalysisComplDate = false;
            } else {
              Calendar analysisComplDate = Calendar.getInstance();
              analysisComplDate.setTime(
                      DateUtility.getValidDate((String) changedFields.get("analysisComplDt")));
              if (analysisComplDate.after(currentDate)) {
                output.addValidationErrorField(
                        "analysisComplDt", "Analysis Date can not be a future date.");
                validAnalysisComplDate = false;
              }
            }
          }
          break;
        case "analysisComplTime":
          // If there is a field with something then check to
          // make sure it is a valid time.
          if (changedFields.containsKey("analysisComplTime")) {
            if (changedFields.get("analysisComplTime") != null) {
              if (DateUtility.getValidTime((String) changedFields.get("analysisComplTime")) == null) {
                output.addValidationErrorField(
                        "analysisComplTime", "Date/Time is not a valid Date/Time in the required format.");
                validAnalysisComplDate = false;
              }
            }
          }
          break;

        // Precision 8 and scale 4. The message describes this as four integer and four fractional
        // digits, for example 1234.5678. reportingLimit below allows one integer digit fewer.
        case "result":
          if ((BigDecimal) changedFields.get("result") != null) {
            if (!Validation.isValidNumber((BigDecimal) changedFields.get("result"), 8, 4)) {
              output.addValidationErrorField(
                      "result", "Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
            }
          }
          break;
        case "reportingLimit":
          if ((BigDecimal) changedFields.get("reportingLimit") != null) {
            if (!Validation.isValidNumber((BigDecimal) changedFields.get("reportingLimit"), 7, 4)) {
              output.addValidationErrorField(
                      "reportingLimit", "Invalid value.  The maximum allowed digit count is (3,4) such as [000.0000].");
            }
          }
          break;
        case "sampleCd":
          // Length is counted on the string form: 25 characters pass and 26 fail.
          if ((String) changedFields.get("sampleCd") != null) {
            if (changedFields.get("sampleCd").toString().length() > 25) {
              output.addValidationErrorField(
                      "sampleCd", "Invalid number of characters.  The maximum number of characters allowed is 25");
            }
          }
          break;
        default:

      }
    }

    // Only compare start and completion when both are valid.
    if (validAnalysisStartDate && validAnalysisComplDate) {
      // Each side of the comparison uses the date from the request if one was sent, otherwise the
      // prior model's date string. Its time comes from the request, then the prior model, then
      // 00:00. Example: a request sending only a completion time of 08:00, against a prior start
      // at 10:00 on the same day, gives completion before start and adds an error.
      Calendar analysisStartCal = null;
      Calendar analysisComplCal = null;

      if ((String) changedFields.get("analysisStartDt") != null) {
        analysisStartCal = Calendar.getInstance();
        analysisStartCal.clear();
        if ((String) changedFields.get("analysisStartTime") != null) {
          analysisStartCal.setTime(
                  DateUtility.getValidDateTime(
                          (String) changedFields.get("analysisStartDt")
                                  + " "
                                  + (String) changedFields.get("analysisStartTime")));
        } else if (oldOpDataTthmDetail != null && oldOpDataTthmDetail.getAnalysisStartTime() != null) {
          analysisStartCal.setTime(
                  DateUtility.getValidDateTime(
                          (String) changedFields.get("analysisStartDt")
                                  + " "
                                  + oldOpDataTthmDetail.getAnalysisStartTime()));
        } else {
          analysisStartCal.setTime(
                  DateUtility.getValidDateTime(
                          (String) changedFields.get("analysisStartDt") + " " + ("00:00")));
        }
      } else if (oldOpDataTthmDetail != null && oldOpDataTthmDetail.getAnalysisStartDt() != null) {
        analysisStartCal = Calendar.getInstance();
        analysisStartCal.clear();
        if ((String) changedFields.get("analysisStartTime") != null) {
          analysisStartCal.setTime(
                  DateUtility.getValidDateTime(
                          oldOpDataTthmDetail.getAnalysisStartDt()
                                  + " "
                                  + (String) changedFields.get("analysisStartTime")));
        } else if (oldOpDataTthmDetail != null
                && oldOpDataTthmDetail.getAnalysisStartTime() != null) {
          analysisStartCal.setTime(
                  DateUtility.getValidDateTime(
                          oldOpDataTthmDetail.getAnalysisStartDt()
                                  + " "
                                  + oldOpDataTthmDetail.getAnalysisStartTime()));
        } else {
          analysisStartCal.setTime(
                  DateUtility.getValidDateTime(
                          oldOpDataTthmDetail.getAnalysisStartDt() + " " + ("00:00")));
        }
      }

      if ((String) changedFields.get("analysisComplDt") != null) {
        analysisComplCal = Calendar.getInstance();
        analysisComplCal.clear();
        if ((String) changedFields.get("analysisComplTime") != null) {
          analysisComplCal.setTime(
                  DateUtility.getValidDateTime(
                          (String) changedFields.get("analysisComplDt")
                                  + " "
                                  + (String) changedFields.get("analysisComplTime")));
        } else if (oldOpDataTthmDetail != null && oldOpDataTthmDetail.getAnalysisComplTime() != null) {
          analysisComplCal.setTime(
                  DateUtility.getValidDateTime(
                          (String) changedFields.get("analysisComplDt")
                                  + " "
                                  + oldOpDataTthmDetail.getAnalysisComplTime()));
        } else {
          analysisComplCal.setTime(
                  DateUtility.getValidDateTime(
                          (String) changedFields.get("analysisComplDt") + " " + ("00:00")));
        }
      } else if (oldOpDataTthmDetail != null && oldOpDataTthmDetail.getAnalysisComplDt() != null) {
        analysisComplCal = Calendar.getInstance();
        analysisComplCal.clear();
        if ((String) changedFields.get("analysisComplTime") != null) {
          analysisComplCal.setTime(
                  DateUtility.getValidDateTime(
                          oldOpDataTthmDetail.getAnalysisComplDt()
                                  + " "
                                  + (String) changedFields.get("analysisComplTime")));
        } else if (oldOpDataTthmDetail != null && oldOpDataTthmDetail.getAnalysisComplTime() != null) {
          analysisComplCal.setTime(
                  DateUtility.getValidDateTime(
                          oldOpDataTthmDetail.getAnalysisComplDt()
                                  + " "
                                  + oldOpDataTthmDetail.getAnalysisComplTime()));
        } else {
          analysisComplCal.setTime(
                  DateUtility.getValidDateTime(
                          oldOpDataTthmDetail.getAnalysisComplDt() + " " + ("00:00")));
        }
      }

      // If either side has no date in the request or the prior model, no ordering error can arise.
      if (analysisStartCal != null && analysisComplCal != null) {
        // A time of exactly 00:00 is treated as no time, so that side is compared by day only.
        // Example: a start with no time and a same-day completion at 08:00 passes, because the
        // completion day at midnight equals the start.
        if (analysisStartCal.get(Calendar.HOUR_OF_DAY) == 0
                && analysisStartCal.get(Calendar.MINUTE) == 0) {
          Calendar complDateWithNoTimeCal = Calendar.getInstance();
          complDateWithNoTimeCal.clear();
          complDateWithNoTimeCal.set(Calendar.YEAR, analysisComplCal.get(Calendar.YEAR));
          complDateWithNoTimeCal.set(Calendar.MONTH, analysisComplCal.get(Calendar.MONTH));
          complDateWithNoTimeCal.set(Calendar.DAY_OF_MONTH, analysisComplCal.get(Calendar.DAY_OF_MONTH));
          if (complDateWithNoTimeCal.compareTo(analysisStartCal) < 0) {
            output.addValidationErrorField(
                    "analysisComplDt",
                    "Analysis Start Date and Time must be on or before Analysis Complete Date and Time.");
          }

        } else if (analysisComplCal.get(Calendar.HOUR_OF_DAY) == 0
                && analysisComplCal.get(Calendar.MINUTE) == 0) {
          // Completion without a time is compared with the start day at midnight. So a start at
          // 10:00 and a same-day completion with no time pass, where a full comparison would
          // report completion before start.
          Calendar startDateWithNoTimeCal = Calendar.getInstance();
          startDateWithNoTimeCal.clear();
          startDateWithNoTimeCal.set(Calendar.YEAR, analysisStartCal.get(Calendar.YEAR));
          startDateWithNoTimeCal.set(Calendar.MONTH, analysisStartCal.get(Calendar.MONTH));
          startDateWithNoTimeCal.set(Calendar.DAY_OF_MONTH, analysisStartCal.get(Calendar.DAY_OF_MONTH));

          if (analysisComplCal.compareTo(startDateWithNoTimeCal) < 0) {
            output.addValidationErrorField(
                    "analysisComplDt",
                    "Analysis Start Date and Time must be on or before Analysis Complete Date and Time.");
          }
        } else {
          // Both sides carry a time of day, so the full timestamps are compared, and equal values
          // pass.
          if (analysisComplCal.compareTo(analysisStartCal) < 0) {
            output.addValidationErrorField(
                    "analysisComplDt",
                    "Analysis Start Date and Time must be on or before Analysis Complete Date and Time.");
          }
        }
      }
    }
    return output;
  }

  /**
   * When editing an existing detail (isNewRecord false), only keys sent as null are flagged.
   * Sending tthmDt as null adds "tthmDt  is required.", while omitting it adds nothing.
   */
  private void validateOpDataTthmDetailRequiredFields(
          List<String> keyFields, OpDataTthmDetail opDataTthmDetail, boolean isNewRecord) {
    Map<String, Object> changedFields = opDataTthmDetail.fields();
    for (String field : keyFields) {
      if ((changedFields.containsKey(field) && changedFields.get(field) == null)
              || (!changedFields.containsKey(field) && isNewRecord)) {
        opDataTthmDetail.addValidationErrorField(field, field + " " + " is required.");
      }
    }
  }

  /**
   * Lists the detail rows stored under one op data id. Any row whose parent's job getValidJob
   * rejects for this user is dropped without an error. Each row kept gets the same labels, split
   * date and time strings and MCL warning as after a save, so loaded rows show the warning too.
   * The list keeps the order the repository returned.
   */
  @Override
  @Transactional(readOnly = true)
  public List<OpDataTthmDetail> getOpDataTthmDetailByOdId(UserOrganization userOrg, long opDataId)
          throws CmdpDatabaseException {
    List<OpDataTthmDetail> output = new LinkedList<>();
    List<OdTthmDetailDTO> dtoList = odTthmDetailRepository.findTthmDetailByOdDataId(opDataId);
    OpDataTthmDetail model = null;
    for (OdTthmDetailDTO dto : dtoList) {
      if (serviceUtil.getValidJob(userOrg, dto.getTthmHaa5().getOpData().getJob().getJobId()) !=
        null) {
        model = modelDtoTransformer.transformObject(dto, OpDataTthmDetail.class);
        populateOdTthmDetail(model, dto);
        model.setTthmDt(DateUtility.getDateStr(dto.getTthmDt()));
        model.setAnalysisStartDt(DateUtility.getDateStr(dto.getAnalysisStartDt()));
        model.setAnalysisStartTime(DateUtility.getTimeStrForOutput(dto.getAnalysisStartDt()));
        model.setAnalysisComplDt(DateUtility.getDateStr(dto.getAnalysisComplDt()));
        model.setAnalysisComplTime(DateUtility.getTimeStrForOutput(dto.getAnalysisComplDt()));
        if(model.getResult() != null) {
          BigDecimal mcl =null;
          BigDecimal outputMcl =
                  SubmissionServiceUtility.convertMCL(
                          model.getResult(), model.getResultUomName());
          if(outputMcl !=null  && outputMcl.compareTo(BigDecimal.valueOf(0.849)) ==1){
            model.addValidationWarningField("result", "Result entered exceeds MCL ");
          }
        }
        output.add(model);
      }
    }

    return output;
  }

  /**
   * Removal is logical: the row is kept and stamped with the remover's id and the current time,
   * then saved and audited. A missing row, a job hidden from the user, or a job status that blocks
   * these roles throws IllegalArgumentException before anything changes. The detail id is unboxed
   * for the lookup, so it must be non-null.
   */
  @Override
  @Transactional
  public OpDataTthmDetail removeOpDataTthmDetail(
          UserOrganization userOrg, OpDataTthmDetail opDataTthmDetail, List<String> userRoles)
          throws CmdpDatabaseException, IllegalArgumentException {
    OdTthmDetailDTO entity = odTthmDetailRepository.findById((long) opDataTthmDetail.getTthmDetailId());
    if (entity == null) {
      throw new IllegalArgumentException("Invalid id for removing.");
    } else {
      if (serviceUtil.getValidJob(userOrg, entity.getTthmHaa5().getOpData().getJob().getJobId()) == null) {
        throw new IllegalArgumentException("Invalid id for removing.");
      } else {
        if (!serviceUtil.isJobStatusValid(userOrg, entity.getTthmHaa5().getOpData(), userRoles)) {
          throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
        }
      }
    }
    entity.setRemoveId(userOrg.getUserId());
    entity.setRemoveDt(new Date());
    OdTthmDetailDTO savedEntity = (OdTthmDetailDTO) odTthmDetailRepository.save(entity);
    OpDataTthmDetail output =
            (OpDataTthmDetail) modelDtoTransformer.transformObject(savedEntity, OpDataTthmDetail.class);
    auditLogService.auditOpDataTthmDetailRemove(userOrg, output);
    return output;
  }


  /**
   * Keeps the HAA5 summary of a parent in step with the request, following the same steps as the
   * TTHM summary save. It needs an op data id from the request or the prior model and loads or
   * creates the summary under that id. It checks the parent and its job, then applies the three
   * data keys. It writes and audits only when at least one was sent and all were valid. Errors
   * after the id check come back on a new model without the submitted values.
   */
  @Override
  @Transactional(rollbackFor = {Exception.class})
  public OpDataHaa5 saveOpDataHaa5(
          UserOrganization userOrg,
          OpDataHaa5 opDataHaa5,
          OpDataHaa5 oldOpDataHaa5,
          List<String> userRoles)
          throws CmdpDatabaseException, IllegalArgumentException {
    OpDataHaa5 output = new OpDataHaa5();

    if (opDataHaa5 != null) {
      opDataHaa5.getValidationErrors().clear();
    }

    OdHaa5DTO entity = null;

    // The prior model is read whenever the request has no id, so it must not be null.
    if (opDataHaa5.getOpDataId() == null && oldOpDataHaa5.getOpDataId() == null) {
      opDataHaa5.addValidationErrorField("opDataId", "Operational Data Id is required.");
    } else {
      entity =
              odHaa5Repository.findById(
                      (long) (opDataHaa5.getOpDataId() != null
                              ? opDataHaa5.getOpDataId()
                              : oldOpDataHaa5.getOpDataId()));
      // If no summary is stored under this id, the save inserts one, stamped with the current user
      // as creator.
      if (entity == null) {
        entity = new OdHaa5DTO();
        entity.setCreateId(userOrg.getUserId());
      }
    }
    if (opDataHaa5.getValidationErrors() != null && !opDataHaa5.getValidationErrors().isEmpty()) {
      return opDataHaa5;
    }

    entity.setUpdateId(userOrg.getUserId());
    if (opDataHaa5.getOpDataId() == null && oldOpDataHaa5.getOpDataId() == null) {
      output.addValidationErrorField("opDataId", "Operational Data Id is required.");
      return output;
    } else {
      OdTthmHaa5DTO tthmHaa5Dto = new OdTthmHaa5DTO();
      tthmHaa5Dto =
              odTthmHaa5Repository.findById(
                      (long) (opDataHaa5.getOpDataId() != null
                              ? opDataHaa5.getOpDataId()
                              : oldOpDataHaa5.getOpDataId()));
      // An op data id that names no parent is rejected, so no summary is ever linked to a missing
      // parent.
      if (tthmHaa5Dto == null) {
        output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
        return output;
      }
      if (serviceUtil.getValidJob(userOrg, tthmHaa5Dto.getOpData().getJob().getJobId()) == null) {
        output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
        return output;
      }
      // Saving also depends on the job's status and the caller's roles, not only on whether the
      // job is visible.
      if (!serviceUtil.isJobStatusValid(userOrg, tthmHaa5Dto.getOpData(), userRoles)) {
        output.addValidationErrorField(
              "jobId", "User does not have the priveleges to make changes to this Job.");
        return output;
      }
      entity.setTthmHaa5(tthmHaa5Dto);
      entity.setOpDataId(tthmHaa5Dto.getOpDataId());
    }
    Map<String, Object> changedFields = opDataHaa5.fields();
    for (String field : changedFields.keySet()) {

      switch (field) {

        case "numSampleTaken":
          if ((Integer) changedFields.get("numSampleTaken") != null) {
            if (Validation.isValidNumber((Integer) changedFields.get("numSampleTaken"), 5, 0)) {
              entity.setNumSampleTaken((Integer) changedFields.get("numSampleTaken"));
            } else {
              output.addValidationErrorField(
                      "numSampleTaken", "Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");
            }
          } else {
            entity.setNumSampleTaken(null);
          }
          break;
        case "quarterlyLocationalRaa":
          if ((BigDecimal) changedFields.get("quarterlyLocationalRaa") != null) {
            if (Validation.isValidNumber((BigDecimal) changedFields.get("quarterlyLocationalRaa"), 6, 3)) {
              entity.setQuarterlyLocationalRaa((BigDecimal) changedFields.get("quarterlyLocationalRaa"));
            } else {
              output.addValidationErrorField(
                      "quarterlyLocationalRaa", "Invalid value.  The maximum allowed digit count is (3,3) such as [000.000].");
            }
          } else {
            entity.setQuarterlyLocationalRaa(null);
          }
          break;
        case "lraaMclViolated":
          if ((String) changedFields.get("lraaMclViolated") != null) {
            if (Validation.isValidYesNo((String) changedFields.get("lraaMclViolated"))) {
              entity.setLraaMclViolated((String) changedFields.get("lraaMclViolated"));
            } else {
              output.addValidationErrorField(
                      "lraaMclViolated", "Invalid value.  Valid values are Y/N.");
            }
          } else {
            entity.setLraaMclViolated(null);
          }
          break;
      }
    }

    if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {
      return output;
    } else {
      // Example: a request carrying only the op data id skips the write and the audit. It returns
      // a model holding just that id, which validateOdHaa5 still receives.
      if (changedFields.containsKey("quarterlyLocationalRaa")
              || changedFields.containsKey("numSampleTaken")
              || changedFields.containsKey("lraaMclViolated")) {
        OdHaa5DTO afterSave = (OdHaa5DTO) odHaa5Repository.save(entity);
        output = modelDtoTransformer.transformObject(afterSave, OpDataHaa5.class);
        auditLogService.auditOpDataHaa5(userOrg, opDataHaa5, output, oldOpDataHaa5);
      } else {
        output.setOpDataId(entity.getOpDataId());
      }
    }
    validationLogService.validateOdHaa5(userOrg, output);
    return output;
  }

  /**
   * Reads the HAA5 summary and checks access through the parent's job. A missing or inaccessible
   * summary gives an empty model rather than null.
   */
  @Override
  @Transactional(readOnly = true)
  public OpDataHaa5 getOpDataHaa5ByOdId(UserOrganization userOrg, long odId)
          throws CmdpDatabaseException {
    OpDataHaa5 output = new OpDataHaa5();
    OdHaa5DTO dto = odHaa5Repository.findById(odId);
    if (dto != null) {
      if(serviceUtil.getValidJob(userOrg, dto.getTthmHaa5().getOpData().getJob().getJobId()) ==
        null) {
        return output;
      } else {
        return modelDtoTransformer.transformObject(dto, OpDataHaa5.class);
      }
    }
    return output;
  }

  /**
   * Creates or edits one HAA5 detail row, with haa5Dt as the sample date. It validates the changed
   * keys and the required keys opDataId, haa5Dt and sampleCd. It then loads or creates the row,
   * applies the keys, and saves. Finally it formats the reply, audits, runs the validation log,
   * and warns on results above the MCL threshold. Field errors return the request model; access
   * failures on an existing row throw IllegalArgumentException.
   */
  @Override
  @Transactional(rollbackFor = {Exception.class})
  public OpDataHaa5Detail saveOpDataHaa5Detail(
          UserOrganization userOrg,
          OpDataHaa5Detail opDataHaa5Detail,
          OpDataHaa5Detail oldOpDataHaa5Detail,
          List<String> userRoles)
          throws CmdpDatabaseException, IllegalArgumentException {
    OpDataHaa5Detail output = new OpDataHaa5Detail();

    OdHaa5DetailDTO entity = null;
    if (opDataHaa5Detail != null) {
      opDataHaa5Detail.getValidationErrors().clear();
    }

    // Check for constraint validation
    // on fields and modifiable records.
    validateOpDataHaa5Detail(userOrg, opDataHaa5Detail.fields(), opDataHaa5Detail, oldOpDataHaa5Detail, userRoles);
    // isNewRecord depends on the prior model's HAA5 detail id. An edit sent without a prior model
    // must therefore supply every required key.
    validateOpDataHaa5DetailRequiredFields(
            Arrays.asList("opDataId", "haa5Dt", "sampleCd"),
            opDataHaa5Detail,
            oldOpDataHaa5Detail == null || oldOpDataHaa5Detail.getHaa5DetailId() == null);

    if (opDataHaa5Detail.getValidationErrors() != null
            && !opDataHaa5Detail.getValidationErrors().isEmpty()) {
      output = opDataHaa5Detail;
    } else {

      if (opDataHaa5Detail.getHaa5DetailId() != null) {
        // The detail id is unboxed for the lookup. A stored row is edited only after its job
        // passes the same visibility and status checks used for the parent.
        entity = odHaa5DetailRepository.findById((long) opDataHaa5Detail.getHaa5DetailId());
        if (entity == null) {
          throw new IllegalArgumentException("Invalid ID");
        }
        if (serviceUtil.getValidJob(userOrg, entity.getTthmHaa5().getOpData().getJob().getJobId()) == null) {
          throw new IllegalArgumentException("Invalid ID");
        }
        if (!serviceUtil.isJobStatusValid(userOrg, entity.getTthmHaa5().getOpData(), userRoles)) {
          throw new IllegalArgumentException("User does not have the priveleges to make changes to this Job.");
        }
      } else {
        entity = new OdHaa5DetailDTO();
        entity.setCreateId(userOrg.getUserId());
      }
      entity.setUpdateId(userOrg.getUserId());
      Map<String, Object> changedFields = opDataHaa5Detail.fields();
      for (String field : changedFields.keySet()) {
        switch (field) {
          case "opDataId":
            // The parent link changes only when the sent op data id resolves; validation has
            // already reported an unknown id.
            OdTthmHaa5DTO odHaa5Haa5DTO = odTthmHaa5Repository.findById((long)changedFields.get("opDataId"));
            if (odHaa5Haa5DTO != null) {
              entity.setTthmHaa5(odHaa5Haa5DTO);
            }
            break;
          case "haa5Dt":
            if (changedFields.get("haa5Dt") == null) {
              entity.setHaa5Dt(null);
            } else if (changedFields.containsKey("haa5Dt")) {
              entity.setHaa5Dt(DateUtility.getValidDate(((String) changedFields.get("haa5Dt"))));
            }
            break;
          case "result":
            if ((BigDecimal) changedFields.get("result") != null) {
              if (Validation.isValidNumber((BigDecimal) changedFields.get("result"), 8, 4)) {
                entity.setResult((BigDecimal) changedFields.get("result"));
              } else {
                output.addValidationErrorField(
                        "result", "Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
              }
            } else {
              entity.setResult(null);
            }
            break;
          case "resultUomId":
            if ((Integer) changedFields.get("resultUomId") != null) {
              KeyValueRefDTO resultUomId =
                      kvrRepository.findRefById(
                              (Integer) changedFields.get("resultUomId"),
                              "OD_TTHMHAA5_MEASURE_UOM");
              if (resultUomId != null) {
                entity.setResultUomId(resultUomId);
              }
            } else {
              entity.setResultUomId(null);
            }
            break;
          case "reportingLimit":
            if ((BigDecimal) changedFields.get("reportingLimit") != null) {
              if (Validation.isValidNumber((BigDecimal) changedFields.get("reportingLimit"), 7, 4)) {
                entity.setReportingLimit((BigDecimal) changedFields.get("reportingLimit"));
              } else {
                output.addValidationErrorField(
                        "reportingLimit", "Invalid value.  The maximum allowed digit count is (3,4) such as [000.0000].");
              }
            } else {
              entity.setReportingLimit(null);
            }
            break;
          case "reportingLimitUomId":
            if ((Integer) changedFields.get("reportingLimitUomId") != null) {
              KeyValueRefDTO resultUomId =
                      kvrRepository.findRefById(
                              (Integer) changedFields.get("reportingLimitUomId"),
                              "OD_TTHMHAA5_MEASURE_UOM");
              if (resultUomId != null) {
                entity.setReportingLimitUomId(resultUomId);
              }
            } else {
              entity.setReportingLimitUomId(null);
            }
            break;
          // Uses the same timestamp merge as the TTHM detail. For instance, a new start date sent
          // without a time key, onto a row stored at 07:45, keeps 07:45.
          case "analysisStartDt":
            // If a date field is blank then clear it.
            if (changedFields.get("analysisStartDt") == null) {
              entity.setAnalysisStartDt(null);
            } else {
              if (changedFields.containsKey("analysisStartTime")) {
                if (changedFields.get("analysisStartTime") != null) {
                  entity.setAnalysisStartDt(
                          DateUtility.getValidDateTime(
                                  (String) changedFields.get("analysisStartDt")
                                          + " "
                                          + (String) changedFields.get("analysisStartTime")));
                }
              } else if (entity.getAnalysisStartDt() != null) {
                entity.setAnalysisStartDt(
                        DateUtility.getValidDateTime(
                                (String) changedFields.get("analysisStartDt")
                                        + " "
                                        + DateUtility.getTimeStr(entity.getAnalysisStartDt())));
              } else {
                entity.setAnalysisStartDt(
                        DateUtility.getValidDate((String) changedFields.get("analysisStartDt")));
              }
            }
            break;
          // A blank start time with no date key rewrites the stored start as its own date at
          // 00:00.
          case "analysisStartTime":
            // If the time field is blank then
            // clear out the time or just set date.
            if (changedFields.get("analysisStartTime") == null) {

              if (changedFields.containsKey("analysisStartDt")) {
                entity.setAnalysisStartDt(
                        DateUtility.getValidDate((String) changedFields.get("analysisStartDt")));
              } else if (entity.getAnalysisStartDt() != null) {
                entity.setAnalysisStartDt(
                        DateUtility.getValidDateTime(
                                DateUtility.extractStringDateInput(entity.getAnalysisStartDt())
                                        + " "
                                        + ("00:00")));
              }
            } else {
              if (changedFields.containsKey("analysisStartDt")) {
                if (changedFields.get("analysisStartDt") == null) {
                  entity.setAnalysisStartDt(null);
                } else {
                  entity.setAnalysisStartDt(
                          DateUtility.getValidDateTime(
                                  (String) changedFields.get("analysisStartDt")
                                          + " "
                                          + changedFields.get("analysisStartTime")));
                }
              } else {
                entity.setAnalysisStartDt(
                        DateUtility.getValidDateTime(
                                DateUtility.extractStringDateInput(entity.getAnalysisStartDt())
                                        + " "
                                        + changedFields.get("analysisStartTime")));
              }
            }
            break;
          // A completion date sent as null clears the whole completion timestamp, time included.
          case "analysisComplDt":
            // If a date field is blank then clear it.
            if (changedFields.get("analysisComplDt") == null) {
              entity.setAnalysisComplDt(null);
            } else {
              if (changedFields.containsKey("analysisComplTime")) {
                if (changedFields.get("analysisComplTime") != null) {
                  entity.setAnalysisComplDt(
                          DateUtility.getValidDateTime(
                                  (String) changedFields.get("analysisComplDt")
                                          + " "
                                          + (String) changedFields.get("analysisComplTime")));
                }
              } else if (entity.getAnalysisComplDt() != null) {
                entity.setAnalysisComplDt(
                        DateUtility.getValidDateTime(
                                (String) changedFields.get("analysisComplDt")
                                        + " "
                                        + DateUtility.getTimeStr(entity.getAnalysisComplDt())));
              } else {
                entity.setAnalysisComplDt(
                        DateUtility.getValidDate((String) changedFields.get("analysisComplDt")));
              }
            }
            break;
          // A non-null completion time with no date key is attached to the stored completion date.
          case "analysisComplTime":
            // If the time field is blank then
            // clear out the time or just set date.
            if (changedFields.get("analysisComplTime") == null) {

              if (changedFields.containsKey("analysisComplDt")) {
                entity.setAnalysisComplDt(
                        DateUtility.getValidDate((String) changedFields.get("analysisComplDt")));
              } else if (entity.getAnalysisComplDt() != null) {
                entity.setAnalysisComplDt(
                        DateUtility.getValidDateTime(
                                DateUtility.extractStringDateInput(entity.getAnalysisComplDt())
                                        + " "
                                        + ("00:00")));
              }
            } else {
              if (changedFields.containsKey("analysisComplDt")) {
                if (changedFields.get("analysisComplDt") == null) {
                  entity.setAnalysisComplDt(null);
                } else {
                  entity.setAnalysisComplDt(
                          DateUtility.getValidDateTime(
                                  (String) changedFields.get("analysisComplDt")
                                          + " "
                                          + changedFields.get("analysisComplTime")));
                }
              } else {
                entity.setAnalysisComplDt(
                        DateUtility.getValidDateTime(
                                DateUtility.extractStringDateInput(entity.getAnalysisComplDt())
                                        + " "
                                        + changedFields.get("analysisComplTime")));
              }
            }
            break;
          case "methodId":
            if ((Integer) changedFields.get("methodId") != null) {
              MethodCodeRefDTO analysisMethodId =
                      serviceUtil.getValidMethodCodeRef(userOrg, (Integer) changedFields.get("methodId"));
              if (analysisMethodId != null) {
                entity.setMethodId(analysisMethodId);
              }
            } else {
              entity.setMethodId(null);
            }
            break;
          case "legalEntityId":
            if ((Integer) changedFields.get("legalEntityId") != null) {
              LegalEntityDTO lab =
                      serviceUtil.getValidLab(userOrg, (Integer) changedFields.get("legalEntityId"));
              if (lab != null) {
                entity.setLab(lab);
              }
            } else {
              entity.setLab(null);
            }
            break;
          case "sampleCd":
            entity.setSampleCd((String) changedFields.get("sampleCd"));
            break;
          case "notDetected":
            // Unboxed to a primitive boolean, so the value must be a non-null Boolean; it is
            // stored as Y or N.
            boolean s = (boolean) changedFields.get("notDetected");
            if (s) {
              entity.setNotDetected("Y");
            } else {
              entity.setNotDetected("N");
            }
            break;
        }
      }
      // Saved before the reply is built, so labels, date strings and the MCL check use the stored
      // values.
      OdHaa5DetailDTO afterSave = (OdHaa5DetailDTO) odHaa5DetailRepository.save(entity);
      output = modelDtoTransformer.transformObject(afterSave, OpDataHaa5Detail.class);
      populateOdHaa5Detail(output, afterSave);
      output.setHaa5Dt(DateUtility.getDateStr(afterSave.getHaa5Dt()));
      output.setAnalysisStartDt(DateUtility.getDateStr(afterSave.getAnalysisStartDt()));
      output.setAnalysisStartTime(DateUtility.getTimeStrForOutput(afterSave.getAnalysisStartDt()));
      output.setAnalysisComplDt(DateUtility.getDateStr(afterSave.getAnalysisComplDt()));
      output.setAnalysisComplTime(DateUtility.getTimeStrForOutput(afterSave.getAnalysisComplDt()));
      if (afterSave.getNotDetected() != null) {
        output.setNotDetected(
                afterSave.getNotDetected().equalsIgnoreCase("Y") ? true : false);
      }
      auditLogService.auditOpDataHaa5Detail(userOrg, opDataHaa5Detail, output, oldOpDataHaa5Detail);
      CmdpServiceUtility.assignValidationFields(output);
      validationLogService.validateOdHaa5Detail(userOrg, output);
      // Example: a converted result of 0.9 adds the warning "Result entered exceeds MCL " (with
      // its trailing space), while a null from convertMCL adds none. The row has already been
      // saved either way.
      if (output.getResult() != null) {
        BigDecimal outputMcl =
                SubmissionServiceUtility.convertMCL(
                        output.getResult(), output.getResultUomName());
        if (outputMcl != null
                    && outputMcl.compareTo(BigDecimal.valueOf(0.849)) == 1) {
          output.addValidationWarningField("result", "Result entered exceeds MCL ");
        }
      }
    }

    return output;
  }

  /**
   * Builds the lab and method labels for a HAA5 detail. Each is built only when its id or code is
   * present, and the method's name reference is read without a null check.
   */
  private void populateOdHaa5Detail(OpDataHaa5Detail output, OdHaa5DetailDTO afterSave) {
    if (afterSave != null) {
      if (afterSave.getLab() != null) {
        if (afterSave.getLab().getLabId() != null) {
          output.setName(
                  afterSave.getLab().getLabId() + " - " + afterSave.getLab().getOrganizationNm());
        }
      }
      if (afterSave.getMethodId() != null) {
        if (afterSave.getMethodId().getMethodCd() != null) {
          output.setMethodName(
                  afterSave.getMethodId().getMethodCd()
                          + " - "
                          + afterSave.getMethodId().getMethodNameRefId().getMethodNm());
        }
      }
    }
  }

  /**
   * Applies the TTHM detail field rules to a HAA5 detail, reading haa5Dt as the sample date. Two
   * differences: when the model has no op data id, the sample date is checked only for format, and
   * both computed analysis timestamps are printed to standard output before they are compared. It
   * returns the same model it was given, with errors added.
   */
  private OpDataHaa5Detail validateOpDataHaa5Detail(
          UserOrganization userOrg,
          Map<String, Object> changedFields,
          OpDataHaa5Detail output,
          OpDataHaa5Detail oldOpDataHaa5Detail,
          List<String> userRoles) {
    KeyValueRefDTO kvrDTO = new KeyValueRefDTO();
    String newDate = null;
    boolean validAnalysisStartDate = true;
    boolean validAnalysisComplDate = true;
    Calendar analysisStartDate = null;
    Calendar analysisComplDate = null;
    // One reference instant for every future-date check made in this call.
    Calendar currentDate = Calendar.getInstance();
    for (String field : changedFields.keySet()) {
      switch (field) {
        case "opDataId":

          // A null op data id is an error. A hidden job, or a status that blocks edits, returns
          // before the remaining keys are checked.
          if (changedFields.get("opDataId") != null) {
            OdTthmHaa5DTO odHaa5Haa5DTO = odTthmHaa5Repository.findById((long) changedFields.get("opDataId"));
            if (odHaa5Haa5DTO == null ) {
              output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
            } else {
              if (serviceUtil.getValidJob(userOrg, odHaa5Haa5DTO.getOpData().getJob().getJobId()) ==
                null) {
                output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
                return output;
              } else{
                if (!serviceUtil.isJobStatusValid(userOrg, odHaa5Haa5DTO.getOpData(), userRoles)) {
                  output.addValidationErrorField(
                        "jobId", "User does not have the priveleges to make changes to this Job.");
                  return output;
                }
               }
            }
          } else {
            output.addValidationErrorField("opDataId", "Operational Data Id is required.");
          }
          break;

        case "haa5Dt":
          if ((String) changedFields.get("haa5Dt") != null) {
            newDate = (String) changedFields.get("haa5Dt");
            if (DateUtility.getValidDate(newDate) == null) {
              output.addValidationErrorField(
                      "haa5Dt", "haa5Dt Date is not a valid date in the required format.");
            }
            // Without an op data id on the model, no reporting-period check runs and no error is
            // added here. The required-key check still flags opDataId when it is missing on a new
            // record.
            if (output.getOpDataId() != null) {
              OdTthmHaa5DTO odTthmHaa5DTO = odTthmHaa5Repository.findById((long) output.getOpDataId());
              if (odTthmHaa5DTO == null ) {
                output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
              } else{
                if (serviceUtil.getValidJob(userOrg, odTthmHaa5DTO.getOpData().getJob().getJobId()) ==
                  null) {
                  output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
                  return output;
                } else {
                  if (!Validation.isDateBetweenByQuarter(
                          DateUtility.getValidDate(newDate), odTthmHaa5DTO.getMntrgPeriodQuarterly(), odTthmHaa5DTO.getMntrgPeriodYear())) {
                    output.addValidationErrorField(
                            "haa5Dt", "Invalid Date.  Must be within the Reporting Period.");
                  }
                }
              }
            }
          } else {
            output.addValidationErrorField("haa5Dt", "HAA5 Date is required.");
          }
          break;
        case "resultUomId":
          if (changedFields.get("resultUomId") != null) {
            kvrDTO =
                    kvrRepository.findRefById(
                            (Integer) changedFields.get("resultUomId"), "OD_TTHMHAA5_MEASURE_UOM");
            if (kvrDTO == null) {
              output.addValidationErrorField("resultUomId", "Invalid Result UOM Id.");
            }
          }
          break;
        case "reportingLimitUomId":
          if (changedFields.get("reportingLimitUomId") != null) {
            kvrDTO =
                    kvrRepository.findRefById(
                            (Integer) changedFields.get("reportingLimitUomId"),
                            "OD_TTHMHAA5_MEASURE_UOM");
            if (kvrDTO == null) {
              output.addValidationErrorField("reportingLimitUomId", "Invalid Reporting Level UOM Id.");
            }
          }
          break;
        case "methodId":
          if (changedFields.get("methodId") != null) {
            MethodCodeRefDTO methodCodeRefDTO =
                    serviceUtil.getValidMethodCodeRef(userOrg, (Integer) changedFields.get("methodId"));
            if (methodCodeRefDTO == null) {
              output.addValidationErrorField("methodId", "Invalid Method Code Ref Id.");
            }
          }
          break;
        case "legalEntityId":
          if (changedFields.get("legalEntityId") != null) {
            LegalEntityDTO lab =
                    serviceUtil.getValidLab(userOrg, (Integer) changedFields.get("legalEntityId"));
            // An unresolved lab is reported under the key lab.
            if (lab == null) {
              output.addValidationErrorField("lab", "Invalid Lab Id.");
            }
          }
          break;

        case "analysisStartDt":
          // A valid date later than currentDate is rejected as a future date. Either failure stops
          // the ordering comparison below.
          if ((String) changedFields.get("analysisStartDt") != null) {
            if (DateUtility.getValidDate((String) changedFields.get("analysisStartDt")) == null) {
              output.addValidationErrorField(
                      "analysisStartDt", "Analysis Start Date is not a valid date in the required format.");
              validAnalysisStartDate = false;
            } else {
              analysisStartDate = Calendar.getInstance();
              analysisStartDate.setTime(
                      DateUtility.getValidDate((String) changedFields.get("analysisStartDt")));
              if (analysisStartDate.after(currentDate)) {
                output.addValidationErrorField(
                        "analysisStartDt", "Analysis Date can not be a future date.");
                validAnalysisStartDate = false;
              }
            }
          }
          break;
        case "analysisStartTime":
          // If there is a field with something then check to
          // make sure it is a valid time.
          if (changedFields.containsKey("analysisStartTime")) {
            if (changedFields.get("analysisStartTime") != null) {
              if (DateUtility.getValidTime((String) changedFields.get("analysisStartTime")) == null) {
                output.addValidationErrorField(
                        "analysisStartTime", "Date/Time is not a valid Date/Time in the required format.");
                validAnalysisStartDate = false;
              }
            }
          }
          break;
        case "analysisComplDt":
          if ((String) changedFields.get("analysisComplDt") != null) {
            if (DateUtility.getValidDate((String) changedFields.get("analysisComplDt")) == null) {
              output.addValidationErrorField(
                      "analysisComplDt", "Analysis Completed Date is not a valid date in the required format.");
              validAnalysisComplDate = false;
            } else {
              analysisComplDate = Calendar.getInstance();
              analysisComplDate.setTime(
                      DateUtility.getValidDate((String) changedFields.get("analysisComplDt")));
              if (analysisComplDate.after(currentDate)) {
                output.addValidationErrorField(
                        "analysisComplDt", "Analysis Date can not be a future date.");
                validAnalysisComplDate = false;
              }
            }
          }
          break;
        case "analysisComplTime":
          // If there is a field with something then check to
          // make sure it is a valid time.
          if (changedFields.containsKey("analysisComplTime")) {
            if (changedFields.get("analysisComplTime") != null) {
              if (DateUtility.getValidTime((String) changedFields.get("analysisComplTime")) == null) {
                output.addValidationErrorField(
                        "analysisComplTime", "Date/Time is not a valid Date/Time in the required format.");
                validAnalysisComplDate = false;
              }
            }
          }
          break;

        case "result":
          if ((BigDecimal) changedFields.get("result") != null) {
            if (!Validation.isValidNumber((BigDecimal) changedFields.get("result"), 8, 4)) {
              output.addValidationErrorField(
                      "result", "Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
            }
          }
          break;
        case "reportingLimit":
          if ((BigDecimal) changedFields.get("reportingLimit") != null) {
            if (!Validation.isValidNumber((BigDecimal) changedFields.get("reportingLimit"), 7, 4)) {
              output.addValidationErrorField(
                      "reportingLimit", "Invalid value.  The maximum allowed digit count is (3,4) such as [000.0000].");
            }
          }
          break;
        case "sampleCd":
          if ((String) changedFields.get("sampleCd") != null) {
            // The limit is 25 characters of the string form; null passes here and is handled as a
            // required key.
            if (changedFields.get("sampleCd").toString().length() > 25) {
              output.addValidationErrorField(
                      "sampleCd", "Invalid number of characters.  The maximum number of characters allowed is 25");
            }
          }
          break;
        default:

      }
    }

    // Only compare start and completion when both are valid.
    if (validAnalysisStartDate && validAnalysisComplDate) {
      // Each side uses the request's date if one was sent, otherwise the prior model's date
      // string. Its time comes from the request, then the prior model, then 00:00.
      Calendar analysisStartCal = null;
      Calendar analysisComplCal = null;

      if ((String) changedFields.get("analysisStartDt") != null) {
        analysisStartCal = Calendar.getInstance();
        analysisStartCal.clear();
        if ((String) changedFields.get("analysisStartTime") != null) {
          analysisStartCal.setTime(
                  DateUtility.getValidDateTime(
                          (String) changedFields.get("analysisStartDt")
                                  + " "
                                  + (String) changedFields.get("analysisStartTime")));
        } else if (oldOpDataHaa5Detail != null && oldOpDataHaa5Detail.getAnalysisStartTime() != null) {
          analysisStartCal.setTime(
                  DateUtility.getValidDateTime(
                          (String) changedFields.get("analysisStartDt")
                                  + " "
                                  + oldOpDataHaa5Detail.getAnalysisStartTime()));
        } else {
          analysisStartCal.setTime(
                  DateUtility.getValidDateTime(
                          (String) changedFields.get("analysisStartDt") + " " + ("00:00")));
        }
      } else if (oldOpDataHaa5Detail != null && oldOpDataHaa5Detail.getAnalysisStartDt() != null) {
        analysisStartCal = Calendar.getInstance();
        analysisStartCal.clear();
        if ((String) changedFields.get("analysisStartTime") != null) {
          analysisStartCal.setTime(
                  DateUtility.getValidDateTime(
                          oldOpDataHaa5Detail.getAnalysisStartDt()
                                  + " "
                                  + (String) changedFields.get("analysisStartTime")));
        } else if (oldOpDataHaa5Detail != null
                && oldOpDataHaa5Detail.getAnalysisStartTime() != null) {
          analysisStartCal.setTime(
                  DateUtility.getValidDateTime(
                          oldOpDataHaa5Detail.getAnalysisStartDt()
                                  + " "
                                  + oldOpDataHaa5Detail.getAnalysisStartTime()));
        } else {
          analysisStartCal.setTime(
                  DateUtility.getValidDateTime(
                          oldOpDataHaa5Detail.getAnalysisStartDt() + " " + ("00:00")));
        }
      }

      if ((String) changedFields.get("analysisComplDt") != null) {
        analysisComplCal = Calendar.getInstance();
        analysisComplCal.clear();
        if ((String) changedFields.get("analysisComplTime") != null) {
          analysisComplCal.setTime(
                  DateUtility.getValidDateTime(
                          (String) changedFields.get("analysisComplDt")
                                  + " "
                                  + (String) changedFields.get("analysisComplTime")));
        } else if (oldOpDataHaa5Detail != null && oldOpDataHaa5Detail.getAnalysisComplTime() != null) {
          analysisComplCal.setTime(
                  DateUtility.getValidDateTime(
                          (String) changedFields.get("analysisComplDt")
                                  + " "
                                  + oldOpDataHaa5Detail.getAnalysisComplTime()));
        } else {
          analysisComplCal.setTime(
                  DateUtility.getValidDateTime(
                          (String) changedFields.get("analysisComplDt") + " " + ("00:00")));
        }
      } else if (oldOpDataHaa5Detail != null && oldOpDataHaa5Detail.getAnalysisComplDt() != null) {
        analysisComplCal = Calendar.getInstance();
        analysisComplCal.clear();
        if ((String) changedFields.get("analysisComplTime") != null) {
          analysisComplCal.setTime(
                  DateUtility.getValidDateTime(
                          oldOpDataHaa5Detail.getAnalysisComplDt()
                                  + " "
                                  + (String) changedFields.get("analysisComplTime")));
        } else if (oldOpDataHaa5Detail != null && oldOpDataHaa5Detail.getAnalysisComplTime() != null) {
          analysisComplCal.setTime(
                  DateUtility.getValidDateTime(
                          oldOpDataHaa5Detail.getAnalysisComplDt()
                                  + " "
                                  + oldOpDataHaa5Detail.getAnalysisComplTime()));
        } else {
          analysisComplCal.setTime(
                  DateUtility.getValidDateTime(
                          oldOpDataHaa5Detail.getAnalysisComplDt() + " " + ("00:00")));
        }
      }

      if (analysisStartCal != null && analysisComplCal != null) {
        // Both combined timestamps go to standard output through System.out each time both sides
        // exist.
        System.out.println("start cal: " + analysisStartCal.getTime().toString());
        System.out.println("compl cal: " + analysisComplCal.getTime().toString());

        // A start at exactly 00:00 counts as date-only. Example: a start with no time and a
        // completion on the previous day at 23:00 fails, because the completion day at midnight is
        // before the start.
        if (analysisStartCal.get(Calendar.HOUR_OF_DAY) == 0
                && analysisStartCal.get(Calendar.MINUTE) == 0) {
          Calendar complDateWithNoTimeCal = Calendar.getInstance();
          complDateWithNoTimeCal.clear();
          complDateWithNoTimeCal.set(Calendar.YEAR, analysisComplCal.get(Calendar.YEAR));
          complDateWithNoTimeCal.set(Calendar.MONTH, analysisComplCal.get(Calendar.MONTH));
          complDateWithNoTimeCal.set(Calendar.DAY_OF_MONTH, analysisComplCal.get(Calendar.DAY_OF_MONTH));
          if (complDateWithNoTimeCal.compareTo(analysisStartCal) < 0) {
            output.addValidationErrorField(
                    "analysisComplDt",
                    "Analysis Start Date and Time must be on or before Analysis Complete Date and Time.");
          }

        } else if (analysisComplCal.get(Calendar.HOUR_OF_DAY) == 0
                && analysisComplCal.get(Calendar.MINUTE) == 0) {
          // Completion without a time is compared with the start's day at midnight, so same-day
          // pairs pass whatever the start time.
          Calendar startDateWithNoTimeCal = Calendar.getInstance();
          startDateWithNoTimeCal.clear();
          startDateWithNoTimeCal.set(Calendar.YEAR, analysisStartCal.get(Calendar.YEAR));
          startDateWithNoTimeCal.set(Calendar.MONTH, analysisStartCal.get(Calendar.MONTH));
          startDateWithNoTimeCal.set(Calendar.DAY_OF_MONTH, analysisStartCal.get(Calendar.DAY_OF_MONTH));

          if (analysisComplCal.compareTo(startDateWithNoTimeCal) < 0) {
            output.addValidationErrorField(
                    "analysisComplDt",
                    "Analysis Start Date and Time must be on or before Analysis Complete Date and Time.");
          }
        } else {
          // Both sides have a time of day, so the full timestamps are compared, and identical
          // values pass.
          if (analysisComplCal.compareTo(analysisStartCal) < 0) {
            output.addValidationErrorField(
                    "analysisComplDt",
                    "Analysis Start Date and Time must be on or before Analysis Complete Date and Time.");
          }
        }
      }
    }
    return output;
  }

  /**
   * A key sent as null is always flagged. An absent key is flagged only for a new HAA5 detail, for
   * example a new row missing sampleCd gets "sampleCd  is required.".
   */
  private void validateOpDataHaa5DetailRequiredFields(
          List<String> keyFields, OpDataHaa5Detail opDataHaa5Detail, boolean isNewRecord) {
    Map<String, Object> changedFields = opDataHaa5Detail.fields();
    for (String field : keyFields) {
      if ((changedFields.containsKey(field) && changedFields.get(field) == null)
              || (!changedFields.containsKey(field) && isNewRecord)) {
        opDataHaa5Detail.addValidationErrorField(field, field + " " + " is required.");
      }
    }
  }

  /**
   * Lists the HAA5 detail rows stored under one op data id and silently skips rows whose parent's
   * job getValidJob rejects for this user. Each kept row gets labels, split date and time strings,
   * and the MCL warning when its converted result exceeds 0.849.
   */
  @Override
  @Transactional(readOnly = true)
  public List<OpDataHaa5Detail> getOpDataHaa5DetailByOdId(UserOrganization userOrg, long opDataId)
          throws CmdpDatabaseException {
    List<OpDataHaa5Detail> output = new LinkedList<>();
    List<OdHaa5DetailDTO> dtoList = odHaa5DetailRepository.findHaa5DetailByOdDataId(opDataId);
    OpDataHaa5Detail model = null;
    for (OdHaa5DetailDTO dto : dtoList) {
      if (serviceUtil.getValidJob(userOrg, dto.getTthmHaa5().getOpData().getJob().getJobId()) !=
        null) {
        model = modelDtoTransformer.transformObject(dto, OpDataHaa5Detail.class);
        populateOdHaa5Detail(model, dto);
        model.setHaa5Dt(DateUtility.getDateStr(dto.getHaa5Dt()));
        model.setAnalysisStartDt(DateUtility.getDateStr(dto.getAnalysisStartDt()));
        model.setAnalysisStartTime(DateUtility.getTimeStrForOutput(dto.getAnalysisStartDt()));
        model.setAnalysisComplDt(DateUtility.getDateStr(dto.getAnalysisComplDt()));
        model.setAnalysisComplTime(DateUtility.getTimeStrForOutput(dto.getAnalysisComplDt()));
        if(model.getResult() != null) {
          BigDecimal outputMcl =
                  SubmissionServiceUtility.convertMCL(
                          model.getResult(), model.getResultUomName());

          if(outputMcl !=null  && outputMcl.compareTo(BigDecimal.valueOf(0.849)) ==1){
            model.addValidationWarningField("result", "Result entered exceeds MCL ");
          }
        }
        output.add(model);
      }
    }
    return output;
  }

  /**
   * Logical removal of a HAA5 detail: the row keeps its data and receives the remover's id and the
   * current time before being saved and audited. A missing row, a hidden job, or a job status that
   * blocks these roles throws IllegalArgumentException before any change.
   */
  @Override
  @Transactional
  public OpDataHaa5Detail removeOpDataHaa5Detail(
          UserOrganization userOrg, OpDataHaa5Detail opDataHaa5Detail, List<String> userRoles)
          throws CmdpDatabaseException, IllegalArgumentException {
    OdHaa5DetailDTO entity = odHaa5DetailRepository.findById((long) opDataHaa5Detail.getHaa5DetailId());
    if (entity == null) {
      throw new IllegalArgumentException("Invalid id for removing.");
    } else {
      if (serviceUtil.getValidJob(userOrg, entity.getTthmHaa5().getOpData().getJob().getJobId()) ==
        null) {
        throw new IllegalArgumentException("Invalid id for removing.");
      } else {
        if (!serviceUtil.isJobStatusValid(userOrg, entity.getTthmHaa5().getOpData(), userRoles)) {
          throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
        }
      }
    }

    entity.setRemoveId(userOrg.getUserId());
    entity.setRemoveDt(new Date());
    OdHaa5DetailDTO savedEntity = (OdHaa5DetailDTO) odHaa5DetailRepository.save(entity);
    OpDataHaa5Detail output =
            (OpDataHaa5Detail) modelDtoTransformer.transformObject(savedEntity, OpDataHaa5Detail.class);
    auditLogService.auditOpDataHaa5DetailRemove(userOrg, output);
    return output;
  }
}
