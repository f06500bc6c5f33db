/*
 * Validates and submits the profile edit form. A non-empty phone shorter than 10 characters shows
 * an inline error and nothing is sent. Otherwise the non-empty phone and college values are put
 * into a field map and sent through updateUser with a bearer token, while a non-cancelable
 * progress dialog held on the activity is shown. An empty map asks the user to fill something in,
 * and every click ends by hiding the keyboard and focusing the profile title.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.talsalin.beentrance.ProfileActivity;
import com.talsalin.beentrance.R;

import java.util.HashMap;

public final class ProfileUpdateClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileUpdateClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ProfileActivity context = activity;
        String phone = context.phoneNumber.getEditableText().toString();
        String college = context.collegeName.getEditableText().toString();

        boolean validPhone = true;

        if (phone != null && !phone.isEmpty()) {
            // Only the length is checked. For example, "12345" fails, while any 10 or more
            // characters, digits or not, pass.
            if (phone.length() < 10) {
                context.phoneNumberError.setVisibility(View.VISIBLE);
                context.phoneNumberError.setText("Phone Number is not valid !!");
                validPhone = false;
            }
        }

        if (validPhone) {
            HashMap<String, String> fieldMap = new HashMap<>();
            // Empty fields are left out of the map, so the request carries only what the user
            // entered.
            if (phone != null && !phone.isEmpty()) {
                fieldMap.put("phone", phone);
            }

            if (college != null && !college.isEmpty()) {
                fieldMap.put("college", college);
            }

            if (!fieldMap.isEmpty()) {
                ProgressDialog progressDialog;
                progressDialog = new ProgressDialog(context);
                context.progressDialog = progressDialog;
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Updating Profile Information...");
                progressDialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.custom_profile_pic_progress));
                progressDialog.setProgressNumberFormat(null);
                progressDialog.setProgressPercentFormat(null);
                // Non-cancelable, so the user cannot dismiss it while the update is in flight.
                progressDialog.setCancelable(false);
                progressDialog.show();
                String tok = "Bearer " + context.token;
                // The submitted college and phone strings go to the callback along with the
                // activity.
                context.apiService.updateUser(tok, fieldMap).enqueue(new ProfileUpdateCallback(context, college, phone));
            } else {
                ProfileActivity profileActivity = context;

                profileActivity.showCloseDialog("Please fill in information to update.");
            }
        }

        // Runs whether the phone was rejected, the map was empty or a request was sent.
        context.hideKeyboard(v);
        context.profileTitle.requestFocus();
    }
}
