package gov.zenleza.cmdp.service.main.submission;

import gov.zenleza.cmdp.model.rest.submission.CompositeSample;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.submission.CompositeSampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleDTO;
import gov.zenleza.cmdp.persist.repository.submission.CompositeSampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleRepository;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("submissionService")
public class SubmissionServiceImpl implements SubmissionService {

    @Autowired
    private Transformer           modelDtoTransformer;

    @Autowired
    private SampleRepository         sampleRepository;

    @Autowired
    private CompositeSampleRepository compositeSampleRepository;

        

    private void validateAndTransformCompositeSampleDTO(UserOrganization userOrg, CompositeSampleDTO dto,
        CompositeSample model, List<String> userRoles) {
        Map<String, Object> changedFields = model.fields();
        KeyValueRefDTO kvrDTO = null;

        if (model.getId() == null) {
            List<String> keyFields = Arrays.asList("jobId", "compositeSampleId", "compositeDate");
            Map<String, String> fieldErrors = Validation.validateKeyFields(keyFields, changedFields);
            
            if (!fieldErrors.isEmpty()) {
                Map tmp = new HashMap(fieldErrors);
                tmp.keySet().removeAll(model.getValidationErrors().keySet());                
                model.getValidationErrors().putAll(tmp);
                return;
            }
        }

        for (String field : changedFields.keySet()) {
            switch (field) {
                case "jobId":
                    if (model.getJobId() != null) {
                        JobDTO jobDTO = getValidJob(userOrg, model.getJobId());

                        if (jobDTO == null) {
                            model.addValidationErrorField("jobId",
                                "Invalid Job Id.");
                            break;
                        }

                        if (!Validation.isJobStatusValidForUserRole(jobDTO,
                            userRoles)) {
                            model.addValidationErrorField("jobId",
                                    "User does not have the priveleges to make changes to this Job.");
                            return;
                        } else {
                            dto.setJob(jobDTO);
                        }
                    }
                    break;
                case "compositeSampleId":
                    if (changedFields.get("compositeSampleId") != null) {

                        if (!Validation.isValidLength(
                            (String) changedFields.get("compositeSampleId"), 80)) {
                            model.addValidationErrorField("compositeSampleId",
                                "Invalid number of characters.  The maximum number of characters allowed is 80");
                        } else {
                            dto.setCompositeSampleCode(changedFields
                                .get("compositeSampleId").toString());
                        }
                    } else {
                        model.addValidationErrorField("compositeSampleId",
                            "Invalid Composite Id.");
                        break;
                    }
                    break;
                case "compositeDate":
                    if (changedFields.containsKey("compositeDate")) {
                        if (changedFields.get("compositeDate") == null) {
                            dto.setCompositeDt(null);

                        } else if (DateUtility.getValidDate(
                            (String) changedFields.get("compositeDate")) == null) {
                            model.addValidationErrorField("compositeDate",
                                "Date is not a valid date in the required format.");
                        } else {
                            dto.setCompositeDt(DateUtility.getValidDate(
                                (String) changedFields.get("compositeDate")));
                        }
                    }
                    break;

                case "legalEntityId":
                    if (changedFields.get("legalEntityId") != null) {
                        LegalEntityDTO lab = getValidLab(userOrg,
                            (Integer) changedFields.get("legalEntityId"));

                        if (lab != null) {
                            dto.setLab(lab);
                        } else {
                            model.addValidationErrorField("legalEntityId",
                                "Invalid Lab Id.");
                        }

                        dto.setLab(lab);
                    }
                    break;

                case "samplePurpose":
                    if (changedFields.get("samplePurpose") != null) {
                        kvrDTO = getValidKeyValueRefById(
                            (Integer) changedFields.get("samplePurpose"),
                            "SAMPLE_PURPOSE");
                        if (kvrDTO != null) {
                            dto.setSamplePurpose(kvrDTO);
                        } else {
                            model.addValidationErrorField("samplePurpose",
                                "Invalid Volume Id.");
                        }
                    } else {
                        dto.setSamplePurpose(null);

                    }

                    break;

                case "sampleVolume":
                    if (changedFields.get("sampleVolume") != null) {
                        if (Validation.isValidNumber(
                            (BigDecimal) changedFields.get("sampleVolume"), 9,
                            2)) {
                            dto.setSampleVolume(
                                (BigDecimal) changedFields.get("sampleVolume"));
                        } else {
                            model.addValidationErrorField("sampleVolume",
                                "Invalid value.  The maximum allowed digit count is (7,2) such as [0000000.00].");

                        }
                    } else {
                        dto.setSampleVolume(null);
                    }
                    break;

                case "rad":
                    Boolean b = (Boolean) changedFields.get("rad");
                    if (b) {
                        dto.setRad("Y");
                    } else {
                        dto.setRad("N");
                    }
                    break;
                default:
                    // do nothing
            }
 
        }

    }
    
