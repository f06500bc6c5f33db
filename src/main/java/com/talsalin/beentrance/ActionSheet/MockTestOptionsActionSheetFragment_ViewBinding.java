/*
 * Binds the solutionView LinearLayout from mock_test_option into the fragment's field, and throws
 * if the id is missing.
 */
package com.talsalin.beentrance.ActionSheet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class MockTestOptionsActionSheetFragment_ViewBinding implements Unbinder {

    public MockTestOptionsActionSheetFragment_ViewBinding(MockTestOptionsActionSheetFragment target, View source) {
        target.solutionView = Utils.findRequiredViewAsType(source, R.id.solutionView, "field 'solutionView'", LinearLayout.class);

    }

    @Override
    public void unbind() {
    }
}
