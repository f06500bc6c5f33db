/*
 * Click handler on the post-feed screen that branches on the activity's enrolled flag. Users who
 * are not enrolled get a cancelable subscribe dialog, and enrolled users get a mentor list dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.talsalin.beentrance.Dialog.MentorListDialog;
import com.talsalin.beentrance.Dialog.SubscribeDialog;
import com.talsalin.beentrance.PostMyFeedActivity;

public final class SubscribeClickListener implements View.OnClickListener {
   public final PostMyFeedActivity activity;

   public SubscribeClickListener(PostMyFeedActivity act) {
      this.activity = act;
   }

   @Override
   public final void onClick(View v) {
      PostMyFeedActivity activity = this.activity;
      // Non-subscribers are asked to subscribe, subscribers pick a mentor
      if (!activity.enrolled) {
         Dialog dialog = new SubscribeDialog(activity, new PostFeedSubscriptionListener(activity));
         // ColorDrawable(0) is fully transparent, so only the dialog's own layout is visible.
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
         dialog.setCanceledOnTouchOutside(true);
         // Back press or a touch outside closes the subscribe dialog.
         dialog.setCancelable(true);
         dialog.show();
      } else {
         // The activity is passed both as the context and as the dialog's second argument.
         Dialog dialog = new MentorListDialog(activity, activity);
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
         dialog.show();
      }
   }
}
