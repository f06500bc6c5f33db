package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talsalin.beentrance.ActionSheet.PaymentConfirmActionSheetFragment;
import com.talsalin.beentrance.Model.SubscriptionData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin function object run after a subscription payment succeeds, reaching the screen through
 * the coupon callback's activity. It closes any open payment bottom sheet, switches the college
 * panel to its subscribed state with the new expiry date, hides both promo panels, and opens a
 * confirmation sheet showing that date. The argument is ignored and Unit is returned, as a Kotlin
 * unit lambda expects.
 */
public final class PaymentSuccessCallback implements Function1 {
    public final CouponCodeCallback callback;
    public final SubscriptionData subscription;

    public PaymentSuccessCallback(CouponCodeCallback couponCodeCallback, SubscriptionData subscriptionData) {
        this.callback = couponCodeCallback;
        this.subscription = subscriptionData;
    }

    @Override
    public final Object invoke(Object obj) {
        BottomSheetDialogFragment sheet = this.callback.activity.bottomSheet;
        // bottomSheet is null when no sheet was opened, so it is dismissed only if present.
        if (sheet != null) {
            sheet.dismiss();
        }
        this.callback.activity.collegeSubscriptionLayout.setVisibility(8);
        this.callback.activity.subscribedLayout.setVisibility(0);
        this.callback.activity.expiryDateText.setText(this.subscription.getExpiration_date());
        // Both promo panels are hidden rather than switched to their subscribed state.
        this.callback.activity.promoSubscriptionLayout.setVisibility(8);
        this.callback.activity.promoSubscribedLayout.setVisibility(8);
        PaymentConfirmActionSheetFragment confirmSheet = new PaymentConfirmActionSheetFragment();
        this.callback.activity.getApplicationContext();
        // The confirm sheet's expiry field is assigned before show is called.
        confirmSheet.expiry = this.subscription.getExpiration_date();
        confirmSheet.show(this.callback.activity.getSupportFragmentManager(), confirmSheet.getTag());
        return Unit.INSTANCE;
    }
}
