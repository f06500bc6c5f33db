/*
 * Opens an article when its row is tapped by handing the row's FeedData, the tapped view and the
 * holder's cover image view to MentorActivity.openArticle.
 */
package mentor;

import android.view.View;

import com.talsalin.beentrance.MentorView.MentorActivity;
import com.talsalin.beentrance.MentorView.MentorArticleAdapter;
import com.talsalin.beentrance.Model.FeedData;

/**
 * Holds the view holder and item captured when the row was bound; the adapter's listener must be a
 * MentorActivity for the cast to succeed.
 */
public final class CoverImageTapListener implements View.OnClickListener {
    // shallow copy
    public final MentorArticleAdapter.MentorArticleRecyclerViewHolder holder;
    // shallow copy
    public final FeedData feedData;
    // constructor
    public CoverImageTapListener(MentorArticleAdapter.MentorArticleRecyclerViewHolder holder, FeedData feedData) { this.holder = holder; this.feedData = feedData; }
    // implemented method
    @Override
    public final void onClick(View view) {
        // opening the article with its cover image
        ((MentorActivity) holder.adapter.listener).openArticle(view, holder.coverImageView, feedData);
    }
}
