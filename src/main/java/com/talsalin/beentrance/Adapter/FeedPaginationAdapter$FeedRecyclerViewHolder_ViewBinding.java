/*
 * Fills every view field of a FeedPaginationAdapter.FeedRecyclerViewHolder from an inflated
 * feed_item view, with one lookup per field across both the article part and the regular post part
 * of the layout. ButterKnife.bind in the holder's constructor reaches this class through the
 * holder's binary class name plus the _ViewBinding suffix. So the class name and the (holder,
 * View) constructor must keep that form, or binding fails at runtime.
 */
package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.MathView.KatexTestView;
import com.talsalin.beentrance.R;
import com.like.LikeButton;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import butterknife.internal.Utils;

public class FeedPaginationAdapter$FeedRecyclerViewHolder_ViewBinding implements Unbinder {

    /**
     * Each lookup finds the view by id and casts it to the field's type. A missing id or a view of
     * another type throws, and the quoted field name appears in the message. The layout must
     * therefore contain all 27 ids, whether the row later shows an article or a regular post.
     */
    public FeedPaginationAdapter$FeedRecyclerViewHolder_ViewBinding(FeedPaginationAdapter.FeedRecyclerViewHolder feedRecyclerViewHolder, View view) {
        feedRecyclerViewHolder.articleLayout = Utils.findRequiredViewAsType(view, R.id.articleLayout, "field 'articleLayout'", LinearLayout.class);
        feedRecyclerViewHolder.feedLayout = Utils.findRequiredViewAsType(view, R.id.feedLayout, "field 'feedLayout'", LinearLayout.class);
        feedRecyclerViewHolder.articleSynopsisLayout = Utils.findRequiredViewAsType(view, R.id.articleSynopsis, "field 'articleSynopsisLayout'", LinearLayout.class);
        feedRecyclerViewHolder.articleTitleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'articleTitleView'", TextView.class);
        // The layout id is spelled synosis, while the field uses the longer name.
        feedRecyclerViewHolder.articleSynopsisTextView = Utils.findRequiredViewAsType(view, R.id.synosis, "field 'articleSynopsisTextView'", TextView.class);
        feedRecyclerViewHolder.articleImageView = Utils.findRequiredViewAsType(view, R.id.coverImage, "field 'articleImageView'", ImageView.class);
        feedRecyclerViewHolder.profileImage = Utils.findRequiredViewAsType(view, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
        feedRecyclerViewHolder.profileName = Utils.findRequiredViewAsType(view, R.id.profile_name, "field 'profileName'", TextView.class);
        feedRecyclerViewHolder.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
        feedRecyclerViewHolder.feedQuestion = Utils.findRequiredViewAsType(view, R.id.feedQuestion, "field 'feedQuestion'", AutoLinkTextView.class);
        feedRecyclerViewHolder.feedImage = Utils.findRequiredViewAsType(view, R.id.feedImage, "field 'feedImage'", ImageView.class);
        // A KatexTestView, the math view that the adapter fills with setDisplayText.
        feedRecyclerViewHolder.questionText = Utils.findRequiredViewAsType(view, R.id.questionText, "field 'questionText'", KatexTestView.class);
        feedRecyclerViewHolder.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        feedRecyclerViewHolder.questionImage = Utils.findRequiredViewAsType(view, R.id.questionImage, "field 'questionImage'", ImageView.class);
        feedRecyclerViewHolder.questionLayout = Utils.findRequiredViewAsType(view, R.id.questionLayout, "field 'questionLayout'", LinearLayout.class);
        // The feed_extra_options id is bound to optionMenu, the button that gets a
        // FeedItemClickListener on each full bind.
        feedRecyclerViewHolder.optionMenu = Utils.findRequiredViewAsType(view, R.id.feed_extra_options, "field 'optionMenu'", ImageButton.class);
        feedRecyclerViewHolder.likesCount = Utils.findRequiredViewAsType(view, R.id.likesCount, "field 'likesCount'", TextView.class);
        feedRecyclerViewHolder.commentLayout = Utils.findRequiredViewAsType(view, R.id.commentsLayout, "field 'commentLayout'", LinearLayout.class);
        feedRecyclerViewHolder.commentsCount = Utils.findRequiredViewAsType(view, R.id.commentsCount, "field 'commentsCount'", TextView.class);
        feedRecyclerViewHolder.likeButton = Utils.findRequiredViewAsType(view, R.id.likeButton, "field 'likeButton'", LikeButton.class);
        feedRecyclerViewHolder.likesText = Utils.findRequiredViewAsType(view, R.id.likesText, "field 'likesText'", TextView.class);
        feedRecyclerViewHolder.commentsText = Utils.findRequiredViewAsType(view, R.id.commentsText, "field 'commentsText'", TextView.class);
        feedRecyclerViewHolder.likeLayout = Utils.findRequiredViewAsType(view, R.id.likeLayout, "field 'likeLayout'", LinearLayout.class);
        feedRecyclerViewHolder.editedText = Utils.findRequiredViewAsType(view, R.id.edited, "field 'editedText'", TextView.class);
        // A WebView whose settings the holder configures right after this binding returns, so it
        // is non-null by then.
        feedRecyclerViewHolder.mentorReply = Utils.findRequiredViewAsType(view, R.id.mentorReply, "field 'mentorReply'", WebView.class);
        feedRecyclerViewHolder.specialityLayout = Utils.findRequiredViewAsType(view, R.id.specialityLayout, "field 'specialityLayout'", LinearLayout.class);
        // Despite its name, the adapter writes the post's speciality label into this view.
        feedRecyclerViewHolder.mentorName = Utils.findRequiredViewAsType(view, R.id.mentorName, "field 'mentorName'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
