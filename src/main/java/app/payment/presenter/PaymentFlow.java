/*
 * Runs a two-request payment: TokenCallback handles the token reply and passes its outcome to
 * validateUser, which on success stores the token and posts a payment request whose reply
 * PaymentCallback turns into a call to notifyResult. Both callbacks map server ResponseCode 0 to
 * the internal success code 1 and every other handled case to -1, and each path ends by hiding
 * progress and reporting to the view. The public fields amount, referenceId, merchantCode,
 * authorization, module and url are read when the payment request is built, so they must be set
 * before a token reply arrives.
 */
package app.payment.presenter;

import android.util.Log;

import app.http.HttpCallback;
import app.http.HttpClient;
import app.http.HttpResponse;
import app.payment.adapter.StatusAdapter;
import app.payment.contract.StatusContract;
import app.payment.view.ReceiptContract;
import app.util.Strings;
import brividex.ui.fragment.SplashFragment;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the token and payment steps. The callbacks below cast view to SplashFragment,
 * so the ReceiptView passed in must be one.
 */
public class PaymentFlow implements ReceiptContract, StatusContract {

    public ReceiptView view;
    public StatusListener api;
    /**
     * Set by validateUser on token success and handed to the view by notifyResult when the payment
     * succeeds.
     */
    public String tokenId;
    public String amount;
    public String authorization;
    public String module;
    public String url;
    public String referenceId;
    public String merchantCode;

    public PaymentFlow(ReceiptView view){

        this.view = view;
        // validateUser requires api to be a non-null StatusAdapter, which this assignment
        // satisfies unless the field is replaced later.
        this.api = new StatusAdapter(this);

    }

    /**
     * Final step of the flow: hides progress with the description as its text, then reports to the
     * view. On success (1) the stored tokenId, not the description, goes to onDialogResult; on any
     * other code the description goes with the code unchanged, e.g. a connection failure shows and
     * reports "Connection could not be established. (ErrorCode: x102)." with -1.
     */
    public static void notifyResult(PaymentFlow presenter, String description, int responseCode) {

        if (responseCode ==1) {
            //Success: hand over the token id
            ((SplashFragment) presenter.view).setProgressVisible(false, description);
            ((SplashFragment) presenter.view).onDialogResult(presenter.tokenId, responseCode);
        }
        else{
            //Failure
            ((SplashFragment) presenter.view).setProgressVisible(false, description);
            ((SplashFragment) presenter.view).onDialogResult(description, responseCode);
        }

    }

    /**
     * Receives the token outcome. With responseCode 1 the description is the token id: it is saved
     * in tokenId and sent with amount, referenceId and merchantCode as a JSON POST to url, and
     * PaymentCallback gets the reply. Any other code ends the flow here: progress is hidden and
     * the view gets the description with -1, whatever code was passed in.
     */
    public static void validateUser(PaymentFlow presenter, String description,final int responseCode){
        if(responseCode ==1){

            //success
            presenter.tokenId = description;
            PaymentCallback callback = presenter.new PaymentCallback();
            // Throws NullPointerException if api is null, or ClassCastException if it is not a
            // StatusAdapter, before anything is built or sent.
            Objects.requireNonNull((StatusAdapter) presenter.api);
            JSONObject object = new JSONObject();
            try {
                object.put("TokenId", description);
                object.put("Amount", presenter.amount);
                object.put("ReferenceId", presenter.referenceId);
                object.put("MerchantCode", presenter.merchantCode);
            } catch (JSONException e) {
                Log.d("SPLASHHTTP", e.getMessage());
            }
            HashMap headers = Strings.mapOf("Authorization", presenter.authorization, "Module", presenter.module);
            // Added on top of the map from mapOf so the POST body is declared as UTF-8 JSON.
            headers.put("Content-Type", "application/json;charset=UTF-8");
            HttpClient.execute(HttpClient.newRequest(presenter.url, headers, "POST", object.toString(), callback));
        }
        else{
            ((SplashFragment) presenter.view).setProgressVisible(false,description);
            ((SplashFragment) presenter.view).onDialogResult(description,-1);
        }


    }

    public class TokenCallback implements HttpCallback {

