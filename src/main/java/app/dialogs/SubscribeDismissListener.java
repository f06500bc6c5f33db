/*
 * Click handler that dismisses the SubscribeDialog and then calls its listener's onConfirmed, so
 * the listener runs after the dialog has been dismissed.
 */
package app.dialogs;

import android.view.View;

import com.talsalin.beentrance.Dialog.SubscribeDialog;

public final class SubscribeDismissListener implements View.OnClickListener {
    public final SubscribeDialog dialog;

    public SubscribeDismissListener(SubscribeDialog subscribeDialog) {
        this.dialog = subscribeDialog;
    }

    @Override
    public final void onClick(View view) {
        SubscribeDialog subscribeDialog = this.dialog;
        subscribeDialog.dismiss();
        subscribeDialog.listener.onConfirmed();
    }
}
