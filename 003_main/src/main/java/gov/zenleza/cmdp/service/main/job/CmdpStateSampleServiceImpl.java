/*
 * Builds one state XML document from the samples of a job: each sample that is not in the
 * "Composite" category becomes its own lab report, holding the sample and its analysis results.
 * For each sample, convertSamplesToStateXML maps the sample row through the model transformer,
 * then fills metadata and dates with the private helpers. It then loads the micro, chem, field and
 * measure rows for the sample's category and turns them into result elements, which are stamped
 * with the job's certified date. The whole submission is wrapped in an EDWR root, serialized by
 * the state transformer, and given a single UTF-8 XML declaration. The only state kept across
 * calls is the injected beans; the record counter lives inside one call.
 */
package gov.zenleza.cmdp.service.main.job;

import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.persist.entity.submission.SampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultChemDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultFieldDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMeasureDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMicroDTO;
import gov.zenleza.cmdp.persist.repository.submission.SampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultChemRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultFieldRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultMeasureRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultMicroRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.CmdpServiceUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.model_pdf.ModelStateXMLTransformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;
import gov.zenleza.xml.YesNoIndicatorDataType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import us.net.veltevio.AnalysisResultDataType;
import us.net.veltevio.AnalyteIdentificationDataType;
import us.net.veltevio.CommentDataType;
import us.net.veltevio.EDWR;
import us.net.veltevio.LabAccreditationDataType;
import us.net.veltevio.LabAnalysisIdentificationDataType;
import us.net.veltevio.LabIdentificationDataType;
import us.net.veltevio.LabReportDataType;
import us.net.veltevio.MeasurementDataType;
import us.net.veltevio.MethodDataType;
import us.net.veltevio.QAQCSummaryDataType;
import us.net.veltevio.Result;
import us.net.veltevio.SampleAnalysisResults;
import us.net.veltevio.SampleDataType;
import us.net.veltevio.SpeacializedMeasurementDataType;
import us.net.veltevio.SubmissionDataType;
import us.net.sdwis.DataQualityCodeDataType;
import us.net.sdwis.SampleMonitoringTypeCodeDataType;
import us.net.sdwis.SampleRepeatLocationCodeDataType;
import us.net.sdwis.SampleRuleCodeDataType;

/**
 * Service implementation that converts the samples of a job into state XML.
 * 
 */
@Service("CmdpStateSampleService")
public class CmdpStateSampleServiceImpl implements CmdpStateSampleService {

	/**
	 * Maps persistence DTOs to the generated XML types through transformObject; every cast below
	 * depends on it returning the requested class.
	 */
	@Autowired
	private Transformer modelDtoTransformer;
	@Autowired
	private SampleRepository sampleRepository;
	@Autowired
	private SampleResultMicroRepository sampleResultMicroRepository;
	@Autowired
	private SampleResultFieldRepository sampleResultFieldRepository;
	@Autowired
	private SampleResultMeasureRepository sampleResultMeasureRepository;
	@Autowired
	private SampleResultChemRepository sampleResultChemRepository;
	/**
	 * Serializes the finished EDWR tree to a string; its output has its own XML declaration
	 * removed further down.
	 */
	@Autowired
	private ModelStateXMLTransformer modelStateTransformer;
	/**
	 * Supplies the job, whose certified date becomes the state notification date on every result.
	 */
	@Autowired
	private JobService jobService;

	/**
	 * Authority name written into every lab accreditation built here, for both sample-level and
	 * result-level elements.
	 */
	public static final String LAB_AUTHORITY_NAME = "STATE";
	/**
	 * Analyte codes 1030 and 1022 decide the rule code of chem samples: if every result carries
	 * one of them, the rule code is PB.
	 */
	public static final String PB_1030 = "1030";
	public static final String PB_1022 = "1022";
	/**
	 * The five TC_ codes decide the rule code of microbial samples: if every result carries one of
	 * them, the rule code is TC.
	 */
	public static final String TC_3100 = "3100";
	public static final String TC_3014 = "3014";
	public static final String TC_3013 = "3013";
	public static final String TC_3002 = "3002";
	public static final String TC_3028 = "3028";
	/**
	 * Written as the detection limit type code whenever a chem result has a detection limit value
	 * or is flagged as not detected.
	 */
	public static final String DECTECTION_TYPE_CODE = "MRL";
	
