/*
 * Fills ShareDialog's close button, share text field and share button from the view by the ids
 * close, shareText and shareButton; each lookup is required and typed, so a missing or mistyped
 * view throws during bind.
 */
package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class ShareDialog_ViewBinding implements Unbinder {
  public ShareDialog_ViewBinding(ShareDialog shareDialog, View view) {
    shareDialog.closeButton = Utils.findRequiredViewAsType(view, R.id.close, "field 'closeButton'", Button.class);
    shareDialog.shareText = Utils.findRequiredViewAsType(view, R.id.shareText, "field 'shareText'", EditText.class);
    shareDialog.shareButton = Utils.findRequiredViewAsType(view, R.id.shareButton, "field 'shareButton'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