        @Override
        public void onSuccess(HttpResponse response) {

            // Starting at -1 means a body that fails to parse falls into the parse-error case
            // below.
            int code =-1;
            String desc ="";

            try{
                JSONObject object = new JSONObject(response.body);
                // ResponseCode is read first; a value other than -1, 0 or 1 matches no case below,
                // so neither validateUser nor the view is called and the progress indicator is
                // left showing.
                code = object.getInt("ResponseCode");
                // getString throws if TokenId is absent, so a reply such as {"ResponseCode":1}
                // with no TokenId lands in the -1 parse-error case rather than the case 1 message.
                desc = object.getString("TokenId");

            } catch (JSONException e) {
                code = -1;
                e.printStackTrace();
            }

            // Unknown response codes are ignored
            switch (code){
                case -1:
                    PaymentFlow.validateUser(PaymentFlow.this,"Response could not be parsed. (ErrorCode: x101).",-1);
                    break;

                // Server code 0 means the token was issued: {"ResponseCode":0,"TokenId":"abc"}
                // calls validateUser with "abc" and 1, which starts the payment request.
                case 0:
                    PaymentFlow.validateUser(PaymentFlow.this,desc,1);
                    break;

                case 1:
                    PaymentFlow.validateUser(PaymentFlow.this,"Token is not generated. (ErrorCode: x101).",-1);
                    break;
            }
        }

        @Override
        public void onHttpError(int code) {
            // 401, 403 and 500 get specific texts and any other status the generic one; every path
            // then ends the flow through validateUser with -1. The x101 suffix marks the token
            // step, x102 the payment step.
            String message;
            switch (code){
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    message = "Unauthorized. (ErrorCode: x101).";
                    break;

                case    HttpURLConnection.HTTP_FORBIDDEN:
                    message = "Connection Forbidden. (ErrorCode: x101).";
                    break;

                case 500:
                    message="Internal Server Error. (ErrorCode: x101).";
                    break;

                default:
                    message="Your request could not be processed. " +
                            "Please contact IME pay support if you are getting this " +
                            "message frequently. (ErrorCode: x101).";
            }

            PaymentFlow.validateUser(PaymentFlow.this,message,-1);

        }

        @Override
        public void onFailure(String message) {
            // The message from HttpClient is not shown; a fixed text is reported instead.
            PaymentFlow.validateUser(PaymentFlow.this,"Connection could not be established. (ErrorCode: x101).",-1);
        }
    }

    public class PaymentCallback implements HttpCallback {

        @Override
        public void onSuccess(HttpResponse result) {
           int code =-1;
           String desc="";

            try {
                Log.d("Response Pay","Response =="+result.body);
                JSONObject responseObject = new JSONObject(result.body);
                code = responseObject.getInt("ResponseCode");
                // ResponseDescription is required, so a reply without it is treated as unparseable
                // even when ResponseCode was read.
                desc = responseObject.getString("ResponseDescription");

            } catch (JSONException e) {
                e.printStackTrace();
                code = -1;
            }

            // Unknown response codes are ignored
            switch (code){
                case -1:
                    PaymentFlow.notifyResult(PaymentFlow.this,"Response could not be parsed. (ErrorCode: x102).",-1);
                    break;

                case 0:
                    // Server code 0 means the payment went through; notifyResult then reports the
                    // stored tokenId, not desc, as the result.
                    PaymentFlow.notifyResult(PaymentFlow.this,desc,1);
                    break;

                case 1:
                    // Code 1 is a refusal: the server's text is shown with the step suffix, e.g.
                    // "Insufficient balance" becomes "Insufficient balance (ErrorCode: x102).".
                    PaymentFlow.notifyResult(PaymentFlow.this,desc + " (ErrorCode: x102).",-1);
                    break;
            }

        }

        @Override
        public void onHttpError(int code) {

            // Same status mapping as TokenCallback, with x102 texts and notifyResult as the end
            // point.
            String message;
            switch (code){
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    message = "Unauthorized. (ErrorCode: x102).";
                    break;

                case    HttpURLConnection.HTTP_FORBIDDEN:
                    message = "Connection Forbidden. (ErrorCode: x102).";
                    break;

                case 500:
                    message="Internal Server Error. (ErrorCode: x102).";
                    break;

                default:
                    message="Your request could not be processed. " +
                            "Please contact IME pay support if you are getting this " +
                            "message frequently. (ErrorCode: x102).";
            }

            PaymentFlow.notifyResult(PaymentFlow.this, message,-1);


        }

        @Override
        public void onFailure(String message) {

            PaymentFlow.notifyResult(PaymentFlow.this,"Connection could not be established. (ErrorCode: x102).",-1);
        }
    }
}
