/*
 * Fetches one solution by id from the API and shows it in a WebView, wrapped in a page that loads
 * KaTeX and local scripts to render math. Callers set solutionId before showing; loadSolution runs
 * from both onCreate and onStart, so the first show sends two requests. Each run hides the WebView
 * and shows the progress bar; error results swap them back and show a short message, while success
 * posts a SolutionDialogRunnable 600 ms later.
 */
package com.talsalin.beentrance.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.SolutionData;
import com.talsalin.beentrance.Model.SolutionDataResponse;
import com.talsalin.beentrance.R;

import app.network.api.ApiService;
import app.dialogs.SolutionDialogRunnable;
import app.dialogs.SolutionDismissClickListener;
import http.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SolutionDialog extends Dialog {
    @BindView(R.id.close)
    public Button closeButton;

    @BindView(R.id.solutionView)
    public WebView solutionView;

    @BindView(R.id.progressBar)
    public ProgressBar solutionProgress;

    public Context context;
    public ApiService apiService;
    /**
     * Sent as-is when the caller never sets it, so the request then asks for id -1.
     */
    public int solutionId = -1;
    public SharedPreferences preferences;
    public String token;


    public SolutionDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solution_dialog);
        // Preferences, the API service and the token must exist before loadSolution below, which
        // reads all three.
        preferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        apiService = RetrofitClient.getClient(context).create(ApiService.class);
        token = preferences.getString("tokenKey","");

        // Must come before the WebSettings lines, since solutionView is null until bound.
        ButterKnife.bind(this,getWindow().getDecorView());
        
        WebSettings settings = solutionView.getSettings();
        // Needed because the page loads KaTeX scripts and calls renderMathInElement from a script
        // onload handler.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        // Uses cached resources whenever a copy exists, even if stale, and goes to the network
        // only otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        loadSolution();
        closeButton.setOnClickListener(new SolutionDismissClickListener(this));
    }

    @Override
    public void onStart() {
        // Called before super.onStart, so each start resets the view and sends a fresh request.
        loadSolution();
        super.onStart();
    }

    public final void loadSolution() {
        // Loading an empty page first clears a solution shown by an earlier request, before the
        // view is hidden.
        solutionView.loadDataWithBaseURL("null", "","text/html", "UTF-8", "about:blank");
        solutionView.setVisibility(View.GONE);
        solutionProgress.setVisibility(View.VISIBLE);
        // Retrofit on Android delivers these callbacks on the main thread, so the view updates
        // below run on it.
        apiService.getSolution("Bearer " + token, solutionId)
                .enqueue(new Callback<SolutionDataResponse>() {
                    @Override
                    public void onResponse(Call<SolutionDataResponse> call, Response<SolutionDataResponse> response) {
                        // Three checks end in a text message: an unsuccessful HTTP status, a body
                        // whose success flag is false, and a null data object.
                        if(response.isSuccessful()){
                            if (response.body().isSuccess()) {
                                SolutionData solutionData = response.body().getData();
                                if(solutionData != null) {
                                    // The solution string replaces the {data} placeholder verbatim
                                    // inside the body, so any HTML or math markup in it is
                                    // rendered by the page.
                                    String htmlString = "<!DOCTYPE html>\n<html>\n    <head>\n        <meta charset=\"UTF-8\">\n        <title>Auto-render test</title>\n        <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/katex/katex.min.css\">\n        <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/themes/style.css\" >\n        <script defer type=\"text/javascript\" src=\"file:///android_asset/katex/katex.min.js\" ></script>\n        <script defer type=\"text/javascript\" src=\"file:///android_asset/katex/contrib/auto-render.min.js\" onload=\"renderMathInElement(document.body);\" ></script>\n        <script type=\"text/javascript\" src=\"https://cdnjs.cloudflare.com/ajax/libs/jquery/3.4.1/jquery.min.js\" ></script>\n        <script type=\"text/javascript\" src=\"file:///android_asset/latex_parser.js\" ></script>\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/>\n<link rel=\"stylesheet\" href=\"file:///android_asset/webviewstyle.css\"/>\n<style type='text/css'>body {margin-left: 10px;margin-right: 10px; } </style>    </head>\n    <body>\n        {data}\n    </body>\n</html>"
                                            .replace("{data}",solutionData.getSolution());
                                    solutionView.loadDataWithBaseURL("null", htmlString, "text/html", "UTF-8", "about:blank");
                                    // The WebView stays hidden and the progress bar visible here;
                                    // the Handler is tied to the current thread's looper and runs
                                    // the runnable with this dialog after 600 ms.
                                    new Handler().postDelayed(new SolutionDialogRunnable(SolutionDialog.this), 600L);
                                }
                                else{
                                    // Null data gets its own message; the progress bar is hidden
                                    // and the view shown directly.
                                    solutionProgress.setVisibility(View.GONE);
                                    solutionView.setVisibility(View.VISIBLE);
                                    solutionView.loadDataWithBaseURL("null", "Solution will be available soon.","text/html", "UTF-8", "about:blank");
                                }
                            }
                            else{
                                solutionProgress.setVisibility(View.GONE);
                                solutionView.setVisibility(View.VISIBLE);
                                solutionView.loadDataWithBaseURL("null", "Failed to load Solution. Please Try Again.","text/html", "UTF-8", "about:blank");
                            }
                        }
                        else{
                            solutionProgress.setVisibility(View.GONE);
                            solutionView.setVisibility(View.VISIBLE);
                            solutionView.loadDataWithBaseURL("null", "Failed to load Solution. Please Try Again.","text/html", "UTF-8", "about:blank");
                        }
                    }

                    @Override
                    public void onFailure(Call<SolutionDataResponse> call, Throwable t) {
                        // A network or parsing failure shows the same retry message as an
                        // unsuccessful response.
                        solutionProgress.setVisibility(View.GONE);
                        solutionView.setVisibility(View.VISIBLE);
                        solutionView.loadDataWithBaseURL("null", "Failed to load Solution. Please Try Again.","text/html", "UTF-8", "about:blank");
                    }
                });
    }
}
