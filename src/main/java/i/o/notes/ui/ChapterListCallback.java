/*
 * Fills the notes chapter list from the server reply. The progress dialog is dismissed whatever
 * the outcome. A successful, non-empty list is grouped by category name and handed to the
 * activity's ChapterListAdapter, which is then told to redraw. Failures and empty lists leave the
 * adapter's current data unchanged.
 */
package i.o.notes.ui;

import com.talsalin.beentrance.Model.ChapterListData;
import com.talsalin.beentrance.Model.ChapterListResponse;
import com.talsalin.beentrance.Notes.NotesActivityDetail;

import app.ui.listeners.ChapterListAdapter;

import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChapterListCallback implements
    Callback<ChapterListResponse> {

  public final NotesActivityDetail activity;

  public ChapterListCallback(final NotesActivityDetail activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(final Call<ChapterListResponse> call,
                final Response<ChapterListResponse> response) {
    activity.progressDialog.dismiss();
    if (response.isSuccessful()
        && response.body().isSuccess()) {
      final List<ChapterListData> data =
          response.body().getData();
      if (!data.isEmpty()) {
        // A TreeMap keeps categories sorted by name: items "Physics" then "Algebra" come out as
        // Algebra, Physics. A repeated category name keeps only the topics of its last item.
        final TreeMap<String, List<ChapterListData>> chaptersByCategory =
            new TreeMap<>();
        for (final ChapterListData item : data) {
          chaptersByCategory.put(item.getCategoryName(),
              item.getTopics());
        }
        final ChapterListAdapter chapterAdapter = activity.chapterAdapter;
        chapterAdapter.chaptersByCategory =
            chaptersByCategory;
        // The map and the raw list are both assigned before notifyDataSetChanged, so the redraw
        // sees both new values together.
        chapterAdapter.chapters = data;
        chapterAdapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onFailure(final Call<ChapterListResponse> call,
                final Throwable throwable) {
    activity.progressDialog.dismiss();
  }
}
