/*
 * Bean holding a question's id and its text, both strings that stay null until set, with no checks
 * on either.
 */
package gov.zenleza.cmdp.model.rest.scs.info;

public class QuestionType {
	
	private String questionId;
	private String questionText;

	public String getQuestionId() {
		return questionId;
	}
	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}
	public String getQuestionText() {
		return questionText;
	}
	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}

}
