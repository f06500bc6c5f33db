package mentor;

import android.view.View;

import com.talsalin.beentrance.MentorView.MentorActivity;

/**
 * Closes the enclosing activity on click.
 */
public final class FinishClickListener implements View.OnClickListener {
    // shallow copy of enclosing activity
    public final MentorActivity activity;
    // constructor
    public FinishClickListener(MentorActivity activity) { this.activity = activity; }
    // implemented method
    @Override
    public final void onClick(View v) {
        // closing activity when clicked
        activity.finish();
    }
}
