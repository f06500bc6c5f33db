/*
 * Binds NotificationFragment's view fields to the fragment's inflated layout;
 * ButterKnife.bind(this, view) in the fragment's onCreateView leads here. Eight views are required
 * and seven are stored in fragment fields; a missing id or a view of the wrong type stops binding
 * with an error that names the field.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

public class NotificationFragment_ViewBinding implements Unbinder {
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source,
        R.id.notificationSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source,
        R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Looked up only for the required-view check; the fragment keeps no field for it
    LinearLayout notificationLayout = Utils.findRequiredViewAsType(source,
        R.id.notificationLayout, "field 'notificationLayout'", LinearLayout.class);
    target.notificationRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.notificationRecyclerView, "field 'notificationRecyclerView'", RecyclerView.class);
    target.emptyNotificationLayout = Utils.findRequiredViewAsType(source,
        R.id.emptyNotificationLayout, "field 'emptyNotificationLayout'", LinearLayout.class);
    target.noConnectionLayout = Utils.findRequiredViewAsType(source,
        R.id.noConnectionLayout, "field 'noConnectionLayout'", LinearLayout.class);
    // The fragment sets listeners on returnToTop and swipeRefreshLayout right after bind, so these
    // fields must be filled here first.
    target.returnToTop = Utils.findRequiredViewAsType(source, R.id.return_to_top, "field 'returnToTop'", LinearLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source,
        R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  /**
   * Clears nothing, so the fragment's view fields keep their references after unbind.
   */
  @Override
  public void unbind() {
  }
}
