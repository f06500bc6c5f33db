package com.talsalin.beentrance;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import h.b.Utils;

/**
 * Binds the policy screen views; the title is checked but never stored.
 */
public class PolicyView_ViewBinding implements Unbinder {
  public PolicyView_ViewBinding(PolicyView target, View source) {
    target.backPolicy = Utils.b(source, R.id.backPolicy, "field 'backPolicy'", ImageView.class);
    // Result discarded: this only requires a TextView with this id to exist.
    Utils.b(source, R.id.policyTitle, "field 'policyTitle'", TextView.class);
    target.policyWebView = Utils.b(source, R.id.policyWebView, "field 'policyWebView'", WebView.class);
    target.progressBar = Utils.b(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }
}
