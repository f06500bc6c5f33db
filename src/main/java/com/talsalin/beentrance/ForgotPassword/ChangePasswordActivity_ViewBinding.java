/*
 * Sets each of the activity's eight view fields by looking up its required id in the source view
 * and casting it to the expected widget type.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * All lookups run in the constructor, so the fields are ready once binding returns. If an id
     * is missing or has the wrong type, the lookup throws, and the quoted field name identifies
     * the failing field.
     */
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.back, "field 'backLayout'", LinearLayout.class);
        target.enterNewPasswordText = Utils.findRequiredViewAsType(source, R.id.enterNewPasswordText, "field 'enterNewPasswordText'", TextView.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.confirm_password = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirm_password'", EditText.class);
        target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordTextInputLayout'", TextInputLayout.class);
        target.confirmPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.confirm_password_input_layout, "field 'confirmPasswordInputLayout'", TextInputLayout.class);
        target.changePasswordButton = Utils.findRequiredViewAsType(source, R.id.changePasswordButton, "field 'changePasswordButton'", LoadingButton.class);
    }

    /**
     * unbind is empty, so the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
