/*
 * Validates, saves, reads and soft-removes monthly CFE operational data and three kinds of child
 * rows tied to it: readings that exceeded a maximum NTU, daily four-hour readings and daily GSCM
 * summaries. Each save gets the new model and the previous one and checks mostly the fields the
 * model reports through fields(). Field problems go onto a model as validation errors instead of
 * being thrown, and a repository write happens only when none were found, followed by an audit
 * entry. Access rests on ServiceUtil checks against the job of the parent operational data.
 * Removal stamps a remove id and date rather than deleting rows, and removing a CFE record first
 * removes its children.
 */
package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe4HrsReading;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfeExceedMaxNtu;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfeGscm;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCfe4HrsReadingDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCfeDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCfeExceedMaxNtuDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCfeGscmDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataDTO;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCfe4HrsReadingRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCfeExceedMaxNtuRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCfeGscmRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCfeRepository;
import gov.zenleza.cmdp.service.main.auditlog.AuditLogService;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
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

@Service("opDataServicecfe")
public class OperationalDataServiceCFEImpl implements OperationalDataServiceCFE {

    /**
     * Used for every access decision here: getValidJob returning null is treated as "no such
     * record for this user", and isJobStatusValid decides whether the job may still be changed.
     */
    @Autowired
    private ServiceUtil serviceUtil;

    /**
     * Saves the shared operational-data part of a CFE record; saveOpDataCfe copies its validation
     * errors back onto the CFE model.
     */
    @Autowired
    private OperationalDataService operationalDataService;

    /**
     * Maps persisted entities to REST models and back; every returned model in this class is built
     * through it rather than copied by hand.
     */
    @Autowired
    private Transformer modelDtoTransformer;

    /**
     * Parent CFE rows; the child repositories below are all looked up by the id of a row held
     * here.
     */
    @Autowired
    private OdCfeRepository odCfeRepository;

    @Autowired
    private OdCfeGscmRepository cfeGscmRepository;

    @Autowired
    private OdCfeExceedMaxNtuRepository cfeExceedMaxNtuRepository;

    @Autowired
    private OdCfe4HrsReadingRepository cfe4HrsReadingRepository;

    @Autowired
    private AuditLogService auditLogService;

    @Autowired
    private ValidationLogService validationLogService;

    /**
     * Upper bound for the duration of a reading that exceeded the maximum NTU, compared in
     * validateCfeExceedMaxNtu; the message shows it as 240.00.
     */
    public static final BigDecimal maxDuration = new BigDecimal(240);
    /**
     * Daily hours cap shared by the four-hour hrsOperation field and the GSCM hour fields, shown
     * in messages as 24.00.
     */
    public static final BigDecimal maxTotalHours = new BigDecimal(24);

    /**
     * Runs in order: a duplicate check on water system, facility, month and year; cross checks
     * between the two measurement counts; the shared save through OperationalDataService; copying
     * changed fields onto the entity; then save, audit and validation log. On any failure the
     * input model comes back carrying its errors, so callers must inspect getValidationErrors
     * before trusting the result. On success a new model built from the saved entity is returned.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public OpDataCfe saveOpDataCfe(UserOrganization userOrg, OpDataCfe opDataCfe, OpDataCfe oldOpDataCfe, List<String> userRoles)
            throws CmdpDatabaseException, IllegalArgumentException {

        // Clear any old validation errors
        if (opDataCfe != null) {
            // Errors from an earlier attempt are dropped so the checks below start from an empty
            // error map on this model.
            opDataCfe.getValidationErrors().clear();
        }

        OpDataCfe output = new OpDataCfe();

        OdCfeDTO entity = new OdCfeDTO();

        opDataCfe.setOpDataId(opDataCfe.getOpDataId());

        // validate operational data cfe field
        List<Object> results = odCfeRepository.findByCreteria(opDataCfe.getWsId(), opDataCfe.getFacilityId(), opDataCfe.getMntrgPeriodMonth(),
                opDataCfe.getMntrgPeriodYear());
        // A match on the same water system, facility, month and year blocks the save in two cases.
        // A new record (no opDataId) is blocked by any match. An existing record is blocked when
        // validateExistingRecords says the match is another record. For example, creating a record
        // for month 3 when one already exists gives "OpDataExists".
        if (results != null && results.size() > 0
                && (opDataCfe.getOpDataId() == null && results.size() >= 1 || validateExistingRecords(opDataCfe, oldOpDataCfe, results.size()))) {
            // The method returns straight away, so field and range errors are not reported until
            // the duplicate is resolved.
            opDataCfe.addValidationErrorField("OpDataExists", "Operational data already exists");
            return opDataCfe;
        }
        // Checks that totalTaken stays at or above totalTakenLessThanIeswtr, falling back to the
        // old model's value for whichever of the two was not changed.
        validateCfeFields(opDataCfe, oldOpDataCfe);

        // Stopping here keeps the shared operational data from being saved when the CFE fields are
        // already known to be bad.
        if (opDataCfe.getValidationErrors() != null && !opDataCfe.getValidationErrors().isEmpty()) {
            return opDataCfe;
        }

        // validate operational data field
        OperationalData opData = operationalDataService.saveOpData(userOrg, opDataCfe, userRoles);
        // Errors from the shared record are merged key by key onto the CFE model, so the caller
        // sees one error map covering both parts.
        if (opData.getValidationErrors() != null && !opData.getValidationErrors().isEmpty()) {
            Map<String, String> errorMap = opData.getValidationErrors();
            Set fields = errorMap.keySet();
            for (Object key : fields) {
                opDataCfe.addValidationErrorField((String) key, errorMap.get(key));
            }
        } else {

            // The shared record returned by saveOpData becomes the entity's parent, and its id is
            // reused as the CFE id on the next line.
            entity.setOpData(modelDtoTransformer.transformObject(opData, OperationalDataDTO.class));

            // convert to dto
            entity.setOpDataId(entity.getOpData().getOperationalDataId());
            // Copies each changed field onto the entity after its own range or required check;
            // failures are added to the model, not thrown.
            convertOdCfeModelToDTO(entity, opDataCfe);

            // When the model carries an id and the first pass found no errors, the stored row is
            // reloaded and the changed fields are applied again onto it. The save then updates
            // that row, and its untouched columns keep their stored values.
            if ((opDataCfe.getValidationErrors() == null) || (opDataCfe.getValidationErrors().isEmpty() && opDataCfe.getOpDataId() != null)) {
                entity = odCfeRepository.findById(opDataCfe.getOpDataId()).orElse(null);
                convertOdCfeModelToDTO(entity, opDataCfe);
            }
            // Any error left after the field copy sends control to the rollback branch below
            // instead of saving.
            if (opDataCfe.getValidationErrors() == null || opDataCfe.getValidationErrors().isEmpty()) {
                // Saving.

                if (opDataCfe.getOpDataId() == null) {
                    // The creator is stamped only for a new record; the updater is stamped on
                    // every save.
                    entity.setCreateId(userOrg.getUserId());
                }
                entity.setUpdateId(userOrg.getUserId());
                // The returned instance is used from here on, since it reflects what the
                // repository persisted.
                OdCfeDTO afterSave = odCfeRepository.save(entity);

                output = modelDtoTransformer.transformObject(afterSave, OpDataCfe.class);
                // Builds the display label as the state-assigned facility id, a dash, then the
                // facility name, for example "0042 - East Plant".
                output.setFacilityIdName(afterSave.getOpData().getFacility().getStateAssignedFacId() + " - " + output.getFacilityName());
                // Log changes

                auditLogService.auditOperationalData(userOrg, afterSave.getOpData().getJob().getJobId(), opDataCfe, oldOpDataCfe, output);

                // Runs the validation log on the saved output after the audit, so it sees the
                // persisted values rather than the request.
                validationLogService.validateOpDataCfe(userOrg, output);
                return output;

            } else {
                // The transaction is marked rollback-only because saveOpData has already run in
                // it. Anything it wrote is discarded even though this method returns normally
                // instead of throwing.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return opDataCfe;
            }
        }
        // Reached when saveOpData reported errors; the input model is returned with those errors
        // merged in.
        return opDataCfe;
    }

    /**
     * Cross-checks the two measurement counts in both directions. A partner field that is absent
     * from the change, or sent as null, is taken from oldOpDataCfe, so the old model must be
     * non-null whenever only one of the two changes. Messages are keyed by the field that was
     * changed.
     */
    private void validateCfeFields(OpDataCfe opDataCfe, OpDataCfe oldOpDataCfe) {

        Map<String, Object> changedFields = opDataCfe.fields();

        for (String field : changedFields.keySet()) {
            switch (field) {
            case "totalTaken":
                Integer totalTakenLessThanIeswtr = null;

                // A null in the change is treated the same as the key being absent, so the old
                // stored count is used as the comparison value.
                if (changedFields.get("totalTakenLessThanIeswtr") != null) {
                    totalTakenLessThanIeswtr = (Integer) changedFields.get("totalTakenLessThanIeswtr");
                } else {
                    totalTakenLessThanIeswtr = oldOpDataCfe.getTotalTakenLessThanIeswtr();
                }
                if (changedFields.get("totalTaken") != null) {
                    // For example, totalTaken 90 against a stored count of 95 gives an error on
                    // totalTaken; 95 against 95 passes.
                    if (totalTakenLessThanIeswtr != null && (Integer) changedFields.get("totalTaken") < totalTakenLessThanIeswtr) {
                        opDataCfe.addValidationErrorField("totalTaken", "Total Taken must be greater than or equal to IESWTR_LT 95% levels.");
                    }
                } else if (changedFields.get("totalTaken") == null && totalTakenLessThanIeswtr != null && totalTakenLessThanIeswtr > 0) {
                    opDataCfe.addValidationErrorField("totalTaken", "Total Taken must be greater than or equal to IESWTR_LT 95% levels.");
                }
                break;

            case "totalTakenLessThanIeswtr":
                // A null for this field is left to convertOdCfeModelToDTO, which reports it as
                // required.
                if (changedFields.get("totalTakenLessThanIeswtr") != null) {
                    Integer totalTaken = null;
                    if (changedFields.get("totalTaken") != null) {
                        totalTaken = (Integer) changedFields.get("totalTaken");
                    } else {
                        totalTaken = oldOpDataCfe.getTotalTaken();
                    }
                    // The count cannot be checked against a total that does not exist, so a
                    // missing totalTaken on both sides is itself an error.
                    if (totalTaken == null) {
                        opDataCfe.addValidationErrorField("totalTakenLessThanIeswtr", "Total IESWTR_LT 95% levels must be less than or equal to Total Taken.");
                    } else if ((Integer) changedFields.get("totalTakenLessThanIeswtr") > totalTaken) {
                        opDataCfe.addValidationErrorField("totalTakenLessThanIeswtr", "Total IESWTR_LT 95% levels must be less than or equal to Total Taken.");
                    }
                }
                break;

            default:
            }
        }
    }

