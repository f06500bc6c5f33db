package app.listeners;

import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.PracticeResult;

import q.d;
import q.e0;
import q.f_2;

public class GraphLoadedResetCallback implements f_2<BasicResponse> {

    public final PracticeResult result;

    public GraphLoadedResetCallback(PracticeResult result) {
        this.result = result;
    }

    @Override
    public void a(d<BasicResponse> call, e0<BasicResponse> response) {
        if (response.a()) {
            if (response.b.isSuccess()) {
                // Clears the flag only after the server confirms success; commit writes
                // synchronously, so the value persists before returning.
                result.preferences.edit().putBoolean("graphLoaded", false).commit();
            }
        }
    }

    @Override
    public void b(d<BasicResponse> call, Throwable t) {

    }
}
