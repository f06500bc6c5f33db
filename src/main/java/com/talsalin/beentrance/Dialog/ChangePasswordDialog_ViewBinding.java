/*
 * Assigns the change password dialog's view fields from the views under its window, so
 * ButterKnife.bind in onCreate leaves every field set. Every lookup is required: a missing id or a
 * view of another type stops binding with an exception naming the field. The layout must therefore
 * contain every view looked up here, including the text label that gets no field.
 */
package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.talsalin.beentrance.R;

public class ChangePasswordDialog_ViewBinding implements Unbinder {

    public ChangePasswordDialog_ViewBinding(final ChangePasswordDialog target, View source) {
        target.mainLayout = Utils.findRequiredViewAsType(
                source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
        target.closeButton = Utils.findRequiredViewAsType(
                source, R.id.close, "field 'closeButton'", FloatingActionButton.class);

        // This label is only checked for presence and type; the result stays local, as the dialog
        // has no field for it.
        TextView enterNewPasswordText = Utils.findRequiredViewAsType(
                source, R.id.enterNewPasswordText, "field 'enterNewPasswordText'", TextView.class);

        target.oldPassword = Utils.findRequiredViewAsType(
            source, R.id.oldPassword, "field 'oldPassword'", EditText.class);
        target.password = Utils.findRequiredViewAsType(
                source, R.id.password, "field 'password'", EditText.class);
        target.confirm_password = Utils.findRequiredViewAsType(
                source, R.id.confirm_password, "field 'confirm_password'", EditText.class);
        target.oldPasswordTextInputLayout = Utils.findRequiredViewAsType(
                source, R.id.old_password_input_layout, "field 'oldPasswordTextInputLayout'",
                TextInputLayout.class);
        target.passwordTextInputLayout = Utils.findRequiredViewAsType(
                source, R.id.password_input_layout, "field 'passwordTextInputLayout'", TextInputLayout.class);
        target.confirmPasswordInputLayout = Utils.findRequiredViewAsType(
                source, R.id.confirm_password_input_layout, "field 'confirmPasswordInputLayout'",
                TextInputLayout.class);

        target.changePasswordButton = Utils.findRequiredViewAsType(
                source, R.id.changePasswordButton, "field 'changePasswordButton'", LoadingButton.class);
    }

  /**
   * Nothing is reset; the dialog keeps its views.
   */
  public void unbind() {
  }
}
