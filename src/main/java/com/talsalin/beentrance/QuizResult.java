package com.talsalin.beentrance;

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

import g.b.c.h_2;

import app.listeners.QuizReportLauncher;
import app.listeners.QuizResultCallback;
import app.network.api.ApiService;
import app.shared.util.text.Strings;

import java.util.HashMap;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import n.a.a.d.d;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Scores the finished quiz, uploads the chosen answers, shows a rating with confetti, then opens
 * the report after a delay.
 */
public class QuizResult extends h_2 {
    @BindView
    public KonfettiView konfettiView;
    @BindView
    public TextView congratsText;
    @BindView
    public TextView scoreText;
    @BindView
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
        quizService = i.m.a.d.a.F(this).b(ApiService.class);

        // Binding has to run after setContentView, because the views are looked up in the decor
        // view.
        ButterKnife.a(this, getWindow().getDecorView());

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("quizModelListBundle");

        HashMap<Integer, Integer> questionChosenAnsMap = (HashMap<Integer, Integer>) intent.getExtras().get("mapQuestionToSelectedOption");
        HashMap<Integer, Integer> questionCorrAnsMap = (HashMap<Integer, Integer>) intent.getExtras().get("mapQuestionToCorrectOption");
        HashMap<Integer, Integer> questionChosenAnsIdMap = (HashMap<Integer, Integer>) intent.getExtras().get("mapQuestionToOptionId");

        final int score = intent.getIntExtra("score", 0);
        final List quizModelList = (List) bundle.getSerializable("quizModelList");

        // Integer division rounds down: 7 of 9 gives 700 / 9 = 77, which is "Very Good". An empty
        // question list would divide by zero.
        int scorePercent = 100 * score / quizModelList.size();

        HashMap<String, Integer> mapAnsIds = new HashMap<>();

        // Each answer is sent as a form key such as "answers[12]" mapped to the chosen option id.
        // A missing option-id map throws here.
        for (HashMap.Entry<Integer, Integer> entry : questionChosenAnsIdMap.entrySet()) {
            mapAnsIds.put("answers[" + entry.getKey() + "]", entry.getValue());
        }

        // Marks are saved while the result is shown; the report launch below does not wait for
        // this call.
        quizService.saveMark("Bearer " + token, mapAnsIds, false).J(new QuizResultCallback(this));

        int launchTime = 0;
        if (scorePercent == 100) {
            congratsText.setText("Perfect !");
            congratsText.setTextColor(Color.parseColor("#9400D3"));
            rating.setRating(4);
            scoreText.setText(Strings.startBuilder("You answered ", score, " out of ").append(quizModelList.size()).append(" questions").toString());
            // confetti burst across the top edge
            n.a.a.b particles = new n.a.a.b(konfettiView);
            particles.d = new int[]{-256, -16711936, -65281, -65536, -16776961};
            particles.c(0.0d, 359.0d);
            particles.e(1.0f, 5.0f);
            n.a.a.d.a config = particles.g;
            config.a_4 = true;
            config.b = 2000L;
            particles.a(n.a.a.d.c.RECT, n.a.a.d.c.CIRCLE);
            particles.b(new d(12, 5.0f));
            // Particles start along a line 50 px above the view and 50 px wider on each side.
            // getWidth() may still be 0 during onCreate, before layout.
            particles.d(-50.0f, konfettiView.getWidth() + 50.0f, -50.0f, -50.0f);
            // Arguments: 200 particles over 3200 ms. Lower tiers use fewer particles (150, 100,
            // 80).
            particles.f(200, 3200L);
            launchTime = 3200;
        } else if (scorePercent >= 80 && scorePercent < 100) {
            congratsText.setText("Excellent !");
            congratsText.setTextColor(Color.parseColor("#7FFF00"));
            rating.setRating(3);
            scoreText.setText(Strings.startBuilder("You answered ", score, " out of ").append(quizModelList.size()).append(" questions").toString());
            n.a.a.b particles = new n.a.a.b(konfettiView);
            particles.d = new int[]{-256, -16711936, -65281, -65536, -16776961};
            particles.c(0.0d, 359.0d);
            particles.e(1.0f, 5.0f);
            n.a.a.d.a config = particles.g;
            config.a_4 = true;
            config.b = 2000L;
            particles.a(n.a.a.d.c.RECT, n.a.a.d.c.CIRCLE);
            particles.b(new d(12, 5.0f));
            particles.d(-50.0f, konfettiView.getWidth() + 50.0f, -50.0f, -50.0f);
            particles.f(150, 3200L);
            launchTime = 3200;
        } else if (scorePercent >= 70 && scorePercent < 80) {
            congratsText.setText("Very Good !");
            congratsText.setTextColor(Color.parseColor("#6495ED"));
            rating.setRating(2);
            scoreText.setText(Strings.startBuilder("You answered ", score, " out of ").append(quizModelList.size()).append(" questions").toString());
            n.a.a.b particles = new n.a.a.b(konfettiView);
            particles.d = new int[]{-256, -16711936, -65281, -65536, -16776961};
            particles.c(0.0d, 359.0d);
            particles.e(1.0f, 5.0f);
            n.a.a.d.a config = particles.g;
            config.a_4 = true;
            config.b = 2000L;
            particles.a(n.a.a.d.c.RECT, n.a.a.d.c.CIRCLE);
            particles.b(new d(12, 5.0f));
            particles.d(-50.0f, konfettiView.getWidth() + 50.0f, -50.0f, -50.0f);
            particles.f(100, 3200L);
            launchTime = 3200;
        } else if (scorePercent >= 1 && scorePercent < 70) {
            congratsText.setText("Well Done !");
            congratsText.setTextColor(Color.parseColor("#FF1493"));
            rating.setRating(1);
            scoreText.setText(Strings.startBuilder("You answered ", score, " out of ").append(quizModelList.size()).append(" questions").toString());
            n.a.a.b particles = new n.a.a.b(konfettiView);
            particles.d = new int[]{-256, -16711936, -65281, -65536, -16776961};
            particles.c(0.0d, 359.0d);
            particles.e(1.0f, 5.0f);
            n.a.a.d.a config = particles.g;
            config.a_4 = true;
            config.b = 2000L;
            particles.a(n.a.a.d.c.RECT, n.a.a.d.c.CIRCLE);
            particles.b(new d(12, 5.0f));
            particles.d(-50.0f, konfettiView.getWidth() + 50.0f, -50.0f, -50.0f);
            particles.f(80, 3200L);
            launchTime = 3200;
        } else {
            launchTime = 1000;
            congratsText.setText("Sorry !!");
            congratsText.setTextColor(Color.parseColor("#FFFFFF"));
            rating.setVisibility(View.INVISIBLE);
            scoreText.setText("You could not answer any question");
        }

        (new Handler()).postDelayed(new QuizReportLauncher(QuizResult.this, score, questionChosenAnsMap, questionCorrAnsMap, quizModelList), launchTime * 2);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
