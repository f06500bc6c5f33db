/*
 * Updates a feed post's like count as soon as the button is toggled, then asks the server to
 * record the vote for the post id. liked sends upVoteFeed and unLiked sends downVoteFeed. The
 * callback restores the count and label captured before the change, and puts the button back, when
 * the HTTP status is not successful, the body reports failure, reading the body throws, or the
 * call fails. Both methods also set the activity's liked and changed flags, and resultChanged when
 * notifyOnChange is on.
 */
package app.listeners;

import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.FeedData;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.HashMap;

public class LikeButtonListener implements OnLikeListener {

    public final FeedActivity activity;
    public final FeedData feedData;

    public LikeButtonListener(FeedActivity activity, FeedData feedData) {
        this.activity = activity;
        this.feedData = feedData;
    }

    // Called when the post gets liked.
    @Override
    public void liked(final LikeButton likeButton) {
        // The count text must hold a plain integer, or parseInt throws before any state changes;
        // the value is kept final for the rollback in the callback.
        final int likes = Integer.parseInt(activity.articleLikesCount.getText().toString());
        final int increasedLikes = likes + 1;
        activity.liked = true;
        activity.articleLikesCount.setText(increasedLikes + "");
        // The label follows the new count: from 0 the count becomes 1 and reads " Like"; from 1 it
        // becomes 2 and reads " Likes".
        activity.articleLikesText.setText(increasedLikes == 1 ? " Like" : " Likes");
        activity.changed = true;
        if(activity.notifyOnChange) activity.resultChanged = true;

        HashMap<String,String> postData = new HashMap<>();
        // The id is sent as a string field under feed_id, and the token goes in a Bearer
        // authorization header.
        postData.put("feed_id", feedData.getId()+"");
        retrofit2.Call<BasicResponse> call = activity.apiService.upVoteFeed("Bearer "+activity.token,postData);
        call.enqueue(new retrofit2.Callback<BasicResponse>() {
            @Override
            public void onResponse(retrofit2.Call<BasicResponse> call, retrofit2.Response<BasicResponse> response) {
                if(response.isSuccessful()){
                    try{
                        // If the server answers but reports failure, the text and the button are
                        // rolled back.
                        if(!response.body().isSuccess()){
                            activity.articleLikesCount.setText(""+likes);
                            likeButton.setLiked(false);
                            if(likes == 1){
                                activity.articleLikesText.setText(" Like");
                            }else {
                                activity.articleLikesText.setText(" Likes");
                            }
                        }
                    }catch (Exception e){
                        // Reached when reading the body throws, as when a successful response has
                        // no body; this is handled as a failed vote.
                        activity.articleLikesCount.setText(likes + "");
                        likeButton.setLiked(false);
                        if(likes != 1) {
                            activity.articleLikesText.setText(" Likes");
                        }else{
                            activity.articleLikesText.setText(" Like");
                        }
                    }
                }
                else {
                    activity.articleLikesCount.setText(likes + "");
                    likeButton.setLiked(false);
                    if(likes == 1) {
                        activity.articleLikesText.setText(" Like");
                    }else{
                        activity.articleLikesText.setText(" Likes");
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BasicResponse> call, Throwable throwable) {
                // Network or conversion failures also restore the old count; for example, a failed
                // like from 1 goes back to 1 with " Like".
                activity.articleLikesCount.setText(likes + "");
                likeButton.setLiked(false);
                activity.articleLikesText.setText(likes == 1 ? " Like" : " Likes");
            }
        });

    }

    // Called when the post gets unliked.
    @Override
    public void unLiked(final LikeButton likeButton) {
        final int likes = Integer.parseInt(activity.articleLikesCount.getText().toString());
        final int latestLikes = likes - 1;
        activity.liked = false;
        // Unliking at 0 gives -1, which is not shown, so the count text stays 0; the label still
        // becomes " Likes".
        if (latestLikes >= 0) {
            activity.articleLikesCount.setText(latestLikes + "");
        }
        activity.articleLikesText.setText(latestLikes == 1 ? " Like" : " Likes");
        activity.changed = true;
        if(activity.notifyOnChange) activity.resultChanged = true;

        HashMap<String,String> postData = new HashMap<>();
        postData.put("feed_id", feedData.getId()+"");
        retrofit2.Call<BasicResponse> call = activity.apiService.downVoteFeed("Bearer "+activity.token, postData);
        call.enqueue(new retrofit2.Callback<BasicResponse>() {
            @Override
            public void onResponse(retrofit2.Call<BasicResponse> call, retrofit2.Response<BasicResponse> response) {
                if(response.isSuccessful()){
                    try{
                        if(!response.body().isSuccess()){
                            activity.articleLikesCount.setText(""+likes);
                            // The rollback checks the button again, since the server did not
                            // accept the unlike.
                            likeButton.setLiked(true);
                            if(likes == 1){
                                activity.articleLikesText.setText(" Like");
                            }else {
                                activity.articleLikesText.setText(" Likes");
                            }
                        }
                    }catch (Exception e){
                        // Same rollback as the failed-body case, used when the body cannot be
                        // read.
                        activity.articleLikesCount.setText(likes + "");
                        likeButton.setLiked(true);
                        if(likes == 1) {
                            activity.articleLikesText.setText(" Like");
                        }else{
                            activity.articleLikesText.setText(" Likes");
                        }
                    }
                }else{
                    activity.articleLikesCount.setText(likes + "");
                    likeButton.setLiked(true);
                    if(likes == 1) {
                        activity.articleLikesText.setText(" Like");
                    }else{
                        activity.articleLikesText.setText(" Likes");
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BasicResponse> call, Throwable throwable) {
                // Restores the count captured before the unlike; starting from 0, that is still 0.
                activity.articleLikesCount.setText(likes + "");
                likeButton.setLiked(true);
                activity.articleLikesText.setText(likes == 1 ? " Like" : " Likes");
            }
        });

    }
}
