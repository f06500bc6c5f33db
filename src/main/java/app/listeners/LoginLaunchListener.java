/*
 * Click listener that launches the Google sign-in intent from the activity's googleSignInClient
 * for a result, tagged with request code 9821 for onActivityResult.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.LoginActivity;

public final class LoginLaunchListener implements View.OnClickListener
{
    public final LoginActivity activity;

    public LoginLaunchListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), 9821);
    }
}
