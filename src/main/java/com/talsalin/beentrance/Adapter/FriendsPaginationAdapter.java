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

import i.d.a.b;
import app.ui.listeners.FriendFollowClickListener;
import app.callbacks.ProgressListener;

import java.util.ArrayList;

public class FriendsPaginationAdapter extends RecyclerView.Adapter {
    public ArrayList<FriendsListItem> friends = new ArrayList<>();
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
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            FriendRecyclerViewHolder friendRecyclerViewHolder = (FriendRecyclerViewHolder) holder;
            if (this.friends.get(position) != null) {
                final FriendsListItem friend = this.friends.get(position);

                String imageUrl = friend.getProfileImageUrl();
                if (imageUrl == null) {
                    imageUrl = "https://ui-avatars.com/api/?name="
                            + friend.getName() +
                            "&rounded=true&background=" + "49BEE0" + "&color=fff&size=128";
                }
                b.e(friendRecyclerViewHolder.context).p(imageUrl).z(friendRecyclerViewHolder.friendImage);

                String displayName = friend.getName();
                if (displayName.length() >= 17) {
                    displayName = displayName.substring(0, 14) + "...";
                }
                friendRecyclerViewHolder.friendName.setText(displayName);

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
        return position == friends.size() - 1
                && hasMore ? 1 : 0;
    }

    public void clear() {
        this.hasMore = false;
        // removes the items one at a time, notifying each removal
        while (getItemCount() > 0) {
            final FriendsListItem friend = this.friends.get(0);
            int position = this.friends.indexOf(friend);
            if (position > -1) {
                this.friends.remove(position);
                this.notifyItemRemoved(position);
            }
        }
    }
}
