/*
 * Handles the server's answer to a coupon-code check. When the HTTP call succeeds and the body
 * reports success, it marks the activity subscribed, stores the enrollment flags and expiry date
 * in the activity's preferences, and queues PaymentSuccessCallback to run when the button's
 * success animation ends. Every other outcome animates the button as failed and may show a toast
 * or dialog. The two views passed in are re-enabled once the call settles, whatever the result.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.talsalin.beentrance.Model.CouponCodeVerificationResponse;
import com.talsalin.beentrance.Model.SubscriptionData;
import com.talsalin.beentrance.SubscriptionActivity;

import app.network.errors.DeviceInUseException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponCodeCallback implements Callback<CouponCodeVerificationResponse> {
    public final SubscriptionActivity activity;
    public final LoadingButton button;
    public final TextView statusText;
    public final EditText codeInput;

    public CouponCodeCallback(SubscriptionActivity activity, LoadingButton button, TextView statusText, EditText codeInput) {
        this.activity = activity;
        this.button = button;
        this.statusText = statusText;
        this.codeInput = codeInput;
    }

    @Override
    public void onResponse(Call<CouponCodeVerificationResponse> call, Response<CouponCodeVerificationResponse> response) {
        if (response.isSuccessful()) {
            // The body is read only after isSuccessful, so an HTTP error never reaches it; an HTTP
            // success with success=false lands in the toast branch.
            if (response.body().isSuccess()) {
                button.loadingSuccessful();
                activity.subscribed = true;

                SubscriptionData data = response.body().getData();

                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putBoolean("enrolled", true);
                editor.putBoolean("notifiable", true);
                editor.putBoolean("promoCode", false);
                editor.putString("subscriptionExpiryDate", data.getExpiration_date());
                // commit writes synchronously, so the flags and expiry date are stored before this
                // method returns.
                editor.commit();

                // The action runs only after the loading animation finishes, and it gets this
                // callback plus the server's subscription data.
                button.setAnimationEndAction(new PaymentSuccessCallback(this, data));
            } else {
                button.loadingFailed();
                Toast.makeText(activity, "Invalid Coupon Code", Toast.LENGTH_SHORT).show();
            }
        } else {
            button.loadingFailed();
        }

        // Reached on every response path, accepted or not; onFailure re-enables the same two
        // views.
        statusText.setEnabled(true);
        codeInput.setEnabled(true);
    }

    @Override
    public void onFailure(Call<CouponCodeVerificationResponse> call, Throwable t) {
        statusText.setEnabled(true);
        codeInput.setEnabled(true);
        button.loadingFailed();

        // A DeviceInUseException leads to the login dialog; any other failure is reported as a
        // connectivity problem.
        if (t instanceof DeviceInUseException) {
            SubscriptionActivity.showLoginDialog(activity, "Your account has been logged in from another device. Please Login Again.");
        } else {
            SubscriptionActivity.showMessageDialog(activity, "Please check your internet connection and try again.");
        }
    }
}
