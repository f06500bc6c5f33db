/*
 * Close handler for the feed screen. It takes focus and the keyboard off the comment box, returns
 * an OK result with the feed id, the changed flag and optional reply and notification counts, and
 * then finishes.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.FeedActivity;

public final class FeedCloseClickListener2 implements View.OnClickListener {
   public final FeedActivity activity;

   public FeedCloseClickListener2(FeedActivity act) {
      this.activity = act;
   }

   @Override
   public final void onClick(View v) {
      FeedActivity activity = this.activity;
      // Moving focus to the profile image takes it off the comment field before the keyboard is
      // hidden.
      activity.profileImage.requestFocus();
      activity.commentText.setCursorVisible(false);
      activity.hideKeyboard(v);
      Intent intent = new Intent();
      intent.putExtra("dataAdded", activity.changed);
      intent.putExtra("feedId", activity.feedId);
      // These extras are added only when their change flags are set, so the caller sees each key
      // only for a value that changed.
      if (activity.repliesChanged) {
         intent.putExtra("repliesAdded", activity.repliesAdded);
      }
      if (activity.notificationCountChanged) {
         intent.putExtra("notificationCount", activity.notificationCount);
      }
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
   }
}
