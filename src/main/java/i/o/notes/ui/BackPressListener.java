/*
 * Makes a tap on the attached view act like the system Back button by calling
 * NotesActivityDetail.onBackPressed().
 */
package i.o.notes.ui;

import android.view.View;

import com.talsalin.beentrance.Notes.NotesActivityDetail;

public final class BackPressListener implements View.OnClickListener {

  public final NotesActivityDetail activity;

  public BackPressListener(final NotesActivityDetail activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    activity.onBackPressed();
  }
}
