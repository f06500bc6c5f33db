/*
 * Assigns MockTestSolutionDialog's close button, solution WebView and progress bar from the view
 * by the ids close, solutionView and progressBar. Every lookup is required and typed, so a missing
 * id or a view of another class throws during bind.
 */
package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class MockTestSolutionDialog_ViewBinding implements Unbinder {
  public MockTestSolutionDialog_ViewBinding(MockTestSolutionDialog mockTestSolutionDialog,
      View view) {
    mockTestSolutionDialog.closeButton = Utils.findRequiredViewAsType(view, R.id.close, "field 'closeButton'", Button.class);
    mockTestSolutionDialog.solutionView = Utils.findRequiredViewAsType(view, R.id.solutionView, "field 'solutionView'", WebView.class);
    mockTestSolutionDialog.solutionProgress = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'solutionProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
