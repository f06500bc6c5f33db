/*
 * On click, focuses the new-feed text field, shows its cursor and asks the input method manager to
 * toggle the soft keyboard.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talsalin.beentrance.EditFeedActivity;

public final class ShowKeyboardClickListener implements View.OnClickListener {

    public final EditFeedActivity activity;

    public ShowKeyboardClickListener(EditFeedActivity editFeedActivity) {
        this.activity = editFeedActivity;
    }

    @Override
    public final void onClick(View view) {
        EditFeedActivity activity = this.activity;
        // The field is focused first so the keyboard toggled afterwards targets it; in that
        // toggle, 1 is InputMethodManager.SHOW_IMPLICIT and 0 means no hide flags.
        activity.newFeedEditText.requestFocus();
        activity.newFeedEditText.setCursorVisible(true);
        ((InputMethodManager) activity.getSystemService("input_method")).toggleSoftInput(1, 0);
    }
}
