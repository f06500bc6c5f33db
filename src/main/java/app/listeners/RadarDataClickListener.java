/*
 * Home fragment click handler that calls loadHomeAnalytics again, acting as a retry while
 * radarChart has no data.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.HomeFragment;

public final class RadarDataClickListener implements View.OnClickListener {
   public final HomeFragment fragment;

   public RadarDataClickListener(HomeFragment f) {
      this.fragment = f;
   }

   @Override
   public final void onClick(View v) {
      // Reload only when the chart has no data yet
      if (this.fragment.radarChart.getData() == null) {
         this.fragment.loadHomeAnalytics();
      }
   }
}
