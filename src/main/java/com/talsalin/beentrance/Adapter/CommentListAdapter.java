/*
 * Binds a list of FeedData comments to card rows of one view type. Each row shows the author's
 * name and avatar, the text with clickable mentions and links, an optional image, like and reply
 * counts, and an optional mentor reply rendered as an HTML page with math. The constructor reads
 * the stored auth token and user id from the "MyPrefs" preferences and builds an ApiService; the
 * user id decides whether the author's name and avatar are enabled. Each bind passes the holder,
 * and where needed the comment, user, color or position, to separate listener objects, and these
 * reach this adapter through the holder's adapter field. updateVote writes a new vote count and
 * liked flag into the list and has that one row rebound.
 */
package com.talsalin.beentrance.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.UserData;
import com.talsalin.beentrance.R;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.ui.listeners.CommentLinkClickListener;
import app.main.core.adapter.CommentCardTouchListener;
import app.main.core.adapter.CommentImageClickListener;
import app.main.core.adapter.CommentUserClickListener;
import app.main.core.adapter.CommentLikeClickListener;
import app.ui.listeners.CommentReplyClickListener;
import app.ui.listeners.CommentReplyButtonClickListener;
import app.ui.listeners.CommentLongClickListener;
import app.ui.listeners.CommentCardLongClickListener;
import app.callbacks.TouchListener;
import app.network.api.ApiService;
import http.RetrofitClient;
import com.luseen.autolinklibrary.AutoLinkMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final TouchListener commentListener;
    /**
     * Held by reference; updateVote changes entries in place, and onBindViewHolder reads them
     * back.
     */
    public List<FeedData> comments;
    public SharedPreferences preferences;
    /**
     * Empty string when no token has been stored.
     */
    public final String authToken;
    public final ApiService apiService;
    /**
     * -1 both here and as the preference default, so a missing id matches no author unless some
     * user's id is -1.
     */
    public int currentUserId = -1;
    /**
     * When true, the reply button and count are made INVISIBLE, so they keep their space, instead
     * of showing the count.
     */
    public boolean showReplies = false;
    /**
     * Overwritten on every bind from the comment being bound, so it only ever holds the state of
     * the last bound row.
     */
    public boolean liked = false;
    public final Map<Integer, Boolean> likedStates = new HashMap<>();


    public CommentListAdapter(Context context, List<FeedData> comments, TouchListener commentListener) {
        this.context = context;
        this.comments = comments;
        this.commentListener = commentListener;
        preferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        //Shared Preference
        authToken = preferences.getString("tokenKey", "");

        // One service instance is created per adapter, from the Retrofit client for this context.
        apiService = RetrofitClient.getClient(context).
                create(ApiService.class);
        currentUserId = preferences.getInt("userId", -1);

    }


    public class CommentRecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives listeners that receive only the holder a way to reach the adapter, its list and
         * its service.
         */
        public final CommentListAdapter adapter = CommentListAdapter.this;
        @BindView(R.id.itemCardView)
        public CardView itemCardView;
        @BindView(R.id.commentTextLayout)
        public LinearLayout commentTextLayout;
        @BindView(R.id.comment)
        public AutoLinkTextView comment;
        @BindView(R.id.likesCount)
        public TextView likesCount;
        @BindView(R.id.repliesCount)
        public TextView repliesCount;
        @BindView(R.id.like)
        public TextView like;
        @BindView(R.id.reply)
        public TextView reply;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.userName)
        public TextView userName;
        @BindView(R.id.profile_image)
        public CircularImageView profileImage;
        @BindView(R.id.edited)
        public TextView edited;
        @BindView(R.id.mentorReply)
        public WebView mentorReply;


        public final Context context;

        public CommentRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            // Settings are applied once when the holder is created, so a rebind of a reused row
            // only loads new content. mentorReply is already bound at this point by
            // ButterKnife.bind.
            WebSettings webSettings = mentorReply.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        return new CommentRecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentRecyclerViewHolder viewHolder = (CommentRecyclerViewHolder) holder;
        final FeedData comment = comments.get(position);
        // Each bind replaces the card's listeners with new ones tied to this holder and its
        // current comment, so a reused holder never keeps a previous comment's handlers.
        viewHolder.itemCardView.setOnTouchListener(new CommentCardTouchListener(viewHolder));

        // Both branches set visibility because holders are reused; setting only one state would
        // leave the state from an earlier comment on the row.
        if (comment.isEdited()) {
            viewHolder.edited.setVisibility(View.VISIBLE);
        } else {
            viewHolder.edited.setVisibility(View.GONE);

        }

        // Mention color and link modes are set before the text is handed to setAutoLinkText
        // further down.
        viewHolder.comment.setMentionModeColor(ContextCompat.getColor(context, R.color.blueBookmarkColor));
        viewHolder.comment.addAutoLinkMode(AutoLinkMode.MODE_MENTION, AutoLinkMode.MODE_URL);
        viewHolder.comment.setAutoLinkOnClickListener(new CommentLinkClickListener(viewHolder));

        // getCreatedAt is shown exactly as returned; no date formatting happens here.
        viewHolder.date.setText(comment.getCreatedAt());
        // Only null hides the text; an empty string still leaves the view VISIBLE.
        if (comment.getFeed() != null) {

            viewHolder.comment.setVisibility(View.VISIBLE);
            viewHolder.comment.setAutoLinkText(comment.getFeed());
        } else {
            viewHolder.comment.setVisibility(View.GONE);
        }
        viewHolder.image.setOnClickListener(new CommentImageClickListener(viewHolder, comment));

        final UserData user = comment.getUserData();


        if (user != null) {
            String imageUrl = user.getProfileImageUrl();
            // With no profile picture, the avatar comes from a URL built from the user's name plus
            // fixed size, color and rounding parameters.
            if (imageUrl == null) {
                imageUrl = "https://ui-avatars.com/api/?name="
                        + user.getName() +
                        "&rounded=true&background=" + "49BEE0" + "&color=fff&size=128";
            }
            Glide.with(viewHolder.context).load(imageUrl).into(viewHolder.profileImage);

            String displayUserName = user.getName();
            // Names of 30 or more characters are cut to 27 characters and "..." is added. For
            // example, a 35-character name shows as 30 characters, while a 29-character name is
            // shown whole.
            int userNameLength = user.getName().length();
            if (userNameLength >= 30) {
                String displayName = displayUserName.substring(0, 27);
                displayName += "...";
                displayUserName = displayName;
            }
            viewHolder.userName.setText(displayUserName);
        }

        // A null user, or any author other than the stored user, leaves both views enabled. For
        // the viewer's own comments both are disabled, and a disabled view does not deliver
        // clicks.
        if (user != null && currentUserId == user.getId()) {
            viewHolder.userName.setEnabled(false);
            viewHolder.profileImage.setEnabled(false);
        } else {
            viewHolder.userName.setEnabled(true);
            viewHolder.profileImage.setEnabled(true);
        }

        // The user passed here may be null when the comment has no UserData.
        viewHolder.userName.setOnClickListener(
                new CommentUserClickListener(viewHolder, comment, user));

        // The avatar gets a CommentReplyClickListener built from the same holder, comment and user
        // as the name's listener.
        viewHolder.profileImage.setOnClickListener(
                new CommentReplyClickListener(viewHolder, comment, user));


        if (comment.getImageUrl() != null) {
            viewHolder.image.setVisibility(View.VISIBLE);
            // A started CircularProgressDrawable (stroke 5, radius 30) spins as the placeholder
            // while Glide loads the image.
            CircularProgressDrawable cornerTransform = new CircularProgressDrawable(context);
            cornerTransform.setStrokeWidth(5f);
            cornerTransform.setCenterRadius(30f);
            cornerTransform.start();
            // DiskCacheStrategy.RESOURCE stores the decoded, center-cropped result on disk rather
            // than the downloaded original.
            RequestOptions options = new RequestOptions().placeholder(cornerTransform).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            //load
            Glide.with(context).load(comment.getImageUrl()).apply(options).into(viewHolder.image);
        } else {
            viewHolder.image.setVisibility(View.GONE);
        }

        // Read once per bind and handed to the like listener, which gets the same blue used here.
        final int iOSBlueColor = ContextCompat.getColor(context, R.color.iOSBlue);
        // A null liked flag from the comment counts as not liked.
        if (comment.getLiked() == null) {
            liked = false;
        } else {
            liked = comment.getLiked();
        }

        if (liked) {
            viewHolder.like.setTextColor(iOSBlueColor);
        } else {
            viewHolder.like.setTextColor(Color.GRAY);
        }

        // Only exactly 1 takes the singular label: 1 gives "1 Like", while 0 gives "0 Likes" and 3
        // gives "3 Likes".
        int likeCount = comment.getUpVote();
        String votesText = (likeCount == 1) ? "Like" : "Likes";
        String likesCountText = likeCount + " " + votesText;
        viewHolder.likesCount.setText(likesCountText);


        // position is captured at bind time, so the listener keeps the row index the comment had
        // when it was bound.
        viewHolder.like.setOnClickListener(new CommentLikeClickListener(viewHolder, comment, iOSBlueColor, position));


        // Same singular rule as likes: 1 gives "1 Reply", and 0 or 2 give "0 Replies" or "2
        // Replies".
        if (!showReplies) {
            viewHolder.reply.setVisibility(View.VISIBLE);
            viewHolder.repliesCount.setVisibility(View.VISIBLE);
            int replyCount = comment.getRepliesCount();
            String replyText = (replyCount == 1) ? "Reply" : "Replies";
            String replyCountText = replyCount + " " + replyText;
            viewHolder.repliesCount.setText(replyCountText);
        } else {
            viewHolder.repliesCount.setVisibility(View.INVISIBLE);
            viewHolder.reply.setVisibility(View.INVISIBLE);
        }


        // This block runs after the reply block above and can override the visibility that block
        // set.
        if (comment.getMentorReply() != null) {
            viewHolder.mentorReply.setVisibility(View.VISIBLE);
            // page template that renders the reply's math with KaTeX
            String testHtml =
                    "<!DOCTYPE html>\n" +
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
                            "       <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1, maximum-scale=1\"/>\n" +
                            "<link rel=\"stylesheet\" href=\"file:///android_asset/webviewstyle.css\"/>\n" +
                            "<style type='text/css'>body {margin-left: 10px;margin-right: 10px; } </style>" +
                            "    </head>\n" +
                            "    <body>\n" +
                            "        {data}\n" +
                            "    </body>\n" +
                            "</html>";
            String data = comment.getMentorReply();

            // String.replace puts the mentor reply text into the body exactly as it is, so any
            // HTML and math markup in it becomes part of the page.
            testHtml = testHtml.replace("{data}", data);

            viewHolder.mentorReply.loadDataWithBaseURL("null", testHtml, "text/html", "UTF-8", "about:blank");
            // Mentor reply rows drop the reply button and count entirely (GONE), no matter what
            // showReplies is.
            viewHolder.reply.setVisibility(View.GONE);
            viewHolder.repliesCount.setVisibility(View.GONE);
        } else {
            viewHolder.mentorReply.setVisibility(View.GONE);
            // Restores the reply controls, which a reused holder may have set to GONE for an
            // earlier mentor reply, but only when showReplies is false.
            if (!showReplies) {
                viewHolder.reply.setVisibility(View.VISIBLE);
                viewHolder.repliesCount.setVisibility(View.VISIBLE);
            }
        }

        viewHolder.reply.setOnClickListener(new CommentReplyButtonClickListener(viewHolder, comment));
        viewHolder.itemCardView.setOnLongClickListener(new CommentLongClickListener(viewHolder, comment));
        // Long presses on the comment text and on its surrounding layout each get their own
        // CommentCardLongClickListener, built from the holder only. A long press on the whole card
        // gets a CommentLongClickListener that also carries the comment.
        viewHolder.comment.setOnLongClickListener(new CommentCardLongClickListener(viewHolder));
        viewHolder.commentTextLayout
                .setOnLongClickListener(new CommentCardLongClickListener(viewHolder));


    }

    @Override
    public int getItemCount() {
        return comments.size();
    }


    /**
     * Static, and takes the adapter as an argument. position must be a valid index into comments,
     * or get throws. notifyItemRangeChanged with a count of 1 and a null payload makes
     * RecyclerView rebind that one row through onBindViewHolder, which reads the new vote count
     * and liked flag.
     */
    public static void updateVote(CommentListAdapter adapter, int newVote, boolean liked, int position) {
        adapter.comments.get(position).setUpVote(newVote);
        adapter.comments.get(position).setLiked(liked);
        adapter.notifyItemRangeChanged(position, 1, null);

    }


}
