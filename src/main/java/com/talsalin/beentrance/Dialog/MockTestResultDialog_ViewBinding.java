package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.talsalin.beentrance.R;

import h.b.a;

public class MockTestResultDialog_ViewBinding implements Unbinder {
  public MockTestResultDialog_ViewBinding(MockTestResultDialog mockTestResultDialog, View view) {
    final CardView cardView = a.b(view, R.id.dialogLayout, "field 'dialogLayout'", CardView.class);
    mockTestResultDialog.percentText = a.b(view, R.id.percent, "field 'percentText'", TextView.class);
    mockTestResultDialog.correctAnswerText = a.b(view, R.id.correctAnswerText, "field 'correctAnswerText'", TextView.class);
    mockTestResultDialog.attemptedQuestionText = a.b(view, R.id.attemptedQuestionText, "field 'attemptedQuestionText'", TextView.class);
    mockTestResultDialog.totalQuestionText = a.b(view, R.id.totalQuestionText, "field 'totalQuestionText'", TextView.class);
    mockTestResultDialog.reviewButton = a.b(view, R.id.review, "field 'reviewButton'", LoadingButton.class);
    mockTestResultDialog.retakeButton = a.b(view, R.id.retakeTest, "field 'retakeButton'", LoadingButton.class);
    mockTestResultDialog.cancelButton = a.b(view, R.id.cancel, "field 'cancelButton'", LoadingButton.class);
  }

  @Override
  public void unbind() {
  }
}
