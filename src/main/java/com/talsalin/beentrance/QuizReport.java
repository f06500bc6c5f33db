/*
 * Shows a finished quiz as a vertical pager with two pages: a per-question results page first and
 * a summary page second. onCreate copies the question list and the two question-to-option maps
 * from the launching intent into the arguments of both fragments. The summary fragment also gets
 * the saved enrollment flag. The activity listens to both fragments. Closing returns to
 * QuizSettingsActivity. Sharing posts one question to the API with the saved bearer token and
 * leaves the reply to QuizReportShareCallback.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.talsalin.beentrance.Dialog.ShareDialog;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.listeners.QuizDetailsFragment;
import app.listeners.QuizOptionFragment;
import app.listeners.QuizReportShareCallback;
import app.listeners.QuizResultFragment;
import app.ui.listeners.ChapterPagerAdapter;
import app.network.api.ApiService;
import app.util.Strings;

import retrofit2.Call;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class QuizReport extends AppCompatActivity implements QuizResultFragment.OnFragmentInteractionListener,
        QuizOptionFragment.OnQuizInteractionListener, QuizDetailsFragment.QuizDetailsListener {
    public QuizResultFragment questionsFragment;
    public QuizDetailsFragment summaryFragment;
    public SharedPreferences prefs;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_quiz_report);

        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        //getting list of quiz questions from intent
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("quizModelListBundle");

        // Both maps and the quizModelListBundle extra must be present in the intent. The maps are
        // passed on as they are, and a missing bundle would fail at getSerializable below.
        HashMap<Integer, Integer> questionChosenAnsMap = (HashMap<Integer, Integer>) intent.getExtras().get("mapQuestionToSelectedOption");
        HashMap<Integer, Integer> questionCorrAnsMap = (HashMap<Integer, Integer>) intent.getExtras().get("mapQuestionToCorrectOption");
        int score = intent.getIntExtra("score", 0);

        List quizModelList = (List) bundle.getSerializable("quizModelList");

        // Read from the same MyPrefs file the other quiz screens use, and false when the key was
        // never written.
        Boolean enrolled = prefs.getBoolean("enrolled", false);

        VerticalViewPager quesListViewPager = findViewById(R.id.vertical_viewpager);

        // Each fragment gets its own Bundle holding the same list and both maps, so the two pages
        // describe the same answers.
        questionsFragment = new QuizResultFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("quizModelList", (Serializable) quizModelList);
        bundle1.putSerializable("questionToSelectedOption", (Serializable) questionChosenAnsMap);
        bundle1.putSerializable("questionToCorrectOption", (Serializable) questionCorrAnsMap);
        questionsFragment.setArguments(bundle1);

        summaryFragment = new QuizDetailsFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("userEnrolled", enrolled);
        bundle2.putSerializable("quizModelList", (Serializable) quizModelList);
        bundle2.putSerializable("questionToSelectedOption", (Serializable) questionChosenAnsMap);
        bundle2.putSerializable("questionToCorrectOption", (Serializable) questionCorrAnsMap);
        summaryFragment.setArguments(bundle2);

        FragmentManager fm = getSupportFragmentManager();
        // Page order follows list order: index 0 is the question results page and index 1 is the
        // summary. Reordering these adds swaps the pages.
        List<Fragment> fraglist = new ArrayList<>();
        fraglist.add(questionsFragment);
        fraglist.add(summaryFragment);
        ChapterPagerAdapter chapterPagerAdapter = new ChapterPagerAdapter(fm, fraglist);
        quesListViewPager.setAdapter(chapterPagerAdapter);
        // Turns off the edge glow when the user scrolls past the first or last page.
        quesListViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onShareQuiz(ShareDialog dialog, String shareFeedText, int questionId, Set<Integer> selectedFriends, int position) {
        // Forwards the feed text, question id and list position, and shareFeedText becomes the
        // request's feed value.
        shareQuestion(dialog, shareFeedText, questionId, position);
    }

    @Override
    public void onClose() {
        // Starts a new settings screen and finishes this report, so pressing back from settings
        // does not come back here.
        Intent intent1 = new Intent(QuizReport.this, QuizSettingsActivity.class);
        startActivity(intent1);
        finish();
    }

    public final void shareQuestion(final ShareDialog dialog, String pickedFriends, int quesId, int position) {
        // An absent token gives an empty string, which still produces a header of just "Bearer ".
        String token = prefs.getString("tokenKey", "");
        // This method only configures the dialog. It is handed to Strings.paramsFor and kept in
        // the public progressDialog field, and it is not shown here.
        progressDialog = new ProgressDialog(QuizReport.this, R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Sharing Question...");
        progressDialog.setIndeterminate(true);

        HashMap<String, String> params = Strings.paramsFor(progressDialog);
        Strings.putNumber(quesId, "", params, "question_id");
        params.put("feed", pickedFriends);

        ApiService shareQuesService = RetrofitClient.getClient(this).create(ApiService.class);
        Call call = shareQuesService.postQuestion("Bearer " + token, params);
        // The request runs asynchronously. QuizReportShareCallback gets this activity, the list
        // position and the share dialog so it can act on the reply.
        call.enqueue(new QuizReportShareCallback(this, position, dialog));
    }
}
