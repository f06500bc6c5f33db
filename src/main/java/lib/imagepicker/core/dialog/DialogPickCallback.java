package lib.imagepicker.core.dialog;

import app.picker.task.PickImageTask;

/**
 * Ties a PickImageTask to the dialog that started it, so the result goes to the dialog's listener.
 */
public class DialogPickCallback implements PickImageTask.PickCallback {
    /**
     * The task reaches the dialog through this until the pick has been read.
     */
    public final PickImageDialog dialog;

    public DialogPickCallback(PickImageDialog dialog) {
        this.dialog = dialog;
    }
}
