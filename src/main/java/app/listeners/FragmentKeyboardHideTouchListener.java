/*
 * Hides the soft keyboard on any touch of the attached view, reaching the input method service
 * through the friends fragment's context.
 */
package app.listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FragmentKeyboardHideTouchListener implements View.OnTouchListener {
    private final FriendsFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // getContext() is null once the fragment is detached, so touches must only arrive while it
        // is attached.
        FriendsFragment fragment = this.fragment;
        ((InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // False leaves the touch unconsumed, so the view's own touch and click handling still
        // runs.
        return false;
    }

    public FragmentKeyboardHideTouchListener(FriendsFragment fragment) {
        this.fragment = fragment;
    }
}
