/*
 * When the keyboard's Done action is pressed in a field of the verification screen, submits the
 * entered code through verifyCode; any other editor action is ignored.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.talsalin.beentrance.VerificationActivity;

public final class VerificationEditorActionListener implements TextView.OnEditorActionListener {
    public final VerificationActivity activity;

    public VerificationEditorActionListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            VerificationActivity activity = this.activity;
            activity.verifyCode();
        }
        // Returning false, even after verifying, leaves the action unconsumed, so the editor's
        // default handling still runs.
        return false;
    }
}
