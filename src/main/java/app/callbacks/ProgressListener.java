package app.callbacks;

/**
 * Callbacks reporting progress, state and count changes and saved results.
 */
public interface ProgressListener {
    void onProgressUpdated(int selectedLocationPosition, String title, String place);
    void onStateChanged(int selectedPosition, String title);
    void onCountChanged(int stateCount);
    void onResultSaved(int correct, String user, String title);
}
