/*
 * Closes the ShareDialog without calling onShareQuiz, so the typed text and mentions are not sent.
 */
package app.dialogs;

import android.view.View;

import com.talsalin.beentrance.Dialog.ShareDialog;

public final class ShareDismissListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public ShareDismissListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
