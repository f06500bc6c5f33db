package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.MathView.KatexView;
import com.talsalin.beentrance.R;
import com.like.LikeButton;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import h.b.a;

public class FeedPaginationAdapter$FeedRecyclerViewHolder_ViewBinding implements Unbinder {

    public FeedPaginationAdapter$FeedRecyclerViewHolder_ViewBinding(FeedPaginationAdapter.FeedRecyclerViewHolder feedRecyclerViewHolder, View view) {
        feedRecyclerViewHolder.articleLayout = a.b(view, R.id.articleLayout, "field 'articleLayout'", LinearLayout.class);
        feedRecyclerViewHolder.feedLayout = a.b(view, R.id.feedLayout, "field 'feedLayout'", LinearLayout.class);
        feedRecyclerViewHolder.articleSynopsisLayout = a.b(view, R.id.articleSynopsis, "field 'articleSynopsisLayout'", LinearLayout.class);
        feedRecyclerViewHolder.articleTitleView = a.b(view, R.id.title, "field 'articleTitleView'", TextView.class);
        feedRecyclerViewHolder.articleSynopsisTextView = a.b(view, R.id.synosis, "field 'articleSynopsisTextView'", TextView.class);
        feedRecyclerViewHolder.articleImageView = a.b(view, R.id.coverImage, "field 'articleImageView'", ImageView.class);
        feedRecyclerViewHolder.profileImage = a.b(view, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
        feedRecyclerViewHolder.profileName = a.b(view, R.id.profile_name, "field 'profileName'", TextView.class);
        feedRecyclerViewHolder.date = a.b(view, R.id.date, "field 'date'", TextView.class);
        feedRecyclerViewHolder.feedQuestion = a.b(view, R.id.feedQuestion, "field 'feedQuestion'", AutoLinkTextView.class);
        feedRecyclerViewHolder.feedImage = a.b(view, R.id.feedImage, "field 'feedImage'", ImageView.class);
        feedRecyclerViewHolder.questionText = a.b(view, R.id.questionText, "field 'questionText'", KatexView.class);
        feedRecyclerViewHolder.progressBar = a.b(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        feedRecyclerViewHolder.questionImage = a.b(view, R.id.questionImage, "field 'questionImage'", ImageView.class);
        feedRecyclerViewHolder.questionLayout = a.b(view, R.id.questionLayout, "field 'questionLayout'", LinearLayout.class);
        feedRecyclerViewHolder.optionMenu = a.b(view, R.id.feed_extra_options, "field 'optionMenu'", ImageButton.class);
        feedRecyclerViewHolder.likesCount = a.b(view, R.id.likesCount, "field 'likesCount'", TextView.class);
        feedRecyclerViewHolder.commentLayout = a.b(view, R.id.commentsLayout, "field 'commentLayout'", LinearLayout.class);
        feedRecyclerViewHolder.commentsCount = a.b(view, R.id.commentsCount, "field 'commentsCount'", TextView.class);
        feedRecyclerViewHolder.likeButton = a.b(view, R.id.likeButton, "field 'likeButton'", LikeButton.class);
        feedRecyclerViewHolder.likesText = a.b(view, R.id.likesText, "field 'likesText'", TextView.class);
        feedRecyclerViewHolder.commentsText = a.b(view, R.id.commentsText, "field 'commentsText'", TextView.class);
        feedRecyclerViewHolder.likeLayout = a.b(view, R.id.likeLayout, "field 'likeLayout'", LinearLayout.class);
        feedRecyclerViewHolder.editedText = a.b(view, R.id.edited, "field 'editedText'", TextView.class);
        feedRecyclerViewHolder.mentorReply = a.b(view, R.id.mentorReply, "field 'mentorReply'", WebView.class);
        feedRecyclerViewHolder.specialityLayout = a.b(view, R.id.specialityLayout, "field 'specialityLayout'", LinearLayout.class);
        feedRecyclerViewHolder.mentorName = a.b(view, R.id.mentorName, "field 'mentorName'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