	/**
	 * Fails with CmdpDatabaseException when the job cannot be found for the user's organization,
	 * or when serialization throws. Otherwise returns the XML text, even for a job with no
	 * samples, which yields a submission with no lab reports. All repository reads run in one
	 * read-only transaction.
	 */
	@Override
	@Transactional(readOnly = true)
	public String convertSamplesToStateXML(UserOrganization userOrg , Integer jobId)
			throws CmdpDatabaseException {
		SubmissionDataType subDataType = new SubmissionDataType();
		
		// The job is looked up in the context of the caller's organization, so a job id from
		// another organization is assumed to come back as null and is rejected.
		Job job = jobService.findJobDetailsByJobId(userOrg, jobId.intValue());
		if(job == null){
		throw new CmdpDatabaseException("Invalid job id");
		}
		
		List<SampleDTO> dtoList = sampleRepository.findSamplesByJobId(jobId);

		// Counts only the samples that are emitted. Composite samples are skipped before the
		// increment, so the emitted samples are numbered 1, 2, 3 with no gaps, and every result
		// copies its sample's number.
		Integer recordid = 0;

		for (SampleDTO dto : dtoList) {
			
			if("Composite".equalsIgnoreCase(dto.getSampleCat().getCode())){
				
				continue;
			}
			
			// Each sample gets its own accreditation object. Its identifier is passed by value to
			// the result helpers, which build their own accreditation elements from it.
			LabAccreditationDataType labAcc = new LabAccreditationDataType();
			labAcc.setLabAccreditationAuthorityName(LAB_AUTHORITY_NAME);
			if(dto.getLab() != null){
				labAcc.setLabAccreditationIdentifier(dto.getLab().getLabId());
			   } else {
				   labAcc.setLabAccreditationIdentifier(null);		
			   }

			LabIdentificationDataType labIdent = new LabIdentificationDataType();
			labIdent.setLabAccreditation(labAcc);

			LabReportDataType report = new LabReportDataType();

			SampleDataType sampleDataType = (SampleDataType) modelDtoTransformer
					.transformObject(dto, SampleDataType.class);
			// Pre-increment: the first emitted sample gets record id 1, not 0.
			sampleDataType.setRecordID(++recordid);

			// Sample purpose is cleared after the transformer has run, so whatever the mapping put
			// there never reaches the output.
			sampleDataType.getSampleIdentification().setSamplePurpose(null);

			// The same collection timestamp is split into a date-only value and a time-only value,
			// because the XML schema holds them in separate elements.
			XMLGregorianCalendar collectDate = getXMLGregorianCalendar(dto
					.getCollectedDt());
			XMLGregorianCalendar collectTime = getXMLGregorianCalendarTime(dto
					.getCollectedDt());

			sampleDataType.getSampleIdentification().setSampleCollectionEndDate(collectDate);
			sampleDataType.getSampleIdentification().setSampleCollectionEndTime(collectTime);

			// The original sample's collection date is computed only when an original sample
			// exists. It is then applied only if the transformer produced an original-sample
			// identification block.
			XMLGregorianCalendar orgcollectDate = null;
			if (dto.getOriginalSample() != null) {
				orgcollectDate = getXMLGregorianCalendar(dto
						.getOriginalSample().getCollectedDt());
			}

			if (sampleDataType.getSampleIdentification()
					.getOriginalSampleIdentification() != null) {
				sampleDataType.getSampleIdentification()
						.getOriginalSampleIdentification()
						.setOriginalSampleCollectionDate(orgcollectDate);

				if (dto.getOriginalSample().getLab() != null) {

					LabAccreditationDataType orginalsamplelab = new LabAccreditationDataType();
					orginalsamplelab.setLabAccreditationAuthorityName(LAB_AUTHORITY_NAME);
					orginalsamplelab.setLabAccreditationIdentifier(dto
							.getOriginalSample().getLab().getLabId());

					sampleDataType.getSampleIdentification()
							.getOriginalSampleIdentification()
							.setOriginalSampleLabAccreditation(orginalsamplelab);
				}
			}
			//set the sample meta data information
			setSampleMetaDataMiscFileds(dto,sampleDataType);

			// Microbial and Cryptosporidium samples share this branch. Both read their results
			// from the micro repository, and the category is checked again inside the loop for the
			// parts that differ.
			if ("Microbial".equalsIgnoreCase(dto.getSampleCat().getCode()) || "Cryptosporidium".equalsIgnoreCase(dto.getSampleCat().getCode())) {
				/* get the result_micro info */

				List<SampleResultMicroDTO> resultMicroDtoList = sampleResultMicroRepository
						.findSampleResultMicroBySampleId(dto.getCSampleId().longValue());

				List<SampleAnalysisResults> listSampleMicroResults = new ArrayList<SampleAnalysisResults>();

				// The general flag becomes true as soon as one result has an analyte outside the
				// five TC_ codes. Results with no sample result or no analyte change neither flag.
				boolean general = false;
				boolean tc = false;
				for (SampleResultMicroDTO resultMicroDto : resultMicroDtoList) {
					SampleAnalysisResults sampleAnalysisResults = (SampleAnalysisResults) modelDtoTransformer
							.transformObject(resultMicroDto,
									SampleAnalysisResults.class);
					populateSampleResultsMicroFields(resultMicroDto,
							sampleAnalysisResults, sampleDataType,
							labAcc.getLabAccreditationIdentifier());

					// Example: results with analytes 3100 and 3014 leave general false, so the
					// rule code is TC. A third result with any other code sets general and makes
					// it GE.
					if("Microbial".equalsIgnoreCase(dto.getSampleCat().getCode())){
						if(resultMicroDto.getSampleResult() !=null && resultMicroDto.getSampleResult().getAnalyteId() !=null){

							if(!TC_3013.equals(resultMicroDto.getSampleResult().getAnalyteId().getAnalyteCd()) && !TC_3014.equals(resultMicroDto.getSampleResult().getAnalyteId().getAnalyteCd()) && !TC_3002.equals(resultMicroDto.getSampleResult().getAnalyteId().getAnalyteCd()) && !TC_3028.equals(resultMicroDto.getSampleResult().getAnalyteId().getAnalyteCd()) 
									&& !TC_3100.equals(resultMicroDto.getSampleResult().getAnalyteId().getAnalyteCd())){
								general = true;
							} else {
								tc = true;
							}
						}
					}// for microbial
					// Cryptosporidium results get their qualifier set from the count first. Then
					// the measure rows of that result are appended as specialized measurements,
					// and an analysis result is created if the mapping produced none.
					if("Cryptosporidium".equalsIgnoreCase(dto.getSampleCat().getCode())){
						populateCryptoResultFields(sampleAnalysisResults);
						List<SampleResultMeasureDTO> resultMeasureDtoList = sampleResultMeasureRepository
								.findSampleResultMeasureBySampleResultId(resultMicroDto.getCSampleResultId());

						if(resultMeasureDtoList !=null  && !resultMeasureDtoList.isEmpty()){
							List<SpeacializedMeasurementDataType> measureList = TransformerUtil.
									transformList(resultMeasureDtoList, 
											SpeacializedMeasurementDataType.class, modelDtoTransformer);
							if(sampleAnalysisResults !=null && sampleAnalysisResults.getAnalysisResult()!=null){
								sampleAnalysisResults.getAnalysisResult().getSpecializedMeasurement()
								   .addAll(measureList);
							} else {
								AnalysisResultDataType analysisResult = new AnalysisResultDataType();
								analysisResult.getSpecializedMeasurement().addAll(measureList);
								if (sampleAnalysisResults == null) {
									sampleAnalysisResults = new SampleAnalysisResults();
								}
								sampleAnalysisResults.setAnalysisResult(analysisResult);
							}
						}
						
						
						
					}
					// Stamped after the crypto measures are attached, so the notification date
					// lands on the same analysis result that holds them.
					updateSampleSubmitDate(job ,sampleAnalysisResults);
					listSampleMicroResults.add(sampleAnalysisResults);
				}

				// Cryptosporidium is always GE. A microbial sample is TC when none of its results
				// is general, and that includes a sample with no results at all.
				if (general || "Cryptosporidium".equalsIgnoreCase(dto.getSampleCat().getCode())) {
					sampleDataType.getSampleIdentification().setSampleRuleCode(SampleRuleCodeDataType.GE);
				} else {
					sampleDataType.getSampleIdentification().setSampleRuleCode(SampleRuleCodeDataType.TC);
					// BigDecimal.equals compares scale too, so a volume of 1000 matches but 1000.0
					// does not. On a match, the volume set by setSampleMetaDataMiscFileds is
					// replaced with an empty measurement.
					if(BigDecimal.valueOf(1000).equals(dto.getSampleVolume())){
						MeasurementDataType mesDataType = new MeasurementDataType();
						sampleDataType.getSampleIdentification().setSampleVolume(mesDataType);
					}
				}

				// Field rows are split by analyte. Codes 0999 and 1006, compared
				// case-insensitively, become result elements of their own, placed after the micro
				// results. Any other field row becomes a specialized measurement on the sample
				// itself.
				List<SampleResultFieldDTO> resultFieldDtoList = sampleResultFieldRepository.findSampleResultFieldBySampleId(dto.getCSampleId().longValue());

				SpeacializedMeasurementDataType measureDataType = null;
				for (SampleResultFieldDTO resultFieldDto : resultFieldDtoList) {

					
					if(resultFieldDto.getSampleResult() !=null && resultFieldDto.getSampleResult().getAnalyteId()!=null &&
							(resultFieldDto.getSampleResult().getAnalyteId().getAnalyteCd().equalsIgnoreCase("0999") || resultFieldDto.getSampleResult().getAnalyteId().getAnalyteCd().equalsIgnoreCase("1006"))){
						SampleAnalysisResults analyisFieldResults = populateFieldResultsAnalysisResults(resultFieldDto, sampleDataType ,labAcc.getLabAccreditationIdentifier());
						updateSampleSubmitDate(job ,analyisFieldResults);
						listSampleMicroResults.add(analyisFieldResults);
					} else {
						measureDataType = (SpeacializedMeasurementDataType) modelDtoTransformer
								.transformObject(resultFieldDto,
										SpeacializedMeasurementDataType.class);
						sampleDataType.getSampleIdentification()
								.getSpecializedMeasurement()
								.add(measureDataType);
					}

				}

				report.getSampleAnalysisResults().addAll(
						listSampleMicroResults);
			}

			// A separate if rather than else-if. A category code can equal only one of these
			// strings, so at most one of the two branches runs for a sample. A sample in any other
			// category gets a lab report with no results.
			if ("Chem/Radionuclides".equalsIgnoreCase(dto.getSampleCat().getCode())) {

				List<SampleResultChemDTO> resultChemDtoList = sampleResultChemRepository.findSampleResultChemBySampleId(dto.getCSampleId().longValue());

				List<SampleAnalysisResults> listSampleChemResults = new ArrayList<SampleAnalysisResults>();

				boolean general = false;
				boolean pb = false;

				// Results with a null sample result or analyte change no flag but are still
				// transformed and emitted.
				for (SampleResultChemDTO resultChemDto : resultChemDtoList) {
					if(resultChemDto.getSampleResult()!= null && resultChemDto.getSampleResult().getAnalyteId() !=null){
						if(!PB_1030.equals(resultChemDto.getSampleResult().getAnalyteId().getAnalyteCd()) && !PB_1022.equals(resultChemDto.getSampleResult().getAnalyteId().getAnalyteCd())){
							general = true;
						} else {
							pb = true;
						}
					}
					SampleAnalysisResults sampleResultChemDataType = (SampleAnalysisResults) modelDtoTransformer
							.transformObject(resultChemDto,
									SampleAnalysisResults.class);
					populateSampleResultsChemFields(resultChemDto,
							sampleResultChemDataType, sampleDataType,labAcc.getLabAccreditationIdentifier());
					
					updateSampleSubmitDate(job ,sampleResultChemDataType);
					listSampleChemResults.add(sampleResultChemDataType);

				}

				// PB is chosen whenever no result is general, and that includes a chem sample with
				// no results.
				if (general) {
					sampleDataType.getSampleIdentification()
							.setSampleRuleCode(SampleRuleCodeDataType.GE);
				} else {
					sampleDataType.getSampleIdentification()
							.setSampleRuleCode(SampleRuleCodeDataType.PB);
				}

				// Field rows are handled the same way as in the micro branch, and the 0999/1006
				// results follow the chem results in the list.
				List<SampleResultFieldDTO> resultFieldDtoList = sampleResultFieldRepository.findSampleResultFieldBySampleId(dto.getCSampleId().longValue());

				SpeacializedMeasurementDataType measureDataType = null;
				for (SampleResultFieldDTO resultFieldDto : resultFieldDtoList) {

					
					if(resultFieldDto.getSampleResult() !=null && resultFieldDto.getSampleResult().getAnalyteId()!=null &&
							(resultFieldDto.getSampleResult().getAnalyteId().getAnalyteCd().equalsIgnoreCase("0999") || resultFieldDto.getSampleResult().getAnalyteId().getAnalyteCd().equalsIgnoreCase("1006"))){
						SampleAnalysisResults analyisFieldResults = populateFieldResultsAnalysisResults(resultFieldDto, sampleDataType ,labAcc.getLabAccreditationIdentifier());
						updateSampleSubmitDate(job ,analyisFieldResults);
						listSampleChemResults.add(analyisFieldResults);
					} else {
						measureDataType = (SpeacializedMeasurementDataType) modelDtoTransformer
								.transformObject(resultFieldDto,
										SpeacializedMeasurementDataType.class);
						sampleDataType.getSampleIdentification()
								.getSpecializedMeasurement()
								.add(measureDataType);
					}

				}

				report.getSampleAnalysisResults().addAll(
						listSampleChemResults);
			}
			// Every report carries exactly one sample plus that sample's results, and is added to
			// the submission in repository order.
			List<SampleDataType> listSampleDataType = new ArrayList<SampleDataType>();
			listSampleDataType.add(sampleDataType);

			report.getSample().addAll(listSampleDataType);

			report.setLabIdentification(labIdent);
			subDataType.getLabReport().add(report);
		}

		// EDWR is the root element that the state transformer serializes.
		EDWR edwr = new EDWR();
		edwr.setSubmission(subDataType);

		List<String> output = new ArrayList<String>();

		try {
			output.add(modelStateTransformer.transformToStateXmlString(edwr));

		} catch (Exception ex) {
			throw new CmdpDatabaseException(ex);
		}

		// The transformer's own XML declaration is stripped and replaced with this fixed one.
		// Example: "<?xml version=\"1.0\"?><EDWR>…" becomes this declaration, a newline, then
		// "<EDWR>…".
		String xmloutput = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

		for (String sr : output) {
			// The non-greedy pattern removes only the first declaration-shaped span up to its
			// "?>", then trims the surrounding whitespace.
			sr = sr.replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim();
			xmloutput = xmloutput + "\n" + sr;
		}

		return xmloutput;
	}

	
	/**
	 * Builds a result element from scratch for a field row. It copies the sample's record id, lab
	 * sample id, PWS id and collection date, so the result points back to its sample. The caller
	 * has already checked that the sample result and analyte exist.
	 */
	private SampleAnalysisResults populateFieldResultsAnalysisResults(
			SampleResultFieldDTO resultFieldDto,
			SampleDataType sampleDataType,String labAccreditationIdentifier) {
		SampleAnalysisResults anResultInforDataType = new SampleAnalysisResults();

		anResultInforDataType.setRecordID(sampleDataType.getRecordID());
		anResultInforDataType.setLabSampleIdentifier(sampleDataType
				.getSampleIdentification().getLabSampleIdentifier());
		anResultInforDataType.setPWSIdentifier(sampleDataType
				.getSampleIdentification().getPWSIdentifier());
		anResultInforDataType.setSampleCollectionEndDate(sampleDataType
				.getSampleIdentification().getSampleCollectionEndDate());

		LabAnalysisIdentificationDataType labAnalysis = null;

		if (anResultInforDataType.getLabAnalysisIdentification() != null) {
			labAnalysis = anResultInforDataType.getLabAnalysisIdentification();
		} else {
			labAnalysis = new LabAnalysisIdentificationDataType();
		}

		LabAccreditationDataType labAcc = new LabAccreditationDataType();
		labAcc.setLabAccreditationAuthorityName(LAB_AUTHORITY_NAME);
		labAcc.setLabAccreditationIdentifier(labAccreditationIdentifier);

		labAnalysis.setLabAccreditation(labAcc);
		// A method element is added only when the sample result has a method; otherwise no
		// analytical method is written.
		if (resultFieldDto.getSampleResult().getMethodId() != null) {
			MethodDataType method = new MethodDataType();
			method.setMethodIdentifier(resultFieldDto.getSampleResult()
					.getMethodId().getMethodCd());
			labAnalysis.setSampleAnalyticalMethod(method);
		}
		anResultInforDataType.setLabAnalysisIdentification(labAnalysis);

		AnalyteIdentificationDataType analyteIdentification = new AnalyteIdentificationDataType();
		if (resultFieldDto.getSampleResult().getAnalyteId() != null) {
			analyteIdentification.setAnalyteCode(resultFieldDto
					.getSampleResult().getAnalyteId().getAnalyteCd());
		}
		anResultInforDataType.setAnalyteIdentification(analyteIdentification);

		populateDataQualityCode(anResultInforDataType,
				resultFieldDto.getSampleResult());

		AnalysisResultDataType analysisResultsData = new AnalysisResultDataType();

		Result result = new Result();
		// The unit is set only when a unit row is present, but the value is always copied, even
		// when null.
		if (resultFieldDto.getUomId() != null) {
			result.setMeasurementUnit(resultFieldDto.getUomId().getCode());
		}
		result.setMeasurementValue(resultFieldDto
				.getResult());
		// The significant digit is the BigDecimal scale, so 12.30 gives 2 and 7 gives 0. A
		// negative scale, as in 1E+3, is passed through as it is.
		if(resultFieldDto.getResult() !=null){
			result.setMeasurementSignificantDigit(resultFieldDto.getResult().scale());
		}
		analysisResultsData.setResult(result);
		anResultInforDataType.setAnalysisResult(analysisResultsData);

		return anResultInforDataType;
	}

	
	/**
	 * Sets the qualifier from the mapped count. Example: a value of 3 gives "P" and unit "ML"; a
	 * value of 0 or a negative value gives "A", and the count type code is cleared. Nothing
	 * happens when the mapping produced no result.
	 */
	private void populateCryptoResultFields(
			SampleAnalysisResults sampleAnalysisResults) {
		
		if(sampleAnalysisResults.getAnalysisResult() !=null && sampleAnalysisResults.getAnalysisResult() !=null && sampleAnalysisResults.getAnalysisResult().getResult() !=null){
			// A null measurement value takes neither inner branch, so such a result keeps whatever
			// qualifier the mapping gave it.
			if(sampleAnalysisResults.getAnalysisResult().getResult().getMeasurementValue() !=null && sampleAnalysisResults.getAnalysisResult().getResult().getMeasurementValue().doubleValue() > 0 ){
			  sampleAnalysisResults.getAnalysisResult().getResult().setMeasurementQualifier("P");
			  sampleAnalysisResults.getAnalysisResult().getResult().setMeasurementUnit("ML");
		   } else {
		      sampleAnalysisResults.getAnalysisResult().getResult().setMeasurementQualifier("A");
		      sampleAnalysisResults.getAnalysisResult().getResult().setMicrobialResultCountTypeCode(null);
		   }
		  }
		
	}

	
	/**
	 * Makes sure every result has an analysis result carrying the job's certified date, creating
	 * one if needed. A null certified date yields a null notification date.
	 */
	private void updateSampleSubmitDate(Job job,
			SampleAnalysisResults sampleAnalysisResults)
			throws CmdpDatabaseException {
		
		if(sampleAnalysisResults.getAnalysisResult() !=null ){
			
			AnalysisResultDataType resultDataType =sampleAnalysisResults.getAnalysisResult();
            resultDataType.setResultStateNotificationDate(getXMLGregorianCalendar(job.getCertifiedDt()));
		 } else {
			 AnalysisResultDataType resultDataType = new AnalysisResultDataType();
			 resultDataType.setResultStateNotificationDate(getXMLGregorianCalendar(job.getCertifiedDt()));
			 sampleAnalysisResults.setAnalysisResult(resultDataType);
		 }
		
	}

