package mentor;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.talsalin.beentrance.MentorView.MentorActivity;

/**
 * Shows the return to top button only while the user scrolls upward far down the page.
 */
public final class ReturnToTopScrollListener implements NestedScrollView.OnScrollChangeListener {
    // shallow copy of enclosing activity
    public final MentorActivity activity;
    // constructor
    public ReturnToTopScrollListener(MentorActivity activity) { this.activity = activity; }
    // implemented method
    /*
         * When the user scrolls up, the return to top button should appear
     */
    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Visible only past 1500 pixels and when scrollY is smaller than the previous value, i.e.
        // moving up; any downward scroll hides it again.
        if(scrollY > 1500 && scrollY < oldScrollY) { activity.returnToTopLayout.setVisibility(View.VISIBLE); }
        else { activity.returnToTopLayout.setVisibility(View.GONE); }
    }
}
