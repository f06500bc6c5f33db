/*
 * Opens FeedActivity for one article row, marking the launch as an article and passing the item's
 * id, and starts it for a result so the hosting MentorActivity gets onActivityResult when it
 * closes.
 */
package mentor;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.MentorView.MentorActivity;
import com.talsalin.beentrance.MentorView.MentorArticleAdapter;
import com.talsalin.beentrance.Model.FeedData;

public final class OpenArticleClickListener implements View.OnClickListener {
    // shallow copies
    public final MentorArticleAdapter.MentorArticleRecyclerViewHolder holder;
    public final FeedData feedData;
    // constructor
    public OpenArticleClickListener(MentorArticleAdapter.MentorArticleRecyclerViewHolder holder, FeedData feedData) { this.holder = holder; this.feedData = feedData; }
    // implemented method
    @Override
    public final void onClick(View view) {
        // opening the article feed for this item
        MentorActivity activity = (MentorActivity) holder.adapter.listener;
        Intent intent = new Intent(activity, FeedActivity.class);
        intent.putExtra("article", true);
        // The extras article=true and parentId set to the item's id are the only data this click
        // sends to FeedActivity.
        intent.putExtra("parentId", feedData.getId());
        // The request code 58213 is handed back to the activity's onActivityResult, which must
        // check that same value to handle the return.
        activity.startActivityForResult(intent, 58213);
    }
}
