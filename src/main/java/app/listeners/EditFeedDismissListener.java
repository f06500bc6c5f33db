/*
 * A stateless dialog button handler that just cancels its dialog, so the single shared INSTANCE
 * can serve any dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class EditFeedDismissListener implements DialogInterface.OnClickListener {

    public static final EditFeedDismissListener INSTANCE = new EditFeedDismissListener();

    public EditFeedDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.cancel();
    }
}
