/*
 * Routes taps on the settings list by row position: 0 opens the profile screen for a result, 1
 * opens the subscription screen, 2 opens the app's store page, 3 shows contact details in an
 * action sheet, and 4 logs out. Rows 0, 1 and 4 set a flag on the fragment before acting and
 * return early while it is set, so repeated taps do nothing until the fragment clears it.
 * Positions above 4 fail every check and do nothing.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.app.AlertDialog;
import android.actionsheet.demo.com.khoiron.actionsheet.ActionSheet;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talsalin.beentrance.MainActivity;
import com.talsalin.beentrance.ProfileActivity;
import com.talsalin.beentrance.R;
import com.talsalin.beentrance.SubscriptionActivity;

import java.util.ArrayList;

public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    public final SettingsFragment fragment;

    public DrawerItemClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        SettingsFragment fragment = this.fragment;
        // The nested inequality checks act as a switch on position; each branch either returns at
        // once or leaves an intent in intent for the shared startActivity call below.
        if (i != 0) {
            Intent intent;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // The isRateChecked flag stops a double tap from running logout twice.
                        if (i != 4 || fragment.isRateChecked) {
                            return;
                        }
                        fragment.isRateChecked = true;
                        ((MainActivity) fragment.getActivity()).logout("", true);
                        return;
                    }
                    // Contact information shown in an action sheet
                    ArrayList list = new ArrayList<>();
                    // List order decides the sheet's rows: email first, then call, each label
                    // prefixed to the configured resource string.
                    list.add("Email: " + fragment.getString(R.string.contact_email));
                    list.add("Call: " + fragment.getString(R.string.contact_phone));
                    ContactOptionListener listener = new ContactOptionListener(fragment);
                    // The sheet's config is a shared static object, so every value set here also
                    // stays in place for any later sheet that reads it.
                    new ActionSheet(fragment.getActivity(), list)
                            .setTitle("Contact Information")
                            .setCancelTitle("Cancel")
                            .setColorTitle(fragment.getResources().getColor(R.color.title))
                            .setColorTitleCancel(fragment.getResources().getColor(R.color.cancel))
                            .setColorData(fragment.getResources().getColor(R.color.action))
                            .create(listener);
                    return;
                }
                // The market URI targets the store app; if no activity can handle it,
                // ActivityNotFoundException is caught and an intent for the web store address is
                // started by the shared call below instead.
                try {
                    fragment.startActivity(fragment.buildStoreIntent("market://details"));
                    return;
                } catch (ActivityNotFoundException e) {
                    intent = fragment.buildStoreIntent("https://play.google.com/store/apps/details");
                }
            } else {
                // The isSubscriptionChecked flag blocks repeated opens until the fragment resets it.
                if (fragment.isSubscriptionChecked) {
                    return;
                }
                // The flag is set before the activity starts, so a second tap arriving during the
                // transition already sees it.
                fragment.isSubscriptionChecked = true;
                FragmentActivity activity = fragment.getActivity();
                intent = new Intent(activity, SubscriptionActivity.class);
            }
            // Reached only for the subscription row and for the web-store fallback; an
            // ActivityNotFoundException thrown here is not caught.
            fragment.startActivity(intent);
        } else if (!fragment.isProfileChecked) {
            // Position 0 takes this path only while the flag is clear; once it is set, further
            // taps on row 0 do nothing.
            fragment.isProfileChecked = true;
            FragmentActivity activity = fragment.getActivity();
            // Request code 1325 sends the profile result back to this fragment; the isProfileChecked
            // flag blocks double opens.
            fragment.startActivityForResult(new Intent(activity, ProfileActivity.class), 1325);
        }
    }
}
