package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.SavedFeedActivity;

import java.util.ArrayList;

/**
 * Returns the edited saved-feed state to the caller as RESULT_OK (-1).
 */
public final class SavedFeedDoneClickListener implements View.OnClickListener {
    public final SavedFeedActivity activity;

    public SavedFeedDoneClickListener(SavedFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("updatedFeed", this.activity.dataChanged);
        // modifiedFeedIds is copied into an ArrayList because that type can be put into an intent.
        intent.putExtra("feedIds", new ArrayList(this.activity.modifiedFeedIds));
        this.activity.setResult(-1, intent);
        // The result must be set before finish() so the caller receives it.
        this.activity.finish();
    }
}
