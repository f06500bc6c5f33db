/*
 * Contract with an empty listener type that PaymentInitiator holds and casts to
 * ConfirmationFragment.
 */
package app.payment.view;

public interface PresenterHost {
    interface HostListener {
    }
}
