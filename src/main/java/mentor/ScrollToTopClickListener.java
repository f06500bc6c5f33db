package mentor;

import android.view.View;

import com.talsalin.beentrance.MentorView.MentorActivity;

/**
 * Scrolls the nested scroll view back to its origin when the button is clicked.
 */
public final class ScrollToTopClickListener implements View.OnClickListener {
    // shallow copy of enclosing activity
    public final MentorActivity activity;
    // constructor
    public ScrollToTopClickListener(MentorActivity activity) { this.activity = activity; }
    // implemented method
    // scrolls to the top of the scroll view when button is clicked
    @Override
    public final void onClick(View v) { activity.nestedScrollView.fullScroll(33); activity.nestedScrollView.smoothScrollTo(0,0); }
}
