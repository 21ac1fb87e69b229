/*
 * Wraps a remote second-factor service that it reaches through a port from
 * SecondFactorServiceStub, obtained again from the given Properties on each call. The single-call
 * methods each send one request, copy the fields the application needs into its own response
 * types, and log any SharedCromerrException before passing it to
 * SignAndCoreServiceImpl.handleSharedCromerrException. If that handler returns without throwing,
 * the method returns its initial null or false. The composite methods first get a fresh security
 * token under the user's name and then send their request with that token. submitAnswerAndDocument
 * goes on to the document submission, activity creation and audit event only after a correct
 * answer.
 */
package gov.zenleza.cmdp.service.main.auth.scs;

import gov.zenleza.cmdp.model.rest.scs.info.AnsQuestionResponse;
import gov.zenleza.cmdp.model.rest.scs.info.Answer;
import gov.zenleza.cmdp.model.rest.scs.info.AuthResponse;
import gov.zenleza.cmdp.model.rest.scs.info.QuestionResponse;
import gov.zenleza.cmdp.model.rest.security.AuthUser;
import gov.zenleza.cmdp.service.main.common.SharedCromerServiceException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.job.scs.SCS_SubmitService;

import java.util.Properties;

import net.veltevio.schema.sharedcromerr.sfa_1.AnswerQuestion;
import net.veltevio.schema.sharedcromerr.sfa_1.AnswerQuestionResponse;
import net.veltevio.schema.sharedcromerr.sfa_1.AuditEvent;
import net.veltevio.schema.sharedcromerr.sfa_1.AuditEventResponse;
import net.veltevio.schema.sharedcromerr.sfa_1.Authenticate;
import net.veltevio.schema.sharedcromerr.sfa_1.AuthenticateResponse;
import net.veltevio.schema.sharedcromerr.sfa_1.AuthenticateUser;
import net.veltevio.schema.sharedcromerr.sfa_1.AuthenticateUserResponse;
import net.veltevio.schema.sharedcromerr.sfa_1.CreateActivity;
import net.veltevio.schema.sharedcromerr.sfa_1.CreateActivityResponse;
import net.veltevio.schema.sharedcromerr.sfa_1.GetQuestion;
import net.veltevio.schema.sharedcromerr.sfa_1.GetQuestionResponse;
import net.veltevio.wsdl.sharedcromerr.signandcor._1.SharedCromerrException;

