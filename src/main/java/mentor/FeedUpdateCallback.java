/*
 * Receives the server's reply for one feed item, copies its text, upvote count, liked flag,
 * comment count and edited flag into the adapter's matching FeedData, then redraws that row. It
 * mutates the FeedData objects already held in the adapter's feedList, so the adapter sees the new
 * values without getting a new list.
 */
package mentor;

import com.talsalin.beentrance.MentorView.MentorActivity;
import com.talsalin.beentrance.MentorView.MentorArticleAdapter;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.FeedDataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedUpdateCallback implements Callback<FeedDataResponse> {
    // shallow copy
    public final MentorActivity activity;
    // constructor
    public FeedUpdateCallback(MentorActivity activity) { this.activity = activity; }
    // implemented methods
    @Override
    public void onResponse(Call<FeedDataResponse> call, Response<FeedDataResponse> response) {
        // Only a successful HTTP status whose body also reports success is applied; any other
        // reply leaves the list untouched.
        if(response.isSuccessful() && response.body().isSuccess()) {
            FeedData fd = response.body().getData();
            MentorArticleAdapter adapter = activity.articleAdapter;
            int id = fd.getId();
            String feed = fd.getFeed();
            int upVote = fd.getUpVote();
            Boolean liked = fd.getLiked();
            int commentsCount = fd.getCommentsCount();
            boolean edited = fd.isEdited();
            // copying the refreshed values into the matching item of the adapter's list
            int index = -1;
            // Matches by id: with ids [4, 7, 9] and a reply for id 7, index becomes 1 and only row
            // 1 is redrawn; if no id matches, index stays -1 and nothing is notified.
            for(FeedData item : adapter.feedList) {
                if(item.getId() != id) { continue; }
                index = adapter.feedList.indexOf(item);
                adapter.feedList.get(index).setFeed(feed);
                adapter.feedList.get(index).setUpVote(upVote);
                adapter.feedList.get(index).setLiked(liked);
                adapter.feedList.get(index).setCommentsCount(commentsCount);
                adapter.feedList.get(index).setEdited(edited);
                // Stops at the first match, so a later item with the same id is not updated.
                break;
            }
            // refreshing the changed row
            if(index != -1) { adapter.notifyItemChanged(index); }
        }
    }
    /**
     * Network failures are ignored, and the row keeps its old values.
     */
    @Override
    public void onFailure(Call<FeedDataResponse> call, Throwable t) { }
}
