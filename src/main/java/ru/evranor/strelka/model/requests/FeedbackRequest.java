/*
 * Builds the operation-39 feedback request. The FeedbackSection is created once in the
 * constructor, and the subject, body and type accessors read and write through it, so getFeedback
 * and these accessors always see the same values.
 */
package ru.evranor.strelka.model.requests;

public class FeedbackRequest extends BaseRequest{

    private final static int FEEDBACK_OPERATION = 39;

    private FeedbackSection feedback;

    public FeedbackRequest() {
        super(FEEDBACK_OPERATION);
        feedback = new FeedbackSection();
    }

    public FeedbackSection getFeedback() {
        return feedback;
    }

    public String getSubject() {
        return feedback.getSubject();
    }

    public String getBody() {
        return feedback.getBody();
    }

    public String getType() {
        return feedback.getType();
    }

    public void setSubject(String subject) {
        feedback.setSubject(subject);
    }

    public void setBody(String body) {
        feedback.setBody(body);
    }

    public void setType(String type) {
        feedback.setType(type);
    }
}
