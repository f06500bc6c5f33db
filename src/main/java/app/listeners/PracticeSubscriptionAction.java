/*
 * A confirm callback for the practice screen. Once the user confirms, it opens the subscription
 * screen on top of the practice activity and leaves the practice activity running.
 */
package app.listeners;

import android.content.Intent;

import com.talsalin.beentrance.PracticeActivity;
import com.talsalin.beentrance.SubscriptionActivity;

import app.callbacks.ConfirmListener;

public final class PracticeSubscriptionAction implements ConfirmListener {
    public final PracticeActivity activity;

    public PracticeSubscriptionAction(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmed() {
        PracticeActivity activity = this.activity;
        activity.startActivity(new Intent(activity, SubscriptionActivity.class));
    }
}
