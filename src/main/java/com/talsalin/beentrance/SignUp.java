/*
 * Runs the account sign-up screen, which creates an account either from a typed form or from a
 * Google or Facebook sign-in. validateAndSignUp checks the typed fields locally and then posts
 * them to the register endpoint. Google results come back through onActivityResult into
 * registerUser, which posts the profile, stores the returned session in shared preferences and
 * opens MainActivity. Facebook results are routed through the callback manager to
 * FacebookCallbacks, which requests the user's profile. onCreate binds the views before attaching
 * listeners to them, and setFormEnabled locks and unlocks the form around each request.
 */
package com.talsalin.beentrance;

import java.util.ArrayList;
import android.accounts.Account;
import http.RetrofitClient;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.ProfileTracker;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.talsalin.beentrance.Model.AuthData;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.LoginAuth;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

import app.listeners.EmptyCompleteListener;
import app.listeners.FacebookEmailCallback;
import app.listeners.FacebookLoginClickListener;
import app.listeners.SignUpClickListener2;
import app.listeners.HideKeyboardTouchListener;
import app.listeners.NoOpTaskListener;
import app.listeners.PrivacyPolicyClickListener;
import app.listeners.SignUpCallback;
import app.listeners.SignUpClickListener;
import app.listeners.SignUpDialogCancelListener;
import app.listeners.SignUpEditorActionListener;
import app.listeners.SignUpFocusListener;
import app.listeners.SignUpTermsClickListener;
import app.listeners.SignUpTouchListener;
import app.listeners.SignUpWalkthroughClickListener;
import app.network.api.ApiService;
import app.network.errors.DeviceInUseException;

import androidx.appcompat.app.AppCompatActivity;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;
import java.util.Map;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that holds the sign-up form. Its public view and state fields are set by the view
 * binding and passed, through this activity, to the listener classes created in onCreate.
 */
public class SignUp extends AppCompatActivity {

    // UI references.

    @BindView(R.id.main_layout) public LinearLayout mainLayout;
    @BindView(R.id.createAccountText) public TextView createAccountText;
    @BindView(R.id.signup_form) public ScrollView signupScroll;
    @BindView(R.id.username) public EditText username;
    @BindView(R.id.email) public EditText email;
    @BindView(R.id.password) public EditText password;
    @BindView(R.id.confirm_password) public EditText confirm_password;

    @BindView(R.id.sign_up_button) public LoadingButton signUp;
    @BindView(R.id.back) public LinearLayout back;

    @BindView(R.id.usernameLayout) public TextInputLayout userTextInputLayout;
    @BindView(R.id.emailLayout) public TextInputLayout emailTextInputLayout;
    @BindView(R.id.password_input_layout) public TextInputLayout passwordTextInputLayout;
    @BindView(R.id.confirm_password_input_layout)
    public TextInputLayout confirmPasswordInputLayout;

    @BindView(R.id.facebook) public FloatingActionButton fbLoginButton;
    @BindView(R.id.google) public FloatingActionButton googleLoginButton;
    @BindView(R.id.terms) public TextView terms;
    @BindView(R.id.privacy) public TextView privacy;

