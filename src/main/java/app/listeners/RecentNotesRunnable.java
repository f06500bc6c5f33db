/*
 * Opens the most recent notes stored on the home fragment, or tells the user they are not ready
 * yet.
 */
package app.listeners;

import android.content.Intent;

import com.talsalin.beentrance.HomeFragment;
import com.talsalin.beentrance.RecentNotesView;

public final class RecentNotesRunnable implements Runnable {
    private final HomeFragment homeFragment;

    public RecentNotesRunnable(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void run() {
        String notes = homeFragment.recentNote;
        // Resource id 0 clears the layout's background before either outcome.
        homeFragment.recentNotesRelativeLayout.setBackgroundResource(0);
        // A null or empty note string counts as no notes and shows the close dialog instead of
        // opening the notes screen.
        if (notes != null && !notes.isEmpty()) {
            // The notes screen receives the topic id, topic name, note text and practice flag as
            // extras under these keys.
            Intent intent = new Intent(homeFragment.getContext(), RecentNotesView.class);
            intent.putExtra("topicId", homeFragment.recentCategoryId);
            intent.putExtra("topicName", homeFragment.recentTopic);
            intent.putExtra("notes", homeFragment.recentNote);
            intent.putExtra("hasPractice", homeFragment.recentHasQuestion);
            homeFragment.startActivity(intent);
        } else {
            homeFragment.showCloseDialog("Notes will be available soon.");
        }
    }
}
