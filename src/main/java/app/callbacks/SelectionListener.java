package app.callbacks;

/**
 * Paired callbacks for an index being added to or removed from a selection.
 */
public interface SelectionListener {
    void onRequestRejected(int requestId);
    void onRequestAccepted(int requestId);
}
