/*
 * Binds a follow-request row's picture, name, accept and reject buttons into the holder's fields
 * when the holder is created.
 */
package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import butterknife.internal.Utils;

public class FriendsRequestAdapter$FriendsRecyclerViewHolder_ViewBinding implements Unbinder {
    public FriendsRequestAdapter$FriendsRecyclerViewHolder_ViewBinding(FriendsRequestAdapter.FriendsRecyclerViewHolder friendsRecyclerViewHolder, View view) {
        // Each lookup fails with an error naming the field if the row lacks the id or the view has
        // another type, so friends_request_item must keep all four ids.
        friendsRecyclerViewHolder.requestImage = Utils.findRequiredViewAsType(view, R.id.requestImage, "field 'requestImage'", CircularImageView.class);
        friendsRecyclerViewHolder.requestName = Utils.findRequiredViewAsType(view, R.id.requestName, "field 'requestName'", TextView.class);
        friendsRecyclerViewHolder.acceptButton = Utils.findRequiredViewAsType(view, R.id.acceptButton, "field 'acceptButton'", Button.class);
        friendsRecyclerViewHolder.rejectButton = Utils.findRequiredViewAsType(view, R.id.rejectButton, "field 'rejectButton'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
