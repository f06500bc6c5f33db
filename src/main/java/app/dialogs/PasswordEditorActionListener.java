/*
 * Editor-action handler that submits the change-password form when the keyboard's Done action
 * fires.
 */
package app.dialogs;

import android.view.KeyEvent;
import android.widget.TextView;

import com.talsalin.beentrance.Dialog.ChangePasswordDialog;

public final class PasswordEditorActionListener implements  TextView.OnEditorActionListener {
    public final ChangePasswordDialog dialog;

    public PasswordEditorActionListener(ChangePasswordDialog changePasswordDialog) {
        this.dialog = changePasswordDialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ChangePasswordDialog changePasswordDialog = this.dialog;
        // 6 is EditorInfo.IME_ACTION_DONE; any other action is ignored.
        if (i != 6) {
            return false;
        }
        changePasswordDialog.submitForm();
        // False is returned in both cases, so the action is not marked as consumed and default
        // handling still runs.
        return false;
    }
}
