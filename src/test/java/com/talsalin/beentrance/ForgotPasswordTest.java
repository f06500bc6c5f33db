/*
 * Walks the password-reset flow across six screens, from the login screen through e-mail entry,
 * code entry and the new password, back to login and on to the main screen. At each step the test
 * fills fields and clicks, and `openNext` waits for the started Intent and builds the next screen
 * from it, so the screens must be taken in this order. At the end the API is called directly to
 * check that the old password no longer logs in.
 */
package com.talsalin.beentrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.talsalin.beentrance.ForgotPassword.ChangePasswordActivity;
import com.talsalin.beentrance.ForgotPassword.VerifyEmailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import app.network.errors.DeviceInUseException;
import standin.StandInServer;

public class ForgotPasswordTest extends JobTest {

    @Test
    public void resetThePasswordByCodeAndLogInWithTheNewOne() throws Exception {
        verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.forgotPassword.performClick();

        VerifyEmailActivity verifyEmail = openNext(login, VerifyEmailActivity.class);
        verifyEmail.email.setText("asha@example.com");
        verifyEmail.verify.performClick();

        VerificationActivity verification = openNext(verifyEmail, VerificationActivity.class);
        // The server's last code for this address exists only after the previous screen submitted
        // the e-mail, so this lookup must follow that click.
        verification.verificationCode.setText(StandInServer.lastCode("asha@example.com"));
        verification.verifyButton.performClick();

        ChangePasswordActivity change = openNext(verification, ChangePasswordActivity.class);
        change.password.setText("newpass34");
        change.confirm_password.setText("newpass34");
        change.changePasswordButton.performClick();

        LoginActivity again = openNext(change, LoginActivity.class);
        // The toast is read just after the login screen opens, so the confirmation must be the
        // latest toast shown up to then.
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());
        again.mEmailView.setText("asha@example.com");
        again.mPasswordView.setText("newpass34");
        again.signIn.performClick();
        MainActivity main = openNext(again, MainActivity.class);
        // The home screen is expected to show only the first word of the account name.
        assertEquals("Asha", main.homeFragment.userNameTextView.getText().toString());

        HashMap<String, String> old = new HashMap<>();
        old.put("email", "asha@example.com");
        old.put("password", "secret12");
        // The old password goes through the API without the UI, and `execute` is expected to throw
        // `DeviceInUseException`.
        assertThrows(DeviceInUseException.class, () -> api().login(old).execute());
    }
}
