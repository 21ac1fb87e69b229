// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.wsdl.sharedcromerr.sfa_1;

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

/**
 * The second-factor port: a question for a user, and the answer checked
 * against it.
 */
public interface SecondFactor {

    AuthenticateResponse authenticate(Authenticate request) throws SharedCromerrException;

    AuthenticateUserResponse authenticateUser(AuthenticateUser request) throws SharedCromerrException;

    GetQuestionResponse getQuestion(GetQuestion request) throws SharedCromerrException;

    AnswerQuestionResponse answerQuestion(AnswerQuestion request) throws SharedCromerrException;

    AuditEventResponse auditEvent(AuditEvent request) throws SharedCromerrException;

    CreateActivityResponse createActivity(CreateActivity request) throws SharedCromerrException;
}
