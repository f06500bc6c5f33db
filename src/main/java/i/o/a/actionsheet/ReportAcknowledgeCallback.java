package i.o.a.actionsheet;

import android.widget.Toast;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Model.BasicResponse;

import app.network.errors.DeviceInUseException;
import q.d;
import q.e0;
import q.f_2;

/**
 * Confirms a report with a short toast on success.
 */
public class ReportAcknowledgeCallback implements f_2<BasicResponse> {

    public final ActionSheetFragment fragment;

    public ReportAcknowledgeCallback(ActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<BasicResponse> call, e0<BasicResponse> response) {
        this.fragment.progressDialog.dismiss();
        // Failed HTTP replies and unsuccessful bodies show nothing.
        if (response.a() && response.b.isSuccess()) {
            Toast.makeText(this.fragment.context, "Report Acknowledged", Toast.LENGTH_SHORT).show();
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
