/*
 * Binds the terms TextView and the package RecyclerView from the brividex_action_sheet layout into
 * the fragment's fields. Each lookup throws if its id is missing or the view has another type.
 */
package com.talsalin.beentrance.ActionSheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class BriviDexActionSheetFragment_ViewBinding implements Unbinder {

    public BriviDexActionSheetFragment_ViewBinding(BriviDexActionSheetFragment target, View source) {
        target.termsOfPayment = Utils.findRequiredViewAsType(source, R.id.termsOfPayment, "field 'termsOfPayment'", TextView.class);

        // The recycler view is bound here, before onCreateView sets its layout manager and adapter.
        target.briviDexPackageRecyclerView = Utils.findRequiredViewAsType(source, R.id.briviDexPackageRecyclerView, "field 'briviDexPackageRecyclerView'", RecyclerView.class);

    }

    /**
     * Unbinding resets nothing, so both fields keep pointing at their views.
     */
    @Override
    public void unbind() {
    }
}
