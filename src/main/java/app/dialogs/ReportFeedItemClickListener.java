/*
 * Sends a feed report from the report list. It dismisses the ReportFeedDialog, shows an
 * indeterminate progress dialog on the owning ActionSheetFragment, then posts the tapped reason,
 * the dialog's feedId and type "feed" through reportContent. ReportAcknowledgeCallback handles the
 * reply, and the dialog's listener must be an ActionSheetFragment.
 */
package app.dialogs;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Dialog.ReportFeedDialog;
import com.talsalin.beentrance.R;

import java.util.HashMap;

import i.o.a.actionsheet.ReportAcknowledgeCallback;
import app.util.Strings;

public final class ReportFeedItemClickListener implements AdapterView.OnItemClickListener {
    public final ReportFeedDialog dialog;

    public ReportFeedItemClickListener(ReportFeedDialog reportFeedDialog) {
        this.dialog = reportFeedDialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ReportFeedDialog reportFeedDialog = this.dialog;
        reportFeedDialog.dismiss();
        // The tapped row must be a TextView; its shown text is sent as the report value.
        String charSequence = ((TextView) view).getText().toString();
        int feedId = reportFeedDialog.feedId;
        ActionSheetFragment actionSheetFragment = (ActionSheetFragment) reportFeedDialog.listener;
        ProgressDialog progressDialog = new ProgressDialog(actionSheetFragment.context, R.style.AlertDialogStyle);
        actionSheetFragment.progressDialog = progressDialog;
        // Style 0 is ProgressDialog.STYLE_SPINNER, paired with the indeterminate flag.
        progressDialog.setProgressStyle(0);
        actionSheetFragment.progressDialog.setTitle("Please Wait");
        actionSheetFragment.progressDialog.setMessage("Reporting...");
        actionSheetFragment.progressDialog.setIndeterminate(true);
        actionSheetFragment.progressDialog.show();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("report", charSequence);
        Strings.putIntText(feedId, "", hashMap, "reportable_id");
        hashMap.put("type", "feed");
        // The header is "Bearer " plus the fragment token; enqueue sends the request without
        // blocking this click.
        actionSheetFragment.apiService.reportContent(Strings.builder("Bearer ").append(actionSheetFragment.token).toString(), hashMap).enqueue(new ReportAcknowledgeCallback(actionSheetFragment));
    }
}
