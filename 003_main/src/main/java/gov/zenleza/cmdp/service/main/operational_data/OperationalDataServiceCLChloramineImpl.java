/*
 * Saves and reads ClChloramineDs operational data, each detail row tied to a parent operational
 * data record saved through OperationalDataService. A save clears earlier errors and runs field
 * checks first. It then rejects a duplicate found by wsId, facility id, month and year, saves the
 * parent, and only then converts and validates the detail fields onto an OdClChloramineDsDTO
 * entity. Problems are collected on the model through addValidationErrorField and returned rather
 * than thrown, and the transaction is marked rollback-only when detail errors follow the parent
 * save. A successful save is audited and passed to the validation log, and a read returns data
 * only when getValidJob returns a job for the caller.
 */
package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloramineDs;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.persist.entity.operational_data.OdClChloramineDsDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataDTO;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClChloramineDsRepository;
import gov.zenleza.cmdp.service.main.auditlog.AuditLogService;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.service.main.validation.ValidationLogService;
import gov.zenleza.cmdp.transform.Transformer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("opDataServiceclchloramine")
public class OperationalDataServiceCLChloramineImpl implements OperationalDataServiceCLChloramine {

    @Autowired
    private OperationalDataService operationalDataService;

    @Autowired
    private Transformer modelDtoTransformer;

    @Autowired
    private AuditLogService auditLogService;

    @Autowired
    private ValidationLogService validationLogService;

    @Autowired
    OdClChloramineDsRepository clChloramineDsRepository;

    @Autowired
    private ServiceUtil serviceUtil;

    /**
     * Upper bound of 100 for both the entered previous-month percentage and the computed
     * percentage. A value fails only when CompareValues reports it greater, so exactly 100 passes
     * and 100.001 fails.
     */
    public static final BigDecimal MONTH_PCT_MTDS = BigDecimal.valueOf(100);

