package app.dialogs;

import android.view.View;

import com.talsalin.beentrance.Dialog.ShareDialog;

/**
 * Click handler that only dismisses the share dialog.
 */
public final class ShareDismissListener implements View.OnClickListener {
    public final ShareDialog f$0;

    public ShareDismissListener(ShareDialog shareDialog) {
        this.f$0 = shareDialog;
    }

    @Override
    public final void onClick(View view) {
        this.f$0.dismiss();
    }
}
