package com.talsalin.beentrance;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the job tests start it. There are no Google Play services here: binding their advertising-id service
 * fails at once, as on a device without them, and that is declared before App.onCreate activates the Facebook SDK,
 * whose background threads would otherwise wait for the service for good and fill the AsyncTask pool test by test.
 */
public class JobTestApp extends App {

    @Override
    public void onCreate() {
        // If this came after super.onCreate, the SDK could try to bind before the failure is
        // declared.
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }
}
