/*
 * Read-only review screen for one answered quiz question. onCreate copies the question text, image
 * source, options and the selected and correct option numbers from the arguments bundle.
 * onCreateView inflates the layout and fades it in, then shows or hides each text and image
 * depending on whether it is null. It then disables the four option rows, colours the correct
 * option and, when it differs, colours the selected option as wrong. onAttach requires the host
 * context to implement OnQuizInteractionListener and keeps it as listener.
 */
package app.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talsalin.beentrance.MathView.KatexTestView;
import com.talsalin.beentrance.Model.QuizOption;
import com.talsalin.beentrance.R;

import java.util.ArrayList;

/**
 * Options are numbered 1 to 4 in selectedOption and correctOption, matching list indexes 0 to 3 in
 * options.
 */
public class QuizOptionFragment extends Fragment {
    /**
     * The host activity, assigned in onAttach.
     */
    public OnQuizInteractionListener listener;
    public String question;
    public String imageSource;
    /**
     * Must hold at least four entries, since onCreateView reads indexes 0 to 3 directly.
     */
    public ArrayList<QuizOption> options;
    /**
     * One-based option numbers; if the key is missing, getInt returns 0, which matches no case
     * below, so nothing is highlighted for it.
     */
    public Integer selectedOption;
    public Integer correctOption;

    /**
     * The framework needs an empty public constructor to recreate the fragment; all data arrives
     * through the arguments bundle instead.
     */
    public QuizOptionFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default of null.
        if (this.getArguments() != null) {
            this.question = this.getArguments().getString("question");
            // The list was stored as a Serializable, so it is cast back without a type check.
            this.options = (ArrayList) this.getArguments().getSerializable("options");
            this.selectedOption = this.getArguments().getInt("selected");
            this.correctOption = this.getArguments().getInt("correct");
            this.imageSource = this.getArguments().getString("imageSource");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewInflater = inflater.inflate(R.layout.fragment_quiz, container, false);
        LinearLayout quizLayout = (LinearLayout) viewInflater.findViewById(R.id.quizLayout);
        Animation fadeIn = AnimationUtils.loadAnimation(viewInflater.getContext(), R.anim.fade_in);
        // The 1000 ms start offset makes the layout fade in one second after the animation starts.
        fadeIn.setStartOffset(1000L);
        quizLayout.startAnimation(fadeIn);
        KatexTestView questionView = (KatexTestView) viewInflater.findViewById(R.id.question);
        String questionText = this.question;
        // GONE removes the view from layout, so a missing question leaves no blank space.
        if (questionText == null) {
            questionView.setVisibility(View.GONE);
        } else {
            questionView.setVisibility(View.VISIBLE);
            questionView.setDisplayText(questionText);
        }

        ImageView questionImageView = (ImageView) viewInflater.findViewById(R.id.questionImage);
        String questionImageSource = this.imageSource;
        if (questionImageSource != null) {
            questionImageView.setVisibility(View.VISIBLE);
            // Glide loads the image source asynchronously into the view.
            Glide.with(viewInflater).load(questionImageSource).into(questionImageView);
        } else {
            questionImageView.setVisibility(View.GONE);
        }

        LinearLayout optionALayout = (LinearLayout) viewInflater.findViewById(R.id.optionA);
        LinearLayout optionBLayout = (LinearLayout) viewInflater.findViewById(R.id.optionB);
        LinearLayout optionCLayout = (LinearLayout) viewInflater.findViewById(R.id.optionC);
        LinearLayout optionDLayout = (LinearLayout) viewInflater.findViewById(R.id.optionD);
        KatexTestView optionATextView = (KatexTestView) viewInflater.findViewById(R.id.optionAText);
        KatexTestView optionBTextView = (KatexTestView) viewInflater.findViewById(R.id.optionBText);
        KatexTestView optionCTextView = (KatexTestView) viewInflater.findViewById(R.id.optionCText);
        KatexTestView optionDTextView = (KatexTestView) viewInflater.findViewById(R.id.optionDText);
        ImageView optionAImageView = (ImageView) viewInflater.findViewById(R.id.optionAImage);
        ImageView optionBImageView = (ImageView) viewInflater.findViewById(R.id.optionBImage);
        ImageView optionCImageView = (ImageView) viewInflater.findViewById(R.id.optionCImage);
        ImageView optionDImageView = (ImageView) viewInflater.findViewById(R.id.optionDImage);
        // All option images start hidden and are shown below only for options that have an image
        // source.
        optionAImageView.setVisibility(View.GONE);
        optionBImageView.setVisibility(View.GONE);
        optionCImageView.setVisibility(View.GONE);
        optionDImageView.setVisibility(View.GONE);
        String optionAStr = this.options.get(0).getOption();
        String optionBStr = this.options.get(1).getOption();
        String optionCStr = this.options.get(2).getOption();
        String optionDStr = this.options.get(3).getOption();
        // Each option may have text, an image or both; a null text hides only that option's text
        // view.
        if (optionAStr == null) {
            optionATextView.setVisibility(View.GONE);
        } else {
            optionATextView.setVisibility(View.VISIBLE);
            optionATextView.setDisplayText(optionAStr);
        }

        if (optionBStr == null) {
            optionBTextView.setVisibility(View.GONE);
        } else {
            optionBTextView.setVisibility(View.VISIBLE);
            optionBTextView.setDisplayText(optionBStr);
        }

        if (optionCStr == null) {
            optionCTextView.setVisibility(View.GONE);
        } else {
            optionCTextView.setVisibility(View.VISIBLE);
            optionCTextView.setDisplayText(optionCStr);
        }

        if (optionDStr == null) {
            optionDTextView.setVisibility(View.GONE);
        } else {
            optionDTextView.setVisibility(View.VISIBLE);
            optionDTextView.setDisplayText(optionDStr);
        }

        // The rows are disabled because this screen only displays the recorded answer.
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);

