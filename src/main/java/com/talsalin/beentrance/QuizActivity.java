/*
 * Runs a quiz one question at a time from a Quiz passed in the intent. onCreate drops every
 * question whose subject is "Aptitude Test" and builds a QuizFragment per remaining question with
 * its options, text, number and image source. It then shows a question-number screen and, after
 * 1.2 seconds, a ShowNextQuestionRunnable. Each answer comes back through onAnswered, which
 * records it in three maps keyed by question number and then either schedules the next question
 * or, once currentIndex reaches the question count, sends the score, maps and question list to
 * QuizResult. Back press marks the quiz as exited and returns to QuizSettingsActivity.
 */
package com.talsalin.beentrance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.Quiz;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.listeners.QuestionNumberFragment;
import app.listeners.QuizFragment;
import app.listeners.QuizFragmentLoader;
import app.listeners.QuizSettingsClickListener;
import app.listeners.QuizSettingsRedirectListener;
import app.listeners.ShowNextQuestionRunnable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuizActivity extends AppCompatActivity implements QuestionNumberFragment.QuestionNumberListener,
        QuizFragment.OnAnswerListener {

    //Question Number fragment code starts here
    public List<QuestionNumberFragment> progressFragments = new ArrayList<>();
    public List<QuestionModel> questions = new ArrayList<>();
    /**
     * Holds one fragment per kept question, in the same order as questions, with the 1-based
     * number in its arguments.
     */
    public List<QuizFragment> questionFragments = new ArrayList<>();
    /**
     * Read by onCreate and onAnswered to choose the number screen; onAnswered does not change it.
     */
    public int currentIndex = 0;
    public FragmentManager fragmentManager;
    @BindView(R.id.closeQuiz)
    public ImageView closeQuiz;
    /**
     * Set on back press so answers that arrive after leaving are ignored.
     */
    public boolean quizExited = false;

    public int score = 0;
    //The key in the hashmap is the serial number of the question
    //and the value is the id of the option selected
    public HashMap<Integer, Integer> mapQuestionToSelectedOption = new HashMap<>();
    /**
     * Uses the same question-number keys as mapQuestionToSelectedOption; this map stores the
     * correct option id, and the next one stores the id passed as actualOptionId.
     */
    public HashMap<Integer, Integer> mapQuestionToCorrectOption = new HashMap<>();
    public HashMap<Integer, Integer> mapQuestionToOptionId = new HashMap<>();

    public Quiz quiz;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_quiz);
        ButterKnife.bind(this, getWindow().getDecorView());
        fragmentManager = getSupportFragmentManager();

        closeQuiz.setOnClickListener(new QuizSettingsClickListener(this));
        // Without extras, quiz stays null, questions stays the empty list and the no-questions
        // dialog is shown.
        if (getIntent().getExtras() != null) {
            quiz = (Quiz) getIntent().getSerializableExtra("quizData");
        }
        if(quiz!=null) {
            questions = quiz.getData();
        }
        // Checked before filtering, so an empty list or one holding only Aptitude Test questions
        // shows the dialog instead of starting an empty quiz.
        if(hasNoKeptQuestions()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);

            // set message
            alertDialogBuilder.setMessage("No questions found for selected subjects.");
            alertDialogBuilder.setCancelable(false);

            QuizSettingsRedirectListener listener = new QuizSettingsRedirectListener(this);
            alertDialogBuilder.setNegativeButton("Close", listener);

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
        } else {
            ArrayList<QuestionModel> finalQuestionList = new ArrayList<>();
            int count = 1;
            // Numbering counts kept questions only: for the subjects Math, Aptitude Test and
            // Physics, the fragments get the numbers 1 and 2.
            for (QuestionModel i : questions) {

                if ("Aptitude Test".equals(i.getSubject())) {
                    continue;
                }

                finalQuestionList.add(i);
                progressFragments.add(QuestionNumberFragment.newInstance(count, questions.size()));
                List options = (i.getOptions());
                String question = i.getQuestion();
                int questionNo = count;
                // Copied into an ArrayList because Bundle.putSerializable needs a Serializable
                // value, and the declared List type may not be one.
                ArrayList optionList = new ArrayList<>(options);
                Fragment f = new QuizFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("options", optionList);
                bundle.putString("question", question);
                bundle.putInt("questionNo", questionNo);
                bundle.putString("imageSource", i.getImageSource());
                bundle.putSerializable("questionModel", i);
                f.setArguments(bundle);
                questionFragments.add((QuizFragment) f);
                count++;
            }
            // From here on, questions holds only the kept items, so questions.size() matches
            // questionFragments.
            questions = finalQuestionList;
            // START THE QUIZ
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // currentIndex is 0 at this point, so the first number screen shows 1.
            QuestionNumberFragment fragment = QuestionNumberFragment.newInstance(currentIndex + 1, questions.size());
            // The screen fades in and out on entry and exit; the zeros disable pop animations.
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
            transaction.replace(R.id.fragment, fragment);
            transaction.commit();
            //After 1.2 sec, show the next question
            Handler handler1 = new Handler();
            handler1.postDelayed(new ShowNextQuestionRunnable(this), 1200);
        }
    }

    @Override
    public void onAnswered(View view, Integer questionNo, Integer actualOptionId,
                           Integer selectedOptionId, boolean isCorrect, Integer correctOptionId) {

        if (quizExited) {
            return;
        }

        if (isCorrect) {
            score++;
        }
        mapQuestionToSelectedOption.put(questionNo, selectedOptionId);
        mapQuestionToCorrectOption.put(questionNo, correctOptionId);
        mapQuestionToOptionId.put(questionNo, actualOptionId);
        // Reaching the question count ends the quiz; for three kept questions, this happens once
        // currentIndex is 3.
        if (currentIndex >= questions.size()) {
            //GO TO NEXT ACTIVITY HERE
            Intent intent = new Intent(QuizActivity.this, QuizResult.class);
            intent.putExtra("score", score);
            intent.putExtra("mapQuestionToSelectedOption", mapQuestionToSelectedOption);
            intent.putExtra("mapQuestionToCorrectOption", mapQuestionToCorrectOption);
            intent.putExtra("mapQuestionToOptionId", mapQuestionToOptionId);
            Bundle bundle = new Bundle();
            // questions is the filtered ArrayList at this point, so the cast to Serializable
            // holds.
            bundle.putSerializable("quizModelList", (Serializable) questions);
            intent.putExtra("quizModelListBundle", bundle);
            startActivity(intent);
            // Finishing removes the quiz from the back stack, so leaving the results screen does
            // not reopen it.
            finish();
        } else {
            // REPLACE THE fragment WITH NEXT QUESTION
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            QuestionNumberFragment fragment = QuestionNumberFragment.newInstance(currentIndex + 1, questions.size());
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
            transaction.replace(R.id.fragment, fragment);
            transaction.commit();
            //After 1.2 sec, show the next question
            Handler handler2 = new Handler();
            handler2.postDelayed(new QuizFragmentLoader(this), 1200);
        }

    }

    @Override
    public void onBackPressed() {
        quizExited = true;
        Intent intent = new Intent(QuizActivity.this, QuizSettingsActivity.class);
        startActivity(intent);
        QuizActivity.this.finish();
    }

    /**
     * Returns true for an empty list or when every question's subject is Aptitude Test, matching
     * the filter used in onCreate.
     */
    private boolean hasNoKeptQuestions() {
        for (QuestionModel q : questions) {
            if (!"Aptitude Test".equals(q.getSubject())) {
                return false;
            }
        }
        return true;
    }
}
