/*
 * Closes the practice screen by finishing PracticeActivity when the attached view is clicked. No
 * result is set.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.PracticeActivity;

public final class PracticeCloseClickListener implements View.OnClickListener {

    public final PracticeActivity activity;

    public PracticeCloseClickListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
