package com.talsalin.beentrance;

import http.RetrofitClient;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.talsalin.beentrance.ActionSheet.BriviDexActionSheetFragment;
import com.talsalin.beentrance.ActionSheet.CouponPaymentActionSheetFragment;
import com.talsalin.beentrance.Model.BriviDexData;

import app.callbacks.TermsListener;
import app.listeners.CancelDialogClickListener;
import app.listeners.CouponClickListener;
import app.listeners.CouponCodeCallback;
import app.listeners.CouponPaymentClickListener;
import app.listeners.CouponVerificationCallback;
import app.listeners.CouponVerifyCallback;
import app.listeners.SubscriptionActivityHolder;
import app.listeners.SubscriptionClickListener;
import app.listeners.SubscriptionCloseListener;
import app.listeners.TermsClickListener;
import app.listeners.WalkthroughRedirectListener2;
import app.network.api.ApiService;
import app.payment.ApiConfig;
import app.payment.Environment;
import app.payment.PaymentSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Subscription screen. The college plan is bought through a BriviDex package (the payment SDK) or a
 * coupon code, the promo plan through a promo code. Every plan is granted by the server only: the
 * screen switches to its subscribed state from the server's reply (callbacks in app.listeners) or
 * from the state stored in MyPrefs ("enrolled", "promoCode", "subscriptionExpiryDate").
 */
public class SubscriptionActivity extends AppCompatActivity implements TermsListener {

    @BindView(R.id.close)
    public ImageView close;

    @BindView(R.id.collegeSubscriptionLayout)
    public LinearLayout collegeSubscriptionLayout;

    @BindView(R.id.subscribeButton)
    public Button subscribeButton;

    @BindView(R.id.couponButton)
    public TextView couponButton;

    @BindView(R.id.subscribedLayout)
    public LinearLayout subscribedLayout;

    @BindView(R.id.expiryDateText)
    public TextView expiryDateText;

    @BindView(R.id.promoSubscriptionLayout)
    public LinearLayout promoSubscriptionLayout;

    @BindView(R.id.promoCodeButton)
    public Button promoCodeButton;

    @BindView(R.id.promoSubscribedLayout)
    public LinearLayout promoSubscribedLayout;

    @BindView(R.id.promoExpiryDateText)
    public TextView promoExpiryDateText;

    @BindView(R.id.termsText)
    public TextView termsText;

    public SharedPreferences preferences;
    public ApiService apiService;
    public String token;
    public ProgressDialog progressDialog;

    /**
     * The coupon / promo code sheet last opened.
     */
    public CouponPaymentActionSheetFragment bottomSheet;
    public BriviDexActionSheetFragment briviDexSheet;

    /**
     * True once a subscription was granted on this screen; returned to the caller as "subscribed".
     */
    public boolean subscribed = false;

    /**
     * Started for a result from the notes screen (extra "notes").
     */
    public boolean launchedForResult;

    /**
     * Set by the payment SDK's callback (PaymentSdk.SubscriptionResultListener) after a payment
     * reported as done; onResume then asks the server to create the subscription.
     */
    public boolean awaitingPayment = false;
    public String msisdn;
    public String transactionId;
    public String amount;
    public String referenceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        ButterKnife.bind(this, this.getWindow().getDecorView());

        // The token, the subscription flags and the expiry date are all read once here. Later
        // requests and layouts use these copies.
        preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // An empty default means requests go out with a bare "Bearer " header.
        token = preferences.getString("tokenKey", "");
        apiService = RetrofitClient.getClient(this).create(ApiService.class);
        launchedForResult = getIntent().getBooleanExtra("notes", false);

        boolean enrolled = preferences.getBoolean("enrolled", false);
        boolean promoCode = preferences.getBoolean("promoCode", false);
        String expiryDate = preferences.getString("subscriptionExpiryDate", "");

        // College plan (enrolled, no promo code): hide both purchase sections and show the college
        // expiry date. With neither flag set, the layout stays as inflated.
        if (enrolled && !promoCode) {
            collegeSubscriptionLayout.setVisibility(View.GONE);
            subscribedLayout.setVisibility(View.VISIBLE);
            expiryDateText.setText(expiryDate);
            promoSubscriptionLayout.setVisibility(View.GONE);
            promoSubscribedLayout.setVisibility(View.GONE);
        } else if (enrolled) {
            promoSubscriptionLayout.setVisibility(View.GONE);
            promoSubscribedLayout.setVisibility(View.VISIBLE);
            promoExpiryDateText.setText(expiryDate);
        }

