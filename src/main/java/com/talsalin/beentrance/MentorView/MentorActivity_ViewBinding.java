/*
 * Fills the nine @BindView fields of MentorActivity when ButterKnife.bind is called on it. Each
 * field is looked up by its view id in the given root view and cast to the declared type.
 * Utils.findRequiredViewAsType throws if the id is absent or the view has another type, and the
 * quoted field name is used in that error message. The binding keeps no references of its own, so
 * unbind has nothing to release and the activity's fields stay set.
 */
package com.talsalin.beentrance.MentorView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talsalin.beentrance.R;

public class MentorActivity_ViewBinding implements Unbinder {
    /**
     * source is the root passed to ButterKnife.bind, which MentorActivity sets to the window's
     * decor view, so every view in its layout can be found.
     */
    public MentorActivity_ViewBinding(MentorActivity target, View source) {
        target.backView = Utils.findRequiredViewAsType(source, R.id.back, "field 'backView'", ImageView.class);
        target.mentorNameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'mentorNameView'", TextView.class);
        target.emptyArticleLayout = Utils.findRequiredViewAsType(source, R.id.emptyArticleLayout, "field 'emptyArticleLayout'", LinearLayout.class);
        target.noConnectionLayout = Utils.findRequiredViewAsType(source, R.id.noConnectionLayout, "field 'noConnectionLayout'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        target.mentorArticleRecyclerView = Utils.findRequiredViewAsType(source, R.id.mentorArticleRecyclerView, "field 'mentorArticleRecyclerView'", RecyclerView.class);
        target.returnToTopLayout = Utils.findRequiredViewAsType(source, R.id.return_to_top, "field 'returnToTopLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
