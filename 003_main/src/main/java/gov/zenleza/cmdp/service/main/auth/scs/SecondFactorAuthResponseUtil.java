/*
 * Static helpers that turn a second-factor question response into the application's QuestionType,
 * and that serialize any object to a JSON string with the Jackson 1.x ObjectMapper.
 */
package gov.zenleza.cmdp.service.main.auth.scs;

import gov.zenleza.cmdp.model.rest.scs.info.QuestionType;

import java.io.IOException;

import net.veltevio.schema.sharedcromerr.sfa_1.GetQuestionResponse;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class SecondFactorAuthResponseUtil {
    /**
     * Transforms to QuestionType object
     * @param scsResponse
     *            GetQuestionResponse
     * @return QuestionType
     */
    public static QuestionType transformQuestionResponse(GetQuestionResponse scsResponse) {
        // Stays null unless both the response and its nested question are non-null, so callers
        // must null-check the result.
        QuestionType response = null;
        if (null != scsResponse && null != scsResponse.getQuestion()) {
            response = new QuestionType();
            response.setQuestionId(scsResponse.getQuestion().getQuestionId());
            response.setQuestionText(scsResponse.getQuestion().getQuestionText());
        }
        return response;
    }

    /**
     * Convert Object to Json
     * @param obj Object
     * @return String
     */
    public static String convertObjectToJson(Object obj) {
        // A new ObjectMapper is built on every call, so no mapper configuration carries over
        // between calls.
        ObjectMapper jsonMapper = new ObjectMapper();
        String jsonString = null;
        try {

            jsonString = jsonMapper.writeValueAsString(obj);

        } catch (JsonGenerationException e) {
            // JsonGenerationException and JsonMappingException are subclasses of IOException, so
            // they must be caught before it or the code will not compile. All three branches only
            // print the stack trace and fall through to return null.
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonString;
    }	
}
