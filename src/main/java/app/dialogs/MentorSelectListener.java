/*
 * Item-click handler for the mentor list. It dismisses the dialog, then passes the tapped row's
 * text and the id that the dialog's subjects map holds for that text to the listener.
 */
package app.dialogs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talsalin.beentrance.Dialog.MentorListDialog;

public final class MentorSelectListener implements AdapterView.OnItemClickListener {
    public final MentorListDialog dialog;

    public MentorSelectListener(MentorListDialog mentorListDialog) {
        this.dialog = mentorListDialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        MentorListDialog mentorListDialog = this.dialog;
        mentorListDialog.dismiss();
        // Each row must be a TextView, because its shown text is both the name passed on and the
        // key into subjects.
        String charSequence = ((TextView) view).getText().toString();
        mentorListDialog.listener.onMentorSelected(charSequence, mentorListDialog.subjects.get(charSequence));
    }
}
