/*
 * A dialog button handler that cancels the dialog and then finishes the held mock-test category
 * activity, whichever button was pressed.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.talsalin.beentrance.MockTestCategoryActivity;

public final class MockTestExitListener implements DialogInterface.OnClickListener {
    public final MockTestCategoryActivity activity;

    public MockTestExitListener(MockTestCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        dialog.cancel();
        activity.finish();
    }
}
