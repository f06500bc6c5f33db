/*
 * Collects a coupon code in a bottom sheet and hands it to the hosting TermsListener. applyCoupon
 * starts the loading button, rejects a null or empty entry, then uses useCouponCode to choose
 * between the promo and verify calls. The confirm button, the terms link and the editor action
 * each receive the fragment through their own listener classes.
 */
package com.talsalin.beentrance.ActionSheet;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.talsalin.beentrance.R;

import app.callbacks.TermsListener;

import i.o.a.actionsheet.CouponApplyClickListener;
import i.o.a.actionsheet.CouponEditorActionListener;
import i.o.a.actionsheet.CouponTermsClickListener;

public class CouponPaymentActionSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    @BindView(R.id.termsOfPayment)
    public TextView termsOfPayment;

    @BindView(R.id.couponNumber)
    public EditText couponNumber;

    @BindView(R.id.confirm)
    public LoadingButton confirmPayment;

    /**
     * Must be set before a non-empty code is applied, because applyCoupon calls it without a
     * check.
     */
    public TermsListener activityListener;
    /**
     * When false, applyCoupon verifies the code; when true, it applies it as a promo code.
     */
    public boolean useCouponCode = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.coupon_payment_action_sheet, container, false);
        ButterKnife.bind(this, v);
        confirmPayment.setOnClickListener(new CouponApplyClickListener(this));
        termsOfPayment.setOnClickListener(new CouponTermsClickListener(this));
        couponNumber.setOnEditorActionListener(new CouponEditorActionListener(this));
        return v;
    }

    /**
     * Loading starts before validation, so each early return below must call loadingFailed to stop
     * the button's animation.
     */
    public final void applyCoupon() {
        confirmPayment.startLoading();
        // Clearing focus before reading the field ends any active editing.
        couponNumber.clearFocus();
        Editable text = couponNumber.getText();
        String passCode;

        if (text != null)
            passCode = text.toString();
        else {
            confirmPayment.loadingFailed();
            return;
        }

        // Only the exact empty string is rejected. An entry of " " still passes and is sent on
        // unchanged.
        if ("".equals(passCode)) {
            confirmPayment.loadingFailed();
            return;
        }
        if (useCouponCode) {
            // The button, terms view and field are passed along so the listener can finish the
            // loading state and update the sheet itself.
            activityListener.usePromoCode(passCode, confirmPayment, termsOfPayment, couponNumber);
        } else {
            activityListener.verifyCouponCode(passCode, confirmPayment, termsOfPayment, couponNumber);
        }
    }
}
