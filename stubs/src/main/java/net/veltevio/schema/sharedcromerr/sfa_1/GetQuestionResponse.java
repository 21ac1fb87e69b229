// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.schema.sharedcromerr.sfa_1;

public class GetQuestionResponse {

    private QuestionType question;

    public QuestionType getQuestion() {
        return question;
    }

    public void setQuestion(QuestionType question) {
        this.question = question;
    }

    public static class QuestionType {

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
}
