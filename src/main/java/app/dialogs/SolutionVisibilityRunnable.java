/*
 * Runnable that hides the MockTestSolutionDialog's progress view and shows its solution view; 8 is
 * View.GONE and 0 is View.VISIBLE, so only one of the two is visible afterwards.
 */
package app.dialogs;

import com.talsalin.beentrance.Dialog.MockTestSolutionDialog;

public final class SolutionVisibilityRunnable implements Runnable {
    public final MockTestSolutionDialog dialog;

    public SolutionVisibilityRunnable(MockTestSolutionDialog mockTestSolutionDialog) {
        this.dialog = mockTestSolutionDialog;
    }

    @Override
    public final void run() {
        MockTestSolutionDialog mockTestSolutionDialog = this.dialog;
        mockTestSolutionDialog.solutionProgress.setVisibility(8);
        mockTestSolutionDialog.solutionView.setVisibility(0);
    }
}
