/*
 * Retrofit callback for saving a feed item from an ActionSheetFragment. Each outcome first
 * dismisses the fragment's progress dialog. A 2xx reply whose FeedDataResponse reports success
 * calls onFeedSaved with the feedId captured in the constructor. A transport failure opens a login
 * prompt for DeviceInUseException and a connection error dialog for anything else.
 */
package i.o.a.actionsheet;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Model.FeedDataResponse;

import app.network.errors.DeviceInUseException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply for the feed item at feedId; onFeedSaved gets that feedId on success.
 */
public class FeedDataActionCallback implements Callback<FeedDataResponse> {

    public final ActionSheetFragment fragment;
    public final int feedId;

    public FeedDataActionCallback(ActionSheetFragment fragment, int feedId) {
        this.fragment = fragment;
        this.feedId = feedId;
    }

    @Override
    public void onResponse(Call<FeedDataResponse> call, Response<FeedDataResponse> response) {
        this.fragment.progressDialog.dismiss();
        // Non-2xx statuses and bodies reporting failure end with no message to the user.
        if (response.isSuccessful() && response.body().isSuccess()) {
            this.fragment.listener.onFeedSaved(feedId);
        }
    }

    @Override
    public void onFailure(Call<FeedDataResponse> call, Throwable t) {
        this.fragment.progressDialog.dismiss();
        if (t instanceof DeviceInUseException) {
            ActionSheetFragment.showLoginDialog(this.fragment, "Your account has been logged in from another device. Please Login Again.");
        } else {
            ActionSheetFragment.showErrorDialog(this.fragment, "Please check your internet connection and try again.");
        }
    }
}
