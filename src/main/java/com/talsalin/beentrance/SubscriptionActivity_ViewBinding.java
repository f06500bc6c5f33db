/*
 * Copies each view SubscriptionActivity needs into its public field by finding the view by id
 * under the given root and checking its class. Utils.findRequiredViewAsType throws when a view is
 * missing or has another type, and its message names the field. unbind does nothing, so the fields
 * keep their views.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SubscriptionActivity_ViewBinding implements Unbinder {
    /**
     * source is the root the activity passes to ButterKnife.bind, its window's decor view. All
     * eleven fields are filled in one pass.
     */
    public SubscriptionActivity_ViewBinding(SubscriptionActivity target, View source) {
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.collegeSubscriptionLayout = Utils.findRequiredViewAsType(source, R.id.collegeSubscriptionLayout, "field 'collegeSubscriptionLayout'", LinearLayout.class);
        target.subscribeButton = Utils.findRequiredViewAsType(source, R.id.subscribeButton, "field 'subscribeButton'", Button.class);
        // couponButton is checked as a TextView, matching its field type, so any TextView subclass
        // in the layout passes.
        target.couponButton = Utils.findRequiredViewAsType(source, R.id.couponButton, "field 'couponButton'", TextView.class);
        target.subscribedLayout = Utils.findRequiredViewAsType(source, R.id.subscribedLayout, "field 'subscribedLayout'", LinearLayout.class);
        target.expiryDateText = Utils.findRequiredViewAsType(source, R.id.expiryDateText, "field 'expiryDateText'", TextView.class);
        target.promoSubscriptionLayout = Utils.findRequiredViewAsType(source, R.id.promoSubscriptionLayout, "field 'promoSubscriptionLayout'", LinearLayout.class);
        target.promoCodeButton = Utils.findRequiredViewAsType(source, R.id.promoCodeButton, "field 'promoCodeButton'", Button.class);
        target.promoSubscribedLayout = Utils.findRequiredViewAsType(source, R.id.promoSubscribedLayout, "field 'promoSubscribedLayout'", LinearLayout.class);
        target.promoExpiryDateText = Utils.findRequiredViewAsType(source, R.id.promoExpiryDateText, "field 'promoExpiryDateText'", TextView.class);
        target.termsText = Utils.findRequiredViewAsType(source, R.id.termsText, "field 'termsText'", TextView.class);
    }

    /**
     * Empty: the fields are never cleared, so the activity keeps referencing its views.
     */
    @Override
    public void unbind() {
    }
}
