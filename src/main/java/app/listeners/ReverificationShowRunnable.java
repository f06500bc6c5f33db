/*
 * Makes the verification activity's reverification code layout visible when run. It never hides
 * the layout again.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.VerificationActivity;

public final class ReverificationShowRunnable implements Runnable {

    public final VerificationActivity activity;

    public ReverificationShowRunnable(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.reverificationCodeLayout.setVisibility(View.VISIBLE);
    }
}
