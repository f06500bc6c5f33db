package app.callbacks;

/**
 * Callback that reports which position was selected, as an int.
 */
public interface PositionListener {
    void onCancelRequestConfirmed(int userId);
}
