/*
 * Serializable result hook, so an instance can travel in an Intent extra.
 */
package app.payment;

import java.io.Serializable;

public abstract class PaymentResultListener implements Serializable {

    public abstract void onPaymentResult(int resultCode, String result, String transactionId, String refId, String amount, String referenceId);
}
