/*
 * Fades out and hides two of the four option layouts in a QuizFragment, leaving visible the two
 * whose numbers match slot and action. Numbers 1 to 4 stand for optionALayout to optionDLayout.
 * Every hidden pair uses container.fadeOutAnimation, so that animation has to exist before run is
 * called.
 */
package app.listeners;

import android.view.View;

/**
 * For example, slot 3 with action 1 hides optionB and optionD, leaving optionA and optionC
 * showing.
 */
public final class LayoutAnimationTask implements Runnable {
    public final QuizFragment container;
    /**
     * One of 1 to 4, naming an option that stays visible; any other value makes run do nothing.
     */
    public final int slot;
    /**
     * Second option that stays visible, also 1 to 4; when it equals slot, no branch matches and
     * nothing is hidden.
     */
    public final int action;
    
    public LayoutAnimationTask(final QuizFragment container, final int slot, final int action) {
        this.container = container;
        this.slot = slot;
        this.action = action;
    }

    @Override
    public final void run() {
        final QuizFragment container = this.container;
        final int slot = this.slot;
        final int action = this.action;

        // Each case hides the pair outside {slot, action}; a case returns early when action equals
        // slot or lies outside 1 to 4.
        switch (slot) {
            case 1:
                if (action == 2) {
                    container.optionCLayout.startAnimation(container.fadeOutAnimation);
                    container.optionCLayout.setVisibility(View.INVISIBLE);
                    container.optionDLayout.startAnimation(container.fadeOutAnimation);
                    container.optionDLayout.setVisibility(View.INVISIBLE);
                    return;
                }
                if (action == 3) {
                    container.optionBLayout.startAnimation(container.fadeOutAnimation);
                    container.optionBLayout.setVisibility(View.INVISIBLE);
                    container.optionDLayout.startAnimation(container.fadeOutAnimation);
                    container.optionDLayout.setVisibility(View.INVISIBLE);
                    return;
                }
                // Reached with action 1, which equals slot, or with an out-of-range action; both
                // leave every option as it is.
                if (action != 4) {
                    return;
                }
                container.optionBLayout.startAnimation(container.fadeOutAnimation);
                container.optionBLayout.setVisibility(View.INVISIBLE);
                container.optionCLayout.startAnimation(container.fadeOutAnimation);
                container.optionCLayout.setVisibility(View.INVISIBLE);
                return;
            case 2:
                if (action == 1) {
                    container.optionCLayout.startAnimation(container.fadeOutAnimation);
                    container.optionCLayout.setVisibility(View.INVISIBLE);
                    container.optionDLayout.startAnimation(container.fadeOutAnimation);
                    container.optionDLayout.setVisibility(View.INVISIBLE);
                    return;
                }
                if (action == 3) {
                    container.optionALayout.startAnimation(container.fadeOutAnimation);
                    container.optionALayout.setVisibility(View.INVISIBLE);
                    container.optionDLayout.startAnimation(container.fadeOutAnimation);
                    container.optionDLayout.setVisibility(View.INVISIBLE);
                    return;
                }
                if (action != 4) {
                    return;
                }
                container.optionALayout.startAnimation(container.fadeOutAnimation);
                container.optionALayout.setVisibility(View.INVISIBLE);
                container.optionCLayout.startAnimation(container.fadeOutAnimation);
                container.optionCLayout.setVisibility(View.INVISIBLE);
                return;
            case 3:
                if (action == 1) {
                    container.optionBLayout.startAnimation(container.fadeOutAnimation);
                    container.optionBLayout.setVisibility(View.INVISIBLE);
                    container.optionDLayout.startAnimation(container.fadeOutAnimation);
                    container.optionDLayout.setVisibility(View.INVISIBLE);
                    return;
                }
                if (action == 2) {
                    container.optionALayout.startAnimation(container.fadeOutAnimation);
                    container.optionALayout.setVisibility(View.INVISIBLE);
                    container.optionDLayout.startAnimation(container.fadeOutAnimation);
                    container.optionDLayout.setVisibility(View.INVISIBLE);
                    return;
                }
                if (action != 4) {
                    return;
                }
                // Slot 3 with action 4 leaves optionA and optionB as the pair to hide, so control
                // falls to the shared code below the switch.
                break;
            case 4:
                if (action == 1) {
                    container.optionBLayout.startAnimation(container.fadeOutAnimation);
                    container.optionBLayout.setVisibility(View.INVISIBLE);
                    container.optionCLayout.startAnimation(container.fadeOutAnimation);
                    container.optionCLayout.setVisibility(View.INVISIBLE);
                    return;
                }
                if (action == 2) {
                    container.optionALayout.startAnimation(container.fadeOutAnimation);
                    container.optionALayout.setVisibility(View.INVISIBLE);
                    container.optionCLayout.startAnimation(container.fadeOutAnimation);
                    container.optionCLayout.setVisibility(View.INVISIBLE);
                    return;
                }
                if (action != 3) {
                    return;
                }
                // Slot 4 with action 3 needs the same A and B pair, so it also breaks to the
                // shared code.
                break;
            default:
                return;
        }
        // Starting the animation before setting INVISIBLE lets the fade still play. INVISIBLE
        // rather than GONE keeps each hidden option's space, so the visible options do not move.
        container.optionALayout.startAnimation(container.fadeOutAnimation);
        container.optionALayout.setVisibility(View.INVISIBLE);
        container.optionBLayout.startAnimation(container.fadeOutAnimation);
        container.optionBLayout.setVisibility(View.INVISIBLE);
    }
}
