/*
 * Application subclass that turns on AppCompat vector drawables from resources once per process
 * and, on each app start, activates Facebook app-event logging.
 */
package com.talsalin.beentrance;

import java.lang.ref.WeakReference;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.facebook.appevents.AppEventsLogger;

public class App extends MultiDexApplication
{
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        AppEventsLogger.activateApp(this, null);
    }
}
