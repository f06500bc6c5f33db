/*
 * Binds the close ImageView and the expiryDate TextView from payment_confirmed_sheet_layout into
 * the fragment's fields. Each lookup throws if its id is missing or the view has another type.
 */
package com.talsalin.beentrance.ActionSheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class PaymentConfirmActionSheetFragment_ViewBinding implements Unbinder {

    public PaymentConfirmActionSheetFragment_ViewBinding(PaymentConfirmActionSheetFragment target, View source) {
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);

        target.expiryDate = Utils.findRequiredViewAsType(source, R.id.expiryDate, "field 'expiryDate'", TextView.class);

    }

    @Override
    public void unbind() {
    }
}
