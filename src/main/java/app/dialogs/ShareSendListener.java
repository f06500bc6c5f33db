/*
 * Sends a share by collecting the ids of the dialog's mentioned users into a set. It passes them,
 * with the typed text and the dialog's start and end indexes, to onShareQuiz, then dismisses the
 * dialog.
 */
package app.dialogs;

import android.view.View;

import com.talsalin.beentrance.Dialog.ShareDialog;
import com.talsalin.beentrance.Model.User;

import java.util.HashSet;

public final class ShareSendListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public ShareSendListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public final void onClick(View view) {
        ShareDialog shareDialog = this.dialog;
        // A set removes duplicates, so a user mentioned twice is passed once.
        HashSet<Integer> hashSet = new HashSet<>();
        for (User next : shareDialog.mentionedUsers) {
            hashSet.add(next.getUserId());
        }
        shareDialog.listener.onShareQuiz(shareDialog, shareDialog.shareText.getText().toString(), shareDialog.startIndex, hashSet, shareDialog.endIndex);
        shareDialog.dismiss();
    }
}
