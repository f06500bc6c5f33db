/*
 * Handles the subject-list response for HomeFragment. Both callbacks first dismiss the fragment's
 * progressDialog and clear quizClickPending. Then a 2xx response whose success flag is true and
 * whose list is non-empty opens QuizSettingsActivity with the subjects as the "subjects" extra. A
 * non-2xx response shows the connection dialog, and a failure shows the login dialog for
 * DeviceInUseException or the connection dialog otherwise.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import app.network.errors.DeviceInUseException;

import com.talsalin.beentrance.HomeFragment;
import com.talsalin.beentrance.Model.SubjectListData;
import com.talsalin.beentrance.Model.SubjectListResponse;
import com.talsalin.beentrance.QuizSettingsActivity;

import java.io.Serializable;
import java.util.List;

public class SubjectListCallback implements retrofit2.Callback<SubjectListResponse> {

    public final HomeFragment fragment;
    public final Context context;

    public SubjectListCallback(HomeFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onResponse(retrofit2.Call<SubjectListResponse> call, retrofit2.Response<SubjectListResponse> response) {
        fragment.progressDialog.dismiss();
        // quizClickPending is cleared on every response, as the failure path clears it
        // too.
        fragment.quizClickPending = false;
        if(response.isSuccessful()) {

            SubjectListResponse subjectList = response.body();
            // A false success flag or an empty list ends the response silently, with no dialog and
            // no navigation.
            if(subjectList.isSuccess()) {
                List<SubjectListData> subjects = subjectList.getData();

                if (!subjects.isEmpty()) {
                    Intent analysisIntent = new Intent(context, QuizSettingsActivity.class);
                    // The cast requires the runtime list to be Serializable; otherwise a
                    // ClassCastException is thrown here.
                    analysisIntent.putExtra("subjects", (Serializable) subjects);
                    fragment.startActivity(analysisIntent);
                }
            }
        } else {
            fragment.showCloseDialog("Please check your internet connection and try again.");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<SubjectListResponse> call, Throwable t) {
        fragment.quizClickPending = false;
        fragment.progressDialog.dismiss();
        if (t instanceof DeviceInUseException )  {
            HomeFragment.showLoginDialog(fragment, "Your account has been logged in from another device. Please Login Again.");
        } else {
            fragment.showCloseDialog("Please check your internet connection and try again.");
        }
    }
}
