/*
 * Binds a friend row's picture, name and action button into the holder's fields when the holder is
 * created.
 */
package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import butterknife.internal.Utils;

public class FriendsRecyclerAdapter$FriendsRecyclerViewHolder_ViewBinding implements Unbinder {
    public FriendsRecyclerAdapter$FriendsRecyclerViewHolder_ViewBinding(FriendsRecyclerAdapter.FriendsRecyclerViewHolder friendsRecyclerViewHolder, View view) {
        // Lookups fail with an error naming the field if the row lacks the id or the view has
        // another type.
        friendsRecyclerViewHolder.friendImage = Utils.findRequiredViewAsType(view, R.id.friendImage, "field 'friendImage'", CircularImageView.class);
        friendsRecyclerViewHolder.friendName = Utils.findRequiredViewAsType(view, R.id.friendName, "field 'friendName'", TextView.class);
        // The layout id is followButton while the field is friendButton; the binding ties the two
        // together.
        friendsRecyclerViewHolder.friendButton = Utils.findRequiredViewAsType(view, R.id.followButton, "field 'friendButton'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
