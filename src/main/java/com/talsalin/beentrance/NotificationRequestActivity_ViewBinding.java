/*
 * Binds the notification request screen's views from an inflated root onto the activity's fields,
 * in one pass inside the constructor. Each lookup fails at once if its id is missing or has the
 * wrong type.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class NotificationRequestActivity_ViewBinding implements Unbinder {
  public NotificationRequestActivity_ViewBinding(NotificationRequestActivity target, View source) {
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back, "field 'backImage'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notificationSwipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The nested scroll view is looked up but not stored, so the layout must still contain it.
    Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.requestRecyclerView = Utils.findRequiredViewAsType(source, R.id.requestRecyclerView, "field 'requestRecyclerView'", RecyclerView.class);
    target.emptyRequestLayout = Utils.findRequiredViewAsType(source, R.id.emptyRequestLayout, "field 'emptyRequestLayout'", LinearLayout.class);
    target.noConnectionLayout = Utils.findRequiredViewAsType(source, R.id.noConnectionLayout, "field 'noConnectionLayout'", LinearLayout.class);
  }

  /**
   * Nothing is cleared here, so the activity keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
