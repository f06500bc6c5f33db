/*
 * When run, swaps the next prepared question fragment into the quiz activity's container, unless
 * the quiz was exited.
 */
package app.listeners;

import androidx.fragment.app.FragmentTransaction;

import com.talsalin.beentrance.QuizActivity;
import com.talsalin.beentrance.R;

public final class ShowNextQuestionRunnable implements Runnable {
    private final QuizActivity activity;

    @Override
    public final void run() {
        // Nothing happens once quizExited is set or the fragment list is empty.
        if (!this.activity.quizExited && !this.activity.questionFragments.isEmpty()) {
            FragmentTransaction transaction = this.activity.fragmentManager.beginTransaction();
            // The post-increment shows the fragment at currentIndex and then advances it, so index
            // 2 shows the third fragment and leaves 3. The index must be below the list size.
            transaction.replace(R.id.fragment, this.activity.questionFragments.get(activity.currentIndex++));
            transaction.commit();
        }
    }

    public ShowNextQuestionRunnable(QuizActivity quizActivity) {
        this.activity = quizActivity;
    }
}
