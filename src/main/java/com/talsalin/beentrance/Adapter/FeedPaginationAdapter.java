/*
 * Feeds a RecyclerView with a paged list of posts, ads and a loading row, all held in feedItems,
 * where a null entry stands for the loading row. Callers page data in with addFeedItem,
 * addProgressItem and removeProgressItem, change or drop posts with updateFeedItem and
 * removeFeedItem, and reset with clear. These methods edit the list and notify RecyclerView of
 * what changed. RecyclerView then asks getItemViewType, creates one of three holders and binds it.
 * It either binds fully or, for the "Update" payload sent by updateFeedItem, refreshes only
 * counts, like state, author and text. Click handling goes to listener objects that receive the
 * holder and the FeedItem.
 */
package com.talsalin.beentrance.Adapter;

import http.RetrofitClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.MathView.KatexTestView;
import com.talsalin.beentrance.Model.FeedItem;
import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.QuizOption;
import com.talsalin.beentrance.Model.UserData;
import com.talsalin.beentrance.R;
import com.like.LikeButton;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.ui.listeners.FeedItemClickListener;
import app.ui.listeners.LikeButtonListener;
import app.ui.listeners.FeedAdClickListener;
import app.ui.listeners.FeedImageClickListener;
import app.ui.listeners.FeedLikeClickListener;
import app.ui.listeners.FeedQuestionRevealRunnable;
import app.ui.listeners.FeedQuestionToggleListener;
import app.ui.listeners.FeedUrlModeCallback;
import app.ui.listeners.UserClickListener;
import app.ui.listeners.FeedUrlModeCallbackAlt;
import app.ui.listeners.UserClickListenerAlt;
import app.ui.listeners.FeedItemClickListener2;
import app.ui.listeners.FeedItemSecondaryClickListener;
import app.ui.listeners.FeedItemHandlerListener;
import app.ui.listeners.FeedItemClickListenerAlt;
import app.callbacks.FeedActionListener;
import app.network.api.ApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * The view type is derived from the position on every call. So showingProgress and the null at the
 * end of feedItems must stay in step: the null row counts as the loading row only while the flag
 * is true.
 */
