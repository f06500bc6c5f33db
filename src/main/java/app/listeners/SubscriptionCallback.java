/*
 * Handles the reply to a subscription package request. On success it builds an action sheet
 * fragment listing the packages and shows it from the activity; on failure it shows a dialog
 * chosen by the error type.
 */
package app.listeners;

import com.talsalin.beentrance.ActionSheet.BriviDexActionSheetFragment;
import com.talsalin.beentrance.Model.BriviDexSubscriptionResponse;
import com.talsalin.beentrance.SubscriptionActivity;

import java.util.ArrayList;
import java.util.Map;

import app.network.errors.DeviceInUseException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionCallback implements Callback<BriviDexSubscriptionResponse> {
    private final SubscriptionActivity activity;

    public SubscriptionCallback(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BriviDexSubscriptionResponse> call, Response<BriviDexSubscriptionResponse> response) {
        // The progress dialog is dismissed first in both callbacks, so it never stays open after a
        // reply; an unsuccessful reply shows nothing further.
        activity.progressDialog.dismiss();
        if (response.isSuccessful() && response.body().isSuccess()) {
            Map packages = response.body().getData();
            activity.briviDexSheet = new BriviDexActionSheetFragment();
            activity.briviDexSheet.context = activity;
            activity.briviDexSheet.listener = activity;
            // Only the map's values become the package list, in the order the map yields them; the
            // keys are dropped.
            activity.briviDexSheet.packages = new ArrayList<>(packages.values());
            activity.briviDexSheet.show(activity.getSupportFragmentManager(), activity.briviDexSheet.getTag());
        }
    }

    @Override
    public void onFailure(Call<BriviDexSubscriptionResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
        // A DeviceInUseException asks the user to log in again, and any other failure is reported
        // as a connection problem.
        if (t instanceof DeviceInUseException) {
            SubscriptionActivity.showLoginDialog(activity, "Your account has been logged in from another device. Please Login Again.");
        } else {
            SubscriptionActivity.showMessageDialog(activity, "Please check your internet connection and try again.");
        }
    }
}
