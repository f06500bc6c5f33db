/*
 * Cancels the payment on the activity passed to the constructor for any view it is attached to;
 * which view was clicked is ignored.
 */
package brividex.ui.listener;

import android.view.View;

import com.swifttechnology.imepaysdk.presentation.view.activity.BriviDexActivity;

public class ActivityClickListener implements View.OnClickListener {

    public final BriviDexActivity activity;

    public ActivityClickListener(BriviDexActivity activity){

        this.activity = activity;

    }



    @Override
    public void onClick(View view) {
            activity.cancelPayment();
    }
}
