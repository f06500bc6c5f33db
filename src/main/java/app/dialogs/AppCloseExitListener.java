/*
 * Click handler that finishes the activity stored as the dialog's closeListener, so that listener
 * must be a MainActivity or the cast fails at tap time.
 */
package app.dialogs;

import android.view.View;

import com.talsalin.beentrance.Dialog.AppCloseDialog;
import com.talsalin.beentrance.MainActivity;

public final class AppCloseExitListener implements View.OnClickListener {
    public final AppCloseDialog dialog;

    public AppCloseExitListener(AppCloseDialog appCloseDialog) {
        this.dialog = appCloseDialog;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.dialog.closeListener).finish();
    }
}
