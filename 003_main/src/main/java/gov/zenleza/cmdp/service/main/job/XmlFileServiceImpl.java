package gov.zenleza.cmdp.service.main.job;

import static gov.zenleza.cmdp.service.main.common.Constants.INVALID_INT_VALUE;
import static gov.zenleza.cmdp.service.main.common.Constants.INVALID_LONG_VALUE;

import gov.zenleza.cmdp.model.rest.job.JobFileValidation;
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
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloramineDs;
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
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.model.rest.submission.CompositeSample;
import gov.zenleza.cmdp.model.rest.submission.CompositeSampleResultChem;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.model.rest.submission.SampleResult;
import gov.zenleza.cmdp.model.rest.submission.SampleResultChem;
import gov.zenleza.cmdp.model.rest.submission.SampleResultField;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMeasure;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMicro;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.job.JobFileValidationDTO;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WaterSystemRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.composite.CompositeService;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataService;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceBromate;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceCFE;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceCLChloramine;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceCLDioxide;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceIFE;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceLCR;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServicePOE;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceTOC;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceTthmHaa5;
import gov.zenleza.cmdp.service.main.submission.SubmissionService;
import gov.zenleza.cmdp.service.main.submission.SubmissionServiceUtility;
import gov.zenleza.cmdp.service.main.util.ApiServiceUtil;
import gov.zenleza.cmdp.transform.Transformer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Spring service bean registered under the name xmlFileService. It keeps no per-call state in
 * fields. All working state lives in the argument objects, which the methods change in place: they
 * clear errors, fill in resolved ids and set saved ids.
 */
@Service("xmlFileService")
public class XmlFileServiceImpl implements XmlFileService {
	/**
	 * Resolves a code or display name within a named reference list, such as SAMPLE_TYPE or
	 * VIOLATION_TYPE, to a KeyValueRefDTO. A null result is treated everywhere in this class as
	 * not found.
	 */
	@Autowired
	KeyValueRefRepository kvrRepository;
	/**
	 * Builds a new instance of the requested model class from an incoming model. The save methods
	 * persist that new instance, so the ids filled in by the code-to-id helpers land on the saved
	 * object, while the incoming object keeps its names.
	 */
	@Autowired
	private Transformer modelDtoTransformer;

	@Autowired
	private SubmissionService submissionService;

	@Autowired
	private CompositeService compositeService;

	/**
	 * Operational-data savers, one per kind of data; each save method below talks to exactly one
	 * of them for its parent and children.
	 */
	@Autowired
	private OperationalDataService opDataService;

	@Autowired
	private OperationalDataServiceCFE opDataServiceCFE;

	@Autowired
	private OperationalDataServiceIFE opDataServiceIFE;
	@Autowired
	private OperationalDataServiceCLDioxide opDataServiceCLDioxide;

	@Autowired
	private OperationalDataServicePOE opDataServicePOE;

	@Autowired
	private OperationalDataServiceCLChloramine opDataServiceCLChloramine;

	@Autowired
	private OperationalDataServiceTOC opDataServiceTOC;

	@Autowired
	private OperationalDataServiceBromate opDataServiceBromate;

	@Autowired
	private OperationalDataServiceLCR opDataServiceLCR;

	@Autowired
	private OperationalDataServiceTthmHaa5 opDataServiceTthmHaa5;

	/**
	 * Persists the JobFileValidationDTO rows that saveValidationError builds for every rejected
	 * parent or child.
	 */
	@Autowired
	private JobFileValidationService jobFileValidationService;

	/**
	 * Used to fill in the water system name from the water system id, scoped to the user's
	 * organization state.
	 */
	@Autowired
	private WaterSystemRepository waterSystemRepository;

	/**
	 * Supplies the lookups that need the user's organization: facilities by name, sampling points,
	 * labs by name, analyte and method references, and units for field results and measures.
	 */
	@Autowired
	private ApiServiceUtil apiServiceUtil;

	/**
	 * Used only to check that a field result's analyte is one allowed for field results.
	 */
	@Autowired
	private AnalyteRefRepository analyteRefRepository;

	/**
	 * Shared by all instances. Failures are logged here, and in several catch blocks the stack
	 * trace is also printed to standard error.
	 */
	private static Logger logger = LoggerFactory.getLogger(XmlFileServiceImpl.class);

	/**
	 * Saves a sample along with all the results
	 *
	 * @param inXml
	 * @param userRoles
	 * @throws CmdpDatabaseException
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = CmdpDatabaseException.class) 
	public Sample saveSampleXml(UserOrganization userOrg, Sample inXml, JobDTO job, List<String> userRoles)
			throws CmdpDatabaseException {

		// sampleXml is what the caller gets back. It carries the job and lookup details used to
		// label validation rows, and it gets an id only when the sample and all its results were
		// saved without errors. On every return path the incoming inXml is not the object
		// returned.
		Sample sampleXml = new Sample();
		// Set to false by any failing micro result, measure, field result or chem result. It is
		// checked once, after all results have been tried, so every bad child is logged before the
		// rollback decision.
		boolean bValid = true;
		// clear the errors of the incoming object
		inXml.getValidationErrors().clear();
		// The job id is copied first so that even an early validation row can be tied to its job.
		sampleXml.setJobId(inXml.getJobId());

		/**
		 * Water system id from the input, water system name looked up by that id
		 */

		sampleXml.setWsId(inXml.getWsId());
		// Looked up within the user's organization state. When no water system matches, wsName
		// stays null and processing continues.
		WaterSystemDTO ws = waterSystemRepository.findWaterSystemByWaterSystemId(sampleXml.getWsId(),
				userOrg.getOrgState());
		if (ws != null) {
			sampleXml.setWsName(ws.getWsNm());
		}

		/**
		 * facility by name and WS id, sampling point by facility id and WS id
		 */

		// facility
		sampleXml.setFacilityName(inXml.getFacilityName());
		// The facility lookup runs only for a non-empty name. A failed lookup leaves facilityId
		// null, which in turn skips the sampling point lookup below.
		if (sampleXml.getFacilityName() != null && !sampleXml.getFacilityName().isEmpty()) {

			FacilityDTO dto = apiServiceUtil.getFacilityByName(userOrg, sampleXml.getFacilityName(),
					sampleXml.getWsId());
			if (dto != null) {
				sampleXml.setFacilityId(dto.getFacilityId());
			}
		}

		sampleXml.setSamplingPointId(inXml.getSamplingPointId());
		// A sampling point id is turned into facSamplingPointId only when both the facility id and
		// the water system id are known. Otherwise the id is kept but facSamplingPointId stays
		// unset.
		if (sampleXml.getSamplingPointId() != null) {
			// sampling point
			if (sampleXml.getFacilityId() != null && sampleXml.getWsId() != null) {
				FacSamplingPointDTO dto = apiServiceUtil.getFacSamplingPointBySamplingPointId(userOrg,
						sampleXml.getSamplingPointId(), sampleXml.getFacilityId(), sampleXml.getWsId());
				if (dto != null)
					sampleXml.setFacSamplingPointId(dto.getFacSamplingPointId());
			}
		} else
			sampleXml.setSamplingPointId(null);

		sampleXml.setSampleCategory(inXml.getSampleCategory());
		KeyValueRefDTO kvrDTO = new KeyValueRefDTO();
		Integer sampleCatId = null;

		kvrDTO = kvrRepository.findRefByCode(sampleXml.getSampleCategory(), "SAMPLE_CATEGORY");

		if (kvrDTO != null) {
			sampleCatId = kvrDTO.getId();
		}

		// A null category is switched as the empty string, because switching on a null String
		// throws NullPointerException. The empty string falls into the default branch.
		switch (inXml.getSampleCategory() == null ? "" : inXml.getSampleCategory()) {
		case "Cryptosporidium":
			if (inXml.getMicroResults() != null && !inXml.getMicroResults().isEmpty()) {
				// Only a Cryptosporidium sample is limited in micro results. Two or more add an
				// Invalid Data error; none or one passes. Example: three micro results give one
				// error, and the sample is not saved.
				if (inXml.getMicroResults().size() > 1)
					sampleXml.addValidationErrorField("Invalid Data",
							"Sample Cryptosporidium submission must have only one related Micro data.");
			}

			break;
		default:
			break;
		}

		// if there are errors then don't
		// process further!!
		if (sampleXml.getValidationErrors() != null && !sampleXml.getValidationErrors().isEmpty()) {

			// Errors found at this stage stop processing before anything is saved. The validation
			// row uses sampleXml as the parent with no child, and the caller gets sampleXml back
			// with no id.
			saveValidationError(userOrg, job, sampleXml, null);
			return sampleXml;
		}

