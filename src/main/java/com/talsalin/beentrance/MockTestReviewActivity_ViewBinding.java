/*
 * Wires MockTestReviewActivity's back button, title and question list. Each is found by id under
 * the root view and cast to its declared type, and a missing or mistyped view throws. unbind
 * leaves the fields set.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MockTestReviewActivity_ViewBinding implements Unbinder {
  public MockTestReviewActivity_ViewBinding(MockTestReviewActivity target, View source) {
    target.mockTestQuestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.mockTestReviewQuestionRecyclerView, "field 'mockTestQuestionRecyclerView'", RecyclerView.class);
    target.testTitle = Utils.findRequiredViewAsType(source, R.id.testtitle, "field 'testTitle'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
