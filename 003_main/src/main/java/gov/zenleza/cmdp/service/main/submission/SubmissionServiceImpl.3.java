package gov.zenleza.cmdp.service.main.submission;

import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.model.rest.submission.SampleResult;
import gov.zenleza.cmdp.model.rest.submission.SampleResultChem;
import gov.zenleza.cmdp.model.rest.submission.SampleResultField;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMeasure;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMicro;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.entity.submission.CompositeSampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultChemDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultFieldDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMeasureDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMicroDTO;
import gov.zenleza.cmdp.persist.repository.job.JobRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacSamplingPointRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.FacilityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.persist.repository.submission.CompositeSampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultChemRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultFieldRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultMeasureRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultMicroRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultRepository;
import gov.zenleza.cmdp.service.main.auditlog.AuditLogService;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.validation.ValidationLogService;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("submissionService")
public class SubmissionServiceImpl  implements SubmissionService {

    @Autowired
    private Transformer modelDtoTransformer;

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
    private JobRepository jobRepository;

    @Autowired
    private LegalEntityRepository legalEntityRepository;

    @Autowired
    private FacSamplingPointRepository facSamplingPointRepository;

    @Autowired
    private FacilityRepository facilityRepository;

    @Autowired
    private ValidationLogService validationLogService;

    @Autowired
    private AuditLogService auditLogService;

    @Autowired
    private CompositeSampleRepository compositeSampleRepository;


