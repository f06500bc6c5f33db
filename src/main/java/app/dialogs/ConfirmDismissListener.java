package app.dialogs;

import android.view.View;

import com.talsalin.beentrance.Dialog.ConfirmDialog;

/**
 * Click handler that only dismisses the confirm dialog.
 */
public final class ConfirmDismissListener implements View.OnClickListener {
    public final ConfirmDialog f$0;

    public ConfirmDismissListener(ConfirmDialog confirmDialog) {
        this.f$0 = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        this.f$0.dismiss();
    }
}
