package app.dialogs;

import android.view.View;

import com.talsalin.beentrance.Dialog.ChangePasswordDialog;

/**
 * Click handler that only dismisses the change-password dialog.
 */
public final class ChangePasswordDismissListener implements View.OnClickListener {
    public final ChangePasswordDialog f$0;

    public ChangePasswordDismissListener(ChangePasswordDialog changePasswordDialog) {
        this.f$0 = changePasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        this.f$0.dismiss();
    }
}
