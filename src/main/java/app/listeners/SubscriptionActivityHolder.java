/*
 * Keeps a final reference to a subscription activity, set once by the constructor, and adds no
 * behaviour.
 */
package app.listeners;

import com.talsalin.beentrance.SubscriptionActivity;

public final class SubscriptionActivityHolder {
    public final SubscriptionActivity activity;

    public SubscriptionActivityHolder(SubscriptionActivity activity) {
        this.activity = activity;
    }
}
