/*
 * Fills VerificationActivity's seven view fields by looking each id up under the given root view
 * and checking its class. A missing or mistyped view makes the lookup throw with the field named.
 * unbind does nothing.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dx.dxloadingbutton.lib.LoadingButton;

import butterknife.internal.Utils;

public class VerificationActivity_ViewBinding implements Unbinder {
    public VerificationActivity_ViewBinding(VerificationActivity target, View source) {
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
        // The field name differs from the id: loginButton is bound to the view with id back.
        target.loginButton = Utils.findRequiredViewAsType(source, R.id.back, "field 'loginButton'", LinearLayout.class);
        target.verificationText = Utils.findRequiredViewAsType(source, R.id.verificationText, "field 'verificationText'", TextView.class);
        target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verificationCode, "field 'verificationCode'", EditText.class);
        // The library's LoadingButton is type-checked like any other view class.
        target.verifyButton = Utils.findRequiredViewAsType(source, R.id.verifyButton, "field 'verifyButton'", LoadingButton.class);
        target.reverificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.reverificationCodeLayout, "field 'reverificationCodeLayout'", LinearLayout.class);
        target.resendCode = Utils.findRequiredViewAsType(source, R.id.resendCode, "field 'resendCode'", TextView.class);
    }

    /**
     * Empty, so the bound views stay referenced by the activity.
     */
    @Override
    public void unbind() {
    }
}
