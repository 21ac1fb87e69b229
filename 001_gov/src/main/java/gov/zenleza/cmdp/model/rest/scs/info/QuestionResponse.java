/*
 * Bean wrapping one QuestionType, which stays null until set.
 */
package gov.zenleza.cmdp.model.rest.scs.info;

public class QuestionResponse {
	
	private QuestionType question;

	public QuestionType getQuestion() {
		return question;
	}
	public void setQuestion(QuestionType question) {
		this.question = question;
	}

}
