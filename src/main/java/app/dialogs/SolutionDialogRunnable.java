/*
 * Runnable that hides the SolutionDialog's progress view and shows its solution view; 8 is
 * View.GONE and 0 is View.VISIBLE.
 */
package app.dialogs;

import com.talsalin.beentrance.Dialog.SolutionDialog;

public final class SolutionDialogRunnable implements Runnable {
    public final SolutionDialog dialog;

    public SolutionDialogRunnable(SolutionDialog solutionDialog) {
        this.dialog = solutionDialog;
    }

    @Override
    public final void run() {
        SolutionDialog solutionDialog = this.dialog;
        solutionDialog.solutionProgress.setVisibility(8);
        solutionDialog.solutionView.setVisibility(0);
    }
}
