/*
 * Click handler that dismisses a MockTestSolutionDialog when its bound view is tapped and does
 * nothing else.
 */
package app.dialogs;

import android.view.View;

import com.talsalin.beentrance.Dialog.MockTestSolutionDialog;

public final class SolutionDismissListener implements   View.OnClickListener {
    public final MockTestSolutionDialog dialog;

    public SolutionDismissListener(MockTestSolutionDialog mockTestSolutionDialog) {
        this.dialog = mockTestSolutionDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
