/*
 * Retrofit callback for sharing one quiz question from the report screen. Success records the
 * share in the summary fragment and disables its share control; a 401 clears the saved loginCheck
 * flag; other error codes only close dialogs. Every outcome, network failure included, dismisses
 * both the report's progress dialog and the share dialog.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.talsalin.beentrance.Dialog.ShareDialog;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.QuizReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the server reply to sharing one quiz question. position is the question index used as
 * the key in sharedStates.
 */
public class QuizReportShareCallback implements Callback<BasicResponse> {
    public final ShareDialog dialog;
    public final int position;
    public final QuizReport report;

    public QuizReportShareCallback(QuizReport report, int position, ShareDialog dialog) {
        this.report = report;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
        if (response.isSuccessful()) {
            QuizDetailsFragment summary = this.report.summaryFragment;
            // mark the question as shared and grey out the share control
            summary.sharedStates.put(this.position, Boolean.TRUE);
            // Text and icon get the same colour and the layout is disabled, so a shared question
            // cannot be shared again.
            summary.shareText.setTextColor(-7829368);
            summary.shareImage.setColorFilter(-7829368);
            summary.shareLayout.setEnabled(false);
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.report, "Shared Successfully !!", 0).show();
        } else if (response.raw().code() == 401) {
            SharedPreferences.Editor editor = this.report.prefs.edit();
            editor.putBoolean("loginCheck", false);
            // commit writes synchronously; nothing here leaves the screen.
            editor.commit();
        }
        // Reached on every response, so both dialogs close whether or not the share worked.
        this.report.progressDialog.dismiss();
        this.dialog.dismiss();
    }

    @Override
    public void onFailure(Call<BasicResponse> call, Throwable t) {
        Toast.makeText(this.report, "Failed to post Data", 0).show();
        this.report.progressDialog.dismiss();
        this.dialog.dismiss();
    }
}
