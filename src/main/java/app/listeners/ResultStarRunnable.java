/*
 * Runnable that fires star4's click action on the practice result screen without letting the user
 * tap it.
 */
package app.listeners;

import com.talsalin.beentrance.PracticeResult;

public final class ResultStarRunnable implements Runnable {
    public final PracticeResult result;

    public ResultStarRunnable(PracticeResult result) {
        this.result = result;
    }

    @Override
    public final void run() {
        // star4 is enabled only for the duration of the call. Leaving it disabled afterwards keeps
        // it from reacting to user taps.
        this.result.star4.setEnabled(true);
        this.result.star4.callOnClick();
        this.result.star4.setEnabled(false);
    }
}
