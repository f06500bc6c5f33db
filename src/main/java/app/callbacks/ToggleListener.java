package app.callbacks;

/**
 * Callbacks for a notification count change and for an updated profile image.
 */
public interface ToggleListener {
    void onNotificationCountChanged(int notificationCount);
    void onProfileImageUpdated();
}
