/*
 * Lets the signed-in user view and edit profile details, change the profile picture and change the
 * password. onCreate fills the name, phone and college views from the "MyPrefs" preferences, loads
 * any stored image URL with Glide, hides the password option for social logins and wires the
 * listeners. Picked images arrive in onPickResult, which compresses and uploads them. Password
 * requests arrive from ChangePasswordDialog through onChangePasswordRequested. imageUpdated and
 * notificationCount are shared state that the back handler returns to the caller, and the
 * broadcast receiver keeps the count current while the activity is started.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalin.beentrance.Dialog.ChangePasswordDialog;
import com.talsalin.beentrance.Model.BasicResponse;
import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.callbacks.ActionListener;
import app.listeners.FinishWithResultTouchListener;
import app.listeners.ProfileClickListener;
import app.listeners.ProfileClickListener2;
import app.listeners.ProfileDismissAction;
import app.listeners.ProfileDismissListener;
import app.listeners.ProfileEditorActionListener;
import app.listeners.ProfileImageUploadCallback;
import app.listeners.ProfileTouchListener;
import app.listeners.ProfileUpdateClickListener;
import app.listeners.ProfileWalkthroughDialogListener;
import app.network.api.ApiService;
import app.network.errors.OtherException;
import app.picker.result.PickResult;
import lib.imagepicker.core.listener.ImageResultListener;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity implements ImageResultListener, ActionListener {

    public SharedPreferences preferences;
    public String token;
    public ProgressDialog progressDialog;
    public ApiService apiService;
    /**
     * Holds the picked file, then the compressed copy; it is reset to null when picking fails.
     */
    public File profileImageFile = null;
    /**
     * Returned to the caller as "imageUpdated" in onBackPressed.
     */
    public boolean imageUpdated = false;
    /**
     * Holds the last positive count received by notificationReceiver and is returned to the caller
     * on back press.
     */
    public int notificationCount = 0;

    @BindView(R.id.profileRelativeLayout)
    public RelativeLayout profileRelativeLayout;
    @BindView(R.id.phoneNumber)
    public EditText phoneNumber;
    @BindView(R.id.phoneNumber_error)
    public TextView phoneNumberError;
    @BindView(R.id.collegeName)
    public EditText collegeName;
    @BindView(R.id.backDrawer)
    public ImageView backImage;
    @BindView(R.id.profile_image)
    public CircularImageView profileImage;
    @BindView(R.id.imageChange)
    public FloatingActionButton imageChange;
    @BindView(R.id.profile_title)
    public TextView profileTitle;
    @BindView(R.id.name)
    public TextView nameText;
    @BindView(R.id.changePassword)
    public TextView changePassword;
    @BindView(R.id.saveButton)
    public TextView saveButton;
    public String loginType;

    public final static int DEFAULT_VALUE = 0;
    public ChangePasswordDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // Binding happens right after setContentView so the preference values below can be written
        // into the bound views.
        ButterKnife.bind(this, getWindow().getDecorView());

        preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = preferences.getString("tokenKey", "");
        apiService = RetrofitClient.getClient(this).create(ApiService.class);

        // The stored login type decides below whether password change is offered.
        loginType = preferences.getString("logintype", "");
        String name = preferences.getString("userName", "");
        nameText.setText(name);
        String phone = preferences.getString("phoneNumber", "");
        phoneNumber.setText(phone);
        String college = preferences.getString("collegeName", "");
        collegeName.setText(college);
        // A null default means no image was stored, so Glide is skipped and the layout's own image
        // remains.
        String profileImage_URL = preferences.getString("profileImage", null);
        if (profileImage_URL != null) {
            Glide.with(this).load(profileImage_URL).into(profileImage);
        }

        // Only these two login types hide the option; any other value, including the empty
        // default, shows it.
        if ("facebook".equals(loginType) || "google".equals(loginType)) {
            changePassword.setVisibility(View.GONE);
            //Hide Change Password button
        } else {
            // Show Change Password Option
            changePassword.setVisibility(View.VISIBLE);
        }
        // The dialog calls back into onChangePasswordRequested with its loading button and both
        // password entries.
        dialog = new ChangePasswordDialog(this, this::onChangePasswordRequested);
        dialog.setCanceledOnTouchOutside(false);

        profileRelativeLayout.setOnTouchListener(new ProfileTouchListener(this));
        backImage.setOnTouchListener(new FinishWithResultTouchListener(this));
        changePassword.setOnClickListener(new ProfileClickListener2(this));
        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the phone number clears and hides an earlier validation error
                // immediately.
                phoneNumberError.setText(null);
                phoneNumberError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        collegeName.setOnEditorActionListener(new ProfileEditorActionListener(this));
        saveButton.setOnClickListener(new ProfileUpdateClickListener(this));
        imageChange.setOnClickListener(new ProfileClickListener(this));
    }


    /**
     * Called with the picked image. Upload happens only when result.error is null; otherwise the
     * pending file is cleared.
     */
    @Override
    public void onPickResult(PickResult result) {
        // A non-null error skips the upload and discards any previous file reference.
        if (result.error == null) {
            // The progress dialog cannot be dismissed by back press or an outside touch.
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Uploading Profile Pic...");
            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom_profile_pic_progress));
            progressDialog.setProgressNumberFormat(null);
            progressDialog.setProgressPercentFormat(null);
            progressDialog.setCancelable(false);
            progressDialog.show();
            Bitmap bitmap = result.bitmap;
            profileImageFile = new File((result.path));
            // Compression replaces the picked file, so both the uploaded bytes and
            // profileImageFile refer to the compressed copy.
            File compressedImageFile = app.util.ImageCompressor.compress(this, profileImageFile, true);
            profileImageFile = compressedImageFile;
            MultipartBody.Part part = null;
            // The multipart part is built only when compression returned a file; it uses the form
            // field "profile_image" and the file's own name.
            if (profileImageFile != null) {
                MediaType mediaType = MediaType.parse("image/jpg");
                RequestBody fileBody = RequestBody.create(mediaType, profileImageFile);
                part = MultipartBody.Part.createFormData("profile_image", profileImageFile.getName(), fileBody);
            }
            // The picked bitmap goes to the callback along with the activity, separately from the
            // compressed file that is uploaded.
            apiService.uploadProfileImage("Bearer " + token, part).enqueue(new ProfileImageUploadCallback(this, bitmap));

        } else {
            profileImageFile = null;
        }
    }

    /**
     * Static and non-cancelable; the only way out is the Login button handled by
     * ProfileWalkthroughDialogListener.
     */
    public static void showLoginDialog(ProfileActivity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        // set message
        builder.setMessage(message);
        builder.setCancelable(false);
        // set login button
        ProfileWalkthroughDialogListener dialogClickListener = new ProfileWalkthroughDialogListener(activity);
        builder.setPositiveButton("Login", dialogClickListener);
        // create alert dialog
        AlertDialog alertDialog = builder.create();
        // show it
        alertDialog.show();
    }

    public final void showCloseDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        // set message
        builder.setMessage(message);
        builder.setCancelable(false);
        // set cancel button
        ProfileDismissListener dialogClickListener = ProfileDismissListener.INSTANCE;
        builder.setPositiveButton("Close", dialogClickListener);
        // create alert dialog
        AlertDialog alertDialog = builder.create();
        // show it
        alertDialog.show();
    }


    @Override
    public void onChangePasswordRequested(final LoadingButton loadingButton, String oldPassword, String newPassword) {
        // The email comes from preferences rather than the form, and defaults to empty when none
        // was saved.
        String email = preferences.getString("email", "");
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("email", email);
        paramMap.put("password", newPassword);
        paramMap.put("old_password", oldPassword);
        // A new ApiService is created here instead of using the field set in onCreate.
        ApiService apiService = RetrofitClient.getClient(this).create(ApiService.class);
        apiService.changePassword(paramMap).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.isSuccessful()) {
                    BasicResponse basicResponse = response.body();
                    // Success needs both a 2xx status and a true success flag in the body; if
                    // either fails, the dialog inputs are re-enabled so the user can try again.
                    if (basicResponse.isSuccess()) {
                        loadingButton.loadingSuccessful();
                        // Deferred until the button's success animation ends, so the animation
                        // completes before ProfileDismissAction runs.
                        loadingButton.setAnimationEndAction(new ProfileDismissAction(ProfileActivity.this));
                        Toast.makeText(ProfileActivity.this, "Password has been changed.", Toast.LENGTH_SHORT).show();
                    } else {
                        loadingButton.loadingFailed();
                        dialog.setInputsEnabled(true);
                        Toast.makeText(ProfileActivity.this, "Failed to change Password.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loadingButton.loadingFailed();
                    dialog.setInputsEnabled(true);
                    Toast.makeText(ProfileActivity.this, "Failed to change Password.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                loadingButton.loadingFailed();
                dialog.setInputsEnabled(true);
                // OtherException is the one failure type that gets the old-password message; every
                // other throwable gets the generic one.
                if (t instanceof OtherException) {
                    Toast.makeText(ProfileActivity.this, "Old Password does not match.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ProfileActivity.this, "Failed to change Password.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Hides the soft keyboard for whichever window holds the given view, using that view's window
     * token.
     */
    public final void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), 2);
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK, carrying the image flag and the latest notification count.
        Intent intent = new Intent();
        intent.putExtra("imageUpdated", imageUpdated);
        intent.putExtra("notificationCount", notificationCount);
        setResult(RESULT_OK, intent);
        finish();
    }

    // Method to register notificationReceiver in the onStart() method
    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered in onStart and removed in onStop, so counts only arrive while
        // the activity is visible; the filter's action must equal the action the sender
        // broadcasts.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("431520"));
    }

    // Method to unregister notificationReceiver in the onStop() method
    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }

    //Define the notificationReceiver
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                int count = intent.getIntExtra("notificationCount", 0);
                // Zero, a missing extra or a negative value leaves the previous count in place.
                if (count > 0) {
                    notificationCount = count;
                }
            } catch (Exception e) {
            }
        }
    };
}
