/*
 * Handles the OTP and payment steps. Submitting posts the OTP, mobile number and merchant code to
 * Web/V2/ValidateOTP with a PaymentConfirmer's ValidateCallback; processPayment, a presenter
 * callback, posts the payment with token and wallet PIN to Web/Payment with ConfirmCallback.
 * handleOtpResult forwards outcomes to the host's OtpListener. paymentDetails comes from the host
 * in onAttach and the presenter is created in onViewCreated, so both exist before the button is
 * wired in onResume.
 */
package brividex.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.talsalin.beentrance.R;
import com.swifttechnology.imepaysdk.presentation.view.activity.BriviDexActivity;

import app.payment.ApiConfig;
import app.payment.Base64Utils;
import app.payment.adapter.ConfirmationAdapter;
import app.payment.contract.ValidateContract;
import app.payment.presenter.PaymentConfirmer;
import app.payment.view.ConfirmationContract;
import app.payment.view.PaymentView;
import app.payment.view.StatusView;
import app.http.HttpClient;
import app.util.Strings;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpFragment extends KeyboardFragment implements View.OnClickListener,ConfirmationContract.ConfirmationView{

    public EditText otpField;
    public Button submitButton;
    public BriviDexActivity.PaymentDetails paymentDetails;
    /**
     * A PaymentConfirmer built with this fragment; onClick and processPayment cast it back to
     * reach its adapter and callbacks.
     */
    public ConfirmationContract presenter;
    public OtpWatcher watcher;

    public interface OtpListener extends PaymentView {
        void onPaymentResult(boolean fail,int responseCode,String responseDescription, String tokenId);

        void cancelPayment();
    }



    /**
     * With androidx Fragment, onAttach(Context) also calls onAttach(Activity) when the host is an
     * activity, so attachListener can run twice; each run only reassigns paymentDetails.
     */
    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        attachListener(activity);
    }

    @Override
    public void onClick(View view) {
        BriviDexActivity.PaymentDetails details = paymentDetails;
        // Throws NullPointerException when attachListener could not read details because the host
        // is not an OtpListener.
        String phone = details.msisdn;
        String user = details.userName;
        String password = details.password;
        String module =details.module;
        String merchant = details.merchantCode;

        String otp = otpField.getText().toString();
        PaymentConfirmer confirmer = (PaymentConfirmer) presenter;
        // Credentials and merchant code are stored on the confirmer before the request; the body
        // below reads merchantCode back from it.
        confirmer.username = user;
        confirmer.password = password;
        confirmer.merchantCode = merchant;
        String authorization = Strings.builder("Basic ").append(Base64Utils.encodeCredentials(user, password)).toString();
        String encodedModule = Base64Utils.encode(module);
        ValidateContract.ValidateListener api = confirmer.adapter;
        PaymentConfirmer.ValidateCallback callback = confirmer.new ValidateCallback();
        // Throws NullPointerException if the adapter is null, or ClassCastException if it is not a
        // ConfirmationAdapter, before the request is built.
        Objects.requireNonNull((ConfirmationAdapter) api);
        JSONObject object = new JSONObject();
        try {
            object.put("Otp", otp);
            object.put("Msisdn", phone);
            object.put("MerchantCode", confirmer.merchantCode);
        } catch (JSONException e) {
            Log.d("PAYMENTHTTP", e.getMessage());
        }
        HashMap headers = Strings.mapOf("Authorization", authorization, "Module", encodedModule);
        headers.put("Content-Type", "application/json;charset=UTF-8");
        // The OTP is sent as typed; OtpWatcher only hides the keyboard at four characters.
        HttpClient.execute(HttpClient.newRequest(ApiConfig.getBaseUrl() + "Web/V2/ValidateOTP", headers, "POST", object.toString(), callback));

    }



    @Override
    public void onResume() {
        super.onResume();

        // Attached on resume and cleared on pause, so taps and typing while paused do nothing and
        // the watcher is never registered twice.
        submitButton.setOnClickListener(this);
        otpField.addTextChangedListener(watcher);

    }

    @Override
    public void onPause() {
        super.onPause();

        submitButton.setOnClickListener(null);
        otpField.removeTextChangedListener(watcher);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        otpField = (EditText)view.findViewById(R.id.fragmentOTP_edTxtOtp);
        submitButton =(Button)view.findViewById(R.id.fragmentOTP_submitBtn);
        // Created here rather than in onCreateView; onClick and processPayment depend on it.
        presenter = new PaymentConfirmer(this);
        otpField.requestFocus();
        Handler handler = new Handler();
        // ShowKeyboardRunnable shows the keyboard for otpField after 200 ms; the field is focused
        // first so the keyboard targets it.
        handler.postDelayed(new ShowKeyboardRunnable(this),200);
        watcher = new OtpWatcher();
    }


    /**
     * If the context is not an OtpListener the cast fails, a log line is written and
     * paymentDetails keeps its previous value.
     */
    public final void attachListener(Context context){

        try {
            OtpListener listener= (OtpListener) context;
            paymentDetails = listener.getPaymentDetails();
        } catch (ClassCastException e) {

            Log.d("", context.getClass().getSimpleName() + "didn't implement PaymentTransactionListener listener");
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachListener(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_otp_validation, container, false);
    }

    //////=============================Presenter callbacks===========================/////////
    public void handleOtpResult(String amount, String description, int responseCode) {
        // The keyboard is hidden for every code, including ones that match no case.
        hideKeyboard();

        // -1 is reported with false and an empty fourth argument; 100 and 101 with true and the
        // amount as the fourth argument. Any other code, e.g. 200, calls nothing further.
        switch (responseCode){
            case -1:
                ((OtpListener)getActivity()).onPaymentResult(false,responseCode,description,"");
                break;

            case 100:
            case 101:
                ((OtpListener)getActivity()).onPaymentResult(true,responseCode,description,amount);
                break;
        }

    }

    /**
     * With otpFlag true, sends the payment using the stored details; with false, reports to the
     * host with false, -1 and the pin argument as the description.
     */
    public void processPayment(boolean otpFlag, String pin) {

        if(otpFlag){
            BriviDexActivity.PaymentDetails details = paymentDetails;
            String tokenId = details.tokenId;
            String username = details.userName;
            String password = details.password;
            String merchantCode = details.merchantCode;
            String amount = details.amount;
            String referenceId = details.referenceId;
            String msisdn = details.msisdn;
            String module = details.module;
            String walletPin = details.pin;
            // The PIN is copied to walletPin and cleared on the shared details object, so it is
            // not held there after this request.
            details.pin ="";

            PaymentConfirmer confirmer = (PaymentConfirmer) presenter;
            confirmer.username = username;
            confirmer.password = password;
            confirmer.merchantCode = merchantCode;
            confirmer.refId = referenceId;
            confirmer.msisdn = msisdn;
            confirmer.module = module;
            ((OtpFragment) confirmer.view).showProgress(true, "Processing Payment Request...");
            // An empty token stops here: progress is hidden and handleOtpResult reports -1, so the
            // host gets false with "Token is not generated.".
            if (tokenId.length() == 0) {
                ((OtpFragment) confirmer.view).showProgress(false, "");
                ((OtpFragment) confirmer.view).handleOtpResult("", "Token is not generated.", -1);
            }
            else {
                String authorization = Strings.builder("Basic ").append(Base64Utils.encodeCredentials(username, password)).toString();
                String encodedModule = Base64Utils.encode(confirmer.module);
                ValidateContract.ValidateListener api = confirmer.adapter;
                PaymentConfirmer.ConfirmCallback callback = confirmer.new ConfirmCallback();
                // Throws NullPointerException if the adapter is null, or ClassCastException if it
                // is not a ConfirmationAdapter, before the payment body is built.
                Objects.requireNonNull((ConfirmationAdapter) api);
                JSONObject object = new JSONObject();
                try {
                    object.put("MerchantCode", merchantCode);
                    object.put("Amount", amount);
                    object.put("RefId", referenceId);
                    object.put("Msisdn", msisdn);
                    object.put("Pin", walletPin);
                    object.put("TokenId", tokenId);
                } catch (JSONException e) {
                    // On a failed put the message is logged and the payment request is still sent.
                    Log.d("PAYMENTHTTP", e.getMessage());
                }
                HashMap headers = Strings.mapOf("Authorization", authorization, "module", encodedModule);
                headers.put("Content-Type", "application/json;charset=UTF-8");
                // The payment request goes to Web/Payment and carries the PIN together with the
                // token. ConfirmCallback handles the result.
                HttpClient.execute(HttpClient.newRequest(ApiConfig.getBaseUrl() + "Web/Payment", headers, "POST", object.toString(), callback));
            }
        }
        else {

            ((OtpListener)getActivity()).onPaymentResult(false,-1,pin,"");
        }

    }

    /**
     * Progress is shown by the host activity, which must implement StatusView.
     */
    public void showProgress(boolean showProgress, String message) {
        ((StatusView)getActivity()).showLoading(showProgress,message);
    }
    /////////=======================OTP TEXT WATCHER==================================\\\\\\\\\\\\\\
    public class OtpWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String content = editable.toString();
            // Four characters only hides the keyboard; the OTP is still sent from the button.
            if(content.length()==4){
               hideKeyboard();
            }
        }
    }

}
