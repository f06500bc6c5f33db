/*
 * Runs after the server is asked to mark a notification read. On a successful response whose body
 * reports success, it finds that notification in the fragment's adapter by id, updates its read
 * value and redraws only that row.
 */
package app.listeners;

import com.talsalin.beentrance.Adapter.NotificationRecyclerAdapter;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.NotificationListItem;
import com.talsalin.beentrance.NotificationFragment;

import java.util.Iterator;
import java.util.Objects;

public class NotificationReadCallback implements retrofit2.Callback<BasicResponse> {
    public final NotificationFragment fragment;
    public final String notificationId;

    public NotificationReadCallback(NotificationFragment fragment, String notificationId) {
        this.fragment = fragment;
        this.notificationId = notificationId;
    }

    @Override
    public void onResponse(retrofit2.Call<BasicResponse> call, retrofit2.Response<BasicResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().isSuccess()) {
                final NotificationRecyclerAdapter adapter = fragment.notificationAdapter;
                String id = notificationId;
                // The index stays -1 when no item matches the id, and then no row is redrawn.
                int index = -1;
                Iterator<NotificationListItem> iterator = adapter.notifications.iterator();

                NotificationListItem notification;
                while (iterator.hasNext()) {
                    notification = iterator.next();
                    // Null entries are skipped, and Objects.equals also matches two null ids.
                    if (notification != null && Objects.equals(notification.getId(), id)) {
                        // indexOf scans the list again and returns the position of the first
                        // element equal to the match.
                        index = adapter.notifications.indexOf(notification);
                        notification.setReadAt("1");
                        break;
                    }
                }

                if (index != -1) {
                    adapter.notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * Failures are ignored, so the item keeps its unread state on screen.
     */
    @Override
    public void onFailure(retrofit2.Call<BasicResponse> call, Throwable t) {
    }
}
