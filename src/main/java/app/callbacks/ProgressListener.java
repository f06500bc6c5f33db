package app.callbacks;

/**
 * Callbacks reporting progress, state and count changes and saved results.
 */
public interface ProgressListener {
    void onUnfollowClicked(int userId, String name, String imageUrl);
    void onUserClicked(int userId, String name);
    void onFollowClicked(int userId);
    void onCancelRequestClicked(int userId, String name, String imageUrl);
}
