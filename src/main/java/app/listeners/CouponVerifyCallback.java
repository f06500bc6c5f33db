/*
 * Retrofit callback for a coupon-code verification request made from SubscriptionActivity. When
 * the HTTP call succeeds and its body also reports success, it marks the activity as subscribed.
 * It then saves enrollment and the expiry date to the activity's preferences, swaps the visible
 * layouts and opens a payment confirmation sheet showing that date. A transport failure shows
 * either a re-login dialog or a connection message, and every outcome dismisses the activity's
 * progress dialog.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.talsalin.beentrance.ActionSheet.PaymentConfirmActionSheetFragment;
import com.talsalin.beentrance.Model.CouponCodeVerificationResponse;
import com.talsalin.beentrance.Model.SubscriptionData;
import com.talsalin.beentrance.SubscriptionActivity;

import app.network.errors.DeviceInUseException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads and writes the activity's public fields and views directly, so the activity's views,
 * preferences and progress dialog must exist before the call is enqueued.
 */
public class CouponVerifyCallback implements Callback<CouponCodeVerificationResponse> {
    public final SubscriptionActivity activity;
    public CouponVerifyCallback(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CouponCodeVerificationResponse> call, Response<CouponCodeVerificationResponse> response) {
        if(response.isSuccessful() && response.body().isSuccess()) {
            activity.awaitingPayment = false;
            activity.subscribed = true;
            SubscriptionData subscriptionInfo = response.body().getData();
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putBoolean("enrolled", true);
            editor.putBoolean("promoCode", false);

            editor.putString("subscriptionExpiryDate", subscriptionInfo.getExpiration_date());

            // commit() writes synchronously, so the new flags and expiry date are stored before
            // the layouts change below.
            editor.commit();

            activity.collegeSubscriptionLayout.setVisibility(View.GONE);
            activity.subscribedLayout.setVisibility(View.VISIBLE);

            activity.expiryDateText.setText(subscriptionInfo.getExpiration_date());
            activity.promoSubscriptionLayout.setVisibility(View.GONE);
            activity.promoSubscribedLayout.setVisibility(View.GONE);

            // The sheet receives the expiry string through its public field before it is shown.
            PaymentConfirmActionSheetFragment fragment = new PaymentConfirmActionSheetFragment();
            activity.getApplicationContext();
            fragment.expiry = subscriptionInfo.getExpiration_date();
            fragment.show(activity.getSupportFragmentManager(),fragment.getTag());
        }
        // Runs for every response, so an HTTP error or a body that reports failure just closes the
        // spinner without any message.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<CouponCodeVerificationResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
        // DeviceInUseException leads to the login dialog; any other failure is reported as a
        // connection problem.
        if(t instanceof DeviceInUseException){
            SubscriptionActivity.showLoginDialog(activity,"Your account has been logged in from another device. Please Login Again.");
        }
        else
            SubscriptionActivity.showMessageDialog(activity,"Please check your internet connection and try again.");
    }
}
