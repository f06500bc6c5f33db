package app.listeners;

import android.view.View;

/**
 * Delegates quiz submission to the fragment's submitHandler.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final QuizDetailsFragment fragment;

    public SubmitClickListener(QuizDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.submitHandler.submit();
    }
}
