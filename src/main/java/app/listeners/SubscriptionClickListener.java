/*
 * Starts loading subscriptions when tapped. It shows an indeterminate spinner dialog, then queues
 * the subscriptions request with a SubscriptionCallback bound to the same activity.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.talsalin.beentrance.R;
import com.talsalin.beentrance.SubscriptionActivity;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each tap builds a new dialog and stores it on the activity. The callback, given that
        // activity, can reach this dialog through the same field.
        activity.progressDialog = new ProgressDialog(activity, R.style.AlertDialogStyle);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setTitle("Please Wait");
        activity.progressDialog.setMessage("Getting BriviDex Subscriptions...");
        activity.progressDialog.setIndeterminate(true);
        activity.progressDialog.show();
        // enqueue runs the call asynchronously, so onClick returns while the spinner is still
        // showing.
        activity.apiService.getSubscriptions().enqueue(new SubscriptionCallback(activity));
    }
}