	/**
	 * Turns the sample's type code into a monitoring type by exact, case-sensitive match on the
	 * enum name. An unknown code leaves the monitoring type unset. Compliance is Y only for CO,
	 * MR, RP, RT and TG, and N otherwise, including when no type is set.
	 */
	private void setSampleMetaDataMiscFileds(SampleDTO dto,
			SampleDataType dataType) {
		
		boolean complianceIndicator = false;
		if(dto.getSampleType() !=null){
			if(SampleMonitoringTypeCodeDataType.BB.name().equals(dto.getSampleType().getCode())){
				dataType.getSampleIdentification().setSampleMonitoringTypeCode(SampleMonitoringTypeCodeDataType.BB);
			} else if(SampleMonitoringTypeCodeDataType.CO.name().equals(dto.getSampleType().getCode())){
				dataType.getSampleIdentification().setSampleMonitoringTypeCode(SampleMonitoringTypeCodeDataType.CO);
				complianceIndicator = true;
			} else if(SampleMonitoringTypeCodeDataType.FB.name().equals(dto.getSampleType().getCode())){
				dataType.getSampleIdentification().setSampleMonitoringTypeCode(SampleMonitoringTypeCodeDataType.FB);
			} else if(SampleMonitoringTypeCodeDataType.MR.name().equals(dto.getSampleType().getCode())){
				dataType.getSampleIdentification().setSampleMonitoringTypeCode(SampleMonitoringTypeCodeDataType.MR);
				complianceIndicator = true;
			} else if(SampleMonitoringTypeCodeDataType.MS.name().equals(dto.getSampleType().getCode())){
				dataType.getSampleIdentification().setSampleMonitoringTypeCode(SampleMonitoringTypeCodeDataType.MS);
			} else if(SampleMonitoringTypeCodeDataType.PE.name().equals(dto.getSampleType().getCode())){
				dataType.getSampleIdentification().setSampleMonitoringTypeCode(SampleMonitoringTypeCodeDataType.PE);
			} else if(SampleMonitoringTypeCodeDataType.RP.name().equals(dto.getSampleType().getCode())){
				// Only repeat samples get a repeat location; other types never touch the location
				// code.
				dataType.getSampleIdentification().setSampleMonitoringTypeCode(SampleMonitoringTypeCodeDataType.RP);
				setRepeatLocation(dto,dataType);
				complianceIndicator = true;
			} else if(SampleMonitoringTypeCodeDataType.RT.name().equals(dto.getSampleType().getCode())){
				dataType.getSampleIdentification().setSampleMonitoringTypeCode(SampleMonitoringTypeCodeDataType.RT);
				complianceIndicator=true;
			} else if(SampleMonitoringTypeCodeDataType.SB.name().equals(dto.getSampleType().getCode())){
				dataType.getSampleIdentification().setSampleMonitoringTypeCode(SampleMonitoringTypeCodeDataType.SB);
			} else if(SampleMonitoringTypeCodeDataType.SP.name().equals(dto.getSampleType().getCode())){
				dataType.getSampleIdentification().setSampleMonitoringTypeCode(SampleMonitoringTypeCodeDataType.SP);
			} else if(SampleMonitoringTypeCodeDataType.ST.name().equals(dto.getSampleType().getCode())){
				dataType.getSampleIdentification().setSampleMonitoringTypeCode(SampleMonitoringTypeCodeDataType.ST);
			} else if(SampleMonitoringTypeCodeDataType.TG.name().equals(dto.getSampleType().getCode())){
				dataType.getSampleIdentification().setSampleMonitoringTypeCode(SampleMonitoringTypeCodeDataType.TG);
				complianceIndicator=true;
			}
		}
		
		if(complianceIndicator) {
			dataType.getSampleIdentification().setComplianceSampleIndicator(YesNoIndicatorDataType.Y);
		} else {
			dataType.getSampleIdentification().setComplianceSampleIndicator(YesNoIndicatorDataType.N);
		}
		
		
		// A volume is always attached when one exists, but it carries a value only if it is in the
		// allowed list. Example: 1000 is written as 1, an allowed 250 is written as 250, and a
		// value not in the list is written as an empty measurement.
		if(dto.getSampleVolume() !=null){
			MeasurementDataType mesDataType = new MeasurementDataType();
			if(CmdpServiceUtility.getGenSampleVolumeData().contains(dto.getSampleVolume())){
			   if(BigDecimal.valueOf(1000).equals(dto.getSampleVolume())){
				   mesDataType.setMeasurementValue(BigDecimal.valueOf(1));
			   } else {
				   mesDataType.setMeasurementValue(dto.getSampleVolume());
			   }
			}
			dataType.getSampleIdentification().setSampleVolume(mesDataType);
		}
		
		// The sample comment is appended as one comment element. Any comments the transformer
		// already added stay in place.
		if(dto.getComments() !=null){
			CommentDataType cmDataType = new CommentDataType();
			cmDataType.setComments(dto.getComments());
		    dataType.getSampleIdentification().getSampleComments().add(cmDataType);
		}
		
	}

