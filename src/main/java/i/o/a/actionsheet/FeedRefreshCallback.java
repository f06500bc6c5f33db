package i.o.a.actionsheet;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Model.FeedDataResponse;

import app.network.errors.DeviceInUseException;
import q.d;
import q.e0;
import q.f_2;

/**
 * Refreshes the feed in the sheet's adapterMode after a successful reply.
 */
public class FeedRefreshCallback implements f_2<FeedDataResponse> {

    public final ActionSheetFragment fragment;

    public FeedRefreshCallback(ActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<FeedDataResponse> call, e0<FeedDataResponse> response) {
        this.fragment.progressDialog.dismiss();
        if (response.a()) {
            if (response.b.isSuccess()) {
                // adapterMode is read at reply time, not when the call was made.
                this.fragment.listener.P(this.fragment.adapterMode);
            }
        } else if (response.a.g == 500) {
            ActionSheetFragment.showErrorDialog(this.fragment, "Server is not feeling well. Please try again later.");
        }
    }

    @Override
    public void b(d<FeedDataResponse> call, Throwable t) {
        this.fragment.progressDialog.dismiss();
        // A session taken over by another device needs a fresh login, not a retry.
        if (t instanceof DeviceInUseException) {
            ActionSheetFragment.showLoginDialog(this.fragment, "Your account has been logged in from another device. Please Login Again.");
        } else {
            ActionSheetFragment.showErrorDialog(this.fragment, "Please check your internet connection and try again.");
        }
    }
}
