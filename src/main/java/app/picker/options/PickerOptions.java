/*
 * Holds the settings for one image pick as public mutable fields that callers change directly
 * after construction, with defaults filled in by the no-argument constructor. The class is
 * Serializable, so an instance can be passed along in serialized form.
 */
package app.picker.options;

import android.graphics.Color;

import com.talsalin.beentrance.R;

import lib.imagepicker.core.source.ImageSource;

import java.io.Serializable;

/**
 * All available options for the image pick.
 */
public class PickerOptions implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable as long as the field layout does not
     * change.
     */
    private static final long serialVersionUID = 1L;

    public int maxWidth;
    public int offsetX;
    public int offsetY;
    public ImageSource[] sources;
    public String loadingMessage;
    public int spanCount;
    public int cameraIcon;
    public int galleryIcon;
    public boolean showCamera;
    public boolean showGallery;
    public boolean compressEnabled;
    public String chooserTitle;
    public String cancelLabel;
    public int titleColor;
    public int toolbarColor;
    public float dimAlpha;
    public boolean cropEnabled;

    public PickerOptions() {
        this.maxWidth = 300;
        this.offsetX = 0;
        this.offsetY = 0;
        // Both camera and gallery are listed as sources by default, set apart from the showCamera
        // and showGallery flags below.
        this.sources = new ImageSource[]{ImageSource.CAMERA, ImageSource.GALLERY};
        this.loadingMessage = "Loading...";
        this.spanCount = 1;
        this.cropEnabled = false;
        this.chooserTitle = "Choose";
        this.cancelLabel = "Cancel";
        this.titleColor = Color.WHITE;
        this.toolbarColor = Color.DKGRAY;
        this.dimAlpha = 0.3f;
        this.cameraIcon = R.drawable.camera;
        // The camera is in the default sources but its flag starts off, while the gallery flag
        // starts on.
        this.showCamera = false;
        this.showGallery = true;
        this.galleryIcon = R.drawable.gallery;
        this.compressEnabled = false;
    }
}