    private boolean checkforExistsingCompositeSampleRecord( UserOrganization userOrg, CompositeSample model, CompositeSample oldSample ) {
        if ((oldSample == null || oldSample.getId() == null) &&  model.getId() != null) {
            CompositeSampleDTO oldsampleDTO = this.getValidCompositeSample(userOrg, model.getId());
            oldSample = (CompositeSample) modelDtoTransformer.transformObject(oldsampleDTO, CompositeSample.class);
            oldSample.setCompositeDate(DateUtility.getDateStr(oldsampleDTO.getCompositeDt()));            
        }
        List<CompositeSampleDTO> sampleDtos = compositeSampleRepository
                .findCompositeSampleByCompositeSampleId(model.getJobId().intValue(), model.getCompositeSampleId(),
                        userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
        if (sampleDtos != null && sampleDtos.size() > 0 && (model.getId() == null) && sampleDtos.size() >= 1) {
            model.addValidationErrorField("CompositeSampleExists",
                    "Composite Sample already exists");
            return true;
        }
        return false;
    }

    /**
     * Fetch Samples linked to a Composite Sample given the composite sample id
     *
     *
     * @param userOrg user organization
     * @param compositeSampleId input parameter for query
     *
     * @return List<Samples> a list of samples linked to a composite sample record
     *
     */

    @Transactional(readOnly = true)
    @Override
    public List<Sample> findSampleByCompositeSampleId (
        UserOrganization userOrg,
        long compositeSampleId) {

        List<Sample> output = new ArrayList<>();
        List<SampleDTO> dtoList = getValidSampleByCompositeSampleId(userOrg, compositeSampleId);

        Sample model = null;

        for (SampleDTO dto : dtoList) {
            model = (Sample) modelDtoTransformer.transformObject(dto, Sample.class);

            model.setCollectionDate(DateUtility.getDateStr(dto.getCollectedDt()));
            model.setCollectionTime(DateUtility.getTimeStrForOutput(dto.getCollectedDt()));

            if (dto.getOriginalSample() != null) {
                model.setOriginalSamplingPointName(dto.getOriginalSample().getLabSampleCd()
                    + " (CollectedDate: " +               
                    DateUtility.getDateStr(dto.getOriginalSample().getCollectedDt()) +
                    "  (SamplingPoint: " +                 
                    dto.getOriginalSample().getFacSamplingPoint().getSamplingPointId() + ")");
            }

            model.setFacilityIdName(dto.getFacility().getStateAssignedFacId()
                + " - " + model.getFacilityName());

            output.add(model);
        }

        return output;
    }

    /**
     * Fetches the SampleDTO records linked to a composite sample, restricted to the
     * user's organization for water system and lab users.
     *
     * @param userOrg the User Organization object
     * @param compositeSampleId the composite sample id
     * @return the list of SampleDTO records linked to the composite sample
     */
    @Transactional(readOnly = true)
    private List<SampleDTO> getValidSampleByCompositeSampleId(
        UserOrganization userOrg, Long compositeSampleId) {

        List<SampleDTO> output = null;
        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        if (OrganizationType.WS.name().equals(userOrg.getOrgType())
            || OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }
        primacyAgency = userOrg.getOrgState();

        output = sampleRepository
            .findSampleByCompositeSampleId(compositeSampleId, orgCode, orgType,
                primacyAgency);

        return output;
    }

       
}
