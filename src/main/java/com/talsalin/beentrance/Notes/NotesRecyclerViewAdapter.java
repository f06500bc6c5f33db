/*
 * Shows a list of note subjects as cards in a RecyclerView, one card per NotesItem. Every row uses
 * the same layout: onCreateViewHolder inflates it and the holder's constructor binds its views.
 * onBindViewHolder then fills the name, image and card colour from the item at that position and
 * attaches a click listener for that row.
 */
package com.talsalin.beentrance.Notes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.NotesItem;
import com.talsalin.beentrance.R;

import app.callbacks.ViewHolderListener;
import i.o.notes.ui.NoteItemClickListener;
import app.util.Strings;

import java.util.List;

public class NotesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final Context context;
  public final List<NotesItem> noteItems;
  public final ViewHolderListener clickListener;

  public NotesRecyclerViewAdapter(Context context, List<NotesItem> noteItems,
      ViewHolderListener clickListener) {
    this.context = context;
    // The list is kept as given, so getItemCount and onBindViewHolder read its current contents.
    this.noteItems = noteItems;
    this.clickListener = clickListener;
  }

  @Override
  public int getItemCount() {
    return this.noteItems.size();
  }

  /**
   * The second argument is the view type RecyclerView passes in; it is not read because all rows
   * share one layout.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container,
      int position) {
    View view = Strings.inflate(container, R.layout.item_notes_recyclerview, container, false);
    return new NotesRecyclerViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever returns a NotesRecyclerViewHolder.
    NotesRecyclerViewAdapter.NotesRecyclerViewHolder viewHolder = (NotesRecyclerViewHolder) holder;
    NotesItem noteItem = noteItems.get(position);
    viewHolder.subjectName.setText(noteItem.getSubject());
    viewHolder.subjectImage.setImageResource(noteItem.getImage());
    viewHolder.cardViewLayout.setCardBackgroundColor(noteItem.getBackgroundColor());
    // A new listener is made on every bind, carrying this holder, position and item, so a recycled
    // holder acts on the row it now shows.
    viewHolder.cardViewLayout.setOnClickListener(
        new NoteItemClickListener(viewHolder, position, noteItem));
  }

  public class NotesRecyclerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cardViewLayout)
    public CardView cardViewLayout;
    @BindView(R.id.subject_text)
    public TextView subjectName;
    @BindView(R.id.subject_image)
    public ImageView subjectImage;
    @BindView(R.id.noteItemLayout)
    public RelativeLayout noteItemLayout;
    /**
     * As an inner class, each holder refers to the adapter that created it.
     */
    public final NotesRecyclerViewAdapter adapter = NotesRecyclerViewAdapter.this;

    public NotesRecyclerViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
