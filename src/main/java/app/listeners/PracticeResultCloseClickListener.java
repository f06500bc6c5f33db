/*
 * Click handler that closes the practice result screen by finishing the PracticeResult activity it
 * was created with.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.PracticeResult;

public final class PracticeResultCloseClickListener implements View.OnClickListener {
    public final PracticeResult practiceResult;

    public PracticeResultCloseClickListener(PracticeResult practiceResult) {
        this.practiceResult = practiceResult;
    }

    @Override
    public final void onClick(View view) {
        this.practiceResult.finish();
    }
}
