/*
 * Confirmation callback that opens SubscriptionActivity from a MockTestCategoryActivity once the
 * user confirms; the category screen is not finished, so it stays underneath.
 */
package app.listeners;

import android.content.Intent;

import app.callbacks.ConfirmListener;

import com.talsalin.beentrance.MockTestCategoryActivity;
import com.talsalin.beentrance.SubscriptionActivity;

public final class SubscriptionStarter implements ConfirmListener {
    public final MockTestCategoryActivity activity;

    public SubscriptionStarter(MockTestCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmed() {
        MockTestCategoryActivity categoryActivity = this.activity;
        // The category activity itself serves as the intent's context.
        categoryActivity.startActivity(new Intent(categoryActivity, SubscriptionActivity.class));
    }
}
