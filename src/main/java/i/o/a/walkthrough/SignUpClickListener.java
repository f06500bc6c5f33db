/*
 * Click listener on the walkthrough screen that opens SignUp and finishes the walkthrough,
 * following the same steps as LoginClickListener.
 */
package i.o.a.walkthrough;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.SignUp;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

/*To start signup activity from WalkthroughActivity*/
public final class SignUpClickListener implements View.OnClickListener {

    public final WalkthroughActivity activity;

    public SignUpClickListener(WalkthroughActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Locking both buttons first keeps a quick second tap, on either one, from starting a
        // second screen.
        this.activity.loginButton.setEnabled(false);
        this.activity.createAccountButton.setClickable(false);
        Intent signup = new Intent(this.activity, SignUp.class);
        this.activity.startActivity(signup);
        this.activity.finish();
    }
}
