/*
 * Click listener on the walkthrough screen that opens LoginActivity and finishes the walkthrough,
 * so Back from login does not return to it.
 */
package i.o.a.walkthrough;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.LoginActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

/*To start login activity from WalkthroughActivity*/
public final class LoginClickListener implements View.OnClickListener {

    public final WalkthroughActivity activity;

    public LoginClickListener(WalkthroughActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both buttons are locked first, so a second tap before the switch cannot launch another
        // screen.
        this.activity.loginButton.setEnabled(false);
        this.activity.createAccountButton.setClickable(false);
        Intent login = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(login);
        this.activity.finish();
    }
}
