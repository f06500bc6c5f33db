/*
 * Fills each @BindView field of SavedFeedActivity by finding its id under the given root view and
 * checking it against the field's type.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

public class SavedFeedActivity_ViewBinding implements Unbinder {
  /**
   * Each of the eight lookups throws if the id is missing from the view or the view has another
   * type, and the description string names the field in that error.
   */
  public SavedFeedActivity_ViewBinding(SavedFeedActivity savedFeedActivity, View view) {
    savedFeedActivity.feedRecycler = Utils.findRequiredViewAsType(view, R.id.feedRecyclerView, "field 'feedRecycler'", RecyclerView.class);
    savedFeedActivity.emptyFeed = Utils.findRequiredViewAsType(view, R.id.emptyFeedLayout, "field 'emptyFeed'", LinearLayout.class);
    savedFeedActivity.noInternetConnection = Utils.findRequiredViewAsType(view, R.id.noConnectionLayout, "field 'noInternetConnection'", LinearLayout.class);
    savedFeedActivity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    savedFeedActivity.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    savedFeedActivity.backImage = Utils.findRequiredViewAsType(view, R.id.back, "field 'backImage'", ImageView.class);
    savedFeedActivity.returnToTop = Utils.findRequiredViewAsType(view, R.id.return_to_top, "field 'returnToTop'", LinearLayout.class);
    savedFeedActivity.shimmerFrameLayout = Utils.findRequiredViewAsType(view, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  /**
   * Unbinding does nothing, so the activity keeps its view references afterwards.
   */
  @Override
  public void unbind() {
  }
}
