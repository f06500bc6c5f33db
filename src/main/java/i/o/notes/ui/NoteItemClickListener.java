/*
 * Handles a tap on one note row. It highlights the row's noteItemLayout with the
 * bg_rounded_box_blue drawable, then passes the row's position, item and views to the adapter's
 * click listener.
 */
package i.o.notes.ui;

import android.view.View;

import com.talsalin.beentrance.Model.NotesItem;
import com.talsalin.beentrance.Notes.NotesRecyclerViewAdapter.NotesRecyclerViewHolder;
import com.talsalin.beentrance.R;

public final class NoteItemClickListener implements
    View.OnClickListener {

  public final NotesRecyclerViewHolder holder;
  public final int position;
  public final NotesItem item;

  public NoteItemClickListener(final NotesRecyclerViewHolder holder,
                               final int position, final NotesItem item) {
    this.holder = holder;
    // The position is fixed when the listener is created, so it reflects the row as it was bound.
    this.position = position;
    this.item = item;
  }

  @Override
  public final void onClick(final View v) {
    final NotesRecyclerViewHolder holder = this.holder;
    final NotesItem item = this.item;
    // The highlight is applied before the callback, so the row already appears selected when the
    // listener runs.
    holder.noteItemLayout.setBackground(holder.adapter.context.getResources()
        .getDrawable(R.drawable.bg_rounded_box_blue));
    holder.adapter.clickListener.onNoteClicked(position, item,
        holder.subjectImage, holder.subjectName
        , holder.cardViewLayout,
        holder.noteItemLayout);
  }
}
