/*
 * Consumes every child click in an ExpandableListView by returning true, so children get no
 * default click handling; one shared stateless instance is used.
 */
package i.o.notes.ui;

import android.view.View;
import android.widget.ExpandableListView;

public final class ChildClickListener implements ExpandableListView.OnChildClickListener {

  public static final ChildClickListener instance =
      new ChildClickListener();

  @Override
  public final boolean onChildClick(
      final ExpandableListView parent,
      final View v,
      final int groupPosition,
      final int childPosition,
      final long id) {
    return true;
  }
}
