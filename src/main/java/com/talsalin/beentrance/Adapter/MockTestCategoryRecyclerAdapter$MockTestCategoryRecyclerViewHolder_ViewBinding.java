/*
 * Binds a mock-test set row's layout, name, university and time views into the holder's fields
 * when the holder is created.
 */
package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class MockTestCategoryRecyclerAdapter$MockTestCategoryRecyclerViewHolder_ViewBinding implements Unbinder {
    public MockTestCategoryRecyclerAdapter$MockTestCategoryRecyclerViewHolder_ViewBinding(MockTestCategoryRecyclerAdapter.MockTestCategoryRecyclerViewHolder mockTestCategoryRecyclerViewHolder, View view) {
        // The row layout is bound as a RelativeLayout; each lookup fails with an error naming the
        // field if mock_test_category_item lacks the id or the type differs.
        mockTestCategoryRecyclerViewHolder.mockCategoryItemLayout = Utils.findRequiredViewAsType(view, R.id.mockCategoryItemLayout, "field 'mockCategoryItemLayout'", RelativeLayout.class);
        mockTestCategoryRecyclerViewHolder.mockTestName = Utils.findRequiredViewAsType(view, R.id.mockTestName, "field 'mockTestName'", TextView.class);
        mockTestCategoryRecyclerViewHolder.mockTestUniversity = Utils.findRequiredViewAsType(view, R.id.mockTestUniversity, "field 'mockTestUniversity'", TextView.class);
        mockTestCategoryRecyclerViewHolder.mockTestTime = Utils.findRequiredViewAsType(view, R.id.mockTestTime, "field 'mockTestTime'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
