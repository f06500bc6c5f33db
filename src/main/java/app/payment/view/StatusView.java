/*
 * View that can toggle a loading indicator with text and show errors.
 */
package app.payment.view;

public interface StatusView {

    void showLoading(boolean value, String message);

    void showError(String message);
}
