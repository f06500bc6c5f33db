package com.talsalin.beentrance;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;

import h.b.a;

public class RecentNotesView_ViewBinding implements Unbinder {
  public RecentNotesView_ViewBinding(RecentNotesView recentNotesView, View view) {
    recentNotesView.appBarLayout = a.b(view, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    recentNotesView.notesView = a.b(view, R.id.notesView, "field 'notesView'", WebView.class);
    recentNotesView.progressBar = a.b(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    recentNotesView.back = a.b(view, R.id.backSubChapter, "field 'back'", ImageView.class);
    recentNotesView.title = a.b(view, R.id.subchapter_title, "field 'title'", TextView.class);
    recentNotesView.changeOrientation = a.b(view, R.id.screenrotate, "field 'changeOrientation'", ImageView.class);
    recentNotesView.bottomNotesLayout = a.b(view, R.id.bottomNotesLayout, "field 'bottomNotesLayout'", RelativeLayout.class);
    recentNotesView.practiceText = a.b(view, R.id.practiceText, "field 'practiceText'", TextView.class);
  }
}
