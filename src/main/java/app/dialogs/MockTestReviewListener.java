/*
 * Starts a mock test review from the result dialog. It shows an indeterminate progress dialog on
 * the MockTestActivity, then requests the questions for the activity's setId with its bearer
 * token. MockTestQuestionsCallback handles the reply, and the dialog's listener must be that
 * activity.
 */
package app.dialogs;

import android.app.ProgressDialog;
import android.view.View;

import com.talsalin.beentrance.Dialog.MockTestResultDialog;
import com.talsalin.beentrance.MockTestActivity;
import com.talsalin.beentrance.R;

import app.listeners.MockTestQuestionsCallback;
import app.util.Strings;

public final class MockTestReviewListener implements  View.OnClickListener {
    public final MockTestResultDialog dialog;

    public MockTestReviewListener(MockTestResultDialog mockTestResultDialog) {
        this.dialog = mockTestResultDialog;
    }

    @Override
    public final void onClick(View view) {
        MockTestResultDialog mockTestResultDialog = this.dialog;
        MockTestActivity mockTestActivity = (MockTestActivity) mockTestResultDialog.listener;
        ProgressDialog progressDialog = new ProgressDialog(mockTestActivity, R.style.AlertDialogStyle);
        // The new dialog is stored in the activity field, replacing any earlier one, so it stays
        // reachable from the activity.
        mockTestActivity.progressDialog = progressDialog;
        progressDialog.setProgressStyle(0);
        mockTestActivity.progressDialog.setTitle("Please Wait");
        mockTestActivity.progressDialog.setMessage("Generating Mock Test Review...");
        mockTestActivity.progressDialog.setIndeterminate(true);
        mockTestActivity.progressDialog.show();
        // enqueue is asynchronous, so this method returns while the progress dialog is still
        // shown.
        mockTestActivity.apiService.getMockTestQuestions(Strings.builder("Bearer ").append(mockTestActivity.token).toString(), mockTestActivity.setId).enqueue(new MockTestQuestionsCallback(mockTestActivity));
    }
}