        String optionAImgSource = this.options.get(0).getImageSource();
        String optionBImgSource = this.options.get(1).getImageSource();
        String optionCImgSource = this.options.get(2).getImageSource();
        String optionDImgSource = this.options.get(3).getImageSource();
        if (optionAImgSource != null) {
            optionAImageView.setVisibility(View.VISIBLE);
            // asDrawable makes the request type RequestBuilder<Drawable>, matching the declared
            // variable.
            RequestBuilder<Drawable> requestA = Glide.with(viewInflater).asDrawable();
            // set the image source as the request's model
            requestA = requestA.load(optionAImgSource);
            requestA.into(optionAImageView);
        }

        if (optionBImgSource != null) {
            optionBImageView.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestB = Glide.with(viewInflater).asDrawable();
            requestB = requestB.load(optionBImgSource);
            requestB.into(optionBImageView);
        }

        if (optionCImgSource != null) {
            optionCImageView.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestC = Glide.with(viewInflater).asDrawable();
            requestC = requestC.load(optionCImgSource);
            requestC.into(optionCImageView);
        }

        if (optionDImgSource != null) {
            optionDImageView.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestD = Glide.with(viewInflater).asDrawable();
            requestD = requestD.load(optionDImgSource);
            requestD.into(optionDImageView);
        }

        // A correct option of 1 to 4 gets the correct background and white text; any other value
        // marks no row.
        switch (this.correctOption) {
            case 1:
                optionALayout.setBackground(this.getActivity().getDrawable(R.drawable.rounded_shape_correct_wrapped));
                optionATextView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 2:
                optionBLayout.setBackground(this.getActivity().getDrawable(R.drawable.rounded_shape_correct_wrapped));
                optionBTextView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 3:
                optionCLayout.setBackground(this.getActivity().getDrawable(R.drawable.rounded_shape_correct_wrapped));
                optionCTextView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 4:
                optionDLayout.setBackground(this.getActivity().getDrawable(R.drawable.rounded_shape_correct_wrapped));
                optionDTextView.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // The selected row is marked wrong only when it differs from the correct one. For example,
        // correct 2 and selected 4 colours B as correct and D as wrong, while correct 3 and
        // selected 3 leaves only C marked correct.
        switch (this.selectedOption) {
            case 1:
                if (this.correctOption != this.selectedOption) {
                    optionALayout.setBackground(this.getActivity().getDrawable(R.drawable.rounded_shape_wrong_wrapped));
                    optionATextView.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
            case 2:
                if (this.correctOption != this.selectedOption) {
                    optionBLayout.setBackground(this.getActivity().getDrawable(R.drawable.rounded_shape_wrong_wrapped));
                    optionBTextView.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
            case 3:
                if (this.correctOption != this.selectedOption) {
                    optionCLayout.setBackground(this.getActivity().getDrawable(R.drawable.rounded_shape_wrong_wrapped));
                    optionCTextView.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
            case 4:
                if (this.correctOption != this.selectedOption) {
                    optionDLayout.setBackground(this.getActivity().getDrawable(R.drawable.rounded_shape_wrong_wrapped));
                    optionDTextView.setTextColor(Color.parseColor("#FFFFFF"));
                }
        }

        return viewInflater;
    }

    @Override
    public void onDetach() {
        // marks the lifecycle callback as handled
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that does not implement the interface makes attachment throw a
        // RuntimeException.
        if (context instanceof OnQuizInteractionListener) {
            this.listener = (OnQuizInteractionListener) context;
        } else {
            String description = context.toString();
            throw new RuntimeException(description + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Declares no methods; a host only has to implement it to pass the check in onAttach.
     */
    public interface OnQuizInteractionListener {
    }
}
