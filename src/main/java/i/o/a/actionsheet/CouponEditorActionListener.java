/*
 * Editor action listener for the coupon field that shares applyCoupon with the apply button.
 */
package i.o.a.actionsheet;

import android.view.KeyEvent;
import android.widget.TextView;

import com.talsalin.beentrance.ActionSheet.CouponPaymentActionSheetFragment;

/*Applies the coupon on the keyboard's done action*/
public final class CouponEditorActionListener implements TextView.OnEditorActionListener {
    public final CouponPaymentActionSheetFragment fragment;

    public CouponEditorActionListener(CouponPaymentActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        // Action id 6 is EditorInfo.IME_ACTION_DONE; any other action id applies nothing.
        if (n == 6) {
            this.fragment.applyCoupon();
        }
        // Returning false leaves the action unhandled, so the default IME handling still runs
        // after applyCoupon.
        return false;
    }
}
