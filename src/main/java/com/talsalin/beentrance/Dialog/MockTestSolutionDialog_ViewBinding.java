package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import h.b.a;

public class MockTestSolutionDialog_ViewBinding implements Unbinder {
  public MockTestSolutionDialog_ViewBinding(MockTestSolutionDialog mockTestSolutionDialog,
      View view) {
    mockTestSolutionDialog.closeButton = a.b(view, R.id.close, "field 'closeButton'", Button.class);
    mockTestSolutionDialog.solutionView = a.b(view, R.id.solutionView, "field 'solutionView'", WebView.class);
    mockTestSolutionDialog.solutionProgress = a.b(view, R.id.progressBar, "field 'solutionProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
