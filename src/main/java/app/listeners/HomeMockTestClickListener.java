package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.talsalin.beentrance.HomeFragment;
import com.talsalin.beentrance.R;

/**
 * The home screen's mock test entry: shows a blocking progress dialog and requests the mock test
 * categories; HomeMockTestCallback opens them.
 */
public final class HomeMockTestClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeMockTestClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * mockTestClickPending stays true until the reply or onResume clears it, so further taps are
     * ignored.
     */
    @Override
    public final void onClick(View view) {
        // A tap while a request is pending does nothing.
        if (!fragment.mockTestClickPending) {
            fragment.mockTestClickPending = true;
            // The callback dismisses the dialog stored here, so it has to be set before the
            // request is sent.
            fragment.progressDialog = new ProgressDialog(view.getContext(), R.style.AlertDialogStyle);
            // 0 is ProgressDialog.STYLE_SPINNER.
            fragment.progressDialog.setProgressStyle(0);
            fragment.progressDialog.setTitle("Please Wait");
            fragment.progressDialog.setMessage("Getting Mock Tests...");
            fragment.progressDialog.setIndeterminate(true);
            fragment.progressDialog.show();
            // The token is read at the moment of the tap.
            fragment.apiService.getMockTestCategories("Bearer " + fragment.token).enqueue(new HomeMockTestCallback(fragment));
        }
    }
}
