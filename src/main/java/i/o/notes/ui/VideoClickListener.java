package i.o.notes.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talsalin.beentrance.Notes.NotesActivityDetail;
import com.talsalin.beentrance.PlayerActivity;

/**
 * A tap on one of the subject's videos plays it: PlayerActivity gets the video's "url".
 */
public final class VideoClickListener implements AdapterView.OnItemClickListener {

  public final NotesActivityDetail activity;

  public VideoClickListener(final NotesActivityDetail activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent(activity, PlayerActivity.class);
    // position indexes activity.videos, so the list must show the videos in that list's order.
    intent.putExtra("url", activity.videos.get(position).getUrl());
    activity.startActivity(intent);
  }
}
