/*
 * Drives the app from its launcher screen under Robolectric and checks where each kind of user
 * lands. With no account, the splash screen leads to the main screen and then to the walkthrough.
 * With a logged-in verified account, the main screen opens nothing further, stays open and greets
 * the user.
 */
package com.talsalin.beentrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends JobTest {

    @Test
    public void newUserGoesFromLauncherToWalkthrough() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashMainActivity.class).setup().get();
        MainActivity main = openNext(splash, MainActivity.class);
        openNext(main, WalkthroughActivity.class);
    }

    @Test
    public void loggedInUserGoesFromLauncherToMainScreen() throws Exception {
        loggedIn(verifiedAccount("Asha Rai", "asha@example.com", "secret12"));
        Activity splash = Robolectric.buildActivity(SplashMainActivity.class).setup().get();
        MainActivity main = openNext(splash, MainActivity.class);
        // A null next activity shows that the main screen started no other screen, unlike the
        // new-user case where the walkthrough follows.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        // The greeting holds only the first word of the account's name: "Asha Rai" shows as
        // "Asha".
        assertEquals("Asha", main.homeFragment.userNameTextView.getText().toString());
    }
}
