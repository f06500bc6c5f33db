/*
 * Groups the listener type that ConfirmationAdapter implements; it declares no methods.
 */
package app.payment.contract;

public interface ValidateContract {
    interface ValidateListener {
    }
}
