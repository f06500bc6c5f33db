/*
 * Built for one notification row. On a tap it casts the adapter's listener to NotificationFragment
 * and uses the fragment's API service and token to send a delete for the row's notification id.
 * Updating the list is left to DeleteNotificationCallback, which gets the fragment and that id.
 */
package app.ui.main.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.NotificationRecyclerAdapter;
import com.talsalin.beentrance.Model.NotificationListItem;
import com.talsalin.beentrance.NotificationFragment;

import app.listeners.DeleteNotificationCallback;

/**
 * The delete button behind a swiped notification row: deletes it on the server; the callback
 * takes the row out of the list.
 */
public final class NotificationDeleteClickListener implements View.OnClickListener {
   public final NotificationRecyclerAdapter.NotificationRecyclerViewHolder holder;
   public final NotificationListItem notificationItem;

   public NotificationDeleteClickListener(NotificationRecyclerAdapter.NotificationRecyclerViewHolder holder,
           NotificationListItem notificationItem) {
      this.holder = holder;
      this.notificationItem = notificationItem;
   }

   @Override
   public final void onClick(View view) {
      // The cast needs the adapter's listener to be the NotificationFragment; any other listener
      // throws ClassCastException on the tap.
      NotificationFragment fragment = (NotificationFragment) this.holder.adapter.listener;
      String id = this.notificationItem.getId();
      fragment.apiService.deleteNotification("Bearer " + fragment.token, id)
              .enqueue(new DeleteNotificationCallback(fragment, id));
   }
}
