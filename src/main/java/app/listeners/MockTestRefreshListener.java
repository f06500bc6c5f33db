/*
 * On pull-to-refresh, asks again for the mock-test categories with the activity's bearer token and
 * hands the answer to a new MockTestCategoryCallback bound to the same activity.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsalin.beentrance.MockTestCategoryActivity;

public final class MockTestRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MockTestCategoryActivity activity;

    public MockTestRefreshListener(MockTestCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.apiService.getMockTestCategories(
                "Bearer " + this.activity.token).enqueue(new MockTestCategoryCallback(this.activity));
    }
}
