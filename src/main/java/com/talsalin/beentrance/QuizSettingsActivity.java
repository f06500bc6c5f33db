/*
 * Lets the user set up a quiz by choosing a grade, any number of subjects and a question count,
 * then starting it. onCreate binds the views, and for users whose saved enrollment flag is false
 * it disables the grade buttons and slider and shows a non-cancelable dialog. The subject list
 * comes from the intent and is cached as JSON in preferences, or is read back from that cache when
 * the intent has none. The choices live in public fields: the slider sets questionCount and
 * onSubjectSelected toggles ids in selectedSubjectIds.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.talsalin.beentrance.Adapter.QuizSettingsSubjectRecyclerAdapter;
import com.talsalin.beentrance.Model.QuizSettingsSubjectItem;
import com.talsalin.beentrance.Model.SubjectListData;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.util.Strings;
import app.listeners.Grade11ClickListener;
import app.listeners.GradeBothClickListener;
import app.listeners.GradeSelectClickListener;
import app.listeners.QuizSettingsCancelListener;
import app.listeners.QuizSettingsCloseListener;
import app.listeners.QuizStartClickListener;
import app.callbacks.SubjectListener;
import app.network.api.ApiService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class QuizSettingsActivity extends AppCompatActivity implements SubjectListener {
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.close)
    public TextView closeTextView;
    @BindView(R.id.grade11Button)
    public Button grade11Button;
    @BindView(R.id.grade12Button)
    public Button grade12Button;
    @BindView(R.id.gradeBothButton)
    public Button gradeBothButton;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.quizSettingsSubjectRecyclerView)
    public RecyclerView quizSettingsSubjectRecyclerView;
    @BindView(R.id.questionsNo)
    public TextView questionsNo;
    @BindView(R.id.questionSlider)
    public RangeSeekBar questionSlider;
    @BindView(R.id.startQuizButton)
    public TextView startQuizButton;
    public QuizSettingsSubjectRecyclerAdapter subjectAdapter;
    public SharedPreferences prefs;
    public ApiService quizService;
    /**
     * Stays at 5 until the slider reports a value.
     */
    public int questionCount = 5;
    public String grade = null;
    /**
     * Ids of the subjects currently toggled on, in the order they were picked. onSubjectSelected
     * checks contains before adding, so each id appears at most once.
     */
    public List<Integer> selectedSubjectIds = new ArrayList<>();
    public boolean enrolled = false;
    public Gson gson = new Gson();
    public boolean resumeHandled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_quiz_settings);

        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        String token = prefs.getString("tokenKey", "");
        quizService = RetrofitClient.getClient(this).create(ApiService.class);
        ButterKnife.bind(this, getWindow().getDecorView());
        enrolled = prefs.getBoolean("enrolled", false);

        // The controls stay disabled, and the dialog cannot be dismissed by back or an outside
        // tap, so its Close button is the only way out.
        if (!enrolled) {
            grade11Button.setEnabled(false);
            grade12Button.setEnabled(false);
            gradeBothButton.setEnabled(false);
            questionSlider.setEnabled(false);

            Dialog dialog;
            AlertDialog.Builder builder = new AlertDialog.Builder(QuizSettingsActivity.this, R.style.AlertDialogStyle);
            builder.setTitle("Requires Subscription");
            builder.setMessage("Please subscribe to configure Quiz.");
            builder.setCancelable(false);
            builder.setNegativeButton("Close", QuizSettingsCancelListener.instance);

            dialog = builder.create();

            // Skips show when the activity is already finishing, so no window is attached to an
            // activity that is going away.
            if (!QuizSettingsActivity.this.isFinishing()) {
                dialog.show();
            }
        }

        // Each listener is given the activity itself rather than individual values.
        closeTextView.setOnClickListener(new QuizSettingsCloseListener(this));
        grade11Button.setOnClickListener(new Grade11ClickListener(this));
        grade12Button.setOnClickListener(new GradeSelectClickListener(this));
        gradeBothButton.setOnClickListener(new GradeBothClickListener(this));

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        quizSettingsSubjectRecyclerView.setLayoutManager(layoutManager1);
        ((SimpleItemAnimator) quizSettingsSubjectRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The adapter starts empty and populateSubjects swaps in the real items. Row clicks come
        // back through onSubjectSelected.
        subjectAdapter = new QuizSettingsSubjectRecyclerAdapter(this, new ArrayList<QuizSettingsSubjectItem>(), this::onSubjectSelected);
        quizSettingsSubjectRecyclerView.setAdapter(subjectAdapter);

        Intent intent = getIntent();
        List<SubjectListData> subjectDataList = (List<SubjectListData>) intent.getSerializableExtra("subjects");
        // Fallback order is the intent extra first, then the JSON cached under Subjects. With
        // neither, the user gets a toast and finish is requested, but the rest of onCreate still
        // runs.
        if (subjectDataList == null) {
            String storedSubjects = prefs.getString("Subjects", null);
            if (storedSubjects == null) {
                Toast.makeText(QuizSettingsActivity.this, "Subjects has not been loaded properly. Please try again.", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // TypeToken keeps the generic element type, so Gson builds SubjectListData objects
                // rather than generic maps.
                Type listType = new TypeToken<ArrayList<SubjectListData>>() {}.getType();
                subjectDataList = new Gson().fromJson(storedSubjects, listType);
                populateSubjects(subjectDataList);
            }
        } else {
            // The list is cached so a later launch without the extra can restore it. commit writes
            // synchronously before the list is shown.
            String subjects = gson.toJson(subjectDataList);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("Subjects", subjects);
            editor.commit();
            populateSubjects(subjectDataList);
        }

        questionSlider.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
                // Only the left thumb counts, and the cast truncates toward zero, so 7.8 becomes
                // 7.
                questionCount = (int) leftValue;
                Strings.setNumberText(questionCount, "", questionsNo);
            }
        });

        startQuizButton.setOnClickListener(new QuizStartClickListener(this));
    }

    /**
     * Shows every subject except the aptitude test in the subject list
     * and enables starting the quiz.
     */
    public final void populateSubjects(List<SubjectListData> subjectDataList) {
        // These two steps run before the empty check, so even an empty list hides the spinner and
        // enables Start.
        startQuizButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);

        if (!subjectDataList.isEmpty()) {
            ArrayList<QuizSettingsSubjectItem> subjectItems = new ArrayList<>();
            for (SubjectListData subjectListData : subjectDataList) {
                // The match is exact and case-sensitive. Calling equals on the literal also
                // tolerates a null category name.
                if ("Aptitude Test".equals(subjectListData.getCategoryName())) {
                    continue;
                }

                subjectItems.add(new QuizSettingsSubjectItem
                        (subjectListData.getId(), subjectListData.getCategoryName(), enrolled));
            }

            // Replaces the items wholesale, which drops any earlier selected flags on rows. With
            // empty input the adapter keeps its previous items.
            subjectAdapter.items = subjectItems;
            // refresh the whole list
            subjectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSubjectSelected(QuizSettingsSubjectItem subjectItem, int position) {
        int id = subjectItem.getSubjectId();

        // Toggles the subject: a known id is removed and its row unselected, and a new id is
        // appended and its row selected.
        if (selectedSubjectIds.contains(id)) {
            for (Integer curId : selectedSubjectIds) {
                // Comparing an Integer with an int unboxes curId, so this compares values, not
                // references.
                if (curId == id) {
                    try {
                        // Passing the Integer object picks remove(Object), which deletes the
                        // element equal to the id, not the element at that index. With [7, 3] and
                        // id 3 it removes the value 3.
                        selectedSubjectIds.remove(curId);
                    } catch (Exception e) {
                        // If removal throws, the whole selection is cleared instead.
                        selectedSubjectIds = new ArrayList<>();
                    }
                    // Leaving the loop right after removal keeps the for-each iterator from
                    // advancing over a list that was just modified.
                    break;
                }
            }
            // position must index the adapter's current items. The row flag and selectedSubjectIds
            // stay in step only through this method.
            subjectAdapter.items.get(position).setSelected(Boolean.FALSE);
            // refresh the toggled item
            subjectAdapter.notifyItemChanged(position);
        } else {
            selectedSubjectIds.add(id);
            subjectAdapter.items.get(position).setSelected(Boolean.TRUE);
            subjectAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onResume() {
        // resumeHandled reads false at the start of every resume.
        resumeHandled = false;
        super.onResume();
    }
}
