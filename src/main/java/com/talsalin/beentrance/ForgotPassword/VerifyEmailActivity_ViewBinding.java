/*
 * Sets the activity's six view fields by looking up each required id in the source view, cast to
 * the expected widget type.
 */
package com.talsalin.beentrance.ForgotPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.material.textfield.TextInputLayout;
import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class VerifyEmailActivity_ViewBinding implements Unbinder {
    /**
     * The back id is bound to the loginButton field. If any id is missing or has the wrong type,
     * the lookup throws, and the quoted field name identifies the failing field.
     */
    public VerifyEmailActivity_ViewBinding(VerifyEmailActivity target, View source) {
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
        target.loginButton = Utils.findRequiredViewAsType(source, R.id.back, "field 'loginButton'", LinearLayout.class);
        target.needHelp = Utils.findRequiredViewAsType(source, R.id.needHelp, "field 'needHelp'", TextView.class);
        target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", TextInputLayout.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.verify = Utils.findRequiredViewAsType(source, R.id.verify_button, "field 'verify'", LoadingButton.class);
    }

    /**
     * Empty, so the fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
