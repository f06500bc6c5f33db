/*
 * Retrofit callback for the chapter list request made from the home screen. A successful reply
 * opens the notes detail screen for fragment.selectedNote, passing its subject text, image, id and
 * videos plus the fetched chapters. An HTTP error, a false success flag or a network failure
 * clears clickPending instead. The progress dialog is dismissed on every path, so progressDialog
 * and selectedNote must be set before the call is enqueued.
 */
package app.listeners;

import android.content.Intent;

import com.talsalin.beentrance.HomeFragment;
import com.talsalin.beentrance.Model.ChapterListData;
import com.talsalin.beentrance.Model.ChapterListResponse;
import com.talsalin.beentrance.Notes.NotesActivityDetail;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeChaptersCallback implements Callback<ChapterListResponse> {
    public final HomeFragment fragment;

    public HomeChaptersCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ChapterListResponse> call, Response<ChapterListResponse> response) {
        this.fragment.progressDialog.dismiss();
        // An HTTP error and a body whose success flag is false are both treated as failure;
        // clickPending is left unchanged on success.
        if (!response.isSuccessful() || !response.body().isSuccess()) {
            this.fragment.clickPending = false;
            return;
        }
        List<ChapterListData> chapterList = response.body().getData();
        Intent intent = new Intent(this.fragment.getContext(), NotesActivityDetail.class);
        intent.putExtra("subjectText", this.fragment.selectedNote.getSubject());
        intent.putExtra("subjectImage", this.fragment.selectedNote.getImage());
        intent.putExtra("subjectId", this.fragment.selectedNote.getSubjectId());
        // The cast makes putExtra store the list as a Serializable extra, so the list object must
        // itself be serializable.
        intent.putExtra("chapters", (Serializable) chapterList);
        intent.putExtra("videos", (Serializable) this.fragment.selectedNote.getVideos());
        this.fragment.startActivity(intent);
    }

    @Override
    public void onFailure(Call<ChapterListResponse> call, Throwable t) {
        this.fragment.clickPending = false;
        this.fragment.progressDialog.dismiss();
        // Only an unknown host, the usual no-network case, shows a dialog; other failures just
        // close the progress dialog.
        if (t instanceof UnknownHostException) {
            this.fragment.showCloseDialog("Please check your internet connection and try again.");
        }
    }
}
