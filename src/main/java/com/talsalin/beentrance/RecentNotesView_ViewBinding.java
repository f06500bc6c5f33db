/*
 * Fills each @BindView field of RecentNotesView by finding its id under the given root view and
 * checking it against the field's type.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.Utils;

public class RecentNotesView_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is absent from the view or the view has another type, and the
   * description string names the field in that error.
   */
  public RecentNotesView_ViewBinding(RecentNotesView recentNotesView, View view) {
    recentNotesView.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    recentNotesView.notesView = Utils.findRequiredViewAsType(view, R.id.notesView, "field 'notesView'", WebView.class);
    recentNotesView.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    recentNotesView.back = Utils.findRequiredViewAsType(view, R.id.backSubChapter, "field 'back'", ImageView.class);
    recentNotesView.title = Utils.findRequiredViewAsType(view, R.id.subchapter_title, "field 'title'", TextView.class);
    recentNotesView.changeOrientation = Utils.findRequiredViewAsType(view, R.id.screenrotate, "field 'changeOrientation'", ImageView.class);
    recentNotesView.bottomNotesLayout = Utils.findRequiredViewAsType(view, R.id.bottomNotesLayout, "field 'bottomNotesLayout'", RelativeLayout.class);
    recentNotesView.practiceText = Utils.findRequiredViewAsType(view, R.id.practiceText, "field 'practiceText'", TextView.class);
  }

  /**
   * Unbinding does nothing, so the activity keeps its view references afterwards.
   */
  @Override
  public void unbind() {
  }
}
