/*
 * Shows one article whose HTML body arrives in the "feed" intent extra. The body is wrapped in a
 * page template that loads local KaTeX assets and stylesheets, so math in the body can be
 * rendered. onCreate binds the views, configures the WebView, injects the body, shows a spinner
 * dialog and posts ArticleRevealRunnable 800 ms later. The inner chrome client swaps the WebView
 * for a page-requested custom view, such as fullscreen video, and back again, toggling window
 * flags as it does. Back first walks the WebView's own history before closing the activity.
 */
package com.talsalin.beentrance;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.talsalin.beentrance.Extras.NestedWebView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ArticleCloseClickListener;
import app.listeners.ArticleRevealRunnable;

public class ArticleView extends AppCompatActivity
{
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.back)
    public ImageView backImage;

    @BindView(R.id.contentView)
    public NestedWebView contentView;


    @BindView(R.id.customLayout)
    public FrameLayout customLayout;

    public FullscreenChromeClient fullscreenClient;
    public ProgressDialog progressDialog;

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    @SuppressWarnings ("deprecation")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_view);
        // Binding must run before any @BindView field is touched, because every view used below
        // comes from it.
        ButterKnife.bind(this, getWindow().getDecorView());

        Intent intent = getIntent();

        intent.getStringExtra("image");
        intent.getStringExtra("title");
        String feed = intent.getStringExtra("feed");

        fullscreenClient = new FullscreenChromeClient();
        // Installing this client is what routes the page's fullscreen requests to onShowCustomView
        // and onHideCustomView below.
        contentView.setWebChromeClient(fullscreenClient);


        final WebSettings settings = contentView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        // Cached copies are used whenever present, even if stale, and the network only on a cache
        // miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);


        backImage.setOnClickListener(new ArticleCloseClickListener(this));

        String template="<!DOCTYPE html>\n" +
                "<html>\n" +
                "    <head>\n" +
                "        <meta charset=\"UTF-8\">\n" +
                "        <title>Auto-render test</title>\n" +
                "        <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/katex/katex.min.css\">\n" +
                " <link href=\"https://unpkg.com/mathlive/dist/mathlive.core" + ".css\" rel=\"stylesheet\" >\n" +
                "   <link href=\"https://unpkg.com/mathlive/dist/mathlive" + ".css\" rel=\"stylesheet\" >\n" +
                "        <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/themes/style.css\" >\n" +
                "        <script defer type=\"text/javascript\" src=\"file:///android_asset/katex/katex.min.js\" ></script>\n" +
                "        <script defer type=\"text/javascript\" src=\"file:///android_asset/katex/contrib/auto-render.min.js\" onload=\"renderMathInElement(document.body);\" ></script>\n" +
                "        <script type=\"text/javascript\" src=\"https://cdnjs.cloudflare.com/ajax/libs/jquery/3.4.1/jquery.min.js\" ></script>\n" +
                "        <script type=\"text/javascript\" src=\"file:///android_asset/latex_parser.js\" ></script>\n" +
                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1, maximum-scale=1\"/>\n" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/webviewstyle" + ".css\"/>\n" +
                "<style type='text/css'>body {margin-left: 10px;margin-right: 10px; } </style>" +
                "    </head>\n" +
                "    <body>\n" +
                "        {data}\n" +
                "    </body>\n" +
                "</html>";

        // The feed string replaces the {data} placeholder verbatim, so its HTML is parsed as page
        // markup. A missing "feed" extra yields null, which String.replace rejects with a
        // NullPointerException.
        String template_data = template.replace("{data}", feed);
        contentView.loadDataWithBaseURL("null", template_data, "text/html", "UTF-8", "about:blank");

        progressDialog=new ProgressDialog(ArticleView.this, R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Preparing Article...");
        progressDialog.setIndeterminate(true);
        // The spinner is indeterminate and is still showing when onCreate returns.
        progressDialog.show();

        // A Handler created here uses the main thread's looper, so the runnable runs on the UI
        // thread 800 ms after onCreate.
        new Handler().postDelayed(new ArticleRevealRunnable(this), 800);
    }

    @Override
    public void onBackPressed()
    {
        // Back undoes in-page navigation first, so links followed inside the article lead back to
        // the article rather than closing the screen.
        if (contentView.canGoBack())
        {
            contentView.goBack();
        } else
        {
            super.onBackPressed();
        }
    }

    /**
     * Shares customView between its two callbacks: onShowCustomView stores the view it attaches,
     * and onHideCustomView removes that same view.
     */
    public class FullscreenChromeClient extends WebChromeClient
    {
        public FrameLayout customView;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback)
        {
            // The cast assumes the WebView hands over a FrameLayout; any other View type throws
            // ClassCastException here.
            customView=(FrameLayout) view;

            customLayout.setVisibility(View.VISIBLE);
            customLayout.addView(customView);
            contentView.setVisibility(View.GONE);

            // Collapsing the app bar, with animation, gives the custom view the full height.
            appBarLayout.setExpanded(false, true);

            WindowManager.LayoutParams params = getWindow().getAttributes();
            // OR adds fullscreen and keep-screen-on to the window's existing flags and leaves the
            // rest intact; onHideCustomView clears exactly these two.
            params.flags = params.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(params);
            // Low-profile mode dims the system bars rather than hiding them.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);


        }

        @Override
        public void onHideCustomView()
        {
            // Returns early when the bound layout is absent, so nothing is undone in that case.
            if (customLayout == null)
                return;

            customLayout.setVisibility(View.GONE);
            customLayout.removeView(customView);

            contentView.setVisibility(View.VISIBLE);

            WindowManager.LayoutParams params = getWindow().getAttributes();
            // AND with each complement clears only the two flags set on show. For example, flags
            // 0x480 with FLAG_FULLSCREEN 0x400 and FLAG_KEEP_SCREEN_ON 0x80 become 0, while other
            // bits survive.
            params.flags = params.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN & ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(params);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
