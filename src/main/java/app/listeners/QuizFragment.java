/*
 * Shows one multiple-choice question with four options and animates the reveal of the answer.
 * onCreate reads the question text, image URL, option list and question model from the arguments.
 * onCreateView binds them to the views, staggers the entrance animations and fills three lookups
 * that showAnswer later uses to find the correct option's row and text. showAnswer colours the
 * tapped and correct rows, then uses Handlers on the calling thread to schedule follow-up steps at
 * one and two seconds. The host activity must implement OnAnswerListener; onDetach clears it so
 * that a late callback is skipped.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.network.api.ApiService;
import http.RetrofitClient;

import com.bumptech.glide.Glide;
import com.talsalin.beentrance.MathView.KatexTestView;
import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.QuizOption;
import com.talsalin.beentrance.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuizFragment extends Fragment {
    /**
     * Read from the arguments in onCreate. onCreateView reads indices 0 to 3, so it must hold at
     * least four options.
     */
    public ArrayList<QuizOption> options;
    public String question;
    public String imageSource;
    public QuestionModel questionModel;
    /**
     * The three maps below are filled in onCreateView and read by showAnswer: option id as a
     * string to its row layout, row layout to its option number 1 to 4, and option id to its text
     * view.
     */
    public Map<String, LinearLayout> optionLayoutById = new HashMap<>();
    public Map<LinearLayout, Integer> optionNumberByLayout = new HashMap<>();
    public Map<String, KatexTestView> optionTextById = new HashMap<>();
    /**
     * Loaded once in onCreateView and shared by every row that showAnswer fades out.
     */
    public Animation fadeOutAnimation;
    public LinearLayout optionALayout, optionBLayout, optionCLayout, optionDLayout;
    public KatexTestView optionAText, optionBText, optionCText, optionDText;

    public SharedPreferences sharedPreferences;
    public ApiService apiService;


    public interface OnAnswerListener {
        void onAnswered(View view, Integer questionId, Integer answerId, Integer questionNo, boolean noMoreQuestions, Integer nextPosition);
    }

    /**
     * Host activity, set in onAttach and cleared in onDetach; the delayed report checks it for
     * null.
     */
    public OnAnswerListener listener;

    public QuizFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching throws RuntimeException for any host that does not implement OnAnswerListener.
        if (context instanceof OnAnswerListener) {
            listener = (OnAnswerListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null, and onCreateView fails at the first options
        // lookup.
        if (getArguments() != null) {
            question = getArguments().getString("question");
            options = (ArrayList<QuizOption>) getArguments().getSerializable("options");
            getArguments().getInt("questionNo");
            imageSource = getArguments().getString("imageSource");
            questionModel = (QuestionModel) getArguments().getSerializable("questionModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);


        sharedPreferences = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        sharedPreferences.getString("tokenKey", "");
        apiService = RetrofitClient.getClient(getContext()).create(ApiService.class);

        // Kept in a field for showAnswer. The fade-in below is local and is shared by the question
        // text and the image, with a 10 ms offset.
        fadeOutAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_out);
        Animation questionBodyFadeIn = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_in);
        questionBodyFadeIn.setStartOffset(10);

        LinearLayout optionsLayout = view.findViewById(R.id.optionsLayout);

        KatexTestView questionView = view.findViewById(R.id.question);
        // A null question hides its view; otherwise the text is rendered and faded in.
        if (question == null) {
            questionView.setVisibility(View.GONE);
        } else {
            questionView.setDisplayText(question);
            questionView.startAnimation(questionBodyFadeIn);
        }


        ImageView questionImageView = view.findViewById(R.id.questionImage);
        // A null image URL hides the image view instead of loading it with Glide.
        if (imageSource != null) {
            questionImageView.startAnimation(questionBodyFadeIn);
            Glide.with(view).load(imageSource).into(questionImageView);
        } else {
            questionImageView.setVisibility(View.GONE);
        }

        Animation optionsAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_in);
        // The whole options block fades in 500 ms after the start.
        optionsAnimation.setStartOffset(500);
        optionsLayout.startAnimation(optionsAnimation);

        optionALayout = view.findViewById(R.id.optionA);
        optionBLayout = view.findViewById(R.id.optionB);
        optionCLayout = view.findViewById(R.id.optionC);
        optionDLayout = view.findViewById(R.id.optionD);

        Animation optionAAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.item_animation_slide_from_bottom);
        // Each row slides in from the bottom 100 ms after the previous one: A at 800 ms, B at 900,
        // C at 1000 and D at 1100, all after the block's 500 ms fade has begun.
        optionAAnimation.setStartOffset(800);
        Animation optionBAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.item_animation_slide_from_bottom);
        optionBAnimation.setStartOffset(900);
        Animation optionCAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.item_animation_slide_from_bottom);
        optionCAnimation.setStartOffset(1000);
        Animation optionDAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.item_animation_slide_from_bottom);
        optionDAnimation.setStartOffset(1100);

        optionALayout.startAnimation(optionAAnimation);
        optionBLayout.startAnimation(optionBAnimation);
        optionCLayout.startAnimation(optionCAnimation);
        optionDLayout.startAnimation(optionDAnimation);

        optionAText = view.findViewById(R.id.optionAText);
        optionBText = view.findViewById(R.id.optionBText);
        optionCText = view.findViewById(R.id.optionCText);
        optionDText = view.findViewById(R.id.optionDText);
        ImageView optionAImage = view.findViewById(R.id.optionAImage);
        ImageView optionBImage = view.findViewById(R.id.optionBImage);
        ImageView optionCImage = view.findViewById(R.id.optionCImage);
        ImageView optionDImage = view.findViewById(R.id.optionDImage);
        // All option images start hidden; only those with an image source are shown further down.
        optionAImage.setVisibility(View.GONE);
        optionBImage.setVisibility(View.GONE);
        optionCImage.setVisibility(View.GONE);
        optionDImage.setVisibility(View.GONE);

        // Indices 0 to 3 require at least four options. Fewer throw IndexOutOfBoundsException, and
        // any entries past the fourth are never shown.
        String optionAStr = options.get(0).getOption();
        String optionBStr = options.get(1).getOption();
        String optionCStr = options.get(2).getOption();
        String optionDStr = options.get(3).getOption();

        // A null option text hides its text view, so an option with only an image shows just its
        // picture.
        if (optionAStr == null) {
            optionAText.setVisibility(View.GONE);
        } else {
            optionAText.setVisibility(View.VISIBLE);
            optionAText.setDisplayText(optionAStr);
        }

        if (optionBStr == null) {
            optionBText.setVisibility(View.GONE);
        } else {
            optionBText.setVisibility(View.VISIBLE);
            optionBText.setDisplayText(optionBStr);
        }

        if (optionCStr == null) {
            optionCText.setVisibility(View.GONE);
        } else {
            optionCText.setVisibility(View.VISIBLE);
            optionCText.setDisplayText(optionCStr);
        }

        if (optionDStr == null) {
            optionDText.setVisibility(View.GONE);
        } else {
            optionDText.setVisibility(View.VISIBLE);
            optionDText.setDisplayText(optionDStr);
        }

        // Keys are the option id turned into a string, so id 42 becomes "42", the same form
        // showAnswer builds. If two options share an id, only the later row stays in the map.
        optionLayoutById.put("" + options.get(0).getId(), optionALayout);
        optionLayoutById.put("" + options.get(1).getId(), optionBLayout);
        optionLayoutById.put("" + options.get(2).getId(), optionCLayout);
        optionLayoutById.put("" + options.get(3).getId(), optionDLayout);

        // Numbers 1 to 4 follow the row order A to D.
        optionNumberByLayout.put(optionALayout, 1);
        optionNumberByLayout.put(optionBLayout, 2);
        optionNumberByLayout.put(optionCLayout, 3);
        optionNumberByLayout.put(optionDLayout, 4);

        // Same string keys as optionLayoutById, pointing at each row's text view.
        optionTextById.put("" + options.get(0).getId(), optionAText);
        optionTextById.put("" + options.get(1).getId(), optionBText);
        optionTextById.put("" + options.get(2).getId(), optionCText);
        optionTextById.put("" + options.get(3).getId(), optionDText);

        String optionAImageSource = options.get(0).getImageSource();
        String optionBImageSource = options.get(1).getImageSource();
        String optionCImageSource = options.get(2).getImageSource();
        String optionDImageSource = options.get(3).getImageSource();

        // Glide loads the option picture as a bitmap into its image view only when a source is
        // set.
        if (optionAImageSource != null) {
            optionAImage.setVisibility(View.VISIBLE);
            Glide.with(view).asBitmap().load(optionAImageSource).into(optionAImage);
        }

        if (optionBImageSource != null) {
            optionBImage.setVisibility(View.VISIBLE);
            Glide.with(view).asBitmap().load(optionBImageSource).into(optionBImage);
        }

        if (optionCImageSource != null) {
            optionCImage.setVisibility(View.VISIBLE);
            Glide.with(view).asBitmap().load(optionCImageSource).into(optionCImage);
        }

        if (optionDImageSource != null) {
            optionDImage.setVisibility(View.VISIBLE);
            Glide.with(view).asBitmap().load(optionDImageSource).into(optionDImage);
        }

        optionALayout.setOnClickListener(new PracticeOption1ClickListener(this));
        optionBLayout.setOnClickListener(new QuestionModeClickListener(this));
        optionCLayout.setOnClickListener(new PracticeOption3ClickListener(this));
        optionDLayout.setOnClickListener(new AnswerClickListener(this));

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference lets the delayed report in showAnswer skip a host that is no
        // longer attached.
        listener = null;
    }

    /**
     * Marks the tapped row as right or wrong and schedules the follow-up. answer is compared with
     * the correct option's id, position is the row (1 to 4) that stays visible, and selected and
     * optionLayout are the tapped text view and row.
     */
    public final void showAnswer(int answer, QuestionModel questionModel, int position, View view, KatexTestView selected, LinearLayout optionLayout) {
        // A neutral background is set first and then replaced below by the correct or the wrong
        // one.
        optionLayout.setBackground(getActivity().getDrawable(R.drawable.rounded_shape_mid_wrapped));
        QuizOption option = questionModel.getAnswer();
        // A question without an answer option always takes the wrong branch.
        if (option != null && answer == option.getId()) {

            //correct answer
            optionLayout.setBackground(getActivity().getDrawable(R.drawable.rounded_shape_correct_wrapped));
            // KatexTestView renders into a web page, so text colour is changed by script. White keeps
            // it readable on the coloured background.
            selected.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#FFFFFF\");");

            // new Handler() binds to the calling thread's Looper, so showAnswer must run on a
            // thread that has one, such as the main thread.
            final Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 1 s, the three rows other than position fade out. INVISIBLE keeps
                    // their space, so the remaining row does not move. A position outside 1 to 4
                    // hides nothing.
                    switch (position) {
                        case 1:
                            optionBLayout.startAnimation(fadeOutAnimation);
                            optionBLayout.setVisibility(View.INVISIBLE);
                            optionCLayout.startAnimation(fadeOutAnimation);
                            optionCLayout.setVisibility(View.INVISIBLE);
                            optionDLayout.startAnimation(fadeOutAnimation);
                            optionDLayout.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            optionALayout.startAnimation(fadeOutAnimation);
                            optionALayout.setVisibility(View.INVISIBLE);
                            optionCLayout.startAnimation(fadeOutAnimation);
                            optionCLayout.setVisibility(View.INVISIBLE);
                            optionDLayout.startAnimation(fadeOutAnimation);
                            optionDLayout.setVisibility(View.INVISIBLE);
                            break;
                        case 3:
                            optionALayout.startAnimation(fadeOutAnimation);
                            optionALayout.setVisibility(View.INVISIBLE);
                            optionBLayout.startAnimation(fadeOutAnimation);
                            optionBLayout.setVisibility(View.INVISIBLE);
                            optionDLayout.startAnimation(fadeOutAnimation);
                            optionDLayout.setVisibility(View.INVISIBLE);
                            break;
                        case 4:
                            optionALayout.startAnimation(fadeOutAnimation);
                            optionALayout.setVisibility(View.INVISIBLE);
                            optionBLayout.startAnimation(fadeOutAnimation);
                            optionBLayout.setVisibility(View.INVISIBLE);
                            optionCLayout.startAnimation(fadeOutAnimation);
                            optionCLayout.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
            }, 1000);

            final Handler handler2 = new Handler();
            // After 2 s the host gets the result, with position passed as both questionNo and
            // nextPosition and noMoreQuestions set to true. Nothing is sent if the fragment was
            // detached in the meantime.
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAnswered(view, questionModel.getId(), answer, position, true, position);
                    }
                }
            }, 2000);

        } else {
            //wrong answer
            final KatexTestView selectedText = selected;
            // The correct option's id as a string, in the same form as the map keys. With no
            // answer option, the key matches no stored id and both lookups return null.
            String answerID = String.valueOf(questionModel.getAnswer() != null ? questionModel.getAnswer().getId() : "");
            LinearLayout answeredOptionLayout = optionLayoutById.get(answerID);

            // Unboxing a missing entry throws NullPointerException.
            // A missing entry gives 0, no option, so the tapped option is never reported as correct.
            Integer correctNo = optionNumberByLayout.get(answeredOptionLayout);
            final int correctAnswerQuestionNo = correctNo != null ? correctNo : 0;
            KatexTestView correctText = optionTextById.get(answerID);

            // The tapped row gets the wrong background and its text turns white, as in the correct
            // branch.
            optionLayout.setBackground(getActivity().getDrawable(R.drawable.rounded_shape_wrong_wrapped));
            selectedText.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#FFFFFF\");");

            // The correct row is highlighted only when both its row and its text view were found.
            if (answeredOptionLayout != null && correctText != null) {
                answeredOptionLayout.setBackground(getActivity().getDrawable(R.drawable.rounded_shape_correct_wrapped));
                correctText.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#FFFFFF\");");
            }
            final Handler handler1 = new Handler();
            // Uses the same 1 s and 2 s timing as the correct branch. Both runnables receive the
            // tapped position and the correct row's number.
            handler1.postDelayed(new LayoutAnimationTask(this, position, correctAnswerQuestionNo), 1000);
            final Handler handler2 = new Handler();
            handler2.postDelayed(new QuestionClickRunnable(this, view, questionModel, answer, position, correctAnswerQuestionNo), 2000);


        }
    }


}
