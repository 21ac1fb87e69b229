package gov.zenleza.cmdp.model.rest.scs.info;

public class QuestionResponse {

}
