/*
 * Click handler that only dismisses its AppCloseDialog and calls nothing else, unlike
 * AppCloseExitListener, which finishes the activity.
 */
package app.dialogs;

import android.view.View;

import com.talsalin.beentrance.Dialog.AppCloseDialog;

public final class AppCloseDismissListener implements View.OnClickListener {
    public final AppCloseDialog dialog;

    public AppCloseDismissListener(AppCloseDialog appCloseDialog) {
        this.dialog = appCloseDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
