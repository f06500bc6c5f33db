/*
 * Contract containing only an empty nested receipt view type.
 */
package app.payment.view;

public interface ReceiptContract {
    interface ReceiptView {
    }
}
