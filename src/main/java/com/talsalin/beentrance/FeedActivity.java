/*
 * Shows one post, article or comment and the comments under it, and sends new comments back.
 * onCreate reads the token and user id from "MyPrefs" and the target from the extras, wires the
 * listeners, mention autocomplete and comment adapter, then calls loadFeeds. loadFeeds makes two
 * independent requests: one goes to showFeed, which fills either the article layout or the post
 * layout (with showQuestion for an attached quiz), and the other replaces the comments list.
 * Mention tags are tracked in pendingTags and taggedUsers by onReplyClicked and the text watcher.
 * Results from the reply and edit screens and broadcast notification counts set the flags that go
 * back to the caller.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.like.LikeButton;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.CharPolicy;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.talsalin.beentrance.Adapter.CommentListAdapter;
import com.talsalin.beentrance.MathView.KatexTestView;
import com.talsalin.beentrance.MentorView.MentorActivity;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.FeedDataResponse;
import com.talsalin.beentrance.Model.FeedResponse;
import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.QuizOption;
import com.talsalin.beentrance.Model.User;
import com.talsalin.beentrance.Model.UserData;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import app.callbacks.QuizActionListener;
import app.callbacks.TouchListener;
import app.core.common.mentions.MentionSuggestionAdapter;
import app.listeners.CancelDialogClickListener;
import app.listeners.CommentFocusListener;
import app.listeners.CommentTouchListener;
import app.listeners.FeedArticleClickListener;
import app.listeners.FeedArticleClickListener2;
import app.listeners.FeedCloseClickListener2;
import app.listeners.FeedCommentPostClickListener;
import app.listeners.FeedFocusClickListener;
import app.listeners.FeedImageClickListener;
import app.listeners.FeedImageLoader2;
import app.listeners.FeedKeyboardListener;
import app.listeners.FeedLikeClickListener;
import app.listeners.FeedLikeListener;
import app.listeners.FeedNavigationClickListener;
import app.listeners.FeedProgressRunnable;
import app.listeners.FeedRefreshListener3;
import app.listeners.FeedScrollListener;
import app.listeners.FeedSpecialityClickListener;
import app.listeners.FeedTouchListener;
import app.listeners.FeedUrlModeListener;
import app.listeners.LikeButtonListener;
import app.listeners.LikeClickListener;
import app.listeners.MentionSpanFilter;
import app.listeners.RemoveImageClickListener;
import app.listeners.SpecialityClickListener;
import app.listeners.ToggleQuestionListener;
import app.listeners.UserClickListener;
import app.listeners.WalkthroughDialogListener2;
import app.network.api.ApiService;
import app.network.errors.DeviceInUseException;
import i.o.a.gestures.SubjectCodes;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One post (or a mentor's article, or a comment with its replies) and the comments under it.
 * Comments can carry an image and "@" mentions; the result tells the caller whether the post
 * changed ("dataAdded", "feedId") so that it can reload it.
 */
public class FeedActivity extends AppCompatActivity implements TouchListener, QuizActionListener {

