/*
 * Bean holding a single boolean correct flag, false until set.
 */
package gov.zenleza.cmdp.model.rest.scs.info;

public class AnsQuestionResponse {
	
	private boolean correct;

	public boolean isCorrect() {
		return correct;
	}
	public void setCorrect(boolean correct) {
		this.correct = correct;
	}

}
