/*
 * Click handler bound to one user that opens that user's profile from the feed screen, using the
 * stored user's id and name.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.UserData;

public final class UserClickListener implements View.OnClickListener {
   public final FeedActivity activity;
   public final UserData user;

   public UserClickListener(FeedActivity act, UserData us) {
      this.activity = act;
      this.user = us;
   }

   @Override
   public final void onClick(View v) {
      this.activity.openUserProfile(this.user.getId(), this.user.getName());
   }
}
