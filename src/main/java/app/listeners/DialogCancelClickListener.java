/*
 * Stateless dialog button handler that cancels whichever dialog it is attached to; because it
 * keeps no state, the one INSTANCE can serve any number of dialogs.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public static final DialogCancelClickListener INSTANCE = new DialogCancelClickListener();

    public final void onClick(DialogInterface dialogInterface, int which) {
        int noFlags = FriendsFragment.NO_FLAGS;
        dialogInterface.cancel();
    }
}
