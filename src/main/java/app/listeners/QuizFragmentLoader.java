/*
 * Runnable that shows the next question fragment of a QuizActivity, unless the quiz has been
 * exited or there are no question fragments.
 */
package app.listeners;

import androidx.fragment.app.FragmentTransaction;

import com.talsalin.beentrance.QuizActivity;
import com.talsalin.beentrance.R;

public final class QuizFragmentLoader implements Runnable {
    public final QuizActivity activity;

    public QuizFragmentLoader(QuizActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {
        if (!this.activity.quizExited) {
            if (!this.activity.questionFragments.isEmpty()) {
                FragmentTransaction ft = this.activity.fragmentManager.beginTransaction();
                // currentIndex is read, then incremented: with currentIndex 0 this run shows
                // fragment 0 and leaves the index at 1.
                ft.replace(R.id.fragment, this.activity.questionFragments.get(this.activity.currentIndex++));
                ft.commit();
            }
        }

    }

}
