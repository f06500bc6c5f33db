/*
 * Ties the text cursor of the activity's feed edit text to keyboard visibility, so the cursor is
 * shown only while the soft keyboard is open and hidden once it closes.
 */
package app.listeners;

import com.talsalin.beentrance.EditFeedActivity;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public final class CursorVisibilityListener implements KeyboardVisibilityEventListener {
    private final EditFeedActivity editFeedActivity;

    public CursorVisibilityListener(EditFeedActivity editFeedActivity) {
        this.editFeedActivity = editFeedActivity;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        editFeedActivity.newFeedEditText.setCursorVisible(visible);
    }
}
