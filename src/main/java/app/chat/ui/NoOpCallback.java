/*
 * Cancel listener for the image picker that does nothing; one shared instance is used.
 */
package app.chat.ui;

public final class NoOpCallback implements lib.imagepicker.core.listener.ImageCancelListener {
    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public void onCancelClick() {
        // intentionally does nothing
    }
}
