/*
 * Sets the dialog's two button fields from the views under its window: the no button is the view
 * with id close and the yes button the one with id yes. Either one missing makes the bind fail.
 */
package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalin.beentrance.R;

public class AppCloseDialog_ViewBinding implements Unbinder {

    public AppCloseDialog_ViewBinding(final AppCloseDialog target, View source) {
        target.noButton = Utils.findRequiredViewAsType(
                source, R.id.close, "field 'noButton'", Button.class);
        target.yesButton = Utils.findRequiredViewAsType(
                source, R.id.yes, "field 'yesButton'", Button.class);
    }

  public void unbind() {
  }
}
