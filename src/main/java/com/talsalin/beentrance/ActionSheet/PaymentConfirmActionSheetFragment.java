/*
 * Shows a payment confirmation with an expiry text and a close icon. expiry is copied into the
 * text view once in onCreateView, and the close click goes to a PaymentConfirmClickListener that
 * holds this fragment.
 */
package com.talsalin.beentrance.ActionSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.R;

import i.o.a.actionsheet.PaymentConfirmClickListener;

public class PaymentConfirmActionSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Must be set before the view is created; later changes do not reach expiryDate, and a null
     * value shows as empty text.
     */
    public String expiry;

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.expiryDate)
    public TextView expiryDate;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.payment_confirmed_sheet_layout, container, false);
        ButterKnife.bind(this, v);

        expiryDate.setText(expiry);
        close.setOnClickListener(new PaymentConfirmClickListener(this));

        return v;
    }
}
