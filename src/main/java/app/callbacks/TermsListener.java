package app.callbacks;

import android.view.View;

/**
 * Callback fired with the view that was clicked for the terms.
 */
public interface TermsListener {
    void clickedTerms(View view);
}
