/*
 * A Retrofit callback that fills the following list of a friends screen from a followers response.
 * On success it turns each FollowersData into a FriendsListItem, stores the list on the fragment,
 * hands it to followingAdapter and shows followingLayout. An empty list hides that layout instead.
 * Every outcome stops the refresh spinner, and most of the other paths rebind the adapter to this
 * callback's list. On a network failure, a device-in-use error opens a login dialog, but only when
 * the adapter has no friends yet.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FriendsRecyclerAdapter;
import com.talsalin.beentrance.Model.FollowersData;
import com.talsalin.beentrance.Model.FollowersResponse;
import com.talsalin.beentrance.Model.FriendsListItem;

import app.network.errors.DeviceInUseException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class FollowersCallback implements Callback<FollowersResponse> {

    public final FriendsFragment fragment;
    /**
     * Created once per callback and only appended to, so a second response through the same
     * callback would add its items after the first ones.
     */
    public final ArrayList<FriendsListItem> friendItems;

    public FollowersCallback(FriendsFragment fragment) {
        this.fragment = fragment;
        friendItems = new ArrayList<>();
    }

    @Override
    public void onResponse(Call<FollowersResponse> call, Response<FollowersResponse> response) {
        if (response.isSuccessful()) {
            try {
                // A null body throws here and falls into the catch below, which rebinds the
                // adapter to whatever friendItems already holds.
                if (response.body().isSuccess()) {
                    fragment.swipeRefresh.setRefreshing(false);
                    List<FollowersData> followersList = response.body().getData();
                    if (!followersList.isEmpty()) {
                        for (FollowersData followersData : followersList) {
                            FriendsListItem friendsListItem = new FriendsListItem(followersData.getId(),
                                    followersData.getProfileImage(), followersData.getName(),
                                    followersData.isFollowing(), followersData.isRequested(), false);
                            friendItems.add(friendsListItem);
                        }
                        // The fragment and the adapter share one list reference, so later changes
                        // to friendItems show in both.
                        fragment.followingItems = friendItems;
                        fragment.followingAdapter.friends = fragment.followingItems;
                        fragment.followingAdapter.notifyDataSetChanged();
                        fragment.followingLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.followingLayout.setVisibility(View.GONE);
                    }
                } else {
                    fragment.swipeRefresh.setRefreshing(false);
                    // When the server reports failure, the adapter is rebound to friendItems,
                    // which is empty unless an earlier response on this callback filled it.
                    fragment.followingAdapter.friends = friendItems;
                    fragment.followingAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                fragment.swipeRefresh.setRefreshing(false);
                fragment.followingAdapter.friends = friendItems;
                fragment.followingAdapter.notifyDataSetChanged();
            }
        } else {
            fragment.swipeRefresh.setRefreshing(false);
            fragment.followingAdapter.friends = friendItems;
            fragment.followingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<FollowersResponse> call, Throwable t) {
        fragment.swipeRefresh.setRefreshing(false);

        FriendsRecyclerAdapter adapter = fragment.followingAdapter;
        // Errors are surfaced only when nothing is listed yet; if friends are already shown, the
        // old list stays and the failure passes silently.
        if (adapter == null || adapter.friends.isEmpty()) {
            if (t instanceof DeviceInUseException)
                FriendsFragment.showLoginDialog(fragment, "Your account has been logged in from another device. Please Login Again.");

            else {
                fragment.followingLayout.setVisibility(View.GONE);
            }
        }
    }
}
