/*
 * Receives the result of a feed edit request made from the edit screen. The progress dialog is
 * dismissed in every outcome; a successful reply whose body reports success returns RESULT_OK with
 * the feed id and closes the screen, a 500 status shows a server message, and a network failure
 * shows either a re-login prompt or a connection message.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.talsalin.beentrance.EditFeedActivity;
import com.talsalin.beentrance.Model.FeedDataResponse;
import com.talsalin.beentrance.R;

import app.network.errors.DeviceInUseException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditFeedCallback implements Callback<FeedDataResponse> {
    public final int feedId;
    public final EditFeedActivity activity;

    public EditFeedCallback(EditFeedActivity editFeedActivity, int feedId) {
        this.activity = editFeedActivity;
        this.feedId = feedId;
    }

    @Override
    public void onResponse(Call<FeedDataResponse> call, Response<FeedDataResponse> response) {
        EditFeedActivity activity = this.activity;
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            // A 2xx reply whose body reports failure leaves the screen open with no message.
            if (response.body().isSuccess()) {
                Intent i = new Intent();
                i.putExtra("updatedFeed", true);
                // feedId is the id given to the constructor, so the result names the feed that was
                // edited.
                i.putExtra("feedId", this.feedId);
                activity.setResult(Activity.RESULT_OK, i);
                activity.finish();
            }
        } else {
            int status = response.code();
            // Error statuses other than 500 show nothing.
            if (status == 500) {
                EditFeedActivity.showMessageDialog(activity, "Server is not feeling well. Please try again later.");
            }
        }
    }

    @Override
    public void onFailure(Call<FeedDataResponse> call, Throwable throwable) {
        EditFeedActivity activity = this.activity;
        activity.progressDialog.dismiss();
        if (throwable instanceof DeviceInUseException) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
            builder.setMessage("Your account has been logged in from another device. Please Login Again.");
            // The dialog cannot be dismissed by back or an outside tap, so the Login button,
            // handled by EditFeedExitListener, is the only way on.
            builder.setCancelable(false);
            EditFeedExitListener loginListener = new EditFeedExitListener(activity);
            builder.setPositiveButton("Login", loginListener);
            builder.create().show();
        } else {
            EditFeedActivity.showMessageDialog(activity, "Please check your internet connection and try again.");
        }
    }
}
