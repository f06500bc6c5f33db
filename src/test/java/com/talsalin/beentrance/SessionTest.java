/*
 * Three Robolectric tests of how MainActivity handles the end of a session, each starting from a
 * logged-in verified account. The first logs out from the settings list on the profile page and
 * expects WalkthroughActivity to open with the "loginCheck" preference false. The second makes the
 * server fail the logout and expects an error message and a hidden progress dialog. The third logs
 * the same account in again through the API, which replaces its token, and expects a dialog whose
 * positive button leads to the walkthrough.
 */
package com.talsalin.beentrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

public class SessionTest extends JobTest {

    @Test
    public void logOutFromSettingsGoesToTheWalkthrough() throws Exception {
        loggedIn(verifiedAccount("Asha Rai", "asha@example.com", "secret12"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.profileFragment.getView() != null);
        // Position 4 selects the page whose fragment holds the settings list. Row 4 is assumed to
        // be "Log Out", and the assert below checks this before the click, so a reordered list
        // fails there rather than clicking the wrong row.
        main.navigationButtom.setCurrentItem(4);
        ListView settings = main.profileFragment.getView().findViewById(R.id.drawer_list);
        View logOut = settings.getChildAt(4);
        assertEquals("Log Out", ((TextView) logOut.findViewById(R.id.drawer_list_text)).getText().toString());
        settings.performItemClick(logOut, 4, settings.getItemIdAtPosition(4));

        WalkthroughActivity walkthrough = openNext(main, WalkthroughActivity.class);
        assertFalse(walkthrough.getSharedPreferences("MyPrefs", 0).getBoolean("loginCheck", false));
    }

    @Test
    public void aLogOutTheServerFailsSaysSoAndStopsTheSpinner() throws Exception {
        loggedIn(verifiedAccount("Asha Rai", "asha@example.com", "secret12"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.profileFragment.getView() != null);
        main.navigationButtom.setCurrentItem(4);
        ListView settings = main.profileFragment.getView().findViewById(R.id.drawer_list);
        // The failure is set before the click so that the logout request the click sends gets the
        // 500.
        serverAnswers(500);
        settings.performItemClick(settings.getChildAt(4), 4, settings.getItemIdAtPosition(4));

        assertEquals("Something went wrong !", dialogMessage(main.progressDialog));
        assertFalse(main.progressDialog.isShowing());
    }

    @Test
    public void tokenReplacedByALoginElsewhereAsksToLogInAgain() throws Exception {
        loggedIn(verifiedAccount("Asha Rai", "asha@example.com", "secret12"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> main.homeFragment.radarChart != null);

        HashMap<String, String> elsewhere = new HashMap<>();
        elsewhere.put("email", "asha@example.com");
        elsewhere.put("password", "secret12");
        // A second login with the same credentials gives the account a new token, so the token the
        // app still holds stops authenticating.
        api().login(elsewhere).execute();
        Dialog playServicesNotice = ShadowDialog.getLatestDialog();
        // Pausing and resuming runs the activity's pause and resume callbacks again, now with a
        // token the server no longer accepts.
        controller.pause().resume();

        assertEquals("Your account has been logged in from another device. Please Login Again.", dialogMessage(playServicesNotice));
        Button logIn = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        // the dialog can't be cancelled: its one button must be readable on the dialog's white
        assertNotEquals(Color.WHITE, logIn.getCurrentTextColor());
        // Pressing the positive button is expected to open the walkthrough; openNext fails the
        // test if it does not.
        logIn.performClick();
        openNext(main, WalkthroughActivity.class);
    }
}
