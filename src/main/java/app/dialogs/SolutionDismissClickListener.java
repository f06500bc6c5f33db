/*
 * Click handler that only dismisses its SolutionDialog, held in a final field set at construction.
 */
package app.dialogs;

import android.view.View;

import com.talsalin.beentrance.Dialog.SolutionDialog;

public final class SolutionDismissClickListener implements View.OnClickListener {
    public final SolutionDialog dialog;

    public SolutionDismissClickListener(SolutionDialog solutionDialog) {
        this.dialog = solutionDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
