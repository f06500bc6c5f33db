/*
 * Touch listener that turns flings into four swipe hooks. Each touch event goes to a
 * GestureDetector, whose inner SwipeGestureListener classifies a fling by its dominant axis. It
 * then calls onSwipeRight, onSwipeLeft, onSwipeBottom or onSwipeTop. The hooks do nothing unless a
 * subclass overrides them.
 */
package i.o.a.gestures;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector detector;

    public SwipeTouchListener(Context context) {
        detector = new GestureDetector(context, new SwipeGestureListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    /*Swipe hooks, overridden by the screen that uses this listener*/
    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeBottom() {
    }

    public void onSwipeTop() {
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent event) {
            // Returning true for the down event lets the detector keep tracking the gesture and
            // later report the fling.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = event2.getY() - event1.getY();
                float diffX = event2.getX() - event1.getX();
                // A tie in distance takes the vertical branch. Distance must exceed 100 pixels and
                // velocity 100 pixels per second. For example, dx=150, dy=40, vx=300 gives
                // onSwipeRight, while dx=-80 triggers nothing but still returns true.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }
                } else {
                    if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                        if (diffY > 0) {
                            onSwipeBottom();
                        } else {
                            onSwipeTop();
                        }
                    }
                }
                result = true;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }
    }
}
