package app.dialogs;

import android.view.View;

import com.talsalin.beentrance.Dialog.SubscribeDialog;

/**
 * Dismisses the dialog and then notifies the listener of confirmation.
 */
public final class SubscribeDismissListener implements View.OnClickListener {
    public final SubscribeDialog f$0;

    public SubscribeDismissListener(SubscribeDialog subscribeDialog) {
        this.f$0 = subscribeDialog;
    }

    @Override
    public final void onClick(View view) {
        SubscribeDialog subscribeDialog = this.f$0;
        subscribeDialog.dismiss();
        subscribeDialog.listener.onConfirmed();
    }
}