public class FeedPaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * True while a loading row is meant to sit at the end. It is set by addProgressItem and
     * cleared by clear and removeProgressItem. getItemViewType and addFeedItem read it to find
     * that row.
     */
    public boolean showingProgress = false;
    public final Context context;
    /**
     * Backing list in display order. It may hold one null at the end as the loading row, and clear
     * swaps in a new list rather than emptying this one.
     */
    public List<FeedItem> feedItems;
    public final FeedActionListener listener;
    public SharedPreferences prefs;
    public final ApiService apiService;
    public final String token;
    /**
     * Gets a post's id on every full bind of that post, while payload refreshes add nothing. A
     * post scrolled back into view is appended again; this class only ever appends here.
     */
    public final ArrayList<Integer> feedIds = new ArrayList<>();
    /**
     * Id of the signed-in user read from preferences, or -1 when absent. A post whose author has
     * this id gets its profile name and image disabled in the full bind.
     */
    public int currentUserId = -1;

    public FeedPaginationAdapter(Context context, FeedActionListener listener) {
        this.context = context;
        this.feedItems = new ArrayList<>();
        this.listener = listener;
        // Token and user id are read once here from the private "MyPrefs" preferences, with
        // defaults when the keys are missing. Later changes to those preferences are not seen by
        // this adapter.
        prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = prefs.getString("tokenKey", "");
        apiService = RetrofitClient.getClient(context).create(ApiService.class);
        currentUserId = prefs.getInt("userId", -1);
    }

    @Override
    public int getItemCount() {
        // Null-safe, though every path inside this class keeps the list non-null.
        return feedItems == null ? 0 : feedItems.size();
    }

    // 0 = feed post, 1 = progress row, 2 = ad
    @Override
    public int getItemViewType(int position) {
        // The progress test runs first, so the trailing null is never asked for its type while
        // showingProgress is true. Example: five entries with the last one null and the flag true
        // give type 1 at position 4. Position 2 gives 2 if its type is "ad", otherwise 0.
        return (position == feedItems.size() - 1 && showingProgress) ?
                1 : (feedItems.get(position).getType().equals("ad") ? 2 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Views are inflated with attachToRoot false because RecyclerView attaches item views
        // itself. Only the three types returned by getItemViewType are handled; any other value
        // would leave viewHolder null.
        switch (viewType) {
            case 0:
                v = inflater.inflate(R.layout.feed_item, parent, false);
                viewHolder = new FeedRecyclerViewHolder(v);
                break;
            // The loading row needs no data, so it is only inflated here and never bound.
            case 1:
                v = inflater.inflate(R.layout.progress_item, parent, false);
                viewHolder = new ProgressViewHolder(v);
                break;

            case 2:
                v = inflater.inflate(R.layout.feed_ad_item, parent, false);
                viewHolder = new AdViewHolder(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, so it relies on showingProgress being
        // the same as when the holder was created. Type 1 has no case here.
        int viewType = getItemViewType(position);
        switch (viewType) {

            case 0:
                FeedRecyclerViewHolder feedViewHolder = (FeedRecyclerViewHolder) holder;
                if (feedItems.get(position) != null) {


                    final FeedItem feedItem = feedItems.get(position);

                    // Posts whose user type is "mentor" are shown as articles: the article block
                    // is shown and the regular post block hidden, and the reverse happens in the
                    // else branch. Both blocks live in the same feed_item layout, so each bind
                    // sets both visibilities for a recycled holder.
                    if(feedItem.getUserType() != null && feedItem.getUserType().equals("mentor")){
                        feedViewHolder.articleLayout.setVisibility(View.VISIBLE);
                        feedViewHolder.feedLayout.setVisibility(View.GONE);

                        feedViewHolder.articleTitleView.setText(feedItem.getTitle());
                        feedViewHolder.articleSynopsisTextView.setText(feedItem.getSynopsis());

                        feedViewHolder.articleSynopsisLayout.setOnClickListener(new FeedItemClickListener2(feedViewHolder, feedItem));

                        // A spinning CircularProgressDrawable (stroke width 5, centre radius 30)
                        // is the placeholder until Glide finishes. The image is center-cropped,
                        // and both the source data and the resized result are kept in the disk
                        // cache.
                        if (feedItem.getFeedImageUrl() != null) {
                            feedViewHolder.articleImageView.setVisibility(View.VISIBLE);
                            int radius = 5;
                            int margin = 30;
                            RequestOptions requestOptions = new RequestOptions();
                            CircularProgressDrawable transformation = new CircularProgressDrawable(context);
                            transformation.setStrokeWidth(radius);
                            transformation.setCenterRadius(margin);
                            transformation.start();
                            requestOptions = requestOptions.placeholder(transformation);
                            requestOptions = requestOptions.centerCrop();
                            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                            Glide.with(feedViewHolder.context)
                                    .load(feedItem.getFeedImageUrl())
                                    .apply(requestOptions)
                                    .into(feedViewHolder.articleImageView);
                        } else {
                            // Clearing cancels any load still pending on a recycled holder, so a
                            // previous post's image cannot land in this view after it is hidden.
                            Glide.with(feedViewHolder.context)
                                    .clear(feedViewHolder.articleImageView);
                            feedViewHolder.articleImageView.setVisibility(View.GONE);
                        }

                        feedViewHolder.articleImageView.setOnClickListener(new FeedItemClickListenerAlt(feedViewHolder, feedItem));

                    }else {

                        feedViewHolder.articleLayout.setVisibility(View.GONE);
                        feedViewHolder.feedLayout.setVisibility(View.VISIBLE);

                        // Mentions and URLs in the post text become clickable links coloured with
                        // blueBookmarkColor. The callback receives only the holder.
                        feedViewHolder.feedQuestion.setMentionModeColor(androidx.core.content.ContextCompat.getColor(context, R.color.blueBookmarkColor));
                        feedViewHolder.feedQuestion.addAutoLinkMode(AutoLinkMode.MODE_MENTION, AutoLinkMode.MODE_URL);

                        feedViewHolder.feedQuestion.setAutoLinkOnClickListener(new FeedUrlModeCallbackAlt(feedViewHolder));

                        // The question block starts hidden on every bind. With a question model it
                        // stays hidden while the progress bar shows, until the delayed runnable
                        // below runs.
                        feedViewHolder.questionLayout.setVisibility(View.GONE);

                        if (feedItem.getSpeciality() != null) {
                            feedViewHolder.specialityLayout.setVisibility(View.VISIBLE);
                            String speciality = feedItem.getSpeciality();

                            // Only this exact label is shortened; any other speciality is shown as
                            // sent.
                            if ("Extra Mathematics".equals(speciality)) {
                                speciality = "E. Maths";
                            }
                            feedViewHolder.mentorName.setText(speciality);
                        } else {
                            feedViewHolder.specialityLayout.setVisibility(View.GONE);
                        }

                        // Set on every regular post, even when specialityLayout is hidden.
                        feedViewHolder.mentorName.setOnClickListener(new FeedItemHandlerListener(feedViewHolder, feedItem));

                        if (feedItem.isEdited()) {
                            feedViewHolder.editedText.setVisibility(View.VISIBLE);
                        } else {
                            feedViewHolder.editedText.setVisibility(View.GONE);

                        }

                        if (feedItem.getFeedQuestion() != null) {
                            feedViewHolder.feedQuestion.setVisibility(View.VISIBLE);
                            feedViewHolder.feedQuestion.setAutoLinkText(feedItem.getFeedQuestion());

                        } else {
                            feedViewHolder.feedQuestion.setVisibility(View.GONE);
                        }

                        // The reply is pasted into the {data} slot of the page from getHtmlHead,
                        // whose KaTeX auto-render script renders any math in the body once it
                        // loads.
                        if (feedItem.getMentorReply() != null) {
                            feedViewHolder.mentorReply.setVisibility(View.VISIBLE);
                            String reply = feedItem.getMentorReply();
                            String html = this.getHtmlHead().replace("{data}", reply);
                            feedViewHolder.mentorReply.loadDataWithBaseURL("null", html, "text/html", "UTF-8", "about:blank");
                        } else {
                            feedViewHolder.mentorReply.setVisibility(View.GONE);
                        }

                        // Same placeholder and caching as the article cover, applied to the post
                        // image. With no URL, the image is cleared and hidden.
                        if (feedItem.getFeedImageUrl() != null) {
                            feedViewHolder.feedImage.setVisibility(View.VISIBLE);

                            int radius = 5;
                            int margin = 30;
                            RequestOptions requestOptions = new RequestOptions();
                            CircularProgressDrawable transformation = new CircularProgressDrawable(context);
                            transformation.setStrokeWidth(radius);
                            transformation.setCenterRadius(margin);
                            transformation.start();
                            requestOptions = requestOptions.placeholder(transformation);
                            requestOptions = requestOptions.centerCrop();
                            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                            Glide.with(feedViewHolder.context)
                                    .load(feedItem.getFeedImageUrl())
                                    .apply(requestOptions)
                                    .into(feedViewHolder.feedImage);
                        } else {
                            Glide.with(feedViewHolder.context)
                                    .clear(feedViewHolder.feedImage);
                            feedViewHolder.feedImage.setVisibility(View.GONE);
                        }

                        // For question posts, the progress bar shows and a
                        // FeedQuestionRevealRunnable is posted, on a Handler for the current
                        // thread's looper, to run 800 ms later. The holder records that a question
                        // is loaded along with its id, and the else branch resets the flag for
                        // posts without a question.
                        if (feedItem.getQuestionModel() != null) {
                            feedViewHolder.questionLayout.setVisibility(View.GONE);
                            feedViewHolder.progressBar.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new FeedQuestionRevealRunnable(feedViewHolder), 800);
                            QuestionModel question = feedItem.getQuestionModel();
                            feedViewHolder.questionLoaded = true;
                            feedViewHolder.questionId = question.getId();


                            if (question.getQuestion() != null) {
                                feedViewHolder.questionText.setDisplayText(question.getQuestion());
                                feedViewHolder.questionText.setVisibility(View.VISIBLE);
                            } else {
                                feedViewHolder.questionText.setVisibility(View.GONE);
                            }

                            if (question.getImageSource() != null) {
                                feedViewHolder.questionImage.setVisibility(View.VISIBLE);
                                Glide.with(feedViewHolder.context)
                                        .load(question.getImageSource())
                                        .into(feedViewHolder.questionImage);
                            } else {
                                feedViewHolder.questionImage.setVisibility(View.GONE);
                            }

                            // The options list must hold at least four entries, because entries 0
                            // to 3 are read below without a size check. Any entries past the
                            // fourth are not shown.
                            List<QuizOption> options = question.getOptions();

                            LayoutInflater layoutInflater
                                    = (LayoutInflater) context
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                            // A fresh options view is inflated on every bind with no parent, so it
                            // is not added to the row here. It is tagged with the holder's
                            // questionViewId and then handed only to FeedQuestionToggleListener.
                            View view = layoutInflater.inflate(R.layout.feed_question_options, null);
                            view.setId(feedViewHolder.questionViewId);


                            KatexTestView optionAText = view.findViewById(R.id.optionAText);
                            KatexTestView optionBText = view.findViewById(R.id.optionBText);
                            KatexTestView optionCText = view.findViewById(R.id.optionCText);
                            KatexTestView optionDText = view.findViewById(R.id.optionDText);

                            ImageView optionAImage = view.findViewById(R.id.optionAImage);
                            ImageView optionBImage = view.findViewById(R.id.optionBImage);
                            ImageView optionCImage = view.findViewById(R.id.optionCImage);
                            ImageView optionDImage = view.findViewById(R.id.optionDImage);

                            // All four option images start hidden and are shown below only for
                            // options that have an image source.
                            optionAImage.setVisibility(View.GONE);
                            optionBImage.setVisibility(View.GONE);
                            optionCImage.setVisibility(View.GONE);
                            optionDImage.setVisibility(View.GONE);

                            optionAText.setVerticalScrollBarEnabled(false);
                            optionAText.setHorizontalScrollBarEnabled(false);
                            optionBText.setVerticalScrollBarEnabled(false);
                            optionBText.setHorizontalScrollBarEnabled(false);
                            optionCText.setVerticalScrollBarEnabled(false);
                            optionCText.setHorizontalScrollBarEnabled(false);
                            optionDText.setVerticalScrollBarEnabled(false);
                            optionDText.setHorizontalScrollBarEnabled(false);


                            String optionATextString = options.get(0).getOption();
                            String optionBTextString = options.get(1).getOption();
                            String optionCTextString = options.get(2).getOption();
                            String optionDTextString = options.get(3).getOption();


                            // A missing option text becomes empty, so the label still shows its
                            // letter, for example "b) " alone.
                            if (optionBTextString == null) {
                                optionBTextString = "";
                            }

                            if (optionCTextString == null) {
                                optionCTextString = "";
                            }

                            if (optionDTextString == null) {
                                optionDTextString = "";
                            }

                            if (optionATextString == null) {
                                optionATextString = "";
                            }

                            // Example: an option text of x + 1 in the first slot is displayed as
                            // "a) x + 1".
                            optionAText.setDisplayText("a) " + optionATextString);
                            optionBText.setDisplayText("b) " + optionBTextString);
                            optionCText.setDisplayText("c) " + optionCTextString);
                            optionDText.setDisplayText("d) " + optionDTextString);


                            String optionAImageSource = options.get(0).getImageSource();
                            String optionBImageSource = options.get(1).getImageSource();
                            String optionCImageSource = options.get(2).getImageSource();
                            String optionDImageSource = options.get(3).getImageSource();

                            if (optionAImageSource != null) {
                                optionAImage.setVisibility(View.VISIBLE);
                                Glide.with(feedViewHolder.context).load(optionAImageSource).into(optionAImage);
                            }

                            if (optionBImageSource != null) {
                                optionBImage.setVisibility(View.VISIBLE);
                                Glide.with(feedViewHolder.context).load(optionBImageSource).into(optionBImage);
                            }

                            if (optionCImageSource != null) {
                                optionCImage.setVisibility(View.VISIBLE);
                                Glide.with(feedViewHolder.context).load(optionCImageSource).into(optionCImage);
                            }

                            if (optionDImageSource != null) {
                                optionDImage.setVisibility(View.VISIBLE);
                                Glide.with(feedViewHolder.context).load(optionDImageSource).into(optionDImage);
                            }


                            // Tapping the question block hands the holder and this bind's options
                            // view to FeedQuestionToggleListener.
                            feedViewHolder.questionLayout.setOnClickListener(new FeedQuestionToggleListener(feedViewHolder, view));

                        } else {
                            feedViewHolder.questionLoaded = false;
                        }


                    }

                    // From here on, the fields are shared by article and regular posts. The label
                    // is singular only for exactly one: a count of 1 shows "1" and " Comment",
                    // while 0 or 2 show " Comments".
                    int commentsCount = feedItem.getNumberOfComments();
                    feedViewHolder.commentsCount.setText(commentsCount + "");

                    if(commentsCount == 1){
                        feedViewHolder.commentsText.setText(" Comment");
                    }else{
                        feedViewHolder.commentsText.setText(" Comments");
                    }

                    // Runs on every full bind of a post, so the same id can be added many times.
                    feedIds.add(feedItem.getFeedId());


                    UserData user = feedItem.getUserData();

                    if (user != null) {
                        String imagePath = user.getProfileImageUrl();

                        String imageSource;

                        // Without a profile image URL, the avatar is requested from the ui-avatars
                        // service using the user's name. It is rounded, on a fixed background
                        // colour, with white text, at size 128.
                        if (imagePath != null) {
                            imageSource = imagePath;
                        } else {
                            StringBuilder sb = new StringBuilder("https://ui-avatars.com/api/?name=");
                            sb.append(user.getName());
                            sb.append("&rounded=true&background=")
                                    .append("49BEE0")
                                    .append("&color=fff&size=128");
                            imageSource = sb.toString();
                        }

                        Glide.with(feedViewHolder.context)
                                .load(imageSource)
                                .into(feedViewHolder.profileImage);

                        String name = user.getName();

                        // With a speciality, names of 15 or more characters become the first 12
                        // plus "...", so a 16-character name shows as 15 characters. Without a
                        // speciality, only names of 20 or more are cut, to the first 17 plus
                        // "...", which is 20 in all. Names of 15 to 19 characters with no
                        // speciality stay whole.
                        if (name.length() >= 15 && feedItem.getSpeciality() != null) {
                            name = name.substring(0, 12);
                            name = new StringBuilder().append(name).append("...").toString();
                        } else if (name.length() >= 20) {
                            name = name.substring(0, 17);
                            name = new StringBuilder().append(name).append("...").toString();

                        }

                        feedViewHolder.profileName.setText(name);
                    }

                    // On the user's own posts, a disabled view does not deliver clicks, so the
                    // profile listeners set just below do not fire there. A null user leaves both
                    // views enabled.
                    if (user != null && currentUserId == user.getId()) {
                        feedViewHolder.profileName.setEnabled(false);
                        feedViewHolder.profileImage.setEnabled(false);
                    } else {
                        feedViewHolder.profileName.setEnabled(true);
                        feedViewHolder.profileImage.setEnabled(true);
                    }
                    // Every listener is set again on each full bind, so a recycled holder never
                    // keeps one made for an earlier item. Each listener gets the holder and, where
                    // needed, the FeedItem or UserData taken at this bind.
                    feedViewHolder.profileName.setOnClickListener(new UserClickListener(feedViewHolder, user));
                    feedViewHolder.profileImage.setOnClickListener(new UserClickListenerAlt(feedViewHolder, user));

                    feedViewHolder.date.setText(feedItem.getFeedDate());

                    // The holder keeps its own copy of the liked flag next to the button state.
                    feedViewHolder.liked = feedItem.isLiked();
                    feedViewHolder.likeButton.setLiked(feedViewHolder.liked);

                    int likesCount = feedItem.getNumberOfLikes();
                    feedViewHolder.likesCount.setText(likesCount + "");

                    if(likesCount == 1){
                        feedViewHolder.likesText.setText(" Like");
                    }else{
                        feedViewHolder.likesText.setText(" Likes");
                    }

                    feedViewHolder.feedImage.setOnClickListener(new FeedImageClickListener(feedViewHolder, feedItem));

                    feedViewHolder.likeLayout.setOnClickListener(new FeedLikeClickListener(feedViewHolder)
                    );

                    feedViewHolder.optionMenu.setOnClickListener(new FeedItemClickListener(feedViewHolder, feedItem));

                    feedViewHolder.likeButton.setOnLikeListener(new LikeButtonListener(feedViewHolder, feedItem));

                    feedViewHolder.commentLayout.setOnClickListener(new FeedItemSecondaryClickListener(feedViewHolder, feedItem));

                }
                break;


            // Ads use the same spinner placeholder and disk caching, plus dontAnimate, so the
            // loaded image replaces the placeholder with no transition.
            case 2:
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                final FeedItem feedItem = feedItems.get(position);

                int radius = 5;
                int margin = 30;
                RequestOptions requestOptions = new RequestOptions();
                CircularProgressDrawable transformation = new CircularProgressDrawable(context);
                transformation.setStrokeWidth(radius);
                transformation.setCenterRadius(margin);
                transformation.start();
                requestOptions = requestOptions.placeholder(transformation);
                requestOptions = requestOptions.centerCrop();
                requestOptions = requestOptions.dontAnimate();
                requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(adViewHolder.context)
                        .load(feedItem.getAdImage())
                        .apply(requestOptions)
                        .into(adViewHolder.imageView);


                adViewHolder.imageView.setOnClickListener(new FeedAdClickListener(adViewHolder, feedItem
                ));

        }
    }

    /**
     * RecyclerView calls this with the payloads from notifyItemChanged, and an empty list means a
     * full rebind. Only the "Update" payload sent by updateFeedItem is handled, and only the first
     * element is checked; any other payload leaves the holder as it is. The refresh rewrites
     * author, counts, like state and, for non-mentor posts, text, speciality and the edited label.
     * Images, the question block, the mentor reply and the click listeners keep what the last full
     * bind set. Listeners that hold the FeedItem still see new values, because updateFeedItem
     * changes that same object in place.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (!"Update".equals(payloads.get(0))) {
                return;
            }
            // Ad and progress holders get a full rebind instead, in the else branch below.
            if (!(holder instanceof ProgressViewHolder) && !(holder instanceof AdViewHolder)) {
                FeedRecyclerViewHolder feedViewHolder = (FeedRecyclerViewHolder) holder;

                if (feedItems.get(position) != null) {
                    final FeedItem feedItem = feedItems.get(position);

                    UserData user = feedItem.getUserData();

                    if (user != null) {

                        String imagePath = user.getProfileImageUrl();

                        String imageSource;

                        if (imagePath != null) {
                            imageSource = imagePath;
                        } else {
                            StringBuilder sb = new StringBuilder("https://ui-avatars.com/api/?name=");
                            sb.append(user.getName());
                            sb.append("&rounded=true&background=")
                                    .append("49BEE0")
                                    .append("&color=fff&size=128");
                            imageSource = sb.toString();
                        }

                        Glide.with(feedViewHolder.context)
                                .load(imageSource)
                                .into(feedViewHolder.profileImage);

                        String name = user.getName();

                        if (name.length() >= 15 && feedItem.getSpeciality() != null) {
                            name = name.substring(0, 12);
                            name = new StringBuilder().append(name).append("...").toString();
                        } else if (name.length() >= 20) {
                            name = name.substring(0, 17);
                            name = new StringBuilder().append(name).append("...").toString();

                        }

                        feedViewHolder.profileName.setText(name);
                    }

                    int commentsCount = feedItem.getNumberOfComments();

                    feedViewHolder.commentsCount.setText(commentsCount + "");

                    if(commentsCount == 1){
                        feedViewHolder.commentsText.setText(" Comment");
                    }else{
                        feedViewHolder.commentsText.setText(" Comments");
                    }

                    feedViewHolder.liked = feedItem.isLiked();
                    feedViewHolder.likeButton.setLiked(feedViewHolder.liked);

                    int likesCount = feedItem.getNumberOfLikes();

                    feedViewHolder.likesCount.setText(likesCount + "");

                    if(likesCount == 1){
                        feedViewHolder.likesText.setText(" Like");
                    }else{
                        feedViewHolder.likesText.setText(" Likes");
                    }

                    // Mentor articles get nothing beyond the shared fields above.
                    if(feedItem.getUserType() != null && feedItem.getUserType().equals("mentor")){

                    }else {
                        feedViewHolder.feedQuestion.setMentionModeColor(androidx.core.content.ContextCompat.getColor(context, R.color.blueBookmarkColor));
                        feedViewHolder.feedQuestion.addAutoLinkMode(AutoLinkMode.MODE_MENTION, AutoLinkMode.MODE_URL);
                        // The full bind sets FeedUrlModeCallbackAlt on this view, while this
                        // refresh sets FeedUrlModeCallback.
                        feedViewHolder.feedQuestion.setAutoLinkOnClickListener(new FeedUrlModeCallback(feedViewHolder));


                        if (feedItem.getSpeciality() != null) {
                            feedViewHolder.specialityLayout.setVisibility(View.VISIBLE);
                            String speciality = feedItem.getSpeciality();

                            if ("Extra Mathematics".equals(speciality)) {
                                speciality = "E. Maths";
                            }
                            feedViewHolder.mentorName.setText(speciality);
                        } else {
                            feedViewHolder.specialityLayout.setVisibility(View.GONE);
                        }

                        if (feedItem.getFeedQuestion() != null) {
                            feedViewHolder.feedQuestion.setVisibility(View.VISIBLE);
                            feedViewHolder.feedQuestion.setAutoLinkText(feedItem.getFeedQuestion());
                        } else {
                            feedViewHolder.feedQuestion.setVisibility(View.GONE);

                        }

                        boolean edited = feedItem.isEdited();

                        if (edited) {
                            feedViewHolder.editedText.setVisibility(View.VISIBLE);
                        } else {
                            feedViewHolder.editedText.setVisibility(View.GONE);
                        }

                    }




                }

            } else {
                // For an ad this reloads its image; for the loading row the full bind does
                // nothing.
                onBindViewHolder(holder, position);
            }
        }
    }

    /**
     * Also clears showingProgress, so the next posts are appended at the end. The list object is
     * replaced, so any outside reference to the old list stops tracking the adapter.
     */
    public void clear() {
        showingProgress = false;
        feedItems = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Adds a post, merges one that is already present, or, when given null, adds the loading row.
     * A post whose id is already in the list is not inserted again; updateFeedItem copies its
     * fields over instead.
     */
    public void addFeedItem(FeedItem item) {
        boolean isNew = true;
        for (FeedItem feedItem : feedItems) {
            if (item != null && feedItem != null && feedItem.getFeedId() == item.getFeedId()) {
                updateFeedItem(item);
                isNew = false;
                break;
            }
        }

        // A null item is the progress row, kept at the end of the list, once (two loads of the
        // same page may both ask for it).
        if (item == null && (feedItems.isEmpty() || feedItems.get(feedItems.size() - 1) != null)) {
            feedItems.add(null);
            notifyItemInserted(feedItems.size() - 1);
        }

        if (isNew && item != null) {
            // decided by the last item in the list: a higher id goes to the top
            // (an ad's id is not a post's, so ads do not count)
            boolean newFeed = false;
            // Each post in turn overwrites the flag and ads are skipped, so the value left is the
            // comparison with the last post in list order. Example: with ids 50, 40, 30 followed
            // by the loading row, a new id 60 is greater than 30 and goes to position 0, while id
            // 20 is not and goes after the posts. An empty list, or one holding only ads, leaves
            // the flag false.
            for (FeedItem feedItem : feedItems) {
                if (feedItem != null && !"ad".equals(feedItem.getType()) && item.getFeedId() > feedItem.getFeedId()) {
                    newFeed = true;
                } else if (feedItem != null && !"ad".equals(feedItem.getType())) {
                    newFeed = false;
                }
            }

            if (newFeed) {
                feedItems.add(0, item);
                notifyItemInserted(0);
            } else {
                // Older posts go in above the progress row while it is shown.
                int position = showingProgress && !feedItems.isEmpty() && feedItems.get(feedItems.size() - 1) == null ? feedItems.size() - 1 : feedItems.size();
                // Example: five entries with the loading row last and showingProgress true give
                // position 4, which pushes the loading row to 5. With no loading row, the post
                // goes at size().
                feedItems.add(position, item);
                notifyItemInserted(position);
            }
        }
    }


    /**
     * The flag is set before the null row is inserted, so getItemViewType already reports type 1
     * for that last position when RecyclerView lays it out. A second call while the row is shown
     * adds no second row.
     */
    public void addProgressItem() {
        showingProgress = true;
        addFeedItem(null);
    }

    /**
     * Removes only the first post with this id. The loop breaks right after the removal, which
     * also keeps the for-each from running on over a changed list and throwing
     * ConcurrentModificationException. An unknown id changes nothing.
     */
    public void removeFeedItem(int feedId) {
        for (FeedItem item : feedItems) {
            if (item != null && item.getFeedId() == feedId) {
                int position = feedItems.indexOf(item);
                if (position > -1) {
                    feedItems.remove(position);
                    notifyItemRemoved(position);
                }
                break;
            }
        }
    }

    /**
     * The flag is cleared even when the last entry is not null, in which case nothing is removed.
     */
    public void removeProgressItem() {
        showingProgress = false;
        if (feedItems.size() > 0) {
            int position = feedItems.size() - 1;
            FeedItem item = feedItems.get(position);
            if (item == null) {
                feedItems.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Copies the fields that can change into the post already in the list and keeps that object:
     * text, like and save state, counts, author, edited flag, speciality and user type. It then
     * asks for a partial rebind with the "Update" payload. Image URLs, the mentor reply, the
     * question model, title, synopsis and date are not copied. item must not be null, and an id
     * not in the list sends no notification.
     */
    public void updateFeedItem(FeedItem item) {
        int position = -1;

        for (FeedItem feedItem : feedItems) {
            if (feedItem != null && feedItem.getFeedId() == item.getFeedId()) {
                position = feedItems.indexOf(feedItem);
                feedItem.setFeedQuestion(item.getFeedQuestion());
                feedItem.setLiked(item.isLiked());
                feedItem.setNumberOfComments(item.getNumberOfComments());
                feedItem.setNumberOfLikes(item.getNumberOfLikes());
                feedItem.setSavedFeed(item.isSavedFeed());
                feedItem.setUserData(item.getUserData());
                feedItem.setEdited(item.isEdited());
                feedItem.setSpeciality(item.getSpeciality());
                feedItem.setUserType(item.getUserType());
                break;
            }
        }
        if (position != -1) {
            notifyItemChanged(position, "Update");
        }
    }

    /**
     * Page template for mentor replies, where the {data} marker is replaced with the reply. KaTeX
     * styles and scripts come from the app's assets, and auto-render runs renderMathInElement on
     * the body once its script loads. The other stylesheets and jQuery are fetched from remote
     * URLs. The scripts run only because the holder's WebView has JavaScript enabled.
     */
    private String getHtmlHead() {
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "    <head>\n" +
                "        <meta charset=\"UTF-8\">\n" +
                "        <title>Auto-render test</title>\n" +
                "        <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/katex/katex.min.css\">\n" +
                " <link href=\"https://unpkg.com/mathlive/dist/mathlive.core.css\" rel=\"stylesheet\" >\n" +
                "   <link href=\"https://unpkg.com/mathlive/dist/mathlive.css\" rel=\"stylesheet\" >\n" +

                "        <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/themes/style.css\" >\n" +
                "        <script defer type=\"text/javascript\" src=\"file:///android_asset/katex/katex.min.js\" ></script>\n" +
                "        <script defer type=\"text/javascript\" src=\"file:///android_asset/katex/contrib/auto-render.min.js\" onload=\"renderMathInElement(document.body);\" ></script>\n" +
                "        <script type=\"text/javascript\" src=\"https://cdnjs.cloudflare.com/ajax/libs/jquery/3.4.1/jquery.min.js\" ></script>\n" +
                "        <script type=\"text/javascript\" src=\"file:///android_asset/latex_parser.js\" ></script>\n" +
                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/>\n" +

                "<link rel=\"stylesheet\" href=\"file:///android_asset/webviewstyle.css\"/>\n" +

                "<style type='text/css'>body {margin-left: 10px;margin-right: 10px; } </style>" +
                "    </head>\n" +
                "    <body>\n" +
                "        {data}\n" +
                "    </body>\n" +
                "</html>";
    }

    /**
     * Holder for the feed_item layout, which carries both the article views and the regular post
     * views. Its view fields are filled by ButterKnife, and its state fields are written by
     * onBindViewHolder.
     */
    public class FeedRecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * The enclosing adapter instance, reachable from any code that is handed only the holder.
         */
        public final FeedPaginationAdapter adapter = FeedPaginationAdapter.this;

        @BindView(R.id.profile_image)
        public CircularImageView profileImage;

        @BindView(R.id.profile_name)
        public TextView profileName;

        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.feedQuestion)
        public AutoLinkTextView feedQuestion;

        @BindView(R.id.feedImage)
        public ImageView feedImage;

        @BindView(R.id.questionText)
        public KatexTestView questionText;

        @BindView(R.id.progressBar)
        public ProgressBar progressBar;

        @BindView(R.id.questionImage)
        public ImageView questionImage;

        @BindView(R.id.questionLayout)
        public LinearLayout questionLayout;

        @BindView(R.id.feed_extra_options)
        public ImageButton optionMenu;

        @BindView(R.id.likesCount)
        public TextView likesCount;

        @BindView(R.id.commentsLayout)
        public LinearLayout commentLayout;

        @BindView(R.id.commentsCount)
        public TextView commentsCount;

        @BindView(R.id.likeButton)
        public LikeButton likeButton;

        @BindView(R.id.likesText)
        public TextView likesText;

        @BindView(R.id.commentsText)
        public TextView commentsText;

        @BindView(R.id.likeLayout)
        public LinearLayout likeLayout;

        @BindView(R.id.edited)
        public TextView editedText;

        @BindView(R.id.mentorReply)
        public WebView mentorReply;

        @BindView(R.id.specialityLayout)
        public LinearLayout specialityLayout;

        @BindView(R.id.mentorName)
        public TextView mentorName;

        @BindView(R.id.articleLayout)
        public LinearLayout articleLayout;

        @BindView(R.id.feedLayout)
        public LinearLayout feedLayout;

        @BindView(R.id.articleSynopsis)
        public LinearLayout articleSynopsisLayout;

        @BindView(R.id.title)
        public TextView articleTitleView;

        @BindView(R.id.synosis)
        public TextView articleSynopsisTextView;
        @BindView(R.id.coverImage)
        public ImageView articleImageView;

        /**
         * Id given to each options view inflated in the full bind.
         */
        public int questionViewId = 105;
        public boolean pinned = false;
        /**
         * Set true, together with questionId, in a full bind of a post that has a question model,
         * and set false otherwise. questionId keeps its last value in that case.
         */
        public boolean questionLoaded = false;
        public boolean liked = false;
        public int questionId = -1;
        /**
         * Context of the item view, used for every Glide call on this holder so that loads follow
         * that context's lifecycle.
         */
        public final Context context;


        public FeedRecyclerViewHolder(View itemView) {
            super(itemView);
            // Must run before the settings below, because mentorReply is null until it is bound.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();

            // Settings for the mentor reply page. JavaScript lets the KaTeX scripts in the page
            // run, cached copies are used whenever present even if expired, and DOM storage is
            // enabled.
            WebSettings webSettings = mentorReply.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        }
    }

    /**
     * Holder for the loading row; nothing is bound to it.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for an ad row: one image bound by ButterKnife, plus the item view's context for
     * Glide.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public final FeedPaginationAdapter adapter = FeedPaginationAdapter.this;

        @BindView(R.id.adImage)
        public ImageView imageView;

        public Context context;

        public AdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }

}
