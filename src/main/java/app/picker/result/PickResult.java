package app.picker.result;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The result of a image pick. It contains the bitmap and the uri towards the image
 */
public class PickResult {
    /**
     * On failure, error is set. Fields assigned before the failure keep their values.
     */
    public Uri uri;
    public Bitmap bitmap;
    public String path;
    public Throwable error;
}
