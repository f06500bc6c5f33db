/*
 * Handles the reply for a mock test set's question list. When the server reports success, it opens
 * MockTestActivity with the set's name, id, time limit and questions. The progress dialog is
 * dismissed on every outcome.
 */
package app.listeners;

import android.content.Intent;

import com.talsalin.beentrance.MockTestActivity;
import com.talsalin.beentrance.MockTestCategoryActivity;
import com.talsalin.beentrance.Model.MockTestCategoryData;
import com.talsalin.beentrance.Model.MockTestQuestionData;
import com.talsalin.beentrance.Model.MockTestQuestionListResponse;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MockTestQuestionCallback implements Callback<MockTestQuestionListResponse> {
    public final MockTestCategoryActivity activity;
    public final MockTestCategoryData categoryData;

    public MockTestQuestionCallback(MockTestCategoryActivity activity, MockTestCategoryData categoryData) {
        this.activity = activity;
        this.categoryData = categoryData;
    }

    @Override
    public void onResponse(Call<MockTestQuestionListResponse> call, Response<MockTestQuestionListResponse> response) {
        // The dialog is dismissed before anything else, so it closes even if the body check below
        // throws.
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            // refreshing is cleared only for 2xx responses here and in onFailure. After a non-2xx
            // response it keeps its value.
            activity.refreshing = false;
            if (response.body().isSuccess()) {
                List<MockTestQuestionData> questionDataList = response.body().getData();
                Intent intent = new Intent(activity, MockTestActivity.class);
                intent.putExtra("title", categoryData.getName());
                intent.putExtra("setId", categoryData.getId());
                // The list is passed as a Serializable extra. The cast requires the runtime list
                // type to be serializable, or a ClassCastException is thrown.
                intent.putExtra("questions", (Serializable) questionDataList);
                intent.putExtra("time", categoryData.getTime());
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onFailure(Call<MockTestQuestionListResponse> call, Throwable t) {
        activity.refreshing = false;
        activity.progressDialog.dismiss();
    }

}
