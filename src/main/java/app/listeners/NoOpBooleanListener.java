/*
 * A shared, stateless keyboard-visibility listener whose callback takes no action. It is exposed
 * as one static instance.
 */
package app.listeners;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public final class NoOpBooleanListener implements KeyboardVisibilityEventListener {

    public static final NoOpBooleanListener instance = new NoOpBooleanListener();

    @Override
    public final void onVisibilityChanged(boolean enabled) {
        int noAction = FriendsFollowFragment.NO_ACTION;
    }
}
