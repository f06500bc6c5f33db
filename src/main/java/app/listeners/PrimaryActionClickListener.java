package app.listeners;

import android.view.View;

/**
 * Forwards the click to the fragment's callback, which must be set before any click.
 */
public final class PrimaryActionClickListener implements View.OnClickListener {
    private final FriendsFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.callback.showCommunityFirstPage();
    }

    public PrimaryActionClickListener(FriendsFragment friendsFragment) {
        this.fragment = friendsFragment;
    }
}
