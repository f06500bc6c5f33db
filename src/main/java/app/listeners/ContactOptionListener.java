/*
 * Turns a choice in an action sheet into an intent started from the settings fragment, with the
 * address or number read from string resources at tap time; positions other than 0 and 1 start
 * nothing.
 */
package app.listeners;

import android.actionsheet.demo.com.khoiron.actionsheet.callback.ActionSheetCallBack;
import android.content.Intent;
import android.net.Uri;

import com.talsalin.beentrance.R;

/**
 * The contact sheet of the settings tab: 0 writes an e-mail, 1 dials the phone number.
 */
public final class ContactOptionListener implements ActionSheetCallBack {
    public final SettingsFragment fragment;

    public ContactOptionListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void data(String data, int position) {
        SettingsFragment fragment = this.fragment;
        if (position == 0) {
            // ACTION_SENDTO with a mailto: URI is handled by mail apps, and ACTION_DIAL only fills
            // in the number in the dialer, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fragment.getString(R.string.contact_email)));
            fragment.startActivity(intent);
        } else if (position == 1) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.getString(R.string.contact_phone)));
            fragment.startActivity(intent);
        }
    }
}
