/*
 * On each click, builds a fresh coupon payment bottom sheet, stores it on the activity and shows
 * it, with the activity registered as the sheet's listener.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.ActionSheet.CouponPaymentActionSheetFragment;
import com.talsalin.beentrance.SubscriptionActivity;

import java.util.Objects;

public final class CouponPaymentClickListener implements View.OnClickListener {

    public final SubscriptionActivity activity;

    public CouponPaymentClickListener(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionActivity subscriptionActivity = this.activity;
        Objects.requireNonNull(subscriptionActivity);
        CouponPaymentActionSheetFragment couponPaymentActionSheetFragment = new CouponPaymentActionSheetFragment();
        // A new sheet replaces whatever bottomSheet held before, so each click opens its own
        // instance.
        subscriptionActivity.bottomSheet = couponPaymentActionSheetFragment;
        couponPaymentActionSheetFragment.activityListener = subscriptionActivity;
        // getTag() is read from a sheet that has not been added yet, so it is null at this point.
        subscriptionActivity.bottomSheet.show(subscriptionActivity.getSupportFragmentManager(), subscriptionActivity.bottomSheet.getTag());
    }
}
