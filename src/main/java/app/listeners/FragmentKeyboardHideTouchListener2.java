/*
 * Hides the soft keyboard on any touch of the attached view, using FeedFragment2's context to
 * reach the input method service.
 */
package app.listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FragmentKeyboardHideTouchListener2 implements View.OnTouchListener {
    private final FeedFragment2 fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Flags 0 set neither hide restriction, unlike the HIDE_NOT_ALWAYS passed for the friends
        // fragment.
        FeedFragment2 feedFragment2 = this.fragment;
        ((InputMethodManager) feedFragment2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        // False lets the touch continue to the view's normal handling.
        return false;
    }

    public FragmentKeyboardHideTouchListener2(FeedFragment2 feedFragment2) {
        this.fragment = feedFragment2;
    }
}
