/*
 * Shows a list of FeedData items as article cards in a RecyclerView. Each card gets a title, a
 * synopsis, an optional cover image loaded through Glide, comment and like counts with singular or
 * plural labels, and a like button. onBindViewHolder copies one item's values into a recycled
 * holder and attaches listener objects that receive the holder and the item. A like change flows
 * back through updateLikeState, which writes the new count and flag into feedList and asks
 * RecyclerView to rebind that row, so cards are always redrawn from the list.
 */
package com.talsalin.beentrance.MentorView;

import http.RetrofitClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.R;
import com.like.LikeButton;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.network.api.ApiService;
import mentor.CoverImageClickListener;
import mentor.CoverImageTapListener;
import mentor.LikeClickListener;
import mentor.LikeToggleListener;
import mentor.MentorContext;
import mentor.OpenArticleClickListener;

import java.util.HashMap;
import java.util.List;

public class MentorArticleAdapter extends RecyclerView.Adapter<MentorArticleAdapter.MentorArticleRecyclerViewHolder> {

    /**
     * Backing list, read by position in onBindViewHolder and getItemCount and written by
     * updateLikeState. The constructor keeps the caller's list itself, so changes made elsewhere
     * appear only after a notify call.
     */
    public List<FeedData> feedList;
    public final Context context;
    public MentorContext listener;

    public SharedPreferences prefs;
    public final String tokenKey;

    public final ApiService apiService;

    public MentorArticleAdapter(Context context, List<FeedData> feedList, MentorContext listener) {
        new HashMap<>();
        this.context = context;
        this.feedList = feedList;
        this.listener = listener;

        prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Read once at construction. It is an empty string when no token is stored, and later
        // changes to the stored token are not seen by this adapter.
        tokenKey = prefs.getString("tokenKey","");

        apiService = RetrofitClient.getClient(context).create(ApiService.class);

    }


    public class MentorArticleRecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.articleSynopsis)
        public LinearLayout articleSynopsis;
        @BindView(R.id.title)
        public TextView titleView;
        @BindView(R.id.synosis)
        public TextView synopsisView;
        @BindView(R.id.coverImage)
        public ImageView coverImageView;
        @BindView(R.id.commentsLayout)
        public LinearLayout commentLayout;
        @BindView(R.id.commentsCount)
        public TextView commentsCount;
        @BindView(R.id.likeLayout)
        public LinearLayout likeLayout;
        @BindView(R.id.likesCount)
        public TextView likesCount;
        @BindView(R.id.likeButton)
        public LikeButton likeButton;
        @BindView(R.id.likesText)
        public TextView likesText;
        @BindView(R.id.commentsText)
        public TextView commentsText;
        /**
         * Copied from the item on every bind, so a recycled holder never keeps the previous row's
         * like state.
         */
        public boolean liked = false;


        public final Context context;
        /**
         * Gives code that receives only the holder access to the owning adapter.
         */
        public final MentorArticleAdapter adapter = MentorArticleAdapter.this;

        public MentorArticleRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }


    }

    //method called when a new holder is created
    @Override
    public MentorArticleRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.mentor_activity_item, parent, false
        );

        return new MentorArticleRecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MentorArticleRecyclerViewHolder holder, int position) {

        final FeedData data = feedList.get(position);

        holder.articleSynopsis.setOnClickListener(new CoverImageTapListener(holder,data));

        int commentCount = data.getCommentsCount();

        // The label follows the count: 1 shows "1 Comment", while 0 or 3 show "0 Comments" or "3
        // Comments".
        holder.commentsCount.setText(commentCount + "");
        if (commentCount == 1){
            holder.commentsText.setText(" Comment");
        } else{
            holder.commentsText.setText(" Comments");
        }

        holder.titleView.setText(data.getTitle());
        holder.synopsisView.setText(data.getSynopsis());

        // Only null hides the image; an empty URL string still makes the view visible and is
        // passed to Glide.
        if (data.getImageUrl()!= null) {
            holder.coverImageView.setVisibility(View.VISIBLE);

            CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
            progressDrawable.setStrokeWidth(5f);
            progressDrawable.setCenterRadius(30f);
            progressDrawable.start();
            // The spinning drawable is the placeholder until the image arrives.
            // DiskCacheStrategy.ALL keeps both the downloaded image and the center-cropped image
            // on disk.
            RequestOptions requestOptions = new RequestOptions().placeholder(progressDrawable).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.context).load(data.getImageUrl()).apply(requestOptions).into(holder.coverImageView);

        } else {
            // Clearing cancels any load still pending from the item this recycled holder showed
            // before, so an old image cannot land in a card that has none.
            Glide.with(holder.context).clear(holder.coverImageView);
            holder.coverImageView.setVisibility(View.GONE);
        }

        holder.coverImageView.setOnClickListener(new CoverImageClickListener(holder,data));

        // getLiked returns a Boolean, and it must not be null here, since assigning it to the
        // boolean field unboxes it.
        holder.liked = data.getLiked();
        holder.likeButton.setLiked(holder.liked);

        int n = data.getUpVote();
        holder.likesCount.setText(n + "");
        if (n == 1){
            holder.likesText.setText(" Like");
        } else{
            holder.likesText.setText(" Likes");
        }

        holder.likeLayout.setOnClickListener(new LikeClickListener(holder));

        holder.commentLayout.setOnClickListener(new OpenArticleClickListener(holder,data));

        // The bind-time position is passed on, and it stays correct only until items before it are
        // inserted or removed without a rebind.
        holder.likeButton.setOnLikeListener(new LikeToggleListener(holder,data,position));

    }

    @Override
    public int getItemCount() {
        return feedList.size();
    }

    /**
     * Writes the new upvote count and liked flag into the item at position. notifyItemChanged then
     * makes RecyclerView call onBindViewHolder again for that row, which redraws the counts,
     * labels and button from the updated item. position must lie within feedList, or get throws
     * IndexOutOfBoundsException.
     */
    public static void updateLikeState(MentorArticleAdapter adapter, int upvoteCount, boolean liked, int position){
        adapter.feedList.get(position).setUpVote(upvoteCount);
        adapter.feedList.get(position).setLiked(liked);
        adapter.notifyItemChanged(position);
    }

}
