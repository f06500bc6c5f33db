/*
 * Handles the server reply to posting a comment on a feed. On success it appends the returned
 * comment to the adapter and clears the composer. It then schedules a scroll and reloads the
 * current page. Both success and failure end by re-enabling the input controls, so the user can
 * post again. A failure that is a DeviceInUseException prompts a fresh login; any other failure
 * shows a connection error.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.FeedDataResponse;

import app.network.errors.DeviceInUseException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedCommentCallback implements Callback<FeedDataResponse> {
    public final FeedActivity activity;

    public FeedCommentCallback(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<FeedDataResponse> call, Response<FeedDataResponse> response) {
        // Non-2xx responses skip the update but still reach the re-enabling below.
        if (response.isSuccessful()) {
            try {
                if (response.body().isSuccess()) {
                    FeedData newComment = response.body().getData();
                    activity.commentAdapter.comments.add(newComment);
                    // The new item sits at the last index. A list of 4 comments grows to 5, and
                    // position 4 is reported.
                    activity.commentAdapter.notifyItemInserted(activity.commentAdapter.comments.size() - 1);
                    // changed is always set. resultChanged is set only when the activity was asked
                    // to report changes.
                    activity.changed = true;
                    if (activity.notifyOnChange)
                        activity.resultChanged = true;
                    if (activity.imageFile != null) {
                        activity.imageFile = null;
                        activity.imageSelectedLayout.setVisibility(View.GONE);
                        activity.imageUploadingProgress.setVisibility(View.GONE);
                    }
                    activity.commentText.setText(null);
                    activity.noConnectionLayout.setVisibility(View.GONE);
                    // The scroll waits 500 ms, giving the inserted row time to be laid out before
                    // scrolling.
                    new Handler().postDelayed(new NestedScrollTask(this), 500);
                    activity.loadFeeds(activity.currentPage, true);
                }
            } catch (Exception e) {
                // Ignored; the input controls are re-enabled below
            }
        }
        activity.postCommentButton.setEnabled(true);
        activity.commentText.setEnabled(true);
        activity.imageSelectedLayout.setEnabled(true);
        activity.removeSelectedImage.setEnabled(true);
        activity.imageUploadingProgress.setVisibility(View.GONE);
        activity.commentsImageSelection.setEnabled(true);
    }

    @Override
    public void onFailure(Call<FeedDataResponse> call, Throwable t) {
        activity.commentsImageSelection.setEnabled(true);
        activity.postCommentButton.setEnabled(true);
        activity.commentText.setEnabled(true);
        activity.imageSelectedLayout.setEnabled(true);
        activity.removeSelectedImage.setEnabled(true);
        activity.imageUploadingProgress.setVisibility(View.GONE);
        // The controls are restored first, so they are usable whichever dialog appears.
        if (t instanceof DeviceInUseException) {
            FeedActivity.showLoginDialog(activity, "Your account has been logged in from another device. Please Login Again.");
        } else {
            FeedActivity.showErrorDialog(activity, "Please check your internet connection and try again.");
        }
    }
}
