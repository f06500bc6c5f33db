/*
 * Handles the reply to posting a new feed item from the post screen. On a successful reply whose
 * body reports success, it builds a FeedItem from the returned data, clears the text and the image
 * selection, and returns the item to the calling activity with RESULT_OK before finishing. On an
 * HTTP 500 it shows a server error dialog. On a transport failure it shows either a login dialog
 * for a device conflict or a connection message. Every path dismisses the activity's progress
 * dialog and re-enables the input controls.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.network.errors.DeviceInUseException;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.FeedDataResponse;
import com.talsalin.beentrance.Model.FeedItem;
import com.talsalin.beentrance.PostMyFeedActivity;
import com.talsalin.beentrance.R;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostFeedCallback implements Callback<FeedDataResponse> {
    public final PostMyFeedActivity activity;

    public PostFeedCallback(PostMyFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<FeedDataResponse> call, Response<FeedDataResponse> response) {
        PostMyFeedActivity postMyFeedActivity = this.activity;
        // Dismissed first on every response, before the body is examined.
        postMyFeedActivity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            try {
                if (response.body().isSuccess()) {
                    FeedData postData = response.body().getData();
                    // Apart from the fields copied from the server data, the new item is built
                    // with an empty list, a null and false and zero values.
                    FeedItem postFeed = new FeedItem(postData.getId(), postData.getUserData(), postData.getImageUrl(), postData.getCreatedAt(), postData.getFeed(), new ArrayList(), null, false, 0, false, 0, postData.isEdited(), postData.getMentorReply(), postData.getSpeciality(), postData.getTitle(), postData.getSynopsis(), postData.getMentorType(), postData.getUserType(), postData.getImageDimension());
                    postMyFeedActivity.postedFeed = postFeed;
                    postMyFeedActivity.feedPosted = true;
                    if (postMyFeedActivity.feedText != null) {
                        postMyFeedActivity.feedText.setText(null);
                    }
                    // The preview and the upload progress are hidden only when an image was
                    // attached.
                    if (postMyFeedActivity.imageFile != null) {
                        postMyFeedActivity.imageFile = null;
                        postMyFeedActivity.imageSelectedLayout.setVisibility(View.GONE);
                        postMyFeedActivity.imageUploadProgress.setVisibility(View.GONE);
                    }
                    Intent resultIntent = new Intent();
                    // This is set to true just above, so the caller always
                    // receives true on success.
                    resultIntent.putExtra("postedFeed", postMyFeedActivity.feedPosted);
                    // putExtra has no plain Object overload, so FeedItem must be one of the
                    // accepted types, such as Parcelable or Serializable.
                    resultIntent.putExtra("addedFeedItem", postMyFeedActivity.postedFeed);
                    postMyFeedActivity.setResult(Activity.RESULT_OK, resultIntent);
                    // finish ends the screen, but the lines after the try still run and re-enable
                    // the controls.
                    postMyFeedActivity.finish();
                }
            } catch (Exception e) {

            }
        } else {
            // Only a 500 status gets a dialog; other error codes just re-enable the controls
            // below.
            if (response.code() == 500) {
                PostMyFeedActivity.showErrorDialog(
                        postMyFeedActivity, "Server is not feeling well. Please try again later.");
            }
        }
        // Runs after every response branch, including the successful one that has already finished
        // the activity.
        postMyFeedActivity.imageSelection.setEnabled(true);
        postMyFeedActivity.saveFeed.setEnabled(true);
        postMyFeedActivity.feedText.setEnabled(true);
        postMyFeedActivity.imageSelectedLayout.setEnabled(true);
        postMyFeedActivity.removeImage.setEnabled(true);
        postMyFeedActivity.imageUploadProgress.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<FeedDataResponse> call, Throwable throwable) {
        PostMyFeedActivity fm = this.activity;
        fm.progressDialog.dismiss();
        fm.imageSelection.setEnabled(true);
        fm.saveFeed.setEnabled(true);
        fm.feedText.setEnabled(true);
        fm.imageSelectedLayout.setEnabled(true);
        fm.removeImage.setEnabled(true);
        fm.imageUploadProgress.setVisibility(View.GONE);

        // A device conflict gets a dialog whose only button is Login, handled by
        // PostFeedDialogClickListener with this activity.
        if (throwable instanceof DeviceInUseException) {
            Objects.requireNonNull(fm);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(fm, R.style.AlertDialogStyle);
            alertDialog.setMessage("Your account has been logged in from another device. Please Login Again.");

            // Not cancelable, so the user must press Login to leave the dialog.
            alertDialog.setCancelable(false);

            final PostFeedDialogClickListener logoutListener = new PostFeedDialogClickListener(fm);

            alertDialog.setPositiveButton("Login", logoutListener);

            alertDialog.create().show();
        } else {
            PostMyFeedActivity postMyFeedActivity = this.activity;
            PostMyFeedActivity.showErrorDialog(postMyFeedActivity, "Please check your internet connection and try again.");
        }
    }
}
