/*
 * Collects an old password, a new one and a confirmation, checks them locally and hands valid
 * input to the ActionListener given at construction. Each time the dialog starts, the fields and
 * errors are reset and inputs are enabled, and typing into a field clears only that field's error.
 * submitForm, reached through the listeners on the change button and the confirm field's editor
 * action, disables inputs and shows every problem at once. It then either re-enables the form or
 * passes the button and the two passwords to onChangePasswordRequested, leaving inputs disabled.
 */
package com.talsalin.beentrance.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.talsalin.beentrance.R;

import app.callbacks.ActionListener;
import app.dialogs.ChangePasswordDismissListener;
import app.dialogs.ChangePasswordKeyboardListener;
import app.dialogs.PasswordEditorActionListener;

public class ChangePasswordDialog extends Dialog {
    public ActionListener presenter;
    /**
     * Stored for looking up the error message strings in submitForm.
     */
    public Context context;

    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;
    @BindView(R.id.close)
    public FloatingActionButton closeButton;

    @BindView(R.id.oldPassword)
    public EditText oldPassword;
    @BindView(R.id.password)
    public EditText password;
    @BindView(R.id.confirm_password)
    public EditText confirm_password;

    @BindView(R.id.old_password_input_layout)
    public TextInputLayout oldPasswordTextInputLayout;
    @BindView(R.id.password_input_layout)
    public TextInputLayout passwordTextInputLayout;
    @BindView(R.id.confirm_password_input_layout)
    public TextInputLayout confirmPasswordInputLayout;

    @BindView(R.id.changePasswordButton)
    public LoadingButton changePasswordButton;

    public ChangePasswordDialog(Context context, ActionListener presenter) {
        super(context);
        this.context  = context;
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.change_password);
        // Must follow setContentView, because the bound views live in the window's decor view.
        ButterKnife.bind(this, getWindow().getDecorView());

        // A transparent window background removes the default dialog backdrop so only the layout's
        // own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        closeButton.setOnClickListener(new ChangePasswordDismissListener(this));
        changePasswordButton.setOnClickListener(new ChangePasswordKeyboardListener(this));

