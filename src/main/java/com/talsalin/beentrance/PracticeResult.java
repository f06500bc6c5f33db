/*
 * Shows the outcome of a finished practice quiz and reports the chosen answers to the server.
 * onCreate reads the question total, the correct count and a question-to-option map from the
 * launching intent. It picks a message, colour and star count from the percentage and hands the
 * star count to showStars, which schedules one delayed runnable per earned star. The same pass
 * turns the answer map into form fields and sends them with the stored bearer token through
 * saveMark, while the back layout fades in and closes the screen through its listener.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.like.LikeButton;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.GraphLoadedResetCallback;
import app.listeners.PracticeResultCloseClickListener;
import app.listeners.PracticeStar1Runnable;
import app.listeners.PracticeStar3Runnable;
import app.listeners.ResultStarRunnable;
import app.listeners.StarClickTask;
import app.listeners.StarRatingClickRunnable;
import app.network.api.ApiService;

import java.util.HashMap;
import java.util.Map;

public class PracticeResult extends AppCompatActivity {

    /**
     * Read from the "tokenKey" preference in onCreate; it is empty when no token is stored, which
     * still yields a "Bearer " header.
     */
    public String token;
    @BindView(R.id.congratsText)
    public TextView congratsText;
    @BindView(R.id.star1)
    public LikeButton star1;
    @BindView(R.id.star2)
    public LikeButton star2;
    @BindView(R.id.star3)
    public LikeButton star3;
    @BindView(R.id.star4)
    public LikeButton star4;
    @BindView(R.id.star5)
    public LikeButton star5;
    @BindView(R.id.back)
    public LinearLayout backLayout;
    @BindView(R.id.reportTextLayout)
    public LinearLayout reportTextLayout;

    @BindView(R.id.correctAnswersText)
    public TextView correctAnswersText;
    @BindView(R.id.totalQuestionsText)
    public TextView totalQuestionsText;

    public ApiService apiService;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these two calls stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_practice_result);

        preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = preferences.getString("tokenKey", "");
        apiService = RetrofitClient.getClient(this).create(ApiService.class);

        // Binding must follow setContentView; until then every @BindView field is null and the
        // animation and text calls below would fail.
        ButterKnife.bind(this, getWindow().getDecorView());

        //fade in the back button
        Animation slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        slideUpAnim.setStartOffset(500);
        backLayout.startAnimation(slideUpAnim);

        Intent intent = getIntent();
        int totalQuestions = intent.getIntExtra("totalQuestions", 0);
        int rawScore = intent.getIntExtra("correctAnswers", 0);

        // Keys are question numbers and values are option ids; the loop below iterates it, so the
        // launching intent must supply this extra.
        HashMap<Integer, Integer> mapQuestionToOption = (HashMap<Integer, Integer>) getIntent().getExtras().get("mapQuestionToOptionId");

        // Starts at one, so the zero and very-low-percentage paths still show a single star.
        int score = 1;
        //disable stars clicks
        star1.setEnabled(false);
        star2.setEnabled(false);
        star3.setEnabled(false);
        star4.setEnabled(false);
        star5.setEnabled(false);

        //Show Congrats text according to score
        if (totalQuestions == 0 || rawScore == 0) {
            congratsText.setText("Need to Work Harder !");
            congratsText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            reportTextLayout.setVisibility(View.VISIBLE);

            correctAnswersText.setText(rawScore + "");
            totalQuestionsText.setText(totalQuestions + "");
            // Integer division truncates: 7 of 9 gives 700 / 9 = 77, which lands in the 70-79 band
            // and earns three stars, while 1 of 200 gives 0 and falls to the final else.
            int percent = (rawScore * 100) / totalQuestions;

            if (percent == 100) {
                congratsText.setText("Perfect !");
                congratsText.setTextColor(Color.parseColor("#9400D3"));
                score = 5;

            } else if (percent >= 80 && percent < 100) {
                congratsText.setText("Excellent !");
                congratsText.setTextColor(Color.parseColor("#7FFF00"));
                score = 4;

            } else if (percent >= 70 && percent < 80) {
                congratsText.setText("Very Good !");
                congratsText.setTextColor(Color.parseColor("#6495ED"));
                score = 3;

            } else if (percent >= 1 && percent < 70) {
                congratsText.setText("Well Done !");
                congratsText.setTextColor(Color.parseColor("#FF1493"));
                score = 2;

            } else {
                congratsText.setText("Need to Work Harder !");
                congratsText.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }

        //Star Icon Animation
        showStars(score);

        //send each answer as an "answers[questionId]" field
        HashMap answerMap = new HashMap<>();
        for (Map.Entry<Integer, Integer> entry : mapQuestionToOption.entrySet()) {
            answerMap.put("answers[" + entry.getKey() + "]", entry.getValue());
        }

        //save progress to server
        apiService.saveMark("Bearer " + token, answerMap, true).enqueue(new GraphLoadedResetCallback(this));

        //back close button click listener
        backLayout.setOnClickListener(new PracticeResultCloseClickListener(this));
    }

    public final void showStars(int score) {
        // Each earned level posts its own runnable on a new main-thread Handler, 500 ms apart, so
        // a score of 3 fires runnables at 500, 1000 and 1500 ms; a score below 1 posts nothing.
        if (score >= 1) {
            new Handler().postDelayed(new PracticeStar1Runnable(this), 500);
        }
        if (score >= 2) {
            new Handler().postDelayed(new StarClickTask(this), 1000);
        }
        if (score >= 3) {
            new Handler().postDelayed(new PracticeStar3Runnable(this), 1500);
        }
        if (score >= 4) {
            new Handler().postDelayed(new ResultStarRunnable(this), 2000);
        }
        if (score >= 5) {
            new Handler().postDelayed(new StarRatingClickRunnable(this), 2500);
        }
    }
}
