/*
 * Shows one web page, taken from the "url" intent extra, in a WebView, with a spinner that shows
 * until the page finishes. Two boolean extras record which screen opened it. On back, those flags
 * decide which screen to start before this one finishes.
 */
package com.talsalin.beentrance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.ForgotPassword.VerifyEmailActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PolicyContinueClickListener;

public class PolicyView extends AppCompatActivity {

    @BindView(R.id.backPolicy) public ImageView backPolicy;
    @BindView(R.id.policyWebView) public WebView policyWebView;
    @BindView(R.id.progressBar) public ProgressBar progressBar;



    /**
     * Set from the intent in onCreate and read only by onBackPressed.
     */
    public boolean fromSignUp = false;
    public boolean fromVerifyEmail = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_view);
        ButterKnife.bind(this, getWindow().getDecorView());
        // No default is given, so a missing extra leaves url null for loadUrl.
        final String url = getIntent().getStringExtra("url");
        fromSignUp = getIntent().getBooleanExtra("signup", false);
        fromVerifyEmail = getIntent().getBooleanExtra("verifyEmail", false);

        backPolicy.setOnClickListener(new PolicyContinueClickListener(this));

        // Shown before loading starts; the client's onPageFinished is the only place that hides
        // it.
        progressBar.setVisibility(View.VISIBLE);
        WebSettings webSettings = policyWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Serves cached content when present and goes to the network only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        policyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });

        policyWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The two checks are independent, so if both flags are true, both screens are started,
        // with VerifyEmailActivity started last.
        if(fromSignUp){
            startActivity(new Intent(this, SignUp.class));
        }
        if(fromVerifyEmail){
            startActivity(new Intent(this, VerifyEmailActivity.class));
        }
        // Runs in every case, so with neither flag set, back just closes this screen.
        finish();
    }
}
