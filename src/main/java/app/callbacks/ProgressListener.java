package app.callbacks;

/**
 * Callbacks for the taps on a user row: follow, unfollow, cancel a request or open the user.
 */
public interface ProgressListener {
    void onUnfollowClicked(int userId, String name, String imageUrl);
    void onUserClicked(int userId, String name);
    void onFollowClicked(int userId);
    void onCancelRequestClicked(int userId, String name, String imageUrl);
}
