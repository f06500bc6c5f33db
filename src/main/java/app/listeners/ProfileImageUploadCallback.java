/*
 * Handles the result of a profile image upload. The new bitmap is shown only after the server
 * reports success, and the progress dialog is dismissed on every outcome. A network failure shows
 * a re-login dialog when the account is in use on another device, and a close dialog otherwise.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.Toast;

import app.network.errors.DeviceInUseException;

import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.ProfileActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileImageUploadCallback implements Callback<BasicResponse> {

    public final ProfileActivity profileActivity;
    public final Bitmap uploadedBitmap;

    public ProfileImageUploadCallback(ProfileActivity profileActivity, Bitmap uploadedBitmap) {
        this.profileActivity = profileActivity;
        this.uploadedBitmap = uploadedBitmap;
    }

    @Override
    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
        // Both the HTTP status and the body's success flag must hold; a 2xx reply with a false
        // flag leaves the old image and imageUpdated unchanged.
        if (response.isSuccessful() && response.body().isSuccess()) {
            this.profileActivity.imageUpdated = true;
            this.profileActivity.profileImage.setImageBitmap(this.uploadedBitmap);
            Toast.makeText(profileActivity, "Profile Image has been changed.", Toast.LENGTH_SHORT).show();
        }
        // The dialog may be null, so it is checked before it is dismissed, here and in onFailure.
        if (profileActivity.progressDialog != null)
            profileActivity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<BasicResponse> call, Throwable t) {
        if (profileActivity.progressDialog != null)
            profileActivity.progressDialog.dismiss();
        if (t instanceof DeviceInUseException) {
            ProfileActivity.showLoginDialog(profileActivity, "Your account has been logged in from another device. Please Login Again.");
        } else {
            profileActivity.showCloseDialog("Please check your internet connection and try again.");
        }
    }
}
