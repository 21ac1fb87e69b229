/*
 * Bean pairing a question id with an answer string, both kept as strings and null until set.
 */
package gov.zenleza.cmdp.model.rest.scs.info;

public class Answer {
	
	private String questionId;
	private String answer;

	public String getQuestionId() {
		return questionId;
	}
	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}

}
