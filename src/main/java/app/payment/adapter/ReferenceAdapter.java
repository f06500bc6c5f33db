/*
 * Listener for the initiate contract; the presenter argument is not kept.
 */
package app.payment.adapter;

import app.payment.contract.InitiateContract;

public class ReferenceAdapter implements InitiateContract.InitiateListener {

    public ReferenceAdapter(InitiateContract presenter) {
    }
}
