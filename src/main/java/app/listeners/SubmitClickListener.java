package app.listeners;

import android.view.View;

/**
 * Delegates closing the quiz details to the fragment's listener.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final QuizDetailsFragment fragment;

    public SubmitClickListener(QuizDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.listener.onClose();
    }
}
