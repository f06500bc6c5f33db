package app.listeners;

import android.app.ProgressDialog;

import com.talsalin.beentrance.HomeFragment;
import com.talsalin.beentrance.R;

/**
 * Clears the selection highlight and requests the chapters of the selected subject.
 */
public final class ChapterLoadTask implements Runnable {
    /**
     * Holds the HomeFragment whose selectedNote and selectedNoteTitle must be set before run is
     * called.
     */
    public final HomeFragment fragment;

    public ChapterLoadTask(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final HomeFragment fragment2 = fragment;

        // Remove the background of the selected layout.
        fragment2.selectedNoteTitle.setBackgroundResource(0);

        // A null selectedNote throws here, after the highlight has already been cleared.
        int subjectId = fragment2.selectedNote.getSubjectId();

        // Show a blocking progress dialog while the chapters load.
        ProgressDialog progressDialog = new ProgressDialog(fragment2.getContext(), R.style.AlertDialogStyle);
        // Keeps the dialog on the fragment so HomeChaptersCallback can dismiss it when the
        // response arrives.
        fragment2.progressDialog = progressDialog;

        progressDialog.setProgressStyle(0);
        fragment2.progressDialog.setTitle("Please Wait");
        fragment2.progressDialog.setMessage("Getting Chapters...");
        fragment2.progressDialog.setIndeterminate(true);
        fragment2.progressDialog.show();

        // Request the chapters; the response is handled by HomeChaptersCallback.
        String authorization = "Bearer " + fragment2.token;
        fragment2.apiService.getChapters(authorization, subjectId).enqueue(new HomeChaptersCallback(fragment2));

    }
}
