/*
 * Click handler for a topic on RecentNotesView that opens PracticeSplashActivity with the topic's
 * id and name as extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.PracticeSplashActivity;
import com.talsalin.beentrance.RecentNotesView;

public final class PracticeTopicClickListener implements View.OnClickListener {
    public final RecentNotesView view;
    public final int topicId;
    public final String topicName;

    public PracticeTopicClickListener(RecentNotesView view, int topicId, String topicName) {
        this.view = view;
        this.topicId = topicId;
        this.topicName = topicName;
    }


    @Override
    public final void onClick(View v) {
        RecentNotesView notesView = this.view;
        // open the practice screen only once
        if (!notesView.resumed) {
            // The flag is set before the activity starts, so further taps do nothing while resumed
            // stays true.
            notesView.resumed = true;
            Intent intent = new Intent(notesView, PracticeSplashActivity.class);
            // The practice screen receives the id as an int under "topicId" and the name as a
            // string under "topicName".
            intent.putExtra("topicId", this.topicId);
            intent.putExtra("topicName", this.topicName);
            notesView.startActivity(intent);
        }

    }
}
