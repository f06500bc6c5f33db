/*
 * Updates a feed's like count on screen at once when the like button is toggled, then sends the
 * matching up- or down-vote. If the request fails, the pre-click count and label are restored. The
 * count is read from the likesCount text, so that text must hold a plain integer or parseInt
 * throws.
 */
package app.listeners;

import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.FeedData;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the activity whose count views and API service it uses, plus the feed whose id is voted
 * on.
 */
public class FeedLikeListener implements OnLikeListener {
    public final FeedActivity activity;
    public final FeedData feedData;

    public FeedLikeListener(FeedActivity activity, FeedData feedData) {
        this.activity = activity;
        this.feedData = feedData;
    }

    // Called when the feed is unliked
    @Override
    public void unLiked(LikeButton likeButton) {
        // likeCount is the count before this click. The callbacks below capture it to roll back to
        // that value.
        int likeCount = Integer.parseInt(activity.likesCount.getText().toString());
        activity.liked = false;
        activity.changed = true;
        // The shown count never drops below zero. A count of 2 shows 1 " Like". A count of 0 stays
        // 0, and the label, computed from -1, reads " Likes".
        if (likeCount - 1 >= 0)
            activity.likesCount.setText((likeCount - 1) + "");
        activity.likesText.setText(likeCount - 1 == 1 ? " Like" : " Likes");

        HashMap<String, String> data = new HashMap<>();
        data.put("feed_id", feedData.getId() + "");
        // The token is sent as a Bearer authorization value, with the feed id as the only form
        // field.
        activity.apiService.downVoteFeed("Bearer " + activity.token, data)
                .enqueue(new Callback<BasicResponse>() {
                    @Override
                    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                        if (response.isSuccessful()) {
                            try {
                                // A reported failure restores the count text and label only.
                                if (response.body().isSuccess()) {
                                    if (activity.notifyOnChange) {
                                        activity.resultChanged = true;
                                    }
                                } else {
                                    activity.likesCount.setText(String.valueOf(likeCount));
                                    if (likeCount == 1) {
                                        activity.likesText.setText(" Like");
                                    } else {
                                        activity.likesText.setText(" Likes");
                                    }
                                }
                            } catch (Exception e) {
                                activity.likesCount.setText(likeCount + "");
                                likeButton.setLiked(true);
                                if (likeCount == 1) {
                                    activity.likesText.setText(" Like");
                                } else {
                                    activity.likesText.setText(" Likes");
                                }
                            }
                        } else {
                            activity.likesCount.setText(likeCount + "");
                            likeButton.setLiked(true);
                            if (likeCount == 1) {
                                activity.likesText.setText(" Like");
                            } else {
                                activity.likesText.setText(" Likes");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BasicResponse> call, Throwable t) {
                        activity.likesCount.setText(likeCount + "");
                        likeButton.setLiked(true);
                        if (likeCount == 1) {
                            activity.likesText.setText(" Like");
                        } else {
                            activity.likesText.setText(" Likes");
                        }
                    }
                });

    }

    // Called when the feed is liked
    @Override
    public void liked(LikeButton likeButton) {
        int likeCount = Integer.parseInt(activity.likesCount.getText().toString());
        activity.liked = true;
        activity.changed = true;
        // No lower bound is needed when adding. A count of 0 becomes 1, and the label becomes "
        // Like".
        activity.likesCount.setText((likeCount + 1) + "");
        activity.likesText.setText(likeCount + 1 == 1 ? " Like" : " Likes");

        HashMap<String, String> data = new HashMap<>();
        data.put("feed_id", feedData.getId() + "");
        activity.apiService.upVoteFeed("Bearer " + activity.token, data)
                .enqueue(new Callback<BasicResponse>() {
                    @Override
                    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body().isSuccess()) {
                                    if (activity.notifyOnChange) {
                                        activity.resultChanged = true;
                                    }
                                } else {
                                    activity.likesCount.setText(String.valueOf(likeCount));
                                    if (likeCount == 1) {
                                        activity.likesText.setText(" Like");
                                    } else {
                                        activity.likesText.setText(" Likes");
                                    }
                                }
                            } catch (Exception e) {
                                activity.likesCount.setText(likeCount + "");
                                likeButton.setLiked(false);
                                if (likeCount == 1) {
                                    activity.likesText.setText(" Like");
                                } else {
                                    activity.likesText.setText(" Likes");
                                }
                            }
                        } else {
                            activity.likesCount.setText(likeCount + "");
                            likeButton.setLiked(false);
                            if (likeCount == 1) {
                                activity.likesText.setText(" Like");
                            } else {
                                activity.likesText.setText(" Likes");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BasicResponse> call, Throwable t) {
                        activity.likesCount.setText(likeCount + "");
                        likeButton.setLiked(false);
                        if (likeCount == 1) {
                            activity.likesText.setText(" Like");
                        } else {
                            activity.likesText.setText(" Likes");
                        }
                    }
                });
    }
}