		try {

			// The save works on a new Sample produced from inXml rather than on inXml itself. The
			// job id is set on it again explicitly.
			Sample sample = (Sample) modelDtoTransformer.transformObject(inXml, Sample.class);

			sample.setJobId(inXml.getJobId());
			// Resolves the names in inXml into ids on sample. It must run before saveSample,
			// because only sample is passed to the service.
			transformSampleCodeToId(userOrg, inXml, sample);
			// The returned sample has the new id that links every result below, and its error list
			// decides whether results are attempted at all.
			Sample savedSample = submissionService.saveSample(userOrg, sample, null, userRoles);

			// Validation run and errors up the chain and
			// rollback transaction if not valid
			if (savedSample.getValidationErrors() != null && !savedSample.getValidationErrors().isEmpty()) {

				// A rejected sample is logged with the saved object, which carries the service's
				// errors, and none of its results are attempted.
				saveValidationError(userOrg, job, savedSample, null);
				return sampleXml;
			}

			// load the micro results, if present
			SampleResultMicro srmSaved = new SampleResultMicro(); // used later
			if (inXml.getMicroResults() != null && !(inXml.getMicroResults().isEmpty())) {

				List<SampleResultMicro> microResultList = new ArrayList<SampleResultMicro>();

				// Each micro result is saved on its own. A failure is logged and the loop moves on
				// to the next micro result rather than stopping.
				for (SampleResultMicro srmInXml : inXml.getMicroResults()) {

					SampleResultMicro srm = (SampleResultMicro) modelDtoTransformer.transformObject(srmInXml,
							SampleResultMicro.class);
					srmInXml.getValidationErrors().clear();
					srm.setSampleId(savedSample.getId());
					transformSampleResultMicroCodeToId(userOrg, srmInXml, srm);
					// Only the transformed copy is saved. The sampleResultId it returns becomes
					// the parent key of the measures below.
					srmSaved = submissionService.saveSampleResultMicro(userOrg, srm, null, userRoles);
					SampleResultMicro model = new SampleResultMicro();

					if (srmSaved.getValidationErrors() != null && !srmSaved.getValidationErrors().isEmpty()) {
						// prep for save of validation error
						// to save offending stuff
						bValid = false;
						// Logged against the saved sample with the failing micro result as the
						// child. The continue that follows skips that result's measures, since
						// they would have no saved parent id.
						saveValidationError(userOrg, job, savedSample, srmSaved);
						// some fields were not valid
						continue;
					}

					// load the measures for each micro
					// result
					if (srmInXml.getMeasureResults() != null && !(srmInXml.getMeasureResults().isEmpty())) {

						List<SampleResultMeasure> measureList = new ArrayList<SampleResultMeasure>();

						// Measures belong to the micro result just saved. A failing measure is
						// logged, but the remaining measures are still attempted.
						for (SampleResultMeasure srMeasureInXml : srmInXml.getMeasureResults()) {

							SampleResultMeasure srMeasure = (SampleResultMeasure) modelDtoTransformer
									.transformObject(srMeasureInXml, SampleResultMeasure.class);

							srMeasureInXml.getValidationErrors().clear();
							srMeasure.setSampleResultId(srmSaved.getSampleResultId());
							// Measure names and units are resolved from the incoming measure onto
							// the copy before it is saved.
							transformSampleResultMeasureCodeToId(userOrg, srMeasureInXml, srMeasure);
							SampleResultMeasure srMeasureSaved = submissionService.saveSampleResultMeasure(userOrg,
									srMeasure, null, userRoles);

							if (srMeasureSaved.getValidationErrors() != null
									&& !srMeasureSaved.getValidationErrors().isEmpty()) {
								// prep for save of validation
								// error to save offending stuff
								bValid = false;
								// The validation row pairs the saved sample with the failing
								// measure. The micro result in between is not part of the row.
								saveValidationError(userOrg, job, savedSample, srMeasureSaved);
							}
						}
					}
				} // end of looping through micro results for this sample
			}

			// load the field results, if present
			if (inXml.getFieldResults() != null && !(inXml.getFieldResults().isEmpty())) {

				List<SampleResultField> fieldList = new ArrayList<SampleResultField>();

				// Field results are linked to the sample id directly, not to a micro result, so
				// they are attempted even when some micro results failed.
				for (SampleResultField srfInXml : inXml.getFieldResults()) {

					SampleResultField srf = (SampleResultField) modelDtoTransformer.transformObject(srfInXml,
							SampleResultField.class);

					srfInXml.getValidationErrors().clear();
					srf.setSampleId(savedSample.getId());
					// Besides the shared result lookups, this also checks the analyte against
					// field-result rules and resolves the unit per analyte.
					transformSampleResultFieldCodeToId(userOrg, srfInXml, srf);
					SampleResultField srfSaved = submissionService.saveSampleResultField(userOrg, srf, null, userRoles);

					if (srfSaved.getValidationErrors() != null && !srfSaved.getValidationErrors().isEmpty()) {
						// prep for save of validation error to
						// save offending stuff
						bValid = false;
						saveValidationError(userOrg, job, savedSample, srfSaved);
					}
				}
			}

			// load the chem results, if present
			if (inXml.getChemsResults() != null && !(inXml.getChemsResults().isEmpty())) {

				List<SampleResultChem> chemList = new ArrayList<SampleResultChem>();

				// Chem results follow the same pattern as field results: linked by sample id,
				// resolved, saved, and logged on failure without stopping the loop.
				for (SampleResultChem srcInXml : inXml.getChemsResults()) {

					SampleResultChem src = (SampleResultChem) modelDtoTransformer.transformObject(srcInXml,
							SampleResultChem.class);

					srcInXml.getValidationErrors().clear();
					src.setSampleId(savedSample.getId());
					transformSampleResultChemCodeToId(userOrg, srcInXml, src);
					SampleResultChem srcSaved = submissionService.saveSampleResultChem(userOrg, src, null, userRoles);

					if (srcSaved.getValidationErrors() != null && !srcSaved.getValidationErrors().isEmpty()) {
						// prep for save of validation error to
						// save offending stuff
						bValid = false;
						saveValidationError(userOrg, job, savedSample, srcSaved);
					}
				}
			}
			// One failing child rolls back the sample and every result saved in this transaction.
			// The method still returns normally, with sampleXml's id left null.
			if (!bValid) {
				// ensures rollback of changes
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			} else {
				// The id is exposed only on full success, so a null id on the returned object
				// means the sample was not kept.
				sampleXml.setId(savedSample.getId());
			}
		} catch (Exception ex) {
			// Any exception is caught here, including ones from the lookups and the transformer.
			// It is added to sampleXml as an Exception error and written as a validation row.
			logger.error("saveSampleXml-->Exception occured " + ex);
			sampleXml.addValidationErrorField("Exception", ex.getLocalizedMessage());
			saveValidationError(userOrg, job, sampleXml, null);
			// rollbackFor names CmdpDatabaseException, so rethrowing the failure wrapped in that
			// type makes Spring roll back this method's new transaction.
			throw new CmdpDatabaseException(ex);

		}
		return sampleXml;
	}

	/**
	 * Saves a composite sample
	 *
	 * @param inXml
	 * @param userRoles
	 * @throws CmdpDatabaseException
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = CmdpDatabaseException.class)
	public CompositeSample saveCompositeSampleXml(UserOrganization userOrg, CompositeSample inXml, JobDTO job,
			List<String> userRoles) throws CmdpDatabaseException {

		// Cleared by any failing member sample or composite chem result, and checked only after
		// all of them have been attempted.
		boolean bValid = true;
		try {
			// clear the errors of the incoming object
			inXml.getValidationErrors().clear();
			// The incoming errors are cleared before the transform. The composite's own code-to-id
			// step resolves only the lab name.
			CompositeSample compositeSample = (CompositeSample) modelDtoTransformer.transformObject(inXml,
					CompositeSample.class);

			transformCompositeSampleCodeToId(userOrg, inXml, compositeSample);

			// The saved composite's id is what every member sample and composite chem result is
			// linked to.
			CompositeSample savedCompositeSample = submissionService.saveCompositeSample(userOrg, compositeSample, null,
					userRoles);
			// Validation run and errors up the chain and rollback
			// transaction if not valid
			if (savedCompositeSample.getValidationErrors() != null
					&& !savedCompositeSample.getValidationErrors().isEmpty()) {

				// Both objects are passed. The incoming composite labels the row, and the saved
				// composite, passed as the child, supplies the stored XML. Its non-empty error
				// list replaces the parent's because the child is handled second.
				saveValidationError(userOrg, job, inXml, savedCompositeSample);
				// A rejected composite returns the incoming object with no id, and no members or
				// chem results are attempted.
				return inXml;
			}

			// load the samples, if present
			if (inXml.getSamples() != null && !(inXml.getSamples().isEmpty())) {

				// Each member sample is saved with the new composite id. A failing member only
				// clears bValid, so all members and chem results are still attempted before the
				// rollback decision.
				for (Sample sampleXml : inXml.getSamples()) {

					Sample sample = new Sample();
					sample.setJobId(inXml.getJobId());
					sample.setWsId(sampleXml.getWsId());
					sample.setCompositeSampleId(savedCompositeSample.getId());
					WaterSystemDTO ws = waterSystemRepository.findWaterSystemByWaterSystemId(sampleXml.getWsId(),
							userOrg.getOrgState());
					if (ws != null) {
						sample.setWsName(ws.getWsNm());
					}
					// facility
					sample.setFacilityName(sampleXml.getFacilityName());
					if (sample.getFacilityName() != null && !sample.getFacilityName().isEmpty()) {
						FacilityDTO dto = apiServiceUtil.getFacilityByName(userOrg,
								sampleXml.getFacilityName(), sampleXml.getWsId());
						if (dto != null) {
							sample.setFacilityId(dto.getFacilityId());
						}
					}
					sample.setSamplingPointId(sampleXml.getSamplingPointId());
					if (sample.getSamplingPointId() != null) {
						// sampling point
						if (sampleXml.getFacilityId() != null && sampleXml.getWsId() != null) {
							FacSamplingPointDTO dto = apiServiceUtil.getFacSamplingPointBySamplingPointId(userOrg,
									sampleXml.getSamplingPointId(), sampleXml.getFacilityId(), sampleXml.getWsId());
							if (dto != null)
								sample.setFacSamplingPointId(dto.getFacSamplingPointId());
						}
					} else
						sample.setSamplingPointId(null);

					sample.setSampleCategory(sampleXml.getSampleCategoryName());
					KeyValueRefDTO kvrDTO = new KeyValueRefDTO();
					Integer sampleCatId = null;

					kvrDTO = kvrRepository.findRefByCode(sampleXml.getSampleCategory(), "SAMPLE_CATEGORY");

					if (kvrDTO != null) {
						sampleCatId = kvrDTO.getId();
					}

					transformSampleCodeToId(userOrg, sampleXml, sample);
					// Errors already present on the incoming member, which are not cleared in this
					// method, mark the composite invalid and are logged with that member as the
					// parent.
					if (sampleXml.getValidationErrors() != null && !sampleXml.getValidationErrors().isEmpty()) {
						bValid = false;
						saveValidationError(userOrg, job, sampleXml, null);
					}
					// The Sample that is saved is a fresh transform of the member. The job id and
					// composite id are therefore set on it again below, before its codes are
					// resolved.
					sample = (Sample) modelDtoTransformer.transformObject(sampleXml, Sample.class);

					sample.setJobId(inXml.getJobId());
					// set composite id on sample so
					// not flagged as missing
					sample.setCompositeSampleId(savedCompositeSample.getId());

					// Names on the member are resolved into ids on the copy that is saved. The
					// member's fields() map decides which names are looked up.
					transformSampleCodeToId(userOrg, sampleXml, sample);
					// The composite id set just above means the member is saved as part of the
					// composite rather than flagged as missing one.
					Sample savedSample = submissionService.saveSample(userOrg, sample, null, userRoles);

					// Validation run and errors up the chain
					// and rollback transaction if not valid
					if (savedSample.getValidationErrors() != null && !savedSample.getValidationErrors().isEmpty()) {
						bValid = false;
						// The row uses the saved member as the parent, so its service errors are
						// what is stored.
						saveValidationError(userOrg, job, savedSample, null);
					}

				}
			}

			// load the chem results, if present
			if (inXml.getCompositeChemsResults() != null && !(inXml.getCompositeChemsResults().isEmpty())) {

				List<CompositeSampleResultChem> srChemList = new ArrayList<CompositeSampleResultChem>();

				// Composite chem results are saved through the composite service, not the
				// submission service, and are linked by the saved composite id.
				for (CompositeSampleResultChem srcInXml : inXml.getCompositeChemsResults()) {

					CompositeSampleResultChem src = (CompositeSampleResultChem) modelDtoTransformer
							.transformObject(srcInXml, CompositeSampleResultChem.class);

					srcInXml.getValidationErrors().clear();
					src.setCompositeSampleId(savedCompositeSample.getId());
					transformCompositeSampleResultChemCodeToId(userOrg, srcInXml, src);
					CompositeSampleResultChem srcSaved = compositeService.saveCompositeSampleResultChem(userOrg, src,
							null, userRoles);

					// Validation run and errors up the chain
					// and rollback transaction if not valid
					if (srcSaved.getValidationErrors() != null && !srcSaved.getValidationErrors().isEmpty()) {

						bValid = false;
						// Logged with the saved composite as the parent and the failing chem
						// result as the child, so the stored XML and errors are the chem result's.
						saveValidationError(userOrg, job, savedCompositeSample, srcSaved);
					}
				}
			}
			// Any failing member or chem result rolls back the composite and everything saved
			// under it in this transaction.
			if (!bValid) {
				// ensures rollback of changes
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			} else {
				// return the saved id only if there were no errors
				inXml.setId(savedCompositeSample.getId());
			}
		} catch (Exception ex) {
			// As in saveSampleXml, the exception is added to the incoming composite as an
			// Exception error and written as a validation row before it is rethrown.
			logger.error("saveSampleXml-->Exception occured " + ex);
			inXml.addValidationErrorField("Exception", ex.getLocalizedMessage());
			saveValidationError(userOrg, job, inXml, null);
			// Rethrown as the rollbackFor type so the new transaction is rolled back.
			throw new CmdpDatabaseException(ex);
		}
		// Returns the incoming composite itself. Its id is set only when nothing failed.
		return inXml;
	}

	/**
	 * Saves a validation error
	 * 
	 * @param userOrg   user info
	 * @param job       job the error belongs to
	 * @param parentObj parent object with errors, may be null
	 * @param childObj  child object with errors, may be null
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void saveValidationError(UserOrganization userOrg, JobDTO job, Object parentObj, Object childObj) {

		// Builds one row per call. Parent values are written first and child values second, so for
		// the stored XML and, in most cases, the error JSON, the child's values win.
		JobFileValidationDTO validationDto = new JobFileValidationDTO();
		validationDto.setJob(job);
		// Collects identifying values of the failing object, serialized to JSON at the end as the
		// row's sample identifier. HashMap accepts the null values that several cases put.
		Map<String, String> uniqueIdentifier = new HashMap<String, String>();

		// serialize both parent and child if they(both) are passed,
		// the child data overwrites the parent data

		if (parentObj != null) {
			// The parent's XML is stored as a fallback that a non-null child replaces below.
			validationDto.setJobFileData(getBAOS(parentObj).toByteArray());
			// With no job, the jobId key is present but empty. With a job whose id is null, the
			// key is left out.
			if (job != null) {
				if (job.getJobId() != null)
					uniqueIdentifier.put("jobId", job.getJobId().toString());

			} else {
				uniqueIdentifier.put("jobId", "");
			}
			// Matching is by simple class name, so only the exact classes listed are recognized.
			// Any other parent type, including a subclass, contributes only the stored XML and
			// jobId, with no error JSON or category name from the parent.
			String parentClass = parentObj.getClass().getSimpleName();
			switch (parentClass) {
			// For a plain sample, the error JSON is written without an emptiness check, so an
			// empty error map is stored as an empty JSON object. collectionDate is omitted when
			// null, while sampleCd is stored as an explicit null.
			case "Sample":
				uniqueIdentifier.put("wsId", ((Sample) parentObj).getWsId());
				uniqueIdentifier.put("facilityName", ((Sample) parentObj).getFacilityName());
				uniqueIdentifier.put("sampleCategory", ((Sample) parentObj).getSampleCategory());

				if (((Sample) parentObj).getCollectionDate() != null)
					uniqueIdentifier.put("collectionDate", ((Sample) parentObj).getCollectionDate().toString());
				if (((Sample) parentObj).getLabSampleCd() != null)
					uniqueIdentifier.put("sampleCd", ((Sample) parentObj).getLabSampleCd().toString());
				else
					uniqueIdentifier.put("sampleCd", null);
				validationDto.setJobValidationErrors(mapAsJson(((Sample) parentObj).getValidationErrors()));
				// For samples, the category name on the row is the sample's own category.
				validationDto.setSampleCatNm(((Sample) parentObj).getSampleCategory());
				break;

			// Composite rows are labelled with the fixed category name Composite, and their error
			// JSON is set only when the composite has errors.
			case "CompositeSample":
				uniqueIdentifier.put("compositeSampleId", ((CompositeSample) parentObj).getCompositeSampleId());
				uniqueIdentifier.put("compositeDate", ((CompositeSample) parentObj).getCompositeDate());
				if (((CompositeSample) parentObj).getValidationErrors() != null
						&& !((CompositeSample) parentObj).getValidationErrors().isEmpty())
					validationDto.setJobValidationErrors(mapAsJson(((CompositeSample) parentObj).getValidationErrors()));
				validationDto.setSampleCatNm("Composite");
				break;

			// A JobFileValidation parent adds no identifier keys beyond jobId. Its own category
			// name and errors are copied as given.
			case "JobFileValidation":
				validationDto.setSampleCatNm(((JobFileValidation) parentObj).getSampleCatNm());
				validationDto.setJobValidationErrors(mapAsJson(((JobFileValidation) parentObj).getValidationErrors()));
				break;
			// The operational parents below share one pattern. Water system, facility, sample type
			// and period values go into the identifier; a null facility id, month or year becomes
			// an empty string; error JSON is set only when errors exist; and the category name is
			// always Operational.
			case "OpDataGenericSampleType":
				uniqueIdentifier.put("wsId", ((OpDataGenericSampleType) parentObj).getWsId());
				if (((OpDataGenericSampleType) parentObj).getFacilityId() != null) {
					uniqueIdentifier.put("facilityId", ((OpDataGenericSampleType) parentObj).getFacilityId().toString());
				} else {
					uniqueIdentifier.put("facilityId", "");
				}
				uniqueIdentifier.put("facilityName", ((OpDataGenericSampleType) parentObj).getFacilityName());
				uniqueIdentifier.put("sampleType", ((OpDataGenericSampleType) parentObj).getSampleType());
				uniqueIdentifier.put("mntrgPeriodBegin", ((OpDataGenericSampleType) parentObj).getMntrgPeriodBegin());
				uniqueIdentifier.put("mntrgPeriodEnd", ((OpDataGenericSampleType) parentObj).getMntrgPeriodEnd());
				if (((OpDataGenericSampleType) parentObj).getValidationErrors() != null
						&& !((OpDataGenericSampleType) parentObj).getValidationErrors().isEmpty())
					validationDto.setJobValidationErrors(
							mapAsJson(((OpDataGenericSampleType) parentObj).getValidationErrors()));
				validationDto.setSampleCatNm("Operational");
				break;
			// Besides the common keys, TOC parents also record the name, and their monitoring
			// month and year are stored as strings.
			case "OpDataToc":
				uniqueIdentifier.put("wsId", ((OpDataToc) parentObj).getWsId());
				uniqueIdentifier.put("facilityName", ((OpDataToc) parentObj).getFacilityName());
				if (((OpDataToc) parentObj).getFacilityId() != null)
					uniqueIdentifier.put("facilityId", ((OpDataToc) parentObj).getFacilityId().toString());
				else
					uniqueIdentifier.put("facilityId", "");
				uniqueIdentifier.put("sampleType", ((OpDataToc) parentObj).getSampleType());
				uniqueIdentifier.put("name", ((OpDataToc) parentObj).getName());
				if (((OpDataToc) parentObj).getMntrgPeriodMonth() != null)
					uniqueIdentifier.put("mntrgPeriodMonth", ((OpDataToc) parentObj).getMntrgPeriodMonth().toString());
				else
					uniqueIdentifier.put("mntrgPeriodMonth", "");
				if (((OpDataToc) parentObj).getMntrgPeriodYear() != null)
					uniqueIdentifier.put("mntrgPeriodYear", ((OpDataToc) parentObj).getMntrgPeriodYear().toString());
				else
					uniqueIdentifier.put("mntrgPeriodYear", "");
				if (((OpDataToc) parentObj).getValidationErrors() != null
						&& !((OpDataToc) parentObj).getValidationErrors().isEmpty())
					validationDto.setJobValidationErrors(mapAsJson(((OpDataToc) parentObj).getValidationErrors()));
				validationDto.setSampleCatNm("Operational");
				break;
			// LcrWqp parents record no facility keys. They are identified by water system, sample
			// type, and monitoring month and year.
			case "OpDataLcrWqp":
				uniqueIdentifier.put("wsId", ((OpDataLcrWqp) parentObj).getWsId());
				uniqueIdentifier.put("sampleType", ((OpDataLcrWqp) parentObj).getSampleType());
				if (((OpDataLcrWqp) parentObj).getMntrgPeriodMonth() != null)
					uniqueIdentifier.put("mntrgPeriodMonth", ((OpDataLcrWqp) parentObj).getMntrgPeriodMonth().toString());
				else
					uniqueIdentifier.put("mntrgPeriodMonth", "");
				if (((OpDataLcrWqp) parentObj).getMntrgPeriodYear() != null)
					uniqueIdentifier.put("mntrgPeriodYear", ((OpDataLcrWqp) parentObj).getMntrgPeriodYear().toString());
				else
					uniqueIdentifier.put("mntrgPeriodYear", "");

				if (((OpDataLcrWqp) parentObj).getValidationErrors() != null
						&& !((OpDataLcrWqp) parentObj).getValidationErrors().isEmpty())
					validationDto.setJobValidationErrors(mapAsJson(((OpDataLcrWqp) parentObj).getValidationErrors()));
				validationDto.setSampleCatNm("Operational");
				break;
			// The chloramine, chlorine dioxide, CFE and TthmHaa5 parents below repeat the same
			// facility and month-and-year keys.
			case "OpDataClChloramineDs":
				uniqueIdentifier.put("wsId", ((OpDataClChloramineDs) parentObj).getWsId());
				uniqueIdentifier.put("facilityName", ((OpDataClChloramineDs) parentObj).getFacilityName());
				if (((OpDataClChloramineDs) parentObj).getFacilityId() != null)
					uniqueIdentifier.put("facilityId", ((OpDataClChloramineDs) parentObj).getFacilityId().toString());
				else
					uniqueIdentifier.put("facilityId", "");
				uniqueIdentifier.put("sampleType", ((OpDataClChloramineDs) parentObj).getSampleType());
				if (((OpDataClChloramineDs) parentObj).getMntrgPeriodMonth() != null)
					uniqueIdentifier.put("mntrgPeriodMonth",
							((OpDataClChloramineDs) parentObj).getMntrgPeriodMonth().toString());
				else
					uniqueIdentifier.put("mntrgPeriodMonth", "");
				if (((OpDataClChloramineDs) parentObj).getMntrgPeriodYear() != null)
					uniqueIdentifier.put("mntrgPeriodYear",
							((OpDataClChloramineDs) parentObj).getMntrgPeriodYear().toString());
				else
					uniqueIdentifier.put("mntrgPeriodYear", "");

				if (((OpDataClChloramineDs) parentObj).getValidationErrors() != null
						&& !((OpDataClChloramineDs) parentObj).getValidationErrors().isEmpty())
					validationDto.setJobValidationErrors(
							mapAsJson(((OpDataClChloramineDs) parentObj).getValidationErrors()));
				validationDto.setSampleCatNm("Operational");
				break;
			case "OpDataClChloraminePoe":
				uniqueIdentifier.put("wsId", ((OpDataClChloraminePoe) parentObj).getWsId());
				uniqueIdentifier.put("facilityName", ((OpDataClChloraminePoe) parentObj).getFacilityName());
				if (((OpDataClChloraminePoe) parentObj).getFacilityId() != null)
					uniqueIdentifier.put("facilityId", ((OpDataClChloraminePoe) parentObj).getFacilityId().toString());
				else
					uniqueIdentifier.put("facilityId", "");
				uniqueIdentifier.put("sampleType", ((OpDataClChloraminePoe) parentObj).getSampleType());
				if (((OpDataClChloraminePoe) parentObj).getMntrgPeriodMonth() != null)
					uniqueIdentifier.put("mntrgPeriodMonth",
							((OpDataClChloraminePoe) parentObj).getMntrgPeriodMonth().toString());
				else
					uniqueIdentifier.put("mntrgPeriodMonth", "");
				if (((OpDataClChloraminePoe) parentObj).getMntrgPeriodYear() != null)
					uniqueIdentifier.put("mntrgPeriodYear",
							((OpDataClChloraminePoe) parentObj).getMntrgPeriodYear().toString());
				else
					uniqueIdentifier.put("mntrgPeriodYear", "");

				if (((OpDataClChloraminePoe) parentObj).getValidationErrors() != null
						&& !((OpDataClChloraminePoe) parentObj).getValidationErrors().isEmpty())
					validationDto.setJobValidationErrors(
							mapAsJson(((OpDataClChloraminePoe) parentObj).getValidationErrors()));
				validationDto.setSampleCatNm("Operational");
				break;
			case "OpDataClDioxide":
				uniqueIdentifier.put("wsId", ((OpDataClDioxide) parentObj).getWsId());
				uniqueIdentifier.put("facilityName", ((OpDataClDioxide) parentObj).getFacilityName());
				if (((OpDataClDioxide) parentObj).getFacilityId() != null)
					uniqueIdentifier.put("facilityId", ((OpDataClDioxide) parentObj).getFacilityId().toString());
				else
					uniqueIdentifier.put("facilityId", "");
				uniqueIdentifier.put("sampleType", ((OpDataClDioxide) parentObj).getSampleType());
				if (((OpDataClDioxide) parentObj).getMntrgPeriodMonth() != null)
					uniqueIdentifier.put("mntrgPeriodMonth",
							((OpDataClDioxide) parentObj).getMntrgPeriodMonth().toString());
				else
					uniqueIdentifier.put("mntrgPeriodMonth", "");
				if (((OpDataClDioxide) parentObj).getMntrgPeriodYear() != null)
					uniqueIdentifier.put("mntrgPeriodYear",
							((OpDataClDioxide) parentObj).getMntrgPeriodYear().toString());
				else
					uniqueIdentifier.put("mntrgPeriodYear", "");

				if (((OpDataClDioxide) parentObj).getValidationErrors() != null
						&& !((OpDataClDioxide) parentObj).getValidationErrors().isEmpty())
					validationDto.setJobValidationErrors(
							mapAsJson(((OpDataClDioxide) parentObj).getValidationErrors()));
				validationDto.setSampleCatNm("Operational");
				break;

			// IFE parents, like LcrWqp, record no facility keys.
			case "OpDataIfe":
				uniqueIdentifier.put("wsId", ((OpDataIfe) parentObj).getWsId());
				uniqueIdentifier.put("sampleType", ((OpDataIfe) parentObj).getSampleType());
				if (((OpDataIfe) parentObj).getMntrgPeriodMonth() != null)
					uniqueIdentifier.put("mntrgPeriodMonth", ((OpDataIfe) parentObj).getMntrgPeriodMonth().toString());
				else
					uniqueIdentifier.put("mntrgPeriodMonth", "");
				if (((OpDataIfe) parentObj).getMntrgPeriodYear() != null)
					uniqueIdentifier.put("mntrgPeriodYear", ((OpDataIfe) parentObj).getMntrgPeriodYear().toString());
				else
					uniqueIdentifier.put("mntrgPeriodYear", "");

				if (((OpDataIfe) parentObj).getValidationErrors() != null
						&& !((OpDataIfe) parentObj).getValidationErrors().isEmpty())
					validationDto.setJobValidationErrors(mapAsJson(((OpDataIfe) parentObj).getValidationErrors()));
				validationDto.setSampleCatNm("Operational");
				break;
			case "OpDataCfe":
				uniqueIdentifier.put("wsId", ((OpDataCfe) parentObj).getWsId());
				uniqueIdentifier.put("facilityName", ((OpDataCfe) parentObj).getFacilityName());
				if (((OpDataCfe) parentObj).getFacilityId() != null)
					uniqueIdentifier.put("facilityId", ((OpDataCfe) parentObj).getFacilityId().toString());
				else
					uniqueIdentifier.put("facilityId", "");
				uniqueIdentifier.put("sampleType", ((OpDataCfe) parentObj).getSampleType());
				if (((OpDataCfe) parentObj).getMntrgPeriodMonth() != null)
					uniqueIdentifier.put("mntrgPeriodMonth", ((OpDataCfe) parentObj).getMntrgPeriodMonth().toString());
				else
					uniqueIdentifier.put("mntrgPeriodMonth", "");
				if (((OpDataCfe) parentObj).getMntrgPeriodYear() != null)
					uniqueIdentifier.put("mntrgPeriodYear", ((OpDataCfe) parentObj).getMntrgPeriodYear().toString());
				else
					uniqueIdentifier.put("mntrgPeriodYear", "");

				if (((OpDataCfe) parentObj).getValidationErrors() != null
						&& !((OpDataCfe) parentObj).getValidationErrors().isEmpty())
					validationDto.setJobValidationErrors(mapAsJson(((OpDataCfe) parentObj).getValidationErrors()));
				validationDto.setSampleCatNm("Operational");
				break;
			case "OpDataTthmHaa5":
				uniqueIdentifier.put("wsId", ((OpDataTthmHaa5) parentObj).getWsId());
				uniqueIdentifier.put("facilityName", ((OpDataTthmHaa5) parentObj).getFacilityName());
				if (((OpDataTthmHaa5) parentObj).getFacilityId() != null)
					uniqueIdentifier.put("facilityId", ((OpDataTthmHaa5) parentObj).getFacilityId().toString());
				else
					uniqueIdentifier.put("facilityId", "");
				uniqueIdentifier.put("sampleType", ((OpDataTthmHaa5) parentObj).getSampleType());
				if (((OpDataTthmHaa5) parentObj).getMntrgPeriodMonth() != null)
					uniqueIdentifier.put("mntrgPeriodMonth",
							((OpDataTthmHaa5) parentObj).getMntrgPeriodMonth().toString());
				else
					uniqueIdentifier.put("mntrgPeriodMonth", "");
				if (((OpDataTthmHaa5) parentObj).getMntrgPeriodYear() != null)
					uniqueIdentifier.put("mntrgPeriodYear",
							((OpDataTthmHaa5) parentObj).getMntrgPeriodYear().toString());
				else
					uniqueIdentifier.put("mntrgPeriodYear", "");

				if (((OpDataTthmHaa5) parentObj).getValidationErrors() != null
						&& !((OpDataTthmHaa5) parentObj).getValidationErrors().isEmpty())
					validationDto.setJobValidationErrors(
							mapAsJson(((OpDataTthmHaa5) parentObj).getValidationErrors()));
				validationDto.setSampleCatNm("Operational");
				break;
			// Bromate parents also record the resolved facSamplingPointId under the
			// samplingPointId key, as an empty string when unresolved.
			case "OpDataBromate":
				uniqueIdentifier.put("wsId", ((OpDataBromate) parentObj).getWsId());
				uniqueIdentifier.put("facilityName", ((OpDataBromate) parentObj).getFacilityName());
				if (((OpDataBromate) parentObj).getFacilityId() != null)
					uniqueIdentifier.put("facilityId", ((OpDataBromate) parentObj).getFacilityId().toString());
				else
					uniqueIdentifier.put("facilityId", "");
				uniqueIdentifier.put("sampleType", ((OpDataBromate) parentObj).getSampleType());
				if (((OpDataBromate) parentObj).getMntrgPeriodMonth() != null)
					uniqueIdentifier.put("mntrgPeriodMonth", ((OpDataBromate) parentObj).getMntrgPeriodMonth().toString());
				else
					uniqueIdentifier.put("mntrgPeriodMonth", "");
				if (((OpDataBromate) parentObj).getMntrgPeriodYear() != null)
					uniqueIdentifier.put("mntrgPeriodYear", ((OpDataBromate) parentObj).getMntrgPeriodYear().toString());
				else
					uniqueIdentifier.put("mntrgPeriodYear", "");
				if (((OpDataBromate) parentObj).getFacSamplingPointId() != null)
					uniqueIdentifier.put("samplingPointId", ((OpDataBromate) parentObj).getFacSamplingPointId().toString());
				else
					uniqueIdentifier.put("samplingPointId", "");
				if (((OpDataBromate) parentObj).getValidationErrors() != null
						&& !((OpDataBromate) parentObj).getValidationErrors().isEmpty())
					validationDto.setJobValidationErrors(
							mapAsJson(((OpDataBromate) parentObj).getValidationErrors()));
				validationDto.setSampleCatNm("Operational");
				break;
			}
		}
		// The child's XML replaces the parent's, and most child cases also replace the error JSON.
		// The row then shows the child's errors next to the parent's identifying keys plus the
		// child's own keys.
		if (childObj != null) {
			validationDto.setJobFileData(getBAOS(childObj).toByteArray());
			// Child types are matched by simple class name as well. An unlisted child type still
			// replaces the stored XML but leaves the parent's errors in place.
			String childClass = childObj.getClass().getSimpleName();
			switch (childClass) {
			case "SampleResultMicro":
				// Result children add one key naming the analyte or measure. The key text includes
				// a trailing colon, which is kept in the stored JSON.
				uniqueIdentifier.put("analyteName:", ((SampleResultMicro) childObj).getAnalyteName());
				validationDto
						.setJobValidationErrors(mapAsJson(((SampleResultMicro) childObj).getValidationErrors()));
				break;
			case "SampleResultMeasure":
				uniqueIdentifier.put("measureName:", ((SampleResultMeasure) childObj).getMeasureName());
				validationDto
						.setJobValidationErrors(mapAsJson(((SampleResultMeasure) childObj).getValidationErrors()));
				break;
			case "SampleResultField":
				uniqueIdentifier.put("analyteName:", ((SampleResultField) childObj).getAnalyteName());
				validationDto
						.setJobValidationErrors(mapAsJson(((SampleResultField) childObj).getValidationErrors()));
				break;
			// A CompositeSample child sets the category name to Composite and replaces the error
			// JSON only when it has errors, so an error-free child keeps the parent's errors.
			case "CompositeSample":
				uniqueIdentifier.put("compositeSampleId", ((CompositeSample) childObj).getCompositeSampleId());
				uniqueIdentifier.put("compositeDate", ((CompositeSample) childObj).getCompositeDate());
				if (((CompositeSample) childObj).getValidationErrors() != null
						&& !((CompositeSample) childObj).getValidationErrors().isEmpty())
					validationDto.setJobValidationErrors(mapAsJson(((CompositeSample) childObj).getValidationErrors()));
				validationDto.setSampleCatNm("Composite");
				break;
			case "CompositeSampleResultChem":
				uniqueIdentifier.put("analyteName:", ((CompositeSampleResultChem) childObj).getAnalyteName());
				validationDto.setJobValidationErrors(
						mapAsJson(((CompositeSampleResultChem) childObj).getValidationErrors()));
				break;
			case "SampleResultChem":
				uniqueIdentifier.put("analyteName:", ((SampleResultChem) childObj).getAnalyteName());
				validationDto
						.setJobValidationErrors(mapAsJson(((SampleResultChem) childObj).getValidationErrors()));
				break;
			case "Sample":
				uniqueIdentifier.put("wsId", ((Sample) parentObj).getWsId());
				uniqueIdentifier.put("facilityName", ((Sample) parentObj).getFacilityName());
				uniqueIdentifier.put("sampleCategory", ((Sample) parentObj).getSampleCategory());

				if (((Sample) parentObj).getCollectionDate() != null)
					uniqueIdentifier.put("collectionDate", ((Sample) parentObj).getCollectionDate().toString());
				if (((Sample) parentObj).getLabSampleCd() != null)
					uniqueIdentifier.put("sampleCd", ((Sample) parentObj).getLabSampleCd().toString());
				else
					uniqueIdentifier.put("sampleCd", null);
				validationDto.setJobValidationErrors(mapAsJson(((Sample) parentObj).getValidationErrors()));
				validationDto.setSampleCatNm(((Sample) parentObj).getSampleCategory());
				validationDto.setJobValidationErrors(mapAsJson(((Sample) childObj).getValidationErrors()));
				break;

			/* OD GST */

			case "OpDataGstDetail":
				// The operational detail children below add the value that tells one row from its
				// siblings: a sampling point, a date or a day. A null value is stored as an empty
				// string.
				if (((OpDataGstDetail) childObj).getFacSamplingPointId() != null) {
					uniqueIdentifier.put("samplingPointId", ((OpDataGstDetail) childObj).getFacSamplingPointId().toString());
				} else {
					uniqueIdentifier.put("samplingPointId", "");
				}
				uniqueIdentifier.put("analyteName", ((OpDataGstDetail) childObj).getAnalyteName());
				validationDto.setJobValidationErrors(mapAsJson(((OpDataGstDetail) childObj).getValidationErrors()));
				break;
			/* OD TOC */
			case "OpDataTocDetail":
				// TOC detail rows are told apart by their TOC date.
				uniqueIdentifier.put("tocDt", ((OpDataTocDetail) childObj).getTocDt());
				validationDto.setJobValidationErrors(mapAsJson(((OpDataTocDetail) childObj).getValidationErrors()));
				break;
			/* OD LcrWqp */
			case "OpDataLcrWqpDts":
				// LcrWqp DTS and EPS rows are identified by collection date plus analyte name.
				uniqueIdentifier.put("collectionDate", ((OpDataLcrWqpDts) childObj).getCollectionDate());
				uniqueIdentifier.put("analyteName", ((OpDataLcrWqpDts) childObj).getAnalyteName());
				validationDto.setJobValidationErrors(mapAsJson(((OpDataLcrWqpDts) childObj).getValidationErrors()));
				break;
			case "OpDataLcrWqpEps":
				uniqueIdentifier.put("collectionDate", ((OpDataLcrWqpEps) childObj).getCollectionDate());
				uniqueIdentifier.put("analyteName", ((OpDataLcrWqpEps) childObj).getAnalyteName());
				validationDto.setJobValidationErrors(mapAsJson(((OpDataLcrWqpEps) childObj).getValidationErrors()));
				break;
			/* OD CLChloramine */
			case "OpDataCcPoeDaily":
				if (((OpDataCcPoeDaily) childObj).getDay() != null)
					uniqueIdentifier.put("day", ((OpDataCcPoeDaily) childObj).getDay().toString());
				else
					uniqueIdentifier.put("day", "");
				validationDto.setJobValidationErrors(mapAsJson(((OpDataCcPoeDaily) childObj).getValidationErrors()));
				break;
			/* OD CLDioxide */
			case "OpDataClDioxideNbc":
				// These single chlorine dioxide children add no identifier keys; only their errors
				// are recorded.
				validationDto
						.setJobValidationErrors(mapAsJson(((OpDataClDioxideNbc) childObj).getValidationErrors()));
				break;
			case "OpDataClDioxideBc":
				validationDto.setJobValidationErrors(mapAsJson(((OpDataClDioxideBc) childObj).getValidationErrors()));
				break;
			case "OpDataClDioxideChlorite":
				validationDto.setJobValidationErrors(
						mapAsJson(((OpDataClDioxideChlorite) childObj).getValidationErrors()));
				break;
			case "OpDataCdNbcDaily":
				if (((OpDataCdNbcDaily) childObj).getDay() != null)
					uniqueIdentifier.put("day", ((OpDataCdNbcDaily) childObj).getDay().toString());
				else
					uniqueIdentifier.put("day", "");
				validationDto.setJobValidationErrors(mapAsJson(((OpDataCdNbcDaily) childObj).getValidationErrors()));
				break;
			case "OpDataCdBcDaily":
				if (((OpDataCdBcDaily) childObj).getDay() != null)
					uniqueIdentifier.put("day", ((OpDataCdBcDaily) childObj).getDay().toString());
				else
					uniqueIdentifier.put("day", "");
				validationDto.setJobValidationErrors(mapAsJson(((OpDataCdBcDaily) childObj).getValidationErrors()));
				break;
			case "OpDataCdChloriteDaily":
				if (((OpDataCdChloriteDaily) childObj).getDay() != null)
					uniqueIdentifier.put("day", ((OpDataCdChloriteDaily) childObj).getDay().toString());
				else
					uniqueIdentifier.put("day", "");
				validationDto.setJobValidationErrors(mapAsJson(((OpDataCdChloriteDaily) childObj).getValidationErrors()));
				break;
			/* OD Ife */
			case "OpDataIfeIndFilter":
				// IFE individual filter rows add no identifier keys either.
				validationDto.setJobValidationErrors(mapAsJson(((OpDataIfeIndFilter) childObj).getValidationErrors()));
				break;
			/* OD CFE */
			case "OpDataCfeGscm":
				if (((OpDataCfeGscm) childObj).getDay() != null)
					uniqueIdentifier.put("day", ((OpDataCfeGscm) childObj).getDay().toString());
				else
					uniqueIdentifier.put("day", "");
				validationDto.setJobValidationErrors(mapAsJson(((OpDataCfeGscm) childObj).getValidationErrors()));
				break;
			case "OpDataCfe4HrsReading":
				if (((OpDataCfe4HrsReading) childObj).getDay() != null)
					uniqueIdentifier.put("day", ((OpDataCfe4HrsReading) childObj).getDay().toString());
				else
					uniqueIdentifier.put("day", "");
				validationDto
						.setJobValidationErrors(mapAsJson(((OpDataCfe4HrsReading) childObj).getValidationErrors()));
				break;
			case "OpDataCfeExceedMaxNtu":
				// The exceed-max-NTU row is identified by the date it occurred, stored as given.
				if (((OpDataCfeExceedMaxNtu) childObj).getOccurredDt() != null)
					uniqueIdentifier.put("occurredDt", ((OpDataCfeExceedMaxNtu) childObj).getOccurredDt());
				else
					uniqueIdentifier.put("occurredDt", "");
				validationDto
						.setJobValidationErrors(mapAsJson(((OpDataCfeExceedMaxNtu) childObj).getValidationErrors()));
				break;
			/* OD TthmHaa5 */
			case "OpDataTthm":
				// The single Tthm and Haa5 children record only their errors; their detail rows
				// add a date key.
				validationDto.setJobValidationErrors(mapAsJson(((OpDataTthm) childObj).getValidationErrors()));
				break;
			case "OpDataHaa5":
				validationDto.setJobValidationErrors(mapAsJson(((OpDataHaa5) childObj).getValidationErrors()));
				break;
			case "OpDataHaa5Detail":
				if (((OpDataHaa5Detail) childObj).getHaa5Dt() != null)
					uniqueIdentifier.put("haa5Dt", ((OpDataHaa5Detail) childObj).getHaa5Dt().toString());
				else
					uniqueIdentifier.put("haa5Dt", "");
				validationDto.setJobValidationErrors(mapAsJson(((OpDataHaa5Detail) childObj).getValidationErrors()));
				break;
			case "OpDataTthmDetail":
				if (((OpDataTthmDetail) childObj).getTthmDt() != null)
					uniqueIdentifier.put("tthmDt", ((OpDataTthmDetail) childObj).getTthmDt().toString());
				else
					uniqueIdentifier.put("tthmDt", "");
				validationDto.setJobValidationErrors(mapAsJson(((OpDataTthmDetail) childObj).getValidationErrors()));
				break;
			/* OD Bromate */
			case "OpDataBromateOzone":
				if (((OpDataBromateOzone) childObj).getDay() != null)
					uniqueIdentifier.put("day", ((OpDataBromateOzone) childObj).getDay().toString());
				else
					uniqueIdentifier.put("day", "");
				validationDto.setJobValidationErrors(mapAsJson(((OpDataBromateOzone) childObj).getValidationErrors()));
				break;
			case "OpDataBromateResult":
				// A bromate result's date is stored under the tthmDt key.
				if (((OpDataBromateResult) childObj).getResultDt() != null)
					uniqueIdentifier.put("tthmDt", ((OpDataBromateResult) childObj).getResultDt().toString());
				else
					uniqueIdentifier.put("tthmDt", "");
				validationDto
						.setJobValidationErrors(mapAsJson(((OpDataBromateResult) childObj).getValidationErrors()));
				break;
			}
		}
		// Serialized last so that it holds keys from both parent and child. mapAsJson copies the
		// map into a new HashMap first, so key order in the JSON follows hashing, not insertion
		// order.
		validationDto.setSampleIdentifer(mapAsJson(uniqueIdentifier));

		try {
			// A CmdpDatabaseException here is logged and swallowed, so writing an error row does
			// not throw that exception into the save method that called it. Other runtime
			// exceptions still propagate.
			jobFileValidationService.saveJobFileValidation(userOrg, validationDto);
		} catch (CmdpDatabaseException e) {

			logger.error("Exception while saving job file validations" + e);
			e.printStackTrace();
		}
	}

	/**
	 * Marshals the object to formatted XML
	 * 
	 * @param object JAXB object to marshal
	 * @return stream holding the XML, empty on marshalling errors
	 */
	private ByteArrayOutputStream getBAOS(Object object) {
		// A JAXBContext is built for the object's runtime class on every call, so the class must
		// be JAXB-bindable. On a JAXBException the failure is logged and the stream is returned as
		// it stands, which is empty when the failure came before any output.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			JAXBContext jaxbContext = JAXBContext.newInstance(object.getClass());
			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
			// Formatted output adds line breaks and indentation to the stored XML.
			jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			jaxbMarshaller.marshal(object, baos);
		} catch (JAXBException e) {
			logger.error("Error while parsing file" + e);
			e.printStackTrace();
		}
		return baos;
	}

	/**
	 * Convert map to JSON string
	 * 
	 * @param inMap inMap
	 * @return JSON string, null on errors
	 */
	private String mapAsJson(Map inMap) {

		// Returns null when Jackson fails, and callers pass that null straight into the row's
		// setters.
		String mapAsJson = null;
		// inMap must not be null, because the HashMap copy constructor throws NullPointerException
		// on null. The copy also separates the JSON from any later change to the caller's map.
		Map map = new HashMap(inMap);
		try {
			// convert map to JSON string
			mapAsJson = new ObjectMapper().writeValueAsString(map);
		} catch (JsonGenerationException e) {
			logger.error("Error mapAsJson" + e);
			e.printStackTrace();
		} catch (JsonMappingException e) {
			logger.error("Error mapAsJson" + e);
			e.printStackTrace();
		} catch (IOException e) {
			logger.error("Error mapAsJson" + e);
			e.printStackTrace();
		}

		return mapAsJson;

	}

	/**
	 * Transforms composite sample model object codes to id
	 *
	 * @param userOrg         user info
	 * @param inXml           object containing codes
	 * @param compositeSample object containing ids corresponding to codes
	 */

	private void transformCompositeSampleCodeToId(UserOrganization userOrg, CompositeSample inXml,
			CompositeSample compositeSample) {
		// Keys come from inXml's fields() map, but the legal entity name is read from
		// compositeSample, the transformed copy that receives the id.
		Map<String, Object> changedFields = inXml.fields();

		for (String field : changedFields.keySet()) {
			switch (field) {
			case "legalEntityName":
				// An empty name and an unknown name both become INVALID_INT_VALUE, so a composite
				// whose fields include legalEntityName always ends up with some legal entity id.
				if (!Validation.isEmpty(compositeSample.getLegalEntityName())) {
					LegalEntityDTO dto;
					dto = apiServiceUtil.getLabByName(userOrg, compositeSample.getLegalEntityName());

					if (dto != null) {
						compositeSample.setLegalEntityId(dto.getLegalEntityId());
					} else {
						compositeSample.setLegalEntityId(INVALID_INT_VALUE);
					}
				} else {
					compositeSample.setLegalEntityId(INVALID_INT_VALUE);
				}
				break;

			default:
				// nothing to do by default
			}
		}
	}

	/**
	 * Transforms sample model object codes to id
	 *
	 * @param userOrg user info
	 * @param inXml   object containing codes
	 * @param sample  object containing ids corresponding to codes
	 */

	private void transformSampleCodeToId(UserOrganization userOrg, Sample inXml, Sample sample) {

		KeyValueRefDTO dto;
		// Set when the originalLabSampleCd key carries a value. The original-sample search then
		// runs once after the loop, when the legal entity id it needs has already been resolved.
		boolean getOriginal = false;

		Map<String, Object> changedFields = inXml.fields();
		// Keys come from inXml.fields(), while values are read from and written to sample, so
		// inXml itself is not changed here.
		for (String field : changedFields.keySet()) {
			// set both in case sending an UI update
			if (!Validation.isEmpty(sample.getSampleCategoryName())) {
				sample.setSampleCategory(sample.getSampleCategoryName());
			}
			switch (field) {
			case "facilityName":
				// Needs a water system id. A missing water system or an unknown facility name
				// gives INVALID_LONG_VALUE, never null.
				if (!Validation.isEmpty(sample.getWsId())) {
					FacilityDTO fDto;
					fDto = apiServiceUtil.getFacilityByName(userOrg, sample.getFacilityName(),
							sample.getWsId());
					if (fDto != null) {
						sample.setFacilityId(fDto.getFacilityId());
					} else {
						sample.setFacilityId(INVALID_LONG_VALUE);
					}
				} else {
					sample.setFacilityId(INVALID_LONG_VALUE);
				}
				break;
			case "samplingPointId":
				// Depends on facilityId, which may come from the transformer's copy or from a
				// facilityName key handled earlier; the order of keys is whatever fields() yields.
				// Without a water system or facility id, the result is INVALID_LONG_VALUE.
				if (!Validation.isEmpty(sample.getWsId()) && (sample.getFacilityId() != null)) {
					FacSamplingPointDTO fDto;
					fDto = apiServiceUtil.getFacSamplingPointBySamplingPointId(userOrg,
							sample.getSamplingPointId(), sample.getFacilityId(), sample.getWsId());
					if (fDto != null) {
						sample.setFacSamplingPointId(fDto.getFacSamplingPointId());
					} else {
						sample.setFacSamplingPointId(INVALID_LONG_VALUE);
					}
				} else {
					sample.setFacSamplingPointId(INVALID_LONG_VALUE);
				}
				break;
			// The category name was already applied before the switch, so nothing more is done for
			// this key.
			case "sampleCategoryName":
				break;
			case "legalEntityName":
				// An empty or unknown lab name both give INVALID_INT_VALUE for the legal entity
				// id.
				if (!Validation.isEmpty(sample.getLegalEntityName())) {
					LegalEntityDTO labDto;
					labDto = apiServiceUtil.getLabByName(userOrg, sample.getLegalEntityName());

					if (labDto != null) {
						sample.setLegalEntityId(labDto.getLegalEntityId());
					} else {
						sample.setLegalEntityId(INVALID_INT_VALUE);
					}
				} else {
					sample.setLegalEntityId(INVALID_INT_VALUE);
				}
				break;

			case "sampleRejectionReasonName":
				// The rejection reason comes from the SAMPLE_REJECT_REASON list. An empty name is
				// treated the same as an unknown one, INVALID_INT_VALUE.
				if (!Validation.isEmpty(sample.getSampleRejectionReasonName())) {
					dto = kvrRepository.findRefByCode(sample.getSampleRejectionReasonName(),
							"SAMPLE_REJECT_REASON");
					if (dto != null) {
						sample.setSampleRejectionReason(dto.getId());
					} else {
						sample.setSampleRejectionReason(INVALID_INT_VALUE);
					}
				} else {
					sample.setSampleRejectionReason(INVALID_INT_VALUE);
				}
				break;

			case "sampleTypeName":
				// Cryptosporidium samples, matched ignoring case, take their type from
				// SAMPLE_TYPE_CRYPTO. Every other category, including a null one, uses
				// SAMPLE_TYPE. Example: category cryptosporidium with a type name looks that name
				// up in SAMPLE_TYPE_CRYPTO only.
				if (!Validation.isEmpty(sample.getSampleTypeName())) {
					// Cryptosporidium samples have their own sample types
					if (sample.getSampleCategory() != null
							&& sample.getSampleCategory().equalsIgnoreCase("Cryptosporidium")) {
						dto = kvrRepository.findRefByCode(sample.getSampleTypeName(), "SAMPLE_TYPE_CRYPTO");
					} else {
						dto = kvrRepository.findRefByCode(sample.getSampleTypeName(), "SAMPLE_TYPE");
					}
					if (dto != null) {
						sample.setSampleType(dto.getId());
					} else {
						sample.setSampleType(INVALID_INT_VALUE);
					}
				} else {
					sample.setSampleType(INVALID_INT_VALUE);
				}
				break;

			case "repeatLocationName":
				// Repeat location names resolve in SAMPLE_REPEAT_LOCATION. An empty name becomes
				// INVALID_INT_VALUE like an unknown one.
				if (!Validation.isEmpty(sample.getRepeatLocationName())) {
					dto = kvrRepository.findRefByCode(sample.getRepeatLocationName(), "SAMPLE_REPEAT_LOCATION");
					if (dto != null) {
						sample.setRepeatLocationId(dto.getId());
					} else {
						sample.setRepeatLocationId(INVALID_INT_VALUE);
					}
				} else {
					sample.setRepeatLocationId(INVALID_INT_VALUE);
				}
				break;

			case "wsName":
				break;

			// Only records whether the original sample must be searched; the search itself waits
			// until every key has been handled.
			case "originalLabSampleCd":
				getOriginal = !Validation.isEmpty(sample.getOriginalLabSampleCd());
				break;
			default:
				// nothing to do by default
			}
		}
		if (getOriginal) {
			try {
				// The search combines the sample's water system, collection date, legal entity id
				// and category with the original sample's lab code, lab name and collection date.
				Sample originalSample = submissionService.findOriginalSample(userOrg, sample.getWsId(),
						sample.getCollectionDate(), 0L, sample.getLegalEntityId(), sample.getOriginalLabSampleCd(),
						sample.getOriginalLegalEntityName(), sample.getOriginalCollectionDate(),
						sample.getSampleCategory());

				// Only a found sample that has an id sets originalSampleId. No match, or a match
				// without an id, sets INVALID_LONG_VALUE.
				if (originalSample != null && originalSample.getId() != null) {
					sample.setOriginalSampleId(originalSample.getId());

				} else {
					sample.setOriginalSampleId(INVALID_LONG_VALUE);
				}
			} catch (CmdpDatabaseException cde) {
				// A database error leaves originalSampleId as it was and is only logged.
				logger.error("Exception while getting original Samples" + cde);
			}
		}
	}

	/**
	 * Transforms sample result model object codes to id
	 *
	 * @param userOrg user info
	 * @param srXml   object containing codes
	 * @param sr      object containing ids corresponding to codes
	 */

	private void transformSampleResultCodeToId(UserOrganization userOrg, SampleResult srXml, SampleResult sr) {

		KeyValueRefDTO dto;
		AnalyteRefDTO aDto;

		// Shared by micro, field and chem results. An empty value mostly clears the id to null and
		// an unknown value sets the INVALID constant, so absent and unresolved stay distinct.
		Map<String, Object> changedFields = srXml.fields();
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "analyteName":
				// The analyte is the exception to the empty rule: an empty analyte name leaves
				// analyteId untouched instead of clearing it.
				if (!Validation.isEmpty(sr.getAnalyteName())) {
					aDto = apiServiceUtil.findAnalyteRefByCode(userOrg, sr.getAnalyteName());
					if (aDto != null) {
						sr.setAnalyteId(aDto.getAnalyteRefId());
					} else {
						sr.setAnalyteId(INVALID_LONG_VALUE);
					}
				}
				break;
			case "methodName":
				if (!Validation.isEmpty(sr.getMethodName())) {
					MethodCodeRefDTO mDto;
					// The method is looked up together with the analyte name, so the same method
					// code can resolve differently for different analytes. Because the name is
					// used rather than the resolved id, the analyte key need not have been handled
					// first.
					mDto = apiServiceUtil.findMethodCodeRefByCodeAndAnalyteCd(userOrg, sr.getMethodName(),
							sr.getAnalyteName());

					if (mDto != null) {
						sr.setMethodId(mDto.getMethodCodeRefId());
					} else {
						sr.setMethodId(INVALID_LONG_VALUE);
					}
				} else {
					sr.setMethodId(null);
				}
				break;
			case "dataQualityName":
				if (!Validation.isEmpty(sr.getDataQualityName())) {
					dto = kvrRepository.findRefByCode(sr.getDataQualityName(), "SAMPLE_RESULT_DATA_QUALITY");
					if (dto != null) {
						sr.setDataQualityId(dto.getId());
					} else {
						sr.setDataQualityId(INVALID_INT_VALUE);
					}
				} else {
					sr.setDataQualityId(null);
				}
				break;
			case "rejectReasonName":
				if (!Validation.isEmpty(sr.getRejectReasonName())) {
					dto = kvrRepository.findRefByCode(sr.getRejectReasonName(), "SAMPLE_RESULT_REJECT_REASON");
					if (dto != null) {
						sr.setRejectReasonId(dto.getId());
					} else {
						sr.setRejectReasonId(INVALID_INT_VALUE);
					}
				} else {
					sr.setRejectReasonId(null);
				}
				break;

			case "name":
				// name holds the lab name here and resolves to legalEntityId.
				if (!Validation.isEmpty(sr.getName())) {
					LegalEntityDTO labDto;
					labDto = apiServiceUtil.getLabByName(userOrg, sr.getName());

					if (labDto != null) {
						sr.setLegalEntityId(labDto.getLegalEntityId());
					} else {
						sr.setLegalEntityId(INVALID_INT_VALUE);
					}
				} else {
					sr.setLegalEntityId(null);
				}
				break;

			default:
				// nothing to do by default
			}
		}
	}

	/**
	 * Transforms sample result micro model object codes to id
	 *
	 * @param userOrg  user info
	 * @param srmInXml object containing codes
	 * @param srm      object containing ids corresponding to codes
	 */

	private void transformSampleResultMicroCodeToId(UserOrganization userOrg, SampleResultMicro srmInXml,
			SampleResultMicro srm) {

		// The shared result names are resolved first, then the micro-specific keys below.
		this.transformSampleResultCodeToId(userOrg, srmInXml, srm);
		Map<String, Object> changedFields = srmInXml.fields();
		for (String field : changedFields.keySet()) {
			switch (field) {

			case "apName":
				// apName is copied into ap as is, with no lookup, and an empty name leaves ap
				// untouched.
				if (srm.getApName() != null && !Validation.isEmpty(srm.getApName())) {
					srm.setAp(srm.getApName());
				}
				break;
			case "typeName":
				// The result type comes from SAMPLE_RESULT_TYPE. An empty name clears it to null
				// and an unknown one gives INVALID_INT_VALUE.
				if (!Validation.isEmpty(srm.getTypeName())) {
					KeyValueRefDTO dto = kvrRepository.findRefByCode(srm.getTypeName(), "SAMPLE_RESULT_TYPE");
					if (dto != null) {
						srm.setTypeId(dto.getId());
					} else {
						srm.setTypeId(INVALID_INT_VALUE);
					}
				} else {
					srm.setTypeId(null);
				}
				break;

			case "interferenceName":
				if (!Validation.isEmpty(srm.getInterferenceName())) {
					KeyValueRefDTO dto;
					dto = kvrRepository.findRefByCode(srm.getInterferenceName(), "SAMPLE_RESULT_INTERFERENCE");
					if (dto != null) {
						srm.setInterferenceId(dto.getId());
					} else {
						srm.setInterferenceId(INVALID_INT_VALUE);
					}
				} else {
					srm.setInterferenceId(null);
				}
				break;

			case "sourceTypeName":
				if (!Validation.isEmpty(srm.getSourceTypeName())) {
					KeyValueRefDTO dto;
					dto = kvrRepository.findRefByCode(srm.getSourceTypeName(), "SAMPLE_RESULT_MICRO_SOURCE_TYPE");
					if (dto != null) {
						srm.setSourceTypeId(dto.getId());
					} else {
						srm.setSourceTypeId(INVALID_INT_VALUE);
					}
				} else {
					srm.setSourceTypeId(null);
				}
				break;

			case "filteredVolExaminedName":
				if (!Validation.isEmpty(srm.getFilteredVolExaminedName())) {
					// Yes/no text goes through transformYesNo, so a value other than yes, no, y or
					// n is stored as InvalidYesNoValues.
					srm.setFilteredVolExamined(transformYesNo(srm.getFilteredVolExaminedName()));
				} else {
					srm.setFilteredVolExamined(null);
				}
				break;

			default:
				// nothing to do by default
			}
		}
	}

	/**
	 * Transforms sample result chem model object codes to id
	 *
	 * @param userOrg  user info
	 * @param srcInXml object containing codes
	 * @param src      object containing ids corresponding to codes
	 */

	private void transformSampleResultChemCodeToId(UserOrganization userOrg, SampleResultChem srcInXml,
			SampleResultChem src) {

		// The shared analyte, method, data quality, reject reason and lab lookups run first.
		this.transformSampleResultCodeToId(userOrg, srcInXml, src);

		Map<String, Object> changedFields = srcInXml.fields();
		for (String field : changedFields.keySet()) {
			switch (field) {

			case "resultUomName":
				if (!Validation.isEmpty(src.getResultUomName())) {
					KeyValueRefDTO dto;
					// Result units and reporting level units share the SAMPLE_RESULT_CHEM_UOM
					// list.
					dto = kvrRepository.findRefByCode(src.getResultUomName(), "SAMPLE_RESULT_CHEM_UOM");
					if (dto != null) {
						src.setResultUomId(dto.getId());
					} else {
						src.setResultUomId(INVALID_INT_VALUE);
					}
				} else {
					src.setResultUomId(null);
				}
				break;
			case "reportingLevelUomName":
				if (!Validation.isEmpty(src.getReportingLevelUomName())) {
					KeyValueRefDTO dto;
					dto = kvrRepository.findRefByCode(src.getReportingLevelUomName(), "SAMPLE_RESULT_CHEM_UOM");

					if (dto != null) {
						src.setReportingLevelUomId(dto.getId());
					} else {
						src.setReportingLevelUomId(INVALID_INT_VALUE);
					}
				} else {
					src.setReportingLevelUomId(null);
				}
				break;
			default:
				// nothing to do by default
			}
		}
	}

	/**
	 * Transforms sample result field model object codes to id
	 *
	 * @param userOrg  user info
	 * @param srfInXml object containing codes
	 * @param srf      object containing ids corresponding to codes
	 */

	private void transformSampleResultFieldCodeToId(UserOrganization userOrg, SampleResultField srfInXml,
			SampleResultField srf) {

		// The shared lookups run first so that the analyte check below sees the analyte id they
		// just resolved.
		this.transformSampleResultCodeToId(userOrg, srfInXml, srf);
		// get valid analyte
		if (!Validation.isEmpty(srf.getAnalyteId()) && srf.getAnalyteId() != INVALID_LONG_VALUE) {
			AnalyteRefDTO dto = SubmissionServiceUtility.getValidFieldResultAnalyte(analyteRefRepository, userOrg,
					srf.getAnalyteId());
			if (dto != null) {
				srf.setAnalyteId(dto.getAnalyteRefId());
			} else {
				srf.setAnalyteId(INVALID_LONG_VALUE);
			}
		}
		Map<String, Object> changedFields = srfInXml.fields();

		for (String field : changedFields.keySet()) {
			switch (field) {

			case "uomName":
				if (!Validation.isEmpty(srf.getUomName())) {
					// The unit is looked up together with the incoming analyte name, so which unit
					// names are valid depends on the analyte.
					KeyValueRefDTO dto = apiServiceUtil.findSampleFieldUomByAnalyte(userOrg, srfInXml.getAnalyteName(),
							srf.getUomName());
					if (dto != null) {
						srf.setUomId(dto.getId());
					} else {
						srf.setUomId(INVALID_INT_VALUE);
					}
				} else {
					srf.setUomId(null);
				}

				break;

			default:
				// nothing to do by default
			}
		}
	}

	/**
	 * Transforms sample result measure model object codes to id
	 *
	 * @param userOrg      user info
	 * @param srMeasureXml object containing codes
	 * @param srMeasure    object containing ids corresponding to codes
	 */

	private void transformSampleResultMeasureCodeToId(UserOrganization userOrg, SampleResultMeasure srMeasureXml,
			SampleResultMeasure srMeasure) {

		// Holds the measure found in this call. The unit step after the loop uses it, so a unit is
		// resolved only when a measureName key was present and matched.
		KeyValueRefDTO measureDto = null;
		Map<String, Object> changedFields = srMeasureXml.fields();
		for (String field : changedFields.keySet()) {

			switch (field) {

			case "measureName":
				// The measure name is read from the incoming object rather than from the copy
				// being filled.
				if (!Validation.isEmpty(srMeasureXml.getMeasureName())) {
					measureDto = kvrRepository.findRefByCode(srMeasureXml.getMeasureName(),
							"SAMPLE_RESULT_MEASURE");
					if (measureDto != null) {
						srMeasure.setMeasureId(measureDto.getId());
					} else {
						srMeasure.setMeasureId(INVALID_INT_VALUE);
					}
				} else {
					srMeasure.setMeasureId(null);
				}
				break;

			default:
				// nothing to do by default
			}
		}

		// Outcomes: no unit name gives null; a unit name without a known measure also gives null;
		// a known measure with a unit not found for it gives INVALID_INT_VALUE. Example: measure
		// found and unit not in its list leads to INVALID_INT_VALUE.
		if (!Validation.isEmpty(srMeasureXml.getUomName())) {
			// the unit is only looked up for a known measure
			if (measureDto != null && measureDto.getId() != null) {
				KeyValueRefDTO dto = this.apiServiceUtil.findSampleMeasureUomByAnalyte(userOrg,
						srMeasureXml.getMeasureName(), srMeasureXml.getUomName());
				if (dto != null) {
					srMeasure.setUomId(dto.getId());
				} else {
					srMeasure.setUomId(INVALID_INT_VALUE);
				}

			} else {
				srMeasure.setUomId(null);
			}
		} else {
			srMeasure.setUomId(null);
		}
	}

	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public OpDataGenericSampleType saveOpDataGst(UserOrganization userOrg, OpDataGenericSampleType inXml, JobDTO job,
			List<String> userRoles) {

		// Returned even on failure. After any failure or caught exception its opDataId is null,
		// which is how the caller can see that nothing was kept.
		OpDataGenericSampleType output = new OpDataGenericSampleType();

		boolean bValid = true;

		// Leftover errors and any op data id on the incoming object are cleared before the
		// transform and save, so the only id the children use is the one the save returns.
		inXml.getValidationErrors().clear();
		inXml.setOpDataId(null);
		try {
			// Handle Op Data GST parent
			transformOpDataGenericSampleTypeCodeToId(userOrg, inXml);

			// The service receives the resolved incoming object and an empty instance, and returns
			// the saved parent whose opDataId links the detail rows.
			output = opDataService.saveOpDataGenericSampleType(userOrg, inXml, new OpDataGenericSampleType(),
					userRoles);
			// Validation run and errors up the chain and rollback transaction if not valid
			if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {

				// A rejected parent skips all detail rows, and only the parent's error row is
				// written.
				bValid = false;
				saveValidationError(userOrg, job, inXml, null);

			} else if (inXml.getOpDataGstDetail() != null && !inXml.getOpDataGstDetail().isEmpty()) {
				// load the child data OD GST detail, if present
				for (OpDataGstDetail item : inXml.getOpDataGstDetail()) {

					item.getValidationErrors().clear();
					item.setOpDataId(output.getOpDataId());
					// Store FacSamplingPoint
					transformOpDataGstDetailCodeToId(userOrg, item, output);
					OpDataGstDetail savedRec = opDataService.saveOpDataGstDetail(userOrg, item,
							new OpDataGstDetail(), userRoles);
					if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
						bValid = false;
						// Logged with the incoming parent as the parent, so the row carries the
						// parent's identifying keys plus the detail's XML and errors.
						saveValidationError(userOrg, job, inXml, savedRec);
					}

				} // end of looping through outputs
			}
			// Rolls back the parent and every detail row saved so far.
			if (!bValid) {
				// ensures rollback of changes and clears the op data id
				output.setOpDataId(null);
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			}
		} catch (IllegalArgumentException e) {
			// Only IllegalArgumentException and CmdpDatabaseException are caught and turned into a
			// rollback with a null id. Any other exception leaves the method, and rollbackFor =
			// Exception rolls the transaction back.
			logger.error("Exception saveOpDataGst" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		} catch (CmdpDatabaseException e) {
			logger.error("Exception saveOpDataGst" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		}

		return output;
	}

	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public OpDataToc saveOpDataToc(UserOrganization userOrg, OpDataToc inXml, JobDTO job, List<String> userRoles) {

		OpDataToc output = new OpDataToc();
		boolean bValid = true;

		// Same preparation as the other op data savers: stale errors and the incoming op data id
		// are cleared first.
		inXml.getValidationErrors().clear();
		inXml.setOpDataId(null);
		try {
			// Handle Op Data TOC parent
			transformOpDataTocCodeToId(userOrg, inXml);

			// The TOC parent is resolved first, so its facility, sampling point, compliance flag
			// and lab are ids or flags before the service sees them.
			output = opDataServiceTOC.saveOpDataToc(userOrg, inXml, new OpDataToc(), userRoles);
			// Validation run and errors up the chain and rollback transaction if not valid
			if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {

				bValid = false;
				saveValidationError(userOrg, job, inXml, null);

			} else if (inXml.getOpDataTocDetail() != null && !inXml.getOpDataTocDetail().isEmpty()) {
				// load the child data OD TOC detail, if present
				for (OpDataTocDetail item : inXml.getOpDataTocDetail()) {

					item.getValidationErrors().clear();
					item.setOpDataId(output.getOpDataId());
					// Detail flags are turned into Y or N before the save. An empty flag is
					// replaced by a fixed message text instead of null.
					transformOpDataTocDetailCodeToId(userOrg, item);

					OpDataTocDetail savedRec = opDataServiceTOC.saveOpDataTocDetail(userOrg, item, null, userRoles);
					if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
						bValid = false;
						saveValidationError(userOrg, job, inXml, savedRec);
					}

				} // end of looping through outputs
			}
			// Any failing TOC detail discards the parent and all details.
			if (!bValid) {
				// ensures rollback of changes and clears the op data id
				output.setOpDataId(null);
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			}
		} catch (IllegalArgumentException e) {
			logger.error("Exception saveOpDataToc" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		} catch (CmdpDatabaseException e) {
			logger.error("Exception saveOpDataToc" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		}

		return output;
	}

	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public OpDataLcrWqp saveOpDataLcrWqp(UserOrganization userOrg, OpDataLcrWqp inXml, JobDTO job,
			List<String> userRoles) {

		OpDataLcrWqp output = new OpDataLcrWqp();
		boolean bValid = true;

		inXml.getValidationErrors().clear();
		inXml.setOpDataId(null);
		// The LcrWqp parent has no code-to-id step; its names reach the service as received.
		try {
			// Handle Op Data LCR parent
			output = opDataServiceLCR.saveOpDataLcrWqp(userOrg, inXml, new OpDataLcrWqp(), userRoles);
			// Validation run and errors up the chain and rollback transaction if not valid
			if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {

				bValid = false;
				saveValidationError(userOrg, job, inXml, null);
			} else {
				// load the child data OD LCR DTS, if present
				if (inXml.getOpDataLcrWqpDts() != null && !inXml.getOpDataLcrWqpDts().isEmpty()) {

					// DTS rows resolve their facility and sampling point against the incoming
					// parent's water system, not the saved one.
					for (OpDataLcrWqpDts item : inXml.getOpDataLcrWqpDts()) {

						item.getValidationErrors().clear();
						item.setOpDataId(output.getOpDataId());
						// Store FacSamplingPoint

						transformOpDataLcrWqpDtsCodeToId(userOrg, item, inXml);

						OpDataLcrWqpDts savedRec = opDataServiceLCR.saveOpDataLcrWqpDts(userOrg, item,
								new OpDataLcrWqpDts(), userRoles);
						if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
							bValid = false;
							saveValidationError(userOrg, job, inXml, savedRec);
						}

					} // end of looping through outputs
				}

				// load the child data OD LCR EPS, if present
				if (inXml.getOpDataLcrWqpEps() != null && !inXml.getOpDataLcrWqpEps().isEmpty()) {

					// EPS rows are handled after DTS rows and are attempted even when some DTS
					// rows failed.
					for (OpDataLcrWqpEps item : inXml.getOpDataLcrWqpEps()) {

						item.getValidationErrors().clear();
						item.setOpDataId(output.getOpDataId());
						// Store FacSamplingPoint

						transformOpDataLcrWqpEpsCodeToId(userOrg, item, inXml);

						OpDataLcrWqpEps savedRec = opDataServiceLCR.saveOpDataLcrWqpEps(userOrg, item,
								new OpDataLcrWqpEps(), userRoles);
						if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
							bValid = false;
							saveValidationError(userOrg, job, inXml, savedRec);
						}

					} // end of looping through outputs
				}
			}
			// A failure in either list rolls back the parent and both lists.
			if (!bValid) {
				// ensures rollback of changes and clears the op data id
				output.setOpDataId(null);
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			}
		} catch (IllegalArgumentException e) {
			logger.error("Exception saveOpDataLcrWqp" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		} catch (CmdpDatabaseException e) {
			logger.error("Exception saveOpDataLcrWqp" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		}

		return output;
	}

	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public OpDataClChloramineDs saveOpDataClChloramineDs(UserOrganization userOrg, OpDataClChloramineDs inXml,
			JobDTO job, List<String> userRoles) {
		OpDataClChloramineDs output = new OpDataClChloramineDs();
		boolean bValid = true;

		inXml.getValidationErrors().clear();
		inXml.setOpDataId(null);
		try {
			// Handle Op Data CC DS parent
			transformOpDataClChloramineDsCodeToId(userOrg, inXml);

			// This type has no child rows, so only the parent is resolved, saved and checked.
			output = opDataServiceCLChloramine.saveOpDataClChloramineDs(userOrg, inXml, new OpDataClChloramineDs(),
					userRoles);
			// Validation run and errors up the chain and rollback transaction if not valid
			if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {

				bValid = false;
				saveValidationError(userOrg, job, inXml, null);
			}
			if (!bValid) {
				// ensures rollback of changes and clears the op data id
				output.setOpDataId(null);
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			}
		} catch (IllegalArgumentException e) {
			logger.error("Exception saveOpDataClChloramineDs" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		} catch (CmdpDatabaseException e) {
			logger.error("Exception saveOpDataClChloramineDs" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		}

		return output;
	}

	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public OpDataClChloraminePoe saveOpDataClChloraminePoe(UserOrganization userOrg, OpDataClChloraminePoe inXml,
			JobDTO job, List<String> userRoles) {
		OpDataClChloraminePoe output = new OpDataClChloraminePoe();
		boolean bValid = true;

		inXml.getValidationErrors().clear();
		inXml.setOpDataId(null);
		try {
			// Handle Op Data CC POE parent
			transformOpDataClChloraminePoeCodeToId(userOrg, inXml);

			// The parent's facility, sampling point and water source are resolved before this
			// save.
			output = opDataServicePOE.saveOpDataClChloraminePoe(userOrg, inXml, new OpDataClChloraminePoe(),
					userRoles);

			// Validation run and errors up the chain and rollback transaction if not valid
			if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {

				bValid = false;
				saveValidationError(userOrg, job, inXml, null);
			} else if (inXml.getOpDataCcPoeDaily() != null && !inXml.getOpDataCcPoeDaily().isEmpty()) {
				// load the child data OD CC POE Daily, if present
				for (OpDataCcPoeDaily item : inXml.getOpDataCcPoeDaily()) {

					item.getValidationErrors().clear();
					item.setOpDataId(output.getOpDataId());
					// Daily rows resolve their operation status, residual measure and yes/no flag
					// before each save.
					transformOpDataCcPoeDailyCodeToId(userOrg, item);
					OpDataCcPoeDaily savedRec = opDataServicePOE.saveOpDataCcPoeDaily(userOrg, item,
							new OpDataCcPoeDaily(), userRoles);

					if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
						bValid = false;
						saveValidationError(userOrg, job, inXml, savedRec);
					}
				}
			}
			// Any failing daily row discards the parent and every daily row.
			if (!bValid) {
				// ensures rollback of changes and clears the op data id
				output.setOpDataId(null);
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			}
		} catch (IllegalArgumentException e) {
			logger.error("Exception saveOpDataClChloraminePoe" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		} catch (CmdpDatabaseException e) {
			logger.error("Exception saveOpDataClChloraminePoe" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		}

		return output;
	}

	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public OpDataClDioxide saveOpDataClDioxide(UserOrganization userOrg, OpDataClDioxide inXml, JobDTO job,
			List<String> userRoles) {
		OpDataClDioxide output = new OpDataClDioxide();
		boolean bValid = true;

		inXml.getValidationErrors().clear();
		inXml.setOpDataId(null);
		try {
			// Handle Op Data ClDioxide parent
			transformOpDataClDioxideCodeToId(userOrg, inXml);
			output = opDataServiceCLDioxide.saveOpDataClDioxide(userOrg, inXml, new OpDataClDioxide(), userRoles);

			// Validation run and errors up the chain and rollback transaction if not valid
			if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {
				bValid = false;
				saveValidationError(userOrg, job, inXml, null);
			} else {
				// The three single children, Nbc, Bc and Chlorite, stop at the first failure. The
				// method marks the rollback and returns at once, so later children and the daily
				// lists are not attempted.
				if (inXml.getOpDataClDioxideNbc() != null) {
					// load the child data CLdioxide Nbc, if present
					inXml.getOpDataClDioxideNbc().getValidationErrors().clear();
					inXml.getOpDataClDioxideNbc().setOpDataId(output.getOpDataId());
					OpDataClDioxideNbc savedRec = opDataServiceCLDioxide.saveOpDataClDioxideNbc(userOrg,
							inXml.getOpDataClDioxideNbc(), new OpDataClDioxideNbc(), userRoles);

					if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
						bValid = false;
						saveValidationError(userOrg, job, inXml, savedRec);
						output.setOpDataId(null);
						TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
						return output;
					}
				}

				// Reached only when the Nbc child is absent or saved cleanly.
				if (inXml.getOpDataClDioxideBc() != null) {
					// load the child data CLdioxide bc, if present
					inXml.getOpDataClDioxideBc().getValidationErrors().clear();
					inXml.getOpDataClDioxideBc().setOpDataId(output.getOpDataId());
					OpDataClDioxideBc savedRec = opDataServiceCLDioxide.saveOpDataClDioxideBc(userOrg,
							inXml.getOpDataClDioxideBc(), new OpDataClDioxideBc(), userRoles);

					if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
						bValid = false;
						saveValidationError(userOrg, job, inXml, savedRec);
						output.setOpDataId(null);
						TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
						return output;
					}
				}

				if (inXml.getOpDataClDioxideChlorite() != null) {
					inXml.getOpDataClDioxideChlorite().getValidationErrors().clear();
					inXml.getOpDataClDioxideChlorite().setOpDataId(output.getOpDataId());
					// load the child data CLdioxide chlorite, if present
					transformOpDataClDioxideChloriteCodeToId(userOrg, inXml.getOpDataClDioxideChlorite());
					OpDataClDioxideChlorite savedRec = opDataServiceCLDioxide.saveOpDataClDioxideChlorite(userOrg,
							inXml.getOpDataClDioxideChlorite(), new OpDataClDioxideChlorite(), userRoles);

					if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
						bValid = false;
						saveValidationError(userOrg, job, inXml, savedRec);
						output.setOpDataId(null);
						TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
						return output;
					}
				}

				// Unlike the single children, each daily list logs every failing row and leaves
				// the rollback decision to the end of the method.
				if (inXml.getOpDataCdNbcDaily() != null && !inXml.getOpDataCdNbcDaily().isEmpty()) {
					// load the child data CDnbc Daily, if present
					for (OpDataCdNbcDaily item : inXml.getOpDataCdNbcDaily()) {

						item.getValidationErrors().clear();
						item.setOpDataId(output.getOpDataId());
						// Daily rows turn their yes/no flags into Y or N and resolve the violation
						// type before saving.
						transformOpDataCdNbcDailyCodeToId(userOrg, item);
						OpDataCdNbcDaily savedRec = opDataServiceCLDioxide.saveOpDataCdNbcDaily(userOrg, item,
								new OpDataCdNbcDaily(), userRoles);

						if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
							bValid = false;
							saveValidationError(userOrg, job, inXml, savedRec);
						}

					} // end of looping through outputs
				}

				if (inXml.getOpDataCdBcDaily() != null && !inXml.getOpDataCdBcDaily().isEmpty()) {
					// load the child data CDbc Daily, if present
					for (OpDataCdBcDaily item : inXml.getOpDataCdBcDaily()) {

						item.getValidationErrors().clear();
						item.setOpDataId(output.getOpDataId());
						transformOpDataCdBcDailyCodeToId(userOrg, item);
						OpDataCdBcDaily savedRec = opDataServiceCLDioxide.saveOpDataCdBcDaily(userOrg, item,
								new OpDataCdBcDaily(), userRoles);

						if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
							bValid = false;
							saveValidationError(userOrg, job, inXml, savedRec);
						}

					} // end of looping through outputs
				}

				if (inXml.getOpDataCdChloriteDaily() != null && !inXml.getOpDataCdChloriteDaily().isEmpty()) {
					// load the child data CDChlorite Daily, if present
					for (OpDataCdChloriteDaily item : inXml.getOpDataCdChloriteDaily()) {

						item.getValidationErrors().clear();
						item.setOpDataId(output.getOpDataId());
						transformOpDataCdChloriteDailyCodeToId(userOrg, item);
						OpDataCdChloriteDaily savedRec = opDataServiceCLDioxide.saveOpDataCdChloriteDaily(userOrg, item,
								new OpDataCdChloriteDaily(), userRoles);

						if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
							bValid = false;
							saveValidationError(userOrg, job, inXml, savedRec);
						}

					} // end of looping through outputs
				}
			}
			// Reached when the single children passed. Any failing daily row still discards
			// everything.
			if (!bValid) {
				// ensures rollback of changes and clears the op data id
				output.setOpDataId(null);
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			}
		} catch (IllegalArgumentException e) {
			logger.error("Exception saveOpDataClDioxide" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		} catch (CmdpDatabaseException e) {
			logger.error("Exception saveOpDataClDioxide" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		}

		return output;
	}

	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public OpDataIfe saveOpDataIfe(UserOrganization userOrg, OpDataIfe inXml, JobDTO job, List<String> userRoles) {
		OpDataIfe output = new OpDataIfe();
		boolean bValid = true;

		inXml.getValidationErrors().clear();
		inXml.setOpDataId(null);
		try {
			// Handle Op Data IFE parent
			transformOpDataIfeCodeToId(userOrg, inXml);

			// The parent's yes/no flags are normalized before this save.
			output = opDataServiceIFE.saveOpDataIfe(userOrg, inXml, new OpDataIfe(), userRoles);
			// Validation run and errors up the chain and rollback transaction if not valid
			if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {

				bValid = false;
				saveValidationError(userOrg, job, inXml, null);
			} else if (inXml.getOpDataIfeIndFilter() != null && !inXml.getOpDataIfeIndFilter().isEmpty()) {
				// load the child data OD IFE IndFilter, if present
				for (OpDataIfeIndFilter item : inXml.getOpDataIfeIndFilter()) {

					item.getValidationErrors().clear();
					item.setOpDataId(output.getOpDataId());
					// Needs the saved parent, because the list used for the filter event is chosen
					// from its combinedPopServedName.
					transformOpDataIfeIndFilterCodeToId(userOrg, item, output);
					OpDataIfeIndFilter savedRec = opDataServiceIFE.saveOpDataIfeIndFilter(userOrg, item,
							new OpDataIfeIndFilter(), userRoles);

					if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
						bValid = false;
						saveValidationError(userOrg, job, inXml, savedRec);
					}
				}
			}
			// Any failing filter row discards the parent and every filter row.
			if (!bValid) {
				// ensures rollback of changes and clears the op data id
				output.setOpDataId(null);
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			}
		} catch (IllegalArgumentException e) {
			logger.error("Exception saveOpDataIfe" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		} catch (CmdpDatabaseException e) {
			logger.error("Exception saveOpDataIfe" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		}

		return output;
	}

	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public OpDataCfe saveOpDataCfe(UserOrganization userOrg, OpDataCfe inXml, JobDTO job, List<String> userRoles) {
		OpDataCfe output = new OpDataCfe();
		boolean bValid = true;

		inXml.getValidationErrors().clear();
		inXml.setOpDataId(null);
		try {
			// Handle Op Data CFE parent
			transformOpDataCfeCodeToId(userOrg, inXml);

			// The CFE parent's flags and its percentage below the limit are set by the transform
			// before this save.
			output = opDataServiceCFE.saveOpDataCfe(userOrg, inXml, new OpDataCfe(), userRoles);
			// Validation run and errors up the chain and rollback transaction if not valid
			if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {

				bValid = false;
				saveValidationError(userOrg, job, inXml, null);
			} else {
				// load the child data OD CFE Gscm, if present

				if (inXml.getOpDataCfeGscm() != null && !inXml.getOpDataCfeGscm().isEmpty()) {
					// CFE child rows are saved without a code-to-id step.
					for (OpDataCfeGscm item : inXml.getOpDataCfeGscm()) {

						item.getValidationErrors().clear();
						item.setOpDataId(output.getOpDataId());
						OpDataCfeGscm savedRec = opDataServiceCFE.saveOpDataCfeGscm(userOrg, item,
								new OpDataCfeGscm(), userRoles);

						if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
							bValid = false;
							saveValidationError(userOrg, job, inXml, savedRec);
						}
					} // end of looping through outputs
				} // end if

				// load the child data OD CFE 4HrsReading, if present
				if (inXml.getOpDataCfe4HrsReading() != null && !inXml.getOpDataCfe4HrsReading().isEmpty()) {
					// Four-hour readings are attempted even when some daily rows failed.
					for (OpDataCfe4HrsReading item : inXml.getOpDataCfe4HrsReading()) {

						item.getValidationErrors().clear();
						item.setOpDataId(output.getOpDataId());
						OpDataCfe4HrsReading savedRec = opDataServiceCFE.saveOpDataCfe4HrsReading(userOrg, item,
								new OpDataCfe4HrsReading(), userRoles);

						if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
							bValid = false;
							saveValidationError(userOrg, job, inXml, savedRec);
						}
					} // end of looping through outputs
				}

				// load the child data OD CFE ExceedMaxNtu, if present
				if (inXml.getOpDataCfeExceedMaxNtu() != null && !inXml.getOpDataCfeExceedMaxNtu().isEmpty()) {
					// Exceedance rows come last and are also attempted regardless of earlier
					// failures.
					for (OpDataCfeExceedMaxNtu item : inXml.getOpDataCfeExceedMaxNtu()) {

						item.getValidationErrors().clear();
						item.setOpDataId(output.getOpDataId());
						OpDataCfeExceedMaxNtu savedRec = opDataServiceCFE.saveOpDataCfeExceedMaxNtu(userOrg, item,
								new OpDataCfeExceedMaxNtu(), userRoles);

						if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
							bValid = false;
							saveValidationError(userOrg, job, inXml, savedRec);
						}
					} // end of looping through outputs
				}

			}
			if (!bValid) {
				// ensures rollback of changes and clears the op data id
				output.setOpDataId(null);
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			}
		} catch (IllegalArgumentException e) {
			logger.error("Exception saveOpDataCfe" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		} catch (CmdpDatabaseException e) {
			logger.error("Exception saveOpDataCfe" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		}

		return output;
	}

	/**
	 * Saves OpDataBromate
	 * 
	 * @param userOrg   user info
	 * @param inXml     bromate data with its results and ozone readings
	 * @param job       job the data belongs to
	 * @param userRoles roles of the user
	 * @return OpDataBromate
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public OpDataBromate saveOpDataBromate(UserOrganization userOrg, OpDataBromate inXml, JobDTO job,
			List<String> userRoles) {
		OpDataBromate output = new OpDataBromate();
		boolean bValid = true;

		inXml.getValidationErrors().clear();
		inXml.setOpDataId(null);
		try {
			// Handle Op Data Bromate parent
			transformOpDataBromateCodeToId(userOrg, inXml);
			// The bromate parent's facility, sampling point, CT flag and reporting lab are
			// resolved first.
			output = opDataServiceBromate.saveOpDataBromate(userOrg, inXml, new OpDataBromate(), userRoles);
			// Validation run and errors up the chain and rollback transaction if not valid
			if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {

				bValid = false;
				saveValidationError(userOrg, job, inXml, null);
			} else {
				// load the child data OD Bromate Result , if present
				if (inXml.getOpDataBromateResult() != null && !inXml.getOpDataBromateResult().isEmpty()) {
					for (OpDataBromateResult item : inXml.getOpDataBromateResult()) {

						item.getValidationErrors().clear();
						item.setOpDataId(output.getOpDataId());
						// Result rows resolve their units, method and lab before each save.
						transformOpDataBromateResultCodeToId(userOrg, item);
						OpDataBromateResult savedRec = opDataServiceBromate.saveOpDataBromateResult(userOrg, item,
								new OpDataBromateResult(), userRoles);

						if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
							bValid = false;
							saveValidationError(userOrg, job, inXml, savedRec);
						}

					} // end of looping through outputs
				} // end if

				// load the child data OD Bromate Ozone , if present
				if (inXml.getOpDataBromateOzone() != null && !inXml.getOpDataBromateOzone().isEmpty()) {
					for (OpDataBromateOzone item : inXml.getOpDataBromateOzone()) {

						item.getValidationErrors().clear();
						item.setOpDataId(output.getOpDataId());
						// Unlike the other savers, the third argument here is pre-filled with the
						// parent's op data id and the row's day instead of being empty.
						OpDataBromateOzone oldopDataBromateOzone = new OpDataBromateOzone();
						oldopDataBromateOzone.setOpDataId(output.getOpDataId());
						oldopDataBromateOzone.setDay(item.getDay());

						transformOpDataBromateOzoneCodeToId(userOrg, item);
						OpDataBromateOzone savedRec = opDataServiceBromate.saveOpDataBromateOzone(userOrg, item,
								oldopDataBromateOzone, userRoles);

						if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
							bValid = false;
							saveValidationError(userOrg, job, inXml, savedRec);
						}
					} // end of looping through outputs
				}
			}

			// A failure in either list rolls back the parent and all its rows.
			if (!bValid) {
				// ensures rollback of changes and clears the op data id
				output.setOpDataId(null);
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			}
		} catch (IllegalArgumentException e) {
			logger.error("Exception savebromate" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		} catch (CmdpDatabaseException e) {
			logger.error("Exception savebromate" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		}

		return output;
	}

	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public OpDataTthmHaa5 saveOpDataTthmHaa5(UserOrganization userOrg, OpDataTthmHaa5 inXml, JobDTO job,
			List<String> userRoles) {

		OpDataTthmHaa5 output = new OpDataTthmHaa5();
		boolean bValid = true;

		inXml.getValidationErrors().clear();
		inXml.setOpDataId(null);
		try {
			// Handle Op Data TTHM parent
			transformOpDataTthmHaa5CodeToId(userOrg, inXml);

			// The parent is resolved first. The service receives null as its third argument, where
			// the other savers pass an empty instance.
			output = opDataServiceTthmHaa5.saveOpDataTthmHaa5(userOrg, inXml, null, userRoles);
			// Validation run and errors up the chain and rollback transaction if not valid
			if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {
				// A rejected parent returns at once with the rollback set, as do the single Tthm
				// and Haa5 children below. Only the two detail lists collect every failure before
				// the decision at the end.
				bValid = false;
				saveValidationError(userOrg, job, inXml, null);
				output.setOpDataId(null);
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				return output;
			}
			if (inXml.getOpDataTthm() != null) {
				// load the child data tthm, if present
				inXml.getOpDataTthm().getValidationErrors().clear();
				inXml.getOpDataTthm().setOpDataId(output.getOpDataId());
				OpDataTthm savedRec = opDataServiceTthmHaa5.saveOpDataTthm(userOrg, inXml.getOpDataTthm(),
						new OpDataTthm(), userRoles);

				if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
					bValid = false;
					saveValidationError(userOrg, job, inXml, savedRec);
					output.setOpDataId(null);
					TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
					return output;
				}
			}

			// Reached only when the Tthm child is absent or saved cleanly.
			if (inXml.getOpDataHaa5() != null) {
				// load the child data haa5, if present
				inXml.getOpDataHaa5().getValidationErrors().clear();
				inXml.getOpDataHaa5().setOpDataId(output.getOpDataId());
				OpDataHaa5 savedRec = opDataServiceTthmHaa5.saveOpDataHaa5(userOrg, inXml.getOpDataHaa5(),
						new OpDataHaa5(), userRoles);

				if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
					bValid = false;
					saveValidationError(userOrg, job, inXml, savedRec);
					output.setOpDataId(null);
					TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
					return output;
				}
			}

			if (inXml.getOpDataTthmDetail() != null && !inXml.getOpDataTthmDetail().isEmpty()) {
				// load the child data OD TTHM detail, if present
				for (OpDataTthmDetail item : inXml.getOpDataTthmDetail()) {

					item.getValidationErrors().clear();
					item.setOpDataId(output.getOpDataId());
					// Detail rows resolve their units, method and lab before each save.
					transformOpDataTthmDetailCodeToId(userOrg, item);
					OpDataTthmDetail savedRec = opDataServiceTthmHaa5.saveOpDataTthmDetail(userOrg, item,
							new OpDataTthmDetail(), userRoles);

					if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
						bValid = false;
						saveValidationError(userOrg, job, inXml, savedRec);
					}

				} // end of looping through outputs
			} // end if

			if (inXml.getOpDataHaa5Detail() != null && !inXml.getOpDataHaa5Detail().isEmpty()) {
				// load the child data OD HAA5 detail, if present
				for (OpDataHaa5Detail item : inXml.getOpDataHaa5Detail()) {

					item.getValidationErrors().clear();
					item.setOpDataId(output.getOpDataId());
					transformOpDataHaa5DetailCodeToId(userOrg, item);
					OpDataHaa5Detail savedRec = opDataServiceTthmHaa5.saveOpDataHaa5Detail(userOrg, item,
							new OpDataHaa5Detail(), userRoles);

					if (savedRec.getValidationErrors() != null && !savedRec.getValidationErrors().isEmpty()) {
						bValid = false;
						saveValidationError(userOrg, job, inXml, savedRec);
					}

				} // end of looping through outputs
			} // end if

			// A failing detail row in either list discards the parent, both single children and
			// all saved details.
			if (!bValid) {
				// ensures rollback of changes and clears the op data id
				output.setOpDataId(null);
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			}
		} catch (IllegalArgumentException e) {
			logger.error("Exception saveOpDataTTHM" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		} catch (CmdpDatabaseException e) {
			logger.error("Exception saveOpDataTTHM" + e);
			output.setOpDataId(null);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			e.printStackTrace();
		}

		return output;
	}

	/**
	 * Passes an OpData model on to the shared facility step written for OperationalData.
	 */
	private void transformOpDataCodeToId(UserOrganization userOrg, OpData model) {
		this.transformOperationalDataCodeToId(userOrg, model);

	}

	private void transformOperationalDataCodeToId(UserOrganization userOrg, OperationalData model) {
		// Only facilityName is handled. With a water system id, the facility is looked up by name;
		// without one, or for an unknown name, facilityId becomes INVALID_LONG_VALUE.
		Map<String, Object> changedFields = model.fields();
		// The keys are copied into a list so the loop walks a fixed snapshot, independent of any
		// change the setters make to the model's field map.
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "facilityName":
				if (!Validation.isEmpty(model.getWsId())) {
					FacilityDTO fDto;
					fDto = apiServiceUtil.getFacilityByName(userOrg, model.getFacilityName(),
							model.getWsId());
					if (fDto != null) {
						model.setFacilityId(fDto.getFacilityId());
					} else {
						model.setFacilityId(INVALID_LONG_VALUE);
					}
				} else {
					model.setFacilityId(INVALID_LONG_VALUE);
				}
				break;
			}
		}
	}

	private void transformOpDataBromateCodeToId(UserOrganization userOrg, OpDataBromate model) {
		// The shared facility step runs first, so the sampling point case below always sees the
		// facility id it produced.
		this.transformOpDataCodeToId(userOrg, model);
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "samplingPointId":
				// Here a missing water system or facility gives INVALID_LONG_VALUE, where the
				// chloramine POE and chlorine dioxide helpers give null instead.
				if (!Validation.isEmpty(model.getWsId()) && (model.getFacilityId() != null)) {
					FacSamplingPointDTO fspDTO;
					fspDTO = apiServiceUtil.getFacSamplingPointBySamplingPointId(userOrg, model.getSamplingPointId(),
							model.getFacilityId(), model.getWsId());
					if (fspDTO != null) {
						model.setFacSamplingPointId(fspDTO.getFacSamplingPointId());
					} else {
						model.setFacSamplingPointId(INVALID_LONG_VALUE);
					}
				} else {
					model.setFacSamplingPointId(INVALID_LONG_VALUE);
				}
				break;
			case "reportingCtValueName":
				// The CT flag goes through transformYesNo, and an empty name clears it to null.
				if (!Validation.isEmpty(model.getReportingCtValueName())) {
					model.setReportingCtValue(transformYesNo(model.getReportingCtValueName()));
				} else {
					model.setReportingCtValue(null);
				}
				break;
			case "reportingLabName":
				// The reporting lab resolves into reportingLabId. An empty name clears it and an
				// unknown one gives INVALID_INT_VALUE.
				if (!Validation.isEmpty(model.getReportingLabName())) {
					LegalEntityDTO labDto;
					labDto = apiServiceUtil.getLabByName(userOrg, model.getReportingLabName());

					if (labDto != null) {
						model.setReportingLabId(labDto.getLegalEntityId());
					} else {
						model.setReportingLabId(INVALID_INT_VALUE);
					}
				} else {
					model.setReportingLabId(null);
				}
				break;
			}
		}
	}

	private void transformOpDataBromateOzoneCodeToId(UserOrganization userOrg, OpDataBromateOzone model) {

		// nothing to transform, the op data id is set from the parent
	}

	private void transformOpDataBromateResultCodeToId(UserOrganization userOrg, OpDataBromateResult model) {
		// Result and reporting-limit units both use the chem unit list. The method is looked up by
		// code alone, without an analyte, and its long id is narrowed with intValue.
		Map<String, Object> changedFields = model.fields();
		KeyValueRefDTO dto;
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "resultUomName":
				if (!Validation.isEmpty(model.getResultUomName())) {
					dto = kvrRepository.findRefByCode(model.getResultUomName(), "SAMPLE_RESULT_CHEM_UOM");
					if (dto != null) {
						model.setResultUomId(dto.getId());
					} else {
						model.setResultUomId(INVALID_INT_VALUE);
					}
				} else {
					model.setResultUomId(null);
				}
				break;
			case "reportingLimitUomName":
				if (!Validation.isEmpty(model.getReportingLimitUomName())) {
					dto = kvrRepository.findRefByCode(model.getReportingLimitUomName(), "SAMPLE_RESULT_CHEM_UOM");
					if (dto != null) {
						model.setReportingLimitUomId(dto.getId());
					} else {
						model.setReportingLimitUomId(INVALID_INT_VALUE);
					}
				} else {
					model.setReportingLimitUomId(null);
				}
				break;
			case "methodName":
				if (!Validation.isEmpty(model.getMethodName())) {
					MethodCodeRefDTO mDto = apiServiceUtil.findMethodCodeRefByCode(userOrg, model.getMethodName());
					if (mDto != null) {
						model.setMethodId(mDto.getMethodCodeRefId().intValue());
					} else {
						model.setMethodId(INVALID_INT_VALUE);
					}
				} else {
					model.setMethodId(null);
				}
				break;
			case "name":
				if (!Validation.isEmpty(model.getName())) {

					LegalEntityDTO labDto = apiServiceUtil.getLabByName(userOrg, model.getName());

					if (labDto != null) {
						model.setLegalEntityId(labDto.getLegalEntityId());
					} else {
						model.setLegalEntityId(INVALID_INT_VALUE);
					}
				} else {
					model.setLegalEntityId(null);
				}
				break;
			}
		}
	}

	private void transformOpDataCcPoeDailyCodeToId(UserOrganization userOrg, OpDataCcPoeDaily model) {
		// Operation status and residual measure come from their own reference lists. The
		// inactivation flag is a yes/no value.
		Map<String, Object> changedFields = model.fields();
		KeyValueRefDTO dto;
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "operationStatusName":
				if (!Validation.isEmpty(model.getOperationStatusName())) {
					dto = kvrRepository.findRefByCode(model.getOperationStatusName(),
							"OD_CHLORAMINE_OPERATIONAL_STATUS");
					if (dto != null) {
						model.setOperationStatusId(dto.getId());
					} else {
						model.setOperationStatusId(INVALID_INT_VALUE);
					}
				} else {
					model.setOperationStatusId(null);
				}
				break;
			case "residualMeasuredName":
				if (!Validation.isEmpty(model.getResidualMeasuredName())) {
					dto = kvrRepository.findRefByCode(model.getResidualMeasuredName(),
							"OD_CHLORINE_RESIDUAL_MEASURE");
					if (dto != null) {
						model.setResidualMeasuredId(dto.getId());
					} else {
						model.setResidualMeasuredId(INVALID_INT_VALUE);
					}
				} else {
					model.setResidualMeasuredId(null);
				}
				break;
			case "achievedInactivationName":
				if (!Validation.isEmpty(model.getAchievedInactivationName())) {
					model.setAchievedInactivation(transformYesNo(model.getAchievedInactivationName()));
				} else {
					model.setAchievedInactivation(null);
				}
				break;

			}
		}
	}

	private void transformOpDataCdBcDailyCodeToId(UserOrganization userOrg, OpDataCdBcDaily model) {
		// Daily boolean-style names go through transformYesNo, and the violation type resolves in
		// VIOLATION_TYPE.
		Map<String, Object> changedFields = model.fields();
		KeyValueRefDTO dto;
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "exceedMrdlName":
				if (model.getExceedMrdlName() != null) {
					model.setExceedMrdl(transformYesNo(model.getExceedMrdlName()));
				} else {
					model.setExceedMrdl(null);
				}
				break;
			case "exceed2ConsecDailyName":
				if (!Validation.isEmpty(model.getExceed2ConsecDailyName())) {
					model.setExceed2ConsecDaily(transformYesNo(model.getExceed2ConsecDailyName()));
				} else {
					model.setExceed2ConsecDaily(null);
				}
				break;
			case "acuteViolationName":
				if (!Validation.isEmpty(model.getAcuteViolationName())) {
					model.setAcuteViolation(transformYesNo(model.getAcuteViolationName()));
				} else {
					model.setAcuteViolation(null);
				}
				break;
			case "nonAcuteViolationName":
				if (!Validation.isEmpty(model.getNonAcuteViolationName())) {
					model.setNonAcuteViolation(transformYesNo(model.getNonAcuteViolationName()));
				} else {
					model.setNonAcuteViolation(null);
				}
				break;
			case "notifyStateName":
				if (!Validation.isEmpty(model.getNotifyStateName())) {
					model.setNotifyState(transformYesNo(model.getNotifyStateName()));
				} else {
					model.setNotifyState(null);
				}
				break;
			case "notifyPublicName":
				if (!Validation.isEmpty(model.getNotifyPublicName())) {
					model.setNotifyPublic(transformYesNo(model.getNotifyPublicName()));
				} else {
					model.setNotifyPublic(null);
				}
				break;
			case "violationTypeName":
				if (!Validation.isEmpty(model.getViolationTypeName())) {
					dto = kvrRepository.findRefByCode(model.getViolationTypeName(), "VIOLATION_TYPE");
					if (dto != null) {
						model.setViolationTypeId(dto.getId());
					} else {
						model.setViolationTypeId(INVALID_INT_VALUE);
					}
				} else {
					model.setViolationTypeId(null);
				}
				break;

			}
		}
	}

	private void transformOpDataCdChloriteDailyCodeToId(UserOrganization userOrg, OpDataCdChloriteDaily model) {
		// Only yes/no flags here; there are no reference lookups.
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "rexceedMrdlName":
				if (!Validation.isEmpty(model.getRexceedMrdlName())) {
					model.setRexceedMrdl(transformYesNo(model.getRexceedMrdlName()));
				} else {
					model.setRexceedMrdl(null);
				}
				break;
			case "avgSampleSetExceedMclName":
				if (!Validation.isEmpty(model.getAvgSampleSetExceedMclName())) {
					model.setAvgSampleSetExceedMcl(transformYesNo(model.getAvgSampleSetExceedMclName()));
				} else {
					model.setAvgSampleSetExceedMcl(null);
				}
				break;
			case "notifyStateName":
				if (!Validation.isEmpty(model.getNotifyStateName())) {
					model.setNotifyState(transformYesNo(model.getNotifyStateName()));
				} else {
					model.setNotifyState(null);
				}
				break;
			case "notifyPublicName":
				if (!Validation.isEmpty(model.getNotifyPublicName())) {
					model.setNotifyPublic(transformYesNo(model.getNotifyPublicName()));
				} else {
					model.setNotifyPublic(null);
				}
				break;
			}
		}
	}

	private void transformOpDataCdNbcDailyCodeToId(UserOrganization userOrg, OpDataCdNbcDaily model) {
		// Same keys and lists as the Bc daily rows.
		Map<String, Object> changedFields = model.fields();
		KeyValueRefDTO dto;
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "exceedMrdlName":
				if (!Validation.isEmpty(model.getExceedMrdlName())) {
					model.setExceedMrdl(transformYesNo(model.getExceedMrdlName()));
				} else {
					model.setExceedMrdl(null);
				}
				break;
			case "exceed2ConsecDailyName":
				if (!Validation.isEmpty(model.getExceed2ConsecDailyName())) {
					model.setExceed2ConsecDaily(transformYesNo(model.getExceed2ConsecDailyName()));
				} else {
					model.setExceed2ConsecDaily(null);
				}
				break;
			case "acuteViolationName":
				if (!Validation.isEmpty(model.getAcuteViolationName())) {
					model.setAcuteViolation(transformYesNo(model.getAcuteViolationName()));
				} else {
					model.setAcuteViolation(null);
				}
				break;
			case "nonAcuteViolationName":
				if (!Validation.isEmpty(model.getNonAcuteViolationName())) {
					model.setNonAcuteViolation(transformYesNo(model.getNonAcuteViolationName()));
				} else {
					model.setNonAcuteViolation(null);
				}
				break;
			case "notifyStateName":
				if (!Validation.isEmpty(model.getNotifyStateName())) {
					model.setNotifyState(transformYesNo(model.getNotifyStateName()));
				} else {
					model.setNotifyState(null);
				}
				break;
			case "notifyPublicName":
				if (!Validation.isEmpty(model.getNotifyPublicName())) {
					model.setNotifyPublic(transformYesNo(model.getNotifyPublicName()));
				} else {
					model.setNotifyPublic(null);
				}
				break;
			case "violationTypeName":
				if (!Validation.isEmpty(model.getViolationTypeName())) {
					dto = kvrRepository.findRefByCode(model.getViolationTypeName(), "VIOLATION_TYPE");
					if (dto != null) {
						model.setViolationTypeId(dto.getId());
					} else {
						model.setViolationTypeId(INVALID_INT_VALUE);
					}
				} else {
					model.setViolationTypeId(null);
				}
				break;

			}
		}
	}

	private void transformOpDataCfeCodeToId(UserOrganization userOrg, OpDataCfe model) {
		// The shared facility step runs first, then the two flags and the derived percentage.
		transformOpDataCodeToId(userOrg, model);
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "readingExceedMaxNtuAllowedName":
				if (!Validation.isEmpty(model.getReadingExceedMaxNtuAllowedName())) {
					model.setReadingExceedMaxNtuAllowed(transformYesNo(model.getReadingExceedMaxNtuAllowedName()));
				} else {
					model.setReadingExceedMaxNtuAllowed(null);
				}
				break;
			case "lessThan015Ntu95pctMsrName":
				if (!Validation.isEmpty(model.getLessThan015Ntu95pctMsrName())) {
					// This flag also accepts NA and NOT REPORTING FOR LT2, which
					// transformYesNoOther maps to O.
					model.setLessThan015Ntu95pctMsr(transformYesNoOther(model.getLessThan015Ntu95pctMsrName()));
				} else {
					model.setLessThan015Ntu95pctMsr(null);
				}
				break;
			}
		}

		// percentage of readings taken below the IESWTR limit
		if (model.getTotalTakenLessThanIeswtr() != null && model.getTotalTaken() != null
				&& model.getTotalTaken().intValue() != 0) {
			// Percentage = below-limit count times 100 divided by the total taken, with two
			// decimals, rounding half down. Example: 7 of 9 gives 700 / 9 = 77.777..., which
			// becomes 77.78; 1 of 160 gives 0.625, which becomes 0.62 because the tie rounds down.
			// It is skipped when either count is null or the total is zero, leaving any earlier
			// value in place.
			model.setPctTakenLessThanIewtr(BigDecimal.valueOf(model.getTotalTakenLessThanIeswtr().intValue())
					.multiply(BigDecimal.valueOf(100))
					.divide(BigDecimal.valueOf(model.getTotalTaken().intValue()), 2, BigDecimal.ROUND_HALF_DOWN));
		}
	}

	private void transformOpDataClChloramineDsCodeToId(UserOrganization userOrg, OpDataClChloramineDs model) {
		// The shared facility step runs first; the only other key is the MRDL violation flag.
		transformOpDataCodeToId(userOrg, model);
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "mrdlViolationName":
				if (!Validation.isEmpty(model.getMrdlViolationName())) {
					model.setMrdlViolation(transformYesNo(model.getMrdlViolationName()));
				} else {
					model.setMrdlViolation(null);
				}
				break;
			}
		}
	}

	private void transformOpDataClChloraminePoeCodeToId(UserOrganization userOrg, OpDataClChloraminePoe model) {
		// The shared facility step runs first, so the sampling point case can rely on the facility
		// id it set.
		transformOpDataCodeToId(userOrg, model);
		KeyValueRefDTO dto;
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "samplingPointId":
				// A missing water system or facility clears facSamplingPointId to null here, while
				// an unknown sampling point gives INVALID_LONG_VALUE.
				if (!Validation.isEmpty(model.getWsId()) && (model.getFacilityId() != null)) {
					FacSamplingPointDTO fspDTO;
					fspDTO = apiServiceUtil.getFacSamplingPointBySamplingPointId(userOrg, model.getSamplingPointId(),
							model.getFacilityId(), model.getWsId());
					if (fspDTO != null) {
						model.setFacSamplingPointId(fspDTO.getFacSamplingPointId());
					} else {
						model.setFacSamplingPointId(INVALID_LONG_VALUE);
					}
				} else {
					model.setFacSamplingPointId(null);
				}
				break;
			case "waterSourceDisplay":
				// the display value is used to look up the water source
				if (!Validation.isEmpty(model.getWaterSourceDisplay())) {
					dto = kvrRepository.findRefByCode(model.getWaterSourceDisplay(), "OD_CHLORINE_WATER_SOURCE");
					if (dto != null) {
						model.setWaterSourceId(dto.getId());
					} else {
						model.setWaterSourceId(INVALID_INT_VALUE);
					}
				} else {
					model.setWaterSourceId(null);
				}
				break;
			}
		}
	}

	private void transformOpDataClDioxideCodeToId(UserOrganization userOrg, OpDataClDioxide model) {
		// The shared facility step runs first. The sampling point follows the same null-or-invalid
		// rule as the chloramine POE helper.
		transformOpDataCodeToId(userOrg, model);
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {

			case "samplingPointId":
				if (!Validation.isEmpty(model.getWsId()) && (model.getFacilityId() != null)) {
					FacSamplingPointDTO fspDTO;
					fspDTO = apiServiceUtil.getFacSamplingPointBySamplingPointId(userOrg, model.getSamplingPointId(),
							model.getFacilityId(), model.getWsId());
					if (fspDTO != null) {
						model.setFacSamplingPointId(fspDTO.getFacSamplingPointId());
					} else {
						model.setFacSamplingPointId(INVALID_LONG_VALUE);
					}
				} else {
					model.setFacSamplingPointId(null);
				}
				break;
			case "reportingLabName":
				if (!Validation.isEmpty(model.getName())) {

					LegalEntityDTO labDto = apiServiceUtil.getLabByName(userOrg, model.getName());

					if (labDto != null) {
						model.setLegalEntityId(labDto.getLegalEntityId());
					} else {
						model.setLegalEntityId(INVALID_INT_VALUE);
					}
				} else {
					model.setLegalEntityId(null);
				}
				break;
			case "reportingCTValueName":
				if (!Validation.isEmpty(model.getReportingCTValueName())) {
					// The CT flag goes through transformYesNo, and an empty name clears it to
					// null.
					model.setReportingCTValue(transformYesNo(model.getReportingCTValueName()));
				} else {
					model.setReportingCTValue(null);
				}
				break;
			}
		}
	}

	private void transformOpDataClDioxideChloriteCodeToId(UserOrganization userOrg, OpDataClDioxideChlorite model) {
		// Only the lab name is resolved for the chlorite child.
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "name":
				if (!Validation.isEmpty(model.getName())) {
					LegalEntityDTO labDto;
					labDto = apiServiceUtil.getLabByName(userOrg, model.getName());

					if (labDto != null) {
						model.setLegalEntityId(labDto.getLegalEntityId());
					} else {
						model.setLegalEntityId(INVALID_INT_VALUE);
					}
				} else {
					model.setLegalEntityId(null);
				}
				break;
			}
		}
	}

	private void transformOpDataGenericSampleTypeCodeToId(UserOrganization userOrg, OpDataGenericSampleType model) {

		// Calls the OperationalData facility step directly, then resolves the lab name.
		transformOperationalDataCodeToId(userOrg, model);
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {

			case "name":
				if (!Validation.isEmpty(model.getName())) {

					LegalEntityDTO labDto = apiServiceUtil.getLabByName(userOrg, model.getName());

					if (labDto != null) {
						model.setLegalEntityId(labDto.getLegalEntityId());
					} else {
						model.setLegalEntityId(INVALID_INT_VALUE);
					}
				} else {
					model.setLegalEntityId(null);
				}
				break;
			default:
				// nothing to do by default
			}
		}
	}

	private void transformOpDataGstDetailCodeToId(UserOrganization userOrg, OpDataGstDetail model,
			OpDataGenericSampleType opDataGST) {
		Map<String, Object> changedFields = model.fields();
		KeyValueRefDTO dto;
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "samplingPointId":
				// Without a water system or facility on the parent, the sampling point is cleared
				// to null. An unknown sampling point gives INVALID_LONG_VALUE.
				if (!Validation.isEmpty(opDataGST.getWsId()) && (opDataGST.getFacilityId() != null)) {
					FacSamplingPointDTO fspDTO;
					fspDTO = apiServiceUtil.getFacSamplingPointBySamplingPointId(userOrg, model.getSamplingPointId(),
							opDataGST.getFacilityId(), opDataGST.getWsId());
					if (fspDTO != null) {
						model.setFacSamplingPointId(fspDTO.getFacSamplingPointId());
					} else {
						model.setFacSamplingPointId(INVALID_LONG_VALUE);
					}
				} else {
					model.setFacSamplingPointId(null);
				}
				break;
			case "analyteName":
				if (!Validation.isEmpty(model.getAnalyteName())) {
					AnalyteRefDTO aDto;
					// Here the analyte is resolved by name, while LcrWqp rows resolve it by code.
					// The long id is narrowed to int.
					aDto = apiServiceUtil.findAnalyteRefByName(userOrg, model.getAnalyteName());

					if (aDto != null) {
						model.setAnalyteId(aDto.getAnalyteRefId().intValue());
					} else {
						model.setAnalyteId(INVALID_INT_VALUE);
					}
				} else {
					model.setAnalyteId(null);
				}
				break;
			case "measureUomName":
				if (!Validation.isEmpty(model.getMeasureUomName())) {
					// Measure units come from SAMPLE_RESULT_MEASURE_UOM.
					dto = kvrRepository.findRefByCode(model.getMeasureUomName(), "SAMPLE_RESULT_MEASURE_UOM");
					if (dto != null) {
						model.setMeasureUomId(dto.getId());
					} else {
						model.setMeasureUomId(INVALID_INT_VALUE);
					}
				} else {
					model.setMeasureUomId(null);
				}
				break;
			case "methodName":
				if (!Validation.isEmpty(model.getMethodName())) {
					MethodCodeRefDTO mDto = apiServiceUtil.findMethodCodeRefByCode(userOrg, model.getMethodName());
					if (mDto != null) {
						model.setMethodId(mDto.getMethodCodeRefId().intValue());
					} else {
						model.setMethodId(INVALID_INT_VALUE);
					}
				} else {
					model.setMethodId(null);
				}
				break;
			case "name":
				if (!Validation.isEmpty(model.getName())) {

					LegalEntityDTO labDto = apiServiceUtil.getLabByName(userOrg, model.getName());

					if (labDto != null) {
						model.setLegalEntityId(labDto.getLegalEntityId());
					} else {
						model.setLegalEntityId(INVALID_INT_VALUE);
					}
				} else {
					model.setLegalEntityId(null);
				}
				break;
			}
		}
	}

	private void transformOpDataHaa5DetailCodeToId(UserOrganization userOrg, OpDataHaa5Detail model) {
		// Resolves the units, method and lab of one HAA5 detail row.
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));
		;
		for (String field : keySetList) {
			switch (field) {
			case "resultUomName":
				if (!Validation.isEmpty(model.getResultUomName())) {
					KeyValueRefDTO dto;
					// TTHM/HAA5 units come from their own reference list
					dto = kvrRepository.findRefByCode(model.getResultUomName(), "OD_TTHMHAA5_MEASURE_UOM");
					if (dto != null) {
						model.setResultUomId(dto.getId());
					} else {
						model.setResultUomId(null);
					}
				} else {
					model.setResultUomId(null);
				}
				break;
			case "reportingLimitUomName":
				if (!Validation.isEmpty(model.getReportingLimitUomName())) {
					KeyValueRefDTO dto;
					dto = kvrRepository.findRefByCode(model.getReportingLimitUomName(), "OD_TTHMHAA5_MEASURE_UOM");
					if (dto != null) {
						model.setReportingLimitUomId(dto.getId());
					} else {
						model.setReportingLimitUomId(null);
					}
				} else {
					model.setReportingLimitUomId(null);
				}
				break;
			case "methodName":
				if (!Validation.isEmpty(model.getMethodName())) {
					MethodCodeRefDTO mDto = apiServiceUtil.findMethodCodeRefByCode(userOrg, model.getMethodName());
					if (mDto != null) {
						model.setMethodId(mDto.getMethodCodeRefId().intValue());
					} else {
						model.setMethodId(INVALID_INT_VALUE);
					}
				} else {
					model.setMethodId(null);
				}
				break;
			case "name":
				if (!Validation.isEmpty(model.getName())) {

					LegalEntityDTO labDto = apiServiceUtil.getLabByName(userOrg, model.getName());

					if (labDto != null) {
						model.setLegalEntityId(labDto.getLegalEntityId());
					} else {
						model.setLegalEntityId(INVALID_INT_VALUE);
					}
				} else {
					model.setLegalEntityId(null);
				}
				break;
			}
		}
	}

	private void transformOpDataIfeCodeToId(UserOrganization userOrg, OpDataIfe model) {
		// The shared facility step runs first, then the two yes/no flags.
		transformOpDataCodeToId(userOrg, model);
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));
		for (String field : keySetList) {
			switch (field) {
			case "lessThan015Ntu95pctMsrName":
				if (!Validation.isEmpty(model.getLessThan015Ntu95pctMsrName())) {
					model.setLessThan015Ntu95pctMsr(transformYesNo(model.getLessThan015Ntu95pctMsrName()));
				} else {
					model.setLessThan015Ntu95pctMsr(null);
				}
				break;
			case "greatThan03Ntu2ConsecName":
				if (!Validation.isEmpty(model.getGreatThan03Ntu2ConsecName())) {
					model.setGreatThan03Ntu2Consec(transformYesNo(model.getGreatThan03Ntu2ConsecName()));
				} else {
					model.setGreatThan03Ntu2Consec(null);
				}
				break;
			}
		}
	}

	private void transformOpDataIfeIndFilterCodeToId(UserOrganization userOrg, OpDataIfeIndFilter model,
			OpDataIfe parent) {
		// Only indFilterEventName is resolved; a name key is matched but does nothing.
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "indFilterEventName":
				// The individual filter event list depends on the combinedPopServedName:
				// combinedPopServedName = LessThan10K: OD_IFE_INDIVIDUAL_EVENT_LESS_THAN_10000
				// combinedPopServedName = MoreThan10K: OD_IFE_INDIVIDUAL_EVENT_GREATER_THAN_10000
				if (!Validation.isEmpty(model.getIndFilterEventName())) {
					KeyValueRefDTO dto = null;
					// The match is case-insensitive. Any other or a null combinedPopServedName
					// leaves dto null, so a given event name becomes INVALID_INT_VALUE. Example: a
					// parent value of LESSTHAN10K makes the lookup use the less-than-10000 list.
					if ("lessthan10k".equalsIgnoreCase(parent.getCombinedPopServedName())) {
						dto = kvrRepository.findRefByCode(model.getIndFilterEventName(),
								"OD_IFE_INDIVIDUAL_EVENT_LESS_THAN_10000");
					} else if ("morethan10k".equalsIgnoreCase(parent.getCombinedPopServedName())) {
						dto = kvrRepository.findRefByCode(model.getIndFilterEventName(),
								"OD_IFE_INDIVIDUAL_EVENT_GREATER_THAN_10000");
					}

					if (dto != null) {
						model.setIndFilterEventId(dto.getId());
					} else {
						model.setIndFilterEventId(INVALID_INT_VALUE);
					}
				} else {
					model.setIndFilterEventId(null);
				}
				break;
			case "name":
			}

		}

	}

	private void transformOpDataLcrWqpDtsCodeToId(UserOrganization userOrg, OpDataLcrWqpDts model, OpDataLcrWqp parent) {

		// The water system comes from the parent, while the facility and sampling point are per
		// row.
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "facilityName":
				if (!Validation.isEmpty(parent.getWsId())) {
					FacilityDTO fDto;
					// Without a water system on the parent, or for an unknown facility name,
					// facilityId becomes INVALID_LONG_VALUE. Execution then continues into the
					// sampling point case.
					fDto = apiServiceUtil.getFacilityByName(userOrg, model.getFacilityName(),
							parent.getWsId());
					if (fDto != null) {
						model.setFacilityId(fDto.getFacilityId());
					} else {
						model.setFacilityId(INVALID_LONG_VALUE);
					}
				} else {
					model.setFacilityId(INVALID_LONG_VALUE);
				}
				// falls through to resolve the sampling point with the facility
			case "samplingPointId":
				// With a sampling point id but no water system or facility id, facSamplingPointId
				// is left as it was. With no sampling point id it is cleared to null. When both
				// keys are present, the sampling point is resolved twice.
				if (!Validation.isEmpty(model.getSamplingPointId())) {
					if (!Validation.isEmpty(parent.getWsId()) && (model.getFacilityId() != null)) {
						FacSamplingPointDTO fspDTO;
						fspDTO = apiServiceUtil.getFacSamplingPointBySamplingPointId(userOrg, model.getSamplingPointId(),
								model.getFacilityId(), parent.getWsId());
						if (fspDTO != null) {
							model.setFacSamplingPointId(fspDTO.getFacSamplingPointId());
						} else {
							model.setFacSamplingPointId(INVALID_LONG_VALUE);
						}
					}
				} else {
					model.setFacSamplingPointId(null);
				}
				break;
			case "analyteCd":
				// The analyte is resolved by code, and its long id is narrowed to int.
				if (!Validation.isEmpty(model.getAnalyteCd())) {
					AnalyteRefDTO aDto;
					aDto = apiServiceUtil.findAnalyteRefByCode(userOrg, model.getAnalyteCd());
					if (aDto != null) {
						model.setAnalyteId(aDto.getAnalyteRefId().intValue());
					} else {
						model.setAnalyteId(INVALID_INT_VALUE);
					}
				} else {
					model.setAnalyteId(null);
				}
				break;
			case "measureUomName":
				if (!Validation.isEmpty(model.getMeasureUomName())) {
					KeyValueRefDTO dto;
					// Measure units for these rows come from OD_LCRWPQ_MEASURE_UOM.
					dto = kvrRepository.findRefByCode(model.getMeasureUomName(), "OD_LCRWPQ_MEASURE_UOM");
					if (dto != null) {
						model.setMeasureUomId(dto.getId());
					} else {
						model.setMeasureUomId(INVALID_INT_VALUE);
					}
				} else {
					model.setMeasureUomId(null);
				}
				break;
			case "methodName":
				if (!Validation.isEmpty(model.getMethodName())) {
					MethodCodeRefDTO mDto = apiServiceUtil.findMethodCodeRefByCode(userOrg, model.getMethodName());
					if (mDto != null) {
						model.setMethodId(mDto.getMethodCodeRefId().intValue());
					} else {
						model.setMethodId(INVALID_INT_VALUE);
					}
				} else {
					model.setMethodId(null);
				}
				break;
			case "name":
				if (!Validation.isEmpty(model.getName())) {
					LegalEntityDTO labDto;
					labDto = apiServiceUtil.getLabByName(userOrg, model.getName());

					if (labDto != null) {
						model.setLegalEntityId(labDto.getLegalEntityId());
					} else {
						model.setLegalEntityId(INVALID_INT_VALUE);
					}
				} else {
					model.setLegalEntityId(null);
				}
				break;
			}
		}
	}

	private void transformOpDataLcrWqpEpsCodeToId(UserOrganization userOrg, OpDataLcrWqpEps model, OpDataLcrWqp parent) {

		// Same keys, lists and fall-through as the DTS rows, applied to EPS rows.
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "facilityName":
				if (!Validation.isEmpty(parent.getWsId())) {
					FacilityDTO fDto;
					fDto = apiServiceUtil.getFacilityByName(userOrg, model.getFacilityName(),
							parent.getWsId());
					if (fDto != null) {
						model.setFacilityId(fDto.getFacilityId());
					} else {
						model.setFacilityId(INVALID_LONG_VALUE);
					}
				} else {
					model.setFacilityId(INVALID_LONG_VALUE);
				}
				// falls through to resolve the sampling point with the facility
			case "samplingPointId":
				if (!Validation.isEmpty(model.getSamplingPointId())) {
					if (!Validation.isEmpty(parent.getWsId()) && (model.getFacilityId() != null)) {
						FacSamplingPointDTO fspDTO;
						fspDTO = apiServiceUtil.getFacSamplingPointBySamplingPointId(userOrg, model.getSamplingPointId(),
								model.getFacilityId(), parent.getWsId());
						if (fspDTO != null) {
							model.setFacSamplingPointId(fspDTO.getFacSamplingPointId());
						} else {
							model.setFacSamplingPointId(INVALID_LONG_VALUE);
						}
					}
				} else {
					model.setFacSamplingPointId(null);
				}
				break;
			case "analyteCd":
				if (!Validation.isEmpty(model.getAnalyteCd())) {
					AnalyteRefDTO aDto;
					aDto = apiServiceUtil.findAnalyteRefByCode(userOrg, model.getAnalyteCd());
					if (aDto != null) {
						model.setAnalyteId(aDto.getAnalyteRefId().intValue());
					} else {
						model.setAnalyteId(INVALID_INT_VALUE);
					}
				} else {
					model.setAnalyteId(null);
				}
				break;
			case "measureUomName":
				if (!Validation.isEmpty(model.getMeasureUomName())) {
					KeyValueRefDTO dto;
					dto = kvrRepository.findRefByCode(model.getMeasureUomName(), "OD_LCRWPQ_MEASURE_UOM");
					if (dto != null) {
						model.setMeasureUomId(dto.getId());
					} else {
						model.setMeasureUomId(INVALID_INT_VALUE);
					}
				} else {
					model.setMeasureUomId(null);
				}
				break;
			case "methodName":
				if (!Validation.isEmpty(model.getMethodName())) {
					MethodCodeRefDTO mDto = apiServiceUtil.findMethodCodeRefByCode(userOrg, model.getMethodName());
					if (mDto != null) {
						model.setMethodId(mDto.getMethodCodeRefId().intValue());
					} else {
						model.setMethodId(INVALID_INT_VALUE);
					}
				} else {
					model.setMethodId(null);
				}
				break;
			case "name":
				if (!Validation.isEmpty(model.getName())) {
					LegalEntityDTO labDto;
					labDto = apiServiceUtil.getLabByName(userOrg, model.getName());

					if (labDto != null) {
						model.setLegalEntityId(labDto.getLegalEntityId());
					} else {
						model.setLegalEntityId(INVALID_INT_VALUE);
					}
				} else {
					model.setLegalEntityId(null);
				}
				break;
			}
		}
	}

	private void transformOpDataTocCodeToId(UserOrganization userOrg, OpDataToc model) {
		// The shared facility step runs first, so the sampling point case sees the facility it
		// resolved.
		transformOpDataCodeToId(userOrg, model);
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));

		for (String field : keySetList) {
			switch (field) {
			case "samplingPointId":
				// A missing water system or facility clears the sampling point to null, and an
				// unknown one gives INVALID_LONG_VALUE.
				if (!Validation.isEmpty(model.getWsId()) && (model.getFacilityId() != null)) {
					FacSamplingPointDTO fspDTO;
					fspDTO = apiServiceUtil.getFacSamplingPointBySamplingPointId(userOrg, model.getSamplingPointId(),
							model.getFacilityId(), model.getWsId());
					if (fspDTO != null) {
						model.setFacSamplingPointId(fspDTO.getFacSamplingPointId());
					} else {
						model.setFacSamplingPointId(INVALID_LONG_VALUE);
					}
				} else {
					model.setFacSamplingPointId(null);
				}
				break;
			case "complianceName":
				if (!Validation.isEmpty(model.getComplianceName())) {
					// The compliance flag goes through transformYesNo, and an empty name clears it
					// to null.
					model.setCompliance(transformYesNo(model.getComplianceName()));
				} else {
					model.setCompliance(null);
				}
				break;
			case "name":
				if (!Validation.isEmpty(model.getName())) {
					LegalEntityDTO labDto = apiServiceUtil.getLabByName(userOrg, model.getName());
					if (labDto != null) {
						model.setLegalEntityId(labDto.getLegalEntityId());
					} else {
						model.setLegalEntityId(INVALID_INT_VALUE);
					}
				} else {
					model.setLegalEntityId(null);
				}
				break;
			}
		}
	}

	private void transformOpDataTocDetailCodeToId(UserOrganization userOrg, OpDataTocDetail model) {

		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));
		;
		for (String field : keySetList) {
			switch (field) {
			case "checkRawLessThan2Name":
				// An empty flag name does not clear the flag. The flag field is set to the literal
				// text Invalid value. Valid values are Y/N.
				if (!Validation.isEmpty(model.getCheckRawLessThan2Name())) {
					model.setCheckRawLessThan2(transformYesNo(model.getCheckRawLessThan2Name()));
				} else {
					model.setCheckRawLessThan2("Invalid value.  Valid values are Y/N.");
				}
				break;
			case "step2RemovalAchievedName":
				if (!Validation.isEmpty(model.getStep2RemovalAchievedName())) {
					model.setStep2RemovalAchieved(transformYesNo(model.getStep2RemovalAchievedName()));
				} else {
					model.setStep2RemovalAchieved("Invalid value.  Valid values are Y/N.");
				}
				break;
			}
		}
	}

	private void transformOpDataTthmCodeToId(UserOrganization userOrg, OpDataTthm model) {
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));
		;
		for (String field : keySetList) {
			switch (field) {
			// nothing to transform, the op data id is set from the parent
			}
		}
	}

	private void transformOpDataTthmDetailCodeToId(UserOrganization userOrg, OpDataTthmDetail model) {
		// Units come from the TTHM/HAA5 list, and an unknown unit, method or lab gives
		// INVALID_INT_VALUE.
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));
		;
		for (String field : keySetList) {
			switch (field) {
			case "resultUomName":
				if (!Validation.isEmpty(model.getResultUomName())) {
					KeyValueRefDTO dto;
					// TTHM/HAA5 units come from their own reference list
					dto = kvrRepository.findRefByCode(model.getResultUomName(), "OD_TTHMHAA5_MEASURE_UOM");
					if (dto != null) {
						model.setResultUomId(dto.getId());
					} else {
						model.setResultUomId(INVALID_INT_VALUE);
					}
				} else {
					model.setResultUomId(null);
				}
				break;
			case "reportingLimitUomName":
				if (!Validation.isEmpty(model.getReportingLimitUomName())) {
					KeyValueRefDTO dto;
					dto = kvrRepository.findRefByCode(model.getReportingLimitUomName(), "OD_TTHMHAA5_MEASURE_UOM");
					if (dto != null) {
						model.setReportingLimitUomId(dto.getId());
					} else {
						model.setReportingLimitUomId(INVALID_INT_VALUE);
					}
				} else {
					model.setReportingLimitUomId(null);
				}
				break;
			case "methodName":
				if (!Validation.isEmpty(model.getMethodName())) {
					MethodCodeRefDTO mDto = apiServiceUtil.findMethodCodeRefByCode(userOrg, model.getMethodName());
					if (mDto != null) {
						model.setMethodId(mDto.getMethodCodeRefId().intValue());
					} else {
						model.setMethodId(INVALID_INT_VALUE);
					}
				} else {
					model.setMethodId(null);
				}
				break;
			case "name":
				if (!Validation.isEmpty(model.getName())) {

					LegalEntityDTO labDto = apiServiceUtil.getLabByName(userOrg, model.getName());

					if (labDto != null) {
						model.setLegalEntityId(labDto.getLegalEntityId());
					} else {
						model.setLegalEntityId(INVALID_INT_VALUE);
					}
				} else {
					model.setLegalEntityId(null);
				}
				break;
			}
		}
	}

	private void transformOpDataTthmHaa5CodeToId(UserOrganization userOrg, OpDataTthmHaa5 model) {
		// The shared facility step runs first, so the sampling point case can use the facility id
		// it set.
		transformOpDataCodeToId(userOrg, model);
		Map<String, Object> changedFields = model.fields();
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));
		;
		for (String field : keySetList) {
			switch (field) {
			case "samplingPointId":
				// With a sampling point id but no water system or facility id, facSamplingPointId
				// is left as it was. With no sampling point id it is cleared to null.
				if (!Validation.isEmpty(model.getSamplingPointId())) {
					if (!Validation.isEmpty(model.getWsId()) && (model.getFacilityId() != null)) {
						FacSamplingPointDTO fspDTO;
						fspDTO = apiServiceUtil.getFacSamplingPointBySamplingPointId(userOrg,
								model.getSamplingPointId(), model.getFacilityId(), model.getWsId());
						if (fspDTO != null) {
							model.setFacSamplingPointId(fspDTO.getFacSamplingPointId());
						} else {
							model.setFacSamplingPointId(INVALID_LONG_VALUE);
						}
					}
				} else {
					model.setFacSamplingPointId(null);
				}
				break;

			case "reportingLabName":
				// The reporting lab resolves into reportingLabId. An empty name clears it and an
				// unknown one gives INVALID_INT_VALUE.
				if (!Validation.isEmpty(model.getReportingLabName())) {
					LegalEntityDTO labDto = apiServiceUtil.getLabByName(userOrg, model.getReportingLabName());
					if (labDto != null) {
						model.setReportingLabId(labDto.getLegalEntityId());
					} else {
						model.setReportingLabId(INVALID_INT_VALUE);
					}
				} else {
					model.setReportingLabId(null);
				}
				break;
			}
		}
	}

	/**
	 * Transforms composite sample result chem for lead model object codes to id
	 *
	 * @param userOrg  user info
	 * @param srcInXml object containing codes
	 * @param src      object containing ids corresponding to codes
	 */

	private void transformCompositeSampleResultChemCodeToId(UserOrganization userOrg, CompositeSampleResultChem srcInXml,
			CompositeSampleResultChem src) {

		// Runs the composite version of the shared result lookups first, then the two chem unit
		// keys against SAMPLE_RESULT_CHEM_UOM.
		this.transformCompositeSampleResultCodeToId(userOrg, srcInXml, src);

		Map<String, Object> changedFields = srcInXml.fields();
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "resultUomName":
				if (!Validation.isEmpty(src.getResultUomName())) {
					KeyValueRefDTO dto;
					dto = kvrRepository.findRefByCode(src.getResultUomName(), "SAMPLE_RESULT_CHEM_UOM");
					if (dto != null) {
						src.setResultUomId(dto.getId());
					} else {
						src.setResultUomId(INVALID_INT_VALUE);
					}
				} else {
					src.setResultUomId(null);
				}
				break;
			case "reportingLevelUomName":
				if (!Validation.isEmpty(src.getReportingLevelUomName())) {
					KeyValueRefDTO dto;
					dto = kvrRepository.findRefByCode(src.getReportingLevelUomName(), "SAMPLE_RESULT_CHEM_UOM");

					if (dto != null) {
						src.setReportingLevelUomId(dto.getId());
					} else {
						src.setReportingLevelUomId(INVALID_INT_VALUE);
					}
				} else {
					src.setReportingLevelUomId(null);
				}
				break;
			default:
				// nothing to do by default
			}
		}
	}

	/**
	 * Transforms composite sample result model object codes to id
	 *
	 * @param userOrg user info
	 * @param srXml   object containing codes
	 * @param sr      object containing ids corresponding to codes
	 */

	private void transformCompositeSampleResultCodeToId(UserOrganization userOrg, CompositeSampleResultChem srXml,
			CompositeSampleResultChem sr) {

		KeyValueRefDTO dto;
		AnalyteRefDTO aDto;

		// Applies the same rules as transformSampleResultCodeToId to CompositeSampleResultChem: an
		// empty analyte leaves analyteId untouched, other empty names clear to null, and unknown
		// names give the INVALID constants.
		Map<String, Object> changedFields = srXml.fields();
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "analyteName":
				if (!Validation.isEmpty(sr.getAnalyteName())) {
					aDto = apiServiceUtil.findAnalyteRefByCode(userOrg, sr.getAnalyteName());
					if (aDto != null) {
						sr.setAnalyteId(aDto.getAnalyteRefId());
					} else {
						sr.setAnalyteId(INVALID_LONG_VALUE);
					}
				}
				break;
			case "methodName":
				if (!Validation.isEmpty(sr.getMethodName())) {
					MethodCodeRefDTO mDto;
					mDto = apiServiceUtil.findMethodCodeRefByCodeAndAnalyteCd(userOrg, sr.getMethodName(),
							sr.getAnalyteName());

					if (mDto != null) {
						sr.setMethodId(mDto.getMethodCodeRefId());
					} else {
						sr.setMethodId(INVALID_LONG_VALUE);
					}
				} else {
					sr.setMethodId(null);
				}
				break;
			case "dataQualityName":
				if (!Validation.isEmpty(sr.getDataQualityName())) {
					dto = kvrRepository.findRefByCode(sr.getDataQualityName(), "SAMPLE_RESULT_DATA_QUALITY");
					if (dto != null) {
						sr.setDataQualityId(dto.getId());
					} else {
						sr.setDataQualityId(INVALID_INT_VALUE);
					}
				} else {
					sr.setDataQualityId(null);
				}
				break;
			case "rejectReasonName":
				if (!Validation.isEmpty(sr.getRejectReasonName())) {
					dto = kvrRepository.findRefByCode(sr.getRejectReasonName(), "SAMPLE_RESULT_REJECT_REASON");
					if (dto != null) {
						sr.setRejectReasonId(dto.getId());
					} else {
						sr.setRejectReasonId(INVALID_INT_VALUE);
					}
				} else {
					sr.setRejectReasonId(null);
				}
				break;
			case "name":
				if (!Validation.isEmpty(sr.getName())) {
					LegalEntityDTO labDto;
					labDto = apiServiceUtil.getLabByName(userOrg, sr.getName());

					if (labDto != null) {
						sr.setLegalEntityId(labDto.getLegalEntityId());
					} else {
						sr.setLegalEntityId(INVALID_INT_VALUE);
					}
				} else {
					sr.setLegalEntityId(null);
				}
				break;

			default:
				// nothing to do by default
			}
		}
	}

	/**
	 * Matches ignoring case: YES becomes Y and NO becomes N, while Y or N are returned exactly as
	 * given, so y stays lower-case y. Null returns null. Anything else, including an empty string,
	 * returns InvalidYesNoValues. Example: Yes becomes YES when upper-cased, which matches, giving
	 * Y.
	 */
	private String transformYesNo(String value) {
		String output = "InvalidYesNoValues";
		if (value != null) {

			switch (value.toUpperCase()) {
			case "YES":
				output = "Y";
				break;
			case "Y":
				output = value;
				break;
			case "NO":
				output = "N";
				break;
			case "N":
				output = value;
				break;
			default:
				// doesn't match any values that go to Y or N

			}
		} else {
			output = null;
		}
		return output;
	}

	/**
	 * Same as transformYesNo plus a third value: NA or NOT REPORTING FOR LT2, in any case, become
	 * O, and O or o is returned as given. Example: na becomes NA when upper-cased, giving O.
	 */
	private String transformYesNoOther(String value) {
		String output = "InvalidYesNoValues";
		if (value != null) {

			switch (value.toUpperCase()) {
			case "YES":
				output = "Y";
				break;
			case "Y":
				output = value;
				break;
			case "NO":
				output = "N";
				break;
			case "N":
				output = value;
				break;
			case "NA":
				output = "O";
				break;
			case "NOT REPORTING FOR LT2":
				output = "O";
				break;
			case "O":
				output = value;
				break;

			default:
				// doesn't match any values that go to Y, N or O

			}
		} else {
			output = null;
		}
		return output;
	}
}
