/*
 * Shows a paged feed of posts: onCreateView wires the views, the adapter and an endless-scroll
 * listener, and onResume starts the first loadFeed call once the view exists. loadFeed requests a
 * page with the stored bearer token, turns each FeedData into a FeedItem for the adapter, and
 * updates the paging fields (currentPage, totalPages, loading, lastPageReached) that the scroll
 * listener reads to decide when to ask for the next page. loadFeedItem refetches one post and
 * replaces it in the adapter, after the comments screen reports new data or after a like was
 * saved. Some adapter actions are forwarded to the host activity through FeedListener, which
 * onAttach requires.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;
import com.talsalin.beentrance.ArticleView;
import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.MentorView.MentorActivity;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.FeedDataResponse;
import com.talsalin.beentrance.Model.FeedItem;
import com.talsalin.beentrance.Model.NewFeedData;
import com.talsalin.beentrance.Model.NewFeedResponse;
import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.R;
import com.talsalin.beentrance.WebViewActivity;

import app.network.api.ApiService;
import app.callbacks.FeedActionListener;
import app.callbacks.TextListener;
import app.network.errors.DeviceInUseException;
import feed.FeedType;
import i.o.a.gestures.SubjectCodes;
import scroll.EndlessScrollListener;
import http.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives the adapter's item actions, since the adapter is built with this fragment in
 * onCreateView.
 */
public class FeedFragment2 extends Fragment implements FeedActionListener, TextListener {

    /**
     * Built once in onCreateView; every request below goes through it with the "Bearer " token
     * header.
     */
    public ApiService api;

    public SwipeRefreshLayout swipeRefresh;
    /**
     * Used as placeholders: noConnectionLayout appears only when the list is empty and the host
     * cannot be resolved, and emptyFeedLayout when a page comes back empty or another failure
     * leaves the list empty.
     */
    public LinearLayout noConnectionLayout, emptyFeedLayout, returnToTop;
    public RecyclerView feedRecycler;
    public FeedPaginationAdapter adapter;

    /**
     * Set by onLikeSaved; onResume refreshes that post once and then resets both fields, so a post
     * is reloaded at most once per onResume.
     */
    public int pendingFeedId = -1;
    public boolean hasPendingFeed = false;

    /**
     * Set in onAttach and cleared in onDetach; onImageClicked, onOptionsClicked and
     * onActivityResult call it without a null check, so they must run while attached.
     */
    public FeedListener listener;

    public NestedScrollView scrollView;
    public ShimmerFrameLayout shimmerView;

    /**
     * Read once from "tokenKey" when the view is created, with an empty default, and prefixed with
     * "Bearer " on each request.
     */
    public String token;
    public SharedPreferences prefs;
    /**
     * True while a next page is in flight; the scroll listener reads it to avoid requesting the
     * same page twice. A later successful non-empty page, or a failed one, clears it.
     */
    public boolean loading = false;
    /**
     * Set when a non-empty page reports currentPage at or beyond totalPages; the scroll listener
     * then gets true from isLastPage.
     */
    public boolean lastPageReached = false;

    /**
     * Updated only from the metadata of page 1; later pages keep that value.
     */
    public int totalPages = 1;
    /**
     * Advanced by loadMore before the request, replaced by the server-reported page on success,
     * and stepped back by onPageFailed on failure.
     */
    public int currentPage = 1;
    /**
     * Set by the first response whose body reports success; until then each onResume reloads page
     * 1 and loadFeed starts the shimmer.
     */
    public boolean dataLoaded = false;
    /**
     * When true, the next successful page clears the adapter before adding items and then resets
     * the flag; it also makes loadFeed start the shimmer.
     */
    public boolean refreshRequested = false;

