/*
 * Shows the paginated following-feed in a RecyclerView inside a NestedScrollView, and sends item
 * actions either to new screens or to the host activity through FeedCallbacks. onAttach requires
 * the host to implement FeedCallbacks. onCreateView wires the views and the endless-scroll
 * listener, and onResume loads page 1 once and refreshes any item flagged by onLikeSaved.
 * loadFeeds appends items and keeps currentPage, totalPages, isLoadingMore and isLastPage in step,
 * while onPageFailed rolls back a failed page number. fetchFeed re-reads one post and replaces it
 * in the adapter after edits reported through onActivityResult.
 */
package app.listeners;

import http.RetrofitClient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.FeedActionListener;
import app.network.api.ApiService;
import app.network.errors.DeviceInUseException;

import com.bumptech.glide.Glide;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;
import com.talsalin.beentrance.ArticleView;
import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.FeedView;
import com.talsalin.beentrance.MentorView.MentorActivity;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.FeedDataResponse;
import com.talsalin.beentrance.Model.FeedItem;
import com.talsalin.beentrance.Model.NewFeedData;
import com.talsalin.beentrance.Model.NewFeedResponse;
import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.R;
import com.talsalin.beentrance.WebViewActivity;
import com.mikhaellopez.circularimageview.CircularImageView;

