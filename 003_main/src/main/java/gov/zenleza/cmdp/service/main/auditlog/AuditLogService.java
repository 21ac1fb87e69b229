/*
 * Declares the audit-logging calls for sample, sample result, measure, operational-data and job
 * records. Each save-style method receives the user's UserOrganization, the incoming record, the
 * previously stored record and a third object of the same type passed as objAuditComment. Each
 * removal method receives only the record being removed. Some methods also take a separate parent
 * id: a submission, sample result or chlorine-dioxide record id. Every method returns void, so a
 * caller learns of a failure only through an unchecked exception.
 */
package gov.zenleza.cmdp.service.main.auditlog;

import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.model.rest.job.JobFile;
import gov.zenleza.cmdp.model.rest.operational_data.OpData;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateOzone;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateResult;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCcPoeDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdBcDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdChloriteDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdNbcDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe4HrsReading;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfeExceedMaxNtu;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfeGscm;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideBc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideChlorite;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideNbc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataGenericSampleType;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataGstDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5Detail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfeIndFilter;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpDts;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpEps;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTocDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthm;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmDetail;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.model.rest.submission.SampleResult;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMeasure;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.shared.constants.AuditLogCategory;
import gov.zenleza.cmdp.shared.constants.AuditLogOperation;

/**
 * The interface fixes only signatures. Changing one means updating every implementing class and
 * every caller together, because Java binds them at compile time.
 */
public interface AuditLogService {

	/**
	 * The fully qualified Sample references resolve to the same class as the imported Sample, so
	 * newSample, oldSample and objAuditComment all share one type. submissionId travels beside the
	 * samples rather than inside this call's other arguments.
	 */
	void auditSample(UserOrganization userOrganization, Integer submissionId, gov.zenleza.cmdp.model.rest.submission.Sample newSample,
			gov.zenleza.cmdp.model.rest.submission.Sample oldSample, Sample objAuditComment);

	/**
	 * Unlike auditSample, this takes no submission id; everything beyond the user arrives in the
	 * three SampleResult objects.
	 */
	void auditSampleResult(UserOrganization userOrganization, gov.zenleza.cmdp.model.rest.submission.SampleResult newSampleResult,
			gov.zenleza.cmdp.model.rest.submission.SampleResult oldSampleResult, SampleResult objAuditComment);

	/**
	 * sampleResultId is a Long while submission ids elsewhere in this interface are Integer, so
	 * callers must pass the right boxed type; an int literal will not auto-box to Long.
	 */
	void auditSampleResultMeasure(UserOrganization userOrganization, Long sampleResultId,
			gov.zenleza.cmdp.model.rest.submission.SampleResultMeasure newSampleResultMeasure,
			gov.zenleza.cmdp.model.rest.submission.SampleResultMeasure oldSampleResultMeasure, SampleResultMeasure objAuditComment);

	/**
	 * Removal forms take a single record and no objAuditComment, so there is no old/new pair to
	 * compare.
	 */
	void auditSampleRemove(UserOrganization userOrganization, Integer submissionId, gov.zenleza.cmdp.model.rest.submission.Sample sample);

	void auditSampleResultRemove(UserOrganization userOrganization, gov.zenleza.cmdp.model.rest.submission.SampleResult result);

	void auditSampleResultMeasureRemove(UserOrganization userOrganization, Long sampleResultId,
			gov.zenleza.cmdp.model.rest.submission.SampleResultMeasure resultMeasure);

	/**
	 * The general OpData form carries submissionId, as does the generic sample-type form below.
	 * The subtype-specific methods that follow take no submission id.
	 */
	void auditOperationalData(UserOrganization userOrganization, Integer submissionId, OpData newOpData, OpData oldOpData,
			OpData objAuditComment);

	void auditGenericOperationalData(UserOrganization userOrganization, Integer submissionId,
			OpDataGenericSampleType newOpData, OpDataGenericSampleType oldOpData, OpDataGenericSampleType objAuditComment);

	void auditOpDataCfe4HrsReading(UserOrganization userOrganization, OpDataCfe4HrsReading newOpData,
			OpDataCfe4HrsReading oldOpData, OpDataCfe4HrsReading objAuditComment);

	void auditOpDataCfeExceedMaxNtu(UserOrganization userOrganization, OpDataCfeExceedMaxNtu newOpData,
			OpDataCfeExceedMaxNtu oldOpData, OpDataCfeExceedMaxNtu objAuditComment);

	void auditOpDataCfeGscm(UserOrganization userOrganization, OpDataCfeGscm newOpData, OpDataCfeGscm oldOpData,
			OpDataCfeGscm objAuditComment);

	void auditOpDataIfeIndFilter(UserOrganization userOrganization, OpDataIfeIndFilter newOpData, OpDataIfeIndFilter oldOpData,
			OpDataIfeIndFilter objAuditComment);

	void auditOpDataClDioxideBc(UserOrganization userOrganization, OpDataClDioxideBc newOpData, OpDataClDioxideBc oldOpData,
			OpDataClDioxideBc objAuditComment);

	void auditOpDataClDioxideNbc(UserOrganization userOrganization, OpDataClDioxideNbc newOpData,
			OpDataClDioxideNbc oldOpData, OpDataClDioxideNbc objAuditComment);

	void auditOpDataClDioxideChlorite(UserOrganization userOrganization, OpDataClDioxideChlorite newOpData,
			OpDataClDioxideChlorite oldOpData, OpDataClDioxideChlorite objAuditComment);

