package app.callbacks;

import com.talsalin.beentrance.Model.FeedItem;

/**
 * Callbacks for actions on feed items: like, comment, share, tag, sort, paging and state changes.
 */
public interface FeedActionListener {
    void onFeedCommented(FeedItem future);
    void onTagSelected(String userName);
    void onSortChanged(int count);
    void onTitleChanged(String s);
    void onUrlOpened(String url);
    void onPageChanged(int i);
    void onItemUpdated(int childPosition, String tag);
    void onFeedItemLiked(FeedItem future);
    void onItemStateChanged(int groupPosition, String from, boolean visibility, boolean blocked, int total);
    void onFeedItemShared(FeedItem item);
}
