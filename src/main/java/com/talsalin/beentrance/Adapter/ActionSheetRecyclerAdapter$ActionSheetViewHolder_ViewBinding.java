/*
 * Fills the two view fields of an action sheet row holder from its row view; each
 * Utils.findRequiredViewAsType call finds the view by id, casts it to the given class, and throws
 * with the quoted field description if the view is missing or of another type.
 */
package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class ActionSheetRecyclerAdapter$ActionSheetViewHolder_ViewBinding implements Unbinder {
    public ActionSheetRecyclerAdapter$ActionSheetViewHolder_ViewBinding(ActionSheetRecyclerAdapter.ActionSheetViewHolder actionSheetViewHolder, View view) {
        actionSheetViewHolder.textView = Utils.findRequiredViewAsType(view, R.id.text, "field 'textView'", TextView.class);
        actionSheetViewHolder.linearLayout = Utils.findRequiredViewAsType(view, R.id.actionSheetItemLayout, "field 'linearLayout'", LinearLayout.class);
    }

    /**
     * unbind leaves both assigned fields as they are.
     */
    @Override
    public void unbind() {
    }
}
