/*
 * Receives the mock test category list for MockTestCategoryActivity. A successful response with a
 * true success flag stops the refresh spinner and swaps in the adapter's new list. A network
 * failure stops the spinner and shows one of two dialogs: a non-cancelable login dialog for
 * DeviceInUseException, or a generic connection message.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

import com.talsalin.beentrance.Adapter.MockTestCategoryRecyclerAdapter;
import com.talsalin.beentrance.MockTestCategoryActivity;
import com.talsalin.beentrance.Model.MockTestCategoryData;
import com.talsalin.beentrance.Model.MockTestCategoryListResponse;
import com.talsalin.beentrance.R;

import java.util.List;

import app.network.errors.DeviceInUseException;

/**
 * Handles the response of the mock test category request and updates the list.
 */
public class MockTestCategoryCallback implements retrofit2.Callback<MockTestCategoryListResponse> {

    public final MockTestCategoryActivity activity;

    public MockTestCategoryCallback(MockTestCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<MockTestCategoryListResponse> call, retrofit2.Response<MockTestCategoryListResponse> response) {
        // Both the HTTP status and the body's own flag must pass; otherwise the list is left as it
        // is.
        if (response.isSuccessful() && response.body().isSuccess()) {
            activity.swipeRefreshLayout.setRefreshing(false);
            List<MockTestCategoryData> data = response.body().getData();
            MockTestCategoryRecyclerAdapter adapter = activity.categoryAdapter;
            // The adapter's list is replaced as a whole, so notifyDataSetChanged redraws every row
            // rather than single items.
            adapter.categories = data;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<MockTestCategoryListResponse> call, Throwable t) {
        // Runs first so the spinner stops on both failure branches.
        activity.swipeRefreshLayout.setRefreshing(false);
        // DeviceInUseException means the session was taken over on another device, so the dialog
        // cannot be dismissed and only offers Login.
        if (t instanceof DeviceInUseException) {
            // Ask the user to log in again.
            MockTestCategoryActivity categoryActivity = activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(categoryActivity, R.style.AlertDialogStyle);
            builder.setMessage("Your account has been logged in from another device. Please Login Again.");
            builder.setCancelable(false);
            CategoryWalkthroughDialogListener loginListener = new CategoryWalkthroughDialogListener(categoryActivity);
            builder.setPositiveButton("Login", loginListener);
            builder.create().show();
        } else {
            // Any other Throwable, such as an IOException from the network, gets this message.
            MockTestCategoryActivity.showMessageDialog(activity, "Please check your internet connection and try again.");
        }
    }
}
