/*
 * Stateless dialog button handler that cancels the dialog it is clicked on; a single static
 * instance is created when the class loads.
 */
package app.listeners;

import android.content.DialogInterface;

public final class LoginDialogCancelListener implements DialogInterface.OnClickListener {
    public static final LoginDialogCancelListener instance;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    static {
        instance = new LoginDialogCancelListener();
    }
}
