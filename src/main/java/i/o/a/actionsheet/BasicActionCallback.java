/*
 * Retrofit callback for a delete request started from an ActionSheetFragment. Each outcome first
 * dismisses the fragment's progress dialog. A reply with a 2xx status whose body reports success
 * is passed on to the fragment's listener. A transport failure shows a login prompt or a
 * connection error dialog.
 */
package i.o.a.actionsheet;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Model.BasicResponse;

import app.network.errors.DeviceInUseException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply for the item at feedId; onFeedDeleted gets that feedId on success.
 */
public class BasicActionCallback implements Callback<BasicResponse> {

    public final ActionSheetFragment fragment;
    public final int feedId;

    public BasicActionCallback(ActionSheetFragment fragment, int feedId) {
        this.fragment = fragment;
        this.feedId = feedId;
    }

    @Override
    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
        this.fragment.progressDialog.dismiss();
        if (response.isSuccessful()) {
            // Any exception in this block is swallowed, such as one from a null body or one thrown
            // by the listener, so the sheet shows no message. A non-2xx status also ends silently.
            try {
                if (response.body().isSuccess()) {
                    this.fragment.listener.onFeedDeleted(feedId);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onFailure(Call<BasicResponse> call, Throwable t) {
        this.fragment.progressDialog.dismiss();
        if (t instanceof DeviceInUseException) {
            ActionSheetFragment.showLoginDialog(this.fragment, "Your account has been logged in from another device. Please Login Again.");
        } else {
            ActionSheetFragment.showErrorDialog(this.fragment, "Please check your internet connection and try again.");
        }
    }
}
