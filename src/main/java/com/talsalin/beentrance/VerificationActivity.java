package com.talsalin.beentrance;

import http.RetrofitClient;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx.dxloadingbutton.lib.LoadingButton;

import app.listeners.LoginAuthCallback;
import app.listeners.ReverificationShowRunnable;
import app.listeners.SendEmailClickListener;
import app.listeners.VerificationCallback;
import app.listeners.VerificationCancelListener;
import app.listeners.VerificationClickListener;
import app.listeners.VerificationEditorActionListener;
import app.listeners.VerificationLoginClickListener;
import app.network.api.ApiService;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for the code e-mailed to the address stored in MyPrefs ("email"). After sign-up (extra
 * forgotPassword false) the code goes to verify-email and the reply logs the user in; for a password
 * reset (extra forgotPassword true) it goes to verify-password-code and the reply opens the
 * change-password screen. The resend link appears after a delay.
 */
public class VerificationActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Delay before the resend link is shown.
     */
    public static final long REVERIFICATION_DELAY = 10000;

    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;

    @BindView(R.id.back)
    public LinearLayout loginButton;

    @BindView(R.id.verificationText)
    public TextView verificationText;

    @BindView(R.id.verificationCode)
    public EditText verificationCode;

    @BindView(R.id.verifyButton)
    public LoadingButton verifyButton;

    @BindView(R.id.reverificationCodeLayout)
    public LinearLayout reverificationCodeLayout;

    @BindView(R.id.resendCode)
    public TextView resendCode;

    public SharedPreferences preferences;

    /**
     * True when the code was sent for a password reset.
     */
    public boolean forgotPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        ButterKnife.bind(this, this.getWindow().getDecorView());

        preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        forgotPassword = getIntent().getBooleanExtra("forgotPassword", false);

        // Shows an empty address when no e-mail is stored.
        verificationText.setText("Enter the code we sent to " + preferences.getString("email", ""));

        loginButton.setOnClickListener(new VerificationLoginClickListener(this));
        verifyButton.setOnClickListener(new VerificationClickListener(this));
        verificationCode.setOnEditorActionListener(new VerificationEditorActionListener(this));
        resendCode.setOnClickListener(new SendEmailClickListener(this));

        // Posted on the main thread's looper; it shows the resend link after 10000 ms, that is 10
        // s.
        new Handler().postDelayed(new ReverificationShowRunnable(this), REVERIFICATION_DELAY);
    }

    @Override
    public void onBackPressed() {
        // Back always returns to login and closes this screen, for sign-up and password reset
        // alike.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the typed code with the stored e-mail. The inputs stay disabled until the callback
     * enables them again.
     */
    public final void verifyCode() {
        // The loading state and the lock come before the empty check, so that branch has to undo
        // both itself.
        verifyButton.startLoading();
        setActivityInputsEnabled(this, false);

        String code = verificationCode.getText().toString();

        if (TextUtils.isEmpty(code)) {
            verificationCode.setError(getString(R.string.error_field_required));
            verifyButton.loadingFailed();
            setActivityInputsEnabled(this, true);
            return;
        }

        // Unlike the "" default above, a missing address is sent as null in the request body.
        String email = preferences.getString("email", null);
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("code", code);

        ApiService apiService = RetrofitClient.getClient(this).create(ApiService.class);
        // The extra picks both the endpoint and the callback. Each callback receives the typed
        // code.
        if (forgotPassword) {
            apiService.verifyPasswordCode(map).enqueue(new VerificationCallback(this, email, code));
        } else {
            apiService.verifyEmail(map).enqueue(new LoginAuthCallback(this, code));
        }
    }

    /**
     * Toggles every control that could start a second request or leave the screen, so they move
     * together.
     */
    public static void setActivityInputsEnabled(VerificationActivity activity, boolean enabled) {
        activity.verifyButton.setEnabled(enabled);
        activity.verificationCode.setEnabled(enabled);
        activity.resendCode.setEnabled(enabled);
        activity.loginButton.setEnabled(enabled);
    }

    /**
     * Modal alert with one Close button.
     */
    public static void showMessageDialog(VerificationActivity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        builder.setMessage(message);
        builder.setCancelable(false);
        // Not cancelable; only Close dismisses it.
        builder.setPositiveButton("Close", VerificationCancelListener.instance);
        builder.create().show();
    }
}
