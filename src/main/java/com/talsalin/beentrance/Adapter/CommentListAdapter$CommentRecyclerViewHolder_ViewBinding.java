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

import h.b.a;

public class CommentListAdapter$CommentRecyclerViewHolder_ViewBinding implements Unbinder {
    public CommentListAdapter$CommentRecyclerViewHolder_ViewBinding(CommentListAdapter.CommentRecyclerViewHolder commentRecyclerViewHolder, View view) {
        commentRecyclerViewHolder.itemCardView = a.b(view, R.id.itemCardView, "field 'itemCardView'", CardView.class);
        commentRecyclerViewHolder.commentTextLayout = a.b(view, R.id.commentTextLayout, "field 'commentTextLayout'", LinearLayout.class);
        commentRecyclerViewHolder.comment = a.b(view, R.id.comment, "field 'comment'", AutoLinkTextView.class);
        commentRecyclerViewHolder.likesCount = a.b(view, R.id.likesCount, "field 'likesCount'", TextView.class);
        commentRecyclerViewHolder.repliesCount = a.b(view, R.id.repliesCount, "field 'repliesCount'", TextView.class);
        commentRecyclerViewHolder.like = a.b(view, R.id.like, "field 'like'", TextView.class);
        commentRecyclerViewHolder.reply = a.b(view, R.id.reply, "field 'reply'", TextView.class);
        commentRecyclerViewHolder.image = a.b(view, R.id.image, "field 'image'", ImageView.class);
        commentRecyclerViewHolder.date = a.b(view, R.id.date, "field 'date'", TextView.class);
        commentRecyclerViewHolder.userName = a.b(view, R.id.userName, "field 'userName'", TextView.class);
        commentRecyclerViewHolder.profileImage = a.b(view, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
        commentRecyclerViewHolder.edited = a.b(view, R.id.edited, "field 'edited'", TextView.class);
        commentRecyclerViewHolder.mentorReply = a.b(view, R.id.mentorReply, "field 'mentorReply'", WebView.class);
    }
}
