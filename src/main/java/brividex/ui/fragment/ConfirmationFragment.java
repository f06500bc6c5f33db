/*
 * Shows the payment's amount, merchant and mobile number, asks for a four-character wallet PIN,
 * and on submit posts Msisdn, Pin and MerchantCode to Web/V2/ValidateUser, with a
 * PaymentInitiator's InitiateCallback receiving the reply. Payment details are read from the host
 * activity in onAttach and must be there before onCreateView, which parses the amount to choose a
 * cashback label. The host must implement OtpFragment.OtpListener for details and cancel,
 * StatusView for errors and progress, and ConfirmationListener for results. The presenter reports
 * back through confirmPayment and showProgress.
 */
package brividex.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsalin.beentrance.R;
import com.swifttechnology.imepaysdk.presentation.view.activity.BriviDexActivity;

import app.payment.ApiConfig;
import app.payment.Base64Utils;
import app.payment.adapter.ReferenceAdapter;
import app.payment.contract.InitiateContract;
import app.payment.presenter.PaymentInitiator;
import app.payment.view.PaymentView;
import app.payment.view.PresenterHost;
import app.payment.view.StatusView;
import app.http.HttpClient;
import app.util.Strings;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfirmationFragment extends KeyboardFragment implements PresenterHost.HostListener,View.OnClickListener{

    public Context context;
    public TextView amountView;
    public TextView merchantNameView;
    public TextView mobileView;
    public Button submitButton;
    public TextView cancelButton ;
    public EditText pinField;
    /**
     * Read from the host in attachListener; onCreateView and onViewCreated dereference it without
     * a null check.
     */
    public BriviDexActivity.PaymentDetails paymentDetails;

    public PinWatcher pinWatcher;

    public String authPassword;
    public String authUser;
    public String msisdn;
    public String pin;
    public String referenceId;
    public String merchantCode;

    public PresenterHost presenter;
    public TextView cashbackView;
    public RelativeLayout cashbackLayout;
    public OtpFragment.OtpListener listener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(this.context);
        this.context = context;
        attachListener(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        attachListener(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirmation, container, false);


        amountView = (TextView)view.findViewById(R.id.fragmentConfirmation_txtAmount);
        merchantNameView = (TextView)view.findViewById(R.id.fragmentConfirmation_txtMerchantName);
        mobileView =(TextView)view.findViewById(R.id.fragmentConfirmation_txtMobile);
        pinField =(EditText)view.findViewById(R.id.fragmentConfirmation_edTxtWalletPin);
        submitButton =(Button) view.findViewById(R.id.fragmentConfirmation_btnSubmit);
        cancelButton = (TextView)view.findViewById(R.id.fragmentConfirmation_btnCancel);
        cashbackLayout = (RelativeLayout)view.findViewById(R.id.rlCashbackLayout);
        cashbackView = (TextView)view.findViewById(R.id.tv_cashback);
        cashbackLayout.setVisibility(View.GONE);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The amount is held as a string; a non-numeric value throws NumberFormatException here
        // and onCreateView never returns a view.
        double totalAmount = Double.parseDouble(paymentDetails.amount);
        int cashBackAmount;

        // Tiers use a strict lower and inclusive upper bound: 100 and 124 give 10, 124.5 and 200
        // give 40, while 40 or 500 give 0.
        if(totalAmount > 49 && totalAmount <=124){
            cashBackAmount = 10;
        }
        else if(totalAmount > 124 && totalAmount <=249){
            cashBackAmount = 40;
        }
        else if(totalAmount > 249 && totalAmount <=250){
            cashBackAmount = 100;
        }
        else{
            cashBackAmount=0;
        }

        // With no cashback the layout keeps the GONE state set above.
        if(cashBackAmount > 0){
            cashbackLayout.setVisibility(View.VISIBLE);
            cashbackView.setText("Rs. "+cashBackAmount);
        }

        // Created after the views are bound; onClick casts it back to PaymentInitiator to reach
        // its adapter and callback.
        presenter = new PaymentInitiator(this);

        // Registered on the PIN field only between onResume and onPause.
        pinWatcher = new PinWatcher();


        return view;
    }


    @Override
    public void onClick(View view) {

        if(view.getId() == R.id.fragmentConfirmation_btnSubmit){
            // Reset first so that with null paymentDetails the request carries empty strings
            // instead of values left from an earlier click.
            authPassword="";
            authUser="";
            msisdn="";
            pin="";
            referenceId="";
            merchantCode="";

            if(paymentDetails != null) {

                authUser = paymentDetails.userName;
                authPassword = paymentDetails.password;
                msisdn = paymentDetails.msisdn;
                // The module value is kept in referenceId; here it goes, base64-encoded, into the
                // module header, not into the body.
                referenceId = paymentDetails.module;
                merchantCode = paymentDetails.merchantCode;
            }

            pin = pinField.getText().toString();

            // Only the length is checked: "123" shows the error and sends nothing, "1234"
            // proceeds.
            if(pin.length() != 4){
                ((StatusView)getActivity()).showError("Pin must be of four digit length.");
            }
            else{
                hideKeyboard();
                PaymentInitiator initiator = (PaymentInitiator) presenter;
                ((ConfirmationFragment) initiator.view).showProgress(true, "Requesting for OTP Code...");
                // Credentials are encoded by Base64Utils and prefixed with the Basic scheme for
                // the Authorization header.
                String authorization = "Basic " + Base64Utils.encodeCredentials(authUser, authPassword);
                String encodedModule = Base64Utils.encode(referenceId);
                InitiateContract.InitiateListener api = initiator.adapter;
                PaymentInitiator.InitiateCallback callback = initiator.new InitiateCallback();
                // Throws NullPointerException if the adapter is null, or ClassCastException if it
                // is not a ReferenceAdapter, before the request is built.
                Objects.requireNonNull((ReferenceAdapter) api);
                JSONObject object = new JSONObject();
                try {
                    object.put("Msisdn", msisdn);
                    object.put("Pin", pin);
                    object.put("MerchantCode", merchantCode);
                } catch (JSONException e) {
                    Log.d("IMESDKTEST", e.getMessage());
                }
                HashMap headers = Strings.mapOf("Authorization", authorization, "module", encodedModule);
                headers.put("Content-Type", "application/json;charset=UTF-8");
                // InitiateCallback receives the response.
                HttpClient.execute(HttpClient.newRequest(ApiConfig.getBaseUrl() + "Web/V2/ValidateUser", headers, "POST", object.toString(), callback));
            }
        }
        else if(view.getId() == R.id.fragmentConfirmation_btnCancel){
            // Cancellation is delegated to the host activity stored by attachListener.
            listener.cancelPayment();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added here and removed in onPause so each resume registers the watcher once; adding
        // without removing would stack duplicate callbacks.
        pinField.addTextChangedListener(pinWatcher);
    }

    @Override
    public void onPause() {
        super.onPause();
        pinField.removeTextChangedListener(pinWatcher);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the text views are already bound.
        amountView.setText(new StringBuilder().append("Rs. ").append(paymentDetails.amount).toString());
        merchantNameView.setText(paymentDetails.merchantName);
        mobileView.setText(paymentDetails.msisdn);
        pinField.requestFocus();
    }

    /**
     * Casts the context to OtpListener, keeps it as listener for cancel, and reads the payment
     * details from it.
     */
    public final void attachListener(Context context){
        try {
            this.listener = (OtpFragment.OtpListener)context;
            paymentDetails = listener.getPaymentDetails();
        } catch (ClassCastException e) {
            Log.d("", context.getClass().getSimpleName() + "didn't implement PaymentTransactionListener listener");
        }
        paymentDetails = listener.getPaymentDetails();
    }



    //////////=======================Presenter callbacks===========================//////////
    public void confirmPayment(String amount, String refId, int responseCode) {

        // Both branches pass refId and the entered pin; the first flag alone differs, true just
        // when responseCode is 1.
        if(responseCode ==1){
            //Success
            ((ConfirmationFragment.ConfirmationListener)getActivity()).showResult(true,refId,pin);
        }
        else{
            //Failures
            ((ConfirmationFragment.ConfirmationListener)getActivity()).showResult(false, refId,pin);
        }

    }

    /**
     * Progress is shown by the host activity, which must implement StatusView.
     */
    public void showProgress(boolean showProgress, String message) {
        ((StatusView)getActivity()).showLoading(showProgress,message);
    }

    /////////======================PIN TEXT WATCHER==============================\\\\\\\\\\\\\\
    public class PinWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String content = editable.toString();
            // Reaching four characters only hides the keyboard; sending still needs the submit
            // button.
            if(content.length()==4){
                 hideKeyboard();
            }
        }
    }


    public interface ConfirmationListener extends PaymentView {
        //Passes the success flag, the message and the entered pin
        void showResult(boolean dismissFlag,String message, String pin);
    }



}
