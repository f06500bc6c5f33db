/*
 * Fills MentorListDialog's mentorListView from the view's mentorListView id; ButterKnife calls
 * this constructor on bind, and the lookup throws if the id is absent.
 */
package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class MentorListDialog_ViewBinding implements Unbinder {
  public MentorListDialog_ViewBinding(MentorListDialog mentorListDialog, View view) {
    mentorListDialog.mentorListView = Utils.findRequiredViewAsType(view, R.id.mentorListView, "field 'mentorListView'", ListView.class);
  }

  @Override
  public void unbind() {
  }
}
