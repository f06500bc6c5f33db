package app.listeners;

import com.talsalin.beentrance.EditFeedActivity;

import m.a.a.a.d;

/**
 * Mirrors visibility changes from the listener onto the feed text field's cursor.
 */
public final class CursorVisibilityListener implements d {
    private final EditFeedActivity editFeedActivity;

    public CursorVisibilityListener(EditFeedActivity editFeedActivity) {
        this.editFeedActivity = editFeedActivity;
    }

    @Override
    public final void a(boolean visible) {
        editFeedActivity.newFeedEditText.setCursorVisible(visible);
    }
}
