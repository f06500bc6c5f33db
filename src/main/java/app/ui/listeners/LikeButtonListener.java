/*
 * Applies a like or unlike to a feed post at once and then confirms it with the server. Each
 * callback reads the shown count, moves it by one, sets the holder's liked flag, picks the
 * singular or plural label and notifies the adapter's listener, then sends an up or down vote
 * carrying the feed id and the adapter's bearer token. A successful response whose body reports
 * success triggers onLikeSaved; any other outcome puts back the count and label from before the
 * tap.
 */
package app.ui.listeners;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.FeedItem;
import com.like.LikeButton;

import java.util.HashMap;
import java.util.Map;

public class LikeButtonListener implements com.like.OnLikeListener {

	public final FeedPaginationAdapter.FeedRecyclerViewHolder holder;
	public final FeedItem feedItem;


	public LikeButtonListener(FeedPaginationAdapter.FeedRecyclerViewHolder holder, FeedItem feedItem) {
		this.holder = holder;
		this.feedItem = feedItem;
	}

	@Override
	public void unLiked(LikeButton likeButton) {
		// The count is parsed from the label text, so that text must be a plain integer or
		// NumberFormatException is thrown.
		int likes = Integer.parseInt(holder.likesCount.getText().toString());

		holder.liked = false;
		likes--;
		// From 0 the decrement gives -1, which is not displayed, so the count stays at 0 while the
		// label below switches to the plural.
		if (likes >= 0)
			holder.likesCount.setText(likes + "");

		if (likes == 1) {
			holder.likesText.setText(" Like");
		} else {
			holder.likesText.setText(" Likes");
		}

		holder.adapter.listener.onLikeToggled(feedItem.getFeedId());

		// count before this change, restored if the request fails
		int previousLikes = likes + 1;

		Map<String, String> userLikeInfo = new HashMap<>();
		userLikeInfo.put("feed_id", feedItem.getFeedId() + "");
		retrofit2.Call<BasicResponse> call = holder.adapter.apiService.downVoteFeed("Bearer " + holder.adapter.token, userLikeInfo);
		// Retrofit on Android delivers these callbacks on the main thread, so the views can be
		// updated directly.
		call.enqueue(new retrofit2.Callback<BasicResponse>() {
			@Override
			public void onResponse(retrofit2.Call<BasicResponse> call, retrofit2.Response<BasicResponse> response) {

				if (response.isSuccessful()) {
					try {
						// A null body makes isSuccess throw, and the catch below then rolls the
						// display back.
						BasicResponse basicResponse = response.body();
						if (basicResponse.isSuccess()) {
							holder.adapter.listener.onLikeSaved(feedItem.getFeedId());
						} else {
							// Example: an unlike that moved 5 to 4 shows 5 with " Likes" again.
							holder.likesCount.setText(previousLikes + "");
							if (previousLikes == 1) {
								holder.likesText.setText(" Like");
							} else {
								holder.likesText.setText(" Likes");
							}
						}
					} catch (Exception e) {
						holder.likesCount.setText(previousLikes + "");
						// The button is set back to liked to match the restored count.
						likeButton.setLiked(true);
						if (previousLikes != 1) {
							holder.likesText.setText(" Likes");
						} else {
							holder.likesText.setText(" Like");
						}
					}
				} else {
					holder.likesCount.setText(previousLikes + "");
					likeButton.setLiked(true);
					if (previousLikes == 1) {
						holder.likesText.setText(" Like");
					} else {
						holder.likesText.setText(" Likes");
					}
				}
			}

			@Override
			public void onFailure(retrofit2.Call<BasicResponse> call, Throwable t) {

				holder.likesCount.setText(previousLikes + "");
				likeButton.setLiked(true);
				if (previousLikes == 1) {
					holder.likesText.setText(" Like");
				} else {
					holder.likesText.setText(" Likes");
				}
			}
		});
	}

	@Override
	public void liked(LikeButton likeButton) {
		int likes = Integer.parseInt(holder.likesCount.getText().toString());
		holder.liked = true;
		// Example: a label of 4 becomes 5 with " Likes", and previousLikes below is 4.
		likes += 1;
		holder.likesCount.setText(likes + "");

		if (likes == 1) {
			holder.likesText.setText(" Like");
		} else {
			holder.likesText.setText(" Likes");
		}

		holder.adapter.listener.onLikeToggled(feedItem.getFeedId());

		// count before this change, restored if the request fails
		int previousLikes = likes - 1;

		Map<String, String> userLikeInfo = new HashMap<>();
		userLikeInfo.put("feed_id", feedItem.getFeedId() + "");
		retrofit2.Call<BasicResponse> call = holder.adapter.apiService.upVoteFeed("Bearer " + holder.adapter.token, userLikeInfo);
		call.enqueue(new retrofit2.Callback<BasicResponse>() {
			@Override
			public void onResponse(retrofit2.Call<BasicResponse> call, retrofit2.Response<BasicResponse> response) {

				if (response.isSuccessful()) {
					try {
						BasicResponse basicResponse = response.body();
						if (basicResponse.isSuccess()) {
							holder.adapter.listener.onLikeSaved(feedItem.getFeedId());
						} else {
							holder.likesCount.setText(previousLikes + "");
							if (previousLikes == 1) {
								holder.likesText.setText(" Like");
							} else {
								holder.likesText.setText(" Likes");
							}
						}
					} catch (Exception e) {
						holder.likesCount.setText(previousLikes + "");
						// The button is set back to unliked to match the restored count.
						likeButton.setLiked(false);
						if (previousLikes != 1) {
							holder.likesText.setText(" Likes");
						} else {
							holder.likesText.setText(" Like");
						}
					}
				} else {
					holder.likesCount.setText(previousLikes + "");
					likeButton.setLiked(false);
					if (previousLikes == 1) {
						holder.likesText.setText(" Like");
					} else {
						holder.likesText.setText(" Likes");
					}
				}
			}

			@Override
			public void onFailure(retrofit2.Call<BasicResponse> call, Throwable t) {

				holder.likesCount.setText(previousLikes + "");
				likeButton.setLiked(false);
				if (previousLikes == 1) {
					holder.likesText.setText(" Like");
				} else {
					holder.likesText.setText(" Likes");
				}
			}
		});
	}
}
