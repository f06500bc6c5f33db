/*
 * Starts a mock test for one category. When run, it clears the given layout's background and shows
 * an indeterminate spinner dialog on the activity. It then enqueues the request for that
 * category's questions, whose answer goes to a MockTestQuestionCallback holding the same activity
 * and category. It creates and shows a dialog, so it must run on the UI thread.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.widget.RelativeLayout;

import com.talsalin.beentrance.MockTestCategoryActivity;
import com.talsalin.beentrance.Model.MockTestCategoryData;
import com.talsalin.beentrance.R;

public final class MockTestStartRunnable implements Runnable {
    public final MockTestCategoryActivity activity;

    public MockTestStartRunnable(MockTestCategoryActivity activity, RelativeLayout layout, MockTestCategoryData category) {
        this.activity = activity;
        this.layout = layout;
        this.category = category;
    }

    public final RelativeLayout layout;
    public final MockTestCategoryData category;

    @Override
    public final void run() {
        MockTestCategoryActivity activity = this.activity;
        RelativeLayout layout = this.layout;
        MockTestCategoryData category = this.category;
        // Passing resource id 0 removes the background instead of setting a new one.
        layout.setBackgroundResource(0);
        // The new dialog replaces whatever dialog the activity's field held before.
        activity.progressDialog = new ProgressDialog(activity, R.style.AlertDialogStyle);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setTitle("Please Wait");
        activity.progressDialog.setMessage("Starting Mock Test...");
        activity.progressDialog.setIndeterminate(true);
        activity.progressDialog.show();

        // The stored token is sent with a "Bearer " prefix. enqueue is asynchronous, so run
        // returns at once while the dialog stays on screen.
        retrofit2.Call call = activity.apiService.getMockTestQuestions("Bearer " + activity.token, category.getId());
        call.enqueue(new MockTestQuestionCallback(activity, category));
    }
}
