/*
 * Confirmation callback that opens SubscriptionActivity from a FriendsFragment once the user
 * confirms.
 */
package app.listeners;

import android.content.Intent;

import app.callbacks.ConfirmListener;

import com.talsalin.beentrance.SubscriptionActivity;

public final class SubscriptionNavigator implements ConfirmListener {
    public final FriendsFragment fragment;


    @Override
    public final void onConfirmed() {
        // getContext returns null while the fragment is detached, so this must only run while the
        // fragment is attached.
        FriendsFragment friendsFragment = this.fragment;
        // The intent is built from the fragment's getContext() as its context.
        friendsFragment.startActivity(new Intent(friendsFragment.getContext(), SubscriptionActivity.class));
    }

    public SubscriptionNavigator(FriendsFragment fragment) {
        this.fragment = fragment;
    }


}
