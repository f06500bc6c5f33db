package app.dialogs;

import android.view.View;

import com.talsalin.beentrance.Dialog.AppCloseDialog;
import com.talsalin.beentrance.MainActivity;

/**
 * Click handler that finishes the activity held by the close dialog.
 */
public final class AppCloseExitListener implements View.OnClickListener {
    public final AppCloseDialog f$0;

    public AppCloseExitListener(AppCloseDialog appCloseDialog) {
        this.f$0 = appCloseDialog;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.f$0.closeListener).finish();
    }
}
