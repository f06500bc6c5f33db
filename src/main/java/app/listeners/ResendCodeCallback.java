/*
 * A Retrofit callback for resending a verification code. A successful response whose success flag
 * is set shows a short toast, and any other response stays silent. Inputs on the verification
 * screen are enabled again in every case, and a network failure also opens an error dialog.
 */
package app.listeners;

import android.widget.Toast;

import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.VerificationActivity;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class ResendCodeCallback implements Callback<BasicResponse> {

    public final VerificationActivity activity;

    public ResendCodeCallback(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
        if (response.isSuccessful()) {
            try {
                // A null body throws here and the exception is swallowed, so the inputs are still
                // enabled below.
                if (response.body().isSuccess())
                    Toast.makeText(activity, "Verification Code Sent Again.", Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
            }
        }
        // This runs outside the success check so the screen does not stay locked after a server
        // error.
        VerificationActivity.setActivityInputsEnabled(activity, true);
    }

    @Override
    public void onFailure(Call<BasicResponse> call, Throwable t) {
        VerificationActivity.setActivityInputsEnabled(activity, true);
        VerificationActivity.showMessageDialog(activity, "Sorry. Failed to re-send verification code.");
    }
}
