package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import h.b.a;

public class ConfirmDialog_ViewBinding implements Unbinder {
  public ConfirmDialog_ViewBinding(ConfirmDialog confirmDialog, View view) {
    confirmDialog.noButton = a.b(view, R.id.no, "field 'noButton'", Button.class);
    confirmDialog.yesButton = a.b(view, R.id.yes, "field 'yesButton'", Button.class);
    confirmDialog.confirmText = a.b(view, R.id.confirmText, "field 'confirmText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
