/*
 * Handles the reply to a request to resend the verification code. A toast confirms a successful
 * resend, a failed call shows a message dialog, and the screen's inputs are re-enabled in every
 * case.
 */
package app.listeners;

import android.widget.Toast;

import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.VerificationActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationResendCallback implements Callback<BasicResponse> {
    public final VerificationActivity verificationActivity;

    public VerificationResendCallback(VerificationActivity verificationActivity) {
        this.verificationActivity = verificationActivity;
    }

    @Override
    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
        // A non-2xx reply, or a body whose success flag is false, re-enables the inputs without
        // showing any message.
        if (response.isSuccessful()) {
            // The catch covers a null body from response.body(), so a bad body is treated as if no
            // message is needed.
            try {
                if (response.body().isSuccess()) {
                    Toast.makeText(verificationActivity, "Verification Code Sent Again.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }
        }
        VerificationActivity.setActivityInputsEnabled(this.verificationActivity, true);
    }

    @Override
    public void onFailure(Call<BasicResponse> call, Throwable t) {
        // The inputs are re-enabled before the dialog is shown, so the user can try again after
        // closing it.
        VerificationActivity.setActivityInputsEnabled(this.verificationActivity, true);
        VerificationActivity.showMessageDialog(this.verificationActivity, "Sorry. Failed to re-send verification code.");
    }
}
