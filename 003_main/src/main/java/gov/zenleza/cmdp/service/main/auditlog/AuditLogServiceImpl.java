/*
 * Records audit entries for changes to samples, sample results, operational data, jobs and job
 * files. Each entry is one AuditLogDTO header, and updates add AuditLogParamsDTO rows, one per
 * field. Most audit methods first require the owning job to be in the 'Draft with Reviewer' or
 * 'Draft with Certifier' status; job and job-file audits have no such check. They then choose an
 * AuditLogCategory from the record's category or sample type. They gather identifiers from the
 * record and, for child rows, from a parent loaded through a repository and converted by the
 * transformer. An update is logged only when ObjectUtil finds changed fields among those the input
 * carried; saveAuditLog writes the header first and its id ties the field rows to it, while
 * reflection exceptions are printed and swallowed.
 */
package gov.zenleza.cmdp.service.main.auditlog;

import gov.zenleza.cmdp.model.BaseModel;
import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.model.rest.job.JobFile;
import gov.zenleza.cmdp.model.rest.operational_data.OpData;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromate;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateOzone;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateResult;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCcPoeDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdBcDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdChloriteDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdNbcDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe4HrsReading;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfeExceedMaxNtu;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfeGscm;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloraminePoe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxide;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideBc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideChlorite;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideNbc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataGenericSampleType;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataGstDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5Detail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfeIndFilter;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqp;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpDts;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpEps;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataToc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTocDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthm;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmHaa5;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.model.rest.submission.SampleResult;
import gov.zenleza.cmdp.model.rest.submission.SampleResultChem;
import gov.zenleza.cmdp.model.rest.submission.SampleResultField;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMeasure;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMicro;
import gov.zenleza.cmdp.persist.entity.auditlog.AuditLogDTO;
import gov.zenleza.cmdp.persist.entity.auditlog.AuditLogParamsDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdBromateDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdCfeDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdClChloraminePoeDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdClDioxideDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdIfeDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdLcrWqpDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdTocDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdTthmHaa5DTO;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleDTO;
import gov.zenleza.cmdp.persist.repository.auditlog.AuditLogParamsRepository;
import gov.zenleza.cmdp.persist.repository.auditlog.AuditLogRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdBromateRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCfeRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClChloraminePoeRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClDioxideRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdIfeRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdLcrWqpRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdTocRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdTthmHaa5Repository;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.MethodCodeRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacSamplingPointRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.FacilityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleRepository;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.submission.SubmissionServiceUtility;
import gov.zenleza.cmdp.service.main.util.ObjectUtil;
import gov.zenleza.cmdp.shared.constants.AuditLogCategory;
import gov.zenleza.cmdp.shared.constants.AuditLogOperation;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.shared.util.KeyValuePair;
import gov.zenleza.cmdp.shared.util.KeyValuePairs;
import gov.zenleza.cmdp.transform.Transformer;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean registered under the name auditService. Its collaborators are
 * field-injected, and it holds no state of its own beyond them. Of all the repositories, it writes
 * only through the two audit-log ones. Every other repository is used for lookups: parent records,
 * job status and display names.
 */
@Service("auditService")
public class AuditLogServiceImpl implements AuditLogService{

	/**
	 * Stores the header row of each entry. Its save result supplies the generated id that the
	 * field rows point to.
	 */
	@Autowired
	private AuditLogRepository auditLogRepository;

	/**
	 * Receives the per-field rows of one update in a single saveAll call.
	 */
	@Autowired
	private AuditLogParamsRepository auditLogParamsRepository;

	/**
	 * Queried by legal entity id together with the user's organisation state. It yields either a
	 * lab id string or the whole entity, from which 'labId - organisation name' labels are built.
	 */
	@Autowired
	private LegalEntityRepository legalEntityRepository;

	/**
	 * Turns a facility sampling point id into the sampling point name that audit rows show in
	 * place of the id.
	 */
	@Autowired
	private FacSamplingPointRepository facSamplingPointRepository;
	
	/**
	 * Supplies the facility name set on the prior copy of a sample or operational-data record
	 * before it is compared.
	 */
	@Autowired
	private FacilityRepository facilityRepository;


	/**
	 * Key-value reference table for drop-down ids. findCodeById gives the code shown for most ids.
	 * findValueById gives the value for field-result units and water sources.
	 */
	@Autowired
	private KeyValueRefRepository keyValueRefRepository;

	/**
	 * Loads the parent sample of results and measures. It is also used for the stored row of a
	 * sample when its original sample must be described.
	 */
	@Autowired
	private SampleRepository sampleRepository;

	/**
	 * Analyte references. They are only used through SubmissionServiceUtility.getValidAnalyteRef,
	 * which also takes the user's organisation.
	 */
	@Autowired
	private AnalyteRefRepository analyteRefRepository;

	/**
	 * Method code references, checked through SubmissionServiceUtility.getValidMethodCodeRef with
	 * the user's organisation.
	 */
	@Autowired
	private MethodCodeRefRepository methodCodeRefRepository;
	
	/**
	 * Parent of CFE four-hour readings, GSCM rows and max-NTU exceedance rows. Save paths look it
	 * up with findOdCfeById and remove paths with findById.
	 */
	@Autowired
	private OdCfeRepository odCfeRepository;
	
	/**
	 * Parent of IFE individual filter rows; its job status gates whether a filter change is
	 * audited.
	 */
	@Autowired
	private OdIfeRepository odIfeRepository; 
	
	/**
	 * Parent of the chlorine dioxide BC, NBC and chlorite rows and of their daily rows.
	 */
	@Autowired
	private OdClDioxideRepository clDioxideRepository;
	
	/**
	 * Parent of the chlorine and chloramine entry-point daily rows.
	 */
	@Autowired
	private OdClChloraminePoeRepository clChloraminePoeRepository;	
	
	/**
	 * Parent of LCR WQP DTS and EPS rows. Its entity reaches the job through getJob() directly,
	 * not through getOpData().
	 */
	@Autowired
	private OdLcrWqpRepository lcrWqpRepository;

	/**
	 * Parent of TOC detail rows. Save paths use findOdTocById and remove paths use findById.
	 */
	@Autowired
	private OdTocRepository odTocRepository;
	
	/**
	 * Parent of bromate ozone and bromate result rows.
	 */
	@Autowired
	private OdBromateRepository odBromateRepository;	
	
	/**
	 * Parent of TTHM and HAA5 rows and of their detail rows.
	 */
	@Autowired
	private OdTthmHaa5Repository odTthmHaa5Repository;	
	
	/**
	 * Copies a loaded entity into its REST model so that ObjectUtil.getIdentifiers can read the
	 * parent's identifying fields.
	 */
	@Autowired
	private Transformer modelDtoTransformer; 
	
	/**
	 * Builds and stores one audit header and returns the stored entity, whose id callers hand to
	 * saveAuditLogDetails. The user name, remote IP address and organisation code come from
	 * userOrg. jobId is stored as text through toString(), so a null jobId throws
	 * NullPointerException. A null category or null comments are passed to the entity as given.
	 */
	private AuditLogDTO saveAuditLog(UserOrganization userOrg, AuditLogCategory category, Integer jobId, KeyValuePairs identifiers,
			AuditLogOperation operation, String comments) {
				
		// Folds the organisation type into two values: a type string equal to WS or LB becomes LB,
		// and any other string becomes LS. For example, 'WS' gives LB, 'LB' gives LB and 'XY'
		// gives LS.
		AuditLogDTO auditLogDTO = new AuditLogDTO(userOrg.getUsername(), userOrg.getRemoteIpAddress(),
				userOrg.getOrgType().equals(OrganizationType.WS.name()) ? OrganizationType.LB : userOrg.getOrgType().equals(OrganizationType.LB.name()) ? OrganizationType.LB : OrganizationType.LS,
				userOrg.getOrgCode(), category, operation, jobId.toString(),
				identifiers, comments);
	
		// Spring Data's save returns the stored instance. That instance, not the one just
		// constructed, is returned so callers read the id from it.
		AuditLogDTO savedAuditLogDTO = auditLogRepository.save(auditLogDTO);
		
		return savedAuditLogDTO;
	}

