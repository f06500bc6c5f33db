/*
 * Runs the confirmation stage of a payment against the payment server and drives an OtpFragment
 * with the results. The presenter keeps merchant credentials, references and the transaction id in
 * public fields. sendConfirmation reads those fields to POST a JSON body to Web/Confirm with Basic
 * and Module headers, and StatusCallback handles that reply. ConfirmCallback and ValidateCallback
 * read other replies the same way: HTTP errors and transport failures become fixed messages, and
 * the body's ResponseCode selects success, the server's message, or nothing. The callbacks cast
 * view to OtpFragment to update it and run on the main thread, because HttpTask posts them there.
 */
package app.payment.presenter;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.http.HttpCallback;
import app.http.HttpClient;
import app.http.HttpResponse;
import app.payment.ApiConfig;
import app.payment.Base64Utils;
import app.payment.adapter.ConfirmationAdapter;
import app.payment.contract.ValidateContract;
import brividex.ui.fragment.OtpFragment;
import app.payment.view.ConfirmationContract;

import app.util.Strings;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentConfirmer implements ConfirmationContract, ValidateContract {
    public ValidateContract.ValidateListener adapter;
    public ConfirmationContract.ConfirmationView view;
    /**
     * These must be filled before sendConfirmation runs; otherwise the empty-string defaults are
     * sent as they are.
     */
    public String username = "", password = "", merchantCode = "", refId = "";
    public String msisdn = "", module = "", transactionId = "";
    /**
     * Allows one delayed retry when the status check returns 1; nothing here sets it back to true,
     * so each instance retries at most once.
     */
    public boolean firstAttempt = true;


    public PaymentConfirmer(ConfirmationContract.ConfirmationView view) {
        this.view = view;
        this.adapter = new ConfirmationAdapter(this);
    }

    /**
     * Static but takes the presenter as THIS, so delayed runnables can call it with
     * PaymentConfirmer.this; the request runs on the shared executor, and its reply reaches
     * StatusCallback on the main thread.
     */
    public static void sendConfirmation(PaymentConfirmer THIS, String transactionId) {
        // Authorization is "Basic " followed by the base64 of the user name and password pair; the
        // Module header is also base64-encoded.
        String authKey = "Basic " + Base64Utils.encodeCredentials(THIS.username, THIS.password);
        String module = Base64Utils.encode(THIS.module);
        StatusCallback callback = THIS.new StatusCallback();
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("MerchantCode", THIS.merchantCode);
            requestBody.put("TransactionId", transactionId);
            requestBody.put("RefId", THIS.refId);
            requestBody.put("Msisdn", THIS.msisdn);
        } catch (JSONException e) {
            Log.d("PAYMENTHTTP", e.getMessage());
        }
        HashMap<String, String> headers = Strings.mapOf("Authorization", authKey, "Module", module);
        // mapOf returns a HashMap here, so a third header can be put after the first two.
        headers.put("Content-Type", "application/json;charset=UTF-8");
        // A bad base URL makes newRequest throw IllegalArgumentException on this thread, before
        // anything is executed.
        HttpClient.execute(HttpClient.newRequest(ApiConfig.getBaseUrl() + "Web/Confirm", headers, "POST",
                requestBody.toString(), callback));
    }

    /**
     * Handles a reply whose code 0 carries a transaction id that is then confirmed after a pause.
     */
    public class ConfirmCallback implements HttpCallback {
        @Override
        public void onHttpError(int code) {
            ((OtpFragment) view).showProgress(false, "");
            final OtpFragment ImeView = (OtpFragment) view;

            // 401, 403 and 500 get fixed texts and any other status gets the generic text; the
            // result flag -1 marks failure to the fragment.
            switch (code) {
                case 401:
                    ImeView.handleOtpResult("", "Unauthorized.", -1);
                    break;
                case 403:
                    ImeView.handleOtpResult("", "Connection Forbidden.", -1);
                    break;
                case 500:
                    ImeView.handleOtpResult("", "Internal Server Error.", -1);
                    break;
                default:
                    ImeView.handleOtpResult("", "Your request could not be processed. Please contact IME pay support if you are getting this message frequently.", -1);
                    break;
            }
        }

        @Override
        public void onSuccess(HttpResponse response) {
            // -1 also marks a failed parse, so a real server code of -1 is reported as
            // unparseable.
            int responseCode = -1;
            String responseDescription = "";
            String transactionId = "";

            try {
                // A missing ResponseCode, ResponseDescription or TransactionId key throws
                // JSONException and falls into the parse-failure path.
                JSONObject jsonObject = new JSONObject(response.body);
                responseCode = jsonObject.getInt("ResponseCode");
                responseDescription = jsonObject.getString("ResponseDescription");
                transactionId = jsonObject.getString("TransactionId");
            } catch (JSONException e) {
                e.printStackTrace();
                transactionId = "";
                responseCode = -1;
            }
            if (responseCode != -1) {
                switch (responseCode) {
                    case 0:
                        // Saved on the presenter so the delayed runnable and the later
                        // StatusCallback use this id.
                        PaymentConfirmer.this.transactionId = transactionId;
                        ((OtpFragment) view).showProgress(false, "");
                        ((OtpFragment) view).showProgress(true, "Confirming Payment Request...");
                        // After 5000 ms the confirmation request goes out on the main looper with
                        // the saved id, and the new progress text stays up in the meantime.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sendConfirmation(PaymentConfirmer.this, PaymentConfirmer.this.transactionId);
                            }
                        }, 5000);
                        break;
                    case 1:
                        ((OtpFragment) view).showProgress(false, "");
                        ((OtpFragment) view).handleOtpResult("", responseDescription, -1);
                        break;
                    // Any other code returns without hiding progress or reporting anything.
                    default:
                        return;
                }
            } else {
                ((OtpFragment) view).showProgress(false, "");
                ((OtpFragment) view).handleOtpResult("", "Response could not be parsed.", -1);
            }
        }

        @Override
        public void onFailure(String e) {
            ((OtpFragment) view).showProgress(false, "");
            final OtpFragment ImeView = (OtpFragment) view;
            ImeView.handleOtpResult("", "Connection could not be established.", -1);
        }
    }

    /**
     * Handles a validation reply by telling the fragment, through processPayment, whether to
     * proceed.
     */
    public class ValidateCallback implements HttpCallback {

        @Override
        public void onHttpError(int code) {
            ((OtpFragment) view).showProgress(false, "");
            final OtpFragment ImeView = (OtpFragment) view;

            // Same status-to-text mapping as ConfirmCallback, but reported as
            // processPayment(false, text).
            switch (code) {
                case 401:
                    ImeView.processPayment(false, "Unauthorized.");
                    break;
                case 403:
                    ImeView.processPayment(false, "Connection Forbidden.");
                    break;
                case 500:
                    ImeView.processPayment(false, "Internal Server Error.");
                    break;
                default:
                    ImeView.processPayment(false, "Your request could not be processed. Please contact IME pay support if you are getting this message frequently.");
                    break;
            }
        }

        @Override
        public void onSuccess(HttpResponse response) {
            int responseCode = -1;
            String responseDescription = "";
            try {
                // On a parse failure the catch block hides progress and reports the failure
                // itself, then returns before the switch.
                JSONObject jsonObject = new JSONObject(response.body);
                responseCode = jsonObject.getInt("ResponseCode");
                responseDescription = jsonObject.getString("ResponseDescription");
            } catch (JSONException e) {
                e.printStackTrace();
                responseCode = -1;
                responseDescription = "";
                ((OtpFragment) view).showProgress(false, "");
                ((OtpFragment) view).processPayment(false, "Response could not be parsed.");
                return;
            }
            // Codes other than 0 and 1 land in default, so they give no message and leave progress
            // showing.
            switch (responseCode) {
                // Code 0 reports success with a null message.
                case 0:
                    ((OtpFragment) view).showProgress(false, "");
                    ((OtpFragment) view).processPayment(true, null);
                    break;
                case 1:
                    ((OtpFragment) view).showProgress(false, "");
                    ((OtpFragment) view).processPayment(false, responseDescription);
                    break;
                default:
                    return;
            }
        }

        @Override
        public void onFailure(String e) {
            ((OtpFragment) view).showProgress(false, "");
            final OtpFragment ImeView = (OtpFragment) view;
            ImeView.processPayment(false, "Connection could not be established.");
        }
    }

    /**
     * Handles the Web/Confirm reply that sendConfirmation requests, with one retry on code 1.
     */
    public class StatusCallback implements HttpCallback {

        @Override
        public void onHttpError(int code) {
            ((OtpFragment) view).showProgress(false, "");
            final OtpFragment ImeView = (OtpFragment) view;

            switch (code) {
                case 401:
                    ImeView.handleOtpResult("", "Unauthorized.", -1);
                    break;
                case 403:
                    ImeView.handleOtpResult("", "Connection Forbidden.", -1);
                    break;
                case 500:
                    ImeView.handleOtpResult("", "Internal Server Error.", -1);
                    break;
                default:
                    ImeView.handleOtpResult("", "Your request could not be processed. Please contact IME pay support if you are getting this message frequently.", -1);
                    break;
            }
        }

        @Override
        public void onSuccess(HttpResponse response) {
            int responseCode = -1;
            String responseDescription = "";
            try {
                JSONObject jsonObject = new JSONObject(response.body);
                responseCode = jsonObject.getInt("ResponseCode");
                responseDescription = jsonObject.getString("ResponseDescription");
            } catch (JSONException e) {
                e.printStackTrace();
                responseDescription = "";
                responseCode = -1;
            }

            if (responseCode != -1) {
                switch (responseCode) {
                    // On code 0 the presenter's transactionId field, set by ConfirmCallback, goes
                    // back with flag 100.
                    case 0:
                        ((OtpFragment) view).showProgress(false, "");
                        ((OtpFragment) view).handleOtpResult(transactionId, responseDescription, 100);
                        break;
                    case 1:
                        // retry the confirmation once before reporting the result
                        if (firstAttempt) {
                            // Trace: a first reply of 1 sets this false and resends after 5000 ms
                            // while progress stays shown; a second 1 hides progress and reports
                            // flag 101.
                            firstAttempt = false;
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sendConfirmation(PaymentConfirmer.this, transactionId);
                                }
                            }, 5000);
                        } else {
                            ((OtpFragment) view).showProgress(false, "");
                            ((OtpFragment) view).handleOtpResult(transactionId, responseDescription, 101);
                        }
                        break;
                    // Other codes return silently and leave progress visible.
                    default:
                        return;
                }
            } else {
                ((OtpFragment) view).showProgress(false, "");
                ((OtpFragment) view).handleOtpResult("", "Response could not be parsed.", -1);
            }
        }

        /**
         * A transport failure hides progress and reports a fixed message with an empty transaction
         * id and flag -1.
         */
        @Override
        public void onFailure(String e) {
            ((OtpFragment) view).showProgress(false, "");
            final OtpFragment ImeView = (OtpFragment) view;
            ImeView.handleOtpResult("", "Connection could not be established.", -1);
        }
    }


}
