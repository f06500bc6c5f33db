/*
 * Dialog button handler that restarts the app at the walkthrough from the post-feed screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.PostMyFeedActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class PostFeedDialogClickListener implements DialogInterface.OnClickListener {
    private final PostMyFeedActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(this.activity, WalkthroughActivity.class);
        // The intent is built first, while this activity is still a usable Context. finishAffinity
        // then closes this activity and those below it in its task that share its affinity, so
        // Back from the walkthrough finds none of them.
        this.activity.finishAffinity();
        this.activity.startActivity(intent);
        dialogInterface.cancel();
    }

    public PostFeedDialogClickListener(PostMyFeedActivity postMyFeedActivity) {
        this.activity = postMyFeedActivity;
    }
}
