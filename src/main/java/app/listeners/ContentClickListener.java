package app.listeners;

import android.view.View;

/**
 * Forwards the click to the fragment's callback, which must be set before any click.
 */
public final class ContentClickListener implements View.OnClickListener {
    public final FriendsFragment fragment;

    public ContentClickListener(FriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.callback.showCommunityThirdPage();
    }
}
