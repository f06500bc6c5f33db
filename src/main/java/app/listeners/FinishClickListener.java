/*
 * Closes the mock test category activity when the attached view is clicked, returning to whatever
 * screen lies below it.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.MockTestCategoryActivity;

public final class FinishClickListener implements View.OnClickListener {
    private final MockTestCategoryActivity mockTestActivity;

    public FinishClickListener(MockTestCategoryActivity mockTestActivity) {
        this.mockTestActivity = mockTestActivity;
    }

    @Override
    public final void onClick(View v) {
        mockTestActivity.finish();
    }
}
