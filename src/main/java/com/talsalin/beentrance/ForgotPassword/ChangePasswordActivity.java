/*
 * Last step of a password reset. It reads the email and code saved in MyPrefs, checks the new
 * password and its confirmation, and posts all three to the server. Views are injected by
 * ButterKnife in onCreate, and listener objects that receive the activity are attached to the
 * keyboard, the layout, the back link, the button and the confirm field's editor action. submit
 * disables the form and shows loading. It re-enables everything on a validation error; otherwise
 * it hands the response to ChangePasswordCallback. Typing in either field clears that field's
 * error.
 */
package com.talsalin.beentrance.ForgotPassword;

import http.RetrofitClient;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.material.textfield.TextInputLayout;
import com.talsalin.beentrance.LoginActivity;
import com.talsalin.beentrance.R;

import androidx.appcompat.app.AppCompatActivity;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import app.network.api.ApiService;

import i.o.forgotpassword.ui.ChangePasswordCallback;
import i.o.forgotpassword.ui.ChangePasswordClickListener;
import i.o.forgotpassword.ui.ChangePasswordEditorActionListener;
import i.o.forgotpassword.ui.ChangePasswordKeyboardListener;
import i.o.forgotpassword.ui.ChangePasswordLoginClickListener;
import i.o.forgotpassword.ui.ChangePasswordTouchListener;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends AppCompatActivity {

    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;

    @BindView(R.id.back)
    public LinearLayout backLayout;

    @BindView(R.id.enterNewPasswordText)
    public TextView enterNewPasswordText;

    @BindView(R.id.password)
    public EditText password;


    @BindView(R.id.confirm_password)
    public EditText confirm_password;

    @BindView(R.id.password_input_layout)
    public TextInputLayout passwordTextInputLayout;


    @BindView(R.id.confirm_password_input_layout)
    public TextInputLayout confirmPasswordInputLayout;


    /**
     * Indicate the state of the change password button
     */
    @BindView(R.id.changePasswordButton)
    public LoadingButton changePasswordButton;


    /**
     * email and code are filled in onCreate from MyPrefs. A missing key gives null, and that null
     * goes into the request map unchanged.
     */
    public SharedPreferences prefs;
    public String email ;
    private String code ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binds against the decor view after setContentView, so every @BindView field is set
        // before the listeners below use them.
        ButterKnife.bind(this, this.getWindow().getDecorView());

        prefs = getSharedPreferences("MyPrefs",0);
        email = prefs.getString("email",null);
        code = prefs.getString("code",null);

        KeyboardVisibilityEvent.setEventListener(this, new ChangePasswordKeyboardListener(this));

        mainLayout.setOnTouchListener(new ChangePasswordTouchListener(this));
        backLayout.setOnClickListener(new ChangePasswordLoginClickListener(this));
        changePasswordButton.setOnClickListener(new ChangePasswordClickListener(this));

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clears the error as soon as the user edits the field, so a message from the last
                // submit does not stay on the screen.
                passwordTextInputLayout.setError(null);
                passwordTextInputLayout.setErrorEnabled(false);
            }
        });
        confirm_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                confirmPasswordInputLayout.setError(null);
                confirmPasswordInputLayout.setErrorEnabled(false);
            }
        });
        confirm_password.setOnEditorActionListener(new ChangePasswordEditorActionListener(this));
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this,LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Validates both fields, shows each error on its own field, then either restores the form or
     * sends the request.
     */
    public final void submit(){
        // Show the indeterminate progress
        changePasswordButton.startLoading();
        setFormEnabled(false);
        //cancel all errors
        final TextInputLayout passwordView = passwordTextInputLayout;
        final TextInputLayout confirmPasswordView = confirmPasswordInputLayout;
        passwordView.setError(null);
        passwordView.setErrorEnabled(false);
        confirmPasswordView.setError(null);
        confirmPasswordView.setErrorEnabled(false);

        // Store values at the time of the change password attempt.
        final String passwordText = password.getText().toString();
        final String confirmPasswordText = confirm_password.getText().toString();


        // Errors accumulate in cancel instead of returning early, so both fields can show their
        // error in one pass.
        boolean cancel = false;

        //check for valid password
        if (TextUtils.isEmpty(passwordText)) {
            passwordTextInputLayout.setErrorEnabled(true);
            passwordTextInputLayout.setError(getString(R.string.error_field_required));
            cancel = true;
        } else if (!isValidPassword(passwordText)) {
            passwordTextInputLayout.setErrorEnabled(true);
            passwordTextInputLayout.setError(getString(R.string.error_invalid_password));
            cancel = true;
        }

        //check for valid confirm password
        if (TextUtils.isEmpty(confirmPasswordText)) {
            confirmPasswordInputLayout.setErrorEnabled(true);
            confirmPasswordInputLayout.setError(getString(R.string.error_field_required));
            cancel = true;
        } else if (!isValidPassword(confirmPasswordText)) {
            confirmPasswordInputLayout.setErrorEnabled(true);
            confirmPasswordInputLayout.setError(getString(R.string.error_invalid_password));
            cancel = true;
        }
        //check if both password match
        if (!TextUtils.isEmpty(passwordText) && !TextUtils.isEmpty(confirmPasswordText) && isValidPassword(passwordText) && isValidPassword(confirmPasswordText) ) {
            if (!passwordText.equals(confirmPasswordText)) {
                confirmPasswordInputLayout.setErrorEnabled(true);
                confirmPasswordInputLayout.setError(getString(R.string.error_match_password));
                cancel = true;
            }
        }

        // On failure, the button shows its failed state and the form is usable again. On the
        // request path, nothing in this method re-enables the form.
        if (cancel) {
            changePasswordButton.loadingFailed();
            setFormEnabled(true);
        } else {
            // send the change password request
            Map<String,String> map = new HashMap<>();
            map.put("code",code);
            map.put("email",email);
            map.put("password",passwordText);
            // A client and an ApiService are built on every call. The call is enqueued, so the
            // result arrives later through ChangePasswordCallback.
            RetrofitClient.getClient(this)
                    .create(ApiService.class)
                    .changePassword(map)
                    .enqueue(new ChangePasswordCallback(this));

        }

    }


    /**
     * Leaves the back link enabled, so the user can still leave while a request is running.
     */
    public final void setFormEnabled(boolean b) {
        changePasswordButton.setEnabled(b);
        password.setEnabled(b);
        confirm_password.setEnabled(b);
    }



    /**
     * The only rule is a length of at least 6: "12345" fails and "123456" passes. The input is
     * assumed non-null, which holds for getText().toString().
     */
    public final boolean isValidPassword(String confirmPasswordInString) {
        return confirmPasswordInString.length() >= 6;
    }


}
