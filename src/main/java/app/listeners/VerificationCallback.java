/*
 * Handles the reply to a verification-code check. On a successful reply, it marks the verify
 * button as succeeded, saves the email and code to preferences and runs ChangePasswordLauncher
 * when the button's animation ends. Every other reply marks the button as failed and clears the
 * code field. Inputs are re-enabled in every path, and a network failure also shows a message
 * dialog.
 */
package app.listeners;

import android.content.SharedPreferences;

import app.network.errors.OtherException;

import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.VerificationActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationCallback implements Callback<BasicResponse> {
    public final VerificationActivity verificationActivity;
    /**
     * The submitted email and code, which are written to preferences only after the server accepts
     * them.
     */
    public final String email;
    public final String code;

    public VerificationCallback(VerificationActivity verificationActivity, String email, String code) {
        this.verificationActivity = verificationActivity;
        this.email = email;
        this.code = code;
    }

    @Override
    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
        if (response.isSuccessful()) {
            // The catch handles a null or unreadable body the same way as a rejected code: the
            // button fails and the field is cleared.
            try {
                if (response.body().isSuccess()) {
                    this.verificationActivity.verifyButton.loadingSuccessful();
                    SharedPreferences.Editor editor = this.verificationActivity.preferences.edit();
                    editor.putString("email", this.email);
                    editor.putString("code", this.code);
                    editor.commit();
                    // The next screen opens only after the success animation ends, not at once.
                    this.verificationActivity.verifyButton.setAnimationEndAction(new ChangePasswordLauncher(this));
                } else {
                    this.verificationActivity.verifyButton.loadingFailed();
                    this.verificationActivity.verificationCode.setText(null);
                }
            } catch (Exception e) {
                this.verificationActivity.verifyButton.loadingFailed();
                this.verificationActivity.verificationCode.setText(null);
            }
        } else {
            this.verificationActivity.verifyButton.loadingFailed();
            this.verificationActivity.verificationCode.setText(null);
        }
        // Runs after every branch above, so the screen never stays locked after a reply.
        VerificationActivity.setActivityInputsEnabled(this.verificationActivity, true);
    }

    @Override
    public void onFailure(Call<BasicResponse> call, Throwable t) {
        this.verificationActivity.verifyButton.loadingFailed();
        VerificationActivity.setActivityInputsEnabled(this.verificationActivity, true);
        this.verificationActivity.verificationCode.setText(null);

        // An OtherException is reported as an invalid code; any other failure is reported as a
        // general error.
        if (t instanceof OtherException) {
            VerificationActivity.showMessageDialog(this.verificationActivity, "Verification Code is not valid.");
        } else {
            VerificationActivity.showMessageDialog(this.verificationActivity, "Sorry. Failed to perform verification.");
        }
    }
}
