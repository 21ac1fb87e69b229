package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataCcPoeDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloraminePoe;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCcPoeDailyDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdClChloraminePoeDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCcPoeDailyRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClChloraminePoeRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacSamplingPointRepository;
import gov.zenleza.cmdp.service.main.auditlog.AuditLogService;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.service.main.validation.ValidationLogService;
import gov.zenleza.cmdp.transform.Transformer;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Chlorine and chloramines entering the distribution system (POE) and its daily rows.
 */
@Service("opDataServicepoe")
public class OperationalDataServicePOEImpl implements OperationalDataServicePOE {

    @Autowired
    private ServiceUtil serviceUtil;

    @Autowired
    private OperationalDataService operationalDataService;

    @Autowired
    private Transformer modelDtoTransformer;

    @Autowired
    private AuditLogService auditLogService;

    @Autowired
    private ValidationLogService validationLogService;

    @Autowired
    KeyValueRefRepository kvrRepository;

    @Autowired
    FacSamplingPointRepository facSamplingPointRepository;

    @Autowired
    OdClChloraminePoeRepository clChloraminePoeRepository;

    @Autowired
    OdCcPoeDailyRepository ccPoeDailyRepository;

    /** Fields of a daily row; a new day with none of them entered is not saved. */
    private static final List<String> CC_POE_DAILY_FIELDS = Arrays.asList("operationStatusId", "minResidual",
        "residualMeasuredId", "duration", "stateNotifyDt", "ph", "temperature", "disinfectConcentration",
        "effDisinfectContactTime", "requiredCt", "minActualCt", "ct999", "sumAll", "achievedInactivation",
        "comments");