    /**
     * Receives Facebook login results. onActivityResult forwards every result whose request code
     * is not the Google one to it.
     */
    public CallbackManager callbackManager;
    /**
     * Used to sign out of a stored Google session in onCreate and again after a failed social
     * registration.
     */
    public GoogleSignInClient googleSignInClient;
    /**
     * Holds the logged-in session under keys such as tokenKey and logintype. registerUser writes
     * these keys and onCreate reads logintype.
     */
    public SharedPreferences sharedPreferences;
    public final static int DEFAULT_VALUE = 0;
    /**
     * Parses the JSON error body of a 404 response in registerUser.
     */
    public Gson gson = new Gson();
    /**
     * Spinner shown during social registration. It is replaced on each registerUser call and
     * dismissed by either network callback.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result of the Google sign-in flow
        if (requestCode == 8129) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled. That case
                // only logs the status code and leaves the screen as it was.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // A missing photo URL is sent as an empty string, so the request map never holds a
                // null for profileImage.
                String url = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "";
                // The literal type google is what registerUser stores as logintype and later uses
                // to choose which provider to sign out of.
                registerUser(account.getId(), account.getDisplayName(), account.getEmail(), url, "google");
            } catch (ApiException e) {
                Log.w("googlesignin", "signInResult:failed code=" + e.getStatus().getStatusCode());
            }
        } else {
            ((CallbackManagerImpl) callbackManager).onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks up every @BindView field in
        // this view hierarchy and fails if a required view is missing.
        setContentView(R.layout.activity_sign_up);
        // Bind the annotated views
        ButterKnife.bind(this, getWindow().getDecorView());
        // Mode 0 is private mode. registerUser writes to the same MyPrefs file.
        this.sharedPreferences = getSharedPreferences("MyPrefs", 0);

        // Initialize callback manager
        callbackManager = new CallbackManagerImpl();

        // Build the Google sign-in options from the default options
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a Google sign-in client with these options.
        this.googleSignInClient = GoogleSignIn.getClient(this, signInOptions);

        // Check the stored login type of Google or Facebook
        String type = sharedPreferences.getString("logintype", null);
        // A stored logintype means a previous social session may still be signed in, and it is
        // ended here on the provider that logintype names. A stored value other than facebook or
        // google does nothing.
        if (type != null) {

                if (type.equals("facebook")) {
                    LoginManager.getInstance().logOut();

                } else if (type.equals("google")) {
                    // Sign-out runs asynchronously, and onCreate continues without waiting for it.
                    this.googleSignInClient.signOut()
                            .addOnCompleteListener(this, EmptyCompleteListener.INSTANCE);
                }

        }

        // Every listener below receives this activity, so they must be attached after the views
        // are bound above.
        KeyboardVisibilityEvent.setEventListener(this, new SignUpFocusListener(this));
        this.mainLayout.setOnTouchListener(new HideKeyboardTouchListener(this));
        this.signupScroll.setOnTouchListener(new SignUpTouchListener(this));
        this.back.setOnClickListener(new SignUpWalkthroughClickListener(this));
        this.terms.setOnClickListener(new SignUpTermsClickListener(this));
        this.privacy.setOnClickListener(new PrivacyPolicyClickListener(this));
        this.signUp.setOnClickListener(new SignUpClickListener(this));

        // Each watcher clears its field's error as soon as the text changes, so messages set by
        // validateAndSignUp disappear while the user corrects that field.
        this.username.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence cs, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence cs, int a, int b, int c) {
            }

            public void afterTextChanged(Editable editable) {
                userTextInputLayout.setError(null);
                userTextInputLayout.setErrorEnabled(false);
            }
        });
        this.email.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            public void afterTextChanged(Editable arg0) {
                emailTextInputLayout.setError(null);
                emailTextInputLayout.setErrorEnabled(false);
            }
        });
        this.password.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            public void afterTextChanged(Editable arg0) {
                passwordTextInputLayout.setError(null);
                passwordTextInputLayout.setErrorEnabled(false);
            }
        });
        this.confirm_password.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            public void afterTextChanged(Editable arg0) {
                confirmPasswordInputLayout.setError(null);
                confirmPasswordInputLayout.setErrorEnabled(false);
            }
        });
        this.confirm_password.setOnEditorActionListener(new SignUpEditorActionListener(this));

        this.fbLoginButton.setOnClickListener(new FacebookLoginClickListener(this));

        // Binds FacebookCallbacks to the same callback manager that onActivityResult forwards to.
        // Without this registration, Facebook results would reach no handler.
        LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookCallbacks());
        this.googleLoginButton.setOnClickListener(new SignUpClickListener2(this));
    }

    /**
     * Facebook login callback of the sign-up screen; accessTokenTracker holds the tracker that
     * waits for the profile when none is loaded yet.
     */
    public class FacebookCallbacks implements FacebookCallback<LoginResult> {
            /**
             * Exposes the enclosing activity to helpers that are given this callback, such as the
             * FacebookEmailCallback built in onSuccess.
             */
            public final SignUp signUp = SignUp.this;
            public ProfileTracker accessTokenTracker;

            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                // The email callback receives this object, which gives it access to signUp and
                // accessTokenTracker.
                FacebookEmailCallback emailCallback = new FacebookEmailCallback(this);
                // Request the profile of the logged in user
                GraphRequest.newMeRequest(accessToken, emailCallback).executeAsync();
            }

