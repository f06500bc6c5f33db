package app.callbacks;

/**
 * Callbacks for a notification count change and for pausing.
 */
public interface ToggleListener {
    void onNotificationCountChanged(int notificationCount);
    void onPaused();
}
