/*
 * Opens the fragment's search view whenever the attached view is clicked, passing true to its
 * showSearch call.
 */
package app.listeners;

import android.view.View;

public final class FragmentOpenClickListener implements View.OnClickListener {
    private final FriendsFollowFragment fragment;

    public FragmentOpenClickListener(FriendsFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.searchView.showSearch(true);
    }
}
