package mentor;

import com.talsalin.beentrance.MentorView.MentorArticleAdapter;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.FeedData;
import com.like.LikeButton;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Updates the like count on screen at once and rolls it back if the backend rejects the change.
 */
public class LikeToggleListener implements com.like.OnLikeListener {
    // shallow copy
    public final MentorArticleAdapter.MentorArticleRecyclerViewHolder holder;
    // shallow copy
    public final FeedData feedData;
    /**
     * Adapter position saved when the listener was created and used to update the stored item on
     * success.
     */
    public final int position;
    // constructor
    public LikeToggleListener(MentorArticleAdapter.MentorArticleRecyclerViewHolder holder, FeedData feedData, int position) { this.holder = holder; this.feedData = feedData; this.position = position; }
    // implemented methods
    // like
    @Override
    public void liked(final LikeButton button) {
        // getting get initial upvote count (used later in network call logic)
        int count = Integer.parseInt(holder.likesCount.getText().toString());
        // continuing by immediately displaying at upped count while backend call is happening
        holder.liked = true;
        // For example a shown count of 4 displays 5 and " Likes" until the server answers.
        int numLikes = count + 1;
        // adding like and pluralizes correctly
        holder.likesCount.setText(numLikes + ""); holder.likesText.setText((numLikes==1) ? " Like" : " Likes");
        // building network params
        HashMap<String, String> param = new HashMap<>(); param.put("feed_id", feedData.getId() + "");
        // The request body carries only the feed id; the token is sent as a bearer header.
        holder.adapter.apiService.upVoteFeed("Bearer "+holder.adapter.tokenKey, param).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                // On a non-success HTTP code, a thrown exception or a network failure, both the
                // count and the button state are restored.
                if(response.isSuccessful()) {
                    try {
                        // like was successfully added to backend
                        if(response.body().isSuccess()) {
                            // on success updating item in adapter data
                            MentorArticleAdapter.updateLikeState(holder.adapter, numLikes, true, position);
                        } else {
                            // error will occur to reverse proccess
                            holder.likesCount.setText(count + ""); holder.likesText.setText((count==1) ? " Like" : " Likes");
                            button.setLiked(false); holder.liked = false;
                        }
                    } catch (Exception e) {
                        // error will occur to reverse proccess
                        holder.likesCount.setText(count + ""); button.setLiked(false);
                        holder.likesText.setText((count==1) ? " Like" : " Likes");
                    }
                } else {
                    // response was not successful to reverse proccess
                    holder.likesCount.setText(count + ""); button.setLiked(false);
                    holder.likesText.setText((count==1) ? " Like" : " Likes");
                }
            }
            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                // response was not successful to reverse proccess
                holder.likesCount.setText(count + ""); button.setLiked(false);
                holder.likesText.setText((count==1) ? " Like" : " Likes");
            }
        });
    }
    // unlike
    @Override
    public void unLiked(final LikeButton button) {
        // getting get initial upvote count (used later in network call logic)
        int count = Integer.parseInt(holder.likesCount.getText().toString());
        // continuing by immediately displaying at downed count while backend call is happening
        holder.liked = false;
        int numLikes = count - 1;
        // The shown number never drops below zero, but numLikes itself may become -1 and is still
        // sent to the adapter on success.
        if(numLikes>=0) {
            // removes like and pluralizes correctly
            holder.likesCount.setText(numLikes + "");
        }
        // Uses numLikes even when the count text was left unchanged, so a count of 0 shows "
        // Likes".
        holder.likesText.setText((numLikes==1) ? " Like" : " Likes");
        // building network params
        HashMap<String, String> param = new HashMap<>(); param.put("feed_id", feedData.getId() + "");
        holder.adapter.apiService.downVoteFeed("Bearer " + holder.adapter.tokenKey, param).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if(response.isSuccessful()) {
                    try {
                        // resource was successfully removed from backend
                        if(response.body().isSuccess()) {
                            // on success updating item in adapter data
                            MentorArticleAdapter.updateLikeState(holder.adapter, numLikes, false, position);
                        } else {
                            // error will occur to reverse proccess
                            holder.likesCount.setText(count + ""); holder.likesText.setText((count==1) ? " Like" : " Likes");
                            button.setLiked(true); holder.liked = true;
                        }
                    } catch (Exception e) {
                        // error will occur to reverse proccess
                        holder.likesCount.setText(count + ""); button.setLiked(true);
                        holder.likesText.setText((count==1) ? " Like" : " Likes");
                    }
                } else {
                    // response was not successful to reverse proccess
                    holder.likesCount.setText(count + ""); button.setLiked(true);
                    holder.likesText.setText((count==1) ? " Like" : " Likes");
                }
            }
            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                // response was not successful to reverse proccess
                holder.likesCount.setText(count + ""); button.setLiked(true);
                holder.likesText.setText((count==1) ? " Like" : " Likes");
            }
        });
    }
}
