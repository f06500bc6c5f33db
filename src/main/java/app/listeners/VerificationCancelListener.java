/*
 * Dialog button handler for the verification screen that only cancels the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.talsalin.beentrance.VerificationActivity;

public final class VerificationCancelListener implements DialogInterface.OnClickListener {
    /**
     * One instance is reused because the listener keeps no state.
     */
    public static final VerificationCancelListener instance = new VerificationCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = VerificationActivity.DEFAULT_FLAG;
        dialog.cancel();
    }
}
