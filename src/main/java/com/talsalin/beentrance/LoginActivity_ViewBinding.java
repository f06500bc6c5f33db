/*
 * Fills LoginActivity's view fields from a given root view, one id per field, for ButterKnife.bind
 * to use. Each lookup goes through findRequiredViewAsType, which fails with an exception naming
 * the quoted field if the id is missing or the view has a different type. The layout must
 * therefore contain all eleven ids with matching widget types.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Assignment order does not matter, since each field is looked up on its own. The quoted
     * description only appears in the error message when a lookup fails.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.email_login_form, "field 'loginLayout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.login_form, "field 'scrollView'", ScrollView.class);
        target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailView'", EditText.class);
        target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", TextInputLayout.class);
        target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
        target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", TextInputLayout.class);
        target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgotPassword, "field 'forgotPassword'", TextView.class);
        target.signIn = Utils.findRequiredViewAsType(source, R.id.sign_in_button, "field 'signIn'", LoadingButton.class);
        target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'fbLoginButton'", FloatingActionButton.class);
        target.googleLoginButton = Utils.findRequiredViewAsType(source, R.id.google, "field 'googleLoginButton'", FloatingActionButton.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    }

    /**
     * Nothing is cleared here, so LoginActivity's fields keep their view references after unbind
     * is called.
     */
    @Override
    public void unbind() {
    }
}