import org.cmd.epa.gov.services.auth.common.SecondFactorServiceStub;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SecondFactorAuthServiceImpl implements SecondFactorAuthService {

    /**
     * The dataflow name given both to the job document submission and to the activity created in
     * submitAnswerAndDocument.
     */
    private static final String DATA_FLOW = "CMDP";

    /**
     * Used only by submitAnswerAndDocument, and only after the answer is accepted.
     */
    @Autowired
    private SCS_SubmitService scsSubmitService;

    /** Initiate the Slf4j Logger */
    private static Logger logger = LoggerFactory.getLogger(SecondFactorAuthServiceImpl.class);

    /**
     * Sends an empty Authenticate request and returns the security token from the reply. The
     * context string only appears in the error log. The result is null when the reply is null or
     * when a handled exception does not propagate.
     */
    @Override
    public String authenticate(String context, Properties properties) throws SharedCromerServiceException {
        String token = null;
        try {
            AuthenticateResponse response = SecondFactorServiceStub.getSecondFactorService(properties).authenticate(new Authenticate());
            if(response!=null) token = response.getSecurityToken();
         }catch(SharedCromerrException ex){
             logger.error("Exception occured authenticate " + context, ex);
             SignAndCoreServiceImpl.handleSharedCromerrException(ex);
         }
        return token;
    }

    /**
     * Copies only the user id and status of the remote reply into an AuthResponse. A null reply
     * gives null rather than an empty AuthResponse.
     */
    @Override
    public AuthResponse authenticateUser(AuthenticateUser request, Properties properties)
            throws SharedCromerServiceException {
        AuthResponse authResponse = null;
        try {
            AuthenticateUserResponse response = SecondFactorServiceStub.getSecondFactorService(properties).authenticateUser(request);
            if(response!=null) {
                authResponse = new AuthResponse();
                authResponse.setUserId(response.getUserId());
                authResponse.setStatus(response.getStatus());
            }
         }catch(SharedCromerrException ex){
             logger.error("Exception occured authenticateUser", ex);
             SignAndCoreServiceImpl.handleSharedCromerrException(ex);
         }
        return authResponse;
    }

    /**
     * Returns the remote reply as it is, with no mapping. It is null when the service answers null
     * or when a handled exception does not propagate.
     */
    @Override
    public GetQuestionResponse getQuestion(GetQuestion request, Properties properties)
            throws SharedCromerServiceException {
        GetQuestionResponse response = null;
        try {
            response = SecondFactorServiceStub.getSecondFactorService(properties).getQuestion(request);
         }catch(SharedCromerrException ex){
             logger.error("Exception occured getQuestion", ex);
             SignAndCoreServiceImpl.handleSharedCromerrException(ex);
         }
        return response;
    }

    /**
     * Keeps only the correct flag from the reply. A null result, from a null reply or a handled
     * exception, counts as a wrong answer in submitAnswerAndDocument.
     */
    @Override
    public AnsQuestionResponse answerQuestion(AnswerQuestion request, Properties properties)
            throws SharedCromerServiceException {
        AnsQuestionResponse ansResponse = null;
        try {
            AnswerQuestionResponse response = SecondFactorServiceStub.getSecondFactorService(properties).answerQuestion(request);
            if(response!=null) {
                ansResponse = new AnsQuestionResponse();
                ansResponse.setCorrect(response.isCorrect());
            }
         }catch(SharedCromerrException ex){
             logger.error("Exception occured answerQuestion", ex);
             SignAndCoreServiceImpl.handleSharedCromerrException(ex);
         }
        return ansResponse;
    }

    /**
     * False covers three cases that the caller cannot tell apart: the event was not recorded, the
     * reply was null, or an exception was handled without propagating.
     */
    @Override
    public boolean auditEvent(AuditEvent request, Properties properties) throws SharedCromerServiceException {
        boolean recorded = false;
        try {
            AuditEventResponse response = SecondFactorServiceStub.getSecondFactorService(properties).auditEvent(request);
            if(response!=null) recorded = response.isRecorded();
         }catch(SharedCromerrException ex){
             logger.error("Exception occured auditEvent", ex);
             SignAndCoreServiceImpl.handleSharedCromerrException(ex);
         }
        return recorded;
    }

    /**
     * Returns the new activity id, or null. submitAnswerAndDocument puts this value into the audit
     * event without checking it.
     */
    @Override
    public String createActivity(CreateActivity request, Properties properties) throws SharedCromerServiceException {
        String activityId = null;
        try {
            CreateActivityResponse response = SecondFactorServiceStub.getSecondFactorService(properties).createActivity(request);
            if(response!=null) activityId = response.getActivityId();
         }catch(SharedCromerrException ex){
             logger.error("Exception occured createActivity", ex);
             SignAndCoreServiceImpl.handleSharedCromerrException(ex);
         }
        return activityId;
    }

    /**
     * Makes two remote calls in order: one for the token, then the user authentication. The
     * username serves as the token context and as the user id, and the password goes in as the
     * credentials.
     */
    @Override
    public AuthResponse authenticateUserRequest(UserOrganization userOrg, AuthUser user, Properties properties,
            boolean isPrimaryEPAarea, Integer principalKey) throws SharedCromerServiceException, Exception {
        AuthenticateUser request = new AuthenticateUser();
        // The token must be fetched before the request is sent. If authenticate gives null, the
        // request still goes out with a null token.
        request.setSecurityToken(authenticate(user.getUsername(), properties));
        request.setUserId(user.getUsername());
        request.setCredentials(user.getPassword());
        return authenticateUser(request, properties);
    }

    /**
     * Gets a token, then the user's question, and wraps the transformed question in a new
     * QuestionResponse. That response object is created even when getQuestion returned null.
     */
    @Override
    public QuestionResponse getUserQuestion(AuthUser user, Properties properties) throws SharedCromerServiceException {
        GetQuestion request = new GetQuestion();
        request.setSecurityToken(authenticate(user.getUsername(), properties));
        request.setUserId(user.getUsername());

        QuestionResponse response = new QuestionResponse();
        response.setQuestion(SecondFactorAuthResponseUtil.transformQuestionResponse(getQuestion(request, properties)));
        return response;
    }

    /**
     * The order is: token, answer check, job document submission, activity creation, then the
     * audit event. If the submission throws, no activity or audit event is created. For example, a
     * wrong answer returns a response whose correct flag is false and skips all three later steps.
     * The same answer response is returned whether the later steps ran or not.
     */
    @Override
    public AnsQuestionResponse submitAnswerAndDocument(UserOrganization userOrg, AuthUser user, Answer answer,
            Properties properties, Integer primaryKey, String auditEventStatus, String auditDisposition,
            boolean isEPAArea) throws Exception {
        // One token is fetched here and reused for the answer, the activity and the audit event,
        // so the service is not asked for a new one at each step.
        String token = authenticate(user.getUsername(), properties);

        AnswerQuestion request = new AnswerQuestion();
        request.setSecurityToken(token);
        request.setUserId(user.getUsername());
        request.setQuestionId(answer.getQuestionId());
        request.setAnswer(answer.getAnswer());
        AnsQuestionResponse response = answerQuestion(request, properties);

        // A null response and an incorrect answer both skip the document submission.
        if (response != null && response.isCorrect()) {
            // The document is submitted before the activity and audit event exist. A failure in
            // either of those later steps therefore leaves the document already submitted.
            scsSubmitService.submitJobDocument(userOrg, primaryKey, user, properties, DATA_FLOW);

            CreateActivity activity = new CreateActivity();
            activity.setSecurityToken(token);
            activity.setUserId(user.getUsername());
            activity.setDataflow(DATA_FLOW);

            AuditEvent event = new AuditEvent();
            event.setSecurityToken(token);
            event.setUserId(user.getUsername());
            // The activity must be created before the audit event is built, because its id is part
            // of the event. A null id is passed through unchanged.
            event.setActivityId(createActivity(activity, properties));
            event.setStatus(auditEventStatus);
            event.setDisposition(auditDisposition);
            // The recorded flag is not checked. An audit event that was not recorded does not
            // change the returned response.
            auditEvent(event, properties);
        }
        return response;
    }
}
