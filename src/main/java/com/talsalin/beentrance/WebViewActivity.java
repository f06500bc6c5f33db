/*
 * Shows one web page inside the app. The "url" extra is written into the address text and loaded
 * into the WebView, and a loader stays visible until the page finishes. The close and reload
 * buttons get their listeners here, and the reload listener is handed the starting url. JavaScript
 * and DOM storage are on, and the page is laid out on a wide viewport, zoomed out to fit.
 */
package com.talsalin.beentrance;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.CloseActivityListener;
import app.listeners.LoadUrlClickListener;

/**
 * In-app browser for the page given in the "url" extra; links inside it open in the same view.
 */
public class WebViewActivity extends AppCompatActivity {

    public ImageView closeButton;
    public ImageView reloadButton;
    public TextView urlText;
    public WebView webView;
    public ProgressBar loader;

    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        closeButton = findViewById(R.id.closeWebView);
        reloadButton = findViewById(R.id.reloadWebView);
        urlText = findViewById(R.id.webUrl);
        webView = findViewById(R.id.webView);
        loader = findViewById(R.id.loader);

        url = getIntent().getStringExtra("url");
        urlText.setText(url);

        closeButton.setOnClickListener(new CloseActivityListener(this));
        // The listener gets the url from the intent, not whatever page the view has navigated to
        // since.
        reloadButton.setOnClickListener(new LoadUrlClickListener(this, url));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Once any WebViewClient is set, links tapped in the page load in this WebView instead of
        // being handed to another app, and onPageFinished runs for each later page as well.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // The loader shown by a (re)load goes away once the page is in.
                loader.setVisibility(View.GONE);
                super.onPageFinished(view, pageUrl);
            }
        });

        // The loader is shown before loadUrl so that the onPageFinished above has something to
        // hide.
        loader.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }
}
