/*
 * Dismisses the ConfirmDialog, then, when the owning ActionSheetFragment has a mentor id, sends
 * the fragment's feed id and that mentor id through apiService.createFeed with a bearer token. The
 * dialog's listener must be an ActionSheetFragment; a new progress dialog replaces the fragment's
 * progressDialog field each time, and FeedRefreshCallback receives the reply.
 */
package app.dialogs;

import android.app.ProgressDialog;
import android.view.View;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Dialog.ConfirmDialog;
import com.talsalin.beentrance.R;

import java.util.HashMap;

import i.o.a.actionsheet.FeedRefreshCallback;
import app.util.Strings;

public final class ConfirmReportListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmReportListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        confirmDialog.dismiss();
        ActionSheetFragment actionSheetFragment = (ActionSheetFragment) confirmDialog.listener;
        // With no mentor id nothing is sent; the dialog is already dismissed, so the tap only
        // closes it.
        if (actionSheetFragment.mentorId != null) {
            ProgressDialog progressDialog = new ProgressDialog(actionSheetFragment.context, R.style.AlertDialogStyle);
            actionSheetFragment.progressDialog = progressDialog;
            // Style 0 is ProgressDialog.STYLE_SPINNER, which suits the indeterminate flag set
            // below.
            progressDialog.setProgressStyle(0);
            actionSheetFragment.progressDialog.setTitle("Please Wait");
            actionSheetFragment.progressDialog.setMessage("Action in Progress...");
            actionSheetFragment.progressDialog.setIndeterminate(true);
            HashMap map = Strings.showAndCreateMap(actionSheetFragment.progressDialog);
            // Turns feedId into text so it can be sent as the feed_id part.
            String feedIdText = Strings.concat(new StringBuilder(), actionSheetFragment.feedId, "");
            Strings.putTextPart("text/plain", feedIdText, map, "feed_id");
            // mentorId goes under the speciality key; it is known non-null here because of the
            // check above.
            Strings.putTextPart("text/plain", actionSheetFragment.mentorId, map, "speciality");
            // The header is "Bearer " plus the fragment token; the two trailing arguments are
            // passed as null, and enqueue runs the request asynchronously.
            actionSheetFragment.apiService.createFeed(Strings.builder("Bearer ").append(actionSheetFragment.token).toString(), map, null, null).enqueue(new FeedRefreshCallback(actionSheetFragment));
        }
    }
}
