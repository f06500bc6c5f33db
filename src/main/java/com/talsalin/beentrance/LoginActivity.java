/*
 * Runs the login screen, which offers three ways in: e-mail and password, Facebook, and Google.
 * The e-mail form is checked locally in attemptLogin and then sent to the server. The social paths
 * end in signInWithServer, which posts the provider account to the server, saves the returned
 * session in the "MyPrefs" preferences and opens MainActivity. onActivityResult sends results with
 * request code 9821 to Google's result parser and all other results to Facebook's callback
 * manager, which calls LoginFlowTask. While a request runs, setFormEnabled(false) locks the
 * inputs, and each outcome path shown here unlocks them again.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.talsalin.beentrance.Model.AuthData;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.LoginAuth;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.ProfileTracker;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import app.listeners.FacebookGraphCallback;
import app.listeners.NoOpCompleteListener;
import app.listeners.LoginDialogCancelListener;
import app.listeners.FacebookLoginClickListener2;
import app.listeners.LoginLaunchListener;
import app.listeners.LoginWalkthroughClickListener;
import app.listeners.LoginKeyboardHideTouchListener;
import app.listeners.LoginVerifyClickListener;
import app.listeners.LoginClickListener;
import app.listeners.LoginKeyboardListener;
import app.listeners.LoginEditorActionListener;
import app.listeners.LoginCallback;
import app.network.errors.DeviceInUseException;
import app.network.api.ApiService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class LoginActivity extends AppCompatActivity {

    public static final int placeholderCode = 0;
    /**
     * Created in onCreate as a CallbackManagerImpl and registered with LoginManager, so
     * onActivityResult can cast it back to that type.
     */
    public CallbackManager callbackManager;
    public GoogleSignInClient googleSignInClient;

    public SharedPreferences sharedPreferences;
    public ProgressDialog progressDialog;

    public Gson gson = new Gson();

    /**
     * Results with request code 9821 are read as Google sign-in results; any other code goes to
     * the Facebook callback manager. super is called after either branch.
     */
    @Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 9821) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            // Google Sign In was successful, authenticate with server
            GoogleSignInAccount account = task.getResult(ApiException.class);
            // A Google account may have no photo, so a null URL becomes an empty string and the
            // "profileImage" field sent to the server is never null.
            Uri imageUrl = account.getPhotoUrl();
            String userImage;
            if (imageUrl != null){
                userImage=imageUrl.toString();
            }else {
                userImage = "";
            }
            signInWithServer(account.getId(), account.getDisplayName(), account.getEmail(), userImage, "google");
        } catch (ApiException e) {
            // A failed Google sign-in is only logged: no dialog is shown and the form state is
            // left as it is.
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
        setContentView(R.layout.activity_login);

        //Facebook
        callbackManager = new CallbackManagerImpl();

        //Google
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);

        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        // Binding has to run before any listener is attached, because every @BindView field stays
        // null until ButterKnife fills it through LoginActivity_ViewBinding.
        ButterKnife.bind(this, getWindow().getDecorView());
        back.setOnClickListener(new LoginWalkthroughClickListener(this));

        scrollView.setOnTouchListener(new LoginKeyboardHideTouchListener(this));

        KeyboardVisibilityEvent.setEventListener(this, new LoginKeyboardListener(this));

        mPasswordView.setOnEditorActionListener(new LoginEditorActionListener(this));

        signIn.setOnClickListener(new LoginClickListener(this));

        // Any edit to the password clears the error that attemptLogin may have set, so a stale
        // message disappears as soon as the user starts typing again.
        mPasswordView.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                passwordLayout.setError(null);
                passwordLayout.setErrorEnabled(false);
            }
        });

        // Same as the password watcher: any edit to the e-mail clears its field error.
        mEmailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                emailLayout.setError(null);
                emailLayout.setErrorEnabled(false);
            }
        });

        forgotPassword.setOnClickListener(new LoginVerifyClickListener(this));

        fbLoginButton.setOnClickListener(new FacebookLoginClickListener2(this));

        // Facebook login results reach LoginFlowTask only through callbackManager, which
        // onActivityResult feeds.
        LoginManager.getInstance().registerCallback(callbackManager,
                new LoginFlowTask());

        googleLoginButton.setOnClickListener(new LoginLaunchListener(this));
    }

    /**
     * Facebook login callback: asks the Graph API for the user's e-mail, then signs in to the
     * server. graphResponse holds the tracker that waits for the profile when none is loaded yet.
     */
    public class LoginFlowTask implements FacebookCallback<LoginResult> {

                    /**
                     * Exposes the enclosing activity to objects that only hold this task, such as
                     * the FacebookGraphCallback created in onSuccess.
                     */
                    public final LoginActivity activity = LoginActivity.this;
                    public ProfileTracker graphResponse;
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        AccessToken accessToken = loginResult.getAccessToken();
                        // The task passes itself to the graph callback, so that callback can reach
                        // the activity and graphResponse through it.
                        FacebookGraphCallback facebookGraphCallback = new FacebookGraphCallback(
                                this);
                        GraphRequest request = GraphRequest.newMeRequest(
                                accessToken,
                                facebookGraphCallback
                        );
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        // do nothing
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.e("error", "onError: " , error );
                    }
    }

        /**
         * Validates the form locally before any network call. Both fields are always checked, so
         * both errors can show at once. For example, e-mail "a@b" with password "12345" passes the
         * e-mail check but fails the password check, because the password is shorter than 6
         * characters.
         */
        public final void attemptLogin() {

            // The button spinner starts and the form is locked before validation, so each path
            // below must undo this itself.
            signIn.startLoading();
            setFormEnabled(false);

            emailLayout.setError(null);
            emailLayout.setErrorEnabled(false);
            passwordLayout.setError(null);
            passwordLayout.setErrorEnabled(false);

            // Store values at the time of the login attempt.
            String email = mEmailView.getText().toString();
            String password = mPasswordView.getText().toString();


            boolean cancel = false;

            // Check for a valid password, if the user entered one.
            if (TextUtils.isEmpty(password)) {
                passwordLayout.setErrorEnabled(true);
                passwordLayout.setError(getString(R.string.error_field_required));
                cancel = true;
            } else if (password.length() < 6) {
                passwordLayout.setErrorEnabled(true);
                passwordLayout.setError(getString(R.string.error_invalid_password));
                cancel = true;
            }

            // Check for a valid email address.
            if (TextUtils.isEmpty(email)) {
                emailLayout.setErrorEnabled(true);
                emailLayout.setError(getString(R.string.error_field_required));
                cancel = true;
            } else if (!email.contains("@")) {
                emailLayout.setErrorEnabled(true);
                emailLayout.setError(getString(R.string.error_invalid_email));
                cancel = true;
            }

            // On a validation failure the spinner stops and the form is unlocked right away. On
            // success a request is enqueued with the e-mail and password, and this method does not
            // unlock the form on that path.
            if (cancel) {
                signIn.loadingFailed();
                setFormEnabled(true);
            } else {
                Map<String, String> field = new HashMap<>();
                field.put("email", email);
                field.put("password", password);

                Call<LoginAuth> login = RetrofitClient.getClient(this)
                        .create(ApiService.class)
                        .login(field);
                // The e-mail is passed to LoginCallback alongside the request, so it is available
                // when the response arrives.
                login.enqueue(new LoginCallback(this, email));
            }
        }

    @BindView(R.id.email_login_form)
    public LinearLayout loginLayout;

    @BindView(R.id.login_form)
    public ScrollView scrollView;

    // UI references.
    @BindView(R.id.email)
    public EditText mEmailView;

    @BindView(R.id.emailLayout)
    public TextInputLayout emailLayout;

    @BindView(R.id.password)
    public EditText mPasswordView;

    @BindView(R.id.passwordLayout)
    public TextInputLayout passwordLayout;

    @BindView(R.id.forgotPassword)
    public TextView forgotPassword;

    @BindView(R.id.sign_in_button)
    public LoadingButton signIn;

    @BindView(R.id.facebook)
    public FloatingActionButton fbLoginButton;

    @BindView(R.id.google)
    public FloatingActionButton googleLoginButton;

    @BindView(R.id.back)
    public LinearLayout back;

    /**
     * Back opens the walkthrough and finishes this activity, so the login screen is not kept on
     * the back stack.
     */
    @Override
    public void onBackPressed(){
        Intent i = new Intent(LoginActivity.this, WalkthroughActivity.class);
        startActivity(i);
        finish();
    }

    @Override
