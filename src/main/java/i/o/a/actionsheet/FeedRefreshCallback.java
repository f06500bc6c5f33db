/*
 * Retrofit callback for a feed request from an ActionSheetFragment whose success is reported
 * through onMentorAsked. It stores no id of its own. It closes the fragment's progress dialog on
 * every outcome before choosing a message.
 */
package i.o.a.actionsheet;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Model.FeedDataResponse;

import app.network.errors.DeviceInUseException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Refreshes the feed in the sheet's feedId after a successful reply.
 */
public class FeedRefreshCallback implements Callback<FeedDataResponse> {

    public final ActionSheetFragment fragment;

    public FeedRefreshCallback(ActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<FeedDataResponse> call, Response<FeedDataResponse> response) {
        this.fragment.progressDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body().isSuccess()) {
                // feedId is read at reply time, not when the call was made.
                this.fragment.listener.onMentorAsked(this.fragment.feedId);
            }
        } else if (response.code() == 500) {
            // Only status 500 gets the server message; any other non-2xx status, for example 404,
            // closes silently.
            ActionSheetFragment.showErrorDialog(this.fragment, "Server is not feeling well. Please try again later.");
        }
    }

    @Override
    public void onFailure(Call<FeedDataResponse> call, Throwable t) {
        this.fragment.progressDialog.dismiss();
        // DeviceInUseException asks the user to log in again; any other failure, such as a
        // timeout, gets the connection error dialog.
        if (t instanceof DeviceInUseException) {
            ActionSheetFragment.showLoginDialog(this.fragment, "Your account has been logged in from another device. Please Login Again.");
        } else {
            ActionSheetFragment.showErrorDialog(this.fragment, "Please check your internet connection and try again.");
        }
    }
}
