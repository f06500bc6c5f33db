package app.listeners;

import androidx.appcompat.app.AlertController;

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
public class MockTestCategoryCallback implements q.f_2<MockTestCategoryListResponse> {

    public final MockTestCategoryActivity activity;

    public MockTestCategoryCallback(MockTestCategoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a successful, flagged response clears the spinner; any other HTTP response leaves it
     * spinning with no message.
     */
    @Override
    public void a(q.d<MockTestCategoryListResponse> call, q.e0<MockTestCategoryListResponse> response) {
        if (response.a() && response.b.isSuccess()) {
            activity.swipeRefreshLayout.setRefreshing(false);
            List<MockTestCategoryData> data = response.b.getData();
            MockTestCategoryRecyclerAdapter adapter = activity.categoryAdapter;
            adapter.categories = data;
            // Tells the adapter its data changed after the list was swapped for the new one.
            adapter.a_4.b();
        }
    }

    @Override
    public void b(q.d<MockTestCategoryListResponse> call, Throwable t) {
        activity.swipeRefreshLayout.setRefreshing(false);
        // DeviceInUseException means the session was taken over on another device, so the dialog
        // cannot be dismissed (k = false) and only offers Login.
        if (t instanceof DeviceInUseException) {
            // Ask the user to log in again.
            MockTestCategoryActivity categoryActivity = activity;
            g.b.c.g_2.a builder = new g.b.c.g_2.a(categoryActivity, R.style.AlertDialogStyle);
            AlertController.b params = builder.a;
            params.f = "Your account has been logged in from another device. Please Login Again.";
            params.k = false;
            MockTestLoginClickListener loginListener = new MockTestLoginClickListener(categoryActivity);
            params.g = "Login";
            params.h = loginListener;
            builder.create().show();
        } else {
            // Every other failure is shown as a connectivity message.
            MockTestCategoryActivity.showMessageDialog(activity, "Please check your internet connection and try again.");
        }
    }
}
