/*
 * Lists notifications in a RecyclerView whose rows can be swiped to reveal a delete button. The
 * adapter holds the notification list and an AdapterListener. onBindViewHolder passes each item to
 * the holder's bindItem, which sets the avatar, message, time and read-state background. It then
 * attaches the click, delete and swipe listener objects, each built with the holder so they can
 * reach the adapter.
 */
package com.talsalin.beentrance.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.talsalin.beentrance.Model.NotificationListItem;
import com.talsalin.beentrance.Model.UserData;
import com.talsalin.beentrance.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.util.Strings;
import com.bumptech.glide.Glide;
import app.ui.listeners.NotificationClickListener;
import app.ui.main.listeners.NotificationDeleteClickListener;
import app.ui.listeners.NotificationSwipeListener;
import app.callbacks.AdapterListener;

import java.util.ArrayList;

public class NotificationRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Row source; position i shows notifications.get(i).
     */
    public ArrayList<NotificationListItem> notifications;
    public final AdapterListener listener;

    /**
     * Starts null and is never written in this class, so any value comes from code holding the
     * adapter.
     */
    public SwipeLayout openSwipeLayout = null;

    public NotificationRecyclerAdapter(Context context, ArrayList<NotificationListItem> notifications, AdapterListener listener) {
        this.notifications = notifications;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Strings.inflate(parent, R.layout.notification_list_item, parent, false);
        return new NotificationRecyclerAdapter.NotificationRecyclerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class NotificationRecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives the listener objects, which receive the holder, access to the enclosing adapter.
         */
        public final NotificationRecyclerAdapter adapter = NotificationRecyclerAdapter.this;
        @BindView(R.id.swipe)
        public SwipeLayout swipeLayout;
        @BindView(R.id.delete)
        public Button deleteNotification;
        @BindView(R.id.mainNotificationItemLayout)
        public LinearLayout mainNotificationItemLayout;
        @BindView(R.id.notificationItemProfileImage)
        public CircularImageView notificationItemProfileImage;
        @BindView(R.id.notificationItemMessage)
        public TextView notificationItemMessage;
        @BindView(R.id.notificationTime)
        public TextView notificationTime;

        /**
         * Taken from the item view once in the constructor and used for Glide loads.
         */
        public final Context context;

        public NotificationRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context=itemView.getContext();
        }

        /**
         * Every visible property is set on each call, in both branches, so a recycled row never
         * shows the previous notification's avatar or read state.
         */
        public void bindItem(NotificationListItem notification) {
            UserData userThatReplied = notification.getByUserData();
            // With no sender the local profile drawable is shown instead of a network image.
            if (userThatReplied!=null) {
                String profileImageUrl = userThatReplied.getProfileImageUrl();
                // Without a stored profile image, an avatar URL is built from the sender's name
                // with fixed colour, rounding and a size of 128.
                if (profileImageUrl == null) {
                    profileImageUrl = "https://ui-avatars.com/api/?name=" + userThatReplied.getName() + "&rounded=true&background=" + "49BEE0" + "&color=fff&size=128";
                }
                Glide.with(context).load(profileImageUrl).into(notificationItemProfileImage);
            }
            else {
                notificationItemProfileImage.setImageResource(R.drawable.ic_profile);
            }
            notificationItemMessage.setText(notification.getMessage());
            notificationTime.setText(notification.getFormattedDate());

            // A null read time means unread, shown with the tinted background; read rows get a
            // white one.
            if (notification.getReadAt()==null) {
                mainNotificationItemLayout.setBackgroundColor(Color.parseColor("#d7eef4"));
            } else {
                mainNotificationItemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            mainNotificationItemLayout.setOnClickListener(new NotificationClickListener(this, notification));

            deleteNotification.setOnClickListener(new NotificationDeleteClickListener(this, notification));

            // The swipe listener is added, not replaced, on each bind.
            swipeLayout.addSwipeListener(new NotificationSwipeListener(this));
        }
    }

    /**
     * Casting is safe because onCreateViewHolder only creates this holder type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationRecyclerViewHolder notificationRecyclerViewHolder = (NotificationRecyclerViewHolder) holder;
        notificationRecyclerViewHolder.bindItem(notifications.get(position));
    }

}
