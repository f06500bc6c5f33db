/*
 * Shows the quiz details fragment's solution dialog on click; solutionDialog must be built before
 * the first click.
 */
package app.listeners;

import android.view.View;

public final class ShowDialogClickListener implements View.OnClickListener {
    private final QuizDetailsFragment owner;

    @Override
    public final void onClick(View view) {
        this.owner.solutionDialog.show();
    }

    public ShowDialogClickListener(QuizDetailsFragment quizDetailsFragment) {
        this.owner = quizDetailsFragment;
    }
}
