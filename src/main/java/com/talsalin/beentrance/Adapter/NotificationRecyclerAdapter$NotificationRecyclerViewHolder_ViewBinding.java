/*
 * Looks up the six views of one notification row by id and assigns them to a
 * NotificationRecyclerAdapter.NotificationRecyclerViewHolder. These are the swipe container, the
 * delete button, the clickable body, the profile image, the message and the time. A missing or
 * wrongly typed view fails with an exception naming the field.
 */
package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.talsalin.beentrance.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import butterknife.internal.Utils;

public class NotificationRecyclerAdapter$NotificationRecyclerViewHolder_ViewBinding implements Unbinder {

    public NotificationRecyclerAdapter$NotificationRecyclerViewHolder_ViewBinding(NotificationRecyclerAdapter.NotificationRecyclerViewHolder target, View view) {
        target.swipeLayout = Utils.findRequiredViewAsType(view, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
        target.deleteNotification = Utils.findRequiredViewAsType(view, R.id.delete, "field 'deleteNotification'", Button.class);
        target.mainNotificationItemLayout = Utils.findRequiredViewAsType(view, R.id.mainNotificationItemLayout, "field 'mainNotificationItemLayout'", LinearLayout.class);
        target.notificationItemProfileImage = Utils.findRequiredViewAsType(view, R.id.notificationItemProfileImage, "field 'notificationItemProfileImage'", CircularImageView.class);
        target.notificationItemMessage = Utils.findRequiredViewAsType(view, R.id.notificationItemMessage, "field 'notificationItemMessage'", TextView.class);
        target.notificationTime = Utils.findRequiredViewAsType(view, R.id.notificationTime, "field 'notificationTime'", TextView.class);
    }

    /**
     * Empty, so the bound fields are left in place.
     */
    @Override
    public void unbind() {

    }
}
