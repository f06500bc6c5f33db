package app.listeners;

import android.view.View;

/**
 * Forwards to the fragment's listener, which must be set.
 */
public final class NavigationClickListener implements View.OnClickListener {
   public final FeedFragment adapter;

   public NavigationClickListener(FeedFragment a) {
      this.adapter = a;
   }

   @Override
   public final void onClick(View v) {
      this.adapter.listener.showMyFeedPage();
   }
}