    /**
     * Saves the POE record after its shared operational data row. The model must not be null.
     * Returns the request with errors on any failure, or the saved result on success. The
     * transaction is rolled back only when errors appear after the shared row was saved.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public OpDataClChloraminePoe saveOpDataClChloraminePoe(
        UserOrganization userOrg, OpDataClChloraminePoe opDataClChloraminePoe,
        OpDataClChloraminePoe oldOpDataClChloraminePoe, List<String> userRoles)
        throws CmdpDatabaseException, IllegalArgumentException {
        // Errors from an earlier call are cleared, so only this call's findings decide the
        // outcome.
        if (opDataClChloraminePoe != null) {
            opDataClChloraminePoe.getValidationErrors().clear();
        }
        OpDataClChloraminePoe output = new OpDataClChloraminePoe();
        validateClChloraminePoe(opDataClChloraminePoe);
        // Format errors stop here, before any lookup or write.
        if (opDataClChloraminePoe.getValidationErrors() != null
            && !opDataClChloraminePoe.getValidationErrors().isEmpty()) {
            return opDataClChloraminePoe;
        }
        // Check for an existing record for the same system, facility, sampling point, water source and period
        List<Object> results = clChloraminePoeRepository.findByCreteria(
            opDataClChloraminePoe.getWsId(), opDataClChloraminePoe.getFacilityId(),
            opDataClChloraminePoe.getFacSamplingPointId(), opDataClChloraminePoe.getWaterSourceId(),
            opDataClChloraminePoe.getMntrgPeriodMonth(), opDataClChloraminePoe.getMntrgPeriodYear());
        if (results != null && results.size() > 0) {
            // A new record, with no opDataId, conflicts with any match. An update conflicts unless
            // validateExistingRecords accepts it. The short-circuit means validateExistingRecords
            // only ever sees a non-null opDataId.
            if ((opDataClChloraminePoe.getOpDataId() == null && results.size() >= 1)
                || validateExistingRecords(opDataClChloraminePoe, oldOpDataClChloraminePoe,
                results.size())) {
                opDataClChloraminePoe.addValidationErrorField("OpDataExists",
                    "Operational data already exists");
                return opDataClChloraminePoe;
            }
        }
        // The shared operational data row is saved first, and its id becomes this record's key.
        OperationalData opData = operationalDataService.saveOpData(userOrg, opDataClChloraminePoe,
            userRoles);
        // Errors from the shared save are copied onto the caller's model under the same keys, and
        // the model is returned with them.
        if (opData.getValidationErrors() != null && !opData.getValidationErrors().isEmpty()) {
            Map<String, String> errorMap = opData.getValidationErrors();
            Set<String> fields = errorMap.keySet();
            for (Object key : fields) {
                opDataClChloraminePoe.addValidationErrorField((String) key, errorMap.get(key));
            }
        } else {
            // Persist the details.
            OdClChloraminePoeDTO entity = new OdClChloraminePoeDTO();
            entity.setOpData(
                (OperationalDataDTO) modelDtoTransformer.transformObject(opData,
                    OperationalDataDTO.class));
            // This row is keyed by the id of its operational data row.
            entity.setOpDataId(entity.getOpData().getOperationalDataId());
            // On create, sample id and sampling point are required even when absent from the
            // request. On update, only an explicit null fails.
            validateRequiredFields(Arrays.asList("sampleCd", "facSamplingPointId"), opDataClChloraminePoe,
                opDataClChloraminePoe.getOpDataId() == null);
            // The request is first applied to the fresh entity so that its errors are collected.
            // The stored row is loaded only when no errors were found.
            convertOdChloraminePoeModelToDTO(entity, opDataClChloraminePoe);
            if (opDataClChloraminePoe.getValidationErrors().isEmpty()
                && opDataClChloraminePoe.getOpDataId() != null) {
                // For an update, the stored row replaces the fresh entity and the request is
                // applied again. Fields absent from the request keep their stored values.
                OdClChloraminePoeDTO existing = clChloraminePoeRepository
                    .findById((long) opDataClChloraminePoe.getOpDataId());
                if (existing != null) {
                    entity = existing;
                    convertOdChloraminePoeModelToDTO(entity, opDataClChloraminePoe);
                }
            }
            if (opDataClChloraminePoe.getValidationErrors().isEmpty()) {
                // The creator is set only on create, while the updater is always the current user.
                if (opDataClChloraminePoe.getOpDataId() == null) {
                    entity.setCreateId(userOrg.getUserId());
                }
                entity.setUpdateId(userOrg.getUserId());
                OdClChloraminePoeDTO afterSave = clChloraminePoeRepository.save(entity);
                output = (OpDataClChloraminePoe) modelDtoTransformer.transformObject(afterSave,
                    OpDataClChloraminePoe.class);
                // The label is "<state facility id> - <facility name>", for example "F01 - Main
                // Plant".
                output.setFacilityIdName(
                    afterSave.getOpData().getFacility().getStateAssignedFacId() + " - "
                        + output.getFacilityName());
                // Audited only after a successful save, with the request, the previous state and
                // the saved result.
                auditLogService.auditOperationalData(userOrg, afterSave.getOpData().getJob().
                    getJobId(), opDataClChloraminePoe,
                    oldOpDataClChloraminePoe, output);
                return output;
            }
            // Errors arose after the shared operational data row was saved. Marking the
            // transaction rollback-only keeps that row from being committed on its own.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }
        return opDataClChloraminePoe;
    }

    /**
     * A field fails when it is sent explicitly as null, or when it is absent from a new record.
     * Because && binds before ||, an absent field on an update passes and means unchanged.
     */
    private void validateRequiredFields(List<String> keyFields,
        OpDataClChloraminePoe opDataClChloraminePoe, boolean isNewRecord) {
        Map<String, Object> changedFields = opDataClChloraminePoe.fields();
        // Validate for required
        for (String field : keyFields) {
            if (changedFields.containsKey(field) && changedFields.get(field) == null
                || (!changedFields.containsKey(field) && isNewRecord)) {
                if (field.equalsIgnoreCase("sampleCd")) {
                    opDataClChloraminePoe.addValidationErrorField(field, "Sample Id is required.");
                } else if (field.equalsIgnoreCase("facSamplingPointId")) {
                    opDataClChloraminePoe.addValidationErrorField(field,
                        "Facility Sampling Point Id is required.");
                } else {
                    // Any other field gets the generic text, for example "ph  is required.".
                    opDataClChloraminePoe.addValidationErrorField(field, field + " " + " is required.");
                }
            }
        }

    }

    /*
     * Validation for OdClChloraminePoeDTO entity
     */
    private void validateClChloraminePoe(OpDataClChloraminePoe opDataClChloraminePoe) {
        // Only fields present in the request are checked here. Absent fields keep their stored
        // values.
        Map<String, Object> changedFields = opDataClChloraminePoe.fields();
        for (String field : changedFields.keySet()) {
            switch (field) {
                case "numMeasureBelowMinimum":
                    // Number of measurements allowed - (5, 0)
                    if (changedFields.get("numMeasureBelowMinimum") != null
                        && !Validation
                        .isValidNumber((Integer) changedFields.get("numMeasureBelowMinimum"), 5, 0)) {
                        opDataClChloraminePoe.addValidationErrorField("numMeasureBelowMinimum",
                            "Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");
                    }
                    break;
                // Precision 5 with scale 3 leaves two integer digits, hence "(2,3)" in the
                // message. 12.345 fits, 123.4 does not.
                case "minDisinfectResidualReq":
                    // numerics - (5,3)
                    if (changedFields.get("minDisinfectResidualReq") != null
                        && !Validation.isValidNumber(
                        (BigDecimal) changedFields.get("minDisinfectResidualReq"), 5, 3)) {
                        opDataClChloraminePoe.addValidationErrorField("minDisinfectResidualReq",
                            "Invalid value.  The maximum allowed digit count is (2,3) such as " +
                                "[00.000].");
                    }
                    break;
                case "usingChlorine":
                    // Validate for Y/N
                    if (changedFields.get("usingChlorine") != null
                        && !Validation.isValidYesNo((String) changedFields.get("usingChlorine"))) {
                        opDataClChloraminePoe.addValidationErrorField("usingChlorine",
                            "Invalid value.  Valid values are Y/N.");
                    }
                    break;
                case "sampleCd":
                    // character limit 25
                    if (!Validation.isValidLength((String) changedFields.get("sampleCd"), 25)) {
                        opDataClChloraminePoe.addValidationErrorField("sampleCd",
                            "Invalid number of characters.  The maximum number of characters " +
                                "allowed is 25");
                    }
                    break;
                case "samplingLocation":
                    // character limit 250
                    if (!Validation.isValidLength((String) changedFields.get("samplingLocation"), 250)) {
                        opDataClChloraminePoe.addValidationErrorField("samplingLocation",
                            "Invalid number of characters.  The maximum number of characters " +
                                "allowed is 250");
                    }
                    break;
            }
        }
    }

