/*
 * Binds the four row views of a BriviDex package item into the holder's public fields when the
 * holder is created.
 */
package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

/**
 * ButterKnife finds this class by reflection from the holder's binary name plus "_ViewBinding", so
 * its name and its (holder, View) constructor must match the nested holder class exactly.
 */
public class BriviDexPkgRecyclerAdapter$BriviDexPkgViewHolder_ViewBinding implements Unbinder {
    public BriviDexPkgRecyclerAdapter$BriviDexPkgViewHolder_ViewBinding(BriviDexPkgRecyclerAdapter.BriviDexPkgViewHolder holder, View view) {
        // Each lookup fails with an error naming the field if the inflated row lacks that id or
        // the view has a different type, so the layout and these types must stay in step.
        holder.packageItemLayout = Utils.findRequiredViewAsType(view, R.id.packageItemLayout, "field 'packageItemLayout'", LinearLayout.class);
        holder.packageName = Utils.findRequiredViewAsType(view, R.id.packageName, "field 'packageName'", TextView.class);
        holder.packagePeriod = Utils.findRequiredViewAsType(view, R.id.packagePeriod, "field 'packagePeriod'", TextView.class);
        holder.packagePrice = Utils.findRequiredViewAsType(view, R.id.packagePrice, "field 'packagePrice'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
