/*
 * Retrofit callback for acknowledging a report from an ActionSheetFragment. Every outcome first
 * dismisses the fragment's progress dialog. A 2xx reply whose body reports success shows a short
 * toast using the fragment's context. A transport failure shows a login prompt or a connection
 * error dialog.
 */
package i.o.a.actionsheet;

import android.widget.Toast;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Model.BasicResponse;

import app.network.errors.DeviceInUseException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportAcknowledgeCallback implements Callback<BasicResponse> {

    public final ActionSheetFragment fragment;

    public ReportAcknowledgeCallback(ActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
        this.fragment.progressDialog.dismiss();
        // No listener is called, so the sheet's host is not told the result; non-2xx replies and
        // unsuccessful bodies show nothing.
        if (response.isSuccessful() && response.body().isSuccess()) {
            Toast.makeText(this.fragment.context, "Report Acknowledged", Toast.LENGTH_SHORT).show();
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
