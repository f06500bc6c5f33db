/*
 * Fills NotesView's ten view fields from its layout by id, doing all the work in the constructor
 * and keeping no reference that would need releasing later.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class NotesView_ViewBinding implements Unbinder {
    /**
     * Each lookup searches source by id and casts the result to the given type. A missing or
     * mistyped view throws an exception that quotes the field description, so the layout and the
     * field types must agree. ButterKnife.bind in NotesView.onCreate passes the window's decor
     * view as source.
     */
    public NotesView_ViewBinding(NotesView target, View source) {
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.notesView = Utils.findRequiredViewAsType(source, R.id.notesView, "field 'notesView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.backSubChapter, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.subchapter_title, "field 'title'", TextView.class);
        target.changeOrientation = Utils.findRequiredViewAsType(source, R.id.screenrotate, "field 'changeOrientation'", ImageView.class);
        target.bottomNotesLayout = Utils.findRequiredViewAsType(source, R.id.bottomNotesLayout, "field 'bottomNotesLayout'", RelativeLayout.class);
        target.previousText = Utils.findRequiredViewAsType(source, R.id.previousText, "field 'previousText'", TextView.class);
        target.practiceText = Utils.findRequiredViewAsType(source, R.id.practiceText, "field 'practiceText'", TextView.class);
        target.nextText = Utils.findRequiredViewAsType(source, R.id.nextText, "field 'nextText'", TextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
