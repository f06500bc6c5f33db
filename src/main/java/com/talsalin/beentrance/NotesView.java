/*
 * Shows the notes for one chapter from a list passed in by the starting intent. It fetches each
 * chapter's HTML from the API and renders it in a WebView, with math typeset by KaTeX from app
 * assets. onCreate reads the token and chapter list, binds the views, picks the starting index,
 * wires the gesture and button listeners, then hands the chosen chapter to loadChapter.
 * loadChapter reads the shared currentIndex to decide which navigation links show, so any caller
 * must set that index to the chapter's position first. A double tap switches between full screen
 * and the normal layout, and the confirmation for locked chapters arrives through onConfirmed.
 */
package com.talsalin.beentrance;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.talsalin.beentrance.Dialog.SubscribeDialog;
import com.talsalin.beentrance.Model.ChapterListData;
import com.talsalin.beentrance.Model.NotesData;
import com.talsalin.beentrance.Model.NotesDataResponse;

import app.listeners.NotesCloseClickListener;
import app.listeners.NotesDialogClickListener;
import app.listeners.NotesNextClickListener;
import app.listeners.NotesPreviousClickListener;
import app.listeners.NotesStartPracticeClickListener;
import app.listeners.NotesTouchListener;
import app.listeners.NotesUpdateRunnable;
import app.listeners.OrientationToggleListener2;
import app.listeners.SubscriptionRedirectListener;
import app.network.api.ApiService;
import app.callbacks.ConfirmListener;
import http.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class NotesView extends AppCompatActivity implements ConfirmListener {


    public static final int DEFAULT_NOTE_INDEX = 0;

    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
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
    @BindView(R.id.bottomNotesLayout)
    public RelativeLayout bottomNotesLayout;
    @BindView(R.id.practiceText)
    public TextView practiceText;
    @BindView(R.id.nextText)
    public TextView nextText;
    @BindView(R.id.previousText)
    public TextView previousText;
    public SharedPreferences preferences;
    public String token;
    public ApiService apiService;
    /**
     * Tracks whether the app bar and bottom bar are showing; the double-tap handler flips it
     * together with the full-screen flag, so the two stay in step.
     */
    public boolean appBarVisible=true;
    /**
     * Position of the shown chapter in chapters; loadChapter uses this field, not its argument, to
     * decide whether the previous and next links appear.
     */
    public int currentIndex=0;
    /**
     * Replaced in onCreate by the list carried in the intent's "other_topics" extra.
     */
    public List<ChapterListData> chapters = new ArrayList<>();

    /**
     * Request state flags; onResume and the error paths of the notes request set them back to
     * false.
     */
    public boolean loadingNotes = false;
    public boolean refreshPending = false;
    public boolean chapterPending = false;

    /**
     * Sets or clears only the FLAG_FULLSCREEN bit on the window attributes, leaving other flags
     * such as FLAG_SECURE from onCreate in place; the attributes must be written back with
     * setAttributes for the change to take effect.
     */
    public static void setFullScreen(NotesView context, boolean enable) {
        WindowManager.LayoutParams winParams = context.getWindow().getAttributes();
        if (enable) {
            winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }

        context.getWindow().setAttributes(winParams);
    }

    /**
     * Replaces whatever the WebView holds with a plain error sentence; callers still have to show
     * the WebView and hide the progress bar themselves.
     */
    public static void showLoadError(NotesView context) {
        String notesErrorText = "Failed to load Notes. Please Try Again.";
        context.notesView.loadDataWithBaseURL("null", notesErrorText, "text/html", "UTF-8", "about:blank");
    }


    /**
     * Precondition: the intent must carry the chapter list under "other_topics" with at least one
     * entry, since chapters.get(currentIndex) runs unconditionally at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_view);

        preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = preferences.getString("tokenKey","");
        apiService = RetrofitClient.getClient(this).create(ApiService.class);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE); // to prevent screenshot and video screen capture

        AnimationUtils.loadAnimation(this, R.anim.fade_in);
        AnimationUtils.loadAnimation(this, R.anim.fade_out);

        Intent intent = getIntent();
        // -1 serves as "no topic"; if no chapter has the given id, currentIndex keeps its default
        // of 0 and the first chapter opens.
        final int selectedTopicId = intent.getIntExtra("selectedTopicId", -1);
        chapters = (List<ChapterListData>) intent.getSerializableExtra("other_topics");
        // Binding must happen before any @BindView field is touched below.
        ButterKnife.bind(this,getWindow().getDecorView());

        // With one chapter there is nowhere to move, so both links are hidden up front;
        // loadChapter reaches the same result because index 0 is both first and last.
        if(chapters.size() <= 1){
            nextText.setVisibility(View.GONE);
            previousText.setVisibility(View.GONE);
        }

        for (ChapterListData chapter : chapters) {
            if (chapter.getId() == selectedTopicId) {
                currentIndex = chapters.indexOf(chapter);
            }
        }

        back.setOnClickListener(new NotesCloseClickListener(this));
        notesView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // JavaScript is needed for the KaTeX and parser scripts in the page template built in
        // loadChapter. LOAD_CACHE_ELSE_NETWORK serves any cached copy of a resource, even an
        // expired one, before going to the network.
        notesView.getSettings().setJavaScriptEnabled(true);
        notesView.getSettings().setAllowFileAccess(true);
        notesView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        notesView.getSettings().setAppCacheEnabled(true);
        notesView.getSettings().setDomStorageEnabled(true);
        notesView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // Double tap toggles between full screen with both bars gone and the normal window with
        // both bars shown; returning true marks the event as handled.
        GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener(){

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if(appBarVisible){
                    setFullScreen(NotesView.this, true);
                    appBarLayout.setVisibility(View.GONE);
                    bottomNotesLayout.setVisibility(View.GONE);
                    appBarVisible = false;
                }
                else{
                    setFullScreen(NotesView.this, false);
                    appBarLayout.setVisibility(View.VISIBLE);
                    bottomNotesLayout.setVisibility(View.VISIBLE);
                    appBarVisible = true;
                }
                return true;
            }
        });

        notesView.setOnTouchListener(new NotesTouchListener(gestureDetector));

        changeOrientation.setOnClickListener(new OrientationToggleListener2(this));

        nextText.setOnClickListener(new NotesNextClickListener(this));

        previousText.setOnClickListener(new NotesPreviousClickListener(this));

        practiceText.setOnClickListener(new NotesStartPracticeClickListener(this));


        // Loads the starting chapter; currentIndex was already set by the scan above, which
        // loadChapter relies on.
        loadChapter(chapters.get(currentIndex));

    }

    /**
     * Called through ConfirmListener; opens the subscription screen and finishes this activity,
     * removing it from the back stack.
     */
    @Override
    public void onConfirmed() {
        startActivity(new Intent(this, SubscriptionActivity.class));
        finish();
    }

    @Override
    public void onResume() {
        // clear the loading flags
        loadingNotes = false;
        refreshPending = false;
        chapterPending = false;
        super.onResume();
    }


    /**
     * Shows one chapter: it updates the header and navigation links, then either blocks the
     * chapter with a dialog or requests its HTML. The WebView is hidden at the start and made
     * visible again only by the error paths of the request, so a locked chapter or one without
     * notes leaves it hidden behind the dialog.
     */
    public final void loadChapter(ChapterListData chapter) {
        progressBar.setVisibility(View.VISIBLE);
        notesView.setVisibility(View.GONE);

        // Titles of 30 characters or more are cut to their first 30 and given "...". A
        // 35-character title becomes 33 characters, a 30-character one also gains the ellipsis,
        // and shorter titles pass through unchanged.
        String title = chapter.getCategoryName();
        String capitalizedTitle = title.length() >= 30
                ? title.substring(0, 30) + "..."
                : title;
        this.title.setText(capitalizedTitle);

        if (chapter.isPractice())
            practiceText.setVisibility(View.VISIBLE);
        else
            practiceText.setVisibility(View.GONE);

        // Link visibility comes from currentIndex: with 3 chapters and index 2, previous shows and
        // next hides; with index 0, previous hides.
        if (currentIndex == 0)
            previousText.setVisibility(View.GONE);
        else
            previousText.setVisibility(View.VISIBLE);

        if (currentIndex == chapters.size() - 1)
            nextText.setVisibility(View.GONE);
        else
            nextText.setVisibility(View.VISIBLE);

        // Access is checked before the note flag, so a locked chapter gets the subscription dialog
        // even if it has no notes; the dialog cannot be dismissed by an outside touch or the back
        // key.
        if (!chapter.isAccessible()) {
            progressBar.setVisibility(View.GONE);
            final Dialog dialog = new SubscribeDialog(NotesView.this, new SubscriptionRedirectListener(this));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else if (chapter.isNote() == false) {
            progressBar.setVisibility(View.GONE);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
            builder.setMessage("Notes will be available soon. Thank You.").setCancelable(false)
                    .setPositiveButton("Back to Previous Note", new NotesDialogClickListener(this));
            final Dialog alert = builder.create();
            if (!isFinishing()) {
                alert.show();
            }
        } else {
            // Navigation, practice and rotation controls are disabled while the request runs,
            // which keeps a second load from starting before this one answers.
            nextText.setEnabled(false);
            previousText.setEnabled(false);
            practiceText.setEnabled(false);
            changeOrientation.setEnabled(false);


            Call<NotesDataResponse> call = apiService.getNotes("Bearer "+token, chapter.getId());
            call.enqueue(new Callback<NotesDataResponse>() {
                @Override
                public void onResponse(Call<NotesDataResponse> call, Response<NotesDataResponse> response) {
                    // A non-2xx reply and a body reporting failure both fall to the error branch
                    // below.
                    if(response.isSuccessful() && response.body().isSuccess()) {

                        NotesData notesData = response.body().getData();
                        if (notesData != null) {

                            // The note's HTML is spliced into a fixed page at {data}. The head
                            // pulls KaTeX styles and scripts from app assets, and the deferred
                            // auto-render script typesets the math in the body once it loads.
                            String updatedHTML = (
                                    "<!DOCTYPE html>\n" +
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
                                            "<style type='text/css'>body {margin-left: 10px;margin-right: 10px; } </style>" +
                                            "    </head>\n" +
                                            "    <body>\n" +
                                            "        {data}\n" +
                                            "    </body>\n" +
                                            "</html>").replace("{data}", notesData.getNote());
                            notesView.loadDataWithBaseURL("null", updatedHTML, "text/html", "UTF-8", "about:blank");
                            // Success returns before the flag resets below. This method leaves the
                            // controls disabled and the WebView hidden, and its only follow-up is
                            // a NotesUpdateRunnable posted to run 800 ms later.
                            new Handler().postDelayed(new NotesUpdateRunnable(NotesView.this), 800);
                            return;
                        }
                        else {
                            // A successful reply without data is handled like a failed one: error
                            // text is shown, the WebView is revealed and the controls are
                            // re-enabled.
                            showLoadError(NotesView.this);
                            progressBar.setVisibility(View.GONE);
                            notesView.setVisibility(View.VISIBLE);
                            changeOrientation.setEnabled(true);
                            nextText.setEnabled(true);
                            previousText.setEnabled(true);
                            practiceText.setEnabled(true);
                            loadingNotes = false;
                        }
                    }
                    else{
                        showLoadError(NotesView.this);
                        progressBar.setVisibility(View.GONE);
                        notesView.setVisibility(View.VISIBLE);
                        changeOrientation.setEnabled(true);
                        nextText.setEnabled(true);
                        previousText.setEnabled(true);
                        practiceText.setEnabled(true);
                        loadingNotes = false;
                    }
                    refreshPending = false;
                    chapterPending = false;
                }

                @Override
                public void onFailure(Call<NotesDataResponse> call, Throwable t) {
                    showLoadError(NotesView.this);
                    progressBar.setVisibility(View.GONE);
                    notesView.setVisibility(View.VISIBLE);
                    changeOrientation.setEnabled(true);
                    nextText.setEnabled(true);
                    previousText.setEnabled(true);
                    practiceText.setEnabled(true);
                    loadingNotes = false;
                    refreshPending = false;
                    chapterPending = false;
                }
            });

        }
    }

}
