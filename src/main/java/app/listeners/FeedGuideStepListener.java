/*
 * Chains one tap-target step into the guide sequence held in guide. Clicking the target dismisses
 * the step and starts the sequence, and a dismissal also starts it.
 */
package app.listeners;

import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;

public class FeedGuideStepListener extends TapTargetView.Listener {

    public FeedGuideStepListener(FeedFragment fragment, final TapTargetSequence guide) {
        this.guide = guide;
    }

    /**
     * Taps on the outer circle are ignored.
     */
    @Override
    public void onOuterCircleClick(TapTargetView step) {

    }

    @Override
    public void onTargetClick(TapTargetView step) {
        step.dismiss(true);
        guide.start();
    }

    @Override
    public void onTargetDismissed(TapTargetView step, boolean canceled) {
        guide.start();
    }
    public final TapTargetSequence guide;
}
