/*
 * Click handler that asks the friends-request fragment's listener to open the friends list; that
 * listener must be set.
 */
package app.listeners;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
   public final FriendsRequestFragment fragment;

   public FragmentClickListener(FriendsRequestFragment f) {
      this.fragment = f;
   }

   @Override
   public final void onClick(View v) {
      this.fragment.listener.onFriendsListOpened();
   }
}
