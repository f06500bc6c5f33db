/*
 * Shows a quiz's questions one per page, each with the user's chosen option and the correct one.
 * onCreate reads the question list and two question-id-to-option-id maps from the arguments.
 * onCreateView turns each question into a QuizOptionFragment with its own argument bundle and
 * pages them in a ViewPager. A page-change listener keeps the "n/total" indicator, the share
 * dialog's indices, the solution dialog's question id and the share button's enabled state matched
 * to the visible question. The host activity must implement QuizDetailsListener, which onAttach
 * stores and onCreateView hands to the ShareDialog.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.listeners.ChapterPagerAdapter;

import com.talsalin.beentrance.Dialog.ShareDialog;
import com.talsalin.beentrance.Dialog.SolutionDialog;
import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.QuizOption;
import com.talsalin.beentrance.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class QuizDetailsFragment extends Fragment {

    /**
     * Both maps are keyed by question id and hold option ids. They are read from the arguments in
     * onCreate.
     */
    public HashMap<Integer, Integer> selectedOptions;
    public HashMap<Integer, Integer> correctOptions;

    /**
     * Keyed by 1-based page number, not question id: entry n holds isShared() of question n-1, and
     * true greys out and disables the share button on that page.
     */
    public final HashMap<Integer, Boolean> sharedStates = new HashMap<>();
    public List<QuestionModel> questions;
    public TextView questionIndexIndicator;
    public LinearLayout shareLayout, solutionLayout;
    public ShareDialog shareDialog;
    public SolutionDialog solutionDialog;
    public TextView shareText;
    /**
     * 1-based number of the selected page; stays 0 until onPageSelected first runs.
     */
    public int currentPosition;
    public ImageView shareImage;
    public boolean userEnrolled = false;


    /**
     * Must be set by onAttach before onCreateView, because ShareDialog receives the value this
     * field holds at that moment.
     */
    public QuizDetailsListener listener;

    public interface QuizDetailsListener {
        void onClose();

        void onShareQuiz(
                ShareDialog dialog, String imagePath, int startInd, Set<Integer> correctOptions,
                int endInd
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, questions stays null and onCreateView throws on questions.size().
        Bundle bundle = getArguments();
        if (bundle != null) {
            userEnrolled = bundle.getBoolean("userEnrolled", false);
            // Unchecked casts: the caller must store a List of QuestionModel and two
            // Integer-to-Integer HashMaps under these keys.
            questions = (List<QuestionModel>) bundle.getSerializable("quizModelList");
            selectedOptions = (HashMap <Integer, Integer>) bundle.getSerializable("questionToSelectedOption");
            correctOptions = (HashMap <Integer, Integer>) bundle.getSerializable("questionToCorrectOption");
        }
    }

    /**
     * Needs at least one question, since page 1 is set up from questions.get(0) and sharedStates
     * entry 1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_quiz_details, container, false);



        ViewPager quizPager = view.findViewById(R.id.viewpager);
        shareLayout = view.findViewById(R.id.shareLayout);
        solutionLayout = view.findViewById(R.id.solutionLayout);
        shareText = view.findViewById(R.id.shareText);
        shareImage = view.findViewById(R.id.shareImage);
        ImageView closeQuiz = view.findViewById(R.id.close);
        questionIndexIndicator = view.findViewById(R.id.questionIndexIndicator);

        questionIndexIndicator.setText("1/" + String.valueOf(questions.size()));

        // ShareDialog starts on the first question: startIndex gets its id and endIndex its
        // 1-based page number, the same pair onPageSelected updates.
        shareDialog = new ShareDialog(view.getContext(), listener);
        shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shareDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.startIndex = questions.get(0).getId();
        shareDialog.endIndex = 1;

        solutionDialog = new SolutionDialog(view.getContext());
        solutionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        solutionDialog.setCanceledOnTouchOutside(false);
        // SolutionDialog likewise tracks the visible question by id.
        solutionDialog.solutionId = questions.get(0).getId();

        closeQuiz.setOnClickListener(new SubmitClickListener(this));


        ArrayList<Fragment> fragments = new ArrayList<>();
        // 1-based counter, matching the page numbers in sharedStates and the indicator.
        int index = 1;

        for(QuestionModel model : questions) {
            int questionId = model.getId();
            // Unboxing to int throws NullPointerException if a question id is missing from either
            // map, so both maps must cover every question.
            int selectedOptionId = selectedOptions.get(questionId);
            int correctOptionId = correctOptions.get(questionId);

            sharedStates.put(index, model.isShared());

            List<QuizOption> options = model.getOptions();
            String question = model.getQuestion();

            // Copied into an ArrayList so the options go into the Bundle as a Serializable.
            ArrayList<QuizOption> arrayOptions = new ArrayList<>(options);

            String imageSource = model.getImageSource();

            QuizOptionFragment quizOptionFragment = new QuizOptionFragment();

            Bundle bundle = new Bundle();
            bundle.putSerializable("options", arrayOptions);
            bundle.putString("question", question);

            bundle.putInt("selected", selectedOptionId);
            bundle.putInt("correct", correctOptionId);
            bundle.putString("imageSource", imageSource);

            quizOptionFragment.setArguments(bundle);

            fragments.add(quizOptionFragment);
            index++;
        }


        // The first page's share state is applied here with the same rule onPageSelected uses.
        if(sharedStates.get(1)){
            shareText.setTextColor(Color.GRAY);
            shareImage.setColorFilter(Color.GRAY);
            shareLayout.setEnabled(false);
        }else {
            shareText.setTextColor(Color.WHITE);
            shareImage.setColorFilter(Color.WHITE);
            shareLayout.setEnabled(true);
        }




        quizPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // position is 0-based: position 2 shows "3/total", sets endIndex to 3 and reads
                // sharedStates entry 3.
                currentPosition = position+1;
                questionIndexIndicator.setText(currentPosition + "/"+ questions.size());
                shareDialog.startIndex = questions.get(position).getId();
                shareDialog.endIndex = currentPosition;
                solutionDialog.solutionId = questions.get(position).getId();


                if(sharedStates.get(currentPosition)){
                    shareText.setTextColor(Color.GRAY);
                    shareImage.setColorFilter(Color.GRAY);
                    shareLayout.setEnabled(false);
                }else {
                    shareText.setTextColor(Color.WHITE);
                    shareImage.setColorFilter(Color.WHITE);
                    shareLayout.setEnabled(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // The pages go to the adapter through getFragmentManager(), the manager this fragment
        // itself lives in, not a child manager.
        quizPager.setAdapter(new ChapterPagerAdapter(getFragmentManager(), fragments));
        // Keeps up to 10 pages on each side alive, so for a quiz of up to 11 questions every page
        // stays alive while swiping.
        quizPager.setOffscreenPageLimit(10);


        // Share and solution clicks are handled by listeners holding this fragment.
        shareLayout.setOnClickListener(new ShareClickListener(this));
        solutionLayout.setOnClickListener(new ShowDialogClickListener(this));

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so the host context is not held after onDetach runs.
        listener = null;
    }

    /**
     * Stores the host as listener, throwing a RuntimeException when the context does not implement
     * QuizDetailsListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof QuizDetailsListener) {
            listener = (QuizDetailsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
}
