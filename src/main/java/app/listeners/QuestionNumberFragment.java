/*
 * Shows a single "N out of M questions" label whose two numbers arrive as fragment arguments.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talsalin.beentrance.R;

public class QuestionNumberFragment extends Fragment {
    public int questionNo;
    public int totalQuestions;

    /**
     * Set in onAttach from the host. The interface has no methods, so it serves only to check the
     * host's type.
     */
    public QuestionNumberListener listener;

    public interface QuestionNumberListener {
    }

    public QuestionNumberFragment() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, both numbers stay at their default of 0.
        if (getArguments() != null) {
            questionNo = getArguments().getInt("question_no");
            totalQuestions = getArguments().getInt("total_question");
        }
    }


    /**
     * Factory that stores both numbers in the arguments bundle under the keys onCreate reads back.
     * The framework keeps those arguments when it re-creates the fragment.
     */
    public static QuestionNumberFragment newInstance(int questionNo, int totalQuestion) {
        QuestionNumberFragment fragment = new QuestionNumberFragment();
        Bundle args = new Bundle();
        args.putInt("question_no", questionNo);
        args.putInt("total_question", totalQuestion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching throws RuntimeException for any host that does not implement
        // QuestionNumberListener.
        if (context instanceof QuestionNumberListener) {
            listener = (QuestionNumberListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_quiz_questions, container, false);
        TextView numberTextView = view.findViewById(R.id.numberOfQuestions);
        // For example, question 3 of 10 gives "3 out of 10 questions".
        String questionNumber = questionNo + " out of " + totalQuestions + " questions";
        numberTextView.setText(questionNumber);
        return view;
    }


}
