/*
 * Runs a practice quiz passed in through the intent. Every question is turned into a
 * PracticeQuestionFragment up front, and these are shown one at a time in the fragment container.
 * currentIndex always points at the next fragment to show and is raised each time one is shown.
 * The progress bar and the "n/total" label follow it, and the hint row appears only for questions
 * that have hints. Picking an option turns on the answer button and records the choice.
 * AnswerButtonClickListener and HintClickListener share these public fields.
 */
package com.talsalin.beentrance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.Quiz;
import com.talsalin.beentrance.Model.QuizOption;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.ConfirmListener;
import app.listeners.AnswerButtonClickListener;
import app.listeners.HintClickListener;
import app.listeners.PracticeCloseClickListener;
import app.listeners.PracticeQuestionFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PracticeActivity extends AppCompatActivity implements PracticeQuestionFragment.OptionSelectionListener, ConfirmListener {


    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.chapter_title)
    public TextView chapterTitle;
    @BindView(R.id.questionNumber)
    public TextView questionNumber;
    @BindView(R.id.progressInfo)
    public ProgressBar progressBar;
    @BindView(R.id.useHintButton)
    public TextView useHintButton;
    @BindView(R.id.answerButton)
    public Button answerButton;
    @BindView(R.id.useHintLayout)
    public LinearLayout useHintLayout;

    public FragmentManager fragmentManager;
    public List<QuestionModel> questions = new ArrayList<>();
    public List<PracticeQuestionFragment> questionFragments;
    public Quiz quiz;
    public String topicName;
    /**
     * Taken from the intent, with 1 as the default.
     */
    public int position = 1;
    /**
     * Index of the next fragment to show, not of the one on screen: it is 1 once the first
     * question appears.
     */
    public int currentIndex = 0;
    public int answeredCount;
    public int totalQuestions;
    public QuestionModel currentQuestion;
    public PracticeQuestionFragment currentFragment;
    /**
     * Maps question id to chosen option id; picking again for the same question overwrites the
     * entry.
     */
    public HashMap<Integer, Integer> answersByQuestion = new HashMap<>();
    public QuizOption selectedOption;
    public boolean enrolled = false;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        ButterKnife.bind(this, getWindow().getDecorView());
        fragmentManager = this.getSupportFragmentManager();

        prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        enrolled = prefs.getBoolean("enrolled", false);

        // Stays grey and disabled until onOptionSelected runs.
        answerButton.setEnabled(false);
        answerButton.setBackgroundColor(Color.parseColor("#9e9e9e"));

        back.setOnClickListener(new PracticeCloseClickListener(this));
        Bundle extras = getIntent().getExtras();
        topicName = getIntent().getStringExtra("topicName");
        position = getIntent().getIntExtra("position", 1);

        // quiz stays null when there are no extras or no "quizData", which leaves questions empty.
        if (extras != null) {
            quiz = (Quiz) getIntent().getSerializableExtra("quizData");
        }

        if (quiz != null) {
            questions = quiz.getData();
        }

        // Names of 30 or more characters are cut to 30 and given "..."; a 45-character name shows
        // as 33 characters.
        if (topicName.length() >= 30) {
            topicName = topicName.substring(0, 30);
            topicName = topicName + "...";
        }
        chapterTitle.setText(topicName);

        questionFragments = new ArrayList<>();
        for (QuestionModel questionModel : questions) {
            List<QuizOption> quizOptions = questionModel.getOptions();
            String questionText = questionModel.getQuestion();
            // Copied into an ArrayList so the Bundle can store it as a Serializable.
            ArrayList<QuizOption> options = new ArrayList<>(quizOptions);
            String imageSource = questionModel.getImageSource();
            PracticeQuestionFragment questionFragment = new PracticeQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("options", options);
            bundle.putString("question", questionText);
            bundle.putString("imageSource", imageSource);
            bundle.putSerializable("questionModel", questionModel);
            questionFragment.setArguments(bundle);
            // Hints go straight onto the fragment's field and are not part of its arguments.
            questionFragment.hints = questionModel.getHints();
            questionFragments.add(questionFragment);
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // With no questions, nothing is shown and the progress bar and total are left unset.
        if (!questionFragments.isEmpty()) {
            totalQuestions = questions.size();
            progressBar.setMax(questions.size());
            progressBar.setProgress(1);
            questionNumber.setText("1/" + questions.size());
            // Shows fragment 0 and moves currentIndex to 1.
            PracticeQuestionFragment questionFragment = questionFragments.get(currentIndex++);
            // Like showNextQuestion, this treats null hints the same as no hints.
            if (questionFragment.hints == null) {
                questionFragment.hints = new ArrayList<>();
            }
            if (questionFragment.hints.isEmpty()) {
                useHintLayout.setVisibility(View.GONE);
            } else {
                useHintLayout.setVisibility(View.VISIBLE);
            }
            currentFragment = questionFragment;
            fragmentTransaction.replace(R.id.fragment, questionFragment);
            fragmentTransaction.commit();
        }
        answerButton.setOnClickListener(new AnswerButtonClickListener(this));
        useHintButton.setOnClickListener(new HintClickListener(this));
    }

    @Override
    public void onConfirmed() {
        startActivity(new Intent(this, SubscriptionActivity.class));
    }

    @Override
    public void onResume() {
        if (prefs == null) {
            prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        }
        enrolled = prefs.getBoolean("enrolled", false);
        super.onResume();
    }

    @Override
    public void onOptionSelected(QuizOption selectedOption, QuestionModel questionModel, int currentIndex, PracticeQuestionFragment fragment) {
        // Each pick rewrites the button and replaces the stored option for this question.
        answerButton.setText("Check Answer");
        answerButton.setEnabled(true);
        answerButton.setBackgroundColor(ContextCompat.getColor(this, R.color.iOSBlue));
        this.selectedOption = selectedOption;
        currentQuestion = questionModel;
        answersByQuestion.put(currentQuestion.getId(), selectedOption.getId());
    }

    /**
     * currentIndex must be less than the number of fragments, or get throws.
     */
    public final void showNextQuestion() {
        // After the first question, currentIndex is 1, so the progress shows 2 and a 5-question
        // quiz reads "2/5". Then fragment 1 is shown, and currentIndex becomes 2.
        int currentProgress = currentIndex + 1;
        progressBar.setProgress(currentProgress);
        questionNumber.setText(currentProgress + "/" + questions.size());

        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        PracticeQuestionFragment questionFragment = questionFragments.get(currentIndex++);
        // Unlike onCreate, null hints are only checked here and are not replaced with an empty
        // list.
        if (questionFragment.hints != null && !questionFragment.hints.isEmpty()) {
            useHintLayout.setVisibility(View.VISIBLE);
        } else {
            useHintLayout.setVisibility(View.GONE);
        }
        currentFragment = questionFragment;
        fragmentTransaction.replace(R.id.fragment, questionFragment);
        fragmentTransaction.commit();
    }

}
