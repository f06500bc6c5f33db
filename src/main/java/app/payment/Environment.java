/*
 * Chooses whether PaymentSdk points ApiConfig at live or test servers.
 */
package app.payment;

public enum Environment {
    LIVE,
    TEST
}
