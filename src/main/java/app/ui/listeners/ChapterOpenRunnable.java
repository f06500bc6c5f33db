/*
 * Runs after a delayed chapter tap: it restores the row's white background, then picks one of
 * three outcomes from the two flags. An accessible chapter with notes ready opens NotesView with
 * the chapter id, title, practice flag and the other topics as extras; an accessible chapter
 * without notes shows a notice dialog that only its Close button can dismiss; an inaccessible one
 * shows the enrol action sheet. Each branch casts the owner's activity to NotesActivityDetail, so
 * the adapter must be hosted by that activity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import i.o.notes.ui.DismissDialogListener;
import com.talsalin.beentrance.ActionSheet.CourseEnrollActionSheetFragment;
import com.talsalin.beentrance.Model.ChapterListData;
import com.talsalin.beentrance.Notes.NotesActivityDetail;
import com.talsalin.beentrance.NotesView;
import com.talsalin.beentrance.R;

import java.io.Serializable;
import java.util.List;

public final class ChapterOpenRunnable implements Runnable {

	public final LinearLayout layout;
	public final boolean accessible;
	public final boolean notesReady;
	public final ChapterListAdapter owner;
	public final ChapterListData chapter;
	public final List otherTopics;


	public ChapterOpenRunnable(ChapterListAdapter owner, LinearLayout layout, boolean accessible, boolean notesReady, ChapterListData chapter, List otherTopics) {
		this.owner = owner;
		this.layout = layout;
		this.accessible = accessible;
		this.notesReady = notesReady;
		this.chapter = chapter;
		this.otherTopics = otherTopics;
	}

	@Override
	public final void run() {
		layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		if (accessible) {
			if (notesReady) {
				NotesActivityDetail activity = (NotesActivityDetail) owner.activity;
				int selectedTopicID = chapter.getId();
				String title = chapter.getCategoryName();
				boolean practice = chapter.isPractice();

				// The row is handed to the activity and stays disabled on this path, while the
				// other two branches re-enable it themselves.
				activity.footerLayout = layout;
				Intent intent = new Intent(activity, NotesView.class);
				intent.putExtra("selectedTopicId", selectedTopicID);
				intent.putExtra("title", title);
				intent.putExtra("has_practice", practice);
				// The list must really be Serializable at runtime, or this cast throws
				// ClassCastException.
				intent.putExtra("other_topics", (Serializable) otherTopics);
				activity.startActivity(intent);
			} else {
				layout.setEnabled(true);
				NotesActivityDetail activity = (NotesActivityDetail) owner.activity;
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
				alertDialogBuilder.setMessage("Notes will be available soon. Thank You.");
				alertDialogBuilder.setCancelable(false);
				alertDialogBuilder.setPositiveButton("Close", DismissDialogListener.dismissListener);

				Dialog dialog = alertDialogBuilder.create();

				// Skipped while the activity is finishing, so no dialog is attached to a window
				// that is going away.
				if (!activity.isFinishing()) {
					dialog.show();
				}
			}
		} else {
			layout.setEnabled(true);
			NotesActivityDetail activity = (NotesActivityDetail) owner.activity;
			CourseEnrollActionSheetFragment enrollActionSheetFragment = new CourseEnrollActionSheetFragment();
			activity.getApplicationContext();
			// The activity itself receives the sheet's callbacks, so it must match the type of the
			// listener field.
			enrollActionSheetFragment.listener = activity;
			enrollActionSheetFragment.show(activity.getSupportFragmentManager(), enrollActionSheetFragment.getTag());
		}
	}
}
