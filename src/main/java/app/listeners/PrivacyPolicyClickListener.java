/*
 * Click listener on the sign-up screen that starts PolicyView with two extras: "url" set to the
 * privacyUrl string resource and "signup" set to true. SignUp is not finished, so it stays beneath
 * the policy screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.PolicyView;
import com.talsalin.beentrance.R;
import com.talsalin.beentrance.SignUp;

public final class PrivacyPolicyClickListener implements View.OnClickListener
{
    public final SignUp signUpActivity;

    public PrivacyPolicyClickListener(SignUp signUpActivity)
    {
        this.signUpActivity = signUpActivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(signUpActivity, PolicyView.class);
        intent.putExtra("url", signUpActivity.getString(R.string.privacyUrl));
        intent.putExtra("signup", true);
        signUpActivity.startActivity(intent);
    }
}
