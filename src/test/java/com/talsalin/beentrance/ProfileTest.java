/*
 * Tests the profile and settings screens end to end against the local server. profileScreen
 * reaches the profile the way a user does: it waits until MainActivity has stored the user's phone
 * and built the settings fragment, switches to tab 4 and taps the first row. Each test changes
 * something on screen, waits for the toast or flag that marks the server's answer and then reads
 * the stored values back with held() or a direct HTTP fetch. The picture test writes a real JPEG
 * file and feeds it to the gallery result, so the upload and compression code runs on actual image
 * bytes.
 */
package com.talsalin.beentrance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talsalin.beentrance.Dialog.ChangePasswordDialog;
import com.talsalin.beentrance.Model.AuthData;
import com.talsalin.beentrance.Model.UserInfoData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import javax.imageio.ImageIO;

import app.network.errors.DeviceInUseException;
import lib.imagepicker.core.dialog.PickImageDialog;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Every account is fresh, because JobTest resets the server before each test.
 */
public class ProfileTest extends JobTest {

    /** The profile screen as the Settings tab's "My Profile" opens it, once the main screen has the user's info. */
    private static ProfileActivity profileScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the stored phone number and the fragment's view are required, since the row tapped
        // below lives in that view.
        waitFor(() -> main.prefs.contains("phoneNumber") && main.profileFragment.getView() != null);
        main.navigationButtom.setCurrentItem(4);
        ListView settings = main.profileFragment.getView().findViewById(R.id.drawer_list);
        View item = settings.getChildAt(0);
        // Checking the label makes a reordered settings list fail here rather than open the wrong
        // screen.
        assertEquals("My Profile", ((TextView) item.findViewById(R.id.drawer_list_text)).getText().toString());
        settings.performItemClick(item, 0, settings.getItemIdAtPosition(0));
        return openNext(main, ProfileActivity.class);
    }

    /**
     * Reads what the server holds now, not what the screen shows.
     */
    private static UserInfoData held(AuthData account) throws Exception {
        return api().getUserInfo("Bearer " + account.getToken()).execute().body().getData();
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof check runs on each pass, so a view that is not a ViewGroup ends the loop
        // at once and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void updateCollegeAndPhone() throws Exception {
        AuthData account = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        loggedIn(account);
        ProfileActivity profile = profileScreen();
        assertEquals("Asha Rai", profile.nameText.getText().toString());
        assertEquals("9800000000", profile.phoneNumber.getText().toString());

        profile.phoneNumber.setText("9812345678");
        profile.collegeName.setText("Model Science College");
        profile.saveButton.performClick();

        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Profile Information has been updated.", ShadowToast.getTextOfLatestToast());
        // Each held() call is a separate request, and both values are read after the update toast.
        assertEquals("9812345678", held(account).getPhone());
        assertEquals("Model Science College", held(account).getCollege());
    }

    @Test
    public void aFieldLeftEmptyKeepsItsSavedValue() throws Exception {
        loggedIn(verifiedAccount("Asha Rai", "asha@example.com", "secret12"));
        ProfileActivity profile = profileScreen();
        // An emptied phone field must not erase the saved number.
        profile.phoneNumber.setText("");
        profile.collegeName.setText("Model Science College");
        profile.saveButton.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        // A fresh ProfileActivity reloads the values, so the check does not rely on the edited
        // fields. The number 9800000000 is the one registered() sends.
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("9800000000", again.phoneNumber.getText().toString());
        assertEquals("Model Science College", again.collegeName.getText().toString());
    }

    @Test
    public void changePasswordChecksTheOldOneThenLoginTakesTheNewOne() throws Exception {
        AuthData account = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        loggedIn(account);
        ProfileActivity profile = profileScreen();
        profile.changePassword.performClick();
        ChangePasswordDialog dialog = profile.dialog;
        assertTrue(dialog.isShowing());

        dialog.oldPassword.setText("secret99");
        dialog.password.setText("newpass34");
        dialog.confirm_password.setText("newpass34");
        dialog.changePasswordButton.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Old Password does not match.", ShadowToast.getTextOfLatestToast());
        // A wrong old password leaves the dialog open for another try.
        assertTrue(dialog.isShowing());

        // The toast is cleared, so the next wait sees the new toast and not the earlier error.
        ShadowToast.reset();
        dialog.oldPassword.setText("secret12");
        dialog.changePasswordButton.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && !dialog.isShowing());
        assertEquals("Password has been changed.", ShadowToast.getTextOfLatestToast());

        HashMap<String, String> login = new HashMap<>();
        login.put("email", "asha@example.com");
        login.put("password", "newpass34");
        assertTrue(api().login(login).execute().body().isSuccess());
        login.put("password", "secret12");
        // After the change, the old password is refused, and execute throws DeviceInUseException
        // for that refusal.
        assertThrows(DeviceInUseException.class, () -> api().login(login).execute());
    }

    @Test
    public void pickedPictureIsCompressedUploadedAndServed() throws Exception {
        AuthData account = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        loggedIn(account);
        ProfileActivity profile = profileScreen();
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(50, 50, 200, 100);
        // A 400 by 300 JPEG with a filled rectangle is written with desktop AWT into the app's
        // files directory, giving the compressor real pixels.
        ImageIO.write(image, "jpg", photo);

        profile.imageChange.performClick();
        waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("PickImageDialog") != null);
        PickImageDialog picker = (PickImageDialog) profile.getSupportFragmentManager().findFragmentByTag("PickImageDialog");
        ListView sources = listIn(picker.getDialog().getWindow().getDecorView());
        assertEquals("Gallery", ((TextView) sources.getChildAt(1)).getText().toString());
        // Item 1 is the gallery source; clicking it starts an ACTION_GET_CONTENT request for a
        // result.
        sources.performItemClick(sources.getChildAt(1), 1, sources.getItemIdAtPosition(1));
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The result is delivered by hand with a file Uri, in place of a real gallery.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        waitFor(() -> profile.imageUpdated);
        assertEquals("Profile Image has been changed.", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isAdded());
        // The uploaded file is the compressed copy, not the photo itself.
        assertTrue(profile.profileImageFile.getName().startsWith("compressed_"));
        String url = held(account).getProfile_image();
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        // The bytes served at the stored URL equal the local compressed file, so the upload
        // changed nothing.
        assertArrayEquals(Files.readAllBytes(profile.profileImageFile.toPath()), served);
    }

    @Test
    public void aSettingsPageShowsTheServersText() throws Exception {
        loggedIn(verifiedAccount("Asha Rai", "asha@example.com", "secret12"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.prefs.contains("phoneNumber") && main.profileFragment.getView() != null);
        main.navigationButtom.setCurrentItem(4);
        // The faculty row is tapped directly instead of through the list, unlike profileScreen.
        main.profileFragment.getView().findViewById(R.id.faculty).performClick();

        PolicyView page = openNext(main, PolicyView.class);
        String url = shadowOf(page.policyWebView).getLastLoadedUrl();
        // The URL the WebView loaded is fetched with plain OkHttp to check that the server serves
        // the page's text.
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html, html.contains("<h1>Faculty</h1><p>Our mentors teach Physics, Chemistry, Mathematics and English.</p>"));
    }
}
