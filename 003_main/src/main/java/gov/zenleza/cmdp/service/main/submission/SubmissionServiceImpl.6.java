package gov.zenleza.cmdp.service.main.submission;

import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.entity.submission.CompositeSampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultChemDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMicroDTO;
import gov.zenleza.cmdp.persist.repository.submission.SampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultChemRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultMicroRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultRepository;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.transform.Transformer;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("submissionService")
public class SubmissionServiceImpl implements SubmissionService {

    @Autowired
    private Transformer modelDtoTransformer;

    @Autowired
    private SampleRepository sampleRepository;

    @Autowired
    private SampleResultRepository sampleResultRepository;

    @Autowired
    private SampleResultMicroRepository sampleResultMicroRepository;

    @Autowired
    private SampleResultChemRepository sampleResultChemRepository;

    @Autowired
    ServiceUtil serviceUtil;

    /**
     * This is a helper method to validate and transform DTO, including relationship validation.
     *
     * @param userOrg
     * @param dto
     * @param model
     */
    private void validateAndTransformSampleDTO(UserOrganization userOrg, SampleDTO dto, Sample model, List<String> userRoles) {
        Map<String, Object> changedFields = model.fields();
        KeyValueRefDTO kvrDTO = null;

        // First time on creation check for key fields and return.
        if (model.getId() == null) {
            List<String> keyFields = Arrays.asList("jobId", "wsId", "facilityId", "sampleCategory", "collectionDate");
            Map<String, String> fieldErrors = Validation.validateKeyFields(keyFields, changedFields);
            if (!fieldErrors.isEmpty()) {
                Map tmp = new HashMap(fieldErrors);
                tmp.keySet().removeAll(model.getValidationErrors().keySet()); // ensure we dont duplicate
                model.getValidationErrors().putAll(tmp);
                return;
            }
        }

        for (String field : changedFields.keySet()) {
            //compare then validate and set
            switch (field) {
                case "jobId":
                    if (model.getJobId() != null) {
                        JobDTO jobDTO = getValidJob(userOrg, model.getJobId());
                        if (jobDTO == null) {
                            model.addValidationErrorField("jobId", "Invalid Job Id.");
                        } else if (!Validation.isJobStatusValidForUserRole(jobDTO, userRoles)) {
                            model.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                            return;
                        } else {
                            dto.setJob(jobDTO);
                        }
                    }
                    break;
                case "wsId":
                    if (changedFields.get("wsId") != null) {

                        WaterSystemDTO ws = serviceUtil.getValidWS(userOrg, (String) changedFields.get("wsId"));
                        if (ws == null) {
                            model.addValidationErrorField("wsId", "Invalid Water System Id.");
                        } else {
                            dto.setWaterSystem(ws);
                        }
                    }
                    break;
                case "facilityId":
                    if (changedFields.get("facilityId") != null) {
                        FacilityDTO facility = getValidFacility(userOrg, (Long) changedFields.get("facilityId"),
                                (model.getWsId() != null) ? model.getWsId() : dto.getWaterSystem().getWaterSystemId());
                        if (facility == null) {
                            model.addValidationErrorField("facilityId", "Invalid Facility Id.");
                        } else {
                            dto.setFacility(facility);
                        }
                    }
                    break;
                case "facSamplingPointId":
                    if (changedFields.get("facSamplingPointId") != null) {
                        FacSamplingPointDTO facSamplingPoint = getValidSamplingPoint(userOrg, (Long) changedFields.get("facSamplingPointId"),
                                (model.getFacilityId() != null) ? model.getFacilityId() : dto.getFacility().getFacilityId(), (model.getWsId() != null) ? model.getWsId() : dto.getWaterSystem().getWaterSystemId());
                        if (facSamplingPoint == null) {
                            model.addValidationErrorField("facSamplingPointId", "Invalid Facility Sampling Point Id.");
                        } else {
                            dto.setFacSamplingPoint(facSamplingPoint);
                        }
                    }
                    break;
                case "sampleCategory":
                    if (changedFields.get("sampleCategory") != null) {
                        kvrDTO = getValidKeyValueRefByCode((String) changedFields.get("sampleCategory"), "SAMPLE_CATEGORY");
                        if (kvrDTO != null) {
                            dto.setSampleCat(kvrDTO);
                        } else {
                            model.addValidationErrorField("sampleCategory", "Invalid Sample Category.");
                        }
                    }
                    break;
                case "collectionDate":
                    if (changedFields.containsKey("collectionDate")) {
                        if (changedFields.get("collectionDate") == null) {
                            dto.setCollectedDt(null);
                        } else {
                            if (DateUtility.getValidDate((String) changedFields.get("collectionDate")) != null) {
                                if (changedFields.containsKey("collectionTime")) {
                                    if (changedFields.get("collectionTime") != null) {
                                        dto.setCollectedDt(DateUtility.getValidDateTime((String) changedFields.get("collectionDate") + " " + (String) changedFields.get("collectionTime")));
                                    }
                                } else { //date time not fully available...
                                    if (dto.getCollectedDt() != null) { // keep the time portion currently stored and combine it with the new date
                                        dto.setCollectedDt(DateUtility.getValidDateTime((String) changedFields.get("collectionDate") + " " + DateUtility.getTimeStr(dto.getCollectedDt())));
                                    } else {
                                        dto.setCollectedDt(DateUtility.getValidDate((String) changedFields.get("collectionDate")));
                                    }
                                }
                            } else {
                                model.addValidationErrorField("collectionDate", "Date is not a valid date in the required format.");
                            }
                        }
                    }
                    break;
                case "collectionTime":
                    if (changedFields.containsKey("collectionTime")) {
                        if (changedFields.get("collectionTime") == null) { // time value has been nulled out ?
                            //reset the time portion -> 00:00
                            if (changedFields.containsKey("collectionDate")) { // replace with new value only if available.
                                dto.setCollectedDt(DateUtility.getValidDate((String) changedFields.get("collectionDate")));
                            } else if (dto.getCollectedDt() != null) {
                                dto.setCollectedDt(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(dto.getCollectedDt()) + " " + "00:00"));
                            }
                        } else {
                            if (DateUtility.getValidTime((String) changedFields.get("collectionTime")) != null) {
                                if (changedFields.containsKey("collectionDate")) {
                                    if (changedFields.get("collectionDate") == null) {
                                        dto.setCollectedDt(null);
                                    } else {
                                        dto.setCollectedDt(DateUtility.getValidDateTime((String) changedFields.get("collectionDate") + " "
                                                + changedFields.get("collectionTime")));
                                    }
                                } else {
                                    dto.setCollectedDt(DateUtility.getValidDateTime(DateUtility.extractStringDateInput(dto.getCollectedDt()) + " "
                                            + changedFields.get("collectionTime")));
                                }
                            } else {
                                model.addValidationErrorField("collectionTime", "Date/Time is not a valid Date/Time in the required format.");
                            }
                        }
                    }
                    break;
                case "collector":
                    dto.setCollector((String) changedFields.get("collector"));
                    break;
                case "samplingLocation":
                    dto.setSamplingLocation((String) changedFields.get("samplingLocation"));
                    break;
                case "labSampleCd":
                    if (changedFields.get("labSampleCd") != null && changedFields.get("labSampleCd").toString().trim().length() > 0) {
                        dto.setLabSampleCd((String) changedFields.get("labSampleCd"));
                    } else {
                        model.addValidationErrorField("labSampleCd", "Sample Id is required.");
                    }
                    break;
                case "stateSampleCd":
                    dto.setStateSampleCd((String) changedFields.get("stateSampleCd"));
                    break;
                case "sampleType":
                    if (changedFields.get("sampleType") != null) {
                        if ((changedFields.get("sampleCategory") != null) && changedFields.get("sampleCategory").equals("Cryptosporidium")) {
                            kvrDTO = getValidKeyValueRefById((int) changedFields.get("sampleType"), "SAMPLE_TYPE_CRYPTO");
                        } else {
                            kvrDTO = getValidKeyValueRefById((int) changedFields.get("sampleType"), "SAMPLE_TYPE");
                        }
                        if (kvrDTO != null) {
                            dto.setSampleType(kvrDTO);
                            if (!kvrDTO.getName().equalsIgnoreCase("Repeat")) { //non-repeat type clear RL
                                dto.setRepeatLocation(null);
                            }
                            if ((kvrDTO.getName().equalsIgnoreCase("Triggered") || kvrDTO.getName().equalsIgnoreCase("Repeat") || kvrDTO.getName().equalsIgnoreCase("Confirmation")) && ((Long) changedFields.get("originalSampleId") == null)) {
                                model.addValidationErrorField("originalSampleId", "Original Sample Id is required when Sample Type is Repeat, Triggered, or Confirmation.");
                            }
                        } else {
                            model.addValidationErrorField("sampleType", "Invalid Sample Type.");
                        }
                    }
                    break;
                case "legalEntityId":
                    if (changedFields.get("legalEntityId") != null) {
                        LegalEntityDTO lab = getValidLab(userOrg, (int) changedFields.get("legalEntityId"));
                        if (lab != null) {
                            dto.setLab(lab);
                        } else {
                            model.addValidationErrorField("legalEntityId", "Invalid Lab Id.");
                        }
                        dto.setLab(lab);
                    }
                    break;
                case "sampleVolume":
                    if (changedFields.get("sampleVolume") != null) {
                        if (!Validation.isValidNumber((BigDecimal) changedFields.get("sampleVolume"), 9, 2)) {
                            model.addValidationErrorField("sampleVolume", "Invalid value.  The maximum allowed digit count is (7,2) such as [0000000.00].");
                        } else {
                            dto.setSampleVolume((BigDecimal) changedFields.get("sampleVolume"));
                        }
                    } else {
                        dto.setSampleVolume(null);
                    }
                    break;
                case "repeatLocationId":
                    if (changedFields.get("repeatLocationId") != null) {
                        kvrDTO = getValidKeyValueRefById((int) changedFields.get("repeatLocationId"), "SAMPLE_REPEAT_LOCATION");
                        if (kvrDTO != null) {
                            dto.setRepeatLocation(kvrDTO);
                            if (changedFields.get("sampleType") != null) { // sample type is provided ?
                                KeyValueRefDTO kvrSampleType = getValidKeyValueRefById((int) changedFields.get("sampleType"), "SAMPLE_TYPE");
                                if (kvrSampleType != null && !kvrSampleType.getName().equalsIgnoreCase("Repeat")) {
                                    dto.setRepeatLocation(null);
                                }
                            }
                        } else {
                            model.addValidationErrorField("repeatLocationId", "SAMPLE_REPEAT_LOCATION");
                        }
                    }
                    break;
                case "originalSampleId":
                    if (changedFields.get("originalSampleId") != null) {
                        SampleDTO originalSample = getValidSample(userOrg, (Long) changedFields.get("originalSampleId"));
                        if (originalSample == null) {
                            model.addValidationErrorField("originalSampleId", "Invalid Original Sample Id.");
                        } else {
                            dto.setOrginalSample(originalSample);
                        }
                    }
                    break;
                case "comments":
                    boolean validValue = true;
                    if (changedFields.get("comments") != null) {
                        if (!Validation.isValidLength((String) changedFields.get("comments"), 2000)) {
                            model.addValidationErrorField("comments", "Invalid number of characters.  The maximum number of characters allowed is 2000");
                            validValue = false;
                        }
                    }
                    if (validValue) {
                        dto.setComments((String) changedFields.get("comments"));
                    }

                    break;
                case "compositeSampleId":

                    if (model.getCompositeSampleId() != null) {
                        CompositeSampleDTO compositeSampleDTO = getValidCompositeSample(userOrg, model.getCompositeSampleId());
                        if (compositeSampleDTO == null) {
                            model.addValidationErrorField("compositeSampleId", "Invalid Composite Id.");
                        } else {
                            dto.setCompositeSample(compositeSampleDTO);
                        }

                    }
                    break;
                default:
                    break;
            }

        }
        //Cross field validation:
        // 1. collectionDate can't be in the future
        // 2. sampleVolume must be >= the analyte's volumes
        if (dto.getCollectedDt() != null) { //if a valid collectionDate is set
            //1 look for a date that is in the future
            Calendar collectedDt = Calendar.getInstance();
            collectedDt.setTime(dto.getCollectedDt());
            Calendar currentDate = Calendar.getInstance();
            if (collectedDt.after(currentDate)) {
                model.addValidationErrorField("collectionDate", "Date cannot be in the future.");
            } else {
                //Edit check: collected date must not be after the sample results analysisStartDate (or analysisCompleteDate when no start date).
                //If the time of either the collected date or the analysis date is 12:00am, only the dates are compared.
                if (dto.getCSampleId() != null) { //if sample is already saved?
                    List<SampleResultDTO> sampleResultList = sampleResultRepository.findSampleResultBySampleId(dto.getCSampleId(),
                            userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
                    if (sampleResultList != null && sampleResultList.size() > 0) {
                        Calendar analysisCal = null;
                        for (SampleResultDTO srDto : sampleResultList) {
                            analysisCal = Calendar.getInstance();
                            if (srDto.getAnalysisStartDt() != null) {
                                analysisCal = Calendar.getInstance();
                                analysisCal.setTime(srDto.getAnalysisStartDt());
                            } else if (srDto.getAnalysisComplDt() != null) {
                                analysisCal = Calendar.getInstance();
                                analysisCal.setTime(srDto.getAnalysisComplDt());
                            } else { //both analysis dates are null
                                analysisCal = null;
                            }
                            //begin comparing...
                            if (analysisCal != null) {
                                Calendar startDateWithNoTimeCal = Calendar.getInstance();
                                startDateWithNoTimeCal.set(Calendar.YEAR, analysisCal.get(Calendar.YEAR));
                                startDateWithNoTimeCal.set(Calendar.MONTH, analysisCal.get(Calendar.MONTH));
                                startDateWithNoTimeCal.set(Calendar.DAY_OF_MONTH, analysisCal.get(Calendar.DAY_OF_MONTH));
                                if (collectedDt.get(Calendar.HOUR_OF_DAY) == 0 && collectedDt.get(Calendar.MINUTE) == 0) { // 12:00am is a valid time
                                    if (collectedDt.after(startDateWithNoTimeCal)) {
                                        model.addValidationErrorField("collectionDate", "Collected Date must be before Analysis Start/Complete Date.");
                                        break; //exit the for
                                    }
                                    // hour/minute is set to 12:00am so then get the startDateWithNoTimeCal so to do a compare by date only...
                                } else if (analysisCal.get(Calendar.HOUR_OF_DAY) == 0 && analysisCal.get(Calendar.MINUTE) == 0) {
                                    if (collectedDt.after(startDateWithNoTimeCal)) {
                                        model.addValidationErrorField("collectionDate", "Collected Date must be before Analysis Start/Complete Date.");
                                        break; //exit the for
                                    }
                                } else {
                                    if (collectedDt.after(analysisCal)) {
                                        model.addValidationErrorField("collectionDate", "Collected Date must be before Analysis Start/Complete Date.");
                                        break; //exit the for
                                    }
                                }
                            } // end: if (analysisCal != null) - just because not provided yet, won't be a reason for Sample not to be added

                        }
                    }
                }
            }
            //2 check if sample has been previously saved (has an id), get all analytes associated with that SAMPLE!!
            if (dto.getSampleVolume() != null && dto.getCSampleId() != null) {
                List<SampleResultDTO> sampleResultList = sampleResultRepository.findSampleResultBySampleId(dto.getCSampleId(),
                        userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
                if (sampleResultList != null && sampleResultList.size() > 0) {
                    BigDecimal resultVolume = null;
                    BigDecimal volumeAssayed = null;
                    for (SampleResultDTO srDto : sampleResultList) {
                        //compare the volumes of each sample result against the sample volume
                        if ("Microbial".equals(dto.getSampleType().getCode()) || "Cryptosporidium".equals(dto.getSampleType().getCode())) {
                            SampleResultMicroDTO microDto = sampleResultMicroRepository.findSampleResultMicroBySampleResultId(srDto.getCSampleResultId(),
                                    userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
                            if (microDto != null) {
                                resultVolume = microDto.getResultVolume();
                                volumeAssayed = microDto.getSampleResult().getVolumeAssayed();
                            }
                            // Sample Volume must be greater than or equal Volume.
                            if (resultVolume != null && dto.getSampleVolume() != null) {
                                if (resultVolume.compareTo(dto.getSampleVolume()) > 0) {
                                    model.addValidationErrorField("sampleVolume", "Sample Volume must be greater than or equal Volume.");
                                    break; //exit the for
                                }
                            }

                            if (volumeAssayed != null && dto.getSampleVolume() != null) {
                                if (volumeAssayed.compareTo(dto.getSampleVolume()) > 0) { //if volume assayed is > volume
                                    model.addValidationErrorField("sampleVolume", "Sample Volume must be greater than or equal Volume.");
                                    break; //exit the for
                                }
                            }
                        } //end: if analyte is Micro ?
                        if ("Chem/Radionuclides".equals(dto.getSampleType().getCode())) {
                            SampleResultChemDTO chemDto = sampleResultChemRepository.findSampleResultChemBySampleResultId(srDto.getCSampleResultId(),
                                    userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
                            volumeAssayed = chemDto.getSampleResult().getVolumeAssayed();
                            if (volumeAssayed != null && dto.getSampleVolume() != null) {
                                if (volumeAssayed.compareTo(dto.getSampleVolume()) > 0) { //if volume assayed is > volume
                                    model.addValidationErrorField("sampleVolume", "Sample Volume must be greater than or equal Volume.");
                                    break; // exit the for;
                                }
                            }
                        }

                    } //end of for loop for sampleResultList
                } //end of check for Results != NULL
            } // end of: sampleVolume != null && sampleId !=null

        }
    }


    /**
     * This is helper method to validate if the sample already exists
     *
     * @param userOrg
     * @param model
     * @param oldSample
     * @return
     */
    private boolean checkforExistsingRecord(UserOrganization userOrg, Sample model, Sample oldSample) {
        if ((oldSample == null || oldSample.getId() == null) && model.getId() != null) {
            SampleDTO oldsampleDTO = getValidSample(userOrg, model.getId());
            oldSample = modelDtoTransformer.transformObject(oldsampleDTO, Sample.class);
            oldSample.setCollectionDate(DateUtility.getDateStr(oldsampleDTO.getCollectedDt()));
        }
        int collYear = DateUtility.getYearFromDate(model.getCollectionDate());
        List<SampleDTO> sampleDtos = sampleRepository.findSamplesByCategories(model.getLegalEntityId(),
                model.getLabSampleCd(), collYear);

        if (sampleDtos != null && sampleDtos.size() > 0) {
            if (model.getId() == null && sampleDtos.size() >= 1 ? true : validateExistingRecord(model, oldSample, collYear, sampleDtos.size())) {
                model.addValidationErrorField("SampleExists", "Sample already exists");
                return true;
            }
        }

        return false;
    }

    /**
     * This method is to check whether the record exists.
     *
     * @param model
     * @param oldSample
     * @return
     */
    private boolean validateExistingRecord(Sample model, Sample oldSample, int colleYear, int numberOfRecords) {
        int oldColleYear = DateUtility.getYearFromDate(oldSample.getCollectionDate());
        if ((!model.getLegalEntityId().equals(oldSample.getLegalEntityId()) ||
                !model.getLabSampleCd().equals(oldSample.getLabSampleCd()) ||
                colleYear != oldColleYear) &&
                numberOfRecords >= 1) {
            return true;
        }
        if (numberOfRecords > 1) {
            return true;
        }

        return false;
    }

}