	/**
	 * Maps the repeat location text case-insensitively to DN, OR or UP, with any other non-null
	 * text becoming OT. A null location leaves the code unset.
	 */
	private void setRepeatLocation(SampleDTO dto, SampleDataType dataType) {
		
		if(dto.getRepeatLocation()!=null ){
		   if("Downstream".equalsIgnoreCase(dto.getRepeatLocation().getCode())){
			   dataType.getSampleLocationIdentification().setSampleRepeatLocationCode(SampleRepeatLocationCodeDataType.DN);
		   } else if("Original Site".equalsIgnoreCase(dto.getRepeatLocation().getCode())){
			   dataType.getSampleLocationIdentification().setSampleRepeatLocationCode(SampleRepeatLocationCodeDataType.OR);
		   } else if("Upstream".equalsIgnoreCase(dto.getRepeatLocation().getCode())){
			   dataType.getSampleLocationIdentification().setSampleRepeatLocationCode(SampleRepeatLocationCodeDataType.UP);
		   } else {
			   dataType.getSampleLocationIdentification().setSampleRepeatLocationCode(SampleRepeatLocationCodeDataType.OT);
		   }
		}
		
	}

	/**
	 * Returns a date-only XML calendar without a time zone, taken from the JVM's default calendar
	 * zone. Calendar.MONTH starts at zero, so March (2) is written as 3. A null date returns null,
	 * and any factory failure is wrapped in CmdpDatabaseException.
	 */
	private XMLGregorianCalendar getXMLGregorianCalendar(Date date)
			throws CmdpDatabaseException {

		GregorianCalendar gregCalendar = null;
		XMLGregorianCalendar xmlCalendar = null;
		try {
			if (date == null) {
				return null;
			}
			gregCalendar = new GregorianCalendar();
			gregCalendar.setTime(date);

			xmlCalendar = DatatypeFactory.newInstance()
					.newXMLGregorianCalendarDate(
							gregCalendar.get(Calendar.YEAR),
							gregCalendar.get(Calendar.MONTH) + 1,
							gregCalendar.get(Calendar.DAY_OF_MONTH),
							DatatypeConstants.FIELD_UNDEFINED);

		} catch (Exception ex) {
			throw new CmdpDatabaseException(ex);
		}
		return xmlCalendar;
	}

