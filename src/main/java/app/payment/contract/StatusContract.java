/*
 * Groups the listener type that StatusAdapter implements; it declares no methods.
 */
package app.payment.contract;

public interface StatusContract {
    interface StatusListener {
    }
}
