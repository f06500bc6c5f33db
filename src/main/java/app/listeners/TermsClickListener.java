/*
 * Subscription screen click handler that opens the terms URL from string resources in PolicyView.
 * Unlike the settings links it has no guard flag, so every tap starts a new page.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.PolicyView;
import com.talsalin.beentrance.R;
import com.talsalin.beentrance.SubscriptionActivity;

public final class TermsClickListener implements View.OnClickListener {
   public final SubscriptionActivity activity;

   public TermsClickListener(SubscriptionActivity act) {
      this.activity = act;
   }

   @Override
   public final void onClick(View v) {
      Intent intent = new Intent(v.getContext(), PolicyView.class);
      intent.putExtra("url", this.activity.getString(R.string.termsUrl));
      this.activity.startActivity(intent);
   }
}
