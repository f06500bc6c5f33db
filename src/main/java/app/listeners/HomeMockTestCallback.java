package app.listeners;

import android.content.Intent;

import app.network.errors.DeviceInUseException;

import com.talsalin.beentrance.HomeFragment;
import com.talsalin.beentrance.MockTestCategoryActivity;
import com.talsalin.beentrance.Model.MockTestCategoryListResponse;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the mock test categories fetched from HomeFragment and opens the category screen with
 * them in its "categories" extra.
 */
public class HomeMockTestCallback implements Callback<MockTestCategoryListResponse> {
    public final HomeFragment fragment;

    public HomeMockTestCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<MockTestCategoryListResponse> call, Response<MockTestCategoryListResponse> response) {
        // Every reply clears the pending flag, so a refused request lets the user tap again.
        fragment.progressDialog.dismiss();
        fragment.mockTestClickPending = false;
        // isSuccessful is checked first because body() is null for an error reply; a success of
        // false opens nothing.
        if (response.isSuccessful() && response.body().isSuccess()) {
            Intent intent = new Intent(fragment.getContext(), MockTestCategoryActivity.class);
            // The data must be Serializable to travel as an extra; any other type fails this cast
            // at runtime.
            intent.putExtra("categories", (Serializable) response.body().getData());
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Call<MockTestCategoryListResponse> call, Throwable t) {
        // Cleared before any dialog is shown, so the entry works again once the dialog is closed.
        fragment.mockTestClickPending = false;
        fragment.progressDialog.dismiss();
        // As the quiz entry: device-in-use errors send the user to log in again; every other
        // failure is shown as a connection problem.
        if (t instanceof DeviceInUseException) {
            HomeFragment.showLoginDialog(fragment, "Your account has been logged in from another device. Please Login Again.");
        } else {
            fragment.showCloseDialog("Please check your internet connection and try again.");
        }
    }
}