	/**
	 * Returns a time-only XML calendar with whole seconds and no time zone. Example: 14:05:09.750
	 * becomes 14:05:09. A null date returns null.
	 */
	private XMLGregorianCalendar getXMLGregorianCalendarTime(Date date)
			throws CmdpDatabaseException {

		GregorianCalendar gregCalendar = null;
		XMLGregorianCalendar xmlCalendar = null;
		try {
			if (date == null) {
				return null;
			}
			gregCalendar = new GregorianCalendar();
			gregCalendar.setTime(date);

			xmlCalendar = DatatypeFactory.newInstance()
					.newXMLGregorianCalendarTime(
							gregCalendar.get(Calendar.HOUR_OF_DAY),
							gregCalendar.get(Calendar.MINUTE),
							gregCalendar.get(Calendar.SECOND),
							DatatypeConstants.FIELD_UNDEFINED);

		} catch (Exception ex) {
			throw new CmdpDatabaseException(ex);
		}
		return xmlCalendar;
	}

	/**
	 * Completes a transformed micro result. It copies the identification fields from the sample,
	 * attaches the lab analysis block with accreditation, start and end date/time, and the assayed
	 * volume when that volume is in the allowed list. It then adds the quality code and comments.
	 */
	private void populateSampleResultsMicroFields(
			SampleResultMicroDTO resultMicroDto,
			SampleAnalysisResults anResultInforDataType,
			SampleDataType sampleDataType, String labAccrediation)
			throws CmdpDatabaseException {

		anResultInforDataType.setRecordID(sampleDataType.getRecordID());
		anResultInforDataType.setLabSampleIdentifier(sampleDataType
				.getSampleIdentification().getLabSampleIdentifier());
		anResultInforDataType.setPWSIdentifier(sampleDataType
				.getSampleIdentification().getPWSIdentifier());
		anResultInforDataType.setSampleCollectionEndDate(sampleDataType
				.getSampleIdentification().getSampleCollectionEndDate());

		LabAnalysisIdentificationDataType labAnalysis = null;

		if (anResultInforDataType.getLabAnalysisIdentification() != null) {
			labAnalysis = anResultInforDataType.getLabAnalysisIdentification();
		} else {
			labAnalysis = new LabAnalysisIdentificationDataType();
		}
		// The assayed volume is written only when it is in the allowed list; otherwise no analyzed
		// measure is attached.
		if (resultMicroDto.getSampleResult() != null
				&& resultMicroDto.getSampleResult().getVolumeAssayed() != null) {
			MeasurementDataType analyzeMeasure = null;
			if (labAnalysis.getSampleAnalyzedMeasure() != null) {
				analyzeMeasure = labAnalysis.getSampleAnalyzedMeasure();
			} else {
				analyzeMeasure = new MeasurementDataType();
			}
			if (CmdpServiceUtility.getAllowedVolumeAssasyed().contains(
					resultMicroDto.getSampleResult().getVolumeAssayed())) {
				analyzeMeasure.setMeasurementValue(resultMicroDto
						.getSampleResult().getVolumeAssayed());
				labAnalysis.setSampleAnalyzedMeasure(analyzeMeasure);
			}

		}

		LabAccreditationDataType labAcc = new LabAccreditationDataType();
		labAcc.setLabAccreditationAuthorityName(LAB_AUTHORITY_NAME);
		labAcc.setLabAccreditationIdentifier(labAccrediation);

		labAnalysis.setLabAccreditation(labAcc);

		// Each analysis timestamp is split into separate date and time elements; a null timestamp
		// leaves both null.
		labAnalysis.setAnalysisStartDate(getXMLGregorianCalendar(resultMicroDto
				.getSampleResult().getAnalysisStartDt()));
		labAnalysis.setAnalysisStartTime(getXMLGregorianCalendarTime(resultMicroDto
				.getSampleResult().getAnalysisStartDt()));
		labAnalysis.setAnalysisEndDate(getXMLGregorianCalendar(resultMicroDto
				.getSampleResult().getAnalysisComplDt()));
		labAnalysis.setAnalysisEndTime(getXMLGregorianCalendarTime(resultMicroDto
				.getSampleResult().getAnalysisComplDt()));

		// These helpers may create the analysis result, so they run before the unit check below
		// reads it.
		populateDataQualityCode(anResultInforDataType,
				resultMicroDto.getSampleResult());
		populateSampleResultsComments(anResultInforDataType,
				resultMicroDto.getSampleResult());

		anResultInforDataType.setLabAnalysisIdentification(labAnalysis);
		
		// The unit "ML" is applied to any non-negative value, including 0, and on the crypto path
		// it replaces whatever unit was set before.
		if(anResultInforDataType.getAnalysisResult() !=null && anResultInforDataType.getAnalysisResult().getResult() != null 
				&& anResultInforDataType.getAnalysisResult().getResult().getMeasurementValue() !=null && anResultInforDataType.getAnalysisResult().getResult().getMeasurementValue().doubleValue() >= 0.0) {
			 anResultInforDataType.getAnalysisResult().getResult().setMeasurementUnit("ML");
		}
	}

