package app.callbacks;

/**
 * Callback for a change of index, reported as a single int position.
 */
public interface IndexListener {
    void onUnfollowConfirmed(int userId);
}
