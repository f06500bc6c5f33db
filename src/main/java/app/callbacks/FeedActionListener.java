package app.callbacks;

import com.talsalin.beentrance.Model.FeedItem;

/**
 * Callbacks for actions on feed items: like, comment, share, tag, sort, paging and state changes.
 */
public interface FeedActionListener {
    void onCommentsClicked(FeedItem item);
    void onLinkClicked(String url);
    void onLikeToggled(int feedId);
    void onImageClicked(String imageUrl);
    void onUrlOpened(String url);
    void onLikeSaved(int feedId);
    void onUserClicked(int userId, String userName);
    void onSpecialityClicked(FeedItem item);
    void onOptionsClicked(int feedId, String feedText, boolean hasQuestion, boolean saved, int questionId);
    void onArticleClicked(FeedItem item);
}
