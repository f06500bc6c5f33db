/*
 * Shows one user's feed as a paged list inside a scrolling screen and handles taps on its items.
 * onCreate reads the user from the launching intent, wires the views and sends the first page
 * request, and the scroll listener asks for later pages. loadFeeds turns each returned record into
 * a FeedItem for the adapter and uses the server's page metadata to decide whether a progress item
 * follows or the last page has been reached. The paging fields currentPage, totalPages,
 * loadingMore, reachedLastPage and initialLoad are shared by loadFeeds, endPagingRequest and the
 * scroll listener. Single items are fetched again through onMentorAsked in two cases: on resume
 * after onLikeSaved flags one, and when the comments screen returns a change.
 */
package com.talsalin.beentrance;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;
import com.talsalin.beentrance.MentorView.MentorActivity;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.FeedDataResponse;
import com.talsalin.beentrance.Model.FeedItem;
import com.talsalin.beentrance.Model.NewFeedData;
import com.talsalin.beentrance.Model.NewFeedResponse;
import com.talsalin.beentrance.Model.QuestionModel;
import com.stfalcon.imageviewer.StfalconImageViewer;

import app.listeners.FeedChatClickListener;
import app.listeners.FeedCloseClickListener;
import app.listeners.FeedImageLoader;
import app.listeners.FeedRefreshListener4;
import app.listeners.FeedScrollToTopClickListener;
import app.listeners.FeedWalkthroughDialogListener;
import app.callbacks.FeedActionListener;
import app.callbacks.QuizActionListener;
import app.network.errors.DeviceInUseException;
import feed.FeedType;
import app.network.api.ApiService;
import scroll.EndlessScrollListener;
import i.o.a.gestures.SubjectCodes;
import http.RetrofitClient;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passed as the listener to both the feed adapter and the action sheet, so taps on items and sheet
 * actions arrive at these callbacks.
 */
public class FeedView extends AppCompatActivity implements FeedActionListener, QuizActionListener{

