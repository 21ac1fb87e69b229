package gov.zenleza.cmdp.service.main.submission;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.security.UserDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.entity.submission.CompositeSampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultChemDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultFieldDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMeasureDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMicroDTO;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.security.UserRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultChemRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultFieldRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultMeasureRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultMicroRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultRepository;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("submissionService")
public class SubmissionServiceImpl implements SubmissionService {

    @Autowired
    private SampleRepository sampleRepository;

    @Autowired
    private SampleResultRepository sampleResultRepository;

    @Autowired
    private SampleResultMicroRepository sampleResultMicroRepository;

    @Autowired 
    private SampleResultFieldRepository sampleResultFieldRepository;

    @Autowired 
    private SampleResultMeasureRepository sampleResultMeasureRepository;

    @Autowired 
    private SampleResultChemRepository sampleResultChemRepository;

    @Autowired 
    private KeyValueRefRepository keyValueRefRepository;

    @Autowired
    private UserRepository userRepository;

    @Autowired
    ServiceUtil serviceUtil;
   
    @Transactional(readOnly = true)
    private SampleDTO getValidSample(UserOrganization userOrg, Long sampleId) {
        SampleDTO output = null;

        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || 
            OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }

        primacyAgency = userOrg.getOrgState();

        output = sampleRepository.findSampleBySampleId(sampleId, orgCode, orgType, primacyAgency);

