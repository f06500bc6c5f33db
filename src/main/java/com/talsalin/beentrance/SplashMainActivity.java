/*
 * Shows the launch screen. The splash theme is applied before super.onCreate so that it takes
 * effect, then SplashRedirectRunnable runs with this activity after 300 ms on the main thread.
 */
package com.talsalin.beentrance;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SplashRedirectRunnable;

public class SplashMainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.SplashTheme);
        super.onCreate(savedInstanceState);
        new Handler().postDelayed(new SplashRedirectRunnable(this), 300);
    }
}
