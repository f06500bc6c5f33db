/*
 * Assigns DeleteDialog's close and delete buttons from the view by the ids close and deleteButton;
 * each lookup is required, so a layout lacking either id makes binding throw.
 */
package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class DeleteDialog_ViewBinding implements Unbinder {
  public DeleteDialog_ViewBinding(DeleteDialog deleteDialog, View view) {
    deleteDialog.closeButton = Utils.findRequiredViewAsType(view, R.id.close, "field 'closeButton'", Button.class);
    deleteDialog.deleteButton = Utils.findRequiredViewAsType(view, R.id.deleteButton, "field 'deleteButton'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
