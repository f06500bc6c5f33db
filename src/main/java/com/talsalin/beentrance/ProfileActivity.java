package com.talsalin.beentrance;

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

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalin.beentrance.Dialog.ChangePasswordDialog;
import com.talsalin.beentrance.Model.BasicResponse;
import com.mikhaellopez.circularimageview.CircularImageView;

import g.b.c.g_2;
import g.b.c.h_2;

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
import i.z.a.h.c;

import java.io.File;
import java.util.HashMap;

import o.e0;
import o.y;
import o.z;

import q.d;
import q.f_2;

/**
 * Profile screen for phone, college, picture and password changes. On back it returns whether the
 * image changed and the latest notification count.
 */
public class ProfileActivity extends h_2 implements c, ActionListener {

    public SharedPreferences preferences;
    public String token;
    public ProgressDialog progressDialog;
    public ApiService apiService;
    public File profileImageFile = null;
    public boolean imageUpdated = false;
    public int notificationCount = 0;

    @BindView
    public RelativeLayout profileRelativeLayout;
    @BindView
    public EditText phoneNumber;
    @BindView
    public TextView phoneNumberError;
    @BindView
    public EditText collegeName;
    @BindView
    public ImageView backImage;
    @BindView
    public CircularImageView profileImage;
    @BindView
    public FloatingActionButton imageChange;
    @BindView
    public TextView profileTitle;
    @BindView
    public TextView nameText;
    @BindView
    public TextView changePassword;
    @BindView
    public TextView saveButton;
    public String loginType;

    public final static int DEFAULT_VALUE = 0;
    public ChangePasswordDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        ButterKnife.bind(this, getWindow().getDecorView());

        preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = preferences.getString("tokenKey", "");
        apiService = i.m.a.d.a.F(this).b(ApiService.class);

        loginType = preferences.getString("logintype", "");
        String name = preferences.getString("userName", "");
        nameText.setText(name);
        String phone = preferences.getString("phoneNumber", "");
        phoneNumber.setText(phone);
        String college = preferences.getString("collegeName", "");
        collegeName.setText(college);
        // A null default, not an empty string, marks "no stored image", so the load is skipped
        // entirely.
        String profileImage_URL = preferences.getString("profileImage", null);
        if (profileImage_URL != null) {
            i.d.a.g_2 r = i.d.a.b.g(this).l();
            r.H = profileImage_URL;
            r.K = true;
            r.z(profileImage);
        }