    /**
     * Returns true when the matching rows mean the save would duplicate another record. When no
     * old model with an id was given, the stored row for opDataCfe's id is loaded as the old
     * model. If all four key fields equal the old ones, the only match may be the record itself,
     * so more than one match is needed to block. If any key field changed, any match blocks.
     * Example: editing a record whose keys are unchanged with one match gives false; moving it to
     * keys already in use gives true.
     */
    private boolean validateExistingRecords(OpDataCfe opDataCfe, OpDataCfe oldOpDataCfe, int noOfRecords) {

        // we need to make sure no duplicate values are included when creating a
        // new record
        if ((oldOpDataCfe == null || oldOpDataCfe.getOpDataId() == null) && opDataCfe.getOpDataId() != null) {
            // findById returns an Optional here, and orElse(null) turns a missing row into null
            // before the transform.
            OdCfeDTO oldEntity = odCfeRepository.findById(opDataCfe.getOpDataId()).orElse(null);
            oldOpDataCfe = modelDtoTransformer.transformObject(oldEntity, OpDataCfe.class);
        }
        // Uses equals on the new model's key fields, so water system, facility, month and year
        // must all be non-null on opDataCfe.
        if ((opDataCfe.getWsId().equals(oldOpDataCfe.getWsId()) && opDataCfe.getFacilityId().equals(oldOpDataCfe.getFacilityId())
                && opDataCfe.getMntrgPeriodMonth().equals(oldOpDataCfe.getMntrgPeriodMonth())
                && opDataCfe.getMntrgPeriodYear().equals(oldOpDataCfe.getMntrgPeriodYear())) || noOfRecords < 1) {
            if (noOfRecords > 1) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Applies each changed field to the entity only when it passes its check. Month, year,
     * totalTaken, totalTakenLessThanIeswtr and pctTakenLessThanIewtr are required when sent; a
     * null adds an error. The other fields accept null, which clears the stored value. A failed
     * check leaves the entity's existing value in place, and the caller relies on the error map to
     * avoid saving it.
     */
    private void convertOdCfeModelToDTO(OdCfeDTO entity, OpDataCfe model) {

        Map<String, Object> changedFields = model.fields();

        for (String field : changedFields.keySet()) {
            switch (field) {

                case "mntrgPeriodMonth":
                    if (changedFields.get("mntrgPeriodMonth") != null) {
                        // Validation.isValidMonth makes the decision; the message gives the
                        // accepted range as 1 to 12.
                        if (Validation.isValidMonth((Integer) changedFields.get("mntrgPeriodMonth"))) {
                            entity.setMntrgPeriodMonth((Integer) changedFields.get("mntrgPeriodMonth"));
                        } else {
                            model.addValidationErrorField("mntrgPeriodMonth", "Monitoring Period Month is invalid. Valid values are 1 to 12.");
                        }
                    } else {
                        model.addValidationErrorField("mntrgPeriodMonth", "Monitoring Period Month is required.");
                    }
                    break;

                case "mntrgPeriodYear":
                    if (changedFields.get("mntrgPeriodYear") != null) {
                        // Validation.isValidYear makes the decision; the message states the range
                        // as 2000 up to the current year.
                        if (Validation.isValidYear((Integer) changedFields.get("mntrgPeriodYear"))) {
                            entity.setMntrgPeriodYear((Integer) changedFields.get("mntrgPeriodYear"));
                        } else {
                            model.addValidationErrorField("mntrgPeriodYear", "Monitoring Period Year is invalid.  Valid values are 2000 to current year.");
                        }
                    } else {
                        model.addValidationErrorField("mntrgPeriodYear", "Monitoring Period Year is required.");
                    }
                    break;

                case "monthlyHrsOperation":
                    if ((Integer) changedFields.get("monthlyHrsOperation") != null) {
                        // The arguments 5 and 0 ask for five digits with no fractional part,
                        // matching the "(5,0)" in the message, for example 00000.
                        if (Validation.isValidNumber((Integer) changedFields.get("monthlyHrsOperation"), 5, 0)) {
                            entity.setMonthlyHrsOperation((Integer) changedFields.get("monthlyHrsOperation"));
                        } else {
                            model.addValidationErrorField("monthlyHrsOperation",
                                    "Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");
                        }
                    } else {
                        // Sending null for this optional field clears the stored value instead of
                        // reporting an error.
                        entity.setMonthlyHrsOperation(null);
                    }
                    break;

                case "totalReq":
                    if (changedFields.get("totalReq") != null) {
                        if (Validation.isValidNumber((Integer) changedFields.get("totalReq"), 5, 0)) {
                            entity.setTotalReq((Integer) changedFields.get("totalReq"));
                        } else {
                            model.addValidationErrorField("totalReq", "Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");
                        }
                    } else {
                        entity.setTotalReq(null);
                    }
                    break;

                case "totalTaken":
                    if (changedFields.get("totalTaken") != null) {
                        if (Validation.isValidNumber((Integer) changedFields.get("totalTaken"), 5, 0)) {
                            entity.setTotalTaken((Integer) changedFields.get("totalTaken"));
                        } else {
                            model.addValidationErrorField("totalTaken", "Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");
                        }
                    } else {
                        // totalTaken is required whenever it appears in the change, so it cannot
                        // be cleared through this path.
                        model.addValidationErrorField("totalTaken", "Total number of CFE Turbidity measurements taken during the month is required.");
                    }
                    break;

                case "totalTakenLessThanIeswtr":
                    if (changedFields.get("totalTakenLessThanIeswtr") != null) {
                        if (Validation.isValidNumber((Integer) changedFields.get("totalTakenLessThanIeswtr"), 5, 0)) {
                            entity.setTotalTakenLessThanIeswtr((Integer) changedFields.get("totalTakenLessThanIeswtr"));
                        } else {
                            model.addValidationErrorField("totalTakenLessThanIeswtr",
                                    "Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");
                        }
                    } else {
                        model.addValidationErrorField("totalTakenLessThanIeswtr",
                                "Total number of CFE Turbidity measurements taken during the month <= IESWTR_LT 95% levels is required.");
                    }
                    break;

                case "pctTakenLessThanIewtr":
                    if (changedFields.get("pctTakenLessThanIewtr") != null) {
                        // The arguments 6 and 3 describe six digits of which three are fractional,
                        // which the message writes as "(3,3)", for example 095.125.
                        if (Validation.isValidNumber((BigDecimal) changedFields.get("pctTakenLessThanIewtr"), 6, 3)) {
                            entity.setPctTakenLessThanIewtr((BigDecimal) changedFields.get("pctTakenLessThanIewtr"));
                        } else {
                            model.addValidationErrorField("pctTakenLessThanIewtr",
                                    "Invalid value.  The maximum allowed digit count is (3,3) such as [000.000].");
                        }
                    } else {
                        model.addValidationErrorField("pctTakenLessThanIewtr",
                                "Percent of CFE Turbidity measurements taken during the month <= IESWTR_LT 95% level is required.");
                    }
                    break;

                case "readingExceedMaxNtuAllowed":
                    if ((String) changedFields.get("readingExceedMaxNtuAllowed") != null) {
                        // Validation.isValidYesNo makes the decision; the message lists Y and N as
                        // the accepted values.
                        if (Validation.isValidYesNo((String) changedFields.get("readingExceedMaxNtuAllowed"))) {
                            entity.setReadingExceedMaxNtuAllowed((String) changedFields.get("readingExceedMaxNtuAllowed"));
                        } else {
                            model.addValidationErrorField("readingExceedMaxNtuAllowed", "Invalid value.  Valid values are Y/N.");
                        }
                    } else {
                        entity.setReadingExceedMaxNtuAllowed(null);
                    }
                    break;

                case "lessThan015Ntu95pctMsr":

                    if ((String) changedFields.get("lessThan015Ntu95pctMsr") != null) {
                        // Validation.isValidYesNoOther makes the decision, and the message lists
                        // Y, N and O. getCfeByOdId trims this value when reading it back.
                        if (Validation.isValidYesNoOther((String) changedFields.get("lessThan015Ntu95pctMsr"))) {
                            entity.setLessThan015Ntu95pctMsr((String) changedFields.get("lessThan015Ntu95pctMsr"));
                        } else {
                            model.addValidationErrorField("lessThan015Ntu95pctMsr", "Invalid value. Valid values are Y/N/O");
                        }
                    } else {
                        entity.setLessThan015Ntu95pctMsr(null);
                    }
                    break;

                default:
            }
        }
    }

    /**
     * Validates into a separate model first. With errors, that model (carrying only the errors) is
     * returned. Otherwise an existing row is loaded and checked for access, or a new one is
     * created. Changed fields are applied, merging occurredDt and occurredTime into one timestamp,
     * and the row is saved. The date and time are then formatted back into strings for the caller,
     * and the change is audited.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public OpDataCfeExceedMaxNtu saveOpDataCfeExceedMaxNtu(UserOrganization userOrg, OpDataCfeExceedMaxNtu opDataCfeExceedMaxNtu,
            OpDataCfeExceedMaxNtu oldOpDataCfeExceedMaxNtu, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {

        OpDataCfeExceedMaxNtu output = new OpDataCfeExceedMaxNtu();
        OdCfeExceedMaxNtuDTO entity = null;

        // The returned model is new and holds only errors; the input model's own error map is left
        // untouched.
        OpDataCfeExceedMaxNtu validatedModel = validateCfeExceedMaxNtu(userOrg, opDataCfeExceedMaxNtu, userRoles);

        if (validatedModel.getValidationErrors() != null && !validatedModel.getValidationErrors().isEmpty()) {
            output = validatedModel;
        } else {

            if (opDataCfeExceedMaxNtu.getExceedMaxNtuId() != null) {
                entity = cfeExceedMaxNtuRepository.findById((long) opDataCfeExceedMaxNtu.getExceedMaxNtuId());
                // A missing row or a job the user may not change is thrown as
                // IllegalArgumentException here rather than reported as a validation error.
                if (entity == null) {
                    throw new IllegalArgumentException("Invalid ID");
                }
                if (serviceUtil.getValidJob(userOrg, entity.getCfe().getOpData().getJob().getJobId()) == null
                        || !serviceUtil.isJobStatusValid(userOrg, entity.getCfe().getOpData(), userRoles)) {
                    throw new IllegalArgumentException("Invalid ID");
                }
            } else {
                entity = new OdCfeExceedMaxNtuDTO();
                // The creator is stamped only for a new row.
                entity.setCreateId(userOrg.getUserId());
            }

            entity.setUpdateId(userOrg.getUserId());

            // extract input for the fields intended to be updated
            Map<String, Object> changedFields = opDataCfeExceedMaxNtu.fields();

            for (String field : changedFields.keySet()) {
                switch (field) {

                case "opDataId":

                    // A parent id that resolves to nothing leaves the current parent as it was;
                    // validateCfeExceedMaxNtu has already reported such an id.
                    OdCfeDTO opDataCfe = odCfeRepository.findOdCfeById((Long) changedFields.get("opDataId"));
                    if (opDataCfe != null) {

                        entity.setCfe(opDataCfe);
                    }
                    break;

                // The date and time fields build one timestamp. A null date clears it. If a
                // non-null time arrives too, "date time" is parsed together. With the date alone,
                // the stored time is kept, for example a stored 14:30 becomes the new date plus "
                // 14:30". Without a stored timestamp the date alone is parsed. If the time arrives
                // as null, the occurredTime case below sets the value, so the result does not
                // depend on which key the loop visits first.
                case "occurredDt":
                    if (changedFields.get("occurredDt") == null) {
                        entity.setOccurredDt(null);
                    } else { // concatenate date and time then convert to date
                        if (changedFields.containsKey("occurredTime")) {

                            if (changedFields.get("occurredTime") != null) {
                                entity.setOccurredDt(DateUtility.getValidDateTime(
                                        (String) changedFields.get("occurredDt") + " " + changedFields.get("occurredTime")));
                            }
                        } else {

                            if (entity.getOccurredDt() != null) {
                                entity.setOccurredDt(
                                        DateUtility.getValidDateTime((String) changedFields.get("occurredDt") + " " + DateUtility.getTimeStr(entity.getOccurredDt())));
                            } else {
                                entity.setOccurredDt(DateUtility.getValidDate((String) changedFields.get("occurredDt")));
                            }
                        }
                    }

                    break;

                case "occurredTime":

                    if (changedFields.containsKey("occurredTime")) {
                        // A null time means no time of day. With a date in the same change the
                        // timestamp becomes that date alone; otherwise the stored date is kept and
                        // its time reset to 00:00.
                        if (changedFields.get("occurredTime") == null) {
                            if (changedFields.containsKey("occurredDt")) {
                                entity.setOccurredDt(DateUtility.getValidDate((String) changedFields.get("occurredDt")));
                            } else {
                                if (entity.getOccurredDt() != null) {

                                    entity.setOccurredDt(DateUtility
                                            .getValidDateTime(DateUtility.extractStringDateInput(entity.getOccurredDt()) + " " + "00:00"));
                                }
                            }
                        } else if (changedFields.containsKey("occurredDt")) {

                            // Both keys present with a null date clears the timestamp, matching
                            // what the occurredDt case does for the same input.
                            if (changedFields.get("occurredDt") == null) {
                                entity.setOccurredDt(null);
                            } else {

                                // Both keys present and non-null produce the same combined value
                                // as the occurredDt case, so whichever runs second writes an
                                // identical timestamp.
                                entity.setOccurredDt(
                                        DateUtility.getValidDateTime((String) changedFields.get("occurredDt") + " " + changedFields.get("occurredTime")));
                            }
                        } else {

                            // Only the time changed, so the stored date is kept and paired with
                            // the new time, for example the stored date with "09:15".
                            entity.setOccurredDt(DateUtility
                                    .getValidDateTime(DateUtility.extractStringDateInput(entity.getOccurredDt()) + " " + changedFields.get("occurredTime")));

                        }

                    }

                    break;

                case "turbidity":
                    // A null turbidity is skipped here because validation has already rejected it
                    // when sent.
                    if ((BigDecimal) changedFields.get("turbidity") != null) {
                        entity.setTurbidity((BigDecimal) changedFields.get("turbidity"));
                    }

                    break;

                case "duration":

                    // Duration is optional; sending null clears it.
                    if (changedFields.get("duration") != null) {

                        entity.setDuration((BigDecimal) changedFields.get("duration"));
                    } else {
                        entity.setDuration(null);
                    }
                    break;

                default:
                }
            }

            OdCfeExceedMaxNtuDTO afterSave = cfeExceedMaxNtuRepository.save(entity);
            output = modelDtoTransformer.transformObject(afterSave, OpDataCfeExceedMaxNtu.class);
            if (afterSave.getOccurredDt() != null) {
                // The stored timestamp is split back into a front-end date string and an optional
                // time string.
                output.setOccurredDt(Constants.DATE_FRONTEND_FORMAT.format(afterSave.getOccurredDt()).toString());
                // A time of 00:00 is treated as "no time entered", so occurredTime stays unset; a
                // reading actually taken at 00:00 comes back without a time as well.
                if (!Constants.TIME_FORMAT.format(afterSave.getOccurredDt()).toString().equals("00:00")) {
                    output.setOccurredTime(Constants.TIME_FORMAT.format(afterSave.getOccurredDt()).toString());
                }
            }

            // The audit gets the request, the saved result and the previous model so it can record
            // what changed.
            auditLogService.auditOpDataCfeExceedMaxNtu(userOrg, opDataCfeExceedMaxNtu, output, oldOpDataCfeExceedMaxNtu);
        }
        return output;
    }

    /**
     * Checks each changed field and collects errors on a fresh model that the caller returns as
     * is. An unknown parent id is recorded and checking continues. A parent the user cannot see or
     * change stops the checks at once, so later fields are not reported. Fields absent from the
     * change are not checked.
     */
    private OpDataCfeExceedMaxNtu validateCfeExceedMaxNtu(UserOrganization userOrg, OpDataCfeExceedMaxNtu model, List<String> userRoles) {

        // extract input for the fields intended to be updated
        Map<String, Object> changedFields = model.fields();
        OpDataCfeExceedMaxNtu output = new OpDataCfeExceedMaxNtu();

        String newDate = null;
        String newTime = null;

        for (String field : changedFields.keySet()) {
            switch (field) {

            case "opDataId":
                if (changedFields.get("opDataId") != null) {
                    OdCfeDTO opDataCfe = odCfeRepository.findOdCfeById((Long) changedFields.get("opDataId"));
                    if (opDataCfe == null) {
                        output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
                    } else {

                        // A null from getValidJob is reported as an invalid id, so the caller
                        // cannot tell a missing parent from one that belongs to a job the user
                        // cannot reach.
                        if (serviceUtil.getValidJob(userOrg, opDataCfe.getOpData().getJob().getJobId()) == null) {
                            output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
                            return output;
                        }

                        // The parent exists and is reachable, but the job's status or the user's
                        // roles forbid changes; the error is keyed to jobId instead of opDataId.
                        if (!serviceUtil.isJobStatusValid(userOrg, opDataCfe.getOpData(), userRoles)) {
                            output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                            return output;
                        }
                    }
                } else {
                    output.addValidationErrorField("opDataId", "Operational Data Id is required.");
                }
                break;

            case "occurredDt":

                if ((String) changedFields.get("occurredDt") != null) {
                    newDate = (String) changedFields.get("occurredDt");
                    // The date must parse in DateUtility's expected format before it is checked
                    // against the reporting period.
                    if (DateUtility.getValidDate(newDate) == null) {
                        output.addValidationErrorField("occurredDt", "Date is not a valid date in the required format.");

                    } else {

                        // Uses the model's parent id, which may come from the unchanged model
                        // rather than the change, to fetch the monitoring month and year.
                        if (model.getOpDataId() != null) {
                            OdCfeDTO opDataCfe = odCfeRepository.findOdCfeById(model.getOpDataId());
                            if (opDataCfe == null) {
                                output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
                            } else {

                                if (serviceUtil.getValidJob(userOrg, opDataCfe.getOpData().getJob().getJobId()) == null) {
                                    output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
                                    return output;
                                }
                                // The date has to fall inside the parent's monitoring month, so
                                // with month 3 a date in month 4 is rejected.
                                if (!Validation.isDateBetween(DateUtility.getValidDate(newDate), opDataCfe.getMntrgPeriodMonth(), opDataCfe.getMntrgPeriodYear())) {
                                    output.addValidationErrorField("occurredDt", "Invalid Date.  Must be within the Reporting Period.");
                                }
                            }
                        }
                    }
                } else {
                    // A date key sent as null is an error, since the timestamp is built from it.
                    output.addValidationErrorField("occurredDt", "Result Exceed Max NTU Date is required.");
                }
                break;

            case "occurredTime":

                if (changedFields.get("occurredTime") != null) {
                    newTime = (String) changedFields.get("occurredTime");
                    // The time is optional, but when sent it must parse as HH:mm, for example
                    // "09:15".
                    if (DateUtility.getValidTime(newTime) == null) {
                        output.addValidationErrorField("occurredTime", "Occured Time is not a valid time in the format HH:mm.");
                    }
                }

                break;

            case "turbidity":
                // The arguments 5 and 3 mean five digits with three fractional, written in the
                // message as "(2,3)", for example 12.345.
                if ((BigDecimal) changedFields.get("turbidity") == null) {
                    output.addValidationErrorField("turbidity", "Turbidity is required.");
                } else if (!Validation.isValidNumber((BigDecimal) changedFields.get("turbidity"), 5, 3)) {
                    output.addValidationErrorField("turbidity", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
                }
                break;

            case "duration":
                // Duration is optional. When present it must fit five digits with two fractional,
                // shown as "(3,2)", and must not be above maxDuration, so by the message 240.00
                // passes.
                if ((BigDecimal) changedFields.get("duration") != null) {

                    if (!Validation.isValidNumber((BigDecimal) changedFields.get("duration"), 5, 2)) {
                        output.addValidationErrorField("duration", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
                    } else { // compare to 240
                        if (Validation.CompareValues((BigDecimal) changedFields.get("duration"), maxDuration) > 0) {
                            output.addValidationErrorField("duration", "Invalid value.  The maximum allowed Duration value is [240.00].");
                        }
                    }
                }
                break;

            default:
            }
        }
        return output;
    }

    /**
     * Clears old errors and validates straight into the input model. With errors, that same model
     * is returned. Otherwise the row is loaded by the new id or else the old id, or created when
     * neither exists. It takes its parent and day from the old model, then the changed fields, and
     * is saved and audited. An unreachable row is reported as a validation error rather than
     * thrown.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public OpDataCfe4HrsReading saveOpDataCfe4HrsReading(UserOrganization userOrg, OpDataCfe4HrsReading opDataCfe4HrsReading,
            OpDataCfe4HrsReading oldOpDataCfe4HrsReading, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {

        OpDataCfe4HrsReading output = new OpDataCfe4HrsReading();
        // Clear any old validation errors
        if (opDataCfe4HrsReading != null) {
            // The input model collects the errors itself, so stale ones must go before validation
            // adds new ones.
            opDataCfe4HrsReading.getValidationErrors().clear();
        }

        // validate fields
        validateCfe4HrsReading(userOrg, opDataCfe4HrsReading.fields(), opDataCfe4HrsReading, userRoles);

        if (opDataCfe4HrsReading.getValidationErrors() != null && !opDataCfe4HrsReading.getValidationErrors().isEmpty()) {
            output = opDataCfe4HrsReading;
        } else {

            OdCfe4HrsReadingDTO entity = null;
            // Both ids must be null for a new row, and the old model is dereferenced here, so
            // callers pass a non-null old model even for a create.
            if (opDataCfe4HrsReading.getFourHrsReadingId() == null && oldOpDataCfe4HrsReading.getFourHrsReadingId() == null) {
                entity = new OdCfe4HrsReadingDTO();
                entity.setCreateId(userOrg.getUserId());
            } else {
                // The id on the request wins; the old model's id is the fallback, which lets a
                // request identify the row only through the previous model.
                entity = cfe4HrsReadingRepository
                        .findById((long) ((opDataCfe4HrsReading.getFourHrsReadingId() != null) ? opDataCfe4HrsReading.getFourHrsReadingId()
                                : oldOpDataCfe4HrsReading.getFourHrsReadingId()));
                // A missing or unreachable row ends the call with an error on fourHrsReadingId in
                // a fresh model, before any field is written.
                if (entity == null || serviceUtil.getValidJob(userOrg, entity.getCfe().getOpData().getJob().getJobId()) == null) {
                    output.addValidationErrorField("fourHrsReadingId", "Invalid Operational Data Id.");
                    return output;
                }

            }
            entity.setUpdateId(userOrg.getUserId());

            // Parent and day are taken from the old model first, so a change that omits them still
            // keeps the row attached to the same parent and day.
            if (oldOpDataCfe4HrsReading != null && oldOpDataCfe4HrsReading.getOpDataId() != null) {
                entity.setCfe(odCfeRepository.findOdCfeById(oldOpDataCfe4HrsReading.getOpDataId()));
                entity.setDay(oldOpDataCfe4HrsReading.getDay());
            }

            // find field that has changed
            Map<String, Object> changedFields = opDataCfe4HrsReading.fields();
            for (String field : changedFields.keySet()) {
                switch (field) {
                    case "opDataId":

                        entity.setCfe(odCfeRepository.findOdCfeById((Long) changedFields.get("opDataId")));

                        break;

                    case "day":

                        // A null day is ignored here; validateCfe4HrsReading has already reported
                        // it as required when sent.
                        if (changedFields.get("day") != null) {
                            entity.setDay((Integer) changedFields.get("day"));
                        }
                        break;

                    case "firstReading":
                        // Readings are copied as sent, so a null in the change clears the stored
                        // reading.
                        entity.setFirstReading((BigDecimal) changedFields.get("firstReading"));
                        break;

                    case "secondReading":
                        entity.setSecondReading((BigDecimal) changedFields.get("secondReading"));

                        break;

                    case "thirdReading":
                        entity.setThirdReading((BigDecimal) changedFields.get("thirdReading"));
                        break;

                    case "fourthReading":
                        entity.setFourthReading((BigDecimal) changedFields.get("fourthReading"));
                        break;

                    case "fifthReading":
                        entity.setFifthReading((BigDecimal) changedFields.get("fifthReading"));
                        break;

                    case "sixthReading":
                        entity.setSixthReading((BigDecimal) changedFields.get("sixthReading"));
                        break;

                    case "rawTurbidity":
                        entity.setRawTurbidity((BigDecimal) changedFields.get("rawTurbidity"));
                        break;

                    case "hrsOperation":
                        entity.setHrsOperation((BigDecimal) changedFields.get("hrsOperation"));
                        break;

                    default:
                }
            }
            // The saved row becomes the returned model, replacing the input model, so the caller
            // gets the stored values and ids.
            OdCfe4HrsReadingDTO afterSave = cfe4HrsReadingRepository.save(entity);
            output = modelDtoTransformer.transformObject(afterSave, OpDataCfe4HrsReading.class);

            auditLogService.auditOpDataCfe4HrsReading(userOrg, opDataCfe4HrsReading, output, oldOpDataCfe4HrsReading);
        }
        return output;
    }

    /**
     * Adds errors to the model it is given, which the caller passes as the request model itself.
     * An unreachable parent or a job that cannot be changed returns at once, skipping the
     * remaining fields. Only keys present in the change are checked.
     */
    private OpDataCfe4HrsReading validateCfe4HrsReading(UserOrganization userOrg, Map<String, Object> changedFields, OpDataCfe4HrsReading output,
            List<String> userRoles) {
        for (String field : changedFields.keySet()) {
            switch (field) {

                case "opDataId":
                    if (changedFields.get("opDataId") != null) {
                        OdCfeDTO opDataCfe = odCfeRepository.findOdCfeById((Long) changedFields.get("opDataId"));
                        if (opDataCfe == null) {
                            output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
                        } else {

                            if (serviceUtil.getValidJob(userOrg, opDataCfe.getOpData().getJob().getJobId()) == null) {
                                output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
                                return output;
                            }

                            if (!serviceUtil.isJobStatusValid(userOrg, opDataCfe.getOpData(), userRoles)) {
                                output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                                return output;
                            }
                        }
                    } else {
                        output.addValidationErrorField("opDataId", "Operational Data Id is required.");
                    }
                    break;

                case "day":

                    // The day is required when sent. It is checked against the parent's month and
                    // year by Validation.isValidDayOfMonth only when opDataId is part of the same
                    // change, since the parent is looked up from that value.
                    if (changedFields.get("day") != null && (Integer) changedFields.get("day") != null) {
                        if (changedFields.get("opDataId") != null) {

                            OdCfeDTO parent = odCfeRepository.findOdCfeById((Long) changedFields.get("opDataId"));
                            if (parent != null && !Validation.isValidDayOfMonth(parent.getMntrgPeriodMonth(), parent.getMntrgPeriodYear(),
                                    (Integer) changedFields.get("day"))) {
                                output.addValidationErrorField("day", "Invalid day based on Month and Year.");
                            }

                        }
                    } else {
                        output.addValidationErrorField("day", "Day is required.");
                    }
                    break;

                case "firstReading":
                    if (changedFields.get("firstReading") != null
                            && !Validation.isValidNumber((BigDecimal) changedFields.get("firstReading"), 5, 3)) {
                        // Each reading is optional, but when present must fit five digits with
                        // three fractional, written as "(2,3)", for example 12.345.
                        output.addValidationErrorField("firstReading", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
                    }

                    break;

                case "secondReading":

                    if (changedFields.get("secondReading") != null
                            && !Validation.isValidNumber((BigDecimal) changedFields.get("secondReading"), 5, 3)) {
                        output.addValidationErrorField("secondReading", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
                    }

                    break;

                case "thirdReading":
                    if (changedFields.get("thirdReading") != null
                            && !Validation.isValidNumber((BigDecimal) changedFields.get("thirdReading"), 5, 3)) {
                        output.addValidationErrorField("thirdReading", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
                    }

                    break;

                case "fourthReading":
                    if (changedFields.get("fourthReading") != null
                            && !Validation.isValidNumber((BigDecimal) changedFields.get("fourthReading"), 5, 3)) {
                        output.addValidationErrorField("fourthReading", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
                    }

                    break;

                case "fifthReading":
                    if (changedFields.get("fifthReading") != null
                            && !Validation.isValidNumber((BigDecimal) changedFields.get("fifthReading"), 5, 3)) {
                        output.addValidationErrorField("fifthReading", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
                    }

                    break;

                case "sixthReading":
                    if (changedFields.get("sixthReading") != null
                            && !Validation.isValidNumber((BigDecimal) changedFields.get("sixthReading"), 5, 3)) {
                        output.addValidationErrorField("sixthReading", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
                    }

                    break;

                case "rawTurbidity":
                    if (changedFields.get("rawTurbidity") != null
                            && !Validation.isValidNumber((BigDecimal) changedFields.get("rawTurbidity"), 5, 3)) {
                        output.addValidationErrorField("rawTurbidity", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
                    }

                    break;

                case "hrsOperation":

                    if (changedFields.get("hrsOperation") != null) {
                        // Hours of operation must fit four digits with two fractional, for example
                        // 23.50, and must not be above maxTotalHours (24.00).
                        if (!Validation.isValidNumber((BigDecimal) changedFields.get("hrsOperation"), 4, 2)) {
                            output.addValidationErrorField("hrsOperation", "Invalid value.  The maximum allowed digit count is (2,2) such as [00.00].");
                        } else { // compare to max total hours
                            if (Validation.CompareValues((BigDecimal) changedFields.get("hrsOperation"), maxTotalHours) > 0) {
                                output.addValidationErrorField("hrsOperation",
                                        "Invalid value.  The maximum allowed total hours of operation is [24.00].");
                            }
                        }
                    }
                    break;

                default:
            }
        }
        return output;
    }

    private void validateCfe4HrsReadingRequiredFields(List<String> keyFields, OpDataCfe4HrsReading opDataCfe4HrsReading, boolean isNewRecord) {
        Map<String, Object> changedFields = opDataCfe4HrsReading.fields();
        for (String field : keyFields) {
            if ((changedFields.containsKey(field) && changedFields.get(field) == null) || (changedFields.containsKey(field) == false && isNewRecord)) {
                opDataCfe4HrsReading.addValidationErrorField(field, field + " " + " is required.");
            }
        }
    }

    /**
     * Marks each key field as required when it is sent as null, or, for a new record, when it is
     * not sent at all. An existing record may omit a key field and keep the stored value. The
     * message uses the raw field name, for example "maxTurbidity" followed by "is required.".
     */
    private void validateCfe4GscmRequiredFields(List<String> keyFields, OpDataCfeGscm opDataCfeGscm, boolean isNewRecord) {
        Map<String, Object> changedFields = opDataCfeGscm.fields();
        for (String field : keyFields) {
            if ((changedFields.containsKey(field) && changedFields.get(field) == null) || (changedFields.containsKey(field) == false && isNewRecord)) {
                opDataCfeGscm.addValidationErrorField(field, field + " " + " is required.");
            }
        }
    }

    /**
     * Has two paths. If both key fields are empty and a record id is known, the row is
     * soft-removed. Otherwise it is validated, checked for required fields, created or loaded,
     * filled from the old model and the change, saved and audited. Errors from either path come
     * back on a model instead of being thrown.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public OpDataCfeGscm saveOpDataCfeGscm(UserOrganization userOrg, OpDataCfeGscm opDataCfeGscm, OpDataCfeGscm oldOpDataCfeGscm, List<String> userRoles)
            throws CmdpDatabaseException, IllegalArgumentException {

        OpDataCfeGscm output = new OpDataCfeGscm();

        // Clear any old validation errors
        if (opDataCfeGscm != null) {
            opDataCfeGscm.getValidationErrors().clear();
        }

        // ServiceUtil.isEmptyAllKeyFields decides emptiness over totalHrsFiltering and
        // maxTurbidity. Blanking both on an existing day therefore removes that day's row instead
        // of failing the required check. The old model is dereferenced when the request has no id.
        if (serviceUtil.isEmptyAllKeyFields(Arrays.asList("totalHrsFiltering", "maxTurbidity"), opDataCfeGscm.fields())
                && (opDataCfeGscm.getGscmId() != null || oldOpDataCfeGscm.getGscmId() != null)) {
            // delete record
            OdCfeGscmDTO entity = cfeGscmRepository.findById((long) ((opDataCfeGscm.getGscmId() != null) ? opDataCfeGscm.getGscmId() : oldOpDataCfeGscm.getGscmId()));
            // An unknown id comes back as an error on gscmId in the output model.
            if (entity == null) {
                output.addValidationErrorField("gscmId", "Invalid Operational Data Id.");
            } else {

                // The parent is re-read so the access check runs against its job before the row is
                // stamped as removed.
                OdCfeDTO opDataCfe = odCfeRepository.findOdCfeById(entity.getCfe().getOpDataId());
                if (opDataCfe != null) {
                    if (serviceUtil.getValidJob(userOrg, opDataCfe.getOpData().getJob().getJobId()) == null) {
                        output.addValidationErrorField("gscmId", "Invalid Operational Data Id.");
                        return output;
                    }
                }
                // delete
                entity.setRemoveDt(Calendar.getInstance().getTime());
                // Removal is a soft delete: the row stays but carries the current time and the
                // removing user.
                entity.setRemoveId(userOrg.getUserId());
                OdCfeGscmDTO afterSave = cfeGscmRepository.save(entity);

                // Only the parent id and day are returned, which is enough for the caller to show
                // that day as empty again.
                output.setOpDataId(afterSave.getCfe().getOpDataId());
                output.setDay(afterSave.getDay());

                // The audit gets the request, this reduced output and the previous model.
                auditLogService.auditOpDataCfeGscm(userOrg, opDataCfeGscm, output, oldOpDataCfeGscm);
            }

        } else {

            // validate changed fields
            validateCfeGscm(userOrg, opDataCfeGscm.fields(), opDataCfeGscm, userRoles, oldOpDataCfeGscm);

            // validate required fields
            validateCfe4GscmRequiredFields(Arrays.asList("totalHrsFiltering", "maxTurbidity"), opDataCfeGscm,
                    oldOpDataCfeGscm == null || oldOpDataCfeGscm.getGscmId() == null);

            // The request model carries all errors from both checks, so it is returned as is.
            if (opDataCfeGscm.getValidationErrors() != null && !opDataCfeGscm.getValidationErrors().isEmpty()) {
                output = opDataCfeGscm;
            } else {
                OdCfeGscmDTO entity = null;
                // A new row needs both ids null, and the old model must be non-null because it is
                // dereferenced.
                if (opDataCfeGscm.getGscmId() == null && oldOpDataCfeGscm.getGscmId() == null) {
                    entity = new OdCfeGscmDTO();
                    entity.setCreateId(userOrg.getUserId());
                } else {
                    entity = cfeGscmRepository
                            .findById((long) ((opDataCfeGscm.getGscmId() != null) ? opDataCfeGscm.getGscmId() : oldOpDataCfeGscm.getGscmId()));
                    // A missing or unreachable row ends with an error on gscmId before any field
                    // is written.
                    if (entity == null || serviceUtil.getValidJob(userOrg, entity.getCfe().getOpData().getJob().getJobId()) == null) {
                        output.addValidationErrorField("gscmId", "Invalid Operational Data Id.");
                        return output;
                    }

                }
                entity.setUpdateId(userOrg.getUserId());

                // Parent and day default to the old model's values and are overridden below only
                // by non-null changes, so the row never loses them through a null in the request.
                if (oldOpDataCfeGscm.getOpDataId() != null) {
                    entity.setCfe(odCfeRepository.findOdCfeById(oldOpDataCfeGscm.getOpDataId()));
                }
                if (oldOpDataCfeGscm.getDay() != null) {
                    entity.setDay(oldOpDataCfeGscm.getDay());
                }
                Map<String, Object> changedFields = opDataCfeGscm.fields();
                for (String field : changedFields.keySet()) {
                    switch (field) {
                        case "opDataId":
                            if (changedFields.get("opDataId") != null) {
                                entity.setCfe(odCfeRepository.findOdCfeById((Long) changedFields.get("opDataId")));
                            }
                            break;

                        case "day":
                            if (changedFields.get("day") != null) {
                                entity.setDay((Integer) changedFields.get("day"));
                            }
                            break;

                        case "totalHrsFiltering":
                        // Key fields are written only when non-null. A null for them was already
                        // reported by the required check, and the all-empty case took the removal
                        // path.
                        case "maxTurbidity":
                            if (changedFields.get(field) != null) {
                                if (field.equals("totalHrsFiltering")) {
                                    entity.setTotalHrsFiltering((BigDecimal) changedFields.get("totalHrsFiltering"));

                                } else {
                                    entity.setMaxTurbidity((BigDecimal) changedFields.get("maxTurbidity"));
                                }

                            }
                            break;

                        case "minTurbidity":
                            // Optional fields are copied as sent, so a null clears the stored
                            // value.
                            entity.setMinTurbidity((BigDecimal) changedFields.get("minTurbidity"));

                            break;

                        case "avgTurbidity":
                            entity.setAvgTurbidity((BigDecimal) changedFields.get("avgTurbidity"));
                            break;

                        case "gsTotalNumResult":
                            entity.setGsTotalNumResult((Integer) changedFields.get("gsTotalNumResult"));
                            break;

                        case "gsTotalResultExceed":
                            entity.setGsTotalResultExceed((Integer) changedFields.get("gsTotalResultExceed"));
                            break;

                        case "cmTotalHrResultRecorded":
                            entity.setCmTotalHrResultRecorded((BigDecimal) changedFields.get("cmTotalHrResultRecorded"));
                            break;

                        case "cmTotalHrResultExceed":
                            entity.setCmTotalHrResultExceed((BigDecimal) changedFields.get("cmTotalHrResultExceed"));
                            break;
                        default:
                    }
                }
                // The saved row becomes the returned model and the change is audited against the
                // previous model.
                OdCfeGscmDTO afterSave = cfeGscmRepository.save(entity);
                output = modelDtoTransformer.transformObject(afterSave, OpDataCfeGscm.class);

                auditLogService.auditOpDataCfeGscm(userOrg, opDataCfeGscm, output, oldOpDataCfeGscm);
            }
        }
        return output;
    }

    /**
     * Checks each changed field, then the ordering rules between related fields. gsTotalNumResult
     * must be at least gsTotalResultExceed, and cmTotalHrResultRecorded at least
     * cmTotalHrResultExceed. Turbidity must run minimum ≤ average ≤ maximum. A partner field
     * missing from the change is taken from oldOpDataCfeGscm. An unreachable parent or a job that
     * cannot be changed returns at once, skipping the ordering checks.
     */
    private void validateCfeGscm(UserOrganization userOrg, Map<String, Object> changedFields, OpDataCfeGscm output, List<String> userRoles,
            OpDataCfeGscm oldOpDataCfeGscm) {

        for (String field : changedFields.keySet()) {
            switch (field) {
                case "opDataId":
                    if (changedFields.get("opDataId") != null) {
                        OdCfeDTO opDataCfe = odCfeRepository.findOdCfeById((Long) changedFields.get("opDataId"));
                        if (opDataCfe == null) {
                            output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
                        } else {

                            if (serviceUtil.getValidJob(userOrg, opDataCfe.getOpData().getJob().getJobId()) == null) {
                                output.addValidationErrorField("opDataId", "Invalid Operational Data Id.");
                                return;
                            }

                            if (!serviceUtil.isJobStatusValid(userOrg, opDataCfe.getOpData(), userRoles)) {
                                output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                                return;
                            }
                        }
                    } else {
                        output.addValidationErrorField("opDataId", "Operational Data Id is required.");
                    }
                    break;
                case "day":
                    // A day sent as null is an error. A non-null day is checked against the
                    // parent's month and year only when opDataId arrives in the same change.
                    if (changedFields.get("day") != null && (Integer) changedFields.get("day") != null) {
                        if (changedFields.get("opDataId") != null) {
                            OdCfeDTO parent = odCfeRepository.findOdCfeById((Long) changedFields.get("opDataId"));
                            if (parent != null && !Validation.isValidDayOfMonth(parent.getMntrgPeriodMonth(), parent.getMntrgPeriodYear(),
                                    (Integer) changedFields.get("day"))) {
                                output.addValidationErrorField("day", "Invalid day based on Month and Year.");
                            }

                        }
                    } else {
                        output.addValidationErrorField("day", "Day is required.");
                    }
                    break;

                case "totalHrsFiltering":
                    // Total hours filtering is required when sent, must fit four digits with two
                    // fractional, and must not be above maxTotalHours, so 24.00 passes and 24.25
                    // does not by the message.
                    if (changedFields.get("totalHrsFiltering") != null && (BigDecimal) changedFields.get("totalHrsFiltering") != null) {
                        if (!Validation.isValidNumber((BigDecimal) changedFields.get("totalHrsFiltering"), 4, 2)) {
                            output.addValidationErrorField("totalHrsFiltering", "Invalid value.  The maximum allowed digit count is (2,2) such as [00.00].");
                        } else if (Validation.CompareValues((BigDecimal) changedFields.get("totalHrsFiltering"), maxTotalHours) > 0) {
                            output.addValidationErrorField("totalHrsFiltering",
                                    "Invalid value.  The maximum allowed total hours filtering is [24.00].");
                        }
                    } else {
                        output.addValidationErrorField("totalHrsFiltering", "Total Hours Filtering is required.");
                    }
                    break;

                case "maxTurbidity":
                    // Maximum turbidity is required when sent and must fit five digits with three
                    // fractional, for example 12.345.
                    if (changedFields.get("maxTurbidity") != null && (BigDecimal) changedFields.get("maxTurbidity") != null) {
                        if (!Validation.isValidNumber((BigDecimal) changedFields.get("maxTurbidity"), 5, 3)) {
                            output.addValidationErrorField("maxTurbidity", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
                        }
                    } else {
                        output.addValidationErrorField("maxTurbidity", "Maximum Turbidity is required.");
                    }
                    break;

                case "minTurbidity":
                    if (changedFields.get("minTurbidity") != null
                            && !Validation.isValidNumber((BigDecimal) changedFields.get("minTurbidity"), 5, 3)) {
                        output.addValidationErrorField("minTurbidity", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
                    }
                    break;
                case "avgTurbidity":
                    if (changedFields.get("avgTurbidity") != null
                            && !Validation.isValidNumber((BigDecimal) changedFields.get("avgTurbidity"), 5, 3)) {
                        output.addValidationErrorField("avgTurbidity", "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].");
                    }

                    break;

                case "gsTotalNumResult":
                    // After the format check, the total is compared with the exceed count from
                    // this change, or from the old model when absent. For example, total 10 with
                    // 12 exceeding is rejected. A null total is rejected while the exceed count in
                    // the change is above 0.
                    if (changedFields.get("gsTotalNumResult") != null
                            && !Validation.isValidNumber((Integer) changedFields.get("gsTotalNumResult"), 5, 0)) {
                        output.addValidationErrorField("gsTotalNumResult", "Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");
                    } else {
                        if (changedFields.get("gsTotalResultExceed") != null) {
                            if (changedFields.get("gsTotalNumResult") == null
                                    && (Integer) changedFields.get("gsTotalResultExceed") > 0) {

                                output.addValidationErrorField("gsTotalNumResult",
                                        "Invalid value.  The total number of results must be greater than or equal to # of results exceeding max NTU.");

                            } else { // compare to GS total number of results exceeding max NTU
                                if (changedFields.get("gsTotalNumResult") != null
                                        && (Integer) changedFields.get("gsTotalNumResult") < (Integer) changedFields.get("gsTotalResultExceed")) {
                                    output.addValidationErrorField("gsTotalNumResult",
                                            "Invalid value.  The total number of results must be greater than or equal to # of results exceeding max NTU.");
                                }
                            }
                        } else if (changedFields.get("gsTotalNumResult") != null && oldOpDataCfeGscm != null
                                && oldOpDataCfeGscm.getGsTotalResultExceed() != null
                                && (Integer) changedFields.get("gsTotalNumResult") < oldOpDataCfeGscm.getGsTotalResultExceed()) {

                            output.addValidationErrorField("gsTotalNumResult",
                                    "Invalid value.  The total number of results must be greater than or equal to # of results exceeding max NTU.");
                        }
                    }

                    break;

                case "gsTotalResultExceed":
                    // Mirrors the check above from the other side. The exceed count must not be
                    // above the total from this change, or from the old model. For example, 3
                    // exceeding with no total anywhere is rejected, and 3 against a stored total
                    // of 2 is rejected.
                    if (changedFields.get("gsTotalResultExceed") != null) {

                        if (!Validation.isValidNumber((Integer) changedFields.get("gsTotalResultExceed"), 5, 0)) {
                            output.addValidationErrorField("gsTotalResultExceed", "Invalid value.  The maximum allowed digit count is (5,0) such as [00000].");

                        } else {
                            if (changedFields.get("gsTotalNumResult") != null) {

                                if ((Integer) changedFields.get("gsTotalResultExceed") > (Integer) changedFields.get("gsTotalNumResult")) {
                                    output.addValidationErrorField("gsTotalResultExceed",
                                            "Invalid value.  The # of results exceeding max NTU must be less than or equal to total number of results.");
                                }
                            } else if ((Integer) changedFields.get("gsTotalResultExceed") > 0 && oldOpDataCfeGscm.getGsTotalNumResult() == null) {
                                output.addValidationErrorField("gsTotalResultExceed",
                                        "Invalid value.  The # of results exceeding max NTU must be less than or equal to total number of results.");
                            } else if (oldOpDataCfeGscm != null && oldOpDataCfeGscm.getGsTotalNumResult() != null
                                    && (Integer) changedFields.get("gsTotalResultExceed") > oldOpDataCfeGscm.getGsTotalNumResult()) {
                                output.addValidationErrorField("gsTotalResultExceed",
                                        "Invalid value.  The # of results exceeding max NTU must be less than or equal to total number of results.");
                            }
                        }
                    }
                    break;

                case "cmTotalHrResultRecorded":
                    // Recorded hours must fit four digits with two fractional and must not be
                    // above maxTotalHours. Then they must be at least the exceed hours from the
                    // change, or from the old model. For example, 10.00 recorded against 12.50
                    // exceeding is rejected.
                    if (!Validation.isValidNumber((BigDecimal) changedFields.get("cmTotalHrResultRecorded"), 4, 2)) {
                        output.addValidationErrorField("cmTotalHrResultRecorded",
                                "Invalid value.  The maximum allowed digit count is (2,2) such as [00.00].");

                    } else if (changedFields.get("cmTotalHrResultRecorded") != null
                            && Validation.CompareValues((BigDecimal) changedFields.get("cmTotalHrResultRecorded"), maxTotalHours) > 0) {
                        // compare to maxTotalHours
                        output.addValidationErrorField("cmTotalHrResultRecorded",
                                "Invalid value.  The maximum allowed cm Total Hours results Recorded is [24.00].");
                    } else {
                        if (changedFields.get("cmTotalHrResultExceed") != null) { // compare to total hours results
                            // exceeding max NTU
                            if (Validation.CompareValues((BigDecimal) changedFields.get("cmTotalHrResultRecorded"),
                                    (BigDecimal) changedFields.get("cmTotalHrResultExceed")) < 0) {
                                output.addValidationErrorField("cmTotalHrResultRecorded",
                                        "Invalid value.  The total hours results recorded must be greater than or equal to total hours results exceed max NTU.");
                            }
                        } else if (oldOpDataCfeGscm != null
                                && Validation.CompareValues((BigDecimal) changedFields.get("cmTotalHrResultRecorded"),
                                        oldOpDataCfeGscm.getCmTotalHrResultExceed()) < 0) {
                            output.addValidationErrorField("cmTotalHrResultRecorded",
                                    "Invalid value.  The total hours results recorded must be greater than or equal to total hours results exceed max NTU.");
                        }

                    }
                    break;

                case "cmTotalHrResultExceed":

                    // Exceed hours are optional. When present they must fit the format, not be
                    // above maxTotalHours, and not be above the recorded hours from this change or
                    // the old model. For example, 5.00 against 4.00 recorded is rejected.
                    if (changedFields.get("cmTotalHrResultExceed") != null) {
                        if (!Validation.isValidNumber((BigDecimal) changedFields.get("cmTotalHrResultExceed"), 4, 2)) {
                            output.addValidationErrorField("cmTotalHrResultExceed",
                                    "Invalid value.  The maximum allowed digit count is (2,2) such as [00.00].");
                        } else if (Validation.CompareValues((BigDecimal) changedFields.get("cmTotalHrResultExceed"), maxTotalHours) > 0) {

                            output.addValidationErrorField("cmTotalHrResultExceed",
                                    "Invalid value.  The maximum allowed cm Total Hours Result Exceed is [24.00].");

                        } else if (changedFields.get("cmTotalHrResultRecorded") != null) { // compare to cm total
                            // hours result
                            // recorded
                            if (Validation.CompareValues((BigDecimal) changedFields.get("cmTotalHrResultExceed"),
                                    (BigDecimal) changedFields.get("cmTotalHrResultRecorded")) > 0) {
                                output.addValidationErrorField("cmTotalHrResultExceed",
                                        "Invalid value.  The total hours results exceed max NTU must be less than or equal to total hours results recorded.");
                            }

                        } else if (oldOpDataCfeGscm != null
                                && Validation.CompareValues((BigDecimal) changedFields.get("cmTotalHrResultExceed"),
                                        oldOpDataCfeGscm.getCmTotalHrResultRecorded()) > 0) {
                            output.addValidationErrorField("cmTotalHrResultExceed",
                                    "Invalid value.  The total hours results exceed max NTU must be less than or equal to total hours results recorded.");
                        }
                    }

                    break;

                default:
            }
        }
        // The effective value comes from the change whenever its key is present, even as null, and
        // from the old model otherwise. A field cleared in this change is therefore left out of
        // the comparisons. The old model must be non-null when a key is absent.
        BigDecimal minTurbidity = null;
        if (changedFields.containsKey("minTurbidity")) {
            minTurbidity = (BigDecimal) changedFields.get("minTurbidity");
        } else {
            minTurbidity = oldOpDataCfeGscm.getMinTurbidity();
        }
        BigDecimal maxTubidity = null;
        if (changedFields.containsKey("maxTurbidity")) {

            maxTubidity = (BigDecimal) changedFields.get("maxTurbidity");
        } else { // fetch old max turbidity
            maxTubidity = oldOpDataCfeGscm.getMaxTurbidity();
        }
        BigDecimal avgTurbidity = null;
        if (changedFields.containsKey("avgTurbidity")) {

            avgTurbidity = (BigDecimal) changedFields.get("avgTurbidity");
        } else { // fetch old average turbidity
            avgTurbidity = oldOpDataCfeGscm.getAvgTurbidity();
        }
        // make sure minTurbidity is less than max value
        if (maxTubidity != null && minTurbidity != null && Validation.CompareValues(minTurbidity, maxTubidity) > 0) {
            output.addValidationErrorField("minTurbidity", "Invalid value. The Minimum Turbidity must be less than or equal to Maximum Turibity.");

        }
        // make sure minTurbidity is less than average turbidity
        if (avgTurbidity != null && minTurbidity != null && Validation.CompareValues(minTurbidity, avgTurbidity) > 0) {
            output.addValidationErrorField("minTurbidity", "Invalid value. The Minimum Turbidity must be less than or equal to Average Turibity.");

        } else if (avgTurbidity != null && maxTubidity != null && Validation.CompareValues(avgTurbidity, maxTubidity) > 0) {
            output.addValidationErrorField("avgTurbidity", "Invalid value. The average Turbidity must be less than or equal to Maximum Turibity.");

        }

    }

    /**
     * Soft-removes a list of exceed-max-NTU rows all or nothing. Each id is loaded and checked
     * before anything is saved, and any failure throws and rolls back the transaction. All rows
     * get the same remove timestamp and are saved in one saveAll call. Each saved row is then
     * turned into a model, collected for the result and audited.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<OpDataCfeExceedMaxNtu> removeOpDataCfeExceedMaxNtu(UserOrganization userOrg, List<Long> removeDataList, List<String> userRoles)
            throws CmdpDatabaseException, IllegalArgumentException {

        List<OpDataCfeExceedMaxNtu> output = new ArrayList<OpDataCfeExceedMaxNtu>();
        OpDataCfeExceedMaxNtu model = null;
        OdCfeExceedMaxNtuDTO entity = null;
        // One timestamp is taken up front so every row removed in this call carries the same
        // remove date.
        Date currDate = new Date();

        List<OdCfeExceedMaxNtuDTO> removeDtoList = new ArrayList<OdCfeExceedMaxNtuDTO>();

        for (Long removeId : removeDataList) {
            entity = cfeExceedMaxNtuRepository.findById((long) removeId);

            if (entity == null) {
                // A missing row aborts the whole list; rows checked before it are not saved
                // because the saveAll below has not run yet.
                throw new IllegalArgumentException("Invalid id for removing.");
            }

            if (serviceUtil.getValidJob(userOrg, entity.getCfe().getOpData().getJob().getJobId()) == null) {
                throw new IllegalArgumentException("Invalid id for removing.");
            }
            // The job may be reachable but locked by its status or the user's roles, which also
            // aborts the whole list.
            if (!serviceUtil.isJobStatusValid(userOrg, entity.getCfe().getOpData(), userRoles)) {
                throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
            }

            entity.setRemoveId(userOrg.getUserId());
            entity.setRemoveDt(currDate);

            removeDtoList.add(entity);

        }

        // An empty input list skips the save and returns an empty list.
        if (removeDtoList != null && removeDtoList.size() > 0) {

            Iterable<OdCfeExceedMaxNtuDTO> result = cfeExceedMaxNtuRepository.saveAll(removeDtoList);
            for (OdCfeExceedMaxNtuDTO entity1 : result) {
                model = modelDtoTransformer.transformObject(entity1, OpDataCfeExceedMaxNtu.class);
                output.add(model);
                auditLogService.auditOpDataCfeExceedMaxNtuRemove(userOrg, model);
            }

        }

        return output;
    }

    /**
     * Same all-or-nothing soft removal as the exceed-max-NTU list, applied to four-hour reading
     * rows, with one shared timestamp and one audit entry per removed row.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<OpDataCfe4HrsReading> removeOpDataCfe4HrsReading(UserOrganization userOrg, List<Long> removeDataList, List<String> userRoles)
            throws CmdpDatabaseException, IllegalArgumentException {
        List<OpDataCfe4HrsReading> output = new ArrayList<OpDataCfe4HrsReading>();
        Date currDate = new Date();
        OpDataCfe4HrsReading model = null;
        OdCfe4HrsReadingDTO entity = null;
        List<OdCfe4HrsReadingDTO> removeDtoList = new ArrayList<OdCfe4HrsReadingDTO>();

        for (Long removeId : removeDataList) {

            entity = cfe4HrsReadingRepository.findById((long) removeId);
            if (entity == null) {
                throw new IllegalArgumentException("Invalid id for removing.");
            }

            if (serviceUtil.getValidJob(userOrg, entity.getCfe().getOpData().getJob().getJobId()) == null) {
                throw new IllegalArgumentException("Invalid id for removing.");
            }
            if (!serviceUtil.isJobStatusValid(userOrg, entity.getCfe().getOpData(), userRoles)) {
                throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
            }

            entity.setRemoveId(userOrg.getUserId());
            entity.setRemoveDt(currDate);

            removeDtoList.add(entity);
        }

        if (removeDtoList != null && removeDtoList.size() > 0) {

            // Rows are saved together; the result is walked to build the models and write one
            // removal audit per row.
            Iterable<OdCfe4HrsReadingDTO> result = cfe4HrsReadingRepository.saveAll(removeDtoList);
            for (OdCfe4HrsReadingDTO entity1 : result) {

                model = (OpDataCfe4HrsReading) modelDtoTransformer.transformObject(entity1, OpDataCfe4HrsReading.class);
                output.add(model);

                auditLogService.auditOdCfe4HrsReadingRemove(userOrg, model);
            }

        }

        return output;
    }

    /**
     * Same all-or-nothing soft removal for GSCM rows: every id is checked for existence,
     * reachability and job status before one saveAll, and each saved row is audited.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<OpDataCfeGscm> removeOpDataCfeGscm(UserOrganization userOrg, List<Long> removeDataList, List<String> userRoles)
            throws CmdpDatabaseException, IllegalArgumentException {
        List<OpDataCfeGscm> output = new ArrayList<OpDataCfeGscm>();
        Date currDate = new Date();
        OpDataCfeGscm model = null;
        OdCfeGscmDTO entity = null;

        List<OdCfeGscmDTO> removeDtoList = new ArrayList<OdCfeGscmDTO>();

        for (Long removeId : removeDataList) {
            entity = cfeGscmRepository.findById((long) removeId);
            if (entity == null) {
                throw new IllegalArgumentException("Invalid id for removing.");
            }

            // check if it is associated with valid job id by the user
            if (serviceUtil.getValidJob(userOrg, entity.getCfe().getOpData().getJob().getJobId()) == null) {
                throw new IllegalArgumentException("Invalid id for removing.");
            }
            if (!serviceUtil.isJobStatusValid(userOrg, entity.getCfe().getOpData(), userRoles)) {
                throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
            }

            entity.setRemoveId(userOrg.getUserId());
            entity.setRemoveDt(currDate);
            removeDtoList.add(entity);

        }

        if (removeDtoList != null && removeDtoList.size() > 0) {
            Iterable<OdCfeGscmDTO> result = cfeGscmRepository.saveAll(removeDtoList);
            for (OdCfeGscmDTO entity1 : result) {
                model = (OpDataCfeGscm) modelDtoTransformer.transformObject(entity1, OpDataCfeGscm.class);
                output.add(model);

                // log event
                auditLogService.auditOpDataCfeGscmRemove(userOrg, model);
            }
        }

        return output;
    }

    /**
     * Soft-removes CFE records with all their children. For each id it checks access and
     * soft-removes the exceed, four-hour and GSCM rows through the list methods above. It then
     * stamps both the shared operational-data row and the CFE row with one timestamp. The CFE rows
     * are saved together at the end. These calls stay inside this bean, so under Spring's proxy
     * model they join this transaction, and an exception from any of them rolls back the whole
     * removal.
     */
    @Override
    @Transactional
    public List<OpDataCfe> removeOpDataCfe(UserOrganization userOrg, List<Long> removeDataList, List<String> userRoles)
            throws CmdpDatabaseException, IllegalArgumentException {

        List<OpDataCfe> output = new ArrayList<OpDataCfe>();

        List<OdCfeDTO> removeDtoList = new ArrayList<OdCfeDTO>();

        OdCfeDTO entity = null;

        Date currDate = new Date();

        for (Long removeId : removeDataList) {

            // check if record exists
            entity = odCfeRepository.findOdCfeById(removeId);

            if (entity == null) {
                throw new IllegalArgumentException("Invalid id for removing.");
            }

            if (serviceUtil.getValidJob(userOrg, entity.getOpData().getJob().getJobId()) == null) {
                throw new IllegalArgumentException("Invalid id for removing.");
            }
            if (!serviceUtil.isJobStatusValid(userOrg, entity.getOpData(), userRoles)) {
                throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
            }

            // delete cfe exceed max NTU list
            List<Long> exceedMaxNtuList = cfeExceedMaxNtuRepository.findByOdDataId(removeId);
            // Children are removed with the same user and roles, so a child that fails its own job
            // check aborts the removal of the parent as well.
            if (exceedMaxNtuList != null && exceedMaxNtuList.size() > 0) {
                removeOpDataCfeExceedMaxNtu(userOrg, exceedMaxNtuList, userRoles);
            }

            // delete cfe four hours reading List
            List<Long> fourHoursReadingList = cfe4HrsReadingRepository.findByOdDataId(removeId);

            if (fourHoursReadingList != null && fourHoursReadingList.size() > 0) {
                removeOpDataCfe4HrsReading(userOrg, fourHoursReadingList, userRoles);
            }

            // delete cfe Gscm List
            List<Long> gscmList = cfeGscmRepository.findByOdDataId(removeId);
            if (gscmList != null && gscmList.size() > 0) {
                removeOpDataCfeGscm(userOrg, gscmList, userRoles);
            }

            // delete operational data
            OperationalDataDTO opDataDto = entity.getOpData();
            // The shared operational-data row is stamped with the same date and user, so the
            // removal hides both parts of the record.
            opDataDto.setRemoveDt(currDate);
            opDataDto.setRemoveId(userOrg.getUserId());
            entity.setOpData(opDataDto);
            entity.setRemoveId(userOrg.getUserId());
            entity.setRemoveDt(currDate);

            removeDtoList.add(entity);

        }

        // Saved together after every id has passed its checks; an empty input list saves nothing
        // and yields an empty result.
        Iterable<OdCfeDTO> result = odCfeRepository.saveAll(removeDtoList);
        for (OdCfeDTO entity1 : result) {
            OpDataCfe model = modelDtoTransformer.transformObject(entity1, OpDataCfe.class);
            output.add(model);
            // The job id for the audit is read from the saved entity's operational data.
            auditLogService.auditOperationDataRemove(userOrg, entity1.getOpData().getJob().getJobId(), model);
        }

        return output;
    }

    /**
     * Returns an empty list when the CFE record is missing or the user cannot reach its job.
     * Otherwise it returns one model per day of the monitoring month, using stored readings where
     * they exist and empty placeholders elsewhere.
     */
    @Override
    @Transactional(readOnly = true)
    public List<OpDataCfe4HrsReading> getCfe4HrsReadingByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException {
        List<OpDataCfe4HrsReading> output = new LinkedList<OpDataCfe4HrsReading>();
        OdCfeDTO odCfeDto = odCfeRepository.findOdCfeById(opDataId);

        if (odCfeDto != null && serviceUtil.getValidJob(userOrg, odCfeDto.getOpData().getJob().getJobId()) != null) {
            Calendar cal = Calendar.getInstance();
            // Calendar months are zero-based, so a stored month 2 becomes index 1.
            int month = odCfeDto.getMntrgPeriodMonth() - 1;
            cal.set(Calendar.YEAR, odCfeDto.getMntrgPeriodYear());
            // The day is set to 1 so today's day number cannot push a shorter target month into
            // the next one when the fields are resolved, for example day 31 combined with a 30-day
            // month.
            cal.set(Calendar.DAY_OF_MONTH, 1);

            cal.set(Calendar.MONTH, month);
            // The month length then drives the list size, for example 28 or 29 for February
            // depending on the year.
            int numOfDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

            List<OdCfe4HrsReadingDTO> dtoList = cfe4HrsReadingRepository.findOdDataByOpDataId(opDataId);
            output = getCfe4HrsReadingMonthData(opDataId, (int) numOfDaysInMonth, dtoList);

        }
        return output;
    }

    /**
     * Builds exactly numOfDaysInMonth models in day order. For each day the stored rows are
     * searched in order and the first one with that day is used; otherwise a placeholder carries
     * only the parent id and day. Example: a 30-day month with rows for days 2 and 5 gives 30
     * models, two of them stored. Rows whose day is outside 1 to numOfDaysInMonth never appear.
     */
    private List<OpDataCfe4HrsReading> getCfe4HrsReadingMonthData(long opDataId, int numOfDaysInMonth, List<OdCfe4HrsReadingDTO> dtoList) {
        List<OpDataCfe4HrsReading> modelList = new LinkedList<OpDataCfe4HrsReading>();
        OpDataCfe4HrsReading model = null;
        boolean foundDay = false;
        for (int i = 0; i < numOfDaysInMonth; i++) {
            foundDay = false;
            // The labelled block lets break outerloop leave the search as soon as one matching row
            // is found, so the remaining rows are not scanned for that day.
            outerloop: 
            // Process each day of the Reporting Month
            {
                if (dtoList != null && !dtoList.isEmpty()) {
                    for (OdCfe4HrsReadingDTO dto : dtoList) {
                        // find a matching day
                        if (dto.getDay() == (i + 1)) {
                            // Transform to Model
                            model = modelDtoTransformer.transformObject(dto, OpDataCfe4HrsReading.class);
                            foundDay = true;
                            break outerloop;
                        } 
                    }
                }
            }

            if (!foundDay) {
                // A placeholder has no reading id, so saving it later goes through the create path
                // of saveOpDataCfe4HrsReading.
                model = new OpDataCfe4HrsReading();
                model.setOpDataId(opDataId);
                model.setDay(i + 1);
            }
            // Add the model object to output list
            modelList.add(model);
        } 

        return modelList;

    }

    /**
     * Returns an empty model rather than null when the record is missing or its job is
     * unreachable, so callers detect "not found" by the absence of an id.
     */
    @Override
    @Transactional(readOnly = true)
    public OpDataCfe getCfeByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException {

        OpDataCfe output = new OpDataCfe();

        // Checking for matching DTOs
        OdCfeDTO odCfeDto = odCfeRepository.findOdCfeById(opDataId);
        // Transform to Model

        if (odCfeDto != null && serviceUtil.getValidJob(userOrg, odCfeDto.getOpData().getJob().getJobId()) != null) {

            output = modelDtoTransformer.transformObject(odCfeDto, OpDataCfe.class);
            // The stored flag is trimmed, so a padded value such as "Y " comes back as "Y" and
            // compares equal to the Y/N/O codes checked on save.
            output.setLessThan015Ntu95pctMsr(
                    (odCfeDto.getLessThan015Ntu95pctMsr() != null) ? odCfeDto.getLessThan015Ntu95pctMsr().trim() : null);
            // Same label format as after a save: state-assigned facility id, a dash, then the
            // facility name.
            output.setFacilityIdName(odCfeDto.getOpData().getFacility().getStateAssignedFacId() + " - " + output.getFacilityName());

        }
        return output;
    }

    /**
     * Filters row by row rather than checking the parent first: only rows whose job the user can
     * reach are returned, so an inaccessible parent yields an empty list.
     */
    @Override
    @Transactional(readOnly = true)
    public List<OpDataCfeExceedMaxNtu> getCfeExceedMaxNtuByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException {

        List<OpDataCfeExceedMaxNtu> output = new LinkedList<OpDataCfeExceedMaxNtu>();
        List<OdCfeExceedMaxNtuDTO> dtoList = cfeExceedMaxNtuRepository.findExceedMaxNtuListByOdDataId(opDataId);

        OpDataCfeExceedMaxNtu model = null;

        for (OdCfeExceedMaxNtuDTO dto : dtoList) {
            if (serviceUtil.getValidJob(userOrg, dto.getCfe().getOpData().getJob().getJobId()) != null) {
                model = modelDtoTransformer.transformObject(dto, OpDataCfeExceedMaxNtu.class);

                // Formatted the same way as after a save, so 00:00 comes back as a date with no
                // time.
                if (dto.getOccurredDt() != null) {
                    model.setOccurredDt(Constants.DATE_FRONTEND_FORMAT.format(dto.getOccurredDt()).toString());
                    if (!Constants.TIME_FORMAT.format(dto.getOccurredDt()).toString().equals("00:00")) {
                        // add time if present
                        model.setOccurredTime(Constants.TIME_FORMAT.format(dto.getOccurredDt()).toString());
                    }
                }

                output.add(model);
            }
        }

        return output;
    }

    /**
     * Same per-day view as the four-hour readings but over GSCM rows: empty when the parent is
     * missing or unreachable, otherwise one model per day of the monitoring month.
     */
    @Override
    @Transactional(readOnly = true)
    public List<OpDataCfeGscm> getCfeGscmByOdId(UserOrganization userOrg, long opDataId) throws CmdpDatabaseException {
        List<OpDataCfeGscm> output = new LinkedList<OpDataCfeGscm>();
        OdCfeDTO odCfeDto = odCfeRepository.findOdCfeById(opDataId);

        if (odCfeDto != null && serviceUtil.getValidJob(userOrg, odCfeDto.getOpData().getJob().getJobId()) != null) {
            Calendar cal = Calendar.getInstance();
            // Zero-based month index, with the day set to 1 first so the month cannot roll over
            // before getActualMaximum is read.
            int month = odCfeDto.getMntrgPeriodMonth() - 1;
            cal.set(Calendar.YEAR, odCfeDto.getMntrgPeriodYear());
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.MONTH, month);
            int numOfDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            List<OdCfeGscmDTO> dtoList = cfeGscmRepository.findByOdDataByOpDataId(opDataId);
            output = getCfeGsmMonthData(opDataId, (int) numOfDaysInMonth, dtoList);

        }
        return output;
    }

    /**
     * Same day-by-day fill as the four-hour version: the first stored row for each day is used,
     * and missing days get a placeholder with only the parent id and day.
     */
    private List<OpDataCfeGscm> getCfeGsmMonthData(long opDataId, int numOfDaysInMonth, List<OdCfeGscmDTO> dtoList) {
        List<OpDataCfeGscm> modelList = new LinkedList<OpDataCfeGscm>();
        OpDataCfeGscm model = null;
        boolean foundDay = false;
        for (int i = 0; i < numOfDaysInMonth; i++) {
            foundDay = false;
            outerloop: 
            // Process each day of the Reporting Month
            {
                if (dtoList != null && !dtoList.isEmpty()) {
                    for (OdCfeGscmDTO dto : dtoList) {
                        // find a matching day
                        if (dto.getDay() == i + 1) {
                            // Transform to Model
                            model = modelDtoTransformer.transformObject(dto, OpDataCfeGscm.class);
                            foundDay = true;
                            break outerloop;
                        } 
                    }
                }
            }

            if (!foundDay) {
                model = new OpDataCfeGscm();
                model.setOpDataId(opDataId);
                model.setDay(i + 1);
            }
            // Add the model object to output list
            modelList.add(model);
        } 

        return modelList;
    }

    /**
     * Soft-removes one exceed-max-NTU row by the id on the model, after the same existence,
     * reachability and job-status checks as the list version; any failure throws before the save.
     */
    @Override
    @Transactional
    public OpDataCfeExceedMaxNtu removeOpDataCfeExceedMaxNtu(UserOrganization userOrg, OpDataCfeExceedMaxNtu opDataCfeExceedMaxNtu, List<String> userRoles)
            throws CmdpDatabaseException, IllegalArgumentException {

        OdCfeExceedMaxNtuDTO entity = cfeExceedMaxNtuRepository.findById((long) opDataCfeExceedMaxNtu.getExceedMaxNtuId());

        if (entity == null) {
            throw new IllegalArgumentException("Invalid id for removing.");
        }

        // check if it is associated with valid job id by the user
        if (serviceUtil.getValidJob(userOrg, entity.getCfe().getOpData().getJob().getJobId()) == null) {
            throw new IllegalArgumentException("Invalid id for removing.");
        }
        if (!serviceUtil.isJobStatusValid(userOrg, entity.getCfe().getOpData(), userRoles)) {
            throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
        }

        entity.setRemoveId(userOrg.getUserId());
        // The remove date is taken at the moment of removal, unlike the list versions which share
        // one timestamp across rows.
        entity.setRemoveDt(new Date());
        OdCfeExceedMaxNtuDTO savedEntity = cfeExceedMaxNtuRepository.save(entity);
        OpDataCfeExceedMaxNtu output = modelDtoTransformer.transformObject(savedEntity, OpDataCfeExceedMaxNtu.class);
        auditLogService.auditOpDataCfeExceedMaxNtuRemove(userOrg, output);

        return output;
    }

    /**
     * Soft-removes one GSCM row by its id after the existence, reachability and job-status checks,
     * then saves, converts and audits it.
     */
    @Override
    @Transactional
    public OpDataCfeGscm removeOpDataCfeGscm(UserOrganization userOrg, OpDataCfeGscm opDataCfeGscm, List<String> userRoles)
            throws CmdpDatabaseException, IllegalArgumentException {

        OdCfeGscmDTO entity = cfeGscmRepository.findById((long) opDataCfeGscm.getGscmId());

        if (entity == null) {
            throw new IllegalArgumentException("Invalid id for removing.");
        }

        // check if it is associated with valid job id by the user
        if (serviceUtil.getValidJob(userOrg, entity.getCfe().getOpData().getJob().getJobId()) == null) {
            throw new IllegalArgumentException("Invalid id for removing.");
        }
        if (!serviceUtil.isJobStatusValid(userOrg, entity.getCfe().getOpData(), userRoles)) {
            throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
        }

        entity.setRemoveId(userOrg.getUserId());
        entity.setRemoveDt(new Date());
        OdCfeGscmDTO savedEntity = cfeGscmRepository.save(entity);
        OpDataCfeGscm output = modelDtoTransformer.transformObject(savedEntity, OpDataCfeGscm.class);
        auditLogService.auditOpDataCfeGscmRemove(userOrg, output);

        return output;
    }

    /**
     * Soft-removes one four-hour reading row by its id with the same checks, save and removal
     * audit as the other single-row removals.
     */
    @Override
    @Transactional
    public OpDataCfe4HrsReading removeOpDataCfe4HrsReading(UserOrganization userOrg, OpDataCfe4HrsReading opDataCfe4HrsReading, List<String> userRoles)
            throws CmdpDatabaseException, IllegalArgumentException {

        OdCfe4HrsReadingDTO entity = cfe4HrsReadingRepository.findById((long) opDataCfe4HrsReading.getFourHrsReadingId());

        if (entity == null) {
            throw new IllegalArgumentException("Invalid id for removing.");
        }

        // check if it is associated with valid job id by the user
        if (serviceUtil.getValidJob(userOrg, entity.getCfe().getOpData().getJob().getJobId()) == null) {
            throw new IllegalArgumentException("Invalid id for removing.");
        }
        if (!serviceUtil.isJobStatusValid(userOrg, entity.getCfe().getOpData(), userRoles)) {
            throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
        }

        entity.setRemoveId(userOrg.getUserId());
        entity.setRemoveDt(new Date());
        OdCfe4HrsReadingDTO savedEntity = cfe4HrsReadingRepository.save(entity);
        OpDataCfe4HrsReading output = modelDtoTransformer.transformObject(savedEntity, OpDataCfe4HrsReading.class);
        auditLogService.auditOdCfe4HrsReadingRemove(userOrg, output);

        return output;
    }

    /**
     * Soft-removes one CFE record: checks it, removes its exceed, four-hour and GSCM children
     * through the list methods inside this transaction, then stamps the shared operational data
     * and the CFE row with one timestamp and saves. An exception from any step rolls back
     * everything done by this call.
     */
    @Override
    @Transactional
    public OpDataCfe removeOpDataCfe(UserOrganization userOrg, OpDataCfe opDataCfe, List<String> userRoles)
            throws CmdpDatabaseException, IllegalArgumentException {

        OpDataCfe output = new OpDataCfe();

        OdCfeDTO entity = odCfeRepository.findOdCfeById(opDataCfe.getOpDataId());

        Date currDate = new Date();

        if (entity == null) {
            throw new IllegalArgumentException("Invalid id for removing.");
        }

        if (serviceUtil.getValidJob(userOrg, entity.getOpData().getJob().getJobId()) == null) {
            throw new IllegalArgumentException("Invalid id for removing.");
        }
        if (!serviceUtil.isJobStatusValid(userOrg, entity.getOpData(), userRoles)) {
            throw new IllegalArgumentException("User does not have the priveleges to remove this Job.");
        }

        // delete cfe exceed max NTU list
        List<Long> exceedMaxNtuList = cfeExceedMaxNtuRepository.findByOdDataId(opDataCfe.getOpDataId());
        if (exceedMaxNtuList != null && exceedMaxNtuList.size() > 0) {
            removeOpDataCfeExceedMaxNtu(userOrg, exceedMaxNtuList, userRoles);
        }

        // delete cfe four hours reading List
        List<Long> fourHoursReadingList = cfe4HrsReadingRepository.findByOdDataId(opDataCfe.getOpDataId());

        if (fourHoursReadingList != null && fourHoursReadingList.size() > 0) {
            removeOpDataCfe4HrsReading(userOrg, fourHoursReadingList, userRoles);
        }

        // delete cfe Gscm List
        List<Long> gscmList = cfeGscmRepository.findByOdDataId(opDataCfe.getOpDataId());
        if (gscmList != null && gscmList.size() > 0) {
            removeOpDataCfeGscm(userOrg, gscmList, userRoles);
        }

        // delete operational data
        OperationalDataDTO opDataDto = entity.getOpData();
        opDataDto.setRemoveDt(currDate);
        opDataDto.setRemoveId(userOrg.getUserId());
        // The stamped parent is set back on the entity so the CFE save below carries the
        // operational-data removal with it.
        entity.setOpData(opDataDto);

        // delete cfedata
        entity.setRemoveId(userOrg.getUserId());
        entity.setRemoveDt(currDate);
        OdCfeDTO savedEntity = odCfeRepository.save(entity);
        output = modelDtoTransformer.transformObject(savedEntity, OpDataCfe.class);

        // The audit uses the job id from the entity's operational data and the model built from
        // the saved row.
        auditLogService.auditOperationDataRemove(userOrg, entity.getOpData().getJob().getJobId(), output);

        return output;

    }

}
