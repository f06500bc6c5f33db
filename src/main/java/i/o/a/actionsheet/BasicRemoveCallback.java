package i.o.a.actionsheet;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Model.BasicResponse;

import app.network.errors.DeviceInUseException;
import q.d;
import q.e0;
import q.f_2;

/**
 * Handles a removal reply; E gets the removed index on success.
 */
public class BasicRemoveCallback implements f_2<BasicResponse> {

    public final ActionSheetFragment fragment;
    public final int index;

    public BasicRemoveCallback(ActionSheetFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void a(d<BasicResponse> call, e0<BasicResponse> response) {
        this.fragment.progressDialog.dismiss();
        // Only a successful HTTP reply whose body reports success calls the listener; other
        // replies end silently.
        if (response.a() && response.b.isSuccess()) {
            this.fragment.listener.E(index);
        }
    }

    @Override
    public void b(d<BasicResponse> call, Throwable t) {
        this.fragment.progressDialog.dismiss();
        // A session taken over by another device needs a fresh login, not a retry.
        if (t instanceof DeviceInUseException) {
            ActionSheetFragment.showLoginDialog(this.fragment, "Your account has been logged in from another device. Please Login Again.");
        } else {
            ActionSheetFragment.showErrorDialog(this.fragment, "Please check your internet connection and try again.");
        }
    }
}
