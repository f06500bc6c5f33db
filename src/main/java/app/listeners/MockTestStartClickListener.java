/*
 * A click on the attached view calls submitAnswers on the MockTestActivity captured at
 * construction. Nothing else happens here.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.MockTestActivity;

public final class MockTestStartClickListener implements View.OnClickListener {

    public final MockTestActivity activity;

    public MockTestStartClickListener(MockTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.submitAnswers();
    }
}
