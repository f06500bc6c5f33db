package lib.imagepicker.core.listener;

/**
 * Told when the picker dialog is closed without a pick.
 */
public interface ImageCancelListener {
    /**
     * Heard from the cancel button and from back or a touch outside, once per close.
     */
    void onCancelClick();
}
