package lib.imagepicker.core.listener;

import app.picker.result.PickResult;

/**
 * Receives the picked image, or the error of a failed pick in PickResult.error.
 */
public interface ImageResultListener {
    /**
     * Called from PickImageTask once the picked image has been read.
     */
    void onPickResult(PickResult result);
}
