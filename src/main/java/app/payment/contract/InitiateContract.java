/*
 * Groups the listener type that ReferenceAdapter implements; it declares no methods.
 */
package app.payment.contract;

public interface InitiateContract {
    interface InitiateListener {
    }
}
