/*
 * Click handler that dismisses the ConfirmDialog without acting on its listener, unlike
 * ConfirmReportListener.
 */
package app.dialogs;

import android.view.View;

import com.talsalin.beentrance.Dialog.ConfirmDialog;

public final class ConfirmDismissListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmDismissListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
