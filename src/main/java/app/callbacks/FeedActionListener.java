package app.callbacks;

import com.talsalin.beentrance.Model.FeedItem;

/**
 * Callbacks for taps on feed items: like, comments, links, images, users, options and articles.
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
