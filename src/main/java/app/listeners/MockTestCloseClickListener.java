/*
 * Closes the mock test by finishing MockTestActivity when the attached view is clicked. No result
 * is set.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.MockTestActivity;

public final class MockTestCloseClickListener implements View.OnClickListener {

    public final MockTestActivity activity;

    public MockTestCloseClickListener(MockTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
