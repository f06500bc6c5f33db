package app.callbacks;

/**
 * Callback for a confirmed unfollow, with the user's id.
 */
public interface IndexListener {
    void onUnfollowConfirmed(int userId);
}
