/*
 * Requires a Button with id close in the given view for ReportDialog, then throws from the
 * constructor, so no binding object is ever returned.
 */
package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class ReportDialog_ViewBinding implements Unbinder {
  public ReportDialog_ViewBinding(ReportDialog reportDialog, View view) {
    Button closeButton = Utils.findRequiredViewAsType(view, R.id.close, "field 'closeButton'", Button.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