	/**
	 * Adds the sample result's comment, if any, to the analysis result, creating that element when
	 * the mapping produced none.
	 */
	private void populateSampleResultsComments(SampleAnalysisResults result,
			SampleResultDTO sampleResult) {
		if (sampleResult.getComments() != null) {

			CommentDataType comment = new CommentDataType();
			comment.setComments(sampleResult.getComments());
			if (result.getAnalysisResult() != null) {
				result.getAnalysisResult().getAnalysisResultComment()
						.add(comment);
			} else {
				AnalysisResultDataType analysisResulst = new AnalysisResultDataType();
				analysisResulst.getAnalysisResultComment().add(comment);
				result.setAnalysisResult(analysisResulst);
			}

		}
	}

	/**
	 * Always attaches a QA/QC summary, even when the quality code is missing or unknown, in which
	 * case the code stays unset. Matching is case-insensitive, so "a" maps to A.
	 */
	private void populateDataQualityCode(
			SampleAnalysisResults anResultInforDataType,
			SampleResultDTO sampleResult) {
		QAQCSummaryDataType qaqc = null;
		if (anResultInforDataType.getQAQCSummary() != null) {
			qaqc = anResultInforDataType.getQAQCSummary();
		} else {
			qaqc = new QAQCSummaryDataType();
		}
		if (sampleResult.getDataQualityId() != null
				&& sampleResult.getDataQualityId().getCode() != null) {
			if (DataQualityCodeDataType.A.name().equalsIgnoreCase(
					sampleResult.getDataQualityId().getCode())) {
				qaqc.setDataQualityCode(DataQualityCodeDataType.A);
			} else if (DataQualityCodeDataType.P.name().equalsIgnoreCase(
					sampleResult.getDataQualityId().getCode())) {
				qaqc.setDataQualityCode(DataQualityCodeDataType.P);
			} else if (DataQualityCodeDataType.R.name().equalsIgnoreCase(
					sampleResult.getDataQualityId().getCode())) {
				qaqc.setDataQualityCode(DataQualityCodeDataType.R);
			} else if (DataQualityCodeDataType.V.name().equalsIgnoreCase(
					sampleResult.getDataQualityId().getCode())) {
				qaqc.setDataQualityCode(DataQualityCodeDataType.V);
			}

		}
		anResultInforDataType.setQAQCSummary(qaqc);
	}

