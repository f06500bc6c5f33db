/*
 * Runnable for the mock test category screen. It clears a layout's background, marks the activity
 * as no longer refreshing, and shows a cancelable SubscribeDialog that is given a
 * SubscriptionStarter for the activity.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.RelativeLayout;

import com.talsalin.beentrance.Dialog.SubscribeDialog;
import com.talsalin.beentrance.MockTestCategoryActivity;

import java.util.Objects;

public final class ShowSubscribeDialogTask implements Runnable {
    public final MockTestCategoryActivity activity;

    public final RelativeLayout layout;

    public ShowSubscribeDialogTask(MockTestCategoryActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void run() {
        MockTestCategoryActivity mockTestActivity = this.activity;
        RelativeLayout layout = this.layout;
        Objects.requireNonNull(mockTestActivity);
        layout.setBackgroundResource(0);
        mockTestActivity.refreshing = false;
        Dialog subscribeDialog = new SubscribeDialog(mockTestActivity, new SubscriptionStarter(mockTestActivity));
        subscribeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0));
        // With both settings on, touching outside the dialog or pressing back dismisses it.
        subscribeDialog.setCanceledOnTouchOutside(true);
        subscribeDialog.setCancelable(true);
        subscribeDialog.show();
    }
}
