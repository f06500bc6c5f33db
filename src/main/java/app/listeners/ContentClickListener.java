package app.listeners;

import android.view.View;

/**
 * Forwards the click to the fragment's contentListener, which must be set before any click.
 */
public final class ContentClickListener implements View.OnClickListener {
    public final FriendsListFragment fragment;

    public ContentClickListener(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.contentListener.onContentClick();
    }
}
