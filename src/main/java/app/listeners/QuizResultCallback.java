/*
 * Retrofit callback for a quiz result request that changes state only on a successful reply.
 */
package app.listeners;

import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.QuizResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizResultCallback implements Callback<BasicResponse> {
    public final QuizResult result;

    public QuizResultCallback(QuizResult result) {
        this.result = result;
    }

    @Override
    public void onFailure(Call<BasicResponse> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
        if (response.isSuccessful() && response.body().isSuccess()) {
            // An HTTP success with a true success flag sets graphLoaded to false, saved
            // synchronously.
            this.result.prefs.edit().putBoolean("graphLoaded", false).commit();
        }
    }
}