    /*
     * Validation to check if a record exists
     */
    private boolean validateExistingRecords(OpDataClChloraminePoe opDataClChloraminePoe,
        OpDataClChloraminePoe oldOpDataClChloraminePoe, int noOfRecords) {
        // Returns true when the request collides with another record. That happens when its key
        // fields differ from the stored ones, or when they are unchanged but more than one record
        // matches. This method is only reached with a non-null opDataId.
        if ((oldOpDataClChloraminePoe == null || oldOpDataClChloraminePoe.getOpDataId() == null)
            && opDataClChloraminePoe.getOpDataId() != null) {
            // With no previous state given, the stored row is loaded so there is something to
            // compare against.
            OdClChloraminePoeDTO oldEntity = clChloraminePoeRepository
                .findById((long) opDataClChloraminePoe.getOpDataId());
            oldOpDataClChloraminePoe = (OpDataClChloraminePoe) modelDtoTransformer
                .transformObject(oldEntity, OpDataClChloraminePoe.class);
        }
        if ((Objects.equals(opDataClChloraminePoe.getWsId(), oldOpDataClChloraminePoe.getWsId())
            && Objects.equals(opDataClChloraminePoe.getFacilityId(), oldOpDataClChloraminePoe.getFacilityId())
            && Objects.equals(opDataClChloraminePoe.getFacSamplingPointId(),
                oldOpDataClChloraminePoe.getFacSamplingPointId())
            && Objects.equals(opDataClChloraminePoe.getWaterSourceId(),
                oldOpDataClChloraminePoe.getWaterSourceId())
            && Objects.equals(opDataClChloraminePoe.getMntrgPeriodMonth(),
                oldOpDataClChloraminePoe.getMntrgPeriodMonth())
            && Objects.equals(opDataClChloraminePoe.getMntrgPeriodYear(),
                oldOpDataClChloraminePoe.getMntrgPeriodYear()))
            || (noOfRecords < 1)) {
            // With unchanged keys, the single match is the record itself. A second match means
            // another record already holds the combination.
            if (noOfRecords > 1) {
                return true;
            }
            return false;
        }
        // The key fields changed, and the caller already found a record with the new combination.
        return true;
    }

