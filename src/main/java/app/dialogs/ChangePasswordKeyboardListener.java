/*
 * Click handler that hides the soft keyboard from the clicked view's window and then submits the
 * change-password form through the dialog's submitForm.
 */
package app.dialogs;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talsalin.beentrance.Dialog.ChangePasswordDialog;

public final class ChangePasswordKeyboardListener implements View.OnClickListener {
    public final ChangePasswordDialog dialog;

    public ChangePasswordKeyboardListener(ChangePasswordDialog changePasswordDialog) {
        this.dialog = changePasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        // The service name is the input method service; flag 2 is
        // InputMethodManager.HIDE_NOT_ALWAYS, and the token comes from the tapped view.
        ChangePasswordDialog changePasswordDialog = this.dialog;
        ((InputMethodManager) changePasswordDialog.context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 2);
        // Submission happens after the keyboard is hidden, so the keyboard is already closed
        // whatever the form then does.
        changePasswordDialog.submitForm();
    }
}
