package app.callbacks;

/**
 * Callbacks for the feed action sheet's results: saved, unsaved, deleted, edited, asked or subscribed.
 */
public interface QuizActionListener {
    void onSavedFeedRemoved(int feedId);
    void onMentorAsked(int feedId);
    void onEditRequested(String feedText, int feedId, String parentId);
    void onFeedDeleted(int feedId);
    void onFeedSaved(int feedId);
    void onSubscribeRequested();
}
