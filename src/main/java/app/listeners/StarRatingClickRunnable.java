/*
 * Simulates a click on the fifth rating star. star5 is enabled only for the call and is left
 * disabled afterwards, whatever its earlier state.
 */
package app.listeners;

import com.talsalin.beentrance.PracticeResult;

public final class StarRatingClickRunnable implements Runnable {
    public final PracticeResult practiceResult;

    public StarRatingClickRunnable(PracticeResult practiceResult) {
        this.practiceResult = practiceResult;
    }

    @Override
    public final void run() {
        PracticeResult practiceResult = this.practiceResult;
        practiceResult.star5.setEnabled(true);
        practiceResult.star5.callOnClick();
        practiceResult.star5.setEnabled(false);
    }
}
