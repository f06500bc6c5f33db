package app.listeners;

import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.FeedData;
import com.like.LikeButton;

import java.util.HashMap;

public class LikeButtonListener implements i.p.d {

    public final FeedActivity activity;
    public final FeedData feedData;

    public LikeButtonListener(FeedActivity activity, FeedData feedData) {
        this.activity = activity;
        this.feedData = feedData;
    }

    // Called when the post gets liked.
    @Override
    public void b(final LikeButton likeButton) {
        // The count is read back from the label; text that is not a number throws here, before any
        // state changes.
        final int likes = Integer.parseInt(activity.articleLikesCount.getText().toString());
        final int increasedLikes = likes + 1;
        activity.isLiked = true;
        activity.articleLikesCount.setText(increasedLikes + "");
        // Singular only for exactly 1, for example 0 becomes 1 and shows " Like".
        activity.articleLikesText.setText(increasedLikes == 1 ? " Like" : " Likes");
        activity.likeChanged = true;
        if(activity.returnsResult) activity.resultChanged = true;

        HashMap<String,String> postData = new HashMap<>();
        postData.put("feed_id", feedData.getId()+"");
        q.d<BasicResponse> jsonCallback = activity.apiService.likeFeed("Bearer "+activity.token,postData);
        jsonCallback.J(new q.f_2<BasicResponse>() {
            @Override
            public void a(q.d<BasicResponse> call, q.e0<BasicResponse> response) {
                if(response.a()){
                    try{
                        // If the server answers but reports failure, only the text is rolled back
                        // and the button stays liked.
                        if(!response.b.isSuccess()){
                            activity.articleLikesCount.setText(""+likes);
                            if(likes == 1){
                                activity.articleLikesText.setText(" Like");
                            }else {
                                activity.articleLikesText.setText(" Likes");
                            }
                        }
                    }catch (Exception e){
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
            public void b(q.d<BasicResponse> call, Throwable throwable) {
                activity.articleLikesCount.setText(likes + "");
                likeButton.setLiked(false);
                activity.articleLikesText.setText(likes == 1 ? " Like" : " Likes");
            }
        });

    }

    // Called when the post gets unliked.
    @Override
    public void a(final LikeButton likeButton) {
        final int likes = Integer.parseInt(activity.articleLikesCount.getText().toString());
        final int latestLikes = likes - 1;
        activity.isLiked = false;
        // Keeps the label from going below 0; at 0 the label keeps "0" while the text says "
        // Likes".
        if (latestLikes >= 0) {
            activity.articleLikesCount.setText(latestLikes + "");
        }
        activity.articleLikesText.setText(latestLikes == 1 ? " Like" : " Likes");
        activity.likeChanged = true;
        if(activity.returnsResult) activity.resultChanged = true;

        HashMap<String,String> postData = new HashMap<>();
        postData.put("feed_id", feedData.getId()+"");
        q.d<BasicResponse> jsonCallback = activity.apiService.unlikeFeed("Bearer "+activity.token, postData);
        jsonCallback.J(new q.f_2<BasicResponse>() {
            @Override
            public void a(q.d<BasicResponse> call, q.e0<BasicResponse> response) {
                if(response.a()){
                    try{
                        if(!response.b.isSuccess()){
                            activity.articleLikesCount.setText(""+likes);
                            if(likes == 1){
                                activity.articleLikesText.setText(" Like");
                            }else {
                                activity.articleLikesText.setText(" Likes");
                            }
                        }
                    }catch (Exception e){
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
            public void b(q.d<BasicResponse> call, Throwable throwable) {
                activity.articleLikesCount.setText(likes + "");
                likeButton.setLiked(true);
                activity.articleLikesText.setText(likes == 1 ? " Like" : " Likes");
            }
        });

    }
}
