/*
 * On click, hides the next-hint-2 prompt, reveals the third hint layout and schedules a scroll
 * down through a delayed runnable.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

public final class DelayedToggleClickListener implements View.OnClickListener {

    public final PracticeQuestionFragment fragment;

    public DelayedToggleClickListener(PracticeQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PracticeQuestionFragment fragment = this.fragment;
        // The visibility changes below run first, and the scroll is posted to run at least 200 ms
        // later on this thread's looper.
        new Handler().postDelayed(new ScrollDownRunnable(fragment), 200L);
        fragment.nextHint2Text.setVisibility(View.GONE);
        fragment.hint3Layout.setVisibility(View.VISIBLE);
    }
}
