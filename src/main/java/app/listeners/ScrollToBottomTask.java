/*
 * Runnable that jumps a PracticeQuestionFragment's scrollView to its end with
 * fullScroll(FOCUS_DOWN), which also moves focus toward the bottom.
 */
package app.listeners;

import android.view.View;

public final class ScrollToBottomTask implements Runnable {
    public final PracticeQuestionFragment fragment;


    @Override
    public final void run() {
        PracticeQuestionFragment questionFragment = this.fragment;
        questionFragment.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    public ScrollToBottomTask(PracticeQuestionFragment fragment) {
        this.fragment = fragment;
    }
}
