package app.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FriendsRecyclerAdapter;
import com.talsalin.beentrance.Model.FollowersData;
import com.talsalin.beentrance.Model.FollowersResponse;
import com.talsalin.beentrance.Model.FriendsListItem;

import app.network.errors.DeviceInUseException;
import q.d;
import q.e0;
import q.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the following list from a followers response; friendItems grows on each success, so one
 * instance serves a single request.
 */
public class FollowersCallback implements f_2<FollowersResponse> {

    public final FriendsListFragment fragment;
    public final ArrayList<FriendsListItem> friendItems;

    public FollowersCallback(FriendsListFragment fragment) {
        this.fragment = fragment;
        friendItems = new ArrayList<>();
    }

    @Override
    public void a(d<FollowersResponse> call, e0<FollowersResponse> response) {
        // Every outcome stops the refresh spinner and, except an empty success, hands friendItems
        // to the adapter.
        if (response.a()) {
            try {
                if (response.b.isSuccess()) {
                    fragment.swipeRefresh.setRefreshing(false);
                    List<FollowersData> followersList = response.b.getData();
                    // An empty list hides the section and leaves the adapter's current items
                    // untouched.
                    if (!followersList.isEmpty()) {
                        for (FollowersData followersData : followersList) {
                            FriendsListItem friendsListItem = new FriendsListItem(followersData.getId(),
                                    followersData.getProfileImage(), followersData.getName(),
                                    followersData.isFollowing(), followersData.isRequested(), false);
                            friendItems.add(friendsListItem);
                        }
                        // The fragment and adapter share the same list object, so later changes to
                        // friendItems show after a notify.
                        fragment.followingItems = friendItems;
                        fragment.followingAdapter.friends = fragment.followingItems;
                        fragment.followingAdapter.a_4.b();
                        fragment.followingLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.followingLayout.setVisibility(View.GONE);
                    }
                } else {
                    fragment.swipeRefresh.setRefreshing(false);
                    // On a failed result, the items gathered so far (empty on a first call)
                    // replace the adapter contents.
                    fragment.followingAdapter.friends = friendItems;
                    fragment.followingAdapter.a_4.b();
                }
            } catch (Exception e) {
                fragment.swipeRefresh.setRefreshing(false);
                fragment.followingAdapter.friends = friendItems;
                fragment.followingAdapter.a_4.b();
            }
        } else {
            fragment.swipeRefresh.setRefreshing(false);
            fragment.followingAdapter.friends = friendItems;
            fragment.followingAdapter.a_4.b();
        }
    }

    @Override
    public void b(d<FollowersResponse> call, Throwable t) {
        fragment.swipeRefresh.setRefreshing(false);

        FriendsRecyclerAdapter adapter = fragment.followingAdapter;
        // The error dialog or hidden section shows only when nothing is displayed yet; existing
        // items stay on screen.
        if (adapter == null || adapter.friends.isEmpty()) {
            // A login on another device asks the user to sign in again rather than just hiding the
            // list.
            if (t instanceof DeviceInUseException)
                FriendsListFragment.showLoginDialog(fragment, "Your account has been logged in from another device. Please Login Again.");

            else {
                fragment.followingLayout.setVisibility(View.GONE);
            }
        }
    }
}
