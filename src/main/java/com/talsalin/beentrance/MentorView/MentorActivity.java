/*
 * Lists the articles of one mentor, chosen by the name and key passed in the launching intent.
 * onCreate reads the saved token, creates the Retrofit API service, binds the views, attaches an
 * empty adapter and calls loadFeed; the pull-to-refresh gesture calls it again. loadFeed fetches
 * the feed asynchronously, and on every outcome it stops the loading indicators and decides which
 * of the list, the empty-state layout and the no-connection layout stay visible. A result from
 * another screen that reports a newly posted feed id triggers a single-feed fetch handled by
 * FeedUpdateCallback. openArticle starts ArticleView for one article.
 */
package com.talsalin.beentrance.MentorView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talsalin.beentrance.ArticleView;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.FeedDataResponse;
import com.talsalin.beentrance.Model.FeedResponse;
import com.talsalin.beentrance.R;

import mentor.FeedUpdateCallback;
import mentor.FinishClickListener;
import mentor.MentorContext;
import mentor.RestartWalkthroughListener;
import mentor.ReturnToTopScrollListener;
import mentor.ScrollToTopClickListener;
import app.network.api.ApiService;
import app.network.errors.DeviceInUseException;
import http.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passed as this to the listeners and callbacks from the mentor package.
 */