            /**
             * A cancelled Facebook login leaves the screen unchanged.
             */
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                // Errors are only logged. No dialog is shown and the form is not touched.
                Log.e("error", "onError: ", error);
            }
    }

    /**
     * Validates the form and, if every field passes, posts it to the register endpoint. All four
     * checks run even after one fails, so every bad field shows its message in one pass. On any
     * failure the button stops loading and the form is unlocked again.
     */
    public final void validateAndSignUp() {
        this.signUp.startLoading();
        boolean cancel = false;
        // The form is locked first, so the fields cannot change while they are read or while the
        // request is in flight.
        setFormEnabled(false);
        // Old errors are cleared so that only the results of this pass are shown.
        this.userTextInputLayout.setError(null);
        this.userTextInputLayout.setErrorEnabled(false);
        this.emailTextInputLayout.setError(null);
        this.emailTextInputLayout.setErrorEnabled(false);
        this.passwordTextInputLayout.setError(null);
        this.passwordTextInputLayout.setErrorEnabled(false);
        this.confirmPasswordInputLayout.setError(null);
        this.confirmPasswordInputLayout.setErrorEnabled(false);

        String userName = this.username.getText().toString();
        String emailText = this.email.getText().toString();
        String passwordText = this.password.getText().toString();
        String confirmPasswordText = this.confirm_password.getText().toString();
        // Password rules: an empty field gives the required error; otherwise isValidPassword needs
        // at least 6 characters, so abcde fails and abcdef passes.
        if (TextUtils.isEmpty(passwordText)) {
            this.passwordTextInputLayout.setErrorEnabled(true);
            this.passwordTextInputLayout.setError(getString(R.string.error_field_required));
            cancel = true;
        } else if (!isValidPassword(passwordText)) {
            this.passwordTextInputLayout.setErrorEnabled(true);
            this.passwordTextInputLayout
                    .setError(getString(R.string.error_invalid_password));
            cancel = true;
        }
        // The mismatch check runs only when confirm is non-empty and valid. Its negated condition
        // sets the error only when the password is also non-empty, valid and different, for
        // example abcdef against abcdeg. An invalid password already has its own error, so no
        // mismatch error is added to confirm.
        if (TextUtils.isEmpty(confirmPasswordText)) {
            this.confirmPasswordInputLayout.setErrorEnabled(true);
            this.confirmPasswordInputLayout.setError(getString(R.string.error_field_required));
            cancel = true;
        } else if (!isValidPassword(confirmPasswordText)) {
            this.confirmPasswordInputLayout.setErrorEnabled(true);
            this.confirmPasswordInputLayout
                    .setError(getString(R.string.error_invalid_password));
            cancel = true;
        } else if (!(TextUtils.isEmpty(passwordText) || TextUtils.isEmpty(confirmPasswordText)
                || !isValidPassword(passwordText) || !isValidPassword(confirmPasswordText)
                || passwordText.equals(confirmPasswordText))) {
            this.confirmPasswordInputLayout.setErrorEnabled(true);
            this.confirmPasswordInputLayout.setError(getString(R.string.error_match_password));
            cancel = true;
        }
        if (TextUtils.isEmpty(emailText)) {
            this.emailTextInputLayout.setErrorEnabled(true);
            this.emailTextInputLayout.setError(getString(R.string.error_field_required));
            cancel = true;
        } else if (!emailText.contains("@")) {
            this.emailTextInputLayout.setErrorEnabled(true);
            this.emailTextInputLayout.setError(getString(R.string.error_invalid_email));
            cancel = true;
        }
        if (TextUtils.isEmpty(userName)) {
            this.userTextInputLayout.setErrorEnabled(true);
            this.userTextInputLayout.setError(getString(R.string.error_field_required));
            cancel = true;
        } else if (!(userName.length() >= 3)) {
            this.userTextInputLayout.setErrorEnabled(true);
            this.userTextInputLayout.setError(getString(R.string.error_invalid_username));
            cancel = true;
        }
        // cancel is set by any failing check above.
        if (cancel) {
            this.signUp.loadingFailed();
            setFormEnabled(true);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("name", userName);
        params.put("email", emailText);
        params.put("password", passwordText);
        // Validation has already required the two passwords to be equal, so sending passwordText
        // for both keys sends the confirmed value.
        params.put("confirm_password", passwordText);
        params.put("phone", "");

        // Initiate sign up service
        ApiService service = RetrofitClient.getClient(this).create(ApiService.class);
        // The request is asynchronous, and SignUpCallback gets the name and email typed here. On
        // this path this method leaves the button loading and the form locked.
        service.register(params).enqueue(new SignUpCallback(this, userName, emailText));
    }

    /**
     * Registers or logs in a user from a Google or Facebook profile. A progress dialog is shown
     * and the profile is posted to the social login endpoint. The outcome then decides between
     * storing the session and opening MainActivity, showing an error dialog, or only unlocking the
     * form.
     */
    public final void registerUser(final String id, final String name, final String email, final String profileImage, final String loginType) {
        this.progressDialog = new ProgressDialog(this, R.style.AlertDialogStyle);
        this.progressDialog.setProgressStyle(0);
        this.progressDialog.setTitle("Please Wait");
        this.progressDialog.setMessage("Signing up...");
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.show();

        // loginType is sent as type, and the callbacks also keep it to choose which provider to
        // sign out of on failure.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("email", email);
        map.put("profileImage", profileImage);
        map.put("type", loginType);

        // Initiate registration with social login
        ApiService service = RetrofitClient.getClient(this).create(ApiService.class);
        service.socialLogin(map).enqueue(new Callback<LoginAuth>() {
            @Override
            public void onResponse(Call<LoginAuth> call, Response<LoginAuth> response) {
                // A 2xx response whose body reports failure falls through to the common cleanup
                // below without any message.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        AuthData data = response.body().getData();
                        // The session fields are stored in MyPrefs, where onCreate reads logintype
                        // on the next visit to this screen.
                        SharedPreferences.Editor editor = SignUp.this.sharedPreferences.edit();
                        editor.putBoolean("loginCheck", true);
                        editor.putString("userName", data.getName());
                        editor.putString("email", data.getEmail());
                        editor.putString("tokenKey", data.getToken());
                        editor.putBoolean("enrolled", data.getSubscribed());
                        editor.putString("profileImage", data.getProfileImage());
                        editor.putBoolean("notifiable", data.getNotifiable());
                        editor.putString("logintype", loginType);
                        // commit writes synchronously, so the values are on disk before
                        // MainActivity starts.
                        editor.commit();

                        ProgressDialog progressDialog = SignUp.this.progressDialog;
                        if (progressDialog != null && progressDialog.isShowing()) {
                            SignUp.this.progressDialog.dismiss();
                        }
                        Intent intent = new Intent(SignUp.this, MainActivity.class);
                        SignUp.this.startActivity(intent);
                        // finish removes this screen, so pressing back from MainActivity does not
                        // return to sign-up.
                        SignUp.this.finish();
                    }
                } else if (response.code() == 404) {
                    // Only a 404 carries a message shown to the user. Other error codes just reach
                    // the cleanup below.
                    BasicResponse basicResponse;
                    try {
                        basicResponse = SignUp.this.gson.fromJson(response.errorBody().string(), BasicResponse.class);
                    } catch (IOException e) {
                        // A failure to read the error body is rethrown unchecked instead of being
                        // shown.
                        throw new RuntimeException(e);
                    }
                    // A null parse result shows no dialog.
                    if (basicResponse != null) {
                        SignUp.showErrorDialog(SignUp.this, basicResponse.getMessage());
                    }
                }
                // This cleanup runs after every response branch, including the success one. There
                // the dialog is already dismissed, so the isShowing check skips it.
                ProgressDialog progressDialog2 = SignUp.this.progressDialog;
                if (progressDialog2 != null && progressDialog2.isShowing()) {
                    SignUp.this.progressDialog.dismiss();
                }
                SignUp.this.setFormEnabled(true);
            }

            @Override
            public void onFailure(Call<LoginAuth> call, Throwable thr) {
                // A transport failure unlocks the form and ends the provider session named by
                // loginType before the message is shown.
                SignUp.this.setFormEnabled(true);
                ProgressDialog progressDialog = SignUp.this.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    SignUp.this.progressDialog.dismiss();
                }

                    if (loginType.equals("facebook")) {
                        LoginManager.getInstance().logOut();
                    } else if (loginType.equals("google")) {
                        SignUp.this.googleSignInClient.signOut().addOnCompleteListener(SignUp.this, NoOpTaskListener.instance);
                    }

                // DeviceInUseException is reported as invalid credentials. Any other failure is
                // reported as a connectivity problem.
                if (thr instanceof DeviceInUseException) {
                    SignUp.showErrorDialog(SignUp.this, "Invalid Credentials");
                } else {
                    SignUp.showErrorDialog(SignUp.this, "Please check your internet connection and try again.");
                }
            }
        });
    }

    /**
     * Shows a non-cancelable dialog, so it can only be closed with its Close button, which uses
     * the shared SignUpDialogCancelListener instance.
     */
    public static void showErrorDialog(SignUp activity, String message) {
         AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        builder.setMessage(message);
        builder.setCancelable(false);
        SignUpDialogCancelListener listener = SignUpDialogCancelListener.instance;
        builder.setPositiveButton("Close", listener);
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        // Back always goes to the walkthrough and finishes this screen, rather than returning to
        // whatever screen was below it.
        startActivity(new Intent(this, WalkthroughActivity.class));
        finish();
    }

    /**
     * Locks or unlocks the back button, the sign-up button and the four text fields. The Google,
     * Facebook, terms and privacy views are not toggled.
     */
    public final void setFormEnabled(boolean is) {
        this.back.setEnabled(is);
        this.signUp.setEnabled(is);
        this.username.setEnabled(is);
        this.email.setEnabled(is);
        this.password.setEnabled(is);
        this.confirm_password.setEnabled(is);
    }

    /**
     * input_method is the system input method service name. The soft keyboard is hidden for the
     * window that holds the given view.
     */
    public final void hideKeyboard(View view) {
        ((InputMethodManager) getSystemService("input_method"))
                .hideSoftInputFromWindow(view.getWindowToken(), 2);
    }

    /**
     * Used for both password fields. Length is counted in chars, so 6 characters is the minimum.
     */
    public final boolean isValidPassword(String pwd) {
        return pwd.length() >= 6;
    }
}
