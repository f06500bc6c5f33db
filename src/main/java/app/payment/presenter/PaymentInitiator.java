/*
 * Turns the server's reply to a payment initiation into calls on ConfirmationFragment. The
 * presenter keeps its host view, and InitiateCallback casts that view to ConfirmationFragment, so
 * a host of another type fails with ClassCastException. Errors and recognised codes end in
 * confirmPayment with an empty first argument, a message, and a flag of 1 for accepted or -1
 * otherwise.
 */
package app.payment.presenter;

import app.http.HttpCallback;
import app.http.HttpResponse;
import app.payment.adapter.ReferenceAdapter;
import app.payment.contract.InitiateContract;
import brividex.ui.fragment.ConfirmationFragment;
import app.payment.view.PresenterHost;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentInitiator implements PresenterHost, InitiateContract {

    public HostListener view;
    public InitiateContract.InitiateListener adapter;

    public PaymentInitiator(HostListener view) {
        this.view = view;
        this.adapter = new ReferenceAdapter(this);
    }

    public class InitiateCallback implements HttpCallback {

        @Override
        public void onHttpError(int code) {
            ((ConfirmationFragment) view).showProgress(false, "");
            final ConfirmationFragment ImeView = (ConfirmationFragment) view;

            switch (code) {
                case 401:
                    ImeView.confirmPayment("", "Unauthorized.", -1);
                    break;
                case 403:
                    ImeView.confirmPayment("", "Connection Forbidden.",-1);
                    break;
                case 500:
                    ImeView.confirmPayment("", "Internal Server Error.", -1);
                    break;
                default:
                    ImeView.confirmPayment("", "Your request could not be processed. Please contact IME pay support if you are getting this message frequently.", -1);
                    break;
            }

        }

        @Override
        public void onSuccess(HttpResponse response) {
            ((ConfirmationFragment) view).showProgress(false, "");
            String msg = "";
            int responseCode = -1;
            try {
                JSONObject jsonObject = new JSONObject(response.body);
                // getInt and getString throw JSONException on a missing key, which leads to the -1
                // parse-failure path.
                responseCode = jsonObject.getInt("ResponseCode");
                msg = jsonObject.getString("ResponseDescription");
            } catch (JSONException e) {
                e.printStackTrace();
                msg = "";
                responseCode = -1;
            }

            ConfirmationFragment ImeView = (ConfirmationFragment) view;

            // -1 doubles as the parse-failure marker, so a server that really sends -1 gets the
            // parse message.
            if(responseCode != -1) {
                // Only 100 confirms with flag 1; 101, 115 and 102 pass the server's text with -1,
                // and any other code, such as 200, calls nothing.
                switch (responseCode) {
                    case 100:
                        ImeView.confirmPayment("", msg, 1);
                        break;
                    case 101:
                        ImeView.confirmPayment("", msg, -1);
                        break;
                    case 115:
                        ImeView.confirmPayment("", msg, -1);
                        break;
                    case 102:
                        ImeView.confirmPayment("", msg, -1);
                        break;
                }
            }
            else{
                ImeView.confirmPayment("", "Response could not be parsed.", -1);
            }
        }

        @Override
        public void onFailure(String e) {
            ((ConfirmationFragment) view).showProgress(false, "");
            final ConfirmationFragment ImeView = (ConfirmationFragment) view;
            ImeView.confirmPayment("", "Connection could not be established.", -1);

        }
    }
}
