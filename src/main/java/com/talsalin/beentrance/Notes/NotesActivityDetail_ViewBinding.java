/*
 * Binds three views from a root view into NotesActivityDetail's fields by resource ID. Each lookup
 * throws if the view is missing or of another type, naming the field in the error message; unbind
 * does nothing, so the fields keep their views.
 */
package com.talsalin.beentrance.Notes;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalin.beentrance.R;

public class NotesActivityDetail_ViewBinding implements Unbinder {

  public NotesActivityDetail_ViewBinding(NotesActivityDetail notesActivityDetail, View view) {
    notesActivityDetail.subjectText = Utils.findRequiredViewAsType(view, R.id.details_subject_text,
        "field 'subjectText'", TextView.class);
    notesActivityDetail.backChapter = Utils
        .findRequiredViewAsType(view, R.id.backChapter, "field 'backChapter'", ImageView.class);
    notesActivityDetail.expandableListView = Utils.findRequiredViewAsType(view, R.id.expandableListView,
        "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
  }
}
