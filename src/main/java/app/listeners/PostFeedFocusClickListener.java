/*
 * On click, puts focus and a visible cursor in the post's text field and toggles the soft
 * keyboard.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talsalin.beentrance.PostMyFeedActivity;

public final class PostFeedFocusClickListener implements View.OnClickListener {
    private final PostMyFeedActivity activity;

    @Override
    public final void onClick(View it) {
        PostMyFeedActivity postMyFeedActivity = this.activity;
        postMyFeedActivity.feedText.requestFocus();
        postMyFeedActivity.feedText.setCursorVisible(true);
        InputMethodManager inputMethodManager = (InputMethodManager) postMyFeedActivity.getSystemService("input_method");
        // toggleSoftInput flips the keyboard state, so a tap while the keyboard is already shown
        // hides it instead of showing it.
        inputMethodManager.toggleSoftInput(1, 0);
    }

    public PostFeedFocusClickListener(PostMyFeedActivity postMyFeedActivity) {
        this.activity = postMyFeedActivity;
    }
}
