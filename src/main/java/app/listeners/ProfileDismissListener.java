/*
 * A stateless dialog button handler that cancels its dialog, so one shared INSTANCE serves every
 * dialog that uses it.
 */
package app.listeners;

import android.content.DialogInterface;

public final class ProfileDismissListener implements DialogInterface.OnClickListener {

    public static final ProfileDismissListener INSTANCE = new ProfileDismissListener();

    public ProfileDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.cancel();
    }
}
