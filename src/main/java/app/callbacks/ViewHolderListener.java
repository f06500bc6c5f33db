package app.callbacks;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.talsalin.beentrance.Model.NotesItem;

/**
 * Callback fired when a note is clicked, handing over its index, item and row views.
 */
public interface ViewHolderListener {
    void onNoteClicked(int position, NotesItem notesItem, ImageView subjectImage, TextView subjectName, CardView cardViewLayout, RelativeLayout noteItemLayout);
}
