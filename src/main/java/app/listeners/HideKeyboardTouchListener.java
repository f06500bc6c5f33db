/*
 * Hides the soft keyboard whenever the sign-up screen's view is touched.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.talsalin.beentrance.SignUp;

public final class HideKeyboardTouchListener implements View.OnTouchListener {

    public final SignUp activity;

    public HideKeyboardTouchListener(SignUp signUp) {
        this.activity = signUp;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.hideKeyboard(view);
        // Returning false leaves the touch unconsumed, so the view still handles its normal clicks
        // and scrolling.
        return false;
    }
}
