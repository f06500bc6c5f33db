/*
 * Dialog button handler that clears the feed activity's task and starts the walkthrough screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class WalkthroughDialogListener2 implements DialogInterface.OnClickListener {
   public final FeedActivity activity;

   public WalkthroughDialogListener2(FeedActivity act) {
      this.activity = act;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intent intent = new Intent(this.activity, WalkthroughActivity.class);
      // finishAffinity runs before startActivity, finishing this activity and those below it with
      // the same affinity, so the walkthrough ends up alone.
      this.activity.finishAffinity();
      this.activity.startActivity(intent);
      dialog.cancel();
   }
}
