/*
 * Closes SubscriptionActivity. When the activity was launched for a result, it first returns
 * RESULT_OK (-1) with a "subscribed" extra holding the flag given at construction.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.SubscriptionActivity;

public final class SubscriptionCloseListener implements View.OnClickListener {
    public final SubscriptionActivity activity;
    /**
     * Fixed when the listener is made; a later change in subscription state is not seen by this
     * listener.
     */
    public final boolean subscribed;

    public SubscriptionCloseListener(final SubscriptionActivity activity, final boolean subscribed) {
        this.activity = activity;
        this.subscribed = subscribed;
    }

    @Override
    public final void onClick(final View view) {
        final SubscriptionActivity activity = this.activity;
        final boolean subscribed = this.subscribed;
        
        if (activity.launchedForResult) {
            final Intent intent = new Intent();
            intent.putExtra("subscribed", subscribed);
            activity.setResult(-1, intent);
        }

        activity.finish();
    }
}
