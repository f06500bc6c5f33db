/*
 * Posts a comment on a feed entry. It checks that there is text or an attached image, locks the
 * comment inputs and shows progress, then sends a multipart createFeed request whose reply goes to
 * FeedCommentCallback. The comment text, image file, parent id, tagged users, token and API
 * service are read directly from FeedActivity, so they must be set before the click.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;

import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.User;

import java.util.HashMap;
import java.util.HashSet;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class FeedCommentPostClickListener implements View.OnClickListener {
    public final FeedActivity feedActivity;

    public FeedCommentPostClickListener(FeedActivity feedActivity) {
        this.feedActivity = feedActivity;
    }

    @Override
    public final void onClick(View view) {
        FeedActivity feedActivity = this.feedActivity;
        Editable text = feedActivity.commentText.getText();
        if (text != null) {
            String comment = text.toString();
            // Whitespace-only text with no image sends nothing. The text that is sent is the
            // untrimmed original.
            if (!comment.trim().isEmpty() || feedActivity.imageFile != null) {
                // Inputs are disabled before the request goes out, so a second tap cannot post
                // twice; nothing here enables them again.
                feedActivity.lockCommentInput(view);
                feedActivity.commentsImageSelection.setEnabled(false);
                feedActivity.postCommentButton.setEnabled(false);
                feedActivity.commentText.setEnabled(false);
                feedActivity.imageSelectedLayout.setEnabled(false);
                feedActivity.removeSelectedImage.setEnabled(false);
                feedActivity.imageUploadingProgress.setVisibility(View.VISIBLE);
                RequestBody feedBody = RequestBody.create(MediaType.parse("text/plain"), comment);
                // parentId is turned into text by string concatenation.
                RequestBody parentIdBody = RequestBody.create(MediaType.parse("text/plain"), feedActivity.parentId + "");
                HashMap<String, RequestBody> hashMap = new HashMap<>();
                hashMap.put("feed", feedBody);
                hashMap.put("parent_id", parentIdBody);
                MultipartBody.Part imagePart = null;
                // Without an image the part stays null and is passed to createFeed as null.
                if (feedActivity.imageFile != null) {
                    imagePart = MultipartBody.Part.createFormData("image", feedActivity.imageFile.getName(), RequestBody.create(MediaType.parse("image/jpg"), feedActivity.imageFile));
                }
                // A set keeps each tagged user id only once, even if the same user was tagged
                // twice.
                HashSet<Integer> hashSet = new HashSet<>();
                for (User user : feedActivity.taggedUsers) {
                    hashSet.add(user.getUserId());
                }
                feedActivity.apiService.createFeed("Bearer " + feedActivity.token, hashMap, imagePart, hashSet).enqueue(new FeedCommentCallback(feedActivity));
            }
        }
    }
}
