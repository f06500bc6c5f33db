/*
 * Binds the SignUp activity's annotated fields to views in its layout, under the class name
 * ButterKnife looks for when ButterKnife.bind is called with a SignUp. The constructor looks up
 * each view in the given source by resource ID and expected type and assigns it to the target's
 * public field. Each lookup throws if the view is missing or of another type, so a changed layout
 * fails at bind time rather than later.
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

public class SignUp_ViewBinding implements Unbinder {
  public SignUp_ViewBinding(SignUp target, View source) {
    // The string argument names the field in the error message thrown when the view cannot be
    // found.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
      // This result is not stored on the target, but the lookup still requires
      // R.id.signup_form_layout to be present as a LinearLayout.
      LinearLayout layout = Utils.findRequiredViewAsType(source, R.id.signup_form_layout, "field 'signUpLayout'",
              LinearLayout.class);
    target.createAccountText = Utils.findRequiredViewAsType(source, R.id.createAccountText, "field 'createAccountText'", TextView.class);
    target.signupScroll = Utils.findRequiredViewAsType(source, R.id.signup_form, "field 'signupScroll'", ScrollView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirm_password'", EditText.class);
    target.signUp = Utils.findRequiredViewAsType(source, R.id.sign_up_button, "field 'signUp'", LoadingButton.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.userTextInputLayout = Utils.findRequiredViewAsType(source, R.id.usernameLayout, "field 'userTextInputLayout'", TextInputLayout.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordTextInputLayout'", TextInputLayout.class);
    target.confirmPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.confirm_password_input_layout, "field 'confirmPasswordInputLayout'", TextInputLayout.class);
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'fbLoginButton'", FloatingActionButton.class);
    target.googleLoginButton = Utils.findRequiredViewAsType(source, R.id.google, "field 'googleLoginButton'", FloatingActionButton.class);
    target.terms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'terms'", TextView.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", TextView.class);
  }

  /**
   * Unbinding leaves every field on the target set to its bound view.
   */
  @Override
  public void unbind() {
  }
}
