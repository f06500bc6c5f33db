/*
 * Feeds every touch on the bound view to one GestureDetector.
 */
package app.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class NotesTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public NotesTouchListener(GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector's result is returned, so the event counts as consumed only when it reports
        // handling it.
        return this.detector.onTouchEvent(motionEvent);
    }
}
