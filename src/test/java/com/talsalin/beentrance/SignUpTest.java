/*
 * Tests sign-up from the walkthrough's create-account button. The full path fills in the form,
 * reads the verification code that StandInServer recorded for the address, verifies it and lands
 * on the main screen. It then checks the name and e-mail the server holds under the token the app
 * saved. The other test sends mismatched passwords and checks that the error shows on the form,
 * that no screen starts and that no code was issued.
 */
package com.talsalin.beentrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.talsalin.beentrance.Model.UserInfoData;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandInServer;

public class SignUpTest extends JobTest {

    @Test
    public void signUpVerifyAndLandOnMainScreen() throws Exception {
        WalkthroughActivity walkthrough = Robolectric.buildActivity(WalkthroughActivity.class).setup().get();
        walkthrough.createAccountButton.performClick();
        SignUp signUp = openNext(walkthrough, SignUp.class);
        signUp.username.setText("Asha Rai");
        signUp.email.setText("asha@example.com");
        signUp.password.setText("secret12");
        signUp.confirm_password.setText("secret12");
        signUp.signUp.performClick();

        VerificationActivity verification = openNext(signUp, VerificationActivity.class);
        assertEquals("Enter the code we sent to asha@example.com", verification.verificationText.getText().toString());
        // lastCode gives the code the server issued for this address, so verification needs no
        // mail.
        verification.verificationCode.setText(StandInServer.lastCode("asha@example.com"));
        verification.verifyButton.performClick();

        MainActivity main = openNext(verification, MainActivity.class);
        // The main screen must be the last stop of the flow, with no further activity started from
        // it.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The greeting shows only the first word of the name typed at sign-up.
        assertEquals("Asha", main.homeFragment.userNameTextView.getText().toString());
        // The token is read from the main screen's preferences under tokenKey, which also checks
        // that verification saved it.
        UserInfoData held = api().getUserInfo("Bearer " + main.prefs.getString("tokenKey", "")).execute().body().getData();
        assertEquals("Asha Rai", held.getName());
        assertEquals("asha@example.com", held.getEmail());
    }

    @Test
    public void passwordsThatDifferAreShownOnTheForm() throws Exception {
        SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        signUp.username.setText("Asha Rai");
        signUp.email.setText("asha@example.com");
        signUp.password.setText("secret12");
        signUp.confirm_password.setText("secret13");
        signUp.signUp.performClick();
        // The error is read only after the sign-up button is clickable again.
        waitFor(() -> signUp.signUp.isClickable());

        assertEquals(signUp.getString(R.string.error_match_password), signUp.confirmPasswordInputLayout.getError());
        assertNull(shadowOf(signUp).getNextStartedActivity());
        // No verification code exists for the address, so the mismatch stopped the sign-up before
        // the server issued a code.
        assertNull(StandInServer.lastCode("asha@example.com"));
    }
}
