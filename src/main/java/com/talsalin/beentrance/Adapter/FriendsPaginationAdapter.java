/*
 * Shows a paged list of people in a RecyclerView with two view types: 0 for a person row with
 * avatar, shortened name and follow button, and 1 for a loading row. A null entry at the end of
 * friends stands for the loading row. startLoading appends it and sets hasMore, endLoading removes
 * it and clears hasMore, and add inserts new people above it while it is there. getItemViewType
 * reports type 1 only for the last position while hasMore is set, so the flag and the trailing
 * null have to change together. Each of these methods follows its change to friends with the
 * matching notify call.
 */
package com.talsalin.beentrance.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.FriendsListItem;
import com.talsalin.beentrance.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import com.bumptech.glide.Glide;
import app.ui.listeners.FriendFollowClickListener;
import app.callbacks.ProgressListener;

import java.util.ArrayList;

public class FriendsPaginationAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this list with the caller's. A null list counts as zero items in
     * getItemCount.
     */
    public ArrayList<FriendsListItem> friends = new ArrayList<>();
    /**
     * True only while a loading placeholder is expected at the end of friends.
     */
    public boolean hasMore = false;
    public final ProgressListener listener;

    public FriendsPaginationAdapter(
            Context context,
            ArrayList<FriendsListItem> friends,
            ProgressListener progressListener
    ) {
        this.friends = friends;
        this.listener = progressListener;
    }

    public class FriendRecyclerViewHolder extends RecyclerView.ViewHolder {
        public final FriendsPaginationAdapter adapter = FriendsPaginationAdapter.this;
        @BindView(R.id.friendImage)
        public CircularImageView friendImage;
        @BindView(R.id.friendName)
        public TextView friendName;
        @BindView(R.id.followButton)
        public Button friendButton;

        public final Context context;

        public FriendRecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            context = view.getContext();
        }
    }

    /**
     * Holds no fields; its row only displays the progress_item layout.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View v) {
            super(v);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The cases 0 and 1 are the two values getItemViewType returns.
        switch (viewType) {
            case 0:
                View v1 = inflater.inflate(R.layout.friends_item, parent, false);
                viewHolder = new FriendRecyclerViewHolder(v1);
                break;
            case 1:
                View v2 = inflater.inflate(R.layout.progress_item, parent, false);
                viewHolder = new ProgressViewHolder(v2);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type 1 rows get nothing bound; they stay as inflated.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            FriendRecyclerViewHolder friendRecyclerViewHolder = (FriendRecyclerViewHolder) holder;
            // A null entry is the loading placeholder and gets no binding.
            if (this.friends.get(position) != null) {
                final FriendsListItem friend = this.friends.get(position);

                String imageUrl = friend.getProfileImageUrl();
                if (imageUrl == null) {
                    imageUrl = "https://ui-avatars.com/api/?name="
                            + friend.getName() +
                            "&rounded=true&background=" + "49BEE0" + "&color=fff&size=128";
                }
                Glide.with(friendRecyclerViewHolder.context).load(imageUrl).into(friendRecyclerViewHolder.friendImage);

                String displayName = friend.getName();
                // Names of 17 or more characters are cut to 14 and "..." is added. For example, a
                // 20-character name shows as 17 characters, while a 16-character name is shown
                // whole.
                if (displayName.length() >= 17) {
                    displayName = displayName.substring(0, 14) + "...";
                }
                friendRecyclerViewHolder.friendName.setText(displayName);

                // Only "Request Sent" disables the button; a recycled row is enabled again first.
                friendRecyclerViewHolder.friendButton.setEnabled(true);
                // The label is chosen in this order: following, requested, followers list, then
                // plain "Follow". So a person who is both following and requested shows
                // "Following".
                if (friend.isFollowing()) {
                    friendRecyclerViewHolder.friendButton.setText("Following");
                    friendRecyclerViewHolder.friendButton.setTextColor(Color.BLACK);
                    friendRecyclerViewHolder.friendButton.setBackground(
                            ContextCompat.getDrawable(friendRecyclerViewHolder.context, R.drawable.following_bg));
                } else {
                    if (friend.isRequested()) {
                        friendRecyclerViewHolder.friendButton.setText("Request Sent");
                        friendRecyclerViewHolder.friendButton.setEnabled(false);
                    } else if (friend.isFollowersList()) {
                        friendRecyclerViewHolder.friendButton.setText("Follow Back");
                    } else {
                        friendRecyclerViewHolder.friendButton.setText("Follow");
                    }
                    // All three not-following labels share white text on follow_bg.
                    friendRecyclerViewHolder.friendButton.setTextColor(Color.WHITE);
                    friendRecyclerViewHolder.friendButton.setBackground(
                            ContextCompat.getDrawable(friendRecyclerViewHolder.context, R.drawable.follow_bg));
                }

                friendRecyclerViewHolder.friendButton.setOnClickListener(
                        new FriendFollowClickListener(friendRecyclerViewHolder, friend));
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.friends == null ? 0 : friends.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 9 people plus the trailing null and hasMore true, position 9 is type 1
        // and positions 0 to 8 are type 0. When hasMore is false, every position is type 0.
        return position == friends.size() - 1
                && hasMore ? 1 : 0;
    }

    public void clear() {
        // hasMore is cleared first so that no removed position is reported as the loading row.
        this.hasMore = false;
        // removes the items one at a time, notifying each removal
        while (getItemCount() > 0) {
            // Always takes index 0. indexOf returns the first match, null included, so it also
            // gives 0, and every removal is notified at position 0.
            final FriendsListItem friend = this.friends.get(0);
            int position = this.friends.indexOf(friend);
            if (position > -1) {
                this.friends.remove(position);
                this.notifyItemRemoved(position);
            }
        }
    }

    /**
     * Returns the live list, so changes made through it are not notified by the adapter.
     */
    public ArrayList<FriendsListItem> getList() {
        return this.friends;
    }

    // rows go in above the loading row while it is shown
    public void add(FriendsListItem friend) {
        // For example, with 5 people plus the null and hasMore set, size is 6 and the person goes
        // in at 5, pushing the null to 6. Without hasMore it is appended at the end.
        int position = this.hasMore ? this.friends.size() - 1 : this.friends.size();
        this.friends.add(position, friend);
        this.notifyItemInserted(position);
    }

    /**
     * Removes only the first person with this user id, then stops. The null placeholder is skipped
     * by the null check.
     */
    public void removeItem(int userId) {
        for (int position = 0; position < this.friends.size(); position++) {
            FriendsListItem friend = this.friends.get(position);
            if (friend != null && friend.getUserId() == userId) {
                this.friends.remove(position);
                this.notifyItemRemoved(position);
                break;
            }
        }
    }

    /**
     * hasMore is set before the notify, so the appended null is already reported as type 1 when
     * RecyclerView asks for its type.
     */
    public void startLoading() {
        this.hasMore = true;
        this.friends.add(null);
        this.notifyItemInserted(this.friends.size() - 1);
    }

    /**
     * hasMore is cleared in every case, but the last entry is removed only when it is null. The
     * position > -1 check keeps an empty list from being indexed.
     */
    public void endLoading() {
        this.hasMore = false;
        int position = this.friends.size() - 1;
        if (position > -1 && this.friends.get(position) == null) {
            this.friends.remove(position);
            this.notifyItemRemoved(position);
        }
    }
}
