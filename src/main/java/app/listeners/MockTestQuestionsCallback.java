/*
 * Handles the reply to a mock test questions request. The progress dialog is dismissed in every
 * outcome. On a successful reply it opens MockTestReviewActivity with the test title, set id,
 * returned questions and the answers the user chose.
 */
package app.listeners;

import android.content.Intent;

import com.talsalin.beentrance.MockTestActivity;
import com.talsalin.beentrance.MockTestReviewActivity;
import com.talsalin.beentrance.Model.MockTestQuestionData;
import com.talsalin.beentrance.Model.MockTestQuestionListResponse;

import java.io.Serializable;
import java.util.List;

public class MockTestQuestionsCallback implements retrofit2.Callback<MockTestQuestionListResponse> {
    public final MockTestActivity activity;

    public MockTestQuestionsCallback(MockTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<MockTestQuestionListResponse> call, final retrofit2.Response<MockTestQuestionListResponse> response) {
        activity.progressDialog.dismiss();

        // Both an HTTP error and a body reporting failure end here with only the dialog dismissed.
        if (response.isSuccessful()) {
            if (response.body().isSuccess()) {
                // paused is set before the review screen starts.
                activity.paused = true;
                List<MockTestQuestionData> questionDataList = response.body().getData();
                Intent intent = new Intent(activity, MockTestReviewActivity.class);
                intent.putExtra("title", activity.title);
                intent.putExtra("setId", activity.setId);
                // The question list and the answer map travel through the intent as Serializable,
                // so their runtime types must implement Serializable or the cast throws
                // ClassCastException.
                intent.putExtra("questions", (Serializable) questionDataList);
                intent.putExtra("questionOptionMap", (Serializable) activity.selectedAnswers);
                activity.startActivity(intent);
            }

        }
    }

    @Override
    public void onFailure(retrofit2.Call<MockTestQuestionListResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
    }
}
