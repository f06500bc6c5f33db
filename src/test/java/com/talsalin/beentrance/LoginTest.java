/*
 * Drives login end to end from the walkthrough, with each account seeded through JobTest's helpers
 * before the screens run. logIn opens the login screen through the walkthrough's log-in button,
 * types the credentials and taps sign in. The tests then check where the app goes: to the main
 * screen for a verified account, to an error dialog with no token stored for a wrong password, and
 * to the verification screen for an account that is registered but not verified.
 */
package com.talsalin.beentrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends JobTest {

    /** The login screen as the walkthrough's "log in" opens it, with the e-mail and password typed and sent. */
    private static LoginActivity logIn(String email, String password) throws Exception {
        WalkthroughActivity walkthrough = Robolectric.buildActivity(WalkthroughActivity.class).setup().get();
        walkthrough.loginButton.performClick();
        LoginActivity login = openNext(walkthrough, LoginActivity.class);
        login.mEmailView.setText(email);
        login.mPasswordView.setText(password);
        login.signIn.performClick();
        return login;
    }

    @Test
    public void loginShowsTheUsersNameOnTheMainScreen() throws Exception {
        verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        MainActivity main = openNext(logIn("asha@example.com", "secret12"), MainActivity.class);
        // The main screen must be the last stop: it started no further activity, so the login did
        // not send the user onward from there.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Asha", main.homeFragment.userNameTextView.getText().toString());
    }

    @Test
    public void wrongPasswordIsShownAsInvalidCredentials() throws Exception {
        verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        LoginActivity login = logIn("asha@example.com", "secret13");
        assertEquals("Invalid Credentials", dialogMessage(null));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login must not have stored a token in the login screen's preferences.
        assertNull(login.sharedPreferences.getString("tokenKey", null));
    }

    @Test
    public void unverifiedAccountIsSentToVerification() throws Exception {
        registered("Asha Rai", "asha@example.com", "secret12");

        VerificationActivity verification = openNext(logIn("asha@example.com", "secret12"), VerificationActivity.class);
        // The verification screen names the address the code went to, which is the one typed at
        // login.
        assertEquals("Enter the code we sent to asha@example.com", verification.verificationText.getText().toString());
    }
}
