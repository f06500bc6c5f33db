/*
 * Click handler that closes the mock test review screen by finishing the activity it was built
 * with, returning to the previous screen.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.MockTestReviewActivity;

public final class CloseReviewClickListener implements View.OnClickListener {
    public final MockTestReviewActivity activity;

    public CloseReviewClickListener(MockTestReviewActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