	/**
	 * The chem version of the micro helper. It is the same apart from the final step: a UOM pass
	 * that sets detection-limit and significant-digit data in place of the micro "ML" unit rule.
	 */
	private void populateSampleResultsChemFields(
			SampleResultChemDTO resultchemDto,
			SampleAnalysisResults anResultInforDataType,
			SampleDataType sampleDataType, String labAccrediationId)
			throws CmdpDatabaseException {

		anResultInforDataType.setRecordID(sampleDataType.getRecordID());
		anResultInforDataType.setLabSampleIdentifier(sampleDataType
				.getSampleIdentification().getLabSampleIdentifier());
		anResultInforDataType.setPWSIdentifier(sampleDataType
				.getSampleIdentification().getPWSIdentifier());
		anResultInforDataType.setSampleCollectionEndDate(sampleDataType
				.getSampleIdentification().getSampleCollectionEndDate());

		LabAnalysisIdentificationDataType labAnalysis = null;

		if (anResultInforDataType.getLabAnalysisIdentification() != null) {
			labAnalysis = anResultInforDataType.getLabAnalysisIdentification();
		} else {
			labAnalysis = new LabAnalysisIdentificationDataType();
		}

		if (resultchemDto.getSampleResult() != null
				&& resultchemDto.getSampleResult().getVolumeAssayed() != null) {
			MeasurementDataType analyzeMeasure = null;
			if (labAnalysis.getSampleAnalyzedMeasure() != null) {
				analyzeMeasure = labAnalysis.getSampleAnalyzedMeasure();
			} else {
				analyzeMeasure = new MeasurementDataType();
			}
			if (CmdpServiceUtility.getAllowedVolumeAssasyed().contains(
					resultchemDto.getSampleResult().getVolumeAssayed())) {
				analyzeMeasure.setMeasurementValue(resultchemDto
						.getSampleResult().getVolumeAssayed());
				labAnalysis.setSampleAnalyzedMeasure(analyzeMeasure);
			}

		}

		LabAccreditationDataType labAcc = new LabAccreditationDataType();
		labAcc.setLabAccreditationAuthorityName(LAB_AUTHORITY_NAME);
		labAcc.setLabAccreditationIdentifier(labAccrediationId);

		labAnalysis.setLabAccreditation(labAcc);

		labAnalysis.setAnalysisStartDate(getXMLGregorianCalendar(resultchemDto
				.getSampleResult().getAnalysisStartDt()));
		labAnalysis.setAnalysisStartTime(getXMLGregorianCalendarTime(resultchemDto
				.getSampleResult().getAnalysisStartDt()));
		labAnalysis.setAnalysisEndDate(getXMLGregorianCalendar(resultchemDto
				.getSampleResult().getAnalysisComplDt()));
		labAnalysis.setAnalysisEndTime(getXMLGregorianCalendarTime(resultchemDto
				.getSampleResult().getAnalysisComplDt()));

		populateDataQualityCode(anResultInforDataType,
				resultchemDto.getSampleResult());
		populateSampleResultsComments(anResultInforDataType,
				resultchemDto.getSampleResult());
		// Runs after the comment step, so the analysis result it reuses already holds any comment.
		populateSampleChemResultUOMData(anResultInforDataType, resultchemDto);

		anResultInforDataType.setLabAnalysisIdentification(labAnalysis);

	}

