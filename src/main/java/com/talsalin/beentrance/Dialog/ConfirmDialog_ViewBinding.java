/*
 * Copies three views from the dialog's layout into ConfirmDialog's public fields: two buttons
 * found by the ids no and yes, and the text view confirmText. ButterKnife.bind(target, view) finds
 * this class by its name and runs this constructor.
 */
package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class ConfirmDialog_ViewBinding implements Unbinder {
  public ConfirmDialog_ViewBinding(ConfirmDialog confirmDialog, View view) {
    confirmDialog.noButton = Utils.findRequiredViewAsType(view, R.id.no, "field 'noButton'", Button.class);
    confirmDialog.yesButton = Utils.findRequiredViewAsType(view, R.id.yes, "field 'yesButton'", Button.class);
    confirmDialog.confirmText = Utils.findRequiredViewAsType(view, R.id.confirmText, "field 'confirmText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
