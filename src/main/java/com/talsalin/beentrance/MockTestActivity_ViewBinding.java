/*
 * Connects MockTestActivity's view fields to its layout. The constructor finds each view by id
 * under the given root and casts it to the field's type; ButterKnife.bind finds this class by the
 * target's class name plus "_ViewBinding". findRequiredViewAsType throws when a view is absent or
 * of another type, naming the quoted field in the message.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class MockTestActivity_ViewBinding implements Unbinder {
  public MockTestActivity_ViewBinding(MockTestActivity target, View source) {
    target.mockTestQuestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.mockTestQuestionRecyclerView, "field 'mockTestQuestionRecyclerView'", RecyclerView.class);
    target.testTitle = Utils.findRequiredViewAsType(source, R.id.testtitle, "field 'testTitle'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.submitFab = Utils.findRequiredViewAsType(source, R.id.submitFab, "field 'submitFab'", FloatingActionButton.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
  }

  /**
   * Nothing is released, so the fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
