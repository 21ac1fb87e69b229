/*
 * Validates an uploaded job file of water-sample XML, stores each record it contains, saves
 * per-category counts and returns the validation errors stored for the job. A JMS message carrying
 * JSON enters through processXmlFile(String). That method rebuilds the user's organization and
 * roles, runs processXmlFile(UserOrganization, int, List) and then emails the user. The XML path
 * checks that the job is in "Validation In Progress", unmarshals the stored bytes into SamplesXml,
 * moves the job to "Draft with Preparer" and hands each trimmed record to XmlFileService for
 * saving. Errors are written through XmlFileService.saveValidationError and read back from
 * JobFileValidationRepository, so callers mostly receive what the database holds rather than an
 * in-memory list.
 */
package gov.zenleza.cmdp.service.main.job;

import gov.zenleza.cmdp.custom.jaxb.UnmarshallerValidationEventHandler;
import gov.zenleza.cmdp.model.jms.JmsMessageInfo;
import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.model.rest.job.JobFileValidation;
import gov.zenleza.cmdp.model.BaseModel;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromate;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateResult;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloramineDs;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloraminePoe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxide;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideChlorite;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataGenericSampleType;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5Detail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqp;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpDts;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpEps;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataToc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmHaa5;
import gov.zenleza.cmdp.model.rest.security.User;
import gov.zenleza.cmdp.model.rest.submission.CompositeSample;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.model.rest.submission.SampleResultChem;
import gov.zenleza.cmdp.model.rest.submission.SampleResultField;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMicro;
import gov.zenleza.cmdp.model.rest.submission.SamplesXml;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.job.JobFileCountsDTO;
import gov.zenleza.cmdp.persist.entity.job.JobFileDTO;
import gov.zenleza.cmdp.persist.entity.job.JobFileValidationDTO;
import gov.zenleza.cmdp.persist.entity.security.UserOrganizationDTO;
import gov.zenleza.cmdp.persist.entity.security.UserRoleDTO;
import gov.zenleza.cmdp.persist.repository.job.JobFileCountsRepository;
import gov.zenleza.cmdp.persist.repository.job.JobFileValidationRepository;
import gov.zenleza.cmdp.persist.repository.security.UserOrganizationRepository;
import gov.zenleza.cmdp.persist.repository.security.UserRoleRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.CmdpServiceUtility;
import gov.zenleza.cmdp.service.main.common.SpaceTrimUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.security.CmdpSecurityService;
import gov.zenleza.cmdp.service.notification.email.EmailNotification;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.model_pdf.ModelPdfTransformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import org.apache.commons.io.IOUtils;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Spring service bean registered as "jobFileValidationService". Every collaborator is injected,
 * and per-call state such as counters and the parsed records lives in local variables, not in
 * fields.
 */
@Service("jobFileValidationService")
public class JobFileValidationServiceImpl implements JobFileValidationService {

  /**
   * Source of the stored validation rows that most exits of processXmlFile read back and return.
   */
  @Autowired
  private JobFileValidationRepository jobFileValidationRepository;

  /**
   * Receives one counts row for each processing run that gets past the parsing stage without a
   * format error.
   */
  @Autowired
  private JobFileCountsRepository jobFileCountsRepository;


  @Autowired
  private JobService jobService;

  @Autowired
  private JobFileService jobFileService;

  /**
   * Does the per-record saving and also stores validation errors against a job, record or file.
   */
  @Autowired
  private XmlFileService xmlFileService;

  /**
   * Converts between REST models and persistence DTOs. It turns the saved Job into a JobDTO before
   * every record save and maps validation DTOs back to JobFileValidation models.
   */
  @Autowired
  private Transformer modelDtoTransformer;

  /**
   * Injected by type. Its only use here is parsing the JSON text of a JMS message into a
   * JmsMessageInfo.
   */
  @Resource(type = ModelPdfTransformer.class)
  private ModelPdfTransformer<JmsMessageInfo> transformJsonToModel;

  @Autowired
  private UserRoleRepository userRoleRepository;

  @Autowired
  private UserOrganizationRepository userOrgRepository;

  @Autowired
  private EmailNotification emailService;

  /**
   * Used only to look up the active users who receive the completion email.
   */
  @Autowired
  private CmdpSecurityService cmdpSecurityService;

  private static Logger logger = LoggerFactory.getLogger(JobFileValidationServiceImpl.class);

  /**
   * Key under which the job id is placed in the email template's value map.
   */
  public static final String JOB_ID = "jobId";

