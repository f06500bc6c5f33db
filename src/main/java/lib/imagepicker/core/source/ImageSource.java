package lib.imagepicker.core.source;

/**
 * Where a picked image comes from.
 */
public enum ImageSource {
    /**
     * The dialog and its rows treat anything not CAMERA as the gallery.
     */
    CAMERA,
    GALLERY
}
