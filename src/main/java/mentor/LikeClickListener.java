package mentor;

import android.view.View;

import com.talsalin.beentrance.MentorView.MentorArticleAdapter;

/**
 * Lets a tap on the surrounding view toggle the like button.
 */
public final class LikeClickListener implements View.OnClickListener {
    // shallow copy
    public final MentorArticleAdapter.MentorArticleRecyclerViewHolder holder;
    // constructor
    public LikeClickListener(MentorArticleAdapter.MentorArticleRecyclerViewHolder holder) { this.holder = holder; }
    // implemented method
    // forwards the click to the like button
    @Override
    public final void onClick(View v) { holder.likeButton.callOnClick(); }
}
