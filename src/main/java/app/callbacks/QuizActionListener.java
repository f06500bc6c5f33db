package app.callbacks;

/**
 * Callbacks for quiz flow: answering, opening pages, reviewing and finishing.
 */
public interface QuizActionListener {
    void onSavedFeedRemoved(int feedId);
    void onMentorAsked(int feedId);
    void onEditRequested(String feedText, int feedId, String parentId);
    void onFeedDeleted(int feedId);
    void onFeedSaved(int feedId);
    void onSubscribeRequested();
}
