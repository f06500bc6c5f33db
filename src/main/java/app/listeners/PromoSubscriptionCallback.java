package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talsalin.beentrance.ActionSheet.PaymentConfirmActionSheetFragment;
import com.talsalin.beentrance.Model.SubscriptionData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin function object run after a promo-code subscription succeeds, reaching the screen through
 * the coupon verification callback's activity. It closes any open bottom sheet, switches the promo
 * panel to its subscribed state with the new expiry date, and shows a confirmation sheet with that
 * date. The argument is ignored and Unit is returned.
 */
public final class PromoSubscriptionCallback implements Function1 {
    public final CouponVerificationCallback callback;
    public final SubscriptionData subscription;

    public PromoSubscriptionCallback(CouponVerificationCallback couponVerificationCallback, SubscriptionData subscriptionData) {
        this.callback = couponVerificationCallback;
        this.subscription = subscriptionData;
    }

    @Override
    public final Object invoke(Object obj) {
        BottomSheetDialogFragment sheet = this.callback.activity.bottomSheet;
        // bottomSheet is null when no sheet was opened.
        if (sheet != null) {
            sheet.dismiss();
        }
        // Unlike the payment path, the college subscription panels are left untouched.
        this.callback.activity.promoSubscriptionLayout.setVisibility(8);
        this.callback.activity.promoSubscribedLayout.setVisibility(0);
        this.callback.activity.promoExpiryDateText.setText(this.subscription.getExpiration_date());
        PaymentConfirmActionSheetFragment confirmSheet = new PaymentConfirmActionSheetFragment();
        this.callback.activity.getApplicationContext();
        // The confirm sheet's expiry is assigned before show is called.
        confirmSheet.expiry = this.subscription.getExpiration_date();
        confirmSheet.show(this.callback.activity.getSupportFragmentManager(), confirmSheet.getTag());
        return Unit.INSTANCE;
    }
}
