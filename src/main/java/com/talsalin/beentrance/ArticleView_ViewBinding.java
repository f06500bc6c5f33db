/*
 * Fills ArticleView's four @BindView fields from the inflated layout; ButterKnife.bind in
 * ArticleView looks this class up by name and constructs it.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.talsalin.beentrance.Extras.NestedWebView;

import butterknife.internal.Utils;

public class ArticleView_ViewBinding implements Unbinder {
  /**
   * Each lookup finds a view by ID and checks its type, throwing IllegalStateException that names
   * the field if the view is missing or mistyped. Note that R.id.back fills backImage.
   */
  public ArticleView_ViewBinding(ArticleView target, View source) {
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back, "field 'backImage'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedWebView.class);
    target.customLayout = Utils.findRequiredViewAsType(source, R.id.customLayout, "field 'customLayout'", FrameLayout.class);
  }

  /**
   * Nothing is released, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
