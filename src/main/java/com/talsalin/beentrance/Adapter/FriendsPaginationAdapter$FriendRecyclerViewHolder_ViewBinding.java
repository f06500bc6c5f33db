/*
 * Fills the three view fields of a friend row holder by id from its row view, throwing with the
 * quoted field description if any view is missing or of another type.
 */
package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import butterknife.internal.Utils;

public class FriendsPaginationAdapter$FriendRecyclerViewHolder_ViewBinding implements Unbinder {
    public FriendsPaginationAdapter$FriendRecyclerViewHolder_ViewBinding(FriendsPaginationAdapter.FriendRecyclerViewHolder friendRecyclerViewHolder, View view) {
        friendRecyclerViewHolder.friendImage = Utils.findRequiredViewAsType(view, R.id.friendImage, "field 'friendImage'", CircularImageView.class);
        friendRecyclerViewHolder.friendName = Utils.findRequiredViewAsType(view, R.id.friendName, "field 'friendName'", TextView.class);
        // The button field friendButton is bound to the view with id followButton.
        friendRecyclerViewHolder.friendButton = Utils.findRequiredViewAsType(view, R.id.followButton, "field 'friendButton'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
