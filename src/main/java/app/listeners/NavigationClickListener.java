package app.listeners;

import android.view.View;

/**
 * Forwards to the fragment's listener, which must be set.
 */
public final class NavigationClickListener implements View.OnClickListener {
   public final FeedFragment fragment;

   public NavigationClickListener(FeedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      this.fragment.listener.showMyFeedPage();
   }
}
