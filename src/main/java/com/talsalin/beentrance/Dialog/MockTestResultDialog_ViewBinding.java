/*
 * Fills MockTestResultDialog's four text views and three LoadingButton fields from the given view
 * by id.
 */
package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class MockTestResultDialog_ViewBinding implements Unbinder {
  /**
   * Each call is a required lookup: if an id is missing or its view is not of the given class,
   * ButterKnife throws and names the field in the message. The dialogLayout card is fetched the
   * same way into a local, so the layout must contain a CardView with that id.
   */
  public MockTestResultDialog_ViewBinding(MockTestResultDialog mockTestResultDialog, View view) {
    final CardView cardView = Utils.findRequiredViewAsType(view, R.id.dialogLayout, "field 'dialogLayout'", CardView.class);
    mockTestResultDialog.percentText = Utils.findRequiredViewAsType(view, R.id.percent, "field 'percentText'", TextView.class);
    mockTestResultDialog.correctAnswerText = Utils.findRequiredViewAsType(view, R.id.correctAnswerText, "field 'correctAnswerText'", TextView.class);
    mockTestResultDialog.attemptedQuestionText = Utils.findRequiredViewAsType(view, R.id.attemptedQuestionText, "field 'attemptedQuestionText'", TextView.class);
    mockTestResultDialog.totalQuestionText = Utils.findRequiredViewAsType(view, R.id.totalQuestionText, "field 'totalQuestionText'", TextView.class);
    mockTestResultDialog.reviewButton = Utils.findRequiredViewAsType(view, R.id.review, "field 'reviewButton'", LoadingButton.class);
    mockTestResultDialog.retakeButton = Utils.findRequiredViewAsType(view, R.id.retakeTest, "field 'retakeButton'", LoadingButton.class);
    mockTestResultDialog.cancelButton = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancelButton'", LoadingButton.class);
  }

  /**
   * Leaves the assigned fields in place; unbinding clears nothing.
   */
  @Override
  public void unbind() {
  }
}