        // Facebook and Google accounts have no app password, so the change-password option is
        // hidden for them.
        if ("facebook".equals(loginType) || "google".equals(loginType)) {
            changePassword.setVisibility(View.GONE);
            //Hide Change Password button
        } else {
            // Show Change Password Option
            changePassword.setVisibility(View.VISIBLE);
        }
        dialog = new ChangePasswordDialog(this, this::onActionRequested);
        // Stops a tap outside the dialog from dropping a password change that is being typed.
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
                // Typing clears any earlier phone-number error straight away.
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
     * Called with the picked image. Upload happens only when result.d is null; otherwise the
     * pending file is cleared.
     */
    @Override
    public void u(i.z.a.c.a result) {
        if (result.d == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Uploading Profile Pic...");
            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom_profile_pic_progress));
            progressDialog.setProgressNumberFormat(null);
            progressDialog.setProgressPercentFormat(null);
            // The progress dialog cannot be cancelled, so the user waits for the upload callback.
            progressDialog.setCancelable(false);
            progressDialog.show();
            Bitmap bitmap = result.a;
            profileImageFile = new File((result.c));
            File compressedImageFile = i.m.a.d.a.f0(this, profileImageFile, true);
            // The compressed file replaces the original. If compression returns null, the part
            // stays null and is still sent.
            profileImageFile = compressedImageFile;
            z.c part = null;
            if (profileImageFile != null) {
                y mediaType = y.f.b("image/jpg");
                e0 fileBody = new e0(profileImageFile, mediaType);
                part = z.c.a("profile_image", profileImageFile.getName(), fileBody);
            }
            // The bitmap goes to the callback so it can show the new picture once the upload
            // finishes.
            apiService.uploadProfileImage("Bearer " + token, part).J(new ProfileImageUploadCallback(this, bitmap));

        } else {
            profileImageFile = null;
        }
    }

    /**
     * Static so callbacks outside this class can show it. Its Login button leads to
     * ProfileWalkthroughDialogListener.
     */
    public static void showLoginDialog(ProfileActivity activity, String message) {
        g_2.a builder = new g_2.a(activity, R.style.AlertDialogStyle);
        // set message
        builder.a.f = message;
        builder.a.k = false;
        // set login button
        ProfileWalkthroughDialogListener dialogClickListener = new ProfileWalkthroughDialogListener(activity);
        builder.a.g = "Login";
        builder.a.h = dialogClickListener;
        // create alert dialog
        g_2 alertDialog = builder.create();
        // show it
        alertDialog.show();
    }

    /**
     * Shows a message whose only button is Close, using the shared ProfileDismissListener
     * instance.
     */
    public final void showCloseDialog(String message) {
        g_2.a builder = new g_2.a(this, R.style.AlertDialogStyle);
        // set message
        builder.a.f = message;
        builder.a.k = false;
        // set cancel button
        ProfileDismissListener dialogClickListener = ProfileDismissListener.INSTANCE;
        builder.a.g = "Close";
        builder.a.h = dialogClickListener;
        // create alert dialog
        g_2 alertDialog = builder.create();
        // show it
        alertDialog.show();
    }


    @Override
    public void onActionRequested(final LoadingButton loadingButton, String oldPassword, String newPassword) {
        String email = preferences.getString("email", "");
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("email", email);
        paramMap.put("password", newPassword);
        paramMap.put("old_password", oldPassword);
        ApiService apiService = i.m.a.d.a.F(this).b(ApiService.class);
        apiService.changePassword(paramMap).J(new f_2<BasicResponse>() {
            @Override
            public void a(d<BasicResponse> call, q.e0<BasicResponse> response) {
                if (response.a()) {
                    BasicResponse basicResponse = response.b;
                    if (basicResponse.isSuccess()) {
                        loadingButton.b();
                        // The dialog closes only after the success animation ends, not at once.
                        loadingButton.setAnimationEndAction(new ProfileDismissAction(this));
                        Toast.makeText(ProfileActivity.this, "Password has been changed.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loadingButton.a();
                    dialog.setInputsEnabled(true);
                    Toast.makeText(ProfileActivity.this, "Failed to change Password.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void b(d<BasicResponse> call, Throwable t) {
                loadingButton.a();
                dialog.setInputsEnabled(true);
                // OtherException is the case reported to the user as a wrong old password.
                if (t instanceof OtherException) {
                    Toast.makeText(ProfileActivity.this, "Old Password does not match.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ProfileActivity.this, "Failed to change Password.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Flag 2 is HIDE_NOT_ALWAYS, so a keyboard the user opened on purpose stays visible.
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), 2);
    }

    /**
     * Returns the image and notification state to the caller instead of just closing.
     */
    @Override
    public void onBackPressed() {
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
        // Registered in onStart and removed in onStop, so updates arrive only while the screen is
        // visible.
        g.q.a.a.a(this).b(notificationReceiver, new IntentFilter("431520"));
    }

    // Method to unregister notificationReceiver in the onStop() method
    @Override
    public void onStop() {
        super.onStop();
        g.q.a.a.a(this).d(notificationReceiver);
    }

    //Define the notificationReceiver
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                int count = intent.getIntExtra("notificationCount", 0);
                // A zero or missing count never overwrites a count already received.
                if (count > 0) {
                    notificationCount = count;
                }
            } catch (Exception e) {
            }
        }
    };
}
