/*
 * Binds the policy screen's back button, web view and progress bar onto PolicyView's fields, and
 * checks that a title view exists.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PolicyView_ViewBinding implements Unbinder {
  public PolicyView_ViewBinding(PolicyView target, View source) {
    target.backPolicy = Utils.findRequiredViewAsType(source, R.id.backPolicy, "field 'backPolicy'", ImageView.class);
    // Checked for presence and type only; PolicyView has no field for it.
    Utils.findRequiredViewAsType(source, R.id.policyTitle, "field 'policyTitle'", TextView.class);
    target.policyWebView = Utils.findRequiredViewAsType(source, R.id.policyWebView, "field 'policyWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Leaves the bound fields in place.
   */
  @Override
  public void unbind() {
  }
}
