/*
 * Listener for the validate contract; it keeps no reference to its presenter.
 */
package app.payment.adapter;

import app.payment.contract.ValidateContract;

public class ConfirmationAdapter implements ValidateContract.ValidateListener {

    public ConfirmationAdapter(ValidateContract presenter) {
    }
}
