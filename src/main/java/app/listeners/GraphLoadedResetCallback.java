/*
 * After a successful server call, clears the graphLoaded preference on the practice result screen
 * so its graph is treated as not loaded, and ignores failures.
 */
package app.listeners;

import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.PracticeResult;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class GraphLoadedResetCallback implements Callback<BasicResponse> {

    public final PracticeResult result;

    public GraphLoadedResetCallback(PracticeResult result) {
        this.result = result;
    }

    @Override
    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().isSuccess()) {
                // commit writes synchronously on the calling thread and returns whether it
                // succeeded, and that result is not checked here.
                result.preferences.edit().putBoolean("graphLoaded", false).commit();
            }
        }
    }

    @Override
    public void onFailure(Call<BasicResponse> call, Throwable t) {

    }
}