    /**
     * ButterKnife fills these view fields in onCreate, through FeedView_ViewBinding, so they are
     * null until bind runs.
     */
    @BindView(R.id.back) public ImageView backImage;
    @BindView(R.id.chat) public TextView chatTextView;
    @BindView(R.id.username) public TextView usernameTextView;
    @BindView(R.id.feedRecyclerView) public RecyclerView feedRecycler;
    @BindView(R.id.swiperefresh) public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.return_to_top) public LinearLayout returnToTop;
    @BindView(R.id.emptyFeedLayout) public LinearLayout emptyFeed;
    @BindView(R.id.noConnectionLayout) public LinearLayout noInternetConnection;
    @BindView(R.id.nestedScrollView) public NestedScrollView nestedScrollView;

    /**
     * Created in onCreate after the first request has been sent; the response callbacks read its
     * feedItems list to choose which empty-state layout to show.
     */
    public FeedPaginationAdapter feedAdapter;

    /**
     * Shared by the RecyclerView and the EndlessScrollListener, which receives it in its
     * constructor.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Set by onLikeSaved and consumed in onResume, so a changed item is fetched again only once
     * the user comes back to this screen.
     */
    public boolean needsReload = false;
    /**
     * -1 means no item is waiting; otherwise it holds the id to fetch again in onResume. Only the
     * most recent id is kept.
     */
    public int pendingFeedId = -1;

    /**
     * loadingMore is true while a next-page request is out: loadMore sets it, and a successful
     * later page or endPagingRequest clears it. reachedLastPage is reported through isLastPage
     * once the server's current page reaches totalPages.
     */
    public boolean loadingMore = false;
    public boolean reachedLastPage = false;
    public int totalPages = 1;
    /**
     * totalPages is taken only from a page-1 response, and currentPage is overwritten with the
     * page number the server reports.
     */
    public int currentPage = 1;
    /**
     * While true, loadFeeds shows the refresh spinner, and the next successful response empties
     * the adapter before adding items.
     */
    public boolean initialLoad = false;

    public SharedPreferences sharedPreferences;
    public String token;
    public ApiService apiService;

    /**
     * -1 when the intent has no userId extra; the value is sent with every page request.
     */
    public int userId = -1;

    /**
     * Order matters: prefs and apiService must exist before loadFeeds runs, and ButterKnife.bind
     * must run before any view field is touched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_view);

        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        token = sharedPreferences.getString("tokenKey", "");

        apiService = RetrofitClient.getClient(this).create(ApiService.class);

        ButterKnife.bind(this, getWindow().getDecorView());

        // User Details
        final String username = getIntent().getStringExtra("username");
        userId = getIntent().getIntExtra("userId", -1);

        //Setting Username in the header
        String displayName;
        // Names of 20 or more characters are cut to 17 characters plus "...", so the header never
        // shows more than 20. For example, a 25-character name becomes its first 17 characters and
        // three dots.
        if (username.length() >= 20){
            String ellipsizeUsername = username.substring(0, 17);
            displayName = ellipsizeUsername + "...";
        }else{
            displayName = username;
        }
        usernameTextView.setText(displayName);

        backImage.setOnClickListener(new FeedCloseClickListener(this));
        chatTextView.setOnClickListener(new FeedChatClickListener(this, username));
        // Chats are kept per mentor key, so Chat shows only on a mentor's page.
        chatTextView.setVisibility(SubjectCodes.subjects.get(username) == null ? View.GONE : View.VISIBLE);

        //Fetching Feeds from the network
        initialLoad = true;
        // The request is asynchronous, so its callback, which uses feedAdapter, runs only after
        // the adapter below has been created; currentPage is 1 at this point.
        loadFeeds(currentPage);

        //Feed Views will refresh if user swipes to refresh
        swipeRefreshLayout.setOnRefreshListener(new FeedRefreshListener4(this));

        //Scroll to the Top of the feed
        returnToTop.setOnClickListener(new FeedScrollToTopClickListener(this));
        nestedScrollView.setSmoothScrollingEnabled(true);

        //Setting up the RecyclerView for Feed
        feedAdapter = new FeedPaginationAdapter(this, this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        feedRecycler.setLayoutManager(layoutManager);
        // The list sits inside the NestedScrollView, which does the scrolling; that is why paging
        // listens to the NestedScrollView and not the RecyclerView.
        feedRecycler.setNestedScrollingEnabled(false);

        ((SimpleItemAnimator) feedRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        feedRecycler.setAdapter(feedAdapter);

        // These overrides answer the base EndlessScrollListener from the activity's own paging
        // fields.
        nestedScrollView.setOnScrollChangeListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return reachedLastPage;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public void loadMore() {
                // loadingMore is set before the request so that isLoading reports true while it is
                // out. currentPage is pre-incremented, and endPagingRequest steps it back if the
                // request fails.
                loadingMore = true;
                loadFeeds(++currentPage);
            }
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The return-to-top button shows only past 1500 pixels and only while scrolling
                // up. For example, scrollY 2000 after 2100 shows it, 2000 after 1900 hides it, and
                // any value at or below 1500 hides it.
                if (scrollY > 1500){
                    if (scrollY < oldScrollY){
                        returnToTop.setVisibility(View.VISIBLE);
                    }else{
                        returnToTop.setVisibility(View.GONE);
                    }
                }else{
                    returnToTop.setVisibility(View.GONE);
                }
                // Calling super passes the event on to the base EndlessScrollListener, so its own
                // handling still runs after the button update.
                super.onScrollChange(scrollView, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });

    }

    /**
     * Requests one page of the user's feed and appends its items to the adapter. Only the first
     * load shows the spinner, and every outcome turns it off. Unsuccessful responses and network
     * failures call endPagingRequest, which acts only when a next-page request was out.
     */
    public final void loadFeeds(int pageno){
        if (initialLoad){
            swipeRefreshLayout.setRefreshing(true);
        }
        final String bearerToken = "Bearer " + token;

        apiService.getUserFeeds(bearerToken, userId, pageno).enqueue(new Callback<NewFeedResponse>() {
            @Override
            public void onResponse(Call<NewFeedResponse> call, Response<NewFeedResponse> response) {
                if (response.isSuccessful()){
                    try{
                        // A 2xx response can still report failure in its body; isSuccess separates
                        // the two cases.
                        if (response.body().isSuccess()){
                            swipeRefreshLayout.setRefreshing(false);

                            NewFeedData data = response.body().getData();
                            List<FeedData> existingFeedList = data.getFeeds();
                            // A single empty term list is shared by every item built from this
                            // page.
                            List<String> termList = new ArrayList<>();

                            // When initialLoad is set, the adapter is emptied first so this page
                            // replaces the current list. The flag is then cleared so that later
                            // pages append.
                            if (initialLoad){
                                feedAdapter.clear();
                                feedAdapter.removeProgressItem();
                                initialLoad = false;
                            }

                            for (FeedData feedData: existingFeedList){
                                FeedItem feedItem;
                                // Records of type "ad" keep only their id, type, image, link and
                                // update time. Every other record becomes a full post with its
                                // question, votes, comments and mentor fields.
                                if (feedData.getType().equals("ad")){
                                    feedItem = new FeedItem(feedData.getId(), feedData.getType(),
                                            feedData.getAdImage(), feedData.getAdLink(), feedData.getUpdatedAt());
                                }else {
                                    QuestionModel questionModel = feedData.getQuestion();
                                    feedItem = new FeedItem(feedData.getId(), feedData.getUserData(), feedData.getImageUrl(),
                                            feedData.getCreatedAt(), feedData.getFeed(),
                                            termList, questionModel, feedData.getLiked(),
                                            feedData.getUpVote(), feedData.getSaved(),
                                            feedData.getCommentsCount(), feedData.isEdited(), feedData.getMentorReply(),
                                            feedData.getSpeciality(), feedData.getTitle(), feedData.getSynopsis(),
                                            feedData.getMentorType(), feedData.getUserType(), feedData.getImageDimension());
                                }
                                feedAdapter.addFeedItem(feedItem);
                            }


                            // The server's page metadata drives paging. With 3 total pages, page 1
                            // stores totalPages 3 and adds a progress item. Page 2 removes that
                            // item and adds a new one. Page 3 removes it and sets reachedLastPage.
                            if (!existingFeedList.isEmpty()){
                                emptyFeed.setVisibility(View.GONE);
                                noInternetConnection.setVisibility(View.GONE);
                                currentPage = data.getMetaData().getCurrentPage();
                                if (currentPage == 1) {
                                    totalPages = data.getMetaData().getTotalPages();
                                }else{
                                    loadingMore = false;
                                    feedAdapter.removeProgressItem();
                                }

                                if (currentPage < totalPages){
                                    feedAdapter.addProgressItem();
                                }else{
                                    reachedLastPage = true;
                                }

                            }else {
                                // An empty page shows the empty-feed layout and leaves the paging
                                // fields unchanged.
                                emptyFeed.setVisibility(View.VISIBLE);
                            }

                        }else {
                            // The body reported failure. The page step is undone, and the overlays
                            // are cleared only when items are already on screen; with none, the
                            // method returns and leaves the layouts as they were.
                            swipeRefreshLayout.setRefreshing(false);
                            endPagingRequest();
                            if (feedAdapter.feedItems == null || feedAdapter.feedItems.isEmpty()){
                                return;
                            }
                            emptyFeed.setVisibility(View.GONE);
                        }
                        noInternetConnection.setVisibility(View.GONE);

                    }catch (Exception e){
                        // Any exception thrown while reading the body lands here. The spinner
                        // stops, and the overlays are hidden only when items exist.
                        swipeRefreshLayout.setRefreshing(false);
                        if (feedAdapter.feedItems == null || feedAdapter.feedItems.isEmpty()){
                            return;
                        }
                        emptyFeed.setVisibility(View.GONE);
                        noInternetConnection.setVisibility(View.GONE);
                    }
                }else {
                    // A non-2xx status is handled like a failure reported in the body, including
                    // undoing the page step.
                    swipeRefreshLayout.setRefreshing(false);
                    endPagingRequest();
                    if (feedAdapter.feedItems == null || feedAdapter.feedItems.isEmpty()){
                        return;
                    }
                    emptyFeed.setVisibility(View.GONE);
                    noInternetConnection.setVisibility(View.GONE);
                }
            }

            // Covers network and conversion failures. When items are already shown, both overlays
            // are hidden. Otherwise the error decides: an unknown host shows the no-connection
            // layout, DeviceInUseException opens a dialog that only its Login button closes, and
            // anything else shows the empty-feed layout.
            @Override
            public void onFailure(Call<NewFeedResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                endPagingRequest();
                if (feedAdapter.feedItems == null || feedAdapter.feedItems.isEmpty()){
                    if (t instanceof UnknownHostException){
                        if (feedAdapter.feedItems != null && feedAdapter.feedItems.isEmpty()){
                            noInternetConnection.setVisibility(View.VISIBLE);
                            emptyFeed.setVisibility(View.GONE);
                        }
                    }else if (t instanceof DeviceInUseException){
                        new AlertDialog.Builder(FeedView.this, R.style.AlertDialogStyle)
                                .setMessage("Your account has been logged in from another device. Please Login Again.")
                                .setCancelable(false)
                                .setPositiveButton("Login", new FeedWalkthroughDialogListener(FeedView.this))
                                .create().show();
                    } else{
                        if (feedAdapter.feedItems != null && feedAdapter.feedItems.isEmpty()){
                            noInternetConnection.setVisibility(View.GONE);
                            emptyFeed.setVisibility(View.VISIBLE);
                        }

                    }
                }else {
                    emptyFeed.setVisibility(View.GONE);
                    noInternetConnection.setVisibility(View.GONE);
                }
            }
        });
    }



    /**
     * Undoes a failed next-page request: it clears loadingMore, steps currentPage back and drops
     * the progress item, so the next loadMore asks for the same page again. For example, if page 2
     * fails, currentPage goes from 2 to 1 and the next loadMore requests page 2. It does nothing
     * on an initial load, where loadingMore is false.
     */
    private void endPagingRequest() {
        if (loadingMore) {
            loadingMore = false;
            currentPage--;
            feedAdapter.removeProgressItem();
        }
    }

    /**
     * Opens a zoomable viewer, dismissed by swiping, that holds just the tapped image.
     */
    @Override
    public void onImageClicked(String imageUrl) {
        final String[] images = {imageUrl};

        FeedImageLoader loader = new FeedImageLoader(FeedView.this);
        new StfalconImageViewer.Builder<>(FeedView.this, new ArrayList<>(Arrays.asList(images)), loader)
                .allowZooming(true)
                .allowSwipeToDismiss(true)
                .show();
    }

    /**
     * With feedType set to ALLFEED, the sheet lists Report and Save for later, plus Solution when
     * hasQuestion is true.
     */
    @Override
    public void onOptionsClicked(int feedId, String feedText, boolean hasQuestion, boolean saved, int questionId) {
        ActionSheetFragment sheetFragment = new ActionSheetFragment();
        List<String> menuList = new ArrayList<>();
        final FeedType feedType = FeedType.ALLFEED;
        final Boolean examFeed = hasQuestion;
        final Boolean savedFeed = saved;

        if (feedType.equals(FeedType.MYFEED)){
            menuList.add("Delete");
            menuList.add("Edit");
            if (examFeed){
                menuList.add("Solution");
            }
        } else {
            menuList.add("Report");
            if (feedType.equals(FeedType.ALLFEED)){
                menuList.add("Save for later");
                if (examFeed){
                    menuList.add("Solution");
                }
            }else{
                menuList.add("Remove from saved feeds");
                if (examFeed){
                    menuList.add("Solution");
                }
            }
        }

        // The cast holds because menuList is created as an ArrayList. The sheet also receives the
        // feed id, saved state, text and question id, with this activity as its listener.
        sheetFragment.setMenuList((ArrayList<String>) menuList);
        sheetFragment.setFeedId(feedId);
        sheetFragment.setContext(FeedView.this);
        sheetFragment.setListener(this);
        sheetFragment.setSaved(savedFeed);
        sheetFragment.setFeedText(feedText);
        sheetFragment.setQuestionId(questionId);
        sheetFragment.show(getSupportFragmentManager(), sheetFragment.getTag());
    }

    @Override
    public void onUserClicked(int userId, String userName) {

    }

    /**
     * Passes the item's image URL, title and getFeedQuestion value to ArticleView as extras.
     */
    @Override
    public void onArticleClicked(FeedItem feedItem) {
        Intent intent = new Intent(FeedView.this, ArticleView.class);
        intent.putExtra("image", feedItem.getFeedImageUrl());
        intent.putExtra("title", feedItem.getTitle());
        intent.putExtra("feed", feedItem.getFeedQuestion());
        startActivity(intent);
    }

    /**
     * Items without a speciality do nothing. Otherwise MentorActivity opens with the speciality as
     * its name and the matching SubjectCodes.subjects entry as its key.
     */
    @Override
    public void onSpecialityClicked(FeedItem feedItem) {
        if (feedItem.getSpeciality() != null){
            Intent intent = new Intent(FeedView.this, MentorActivity.class);
            intent.putExtra("mentorName", feedItem.getSpeciality());
            intent.putExtra("key", SubjectCodes.subjects.get(feedItem.getSpeciality()));
            startActivity(intent);
        }
    }

    /**
     * Opens the comment screen for the item and waits for a result; onActivityResult checks only
     * the result code and extras, not 12047. Items whose userType is "mentor" also carry the
     * article flag.
     */
    @Override
    public void onCommentsClicked(FeedItem feedItem) {
        Intent intent = new Intent(FeedView.this, FeedActivity.class);
        intent.putExtra("feedUser", feedItem.getUserData());
        intent.putExtra("parentId", feedItem.getFeedId());
        intent.putExtra("feedView", true);
        if (feedItem.getUserType() != null && feedItem.getUserType().equals("mentor")){
            intent.putExtra("article", true); //intent is coming from feed is mentor's feed
        }
        startActivityForResult(intent, 12047);
    }

    @Override
    public void onLikeSaved(int feedId) {
        // Only records the id; the fetch waits for onResume, and a later call overwrites an
        // earlier id.
        needsReload = true;
        pendingFeedId = feedId;
    }

    /**
     * Fetches one feed item again and replaces it in the adapter through updateFeedItem. An
     * unsuccessful response or a network failure leaves the shown item unchanged. The rebuilt item
     * gets a new empty term list, as page items do.
     */
    @Override
    public void onMentorAsked(int feedId) {
        final String bearerToken = "Bearer " + token;
        apiService.getFeed(bearerToken, feedId).enqueue(new Callback<FeedDataResponse>() {
            @Override
            public void onResponse(Call<FeedDataResponse> call, Response<FeedDataResponse> response) {
                if (response.isSuccessful() && response.body().isSuccess()){
                    FeedData feedData = response.body().getData();
                    QuestionModel questionModel = feedData.getQuestion();
                    FeedItem updatedFeedItem = new FeedItem(feedData.getId(), feedData.getUserData(), feedData.getImageUrl(), feedData.getCreatedAt(),
                            feedData.getFeed(), new ArrayList<>(), questionModel,
                            feedData.getLiked(), feedData.getUpVote(), feedData.getSaved(), feedData.getCommentsCount(),
                            feedData.isEdited(), feedData.getMentorReply(), feedData.getSpeciality(), feedData.getTitle(), feedData.getSynopsis(), feedData.getMentorType(), feedData.getUserType(), feedData.getImageDimension());
                    feedAdapter.updateFeedItem(updatedFeedItem);
                }
            }

            @Override
            public void onFailure(Call<FeedDataResponse> call, Throwable t) {

            }
        });
    }

    public void hideKeyboardOnDialogClose(View view) {

    }

    @Override
    public void onEditRequested(String feedText, int feedId, String parentId) {
        
    }

    @Override
    public void onSavedFeedRemoved(int feedId) {
        
    }

    @Override
    public void onFeedDeleted(int feedId) {
        
    }

    @Override
    public void onLinkClicked(String url) {
        url = url.trim();
        if (!url.toLowerCase().startsWith("https://") && !url.toLowerCase().startsWith("http://"))
            url = "https://" + url;

        Intent webIntent = new Intent(FeedView.this, WebViewActivity.class);
        webIntent.putExtra("url", url);
        startActivity(webIntent);
    }

    @Override
    public void onFeedSaved(int feedId) {
        
    }

    @Override
    public void onLikeToggled(int feedId) {
        
    }

    /**
     * Hands the raw URL to any app that can view it, without the scheme fix-up that onLinkClicked
     * applies.
     */
    @Override
    public void onUrlOpened(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onSubscribeRequested() {
        
    }



    /**
     * Runs the pending fetch before super.onResume, then clears both fields in every case. A flag
     * without a valid id is therefore dropped, and each flagged change is fetched once.
     */
    @Override
    public void onResume() {
        if (needsReload && pendingFeedId != -1){
            onMentorAsked(pendingFeedId);
        }
        needsReload = false;
        pendingFeedId = -1;
        super.onResume();
    }

    /**
     * Only RESULT_OK with dataAdded true and a feedId other than -1 triggers a fetch of that one
     * item; the extras are read only under RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK){
            boolean dataAdded = data.getBooleanExtra("dataAdded", false);
            int targetedFeedId = data.getIntExtra("feedId", -1);
            if (dataAdded && targetedFeedId != -1){
                onMentorAsked(targetedFeedId);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
