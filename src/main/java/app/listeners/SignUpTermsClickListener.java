/*
 * Opens the terms page from sign-up in PolicyView, passing the URL from the termsUrl string
 * resource and a signup flag set to true.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.PolicyView;
import com.talsalin.beentrance.R;
import com.talsalin.beentrance.SignUp;

public final class SignUpTermsClickListener implements View.OnClickListener {
    public final SignUp activity;

    public SignUpTermsClickListener(SignUp activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SignUp signUp = activity;
        Intent intent = new Intent(signUp, PolicyView.class);
        intent.putExtra("url", signUp.getString(R.string.termsUrl));
        intent.putExtra("signup", true);
        // The sign-up screen is not finished, so it stays on the back stack behind the terms page.
        signUp.startActivity(intent);
    }
}
