/*
 * Loads a quiz from the API and hands it to QuizActivity while this screen shows a splash layout.
 * onCreate reads the subject ids, the question count (default 5) and the grade from the intent,
 * and sends them with the saved bearer token through getWeeklyQuiz. Any HTTP reply finishes this
 * screen. A successful reply first starts QuizActivity with the quiz under quizData, and a 401
 * first clears the saved loginCheck flag. Network failures leave the screen open behind a dialog
 * whose button decides what happens next.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.talsalin.beentrance.Model.Quiz;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DialogFinishListener;
import app.listeners.OpenWalkthroughListener;
import app.network.api.ApiService;
import app.network.errors.DeviceInUseException;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizSplashActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public SharedPreferences prefs;

    /**
     * Shows a non-cancelable dialog with the given message
     * and a 'Close' button.
     */
    public static void showErrorDialog(final QuizSplashActivity context, String message) {
        // The dialog is non-cancelable, so only the Close button, handled by DialogFinishListener
        // with this activity, dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Close", new DialogFinishListener(context));

        Dialog dialog = builder.create();
        dialog.show();
    }
    @Override
    public void onBackPressed() {
        // The superclass is not called, so the default back behaviour does not run and
        // BackPressHandler decides instead.
        BackPressHandler.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_quiz_splash);

        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        String token = prefs.getString("tokenKey", "");

        Intent intent = getIntent();
        List<Integer> subjectIds = (List<Integer>) intent.getSerializableExtra("categories");
        // The default of 5 matches the starting questionCount of the settings screen.
        int questionCount = intent.getIntExtra("questionCount", 5);
        String grade = intent.getStringExtra("grade");

        ApiService service = RetrofitClient.getClient(QuizSplashActivity.this).create(ApiService.class);
        Call<Quiz> call = service.getWeeklyQuiz("Bearer " + token, subjectIds, questionCount, grade);
        call.enqueue(new Callback<Quiz>() {
            @Override
            public void onResponse(Call<Quiz> call, Response<Quiz> response) {
                if (response.isSuccessful()) {
                    Intent intent1 = new Intent(QuizSplashActivity.this, QuizActivity.class);
                    // Quiz must be Serializable or Parcelable for this putExtra overload to
                    // compile.
                    intent1.putExtra("quizData", response.body());
                    startActivity(intent1);
                } else if (response.code() == 401) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("loginCheck", false);
                    editor.commit();
                }
                finish();
            }

            @Override
            public void onFailure(Call<Quiz> call, Throwable error) {
                // A device-in-use failure gets a Login button handled by OpenWalkthroughListener,
                // and any other failure gets the generic Close dialog. Neither path finishes the
                // activity here.
                if (error instanceof DeviceInUseException) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(QuizSplashActivity.this, R.style.AlertDialogStyle);
                    builder.setMessage("Your account has been logged in from another device. Please Login Again.");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Login", new OpenWalkthroughListener(QuizSplashActivity.this));
                    builder.create().show();
                } else {
                    QuizSplashActivity.showErrorDialog(QuizSplashActivity.this, "Please check your internet connection and try again.");
                }
            }
        });
    }
}
