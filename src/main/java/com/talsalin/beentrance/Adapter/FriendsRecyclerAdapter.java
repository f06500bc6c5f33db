/*
 * Lists users with a follow button whose label and colours reflect the relation to each one.
 * onBindViewHolder loads the picture (or a generated initials avatar) with Glide, sets the button
 * state from the item's requested, following and followers-list flags, and gives the button,
 * picture and name their own click listeners built from holder and item. setItems swaps the whole
 * list, while markRequested changes one item in place and redraws only its row. getItemCount
 * treats a null list as empty.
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
import app.ui.listeners.FriendsActionClickListener;
import app.ui.listeners.FriendsListFollowClickListener;
import app.ui.listeners.FriendsRecyclerFollowClickListener;
import app.callbacks.ProgressListener;

import java.util.ArrayList;

/**
 * Followers, followings and requested users in one list (no paging). The row button follows,
 * unfollows or cancels a request through the listener; a tap on the picture or the name opens a
 * followed user's feeds.
 */
public class FriendsRecyclerAdapter extends RecyclerView.Adapter<FriendsRecyclerAdapter.FriendsRecyclerViewHolder> {
    /**
     * May be replaced by setItems; getItemCount accepts null here, but markRequested and
     * onBindViewHolder expect a list.
     */
    public ArrayList<FriendsListItem> friends;
    /**
     * Reached by the row click listeners through the holder's adapter reference.
     */
    public final ProgressListener listener;

    public FriendsRecyclerAdapter(Context context, ArrayList<FriendsListItem> friends, ProgressListener listener) {
        this.friends = friends;
        this.listener = listener;
    }

    public class FriendsRecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the click listeners, which receive only the holder, reach this adapter and its
         * listener.
         */
        public final FriendsRecyclerAdapter adapter = FriendsRecyclerAdapter.this;
        @BindView(R.id.friendImage)
        public CircularImageView friendImage;
        @BindView(R.id.friendName)
        public TextView friendName;
        @BindView(R.id.followButton)
        public Button friendButton;

        /**
         * The row's own context, used for Glide and for loading the button drawables.
         */
        public final Context context;

        public FriendsRecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            context = view.getContext();
        }
    }

    @NonNull
    @Override
    public FriendsRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.friends_item, parent, false);
        return new FriendsRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendsRecyclerViewHolder holder, int position) {
        final FriendsListItem friend = this.friends.get(position);

        String imageUrl = friend.getProfileImageUrl();
        // Without a picture, the URL asks the ui-avatars service for a rounded 128-pixel avatar of
        // the name in white on a blue background.
        if (imageUrl == null) {
            imageUrl = "https://ui-avatars.com/api/?name="
                    + friend.getName() +
                    "&rounded=true&background=" + "49BEE0" + "&color=fff&size=128";
        }
        Glide.with(holder.context).load(imageUrl).into(holder.friendImage);
        holder.friendName.setText(friend.getName());

        // Requested is checked before following, so an item with both flags shows "Requested";
        // both cases get black text on following_bg.
        if (friend.isRequested() || friend.isFollowing()) {
            holder.friendButton.setText(friend.isRequested() ? "Requested" : "Following");
            holder.friendButton.setTextColor(Color.BLACK);
            holder.friendButton.setBackground(ContextCompat.getDrawable(holder.context, R.drawable.following_bg));
        } else {
            // Not yet followed: "Follow Back" in a followers list, otherwise "Follow", white text
            // on follow_bg.
            holder.friendButton.setText(friend.isFollowersList() ? "Follow Back" : "Follow");
            holder.friendButton.setTextColor(Color.WHITE);
            holder.friendButton.setBackground(ContextCompat.getDrawable(holder.context, R.drawable.follow_bg));
        }

        // New listeners on every bind capture this row's item, so recycled holders act on the user
        // they now show.
        holder.friendButton.setOnClickListener(new FriendsActionClickListener(holder, friend));
        holder.friendImage.setOnClickListener(new FriendsRecyclerFollowClickListener(holder, friend));
        holder.friendName.setOnClickListener(new FriendsListFollowClickListener(holder, friend));
    }

    @Override
    public int getItemCount() {
        return this.friends == null ? 0 : friends.size();
    }

    public void setItems(ArrayList<FriendsListItem> friends) {
        // Replaces the reference rather than copying, and redraws every row.
        this.friends = friends;
        notifyDataSetChanged();
    }

    /**
     * Shows a sent follow request on the row of that user.
     */
    public void markRequested(int userId) {
        // Stops at the first user with this id; if none matches, nothing changes.
        for (int position = 0; position < this.friends.size(); position++) {
            FriendsListItem friend = this.friends.get(position);
            if (friend.getUserId() == userId) {
                friend.setRequested(true);
                // Rebinds only this row, which now shows "Requested" in the following style.
                notifyItemChanged(position);
                break;
            }
        }
    }
}
