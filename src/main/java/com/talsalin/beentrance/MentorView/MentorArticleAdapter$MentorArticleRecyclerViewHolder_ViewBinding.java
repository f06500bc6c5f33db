/*
 * Fills the eleven view fields of a MentorArticleAdapter.MentorArticleRecyclerViewHolder. It looks
 * up each field by resource id in the row's root view and casts it to the field's type. Each
 * lookup is required, so a row layout without one of these ids fails while the binding is being
 * built instead of leaving a null field.
 */
package com.talsalin.beentrance.MentorView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;
import com.like.LikeButton;

import butterknife.internal.Utils;

public class MentorArticleAdapter$MentorArticleRecyclerViewHolder_ViewBinding implements Unbinder {
    public MentorArticleAdapter$MentorArticleRecyclerViewHolder_ViewBinding(MentorArticleAdapter.MentorArticleRecyclerViewHolder mentorArticleRecyclerViewHolder, View view) {
        mentorArticleRecyclerViewHolder.articleSynopsis = Utils.findRequiredViewAsType(view, R.id.articleSynopsis, "field 'articleSynopsis'", LinearLayout.class);
        mentorArticleRecyclerViewHolder.titleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleView'", TextView.class);
        // R.id.synosis is the same id the holder's @BindView names, so the two must be kept equal.
        mentorArticleRecyclerViewHolder.synopsisView = Utils.findRequiredViewAsType(view, R.id.synosis, "field 'synopsisView'", TextView.class);
        mentorArticleRecyclerViewHolder.coverImageView = Utils.findRequiredViewAsType(view, R.id.coverImage, "field 'coverImageView'", ImageView.class);
        mentorArticleRecyclerViewHolder.commentLayout = Utils.findRequiredViewAsType(view, R.id.commentsLayout, "field 'commentLayout'", LinearLayout.class);
        mentorArticleRecyclerViewHolder.commentsCount = Utils.findRequiredViewAsType(view, R.id.commentsCount, "field 'commentsCount'", TextView.class);
        mentorArticleRecyclerViewHolder.likeLayout = Utils.findRequiredViewAsType(view, R.id.likeLayout, "field 'likeLayout'", LinearLayout.class);
        mentorArticleRecyclerViewHolder.likesCount = Utils.findRequiredViewAsType(view, R.id.likesCount, "field 'likesCount'", TextView.class);
        mentorArticleRecyclerViewHolder.likeButton = Utils.findRequiredViewAsType(view, R.id.likeButton, "field 'likeButton'", LikeButton.class);
        mentorArticleRecyclerViewHolder.likesText = Utils.findRequiredViewAsType(view, R.id.likesText, "field 'likesText'", TextView.class);
        mentorArticleRecyclerViewHolder.commentsText = Utils.findRequiredViewAsType(view, R.id.commentsText, "field 'commentsText'", TextView.class);
    }

    /**
     * Releases nothing, so the holder's fields keep their view references after this call.
     */
    @Override
    public void unbind() {
    }
}
