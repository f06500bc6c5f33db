/*
 * Reacts to a group opening in the activity's expandable chapter list and records the open group
 * in activity.selectedGroup.
 */
package i.o.notes.ui;

import android.widget.ExpandableListView;

import com.talsalin.beentrance.Notes.NotesActivityDetail;

public final class NotesGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

  public final NotesActivityDetail activity;

  public NotesGroupExpandListener(final NotesActivityDetail activity) {
    this.activity = activity;
  }

  @Override
  public final void onGroupExpand(final int groupPosition) {
    final NotesActivityDetail activity = this.activity;
    // Only one group stays expanded: collapse the previously expanded one (-1 means none).
    if (activity.selectedGroup != -1 && groupPosition !=
        activity.selectedGroup) {
      activity.expandableListView.collapseGroup(activity.selectedGroup);
    }
    // Example: with group 2 stored, expanding 5 collapses 2 and stores 5. Expanding group 2 while
    // 2 is stored collapses nothing.
    activity.selectedGroup = groupPosition;
  }
}
