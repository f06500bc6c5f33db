package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import h.b.a;

public class FriendsPaginationAdapter$FriendRecyclerViewHolder_ViewBinding implements Unbinder {
    public FriendsPaginationAdapter$FriendRecyclerViewHolder_ViewBinding(FriendsPaginationAdapter.FriendRecyclerViewHolder friendRecyclerViewHolder, View view) {
        friendRecyclerViewHolder.friendImage = a.b(view, R.id.friendImage, "field 'friendImage'", CircularImageView.class);
        friendRecyclerViewHolder.friendName = a.b(view, R.id.friendName, "field 'friendName'", TextView.class);
        friendRecyclerViewHolder.friendButton = a.b(view, R.id.followButton, "field 'friendButton'", Button.class);
    }
}
