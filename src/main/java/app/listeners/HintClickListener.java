/*
 * Reveals the current question's hint when the hint control is tapped. The one exception is an
 * unenrolled user past the first position, who gets a subscription dialog instead. Revealing hides
 * the "use hint" prompt, shows the fragment's hint layout and schedules a scroll to the bottom.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;

import com.talsalin.beentrance.Dialog.SubscribeDialog;
import com.talsalin.beentrance.PracticeActivity;

public final class HintClickListener implements View.OnClickListener {
    public final PracticeActivity activity;

    public HintClickListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Unenrolled users see the hint only while position is 0 or less. At position 3 they get
        // the subscribe dialog.
        if (!activity.enrolled) {
            if (activity.position > 0) {
                final Dialog dialog = new SubscribeDialog(activity, new PracticeSubscriptionAction(activity));
                // Colour 0 is fully transparent ARGB, so only the dialog's own layout shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
            } else {
                activity.useHintLayout.setVisibility(View.GONE);
                final PracticeQuestionFragment currentQuestionFragment = activity.currentFragment;
                if (currentQuestionFragment != null) {
                    // The scroll runs 200 ms later, after the hint layout is made visible, so the
                    // scroll can reach the newly shown content.
                    new Handler().postDelayed(new ScrollToBottomRunnable(currentQuestionFragment), 200);
                    currentQuestionFragment.hintLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            activity.useHintLayout.setVisibility(View.GONE);
            final PracticeQuestionFragment currentQuestionFragment = activity.currentFragment;
            if (currentQuestionFragment != null) {
                new Handler().postDelayed(new ScrollToBottomRunnable(currentQuestionFragment), 200);
                currentQuestionFragment.hintLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
