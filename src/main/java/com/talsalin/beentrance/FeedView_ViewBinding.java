/*
 * Fills FeedView's view fields by looking up each id in the given root view and casting it to the
 * field's type. ButterKnife's findRequiredViewAsType fails with the quoted field name in its
 * message when an id is missing or has another type, so a layout mismatch shows up as soon as
 * binding runs.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FeedView_ViewBinding implements Unbinder {

    /**
     * Runs from ButterKnife.bind in FeedView.onCreate, with the window's decor view as root, so
     * every field is assigned before any listener is set.
     */
    public FeedView_ViewBinding(FeedView feedView, View view) {
        // View Binding
        feedView.backImage = Utils.findRequiredViewAsType(view, R.id.back, "field 'backImage'", ImageView.class);
        feedView.usernameTextView = Utils.findRequiredViewAsType(view, R.id.username, "field 'usernameTextView'", TextView.class);
        feedView.feedRecycler = Utils.findRequiredViewAsType(view, R.id.feedRecyclerView, "field 'feedRecycler'", RecyclerView.class);
        feedView.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        feedView.returnToTop = Utils.findRequiredViewAsType(view, R.id.return_to_top, "field 'returnToTop'", LinearLayout.class);
        feedView.emptyFeed = Utils.findRequiredViewAsType(view, R.id.emptyFeedLayout, "field 'emptyFeed'", LinearLayout.class);
        feedView.noInternetConnection = Utils.findRequiredViewAsType(view, R.id.noConnectionLayout, "field 'noInternetConnection'", LinearLayout.class);
        feedView.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        feedView.chatTextView = Utils.findRequiredViewAsType(view, R.id.chat, "field 'chatTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