	/**
	 * The three chlorine-dioxide daily methods each take opDataClDioxideId, a Long naming the
	 * parent chlorine-dioxide record, in addition to the daily record objects.
	 */
	void auditOpDataClDioxideNbcDaily(UserOrganization userOrganization, Long opDataClDioxideId, OpDataCdNbcDaily newOpData,
			OpDataCdNbcDaily oldOpData, OpDataCdNbcDaily objAuditComment);

	void auditOpDataClDioxideBcDaily(UserOrganization userOrganization, Long opDataClDioxideId, OpDataCdBcDaily newOpData,
			OpDataCdBcDaily oldOpData, OpDataCdBcDaily objAuditComment);

	void auditOpDataClDioxideChloriteDaily(UserOrganization userOrganization, Long opDataClDioxideId,
			OpDataCdChloriteDaily newOpData, OpDataCdChloriteDaily oldOpData, OpDataCdChloriteDaily objAuditComment);

	void auditOpDataCcPoeDaily(UserOrganization userOrganization, OpDataCcPoeDaily newOpData, OpDataCcPoeDaily oldOpData,
			OpDataCcPoeDaily objAuditComment);

	void auditOpDataLcrWqpDts(UserOrganization userOrganization, OpDataLcrWqpDts newOpData, OpDataLcrWqpDts oldOpData,
			OpDataLcrWqpDts objAuditComment);

	void auditOpDataLcrWqpEps(UserOrganization userOrganization, OpDataLcrWqpEps newOpData, OpDataLcrWqpEps oldOpData,
			OpDataLcrWqpEps objAuditComment);

	void auditOpDataTocDetail(UserOrganization userOrganization, OpDataTocDetail newOpData, OpDataTocDetail oldOpData,
			OpDataTocDetail objAuditComment);

	void auditOpDataBromateResult(UserOrganization userOrganization, OpDataBromateResult newOpData, OpDataBromateResult oldOpData,
			OpDataBromateResult objAuditComment);

	/**
	 * The only operational-data save method that also takes an explicit AuditLogOperation; every
	 * other save-style method here has no operation argument.
	 */
	void auditOpDataBromateOzone(UserOrganization userOrganization, OpDataBromateOzone newOpData, OpDataBromateOzone oldOpData,
			OpDataBromateOzone objAuditComment, AuditLogOperation operation);

	void auditOpDataHaa5(UserOrganization userOrganization, OpDataHaa5 newOpData, OpDataHaa5 oldOpData, OpDataHaa5 objAuditComment);

	void auditOpDataHaa5Detail(UserOrganization userOrganization, OpDataHaa5Detail newOpData, OpDataHaa5Detail oldOpData,
			OpDataHaa5Detail objAuditComment);

	void auditOpDataTthm(UserOrganization userOrganization, OpDataTthm newOpData, OpDataTthm oldOpData, OpDataTthm objAuditComment);

	void auditOpDataTthmDetail(UserOrganization userOrganization, OpDataTthmDetail newOpData, OpDataTthmDetail oldOpData,
			OpDataTthmDetail objAuditComment);

	/**
	 * Removal method names do not share one prefix (auditOperationDataRemove,
	 * auditOdCfe4HrsReadingRemove, auditOpData...Remove). Locate them by parameter type rather
	 * than by name pattern.
	 */
	void auditOperationDataRemove(UserOrganization userOrganization, Integer submissionId, OpData oldOpData);

	void auditGenericSampleRemove(UserOrganization userOrganization, Integer submissionId, OpDataGenericSampleType oldOpData);

	void auditOpDataBromateResultRemove(UserOrganization userOrganization, OpDataBromateResult oldOpData);

	void auditOdCfe4HrsReadingRemove(UserOrganization userOrganization, OpDataCfe4HrsReading oldOpData);

	void auditOpDataCfeExceedMaxNtuRemove(UserOrganization userOrganization, OpDataCfeExceedMaxNtu oldOpData);

	void auditOpDataCfeGscmRemove(UserOrganization userOrganization, OpDataCfeGscm oldOpData);

	void auditOpDataIfeIndFilterRemove(UserOrganization userOrganization, OpDataIfeIndFilter oldOpData);

	void auditOpDataLcrWqpDtsRemove(UserOrganization userOrganization, OpDataLcrWqpDts oldOpData);

	void auditOpDataLcrWqpEpsRemove(UserOrganization userOrganization, OpDataLcrWqpEps oldOpData);

	void auditOpDataTocDetailRemove(UserOrganization userOrganization, OpDataTocDetail oldOpData);

	void auditOpDataGstDetailRemove(UserOrganization userOrganization, OpDataGstDetail oldOpData);

	void auditOpDataTthmDetailRemove(UserOrganization userOrganization, OpDataTthmDetail oldOpData);

	void auditOpDataHaa5DetailRemove(UserOrganization userOrganization, OpDataHaa5Detail oldOpData);

	// Jobs
	void auditJob(UserOrganization userOrganization, Job sqmJob, AuditLogCategory auditLogCategory, String comment);

	/**
	 * Differs from auditJob only by the trailing AuditLogOperation. Both job methods take a
	 * category and a free-text String comment instead of an objAuditComment object of the record's
	 * own type.
	 */
	void auditJobFile(UserOrganization userOrganization, JobFile sqmJobFile, AuditLogCategory auditLogCategory,
			String comment, AuditLogOperation operation);
}
