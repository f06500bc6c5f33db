package com.talsalin.beentrance;

/**
 * Back on the loading screens: nothing happens, so the user waits for the questions.
 */
public final class BackPressHandler {

    /**
     * Does nothing, so a back press passed here neither closes nor changes the screen.
     */
    public static void onBackPressed() {
    }
}
