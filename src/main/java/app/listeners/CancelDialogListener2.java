/*
 * Closes a dialog by cancelling it when one of its buttons is pressed. It keeps no state, so one
 * shared INSTANCE serves every dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.talsalin.beentrance.HomeFragment;

public final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    public static final CancelDialogListener2 INSTANCE = new CancelDialogListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int value = HomeFragment.zeroValue;
        dialog.cancel();
    }
}
