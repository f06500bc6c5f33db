/*
 * Wires MockTestCategoryActivity's three view fields: each is found by id under the root view and
 * cast to its declared type, and a missing or mistyped view throws, naming the quoted field.
 * unbind is empty, so the fields keep their views.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MockTestCategoryActivity_ViewBinding implements Unbinder {
  public MockTestCategoryActivity_ViewBinding(MockTestCategoryActivity target, View source) {
    target.mockTestCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.mockTestCategoriesRecyclerView, "field 'mockTestCategoriesRecyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
