/*
 * Hides the soft keyboard whenever the sign-up screen is touched. It returns false so the touched
 * view still handles the event.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.talsalin.beentrance.SignUp;

public final class SignUpTouchListener implements View.OnTouchListener {
    public final SignUp activity;

    public SignUpTouchListener(SignUp activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard(v);
        return false;
    }
}
