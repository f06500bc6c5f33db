package com.talsalin.beentrance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.talsalin.beentrance.Extras.NestedWebView;

import h.b.a;

public class ArticleView_ViewBinding implements Unbinder {
  public ArticleView_ViewBinding(ArticleView target, View source) {
    target.appBarLayout = a.b(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.backImage = a.b(source, R.id.back, "field 'backImage'", ImageView.class);
    target.contentView = a.b(source, R.id.contentView, "field 'contentView'", NestedWebView.class);
    target.customLayout = a.b(source, R.id.customLayout, "field 'customLayout'", FrameLayout.class);
  }
}