    @Override
    @Transactional(rollbackFor = {Exception.class})
    public SampleResultMicro removeSampleResultMicro(UserOrganization userOrg, SampleResultMicro model, List<String> userRoles) {
        SampleResultMicro output = new SampleResultMicro();
        SampleResultMicroDTO dto = new SampleResultMicroDTO();

        if (model != null) {
            //Clear the validation errors if any
            model.getValidationErrors().clear();

            if (model.getSampleResultId() > 0) {
                dto = getValidSampleResultMicro(userOrg, model.getSampleResultId());
                if (dto != null) {

                    if (!isJobStatusValid(userOrg, model.getSampleResultId(), userRoles)) {
                        output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                        return output;
                    }

                    //Check sample category
                   if ((dto.getSampleResult() != null) && (dto.getSampleResult().getCSampleId() != null) && (dto.getSampleResult().getCSampleId().getSampleCat() != null) && dto.getSampleResult().getCSampleId().getSampleCat().getCode().equalsIgnoreCase("Cryptosporidium")) {
                    }

                }else{
                    output.addValidationErrorField("sampleResultId", "Invalid Sample Result Id.");
                }
            } else {
                output.addValidationErrorField("sampleResultId", "Sample Result Id required.");
            }

            output.setSampleResultId(model.getSampleResultId());

            if ((output.getValidationErrors() != null) && !output.getValidationErrors().isEmpty()) {
                return output;
            }

            //Update the object
            dto.setRemoveId(userOrg.getUserId());
            dto.setRemoveDt(Calendar.getInstance().getTime()); //Get the current time
            this.sampleResultMicroRepository.save(dto);

            //SampleResult Logic
            SampleResult sampleResult = removeSampleResult(userOrg, model.getSampleResultId(), userRoles);

            if ((sampleResult.getValidationErrors() != null) && !sampleResult.getValidationErrors().isEmpty()) {

                //merge the validationErrors from the sampleResult model to the current mode
                //Adding this code because the entire object will not be returned when errors occur
                Map tmp = new HashMap(sampleResult.getValidationErrors());
                tmp.keySet().removeAll(output.getValidationErrors().keySet());
                output.getValidationErrors().putAll(tmp);
                return output;
            }
        }

        // Transform for output
        output = (SampleResultMicro) modelDtoTransformer.transformObject(dto, SampleResultMicro.class);

        //Audit Info
        auditLogService.auditSampleResultRemove(userOrg, output);

        //Validation Logs
        validationLogService.removeSampleResult(userOrg, output);

        return output;
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public SampleResultMeasure removeSampleResultMeasure(UserOrganization userOrg, SampleResultMeasure model) {
        SampleResultMeasure output = new SampleResultMeasure();
        SampleResultMeasureDTO dto = new SampleResultMeasureDTO();

        if (model != null) {
            //Clear the validation errors if any
            model.getValidationErrors().clear();

            if (model.getSampleResultMeasureId() > 0) {
                dto = getValidSampleResultMeasure(userOrg, model.getSampleResultMeasureId());
                if (dto == null) {
                    output.addValidationErrorField("sampleResultMeasureId", "Invalid Sample Result Measure Id.");
                }
            } else {
                output.addValidationErrorField("sampleResultMeasureId", "Invalid Sample Result Measure Id.");
            }

            output.setSampleResultMeasureId(model.getSampleResultMeasureId());

            if ((output.getValidationErrors() != null) && !output.getValidationErrors().isEmpty()) {
                return output;
            }

            //Update the object
            dto.setRemoveId(userOrg.getUserId());
            dto.setRemoveDt(Calendar.getInstance().getTime()); //Get the current time
            this.sampleResultMeasureRepository.save(dto);


            //Transform for output
            output = (SampleResultMeasure) modelDtoTransformer.transformObject(dto, SampleResultMeasure.class);
        }

        return output;
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public SampleResultField removeSampleResultField(UserOrganization userOrg, SampleResultField model, List<String> userRoles) {

        SampleResultField output = new SampleResultField();
        SampleResultFieldDTO dto = new SampleResultFieldDTO();

        if (model != null) {
            //Clear the validation errors if any
            model.getValidationErrors().clear();

            if (model.getSampleResultId() > 0) {

                dto = getValidSampleResultField(userOrg, model.getSampleResultId());

                if (dto == null) {
                    output.addValidationErrorField("sampleResultId", "Invalid Sample Result Id.");
                } else if (!isJobStatusValid(userOrg, model.getSampleResultId(), userRoles)) {
                    output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                }

            } else {
                output.addValidationErrorField("sampleResultId", "Sample Result Id required.");
            }

            output.setSampleResultId(model.getSampleResultId());
            if ((output.getValidationErrors() != null) && !output.getValidationErrors().isEmpty()) {
                return output;
            }

            //Update the object
            dto.setRemoveId(userOrg.getUserId());
            dto.setRemoveDt(Calendar.getInstance().getTime());
            this.sampleResultFieldRepository.save(dto);

            //SampleResult Logic
            SampleResult sampleResult = removeSampleResult(userOrg, model.getSampleResultId(), userRoles);

            if ((sampleResult.getValidationErrors() != null) && !sampleResult.getValidationErrors().isEmpty()) {
                //merge the validationErrors from the sampleResult model to the current mode
                //Adding this code because the entire object will not be returned when errors occur
                Map tmp = new HashMap(sampleResult.getValidationErrors());
                tmp.keySet().removeAll(output.getValidationErrors().keySet());
                output.getValidationErrors().putAll(tmp);
                return output;
            }
        }

        // Transform for output
        output = (SampleResultField) modelDtoTransformer.transformObject(dto, SampleResultField.class);

        //Audit Info
        auditLogService.auditSampleResultRemove(userOrg, output);

        return output;
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public SampleResultChem removeSampleResultChem(UserOrganization userOrg, SampleResultChem model, List<String> userRoles) {
        SampleResultChem output = new SampleResultChem();
        SampleResultChemDTO dto = new SampleResultChemDTO();

        if (model != null) {
            //Clear the validation errors if any
            model.getValidationErrors().clear();

            if (model.getSampleResultId() > 0) {
                dto = getValidSampleResultChem(userOrg, model.getSampleResultId());

                if (dto == null) {
                    output.addValidationErrorField("sampleResultId", "Invalid Sample Result Id.");
                } else if (!isJobStatusValid(userOrg, model.getSampleResultId(), userRoles)) {
                    output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                }
            } else {
                output.addValidationErrorField("sampleResultId", "Sample Result Id required.");
            }
        }

        output.setSampleResultId(model.getSampleResultId());
        if ((output.getValidationErrors() != null) && !output.getValidationErrors().isEmpty()) {
            return output;
        }
        //Update the object
        dto.setRemoveId(userOrg.getUserId());
        dto.setRemoveDt(Calendar.getInstance().getTime()); //Get the current time
        this.sampleResultChemRepository.save(dto);


        //SampleResult Logic
        SampleResult sampleResult = removeSampleResult(userOrg, model.getSampleResultId(), userRoles);

        if ((sampleResult.getValidationErrors() != null) && !sampleResult.getValidationErrors().isEmpty()) {
            //merge the validationErrors from the sampleResult model to the current mode
            //Adding this code because the entire object will not be returned when errors occur
            Map tmp = new HashMap(sampleResult.getValidationErrors());
            tmp.keySet().removeAll(output.getValidationErrors().keySet());
            output.getValidationErrors().putAll(tmp);
            return output;
        }


        // Transform for output
        output = (SampleResultChem) modelDtoTransformer.transformObject(dto, SampleResultChem.class);

        //Audit Info
        auditLogService.auditSampleResultRemove(userOrg, output);

        //Validation Logs
        validationLogService.removeSampleResult(userOrg, output);

        return output;
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public Sample removeSample(UserOrganization userOrg, Sample model, List<String> userRoles) {
        Sample output = new Sample();
        SampleDTO dto = new SampleDTO();

        if (model != null) {
            //Clear the validation errors if any
            model.getValidationErrors().clear();

            if (model.getId() > 0) {
                dto = getValidSample(userOrg, model.getId());
                if (dto != null) {
                    if (!isJobStatusValid(userOrg, dto, userRoles)) {
                        output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                    }
                } else {
                    output.addValidationErrorField("id", "Invalid Sample Id.");
                }
            } else {
                output.addValidationErrorField("id", "Sample Id is required.");
            }
        }

        // Check existence of validation errors
        output.setId(model.getId());
        if ((output.getValidationErrors() != null) && !output.getValidationErrors().isEmpty()) {
            return output;
        }

        //Remove
        if (dto.getCSampleId() != null) {

            if (dto.getSampleCat().getCode().equals("Microbial")|| dto.getSampleCat().getCode().equals("Cryptosporidium")) {
                this.sampleResultMicroRepository.removeBySampleId(userOrg.getUserId(), dto.getCSampleId());
            }
            if (dto.getSampleCat().getCode().equals("Chem/Radionuclides")) {
                this.sampleResultChemRepository.removeBySampleId(userOrg.getUserId(), dto.getCSampleId());
            }
            this.sampleResultFieldRepository.removeBySampleId(userOrg.getUserId(), dto.getCSampleId());
            if (dto.getSampleCat().getCode().equals("Cryptosporidium")) {
                this.sampleResultMeasureRepository.removeBySampleId(userOrg.getUserId(), dto.getCSampleId());
            }
            this.sampleResultRepository.removeBySampleId(userOrg.getUserId(), dto.getCSampleId());
        }

        //remove Sample
        dto.setRemoveId(userOrg.getUserId());
        dto.setRemoveDt(Calendar.getInstance().getTime());
        this.sampleRepository.save(dto);

        // Transform for output
        output = (Sample) modelDtoTransformer.transformObject(dto, Sample.class);
        output.setCollectionDate(DateUtility.getDateStr(dto.getCollectedDt()));

        //Audit Info
        auditLogService.auditSampleRemove(userOrg, dto.getJob().getJobId(), output);

        //Validation Logs
        validationLogService.removeSample(userOrg, output);

        return output;
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public List<Sample> removeSampleByJobId(UserOrganization userOrg, Job model, List<String> userRoles) {
        List<Sample> output = new ArrayList<>();
        Sample sampleOut = new Sample();
        JobDTO dto = new JobDTO();

        if (model != null) {
            //Clear the validation errors if any
            model.getValidationErrors().clear();

            if (model.getJobId() > 0) {
                dto = getValidJob(userOrg, model.getJobId());
                if (dto != null) {

                    if (!Validation.isJobStatusValidForUserRole(dto, userRoles)) {
                        sampleOut.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                    }

                } else {
                    sampleOut.addValidationErrorField("jobId", "Invalid Job Id.");
                }
            } else {
                sampleOut.addValidationErrorField("jobId", "Job Id is required.");
            }
        }

        // Check existence of validation errors
        sampleOut.setJobId(model.getJobId());
        if ((sampleOut.getValidationErrors() != null) && !sampleOut.getValidationErrors().isEmpty()) {
            output.add(sampleOut);
            return output;
        }

        if (dto.getJobId() != null) {

            List<Sample> sampleList = findSampleByJobId(userOrg, dto.getJobId());

            if (!sampleList.isEmpty()) {

                // Loop through the list of Samples
                for (Sample sample: sampleList) {
                    Sample removedSample = removeSample(userOrg,sample,userRoles);

                    // If there was no error in removing the sample.. Add the remove sample to the output list
                    if (removedSample != null && (removedSample.getValidationErrors() == null || removedSample.getValidationErrors().isEmpty()) ) {
                        output.add(removedSample);
                    }
                }

            }

        }

        return output;
    }

    @Transactional(rollbackFor = {Exception.class})
    private SampleResult removeSampleResult(UserOrganization userOrg, long sampleResultId, List<String> userRoles) {
        SampleResult output = new SampleResult();
        SampleResultDTO dto = new SampleResultDTO();

        if (sampleResultId > 0) {

            //check SampleResult Id
            dto = getValidSampleResult(userOrg, sampleResultId);

            if (dto == null) {
                if (!isJobStatusValid(userOrg, sampleResultId, userRoles)) {
                    output.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                }
                output.addValidationErrorField("sampleResultId", "Invalid Sample Result Id.");
            }

        } else {
            output.addValidationErrorField("sampleResultId", "Sample Id is required.");
        }

        output.setSampleResultId(sampleResultId);
        if ((output.getValidationErrors() != null) && !output.getValidationErrors().isEmpty()) {
            return output;
        }

        //Update the object.
        dto.setRemoveId(userOrg.getUserId());
        dto.setRemoveDt(Calendar.getInstance().getTime()); //Get the current time
        this.sampleResultRepository.save(dto);

        return output;
    }


    @Transactional(readOnly = true)
    private JobDTO getValidJob(UserOrganization userOrg, Integer jobId) {

        JobDTO output = null;

        if (jobId != null) {
            String orgCode = null;
            String orgType = null;

            String primacyAgency = null;

            if (OrganizationType.WS.name().equals(userOrg.getOrgType())
                    || OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                orgCode = userOrg.getOrgCode();
                orgType = userOrg.getOrgType();
            }
            primacyAgency = userOrg.getOrgState();

            output = jobRepository.findJobByJobId(jobId, orgCode, orgType, primacyAgency);
        }

        return output;
    }

    @Transactional(readOnly = true)
    private CompositeSampleDTO getValidCompositeSample(UserOrganization userOrg, Long compositeSampleId) {

        CompositeSampleDTO output = null;
        if (compositeSampleId != null) {
            String orgCode = null;
            String orgType = null;

            String primacyAgency = null;

            if (OrganizationType.WS.name().equals(userOrg.getOrgType()) ||
                    OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                orgCode = userOrg.getOrgCode();
                orgType = userOrg.getOrgType();
            }
            primacyAgency = userOrg.getOrgState();

            output = compositeSampleRepository.findCompositeSampleByCompositeSampleId(compositeSampleId, orgCode, orgType, primacyAgency);

        }

        return output;
    }

    @Transactional(readOnly = true)
    private FacilityDTO getValidFacility(UserOrganization userOrg, long facilityId, String waterSystemId) {
        FacilityDTO output = null;

        if (OrganizationType.WS.name().equals(userOrg.getOrgType())) {
            output = facilityRepository.findFacilityByFacilityId(facilityId, userOrg.getOrgCode(), null);

        } else if (OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            output = facilityRepository.findFacilityByFacilityId(facilityId, null, userOrg.getOrgState());
        } else if (OrganizationType.ST.name().equals(userOrg.getOrgType())) {
            output = facilityRepository.findFacilityByFacilityId(facilityId, null, userOrg.getOrgCode());
        }

        //In all cases check if the Water System ID matches.
        if (output != null && !output.getWaterSystem().getWaterSystemId().equalsIgnoreCase(waterSystemId)) {
            output = null;
        }

        return output;
    }

    @Transactional(readOnly = true)
    private FacSamplingPointDTO getValidSamplingPoint(UserOrganization userOrg, long facSamplingPointId, long facilityId, String waterSystemId) {
        FacSamplingPointDTO output = null;
        output = facSamplingPointRepository.findFacSamplingPointsByFacSamplingPointId(facSamplingPointId, facilityId, waterSystemId,null);

        return output;
    }


    @Override
    @Transactional(readOnly = true)
    public LegalEntityDTO getValidLab(UserOrganization userOrg, Integer legalEntityId) {
        LegalEntityDTO output = null;

        if (legalEntityId != null) {
            if (OrganizationType.LB.name().equals(userOrg.getOrgType())) {
                output = this.legalEntityRepository.findLEByLEIdByLabUser(legalEntityId, userOrg.getOrgState(), userOrg.getOrgCode());
            } else {
                output = this.legalEntityRepository.findLEByLEId(legalEntityId, userOrg.getOrgState());
            }
        }

        return output;
    }

    @Transactional(readOnly = true)
    public LegalEntityDTO getValidLab(UserOrganization userOrg, String legalEntityName) {
        LegalEntityDTO output = null;
        if (legalEntityName != null) {
            output = this.legalEntityRepository.findLEByLegalEntityName(legalEntityName, userOrg.getOrgState());
        }

        return output;
    }

    @Transactional(readOnly = true)
    private List<SampleDTO> getValidSampleByJobId(UserOrganization userOrg, int jobId) {
        String orgCode = null;
        String orgType = null;

        String primacyAgency = null;

        if (OrganizationType.WS.name().equals(userOrg.getOrgType()) ||
                OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }
        primacyAgency = userOrg.getOrgState();

        List<SampleDTO> output = this.sampleRepository.findSampleByJobId(jobId, orgCode, orgType, primacyAgency);

        return output;
    }
}
