/*
 * Stateless dialog button handler shared through INSTANCE; clicking any button it is attached to
 * cancels that dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class MainDialogCancelClickListener implements DialogInterface.OnClickListener {
    public static final MainDialogCancelClickListener INSTANCE = new MainDialogCancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
