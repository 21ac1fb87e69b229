// Stand-in for the outside Shared CROMERR (SCS) client.
package org.cmd.epa.gov.services.auth.common;

import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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
import net.veltevio.schema.sharedcromerr.sfa_1.GetQuestionResponse.QuestionType;
import net.veltevio.wsdl.sharedcromerr.sfa_1.SecondFactor;
import net.veltevio.wsdl.sharedcromerr.signandcor._1.SharedCromerrException;
import net.veltevio.wsdl.sharedcromerr.signandcor._1.SharedCromerrException.Code;

/**
 * Gives the second-factor port. The port answers from memory, and every
 * caller gets the same one. It asks a user for the user's own id, and checks
 * the answer against it.
 */
public class SecondFactorServiceStub {

    private static final SecondFactor PORT = new InMemorySecondFactor();

    public static SecondFactor getSecondFactorService(Properties prop) {
        return PORT;
    }

    private static class InMemorySecondFactor implements SecondFactor {

        /** Open questions: question id to the user id asked. */
        private final Map<String, String> questions = new ConcurrentHashMap<>();

        @Override
        public AuthenticateResponse authenticate(Authenticate request) {
            AuthenticateResponse response = new AuthenticateResponse();
            response.setSecurityToken(UUID.randomUUID().toString());
            return response;
        }

        @Override
        public AuthenticateUserResponse authenticateUser(AuthenticateUser request) throws SharedCromerrException {
            if (isEmpty(request.getUserId()) || isEmpty(request.getCredentials())) {
                throw new SharedCromerrException(Code.INVALID_CREDENTIALS, "User id and credentials are required");
            }
            AuthenticateUserResponse response = new AuthenticateUserResponse();
            response.setUserId(request.getUserId());
            response.setStatus("Valid");
            return response;
        }

        @Override
        public GetQuestionResponse getQuestion(GetQuestion request) throws SharedCromerrException {
            requireUser(request.getUserId());
            QuestionType question = new QuestionType();
            question.setQuestionId(UUID.randomUUID().toString());
            question.setQuestionText("What is your user id?");
            questions.put(question.getQuestionId(), request.getUserId());

            GetQuestionResponse response = new GetQuestionResponse();
            response.setQuestion(question);
            return response;
        }

        @Override
        public AnswerQuestionResponse answerQuestion(AnswerQuestion request) throws SharedCromerrException {
            String questionId = request.getQuestionId();
            String userId = questionId == null ? null : questions.get(questionId);
            if (userId == null || !userId.equals(request.getUserId())) {
                throw new SharedCromerrException(Code.NOT_FOUND, "Unknown question: " + questionId);
            }
            questions.remove(questionId);

            AnswerQuestionResponse response = new AnswerQuestionResponse();
            response.setCorrect(userId.equalsIgnoreCase(request.getAnswer()));
            return response;
        }

        @Override
        public AuditEventResponse auditEvent(AuditEvent request) throws SharedCromerrException {
            requireUser(request.getUserId());
            AuditEventResponse response = new AuditEventResponse();
            response.setRecorded(true);
            return response;
        }

        @Override
        public CreateActivityResponse createActivity(CreateActivity request) throws SharedCromerrException {
            requireUser(request.getUserId());
            CreateActivityResponse response = new CreateActivityResponse();
            response.setActivityId(UUID.randomUUID().toString());
            return response;
        }

        private static void requireUser(String userId) throws SharedCromerrException {
            if (isEmpty(userId)) {
                throw new SharedCromerrException(Code.INVALID_REQUEST, "User id is required");
            }
        }

        private static boolean isEmpty(String value) {
            return value == null || value.trim().isEmpty();
        }
    }
}
