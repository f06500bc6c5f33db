/*
 * Handles a tap on a chapter row: the row is disabled and greyed at once, then after 100 ms a
 * ChapterOpenRunnable built from the same owner, row, flags, chapter and topic list decides what
 * opens.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.talsalin.beentrance.Model.ChapterListData;

import java.util.List;

public final class ChapterClickListener implements View.OnClickListener {

	public final LinearLayout layout;
	public final boolean accessible;
	public final boolean notesReady;
	public final ChapterListAdapter owner;
	public final ChapterListData chapter;
	public final List otherTopics;


	public ChapterClickListener(ChapterListAdapter owner, LinearLayout layout, boolean accessible, boolean notesReady, ChapterListData chapter, List otherTopics) {
		this.owner = owner;
		this.layout = layout;
		this.accessible = accessible;
		this.notesReady = notesReady;
		this.chapter = chapter;
		this.otherTopics = otherTopics;
	}


	@Override
	public final void onClick(View v) {
		new Handler().postDelayed(new ChapterOpenRunnable(owner, layout, accessible, notesReady, chapter, otherTopics), 100);
		// Disabling the row right away keeps a second tap from posting another runnable during the
		// delay.
		layout.setEnabled(false);
		layout.setBackgroundColor(Color.parseColor("#E0E0E0"));
	}
}
