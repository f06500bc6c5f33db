package com.talsalin.beentrance.ActionSheet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import h.b.a;

public class ActionSheetFragment_ViewBinding implements Unbinder {

    /**
     * Looks up otherOptions without storing it, so a layout missing that id still fails at bind
     * time.
     */
    public ActionSheetFragment_ViewBinding(ActionSheetFragment target, View source) {
        a.b(source, R.id.otherOptions, "field 'optionsLayout'", LinearLayout.class);

        // The list view must exist in the layout and be a RecyclerView, or binding fails.
        target.actionSheetRecyclerView = a.b(source, R.id.actionSheetRecyclerView, "field 'actionSheetRecyclerView'", RecyclerView.class);

    }

}
