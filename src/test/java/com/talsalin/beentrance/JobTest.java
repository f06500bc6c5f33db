package com.talsalin.beentrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.sun.net.httpserver.HttpServer;
import com.talsalin.beentrance.Model.AuthData;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.network.api.ApiService;
import http.RetrofitClient;
import standin.StandInServer;

/** A job's test: the stand-in server on port 8080 for the class, fresh for each test, and the steps a user takes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public abstract class JobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(8080);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void resetServer() {
        StandInServer.reset();
        // Android creates the manifest's providers when the process starts; Robolectric only on first use.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.talsalin.beentrance.FacebookInitProvider");
    }

    private static HttpServer failing;

    /** From now on every request gets this HTTP status and no body, as from a server in trouble. */
    protected static void serverAnswers(int status) throws IOException {
        StandInServer.stop();
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        failing.start();
    }

    @After
    public void serverBack() throws IOException {
        if (failing != null) {
            failing.stop(0);
            failing = null;
            StandInServer.start(8080);
        }
    }

    /** Idles the main looper, its clock going with real time, until the condition holds (the server's answer is shown), at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("no answer within 10 s", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits until the activity starts the next screen, checks which one and opens it with that Intent. */
    protected static <T extends Activity> T openNext(Activity from, Class<T> screen) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        ShadowLooper.idleMainLooper();
        return opened;
    }

    /** The message of the dialog the user sees now, once one is shown over the one that was latest before (or any). */
    protected static String dialogMessage(Dialog before) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The message of the latest dialog, once one is showing (on the main screen that may be the Play services notice). */
    protected static String dialogMessage() throws InterruptedException {
        return dialogMessage(null);
    }

    protected static ApiService api() {
        return RetrofitClient.getClient(RuntimeEnvironment.getApplication()).create(ApiService.class);
    }

    /** Registers an account on the server, as another device would; its e-mail is not verified yet. */
    protected static void registered(String name, String email, String password) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("name", name);
        form.put("email", email);
        form.put("phone", "9800000000");
        form.put("password", password);
        form.put("confirm_password", password);
        api().register(form).execute();
    }

    /** Registers and verifies an account on the server, as another device would. */
    protected static AuthData verifiedAccount(String name, String email, String password) throws Exception {
        registered(name, email, password);
        HashMap<String, String> code = new HashMap<>();
        code.put("email", email);
        code.put("code", StandInServer.lastCode(email));
        return api().verifyEmail(code).execute().body().getData();
    }

    /** The preferences LoginCallback writes when a login succeeds. */
    protected static void loggedIn(AuthData data) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyPrefs", 0).edit();
        editor.putBoolean("loginCheck", true);
        editor.putString("userName", data.getName());
        editor.putString("email", data.getEmail());
        editor.putString("tokenKey", data.getToken());
        editor.putBoolean("enrolled", data.getSubscribed());
        editor.putString("profileImage", data.getProfileImage());
        editor.putBoolean("notifiable", data.getNotifiable());
        editor.commit();
    }
}
