/*
 * Fills FeedActivity's @BindView fields from its inflated layout in a single constructor, with one
 * required lookup per field. Each call pairs a resource ID with a field and an expected view type.
 * It throws IllegalStateException, naming the field from its description string, if the view is
 * absent or has a different type. A layout edit that drops or retypes any of these views therefore
 * fails at bind time rather than later.
 */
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
import com.talsalin.beentrance.MathView.KatexTestView;
import com.like.LikeButton;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import butterknife.internal.Utils;

public class FeedActivity_ViewBinding implements Unbinder {
  /**
   * Several IDs differ from their field names, so a rename must be matched on the correct side.
   * For example, back fills backButton and date fills feedDate.
   */
  public FeedActivity_ViewBinding(FeedActivity target, View source) {
    // Post header: author image, name, date, the auto-link question text and the post image.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back, "field 'backButton'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.feedDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'feedDate'", TextView.class);
    target.feedQuestionText = Utils.findRequiredViewAsType(source, R.id.feedQuestion, "field 'feedQuestionText'", AutoLinkTextView.class);
    target.feedImage = Utils.findRequiredViewAsType(source, R.id.feedImage, "field 'feedImage'", ImageView.class);
    // Question block; questionText is bound as KatexTestView, so the layout must declare that
    // exact view class or the lookup throws.
    target.questionLayout = Utils.findRequiredViewAsType(source, R.id.questionLayout, "field 'questionLayout'", LinearLayout.class);
    target.questionMathText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'questionMathText'", KatexTestView.class);
    target.questionImage = Utils.findRequiredViewAsType(source, R.id.questionImage, "field 'questionImage'", ImageView.class);
    // Likes and comments each get a count view and a label view; commentButtonText is a separate
    // label.
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.likesCount, "field 'likesCount'", TextView.class);
    target.likesText = Utils.findRequiredViewAsType(source, R.id.likesText, "field 'likesText'", TextView.class);
    target.commentsCount = Utils.findRequiredViewAsType(source, R.id.commentsCount, "field 'commentsCount'", TextView.class);
    target.commentsText = Utils.findRequiredViewAsType(source, R.id.commentsText, "field 'commentsText'", TextView.class);
    target.commentButtonText = Utils.findRequiredViewAsType(source, R.id.commentButtonText, "field 'commentButtonText'", TextView.class);
    // Like controls, then the comments container and its RecyclerView.
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.likeLayout, "field 'likeLayout'", LinearLayout.class);
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.likeButton, "field 'likeButton'", LikeButton.class);
    target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.commentsLayout, "field 'commentsLayout'", LinearLayout.class);
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.commentRecyclerView, "field 'commentRecyclerView'", RecyclerView.class);
    target.noConnectionLayout = Utils.findRequiredViewAsType(source, R.id.noConnectionLayout, "field 'noConnectionLayout'", LinearLayout.class);
    // Comment composer: an image-picker button and the send button, which is bound from ID send
    // into postCommentButton.
    target.commentsImageSelection = Utils.findRequiredViewAsType(source, R.id.commentsImageSelection, "field 'commentsImageSelection'", ImageButton.class);
    target.postCommentButton = Utils.findRequiredViewAsType(source, R.id.send, "field 'postCommentButton'", ImageButton.class);
    // Selected-image preview with its upload progress bar and remove button; their IDs are
    // imageUploadProgress, removeImage and selectedImage, each shorter than its field name.
    target.imageSelectedLayout = Utils.findRequiredViewAsType(source, R.id.imageSelectedLayout, "field 'imageSelectedLayout'", LinearLayout.class);
    target.imageUploadingProgress = Utils.findRequiredViewAsType(source, R.id.imageUploadProgress, "field 'imageUploadingProgress'", ProgressBar.class);
    target.removeSelectedImage = Utils.findRequiredViewAsType(source, R.id.removeImage, "field 'removeSelectedImage'", FloatingActionButton.class);
    target.selectedImageView = Utils.findRequiredViewAsType(source, R.id.selectedImage, "field 'selectedImageView'", ImageView.class);
    // SwipeRefreshLayout and the comment text field for the comments section.
    target.commentSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.commentSwipeRefresh, "field 'commentSwipeRefresh'", SwipeRefreshLayout.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.commentText, "field 'commentText'", EditText.class);
    // Scrolling container, plus the return_to_top layout bound as returnToTop.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.returnToTop = Utils.findRequiredViewAsType(source, R.id.return_to_top, "field 'returnToTop'", LinearLayout.class);
    // titleTextView and titleView are distinct fields: the first uses ID titleTextView and the
    // second ID title.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The edited marker and the parentFeedView container.
    target.edited = Utils.findRequiredViewAsType(source, R.id.edited, "field 'edited'", TextView.class);
    target.parentFeedView = Utils.findRequiredViewAsType(source, R.id.parentFeedView, "field 'parentFeedView'", LinearLayout.class);
    // Article fields bound from the same layout as the question fields: container, cover, title,
    // synosis, counters and the articleSynopsis container.
    target.articleLayout = Utils.findRequiredViewAsType(source, R.id.articleLayout, "field 'articleLayout'", LinearLayout.class);
    // The shimmer placeholder uses ID shimmer_view_container.
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // Speciality container and mentor name.
    target.specialityLayout = Utils.findRequiredViewAsType(source, R.id.specialityLayout, "field 'specialityLayout'", LinearLayout.class);
    target.mentorName = Utils.findRequiredViewAsType(source, R.id.mentorName, "field 'mentorName'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.synosisView = Utils.findRequiredViewAsType(source, R.id.synosis, "field 'synosisView'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'coverImage'", ImageView.class);
    // Article counters mirror the post counters, with separate article-prefixed IDs, so the two
    // sets never share views.
    target.articleLikesCount = Utils.findRequiredViewAsType(source, R.id.articleLikesCount, "field 'articleLikesCount'", TextView.class);
    target.articleLikesText = Utils.findRequiredViewAsType(source, R.id.articleLikesText, "field 'articleLikesText'", TextView.class);
    target.articleCommentsCount = Utils.findRequiredViewAsType(source, R.id.articleCommentsCount, "field 'articleCommentsCount'", TextView.class);
    target.articleCommentsText = Utils.findRequiredViewAsType(source, R.id.articleCommentsText, "field 'articleCommentsText'", TextView.class);
    target.articleSynopsis = Utils.findRequiredViewAsType(source, R.id.articleSynopsis, "field 'articleSynopsis'", LinearLayout.class);
  }

  /**
   * No references are cleared, so the activity's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