    /*
     * Converting the model to the Entity. Performs the necessary validation.
     */
    private void convertOdChloraminePoeModelToDTO(OdClChloraminePoeDTO entity,
        OpDataClChloraminePoe model) {
        // Only fields present in the request are copied, so a partial update leaves other columns
        // untouched. A bad value adds an error instead of being written.
        Map<String, Object> changedFields = model.fields();
        for (String field : changedFields.keySet()) {
            switch (field) {
                case "mntrgPeriodMonth":
                    // Month and year cannot be cleared: an explicit null is an error, not a blank
                    // column.
                    if (changedFields.get("mntrgPeriodMonth") != null) {
                        if (Validation.isValidMonth((Integer) changedFields.get("mntrgPeriodMonth"))) {
                            entity.setMntrgPeriodMonth((Integer) changedFields.get("mntrgPeriodMonth"));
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
                        if (Validation.isValidYear((Integer) changedFields.get("mntrgPeriodYear"))) {
                            entity.setMntrgPeriodYear((Integer) changedFields.get("mntrgPeriodYear"));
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

                case "facSamplingPointId":
                    if (changedFields.get("facSamplingPointId") != null) {
                        // The lookup also receives the request's facility and water system ids. A
                        // null result is reported as an invalid id.
                        FacSamplingPointDTO samplingPoint = facSamplingPointRepository.findFacSamplingPointsById(
                            (Long) changedFields.get("facSamplingPointId"), model.getFacilityId(),
                            model.getWsId(), null);
                        if (samplingPoint != null) {
                            entity.setFacSamplingPoint(samplingPoint);
                        } else {
                            model.addValidationErrorField("facSamplingPointId",
                                "Invalid Facility Sampling Point Id.");
                        }
                    } else {
                        model.addValidationErrorField("facSamplingPointId",
                            "Facility Sampling Point Id is required.");
                    }
                    break;

                case "waterSourceId":
                    if (changedFields.get("waterSourceId") != null) {
                        // Looked up under the type name OD_CHLORINE_WATER_SOURCE. Unlike month or
                        // sampling point, null is allowed and clears the column.
                        KeyValueRefDTO waterSource = kvrRepository.findRefById(
                            (Integer) changedFields.get("waterSourceId"), "OD_CHLORINE_WATER_SOURCE");
                        if (waterSource != null) {
                            entity.setWaterSourceId(waterSource);
                        } else {
                            model.addValidationErrorField("waterSourceId", "Invalid Water Source.");
                        }
                    } else {
                        entity.setWaterSourceId(null);
                    }
                    break;

                case "numMeasureBelowMinimum":
                    // numerics - (5,0)
                    if (changedFields.get("numMeasureBelowMinimum") != null) {
                        // Repeats the check in validateClChloraminePoe, so keep both limits in
                        // step. A value failing there returns before conversion.
                        if (Validation.isValidNumber((Integer) changedFields.get("numMeasureBelowMinimum"),
                            5, 0)) {
                            entity.setNumMeasureBelowMinimum(
                                (Integer) changedFields.get("numMeasureBelowMinimum"));
                        } else {
                            model.addValidationErrorField("numMeasureBelowMinimum",
                                "Invalid value.  The maximum allowed digit count is (5,0) such " +
                                    "as [00000].");
                        }
                    } else {
                        entity.setNumMeasureBelowMinimum(null);
                    }
                    break;

                case "minDisinfectResidualReq":
                    // numerics - (5,3)
                    if (changedFields.get("minDisinfectResidualReq") != null) {
                        if (Validation.isValidNumber(
                            (BigDecimal) changedFields.get("minDisinfectResidualReq"), 5, 3)) {
                            entity.setMinDisinfectResidualReq(
                                (BigDecimal) changedFields.get("minDisinfectResidualReq"));
                        } else {
                            model.addValidationErrorField("minDisinfectResidualReq",
                                "Invalid value.  The maximum allowed digit count is (2,3) such as " +
                                    "[00.000].");
                        }
                    } else {
                        entity.setMinDisinfectResidualReq(null);
                    }
                    break;

                case "usingChlorine":
                    // Validate for Y/N
                    if (changedFields.get("usingChlorine") != null) {
                        if (Validation.isValidYesNo((String) changedFields.get("usingChlorine"))) {
                            entity.setUsingChlorine((String) changedFields.get("usingChlorine"));
                        } else {
                            model.addValidationErrorField("usingChlorine",
                                "Invalid value.  Valid values are Y/N.");
                        }
                    } else {
                        entity.setUsingChlorine(null);
                    }
                    break;

                case "samplingLocation":
                    // Length was already checked in validateClChloraminePoe, so the value is
                    // copied as is, null included.
                    entity.setSamplingLocation((String) changedFields.get("samplingLocation"));
                    break;

                case "sampleCd":
                    // The sample id cannot be cleared on update: an explicit null is an error.
                    if (changedFields.get("sampleCd") != null) {
                        entity.setSampleCd((String) changedFields.get("sampleCd"));
                    } else {
                        model.addValidationErrorField("sampleCd", "Sample Id is required.");
                    }
                    break;
            }
        }
    }

    @Override
    @Transactional(readOnly = true)
    public OpDataClChloraminePoe getOpDataClChloraminePoeByOdId(UserOrganization userOrg, long odId)
        throws CmdpDatabaseException {
        // Returns an empty model, not null, both when the id is unknown and when the user cannot
        // reach its job.
        OpDataClChloraminePoe output = new OpDataClChloraminePoe();
        OdClChloraminePoeDTO dto = clChloraminePoeRepository.findById(odId);
        if (dto != null && isJobAccessible(userOrg, dto)) {
            output = (OpDataClChloraminePoe) modelDtoTransformer.transformObject(dto,
                OpDataClChloraminePoe.class);
            output.setFacilityIdName(dto.getOpData().getFacility().getStateAssignedFacId() + " - "
                + output.getFacilityName());
        }
        return output;
    }

    private boolean isJobAccessible(UserOrganization userOrg, OdClChloraminePoeDTO parent) {
        // True only for a non-null record whose job serviceUtil.getValidJob returns for this user.
        return parent != null
            && serviceUtil.getValidJob(userOrg, parent.getOpData().getJob().getJobId()) != null;
    }

    /**
     * A daily row has three outcomes. An empty new day is returned unsaved. An existing day whose
     * status is cleared is marked removed. Anything else is validated, then inserted or updated.
     * Errors are returned on the model, not thrown.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public OpDataCcPoeDaily saveOpDataCcPoeDaily(UserOrganization userOrg, OpDataCcPoeDaily opDataCcPoeDaily,
        OpDataCcPoeDaily oldOpDataCcPoeDaily, List<String> userRoles)
        throws CmdpDatabaseException, IllegalArgumentException {
        OpDataCcPoeDaily output = new OpDataCcPoeDaily();
        // Errors from an earlier call are cleared, so only this call's findings count.
        if (opDataCcPoeDaily != null) {
            opDataCcPoeDaily.getValidationErrors().clear();
        }
        // An empty previous state stands in for null, so its ids and day can be read below without
        // checks.
        if (oldOpDataCcPoeDaily == null) {
            oldOpDataCcPoeDaily = new OpDataCcPoeDaily();
        }
        // The request's id wins, and the previous state's id is the fallback.
        Long poeDailyId = opDataCcPoeDaily.getPoeDailyId() != null ? opDataCcPoeDaily.getPoeDailyId()
            : oldOpDataCcPoeDaily.getPoeDailyId();

        // Nothing entered for a new day: nothing to save.
        if (poeDailyId == null
            && serviceUtil.isMissingAllKeyFields(CC_POE_DAILY_FIELDS, opDataCcPoeDaily.fields())) {
            // Carries the parent id over, so the returned blank day stays tied to its POE record.
            if (oldOpDataCcPoeDaily.getOpDataId() != null && opDataCcPoeDaily.getOpDataId() == null) {
                opDataCcPoeDaily.setOpDataId(oldOpDataCcPoeDaily.getOpDataId());
            }
            return opDataCcPoeDaily;
        }

        // The operational status of an existing day is cleared: remove the day.
        if (poeDailyId != null
            && serviceUtil.isEmptyAllKeyFields(Arrays.asList("operationStatusId"), opDataCcPoeDaily.fields())) {
            OdCcPoeDailyDTO entity = ccPoeDailyRepository.findById((long) poeDailyId);
            if (entity == null) {
                opDataCcPoeDaily.addValidationErrorField("poeDailyId", "Invalid Operational Data Id.");
                return opDataCcPoeDaily;
            }
            OdClChloraminePoeDTO parent = clChloraminePoeRepository
                .findById((long) entity.getClChloraminePoe().getOpDataId());
            if (parent != null) {
                if (serviceUtil.getValidJob(userOrg, parent.getOpData().getJob().getJobId()) == null) {
                    opDataCcPoeDaily.addValidationErrorField("poeDailyId", "Invalid Operational Data Id.");
                    return opDataCcPoeDaily;
                }
                if (!serviceUtil.isJobStatusValid(userOrg, parent.getOpData(), userRoles)) {
                    opDataCcPoeDaily.addValidationErrorField("jobId",
                        "User does not have the priveleges to make changes to this Job.");
                    return opDataCcPoeDaily;
                }
            }
            // Marked removed with a date and a user, then saved. The row is never deleted.
            entity.setRemoveDt(Calendar.getInstance().getTime());
            entity.setRemoveId(userOrg.getUserId());
            ccPoeDailyRepository.save(entity);
            // The result holds only the parent id and the day, and every measured value is empty.
            output.setOpDataId(entity.getClChloraminePoe().getOpDataId());
            output.setDay(entity.getDay());
            auditLogService.auditOpDataCcPoeDaily(userOrg, opDataCcPoeDaily, output, oldOpDataCcPoeDaily);
            return output;
        }

        // Returns null only after recording an error, so when no errors exist the parent is
        // non-null.
        OdClChloraminePoeDTO parent = validateCcPoeDaily(userOrg, opDataCcPoeDaily, oldOpDataCcPoeDaily,
            userRoles);
        // On create, day and status are required even when absent. On update, only an explicit
        // null fails.
        validateCcPoeDailyRequiredFields(Arrays.asList("day", "operationStatusId"), opDataCcPoeDaily,
            poeDailyId == null);

        if (opDataCcPoeDaily.getValidationErrors().isEmpty()) {
            OdCcPoeDailyDTO entity = null;
            if (poeDailyId == null) {
                entity = new OdCcPoeDailyDTO();
                entity.setCreateId(userOrg.getUserId());
            } else {
                entity = ccPoeDailyRepository.findById((long) poeDailyId);
                // Access is checked again against the stored row's own parent, which may differ
                // from the parent named in the request.
                if (entity == null || !isJobAccessible(userOrg, entity.getClChloraminePoe())) {
                    opDataCcPoeDaily.addValidationErrorField("poeDailyId", "Invalid Operational Data Id.");
                    return opDataCcPoeDaily;
                }
            }
            entity.setUpdateId(userOrg.getUserId());
            entity.setClChloraminePoe(parent);
            // The previous day is the default. A non-null day in the request overrides it below,
            // and a null day never clears it.
            if (oldOpDataCcPoeDaily.getDay() != null) {
                entity.setDay(oldOpDataCcPoeDaily.getDay());
            }

            // Only fields present in the request are written. Each passed validateCcPoeDaily, so
            // values go in unchanged and an explicit null clears the column.
            Map<String, Object> changedFields = opDataCcPoeDaily.fields();
            for (String field : changedFields.keySet()) {
                switch (field) {
                    case "day":
                        if (changedFields.get("day") != null) {
                            entity.setDay((Integer) changedFields.get("day"));
                        }
                        break;

                    case "operationStatusId":
                        // The status is non-null and valid here, because a null status either
                        // removed the day above or failed validation.
                        entity.setOperationStatusId(kvrRepository.findRefById(
                            (Integer) changedFields.get("operationStatusId"), "OD_CHLORAMINE_OPERATIONAL_STATUS"));
                        break;

                    case "minResidual":
                        entity.setMinResidual((BigDecimal) changedFields.get("minResidual"));
                        break;

                    case "residualMeasuredId":
                        if (changedFields.get("residualMeasuredId") != null) {
                            entity.setResidualMeasuredId(kvrRepository.findRefById(
                                (Integer) changedFields.get("residualMeasuredId"), "OD_CHLORINE_RESIDUAL_MEASURE"));
                        } else {
                            entity.setResidualMeasuredId(null);
                        }
                        break;

                    case "duration":
                        entity.setDuration((BigDecimal) changedFields.get("duration"));
                        break;

                    case "stateNotifyDt":
                        // Uses the same parser as validation, so a string that passed there
                        // converts here.
                        entity.setStateNotifyDt(DateUtility.getValidDate((String) changedFields.get("stateNotifyDt")));
                        break;

                    case "ph":
                        entity.setPh((BigDecimal) changedFields.get("ph"));
                        break;

                    case "temperature":
                        entity.setTemperature((BigDecimal) changedFields.get("temperature"));
                        break;

                    case "disinfectConcentration":
                        entity.setDisinfectConcentration((BigDecimal) changedFields.get("disinfectConcentration"));
                        break;

                    case "effDisinfectContactTime":
                        entity.setEffDisinfectContactTime((BigDecimal) changedFields.get("effDisinfectContactTime"));
                        break;

                    case "requiredCt":
                        entity.setRequiredCt((BigDecimal) changedFields.get("requiredCt"));
                        break;

                    case "minActualCt":
                        entity.setMinActualCt((BigDecimal) changedFields.get("minActualCt"));
                        break;

                    case "ct999":
                        entity.setCt999((BigDecimal) changedFields.get("ct999"));
                        break;

                    case "sumAll":
                        entity.setSumAll((BigDecimal) changedFields.get("sumAll"));
                        break;

                    case "achievedInactivation":
                        entity.setAchievedInactivation((String) changedFields.get("achievedInactivation"));
                        break;

                    case "comments":
                        entity.setComments((String) changedFields.get("comments"));
                        break;
                }
            }

            OdCcPoeDailyDTO afterSave = ccPoeDailyRepository.save(entity);
            output = modelDtoTransformer.transformObject(afterSave, OpDataCcPoeDaily.class);
            populateCcPoeDaily(afterSave, output);
            auditLogService.auditOpDataCcPoeDaily(userOrg, opDataCcPoeDaily, output, oldOpDataCcPoeDaily);
            // Runs after the save and the audit entry, so it checks the values as stored.
            validationLogService.validateOdCcPoeDaily(userOrg, output);
        } else {
            if (oldOpDataCcPoeDaily.getPoeDailyId() != null) {
                // remove duplicated, previous error exists
                Map<String, String> tmp = new LinkedHashMap<String, String>(opDataCcPoeDaily.getValidationErrors());
                tmp.keySet().removeAll(oldOpDataCcPoeDaily.getValidationErrors().keySet());
                oldOpDataCcPoeDaily.getValidationErrors().putAll(tmp);
                output = oldOpDataCcPoeDaily;
            } else {
                // A new day returns the request itself, with its errors.
                output = opDataCcPoeDaily;
            }
        }
        return output;
    }

    /*
     * Validation for OdCcPoeDailyDTO entity; answers the parent POE record, if found.
     */
    private OdClChloraminePoeDTO validateCcPoeDaily(UserOrganization userOrg, OpDataCcPoeDaily output,
        OpDataCcPoeDaily oldOpDataCcPoeDaily, List<String> userRoles) {
        Map<String, Object> changedFields = output.fields();
        OdClChloraminePoeDTO parent = null;
        // The parent id comes from the request, then the previous state. For an existing day it
        // then falls back to the stored row.
        Long opDataId = output.getOpDataId() != null ? output.getOpDataId() : oldOpDataCcPoeDaily.getOpDataId();
        Long poeDailyId = output.getPoeDailyId() != null ? output.getPoeDailyId()
            : oldOpDataCcPoeDaily.getPoeDailyId();
        if (opDataId == null && poeDailyId != null) {
            // an existing day: check the parent it belongs to
            OdCcPoeDailyDTO existing = ccPoeDailyRepository.findById((long) poeDailyId);
            if (existing == null) {
                output.addValidationErrorField("poeDailyId", "Invalid Operational Data Id.");
                return null;
            }
            opDataId = existing.getClChloraminePoe().getOpDataId();
        }
        if (opDataId != null) {
            parent = clChloraminePoeRepository.findById((long) opDataId);
            if (parent == null
                || serviceUtil.getValidJob(userOrg, parent.getOpData().getJob().getJobId()) == null) {
                output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
                return null;
            }
            // A status failure is recorded but field checks go on. A missing parent returns at
            // once instead.
            if (!serviceUtil.isJobStatusValid(userOrg, parent.getOpData(), userRoles)) {
                output.addValidationErrorField("jobId",
                    "User does not have the priveleges to make changes to this Job.");
            }
        } else {
            output.addValidationErrorField("opDataId", "Operational Data Id is required.");
        }

        for (String field : changedFields.keySet()) {
            switch (field) {
                case "day":
                    if (changedFields.get("day") != null) {
                        // Checked against month and year only when the parent has both. Otherwise
                        // any non-null day passes here.
                        if (parent != null && parent.getMntrgPeriodMonth() != null
                            && parent.getMntrgPeriodYear() != null
                            && !Validation.isValidDayOfMonth(parent.getMntrgPeriodMonth(),
                            parent.getMntrgPeriodYear(), (Integer) changedFields.get("day"))) {
                            output.addValidationErrorField("day", "Invalid day based on Month and Year.");
                        }
                    } else {
                        output.addValidationErrorField("day", "Day is required.");
                    }
                    break;

                case "operationStatusId":
                    if (changedFields.get("operationStatusId") != null) {
                        if (kvrRepository.findRefById((Integer) changedFields.get("operationStatusId"),
                            "OD_CHLORAMINE_OPERATIONAL_STATUS") == null) {
                            output.addValidationErrorField("operationStatusId", "Invalid operational status.");
                        }
                    } else {
                        output.addValidationErrorField("operationStatusId", "Operational Status is required.");
                    }
                    break;

                case "residualMeasuredId":
                    if (changedFields.get("residualMeasuredId") != null
                        && kvrRepository.findRefById((Integer) changedFields.get("residualMeasuredId"),
                        "OD_CHLORINE_RESIDUAL_MEASURE") == null) {
                        output.addValidationErrorField("residualMeasuredId", "Invalid type of residual measured.");
                    }
                    break;

                case "minResidual":
                case "disinfectConcentration":
                case "effDisinfectContactTime":
                case "requiredCt":
                case "minActualCt":
                case "ct999":
                case "sumAll":
                    // numerics - (5,3)
                    if (changedFields.get(field) != null
                        && !Validation.isValidNumber((BigDecimal) changedFields.get(field), 5, 3)) {
                        output.addValidationErrorField(field,
                            "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
                    }
                    break;

                case "duration":
                    // numerics - (5,2)
                    if (changedFields.get("duration") != null
                        && !Validation.isValidNumber((BigDecimal) changedFields.get("duration"), 5, 2)) {
                        output.addValidationErrorField("duration",
                            "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
                    }
                    break;

                case "ph":
                    // numerics - (4,1)
                    if (changedFields.get("ph") != null
                        && !Validation.isValidNumber((BigDecimal) changedFields.get("ph"), 4, 1)) {
                        output.addValidationErrorField("ph",
                            "Invalid value.  The maximum allowed digit count is (3,1) such as [000.0].");
                    }
                    break;

                case "temperature":
                    // numerics - (3,1)
                    if (changedFields.get("temperature") != null
                        && !Validation.isValidNumber((BigDecimal) changedFields.get("temperature"), 3, 1)) {
                        output.addValidationErrorField("temperature",
                            "Invalid value.  The maximum allowed digit count is (2,1) such as [00.0].");
                    }
                    break;

                case "stateNotifyDt":
                    if (changedFields.get("stateNotifyDt") != null
                        && DateUtility.getValidDate((String) changedFields.get("stateNotifyDt")) == null) {
                        output.addValidationErrorField("stateNotifyDt",
                            "Date is not a valid date in the required format.");
                    }
                    break;

                case "achievedInactivation":
                    if (changedFields.get("achievedInactivation") != null
                        && !Validation.isValidYesNo((String) changedFields.get("achievedInactivation"))) {
                        output.addValidationErrorField("achievedInactivation",
                            "Invalid value.  Valid values are Y/N.");
                    }
                    break;

                case "comments":
                    if (!Validation.isValidLength((String) changedFields.get("comments"), 2000)) {
                        output.addValidationErrorField("comments",
                            "Invalid number of characters.  The maximum number of characters allowed is 2000");
                    }
                    break;
            }
        }
        return parent;
    }

    private void validateCcPoeDailyRequiredFields(List<String> keyFields,
        OpDataCcPoeDaily opDataCcPoeDaily, boolean isNewRecord) {
        Map<String, Object> changedFields = opDataCcPoeDaily.fields();
        // Validate for required
        for (String field : keyFields) {
            // Same rule as validateRequiredFields, with only the generic text, for example "day
            // is required.".
            if ((changedFields.containsKey(field) && changedFields.get(field) == null)
                || (!changedFields.containsKey(field) && isNewRecord)) {
                opDataCcPoeDaily.addValidationErrorField(field, field + " " + " is required.");
            }
        }
    }

    @Override
    @Transactional(readOnly = true)
    public List<OpDataCcPoeDaily> getCcPoeDailyByOdId(UserOrganization userOrg, long odId)
        throws CmdpDatabaseException, IllegalArgumentException {
        // Returns an empty list when the record is unknown, inaccessible, or missing its month or
        // year. isJobAccessible handles a null dto first, so the period reads below are reached
        // only for a found record.
        List<OpDataCcPoeDaily> output = new LinkedList<OpDataCcPoeDaily>();
        OdClChloraminePoeDTO dto = clChloraminePoeRepository.findById(odId);
        if (isJobAccessible(userOrg, dto) && dto.getMntrgPeriodMonth() != null
            && dto.getMntrgPeriodYear() != null) {
            int numOfDaysInMonth = DateUtility.getNumOfDaysInMonth(dto.getMntrgPeriodMonth(),
                dto.getMntrgPeriodYear());
            List<OdCcPoeDailyDTO> dtoList = ccPoeDailyRepository.findByOpDataId(odId);
            output = getCcPoeDailyMonthData(odId, numOfDaysInMonth, dtoList);
        }
        return output;
    }

    /*
     * One row per day of the month; days without data get an empty row.
     */
    private List<OpDataCcPoeDaily> getCcPoeDailyMonthData(long opDataId, int numOfDaysInMonth,
        List<OdCcPoeDailyDTO> dtoList) {
        List<OpDataCcPoeDaily> modelList = new LinkedList<OpDataCcPoeDaily>();
        // With 30 days in the month, days 1 to 30 each get one row. A day with no stored data gets
        // a blank row holding only the parent id and the day. If two stored rows share a day the
        // first wins, and stored days outside the range are dropped.
        for (int i = 1; i <= numOfDaysInMonth; i++) {
            OpDataCcPoeDaily model = null;
            if (dtoList != null) {
                for (OdCcPoeDailyDTO dto : dtoList) {
                    if (dto.getDay() != null && dto.getDay().intValue() == i) {
                        model = modelDtoTransformer.transformObject(dto, OpDataCcPoeDaily.class);
                        populateCcPoeDaily(dto, model);
                        break;
                    }
                }
            }
            if (model == null) {
                model = new OpDataCcPoeDaily();
                model.setOpDataId(opDataId);
                model.setDay(i);
            }
            modelList.add(model);
        }
        return modelList;
    }

    /*
     * Sets the model values that do not map by name from the entity.
     */
    private void populateCcPoeDaily(OdCcPoeDailyDTO dto, OpDataCcPoeDaily model) {
        // The parent id is not on the daily row itself, so it is taken from the linked POE record.
        model.setOpDataId(dto.getClChloraminePoe().getOpDataId());
        model.setStateNotifyDt(DateUtility.getDateStr(dto.getStateNotifyDt()));
        if (dto.getOperationStatusId() != null) {
            // Reference entities are flattened into their id and code.
            model.setOperationStatusId(dto.getOperationStatusId().getId());
            model.setOperationStatusName(dto.getOperationStatusId().getCode());
        }
        if (dto.getResidualMeasuredId() != null) {
            model.setResidualMeasuredId(dto.getResidualMeasuredId().getId());
            model.setResidualMeasuredName(dto.getResidualMeasuredId().getCode());
        }
        if (dto.getAchievedInactivation() != null) {
            // Any value other than exactly "Y", lower case "y" included, is shown as No.
            model.setAchievedInactivationName(dto.getAchievedInactivation().equals("Y") ? "Yes" : "No");
        }
    }
}
