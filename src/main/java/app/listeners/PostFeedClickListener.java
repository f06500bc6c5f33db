/*
 * Submits a new feed post from PostMyFeedActivity. The post goes ahead only when the trimmed text
 * is non-empty or an image is attached; then the form is locked, a multipart request is built from
 * the text, the optional mentor id, the optional image and the tagged user ids, and it is enqueued
 * with the bearer token. PostFeedCallback receives the reply; nothing in this method re-enables
 * the form.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.talsalin.beentrance.Model.User;
import com.talsalin.beentrance.PostMyFeedActivity;
import com.talsalin.beentrance.R;

import app.util.Strings;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class PostFeedClickListener implements View.OnClickListener {
    public final PostMyFeedActivity activity;

    public PostFeedClickListener(PostMyFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PostMyFeedActivity activity = this.activity;
        // A null Editable posts nothing at all, even with an image attached.
        if (activity.feedText.getText() != null) {
            String feedString = activity.feedText.getText().toString().trim();
            // Whitespace-only text counts as empty: "  " alone posts nothing, while "  " with an
            // image posts an empty feed part plus the image.
            if (feedString.length() > 0 || activity.imageFile != null) {
                // Disabling the inputs and the save button blocks a second submission while the
                // request is in flight.
                activity.imageSelection.setEnabled(false);
                activity.saveFeed.setEnabled(false);
                activity.feedText.setEnabled(false);
                activity.imageSelectedLayout.setEnabled(false);
                activity.removeImage.setEnabled(false);
                activity.imageUploadProgress.setVisibility(0);
                activity.progressDialog = new ProgressDialog(activity, R.style.AlertDialogStyle);
                // 0 is ProgressDialog.STYLE_SPINNER.
                activity.progressDialog.setProgressStyle(0);
                activity.progressDialog.setTitle("Please Wait");
                activity.progressDialog.setMessage("Posting Feed...");
                activity.progressDialog.setIndeterminate(true);
                HashMap params = Strings.createParams(activity.progressDialog);
                Strings.addTextPart("text/plain", feedString, params, "feed");
                String mentorId = activity.mentorId;
                if (mentorId != null) {
                    Strings.addTextPart("text/plain", mentorId, params, "speciality");
                }
                MultipartBody.Part imagePart = null;
                File imageFile = activity.imageFile;
                if (imageFile != null) {
                    // The image is labelled image/jpg regardless of its file, sent as form field
                    // image under its own file name.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
                    imagePart = MultipartBody.Part.createFormData("image", activity.imageFile.getName(), requestFile);
                }
                // A set drops repeats, so a user tagged twice is sent once.
                HashSet<Integer> userIds = new HashSet<>();
                for (User user : activity.taggedUsers) {
                    userIds.add(user.getUserId());
                }
                // The first argument is "Bearer " followed by the token; imagePart stays null when
                // no image is attached.
                activity.apiService.createFeed(Strings.builder("Bearer ").append(activity.token).toString(), params, imagePart, userIds).enqueue(new PostFeedCallback(activity));
            }
        }
    }
}
