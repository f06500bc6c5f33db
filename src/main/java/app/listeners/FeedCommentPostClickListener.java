package app.listeners;

import android.text.Editable;
import android.view.View;

import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.User;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Posts a comment on a feed as multipart. The comment may be text, an image, or both.
 */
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
            // A comment made only of whitespace is allowed when an image is attached. With
            // neither, the tap is ignored.
            if (!comment.trim().isEmpty() || feedActivity.selectedImage != null) {
                // Every input is disabled before the request goes out, which prevents a duplicate
                // post while it is in flight.
                feedActivity.lockCommentInput(view);
                feedActivity.commentsImageSelection.setEnabled(false);
                feedActivity.postCommentButton.setEnabled(false);
                feedActivity.commentText.setEnabled(false);
                feedActivity.imageSelectedLayout.setEnabled(false);
                feedActivity.removeSelectedImage.setEnabled(false);
                feedActivity.imageUploadingProgress.setVisibility(View.VISIBLE);
                o.h0 feedBody = o.h0.d(comment, o.y.a.b("text/plain"));
                // parentId is sent as a text part, which marks this post as a reply.
                o.h0 parentIdBody = o.h0.d(feedActivity.parentId + "", o.y.a.b("text/plain"));
                HashMap<String, o.h0> hashMap = new HashMap<>();
                hashMap.put("feed", feedBody);
                hashMap.put("parent_id", parentIdBody);
                o.z.c imagePart = null;
                if (feedActivity.selectedImage != null) {
                    // The image part's MIME type is always image/jpg, whatever the file's real
                    // format.
                    imagePart = o.z.c.a("image", feedActivity.selectedImage.getName(), o.h0.c(feedActivity.selectedImage, o.y.a.b("image/jpg")));
                }
                // The tagged user ids go into a set, so a user tagged twice is sent once.
                HashSet<Integer> hashSet = new HashSet<>();
                for (User user : feedActivity.taggedUsers) {
                    hashSet.add(user.getUserId());
                }
                feedActivity.apiService.postFeed("Bearer " + feedActivity.token, hashMap, imagePart, hashSet).J(new FeedCommentCallback(feedActivity));
            }
        }
    }
}