  /**
   * {@inheritDoc}
   */
  @Override
  @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
  public JobFileValidationDTO saveJobFileValidation(UserOrganization userOrg, JobFileValidationDTO dto) {

    // Both audit ids come from the same user, so a row written here has matching creator and
    // updater.
    dto.setUpdateId(userOrg.getUserId());
    dto.setCreateId(userOrg.getUserId());

    // Runs in a new transaction of its own, so the row is committed independently of any
    // transaction the caller has open.
    JobFileValidationDTO savedDto = jobFileValidationRepository.save(dto);

    return savedDto;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
  public List<JobFileValidation> processXmlFile(UserOrganization userOrg, int jobFileId, List<String> userRoles) {

    logger.debug("processedSample --> In processXmlFile for jobFileId" + jobFileId);

    // This list is returned directly only when the job file cannot be found; every other exit
    // reads the stored errors back instead.
    List<JobFileValidation> output = new ArrayList<>();
    JobFileValidation jfv = new JobFileValidation();
    String sampleCategoryInProcess = null;
    // Holds the record being saved when an unexpected exception escapes a loop, so the error can
    // be attached to that record rather than to the file as a whole.
    Object xmlInProcess = null;

    boolean bAllInvalid = true;
    // Per-group tallies of total, valid and invalid records. Only samples whose category is
    // exactly "Microbial", "Cryptosporidium" or "Chem/Radionuclides" reach the first three groups;
    // composites and the operational-data lists feed the last two.
    Long microCountTotal = 0L;
    Long microCountValid = 0L;
    Long microCountInvalid = 0L;
    Long crytpoCountTotal = 0L;
    Long crytpoCountValid = 0L;
    Long crytpoCountInvalid = 0L;
    Long chemRadCountTotal = 0L;
    Long chemRadCountValid = 0L;
    Long chemRadCountInvalid = 0L;
    Long compositeCountTotal = 0L;
    Long compositeCountValid = 0L;
    Long compositeCountInvalid = 0L;
    Long opDataCountTotal = 0L;
    Long opDataCountValid = 0L;
    Long opDataCountInvalid = 0L;


    JobFileDTO jobFile = jobFileService.findJobFileByJobFileId(userOrg, jobFileId);
    JobDTO jobDto = null;
    // With no job file there is no job id to store errors against, so the error is returned only
    // in memory.
    if (jobFile == null) {
      logger.error("processedSample --> Unable to access jobFileDto with jobFileId: " + jobFileId);
      jfv.addValidationErrorField("jobFileId", "Invalid Job File Id");
      output.add(jfv);

      return output;
    } else {
      jobDto = jobFile.getJob();
    }

    // A job in any other state is refused; the comparison ignores case. The error is stored
    // against the job and the stored list is returned with no status change and no counts saved.
    if (!jobFile.getJob().getJobStatus().getName().equalsIgnoreCase("Validation In Progress")) {
      jfv.addValidationErrorField("jobStatus", "Job status must be Validation In Progress");
      output.add(jfv);

      addValidationError(userOrg, jobDto, jfv, null);

      return getJobFileValidationErrors(userOrg, jobFile.getJob().getJobId());
    }

    byte[] bytes = jobFile.getJobFile();

    try {

      // Decodes the stored bytes as UTF-8 before parsing.
      String xmlString = IOUtils.toString(bytes, "UTF-8");

      if (xmlString != null) {

        JAXBContext jaxbContext = JAXBContext.newInstance(SamplesXml.class);
        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
        // The custom handler receives the validation events JAXB raises while unmarshalling.
        jaxbUnmarshaller.setEventHandler(new UnmarshallerValidationEventHandler());
        // the uploaded file is read without DTDs or external entities
        XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
        xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        // Unmarshals through a StAX stream reader built over the decoded string.
        SamplesXml samples = (SamplesXml) jaxbUnmarshaller.unmarshal(
            xmlInputFactory.createXMLStreamReader(new StringReader(xmlString)));

        // An unmarshal that yields nothing stores a "No Data" error and returns the stored errors
        // before the job status is touched.
        if (samples == null) {
          jfv.addValidationErrorField("No Data", "XML file is invalid or contains no data.");
          output.add(jfv);

          addValidationError(userOrg, jobDto, jfv, null);

          return getJobFileValidationErrors(userOrg, jobFile.getJob().getJobId());
        }
        // The job is moved to "Draft with Preparer" before any record is saved, and the returned
        // Job is reused for every save below. Errors reported by the update come back on that Job
        // and are checked next.
        Job jobSaved = updateJobStatusDraft(userOrg, jobFile.getJob().getJobId(), "Draft with Preparer");

        //check if the job is updated with errors or is saved to put into draft status
        if (jobSaved.getValidationErrors() != null && !jobSaved.getValidationErrors().isEmpty()) {
          // Copies the job's errors into jfv but skips keys jfv already has, so existing messages
          // win: jfv {a:x} plus job {a:y, b:z} gives {a:x, b:z}. Processing then stops before any
          // record is saved and without storing counts.
          @SuppressWarnings("unchecked")
          Map<String, String> tmp = new HashMap<String, String>(jobSaved.getValidationErrors());
          tmp.keySet().removeAll(jfv.getValidationErrors().keySet());
          jfv.getValidationErrors().putAll(tmp);
          output.add(jfv);

          addValidationError(userOrg, jobDto, jfv, null);

          return getJobFileValidationErrors(userOrg, jobFile.getJob().getJobId());
        }


        // look through each sample for each type.
        if (samples.getSamples() != null && !samples.getSamples().isEmpty()) {
          // Samples are handled in document order, and one sample's database failure does not stop
          // the rest.
          for (Sample inXml : samples.getSamples()) {
            try {
              xmlInProcess = inXml;
              // Trims the sample and each entry of its chem, micro, crypto and field result lists
              // before the category is read.
              validateAndTrimSampleFields(inXml);
              // A non-empty category name replaces the category value, so the switches below see
              // the name whenever one is present.
              if (!Validation.isEmpty(inXml.getSampleCategoryName())) {
                inXml.setSampleCategory(inXml.getSampleCategoryName());
              }
              sampleCategoryInProcess = inXml.getSampleCategory();
              // String.valueOf turns a null category into the text "null", which matches no case,
              // so the switch cannot throw. A sample of any other category is still saved but is
              // not counted in any group.
              switch (String.valueOf(inXml.getSampleCategory())) {
                case "Microbial":
                  microCountTotal += 1;
                  break;
                case "Cryptosporidium":
                  crytpoCountTotal += 1;
                  break;
                case "Chem/Radionuclides":
                  chemRadCountTotal += 1;
                  break;
              }
              // Each record is tied to the job whose file is being processed before it is saved.
              inXml.setJobId(jobFile.getJob().getJobId());
              // A fresh JobDTO is built from jobSaved for every save call. The save counts as
              // valid only when it returns an object carrying a generated id; a null result or a
              // null id counts as invalid.
              Sample savedSampleXml = xmlFileService.saveSampleXml(userOrg, inXml, modelDtoTransformer
                  .transformObject(jobSaved, JobDTO.class), userRoles);
              if (savedSampleXml != null && savedSampleXml.getId() != null) {
                bAllInvalid = false;
                switch (String.valueOf(inXml.getSampleCategory())) {
                  case "Microbial":
                    microCountValid += 1;
                    break;
                  case "Cryptosporidium":
                    crytpoCountValid += 1;
                    break;
                  case "Chem/Radionuclides":
                    chemRadCountValid += 1;
                    break;
                }
              } else {
                switch (String.valueOf(inXml.getSampleCategory())) {
                  case "Microbial":
                    microCountInvalid += 1;
                    break;
                  case "Cryptosporidium":
                    crytpoCountInvalid += 1;
                    break;
                  case "Chem/Radionuclides":
                    chemRadCountInvalid += 1;
                    break;
                }
              }
            } catch (CmdpDatabaseException ex) {
              switch (String.valueOf(inXml.getSampleCategory())) {
                case "Microbial":
                  microCountInvalid += 1;
                  break;
                case "Cryptosporidium":
                  crytpoCountInvalid += 1;
                  break;
                case "Chem/Radionuclides":
                  chemRadCountInvalid += 1;
                  break;
              }
              logger.error("UnExpected Exception while processing samples" + ex);
              ex.printStackTrace();
            }
          }
        }


        if (samples.getCompositeSamples() != null && !samples.getCompositeSamples().isEmpty()) {
          // Unlike samples, composite and operational-data totals are added from the list size up
          // front. As a result, valid plus invalid falls short of the total when an unexpected
          // exception ends processing part way through a list.
          compositeCountTotal += samples.getCompositeSamples().size();
          for (CompositeSample inXml : samples.getCompositeSamples()) {
            try {
              xmlInProcess = inXml;
              SpaceTrimUtility.trimAll(inXml);
              inXml.setJobId(jobFile.getJob().getJobId());
              CompositeSample savedCompositeSample = xmlFileService.saveCompositeSampleXml(userOrg, inXml
                  , modelDtoTransformer.transformObject(jobSaved, JobDTO.class), userRoles);
              if (savedCompositeSample != null && savedCompositeSample.getId() != null) {
                bAllInvalid = false;
                compositeCountValid += 1;
              } else {
                compositeCountInvalid += 1;
              }
            } catch (CmdpDatabaseException ex) {
              compositeCountInvalid += 1;
              logger.error("UnExpected Exception while processing samples" + ex);
              ex.printStackTrace();
            }
          }
        }
        // Generic-sample-type records are saved without the trimming step that the other record
        // lists get.
        if (samples.getOpDataGenericSampleType() != null && !samples.getOpDataGenericSampleType().isEmpty()) {
          // All ten operational-data lists share one set of opData counters, so the saved counts
          // do not tell the types apart.
          opDataCountTotal += samples.getOpDataGenericSampleType().size();
          for (OpDataGenericSampleType inXml : samples.getOpDataGenericSampleType()) {
            try {
              xmlInProcess = inXml;
              inXml.setJobId(jobFile.getJob().getJobId());
              OpDataGenericSampleType savedOpDataGenericSampleType = xmlFileService.saveOpDataGst(userOrg, inXml
                  , modelDtoTransformer.transformObject(jobSaved, JobDTO.class), userRoles);
              // Operational-data saves are judged by getOpDataId rather than getId.
              if (savedOpDataGenericSampleType != null && savedOpDataGenericSampleType.getOpDataId() != null) {
                bAllInvalid = false;
                opDataCountValid += 1;
              } else {
                opDataCountInvalid += 1;
              }
            } catch (CmdpDatabaseException ex) {
              opDataCountInvalid += 1;
              logger.error("UnExpected Exception while processing samples" + ex);
              ex.printStackTrace();
            }
          }
        }
        if (samples.getOpDataToc() != null && !samples.getOpDataToc().isEmpty()) {
          opDataCountTotal += samples.getOpDataToc().size();
          for (OpDataToc inXml : samples.getOpDataToc()) {
            try {
              xmlInProcess = inXml;
              SpaceTrimUtility.trimAll(inXml);
              inXml.setJobId(jobFile.getJob().getJobId());
              OpDataToc savedOpDataToc = xmlFileService.saveOpDataToc(userOrg, inXml
                  , modelDtoTransformer.transformObject(jobSaved, JobDTO.class), userRoles);
              if (savedOpDataToc != null && savedOpDataToc.getOpDataId() != null) {
                bAllInvalid = false;
                opDataCountValid += 1;
              } else {
                opDataCountInvalid += 1;
              }
            } catch (CmdpDatabaseException ex) {
              opDataCountInvalid += 1;
              logger.error("UnExpected Exception while processing samples" + ex);
              ex.printStackTrace();
            }
          }
        }
        if (samples.getOpDataLcrWqp() != null && !samples.getOpDataLcrWqp().isEmpty()) {
          opDataCountTotal += samples.getOpDataLcrWqp().size();
          for (OpDataLcrWqp inXml : samples.getOpDataLcrWqp()) {
            try {
              xmlInProcess = inXml;
              // Trims the record and both its DTS and EPS detail lists.
              validateAndTrimLCRWQP(inXml);
              inXml.setJobId(jobFile.getJob().getJobId());
              OpDataLcrWqp savedOpDataLcrWqp = xmlFileService.saveOpDataLcrWqp(userOrg, inXml
                  , modelDtoTransformer.transformObject(jobSaved, JobDTO.class), userRoles);
              if (savedOpDataLcrWqp != null && savedOpDataLcrWqp.getOpDataId() != null) {
                bAllInvalid = false;
                opDataCountValid += 1;
              } else {
                opDataCountInvalid += 1;
              }
            } catch (CmdpDatabaseException ex) {
              opDataCountInvalid += 1;
              logger.error("UnExpected Exception while processing samples" + ex);
              ex.printStackTrace();
            }
          }
        }
        if (samples.getOpDataClChloramineDs() != null && !samples.getOpDataClChloramineDs().isEmpty()) {
          opDataCountTotal += samples.getOpDataClChloramineDs().size();
          for (OpDataClChloramineDs inXml : samples.getOpDataClChloramineDs()) {
            try {
              xmlInProcess = inXml;
              SpaceTrimUtility.trimAll(inXml);
              inXml.setJobId(jobFile.getJob().getJobId());
              OpDataClChloramineDs savedOpDataClChloramineDs = xmlFileService.saveOpDataClChloramineDs(userOrg, inXml
                  , modelDtoTransformer.transformObject(jobSaved, JobDTO.class), userRoles);
              if (savedOpDataClChloramineDs != null && savedOpDataClChloramineDs.getOpDataId() != null) {
                bAllInvalid = false;
                opDataCountValid += 1;
              } else {
                opDataCountInvalid += 1;
              }
            } catch (CmdpDatabaseException ex) {
              opDataCountInvalid += 1;
              logger.error("UnExpected Exception while processing samples" + ex);
              ex.printStackTrace();
            }
          }
        }
        if (samples.getOpDataClChloraminePoe() != null && !samples.getOpDataClChloraminePoe().isEmpty()) {
          opDataCountTotal += samples.getOpDataClChloraminePoe().size();
          for (OpDataClChloraminePoe inXml : samples.getOpDataClChloraminePoe()) {
            try {
              xmlInProcess = inXml;
              SpaceTrimUtility.trimAll(inXml);
              inXml.setJobId(jobFile.getJob().getJobId());
              OpDataClChloraminePoe savedOpDataClChloraminePoe = xmlFileService.saveOpDataClChloraminePoe(userOrg, inXml
                  , modelDtoTransformer.transformObject(jobSaved, JobDTO.class), userRoles);
              if (savedOpDataClChloraminePoe != null && savedOpDataClChloraminePoe.getOpDataId() != null) {
                bAllInvalid = false;
                opDataCountValid += 1;
              } else {
                opDataCountInvalid += 1;
              }
            } catch (CmdpDatabaseException ex) {
              opDataCountInvalid += 1;
              logger.error("UnExpected Exception while processing samples" + ex);
              ex.printStackTrace();
            }
          }
        }
        if (samples.getOpDataClDioxide() != null && !samples.getOpDataClDioxide().isEmpty()) {
          opDataCountTotal += samples.getOpDataClDioxide().size();
          for (OpDataClDioxide inXml : samples.getOpDataClDioxide()) {
            try {
              xmlInProcess = inXml;
              // Trims the record and its single chlorite child.
              validateAndTrimCLDioxide(inXml);
              inXml.setJobId(jobFile.getJob().getJobId());
              OpDataClDioxide savedOpDataClDioxide = xmlFileService.saveOpDataClDioxide(userOrg, inXml
                  , modelDtoTransformer.transformObject(jobSaved, JobDTO.class), userRoles);
              if (savedOpDataClDioxide != null && savedOpDataClDioxide.getOpDataId() != null) {
                bAllInvalid = false;
                opDataCountValid += 1;
              } else {
                opDataCountInvalid += 1;
              }
            } catch (CmdpDatabaseException ex) {
              opDataCountInvalid += 1;
              logger.error("UnExpected Exception while processing samples" + ex);
              ex.printStackTrace();
            }
          }
        }
        if (samples.getOpDataIfe() != null && !samples.getOpDataIfe().isEmpty()) {
          opDataCountTotal += samples.getOpDataIfe().size();
          for (OpDataIfe inXml : samples.getOpDataIfe()) {
            try {
              xmlInProcess = inXml;
              SpaceTrimUtility.trimAll(inXml);
              inXml.setJobId(jobFile.getJob().getJobId());
              OpDataIfe savedOpDataIfe = xmlFileService.saveOpDataIfe(userOrg, inXml
                  , modelDtoTransformer.transformObject(jobSaved, JobDTO.class), userRoles);
              if (savedOpDataIfe != null && savedOpDataIfe.getOpDataId() != null) {
                bAllInvalid = false;
                opDataCountValid += 1;
              } else {
                opDataCountInvalid += 1;
              }
            } catch (CmdpDatabaseException ex) {
              opDataCountInvalid += 1;
              logger.error("UnExpected Exception while processing samples" + ex);
              ex.printStackTrace();
            }
          }
        }
        if (samples.getOpDataCfe() != null && !samples.getOpDataCfe().isEmpty()) {
          opDataCountTotal += samples.getOpDataCfe().size();
          for (OpDataCfe inXml : samples.getOpDataCfe()) {
            try {
              xmlInProcess = inXml;
              SpaceTrimUtility.trimAll(inXml);
              inXml.setJobId(jobFile.getJob().getJobId());
              OpDataCfe savedOpDataCfe = xmlFileService.saveOpDataCfe(userOrg, inXml
                  , modelDtoTransformer.transformObject(jobSaved, JobDTO.class), userRoles);
              if (savedOpDataCfe != null && savedOpDataCfe.getOpDataId() != null) {
                bAllInvalid = false;
                opDataCountValid += 1;
              } else {
                opDataCountInvalid += 1;
              }
            } catch (CmdpDatabaseException ex) {
              opDataCountInvalid += 1;
              logger.error("UnExpected Exception while processing samples" + ex);
              ex.printStackTrace();
            }
          }
        }
        if (samples.getOpDataBromate() != null && !samples.getOpDataBromate().isEmpty()) {
          opDataCountTotal += samples.getOpDataBromate().size();
          for (OpDataBromate inXml : samples.getOpDataBromate()) {
            try {
              xmlInProcess = inXml;
              // Trims the bromate record and each of its result rows.
              validateAndTrimBromateFields(inXml);
              inXml.setJobId(jobFile.getJob().getJobId());
              OpDataBromate savedOpDataBromate = xmlFileService.saveOpDataBromate(userOrg, inXml
                  , modelDtoTransformer.transformObject(jobSaved, JobDTO.class), userRoles);
              if (savedOpDataBromate != null && savedOpDataBromate.getOpDataId() != null) {
                bAllInvalid = false;
                opDataCountValid += 1;
              } else {
                opDataCountInvalid += 1;
              }
            } catch (CmdpDatabaseException ex) {
              opDataCountInvalid += 1;
              logger.error("UnExpected Exception while processing samples" + ex);
              ex.printStackTrace();
            }
          }
        }
        if (samples.getOpDataTthmHaa5() != null && !samples.getOpDataTthmHaa5().isEmpty()) {
          opDataCountTotal += samples.getOpDataTthmHaa5().size();
          for (OpDataTthmHaa5 inXml : samples.getOpDataTthmHaa5()) {
            try {
              xmlInProcess = inXml;
              // Trims the record and both its TTHM and HAA5 detail lists.
              validateAndTrimTTHMHAA5(inXml);
              inXml.setJobId(jobFile.getJob().getJobId());
              OpDataTthmHaa5 savedOpDataTthmHaa5 = xmlFileService.saveOpDataTthmHaa5(userOrg, inXml
                  , modelDtoTransformer.transformObject(jobSaved, JobDTO.class), userRoles);
              if (savedOpDataTthmHaa5 != null && savedOpDataTthmHaa5.getOpDataId() != null) {
                bAllInvalid = false;
                opDataCountValid += 1;
              } else {
                opDataCountInvalid += 1;
              }
            } catch (CmdpDatabaseException ex) {
              opDataCountInvalid += 1;
              logger.error("UnExpected Exception while processing samples" + ex);
              ex.printStackTrace();
            }
          }
        }
      }


    } catch (IOException e) {
      // An IOException is only logged; execution falls through to saving the counts gathered so
      // far.
      logger.error("UnExpected IOException while processing samples" + e);
      e.printStackTrace();
    } catch (JAXBException | XMLStreamException e) {
      // Parse failures store a format error that includes the exception text. The stored errors
      // are then returned without saving counts.
      logger.error("UnExpected JAXBException while processing samples" + e);
      e.printStackTrace();
      jfv.addValidationErrorField("XML Input Error", "XML file is not in the correct format or is malformed (" + e + ")");
      output.add(jfv);

      addValidationError(userOrg, jobDto, jfv, null);

      return getJobFileValidationErrors(userOrg, jobFile.getJob().getJobId());
    } catch (Exception exe) {
      // Any other exception, including a non-database one thrown during a save, ends record
      // processing, but the counts gathered so far are still saved below.
      logger.error("Error while processing XML File: " + exe);
      jfv.addValidationErrorField("Database Error.  Please contact the system administrator",
        exe.toString());
      output.add(jfv);
      // The job's attachments are cleared before the job is transformed for the error save.
      jobDto.setAttachments(null);

      // When a record was in progress the error is stored against that record, which relies on
      // every record type extending BaseModel; otherwise it is stored against the file-level jfv.
      if (xmlInProcess != null) {
        ((BaseModel) xmlInProcess).addValidationErrorField("Database Error.  Please contact the system administrator",
          exe.toString());

        addValidationError(userOrg, jobDto, xmlInProcess, null);
      } else {
        addValidationError(userOrg, jobDto, jfv, null);
      }
    }

    //persist this as counts in database
    JobFileCountsDTO jobFileCounts = new JobFileCountsDTO(jobFile.getJob(),
      microCountValid, microCountInvalid, microCountTotal, crytpoCountValid, crytpoCountInvalid, crytpoCountTotal,
      chemRadCountValid, chemRadCountInvalid, chemRadCountTotal, opDataCountValid, opDataCountInvalid, opDataCountTotal, compositeCountValid
      , compositeCountInvalid, compositeCountTotal
    );

    // The counts row is reached after normal completion, an IOException or an unexpected
    // exception. The constructor takes valid, invalid and total for each group in the order micro,
    // crypto, chem/rad, op data, composite.
    jobFileCounts.setCreateId(userOrg.getUserId());
    jobFileCounts.setUpdateId(userOrg.getUserId());
    JobFileCountsDTO savedJobFileCounts = jobFileCountsRepository.save(jobFileCounts);

    // The caller gets every error stored for the job, including those XmlFileService stored for
    // individual records during the saves.
    return getJobFileValidationErrors(userOrg, jobFile.getJob().getJobId());
  }

  /**
   * Trims the TTHM/HAA5 record and each entry in its two detail lists; a null list is skipped.
   */
  private void validateAndTrimTTHMHAA5(OpDataTthmHaa5 inXml) {

    SpaceTrimUtility.trimAll(inXml);

    List<OpDataTthmDetail> tthmDetails = inXml.getOpDataTthmDetail();

    if (tthmDetails != null) {
      for (OpDataTthmDetail tthm : tthmDetails) {
        SpaceTrimUtility.trimAll(tthm);

      }
    }

    List<OpDataHaa5Detail> haa5Details = inXml.getOpDataHaa5Detail();


    if (haa5Details != null) {
      for (OpDataHaa5Detail haa5 : haa5Details) {
        SpaceTrimUtility.trimAll(haa5);

      }
    }

  }

  /**
   * Trims the bromate record, then each result row when the list is present.
   */
  private void validateAndTrimBromateFields(OpDataBromate inXml) {
    SpaceTrimUtility.trimAll(inXml);

    List<OpDataBromateResult> bromateResults = inXml.getOpDataBromateResult();

    if (bromateResults != null) {
      for (OpDataBromateResult result : bromateResults) {
        SpaceTrimUtility.trimAll(result);

      }
    }
  }

  /**
   * Trims the LCR WQP record and each entry of its DTS and EPS lists, skipping either list when it
   * is null.
   */
  private void validateAndTrimLCRWQP(OpDataLcrWqp inXml) {
    SpaceTrimUtility.trimAll(inXml);

    List<OpDataLcrWqpDts> lcrwqpDts = inXml.getOpDataLcrWqpDts();

    if (lcrwqpDts != null) {
      for (OpDataLcrWqpDts details : lcrwqpDts) {
        SpaceTrimUtility.trimAll(details);

      }
    }

    List<OpDataLcrWqpEps> lcrwqpEps = inXml.getOpDataLcrWqpEps();


    if (lcrwqpEps != null) {
      for (OpDataLcrWqpEps eps : lcrwqpEps) {
        SpaceTrimUtility.trimAll(eps);

      }
    }

  }

  /**
   * Trims the chlorine dioxide record and then its chlorite child. The child is passed to trimAll
   * even when it is null, so how null is treated is left to SpaceTrimUtility.
   */
  private void validateAndTrimCLDioxide(OpDataClDioxide inXml) {
    SpaceTrimUtility.trimAll(inXml);

    OpDataClDioxideChlorite clDioxideChlorite = inXml.getOpDataClDioxideChlorite();
    SpaceTrimUtility.trimAll(clDioxideChlorite);

  }

  /**
   * Trims a sample and each entry of its chem, micro, crypto and field result lists; crypto
   * results use the micro result type.
   */
  private void validateAndTrimSampleFields(Sample samples) {
    try {
      SpaceTrimUtility.trimAll(samples);

      List<SampleResultChem> chemsList = samples.getChemsResults();

      if (chemsList != null) {
        for (SampleResultChem chem : chemsList) {
          SpaceTrimUtility.trimAll(chem);
        }
      }

      List<SampleResultMicro> microList = samples.getMicroResults();

      if (microList != null) {
        for (SampleResultMicro micro : microList) {
          SpaceTrimUtility.trimAll(micro);

        }
      }

      List<SampleResultMicro> cryptoList = samples.getCryptoResults();

      if (cryptoList != null) {
        for (SampleResultMicro crypto : cryptoList) {
          SpaceTrimUtility.trimAll(crypto);

        }
      }

      List<SampleResultField> resultsField = samples.getFieldResults();

      if (resultsField != null) {
        for (SampleResultField field : resultsField) {
          SpaceTrimUtility.trimAll(field);

        }
      }
    } catch (Exception ex) {

    }
  }


  /**
   * Adds the validation error.
   *
   * @param userOrg   the user org
   * @param job       the job
   * @param parentObj the parent obj
   * @param childObj  the child obj
   */
  private void addValidationError(UserOrganization userOrg, JobDTO job, Object parentObj,
                                  Object childObj) {

    // Stores the error against the job through XmlFileService. A CmdpDatabaseException is printed
    // and dropped, so the caller continues with its own return path.
    try {
      xmlFileService.saveValidationError(userOrg, modelDtoTransformer
        .transformObject(job, JobDTO.class), parentObj, childObj);
    } catch (CmdpDatabaseException e) {
      e.printStackTrace();
    }

  }

  /**
   * Reads the stored errors for the job. On IllegalArgumentException or CmdpDatabaseException it
   * returns an empty list instead of propagating the exception.
   */
  @Transactional(readOnly = true)
  private List<JobFileValidation> getJobFileValidationErrors(UserOrganization userOrg,
                                                             Integer jobId) {

    List<JobFileValidation> output = new ArrayList<>();

    try {
      output = getJobFileValidationById(userOrg, jobId);
    } catch (IllegalArgumentException | CmdpDatabaseException e) {
      e.printStackTrace();
    }

    return output;
  }

  /**
   * Gets the type of document.
   *
   * @param xmlString the xml string
   * @return the xml type
   */
  private String getXmlType(String xmlString) {

    // Returns the root element's tag name, for example "samples" for a document whose root is
    // <samples>. DOCTYPE declarations are rejected by the parser feature, and on any parse or
    // configuration failure the exception message is returned in place of a tag name.
    String xmlType = null;

    try {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      DocumentBuilder db = dbf.newDocumentBuilder();
      InputSource is = new InputSource();
      is.setCharacterStream(new StringReader(xmlString));

      Document doc = db.parse(is);

      xmlType = doc.getDocumentElement().getTagName();

      return xmlType;

    } catch (ParserConfigurationException | SAXException | IOException e) {
      e.printStackTrace();
      return e.getMessage();
    }
  }


  /**
   * Update job status draft with preparer.
   *
   * @param userOrg the user org
   * @param jobId   the job id
   * @return the job
   */
  private Job updateJobStatusDraft(UserOrganization userOrg, Integer jobId, String status) {

    // Sends a Job holding only the id and the new status to JobService.updateJob. It returns null
    // when either argument is null or the update throws CmdpDatabaseException.
    Job output = null;

    if (jobId != null && status != null) {
      Job job = new Job();
      job.setJobId(jobId);
      job.setStatus(status);

      try {
        return jobService.updateJob(userOrg, job, null);
      } catch (CmdpDatabaseException e) {
        logger.error("UnExpected Exception while Updating job status" + e);
        e.printStackTrace();
      }
    }

    return output;
  }

  /**
   * Get Job File Validation By Id.
   */
  @Override
  @Transactional(readOnly = true)
  public List<JobFileValidation> getJobFileValidationById(UserOrganization userOrg, Integer jobId) throws CmdpDatabaseException, IllegalArgumentException {
    // Looks up by job id alone; userOrg plays no part in the query. A null result from the
    // repository gives an empty list.
    List<JobFileValidation> output = new ArrayList<>();

    List<JobFileValidationDTO> dto = jobFileValidationRepository.findByJobId(jobId);

    if (dto != null) {
      output =
        TransformerUtil.transformList(dto, JobFileValidation.class, modelDtoTransformer);
    }

    return output;
  }

  @Override
  @Transactional(readOnly = true)
  public List<JobFileValidation> getJobFileValidationByIdAndSampleCategory(UserOrganization userOrg, Integer jobId, String sampleCategory)
    throws CmdpDatabaseException, IllegalArgumentException {
    List<JobFileValidation> output = new ArrayList<>();

    // The job must first resolve through JobService with userOrg; if it does not, an empty list
    // comes back without querying the validations.
    JobDTO job = jobService.findJobByJobId(userOrg, jobId);

    if (job != null && job.getJobId() != null) {

      List<JobFileValidationDTO> dto = jobFileValidationRepository.findByJobIdAndSampleCat(jobId, sampleCategory);

      if (dto != null) {
        output =
          TransformerUtil.transformList(dto, JobFileValidation.class, modelDtoTransformer);
      }
    }

    return output;
  }

  @Override
  public void processXmlFile(String jmsMessage) {
    JmsMessageInfo jmsInfo = null;
    if (jmsMessage != null) {
      // Parses the JSON message into a JmsMessageInfo; a null message leaves jmsInfo null and
      // nothing is done.
      jmsInfo = transformJsonToModel.ConverJsonToObject(jmsMessage, JmsMessageInfo.class);
    }
    if (jmsInfo != null) {
      // Roles are looked up from the user name and org id in the message, then reduced to a list
      // of strings for the record saves.
      List<UserRoleDTO> userRoles = userRoleRepository.findUserRolesByUserOrganizationId(jmsInfo.getUserName(), jmsInfo.getOrgId());
      List<String> roles = CmdpServiceUtility.getListOfUserRoles(userRoles);
      UserOrganization userOrg = getUserOrganization(jmsInfo.getUserName(), jmsInfo.getOrgId());
      // getUserOrganization never returns null, so this branch is taken for every parsed message;
      // an unknown user arrives with an empty UserOrganization.
      if (userOrg != null) {
        processXmlFile(userOrg, jmsInfo.getJobFileId().intValue(), roles);
        // The email is sent after processXmlFile returns, whether the records were saved or errors
        // were stored.
        sendNotificationEmailToJobUser(userOrg, jmsInfo.getJobId());
      }
    }
  }

  /**
   * Emails each active user found for the processing user's name, passing the job id and user name
   * as template values. Any failure is logged and swallowed, so it cannot interrupt the processing
   * already done.
   */
  private void sendNotificationEmailToJobUser(UserOrganization userOrg, long jobId) {
    try {
      List<User> users = cmdpSecurityService.findActiveUser(userOrg, userOrg.getUsername());
      String[] emailIds = getNotificationEamilIds(users);
      Map<String, String> valueMap = new HashMap<String, String>();
      // Prefixing with an empty string turns the long job id into its decimal text, for example 42
      // becomes "42".
      valueMap.put(JOB_ID, "" + jobId);
      valueMap.put("userName", userOrg.getUsername());
      if (emailIds != null && emailIds.length > 0) {
        emailService.sendMail(emailIds, "Job Samples has been processed", valueMap, "jobsamplesprocessed.vm");
      }
    } catch (Exception ex) {
      logger.error("Error occured while sending notification to job user" + ex.getMessage());
    }
  }

  /**
   * Collects each user's email, in list order, into an array; a user with no email contributes a
   * null entry.
   */
  private String[] getNotificationEamilIds(List<User> users) {
    List<String> emailIds = new ArrayList<String>();
    for (User user : users) {
      emailIds.add(user.getEmail());
    }
    return emailIds.toArray(new String[emailIds.size()]);
  }

  /**
   * Copies organization and user fields from the stored link. When no link exists the result is
   * still a new, non-null object with every field left unset.
   */
  private UserOrganization getUserOrganization(String userName, Integer orgId) {
    UserOrganizationDTO userOrgDTO = userOrgRepository.findUserOrganization(userName, orgId);
    UserOrganization user = new UserOrganization();
    if (userOrgDTO != null) {
      user.setOrgCode(userOrgDTO.getOrganization().getOrgCode());
      user.setOrgId(userOrgDTO.getOrganization().getId());
      user.setOrgName(userOrgDTO.getOrganization().getOrgName());
      user.setOrgState(userOrgDTO.getOrganization().getOrgState());
      user.setOrgType(userOrgDTO.getOrganization().getOrgType());
      user.setUserId(userOrgDTO.getUser().getId());
      user.setUsername(userOrgDTO.getUser().getUsername());
    }
    return user;
  }

  /**
   * Parses the text of jfv's job validation errors as a JSON object of string values and merges in
   * only the keys not already present. For example, validationErrors {"a":"x"} plus JSON
   * {"a":"y","b":"z"} leaves {"a":"x","b":"z"}.
   */
  @SuppressWarnings("unused")
  private static void copyJsonToValidationErrors(JobFileValidation jfv) throws JsonParseException,
    JsonMappingException, IOException {
    Map<String, String> map = new HashMap<>();
    ObjectMapper mapper = new ObjectMapper();


    map = mapper.readValue(
      jfv.getJobValidationErrors().toString(),
      new TypeReference<Map<String, String>>() {
      });

    map.keySet().removeAll(jfv.getValidationErrors().keySet());
    jfv.getValidationErrors().putAll(map);

  }
}
