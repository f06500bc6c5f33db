/*
 * Displays a topic's notes, passed as HTML in the launching intent, inside a WebView page that
 * loads KaTeX and local styles from the app's assets. onCreate reads the intent extras, binds the
 * views, sets up the WebView and wires listeners for back, orientation, practice and double tap.
 * It then wraps the notes in an HTML template and loads it. A double tap on the notes toggles the
 * app bar and bottom bar together with window full screen through setFullScreen, and
 * controlsVisible records which state is current.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.OrientationToggleListener;
import app.listeners.GestureTouchListener;
import app.listeners.PracticeTopicClickListener;
import app.listeners.RecentNotesFinishListener;
import app.listeners.ShowNotesRunnable;
import app.network.api.ApiService;

/**
 * Shows the notes of a topic, passed in the intent, in a web view.
 */
public class RecentNotesView extends AppCompatActivity {

    public SharedPreferences prefs;
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.notesView)
    public WebView notesView;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.backSubChapter)
    public ImageView back;

    @BindView(R.id.subchapter_title)
    public TextView title;

    @BindView(R.id.screenrotate)
    public ImageView changeOrientation;

    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.bottomNotesLayout)
    public RelativeLayout bottomNotesLayout;

    @BindView(R.id.practiceText)
    public TextView practiceText;

    /**
     * True while the app bar and bottom bar are shown. It starts true to match the initial layout,
     * and each double tap flips it.
     */
    public boolean controlsVisible  = true;
    public ApiService apiService;

    public boolean resumed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_notes_view);
        // The stored token defaults to an empty string when no token is saved.
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        String token = prefs.getString("tokenKey", "");

        apiService = RetrofitClient.getClient(this).create(ApiService.class);

        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Animation animFadeIn = AnimationUtils.loadAnimation(this,  R.anim.fade_in);
        Animation animFadeOut = AnimationUtils.loadAnimation(this,  R.anim.fade_out);
        // A missing topicId extra yields -1. A missing hasPractice extra yields false, which hides
        // the practice controls below.
        int topicId = getIntent().getIntExtra("topicId", -1);
        String topicName = getIntent().getStringExtra("topicName");
        String notes = getIntent().getStringExtra("notes");
        boolean isQuiz = getIntent().getBooleanExtra("hasPractice", false);
        // Binding must come after setContentView and before any annotated view field below is
        // used, or those fields are still null.
        ButterKnife.bind(this,getWindow().getDecorView());

        // The practice link and its bottom bar are shown only when the topic has practice.
        if (isQuiz) {
            practiceText.setVisibility(View.VISIBLE);
            bottomNotesLayout.setVisibility(View.VISIBLE);
        } else {
            practiceText.setVisibility(View.GONE);
            bottomNotesLayout.setVisibility(View.GONE);
        }

        back.setOnClickListener(new RecentNotesFinishListener(this));

        notesView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings s = notesView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setAllowFileAccess(true);
        // Cached resources are used whenever present, and the network only when they are not.
        s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        s.setAppCacheEnabled(true);
        s.setDomStorageEnabled(true);

        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A double tap hides the app bar and bottom bar and enters full screen. The next double
        // tap restores both bars and leaves full screen, and returning true consumes the event.
        GestureDetector gd = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (controlsVisible) {
                    setFullScreen(RecentNotesView.this, true);
                    appBarLayout.setVisibility(View.GONE);
                    bottomNotesLayout.setVisibility(View.GONE);
                    controlsVisible = false;
                } else {
                    setFullScreen(RecentNotesView.this, false);
                    appBarLayout.setVisibility(View.VISIBLE);
                    bottomNotesLayout.setVisibility(View.VISIBLE);
                    controlsVisible = true;
                }
                return true;
            }
        });
        // Touches on the WebView pass through GestureTouchListener, which is given this detector
        // so that double taps reach it.
        notesView.setOnTouchListener(new GestureTouchListener(gd));

        changeOrientation.setOnClickListener(new OrientationToggleListener(this));
        practiceText.setOnClickListener(new PracticeTopicClickListener(this, topicId, topicName));

        // shorten to 30 chars plus ...
        String shortenTopicName;
        // Example: a 35-character name keeps its first 30 characters and gains "...", giving 33. A
        // name of exactly 30 characters also gets the suffix because the test is >=, while a
        // 29-character name is shown unchanged.
        if (topicName.length() >= 30) {
            topicName = topicName.substring(0, 30);
            shortenTopicName = topicName + "...";
        } else {
            shortenTopicName = topicName;
        }
        title.setText(shortenTopicName);

        // In this template the {data} marker is replaced with the notes HTML. Once its deferred
        // script loads, auto-render runs renderMathInElement over the body, turning TeX in the
        // notes into rendered math.
        String html_prefix = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "    <head>\n" +
                "        <meta charset=\"UTF-8\">\n" +
                "        <title>Auto-render test</title>\n" +
                "        <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/katex/katex.min.css\">\n" +
                "        <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/themes/style.css\" >\n" +
                "        <script defer type=\"text/javascript\" src=\"file:///android_asset/katex/katex.min.js\" ></script>\n" +
                "        <script defer type=\"text/javascript\" src=\"file:///android_asset/katex/contrib/auto-render.min.js\" onload=\"renderMathInElement(document.body);\" ></script>\n" +
                "        <script type=\"text/javascript\" src=\"https://cdnjs.cloudflare.com/ajax/libs/jquery/3.4.1/jquery.min.js\" ></script>\n" +
                "        <script type=\"text/javascript\" src=\"file:///android_asset/latex_parser.js\" ></script>\n" +
                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1, maximum-scale=1\"/>\n" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/webviewstyle.css\"/>\n" +
                "<style type='text/css'>" +
                "body " +
                "{" +
                "margin-left: 10px;" +
                "margin-right: 10px; " +
                "} " +
                "</style>" +
                "    </head>\n" +
                "    <body>\n" +
                "        {data}\n" +
                "    </body>\n" +
                "</html>";

        String html_string = html_prefix.replace("{data}",notes);
        notesView.loadDataWithBaseURL("null", html_string, "text/html", "UTF-8", "about:blank");

        Handler handler = new Handler();
        // The Handler is created on the main thread, so ShowNotesRunnable runs there about 800 ms
        // after the page has been handed to the WebView.
        handler.postDelayed(new ShowNotesRunnable(this), 800);

    }

    @Override
    public void onResume() {
        // resumed is cleared on every resume, before the superclass call.
        resumed = false;
        super.onResume();
    }

    /**
     * Sets or clears only the FLAG_FULLSCREEN bit in the window attributes, leaving other flags
     * such as FLAG_SECURE in place. setAttributes then applies the changed parameters to the
     * window.
     */
    public static void setFullScreen(RecentNotesView screen, boolean enable) {
        WindowManager.LayoutParams attrs = screen.getWindow().getAttributes();
        if (enable) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        screen.getWindow().setAttributes(attrs);
    }
}
