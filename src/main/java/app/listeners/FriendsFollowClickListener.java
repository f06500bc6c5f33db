/*
 * Click listener that forwards every click to the fragment's host through onFriendsListOpened, so
 * it relies on the fragment still being attached.
 */
package app.listeners;

import android.view.View;

public final class FriendsFollowClickListener implements View.OnClickListener {
    public final FriendsFollowFragment fragment;
    @Override
    public final void onClick(View view) {
        fragment.listener.onFriendsListOpened();
    }

    public FriendsFollowClickListener(FriendsFollowFragment fragment) {
        this.fragment = fragment;
    }
}
