/*
 * Callback reporting a changed notification count as a single int.
 */
package app.callbacks;

public interface SelectListener {
    void onNotificationCountChanged(int notificationCount);
}