        // Only afterTextChanged acts: any edit, including clearing the field, removes this field's
        // error and collapses its error space.
        oldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ChangePasswordDialog.this.oldPasswordTextInputLayout.setError(null);
                ChangePasswordDialog.this.oldPasswordTextInputLayout.setErrorEnabled(false);
            }
        });

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ChangePasswordDialog.this.passwordTextInputLayout.setError(null);
                ChangePasswordDialog.this.passwordTextInputLayout.setErrorEnabled(false);
            }
        });

        confirm_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ChangePasswordDialog.this.confirmPasswordInputLayout.setError(null);
                ChangePasswordDialog.this.confirmPasswordInputLayout.setErrorEnabled(false);
            }
        });

        confirm_password.setOnEditorActionListener(new PasswordEditorActionListener(this));
    }

    @Override
    public void onStart() {
        // Runs on every show, so a reopened dialog starts empty, without old errors, and editable
        // even if a previous submit left inputs disabled.
        clearErrors();
        setInputsEnabled(true);
        oldPassword.getText().clear();
        password.getText().clear();
        confirm_password.getText().clear();

        super.onStart();
    }

    public final void submitForm() {
        // The button shows loading before validation, and any failure ends that state through
        // loadingFailed.
        changePasswordButton.startLoading();
        boolean cancel = false;
        setInputsEnabled(false);
        clearErrors();
        String oldPasswordString = oldPassword.getText().toString();
        String passwordString = password.getText().toString();
        String confirmPasswordString = confirm_password.getText().toString();

        // Each field gets at most one basic error, and empty takes precedence over too short; for
        // example "abc" gives the invalid-password message, since 3 < 6.
        if (TextUtils.isEmpty(oldPasswordString)) {
            oldPasswordTextInputLayout.setErrorEnabled(true);
            oldPasswordTextInputLayout.setError(context.getString(R.string.error_field_required));
            cancel = true;
        } else if (!isValidPassword(oldPasswordString)) {
            oldPasswordTextInputLayout.setErrorEnabled(true);
            oldPasswordTextInputLayout.setError(context.getString(R.string.error_invalid_password));
            cancel = true;
        }
        if (TextUtils.isEmpty(passwordString)) {
            passwordTextInputLayout.setErrorEnabled(true);
            passwordTextInputLayout.setError(context.getString(R.string.error_field_required));
            cancel = true;
        } else if (!isValidPassword(passwordString)) {
            passwordTextInputLayout.setErrorEnabled(true);
            passwordTextInputLayout.setError(context.getString(R.string.error_invalid_password));
            cancel = true;
        }
        if (TextUtils.isEmpty(confirmPasswordString)) {
            confirmPasswordInputLayout.setErrorEnabled(true);
            confirmPasswordInputLayout.setError(context.getString(R.string.error_field_required));
            cancel = true;
        } else if (!isValidPassword(confirmPasswordString)) {
            confirmPasswordInputLayout.setErrorEnabled(true);
            confirmPasswordInputLayout.setError(context.getString(R.string.error_invalid_password));
            cancel = true;
        }
        // Old and new are compared only when both pass the basic checks, so this never replaces an
        // earlier error on the new field. Old "secret1" with new "secret1" stops here with the
        // match-old message.
        if (!TextUtils.isEmpty(oldPasswordString) && !TextUtils.isEmpty(passwordString) && isValidPassword(oldPasswordString) && isValidPassword(passwordString) && oldPasswordString.equals(passwordString)) {
            passwordTextInputLayout.setErrorEnabled(true);
            passwordTextInputLayout.setError(context.getString(R.string.error_match_old_password));
            cancel = true;
        }
        // A mismatch is reported on the confirm field, again only when both values are valid; new
        // "abcdef" with confirm "abcdeg" fails here.
        if (!TextUtils.isEmpty(passwordString) && !TextUtils.isEmpty(confirmPasswordString) && isValidPassword(passwordString) && isValidPassword(confirmPasswordString) && !passwordString.equals(confirmPasswordString)) {
            confirmPasswordInputLayout.setErrorEnabled(true);
            confirmPasswordInputLayout.setError(context.getString(R.string.error_match_password));
            cancel = true;
        }

        // cancel gathers every failure above, so all errors appear together before focus moves to
        // the main layout, away from the fields.
        if (cancel) {
            changePasswordButton.loadingFailed();
            setInputsEnabled(true);
            mainLayout.requestFocus();
        } else {
            // The confirmation is not sent, since by this point it equals the new password. Inputs
            // stay disabled and the button keeps loading.
            presenter.onChangePasswordRequested(changePasswordButton, oldPasswordString, passwordString);
        }
    }

    /**
     * Covers only the three text fields; the change and close buttons stay enabled.
     */
    public void setInputsEnabled(boolean isEnabled) {
        oldPassword.setEnabled(isEnabled);
        password.setEnabled(isEnabled);
        confirm_password.setEnabled(isEnabled);

    }

    /**
     * A length check only: "abcde" fails and "abcdef" passes. It is called only on non-null
     * strings taken from EditText text.
     */
    public final boolean isValidPassword(String password) {
        return password.length() >= 6;
    }

    /**
     * setErrorEnabled(false) after setError(null) also collapses the space TextInputLayout
     * reserves for the message.
     */
    public final void clearErrors() {
        oldPasswordTextInputLayout.setError(null);
        oldPasswordTextInputLayout.setErrorEnabled(false);
        passwordTextInputLayout.setError(null);
        passwordTextInputLayout.setErrorEnabled(false);
        confirmPasswordInputLayout.setError(null);
        confirmPasswordInputLayout.setErrorEnabled(false);
    }

}
