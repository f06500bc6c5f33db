/*
 * A Retrofit callback that turns a followers response into list items for a FriendsFragment. When
 * the call succeeds and the body reports success, each follower becomes a FriendsListItem, the
 * list goes to the fragment and its adapter, and the followers section is shown. An empty list or
 * a failed call hides that section. A non-2xx response, or a body reporting failure, leaves the
 * section unchanged.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.Model.FollowersData;
import com.talsalin.beentrance.Model.FollowersResponse;
import com.talsalin.beentrance.Model.FriendsListItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FriendsFollowersCallback implements Callback<FollowersResponse> {
    public final FriendsFragment fragment;
    /**
     * Created once per callback and only appended to; once filled, the fragment's followerItems
     * refers to this same list object.
     */
    public final ArrayList<FriendsListItem> items;

    public FriendsFollowersCallback(FriendsFragment fragment) {
        this.fragment = fragment;
        items = new ArrayList<>();
    }

    @Override
    public void onResponse(Call<FollowersResponse> call, Response<FollowersResponse> response) {
        if (response.isSuccessful() && response.body().isSuccess()) {
            List<FollowersData> followers = response.body().getData();
            if (!followers.isEmpty()) {
                FollowersData data;
                // The adding happens in the loop's update clause. The body first assigns the next
                // follower to data, then the update builds an item from it. Each follower is added
                // once, in order, and the last flag is always true.
                for (Iterator iterator = followers.iterator(); iterator.hasNext(); this.items.add(
                        new FriendsListItem(data.getId(), data.getProfileImage(), data.getName(),
                                data.isFollowing(), data.isRequested(), true))) {
                    data = (FollowersData) iterator.next();
                }

                this.fragment.followerItems = this.items;
                this.fragment.followerAdapter.setItems(this.items);
                this.fragment.followersLayout.setVisibility(View.VISIBLE);
            } else {
                this.fragment.followersLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<FollowersResponse> call, Throwable throwable) {
        this.fragment.followersLayout.setVisibility(View.GONE);
    }
}
