/*
 * A shared, stateless dialog button listener that only cancels the dialog it belongs to, whichever
 * button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpDialogCancelListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogCancelListener instance = new NoOpDialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int noAction = FriendsFollowFragment.NO_ACTION;
        dialog.cancel();
    }
}
