package app.listeners;

import android.widget.Toast;

import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.VerificationActivity;

import q.d;
import q.e0;
import q.f_2;

public class ResendCodeCallback implements f_2<BasicResponse> {

    public final VerificationActivity activity;

    public ResendCodeCallback(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d<BasicResponse> call, e0<BasicResponse> response) {
        if (response.a()) {
            // Body errors are swallowed so that inputs are always re-enabled below.
            try {
                if (response.b.isSuccess())
                    Toast.makeText(activity, "Verification Code Sent Again.", Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
            }
        }
        // Runs for every HTTP result, including unsuccessful ones, which show no message.
        VerificationActivity.setActivityInputsEnabled(activity, true);
    }

    @Override
    public void b(d<BasicResponse> call, Throwable t) {
        // Inputs are re-enabled before the dialog so the user can retry after closing it.
        VerificationActivity.setActivityInputsEnabled(activity, true);
        VerificationActivity.showMessageDialog(activity, "Sorry. Failed to re-send verification code.");
    }
}
