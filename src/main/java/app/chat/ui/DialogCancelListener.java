/*
 * Dialog button handler that only cancels the dialog; it holds no state, so the one shared
 * instance serves every dialog.
 */
package app.chat.ui;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener instance = new DialogCancelListener();

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
