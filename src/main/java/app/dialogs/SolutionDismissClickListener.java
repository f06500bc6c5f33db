package app.dialogs;

import android.view.View;

import com.talsalin.beentrance.Dialog.SolutionDialog;

/**
 * Click handler that only dismisses the solution dialog.
 */
public final class SolutionDismissClickListener implements View.OnClickListener {
    public final SolutionDialog f$0;

    public SolutionDismissClickListener(SolutionDialog solutionDialog) {
        this.f$0 = solutionDialog;
    }

    @Override
    public final void onClick(View view) {
        this.f$0.dismiss();
    }
}
