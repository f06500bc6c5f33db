/*
 * Listener for the status contract; the presenter argument is not kept.
 */
package app.payment.adapter;

import app.payment.contract.StatusContract;

public class StatusAdapter implements StatusContract.StatusListener {

    public StatusAdapter(StatusContract presenter) {
    }
}
