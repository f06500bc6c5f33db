package com.swifttechnology.imepaysdk.presentation.view.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talsalin.beentrance.R;

import app.payment.PaymentResultListener;
import app.payment.view.StatusView;
import brividex.ui.fragment.ConfirmationFragment;
import brividex.ui.fragment.MsisdnPromptFragment;
import brividex.ui.fragment.OtpFragment;
import brividex.ui.fragment.SplashFragment;
import brividex.ui.fragment.TryAgainFragment;
import brividex.ui.listener.ActivityClickListener;
import brividex.ui.progress.ProgressDialogFragment;

import java.io.Serializable;

/**
 * Host of the payment SDK's screens, started by PaymentSdk.performPayment with the extras
 * "paymentDetails" (PaymentDetails) and "callback" (PaymentResultListener). The screens follow one
 * another as they report: splash (token) -> mobile number -> confirmation (PIN) -> OTP; a failure
 * shows the try-again screen, whose retry goes back to the screen that failed. The result goes to
 * the callback (100 paid, 101 not paid) and the activity finishes; leaving in any other way
 * reports 101.
 */
public class BriviDexActivity extends AppCompatActivity implements SplashFragment.SplashListener,
        MsisdnPromptFragment.MsisdnListener, ConfirmationFragment.ConfirmationListener, OtpFragment.OtpListener,
        TryAgainFragment.TryAgainListener, StatusView {

    /**
     * Ids of the screens a try-again screen returns to ("callerId").
     */
    public static final int SPLASH_ID = 1;
    /**
     * Each id needs its case in onRedirect, or a retry from that screen shows nothing.
     */
    public static final int MSISDN_ID = 2;
    public static final int CONFIRMATION_ID = 3;
    public static final int OTP_ID = 4;

    /**
     * Paid is reported as 100 by the payment step itself.
     */
    public static final int RESULT_NOT_PAID = 101;

    public PaymentDetails paymentDetails;
    public PaymentResultListener listener;
    public ProgressDialogFragment progressDialog;
    public TextView cancelView;
    /**
     * Set before finish() runs, so the result is reported only once.
     */
    public boolean resultSent = false;

    /**
     * The request of one payment, filled by PaymentSdk.performPayment; tokenId, msisdn and pin are
     * set here during the flow.
     */
    public static class PaymentDetails implements Serializable {
        public String amount;
        public String userName;
        public String password;
        public String msisdn;
        public String module;
        public String merchantCode;
        public String merchantName;
        public String tokenId;
        public String referenceId;
        public String pin;
        public String returnUrl;

        public PaymentDetails() {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brividex);

        // Both extras are required; a missing one leaves the field null and sendResult then fails.
        paymentDetails = (PaymentDetails) getIntent().getSerializableExtra("paymentDetails");
        listener = (PaymentResultListener) getIntent().getSerializableExtra("callback");

        cancelView = findViewById(R.id.briviDexCancel);
        cancelView.setOnClickListener(new ActivityClickListener(this));

        // After recreation the fragment manager restores the current screen; adding the splash
        // again would restart the flow.
        if (savedInstanceState == null) {
            showFragment(new SplashFragment());
        }
    }

    public final void showFragment(Fragment fragment) {
        // Screens change on network replies that can arrive after the state is saved; such a
        // change may be lost if the state is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.briviDexFragmentContainer, fragment)
                .commitAllowingStateLoss();
    }

    public final void showTryAgain(int callerId, String message) {
        TryAgainFragment fragment = new TryAgainFragment();
        Bundle args = new Bundle();
        // callerId picks the screen that onRedirect shows on retry.
        args.putInt("callerId", callerId);
        args.putString("tryAgainMessage", message);
        fragment.setArguments(args);
        showFragment(fragment);
    }

    /**
     * Reports the result to the app's callback once and closes the payment screens.
     */
    public final void sendResult(int responseCode, String responseDescription, String transactionId) {
        // Set first, since finish() reports "not paid" in place of a result that was not sent.
        resultSent = true;
        listener.onPaymentResult(responseCode, responseDescription, transactionId,
                paymentDetails.msisdn, paymentDetails.amount, paymentDetails.referenceId);
        finish();
    }

    @Override
    public void finish() {
        // Back, the try-again screen's cancel and any other way out report "not paid".
        if (!resultSent) {
            // sendResult calls finish() again, now with resultSent true, which closes the
            // activity.
            sendResult(RESULT_NOT_PAID, "Payment cancelled.", "");
            return;
        }
        super.finish();
    }

    //////////=====================PaymentView=====================//////////
    @Override
    public void reset() {
        // Only the values gathered during the flow are cleared; the request's own fields stay.
        paymentDetails.tokenId = "";
        paymentDetails.msisdn = "";
        paymentDetails.pin = "";
    }

    @Override
    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    //////////=====================Fragment listeners=====================//////////
    @Override
    public void onResult(boolean success, String message) {
        if (success) {
            // On success the message carries the token id.
            paymentDetails.tokenId = message;
            showFragment(new MsisdnPromptFragment());
        } else {
            // A retry from here clears the gathered values and starts again at the splash.
            showTryAgain(SPLASH_ID, message);
        }
    }

    @Override
    public void submitMsisdn(String msisdn) {
        paymentDetails.msisdn = msisdn;
        showFragment(new ConfirmationFragment());
    }

    @Override
    public void showResult(boolean dismissFlag, String message, String pin) {
        // True stores the PIN and moves to the OTP screen; false offers a retry from the PIN
        // screen.
        if (dismissFlag) {
            paymentDetails.pin = pin;
            showFragment(new OtpFragment());
        } else {
            showTryAgain(CONFIRMATION_ID, message);
        }
    }

    /**
     * done is true for a finished payment (100 paid, 101 not confirmed), whose transaction id comes
     * in the last argument; false for a failure on the way, which can be tried again from the PIN.
     */
    @Override
    public void onPaymentResult(boolean done, int responseCode, String responseDescription, String tokenId) {
        if (done) {
            sendResult(responseCode, responseDescription, tokenId);
        } else {
            showTryAgain(CONFIRMATION_ID, responseDescription);
        }
    }

    @Override
    public void cancelPayment() {
        sendResult(RESULT_NOT_PAID, "Payment cancelled.", "");
    }

    @Override
    public void onRedirect(int id) {
        switch (id) {
            case SPLASH_ID:
                reset();
                showFragment(new SplashFragment());
                break;
            case MSISDN_ID:
                showFragment(new MsisdnPromptFragment());
                break;
            case CONFIRMATION_ID:
                showFragment(new ConfirmationFragment());
                break;
            case OTP_ID:
                showFragment(new OtpFragment());
                break;
        }
    }

    //////////=====================StatusView=====================//////////
    @Override
    public void showLoading(boolean value, String message) {
        // Only one progress dialog at a time: the old one goes first, and a false value only
        // removes it.
        if (progressDialog != null) {
            // Loading can end after the state is saved, when a plain dismiss would throw.
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
        if (value) {
            progressDialog = new ProgressDialogFragment();
            progressDialog.message = message;
            // Shown through getFragmentManager(), not the support manager that holds the screens.
            progressDialog.show(getFragmentManager(), "briviDexProgress");
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
