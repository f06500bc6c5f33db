/*
 * Fills SolutionDialog's close button, solution WebView and progress bar from the view by the ids
 * close, solutionView and progressBar. ButterKnife runs this during bind in onCreate, before the
 * WebView settings are applied, and a missing id throws.
 */
package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class SolutionDialog_ViewBinding implements Unbinder {
  public SolutionDialog_ViewBinding(SolutionDialog solutionDialog, View view) {
    solutionDialog.closeButton = Utils.findRequiredViewAsType(view, R.id.close, "field 'closeButton'", Button.class);
    solutionDialog.solutionView = Utils.findRequiredViewAsType(view, R.id.solutionView, "field 'solutionView'", WebView.class);
    solutionDialog.solutionProgress = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'solutionProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
