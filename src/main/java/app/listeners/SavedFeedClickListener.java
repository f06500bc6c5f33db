/*
 * Opens SavedFeedActivity from the feed screen for a result, so the fragment's onActivityResult
 * receives the reply.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talsalin.beentrance.SavedFeedActivity;

import java.util.Objects;

public final class SavedFeedClickListener implements View.OnClickListener {
    public final FeedFragment feedFragment;

    public SavedFeedClickListener(FeedFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.feedFragment;
        Objects.requireNonNull(fragment);
        // 9102 is the request code, and any result handler must compare against this same number.
        fragment.startActivityForResult(new Intent(fragment.getContext(), SavedFeedActivity.class), 9102);
    }
}
