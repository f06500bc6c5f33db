/*
 * Looks up the required enrollNow button in the source view and stores it in the dialog's field.
 * unbind does nothing, so that reference is never cleared.
 */
package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class SubscribeDialog_ViewBinding implements Unbinder {
    public SubscribeDialog_ViewBinding(SubscribeDialog target, View source) {
        target.enrollNow = Utils.findRequiredViewAsType(source, R.id.enrollNow, "field 'enrollNow'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
