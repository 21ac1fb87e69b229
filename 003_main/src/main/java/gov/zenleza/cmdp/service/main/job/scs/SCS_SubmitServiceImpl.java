/*
 * Submits a job's generated document and each of its attached files to a remote document store
 * through the sign-and-core service. submitJobDocument authenticates once for a security token,
 * builds one user record and opens one activity, then reuses the token and activity ID for every
 * store request in that call. Each payload is wrapped by getStoreCorInfo, and when a store call
 * returns a response, its document ID is written back to the job or job file record. The job
 * document is stored before the attachments.
 */
package gov.zenleza.cmdp.service.main.job.scs;

import gov.zenleza.cmdp.model.rest.job.JobFile;
import gov.zenleza.cmdp.model.rest.security.AuthUser;
import gov.zenleza.cmdp.service.main.auth.scs.SignAndCoreService;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.job.JobFileService;
import gov.zenleza.cmdp.service.main.job.JobPdfService;
import gov.zenleza.cmdp.service.main.job.JobService;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import net.veltevio.schema.sharedcromerr._1.CreateActivity;
import net.veltevio.schema.sharedcromerr._1.DocumentFormatType;
import net.veltevio.schema.sharedcromerr._1.DocumentType;
import net.veltevio.schema.sharedcromerr._1.RetentionStatusType;
import net.veltevio.schema.sharedcromerr._1.StoreCor;
import net.veltevio.schema.sharedcromerr._1.StoreCorResponse;
import net.veltevio.schema.sharedcromerr._1.UserType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service to get submit a pdf document of a job to SCS/CORE service
 *
 */
@Service
public class SCS_SubmitServiceImpl implements SCS_SubmitService {

    @Autowired
    private JobPdfService jobPdfService;

    @Autowired
    private SignAndCoreService signAndCoreService;

    @Autowired
    private JobService jobService;

    @Autowired
    private JobFileService jobFileService;

    private static final String DATA_FORMAT = "text/html";

    /**
     * submit job document submission to SCS/CORE document repository
     *
     * @param userOrg
     * @param jobId
     * @param user
     * @param prop
     * @param dataFlow
     * @throws Exception
     */
    @Override
    public StoreCorResponse submitJobDocument(UserOrganization userOrg, Integer jobId, AuthUser user, Properties prop,
	    String dataFlow) throws Exception {
	// Stays null when the job has no sample bytes or the store call returns null, yet attachments
	// are still submitted afterwards.
	StoreCorResponse resInfo = null;

	// The token is fetched first because activity creation and every store request carry it.
	String tokenId = signAndCoreService.authenticate(prop);
	byte[] jobSamples = jobPdfService.findSampleXmlPdfBytes(userOrg, jobId);

	UserType userType = getUserTypeInfo(user);
	// The activity is created before the null check, so it exists even when no job document is
	// stored.
	String activityId = getActivityId(userType, prop, tokenId, dataFlow);

	if (jobSamples != null) {
	    // The job ID serves as both document ID and name, so job 42 is stored with ID "42" and
	    // name "42".
	    StoreCor store = getStoreCorInfo(jobSamples, userType, tokenId, activityId, "" + jobId, "" + jobId);
	    resInfo = signAndCoreService.storeCor(store, prop);
	    // if submitted successfully, save documentId
	    if (resInfo != null) {
		// update job document ID
		jobService.updateJobDocumentId(jobId, resInfo.getDocumentId());
	    }
	}

	// Runs whether or not the job document was stored, and its results are not part of the
	// returned response.
	submitJobFileDocument(userOrg, userType, prop, jobId, tokenId, activityId);
	return resInfo;
    }

    private void submitJobFileDocument(UserOrganization userOrg, UserType userInfo, Properties prop, Integer jobId,
	    String tokenId, String activityId)

	    throws Exception {

	List<JobFile> jobfiles = jobFileService.findJobFilesByCriteria(userOrg, jobId, 0, null);
	for (JobFile jobfile : jobfiles) {

	    StoreCorResponse resInfo = null;
	    // Files whose bytes come back null are skipped with no store call and no ID update.
	    byte[] xmlString = jobPdfService.findAttachmentXmlPdfBytes(userOrg, jobfile.getJobFileId());
	    // Each attachment is keyed by its job file ID, used for both ID and name.
	    String docId = "" + jobfile.getJobFileId();
	    String docName = "" + jobfile.getJobFileId();

	    if (xmlString != null) {
		StoreCor store = getStoreCorInfo(xmlString, userInfo, tokenId, activityId, docId, docName);
		resInfo = signAndCoreService.storeCor(store, prop);
		// if submitted successfully, save documentId
		if (resInfo != null) {
		    // update job file document ID
		    jobFileService.updateJobFileDocumentId(jobfile.getJobFileId(), resInfo.getDocumentId());
		}
	    }
	}
    }

    /**
     * The returned activity ID groups every document stored during one submission.
     */
    private String getActivityId(UserType userInfo, Properties prop, String tokenId, String dataFlow)
	    throws Exception {
	CreateActivity activityInfo = new CreateActivity();
	activityInfo.setSecurityToken(tokenId);
	activityInfo.setDataflow(dataFlow);
	activityInfo.setUser(userInfo);
	return signAndCoreService.createActivity(activityInfo, prop);
    }

    private UserType getUserTypeInfo(AuthUser user) {
	UserType userInfo = new UserType();
	userInfo.setUserId(user.getUsername());
	userInfo.setFirstName(user.getFirstName());
	userInfo.setLastName(user.getLastName());
	return userInfo;
    }

    private StoreCor getStoreCorInfo(byte[] xmlString, UserType userInfo, String tokenId, String activityId,
	    String documentId, String documentName) throws Exception {
	StoreCor storeCorInfo = new StoreCor();
	storeCorInfo.setSecurityToken(tokenId);

	storeCorInfo.setActivityId(activityId);
	storeCorInfo.setUser(userInfo);

	DocumentType documentInfo = new DocumentType();
	// Passing null stamps the document with the current time.
	documentInfo.setCreatedDate(getXMLCalendar(null));
	documentInfo.setFormat(DocumentFormatType.XML);
	documentInfo.setID("" + documentId);
	documentInfo.setName(documentName);
	documentInfo.setRetentionStatus(RetentionStatusType.DEFAULT);
	// The raw bytes are wrapped with the DATA_FORMAT MIME type as the document content.
	DataHandler dataHandler = new DataHandler(xmlString, DATA_FORMAT);
	documentInfo.setContent(dataHandler);
	storeCorInfo.setDocument(documentInfo);
	return storeCorInfo;
    }

    /**
     * Converts through a Date, so only the instant is kept: the new GregorianCalendar takes the
     * default time zone, not the zone of the calendar passed in.
     */
    public XMLGregorianCalendar getXMLCalendar(Calendar cal) throws DatatypeConfigurationException {

	if (cal == null) {
	    cal = Calendar.getInstance();
	}

	Date cDate = cal.getTime();

	GregorianCalendar gregCalendar = new GregorianCalendar();
	gregCalendar.setTime(cDate);
	XMLGregorianCalendar xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(gregCalendar);
	return xmlCalendar;
    }

}
