/*
 * Shows the user's saved feed items as a paged list fetched from the API, with a shimmer
 * placeholder, pull to refresh, endless scrolling and a return-to-top button. loadFeeds requests
 * one page and, in its callback, fills FeedPaginationAdapter and updates the paging state
 * (currentPage, totalPages, loadingMore, lastPageReached, refreshing). The scroll listener reads
 * that state to decide when to ask for the next page. User actions come back through the
 * FeedActionListener and QuizActionListener methods, which open other screens or record changed
 * feed ids. On back, those ids and a changed flag are returned to the caller as the activity
 * result.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;
import com.talsalin.beentrance.MentorView.MentorActivity;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.FeedItem;
import com.talsalin.beentrance.Model.NewFeedData;
import com.talsalin.beentrance.Model.NewFeedResponse;
import com.talsalin.beentrance.Model.QuestionModel;
import com.stfalcon.imageviewer.StfalconImageViewer;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SavedFeedCallback;
import app.listeners.SavedFeedDoneClickListener;
import app.listeners.SavedFeedImageLoader;
import app.listeners.SavedFeedRefreshListener;
import app.listeners.SavedFeedScrollToTopClickListener;
import app.listeners.SavedFeedWalkthroughDialogListener;
import app.callbacks.FeedActionListener;
import app.callbacks.QuizActionListener;
import scroll.EndlessScrollListener;
import app.network.api.ApiService;
import app.network.errors.DeviceInUseException;
import i.o.a.gestures.SubjectCodes;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedFeedActivity extends AppCompatActivity implements FeedActionListener, QuizActionListener {
    @BindView(R.id.feedRecyclerView)
    public RecyclerView feedRecycler;

    @BindView(R.id.emptyFeedLayout)
    public LinearLayout emptyFeed;

    @BindView(R.id.noConnectionLayout)
    public LinearLayout noInternetConnection;

    @BindView(R.id.swiperefresh)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;

    @BindView(R.id.back)
    public ImageView backImage;

    @BindView(R.id.return_to_top)
    public LinearLayout returnToTop;

    @BindView(R.id.shimmer_view_container)
    public ShimmerFrameLayout shimmerFrameLayout;

    public SharedPreferences prefs;
    public FeedPaginationAdapter feedAdapter;
    public ApiService apiService;

    /**
     * Set while a next-page request is in flight so the scroll listener does not start another. It
     * is cleared when that page arrives or fails.
     */
    public boolean loadingMore = false;
    /**
     * Once true, the scroll listener stops requesting pages. It is set when the last server page
     * has been added.
     */
    public boolean  lastPageReached= false;
    /**
     * currentPage follows the server's reported page after each non-empty response. totalPages is
     * read only from the first page's metadata.
     */
    public int totalPages = 1, currentPage = 1;
    public String token;
    /**
     * When true, the next successful response clears the list first, so its page replaces the old
     * content instead of being appended.
     */
    public boolean refreshing = false;

    public boolean dataChanged = false;
    /**
     * Ids of feeds liked, removed or updated here. Because this is a set, repeated changes to one
     * feed are recorded once.
     */
    public final Set<Integer> modifiedFeedIds = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_feed);

        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        token = prefs.getString("tokenKey", "");

        apiService = RetrofitClient.getClient(this).create(ApiService.class);

        ButterKnife.bind(this,getWindow().getDecorView());

        returnToTop.setOnClickListener(new SavedFeedScrollToTopClickListener(this));
        backImage.setOnClickListener(new SavedFeedDoneClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(new SavedFeedRefreshListener(this));
        nestedScrollView.setSmoothScrollingEnabled(true);

        feedAdapter = new FeedPaginationAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        feedRecycler.setLayoutManager(layoutManager);
        // Nested scrolling is off so the outer NestedScrollView does all the scrolling. That is
        // why paging is driven by that view's scroll listener rather than the RecyclerView's.
        feedRecycler.setNestedScrollingEnabled(false);

        ((SimpleItemAnimator) feedRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        feedRecycler.setAdapter(feedAdapter);

        // The first page is requested before the scroll listener exists, so paging can only start
        // after this call.
        loadFeeds(1);

        nestedScrollView.setOnScrollChangeListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return lastPageReached;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public void loadMore() {
                // The flag is set and currentPage advanced before the request. On failure
                // loadFeeds steps currentPage back: for example, 2 becomes 3 and then returns to
                // 2, so the next scroll retries page 3.
                loadingMore = true;
                currentPage ++;
                loadFeeds(currentPage);
            }

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldX, int oldY) {
                // Shows the return-to-top button only when deeper than 1500 px and scrolling
                // upward, e.g. scrollY 2000 after 2100. Any downward move, or a position at or
                // above 1500, hides it.
                if (scrollY > 1500 && scrollY < oldY)
                    returnToTop.setVisibility(View.VISIBLE);
                else
                    returnToTop.setVisibility(View.GONE);
                // The superclass call keeps the endless-scroll check running on every scroll
                // event.
                super.onScrollChange(v, scrollX, scrollY, oldX, oldY);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name, and SavedFeedActivity.this.currentPage is
     * the field. Retrofit delivers these callbacks on the main thread, so views are updated
     * directly.
     */
    public final void loadFeeds(final int currentPage) {
        shimmerFrameLayout.startShimmer();
        // The saved token is sent as a Bearer authorization value together with the requested page
        // number.
        apiService.getSavedFeeds("Bearer "+ token, currentPage).enqueue(new Callback<NewFeedResponse>() {
            @Override
            public void onResponse(Call<NewFeedResponse> call, Response<NewFeedResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        if (response.body().isSuccess()) {
                            swipeRefreshLayout.setRefreshing(false);
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);

                            NewFeedData data = response.body().getData();
                            List<FeedData> feeds = data.getFeeds();
                            ArrayList<String> imgUrls = new ArrayList<>();

                            // A pending refresh empties the list and its progress footer before
                            // this page is added, so the refreshed page replaces what was shown.
                            if (refreshing) {
                                feedAdapter.clear();
                                feedAdapter.removeProgressItem();
                                refreshing = false;
                            }

                            // Each server feed becomes a FeedItem and is appended to the adapter
                            // in response order.
                            for (FeedData feed: feeds
                            ) {
                                QuestionModel questionModel = feed.getQuestion();
                                FeedItem item =new FeedItem(feed.getId(), feed.getUserData(), feed.getImageUrl(), feed.getCreatedAt(), feed.getFeed(), imgUrls, questionModel,
                                        feed.getLiked(),feed.getUpVote(), feed.getSaved(), feed.getCommentsCount(), feed.isEdited(), feed.getMentorReply(), feed.getSpeciality(), feed.getTitle(),
                                        feed.getSynopsis(), feed.getMentorType(), feed.getUserType(), feed.getImageDimension());
                                feedAdapter.addFeedItem(item);
                            }

                            if (!feeds.isEmpty()) {
                                emptyFeed.setVisibility(View.GONE);
                                noInternetConnection.setVisibility(View.GONE);
                                // The page number is taken from the server's metadata, not from
                                // the requested value.
                                SavedFeedActivity.this.currentPage = data.getMetaData().getCurrentPage();
                                // Page 1 sets totalPages. Any later page instead ends the
                                // load-more state and drops the progress footer that was added for
                                // it.
                                if (SavedFeedActivity.this.currentPage == 1)
                                    totalPages = data.getMetaData().getTotalPages();
                                else {
                                    loadingMore = false;
                                    feedAdapter.removeProgressItem();
                                }
                                // A progress footer is added while pages remain. With 3 total
                                // pages, pages 1 and 2 each add a footer, and page 3 marks the end
                                // instead.
                                if (SavedFeedActivity.this.currentPage < totalPages) {
                                    feedAdapter.addProgressItem();
                                } else {
                                    lastPageReached = true;
                                }
                            } else {
                                // A page with no feeds ends the shimmer and shows the empty-state
                                // layout.
                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                emptyFeed.setVisibility(View.VISIBLE);
                                noInternetConnection.setVisibility(View.GONE);
                            }

                        } else {
                            // When the body reports failure, the indicators stop. The empty and
                            // no-connection layouts are hidden only if items are already listed;
                            // otherwise their visibility is left as it was.
                            swipeRefreshLayout.setRefreshing(false);
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            if (feedAdapter.feedItems != null && !feedAdapter.feedItems.isEmpty()) {
                                emptyFeed.setVisibility(View.GONE);
                                noInternetConnection.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while reading the body, such as a missing body or data, is
                        // handled like a reported failure.
                        swipeRefreshLayout.setRefreshing(false);
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (feedAdapter.feedItems != null && !feedAdapter.feedItems.isEmpty()) {
                            emptyFeed.setVisibility(View.GONE);
                            noInternetConnection.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Non-2xx HTTP responses get the same handling.
                    swipeRefreshLayout.setRefreshing(false);
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (feedAdapter.feedItems != null && !feedAdapter.feedItems.isEmpty()) {
                        emptyFeed.setVisibility(View.GONE);
                        noInternetConnection.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<NewFeedResponse> call, Throwable t) {
                // A failed later page steps the field back to the previous page and clears
                // loadingMore, so scrolling can request that page again. A failed first page
                // leaves paging unchanged.
                if (currentPage > 1) {
                    loadingMore = false;
                    SavedFeedActivity.this.currentPage = currentPage - 1;
                }
                swipeRefreshLayout.setRefreshing(false);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                // When items are already listed, no error layout is shown over them.
                if (feedAdapter.feedItems != null && !feedAdapter.feedItems.isEmpty()) {
                    emptyFeed.setVisibility(View.GONE);
                    noInternetConnection.setVisibility(View.GONE);
                } else {
                    // An unknown host, as when there is no network, shows the no-connection
                    // layout.
                    if (t instanceof UnknownHostException) {
                        if (feedAdapter.feedItems != null && feedAdapter.feedItems.isEmpty()) {
                            noInternetConnection.setVisibility(View.VISIBLE);
                            emptyFeed.setVisibility(View.GONE);
                        }

                    }
                    else if (t instanceof DeviceInUseException) {
                        // A device-in-use error shows a dialog that cannot be dismissed except
                        // through its Login button, which SavedFeedWalkthroughDialogListener
                        // handles.
                        AlertDialog.Builder builder = new AlertDialog.Builder(SavedFeedActivity.this, R.style.AlertDialogStyle);
                        builder.setMessage("Your account has been logged in from another device. Please Login Again.");
                        builder.setCancelable(false);
                        SavedFeedWalkthroughDialogListener loginListener = new SavedFeedWalkthroughDialogListener(SavedFeedActivity.this);
                        builder.setPositiveButton("Login", loginListener);
                        builder.create().show();
                    } else {
                        // Any other failure with an empty list shows the empty-state layout.
                        if (feedAdapter.feedItems != null && feedAdapter.feedItems.isEmpty()) {
                            emptyFeed.setVisibility(View.VISIBLE);
                            noInternetConnection.setVisibility(View.GONE);
                        }

                    }
                }

            }
        });
    }


    @Override
    public void onOptionsClicked(int feedId, String feedText, boolean hasQuestion, boolean saved, int questionId) {
        // Builds the action sheet's menu: Report, then Solution only for feeds with a question,
        // then Remove from saved feeds. The feed's details and this activity as listener are set
        // directly on the fragment's fields.
        ActionSheetFragment fragment = new ActionSheetFragment();
        ArrayList<String> items = new ArrayList<>();
        items.add("Report");
        if (hasQuestion)
            items.add("Solution");
        items.add("Remove from saved feeds");
        fragment.items = items;
        fragment.feedId = feedId;
        fragment.context = this;
        fragment.listener = this;
        fragment.saved = saved;
        fragment.feedText = feedText;
        fragment.questionId = questionId;
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    @Override
    public void onArticleClicked(FeedItem item) {
        // Opens the article with its image URL, title and feed text.
        Intent intent = new Intent(SavedFeedActivity.this, ArticleView.class);
        intent.putExtra("image", item.getFeedImageUrl());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("feed", item.getFeedQuestion());
        startActivity(intent);
    }

    @Override
    public void onSpecialityClicked(FeedItem item) {
        // Does nothing for feeds without a speciality. Otherwise the mentor screen receives the
        // name and the subject code looked up from it.
        if (item.getSpeciality() != null) {
            Intent intent = new Intent(SavedFeedActivity.this, MentorActivity.class);
            intent.putExtra("mentorName", item.getSpeciality());
            intent.putExtra("key", SubjectCodes.subjects.get(item.getSpeciality()));
            startActivity(intent);
        }
    }

    @Override
    public void onCommentsClicked(FeedItem item) {
        Intent intent = new Intent(SavedFeedActivity.this, FeedActivity.class);
        intent.putExtra("feedUser", item.getUserData());
        intent.putExtra("parentId", item.getFeedId());
        // Only items whose user type is exactly "mentor" open the comments screen in article mode.
        if (item.getUserType() != null && item.getUserType().equals("mentor")) {
            intent.putExtra("article", true);
        }
        // Started for a result so that onActivityResult can refresh the feed after comments are
        // added.
        startActivityForResult(intent, 58215);
    }

    @Override
    public void onUserClicked(int userId, String userName) {
        Intent intent = new Intent(SavedFeedActivity.this, FeedView.class);
        intent.putExtra("userId", userId);
        intent.putExtra("username", userName);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any returning screen with RESULT_OK and these extras
        // is handled the same way.
        if (resultCode == RESULT_OK) {
            boolean dataAdded = data.getBooleanExtra("dataAdded", false);
            int updatedFeedId = data.getIntExtra("feedId", -1);

            // A missing feedId extra arrives as -1 and is ignored. Otherwise the feed is marked
            // changed and fetched again, with SavedFeedCallback handling the response.
            if (dataAdded && updatedFeedId != -1) {
                dataChanged = true;
                modifiedFeedIds.add(updatedFeedId);

                apiService.getFeed("Bearer "+ token, updatedFeedId).enqueue(new SavedFeedCallback(SavedFeedActivity.this));
            }

        }
    }

    @Override
    public void onLinkClicked(String url) {
        url = url.trim();
        if (!url.toLowerCase().startsWith("https://") && !url.toLowerCase().startsWith("http://")) {
            url = "https://".concat(url);
        }
        Intent intent = new Intent(SavedFeedActivity.this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onSavedFeedRemoved(int feedId) {
        // Removes the item locally and records its id so the caller learns of the removal. The
        // empty layout appears when the last item goes.
        feedAdapter.removeFeedItem(feedId);
        dataChanged = true;
        modifiedFeedIds.add(feedId);
        if (feedAdapter.feedItems.isEmpty())
            emptyFeed.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMentorAsked(int feedId) {

    }

    @Override
    public void onLikeSaved(int feedId) {

    }

    @Override
    public void onSubscribeRequested() {

    }

    @Override
    public void onLikeToggled(int feedId) {
        // A like changes nothing in this list, so only the id is recorded for the caller.
        dataChanged = true;
        modifiedFeedIds.add(feedId);
    }

    @Override
    public void onEditRequested(String feedText, int feedId, String parentId) {

    }

    public void hideKeyboardOnDialogClose(View v) {

    }

    @Override
    public void onUrlOpened(String url) {
        // The single URL is wrapped in a list because the viewer takes a list of images, which
        // SavedFeedImageLoader loads.
        String[] images = {url};
        SavedFeedImageLoader imageLoader = new SavedFeedImageLoader(this);
        ArrayList imageList = new ArrayList<>(Arrays.asList(images));
        // viewer settings for the single image
        new StfalconImageViewer.Builder<>(this, imageList, imageLoader)
                .allowSwipeToDismiss(true)
                .allowZooming(true)
                .show();

    }

    @Override
    public void onImageClicked(String imageUrl) {

    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK. updatedFeed tells whether anything changed, and feedIds lists
        // the changed ids copied from the set into an ArrayList in no particular order.
        Intent intent = new Intent();
        intent.putExtra("updatedFeed", dataChanged);
        intent.putExtra("feedIds", new ArrayList<Integer>(modifiedFeedIds));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFeedDeleted(int feedId) {

    }

    @Override
    public void onFeedSaved(int feedId) {

    }

    @Override
    public void onPause() {
        // Stops the shimmer animation while the screen is not in the foreground.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }
}
