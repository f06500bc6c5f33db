/*
 * Resends an emailed code from the verification screen. The activity's forgotPassword flag chooses
 * between the password-reset request and the plain code request, and each request gets its own
 * callback.
 */
package app.listeners;

import http.RetrofitClient;

import android.view.View;

import com.talsalin.beentrance.VerificationActivity;

import java.util.HashMap;

import app.network.api.ApiService;

public final class SendEmailClickListener implements View.OnClickListener {
    private final VerificationActivity verificationActivity;

    public SendEmailClickListener(VerificationActivity verificationActivity) {
        this.verificationActivity = verificationActivity;
    }

    @Override
    public final void onClick(View v) {
        if (verificationActivity.forgotPassword) {
            // The email comes from the activity's preferences with null as the default, so a
            // missing entry sends a map holding a null email.
            String email = verificationActivity.preferences.getString("email", null);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("email", email);
            // The client and API service are built on each click, and the call is enqueued to run
            // asynchronously; ResendCodeCallback handles the reply.
            RetrofitClient.getClient(verificationActivity)
                    .create(ApiService.class)
                    .requestNewPassword(hashMap)
                    .enqueue(new ResendCodeCallback(verificationActivity));
        } else {
            String email = verificationActivity.preferences.getString("email", null);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("email", email);
            RetrofitClient.getClient(verificationActivity)
                    .create(ApiService.class)
                    .sendCode(hashMap)
                    .enqueue(new VerificationResendCallback(verificationActivity));
        }
    }
}
