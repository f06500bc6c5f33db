/*
 * Runs one timed mock test. It shows the question list passed in the launching Intent, keeps the
 * options picked so far, counts down the time limit, and sends the picks to the server when the
 * time runs out or through the submit button's listener. While answers are unsubmitted, pausing or
 * destroying the screen saves the picks and the remaining time for this set in SharedPreferences
 * as Gson JSON, and onCreate restores both so a test can be resumed. onPause cancels the timer and
 * onResume rebuilds it from remainingMillis, which each tick updates. After a successful submit,
 * the set's saved entries are removed and a result dialog shows the score.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.talsalin.beentrance.Adapter.MockTestQuestionRecyclerAdapter;
import com.talsalin.beentrance.Dialog.MockTestResultDialog;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.MockTestQuestionData;
import com.talsalin.beentrance.Model.ReportData;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MockTestCountDownTimer;
import app.listeners.MockTestStartClickListener;
import app.listeners.MockTestCloseClickListener;
import app.listeners.MockTestImageLoader;
import app.callbacks.ListListener;
import app.callbacks.ItemListener;
import app.network.api.ApiService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MockTestActivity extends AppCompatActivity implements ListListener, ItemListener{
    /**
     * Sentinel for "no time recorded" in savedMillis and remainingMillis.
     */
    public static final int ZERO = 0;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.mockTestQuestionRecyclerView)
    public RecyclerView mockTestQuestionRecyclerView;
    @BindView(R.id.testtitle)
    public TextView testTitle;
    @BindView(R.id.submitFab)
    public FloatingActionButton submitFab;
    @BindView(R.id.timeText)
    public TextView timeText;

    public MockTestQuestionRecyclerAdapter questionAdapter;

    /**
     * Read from the "tokenKey" preference, empty when none is stored; sent as "Bearer " + token.
     */
    public String token;
    /**
     * Taken from the "setId" extra, -1 when absent; its decimal string keys setOptionMap, and its
     * boxed Integer keys countDownMillisMap.
     */
    public int setId;
    public String title;
    public MockTestResultDialog resultDialog;
    public List<MockTestQuestionData> questions;
    /**
     * Saved picks for every set: set id string → (question id string → selected option id). Keys
     * are strings because the map round-trips through a JSON object.
     */
    public Map<String, Map<String, Integer>> setOptionMap = new HashMap<>();
    /**
     * Picks for this set only. After a restore it is the same map object held inside setOptionMap;
     * onPause and onDestroy put it back under the set id before saving.
     */
    public Map<String, Integer> selectedAnswers = new HashMap<>();
    /**
     * Filled only after an accepted submit: question id → id of the correct option, for each
     * answered question found in the list.
     */
    public Map<String, Integer> answerKeyMap = new HashMap<>();
    /**
     * Remaining milliseconds per set id, saved so that an unfinished test restarts its clock where
     * it left off.
     */
    public Map<Integer, Long> countDownMillisMap = new HashMap<>();
    /**
     * Last millisUntilFinished reported by the running timer; stays ZERO until the first tick.
     */
    public long remainingMillis = ZERO;
    public ProgressDialog progressDialog;
    public SharedPreferences prefs;
    public ApiService apiService;
    /**
     * Used when no saved time exists; overwritten by the "time" extra, which defaults to 60.
     */
    public int timeLimitMinutes = 60;
    /**
     * Saved remaining time for this set, ZERO when nothing was stored.
     */
    public long savedMillis = ZERO;
    /**
     * Set once the server accepts the submission; it switches the pause and destroy handlers from
     * saving progress to clearing it.
     */
    public boolean submitted = false;

    public Gson gson = new Gson();

    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_test);
        prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = prefs.getString("tokenKey", "");
        apiService = RetrofitClient.getClient(this).create(ApiService.class);
        // Fills the @BindView fields through MockTestActivity_ViewBinding, so it must run before
        // testTitle, back or the list are touched below.
        ButterKnife.bind(this, getWindow().getDecorView());
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        testTitle.setText(title);
        setId = intent.getIntExtra("setId", -1);
        timeLimitMinutes = intent.getIntExtra("time", 60);
        // The extra must be present, because the restore loop below iterates this list without a
        // null check.
        questions = (List<MockTestQuestionData>) intent.getSerializableExtra("questions");

        back.setOnClickListener(new MockTestCloseClickListener(this));

        // When picks were saved before, take this set's map out of the stored JSON; a set that was
        // never saved gets a fresh empty map.
        String map = prefs.getString("setOption", null);
        if(map != null) {
            Type type = new TypeToken<Map<String, Map<String, Integer>>>() {}.getType();
            setOptionMap = gson.fromJson(map, type);
            selectedAnswers = setOptionMap.get(setId+"");
            if(selectedAnswers == null){
                selectedAnswers = new HashMap<>();
            }
        }

        String countDownJson = prefs.getString("countDownMillisMap", null);

        if(countDownJson != null) {
            Type type = new TypeToken<Map<Integer, Long>>() {}.getType();
            countDownMillisMap = gson.fromJson(countDownJson, type);

            if (countDownMillisMap != null) {

                try{
                    // Unboxing the Long into a long throws when there is no entry for setId; the
                    // catch turns that into ZERO, so the full time limit is used.
                    savedMillis = countDownMillisMap.get(setId);
                }catch(Exception e){
                    savedMillis = ZERO;
                }
            }
        }


        // Marks each restored pick on its question so the adapter draws it as selected. Options
        // are matched by position, so every answered question needs at least four options, with
        // indexes 0 to 3 read as A to D. Example: a stored pick of 305 with option ids 303, 304,
        // 305, 306 sets C. A pick that matches none of the four clears all four flags.
        for(MockTestQuestionData mockTestQuestionData : questions){
            if(selectedAnswers.containsKey(""+mockTestQuestionData.getId())){
                int selected = selectedAnswers.get(""+mockTestQuestionData.getId());
                int aId = mockTestQuestionData.getOptions().get(0).getId();
                int bId = mockTestQuestionData.getOptions().get(1).getId();
                int cId = mockTestQuestionData.getOptions().get(2).getId();
                int dId = mockTestQuestionData.getOptions().get(3).getId();

                if(selected == aId){
                    mockTestQuestionData.setOpASel(true);
                }else if(selected == bId){
                    mockTestQuestionData.setOpBSel(true);
                }else if(selected == cId){
                    mockTestQuestionData.setOpCSel(true);

                }else if(selected == dId){
                    mockTestQuestionData.setOpDSel(true);
                }else{
                    mockTestQuestionData.setOpASel(false);
                    mockTestQuestionData.setOpBSel(false);
                    mockTestQuestionData.setOpCSel(false);
                    mockTestQuestionData.setOpDSel(false);
                }
            }
        }


        mockTestQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets RecyclerView skip re-measuring itself on adapter changes; the cache
        // keeps up to 120 scrolled-off rows bound, so they are not rebound when they scroll back
        // into view.
        mockTestQuestionRecyclerView.setHasFixedSize(true);
        mockTestQuestionRecyclerView.setItemViewCacheSize(120);
        mockTestQuestionRecyclerView.setDrawingCacheEnabled(true);

        mockTestQuestionRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // This activity is both the context and the callback target for the adapter.
        questionAdapter = new MockTestQuestionRecyclerAdapter(this, questions, this);
        mockTestQuestionRecyclerView.setAdapter(questionAdapter);

        mockTestQuestionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView v, int dx, int dy) {
                LinearLayoutManager llm = (LinearLayoutManager)v.getLayoutManager();
                int countItem = llm.getItemCount();
                int lastvisibleitemposition = llm.findLastVisibleItemPosition();

                // The end counts as reached when the last visible position is within two of the
                // item count: with 50 questions, positions 48 and 49 qualify.
                boolean lastitem = lastvisibleitemposition + 2 >= countItem;

                // Near the end the button appears only once at least one pick exists; with no
                // picks it is left as it was.
                if(countItem>0 && lastitem){
                    // end of list
                    if (!selectedAnswers.isEmpty()){
                        submitFab.show();
                    }
                }else{
                    // Items available
                    submitFab.hide();
                }

            }
        });

        // Starts from the saved remaining time when there is one, otherwise from the full limit:
        // 60 minutes gives 60*60*1000 = 3,600,000 ms. Both timers tick every second, update the
        // clock text and remainingMillis, and submit when they finish.
        countDownTimer = savedMillis != ZERO ? new CountDownTimer(savedMillis, 1000) { // adjust the milli seconds here

            public void onTick(long millisUntilFinished) {
                // Shows hours, minutes within the hour and seconds within the minute: 3,725,000 ms
                // gives 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, displayed as 01:02:05.
                timeText.setText(String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                remainingMillis = millisUntilFinished;
            }

            public void onFinish() {
                submitAnswers();
            }
        } : new CountDownTimer(timeLimitMinutes*60*1000, 1000) { // adjust the milli seconds here

            public void onTick(long millisUntilFinished) {
                timeText.setText(String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                remainingMillis = millisUntilFinished;
            }

            public void onFinish() {
                submitAnswers();
            }
        };

        countDownTimer.start();

        submitFab.setOnClickListener(new MockTestStartClickListener(this));


    }

    @Override
    public void onDestroy() {

        // Saves the time only when there is something to resume; the timer is cancelled in every
        // case so no tick or auto-submit runs after teardown.
        if(countDownTimer != null){
            if(!selectedAnswers.isEmpty() && !submitted){
                countDownMillisMap.put(setId, remainingMillis);
                String json = gson.toJson(countDownMillisMap);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("countDownMillisMap", json);
                // commit writes synchronously, so the save finishes before teardown continues.
                editor.commit();
            }
            countDownTimer.cancel();
        }

        if(!selectedAnswers.isEmpty() && !submitted){
            setOptionMap.put(setId+"", selectedAnswers);
            String json = gson.toJson(setOptionMap);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("setOption", json);
            editor.commit();
        }

        // After a submit, drops this set's entries from both maps and writes both back, so
        // reopening the set starts from scratch.
        if(submitted){
            selectedAnswers = new HashMap<>();
            answerKeyMap = new HashMap<>();
            clearCountDownMillis();
            clearSetOption();
            String json = gson.toJson(countDownMillisMap);
            String json2 = gson.toJson(setOptionMap);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("countDownMillisMap", json);
            editor.putString("setOption", json2);
            editor.commit();
        }

        // Dismissing here keeps the dialog's window from outliving the activity.
        if(resultDialog!=null) resultDialog.dismiss();
        super.onDestroy();
    }

    /**
     * The reset-after-submit step in onPause runs only while this is false; onResume sets it to
     * false.
     */
    public boolean paused = false;

    @Override
    public void onPause() {

        // Same save as onDestroy; the timer is cancelled while hidden, and onResume rebuilds it
        // from remainingMillis.
        if(countDownTimer != null){
            if(!selectedAnswers.isEmpty() && !submitted){
                countDownMillisMap.put(setId, remainingMillis);
                String json = gson.toJson(countDownMillisMap);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("countDownMillisMap", json);
                editor.commit();
            }
            countDownTimer.cancel();
        }

        if(!selectedAnswers.isEmpty() && !submitted){
            setOptionMap.put(setId+"", selectedAnswers);
            String json = gson.toJson(setOptionMap);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("setOption", json);
            editor.commit();
        }

        if(submitted && !paused){
            selectedAnswers = new HashMap<>();
            answerKeyMap = new HashMap<>();
            clearCountDownMillis();
            clearSetOption();
            String json = gson.toJson(countDownMillisMap);
            String json2 = gson.toJson(setOptionMap);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("countDownMillisMap", json);
            editor.putString("setOption", json2);
            editor.commit();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        paused = false;

        // While remainingMillis is still ZERO, as before the first tick, nothing is rebuilt and
        // the current timer carries on. After a submit no new timer starts.
        if(countDownTimer!=null && !submitted && remainingMillis != ZERO){
            countDownTimer = new CountDownTimer(remainingMillis, 1000) { // adjust the milli seconds here

                public void onTick(long millisUntilFinished) {
                    timeText.setText(String.format("%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                    remainingMillis = millisUntilFinished;
                }

                public void onFinish() {
                    submitAnswers();
                }
            }.start();
        }
        super.onResume();
    }

    /**
     * Removes only this set's saved time; the catch absorbs any exception from remove.
     */
    public final void clearCountDownMillis(){
        if(countDownMillisMap != null) {
            try {
                countDownMillisMap.remove(setId);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Removes only this set's saved picks, keyed by the set id string.
     */
    public final void clearSetOption(){
        try {
            setOptionMap.remove(setId+"");
        }catch(Exception e){

        }
    }

    /**
     * Opens a zoomable viewer that can be swiped away for the single image at url, loaded through
     * MockTestImageLoader.
     */
    public void showImageViewer(String url) {

        MockTestImageLoader imageLoader = new MockTestImageLoader(this);

        String[] list = {url};

        ArrayList images = new ArrayList<>(Arrays.asList(list));
        // the viewer is only shown when there is an image to display
        new StfalconImageViewer.Builder<>(this, images, imageLoader)
                .allowSwipeToDismiss(true)
                .allowZooming(true)
                .show();

    }

    /**
     * Stops the clock, shows a spinner, and posts the picks as form fields; the reply is handled
     * asynchronously in the callback below.
     */
    public final void submitAnswers() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        progressDialog = new ProgressDialog(this, R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Submitting Answers...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        // Example: the pick {"12": 305} becomes the field "answers[12]" = 305.
        Map<String, Integer> map = new HashMap<>();

        Iterator it = selectedAnswers.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry<String, Integer> pair = (Map.Entry<String, Integer>)it.next();
            map.put("answers[" + pair.getKey() + "]", pair.getValue());
        }

        // enqueue runs the request in the background, and Retrofit delivers onResponse or
        // onFailure on Android's main thread, so the callback may touch views.
        apiService.submitTestAnswers("Bearer "+token, setId, map).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                progressDialog.dismiss();
                // Only an HTTP success whose body reports success sets submitted; any other
                // outcome falls through to the retry path after this block.
                if (response.isSuccessful()) {
                    BasicResponse resp = response.body();
                    if(resp.isSuccess()){
                        submitted = true;

                        // With an empty question list, submitted is still true but no result
                        // dialog appears; the check also keeps the percentage below from dividing
                        // by zero.
                        if(!questions.isEmpty()){

                            // Attempted means picked. Each pick's key is parsed back to an int and
                            // matched against the question ids.
                            int totalAttemptQuestions = selectedAnswers.size();
                            int correctAnsweredQuestions = 0;

                            Iterator it2 = selectedAnswers.entrySet().iterator();
                            while(it2.hasNext()){
                                Map.Entry<String, Integer> pair = (Map.Entry<String, Integer>)it2.next();
                                int key = Integer.parseInt((pair.getKey()).toString());
                                int value = pair.getValue();

                                // The first question with a matching id records its correct option
                                // and counts the pick if it is equal. An exception during that
                                // lookup skips the question, so it is neither recorded nor
                                // counted.
                                for(MockTestQuestionData mockTestQ : questions){
                                    try {
                                        if(mockTestQ.getId() == key){
                                            answerKeyMap.put(mockTestQ.getId()+"", mockTestQ.getAnswer().getId());

                                            if(value == mockTestQ.getAnswer().getId()){
                                                correctAnsweredQuestions++;
                                            }
                                            break;
                                        }
                                    }catch(Exception e){

                                    }
                                }
                            }

                            int totalQuestions = questions.size();

                            ReportData reportData = new ReportData();
                            reportData.setTotalAnsweredQuestions(correctAnsweredQuestions);
                            reportData.setTotalAttemptedQuestions(totalAttemptQuestions);
                            reportData.setTotalQuestions(totalQuestions);
                            // Integer percentage, rounded down: 7 correct out of 20 gives 700 / 20
                            // = 35.
                            reportData.setAveragePercentage((correctAnsweredQuestions * 100) / totalQuestions);

                            resultDialog = new MockTestResultDialog(MockTestActivity.this, MockTestActivity.this);
                            // Both settings keep the dialog from being closed by an outside tap or
                            // the back button.
                            resultDialog.setCanceledOnTouchOutside(false);
                            resultDialog.setCancelable(false);

                            resultDialog.correctAnswerValue = reportData.getTotalAnsweredQuestions()+"";
                            resultDialog.attemptedQuestionValue = reportData.getTotalAttemptedQuestions()+"";
                            resultDialog.totalQuestionValue = reportData.getTotalQuestions()+"";
                            resultDialog.percentValue = reportData.getAveragePercentage()+"";

                            // Showing a dialog on an activity that is finishing would fail, so the
                            // result is only shown while it is still alive.
                            if(!isFinishing()) {
                                resultDialog.show();
                            }


                        }
                    }
                }
                // Reached after a non-success HTTP status, or after a body that did not report
                // success.
                if (!submitted) {
                    onSubmitNotAccepted();
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Network errors and unparsable replies take the same retry path.
                onSubmitNotAccepted();
            }
        });
    }

    /**
     * Tells the user the answers were not submitted and restarts the countdown from the last
     * remaining time; while paused, onResume restarts it instead.
     */
    private void onSubmitNotAccepted() {
        Toast.makeText(MockTestActivity.this, "Could not submit answers, please try again", Toast.LENGTH_SHORT).show();
        // After the time has run out, remainingMillis still holds the last tick's value, so a
        // failed submit restarts from only that short remainder.
        if (remainingMillis != ZERO && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // A timer that onResume started while the request was in flight is replaced, not left running.
            countDownTimer.cancel();
            countDownTimer = new MockTestCountDownTimer(MockTestActivity.this, remainingMillis, 1000).start();
        }
    }

}
