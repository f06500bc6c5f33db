/*
 * On click, highlights the recent-notes box in blue, then runs RecentNotesRunnable 200 ms later.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.talsalin.beentrance.HomeFragment;
import com.talsalin.beentrance.R;

public final class RecentNotesHighlightListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public RecentNotesHighlightListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        // recentNotesClickPending ignores further clicks once one is accepted. This listener never
        // resets it.
        if (!fragment.recentNotesClickPending) {
            fragment.recentNotesClickPending = true;
            fragment.recentNotesRelativeLayout.setBackground(fragment.getContext().getResources().getDrawable(R.drawable.bg_rounded_box_blue));
            new Handler().postDelayed(new RecentNotesRunnable(fragment), 200L);
        }
    }
}
