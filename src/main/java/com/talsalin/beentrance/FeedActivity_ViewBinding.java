package com.talsalin.beentrance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalin.beentrance.MathView.KatexView;
import com.like.LikeButton;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import h.b.a;

public class FeedActivity_ViewBinding implements Unbinder {
  public FeedActivity_ViewBinding(FeedActivity target, View source) {
    target.backButton = a.b(source, R.id.back, "field 'backButton'", ImageView.class);
    target.profileImage = a.b(source, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
    target.profileName = a.b(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.feedDate = a.b(source, R.id.date, "field 'feedDate'", TextView.class);
    target.feedQuestionText = a.b(source, R.id.feedQuestion, "field 'feedQuestionText'", AutoLinkTextView.class);
    target.feedImage = a.b(source, R.id.feedImage, "field 'feedImage'", ImageView.class);
    target.questionLayout = a.b(source, R.id.questionLayout, "field 'questionLayout'", LinearLayout.class);
    target.questionMathText = a.b(source, R.id.questionText, "field 'questionMathText'", KatexView.class);
    target.questionImage = a.b(source, R.id.questionImage, "field 'questionImage'", ImageView.class);
    target.likesCount = a.b(source, R.id.likesCount, "field 'likesCount'", TextView.class);
    target.likesText = a.b(source, R.id.likesText, "field 'likesText'", TextView.class);
    target.commentsCount = a.b(source, R.id.commentsCount, "field 'commentsCount'", TextView.class);
    target.commentsText = a.b(source, R.id.commentsText, "field 'commentsText'", TextView.class);
    target.commentButtonText = a.b(source, R.id.commentButtonText, "field 'commentButtonText'", TextView.class);
    target.likeLayout = a.b(source, R.id.likeLayout, "field 'likeLayout'", LinearLayout.class);
    target.likeButton = a.b(source, R.id.likeButton, "field 'likeButton'", LikeButton.class);
    target.commentsLayout = a.b(source, R.id.commentsLayout, "field 'commentsLayout'", LinearLayout.class);
    target.commentRecyclerView = a.b(source, R.id.commentRecyclerView, "field 'commentRecyclerView'", RecyclerView.class);
    target.noConnectionLayout = a.b(source, R.id.noConnectionLayout, "field 'noConnectionLayout'", LinearLayout.class);
    target.commentsImageSelection = a.b(source, R.id.commentsImageSelection, "field 'commentsImageSelection'", ImageButton.class);
    target.postCommentButton = a.b(source, R.id.send, "field 'postCommentButton'", ImageButton.class);
    target.imageSelectedLayout = a.b(source, R.id.imageSelectedLayout, "field 'imageSelectedLayout'", LinearLayout.class);
    target.imageUploadingProgress = a.b(source, R.id.imageUploadProgress, "field 'imageUploadingProgress'", ProgressBar.class);
    target.removeSelectedImage = a.b(source, R.id.removeImage, "field 'removeSelectedImage'", FloatingActionButton.class);
    target.selectedImageView = a.b(source, R.id.selectedImage, "field 'selectedImageView'", ImageView.class);
    target.commentSwipeRefresh = a.b(source, R.id.commentSwipeRefresh, "field 'commentSwipeRefresh'", SwipeRefreshLayout.class);
    target.commentText = a.b(source, R.id.commentText, "field 'commentText'", EditText.class);
    target.nestedScrollView = a.b(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.returnToTop = a.b(source, R.id.return_to_top, "field 'returnToTop'", LinearLayout.class);
    target.titleTextView = a.b(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.progressBar = a.b(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.edited = a.b(source, R.id.edited, "field 'edited'", TextView.class);
    target.parentFeedView = a.b(source, R.id.parentFeedView, "field 'parentFeedView'", LinearLayout.class);
    target.articleLayout = a.b(source, R.id.articleLayout, "field 'articleLayout'", LinearLayout.class);
    target.shimmerFrameLayout = a.b(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.specialityLayout = a.b(source, R.id.specialityLayout, "field 'specialityLayout'", LinearLayout.class);
    target.mentorName = a.b(source, R.id.mentorName, "field 'mentorName'", TextView.class);
    target.titleView = a.b(source, R.id.title, "field 'titleView'", TextView.class);
    target.synosisView = a.b(source, R.id.synosis, "field 'synosisView'", TextView.class);
    target.coverImage = a.b(source, R.id.coverImage, "field 'coverImage'", ImageView.class);
    target.articleLikesCount = a.b(source, R.id.articleLikesCount, "field 'articleLikesCount'", TextView.class);
    target.articleLikesText = a.b(source, R.id.articleLikesText, "field 'articleLikesText'", TextView.class);
    target.articleCommentsCount = a.b(source, R.id.articleCommentsCount, "field 'articleCommentsCount'", TextView.class);
    target.articleCommentsText = a.b(source, R.id.articleCommentsText, "field 'articleCommentsText'", TextView.class);
    target.articleSynopsis = a.b(source, R.id.articleSynopsis, "field 'articleSynopsis'", LinearLayout.class);
  }
}
