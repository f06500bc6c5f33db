/*
 * First step of a password reset. It takes an email address, checks that it is non-empty and
 * contains an @, and posts it as a new-password request. Views are injected by ButterKnife in
 * onCreate, and listener objects that receive the activity are attached to the keyboard, the
 * layout, the help text, the back link, the verify button and the editor action. submit puts the
 * button into loading and disables the form. It restores both on a validation error; otherwise it
 * hands the response and the entered address to VerifyEmailCallback. showDialog shows a modal
 * message. Back returns to LoginActivity.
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

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.material.textfield.TextInputLayout;
import com.talsalin.beentrance.LoginActivity;
import com.talsalin.beentrance.R;

import androidx.appcompat.app.AppCompatActivity;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import com.google.gson.Gson;

import app.network.api.ApiService;

import i.o.forgotpassword.ui.VerifyEmailCallback;
import i.o.forgotpassword.ui.VerifyEmailCancelListener;
import i.o.forgotpassword.ui.VerifyEmailClickListener;
import i.o.forgotpassword.ui.VerifyEmailEditorActionListener;
import i.o.forgotpassword.ui.VerifyEmailFocusListener;
import i.o.forgotpassword.ui.VerifyEmailLoginClickListener;
import i.o.forgotpassword.ui.VerifyEmailPolicyClickListener;
import i.o.forgotpassword.ui.VerifyEmailTouchListener;

import java.util.HashMap;
import java.util.Map;

public class VerifyEmailActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;

    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;

    @BindView(R.id.back)
    public LinearLayout loginButton;

    @BindView(R.id.needHelp)
    public TextView needHelp;


    @BindView(R.id.emailLayout)
    public TextInputLayout emailLayout;

    @BindView(R.id.email)
    public EditText email;

    @BindView(R.id.verify_button)
    public LoadingButton verify;


    public SharedPreferences prefs;

    public Gson progressHelper = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_email);
        ButterKnife.bind(this, this.getWindow().getDecorView());

        // Opens the same MyPrefs file that ChangePasswordActivity reads the email and code from.
        prefs = getSharedPreferences("MyPrefs",0);
        KeyboardVisibilityEvent.setEventListener(this, new VerifyEmailFocusListener(this));
        mainLayout.setOnTouchListener(new VerifyEmailTouchListener(this));
        needHelp.setOnClickListener(new VerifyEmailPolicyClickListener(this));
        loginButton.setOnClickListener(new VerifyEmailLoginClickListener(this));
        verify.setOnClickListener(new VerifyEmailClickListener(this));

        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Editing the address clears any error left from the last submit.
                emailLayout.setError(null);
                emailLayout.setErrorEnabled(false);
            }
        });
        email.setOnEditorActionListener(new VerifyEmailEditorActionListener(this));

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this,LoginActivity.class);
        startActivity(intent);
        finish();
    }

    public final void submit(){
        // Show the indeterminate progress
        verify.startLoading();
        setFormEnabled(false);
        //cancel all errors
        final TextInputLayout emailView = emailLayout;
        emailView.setError(null);
        emailView.setErrorEnabled(false);

        // Store values at the time of the verify attempt.
        String emailText = email.getText().toString();

        // The only format rule is that an @ is present: "a@" passes and "ab" fails.
        boolean cancel = false;

        //check for valid email address
        if (TextUtils.isEmpty(emailText)) {
            emailLayout.setErrorEnabled(true);
            emailLayout.setError(getString(R.string.error_field_required));
            cancel = true;
        } else if (!emailText.contains("@")) {
            emailLayout.setErrorEnabled(true);
            emailLayout.setError(getString(R.string.error_invalid_email));
            cancel = true;
        }

        // On failure, the button shows its failed state and the form is usable again. On the
        // request path, the form stays disabled here.
        if (cancel) {
            verify.loadingFailed();
            setFormEnabled(true);
        } else {
            // send the new password request
            Map<String,String> map = new HashMap<>();
            map.put("email",emailText);
            RetrofitClient.getClient(this)
                    .create(ApiService.class)
                    .requestNewPassword(map)
                    .enqueue(new VerifyEmailCallback(this,emailText));

        }

    }

    /**
     * Builds a modal alert with one Close button. It is not cancelable, so back and outside taps
     * should not dismiss it.
     */
    public static void showDialog(VerifyEmailActivity verifyEmailActivity, String text) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(verifyEmailActivity,R.style.AlertDialogStyle);
        builder.setMessage(text);

        builder.setCancelable(false);
        builder.setPositiveButton("Close", VerifyEmailCancelListener.instance);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Unlike the change-password screen, this also disables the back link, so the user cannot
     * leave through it while a request is running.
     */
    public final void setFormEnabled(boolean b) {
        loginButton.setEnabled(b);
        email.setEnabled(b);
        verify.setEnabled(b);
    }
}
