package app.callbacks;

/**
 * Paired callbacks for a follow request being rejected or accepted.
 */
public interface SelectionListener {
    void onRequestRejected(int requestId);
    void onRequestAccepted(int requestId);
}
