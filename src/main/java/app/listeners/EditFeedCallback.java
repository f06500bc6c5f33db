package app.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertController;

import com.talsalin.beentrance.EditFeedActivity;
import com.talsalin.beentrance.Model.FeedDataResponse;
import com.talsalin.beentrance.R;

/**
 * Handles the save-edited-feed response: on success it returns the feed id to the caller and
 * closes; otherwise it shows an error.
 */
public class EditFeedCallback implements q.f_2<FeedDataResponse> {
    public final int feedId;
    public final EditFeedActivity activity;

    public EditFeedCallback(EditFeedActivity editFeedActivity, int feedId) {
        this.activity = editFeedActivity;
        this.feedId = feedId;
    }

    @Override
    public void a(q.d<FeedDataResponse> call, q.e0<FeedDataResponse> response) {
        EditFeedActivity activity = this.activity;
        // The progress dialog is dismissed first, so it closes on every outcome.
        activity.progressDialog.dismiss();
        if (response.a()) {
            if (response.b.isSuccess()) {
                Intent i = new Intent();
                // The caller gets updatedFeed and feedId in the result, so it can refresh just
                // that feed.
                i.putExtra("updatedFeed", true);
                i.putExtra("feedId", this.feedId);
                activity.setResult(Activity.RESULT_OK, i);
                activity.finish();
            }
        } else {
            int status = response.a.g;
            // Only HTTP 500 shows a message; other error codes and unsuccessful bodies fail
            // without notice.
            if (status == 500) {
                EditFeedActivity.showMessageDialog(activity, "Server is not feeling well. Please try again later.");
            }
        }
    }

    @Override
    public void b(q.d<FeedDataResponse> call, Throwable throwable) {
        EditFeedActivity activity = this.activity;
        activity.progressDialog.dismiss();
        // A session taken over by another device forces a new login, and other failures count as
        // connectivity problems.
        if (throwable instanceof SessionErrors.DeviceInUseException) {
            g.b.c.g_2.a builder = new g.b.c.g_2.a(activity, R.style.AlertDialogStyle);
            AlertController.AlertParams params = builder.a;
            params.f = "Your account has been logged in from another device. Please Login Again.";
            // Not cancelable, so the user has to press Login to continue.
            params.k = false;
            ForceLogoutListener loginListener = new ForceLogoutListener(activity);
            params.g = "Login";
            params.h = loginListener;
            builder.create().show();
        } else {
            EditFeedActivity.showMessageDialog(activity, "Please check your internet connection and try again.");
        }
    }
}
