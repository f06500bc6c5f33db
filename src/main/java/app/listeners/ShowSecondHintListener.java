/*
 * Reveals the second hint in a PracticeQuestionFragment. The first "next hint" link is hidden, the
 * second hint's layout is shown, and a ScrollDownRunnable for the fragment runs 200 ms later.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

public final class ShowSecondHintListener implements View.OnClickListener {
    public final PracticeQuestionFragment question;

    public ShowSecondHintListener(PracticeQuestionFragment question) {
        this.question = question;
    }

    @Override
    public final void onClick(View view) {
        PracticeQuestionFragment question = this.question;
        // This is posted before the visibility changes below, but it runs 200 ms later on the UI
        // thread, by which time the second hint is already shown.
        new Handler().postDelayed(new ScrollDownRunnable(question), 200L);
        question.nextHint1Text.setVisibility(View.GONE);
        question.hint2Layout.setVisibility(View.VISIBLE);
    }


}