	/**
	 * Writes the per-field rows for one update and needs the header's id. The modified model is
	 * always passed to ObjectUtil first and the old one second. Changing that order would swap
	 * which side each row treats as new.
	 */
	private void saveAuditLogDetails(Integer auditLogId, BaseModel modifiedModel, BaseModel oldModel) {
		try {
			// ObjectUtil.getAuditLogs runs twice over the same pair. The first pass is limited to
			// the old model's audit fields and the second to the modified model's. A field listed
			// as an audit field on only one side is still compared.
			List<AuditLogParamsDTO> auditLogDetailsOld = ObjectUtil.getAuditLogs(modifiedModel,oldModel, 
					auditLogId, oldModel.auditFields());
			List<AuditLogParamsDTO> auditLogDetailsModified = ObjectUtil.getAuditLogs(modifiedModel,oldModel, 
					auditLogId, modifiedModel.auditFields());
			// The two lists merge into a HashSet, so rows that AuditLogParamsDTO's equals treats
			// as the same are stored once even when both passes produce them.
			Set<AuditLogParamsDTO> auditLogDetails = new HashSet<>(auditLogDetailsOld);
			auditLogDetails.addAll(auditLogDetailsModified);
			// Nothing is written when either reflection pass throws. The catch blocks that follow
			// only print the stack trace.
			auditLogParamsRepository.saveAll(auditLogDetails);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Logs a sample as created or updated under the job id the caller gives. input is what the
	 * caller sent, old is the stored copy before the save, and output is the copy after it. Any
	 * entry's identifiers describe output.
	 */
	@Override
	public void auditSample(UserOrganization userOrg, Integer jobId, Sample input, Sample old, Sample output) {

		// Status gate: when output's job status name is neither of the two draft statuses, the
		// method returns without logging. The status is read from the output model, not reloaded
		// from the database.
		if (output != null && (!output.getJobStatusName().equals("Draft with Reviewer")) &&
				(!output.getJobStatusName().equals("Draft with Certifier")))
			return;
		// Category follows the sample category text: Microbial, Chem/Radionuclides,
		// Cryptosporidium or Composite. Any other text leaves the category null, and the header is
		// built with that null.
		AuditLogCategory category = null;
		if(output.getSampleCategory().equals("Microbial")) {
			category = AuditLogCategory.Microbial;
		}else if(output.getSampleCategory().equals("Chem/Radionuclides")) {
			category = AuditLogCategory.ChemsRads;
		}else if(output.getSampleCategory().equals("Cryptosporidium")) {
			category = AuditLogCategory.Cryptosporidium;
		}else if(output.getSampleCategory().equals("Composite")) {
			category = AuditLogCategory.Composite;
		}
		
		try {
			// Identifiers come from output, so the entry names the sample as it stands after the
			// save.
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(output);
			// The update path needs three things: an id on input, showing an existing row was
			// edited; a prior copy; and audit fields on that copy. Missing any of them, the call
			// is logged as RecordCreated with no field rows.
			if(input.getId()!= null && old!=null && !old.auditFields().isEmpty()) {
				
				// The prior copy's facility id, date and time are turned into display form before
				// comparing. The facility gets its name, the collection date is parsed and
				// re-formatted, and the time is cut to five characters. For example, '14:30:00'
				// becomes '14:30', and a time shorter than five characters would throw
				// StringIndexOutOfBoundsException.
				if(old.getFacilityId()!=null)
				     old.setFacilityName(facilityRepository.findFacilityNameFacilityId(old.getFacilityId()));
				if(old.getCollectionDate()!=null)
				    old.setCollectionDate(DateUtility.getDateStr((DateUtility.getValidDate(old.getCollectionDate()))));
				if(old.getCollectionTime()!=null)
				    old.setCollectionTime(old.getCollectionTime().substring(0, 5));
				
				// Only fields named in input.fields() are compared. A field the caller did not
				// send never counts as changed, whatever its stored value.
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				// With no changed field, nothing is logged at all. The header is saved before the
				// field rows because its id keys them.
				if(!changes.isEmpty()) {
					AuditLogDTO auditLog = saveAuditLog(userOrg, category, jobId, keyValues, AuditLogOperation.RecordUpdated, null);
					// Display names for the changed drop-down fields are filled in on output
					// before saveAuditLogDetails reads output and old.
					setSampleDropDownChanges(userOrg,output,changes);
					saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 // Creation entries carry identifiers only; no field rows are written for a new
				 // sample.
				 saveAuditLog(userOrg, category, jobId, keyValues, AuditLogOperation.RecordCreated, null);
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Logs a RecordRemoved header for a deleted sample, with no field rows. It uses the same
	 * status gate and category mapping as auditSample.
	 */
	@Override
	public void auditSampleRemove(UserOrganization userOrg, Integer jobId, Sample output) {
		
		// Returns without logging when output's job status name is neither 'Draft with Reviewer'
		// nor 'Draft with Certifier'.
		if (output != null && (!output.getJobStatusName().equals("Draft with Reviewer")) &&
				(!output.getJobStatusName().equals("Draft with Certifier")))
			return;
		
		AuditLogCategory category = null;
		if(output.getSampleCategory().equals("Microbial")) {
			category = AuditLogCategory.Microbial;
		}else if(output.getSampleCategory().equals("Chem/Radionuclides")) {
			category = AuditLogCategory.ChemsRads;
		}else if(output.getSampleCategory().equals("Cryptosporidium")) {
			category = AuditLogCategory.Cryptosporidium;
		}else if(output.getSampleCategory().equals("Composite")) {
			category = AuditLogCategory.Composite;
		}
		
		try {
			// Identifiers are read from the removed sample itself, so the entry names the record
			// that was taken out.
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(output);
			if(output != null ) {
				saveAuditLog(userOrg, category, jobId, keyValues, AuditLogOperation.RecordRemoved, null);
			} 
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
	}
		
	}
	
	/**
	 * Logs the removal of a sample result. The parent sample is loaded by the result's sample id.
	 * Its job status code is the gate, and its job supplies the job id, since no job id parameter
	 * exists here.
	 */
	@Override
	public void auditSampleResultRemove(UserOrganization userOrg, SampleResult output) {
		// orElse(null) turns a missing sample into null instead of an exception. The gate below
		// only returns when a sample was found and is not in a draft status.
		SampleDTO dto = sampleRepository.findById(output.getSampleId()).orElse(null);
		if (dto != null && (!dto.getJob().getJobStatus().getCode().equals("Draft with Reviewer")) &&
				(!dto.getJob().getJobStatus().getCode().equals("Draft with Certifier")))
			return;
    	// The parent becomes a Sample model whose collection date is replaced by the formatted
    	// collected date, so the parent identifiers carry a readable date string.
    	Sample parentModel = null;
        if (dto != null) {
        	parentModel = modelDtoTransformer.transformObject(dto,Sample.class);
        	parentModel.setCollectionDate(DateUtility.getDateStr(dto.getCollectedDt()));
        }
        
        // Category follows the parent sample's category code with the same four-way mapping as the
        // sample audits; other codes leave it null.
        AuditLogCategory category = null;
        
    	if(dto.getSampleCat().getCode().equals("Microbial")) {
			category = AuditLogCategory.Microbial;
		}else if(dto.getSampleCat().getCode().equals("Chem/Radionuclides")) {
			category = AuditLogCategory.ChemsRads;
		}else if(dto.getSampleCat().getCode().equals("Cryptosporidium")) {
			category = AuditLogCategory.Cryptosporidium;
		}else if(dto.getSampleCat().getCode().equals("Composite")) {
			category = AuditLogCategory.Composite;
		}
        
		try {
			// Parent identifiers come first and the result's are appended, so the entry names both
			// the sample and the result inside it.
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			
			if(output != null )
				saveAuditLog(userOrg, category, dto.getJob().getJobId(), keyValues, AuditLogOperation.RecordRemoved, null);				 
		 } catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Logs the removal of a result measure. The sample id is passed in separately and used to load
	 * the parent sample, whose job status gates the entry and whose job supplies the job id.
	 */
	@Override
	public void auditSampleResultMeasureRemove(UserOrganization userOrg, Long sampleId, SampleResultMeasure output) {
		// Same parent lookup as auditSampleResultRemove, but keyed by the sampleId parameter
		// instead of a field of the removed model.
		SampleDTO dto = sampleRepository.findById(sampleId).orElse(null);
		if (dto != null && (!dto.getJob().getJobStatus().getCode().equals("Draft with Reviewer")) &&
				(!dto.getJob().getJobStatus().getCode().equals("Draft with Certifier")))
			return;
    	Sample parentModel = null;
        if (dto != null) {
        	parentModel = modelDtoTransformer.transformObject(dto,Sample.class);
        	parentModel.setCollectionDate(DateUtility.getDateStr(dto.getCollectedDt()));
        }
        
        AuditLogCategory category = null;
        
    	if(dto.getSampleCat().getCode().equals("Microbial")) {
			category = AuditLogCategory.Microbial;
		}else if(dto.getSampleCat().getCode().equals("Chem/Radionuclides")) {
			category = AuditLogCategory.ChemsRads;
		}else if(dto.getSampleCat().getCode().equals("Cryptosporidium")) {
			category = AuditLogCategory.Cryptosporidium;
		}else if(dto.getSampleCat().getCode().equals("Composite")) {
			category = AuditLogCategory.Composite;
		}
        
		try {
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			
			if(output != null )
				saveAuditLog(userOrg, category, dto.getJob().getJobId(), keyValues, AuditLogOperation.RecordRemoved, null);				 
		 } catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}
		
	/**
	 * Loads a sample by id and converts it to the REST model with a formatted collection date. It
	 * returns null when no sample has that id. auditSampleResult and auditSampleResultMeasure use
	 * it for the category, the job id and the parent identifiers.
	 */
	private Sample getParentSample( Long sampleId) {
		SampleDTO dto = sampleRepository.findById(sampleId).orElse(null);
		Sample model = null;
        if (dto != null) {
        	model = modelDtoTransformer.transformObject(dto,Sample.class);
        	model.setCollectionDate(DateUtility.getDateStr(dto.getCollectedDt()));
        }
        return model;
	}
	
	/**
	 * For each changed field name, replaces ids on the given sample with display text so that
	 * field rows show names. Field names not listed in the switch pass through untouched.
	 * auditSample passes its output model here.
	 */
	private void setSampleDropDownChanges(UserOrganization userOrg, Sample sample,List<String> changes){
		for(String field : changes ) {
			switch(field) {
			// Sampling point: the point's name is written into samplingPointId, replacing what
			// that field held. It is set to null when the facility sampling point id is null.
			case "facSamplingPointId" :
				if(sample.getFacSamplingPointId()!=null) {
					sample.setSamplingPointId(facSamplingPointRepository.findFacSamplingPointNameById(sample.getFacSamplingPointId()));
				} else
					sample.setSamplingPointId(null);
				break;
			// Legal entity: the lab id found for this entity in the user's organisation state
			// becomes the legal entity name. A null id clears both name and id.
			case "legalEntityId":
				if(sample.getLegalEntityId()!=null) {
					sample.setLegalEntityName(legalEntityRepository.findLabIdByLEId(sample.getLegalEntityId(), userOrg.getOrgState()));
					sample.setLegalEntityId(sample.getLegalEntityId());
				} else {
					sample.setLegalEntityName(null);
					sample.setLegalEntityId(null);
				}
				break;
			case "sampleRejectionReason" :
				if(sample.getSampleRejectionReason()!=null) {
					sample.setSampleRejectionReason(sample.getSampleRejectionReason());
				}else {
					sample.setSampleRejectionReasonName(null);
					sample.setSampleRejectionReason(null);
				}
				break;
			case "sampleVolume" : 
				if(sample.getSampleVolume()!=null) {
					sample.setSampleVolume(sample.getSampleVolume());
				}else {
					sample.setSampleVolume(null);
				}
				break;
			// Repeat location: the key-value code for the id becomes the repeat location name, or
			// both are cleared when the id is null.
			case "repeatLocationId":
				if(sample.getRepeatLocationId()!=null) {
					sample.setRepeatLocationName(keyValueRefRepository.findCodeById(sample.getRepeatLocationId()));
					sample.setRepeatLocationId(sample.getRepeatLocationId());
				} else {
					sample.setRepeatLocationName(null);
					sample.setRepeatLocationId(null);
				}
				break;
			// Both field names share one branch. The original sample is reached through the stored
			// row of this sample. Its label has the form '<lab sample code> (CollectedDate:
			// <formatted date>  (SamplingPoint: <point id>)'. When the stored row has no original
			// sample, the label is left unchanged.
			case "originalSampleId":
			case "originalSamplingPointName":
				if(sample.getOriginalSampleId()!=null) {
					SampleDTO sampleDTO = sampleRepository.findById(sample.getId()).orElse(null);
					   if(sampleDTO.getOriginalSample()!=null){
						   sample.setOriginalSamplingPointName(sampleDTO.getOriginalSample().getLabSampleCd()+ " (CollectedDate: " + DateUtility.getDateStr(sampleDTO.getOriginalSample().getCollectedDt()) +
								"  (SamplingPoint: " + sampleDTO.getOriginalSample().getFacSamplingPoint().getSamplingPointId() + ")"); 
					   }  
					sample.setOriginalSampleId(sample.getOriginalSampleId());
				} else {
					sample.setOriginalSamplingPointName(null);
					sample.setOriginalSampleId(null);
				}
				break;
				
			
			
		}
	}
	}
	
		
	/**
	 * Logs a sample result as created or updated under its parent sample's category and job.
	 * Category, job id and parent identifiers all come from the sample loaded by output's sample
	 * id. The gate reads that parent's job status name.
	 */
	@Override
	public void auditSampleResult(UserOrganization userOrg, SampleResult input, SampleResult old, SampleResult output) {
		Sample parent = getParentSample(output.getSampleId());
		// Returns without logging when the parent sample was found and its job status name is
		// neither draft status.
		if (parent != null && (!parent.getJobStatusName().equals("Draft with Reviewer")) &&
				(!parent.getJobStatusName().equals("Draft with Certifier")))
			return;
		try {
			// Category uses the same four sample categories as the sample audits, tested in a
			// different order with the same result.
			AuditLogCategory category = null;
			
			if(parent.getSampleCategory().equals("Microbial")) {
				category = AuditLogCategory.Microbial;
			}else if(parent.getSampleCategory().equals("Cryptosporidium")) {
				category = AuditLogCategory.Cryptosporidium;
			}else if(parent.getSampleCategory().equals("Chem/Radionuclides")){
				category = AuditLogCategory.ChemsRads;
				} else if(parent.getSampleCategory().equals("Composite")) {
				category = AuditLogCategory.Composite;
			}
			
			//get all identifiers
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(parent);
			// The result's own identifiers are appended after the parent's, so the entry carries
			// the sample's identifiers followed by the result's.
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			// The update path needs a sample result id on input, a prior copy, and audit fields on
			// it. Otherwise the result is logged as created.
			if(input.getSampleResultId()!= null && old!= null && !old.auditFields().isEmpty()) {
				// The three prior dates are parsed and written back through DateUtility's
				// formatter, which brings them to one string form before getChangedFields compares
				// them with output.
				if(old.getAgencyReceivedDt()!=null)
					old.setAgencyReceivedDt(DateUtility.getDateStr(DateUtility.getDate(old.getAgencyReceivedDt())));
				if(old.getAnalysisComplDt()!=null)
				old.setAnalysisComplDt(DateUtility.getDateStr(DateUtility.getDate(old.getAnalysisComplDt())));
				if(old.getAnalysisStartDt()!=null)
				old.setAnalysisStartDt(DateUtility.getDateStr(DateUtility.getDate(old.getAnalysisStartDt())));
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				// On changes, the header is saved first. Then drop-down names are resolved on the
				// prior copy according to output's concrete type, chem, micro or field, and
				// finally the field rows are written. A result of any other subtype gets no name
				// resolution.
				if(!changes.isEmpty()) {
					AuditLogDTO auditLog = saveAuditLog(userOrg, category, parent.getJobId(), keyValues, AuditLogOperation.RecordUpdated, null);
					if(output instanceof SampleResultChem) {
						setChemRadsSampleDropDownChanges(userOrg,(SampleResultChem)old,changes);
					}else if(output instanceof SampleResultMicro) {
						setMicroSampleDropDownChanges(userOrg,(SampleResultMicro)old,changes);
					}else if(output instanceof SampleResultField) {
						setFieldResultSampleDropDownChanges(userOrg, (SampleResultField)old,changes);
					}
					saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
			    
				 // Created results get a header only, under the parent's job id and category.
				 saveAuditLog(userOrg, category, parent.getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Logs a result measure under the sample given by sampleId. Unlike auditSampleResult, it needs
	 * no id on input: a prior copy with audit fields is enough for the update path. No drop-down
	 * names are resolved before the field rows are written.
	 */
	@Override
	public void auditSampleResultMeasure(UserOrganization userOrg, Long sampleId, SampleResultMeasure input, SampleResultMeasure old,
			SampleResultMeasure output) {
		// The parent sample supplies the gate, the category and the job id. A sampleId with no
		// sample makes getParentSample return null, which passes the gate.
		Sample parent = getParentSample(sampleId);
		if (parent != null && (!parent.getJobStatusName().equals("Draft with Reviewer")) &&
				(!parent.getJobStatusName().equals("Draft with Certifier")))
			return;
		try {
			AuditLogCategory category = null;
			
			if(parent.getSampleCategory().equals("Microbial")) {
				category = AuditLogCategory.Microbial;
			}else if(parent.getSampleCategory().equals("Cryptosporidium")) {
				category = AuditLogCategory.Cryptosporidium;
			}else if(parent.getSampleCategory().equals("Chem/Radionuclides")){
				category = AuditLogCategory.ChemsRads;
				} else if(parent.getSampleCategory().equals("Composite")) {
				category = AuditLogCategory.Composite;
			}
			
			//get all identifiers
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(parent);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty()) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					AuditLogDTO auditLog = saveAuditLog(userOrg, category, parent.getJobId(), keyValues, AuditLogOperation.RecordUpdated, null);
					saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
			      
				 // Without a prior copy carrying audit fields, the measure is logged as created,
				 // with the parent's identifiers followed by its own.
				 saveAuditLog(userOrg, category, parent.getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Fills display names on the prior micro result for each changed field, so field rows show
	 * names instead of ids. A null id clears the matching name; field names without a case are
	 * ignored.
	 */
	private void setMicroSampleDropDownChanges(UserOrganization userOrg, SampleResultMicro oldSample, List<String> changes){
		for(String field : changes ) {
			switch(field) {
			// Presence/absence: 'A' shows as Absent and any other non-null value shows as Present.
			// For example, 'P' gives Present, and so does 'a', because the comparison is
			// case-sensitive.
			case "ap" :
				if(oldSample.getAp()!=null) {
					oldSample.setApName(oldSample.getAp().equals("A") ? "Absent" : "Present"); 
				} else
					oldSample.setApName(null);
				break;
			// Interference, type and result volume ids each resolve to their key-value code.
			case "interferenceId" :
				if(oldSample.getInterferenceId()!=null) {
					oldSample.setInterferenceName(keyValueRefRepository.findCodeById(oldSample.getInterferenceId()));
				}else
					oldSample.setInterferenceName(null);
				break;
			case "typeId" :
				if(oldSample.getTypeId()!=null) {
					oldSample.setTypeName(keyValueRefRepository.findCodeById(oldSample.getTypeId()));
				}else
					oldSample.setTypeName(null);
				break;
			case "resultVolumeId" :
				if(oldSample.getResultVolumeId()!=null) {
					oldSample.setResultVolumeName(keyValueRefRepository.findCodeById(oldSample.getResultVolumeId()));
				}else {
					oldSample.setResultVolumeName(null);
				}
				break;	
			// The analyte is looked up only if it is valid for the user's organisation, as judged
			// by SubmissionServiceUtility. The label is '<analyte code> - <analyte name>', and it
			// is null when no valid analyte is found.
			case "analyteId" :
				if(oldSample.getAnalyteId()!= null) {
					AnalyteRefDTO analyteDTO = SubmissionServiceUtility.getValidAnalyteRef(analyteRefRepository,userOrg,oldSample.getAnalyteId());
					if(analyteDTO!=null) {
						oldSample.setAnalyteName(analyteDTO.getAnalyteCd()+ " - " + analyteDTO.getAnalyteNm());
					}else 
						oldSample.setAnalyteName(null);
				}else 
					oldSample.setAnalyteName(null);
				 break;
			// A legal entity not found in the user's state leaves the old name in place; only a
			// null id clears it. A found entity gives '<lab id> - <organisation name>'.
			case "legalEntityId":
				if(oldSample.getLegalEntityId()!=null) {
					LegalEntityDTO legalEntity = legalEntityRepository.findLEByLEId(oldSample.getLegalEntityId(), userOrg.getOrgState());
					if(legalEntity!=null) {
						oldSample.setName(legalEntity.getLabId() + " - " + legalEntity.getOrganizationNm());
					}
				} else{
					oldSample.setName(null);
				}
			    break;
			case "dataQualityId":
				if(oldSample.getDataQualityId()!=null) {
					oldSample.setDataQualityName(keyValueRefRepository.findCodeById(oldSample.getDataQualityId()));
				} else {
					oldSample.setDataQualityName(null);
				}
				break;
			// The method label is '<method code> - <method name>' when the method is valid for the
			// user's organisation, and null otherwise.
			case "methodId":
				if(oldSample.getMethodId()!= null) {
					MethodCodeRefDTO methodCodeRefDTO = SubmissionServiceUtility.getValidMethodCodeRef(methodCodeRefRepository,userOrg,oldSample.getMethodId());
					if(methodCodeRefDTO!=null) {
						oldSample.setMethodName(methodCodeRefDTO.getMethodCd() + " - " +
								methodCodeRefDTO.getMethodNameRefId().getMethodNm());
					}else 
						oldSample.setMethodName(null);
				}else {
					oldSample.setMethodName(null);
				}
				break;
			case "rejectReasonId":
				if(oldSample.getRejectReasonId()!=null) {
					oldSample.setRejectReasonName(keyValueRefRepository.findCodeById(oldSample.getRejectReasonId()));
				}else {
					oldSample.setRejectReasonName(null);
					
				}
			case "volumeAssayedId" :
				if(oldSample.getVolumeAssayedId()!=null) {
					oldSample.setVolumeAssayedName(keyValueRefRepository.findCodeById(oldSample.getVolumeAssayedId()));
				}else {
					oldSample.setVolumeAssayedName(null);
				}
				break;
		    
			}
		}
	}
	
	/**
	 * Chem/rad counterpart of the micro resolver. Unit, analyte, lab, data quality, method and
	 * related ids on the prior chem result become codes or labels for the field rows.
	 */
	private void setChemRadsSampleDropDownChanges(UserOrganization userOrg, SampleResultChem oldSample, List<String> changes){
		for(String field : changes ) {
			switch(field) {
			// Both unit ids, reporting level and result, resolve to key-value codes.
			case "reportingLevelUomId" :
				if(oldSample.getReportingLevelUomId()!=null) {
					oldSample.setReportingLevelUomName(keyValueRefRepository.findCodeById(oldSample.getReportingLevelUomId()));
				} else
					oldSample.setReportingLevelUomName(null);
				break;
			case "resultUomId" :
				if(oldSample.getResultUomId()!=null) {
					oldSample.setResultUomName(keyValueRefRepository.findCodeById(oldSample.getResultUomId()));
				}else {
					oldSample.setResultUomName(null);
				}
				break;	
			// Analyte label '<code> - <name>', or null when the analyte is not valid for the
			// user's organisation.
			case "analyteId" :
				if(oldSample.getAnalyteId()!= null) {
					AnalyteRefDTO analyteDTO = SubmissionServiceUtility.getValidAnalyteRef(analyteRefRepository,userOrg,oldSample.getAnalyteId());
					if(analyteDTO!=null) {
						oldSample.setAnalyteName(analyteDTO.getAnalyteCd() + " - " + analyteDTO.getAnalyteNm());
					}else 
						oldSample.setAnalyteName(null);
				}else 
					oldSample.setAnalyteName(null);
				 break;
			// Lab label '<lab id> - <organisation name>' from the user's state. A lookup miss
			// leaves the name unchanged.
			case "legalEntityId":
				if(oldSample.getLegalEntityId()!=null) {
					LegalEntityDTO legalEntity = legalEntityRepository.findLEByLEId(oldSample.getLegalEntityId(), userOrg.getOrgState());
					if(legalEntity!=null) {
						oldSample.setName(legalEntity.getLabId() + " - " + legalEntity.getOrganizationNm());
					}
				} else{
					oldSample.setName(null);
				}
			    break;
			case "dataQualityId":
				if(oldSample.getDataQualityId()!=null) {
					oldSample.setDataQualityName(keyValueRefRepository.findCodeById(oldSample.getDataQualityId()));
				} else {
					oldSample.setDataQualityName(null);
				}
				break;
			// Method label '<method code> - <method name>' from a method valid for the user's
			// organisation, or null.
			case "methodId":
				if(oldSample.getMethodId()!= null) {
					MethodCodeRefDTO methodCodeRefDTO = SubmissionServiceUtility.getValidMethodCodeRef(methodCodeRefRepository,userOrg,oldSample.getMethodId());
					if(methodCodeRefDTO!=null) {
						oldSample.setMethodName(methodCodeRefDTO.getMethodCd() + " - " +
								methodCodeRefDTO.getMethodNameRefId().getMethodNm());
					}else
						oldSample.setMethodName(null);
				}else 
					oldSample.setMethodName(null);
				
				break;
			case "rejectReasonId":
				if(oldSample.getRejectReasonId()!=null) {
					oldSample.setRejectReasonName(keyValueRefRepository.findCodeById(oldSample.getRejectReasonId()));
				}else 
					oldSample.setRejectReasonName(null);
			case "volumeAssayedId" :
				if(oldSample.getVolumeAssayedId()!=null) {
					oldSample.setVolumeAssayedName(keyValueRefRepository.findCodeById(oldSample.getVolumeAssayedId()));
				}else
					oldSample.setVolumeAssayedName(null);
				break;
			
		  }
		}	
	}
	
	/**
	 * Field-result variant. Its unit of measure resolves through findValueById rather than
	 * findCodeById, and its analyte label is the analyte name alone, without the code.
	 */
	private void setFieldResultSampleDropDownChanges(UserOrganization userOrg, SampleResultField oldSample, List<String> changes){
		for(String field : changes ) {
			switch(field) {
			// Unlike the chem and micro units, the unit shown here is the key-value value, not the
			// code.
			case "uomId" :
				if(oldSample.getUomId()!=null) {
					oldSample.setUomName(keyValueRefRepository.findValueById(oldSample.getUomId()));
				} else
					oldSample.setUomName(null);
				break;
			// Only the analyte name is used, for example 'pH' instead of '<code> - pH'.
			case "analyteId" :
				if(oldSample.getAnalyteId()!= null) {
					AnalyteRefDTO analyteDTO = SubmissionServiceUtility.getValidAnalyteRef(analyteRefRepository,userOrg,oldSample.getAnalyteId());
					if(analyteDTO!=null) {
						oldSample.setAnalyteName(analyteDTO.getAnalyteNm());
					}else
						oldSample.setAnalyteName(null);
				}else {
					oldSample.setAnalyteName(null);
				}
				 break;
			case "dataQualityId":
				if(oldSample.getDataQualityId()!=null) {
					oldSample.setDataQualityName(keyValueRefRepository.findCodeById(oldSample.getDataQualityId()));
				} else {
					oldSample.setDataQualityName(null);
				}
				break;
			case "methodId":
				if(oldSample.getMethodId()!= null) {
					MethodCodeRefDTO methodCodeRefDTO = SubmissionServiceUtility.getValidMethodCodeRef(methodCodeRefRepository,userOrg,oldSample.getMethodId());
					if(methodCodeRefDTO!=null) {
						oldSample.setMethodName(methodCodeRefDTO.getMethodCd() + " - " +
								methodCodeRefDTO.getMethodNameRefId().getMethodNm());
					}else 
						oldSample.setMethodName(null);
				}else {
					oldSample.setMethodName(null);
				}
				break;
			case "rejectReasonId":
				if(oldSample.getRejectReasonId()!=null) {
					oldSample.setRejectReasonName(keyValueRefRepository.findCodeById(oldSample.getRejectReasonId()));
				}else {
					oldSample.setRejectReasonName(null);
					
				}
			case "volumeAssayedId" :
				if(oldSample.getVolumeAssayedId()!=null) {
					oldSample.setVolumeAssayedName(keyValueRefRepository.findCodeById(oldSample.getVolumeAssayedId()));
				}else {
					oldSample.setVolumeAssayedName(null);
					
				}
				break;
		
			}
		}
	}

	/**
	 * Measure variant: the unit of measure id and the measure id each become their key-value code,
	 * or null when the id is null.
	 */
	private void setMeasureSampleDropDownChanges(UserOrganization userOrg, SampleResultMeasure oldSample, List<String> changes){
		for(String field : changes ) {
			switch(field) {
			case "uomId" :
				if(oldSample.getUomId()!=null) {
					oldSample.setUomName(keyValueRefRepository.findCodeById(oldSample.getUomId()));
				} else
					oldSample.setUomName(null);
				break;
			case "measureId":
				if(oldSample.getMeasureId() != null) {
					oldSample.setMeasureName(keyValueRefRepository.findCodeById(oldSample.getMeasureId()));
				}else {
					oldSample.setMeasureName(null);
				}
			    
			}
		}
	}
	
	
	/**
	 * Logs a job-level action as RecordUpdated with the caller's category and free-text comments.
	 * No status gate applies and no field rows are written, so each call adds exactly one header
	 * unless reading identifiers throws.
	 */
	@Override
	public void auditJob(UserOrganization userOrg, Job job, AuditLogCategory category, String comments) {

		try {
			KeyValuePairs keyValues = null;
				// Identifiers are read from the job model itself; the job id also comes from the
				// job.
				keyValues = ObjectUtil.getIdentifiers(job);
			 saveAuditLog(userOrg, category, job.getJobId(), keyValues, AuditLogOperation.RecordUpdated, comments);
			
		} catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Logs an action on a job file. The caller chooses the category, the operation and the
	 * comments, and the job id comes from the file model. There is no status gate.
	 */
	@Override
	public void auditJobFile(UserOrganization userOrg, JobFile jobFile, AuditLogCategory category, String comments, AuditLogOperation operation) {
			
		try {
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(jobFile);
 		 saveAuditLog(userOrg, category, jobFile.getJobId(), keyValues, operation, comments);
		} catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Logs an operational-data record as created or updated. The category comes from the sample
	 * type text, and month labels are set on both copies. Names are then resolved on the prior
	 * copy, by common and then type-specific rules. Field rows compare output with old.
	 */
	@Override
    public void auditOperationalData(UserOrganization userOrg,Integer jobId, OpData input,OpData old, OpData output) {

		
	   // Output must not be null: its job status name is read directly. Anything other than the
	   // two draft statuses returns without logging.
	   if ( (!output.getJobStatusName().equals("Draft with Reviewer")) &&
				(!output.getJobStatusName().equals("Draft with Certifier")))
			return;
	   
		// Nine sample-type strings map to categories. For example, 'Chlorine and Chloramines in
		// DS' gives CCM and 'Chlorine and Chloramines Entering DS' gives CCP.
		AuditLogCategory category = null;
		
		//Set AuditLog category based on the OPSampleType
		if(output.getSampleType().equals("Turbidity CFE")) {
			category = AuditLogCategory.SampleOpDataCFE;
		}else if(output.getSampleType().equals("Turbidity IFE")) {
			category = AuditLogCategory.SampleOpDataIFE;
		}else if(output.getSampleType().equals("Chlorine Dioxide and Chlorite")) {
			category = AuditLogCategory.SampleOpDataCDC;
		}else if(output.getSampleType().equals("Chlorine and Chloramines Entering DS")) {
			category = AuditLogCategory.SampleOpDataCCP;
		}else if(output.getSampleType().equals("Chlorine and Chloramines in DS")) {
			category = AuditLogCategory.SampleOpDataCCM;
		}else if(output.getSampleType().equals("LCR WQP")) {
			category = AuditLogCategory.SampleOpDataLCR;
		}else if(output.getSampleType().equals("Total Organic Carbon")) {
			category = AuditLogCategory.SampleOpDataTOC;
		}else if(output.getSampleType().equals("Ozone Treatment (Bromate)")) {
			category = AuditLogCategory.SampleOpDataBROMATE;
		}else if(output.getSampleType().equals("TTHM and HAA5")) {
			category = AuditLogCategory.SampleOpDataTTHMHAA5;
		}
	
		try {
			//Set Month values for the drop down
			if(old!=null && old.getMntrgPeriodMonth()!=null) {
				if(!category.equals(AuditLogCategory.SampleOpDataTTHMHAA5) && !category.equals(AuditLogCategory.SampleOpDataTOC)) {
					old.setMntrgPeriodMonthValue(getMonthValue(old.getMntrgPeriodMonth()));
				}
				else {
					old.setMntrgPeriodMonthValue(getQuaterlyValue(old.getMntrgPeriodMonth()));
				}
			}
			// Output gets its label by the same rule as the prior copy, independent of whether a
			// prior copy exists.
			if(output.getMntrgPeriodMonth()!=null) {
				if(!category.equals(AuditLogCategory.SampleOpDataTTHMHAA5) && !category.equals(AuditLogCategory.SampleOpDataTOC)) {
					output.setMntrgPeriodMonthValue(getMonthValue(output.getMntrgPeriodMonth()));
				}
				else {
					output.setMntrgPeriodMonthValue(getQuaterlyValue(output.getMntrgPeriodMonth()));
				}
			}
    		// CFE only: output's Y/N/O flag receives its text name before identifiers are read.
    		if(category.equals(AuditLogCategory.SampleOpDataCFE)) {
    			getLessThan015Ntu95pctMsrValue((OpDataCfe) output);
    		}
			//get all identifiers
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(output);
			// Update path when a prior copy with audit fields exists. Unlike the sample audits, no
			// id on input is required.
			if(old!= null && !old.auditFields().isEmpty()) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				// With no changed field nothing is logged. Otherwise the header is saved before
				// the prior copy's names are filled in.
				if(!changes.isEmpty()) {
					AuditLogDTO auditLog = saveAuditLog(userOrg, category, jobId, keyValues, AuditLogOperation.RecordUpdated, null);
					// Facility name on the prior copy, looked up only when a facility id is
					// present.
					if(old.getFacilityId()!=null)
					    old.setFacilityName(facilityRepository.findFacilityNameFacilityId(old.getFacilityId()));
				    // Common month and sampling point names come first. Then come the
				    // type-specific names for CCP, TOC and TTHM/HAA5; for CFE, the prior copy's
				    // flag name is set to match the one given to output.
				    setOpDataDropDownChanges(userOrg,old,changes);
				    if(category.equals(AuditLogCategory.SampleOpDataCCP)) {
				    	setClChloraminePoeDropDownChanges(userOrg,(OpDataClChloraminePoe)old,changes);
				    }else if(category.equals(AuditLogCategory.SampleOpDataTOC)) {
				    	setTocDropDownChanges(userOrg,(OpDataToc)old,changes);
					}else if(category.equals(AuditLogCategory.SampleOpDataTTHMHAA5)) {
				    	setTthmhaa5DropDownChanges(userOrg,(OpDataTthmHaa5)old,changes);
					}else if(category.equals(AuditLogCategory.SampleOpDataCFE)) {
						getLessThan015Ntu95pctMsrValue((OpDataCfe)old);
				    }	
				    // Field rows are built only after every name on old has been filled in, so the
				    // rows read the resolved names.
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 // Creation entries carry output's identifiers only.
				 saveAuditLog(userOrg, category, jobId, keyValues, AuditLogOperation.RecordCreated, null);
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Sets the display name of the CFE 95-percent flag: Y gives Yes, N gives No, O gives 'Not
	 * Reporting for LT2', matched case-insensitively. A null flag or any other value leaves the
	 * name unchanged.
	 */
	private void getLessThan015Ntu95pctMsrValue(OpDataCfe output) {
		// The constant is the receiver of equalsIgnoreCase, so a null flag does not throw.
		if("Y".equalsIgnoreCase(output.getLessThan015Ntu95pctMsr())){
			output.setLessThan015Ntu95pctMsrName("Yes");
		}
		else if("N".equalsIgnoreCase(output.getLessThan015Ntu95pctMsr())) {
			output.setLessThan015Ntu95pctMsrName("No");
		}
		else if("O".equalsIgnoreCase(output.getLessThan015Ntu95pctMsr())) {
			output.setLessThan015Ntu95pctMsrName("Not Reporting for LT2");
		}
	}

	/**
	 * Resolves the fields common to operational data, the monitoring month label and the sampling
	 * point name, for each changed field name. Other field names are ignored.
	 */
	private void setOpDataDropDownChanges(UserOrganization userOrg,OpData model, List<String> changes){
		
		for(String field : changes ) {
			switch(field) {
			// For Total Organic Carbon, months 1 to 4 go through getQuaterlyValue. Other values
			// map straight to three-letter month names, and a number outside 1 to 12 leaves the
			// label as it was.
			case "mntrgPeriodMonth" :
				if(model.getMntrgPeriodMonth()!=null) {
					switch(model.getMntrgPeriodMonth()) {
					case 1:
						if(model!=null && "Total Organic Carbon".equals(model.getSampleType())) 
						    model.setMntrgPeriodMonthValue(getQuaterlyValue(1));
					else
						model.setMntrgPeriodMonthValue("Jan");
						break;
					case 2:
						if(model!=null && "Total Organic Carbon".equals(model.getSampleType())) 
						    model.setMntrgPeriodMonthValue(getQuaterlyValue(2));
					else
						model.setMntrgPeriodMonthValue("Feb");
						break;
					case 3:
						if(model!=null && "Total Organic Carbon".equals(model.getSampleType())) 
						    model.setMntrgPeriodMonthValue(getQuaterlyValue(3));
					else
						model.setMntrgPeriodMonthValue("Mar");
						break;
					case 4:
						if(model!=null && "Total Organic Carbon".equals(model.getSampleType())) 
						    model.setMntrgPeriodMonthValue(getQuaterlyValue(4));
					else
						model.setMntrgPeriodMonthValue("Apr");
						break;
					case 5:
			             model.setMntrgPeriodMonthValue("May");
						break;
					case 6:
						model.setMntrgPeriodMonthValue("Jun");
						break;
					case 7:
						model.setMntrgPeriodMonthValue("Jul");
						break;
					case 8:
						model.setMntrgPeriodMonthValue("Aug");
						break;
					case 9:
						model.setMntrgPeriodMonthValue("Sep");
						break;
					case 10:
						model.setMntrgPeriodMonthValue("Oct");
						break;
					case 11:
						model.setMntrgPeriodMonthValue("Nov");
						break;
					case 12:
						model.setMntrgPeriodMonthValue("Dec");
						break;
					}
				}
				break;
			// The sampling point name is written into samplingPointId, or null when the facility
			// sampling point id is null.
			case "facSamplingPointId":
				if (model.getFacSamplingPointId() != null)
					model.setSamplingPointId(facSamplingPointRepository
							.findFacSamplingPointNameById(model.getFacSamplingPointId()));
				else
					model.setSamplingPointId(null);
			}
			
		}
		
	}	
	
	/**
	 * Entry-point chlorine records: a changed water source id becomes its key-value value, or null
	 * when the id is null.
	 */
	private void setClChloraminePoeDropDownChanges(UserOrganization userOrg,OpDataClChloraminePoe model, List<String> changes){	
		for(String field : changes ) {
			switch(field) {
			case "waterSourceId" :
				if(model.getWaterSourceId()!=null) 
					model.setWaterSourceDisplay(keyValueRefRepository.findValueById(model.getWaterSourceId()));
				else
					model.setWaterSourceDisplay(null);
				break;
				}
		}		
	}
	
	/**
	 * TOC records: a changed legal entity id becomes the lab id for the user's organisation state,
	 * stored in name.
	 */
	private void setTocDropDownChanges(UserOrganization userOrg,OpDataToc model,List<String> changes){
		for (String field : changes) {
			switch (field) {
			case "legalEntityId":
				if (model.getLegalEntityId() != null)
					model.setName(legalEntityRepository.findLabIdByLEId(model.getLegalEntityId(), userOrg.getOrgState()));
				else
					model.setName(null);

			}
		}
	}
	
	/**
	 * TTHM/HAA5 records: the month field here holds a quarter numbered 1 to 4. For example, 2
	 * gives 'Q2-Apr-Jun', and other numbers leave the label unchanged. The sampling point is
	 * resolved as for other operational data.
	 */
	private void setTthmhaa5DropDownChanges(UserOrganization userOrg,OpDataTthmHaa5 model,List<String> changes){
		
		for(String field : changes ) {
			switch(field) {
			
			case "mntrgPeriodMonth" :
				if(model.getMntrgPeriodMonth()!=null) {
					switch(model.getMntrgPeriodMonth()) {
					case 1:
						model.setMntrgPeriodMonthValue("Q1-Jan-Mar");
						break;
					case 2:
						model.setMntrgPeriodMonthValue("Q2-Apr-Jun");
						break;
					case 3:
						model.setMntrgPeriodMonthValue("Q3-Jul-Sep");
						break;
					case 4:
						model.setMntrgPeriodMonthValue("Q4-Oct-Dec");
						break;
					
					}
				}
				break;
			case "facSamplingPointId" :
				if(model.getFacSamplingPointId() != null){
					model.setSamplingPointId(facSamplingPointRepository.findFacSamplingPointNameById(model.getFacSamplingPointId()));
				}else 
					model.setSamplingPointId(null);
				break;
			
		  }
		}
		
	}
	
	/**
	 * Logs a generic sample type record, always under category SampleOpDataGST, using the same
	 * status gate as auditOperationalData. Output must not be null.
	 */
	@Override
    public void auditGenericOperationalData(UserOrganization userOrg,Integer jobId, OpDataGenericSampleType input,OpDataGenericSampleType old, OpDataGenericSampleType output) {

		
	   if ( (!output.getJobStatusName().equals("Draft with Reviewer")) &&
				(!output.getJobStatusName().equals("Draft with Certifier")))
			return;
	   
		// The category is fixed, so no sample-type mapping or month labelling happens here.
		AuditLogCategory category = AuditLogCategory.SampleOpDataGST;
		
	
		try {
			//get all identifiers
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(output);
			// Update path when a prior copy with audit fields exists; otherwise the record is
			// logged as created with output's identifiers.
			if(old!= null && !old.auditFields().isEmpty()) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					AuditLogDTO auditLog = saveAuditLog(userOrg, category, jobId, keyValues, AuditLogOperation.RecordUpdated, null);
					// After the header is saved, the prior period dates are parsed and
					// re-formatted and the lab id for the user's state is set as the name. All of
					// this happens before saveAuditLogDetails reads the two copies.
					if(old.getMntrgPeriodBegin()!=null)
					     old.setMntrgPeriodBegin(DateUtility.getDateStr((DateUtility.getValidDate(old.getMntrgPeriodBegin()))));
					if(old.getMntrgPeriodEnd()!=null)
					     old.setMntrgPeriodEnd(DateUtility.getDateStr((DateUtility.getValidDate(old.getMntrgPeriodEnd()))));
					if(old.getLegalEntityId() !=null)
						 old.setName(legalEntityRepository.findLabIdByLEId(old.getLegalEntityId(), userOrg.getOrgState()));
					else
						old.setName(null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, category, jobId, keyValues, AuditLogOperation.RecordCreated, null);
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Logs a CFE four-hour reading under category CFE. The parent CFE record is loaded by the
	 * reading's op data id. Nothing is logged unless the parent exists and its job is in one of
	 * the two draft statuses. Note the parameter order: input, output, old.
	 */
	@Override
	public void auditOpDataCfe4HrsReading(UserOrganization userOrg, OpDataCfe4HrsReading input, OpDataCfe4HrsReading output,OpDataCfe4HrsReading old) {
	
		try {
			// The parent lookup happens inside the try, so a reflection failure anywhere below is
			// printed and the method returns normally.
			OdCfeDTO parent = odCfeRepository.findOdCfeById(output.getOpDataId());
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				
				// The parent is converted to its model and given a month name label, so its
				// identifiers read as the report month.
				OpDataCfe parentModel = modelDtoTransformer.transformObject(parent,OpDataCfe.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
				}
			
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			// The update path needs a prior copy with audit fields and an existing reading id.
			// Without that id the call counts as a creation.
			if(old!= null && !old.auditFields().isEmpty() && old.getFourHrsReadingId() != null) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					
				    // The job id is the parent's, reached through its op data and job.
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCFE, parent.getOpData().getJob().getJobId(),
				    		keyValues, AuditLogOperation.RecordUpdated, null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 // Creation entries carry the parent identifiers followed by the reading's.
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCFE, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Same flow as the four-hour reading, for GSCM rows under the CFE parent and category. The
	 * prior copy's GSCM id decides between update and creation.
	 */
	@Override
	public void auditOpDataCfeGscm(UserOrganization userOrg, OpDataCfeGscm input, OpDataCfeGscm output,OpDataCfeGscm old) {
		
		try {
			OdCfeDTO parent = odCfeRepository.findOdCfeById(output.getOpDataId());
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				
				OpDataCfe parentModel = modelDtoTransformer.transformObject(parent,OpDataCfe.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
				}
			
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			// A null GSCM id on the prior copy sends the call to the creation branch even when
			// fields differ.
			if(old!= null && !old.auditFields().isEmpty() && old.getGscmId() != null) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCFE, parent.getOpData().getJob().getJobId(),
				    		keyValues, AuditLogOperation.RecordUpdated, null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCFE, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Same flow for maximum-NTU exceedance rows under the CFE parent. Here the update path needs
	 * only a prior copy with audit fields, not an id.
	 */
	@Override
	public void auditOpDataCfeExceedMaxNtu(UserOrganization userOrg, OpDataCfeExceedMaxNtu input, OpDataCfeExceedMaxNtu output,OpDataCfeExceedMaxNtu old) {
		
		try {
			OdCfeDTO parent = odCfeRepository.findOdCfeById(output.getOpDataId());
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				
				OpDataCfe parentModel = modelDtoTransformer.transformObject(parent,OpDataCfe.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
				}
			
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty()) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCFE, parent.getOpData().getJob().getJobId(),
				    		keyValues, AuditLogOperation.RecordUpdated, null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCFE, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * IFE individual filter rows under the IFE parent and category. The filter event name is
	 * resolved on the prior copy before the header is saved; otherwise the flow matches the CFE
	 * child rows.
	 */
	@Override
	public void auditOpDataIfeIndFilter(UserOrganization userOrg, OpDataIfeIndFilter input, OpDataIfeIndFilter output,OpDataIfeIndFilter old) {
		
		try {
			OdIfeDTO parent = odIfeRepository.findById((long) output.getOpDataId());
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				
				OpDataIfe parentModel = modelDtoTransformer.transformObject(parent,OpDataIfe.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
				}
			
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty()) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					setIfeIndFilterDownChanges(userOrg,old,changes);
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataIFE, parent.getOpData().getJob().getJobId(),
				    		keyValues, AuditLogOperation.RecordUpdated, null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataIFE, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * When a changed field matches the single case, the filter event's key-value code is set as
	 * its name. A null event id leaves the name alone.
	 */
	private void setIfeIndFilterDownChanges(UserOrganization userOrg,OpDataIfeIndFilter model, List<String> changes){		
		for(String field : changes) {
			switch(field) {
			case "interferenceId":
				if(model.getIndFilterEventId() != null) {
					model.setIndFilterEventName(keyValueRefRepository.findCodeById(model.getIndFilterEventId()));
				}
			}
		}
	}
	/**
	 * Chlorine dioxide BC rows under the chlorine dioxide parent, logged as category CDC. The
	 * update path needs only a prior copy with audit fields.
	 */
	@Override
	public void auditOpDataClDioxideBc(UserOrganization userOrg, OpDataClDioxideBc input, OpDataClDioxideBc output,OpDataClDioxideBc old) {
		
		try {
			OdClDioxideDTO parent = clDioxideRepository.findById((long) output.getOpDataId());
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				
				OpDataClDioxide parentModel = modelDtoTransformer.transformObject(parent,OpDataClDioxide.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
				}
			
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty()) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCDC, parent.getOpData().getJob().getJobId(),
				    		keyValues, AuditLogOperation.RecordUpdated, null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCDC, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Same flow for NBC rows under the chlorine dioxide parent and category CDC.
	 */
	@Override
	public void auditOpDataClDioxideNbc(UserOrganization userOrg, OpDataClDioxideNbc input, OpDataClDioxideNbc output,OpDataClDioxideNbc old) {
		
		try {
			OdClDioxideDTO parent = clDioxideRepository.findById((long) output.getOpDataId());
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				
				OpDataClDioxide parentModel = modelDtoTransformer.transformObject(parent,OpDataClDioxide.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
				}
			
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty()) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCDC, parent.getOpData().getJob().getJobId(),
				    		keyValues, AuditLogOperation.RecordUpdated, null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCDC, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Chlorite rows under the chlorine dioxide parent and category CDC. On top of the common flow,
	 * a changed legal entity is rendered on both copies before the header is saved.
	 */
	@Override
	public void auditOpDataClDioxideChlorite(UserOrganization userOrg, OpDataClDioxideChlorite input, OpDataClDioxideChlorite output,OpDataClDioxideChlorite old) {
		
		try {
			OdClDioxideDTO parent = clDioxideRepository.findById((long) output.getOpDataId());
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				
				OpDataClDioxide parentModel = modelDtoTransformer.transformObject(parent,OpDataClDioxide.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
				}
			
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty()) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					// Both copies get a '<lab id>-<organisation name>' label, with no spaces
					// around the dash, looked up in the user's organisation state. The field rows
					// then show the lab on each side.
					if(changes.contains("legalEntityId")) {
						if(old.getLegalEntityId() !=null) {
							LegalEntityDTO dto = legalEntityRepository.findLEByLEId(old.getLegalEntityId(), userOrg.getOrgState());
							old.setName(dto.getLabId()+"-"+dto.getOrganizationNm());
							}
						if(output.getLegalEntityId() !=null) {
							LegalEntityDTO dto = legalEntityRepository.findLEByLEId(output.getLegalEntityId(), userOrg.getOrgState());
							output.setName(dto.getLabId()+"-"+dto.getOrganizationNm());
						}	
					}
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCDC, parent.getOpData().getJob().getJobId(),
				    		keyValues, AuditLogOperation.RecordUpdated, null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCDC, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Daily BC rows. The parent id arrives as a separate parameter, not from the model, and the
	 * prior copy's daily id decides between update and creation.
	 */
	@Override
	public void auditOpDataClDioxideBcDaily(UserOrganization userOrg, Long opDataId, OpDataCdBcDaily input, OpDataCdBcDaily output, OpDataCdBcDaily old) {
		
		try {
			// The Long parameter is unboxed to long for the lookup, so a null opDataId throws
			// NullPointerException before the try's catches can help.
			OdClDioxideDTO parent = clDioxideRepository.findById((long) opDataId);
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				
				OpDataClDioxide parentModel = modelDtoTransformer.transformObject(parent,OpDataClDioxide.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
				}
			
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty() && old.getBcDailyId()!=null) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCDC, parent.getOpData().getJob().getJobId(),
				    		keyValues, AuditLogOperation.RecordUpdated, null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCDC, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Daily NBC rows, handled like the daily BC rows, with the prior NBC daily id deciding between
	 * update and creation.
	 */
	@Override
	public void auditOpDataClDioxideNbcDaily(UserOrganization userOrg, Long opDataId, OpDataCdNbcDaily input, OpDataCdNbcDaily output, OpDataCdNbcDaily old) {
		
		try {
			OdClDioxideDTO parent = clDioxideRepository.findById((long) opDataId);
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				
				OpDataClDioxide parentModel = modelDtoTransformer.transformObject(parent,OpDataClDioxide.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
				}
			
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty() && old.getNbcDailyId()!=null)  {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCDC, parent.getOpData().getJob().getJobId(),
				    		keyValues, AuditLogOperation.RecordUpdated, null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCDC, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Daily chlorite rows, handled like the daily BC rows, with the prior chlorite daily id
	 * deciding between update and creation.
	 */
	@Override
	public void auditOpDataClDioxideChloriteDaily(UserOrganization userOrg, Long opDataId, OpDataCdChloriteDaily input, OpDataCdChloriteDaily output, OpDataCdChloriteDaily old) {
		
		try {
			OdClDioxideDTO parent = clDioxideRepository.findById((long) opDataId);
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				
				OpDataClDioxide parentModel = modelDtoTransformer.transformObject(parent,OpDataClDioxide.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
				}
			
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty() && old.getChloriteDailyId()!=null)  {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCDC, parent.getOpData().getJob().getJobId(),
				    		keyValues, AuditLogOperation.RecordUpdated, null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCDC, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Entry-point chlorine daily rows under the entry-point parent, logged as category CCP. The
	 * prior copy's daily id is needed for the update path.
	 */
	@Override
	public void auditOpDataCcPoeDaily(UserOrganization userOrg, OpDataCcPoeDaily input, OpDataCcPoeDaily output,OpDataCcPoeDaily old) {
		
		try {
			OdClChloraminePoeDTO parent = clChloraminePoeRepository.findById((long) output.getOpDataId());
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				
				OpDataClChloraminePoe parentModel = modelDtoTransformer.transformObject(parent,OpDataClChloraminePoe.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
				}
			
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty() && old.getPoeDailyId()!=null) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCCP, parent.getOpData().getJob().getJobId(),
				    		keyValues, AuditLogOperation.RecordUpdated, null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataCCP, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * LCR WQP DTS rows under category LCR. The parent entity holds its job directly, so the status
	 * and job id are read through getJob() without getOpData(). Drop-down names are filled on the
	 * prior copy before the header is saved.
	 */
	@Override
	public void auditOpDataLcrWqpDts(UserOrganization userOrg, OpDataLcrWqpDts input, OpDataLcrWqpDts output,OpDataLcrWqpDts old) {
		
		try {
			OdLcrWqpDTO parent = lcrWqpRepository.findById((long) output.getOpDataId());
			// This gate reads the job straight off the LCR entity, unlike the op-data children,
			// which go through getOpData().
			if(parent!=null && (parent.getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				
				OpDataLcrWqp parentModel = modelDtoTransformer.transformObject(parent,OpDataLcrWqp.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
				}
			
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty()) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					setOpDataLcrWqpDtsDrowDownChanges(userOrg, old, changes);
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataLCR, parent.getJob().getJobId(),
				    		keyValues, AuditLogOperation.RecordUpdated, null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataLCR, parent.getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Names for LCR DTS rows: unit of measure code, method label, lab label, sampling point name
	 * and analyte label. Method and analyte ids are narrowed to int for the validity lookups.
	 */
	private void setOpDataLcrWqpDtsDrowDownChanges(UserOrganization userOrg,OpDataLcrWqpDts model, List<String> changes){
		
		for(String field : changes ) {
			switch(field) {
			case "measureUomId" :
				if(model.getMeasureUomId()!= null) {
					model.setMeasureUomName(keyValueRefRepository.findCodeById(model.getMeasureUomId()));
				}else {
					model.setMeasureUomName(null);
				}
				break;
				
			// The method label '<code> - <name>' is set only when a valid method with a non-null
			// code is found; otherwise the name is null.
			case "methodId":
				if(model.getMethodId() != null) {
					MethodCodeRefDTO methodCodeRefDTO = SubmissionServiceUtility.getValidMethodCodeRef(methodCodeRefRepository,userOrg,model.getMethodId().intValue());
					if(methodCodeRefDTO!=null && methodCodeRefDTO.getMethodCd()!=null) {
						model.setMethodName(methodCodeRefDTO.getMethodCd() + " - " +
								methodCodeRefDTO.getMethodNameRefId().getMethodNm());
					}else 
						model.setMethodName(null);
				}
				else {
					model.setMethodName(null);
				}
				break;
				
			// A lab not found in the user's state leaves the name unchanged; only a null id clears
			// it.
			case "legalEntityId":
				if(model.getLegalEntityId()!=null) {
					LegalEntityDTO legalEntity = legalEntityRepository.findLEByLEId(model.getLegalEntityId(), userOrg.getOrgState());
					if(legalEntity!=null) {
						model.setName(legalEntity.getLabId() + " - " + legalEntity.getOrganizationNm());
					}
				} else{
					model.setName(null);
				}
				break;
				
			case "facSamplingPointId" :
				if(model.getFacSamplingPointId() != null){
					model.setSamplingPointId(facSamplingPointRepository.findFacSamplingPointNameById(model.getFacSamplingPointId()));
				}else {
					model.setSamplingPointId(null);
				}
				break;
				
			// Analyte label '<code> - <name>' from an analyte valid for the user's organisation,
			// else null.
			case "analyteId":
				if(model.getAnalyteId()!= null) {
					AnalyteRefDTO analyteDTO = SubmissionServiceUtility.getValidAnalyteRef(analyteRefRepository,userOrg,model.getAnalyteId().intValue());
					if(analyteDTO!=null) {
						model.setAnalyteName(analyteDTO.getAnalyteCd() + " - " + analyteDTO.getAnalyteNm());
					}else {
						model.setAnalyteName(null);
					}
				}else {
					model.setAnalyteName(null);
				}
				
		  }
		}	
	}
	
	/**
	 * LCR WQP EPS rows: same flow and rules as the DTS rows, with their own resolver.
	 */
	@Override
	public void auditOpDataLcrWqpEps(UserOrganization userOrg, OpDataLcrWqpEps input, OpDataLcrWqpEps output,OpDataLcrWqpEps old) {
		
		try {
			OdLcrWqpDTO parent = lcrWqpRepository.findById((long) output.getOpDataId());
			if(parent!=null && (parent.getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				
				OpDataLcrWqp parentModel = modelDtoTransformer.transformObject(parent,OpDataLcrWqp.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
				}
			
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty()) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					setOpDataLcrWqpEpsDrowDownChanges(userOrg, old, changes);
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataLCR, parent.getJob().getJobId(),
				    		keyValues, AuditLogOperation.RecordUpdated, null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataLCR, parent.getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * EPS counterpart of the DTS resolver, with the same five fields and the same label formats.
	 */
	private void setOpDataLcrWqpEpsDrowDownChanges(UserOrganization userOrg,OpDataLcrWqpEps model, List<String> changes){
		
		for(String field : changes ) {
			switch(field) {
			case "measureUomId" :
				if(model.getMeasureUomId()!= null) {
					model.setMeasureUomName(keyValueRefRepository.findCodeById(model.getMeasureUomId()));
				}else {
					model.setMeasureUomName(null);
				}
				break;
				
			case "methodId":
				if(model.getMethodId() != null) {
					MethodCodeRefDTO methodCodeRefDTO = SubmissionServiceUtility.getValidMethodCodeRef(methodCodeRefRepository,userOrg,model.getMethodId().intValue());
					if(methodCodeRefDTO!=null && methodCodeRefDTO.getMethodCd()!=null) {
						model.setMethodName(methodCodeRefDTO.getMethodCd() + " - " +
								methodCodeRefDTO.getMethodNameRefId().getMethodNm());
					}else 
						model.setMethodName(null);
				}
				else {
					model.setMethodName(null);
				}
				break;
				
			case "legalEntityId":
				if(model.getLegalEntityId()!=null) {
					LegalEntityDTO legalEntity = legalEntityRepository.findLEByLEId(model.getLegalEntityId(), userOrg.getOrgState());
					if(legalEntity!=null) {
						model.setName(legalEntity.getLabId() + " - " + legalEntity.getOrganizationNm());
					}
				} else{
					model.setName(null);
				}
				break;
				
			case "facSamplingPointId" :
				if(model.getFacSamplingPointId() != null){
					model.setSamplingPointId(facSamplingPointRepository.findFacSamplingPointNameById(model.getFacSamplingPointId()));
				}else {
					model.setSamplingPointId(null);
				}
				break;
				
			case "analyteId":
				if(model.getAnalyteId()!= null) {
					AnalyteRefDTO analyteDTO = SubmissionServiceUtility.getValidAnalyteRef(analyteRefRepository,userOrg,model.getAnalyteId().intValue());
					if(analyteDTO!=null) {
						model.setAnalyteName(analyteDTO.getAnalyteCd() + " - " + analyteDTO.getAnalyteNm());
					}else {
						model.setAnalyteName(null);
					}
				}else {
					model.setAnalyteName(null);
				}
				
		  }
		}	
	}
	
	/**
	 * TOC detail rows under the TOC parent and category. The parent is loaded before the try, and
	 * the month label comes from getQuaterlyValue because TOC parents hold a quarter code.
	 */
	@Override
	public void auditOpDataTocDetail(UserOrganization userOrg, OpDataTocDetail input, OpDataTocDetail output,OpDataTocDetail old) {
		
		OdTocDTO parent = odTocRepository.findOdTocById(output.getOpDataId());
		try {
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				
				OpDataToc parentModel = modelDtoTransformer.transformObject(parent,OpDataToc.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					// For example, a parent month of 14 gives 'Q2-Apr-Jun'; any number outside 13
					// to 16 gives a null label.
					parentModel.setMntrgPeriodMonthValue(getQuaterlyValue(parentModel.getMntrgPeriodMonth()));
				}
			
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty()) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataTOC, parent.getOpData().getJob().getJobId(),
				    		keyValues, AuditLogOperation.RecordUpdated, null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataTOC, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	

	/**
	 * Ozone rows under the bromate parent and category. The caller chooses the operation, and it
	 * is used in both the update and the creation branch.
	 */
	@Override
	public void auditOpDataBromateOzone(UserOrganization userOrg, OpDataBromateOzone input, OpDataBromateOzone output,OpDataBromateOzone old, AuditLogOperation operation) {
		
		OdBromateDTO parent =  odBromateRepository.findById(output.getOpDataId()).orElse(null);
		try {
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				OpDataBromate parentModel = modelDtoTransformer.transformObject(parent,OpDataBromate.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
				}
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			// The update path needs the prior copy's ozone id as well as audit fields on it.
			if(old!= null && !old.auditFields().isEmpty() && old.getOdBromateOzoneId() != null) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataBROMATE, parent.getOpData().getJob().getJobId(),
				    		keyValues, operation, null);
				    saveAuditLogDetails(auditLog.getId(),input, old);
				}
			} else {
				 // The creation branch also records the caller's operation, not a fixed
				 // RecordCreated.
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataBROMATE, parent.getOpData().getJob().getJobId(), keyValues, operation, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Bromate result rows under the bromate parent and category. The update path needs the prior
	 * result id; otherwise the row is logged as created.
	 */
	@Override
	public void auditOpDataBromateResult(UserOrganization userOrg, OpDataBromateResult input, OpDataBromateResult output,OpDataBromateResult old) {
		
		OdBromateDTO parent =  odBromateRepository.findById(output.getOpDataId()).orElse(null);
		try {
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				OpDataBromate parentModel = modelDtoTransformer.transformObject(parent,OpDataBromate.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
				}
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty() && old.getBromateResultId() != null) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					
				    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataBROMATE, parent.getOpData().getJob().getJobId(),
				    		keyValues, AuditLogOperation.RecordUpdated, null);
				    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataBROMATE, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * HAA5 rows follow their own rule: nothing is logged when old is null. With old present, an
	 * empty prior copy and an output with audit fields give RecordCreated. Otherwise, changed
	 * fields give RecordUpdated plus field rows.
	 */
	@Override
	public void auditOpDataHaa5(UserOrganization userOrg, OpDataHaa5 input, OpDataHaa5 output,OpDataHaa5 old) {

		OdTthmHaa5DTO parent =  odTthmHaa5Repository.findById(output.getOpDataId()).orElse(null);
		try {
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				OpDataTthmHaa5 parentModel = modelDtoTransformer.transformObject(parent,OpDataTthmHaa5.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getQuaterlyValue(parentModel.getMntrgPeriodMonth()));
				}
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			// When both copies have no audit fields, nothing is logged. For example: old empty and
			// output with fields gives one RecordCreated header; both with fields and one change
			// gives RecordUpdated plus rows.
			if(old!= null && (!old.auditFields().isEmpty() || !output.auditFields().isEmpty())) {
				
				if(old.auditFields().isEmpty() && !output.auditFields().isEmpty()) {
					saveAuditLog(userOrg, AuditLogCategory.SampleOpDataHAA5, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);	
		        } else {
		        	//find the modified fields
					List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
					if(!changes.isEmpty()) {
						
					    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataHAA5, parent.getOpData().getJob().getJobId(),
					    		keyValues, AuditLogOperation.RecordUpdated, null);
					    saveAuditLogDetails(auditLog.getId(),output, old);
					}
		        }
				
			} 
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * HAA5 detail rows. On changes, units and lab are resolved on the prior copy, then the header
	 * is saved and the field rows are written; without a prior copy carrying audit fields, the row
	 * is logged as created.
	 */
	@Override
	public void auditOpDataHaa5Detail(UserOrganization userOrg, OpDataHaa5Detail input, OpDataHaa5Detail output,OpDataHaa5Detail old) {
		
		OdTthmHaa5DTO parent =  odTthmHaa5Repository.findById(output.getOpDataId()).orElse(null);
		try {
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				OpDataTthmHaa5 parentModel = modelDtoTransformer.transformObject(parent,OpDataTthmHaa5.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getQuaterlyValue(parentModel.getMntrgPeriodMonth()));
				}
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty()) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					// Names are filled before the header here, unlike auditOperationalData, but
					// still before saveAuditLogDetails reads the copies.
					setHaa5DetailDropDownChanges(userOrg, old, changes);
					AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataHAA5, parent.getOpData().getJob().getJobId(),
					    		keyValues, AuditLogOperation.RecordUpdated, null);
					    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataHAA5, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Reporting-limit and result unit ids become key-value codes. The lab id becomes '<lab id> -
	 * <organisation name>' and is kept unchanged if not found.
	 */
	private void setHaa5DetailDropDownChanges(UserOrganization userOrg,OpDataHaa5Detail model, List<String> changes){
		for(String field : changes) {
			switch(field) {
			case "reportingLimitUomId" :
				if(model.getReportingLimitUomId()!=null) {
					model.setReportingLimitUomName(keyValueRefRepository.findCodeById(model.getReportingLimitUomId()));
				} else
					model.setReportingLimitUomName(null);
				break;
			case "resultUomId" :
				if(model.getResultUomId()!=null) {
					model.setResultUomName(keyValueRefRepository.findCodeById(model.getResultUomId()));
				}else {
					model.setResultUomName(null);
				}
				break;	
			case "legalEntityId":
				if(model.getLegalEntityId()!=null) {
					LegalEntityDTO legalEntity = legalEntityRepository.findLEByLEId(model.getLegalEntityId(), userOrg.getOrgState());
					if(legalEntity!=null) {
						model.setName(legalEntity.getLabId() + " - " + legalEntity.getOrganizationNm());
					}
				} else{
					model.setName(null);
				}
			    break;
			}
		}				
	}
	
	/**
	 * TTHM rows, with the same rules as HAA5 rows under category TTHM. A null old logs nothing,
	 * and an empty old with a filled output logs a creation.
	 */
	@Override
	public void auditOpDataTthm(UserOrganization userOrg, OpDataTthm input, OpDataTthm output,OpDataTthm old) {
		
		OdTthmHaa5DTO parent =  odTthmHaa5Repository.findById(output.getOpDataId()).orElse(null);
		try {
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				OpDataTthmHaa5 parentModel = modelDtoTransformer.transformObject(parent,OpDataTthmHaa5.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getQuaterlyValue(parentModel.getMntrgPeriodMonth()));
				}
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			// Entry into this branch requires a prior copy and audit fields on at least one of the
			// two copies.
			if(old!= null && (!old.auditFields().isEmpty() || !output.auditFields().isEmpty())) {
				
				if(old.auditFields().isEmpty() && !output.auditFields().isEmpty()) {
					saveAuditLog(userOrg, AuditLogCategory.SampleOpDataTTHM, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);	
		        } else {
		        	//find the modified fields
					List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
					if(!changes.isEmpty()) {
						
					    AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataTTHM, parent.getOpData().getJob().getJobId(),
					    		keyValues, AuditLogOperation.RecordUpdated, null);
					    saveAuditLogDetails(auditLog.getId(),output, old);
					}
		        }
				
			} 
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * TTHM detail rows, with the same flow as HAA5 detail rows under category TTHM.
	 */
	@Override
	public void auditOpDataTthmDetail(UserOrganization userOrg, OpDataTthmDetail input, OpDataTthmDetail output,OpDataTthmDetail old) {
		
		OdTthmHaa5DTO parent =  odTthmHaa5Repository.findById(output.getOpDataId()).orElse(null);
		try {
			if(parent!=null && (parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer") || 
				parent.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier"))) {
				OpDataTthmHaa5 parentModel = modelDtoTransformer.transformObject(parent,OpDataTthmHaa5.class);
				if(parentModel.getMntrgPeriodMonth()!=null) {
					parentModel.setMntrgPeriodMonthValue(getQuaterlyValue(parentModel.getMntrgPeriodMonth()));
				}
			KeyValuePairs keyValues = null;
			keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(old!= null && !old.auditFields().isEmpty()) {
				
				//find the modified fields
				List<String> changes = ObjectUtil.getChangedFields(output, old, input.fields().keySet());
				if(!changes.isEmpty()) {
					// Units and lab on the prior copy are resolved first, so the field rows show
					// names.
					setTthmDetailDropDownChanges(userOrg, old, changes);
					AuditLogDTO auditLog = saveAuditLog(userOrg, AuditLogCategory.SampleOpDataTTHM, parent.getOpData().getJob().getJobId(),
					    		keyValues, AuditLogOperation.RecordUpdated, null);
					    saveAuditLogDetails(auditLog.getId(),output, old);
				}
			} else {
				 saveAuditLog(userOrg, AuditLogCategory.SampleOpDataTTHM, parent.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordCreated, null);
			}
		}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Reporting-limit and result unit ids become key-value codes. The lab id becomes '<lab id> -
	 * <organisation name>' and is kept unchanged if not found.
	 */
	private void setTthmDetailDropDownChanges(UserOrganization userOrg,OpDataTthmDetail model, List<String> changes){
		for(String field : changes) {
			switch(field) {
			case "reportingLimitUomId" :
				if(model.getReportingLimitUomId()!=null) {
					model.setReportingLimitUomName(keyValueRefRepository.findCodeById(model.getReportingLimitUomId()));
				} else
					model.setReportingLimitUomName(null);
				break;
			case "resultUomId" :
				if(model.getResultUomId()!=null) {
					model.setResultUomName(keyValueRefRepository.findCodeById(model.getResultUomId()));
				}else {
					model.setResultUomName(null);
				}
				break;	
			case "legalEntityId":
				if(model.getLegalEntityId()!=null) {
					LegalEntityDTO legalEntity = legalEntityRepository.findLEByLEId(model.getLegalEntityId(), userOrg.getOrgState());
					if(legalEntity!=null) {
						model.setName(legalEntity.getLabId() + " - " + legalEntity.getOrganizationNm());
					}
				} else{
					model.setName(null);
				}
			    break;
			}
		}				
	}
	
	/**
	 * Logs removal of an operational-data record with a single RecordRemoved header and no field
	 * rows. It uses output's status gate, the nine-way category mapping and a month label.
	 */
	@Override
	 public void auditOperationDataRemove(UserOrganization userOrg,Integer jobId, OpData output) {
		
		if (output != null && (!output.getJobStatusName().equals("Draft with Reviewer")) &&
				(!output.getJobStatusName().equals("Draft with Certifier")))
			return;
		AuditLogCategory category = null;
		
		//Set AuditLog category based on the OPSampleType
		if(output.getSampleType().equals("Turbidity CFE")) {
			category = AuditLogCategory.SampleOpDataCFE;
		}else if(output.getSampleType().equals("Turbidity IFE")) {
			category = AuditLogCategory.SampleOpDataIFE;
		}else if(output.getSampleType().equals("Chlorine Dioxide and Chlorite")) {
			category = AuditLogCategory.SampleOpDataCDC;
		}else if(output.getSampleType().equals("Chlorine and Chloramines Entering DS")) {
			category = AuditLogCategory.SampleOpDataCCP;
		}else if(output.getSampleType().equals("Chlorine and Chloramines in DS")) {
			category = AuditLogCategory.SampleOpDataCCM;
		}else if(output.getSampleType().equals("LCR WQP")) {
			category = AuditLogCategory.SampleOpDataLCR;
		}else if(output.getSampleType().equals("Total Organic Carbon")) {
			category = AuditLogCategory.SampleOpDataTOC;
		}else if(output.getSampleType().equals("Ozone Treatment (Bromate)")) {
			category = AuditLogCategory.SampleOpDataBROMATE;
		}else if(output.getSampleType().equals("TTHM and HAA5")) {
			category = AuditLogCategory.SampleOpDataTTHMHAA5;
		}
		try {
			//Set Month values for the drop down
			if(output.getMntrgPeriodMonth()!=null) {
				// Quarter labels go to TTHM/HAA5 and TOC records and month names to the rest, as
				// in auditOperationalData.
				if(!category.equals(AuditLogCategory.SampleOpDataTTHMHAA5) && !AuditLogCategory.SampleOpDataTOC.equals(category)) {
					output.setMntrgPeriodMonthValue(getMonthValue(output.getMntrgPeriodMonth()));
				}
				else {
					output.setMntrgPeriodMonthValue(getQuaterlyValue(output.getMntrgPeriodMonth()));
				}
			}
			//get all identifiers
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(output);
				// Identifiers come from the removed record with its month label already set.
				saveAuditLog(userOrg, category, jobId, keyValues, AuditLogOperation.RecordRemoved, null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Logs removal of a generic sample type record under category SampleOpDataGST, with output's
	 * status gate and no field rows.
	 */
	@Override
	 public void auditGenericSampleRemove(UserOrganization userOrg,Integer jobId, OpDataGenericSampleType output) {
		
		if (output != null && (!output.getJobStatusName().equals("Draft with Reviewer")) &&
				(!output.getJobStatusName().equals("Draft with Certifier")))
			return;
		// The category is fixed, so the sample type text is not read here.
		AuditLogCategory category = AuditLogCategory.SampleOpDataGST;
		try {
			//get all identifiers
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(output);
				saveAuditLog(userOrg, category, jobId, keyValues, AuditLogOperation.RecordRemoved, null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}


	
	/**
	 * Removal of a bromate result. The parent is loaded by op data id, and the method returns when
	 * the parent is found and its job is not in a draft status. The parent's job supplies the job
	 * id.
	 */
	@Override
	public void auditOpDataBromateResultRemove(UserOrganization userOrg, OpDataBromateResult output) {
		// findById with orElse(null) turns a missing parent into null instead of throwing.
		OdBromateDTO dto = odBromateRepository.findById(output.getOpDataId()).orElse(null);
		if(dto!= null && (!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer")) &&
				(!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier")))
			return;
    	OpDataBromate parentModel = null;
        if (dto != null) {
        	parentModel = modelDtoTransformer.transformObject(dto,OpDataBromate.class);
        	// The month label comes from the entity's month value through getMonthValue; a number
        	// outside 1 to 12 gives a null label.
        	parentModel.setMntrgPeriodMonthValue(getMonthValue(dto.getMntrgPeriodMonth()));
        }        
        AuditLogCategory category = AuditLogCategory.SampleOpDataBROMATE;
        try {
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(output != null ) {
				saveAuditLog(userOrg, category, dto.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordRemoved, null);				 
			}
		 } catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Removal of a CFE four-hour reading: the CFE parent gates the entry and gives the job id.
	 * Parent identifiers come first and the reading's follow.
	 */
	@Override
	public void auditOdCfe4HrsReadingRemove(UserOrganization userOrg, OpDataCfe4HrsReading output) {
		OdCfeDTO dto = odCfeRepository.findById(output.getOpDataId()).orElse(null);
		if(dto!= null && (!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer")) &&
				(!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier")))
			return;
    	OpDataCfe parentModel = null;
        if (dto != null) {
        	parentModel = modelDtoTransformer.transformObject(dto,OpDataCfe.class);
        	parentModel.setMntrgPeriodMonthValue(getMonthValue(dto.getMntrgPeriodMonth()));
        }        
        AuditLogCategory category = AuditLogCategory.SampleOpDataCFE;
        try {
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(output != null ) {
				saveAuditLog(userOrg, category, dto.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordRemoved, null);				 
			}
		 } catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Removal of a max-NTU exceedance row under the CFE parent and category, built like the
	 * four-hour reading removal.
	 */
	@Override
	public void auditOpDataCfeExceedMaxNtuRemove(UserOrganization userOrg, OpDataCfeExceedMaxNtu output) {
		OdCfeDTO dto = odCfeRepository.findById(output.getOpDataId()).orElse(null);
		if(dto!= null && (!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer")) &&
				(!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier")))
			return;
    	OpDataCfe parentModel = null;
        if (dto != null) {
        	parentModel = modelDtoTransformer.transformObject(dto,OpDataCfe.class);
        	parentModel.setMntrgPeriodMonthValue(getMonthValue(dto.getMntrgPeriodMonth()));
        }        
        AuditLogCategory category = AuditLogCategory.SampleOpDataCFE;
        try {
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(output != null ) {
				saveAuditLog(userOrg, category, dto.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordRemoved, null);				 
			}
		 } catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Removal of a GSCM row under the CFE parent and category, built like the four-hour reading
	 * removal.
	 */
	@Override
	public void auditOpDataCfeGscmRemove(UserOrganization userOrg, OpDataCfeGscm output) {
		OdCfeDTO dto = odCfeRepository.findById(output.getOpDataId()).orElse(null);
		if(dto!= null && (!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer")) &&
				(!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier")))
			return;
    	OpDataCfe parentModel = null;
        if (dto != null) {
        	parentModel = modelDtoTransformer.transformObject(dto,OpDataCfe.class);
        	parentModel.setMntrgPeriodMonthValue(getMonthValue(dto.getMntrgPeriodMonth()));
        }        
        AuditLogCategory category = AuditLogCategory.SampleOpDataCFE;
        try {
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(output != null ) {
				saveAuditLog(userOrg, category, dto.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordRemoved, null);				 
			}
		 } catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Removal of an IFE individual filter row under the IFE parent and category. The parent
	 * identifiers carry a month name label.
	 */
	@Override
	public void auditOpDataIfeIndFilterRemove(UserOrganization userOrg, OpDataIfeIndFilter output) {
		OdIfeDTO dto = odIfeRepository.findById(output.getOpDataId()).orElse(null);
		if(dto!= null && (!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer")) &&
				(!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier")))
			return;
    	OpDataIfe parentModel = null;
        if (dto != null) {
        	parentModel = modelDtoTransformer.transformObject(dto,OpDataIfe.class);
        	parentModel.setMntrgPeriodMonthValue(getMonthValue(dto.getMntrgPeriodMonth()));
        }        
        AuditLogCategory category = AuditLogCategory.SampleOpDataIFE;
        try {
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(output != null ) {
				saveAuditLog(userOrg, category, dto.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordRemoved, null);				 
			}
		 } catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Removal of an LCR DTS row. The job is read straight off the LCR entity, and the month label
	 * is taken from the converted model instead of the entity.
	 */
	@Override
	public void auditOpDataLcrWqpDtsRemove(UserOrganization userOrg, OpDataLcrWqpDts output) {
		OdLcrWqpDTO dto = lcrWqpRepository.findById(output.getOpDataId()).orElse(null);
		if(dto!= null && (!dto.getJob().getJobStatus().getCode().equals("Draft with Reviewer")) &&
				(!dto.getJob().getJobStatus().getCode().equals("Draft with Certifier")))
			return;
    	OpDataLcrWqp parentModel = null;
        if (dto != null) {
        	parentModel = modelDtoTransformer.transformObject(dto,OpDataLcrWqp.class);
        	parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
        }        
        AuditLogCategory category = AuditLogCategory.SampleOpDataLCR;
        try {
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(output != null ) {
				saveAuditLog(userOrg, category, dto.getJob().getJobId(), keyValues, AuditLogOperation.RecordRemoved, null);				 
			}
		 } catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Removal of an LCR EPS row, built like the DTS removal, under category LCR.
	 */
	@Override
	public void auditOpDataLcrWqpEpsRemove(UserOrganization userOrg, OpDataLcrWqpEps output) {
		OdLcrWqpDTO dto = lcrWqpRepository.findById(output.getOpDataId()).orElse(null);
		if(dto!= null && (!dto.getJob().getJobStatus().getCode().equals("Draft with Reviewer")) &&
				(!dto.getJob().getJobStatus().getCode().equals("Draft with Certifier")))
			return;
    	OpDataLcrWqp parentModel = null;
        if (dto != null) {
        	parentModel = modelDtoTransformer.transformObject(dto,OpDataLcrWqp.class);
        	parentModel.setMntrgPeriodMonthValue(getMonthValue(parentModel.getMntrgPeriodMonth()));
        }        
        AuditLogCategory category = AuditLogCategory.SampleOpDataLCR;
        try {
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(output != null ) {
				saveAuditLog(userOrg, category, dto.getJob().getJobId(), keyValues, AuditLogOperation.RecordRemoved, null);				 
			}
		 } catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Removal of a TOC detail row. The parent's quarter label comes from the entity's quarterly
	 * reporting period through getQuaterlyValue.
	 */
	@Override
	public void auditOpDataTocDetailRemove(UserOrganization userOrg, OpDataTocDetail output) {
		OdTocDTO dto = odTocRepository.findById(output.getOpDataId()).orElse(null);
		if(dto!= null && (!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer")) &&
				(!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier")))
			return;
    	OpDataToc parentModel = null;
        if (dto != null) {
        	parentModel = modelDtoTransformer.transformObject(dto,OpDataToc.class);
        	parentModel.setMntrgPeriodMonthValue(getQuaterlyValue(dto.getReportingPeriodQuarterly()));
        }
        AuditLogCategory category = AuditLogCategory.SampleOpDataTOC;
        try {
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(output != null ) {
				saveAuditLog(userOrg, category, dto.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordRemoved, null);				 
			}
		 } catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void auditOpDataGstDetailRemove(UserOrganization userOrg, OpDataGstDetail model) {

	}
	
	/**
	 * Removal of a TTHM detail row. The parent's quarter label comes from the entity's quarterly
	 * monitoring period, and the category is TTHM.
	 */
	@Override
	public void auditOpDataTthmDetailRemove(UserOrganization userOrg, OpDataTthmDetail output) {
		OdTthmHaa5DTO dto = odTthmHaa5Repository.findById(output.getOpDataId()).orElse(null);
		if(dto!= null && (!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer")) &&
				(!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier")))
			return;
    	OpDataTthmHaa5 parentModel = null;
        if (dto != null) {
        	parentModel = modelDtoTransformer.transformObject(dto,OpDataTthmHaa5.class);
        	parentModel.setMntrgPeriodMonthValue(getQuaterlyValue(dto.getMntrgPeriodQuarterly()));
        }
        AuditLogCategory category = AuditLogCategory.SampleOpDataTTHM;
        try {
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(output != null ) {
				saveAuditLog(userOrg, category, dto.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordRemoved, null);				 
			}
		 } catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Removal of an HAA5 detail row, built like the TTHM detail removal but under category HAA5.
	 */
	@Override
	public void auditOpDataHaa5DetailRemove(UserOrganization userOrg, OpDataHaa5Detail output) {
		OdTthmHaa5DTO dto = odTthmHaa5Repository.findById(output.getOpDataId()).orElse(null);
		if(dto!= null && (!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Reviewer")) &&
				(!dto.getOpData().getJob().getJobStatus().getCode().equals("Draft with Certifier")))
			return;
    	OpDataTthmHaa5 parentModel = null;
        if (dto != null) {
        	parentModel = modelDtoTransformer.transformObject(dto,OpDataTthmHaa5.class);
        	parentModel.setMntrgPeriodMonthValue(getQuaterlyValue(dto.getMntrgPeriodQuarterly()));
        }
        AuditLogCategory category = AuditLogCategory.SampleOpDataHAA5;
        try {
			KeyValuePairs keyValues = ObjectUtil.getIdentifiers(parentModel);
			KeyValuePairs outputKeyValues = ObjectUtil.getIdentifiers(output);
			for(KeyValuePair k : outputKeyValues.getKeyValuePairs()) {
				keyValues.add(k);
			}
			if(output != null ) {
				saveAuditLog(userOrg, category, dto.getOpData().getJob().getJobId(), keyValues, AuditLogOperation.RecordRemoved, null);				 
			}
		 } catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Maps 1 to 12 onto three-letter English month names, for example 7 gives 'Jul'. Any other
	 * number, such as 0 or 13, gives null.
	 */
	private String getMonthValue(int value) {
		switch(value) {
		case 1:
			return "Jan";
		case 2:
			return "Feb";
		case 3: 
			return "Mar";
		case 4: 
			return "Apr";
		case 5: 
			return "May";
		case 6: 
			return "Jun";
		case 7:
			return "Jul";
		case 8:
			return "Aug";
		case 9:
			return "Sep";
		case 10:
			return "Oct";
		case 11:
			return "Nov";
		case 12:
			return "Dec";
		}
		return null;
	}
	
	/**
	 * Maps the quarter codes 13 to 16 onto labels, for example 13 gives 'Q1-Jan-Mar' and 16 gives
	 * 'Q4-Oct-Dec'. Any other number gives null.
	 */
	private String getQuaterlyValue(int value) {
		switch(value) {
		case 13:
			return "Q1-Jan-Mar";
		case 14:
			return "Q2-Apr-Jun";
		case 15: 
			return "Q3-Jul-Sep";
		case 16: 
			return "Q4-Oct-Dec";
		}
		return null;
	}
}
