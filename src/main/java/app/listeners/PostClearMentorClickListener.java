/*
 * Removes the chosen mentor from the post being written.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.PostMyFeedActivity;

public final class PostClearMentorClickListener implements View.OnClickListener {
    public final PostMyFeedActivity activity;

    public PostClearMentorClickListener(PostMyFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null mentorId makes the post handler leave out the speciality part when the feed is
        // sent.
        this.activity.mentorId = null;
        this.activity.mentorLayout.setVisibility(8);
    }
}
