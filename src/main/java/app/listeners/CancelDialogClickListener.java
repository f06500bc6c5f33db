/*
 * Shared, stateless dialog button handler that only cancels the dialog it was clicked in; use
 * INSTANCE rather than new objects.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
