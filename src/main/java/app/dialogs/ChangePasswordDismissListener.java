/*
 * Click handler that dismisses the ChangePasswordDialog without calling submitForm, so nothing
 * entered in the form is sent.
 */
package app.dialogs;

import android.view.View;

import com.talsalin.beentrance.Dialog.ChangePasswordDialog;

public final class ChangePasswordDismissListener implements View.OnClickListener {
    public final ChangePasswordDialog dialog;

    public ChangePasswordDismissListener(ChangePasswordDialog changePasswordDialog) {
        this.dialog = changePasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
