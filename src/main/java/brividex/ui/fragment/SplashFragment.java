/*
 * Shows a pulsing logo and a progress view while it requests a payment token. On attach it reads
 * the payment details from the host, which must implement SplashListener. Once the view exists it
 * starts a looping fade, copies the details into the PaymentFlow presenter and posts them to the
 * GetToken endpoint with that presenter's TokenCallback. Teardown stops the animation and blanks
 * the presenter's request fields, and dialog results go back to the host through onResult.
 */
package brividex.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talsalin.beentrance.R;
import com.swifttechnology.imepaysdk.presentation.view.activity.BriviDexActivity;

import app.payment.ApiConfig;
import app.payment.Base64Utils;
import app.payment.view.PaymentView;
import app.payment.view.ReceiptContract;
import app.payment.presenter.PaymentFlow;
import app.http.HttpClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashFragment extends KeyboardFragment implements ReceiptContract.ReceiptView {

    public ImageView logoView;
    public ProgressBar progressBar;
    public Context context;
    public View progressView;
    public SplashListener listener;
    public BriviDexActivity.PaymentDetails payRequest;

    /**
     * The presenter receives this fragment as its view; onViewCreated later reaches the fragment
     * back through flow.view to show progress.
     */
    public ReceiptContract presenter = new PaymentFlow(this);

    /**
     * Kept so onDestroyView can stop the looping pulse started in onViewCreated.
     */
    private AnimatorSet pulseAnimator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_splash, container, false);

        logoView = rootView.findViewById(R.id.fragmentSplash_imgViewLogo);
        progressBar = rootView.findViewById(R.id.fragmentSplash_prgBarLoading);
        progressView = rootView.findViewById(R.id.fragmentSplash_prgView);

        // Below API 23 the one-argument getColor is used; from 23 on, the theme-aware overload is
        // called with a null theme.
        int version = Build.VERSION.SDK_INT;
        if (version < 23) {
            progressBar.getIndeterminateDrawable().setColorFilter(
                    getResources().getColor(R.color.ime_paycolorPrimary), PorterDuff.Mode.SRC_IN);
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(
                    getResources().getColor(R.color.ime_paycolorPrimary, null), PorterDuff.Mode.SRC_IN);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pulseAnimator != null) {
            // Listeners are removed before cancel, because cancelling ends the set and would
            // otherwise let RestartAnimatorListener start it again.
            pulseAnimator.removeAllListeners();
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        // Clear the request data kept by the presenter
        PaymentFlow flow = (PaymentFlow) presenter;
        // Blanking these fields drops the authorization and request values that onViewCreated
        // copied into the presenter.
        flow.tokenId = "";
        flow.amount = "";
        flow.merchantCode = "";
        flow.url = "";
        flow.authorization = "";
        flow.module = "";
        flow.referenceId = "";
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Logo alpha goes from 1 to 0.3 over 1200 ms, then back to 1 over 1500 ms, so one pulse
        // lasts 2700 ms before the listener restarts it.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(logoView, "alpha",  1f, .3f);
        fadeOut.setDuration(1200);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(logoView, "alpha", .3f, 1f);
        fadeIn.setDuration(1500);

        final AnimatorSet mAnimationSet = new AnimatorSet();
        pulseAnimator = mAnimationSet;
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimationSet.play(fadeIn).after(fadeOut);

        mAnimationSet.addListener(new RestartAnimatorListener(this, mAnimationSet));
        mAnimationSet.start();

        // Grab data from payment request
        String username = "";
        String password = "";
        String merchantCode = "";
        String module = "";
        String amount = "";
        String referenceId = "";
        String returnUrl = "";

        if (payRequest != null) {
            username = payRequest.userName;
            password = payRequest.password;
            merchantCode = payRequest.merchantCode;
            returnUrl = payRequest.returnUrl;
            module = payRequest.module;
            amount = payRequest.amount;
            referenceId = payRequest.referenceId;
        }

        // Get token first
        PaymentFlow flow = (PaymentFlow) presenter;
        ((SplashFragment) flow.view).setProgressVisible(true, "");
        // The Authorization header uses the Basic scheme with the value from
        // Base64Utils.encodeCredentials; the module is encoded too and goes in the Module header.
        flow.authorization = "Basic " + Base64Utils.encodeCredentials(username, password);
        String encodedModule = flow.module = Base64Utils.encode(module);
        flow.merchantCode = merchantCode;
        flow.url = returnUrl;
        flow.amount = amount;
        flow.referenceId = referenceId;
        String authorization = flow.authorization;
        PaymentFlow.TokenCallback callback = flow.new TokenCallback();
        JSONObject body = new JSONObject();
        // A JSONException is only logged, so the request is still sent with whatever fields were
        // put before it.
        try {
            body.put("MerchantCode", merchantCode);
            body.put("Amount", amount);
            body.put("RefId", referenceId);
        } catch (JSONException e) {
            Log.d("SPLASHHTTP", e.getMessage());
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        headers.put("Module", encodedModule);
        headers.put("Content-Type", "application/json;charset=UTF-8");
        // The body is posted as JSON to ApiConfig's base URL plus Web/GetToken, and the response
        // goes to the presenter's TokenCallback.
        HttpClient.execute(HttpClient.newRequest(ApiConfig.getBaseUrl() + "Web/GetToken", headers, "POST", body.toString(), callback));
    }

    @Override
    public void onAttach(Context context) {
        // Stores the context and takes it as the SplashListener; a host that does not implement it
        // is only logged, leaving listener and payRequest unset.
        super.onAttach(this.context);
        this.context = context;
        try {
            listener = (SplashListener) context;
            loadPayRequest(context);
        } catch (ClassCastException e) {
            Log.d("", this.context.getClass().getSimpleName() + "didn't implement SplashFragmentListener listener");
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.context = context;
        try {
            listener = (SplashListener) context;
            loadPayRequest(context);
        } catch (ClassCastException e) {
            Log.d("", this.context.getClass().getSimpleName() + "didn't implement SplashFragmentListener listener");
        }
    }

    /**
     * Reads the payment details from the host once it is cast to SplashListener; onViewCreated
     * uses them for the token request.
     */
    public final void loadPayRequest(Context context) {
        try {
            listener = (SplashListener) context;
            this.payRequest = listener.getPaymentDetails();
        } catch (ClassCastException e) {
            Log.d("", context.getClass().getSimpleName() + "didn't implement SplashFragmentListener listener");
        }
    }

    public void onDialogResult(String message, int id) {
        // Id 1 reports success and -1 failure to the host; any other id is ignored.
        if (id == 1) {
            listener.onResult(true, message);
        } else if (id == -1) {
            listener.onResult(false, message);
        }
    }

    /**
     * Only progressView's visibility changes; the loadingMessage argument is not used.
     */
    public void setProgressVisible(boolean isShow, String loadingMessage) {
        if (isShow) {
            progressView.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * getPaymentDetails, called on the listener in loadPayRequest, comes through PaymentView; the
     * host implements this to supply the details and receive the result.
     */
    public interface SplashListener extends PaymentView {
        void onResult(boolean success, String message);
    }
}
