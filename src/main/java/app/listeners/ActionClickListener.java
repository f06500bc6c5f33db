/*
 * Forwards any click to the owning QuizResultFragment's listener as an onClose call, whatever view
 * was clicked.
 */
package app.listeners;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final QuizResultFragment owner;

    public ActionClickListener(QuizResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.listener.onClose();
    }
}