    public FeedFragment2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_feed, container, false);

        // getContext() is non-null here because onCreateView runs only after the fragment is
        // attached.
        prefs = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = prefs.getString("tokenKey", "");

        api = RetrofitClient.getClient(getContext()).create(ApiService.class);

        emptyFeedLayout = (LinearLayout) view.findViewById(R.id.emptyFeedLayout);

        shimmerView = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);

        returnToTop = (LinearLayout) view.findViewById(R.id.return_to_top);
        returnToTop.setOnClickListener(new ControlsClickListener(this));

        noConnectionLayout = (LinearLayout) view.findViewById(R.id.noConnectionLayout);
        ((ImageView) view.findViewById(R.id.back)).setOnClickListener(new RetryClickListener(this));

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));

        feedRecycler = (RecyclerView) view.findViewById(R.id.feedRecyclerView);
        scrollView = (NestedScrollView) view.findViewById(R.id.nestedScrollView);
        scrollView.setOnTouchListener(new FragmentKeyboardHideTouchListener2(this));
        scrollView.setSmoothScrollingEnabled(true);

        // The adapter receives this fragment, which implements FeedActionListener and
        // TextListener.
        adapter = new FeedPaginationAdapter(view.getContext(), this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        feedRecycler.setLayoutManager(layoutManager);
        // The recycler does not scroll on its own; the outer NestedScrollView scrolls it, which is
        // why the pagination listener is attached to the scroll view and not to the recycler.
        feedRecycler.setNestedScrollingEnabled(false);

        ((SimpleItemAnimator)feedRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        feedRecycler.setItemViewCacheSize(25);
        feedRecycler.setDrawingCacheEnabled(true);
        feedRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        feedRecycler.setAdapter(adapter);

        // The overrides below let the base listener read this fragment's paging state and ask it
        // for the next page.
        scrollView.setOnScrollChangeListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return lastPageReached;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void loadMore() {
                // loading is raised before the request so further scroll events do not ask for the
                // same page again; e.g. currentPage 2 becomes 3 and loadFeed(3) is sent, and if it
                // fails onPageFailed(3) sets currentPage back to 2.
                loading  = true;
                currentPage += 1;
                loadFeed(currentPage);
            }

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Show the return-to-top button only while scrolling up far down the feed
                if (scrollY > 1500 && scrollY < oldScrollY) {
                    // E.g. moving from 2100 to 2000 shows the button, while moving from 1900 to
                    // 2000, or being at or below 1500, hides it.
                    returnToTop.setVisibility(View.VISIBLE);
                } else {
                    returnToTop.setVisibility(View.GONE);
                }

                // Calls the base handler after the button update so its own scroll handling still
                // runs; this override would otherwise replace it.
                super.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Callbacks that use listener after this point would throw NullPointerException.
        listener = null;
    }

    @Override
    public void onPause() {
        // The shimmer is started again only by loadFeed, not on resume.
        shimmerView.stopShimmer();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The first load runs here, not in onCreateView, and it repeats on every resume until a
        // successful response sets dataLoaded; e.g. if the first attempt fails, the next resume
        // retries page 1.
        if(isAdded() && !dataLoaded) {
            loadFeed(1);
        }

        // Refetches the post whose like was saved while the fragment was away.
        if(hasPendingFeed && pendingFeedId != -1) {
            loadFeedItem(pendingFeedId);
        }

        hasPendingFeed = false;
        pendingFeedId = -1;
        super.onResume();
    }

    @Override
    public void onCommentsClicked(FeedItem item) {
        // Opens the comments screen with the post's user and id; posts whose user type is "mentor"
        // are also flagged as an article.
        Intent commentIntent = new Intent(getContext(), FeedActivity.class);
        commentIntent.putExtra("feedUser", item.getUserData());
        commentIntent.putExtra("parentId", item.getFeedId());

        if(null != item.getUserType() && item.getUserType().equals("mentor")) {
            commentIntent.putExtra("article", true);
        }

        // This request code is checked in onActivityResult, which refetches the post when comments
        // were added.
        startActivityForResult(commentIntent, 58210);
    }

    /**
     * Requests one page; each callback stops the refresh spinner and the shimmer, rolls paging
     * back on failure and picks which placeholder to show.
     */
    public final void loadFeed(final int page) {
        // The shimmer runs only for the first load or a refresh; later pages rely on the progress
        // item added to the adapter.
        if(!dataLoaded || refreshRequested) shimmerView.startShimmer();

        api.getFeeds("Bearer "+token, page).enqueue(new Callback<NewFeedResponse>() {
            @Override
            public void onResponse(Call<NewFeedResponse> call, Response<NewFeedResponse> response) {
                if (response.isSuccessful()) {
                    try {

                        // A null body or missing data throws here, inside the try, and the catch
                        // below treats it like a failed page.
                        if (response.body().isSuccess()) {

                            dataLoaded = true;

                            swipeRefresh.setRefreshing(false);
                            shimmerView.stopShimmer();
                            shimmerView.setVisibility(View.GONE);

                            NewFeedData newFeedResponseData = response.body().getData();
                            List<FeedData> allFeeds = newFeedResponseData.getFeeds();

                            // One empty list instance is shared by every item built from this
                            // page.
                            ArrayList<String> commentURLs = new ArrayList<String>();

                            //Reset the list if the refresh is requested
                            if(refreshRequested) {
                                // Clearing the old items and the trailing progress item first
                                // makes the refreshed page replace the list instead of being
                                // appended to it.
                                adapter.clear();
                                adapter.removeProgressItem();
                                refreshRequested = false;
                            }

                            for(FeedData feedData : allFeeds) {
                                QuestionModel questionModel = feedData.getQuestion();
                                // Page items are built with saved set to false; loadFeedItem
                                // passes the server's saved value when it refreshes a single post.
                                FeedItem feedItem = new FeedItem(feedData.getId(), feedData.getUserData(), feedData.getImageUrl(),
                                        feedData.getCreatedAt(), feedData.getFeed(), commentURLs, questionModel, feedData.getLiked(),
                                        feedData.getUpVote(), false, feedData.getCommentsCount(), feedData.isEdited(), feedData.getMentorReply(),
                                        feedData.getSpeciality(), feedData.getTitle(), feedData.getSynopsis(), feedData.getMentorType(),
                                        feedData.getUserType(), feedData.getImageDimension());
                                adapter.addFeedItem(feedItem);
                            }

                            if(!allFeeds.isEmpty()) {
                                // The page number comes from the server's metadata, not from the
                                // page that was requested.
                                currentPage = newFeedResponseData.getMetaData().getCurrentPage();

                                // Trace for 3 pages: page 1 sets totalPages to 3 and adds a
                                // progress item; page 2 removes it, clears loading and adds it
                                // again because 2 < 3; page 3 removes it and sets lastPageReached.
                                if(currentPage == 1)
                                    totalPages = newFeedResponseData.getMetaData().getTotalPages();
                                else {
                                    loading = false;
                                    adapter.removeProgressItem();
                                }

                                if(currentPage < totalPages) {
                                    adapter.addProgressItem();
                                } else {
                                    lastPageReached = true;
                                }

                                emptyFeedLayout.setVisibility(View.GONE);
                                noConnectionLayout.setVisibility(View.GONE);
                            }  else {
                                shimmerView.stopShimmer();
                                shimmerView.setVisibility(View.GONE);
                                emptyFeedLayout.setVisibility(View.VISIBLE);
                                noConnectionLayout.setVisibility(View.GONE);
                            }

                        } else {
                            // A body that reports no success goes down the failure path; the
                            // placeholders are hidden only when items are already shown, and
                            // otherwise keep their previous visibility.
                            onPageFailed(page);
                            swipeRefresh.setRefreshing(false);
                            shimmerView.stopShimmer();
                            shimmerView.setVisibility(View.GONE);
                            if(null != adapter.feedItems && !adapter.feedItems.isEmpty()) {
                                emptyFeedLayout.setVisibility(View.GONE);
                                noConnectionLayout.setVisibility(View.GONE);
                            }
                        }

                    } catch (Exception e) {
                        // Any exception while reading the body or building items is handled
                        // exactly like an unsuccessful response.
                        onPageFailed(page);
                        swipeRefresh.setRefreshing(false);
                        shimmerView.stopShimmer();
                        shimmerView.setVisibility(View.GONE);
                        if(null != adapter.feedItems && !adapter.feedItems.isEmpty()) {
                            emptyFeedLayout.setVisibility(View.GONE);
                            noConnectionLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A non-2xx HTTP status takes the same failure path.
                    onPageFailed(page);
                    swipeRefresh.setRefreshing(false);
                    shimmerView.stopShimmer();
                    shimmerView.setVisibility(View.GONE);
                    if(null != adapter.feedItems && !adapter.feedItems.isEmpty()) {
                        emptyFeedLayout.setVisibility(View.GONE);
                        noConnectionLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<NewFeedResponse> call, Throwable t) {
                // With items already shown, the placeholders are hidden; with an empty list, an
                // unknown host shows the no-connection layout, DeviceInUseException opens a login
                // dialog, and any other error shows the empty layout.
                onPageFailed(page);
                swipeRefresh.setRefreshing(false);
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
                if(null != adapter.feedItems && !adapter.feedItems.isEmpty()) {
                    emptyFeedLayout.setVisibility(View.GONE);
                    noConnectionLayout.setVisibility(View.GONE);
                } else {
                    if(t instanceof UnknownHostException) {
                        if(null != adapter.feedItems && adapter.feedItems.isEmpty()) {
                            emptyFeedLayout.setVisibility(View.GONE);
                            noConnectionLayout.setVisibility(View.VISIBLE);
                        }
                    } else if(t instanceof DeviceInUseException) {
                        // The fragment may be detached by the time the callback arrives, in which
                        // case no dialog is built.
                        if (getContext() == null) {
                            return;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogStyle);
                        builder.setMessage("Your account has been logged in from another device. Please Login Again.");
                        // The dialog cannot be dismissed, so it stays until the Login button,
                        // handled by WalkthroughDialogClickListener, is pressed.
                        builder.setCancelable(false);
                        WalkthroughDialogClickListener loginListener = new WalkthroughDialogClickListener(FeedFragment2.this);
                        builder.setPositiveButton("Login", loginListener);
                        builder.create().show();
                    } else {
                        if(null != adapter.feedItems && adapter.feedItems.isEmpty()) {
                            emptyFeedLayout.setVisibility(View.VISIBLE);
                            noConnectionLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Only pages after the first are rolled back: e.g. a failed page 4 sets currentPage to 3 and
     * clears loading so the scroll listener can ask again; a failed page 1 is retried by the
     * onResume check on dataLoaded.
     */
    private void onPageFailed(int page) {
        if (page > 1) {
            loading = false;
            currentPage = page - 1;
        }
    }

    /**
     * Fetches one post by id and passes the rebuilt item to adapter.updateFeedItem; unsuccessful
     * responses and network failures leave the list as it is.
     */
    public void loadFeedItem(int postId) {
        api.getFeed("Bearer "+token, postId).enqueue(new Callback<FeedDataResponse>() {
            @Override
            public void onResponse(Call<FeedDataResponse> call, Response<FeedDataResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()){
                        FeedData returnedFeed = response.body().getData();
                        ArrayList<String> commentURLs = new ArrayList<String>();
                        QuestionModel questionModel = returnedFeed.getQuestion();
                        FeedItem feedItem = new FeedItem(returnedFeed.getId(), returnedFeed.getUserData(), returnedFeed.getImageUrl(), returnedFeed.getCreatedAt(),
                                returnedFeed.getFeed(), commentURLs, questionModel, returnedFeed.getLiked(), returnedFeed.getUpVote(), returnedFeed.getSaved(),
                                returnedFeed.getCommentsCount(), returnedFeed.isEdited(), returnedFeed.getMentorReply(), returnedFeed.getSpeciality(), returnedFeed.getTitle(),
                                returnedFeed.getSynopsis(), returnedFeed.getMentorType(), returnedFeed.getUserType(), returnedFeed.getImageDimension());
                        adapter.updateFeedItem(feedItem);
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedDataResponse> call, Throwable t) {}
        });
    }

    @Override
    public void onLinkClicked(String link) {
        String url = link.trim();

        if(!url.toLowerCase().startsWith("https://") && !url.toLowerCase().startsWith("http://"))
            url = "https://" + url;

        Intent intent1 = new Intent(getContext(), WebViewActivity.class);
        intent1.putExtra("url", url);
        startActivity(intent1);
    }

    @Override
    public void onLikeToggled(int feedId) {}

    @Override
    public void onMentorSelected(String mentorName, String mentorId) {}

    @Override
    public void onImageClicked(String imageUrl) {
        // Forwarded to the host activity; throws if the fragment is detached.
        listener.onImageClicked(imageUrl);
    }

    @Override
    public void onUserClicked(int userId, String userName) {}

    @Override
    public void onOptionsClicked(int feedId, String feedText, boolean hasQuestion, boolean saved, int questionId) {
        // Forwards with FeedType.MYFEED and passes false as the saved value, whatever value was
        // received.
        listener.showFeedOptions(feedId, feedText, FeedType.MYFEED, hasQuestion, false, questionId);
    }

    @Override
    public void onUrlOpened(String url) {}

    @Override
    public void onLikeSaved(int feedId) {
        // Holds a single id, so a second like before the next resume replaces the first.
        pendingFeedId = feedId;
        hasPendingFeed = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == 58210) {
                // Both dataAdded and a feedId other than -1 are needed for the post to be
                // refetched.
                boolean dataAdded = data.getBooleanExtra("dataAdded", false);
                int parentId = data.getIntExtra("feedId", -1);

                if(dataAdded && parentId != -1) {
                    loadFeedItem(parentId);
                }

                int notificationCount = data.getIntExtra("notificationCount", 0);

                // Only a positive count is forwarded; a missing extra defaults to 0 and is
                // ignored.
                if(notificationCount > 0) {
                    listener.onNotificationCountChanged(notificationCount);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FeedListener, or attaching throws a RuntimeException.
        if (context instanceof FeedListener) {
            listener = (FeedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onArticleClicked(FeedItem feedItem) {

        // The article screen gets the image URL, the title and the item's feed question text.
        Intent article = new Intent(getActivity(), ArticleView.class);
        article.putExtra("image", feedItem.getFeedImageUrl());
        article.putExtra("title", feedItem.getTitle());
        article.putExtra("feed", feedItem.getFeedQuestion());

        startActivity(article);
    }

    @Override
    public void onSpecialityClicked(FeedItem feedItem) {
        // This opens the mentor screen for the item's speciality and
        // looks up its subject key; items without a speciality do nothing.
        if(feedItem.getSpeciality() != null){
            Intent i = new Intent(getContext(), MentorActivity.class);
            i.putExtra("mentorName", feedItem.getSpeciality());
            String key = SubjectCodes.subjects.get(feedItem.getSpeciality());
            i.putExtra("key", key);
            startActivity(i);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Callbacks the host activity implements to receive image clicks, notification counts and
     * requests for the feed options menu.
     */
    public interface FeedListener {
        void onImageClicked(String imageUrl);
        void onNotificationCountChanged(int newCount);
        void showMainFeedPage();
        void showFeedOptions(int feedId, String feedText, FeedType feedType, Boolean hasQuestion, Boolean saved, int questionId);
    }
}
