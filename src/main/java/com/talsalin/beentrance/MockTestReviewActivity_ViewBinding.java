package com.talsalin.beentrance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import h.b.a;

/**
 * Assigns the view fields of MockTestReviewActivity; the ids must exist in its layout with the
 * given types.
 */
public class MockTestReviewActivity_ViewBinding implements Unbinder {
  public MockTestReviewActivity_ViewBinding(MockTestReviewActivity target, View source) {
    target.mockTestQuestionRecyclerView = a.b(source, R.id.mockTestReviewQuestionRecyclerView, "field 'mockTestQuestionRecyclerView'", RecyclerView.class);
    target.testTitle = a.b(source, R.id.testtitle, "field 'testTitle'", TextView.class);
    target.back = a.b(source, R.id.back, "field 'back'", ImageView.class);
  }
}
