/*
 * Fills ReportFeedDialog's reportListView from the view's reportListView id; ButterKnife runs this
 * constructor during bind, and the required lookup throws if the id is missing.
 */
package com.talsalin.beentrance.Dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class ReportFeedDialog_ViewBinding implements Unbinder {
  public ReportFeedDialog_ViewBinding(ReportFeedDialog reportFeedDialog, View view) {
    reportFeedDialog.reportListView = Utils.findRequiredViewAsType(view, R.id.reportListView, "field 'reportListView'", ListView.class);
  }

  @Override
  public void unbind() {
  }
}
