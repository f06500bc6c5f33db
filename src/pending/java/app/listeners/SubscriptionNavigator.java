package app.listeners;

import android.content.Intent;

import app.callbacks.ConfirmListener;

import com.talsalin.beentrance.SubscriptionActivity;

/**
 * On confirmation, opens the subscription screen from the friends list fragment.
 */
public final class SubscriptionNavigator implements ConfirmListener {
    public final FriendsListFragment fragment;


    @Override
    public final void onConfirmed() {
        FriendsListFragment friendsFragment = this.fragment;
        // The intent is built from the fragment's u() as its context.
        friendsFragment.J0(new Intent(friendsFragment.u(), SubscriptionActivity.class));
    }

    public SubscriptionNavigator(FriendsListFragment fragment) {
        this.fragment = fragment;
    }


}
