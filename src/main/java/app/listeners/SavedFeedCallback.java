/*
 * Handles the reply for one saved feed. It converts the returned FeedData into a FeedItem and
 * hands it to the saved-feed adapter. Failures and unsuccessful replies change nothing.
 */
package app.listeners;

import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.FeedDataResponse;
import com.talsalin.beentrance.Model.FeedItem;
import com.talsalin.beentrance.SavedFeedActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedFeedCallback implements Callback<FeedDataResponse> {
    public final SavedFeedActivity activity;

    public SavedFeedCallback(SavedFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<FeedDataResponse> call, Response<FeedDataResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().isSuccess()) {
                FeedData data = response.body().getData();
                // Every FeedData field is copied across except comments. The item starts with an
                // empty comment list.
                FeedItem feedItem = new FeedItem(data.getId(), data.getUserData(), data.getImageUrl(),
                        data.getCreatedAt(), data.getFeed(), new ArrayList<>(), data.getQuestion(),
                        data.getLiked(), data.getUpVote(),
                        data.getSaved(), data.getCommentsCount(),
                        data.isEdited(), data.getMentorReply(),
                        data.getSpeciality(), data.getTitle(),
                        data.getSynopsis(), data.getMentorType(),
                        data.getUserType(), data.getImageDimension());
                // Every success adds the item; one with the same feed id is updated in place.
                activity.feedAdapter.addFeedItem(feedItem);
            }
        }
    }

    @Override
    public void onFailure(Call<FeedDataResponse> call, Throwable t) {

    }
}
