package mentor;

import com.talsalin.beentrance.MentorView.MentorActivity;
import com.talsalin.beentrance.MentorView.MentorArticleAdapter;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.FeedDataResponse;

import q.e0;

/**
 * Receives the refreshed copy of one feed item and merges it into the mentor adapter's list.
 */
public class FeedUpdateCallback implements q.f_2<FeedDataResponse> {
    // shallow copy
    public final MentorActivity activity;
    // constructor
    public FeedUpdateCallback(MentorActivity activity) { this.activity = activity; }
    // implemented methods
    @Override
    public void a(q.d<FeedDataResponse> call, e0<FeedDataResponse> response) {
        // Only a successful HTTP response whose body also reports success is applied; anything
        // else leaves the list unchanged.
        if(response.a() && response.b.isSuccess()) {
            FeedData fd = response.b.getData();
            MentorArticleAdapter adapter = activity.adapter;
            int id = fd.getId();
            String feed = fd.getFeed();
            int upVote = fd.getUpVote();
            Boolean liked = fd.getLiked();
            int commentsCount = fd.getCommentsCount();
            boolean edited = fd.isEdited();
            // copying the refreshed values into the matching item of the adapter's list
            int index = -1;
            // Matches by id, not position, so the list may have been reordered since the request
            // was sent. Only the first match is updated.
            for(FeedData item : adapter.feedDataList) {
                if(item.getId() != id) { continue; }
                // Looked up by indexOf because the for-each loop exposes no index.
                index = adapter.feedDataList.indexOf(item);
                adapter.feedDataList.get(index).setFeed(feed);
                adapter.feedDataList.get(index).setUpVote(upVote);
                adapter.feedDataList.get(index).setLiked(liked);
                adapter.feedDataList.get(index).setCommentsCount(commentsCount);
                adapter.feedDataList.get(index).setEdited(edited);
                break;
            }
            // refreshing the changed row
            if(index != -1) { adapter.d(index); }
        }
    }
    /**
     * Failures are ignored; the row keeps its old values.
     */
    @Override
    public void b(q.d<FeedDataResponse> call, Throwable t) { }
}
