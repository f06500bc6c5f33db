/*
 * Fires star2's click handling on a PracticeResult while keeping the view disabled: star2 is
 * enabled only for the callOnClick and disabled again afterwards.
 */
package app.listeners;

import com.talsalin.beentrance.PracticeResult;

public final class StarClickTask implements Runnable {
    public final PracticeResult result;
    
    public StarClickTask(final PracticeResult result) {
        this.result = result;
    }

    @Override
    public final void run() {
        this.result.star2.setEnabled(true);
        this.result.star2.callOnClick();
        this.result.star2.setEnabled(false);

    }
}
