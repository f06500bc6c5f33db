/*
 * Lets a view clear its state and expose the current payment details.
 */
package app.payment.view;

import com.swifttechnology.imepaysdk.presentation.view.activity.BriviDexActivity;

public interface PaymentView {

    void reset();

    BriviDexActivity.PaymentDetails getPaymentDetails();
}
