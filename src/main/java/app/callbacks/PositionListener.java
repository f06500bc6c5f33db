package app.callbacks;

/**
 * Callback for a confirmed cancel of a follow request, with the user's id.
 */
public interface PositionListener {
    void onCancelRequestConfirmed(int userId);
}