public void onDestroy() {
    super.onDestroy();
}

/**
 * Unlocks the form and clears both field errors whenever the screen comes to the front, so it
 * never reopens disabled or showing old errors.
 */
@Override
public void onResume() {
    setFormEnabled(true);
    emailLayout.setError(null);
    emailLayout.setErrorEnabled(false);
    passwordLayout.setError(null);
    passwordLayout.setErrorEnabled(false);

    super.onResume();
}

    /**
     * Toggles the sign-in button, both social buttons and both text fields together. The back
     * control and the forgot-password link are not affected.
     */
    public final void setFormEnabled(boolean enabled){
            signIn.setEnabled(enabled);
            fbLoginButton.setEnabled(enabled);
            googleLoginButton.setEnabled(enabled);
            mEmailView.setEnabled(enabled);
            mPasswordView.setEnabled(enabled);
    }

    //Social Sign in Server Request
    public final void signInWithServer(final String id, final String name, final String email, final String profileImage, final String type) {
        // A new dialog replaces the field on each call. The callbacks below read the field, so
        // they dismiss the most recent dialog.
        progressDialog = new ProgressDialog(this, R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Signing in...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        // The server receives the provider's account id, display name, e-mail, photo URL (or an
        // empty string) and the type, which is "google" from onActivityResult.
        HashMap<String, String> accountField =  new HashMap<>();
        accountField.put("id", id);
        accountField.put("name", name);
        accountField.put("email", email);
        accountField.put("profileImage", profileImage);
        accountField.put("type", type);

        Call<LoginAuth> call = RetrofitClient.getClient(this).create(ApiService.class).socialLogin(accountField);
        call.enqueue(new Callback<LoginAuth>() {
            @Override
            public void onResponse(Call<LoginAuth> call, Response<LoginAuth> response) {
                if (response.isSuccessful()) {
                    // When the body reports no success, nothing else happens here. The dialog is
                    // dismissed and the form unlocked after this block.
                    if (response.body().isSuccess()) {
                        AuthData data = response.body().getData();
                        if (null != data) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("loginCheck", true);
                            editor.putString("userName", data.getName());
                            editor.putString("email", data.getEmail());
                            editor.putString("tokenKey", data.getToken());
                            editor.putBoolean("enrolled", data.getSubscribed());
                            editor.putString("profileImage", data.getProfileImage());
                            editor.putBoolean("notifiable", data.getNotifiable());
                            editor.putString("logintype", type);
                            // commit() writes synchronously, so the session, token and "logintype"
                            // are stored before MainActivity starts.
                            editor.commit();
                            //Dismiss Progress Dialog
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // finish() removes the login screen, so back from MainActivity does
                            // not return here.
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, "Login Failed due to Invalid Response for " + id, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if(response.code()==404) {
                        BasicResponse error;
                        try {
                            error = gson.fromJson(response.errorBody().string(), BasicResponse.class);
                        } catch (IOException e) {
                            // A failed read of the error body is rethrown unchecked, so the
                            // dismiss and unlock steps below are skipped.
                            throw new RuntimeException(e);
                        }
                        if (error != null) {
                            showErrorDialog(LoginActivity.this, error.getMessage());
                        }
                }
                //Dismiss Progress Dialog
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                setFormEnabled(true);
            }

            @Override
            public void onFailure(Call<LoginAuth> call, Throwable t) {
                setFormEnabled(true);
                //Dismiss Progress Dialog
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // After a transport failure, the local provider session that produced the account
                // is ended, so the next attempt starts a fresh provider sign-in.
                if (type.equals("facebook")) {
                    LoginManager.getInstance().logOut();
                } else if (type.equals("google")) {
                    googleSignInClient.signOut().addOnCompleteListener(LoginActivity.this, NoOpCompleteListener.instance);
                }
                // DeviceInUseException gets the "Invalid Credentials" message. Every other failure
                // is reported as a connectivity problem.
                if (t instanceof DeviceInUseException) {
                    showErrorDialog(LoginActivity.this,"Invalid Credentials");
                } else {
                    showErrorDialog(LoginActivity.this,"Please check your internet connection and try again.");
                }
            }
        });
    }
    /**
     * The dialog cannot be cancelled by back or an outside touch, so the "Close" button is the
     * only way to dismiss it.
     */
    public static void showErrorDialog(LoginActivity ctx, String message){
        AlertDialog.Builder  builder = new AlertDialog.Builder(ctx, R.style.AlertDialogStyle);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Close", LoginDialogCancelListener.instance);
        builder.create().show();
    }
}
