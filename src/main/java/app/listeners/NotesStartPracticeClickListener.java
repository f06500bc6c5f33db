/*
 * Starts a practice session for the chapter currently shown in NotesView, passing its id, category
 * name and index to PracticeSplashActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.Model.ChapterListData;
import com.talsalin.beentrance.NotesView;
import com.talsalin.beentrance.PracticeSplashActivity;

public final class NotesStartPracticeClickListener implements View.OnClickListener {
    public final NotesView notesView;

    public NotesStartPracticeClickListener(NotesView notesView) {
        this.notesView = notesView;
    }

    @Override
    public final void onClick(View view) {
        NotesView notesView = this.notesView;
        // loadingNotes is set before launching, so further taps start nothing until it is false
        // again.
        if (!notesView.loadingNotes) {
            notesView.loadingNotes = true;
            // currentIndex must be a valid index into chapters.
            ChapterListData chapterListData = notesView.chapters.get(notesView.currentIndex);
            Intent intent = new Intent(notesView, PracticeSplashActivity.class);
            intent.putExtra("topicId", chapterListData.getId());
            intent.putExtra("topicName", chapterListData.getCategoryName());
            intent.putExtra("position", notesView.currentIndex);
            notesView.startActivity(intent);
        }
    }
}
