package com.talsalin.beentrance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.talsalin.beentrance.Model.Quiz;

import g.b.c.g_2;
import g.b.c.h_2;

import app.listeners.PracticeSplashCancelListener;
import app.listeners.WalkthroughRedirectListener3;
import app.network.api.ApiService;
import app.network.errors.DeviceInUseException;

import q.d;
import q.e0;
import q.f_2;

/**
 * Fetches the practice quiz for a topic, then opens PracticeActivity with the result. The splash
 * screen stays up only while the request runs.
 */
public class PracticeSplashActivity extends h_2 {

    public SharedPreferences preferences;
    public final static int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_practice_splash);

        preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String token = preferences.getString("tokenKey", "");

        // A missing topicId is sent as -1, and a missing position defaults to 1.
        int topicId = getIntent().getIntExtra("topicId", -1);
        final String topicName = getIntent().getStringExtra("topicName");
        final int position = getIntent().getIntExtra("position", 1);
        ApiService apiService = i.m.a.d.a.F(this).b(ApiService.class);
        apiService.getPracticeQuiz("Bearer " + token, topicId).J(new f_2<Quiz>() {
            @Override
            public void a(d<Quiz> call, e0<Quiz> response) {
                if (response.a()) {
                    Intent quizIntent = new Intent(PracticeSplashActivity.this, PracticeActivity.class);
                    quizIntent.putExtra("topicName", topicName);
                    quizIntent.putExtra("quizData", response.b);
                    quizIntent.putExtra("position", position);
                    startActivity(quizIntent);
                } else {
                    // A 401 clears the login flag. commit() writes it at once, so the next screen
                    // already sees the user as logged out.
                    if (response.a.g == 401) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("loginCheck", false);
                        editor.commit();
                    }
                }
                // Any HTTP response, success or not, closes the splash. Network failures keep it
                // open behind a dialog instead.
                finish();
            }

            @Override
            public void b(d<Quiz> call, Throwable t) {
                // Signing in on another device needs a new login, so this case shows a Login
                // button instead of the generic Close dialog.
                if (t instanceof DeviceInUseException) {
                    g_2.a alertDialogBuilder = new g_2.a(PracticeSplashActivity.this, R.style.AlertDialogStyle);
                    // set message
                    alertDialogBuilder.a.f = "Your account has been logged in from another device. Please Login Again.";
                    // The dialog cannot be dismissed without its button, so the user must take the
                    // offered action.
                    alertDialogBuilder.a.k = false;

                    WalkthroughRedirectListener3 redirectListener3 = new WalkthroughRedirectListener3(PracticeSplashActivity.this);
                    alertDialogBuilder.a.g = "Login";
                    alertDialogBuilder.a.h = redirectListener3;

                    // create alert dialog
                    g_2 alertDialog = alertDialogBuilder.create();
                    // show it
                    alertDialog.show();
                } else {
                    showErrorDialog(PracticeSplashActivity.this, "Please check your internet connection and try again.");
                }
            }
        });
    }

    /**
     * Shows a message whose only button is Close, handled by PracticeSplashCancelListener.
     */
    public static void showErrorDialog(PracticeSplashActivity context, String message) {
        g_2.a alertDialogBuilder = new g_2.a(context, R.style.AlertDialogStyle);
        // set message
        alertDialogBuilder.a.f = message;
        alertDialogBuilder.a.k = false;

        PracticeSplashCancelListener cancelListener = new PracticeSplashCancelListener(context);
        alertDialogBuilder.a.g = "Close";
        alertDialogBuilder.a.h = cancelListener;

        // create alert dialog
        g_2 alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }
    @Override
    public void onBackPressed() {
        BackPressHandler.onBackPressed();
    }

}
