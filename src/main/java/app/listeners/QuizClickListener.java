package app.listeners;

import android.os.Handler;
import android.view.View;

import com.talsalin.beentrance.HomeFragment;
import com.talsalin.beentrance.R;

/**
 * Click listener that highlights the quiz layout and loads the quiz
 * for the given view after a short delay.
 */
public final class QuizClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public final View quizView;

    public QuizClickListener(final HomeFragment fragment, final View quizView) {
        this.fragment = fragment;
        this.quizView = quizView;
    }

    /**
     * quizClickPending stays true until something else resets it, so further taps are ignored.
     */
    @Override
    public final void onClick(final View view) {
        // The flag prevents repeated clicks from triggering the action again.
        final HomeFragment fragment = this.fragment;
        final View quizView = this.quizView;
        if (!fragment.quizClickPending) {
            fragment.quizClickPending = true;

            fragment.quizLayout.setBackground(fragment.getContext().getResources().getDrawable(R.drawable.bg_rounded_box_blue));
            
            // Run the next step after a 200 ms delay.
            new Handler().postDelayed(new QuizLoadRunnable(fragment, quizView), 200L);
        }
    }
}
