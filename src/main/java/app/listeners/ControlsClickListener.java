/*
 * Click handler that returns the scroll view of the held FeedFragment2 to its top.
 */
package app.listeners;

import android.view.View;

public final class ControlsClickListener implements View.OnClickListener {
    public final FeedFragment2 controls;


    @Override
    public final void onClick(View v) {
        this.controls.scrollView.fullScroll(View.FOCUS_UP);
        // The jump to the top is followed by an animated scroll to coordinate 0,0.
        this.controls.scrollView.smoothScrollTo(0,0);
    }

    public ControlsClickListener(FeedFragment2 controls) {
        this.controls = controls;
    }
}
