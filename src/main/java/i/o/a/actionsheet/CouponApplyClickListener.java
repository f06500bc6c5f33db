/*
 * Click listener that hands a tap on the apply control to
 * CouponPaymentActionSheetFragment.applyCoupon. The coupon field's done key reaches the same
 * method through CouponEditorActionListener.
 */
package i.o.a.actionsheet;

import android.view.View;

import com.talsalin.beentrance.ActionSheet.CouponPaymentActionSheetFragment;

public final class CouponApplyClickListener implements View.OnClickListener {
    public final CouponPaymentActionSheetFragment fragment;

    public CouponApplyClickListener(CouponPaymentActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.applyCoupon();
    }
}
