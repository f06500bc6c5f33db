/*
 * Starts a payment. The constructor picks live or test endpoints through ApiConfig, and
 * performPayment packs the request into an Intent for the payment activity. The app's holder is
 * kept in a static field. A stateless SubscriptionResultListener sent with the Intent reads that
 * field back when the result arrives.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;

import app.listeners.SubscriptionActivityHolder;
import com.swifttechnology.imepaysdk.presentation.view.activity.BriviDexActivity;
import com.talsalin.beentrance.SubscriptionActivity;

import java.util.Objects;

public final class PaymentSdk {

    public static SubscriptionActivityHolder callback;
    public Context context = null;

    public PaymentSdk(Context context, Environment environment) {
        this.context = context;
        // ApiConfig.live is static, so the most recently constructed PaymentSdk decides the base
        // URL for every later request.
        ApiConfig.live = environment == Environment.LIVE;
    }

    /**
     * Keeps the app's callback and opens the payment screen with the request; the screen reports
     * the outcome to the SubscriptionResultListener it is given.
     */
    public void performPayment(String merchantCode, String merchantName, String recordingUrl, String amount, String referenceId, String module, String userName, String password, SubscriptionActivityHolder callback) {
        // Static so the serialized listener, which holds no reference of its own, can find the
        // holder after the Intent round trip; a later call replaces it.
        PaymentSdk.callback = callback;
        BriviDexActivity.PaymentDetails details = new BriviDexActivity.PaymentDetails();
        details.merchantCode = merchantCode;
        details.merchantName = merchantName;
        details.returnUrl = recordingUrl;
        details.amount = amount;
        details.referenceId = referenceId;
        details.module = module;
        details.userName = userName;
        details.password = password;
        Intent intent = new Intent(context, BriviDexActivity.class);
        intent.putExtra("paymentDetails", details);
        intent.putExtra("callback", new SubscriptionResultListener());
        context.startActivity(intent);
    }

    public static class SubscriptionResultListener extends PaymentResultListener {

        @Override
        public void onPaymentResult(int resultCode, String result, String transactionId, String refId, String amount, String referenceId) {
            //noinspection ConstantConditions
            Objects.requireNonNull(callback, "IMEPaymentCallback cannot be null");
            SubscriptionActivity Imera = callback.activity;
            if (Imera == null) {
                throw new NullPointerException();
            }
            // Only code 100 records the payment on the activity, and any other code leaves the
            // activity untouched; refId is stored there as msisdn.
            if (resultCode == 100) {
                Imera.awaitingPayment = true;
                Imera.msisdn = refId;
                Imera.transactionId = transactionId;
                Imera.amount = amount;
                Imera.referenceId = referenceId;
            }

        }
    }
}
