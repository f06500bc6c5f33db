package i.o.a.actionsheet;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Model.FeedDataResponse;

import app.network.errors.DeviceInUseException;
import q.d;
import q.e0;
import q.f_2;

/**
 * Handles the reply for the feed item at index; a0 gets that index on success.
 */
public class FeedDataActionCallback implements f_2<FeedDataResponse> {

    public final ActionSheetFragment fragment;
    public final int index;

    public FeedDataActionCallback(ActionSheetFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void a(d<FeedDataResponse> call, e0<FeedDataResponse> response) {
        // The progress dialog is dismissed before any result check so it never stays open.
        this.fragment.progressDialog.dismiss();
        // Only a successful HTTP reply whose body reports success calls the listener; other
        // replies end silently.
        if (response.a() && response.b.isSuccess()) {
            this.fragment.listener.a0(index);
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
