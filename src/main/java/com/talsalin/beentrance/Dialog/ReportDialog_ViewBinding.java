package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import h.b.a;

public class ReportDialog_ViewBinding implements Unbinder {
  public ReportDialog_ViewBinding(ReportDialog reportDialog, View view) {
    Button closeButton = a.b(view, R.id.close, "field 'closeButton'", Button.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
