/*
 * Runs sign-up validation when the keyboard's Done action is pressed in a SignUp field; any other
 * editor action does nothing.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.talsalin.beentrance.SignUp;

public final class SignUpEditorActionListener implements TextView.OnEditorActionListener {
    public final SignUp activity;

    public SignUpEditorActionListener(SignUp activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            SignUp activity = this.activity;
            activity.validateAndSignUp();
        }
        // Returning false reports the action as unhandled, so the editor's default behaviour for
        // that action still takes place.
        return false;
    }
}
