package com.talsalin.beentrance;

import android.os.Bundle;
import android.os.Handler;

import g.b.c.h_2;

import app.listeners.SplashRedirectRunnable;

public class SplashMainActivity extends h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies before the window is created.
        setTheme(R.style.SplashTheme);
        super.onCreate(savedInstanceState);
        // Redirects after 300 ms.
        new Handler().postDelayed(new SplashRedirectRunnable(this), 300);
    }
}