    /**
     * The parent operational data and the detail row are written in one transaction; rollbackFor =
     * Exception.class makes checked exceptions such as CmdpDatabaseException roll back too, not
     * only unchecked ones.
     */
    @Transactional(rollbackFor = Exception.class)
    public OpDataClChloramineDs saveOpDataClChloramineDs(
        UserOrganization userOrg, OpDataClChloramineDs opDataClChloramineDs,
        OpDataClChloramineDs oldOpDataClChloramineDs, List<String> userRoles)
        throws CmdpDatabaseException, IllegalArgumentException {
        if (opDataClChloramineDs != null) {
            // Clearing first keeps errors left on the same model object by an earlier call from
            // blocking this save or showing up in its result.
            opDataClChloramineDs.getValidationErrors().clear();
        }
        OpDataClChloramineDs output = new OpDataClChloramineDs();
        opDataClChloramineDs.setOpDataId(opDataClChloramineDs.getOpDataId());
        // Field checks run before any repository call, so a bad value returns the model with its
        // errors and nothing is read or written.
        validateClChloramineDs(opDataClChloramineDs, oldOpDataClChloramineDs);
        if (opDataClChloramineDs.getValidationErrors() != null
            && !opDataClChloramineDs.getValidationErrors().isEmpty()) {
            return opDataClChloramineDs;
        }
        // Check for an existing record for the same system, facility and period
        List<Object> results = clChloramineDsRepository.findByCreteria(
            opDataClChloramineDs.getWsId(), opDataClChloramineDs.getFacilityId(),
            opDataClChloramineDs.getMntrgPeriodMonth(), opDataClChloramineDs.getMntrgPeriodYear());
        if (results != null && results.size() > 0) {
            // A new record (no opDataId) is a duplicate as soon as one match exists. An edited
            // record is judged by validateExistingRecords, which allows the single match that is
            // the record itself.
            if ((opDataClChloramineDs.getOpDataId() == null && results.size() >= 1)
                || validateExistingRecords(opDataClChloramineDs, oldOpDataClChloramineDs,
                results.size())) {
                opDataClChloramineDs.addValidationErrorField("OpDataExists",
                    "Operational data already exists");
                return opDataClChloramineDs;
            }
        }
        // The parent is saved before the detail because the detail entity takes its id from the
        // parent. Errors from the parent save are copied key by key onto this model, and then
        // nothing else is persisted.
        OperationalData opData = operationalDataService.saveOpData(userOrg, opDataClChloramineDs,
            userRoles);
        if (opData.getValidationErrors() != null && !opData.getValidationErrors().isEmpty()) {
            Map<String, String> errorMap = opData.getValidationErrors();
            Set<String> fields = errorMap.keySet();
            for (Object key : fields) {
                opDataClChloramineDs.addValidationErrorField((String) key, errorMap.get(key));
            }
        } else {
            // Persist the details.
            OdClChloramineDsDTO entity = new OdClChloramineDsDTO();
            entity.setOpData(
                (OperationalDataDTO) modelDtoTransformer.transformObject(opData,
                    OperationalDataDTO.class));
            // The detail row uses the parent's operational data id as its own id, so the two rows
            // share one key.
            entity.setOpDataId(entity.getOpData().getOperationalDataId());
            // sampleCd is required on a new record even when it is absent from the fields map; on
            // an update it fails only when it was sent explicitly as null.
            validateRequiredFields(Arrays.asList("sampleCd"), opDataClChloramineDs,
                opDataClChloramineDs == null || opDataClChloramineDs.getOpDataId() == null);
            convertOdChloramineDSModelToDTO(entity, opDataClChloramineDs);
            // For an update with no errors so far, the stored entity is loaded and the changes are
            // applied again on top of it. Fields that were not sent then keep their stored values
            // instead of the blanks on the freshly built entity.
            if (opDataClChloramineDs.getValidationErrors() == null
                || ((opDataClChloramineDs.getValidationErrors().isEmpty()
                && opDataClChloramineDs.getOpDataId() != null))) {
                entity = clChloramineDsRepository.findById(opDataClChloramineDs.getOpDataId()).orElse(null);
                if (entity != null) {
                    convertOdChloramineDSModelToDTO(entity, opDataClChloramineDs);
                }
            }
            if (opDataClChloramineDs.getValidationErrors() == null
                || opDataClChloramineDs.getValidationErrors().isEmpty()) {
                // createId is set only for new records, so an update keeps the original creator
                // while updateId always moves to the current user.
                if (opDataClChloramineDs.getOpDataId() == null) {
                    entity.setCreateId(userOrg.getUserId());
                }
                entity.setUpdateId(userOrg.getUserId());
                OdClChloramineDsDTO afterSave = clChloramineDsRepository.save(entity);
                output = (OpDataClChloramineDs) modelDtoTransformer.transformObject(afterSave,
                    OpDataClChloramineDs.class);
                // Builds the display label from the facility's state-assigned id and the facility
                // name, so AB123 and Main become "AB123 - Main".
                output.setFacilityIdName(
                    afterSave.getOpData().getFacility().getStateAssignedFacId() + " - "
                        + output.getFacilityName());
                // The audit entry is tied to the parent's job and receives the incoming model, the
                // old version and the saved output, so it can show the change.
                auditLogService.auditOperationalData(userOrg, afterSave.getOpData().getJob().
                    getJobId(), opDataClChloramineDs,
                    oldOpDataClChloramineDs, output);
                // In quarter-end months (3, 6, 9, 12) quarterlyRunningAnnualAvg is added to the
                // output's validation fields before the validation log runs. This matches the
                // conversion rule that accepts that value only in those months.
                if (output.getMntrgPeriodMonth() != null
                    && (output.getMntrgPeriodMonth().intValue() == 3
                    || output.getMntrgPeriodMonth().intValue() == 6
                    || output.getMntrgPeriodMonth().intValue() == 9
                    || output.getMntrgPeriodMonth().intValue() == 12)) {
                    output.validationFields().put("quarterlyRunningAnnualAvg",
                        "Quarterly Running Annual Average");
                }
                validationLogService.validateOdCcDs(userOrg, output);
                return output;
            }
            // Reached only when detail validation failed after the parent was saved. Marking the
            // transaction rollback-only undoes the parent save, while the method still returns
            // normally with the errors on the model instead of throwing.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }
        return opDataClChloramineDs;
    }

    /**
     * A field fails when it is present with a null value, or when it is absent and the record is
     * new; sampleCd gets its own message, and every other field gets a message built from its
     * name.
     */
    private void validateRequiredFields(List<String> keyFields,
        OpDataClChloramineDs opDataClChloramineDs, boolean isNewRecord) {
        Map<String, Object> changedFields = opDataClChloramineDs.fields();
        // Validate for required
        for (String field : keyFields) {
            // && binds tighter than ||, so this reads (present and null) or (absent and new
            // record). An absent field on an update passes.
            if (changedFields.containsKey(field) && changedFields.get(field) == null
                || (!changedFields.containsKey(field) && isNewRecord)) {
                if (field.equalsIgnoreCase("sampleCd")) {
                    opDataClChloramineDs.addValidationErrorField(field,
                        "sampleId  is required.");
                } else {
                    opDataClChloramineDs.addValidationErrorField(field, field + " " + " is required.");
                }
            }
        }

    }

    /*
     * Validation for OdChloramineDsDTO entity
     */
    private void validateClChloramineDs(OpDataClChloramineDs opDataClChloramineDs,
        OpDataClChloramineDs oldOpDataClChloramineDs) {
        // Only keys present in the fields map are checked, so values that were not sent are
        // skipped. These checks need no database and run before the duplicate lookup; several are
        // checked again during conversion.
        Map<String, Object> changedFields = opDataClChloramineDs.fields();
        for (String field : changedFields.keySet()) {
            switch (field) {
                case "numMeasurement":
                    // Number of measurements allowed - (5, 0)
                    if (changedFields.get("numMeasurement") != null
                        && !Validation
                        .isValidNumber((Integer) changedFields.get("numMeasurement"), 5, 0)) {
                        opDataClChloramineDs.addValidationErrorField("numMeasurement",
                            "Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");
                    }

                    break;
                case "noOfMsrDetectedMtDSResi":
                    // Number of measurements allowed - (5, 0)
                    if (changedFields.get("noOfMsrDetectedMtDSResi") != null
                        && !Validation.isValidNumber(
                        (Integer) changedFields.get("noOfMsrDetectedMtDSResi"),
                        5, 0)) {
                        opDataClChloramineDs
                            .addValidationErrorField("noOfMsrDetectedMtDSResi",
                                "Invalid value.  The maximum allowed digit count is (5,0) such "
                                    + "as [00000].");
                    }
                    break;
                case "preMonthPctMtDSResiReq":
                    // CompareValues above zero means strictly greater than MONTH_PCT_MTDS, so 100
                    // is accepted and 100.5 is rejected.
                    if (changedFields.get("preMonthPctMtDSResiReq") != null
                        && (Validation.CompareValues(
                        (BigDecimal) changedFields.get("preMonthPctMtDSResiReq"),
                        MONTH_PCT_MTDS)) > 0) {
                        opDataClChloramineDs.addValidationErrorField("preMonthPctMtDSResiReq",
                            "Total Number of Previous month Mt DS Residual Requirement must be less " +
                                "than or equal to 100.");
                    }
                    break;
                case "sampleCd":
                    // character limit 25
                    if ((String) changedFields.get("sampleCd") != null &&
                        changedFields.get("sampleCd").toString().length() > 25) {
                        opDataClChloramineDs.addValidationErrorField("sampleCd",
                            "Invalid number of characters.  The maximum number of characters " +
                                "allowed is 25");
                    }
                    break;
            }
        }
        // Cross-field rule: the detected count may not exceed the measurement count, so 6 detected
        // with 5 measurements fails. When the measurement count is missing, any detected count
        // above 0 fails, while 0 passes.
        if ((changedFields.get("noOfMsrDetectedMtDSResi") != null
            && changedFields.get("numMeasurement") != null
            && (Integer) changedFields.get("noOfMsrDetectedMtDSResi") > (Integer) changedFields
            .get("numMeasurement"))) {
            opDataClChloramineDs.addValidationErrorField("noOfMsrDetectedMtDSResi",
                "Number of Measurement Detected in DS must be less than or equal Number of " +
                    "Measurements");
        } else if ((changedFields.get("numMeasurement") == null
            && changedFields.get("noOfMsrDetectedMtDSResi") != null
            && (Integer) changedFields.get("noOfMsrDetectedMtDSResi") > 0)) {
            opDataClChloramineDs.addValidationErrorField("noOfMsrDetectedMtDSResi",
                "Number of Measurement Detected in DS must be less than or equal Number of " +
                    "Measurements");
        }
    }

    /*
     * Validation to check if a record exists
     */
    private boolean validateExistingRecords(OpDataClChloramineDs opDataClChloramineDs,
        OpDataClChloramineDs oldOpDataClChloramineDs, int noOfRecords) {
        // When no usable old version was supplied but the incoming record has an id, the stored
        // record is loaded and transformed to serve as the old version for the key comparison
        // below.
        if ((oldOpDataClChloramineDs == null || oldOpDataClChloramineDs.getOpDataId() == null)
            && opDataClChloramineDs.getOpDataId() != null) {
            OdClChloramineDsDTO oldEntity = clChloramineDsRepository
                .findById(opDataClChloramineDs.getOpDataId()).orElse(null);
            oldOpDataClChloramineDs = (OpDataClChloramineDs) modelDtoTransformer
                .transformObject(oldEntity, OpDataClChloramineDs.class);
        }
        // If wsId, facility id, month and year are all unchanged, the one match found is the
        // record itself, so exactly one match returns false and more than one returns true. If any
        // key changed, any match is a duplicate. Editing only sampleCd with one match gives false,
        // while moving the month onto an existing month with one match gives true.
        if ((opDataClChloramineDs.getWsId().equals(oldOpDataClChloramineDs.getWsId()) &&
            opDataClChloramineDs.getFacilityId().equals(oldOpDataClChloramineDs
                .getFacilityId())
            && opDataClChloramineDs.getMntrgPeriodMonth()
            .equals(oldOpDataClChloramineDs.getMntrgPeriodMonth()) &&
            opDataClChloramineDs.getMntrgPeriodYear().equals(oldOpDataClChloramineDs
                .getMntrgPeriodYear())) ||
            (noOfRecords < 1)) {
            if (noOfRecords > 1) {
                return true;
            }
            return false;
        }
        return true;
    }

    /*
     * Converting the model to the Entity. Performs the necessary validation.
     */
    private void convertOdChloramineDSModelToDTO(OdClChloramineDsDTO entity,
        OpDataClChloramineDs model) {
        // Each present field is validated and copied onto the entity. An invalid value adds an
        // error and leaves that entity field as it was. An explicit null clears the entity field,
        // except for month, year and sampleCd, which report a required error instead.
        Map<String, Object> changedFields = model.fields();
        // These flags drop to false when a count fails its digit check, so the percentage below is
        // never computed from a rejected count; a count that was not sent leaves its flag true.
        boolean numMsrDetectedMtDSRReq = true;
        boolean numMsr = true;
        for (String field : changedFields.keySet()) {
            switch (field) {
                case "mntrgPeriodMonth":
                    if (changedFields.get("mntrgPeriodMonth") != null) {
                        if (Validation.isValidMonth((Integer) changedFields.get("mntrgPeriodMonth"))) {
                            entity.setReportingPeriodMonth((Integer) changedFields
                                .get("mntrgPeriodMonth"));
                        } else {
                            model.addValidationErrorField("mntrgPeriodMonth",
                                "Monitoring Period Month is invalid. Valid values are 1 to 12.");
                        }
                    } else {
                        model.addValidationErrorField("mntrgPeriodMonth",
                            "Reporting Period Month is required.");
                    }
                    break;

                case "mntrgPeriodYear":
                    if (changedFields.get("mntrgPeriodYear") != null) {
                        entity.setReportingPeriodYear((Integer) changedFields.get("mntrgPeriodYear"));
                        if (Validation.isValidYear((Integer) changedFields.get("mntrgPeriodYear"))) {
                            entity.setReportingPeriodYear((Integer) changedFields.get
                                ("mntrgPeriodYear"));
                        } else {
                            model.addValidationErrorField("mntrgPeriodYear",
                                "Monitoring Period Year is invalid.  Valid values are 2000 to " +
                                    "current year.");
                        }
                    } else {
                        model.addValidationErrorField("mntrgPeriodYear",
                            "Reporting Period Year is required.");
                    }
                    break;

                case "quarterlyRunningAnnualAvg":
                    // numerics - (5,3)
                    if (changedFields.get("quarterlyRunningAnnualAvg") != null) {
                        // The quarter-end test reads the month through the model getter rather
                        // than the fields map, and a value in any other month is rejected even if
                        // it is a valid number.
                        if ((model.getMntrgPeriodMonth().intValue() == 3
                            || model.getMntrgPeriodMonth().intValue() == 6
                            || model.getMntrgPeriodMonth().intValue() == 9
                            || model.getMntrgPeriodMonth().intValue() == 12)) {
                            if (Validation.isValidNumber(
                                (BigDecimal) changedFields.get("quarterlyRunningAnnualAvg"),
                                5, 3)) {
                                entity.setQuarterlyRunningAnnualAvg(
                                    (BigDecimal) changedFields.get("quarterlyRunningAnnualAvg"));
                            } else {
                                model.addValidationErrorField("quarterlyRunningAnnualAvg",
                                    "Invalid value.  The maximum allowed digit count is (2,3) such" +
                                        " as [00.000].");
                            }
                        } else {
                            model.addValidationErrorField("quarterlyRunningAnnualAvg",
                                "Value not allowed.  Only allowed when Month is March, June, " +
                                    "September, or December.");

                        }
                    } else {
                        entity.setQuarterlyRunningAnnualAvg(null);
                    }
                    break;

                case "mrdlViolation":
                    // Validate for Y/N
                    if (changedFields.get("mrdlViolation") != null) {
                        if (Validation.isValidYesNo((String) changedFields.get("mrdlViolation"))) {
                            entity.setMrdlViolation((String) changedFields.get("mrdlViolation"));
                        } else {
                            model.addValidationErrorField("mrdlViolation",
                                "Invalid value.  Valid values are Y/N.");
                        }
                    } else {
                        entity.setMrdlViolation(null);
                    }
                    break;

                case "numMeasurement":
                    // numerics - (5,0)
                    if (changedFields.get("numMeasurement") != null) {
                        if (Validation.isValidNumber((Integer) changedFields.get("numMeasurement"),
                            5, 0)) {
                            entity
                                .setNumMeasurement((Integer) changedFields.get("numMeasurement"));
                        } else {
                            model.addValidationErrorField("numMeasurement",
                                "Invalid value.  The maximum allowed digit count is (5,0) such " +
                                    "as [00000].");
                            numMsr = false;
                        }
                    } else {
                        entity.setNumMeasurement(null);
                    }
                    break;

                case "monthlyAvg":
                    // numerics - (5,3)
                    if (changedFields.get("monthlyAvg") != null) {
                        if (Validation.isValidNumber((BigDecimal) changedFields.get("monthlyAvg"),
                            5, 3)) {
                            entity.setMonthlyAvg((BigDecimal) changedFields.get("monthlyAvg"));
                        } else {
                            model.addValidationErrorField("monthlyAvg",
                                "Invalid value.  The maximum allowed digit count is (2,3) such as " +
                                    "[00.000].");
                        }
                    } else {
                        entity.setMonthlyAvg(null);
                    }
                    break;

                case "preMonthPctMtDSResiReq":
                    if (changedFields.get("preMonthPctMtDSResiReq") != null) {
                        // This field is checked with 6 and 3 rather than the 5 and 3 used for the
                        // averages, matching its wider [000.000] message.
                        if (Validation.isValidNumber(
                            (BigDecimal) changedFields.get("preMonthPctMtDSResiReq"), 6, 3)) {
                            entity.setPreMonthPctMtDSResiReq(
                                (BigDecimal) changedFields.get("preMonthPctMtDSResiReq"));
                        } else {
                            model.addValidationErrorField("preMonthPctMtDSResiReq",
                                "Invalid value.  The maximum allowed digit count is (3,3) such as" +
                                    " [000.000]" +
                                    ".");
                        }
                    } else {
                        entity.setPreMonthPctMtDSResiReq(null);
                    }
                    break;

                case "noOfMsrDetectedMtDSResi":
                    // numeric (5,0)
                    if (changedFields.get("noOfMsrDetectedMtDSResi") != null) {
                        if (Validation.isValidNumber(
                            (Integer) changedFields.get("noOfMsrDetectedMtDSResi"), 5, 0)) {
                            entity
                                .setNoOfMsrDetectedMtDSResi((Integer) changedFields
                                    .get("noOfMsrDetectedMtDSResi"));
                        } else {
                            model.addValidationErrorField("noOfMsrDetectedMtDSResi",
                                "Invalid value.  The maximum allowed digit count is (5,0) such as" +
                                    " [00000].");
                            numMsrDetectedMtDSRReq = false;
                        }
                    } else {
                        entity.setNoOfMsrDetectedMtDSResi(null);
                    }
                    break;

                case "sampleCd":
                    if (changedFields.get("sampleCd") != null) {
                        entity.setSampleCd((String) changedFields.get("sampleCd"));
                    } else {
                        model.addValidationErrorField("sampleCd", "Sample Id is required.");
                    }
                    break;
            }



        }
        // Percentage is only computed when there is at least one measurement
        if (changedFields.get("noOfMsrDetectedMtDSResi") != null
                        && changedFields.get("numMeasurement") != null &&
            numMsrDetectedMtDSRReq && numMsr
            && ((Integer) changedFields.get("numMeasurement")).intValue() != 0) {
            Integer numMsrMeetDSReq = (Integer) changedFields.get("noOfMsrDetectedMtDSResi");
            Integer numMeasurement = (Integer) changedFields.get("numMeasurement");

            // Computes detected * 100 / measurements to three decimals, rounding up. For example,
            // 2 of 3 gives 200 / 3 = 66.666…, stored as 66.667, and 3 of 3 gives 100.000.
            BigDecimal pct = BigDecimal.valueOf(numMsrMeetDSReq.longValue())
                .multiply(BigDecimal.valueOf(100))
                .divide(BigDecimal.valueOf(numMeasurement.longValue()), 3, RoundingMode.CEILING);

            // A result above 100 adds an error under pctMtDSResiReq; for example, 5 detected of 4
            // measurements gives 125.000. The value is still set on the entity, but the error
            // stops the save in the caller and leads to rollback.
            if ((Validation.CompareValues(pct, MONTH_PCT_MTDS)) > 0) {
                model.addValidationErrorField("pctMtDSResiReq",
                    "Total Number of Meeting DS Residual Requirement must be less than or equal" +
                        " to 100.");
            }
            entity.setPctMtDSResiReq(pct.setScale(3, RoundingMode.CEILING));
        } else {
            // When either count is missing or rejected, or the measurement count is zero, the
            // stored percentage is cleared; the zero check also keeps the division above from
            // running with a zero divisor.
            entity.setPctMtDSResiReq(null);
        }
    }


    /**
     * Uses the same required-field rule as validateRequiredFields, but builds every message from
     * the field name with no special wording for sampleCd.
     */
    private void validateChloramineDsRequiredFields(List<String> keyFields,
        OpDataClChloramineDs opDataClChloramineDs, boolean isNewRecord) {
        Map<String, Object> changedFields = opDataClChloramineDs.fields();
        // Validate for required
        for (String field : keyFields) {
            if (changedFields.containsKey(field) && changedFields.get(field) == null
                || (!changedFields.containsKey(field) && isNewRecord)) {
                opDataClChloramineDs.addValidationErrorField(field, field + " " + " is required.");
            }
        }

    }

    /**
     * Runs as a read-only transaction. When no entity exists or getValidJob returns null for the
     * entity's job, it returns an empty model rather than null, so callers must inspect its fields
     * instead of testing for null.
     */
    @Transactional(readOnly = true)
    public OpDataClChloramineDs getOpDataClChloramineDsByOdId(UserOrganization userOrg, long odId)
        throws CmdpDatabaseException {
        OpDataClChloramineDs output = new OpDataClChloramineDs();
        OdClChloramineDsDTO dto = clChloramineDsRepository.findById(odId);
        if (dto != null && serviceUtil.getValidJob(userOrg, dto.getOpData().getJob().getJobId()) != null) {
            output = (OpDataClChloramineDs) modelDtoTransformer.transformObject(dto,
                OpDataClChloramineDs.class);
            // Builds the same "state-assigned id - facility name" label as the save path, so saved
            // and fetched records display alike.
            output.setFacilityIdName(dto.getOpData().getFacility().getStateAssignedFacId() + " - "
                + output.getFacilityName());
        }
        return output;
    }
}
