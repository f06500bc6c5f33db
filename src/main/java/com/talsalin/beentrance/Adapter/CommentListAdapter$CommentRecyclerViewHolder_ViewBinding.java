/*
 * Connects each of the thirteen view fields of a comment row holder to the view with the matching
 * id inside the row. Every lookup goes through Utils.findRequiredViewAsType, which finds the view
 * by id, casts it to the named class, and throws with the quoted field description if the view is
 * missing or of another type. Because of this, a layout that lacks any of these ids fails as soon
 * as the holder is created, not later during binding.
 */
package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import butterknife.internal.Utils;

public class CommentListAdapter$CommentRecyclerViewHolder_ViewBinding implements Unbinder {
    public CommentListAdapter$CommentRecyclerViewHolder_ViewBinding(CommentListAdapter.CommentRecyclerViewHolder commentRecyclerViewHolder, View view) {
        // The quoted text names the holder field so that an exception points at the field whose
        // view could not be found.
        commentRecyclerViewHolder.itemCardView = Utils.findRequiredViewAsType(view, R.id.itemCardView, "field 'itemCardView'", CardView.class);
        commentRecyclerViewHolder.commentTextLayout = Utils.findRequiredViewAsType(view, R.id.commentTextLayout, "field 'commentTextLayout'", LinearLayout.class);
        commentRecyclerViewHolder.comment = Utils.findRequiredViewAsType(view, R.id.comment, "field 'comment'", AutoLinkTextView.class);
        commentRecyclerViewHolder.likesCount = Utils.findRequiredViewAsType(view, R.id.likesCount, "field 'likesCount'", TextView.class);
        commentRecyclerViewHolder.repliesCount = Utils.findRequiredViewAsType(view, R.id.repliesCount, "field 'repliesCount'", TextView.class);
        commentRecyclerViewHolder.like = Utils.findRequiredViewAsType(view, R.id.like, "field 'like'", TextView.class);
        commentRecyclerViewHolder.reply = Utils.findRequiredViewAsType(view, R.id.reply, "field 'reply'", TextView.class);
        commentRecyclerViewHolder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        commentRecyclerViewHolder.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
        commentRecyclerViewHolder.userName = Utils.findRequiredViewAsType(view, R.id.userName, "field 'userName'", TextView.class);
        // The id is profile_image, while the field and its message use the name profileImage.
        commentRecyclerViewHolder.profileImage = Utils.findRequiredViewAsType(view, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
        commentRecyclerViewHolder.edited = Utils.findRequiredViewAsType(view, R.id.edited, "field 'edited'", TextView.class);
        // mentorReply has to be filled here, because the holder constructor reads its WebSettings
        // right after ButterKnife.bind returns.
        commentRecyclerViewHolder.mentorReply = Utils.findRequiredViewAsType(view, R.id.mentorReply, "field 'mentorReply'", WebView.class);
    }

    /**
     * unbind leaves every assigned field in place.
     */
    @Override
    public void unbind() {
    }
}
