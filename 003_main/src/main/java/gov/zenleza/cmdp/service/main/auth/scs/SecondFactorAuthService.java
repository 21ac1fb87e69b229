/*
 * Declares the second-factor authentication calls. Low-level methods take a schema request object
 * plus connection Properties and return either a schema response or an application response type.
 * Higher-level methods work from an AuthUser, and some also take a UserOrganization. Every method
 * declares SharedCromerServiceException or Exception, so every call site must handle a checked
 * failure.
 */
package gov.zenleza.cmdp.service.main.auth.scs;

import gov.zenleza.cmdp.model.rest.scs.info.AnsQuestionResponse;
import gov.zenleza.cmdp.model.rest.scs.info.Answer;
import gov.zenleza.cmdp.model.rest.scs.info.AuthResponse;
import gov.zenleza.cmdp.model.rest.scs.info.QuestionResponse;
import gov.zenleza.cmdp.model.rest.security.AuthUser;
import gov.zenleza.cmdp.service.main.common.SharedCromerServiceException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.Properties;

import net.veltevio.schema.sharedcromerr.sfa_1.AnswerQuestion;
import net.veltevio.schema.sharedcromerr.sfa_1.AuditEvent;
import net.veltevio.schema.sharedcromerr.sfa_1.AuthenticateUser;
import net.veltevio.schema.sharedcromerr.sfa_1.CreateActivity;
import net.veltevio.schema.sharedcromerr.sfa_1.GetQuestion;
import net.veltevio.schema.sharedcromerr.sfa_1.GetQuestionResponse;

public interface SecondFactorAuthService {

    public AnsQuestionResponse answerQuestion(AnswerQuestion request, Properties properties)
            throws SharedCromerServiceException;

    public String authenticate(String context, Properties properties) throws SharedCromerServiceException;

    public boolean auditEvent(AuditEvent request, Properties properties) throws SharedCromerServiceException;

    public AuthResponse authenticateUser(AuthenticateUser request, Properties properties)
            throws SharedCromerServiceException;

    /**
     * Returns the schema GetQuestionResponse, the type that
     * SecondFactorAuthResponseUtil.transformQuestionResponse accepts. getUserQuestion instead
     * returns the application's QuestionResponse.
     */
    public GetQuestionResponse getQuestion(GetQuestion request, Properties properties)
            throws SharedCromerServiceException;

    public String createActivity(CreateActivity request, Properties properties) throws SharedCromerServiceException;

    /**
     * The throws clause includes Exception, which covers SharedCromerServiceException as well, so
     * callers must catch or rethrow Exception itself.
     */
    public AuthResponse authenticateUserRequest(UserOrganization userOrg, AuthUser user, Properties properties,
            boolean isPrimaryEPAarea, Integer principalKey) throws SharedCromerServiceException, Exception;

    public QuestionResponse getUserQuestion(AuthUser user, Properties properties) throws SharedCromerServiceException;

    /**
     * The audit event status and disposition are plain Strings passed alongside the Answer. The
     * method declares only Exception, so the specific service exception is not visible in its
     * signature.
     */
    public AnsQuestionResponse submitAnswerAndDocument(UserOrganization userOrg, AuthUser user, Answer answer,
            Properties properties, Integer primaryKey, String auditEventStatus, String auditDisposition,
            boolean isEPAArea) throws Exception;
}
