/*
 * A shared, stateless dialog button handler that cancels the dialog it was clicked on; one
 * INSTANCE serves every use.
 */
package app.listeners;

import android.content.DialogInterface;

public final class FriendsDismissListener implements DialogInterface.OnClickListener {
    public static final FriendsDismissListener INSTANCE = new FriendsDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