        // The listener is built at click time, so it reads the current value of subscribed,
        // including a grant made on this screen.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SubscriptionCloseListener(SubscriptionActivity.this, subscribed).onClick(view);
            }
        });
        subscribeButton.setOnClickListener(new SubscriptionClickListener(this));
        couponButton.setOnClickListener(new CouponPaymentClickListener(this));
        promoCodeButton.setOnClickListener(new CouponClickListener(this));
        termsText.setOnClickListener(new TermsClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A payment the SDK reported as done is only a request: the server decides.
        if (awaitingPayment) {
            createSubscription();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same close path, so it also reports the current value of
        // subscribed.
        new SubscriptionCloseListener(this, subscribed).onClick(close);
    }

    /**
     * Sends the payment details from the SDK to the server; CouponVerifyCallback shows its answer.
     */
    public final void createSubscription() {
        // A new dialog on each call. It is kept in a field, not a local variable, so it can be
        // reached later to dismiss it.
        progressDialog = new ProgressDialog(this, R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Verifying Payment...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        // The four values the SDK callback stored; any value it never set is sent as null.
        Map<String, String> map = new HashMap<>();
        map.put("transaction_id", transactionId);
        map.put("msisdn", msisdn);
        map.put("amount", amount);
        map.put("reference_id", referenceId);
        apiService.createSubscription("Bearer " + token, map).enqueue(new CouponVerifyCallback(this));
    }

    @Override
    public void clickedTerms(View view) {
        new TermsClickListener(this).onClick(view);
    }

    /**
     * Promo code sheet: the sheet has started the button's loading state, CouponVerificationCallback
     * ends it.
     */
    @Override
    public void usePromoCode(String code, LoadingButton button, TextView terms, EditText field) {
        // The code field and terms link stay locked while the request is out, so the code cannot
        // change mid-request. The callback unlocks them.
        terms.setEnabled(false);
        field.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        apiService.usePromoCode("Bearer " + token, map)
                .enqueue(new CouponVerificationCallback(this, button, terms, field));
    }

    /**
     * Coupon sheet (college plan): CouponCodeCallback ends the button's loading state.
     */
    @Override
    public void verifyCouponCode(String code, LoadingButton button, TextView terms, EditText field) {
        // Locked for the same reason as for promo codes, until CouponCodeCallback answers.
        terms.setEnabled(false);
        field.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        apiService.verifyCouponCode("Bearer " + token, map)
                .enqueue(new CouponCodeCallback(this, button, terms, field));
    }

    /**
     * A package of the BriviDex sheet: the payment SDK takes over and reports back through
     * SubscriptionActivityHolder.
     */
    @Override
    public void onPackageSelected(BriviDexData data) {
        // Close the package sheet before the SDK opens its own payment screen.
        if (briviDexSheet != null) {
            briviDexSheet.dismiss();
        }
        // The merchant settings and the test environment's billing server come from the settings.
        ApiConfig.testBaseUrl = getString(R.string.payment_base_url);
        // The price is sent as text through String.valueOf, together with the package's reference
        // code.
        new PaymentSdk(this, Environment.TEST).performPayment(getString(R.string.payment_merchant_code),
                getString(R.string.app_name), getString(R.string.payment_recording_url), String.valueOf(data.getPrice()),
                data.getReferenceCode(), getString(R.string.payment_merchant_module),
                getString(R.string.payment_merchant_user), getString(R.string.payment_merchant_password),
                new SubscriptionActivityHolder(this));
    }

    /**
     * Not cancelable, so the user can leave it only by pressing Login.
     */
    public static void showLoginDialog(SubscriptionActivity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Login", new WalkthroughRedirectListener2(activity));
        builder.create().show();
    }

    /**
     * Not cancelable; only Close dismisses it.
     */
    public static void showMessageDialog(SubscriptionActivity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Close", CancelDialogClickListener.INSTANCE);
        builder.create().show();
    }
}
