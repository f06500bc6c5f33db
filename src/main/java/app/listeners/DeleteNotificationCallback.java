/*
 * Handles the server reply to a notification delete request. On a successful reply it drops the
 * item with the stored id from the fragment's adapter list, signals that removal to the adapter,
 * and shows or hides the empty-state layout depending on whether any items remain. It reads and
 * changes the fragment's adapter and layouts directly.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.NotificationRecyclerAdapter;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.NotificationListItem;
import com.talsalin.beentrance.NotificationFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteNotificationCallback implements Callback<BasicResponse> {
    private final NotificationFragment fragment;
    private final String notificationId;

    public DeleteNotificationCallback(NotificationFragment fragment, String notificationId) {
        this.fragment = fragment;
        this.notificationId = notificationId;
    }

    @Override
    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
        // Both the HTTP status and the body's own success flag must hold; otherwise the list and
        // layouts are left unchanged.
        if (response.isSuccessful() && response.body().isSuccess()) {
            NotificationRecyclerAdapter adapter = fragment.notificationAdapter;
            String notificationId = this.notificationId;
            // Stays -1 when no item carries the id, so no removal is signalled to the adapter.
            int position = -1;
            for (NotificationListItem notification : adapter.notifications) {
                if (notification != null && notification.getId().equals(notificationId)) {
                    position = adapter.notifications.indexOf(notification);
                    adapter.notifications.remove(notification);
                    // Leaving the loop right after remove keeps the for-each iterator from
                    // advancing over a list it has just changed, which would throw
                    // ConcurrentModificationException.
                    break;
                }
            }
            if (position != -1) {
                adapter.notifyItemRemoved(position);
            }
            if (!fragment.notificationAdapter.notifications.isEmpty()) {
                fragment.emptyNotificationLayout.setVisibility(View.GONE);
            } else {
                fragment.emptyNotificationLayout.setVisibility(View.VISIBLE);
            }
            fragment.noConnectionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<BasicResponse> call, Throwable t) {
    }
}
