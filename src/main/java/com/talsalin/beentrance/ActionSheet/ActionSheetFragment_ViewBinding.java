/*
 * Finds the sheet's views in the inflated layout and assigns them to the fragment's public fields.
 * ButterKnife.bind in the fragment's onCreateView runs this constructor.
 */
package com.talsalin.beentrance.ActionSheet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class ActionSheetFragment_ViewBinding implements Unbinder {

    public ActionSheetFragment_ViewBinding(ActionSheetFragment target, View source) {
        // The result is not stored, but the lookup still throws if the layout lacks otherOptions.
        Utils.findRequiredViewAsType(source, R.id.otherOptions, "field 'optionsLayout'", LinearLayout.class);

        target.actionSheetRecyclerView = Utils.findRequiredViewAsType(source, R.id.actionSheetRecyclerView, "field 'actionSheetRecyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
    }
}
