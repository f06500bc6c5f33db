/*
 * Shows the soft keyboard for the given OtpFragment's otpField when run; OtpFragment posts it 200
 * ms after its view is created.
 */
package brividex.ui.fragment;

public class ShowKeyboardRunnable implements Runnable {

    public final OtpFragment fragment;

    public ShowKeyboardRunnable(OtpFragment frag) {
        fragment = frag;
    }

    @Override
    public void run() {
        fragment.showKeyboard(fragment.otpField);
    }
}
