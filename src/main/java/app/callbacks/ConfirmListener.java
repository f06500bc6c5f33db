/*
 * Single no-argument callback; SubscribeDismissListener calls it after dismissing its dialog.
 */
package app.callbacks;

public interface ConfirmListener {
    void onConfirmed();
}
