/*
 * Stateless dialog button handler used through the shared INSTANCE; any click it receives cancels
 * the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class PostFeedDialogCancelClickListener implements DialogInterface.OnClickListener {
    public static final PostFeedDialogCancelClickListener INSTANCE = new PostFeedDialogCancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