        return output;
    }
    
    // Looks up the original sample restricted only by primacy agency; org code and type stay unset.
    @Transactional(readOnly = true)
    private SampleDTO getValidOriginalSample(UserOrganization userOrg, Long sampleId) {
        SampleDTO output = null;

        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        if (!OrganizationType.WS.name().equals(userOrg.getOrgType()) && OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            
        }
        
        primacyAgency = userOrg.getOrgState();

        output = sampleRepository.findSampleBySampleId(sampleId, orgCode, orgType, primacyAgency);
        return output;
    }

    @Transactional(readOnly = true)
    private SampleResultDTO getValidSampleResult(UserOrganization userOrg, Long sampleResultId) {
        SampleResultDTO output = null;

        if (sampleResultId != null) {
            String orgCode = null;
            String orgType = null;
            String primacyAgency = null;

            if (OrganizationType.WS.name().equals(userOrg.getOrgType()) ||
                OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                orgCode = userOrg.getOrgCode();
                orgType = userOrg.getOrgType();
            }

            primacyAgency = userOrg.getOrgState();

            output = sampleResultRepository.findSampleResultBySampleResultId(sampleResultId, orgCode, orgType, primacyAgency);
        }
        return output;
    }

    @Transactional(readOnly = true)
    private List<SampleResultDTO> getValidSampleResultBySampleId(UserOrganization userOrg, Long sampleId) {
        List<SampleResultDTO> output = new ArrayList<SampleResultDTO>();
        if (sampleId != null) {
            String orgCode = null;
            String orgType = null;
            String primacyAgency = null;

            if (OrganizationType.WS.name().equals(userOrg.getOrgType()) ||
                    OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                orgCode = userOrg.getOrgCode();
                orgType = userOrg.getOrgType();
            }

            primacyAgency = userOrg.getOrgState();

            output = sampleResultRepository.findSampleResultBySampleId(sampleId, orgCode, orgType, primacyAgency);

        }
        return output;
    }

    @Transactional(readOnly = true)
    private SampleResultMicroDTO getValidSampleResultMicro(UserOrganization userOrg, Long sampleResultId) {
        SampleResultMicroDTO output = null;
        if (sampleResultId != null) {

            String orgCode = null;
            String orgType = null;
            String primacyAgency = null;

            if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || 
                OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                orgCode = userOrg.getOrgCode();
                orgType = userOrg.getOrgType();
            }

            primacyAgency = userOrg.getOrgState();

            output = sampleResultMicroRepository.findSampleResultMicroBySampleResultId(sampleResultId, orgCode, orgType, primacyAgency);
        }

        return output;
    }

    @Transactional(readOnly = true)
    private SampleResultChemDTO getValidSampleResultChem(UserOrganization userOrg, Long sampleResultId) {
        SampleResultChemDTO output = null;
        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || 
            OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }

        primacyAgency = userOrg.getOrgState();

        output = sampleResultChemRepository.findSampleResultChemBySampleResultId(sampleResultId, orgCode, orgType, primacyAgency);
        
        return output;
    }

    @Transactional(readOnly = true)
    private SampleResultFieldDTO getValidSampleResultField (UserOrganization userOrg, Long sampleResultId) {
        SampleResultFieldDTO output = null;
        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || 
            OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }

        primacyAgency = userOrg.getOrgState();

        output = sampleResultFieldRepository.findSampleResultFieldBySampleResultId(sampleResultId, orgCode, orgType, primacyAgency);
        
        return output;
    }

    @Transactional(readOnly = true)
    private SampleResultMeasureDTO getValidSampleResultMeasure(UserOrganization userOrg, Long sampleResultMeasureId) {
        SampleResultMeasureDTO output = null;
        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        if (sampleResultMeasureId != null) {
            if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || 
                OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                orgCode = userOrg.getOrgCode();
                orgType = userOrg.getOrgType();
            }

            primacyAgency = userOrg.getOrgState();

            output = sampleResultMeasureRepository.findSampleResultMeasureBySampleResultMeasureId(sampleResultMeasureId);
        }
        return output;
    }

    @Transactional(readOnly = true)
    private List<SampleResultMeasureDTO> getValidSampleResultMeasureBySampleResultId(UserOrganization userOrg, Long sampleResultId) {
        List<SampleResultMeasureDTO> output = null;
        if (sampleResultId != null){
            String orgCode = null;
            String orgType = null;
            String primacyAgency = null;
    
            if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || 
                OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                orgCode = userOrg.getOrgCode();
                orgType = userOrg.getOrgType();
            }
    
            primacyAgency = userOrg.getOrgState();
    
            output = sampleResultMeasureRepository.findSampleResultMeasureBySampleResultId(sampleResultId);
        }

        return output;
    }

    @Transactional(readOnly = true)
    private SampleResultFieldDTO getValidResultFieldDTO(UserOrganization userOrg, Long sampleResultId) {
        SampleResultFieldDTO output = null;
        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || 
            OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }
        primacyAgency = userOrg.getOrgState();

        output = sampleResultFieldRepository.findSampleResultFieldBySampleResultId(sampleResultId, orgCode, orgType, primacyAgency);
     
        return output;
    }

    private boolean isJobStatusValid(UserOrganization userOrg, SampleDTO dto, List<String> userRoles){
        boolean isDraft = false;
        if (dto != null) {
            JobDTO jobDTO = getValidJob(userOrg, dto.getJob().getJobId());
            if (jobDTO != null) {
                return Validation.isJobStatusValidForUserRole(jobDTO, userRoles);
            }
        }
        return isDraft;        
    }

    private boolean isJobStatusValid(UserOrganization userOrg, SampleResultDTO dto, List<String> userRoles){
        boolean isDraft = false;
        if (dto != null){
            SampleDTO sDTO = getValidSample(userOrg, dto.getCSampleId().getCSampleId());
            if (sDTO != null){
                return isJobStatusValid(userOrg, sDTO, userRoles);
            }
        }
        return isDraft;
    }

    private boolean isJobStatusValid(UserOrganization userOrg, Long sampleResultId, List<String> userRoles) {
        boolean isDraft = false;
        if (sampleResultId != null) {
            SampleResultDTO srDTO = getValidSampleResult(userOrg, sampleResultId);
            if (srDTO != null) {
                SampleDTO sDTO = getValidSample(userOrg, srDTO.getCSampleId().getCSampleId());
                if (sDTO != null) {
                    return isJobStatusValid(userOrg, sDTO, userRoles);
                }
            }
        }
        return isDraft;
    }

    @Transactional(readOnly = true)
    private UserDTO getUser(int userId) {
        UserDTO output = null;
        if (userId > 0) {
            output = (UserDTO) userRepository.findOne(userId);
        }
        return output;
    }

    @Transactional(readOnly = true)
    private KeyValueRefDTO getValidKeyValueRefById(int id, String category) {
        KeyValueRefDTO output = null;
        output = keyValueRefRepository.findRefById(id, category);
        return output;
    }

    @Transactional(readOnly = true)
    private KeyValueRefDTO getValidKeyValueRefByCode(String code, String category) {
        KeyValueRefDTO output = null;
        output = keyValueRefRepository.findRefByCode(code, category);
        return output;
    }

    private void validateExistingSample(UserOrganization userOrg, SampleDTO dto, Sample model, List<String> userRoles) { 
        Map<String, Object> changedFields = model.fields();
        KeyValueRefDTO kvrDTO = null;
        for (String field : changedFields.keySet()) {
            switch (field) {
            case "jobId":
                if (model.getJobId() != null) {
                    JobDTO jobDTO = getValidJob(userOrg, model.getJobId());
                    if (jobDTO == null) {
                        model.addValidationErrorField("jobId", "Invalid Job Id.");
                    } else if (!Validation.isJobStatusValidForUserRole(jobDTO, userRoles)) {
                        model.addValidationErrorField("jobId",
                                "User does not have the priveleges to make changes to this Job.");
                    }
                }
                break;

            case "wsId":
                if (changedFields.get("wsId") != null) {
                    WaterSystemDTO ws = serviceUtil.getValidWS(userOrg, (String) changedFields.get("wsId"));
                    if (ws == null) {
                        model.addValidationErrorField("wsId", "Invalid Water System Id.");
                    }
                }
                break;

            case "facilityId":
                if (changedFields.get("facilityId") != null) {
                    FacilityDTO facility = getValidFacility(userOrg, (Long) changedFields.get("facilityId"),
                            (model.getWsId() != null) ? model.getWsId() : dto.getWaterSystem().getWaterSystemId());
                    if (facility == null) {
                        model.addValidationErrorField("facilityId", "Invalid Facility Id.");
                    }
                }
                break;

            case "facSamplingPointId":
                if (changedFields.get("facSamplingPointId") != null) {
                    FacSamplingPointDTO facSamplingPoint = getValidSamplingPoint(
                            userOrg,
                            (Long) changedFields.get("facSamplingPointId"),
                            (model.getFacilityId() != null) ? model.getFacilityId() : dto.getFacility().getFacilityId(),
                            (model.getWsId() != null) ? model.getWsId() : dto.getWaterSystem().getWaterSystemId());
                    if (facSamplingPoint == null) {
                        model.addValidationErrorField("facSamplingPointId", "Invalid Facility Sampling Point Id.");
                    }
                }
                break;

            case "sampleCategory":
                if (changedFields.get("sampleCategory") != null) {
                    kvrDTO = getValidKeyValueRefByCode((String) changedFields.get("sampleCategory"),
                            "SAMPLE_CATEGORY");
                    if (kvrDTO == null) {
                        model.addValidationErrorField("sampleCategory", "Invalid Sample Category.");
                    }
                }
                break;

            case "collectionDate":
                if (((String) changedFields.get("collectionDate")) != null) {
                    if (DateUtility.getValidDate((String) changedFields.get("collectionDate")) == null) {
                        model.addValidationErrorField("collectionDate",
                                "Collection Date is not a valid date in the required format.");
                    }
                }
                break;

            case "collectionTime":
                if (((String) changedFields.get("collectionTime")) != null) {
                    if (DateUtility.getValidTime((String) changedFields.get("collectionTime")) == null) {
                        model.addValidationErrorField("collectionTime",
                                "Collection Time is not a valid time in the format HH:mm.");
                    }
                }
                break;

            case "collector":
                break;

            case "sampleType":
                if (changedFields.get("sampleType") != null) {
                    if (changedFields.get("sampleCategory") != null
                            && changedFields.get("sampleCategory").equals("Cryptosporidium")) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("sampleType"),
                                "SAMPLE_TYPE_CRYPTO");
                    } else {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("sampleType"), "SAMPLE_TYPE");
                    }
                    if (kvrDTO == null) {
                        model.addValidationErrorField("sampleType", "Invalid Sample Type.");
                    } else {
                        if (kvrDTO.getName().equalsIgnoreCase("Triggered")
                                || kvrDTO.getName().equalsIgnoreCase("Repeat")
                                || kvrDTO.getName().equalsIgnoreCase("Confirmation")) {
                            if ((Long) changedFields.get("originalSampleId") == null) {
                                model.addValidationErrorField("originalSampleId",
                                        "Original Sample Id is required when Sample Type is Repeat, Triggered, or Confirmation.");
                            }
                        }
                    }
                }
                break;

            case "samplingLocation":
                break;

            case "legalEntityId":
                if (changedFields.get("legalEntityId") != null) {
                    LegalEntityDTO lab = getValidLab(userOrg, (Integer) changedFields.get("legalEntityId"));
                    if (lab == null) {
                        model.addValidationErrorField("legalEntityId", "Invalid Lab Id.");
                    }
                }
                break;

            case "labSampleCd":
                break;

            case "stateSampleCd":
                break;

            case "sampleRejectionReason":
                if (changedFields.get("sampleRejectionReason") != null) {
                    kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("sampleRejectionReason"),
                            "SAMPLE_REJECT_REASON");
                    if (kvrDTO == null) {
                        model.addValidationErrorField("sampleRejectReason", "Invalid Sample Reject Reason.");
                    }
                }
                break;

            case "repeatLocationId":
                if (changedFields.get("repeatLocationId") != null) {
                    kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("repeatLocationId"),
                            "SAMPLE_REPEAT_LOCATION");
                    if (kvrDTO == null) {
                        model.addValidationErrorField("repeatLocationId", "SAMPLE_REPEAT_LOCATION");
                    }
                }
                break;

            case "originalSampleId":
                if (changedFields.get("originalSampleId") != null) {
                    SampleDTO originalSample = getValidOriginalSample(userOrg,
                            (Long) changedFields.get("originalSampleId"));
                    if (originalSample == null) {
                        model.addValidationErrorField("originalSampleId", "Invalid Original Sample Id.");
                    }
                }
                break;

            case "comments":
                if (!Validation.isValidLength((String) changedFields.get("comments"),2000)) {
                    model.addValidationErrorField("comments", "Invalid number of characters.  The maximum number of characters allowed is 2000");
                }
                break;

            case "sampleVolume": 
                break;
                
            case "compositeSampleId":
                if (model.getCompositeSampleId() != null) {
                    CompositeSampleDTO compositeSampleDTO = getValidCompositeSample(userOrg, model.getCompositeSampleId());
                    if (compositeSampleDTO == null) {
                        model.addValidationErrorField("compositeSampleId", "Invalid Composite Id.");
                    }
                }
                break;
                
            default:
            }
        }
    }

}
