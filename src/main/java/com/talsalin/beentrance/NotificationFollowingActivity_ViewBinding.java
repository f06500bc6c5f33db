/*
 * Binds NotificationFollowingActivity's view fields from an inflated layout: the constructor looks
 * up six views by id and stores each in the matching field of the target. Each lookup goes through
 * ButterKnife's findRequiredViewAsType, which fails with an error naming the field when the id is
 * absent or the view has another type.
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

public class NotificationFollowingActivity_ViewBinding implements Unbinder {
  public NotificationFollowingActivity_ViewBinding(NotificationFollowingActivity target,
      View source) {
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back, "field 'backImage'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source,
        R.id.notificationSwipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source,
        R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.followingRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.followingRecyclerView, "field 'followingRecyclerView'", RecyclerView.class);
    target.emptyFollowingLayout = Utils.findRequiredViewAsType(source,
        R.id.emptyFollowingLayout, "field 'emptyFollowingLayout'", LinearLayout.class);
    target.noConnectionLayout = Utils.findRequiredViewAsType(source,
        R.id.noConnectionLayout, "field 'noConnectionLayout'", LinearLayout.class);
  }

  /**
   * Nothing is released here, so the target's view fields stay set after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
