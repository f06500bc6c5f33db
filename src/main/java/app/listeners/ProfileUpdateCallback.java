/*
 * Handles the reply to a profile information update. On success, it copies the submitted college
 * name and phone number into the activity's preferences and shows a toast; on failure, it shows a
 * re-login or connection dialog. The progress dialog is dismissed in every path.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.Toast;

import app.network.errors.DeviceInUseException;

import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.ProfileActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileUpdateCallback implements Callback<BasicResponse> {

    public final ProfileActivity profileActivity;

    /**
     * The submitted values, kept so they are saved locally only after the server accepts them.
     */
    public final String collegeName;
    public final String phoneNumber;

    public ProfileUpdateCallback(ProfileActivity profileActivity, String collegeName, String phoneNumber) {
        this.profileActivity = profileActivity;
        this.collegeName = collegeName;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
        // isSuccessful is checked first, so body() is read only for a 2xx reply.
        if (response.isSuccessful() && response.body().isSuccess()) {
            SharedPreferences.Editor editor = this.profileActivity.preferences.edit();
            // An empty field was left out of the update, so its saved value stays.
            if (!this.collegeName.isEmpty()) {
                editor.putString("collegeName", this.collegeName);
            }
            if (!this.phoneNumber.isEmpty()) {
                editor.putString("phoneNumber", this.phoneNumber);
            }
            // commit writes synchronously; if both fields are empty, it commits an editor with no
            // changes.
            editor.commit();
            Toast.makeText(profileActivity, "Profile Information has been updated.", Toast.LENGTH_SHORT).show();
        }
        profileActivity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<BasicResponse> call, Throwable t) {
        profileActivity.progressDialog.dismiss();
        // A DeviceInUseException sends the user to log in again; any other failure is reported as
        // a connection problem.
        if (t instanceof DeviceInUseException) {
            ProfileActivity.showLoginDialog(profileActivity, "Your account has been logged in from another device. Please Login Again.");
        } else {
            profileActivity.showCloseDialog("Please check your internet connection and try again.");
        }
    }
}
