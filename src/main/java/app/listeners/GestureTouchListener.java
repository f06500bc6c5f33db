/*
 * Touch listener that hands each touch event on a view to the held GestureDetector.
 */
package app.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The detector's result is returned, so the event counts as consumed only when the
        // detector handled it.
        return this.detector.onTouchEvent(event);
    }

    public GestureTouchListener(GestureDetector detector) {
        this.detector = detector;
    }
}
