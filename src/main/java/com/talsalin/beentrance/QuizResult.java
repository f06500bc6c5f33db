/*
 * Shows the score screen after a quiz, reports the chosen answers to the server, and then moves on
 * to the detailed report. onCreate reads the question list, the score and three question-keyed
 * maps from the intent, and posts the chosen option ids through saveMark. It then picks a heading,
 * color, star rating and confetti amount from the percentage score. Finally it schedules a
 * QuizReportLauncher with the score, both answer maps and the list, and the delay is longer when
 * confetti played.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.QuizReportLauncher;
import app.listeners.QuizResultCallback;
import app.network.api.ApiService;
import app.util.Strings;

import java.util.HashMap;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class QuizResult extends AppCompatActivity {
    @BindView(R.id.konfettiView)
    public KonfettiView konfettiView;
    @BindView(R.id.congratsText)
    public TextView congratsText;
    @BindView(R.id.scoreText)
    public TextView scoreText;
    @BindView(R.id.rating)
    public MaterialRatingBar rating;
    public SharedPreferences prefs;
    public String token;
    public ApiService quizService;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_quiz_result);

        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        token = prefs.getString("tokenKey", "");
        quizService = RetrofitClient.getClient(this).create(ApiService.class);

        // ButterKnife.bind finds the matching QuizResult_ViewBinding and runs it, which fills the
        // four @BindView fields. It must come after setContentView and before those fields are
        // used below.
        ButterKnife.bind(this, getWindow().getDecorView());

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("quizModelListBundle");

        HashMap<Integer, Integer> questionChosenAnsMap = (HashMap<Integer, Integer>) intent.getExtras().get("mapQuestionToSelectedOption");
        HashMap<Integer, Integer> questionCorrAnsMap = (HashMap<Integer, Integer>) intent.getExtras().get("mapQuestionToCorrectOption");
        // The values of this map are what the save call below sends for each question.
        HashMap<Integer, Integer> questionChosenAnsIdMap = (HashMap<Integer, Integer>) intent.getExtras().get("mapQuestionToOptionId");

        final int score = intent.getIntExtra("score", 0);
        final List quizModelList = (List) bundle.getSerializable("quizModelList");

        // Integer arithmetic truncates the percentage: 7 of 9 gives 700 / 9 = 77, which falls in
        // the 70 to 79 band. The list must not be empty.
        int scorePercent = 100 * score / quizModelList.size();

        HashMap<String, Integer> mapAnsIds = new HashMap<>();

        // Each entry becomes a key of the form answers[question] mapped to its value, so question
        // 12 with value 40 becomes answers[12]=40.
        for (HashMap.Entry<Integer, Integer> entry : questionChosenAnsIdMap.entrySet()) {
            mapAnsIds.put("answers[" + entry.getKey() + "]", entry.getValue());
        }

        // The save runs asynchronously and QuizResultCallback handles its reply. The screen below
        // is set up without waiting for it.
        quizService.saveMark("Bearer " + token, mapAnsIds, false).enqueue(new QuizResultCallback(this));

        // Base delay in milliseconds. It is 3200 in every scoring branch, matching the confetti
        // stream length, and 1000 for a zero score. It is doubled when the report launcher is
        // scheduled at the end, giving 6400 ms or 2000 ms.
        int launchTime = 0;
        // The bands are 100 (Perfect), 80 to 99, 70 to 79, and 1 to 69, each with one fewer star.
        // Anything else, which is 0, gets the apology without confetti. The emission rate falls
        // from 200 to 150, 100 and 80 across the bands.
        if (scorePercent == 100) {
            congratsText.setText("Perfect !");
            congratsText.setTextColor(Color.parseColor("#9400D3"));
            rating.setRating(4);
            scoreText.setText(Strings.startBuilder("You answered ", score, " out of ").append(quizModelList.size()).append(" questions").toString());
            // confetti burst across the top edge
            ParticleSystem particles = new ParticleSystem(konfettiView);
            particles.addColors(new int[]{-256, -16711936, -65281, -65536, -16776961});
            particles.setDirection(0.0d, 359.0d);
            particles.setSpeed(1.0f, 5.0f);
            particles.setFadeOutEnabled(true);
            particles.setTimeToLive(2000L);
            particles.addShapes(Shape.RECT, Shape.CIRCLE);
            particles.addSizes(new Size(12, 5.0f));
            particles.setPosition(-50.0f, konfettiView.getWidth() + 50.0f, -50.0f, -50.0f);
            // Emits 200 particles per second for 3200 ms, the same length launchTime records.
            particles.streamFor(200, 3200L);
            launchTime = 3200;
        } else if (scorePercent >= 80 && scorePercent < 100) {
            congratsText.setText("Excellent !");
            congratsText.setTextColor(Color.parseColor("#7FFF00"));
            rating.setRating(3);
            scoreText.setText(Strings.startBuilder("You answered ", score, " out of ").append(quizModelList.size()).append(" questions").toString());
            ParticleSystem particles = new ParticleSystem(konfettiView);
            particles.addColors(new int[]{-256, -16711936, -65281, -65536, -16776961});
            particles.setDirection(0.0d, 359.0d);
            particles.setSpeed(1.0f, 5.0f);
            particles.setFadeOutEnabled(true);
            particles.setTimeToLive(2000L);
            particles.addShapes(Shape.RECT, Shape.CIRCLE);
            particles.addSizes(new Size(12, 5.0f));
            particles.setPosition(-50.0f, konfettiView.getWidth() + 50.0f, -50.0f, -50.0f);
            particles.streamFor(150, 3200L);
            launchTime = 3200;
        } else if (scorePercent >= 70 && scorePercent < 80) {
            congratsText.setText("Very Good !");
            congratsText.setTextColor(Color.parseColor("#6495ED"));
            rating.setRating(2);
            scoreText.setText(Strings.startBuilder("You answered ", score, " out of ").append(quizModelList.size()).append(" questions").toString());
            ParticleSystem particles = new ParticleSystem(konfettiView);
            particles.addColors(new int[]{-256, -16711936, -65281, -65536, -16776961});
            particles.setDirection(0.0d, 359.0d);
            particles.setSpeed(1.0f, 5.0f);
            particles.setFadeOutEnabled(true);
            particles.setTimeToLive(2000L);
            particles.addShapes(Shape.RECT, Shape.CIRCLE);
            particles.addSizes(new Size(12, 5.0f));
            particles.setPosition(-50.0f, konfettiView.getWidth() + 50.0f, -50.0f, -50.0f);
            particles.streamFor(100, 3200L);
            launchTime = 3200;
        } else if (scorePercent >= 1 && scorePercent < 70) {
            congratsText.setText("Well Done !");
            congratsText.setTextColor(Color.parseColor("#FF1493"));
            rating.setRating(1);
            scoreText.setText(Strings.startBuilder("You answered ", score, " out of ").append(quizModelList.size()).append(" questions").toString());
            ParticleSystem particles = new ParticleSystem(konfettiView);
            particles.addColors(new int[]{-256, -16711936, -65281, -65536, -16776961});
            particles.setDirection(0.0d, 359.0d);
            particles.setSpeed(1.0f, 5.0f);
            particles.setFadeOutEnabled(true);
            particles.setTimeToLive(2000L);
            particles.addShapes(Shape.RECT, Shape.CIRCLE);
            particles.addSizes(new Size(12, 5.0f));
            particles.setPosition(-50.0f, konfettiView.getWidth() + 50.0f, -50.0f, -50.0f);
            particles.streamFor(80, 3200L);
            launchTime = 3200;
        } else {
            // A shorter delay is used because no confetti plays in this branch.
            launchTime = 1000;
            congratsText.setText("Sorry !!");
            congratsText.setTextColor(Color.parseColor("#FFFFFF"));
            // INVISIBLE rather than GONE keeps the rating bar's space in the layout, so the texts
            // do not shift.
            rating.setVisibility(View.INVISIBLE);
            scoreText.setText("You could not answer any question");
        }

        (new Handler()).postDelayed(new QuizReportLauncher(QuizResult.this, score, questionChosenAnsMap, questionCorrAnsMap, quizModelList), launchTime * 2);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result up, so the superclass can still dispatch it to fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
