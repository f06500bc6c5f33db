/*
 * Sends an edited feed post from the edit screen. It reads the text, collects the ids of the
 * selected users, shows a progress dialog stored on the activity, and posts a multipart request
 * built from text/plain parts through the activity's API service. The result goes to an
 * EditFeedCallback constructed with the activity and the feed id.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.talsalin.beentrance.EditFeedActivity;
import com.talsalin.beentrance.Model.User;
import com.talsalin.beentrance.R;

import java.util.HashMap;
import java.util.HashSet;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class EditFeedClickListener implements View.OnClickListener {
    public final EditFeedActivity activity;


    public EditFeedClickListener(EditFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditFeedActivity editFeedActivity = this.activity;
        String feedText = editFeedActivity.newFeedEditText.getText().toString();
        // Empty text stops here with a toast, and no request is made.
        if (feedText.isEmpty()) {
            Toast.makeText(editFeedActivity, "Fill up something...", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(feedText)) {
            Toast.makeText(editFeedActivity, "Fill up something...", Toast.LENGTH_SHORT).show();
            return;
        }
        // A HashSet drops duplicate ids, so a user selected twice is sent once.
        HashSet<Integer> idsSelected = new HashSet<>();
        for (User user : editFeedActivity.selectedUsers) {
            idsSelected.add(user.getUserId());
        }
        int tType = editFeedActivity.feedId;
        String parentId = editFeedActivity.parentId;

        ProgressDialog progressDialog = new ProgressDialog(editFeedActivity, R.style.AlertDialogStyle);
        // Kept on the activity rather than only locally, so it stays reachable after this method
        // returns.
        editFeedActivity.progressDialog = progressDialog;
        progressDialog.setProgressStyle(0);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Updating...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        HashMap<String, RequestBody> partMap = new HashMap<>();

        MediaType mediaType = MediaType.parse("text/plain");

        RequestBody feedBody = RequestBody.create(mediaType, feedText);

        MediaType mediaType2 = MediaType.parse("text/plain");

        RequestBody feedIdBody = RequestBody.create(mediaType2, String.valueOf(tType));

        // parent_id is sent only when the activity has one; otherwise that part is left out of the
        // map.
        if (parentId != null) {
            partMap.put("parent_id", RequestBody.create(MediaType.parse("text/plain"), parentId));
        }
        partMap.put("feed", feedBody);
        partMap.put("feed_id", feedIdBody);

        // Header value in the Bearer authorization scheme.
        String tok = "Bearer " + editFeedActivity.token;
        // The call is enqueued, so it runs asynchronously and the callback reports back later.
        editFeedActivity.apiService.createFeed(tok, partMap, null, idsSelected).enqueue(new EditFeedCallback(editFeedActivity, tType));
    }
}