	/**
	 * Adjusts an existing or new analysis result and its Result. A not-detected flag of "Y"
	 * (case-insensitive) writes a detection limit with qualifier "Y" and type code MRL. Otherwise
	 * the measured value's scale is used as its significant digit.
	 */
	private void populateSampleChemResultUOMData(
			SampleAnalysisResults anResultInforDataType,
			SampleResultChemDTO resultchemDto) {

		AnalysisResultDataType resultDataType = null;
		if (anResultInforDataType.getAnalysisResult() != null) {
			resultDataType = anResultInforDataType.getAnalysisResult();
		} else {
			resultDataType = new AnalysisResultDataType();
		}

		Result result = null;
		if (resultDataType.getResult() != null) {
			result = resultDataType.getResult();
		} else {
			result = new Result();
		}

		// Reuses the mapped detection limit when there is one. If that limit has a value, its
		// significant digit is set to the value's scale, for example 0.005 gives 3, and the type
		// code is set.
		MeasurementDataType detectMeasurement = resultDataType
				.getDetectionLimit();
		if (detectMeasurement == null)
			detectMeasurement = new MeasurementDataType();
		BigDecimal reportinguomvalue = detectMeasurement.getMeasurementValue();
		if(reportinguomvalue !=null ){
			resultDataType.setDetectionLimitTypeCode(DECTECTION_TYPE_CODE);
			detectMeasurement.setMeasurementSignificantDigit(reportinguomvalue.scale());
		}

		// A new detection limit is attached only on this not-detected branch. A mapped one is
		// already attached, so the earlier scale update shows without this step.
		if ("Y".equalsIgnoreCase(resultchemDto.getNotDetected())) {
			resultDataType.setDetectionLimitTypeCode(DECTECTION_TYPE_CODE);
			detectMeasurement.setMeasurementQualifier("Y");
			resultDataType.setDetectionLimit(detectMeasurement);
		} else {
			// The Result is set back only when it holds a value. Example: 4.20 gets significant
			// digit 2.
			if(result.getMeasurementValue() !=null){
			  result.setMeasurementSignificantDigit(result.getMeasurementValue().scale());
			  resultDataType.setResult(result);
			}
		}

		// The analysis result is set back so that a newly created one is attached. One that was
		// already attached is simply set again.
		anResultInforDataType.setAnalysisResult(resultDataType);
	}

}
