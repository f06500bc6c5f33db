/*
 * Handles the server's answer to a coupon-code check on the subscription screen. When the code is
 * accepted, it marks the activity subscribed, stores enrollment flags and the expiry date in the
 * activity's shared preferences, and gives the follow-up to a PromoSubscriptionCallback that runs
 * when the button's animation ends. A rejected code, an HTTP error or a transport failure stops
 * the loading animation as failed and shows a toast or a dialog. Both paths re-enable the text
 * view and the edit text so the user can try again.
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

public class CouponVerificationCallback implements Callback<CouponCodeVerificationResponse> {
    public final SubscriptionActivity activity;
    public final LoadingButton loadingButton;

    public final TextView textView; public final EditText editText;

    public CouponVerificationCallback(SubscriptionActivity activity, LoadingButton loadingButton, TextView textView, EditText editText) {
        this.activity = activity;
        this.loadingButton = loadingButton;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public void onResponse(Call<CouponCodeVerificationResponse> call, Response<CouponCodeVerificationResponse> response) {
        // isSuccessful covers HTTP 2xx replies. The body's own success flag then separates an
        // accepted code from a rejected one.
        if (response.isSuccessful()){
            if (response.body().isSuccess()){
                loadingButton.loadingSuccessful();
                this.activity.subscribed = true;
                SubscriptionData subscriptionData = response.body().getData();
                SharedPreferences.Editor editor = this.activity.preferences.edit();
                editor.putBoolean("enrolled", true);
                editor.putBoolean("notifiable", true);
                editor.putBoolean("promoCode", true);
                editor.putString("subscriptionExpiryDate", subscriptionData.getExpiration_date());
                // commit writes synchronously and returns only once the values are stored.
                editor.commit();
                // The follow-up runs only after the success animation finishes, and it receives
                // this callback and the returned subscription data.
                loadingButton.setAnimationEndAction(new PromoSubscriptionCallback(this, subscriptionData));
            } else {
                loadingButton.loadingFailed();
                Toast.makeText(activity, "Invalid Coupon Code", Toast.LENGTH_SHORT).show();
            }
        } else {

            // A non-2xx reply shows no message; only the button signals the failure.
            loadingButton.loadingFailed();
        }
        // Reached on every response branch, so the inputs never stay disabled after a reply.
        textView.setEnabled(true);
        editText.setEnabled(true);}

    @Override
    public void onFailure(Call<CouponCodeVerificationResponse> call, Throwable throwable) {
        textView.setEnabled(true);
        editText.setEnabled(true);
        loadingButton.loadingFailed();

        // DeviceInUseException leads to the login dialog because the account is in use on another
        // device. Any other failure is reported as a connectivity problem.
        if (throwable instanceof DeviceInUseException) {
            SubscriptionActivity.showLoginDialog(
                    activity, "Your account has been logged in from another device. Please Login Again.");
        } else {
            SubscriptionActivity.showMessageDialog(
                    activity, "Please check your internet connection and try again.");
        }
    }
}
