package i.o.a.actionsheet;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Model.BasicResponse;

import app.network.errors.DeviceInUseException;
import q.d;
import q.e0;
import q.f_2;

/**
 * Handles the reply for the item at index; Y gets that index on success.
 */
public class BasicActionCallback implements f_2<BasicResponse> {

    public final ActionSheetFragment fragment;
    public final int index;

    public BasicActionCallback(ActionSheetFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void a(d<BasicResponse> call, e0<BasicResponse> response) {
        this.fragment.progressDialog.dismiss();
        if (response.a()) {
            try {
                // Any exception from the body check or the listener is swallowed and ends
                // silently.
                if (response.b.isSuccess()) {
                    this.fragment.listener.Y(index);
                }
            } catch (Exception ignored) {
            }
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
