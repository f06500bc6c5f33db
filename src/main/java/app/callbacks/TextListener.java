/*
 * Callback for a chosen mentor; MentorSelectListener passes the tapped name and mapped id.
 */
package app.callbacks;

public interface TextListener {
    void onMentorSelected(String mentorName, String mentorId);
}
