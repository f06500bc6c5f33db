/*
 * Binds the terms TextView, coupon EditText and LoadingButton from coupon_payment_action_sheet
 * into the fragment's fields. Each lookup throws if its id is missing or the view has another
 * type.
 */
package com.talsalin.beentrance.ActionSheet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class CouponPaymentActionSheetFragment_ViewBinding implements Unbinder {

    public CouponPaymentActionSheetFragment_ViewBinding(CouponPaymentActionSheetFragment target, View source) {
        target.termsOfPayment = Utils.findRequiredViewAsType(source, R.id.termsOfPayment, "field 'termsOfPayment'", TextView.class);

        target.couponNumber = Utils.findRequiredViewAsType(source, R.id.couponNumber, "field 'couponNumber'", EditText.class);

        // The layout id "confirm" is stored in confirmPayment, so the id and field names differ.
        target.confirmPayment = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirmPayment'", LoadingButton.class);

    }

    @Override
    public void unbind() {
    }
}
