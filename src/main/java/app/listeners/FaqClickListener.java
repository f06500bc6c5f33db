/*
 * Settings click handler that opens the FAQ URL from string resources in PolicyView under the
 * "url" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.PolicyView;
import com.talsalin.beentrance.R;

public final class FaqClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;

   public FaqClickListener(SettingsFragment f) {
      this.fragment = f;
   }

   @Override
   public final void onClick(View v) {
      SettingsFragment fragment = this.fragment;
      // Open the page only once
      if (!fragment.isTermsChecked) {
         // The guard is the fragment's isTermsChecked flag; once it is true further taps open
         // nothing, and this listener never resets it.
         fragment.isTermsChecked = true;
         Intent intent = new Intent(v.getContext(), PolicyView.class);
         intent.putExtra("url", fragment.getString(R.string.faqUrl));
         fragment.startActivity(intent);
      }
   }
}
