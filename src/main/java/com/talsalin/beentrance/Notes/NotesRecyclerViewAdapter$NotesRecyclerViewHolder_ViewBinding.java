/*
 * Fills the four view fields of a NotesRecyclerViewHolder from its row view by resource ID.
 * findRequiredViewAsType throws when an ID is missing or the view has the wrong type, and the
 * quoted field name goes into that error. unbind leaves the fields as they are, so nothing is
 * cleared when a holder is dropped.
 */
package com.talsalin.beentrance.Notes;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalin.beentrance.R;

public class NotesRecyclerViewAdapter$NotesRecyclerViewHolder_ViewBinding implements Unbinder {

    public NotesRecyclerViewAdapter$NotesRecyclerViewHolder_ViewBinding(NotesRecyclerViewAdapter.NotesRecyclerViewHolder notesRecyclerViewHolder, View view) {
        notesRecyclerViewHolder.cardViewLayout = Utils.findRequiredViewAsType(view, R.id.cardViewLayout, "field 'cardViewLayout'", CardView.class);
        notesRecyclerViewHolder.subjectImage = Utils.findRequiredViewAsType(view, R.id.subject_image, "field 'subjectImage'", ImageView.class);
        notesRecyclerViewHolder.subjectName = Utils.findRequiredViewAsType(view, R.id.subject_text, "field 'subjectName'", TextView.class);
        notesRecyclerViewHolder.noteItemLayout = Utils.findRequiredViewAsType(view, R.id.noteItemLayout, "field 'noteItemLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
