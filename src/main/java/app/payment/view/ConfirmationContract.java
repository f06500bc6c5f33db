/*
 * Contract with an empty nested view type that PaymentConfirmer holds and casts to OtpFragment.
 */
package app.payment.view;

public interface ConfirmationContract {
    interface ConfirmationView {
    }
}
