/*
 * Acts as a loading screen that fetches the practice quiz for one topic and then hands off to
 * PracticeActivity. onCreate reads the token and topic extras and enqueues getPracticeQuiz. A
 * successful response forwards the quiz, topic name and position, and any HTTP response,
 * successful or not, finishes this screen. Network-level failures keep the screen open and show a
 * non-cancelable dialog instead, with a separate login prompt when the failure is a
 * DeviceInUseException.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.talsalin.beentrance.Model.Quiz;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PracticeSplashCancelListener;
import app.listeners.WalkthroughRedirectListener3;
import app.network.api.ApiService;
import app.network.errors.DeviceInUseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeSplashActivity extends AppCompatActivity {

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

        // Defaults to -1 when the caller passes no topic, and that value is sent to the server
        // unchanged.
        int topicId = getIntent().getIntExtra("topicId", -1);
        final String topicName = getIntent().getStringExtra("topicName");
        // Read here only to be passed through to PracticeActivity; defaults to 1.
        final int position = getIntent().getIntExtra("position", 1);
        ApiService apiService = RetrofitClient.getClient(this).create(ApiService.class);
        apiService.getPracticeQuiz("Bearer " + token, topicId).enqueue(new Callback<Quiz>() {
            @Override
            public void onResponse(Call<Quiz> call, Response<Quiz> response) {
                if (response.isSuccessful()) {
                    Intent quizIntent = new Intent(PracticeSplashActivity.this, PracticeActivity.class);
                    quizIntent.putExtra("topicName", topicName);
                    // The response body is placed in the intent as an extra, so the quiz is
                    // serialized into the intent rather than shared by reference.
                    quizIntent.putExtra("quizData", response.body());
                    quizIntent.putExtra("position", position);
                    startActivity(quizIntent);
                } else {
                    // A 401 clears the "loginCheck" flag; commit writes it synchronously, before
                    // finish below closes the screen.
                    if (response.code() == 401) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("loginCheck", false);
                        editor.commit();
                    }
                }
                // Reached for every HTTP response, so an error other than 401 closes the screen
                // with no message.
                finish();
            }

            @Override
            public void onFailure(Call<Quiz> call, Throwable t) {
                // Every other throwable type falls to the generic internet-connection message.
                if (t instanceof DeviceInUseException) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PracticeSplashActivity.this, R.style.AlertDialogStyle);
                    // set message
                    alertDialogBuilder.setMessage("Your account has been logged in from another device. Please Login Again.");
                    // Not cancelable, so the Login button and its listener are the only way out of
                    // the dialog.
                    alertDialogBuilder.setCancelable(false);

                    WalkthroughRedirectListener3 redirectListener3 = new WalkthroughRedirectListener3(PracticeSplashActivity.this);
                    alertDialogBuilder.setPositiveButton("Login", redirectListener3);

                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show it
                    alertDialog.show();
                } else {
                    showErrorDialog(PracticeSplashActivity.this, "Please check your internet connection and try again.");
                }
            }
        });
    }

    /**
     * Static so the anonymous callback can call it with the outer activity; the dialog can only be
     * dismissed through its Close button.
     */
    public static void showErrorDialog(PracticeSplashActivity context, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        // set message
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);

        PracticeSplashCancelListener cancelListener = new PracticeSplashCancelListener(context);
        alertDialogBuilder.setPositiveButton("Close", cancelListener);

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }
    @Override
    public void onBackPressed() {
        BackPressHandler.onBackPressed();
    }

}