public class MentorActivity extends AppCompatActivity implements MentorContext {
    @BindView(R.id.back)
    public ImageView backView;
    /**
     * loadFeed replaces its feedList wholesale, and the response handlers read it to decide
     * whether anything is already shown.
     */
    public MentorArticleAdapter articleAdapter;
    @BindView(R.id.username)
    public TextView mentorNameView;
    @BindView(R.id.emptyArticleLayout)
    public LinearLayout emptyArticleLayout;
    @BindView(R.id.noConnectionLayout)
    public LinearLayout noConnectionLayout;
    @BindView(R.id.swiperefresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.shimmer_view_container)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.mentorArticleRecyclerView)
    public RecyclerView mentorArticleRecyclerView;
    @BindView(R.id.return_to_top)
    public LinearLayout returnToTopLayout;
    public ApiService feedService;
    /**
     * Private "MyPrefs" store, where the login token is read from tokenKey.
     */
    public SharedPreferences preferences;
    public String token;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A posted item is fetched only for this request code, when the result is OK, dataAdded is
        // true and a feedId other than the -1 default came back.
        if (requestCode == 58213) {
            if (resultCode == Activity.RESULT_OK) {
                boolean dataAdded = data.getBooleanExtra("dataAdded", false);
                int postedFeedId = data.getIntExtra("feedId", -1);
                if (dataAdded) {
                    if (postedFeedId != -1) {
                        Call<FeedDataResponse> feedCall = feedService.getFeed(new StringBuilder("Bearer ").append(token).toString(), postedFeedId);
                        // The single-feed response goes to FeedUpdateCallback with this activity
                        // as its context, instead of reloading the whole list.
                        feedCall.enqueue(new FeedUpdateCallback(this));

                    }
                }
            }
        }
        // Called for every request code, including the one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mentor);
        preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // If the key is absent the token is an empty string, which gives a bare "Bearer " header.
        token = preferences.getString("tokenKey", "");
        feedService = RetrofitClient.getClient(this).create(ApiService.class);

        // Must run after setContentView and before any @BindView field is used below. ButterKnife
        // fills those fields through MentorActivity_ViewBinding.
        ButterKnife.bind(this, getWindow().getDecorView());

        Intent intent = getIntent();
        String mentorName = intent.getStringExtra("mentorName");
        String apiKey = intent.getStringExtra("key");
        mentorNameView.setText(mentorName);
        backView.setOnClickListener(new FinishClickListener(this));
        // Refreshing reloads the same mentor key captured from the intent.
        swipeRefreshLayout.setOnRefreshListener(() -> loadFeed(apiKey));
        ArrayList<FeedData> article = new ArrayList<>();
        // The adapter starts with an empty list, so the RecyclerView can be attached before the
        // first response arrives.
        articleAdapter = new MentorArticleAdapter(MentorActivity.this, article, MentorActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        mentorArticleRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, leaving scrolling to nestedScrollView, whose scroll changes
        // drive the return-to-top listener.
        mentorArticleRecyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) mentorArticleRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mentorArticleRecyclerView.setAdapter(articleAdapter);
        loadFeed(apiKey);
        returnToTopLayout.setOnClickListener(new ScrollToTopClickListener(this));
        nestedScrollView.setOnScrollChangeListener(new ReturnToTopScrollListener(this));
    }

    @Override
    public void onPause() {
        // The shimmer runs only while the screen is in the foreground.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    public void onResume() {
        // This restarts the shimmer even after a finished load has stopped it and hidden its
        // container.
        shimmerFrameLayout.startShimmer();
        super.onResume();
    }

    public void openArticle(View view, ImageView articleImage, FeedData data) {
        Intent intent = new Intent(MentorActivity.this, ArticleView.class);
        // Only the image URL, title and feed text are passed on.
        intent.putExtra("image", data.getImageUrl());
        intent.putExtra("title", data.getTitle());
        intent.putExtra("feed", data.getFeed());
        startActivity(intent);
    }

    public final void loadFeed(String apiKey) {
        // The shimmer restarts on every load, but its container is not made visible again here, so
        // once it is hidden a refresh shows only the swipe spinner.
        shimmerFrameLayout.startShimmer();
        Call<FeedResponse> feedsCall = feedService.getMentorFeeds(new StringBuilder("Bearer ").append(token).toString(), apiKey);
        feedsCall.enqueue(new Callback<FeedResponse>() {
            @Override
            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                // An HTTP error, a null body or a body that reports failure ends here. The
                // indicators stop, and the empty layout appears only if nothing is listed yet; for
                // example, a refresh that fails while ten articles are shown leaves those ten
                // visible.
                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    swipeRefreshLayout.setRefreshing(false);
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    noConnectionLayout.setVisibility(View.GONE);
                    List<FeedData> current = articleAdapter.feedList;
                    if (current == null || current.isEmpty()) {
                        emptyArticleLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Reaching this point means the response and its body both passed the check above.
                if (response.isSuccessful()) {
                    try {
                        if (response.body().isSuccess()) {
                            swipeRefreshLayout.setRefreshing(false);
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            List<FeedData> data = response.body().getData();
                            // The server's list replaces the adapter's list rather than being
                            // merged into it, so articles missing from the new response disappear.
                            articleAdapter.feedList = data;
                            articleAdapter.notifyDataSetChanged();
                            noConnectionLayout.setVisibility(View.GONE);
                            // An empty list shows the empty-state layout. A null list throws here
                            // and falls through to the catch block.
                            if (!data.isEmpty()) {
                                emptyArticleLayout.setVisibility(View.GONE);
                            } else {
                                emptyArticleLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        // The indicators are stopped here too, so the screen does not stay in the
                        // loading state. In this block the empty layout is only ever hidden, never
                        // shown.
                        swipeRefreshLayout.setRefreshing(false);
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        noConnectionLayout.setVisibility(View.GONE);
                        List<FeedData> data = articleAdapter.feedList;
                        if (data != null && !data.isEmpty()) {
                            emptyArticleLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedResponse> call, Throwable t) {
                // Both network failures and a DeviceInUseException arrive here.
                swipeRefreshLayout.setRefreshing(false);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                List<FeedData> data = articleAdapter.feedList;
                // When articles are already listed, both overlay layouts are hidden so the earlier
                // list stays readable.
                if (data != null && !data.isEmpty()) {
                    emptyArticleLayout.setVisibility(View.GONE);
                    noConnectionLayout.setVisibility(View.GONE);
                }
                // The session was taken over by another device; the user has to log in again.
                if (t instanceof DeviceInUseException) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MentorActivity.this, R.style.AlertDialogStyle);
                    builder.setMessage("Your account has been logged in from another device. Please Login Again.");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Login", new RestartWalkthroughListener(MentorActivity.this));
                    builder.create().show();
                } else {
                    // If the adapter list exists but is empty, the no-connection layout replaces
                    // the empty-state one. A null list leaves both layouts as they were.
                    List<FeedData> nullData = articleAdapter.feedList;
                    if (nullData != null) {
                        if (nullData.isEmpty()) {
                            emptyArticleLayout.setVisibility(View.GONE);
                            noConnectionLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }
}