import feed.FeedType;
import i.o.a.gestures.SubjectCodes;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import scroll.EndlessScrollListener;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class FeedFragment extends Fragment implements FeedActionListener {
    public FeedCallbacks listener;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView savedFeedButton;
    public LinearLayout topLayout, emptyFeedLayout, noConnectionLayout, returnToTop;
    public CircularImageView topImage;
    public NestedScrollView scrollView;
    public FeedPaginationAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Set by onLikeSaved and consumed once in onResume, so an edit made elsewhere refreshes that one
     * item when the fragment comes back.
     */
    public boolean hasPendingEdit = false;
    /**
     * -1 means no item is pending; onResume resets this and hasPendingEdit after every check.
     */
    public int pendingFeedId = -1;
    //pagination
    public boolean isLoadingMore = false;
    /**
     * Set in loadFeeds once currentPage reaches totalPages; reported through isLastPage() to stop
     * further loadMore calls.
     */
    public boolean isLastPage = false;
    /**
     * Read only from page 1's metadata; later pages reuse the stored value.
     */
    public int totalPages = 1;
    public int currentPage = 1;
    /**
     * feedLoaded stops onResume from reloading page 1 on every resume; isReloading makes the next
     * success clear the adapter before appending.
     */
    public boolean feedLoaded = false, isReloading = false;
    public SharedPreferences prefs;
    public String token;
    public ApiService feedApi;
    public ShimmerFrameLayout shimmerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_feeds, parent, false);
        prefs = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // A missing token gives an empty string, and the "Bearer " prefix is added to it on each
        // request.
        token = prefs.getString("tokenKey", "");
        feedApi = RetrofitClient.getClient(getContext()).create(ApiService.class);
        returnToTop = v.findViewById(R.id.return_to_top);
        emptyFeedLayout = v.findViewById(R.id.emptyFeedLayout);
        noConnectionLayout = v.findViewById(R.id.noConnectionLayout);
        topImage = v.findViewById(R.id.top_image);
        shimmerLayout = v.findViewById(R.id.shimmer_view_container);
        String userImageUrl = prefs.getString("profileImage", null);
        // The header avatar is loaded only when a profile image URL has been stored.
        if (userImageUrl != null) {
            Glide.with(this).load(userImageUrl).into(topImage);
        }

        topImage.setOnClickListener(new NavigationClickListener(this));
        savedFeedButton = v.findViewById(R.id.savedFeed);
        savedFeedButton.setOnClickListener(new SavedFeedClickListener(this));
        swipeRefresh = v.findViewById(R.id.swiperefresh);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        returnToTop.setOnClickListener(new TabClickListener(this));

        //top post Feed
        topLayout = v.findViewById(R.id.topLayout);
        topLayout.setOnClickListener(new PostFeedClickListener2(this));
        recyclerView = v.findViewById(R.id.feedRecyclerView);
        scrollView = v.findViewById(R.id.nestedScrollView);
        scrollView.setSmoothScrollingEnabled(true);

        adapter = new FeedPaginationAdapter(v.getContext(), this);
        layoutManager = new LinearLayoutManager(v.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The outer NestedScrollView does the scrolling, which is why the pagination listener is
        // attached to scrollView and not to the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        recyclerView.setAdapter(adapter);

        // Without change animations, items replaced in place through updateFeedItem redraw without
        // a crossfade.
        scrollView.setOnScrollChangeListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            public void loadMore() {
                // The flag is set and the page advanced before the request; if the request fails,
                // onPageFailed undoes both.
                isLoadingMore = true;
                currentPage++;
                loadFeeds(currentPage);
            }

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int scrollY, int oldX, int oldScrollY) {
                // show the return-to-top button only while scrolling up far from the top
                if (scrollY > 1500 && oldScrollY > scrollY) {
                    returnToTop.setVisibility(View.VISIBLE);
                } else {
                    returnToTop.setVisibility(View.GONE);
                }
                // The super call keeps the base listener's end-of-list check running after the
                // button logic.
                super.onScrollChange(nestedScrollView, x, scrollY, oldX, oldScrollY);
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isAdded skips the load while the fragment is detached, and feedLoaded limits the
        // automatic load to the first successful page 1.
        if (isAdded() && !feedLoaded) {
            loadFeeds(1);
        }
        // Refetches the one item and tells the host; both fields are then cleared whether or not a
        // fetch happened.
        if (hasPendingEdit && pendingFeedId != -1) {
            fetchFeed(pendingFeedId);
            listener.onFeedUpdated(pendingFeedId);
        }
        hasPendingEdit = false;
        pendingFeedId = -1;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        shimmerLayout.stopShimmer();
    }

    public final void loadFeeds(int page) {
        // The shimmer runs only for the first load or a reload, so scrolling to later pages
        // doesn't cover the items already shown.
        if (!feedLoaded || isReloading) {
            shimmerLayout.startShimmer();
        }
        // Until the FEEDGUIDE preference is true, no request is sent and the shimmer started above
        // keeps running until onPause stops it.
        if (!prefs.getBoolean("FEEDGUIDE", false)) {
            return;
        }

        // webservice
        Call<NewFeedResponse> call = feedApi.getFollowingFeeds("Bearer " + token, page);
        call.enqueue(new Callback<NewFeedResponse>() {
            @Override
            public void onResponse(Call<NewFeedResponse> call, Response<NewFeedResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        NewFeedResponse res = response.body();
                        if (res.isSuccess()) {
                            feedLoaded = true;
                            swipeRefresh.setRefreshing(false);
                            shimmerLayout.stopShimmer();
                            shimmerLayout.setVisibility(View.GONE);
                            NewFeedData data = res.getData();
                            List<FeedData> feeds = data.getFeeds();
                            ArrayList<String> questionLabels = new ArrayList<>();

                            FeedItem feed;
                            // The adapter is cleared only here on success, so a failed reload
                            // leaves the old items on screen.
                            if (isReloading) {
                                adapter.clear();
                                adapter.removeProgressItem();
                                isReloading = false;
                            }
                            for (FeedData feedData : feeds) {
                                // Items of type "ad" use the ad constructor; all others get the
                                // full post constructor with an empty questionLabels list.
                                if (feedData.getType().equals("ad")) {
                                    feed = new FeedItem(feedData.getId(), feedData.getType(), feedData.getAdImage(),
                                            feedData.getAdLink(), feedData.getUpdatedAt());
                                } else {
                                    QuestionModel questionModel = feedData.getQuestion();
                                    feed = new FeedItem(feedData.getId(), feedData.getUserData(), feedData.getImageUrl(),
                                            feedData.getCreatedAt(), feedData.getFeed(), questionLabels,
                                            questionModel, feedData.getLiked(), feedData.getUpVote(),
                                            feedData.getSaved(), feedData.getCommentsCount(), feedData.isEdited(),
                                            feedData.getMentorReply(), feedData.getSpeciality(), feedData.getTitle(),
                                            feedData.getSynopsis(), feedData.getMentorType(), feedData.getUserType(), feedData.getImageDimension());
                                }
                                adapter.addFeedItem(feed);
                            }

                            if (!feeds.isEmpty()) {
                                emptyFeedLayout.setVisibility(View.GONE);
                                noConnectionLayout.setVisibility(View.GONE);
                                // currentPage is taken from the server's metadata, not from the
                                // requested page number.
                                currentPage = data.getMetaData().getCurrentPage();
                                // Example with totalPages 3: page 1 adds the progress row; page 2
                                // removes it and adds it again; page 3 removes it and sets
                                // isLastPage.
                                if (currentPage == 1) {
                                    totalPages = data.getMetaData().getTotalPages();
                                } else {
                                    isLoadingMore = false;
                                    adapter.removeProgressItem();
                                }

                                if (currentPage < totalPages) {
                                    adapter.addProgressItem();
                                } else {
                                    isLastPage = true;
                                }
                            } else {
                                // An empty page shows the empty-feed layout even when earlier
                                // pages are already in the adapter.
                                shimmerLayout.stopShimmer();
                                shimmerLayout.setVisibility(View.GONE);
                                emptyFeedLayout.setVisibility(View.VISIBLE);
                                noConnectionLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // The HTTP call succeeded but the body reported failure; only the page
                            // counter and loading indicators are reset.
                            onPageFailed(page);
                            shimmerLayout.stopShimmer();
                            shimmerLayout.setVisibility(View.GONE);

                            swipeRefresh.setRefreshing(false);
                            // Both placeholders are hidden only when items already exist;
                            // otherwise they keep their current visibility.
                            if (adapter.feedItems != null && !adapter.feedItems.isEmpty()) {
                                emptyFeedLayout.setVisibility(View.GONE);
                                noConnectionLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        onPageFailed(page);
                        swipeRefresh.setRefreshing(false);
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        if (adapter.feedItems != null && !adapter.feedItems.isEmpty()) {
                            emptyFeedLayout.setVisibility(View.GONE);
                            noConnectionLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the response is treated as a failed
                    // page, including a null body dereferenced above.
                    onPageFailed(page);
                    swipeRefresh.setRefreshing(false);
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    if (adapter.feedItems != null && !adapter.feedItems.isEmpty()) {
                        emptyFeedLayout.setVisibility(View.GONE);
                        noConnectionLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<NewFeedResponse> call, Throwable t) {
                onPageFailed(page);
                swipeRefresh.setRefreshing(false);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                if (adapter.feedItems != null && !adapter.feedItems.isEmpty()) {
                    emptyFeedLayout.setVisibility(View.GONE);
                    noConnectionLayout.setVisibility(View.GONE);
                } else {
                    // An UnknownHostException on an empty list shows the no-connection layout;
                    // other errors on an empty list show the empty-feed layout.
                    if (t instanceof UnknownHostException) {
                        if (adapter.feedItems != null && adapter.feedItems.isEmpty()) {
                            noConnectionLayout.setVisibility(View.VISIBLE);
                            emptyFeedLayout.setVisibility(View.GONE);
                        }
                    } else if (t instanceof DeviceInUseException) {
                        // Returns without a dialog when the fragment has no context, since the
                        // builder needs one.
                        if (getContext() == null) {
                            return;
                        }
                        AlertDialog.Builder logInAgain = new AlertDialog.Builder(
                                getContext(), R.style.AlertDialogStyle);
                        logInAgain.setMessage("Your account has been logged in from another device. Please Login Again.");
                        logInAgain.setCancelable(false);
                        // The dialog can't be cancelled, so its only way out is the Login button
                        // handled by this listener.
                        WalkthroughDialogClickListener2 loginListener = new WalkthroughDialogClickListener2(FeedFragment.this);
                        logInAgain.setPositiveButton("Login", loginListener);
                        logInAgain.create().show();
                    } else {
                        if (adapter.feedItems != null && adapter.feedItems.isEmpty()) {
                            emptyFeedLayout.setVisibility(View.VISIBLE);
                            noConnectionLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Example: page 3 fails, so currentPage becomes 2 and the next loadMore asks for page 3 again.
     * A failed page 1 leaves the counters untouched.
     */
    private void onPageFailed(int page) {
        if (page > 1) {
            isLoadingMore = false;
            currentPage = page - 1;
        }
    }

    /**
     * Rebuilds the item with the post constructor and swaps it into the adapter; HTTP errors, body
     * failures and network errors all leave the item unchanged.
     */
    public void fetchFeed(int feedId) {
        Call<FeedDataResponse> call = feedApi.getFeed("Bearer " + token, feedId);
        call.enqueue(new Callback<FeedDataResponse>() {
            @Override
            public void onResponse(Call<FeedDataResponse> call, Response<FeedDataResponse> response) {
                if (response.isSuccessful()) {
                    FeedDataResponse res = response.body();
                    if (res.isSuccess()) {
                        FeedData data = res.getData();
                        ArrayList<String> questionLabels = new ArrayList<>();
                        QuestionModel questionModel = data.getQuestion();
                        FeedItem item = new FeedItem(data.getId(), data.getUserData(), data.getImageUrl(),
                                data.getCreatedAt(), data.getFeed(), questionLabels
                                , questionModel, data.getLiked(), data.getUpVote(), data.getSaved(), data.getCommentsCount(), data.isEdited(), data.getMentorReply(), data.getSpeciality(),
                                data.getTitle(), data.getSynopsis(), data.getMentorType(), data.getUserType(), data.getImageDimension());

                        adapter.updateFeedItem(item);
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedDataResponse> call, Throwable t) {
              // unhandled
            }
        });
    }

    @Override
    public void onLinkClicked(String link) {
        String url = link.trim();
        if (!url.toLowerCase().startsWith("https://") && !url.toLowerCase().startsWith("http://"))
            url = "https://" + url;

        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onUserClicked(int userId, String userName) {
        Intent feedViewIntent = new Intent(getContext(), FeedView.class);
        feedViewIntent.putExtra("userId", userId);
        feedViewIntent.putExtra("username", userName);
        startActivity(feedViewIntent);
    }

    @Override
    public void onSpecialityClicked(FeedItem item) {
        // Items with no speciality ignore the tap; the key extra is looked up in
        // SubjectCodes.subjects by the speciality name.
        if (item.getSpeciality() != null) {
            Intent intent = new Intent(getContext(), MentorActivity.class);
            intent.putExtra("mentorName", item.getSpeciality());
            intent.putExtra("key", SubjectCodes.subjects.get(item.getSpeciality()));
            startActivity(intent);
        }
    }

    @Override
    public void onImageClicked(String imageUrl) {
        listener.onImageClicked(imageUrl);
    }

    @Override
    public void onArticleClicked(FeedItem item) {
        Intent intent = new Intent(getActivity(), ArticleView.class);
        intent.putExtra("image", item.getFeedImageUrl());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("feed", item.getFeedQuestion());
        startActivity(intent);
    }

    @Override
    public void onUrlOpened(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onCommentsClicked(FeedItem item) {
        Intent intent = new Intent(getContext(), FeedActivity.class);
        intent.putExtra("feedUser", item.getUserData());
        intent.putExtra("parentId", item.getFeedId());
        // Mentor posts are flagged as articles for FeedActivity.
        if (item.getUserType() != null && item.getUserType().equals("mentor")) {
            intent.putExtra("article", true);
        }
        // 58212 is the request code that onActivityResult checks for the comments screen.
        startActivityForResult(intent, 58212);
    }

    @Override
    public void onOptionsClicked(int feedId, String feedText, boolean hasQuestion, boolean saved, int questionId) {
        listener.showFeedOptions(feedId, feedText, FeedType.ALLFEED, hasQuestion, saved, questionId);
    }

    @Override
    public void onLikeSaved(int feedId) {
        // The host is told at once, and the flagged item is refetched on the next onResume.
        hasPendingEdit = true;
        pendingFeedId = feedId;
        listener.onFeedUpdated(feedId);
    }

    @Override
    public void onLikeToggled(int feedId) {
        // no-op
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; any other result, or an unknown request code,
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 58212) {

                boolean dataAdded = data.getBooleanExtra("dataAdded", false);
                int feedId = data.getIntExtra("feedId", -1);

                // The item is refetched only when the comments screen reports added data and a
                // real feed id.
                if (dataAdded && feedId != -1) {
                    fetchFeed(feedId);
                    listener.onFeedUpdated(feedId);
                }

                int notificationCount = data.getIntExtra("notificationCount", 0);
                // The notification count is forwarded only when it is positive.
                if (notificationCount > 0) {
                    listener.onNotificationCountChanged(notificationCount);
                }

            } else if (requestCode == 9102) {
                boolean isUpdated = data.getBooleanExtra("updatedFeed", false);
                List<Integer> ids = data.getIntegerArrayListExtra("feedIds");
                // Each returned id is refetched and reported to the host separately.
                if (isUpdated && !ids.isEmpty()) {
                    for (int id : ids) {
                        fetchFeed(id);
                        listener.onFeedUpdated(id);
                    }
                }
            } else if (requestCode == 58219) {
                boolean postedFeed = data.getBooleanExtra("postedFeed", false);
                if (postedFeed) {
                    // A posted item is handed to the host; this fragment's adapter doesn't add it.
                    FeedItem addedFeedItem = (FeedItem) data.getSerializableExtra("addedFeedItem");
                    if (addedFeedItem != null) {
                        listener.onFeedAdded(addedFeedItem);
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement FeedCallbacks throws at attach time; onDetach clears the
        // reference again.
        if (context instanceof FeedCallbacks) {
            listener = (FeedCallbacks) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Contract the host activity must implement; the fragment reaches it through listener for
     * adding, updating, notifications, images and the options menu.
     */
    public interface FeedCallbacks {
        void onFeedAdded(FeedItem addedFeedItem);

        void onFeedUpdated(int postId);

        void onNotificationCountChanged(int notificationCount);

        void showMyFeedPage();

        void onImageClicked(String imageUrl);

        void showFeedOptions(int feedId, String feedText, FeedType feedType, Boolean hasQuestion, Boolean saved, int questionId);
    }

}
