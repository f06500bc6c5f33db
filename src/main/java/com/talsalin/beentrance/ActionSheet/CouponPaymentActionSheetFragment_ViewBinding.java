package com.talsalin.beentrance.ActionSheet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.talsalin.beentrance.R;

import h.b.a;

public class CouponPaymentActionSheetFragment_ViewBinding implements Unbinder {

    /**
     * All three views must exist in the coupon layout with the stated types, or binding fails at
     * once.
     */
    public CouponPaymentActionSheetFragment_ViewBinding(CouponPaymentActionSheetFragment target, View source) {
        target.termsOfPayment = a.b(source, R.id.termsOfPayment, "field 'termsOfPayment'", TextView.class);

        target.couponNumber = a.b(source, R.id.couponNumber, "field 'couponNumber'", EditText.class);

        // The view with id confirm is bound to confirmPayment, and it must be a LoadingButton.
        target.confirmPayment = a.b(source, R.id.confirm, "field 'confirmPayment'", LoadingButton.class);

    }

}