    /** feedType of a post's comments and of a comment's replies (reply screens show no reply buttons). */
    public static final int COMMENTS = 0;
    /**
     * feedType of the reply screen; commentAdapter.showReplies follows whether feedType equals
     * this.
     */
    public static final int REPLIES = 1;

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before then.
     */
    @BindView(R.id.back) public ImageView backButton;
    @BindView(R.id.profile_image) public CircularImageView profileImage;
    @BindView(R.id.profile_name) public TextView profileName;
    @BindView(R.id.date) public TextView feedDate;
    @BindView(R.id.feedQuestion) public AutoLinkTextView feedQuestionText;
    @BindView(R.id.feedImage) public ImageView feedImage;
    @BindView(R.id.questionLayout) public LinearLayout questionLayout;
    @BindView(R.id.questionText) public KatexTestView questionMathText;
    @BindView(R.id.questionImage) public ImageView questionImage;
    @BindView(R.id.likesCount) public TextView likesCount;
    @BindView(R.id.likesText) public TextView likesText;
    @BindView(R.id.commentsCount) public TextView commentsCount;
    @BindView(R.id.commentsText) public TextView commentsText;
    @BindView(R.id.commentButtonText) public TextView commentButtonText;
    @BindView(R.id.likeLayout) public LinearLayout likeLayout;
    @BindView(R.id.likeButton) public LikeButton likeButton;
    @BindView(R.id.commentsLayout) public LinearLayout commentsLayout;
    @BindView(R.id.commentRecyclerView) public RecyclerView commentRecyclerView;
    @BindView(R.id.noConnectionLayout) public LinearLayout noConnectionLayout;
    @BindView(R.id.commentsImageSelection) public ImageButton commentsImageSelection;
    @BindView(R.id.send) public ImageButton postCommentButton;
    @BindView(R.id.imageSelectedLayout) public LinearLayout imageSelectedLayout;
    @BindView(R.id.imageUploadProgress) public ProgressBar imageUploadingProgress;
    @BindView(R.id.removeImage) public FloatingActionButton removeSelectedImage;
    @BindView(R.id.selectedImage) public ImageView selectedImageView;
    @BindView(R.id.commentSwipeRefresh) public SwipeRefreshLayout commentSwipeRefresh;
    @BindView(R.id.commentText) public EditText commentText;
    @BindView(R.id.nestedScrollView) public NestedScrollView nestedScrollView;
    @BindView(R.id.return_to_top) public LinearLayout returnToTop;
    @BindView(R.id.titleTextView) public TextView titleTextView;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.edited) public TextView edited;
    @BindView(R.id.parentFeedView) public LinearLayout parentFeedView;
    @BindView(R.id.articleLayout) public LinearLayout articleLayout;
    @BindView(R.id.shimmer_view_container) public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.specialityLayout) public LinearLayout specialityLayout;
    @BindView(R.id.mentorName) public TextView mentorName;
    @BindView(R.id.title) public TextView titleView;
    @BindView(R.id.synosis) public TextView synosisView;
    @BindView(R.id.coverImage) public ImageView coverImage;
    @BindView(R.id.articleLikesCount) public TextView articleLikesCount;
    @BindView(R.id.articleLikesText) public TextView articleLikesText;
    @BindView(R.id.articleCommentsCount) public TextView articleCommentsCount;
    @BindView(R.id.articleCommentsText) public TextView articleCommentsText;
    @BindView(R.id.articleSynopsis) public LinearLayout articleSynopsis;

    /**
     * The "MyPrefs" store, read in onCreate and also passed to MentionSuggestionAdapter.
     */
    public SharedPreferences preferences;
    /**
     * Sent as a "Bearer" authorization value on both requests in loadFeeds.
     */
    public String token;
    public ApiService apiService;
    /**
     * Stays -1 when no id is stored; showUser compares it with the author's id.
     */
    public int currentUserId = -1;

    /** The post (or comment) whose comments are shown; it is also the parent_id of a new comment. */
    public int parentId = -1;
    /**
     * Starts equal to parentId and takes the loaded post's id in showFeed.
     */
    public int feedId = -1;
    /**
     * Author from the "feedUser" extra, shown before the post loads; it may be null.
     */
    public UserData feedUser;
    /**
     * Null until the first successful getFeed response.
     */
    public FeedData feedData;
    /**
     * From the "article" extra; showFeed uses it to choose between the article layout and the post
     * layout.
     */
    public boolean article = false;
    public boolean replyType = false;
    /**
     * REPLIES when the "replyType" extra is true; resetFeeds can change it later.
     */
    public int feedType = COMMENTS;
    /**
     * Stored by loadFeeds so later silent reloads use the same value; the requests carry no page.
     */
    public int currentPage = 1;

    public CommentListAdapter commentAdapter;
    /**
     * Shared by reference with commentAdapter, so it is only changed in place (clear, addAll,
     * remove) and the adapter is notified each time.
     */
    public final List<FeedData> comments = new ArrayList<>();

    /** The picked comment image, already compressed; null when none is attached. */
    public File imageFile = null;

    /**
     * Users picked from the mention list; taggedUsers is kept as the subset whose mention still
     * appears in the comment text, and is sent as the comment's tags.
     */
    public Set<User> pendingTags = new HashSet<>();
    public Set<User> taggedUsers = new HashSet<>();

    /**
     * Set from the post in showFeed; a null liked value counts as false.
     */
    public boolean liked = false;
    /** Set once a comment, a like or an edit changed the post: the caller then reloads it. */
    public boolean changed = false;
    /** Set from the "feedView" extra; then every accepted change also sets resultChanged. */
    public boolean notifyOnChange = false;
    /**
     * Goes back to the caller only when notifyOnChange is set.
     */
    public boolean resultChanged = false;
    public boolean repliesChanged = false;
    /**
     * Counts reply-screen results that reported added data, one per result.
     */
    public int repliesAdded = 0;
    public boolean notificationCountChanged = false;
    /**
     * Latest positive count from a reply-screen result or from notificationReceiver.
     */
    public int notificationCount = 0;

    /**
     * Reset to false each time showQuestion runs.
     */
    public boolean questionShown = false;
    /**
     * Id given to the inflated options view, so the next showQuestion can find and remove it from
     * questionLayout.
     */
    public int questionViewId = 105;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);
        ButterKnife.bind(this, getWindow().getDecorView());

        preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // The saved login token, read once here.
        token = preferences.getString("tokenKey", "");
        currentUserId = preferences.getInt("userId", -1);
        // Client used by loadFeeds for both requests.
        apiService = RetrofitClient.getClient(this).create(ApiService.class);

        feedUser = (UserData) getIntent().getSerializableExtra("feedUser");
        // -1 when the extra is missing; both requests are then made with that id.
        parentId = getIntent().getIntExtra("parentId", -1);
        // feedId equals parentId until showFeed stores the loaded post's id.
        feedId = parentId;
        article = getIntent().getBooleanExtra("article", false);
        replyType = getIntent().getBooleanExtra("replyType", false);
        notifyOnChange = getIntent().getBooleanExtra("feedView", false);
        feedType = replyType ? REPLIES : COMMENTS;

        // The article flag wins over replyType when choosing the title.
        if (article) {
            titleTextView.setText("Article");
        } else if (replyType) {
            titleTextView.setText("Replies");
        } else {
            titleTextView.setText("Comments");
        }

        // The post itself is shown once it is loaded; until then only the author is known.
        parentFeedView.setVisibility(View.GONE);
        articleLayout.setVisibility(View.GONE);
        // With no author extra, the header stays empty until getFeed responds.
        if (feedUser != null) {
            showUser(feedUser);
        }

        backButton.setOnClickListener(new FeedCloseClickListener2(this));
        // A pull-to-refresh goes to FeedRefreshListener3 and ends when the comments request
        // answers.
        commentSwipeRefresh.setOnRefreshListener(new FeedRefreshListener3(this));
        returnToTop.setOnClickListener(new FeedFocusClickListener(this));
        nestedScrollView.setSmoothScrollingEnabled(true);
        // Scroll and touch on the outer scroll view go to FeedScrollListener and
        // FeedTouchListener.
        nestedScrollView.setOnScrollChangeListener(new FeedScrollListener(this));
        nestedScrollView.setOnTouchListener(new FeedTouchListener(this));

        // Tapping the comments count or the comment label sends focus to the comment box through
        // CommentFocusListener.
        commentsLayout.setOnClickListener(new CommentFocusListener(this));
        commentButtonText.setOnClickListener(new CommentFocusListener(this));
        commentText.setOnTouchListener(new CommentTouchListener(this));

        // Typing '@' in the comment box opens a white suggestion popup with an elevation of 6,
        // filled by MentionSuggestionAdapter, with MentionSpanFilter passed as the last builder
        // argument.
        Autocomplete.<User>on(commentText)
                .with(6.0F)
                .with(new ColorDrawable(Color.WHITE))
                .with(new CharPolicy('@'))
                .with(new MentionSuggestionAdapter(this, preferences))
                .with(new MentionSpanFilter(this))
                .build();

        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Only users already in pendingTags are checked, so a user counts as tagged only
                // after a pick or a reply adds them there.
                for (User user : pendingTags) {
                    // A user stays tagged while "@" plus the lowercased username, with spaces
                    // turned into underscores, appears in the text.
                    if (text.contains("@" + user.getUsername().replaceAll(" ", "_").toLowerCase())) {
                        taggedUsers.add(user);
                    } else {
                        taggedUsers.remove(user);
                    }
                }
            }
        });

        // The picked-image preview and the upload spinner stay hidden until an image is chosen.
        imageSelectedLayout.setVisibility(View.GONE);
        imageUploadingProgress.setVisibility(View.GONE);
        commentsImageSelection.setOnClickListener(new FeedNavigationClickListener(this));
        removeSelectedImage.setOnClickListener(new RemoveImageClickListener(this));
        // Sending a comment is done by FeedCommentPostClickListener, which holds this activity.
        postCommentButton.setOnClickListener(new FeedCommentPostClickListener(this));

        // FeedKeyboardListener is told whenever the soft keyboard opens or closes.
        KeyboardVisibilityEvent.setEventListener(this, new FeedKeyboardListener(this));

        // This activity is both the adapter's context and its listener for row touches and sheet
        // actions.
        commentAdapter = new CommentListAdapter(this, comments, this);
        commentAdapter.showReplies = feedType == REPLIES;
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The outer NestedScrollView does the scrolling.
        commentRecyclerView.setNestedScrollingEnabled(false);
        commentRecyclerView.setAdapter(commentAdapter);

        // The first load is not silent, so the shimmer shows until the comments arrive.
        loadFeeds(currentPage, false);
    }

    /**
     * Loads the post and its comments. The comments replace the shown list; silent reloads (after
     * a comment or an edit) skip the shimmer.
     */
    public final void loadFeeds(int page, final boolean silent) {
        // The page is only stored here; neither request sends it.
        currentPage = page;
        if (!silent) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
        }
        final String bearerToken = "Bearer " + token;

        // The two requests are independent and may answer in either order; the post header is
        // filled only on success, and a failure leaves it as it was.
        apiService.getFeed(bearerToken, parentId).enqueue(new Callback<FeedDataResponse>() {
            @Override
            public void onResponse(Call<FeedDataResponse> call, Response<FeedDataResponse> response) {
                // All three checks must pass: an HTTP success, a body, and the body's own success
                // flag.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    showFeed(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<FeedDataResponse> call, Throwable t) {

            }
        });

        apiService.getFeedComments(bearerToken, parentId).enqueue(new Callback<FeedResponse>() {
            @Override
            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                // Refresh and shimmer stop on any answer, including an unsuccessful one, which
                // leaves the shown comments unchanged.
                commentSwipeRefresh.setRefreshing(false);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    noConnectionLayout.setVisibility(View.GONE);
                    // The list is cleared and refilled, so each load replaces the comments; a null
                    // data list leaves it empty.
                    comments.clear();
                    if (response.body().getData() != null) {
                        comments.addAll(response.body().getData());
                    }
                    commentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<FeedResponse> call, Throwable t) {
                commentSwipeRefresh.setRefreshing(false);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                // A DeviceInUseException means the account is in use on another device; the dialog
                // cannot be cancelled and leads to login.
                if (t instanceof DeviceInUseException) {
                    showLoginDialog(FeedActivity.this, "Your account has been logged in from another device. Please Login Again.");
                } else if (t instanceof UnknownHostException && comments.isEmpty()) {
                    noConnectionLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Drops the shown comments before a reload, and sets whether the rows offer replies.
     */
    public final void resetFeeds(int feedType) {
        // currentPage is set back to 1 and the list is emptied; the caller reloads afterwards.
        this.feedType = feedType;
        currentPage = 1;
        comments.clear();
        commentAdapter.showReplies = feedType == REPLIES;
        commentAdapter.notifyDataSetChanged();
    }

    public final void showUser(UserData user) {
        String imageUrl = user.getProfileImageUrl();
        // Without a picture, the ui-avatars service draws a rounded avatar of the name in white on
        // a blue background.
        if (imageUrl == null) {
            imageUrl = "https://ui-avatars.com/api/?name=" + user.getName()
                    + "&rounded=true&background=" + "49BEE0" + "&color=fff&size=128";
        }
        Glide.with(this).load(imageUrl).into(profileImage);

        String name = user.getName();
        // Names of 20 or more characters are cut to their first 17 plus "...", so a 24-character
        // name shows as 20 characters and a 19-character name stays whole.
        if (name != null && name.length() >= 20) {
            name = name.substring(0, 17) + "...";
        }
        profileName.setText(name);

        // Your own name does not open your profile.
        boolean otherUser = currentUserId != user.getId();
        // The click listeners are set either way, but disabled views get no clicks, so your own
        // name and picture do nothing.
        profileName.setEnabled(otherUser);
        profileImage.setEnabled(otherUser);
        profileName.setOnClickListener(new UserClickListener(this, user));
        profileImage.setOnClickListener(new UserClickListener(this, user));
    }

    public final void showFeed(FeedData feed) {
        feedData = feed;
        // From now on feedId is the loaded post's own id.
        feedId = feed.getId();
        parentFeedView.setVisibility(View.VISIBLE);

        // If the post has no author data, the header keeps the author from the extra.
        if (feed.getUserData() != null) {
            showUser(feed.getUserData());
        }
        feedDate.setText(feed.getCreatedAt());
        edited.setVisibility(feed.isEdited() ? View.VISIBLE : View.GONE);

        int likes = feed.getUpVote();
        int commentCount = feed.getCommentsCount();
        // A null liked value counts as not liked.
        liked = feed.getLiked() != null && feed.getLiked();
        likeButton.setLiked(liked);

        // The article branch returns early, so the post views keep whatever listeners and texts
        // they had before.
        if (article) {
            // A mentor's article: its title, synopsis and cover open the full article.
            articleLayout.setVisibility(View.VISIBLE);
            feedQuestionText.setVisibility(View.GONE);
            feedImage.setVisibility(View.GONE);
            questionLayout.setVisibility(View.GONE);
            specialityLayout.setVisibility(View.GONE);
            likesCount.setVisibility(View.GONE);
            likesText.setVisibility(View.GONE);
            commentsLayout.setVisibility(View.GONE);

            titleView.setText(feed.getTitle());
            synosisView.setText(feed.getSynopsis());
            if (feed.getImageUrl() != null) {
                coverImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(feed.getImageUrl()).apply(imageOptions()).into(coverImage);
            } else {
                coverImage.setVisibility(View.GONE);
            }
            articleSynopsis.setOnClickListener(new FeedArticleClickListener(this, feed));
            coverImage.setOnClickListener(new FeedArticleClickListener2(this, feed));

            // Counts are turned into strings with + ""; "Like" is singular only for exactly 1, so
            // 0 reads "0 Likes".
            articleLikesCount.setText(likes + "");
            articleLikesText.setText(likes == 1 ? " Like" : " Likes");
            articleCommentsCount.setText(commentCount + "");
            articleCommentsText.setText(commentCount == 1 ? " Comment" : " Comments");

            // Articles use LikeButtonListener and LikeClickListener, posts use FeedLikeListener
            // and FeedLikeClickListener; both are given this post.
            likeButton.setOnLikeListener(new LikeButtonListener(this, feed));
            likeLayout.setOnClickListener(new LikeClickListener(this));
            return;
        }

        articleLayout.setVisibility(View.GONE);

        if (feed.getSpeciality() != null) {
            specialityLayout.setVisibility(View.VISIBLE);
            String speciality = feed.getSpeciality();
            // "Extra Mathematics" is shortened to "E. Maths" for display only; the listeners still
            // get the full post.
            if ("Extra Mathematics".equals(speciality)) {
                speciality = "E. Maths";
            }
            mentorName.setText(speciality);
        } else {
            specialityLayout.setVisibility(View.GONE);
        }
        // These listeners are set even when the speciality row is hidden.
        mentorName.setOnClickListener(new FeedSpecialityClickListener(this, feed));
        specialityLayout.setOnClickListener(new SpecialityClickListener(this, feed));

        feedQuestionText.setMentionModeColor(ContextCompat.getColor(this, R.color.blueBookmarkColor));
        // Mentions and URLs in the post text become links, handled by FeedUrlModeListener.
        feedQuestionText.addAutoLinkMode(AutoLinkMode.MODE_MENTION, AutoLinkMode.MODE_URL);
        feedQuestionText.setAutoLinkOnClickListener(new FeedUrlModeListener(this));
        if (feed.getFeed() != null) {
            feedQuestionText.setVisibility(View.VISIBLE);
            feedQuestionText.setAutoLinkText(feed.getFeed());
        } else {
            feedQuestionText.setVisibility(View.GONE);
        }

        if (feed.getImageUrl() != null) {
            feedImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(feed.getImageUrl()).apply(imageOptions()).into(feedImage);
        } else {
            feedImage.setVisibility(View.GONE);
        }
        // The listener is set even when the post has no image and feedImage is hidden.
        feedImage.setOnClickListener(new FeedImageClickListener(this, feed));

        showQuestion(feed.getQuestion());

        likesCount.setText(likes + "");
        likesText.setText(likes == 1 ? " Like" : " Likes");
        commentsCount.setText(commentCount + "");
        commentsText.setText(commentCount == 1 ? " Comment" : " Comments");

        likeButton.setOnLikeListener(new FeedLikeListener(this, feed));
        likeLayout.setOnClickListener(new FeedLikeClickListener(this));
    }

    /**
     * Shows a shared quiz question; its options open and close with a tap on the question.
     */
    public final void showQuestion(QuestionModel question) {
        // A reload drops the option view of the previous load.
        View shownOptions = questionLayout.findViewById(questionViewId);
        if (shownOptions != null) {
            questionLayout.removeView(shownOptions);
        }
        // questionShown is reset, so a reload always starts with the options closed.
        questionShown = false;

        if (question == null) {
            questionLayout.setVisibility(View.GONE);
            return;
        }
        // The question stays hidden and the spinner shows; FeedProgressRunnable is posted to run
        // 800 ms later.
        questionLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new FeedProgressRunnable(this), 800);

        if (question.getQuestion() != null) {
            questionMathText.setVisibility(View.VISIBLE);
            questionMathText.setDisplayText(question.getQuestion());
        } else {
            questionMathText.setVisibility(View.GONE);
        }
        if (question.getImageSource() != null) {
            questionImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(question.getImageSource()).into(questionImage);
        } else {
            questionImage.setVisibility(View.GONE);
        }

        // Inflated without a parent and not added here; ToggleQuestionListener gets this view when
        // the question is tapped.
        View optionsView = LayoutInflater.from(this).inflate(R.layout.feed_question_options, null);
        optionsView.setId(questionViewId);
        // There are always four slots, a) to d), whatever the number of options: with two options,
        // c) and d) show only their labels and no image.
        int[] textIds = {R.id.optionAText, R.id.optionBText, R.id.optionCText, R.id.optionDText};
        int[] imageIds = {R.id.optionAImage, R.id.optionBImage, R.id.optionCImage, R.id.optionDImage};
        String[] labels = {"a) ", "b) ", "c) ", "d) "};
        List<QuizOption> options = question.getOptions();
        for (int i = 0; i < textIds.length; i++) {
            KatexTestView optionText = optionsView.findViewById(textIds[i]);
            ImageView optionImage = optionsView.findViewById(imageIds[i]);
            optionText.setVerticalScrollBarEnabled(false);
            optionText.setHorizontalScrollBarEnabled(false);
            QuizOption option = options != null && i < options.size() ? options.get(i) : null;
            // A missing option or missing option text shows as an empty string after the label.
            String text = option != null && option.getOption() != null ? option.getOption() : "";
            optionText.setDisplayText(labels[i] + text);
            if (option != null && option.getImageSource() != null) {
                optionImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(option.getImageSource()).into(optionImage);
            } else {
                optionImage.setVisibility(View.GONE);
            }
        }
        questionLayout.setOnClickListener(new ToggleQuestionListener(this, optionsView));
    }

    public final RequestOptions imageOptions() {
        // A new placeholder is made on each call because each one runs its own spin animation.
        CircularProgressDrawable placeholder = new CircularProgressDrawable(this);
        placeholder.setStrokeWidth(5f);
        placeholder.setCenterRadius(30f);
        placeholder.start();
        // Images are center-cropped, and both the original and the transformed images are cached
        // on disk.
        return new RequestOptions().placeholder(placeholder).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public void hideKeyboard(View view) {
        InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens if the input service is not available.
        if (keyboard != null) {
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Takes the focus and the keyboard away from the comment box while a comment is sent.
     */
    public void lockCommentInput(View view) {
        // Moving focus to the profile image takes it away from the comment box before the keyboard
        // is hidden.
        profileImage.requestFocus();
        commentText.setCursorVisible(false);
        hideKeyboard(view);
    }

    @Override
    public void itemTouched(View view) {
        // Same steps as lockCommentInput: a touch on a comment row takes the focus and keyboard
        // away from the comment box.
        profileImage.requestFocus();
        commentText.setCursorVisible(false);
        hideKeyboard(view);
    }

    /**
     * Starts a reply to a comment's author: their mention goes into the comment box.
     */
    public void onReplyClicked(int userId, String username) {
        // The user goes into both sets at once; the append below fires the text watcher, which
        // finds the mention and keeps them tagged.
        User user = new User(userId, username);
        pendingTags.add(user);
        taggedUsers.add(user);
        // For example "Ram Kumar" gives "@ram_kumar " with a trailing space, matching what the
        // watcher looks for.
        String mention = "@" + username.replaceAll(" ", "_").toLowerCase() + " ";
        Editable text = commentText.getText();
        int start = text.length();
        text.append(mention);
        // The colour covers the mention but not its trailing space; flag 33 is
        // SPAN_EXCLUSIVE_INCLUSIVE, so text typed right at the mention's end would take the
        // colour.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tagColor)), start, start + mention.length() - 1, 33);
        commentText.requestFocus();
        commentText.setCursorVisible(true);
        // The cursor goes to the end of the text, after the added mention.
        commentText.setSelection(text.length());
        InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.showSoftInput(commentText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void openUrl(String url) {
        url = url.trim();
        if (!url.toLowerCase().startsWith("https://") && !url.toLowerCase().startsWith("http://")) {
            url = "https://".concat(url);
        }
        Intent intent = new Intent(FeedActivity.this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void openLink(String url) {
        openUrl(url);
    }

    public void openImage(String imageUrl) {
        // The viewer gets a one-item list, so only this image can be seen, zoomed or swiped away.
        String[] images = {imageUrl};
        FeedImageLoader2 imageLoader = new FeedImageLoader2(this);
        new StfalconImageViewer.Builder<>(this, new ArrayList<>(Arrays.asList(images)), imageLoader)
                .allowZooming(true)
                .allowSwipeToDismiss(true)
                .show();
    }

    public void openSpeciality(String speciality) {
        if (speciality != null) {
            // The mentor screen gets the speciality name and the key that SubjectCodes.subjects
            // gives for it; a null speciality opens nothing.
            Intent intent = new Intent(FeedActivity.this, MentorActivity.class);
            intent.putExtra("mentorName", speciality);
            intent.putExtra("key", SubjectCodes.subjects.get(speciality));
            startActivity(intent);
        }
    }

    public void showSpeciality(String speciality) {
        openSpeciality(speciality);
    }

    public void openUserProfile(int userId, String username) {
        // Profiles open in FeedView with the user's id and name.
        Intent intent = new Intent(FeedActivity.this, FeedView.class);
        intent.putExtra("userId", userId);
        intent.putExtra("username", username);
        startActivity(intent);
    }

    /**
     * Edit from the own-comment sheet: opens the comment in EditFeedActivity.
     */
    @Override
    public void onEditRequested(String feedText, int commentId, String parentId) {
        Intent intent = new Intent(FeedActivity.this, EditFeedActivity.class);
        intent.putExtra("feedText", feedText);
        intent.putExtra("feedId", commentId);
        intent.putExtra("parentId", parentId);
        // Request code 10329 is matched in onActivityResult, which reloads silently when the edit
        // screen reports an update.
        startActivityForResult(intent, 10329);
    }

    /**
     * Delete from the own-comment sheet: the deleted comment leaves the list.
     */
    @Override
    public void onFeedDeleted(int commentId) {
        // Only the first comment with this id is removed; if none matches, no flags change.
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == commentId) {
                comments.remove(i);
                commentAdapter.notifyItemRemoved(i);
                // changed is always set; resultChanged only when the screen was opened with the
                // "feedView" extra.
                changed = true;
                if (notifyOnChange) {
                    resultChanged = true;
                }
                break;
            }
        }
    }

    /**
     * This action, like the next three, does nothing on this screen.
     */
    @Override
    public void onSavedFeedRemoved(int feedId) {

    }

    @Override
    public void onMentorAsked(int feedId) {

    }

    @Override
    public void onFeedSaved(int feedId) {

    }

    @Override
    public void onSubscribeRequested() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without OK or without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            // Request code 10265 is the reply screen's result.
            if (requestCode == 10265) {
                // A reply screen: new replies change the comment's reply count.
                if (data.getBooleanExtra("dataAdded", false)) {
                    repliesChanged = true;
                    // Counts one per result with added data, not the number of replies actually
                    // added.
                    repliesAdded++;
                    // A silent reload keeps the shimmer hidden and refreshes the counts.
                    loadFeeds(currentPage, true);
                }
                int count = data.getIntExtra("notificationCount", 0);
                // A count of 0 or less leaves the stored count alone.
                if (count > 0) {
                    notificationCount = count;
                    notificationCountChanged = true;
                }
            } else if (requestCode == 10329) {
                if (data.getBooleanExtra("updatedFeed", false)) {
                    changed = true;
                    loadFeeds(currentPage, true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns the same result as the close button.
        new FeedCloseClickListener2(this).onClick(backButton);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver listens only while the screen is visible, for the local broadcast action
        // "431520", which the sender must use too.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("431520"));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistered in onStop to match the registration in onStart.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }

    @Override
    public void onPause() {
        // The shimmer is stopped when the screen is paused, since nothing can see it then.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    /**
     * Keeps the latest positive notification count that arrives while the screen is shown; it is
     * returned to the caller.
     */
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0 and is ignored.
            int count = intent.getIntExtra("notificationCount", 0);
            if (count > 0) {
                notificationCount = count;
                notificationCountChanged = true;
            }
        }
    };

    public static void showLoginDialog(FeedActivity activity, String message) {
        // Static, with the activity passed in, so the callbacks can call it without an outer-class
        // reference.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        builder.setMessage(message);
        // The login dialog cannot be cancelled; the only way out is the Login button, handled by
        // WalkthroughDialogListener2.
        builder.setCancelable(false);
        builder.setPositiveButton("Login", new WalkthroughDialogListener2(activity));
        builder.create().show();
    }

    public static void showErrorDialog(FeedActivity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        builder.setMessage(message);
        builder.setCancelable(false);
        // Also not cancellable; Close is handled by the shared CancelDialogClickListener instance.
        builder.setPositiveButton("Close", CancelDialogClickListener.INSTANCE);
        builder.create().show();
    }
}
