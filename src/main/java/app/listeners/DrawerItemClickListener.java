package app.listeners;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalin.beentrance.MainActivity;
import com.talsalin.beentrance.ProfileActivity;
import com.talsalin.beentrance.R;
import com.talsalin.beentrance.SubscriptionActivity;

import java.util.ArrayList;

/**
 * Handles taps in the settings list by position: 0 profile, 1 subscription, 2 store rating, 3
 * contact sheet, 4 logout; any other position does nothing.
 */
public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    public final SettingsFragment fragment;

    public DrawerItemClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        SettingsFragment fragment = this.fragment;
        if (i != 0) {
            Intent intent;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // The logoutClicked flag stops a double tap from running logout twice.
                        if (i != 4 || fragment.logoutClicked) {
                            return;
                        }
                        fragment.logoutClicked = true;
                        ((MainActivity) fragment.hostActivity).logout("", true);
                        return;
                    }
                    // Contact information shown in an action sheet
                    ArrayList list = new ArrayList<>();
                    list.add("Email: " + fragment.N(R.string.contact_email));
                    list.add("Call: " + fragment.N(R.string.contact_phone));
                    f.a.a.a.a.a.a sheet = new f.a.a.a.a.a.a(fragment.o(), list);
                    // The config is a shared static object, so every field set here also stays in
                    // place for any later sheet that reads it.
                    f.a.a.a.a.a.a.c config = f.a.a.a.a.a.a.c.g;
                    config.a = "Contact Information";
                    // Each a() call is interleaved with a config change; the calls return the same
                    // sheet, and all values are read later when the view is built.
                    f.a.a.a.a.a.a titledSheet = sheet.a();
                    config.b = "Cancel";
                    f.a.a.a.a.a.a cancelSheet = titledSheet.a();
                    int titleColor = fragment.G().getColor(R.color.title);
                    config.e = titleColor;
                    f.a.a.a.a.a.a titleColorSheet = cancelSheet.a();
                    int cancelColor = fragment.G().getColor(R.color.cancel);
                    config.d = cancelColor;
                    f.a.a.a.a.a.a cancelColorSheet = titleColorSheet.a();
                    int actionColor = fragment.G().getColor(R.color.action);
                    config.c = actionColor;
                    f.a.a.a.a.a.a actionSheet = cancelColorSheet.a();
                    ContactOptionListener listener = new ContactOptionListener(fragment);
                    Context context = actionSheet.a_4;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    View sheetView = LayoutInflater.from(actionSheet.a_4).inflate(R.layout.action_sheet, null);
                    View titleView = sheetView.findViewById(R.id.tvTitle);
                    actionSheet.e = (TextView) titleView;
                    View cancelView = sheetView.findViewById(R.id.tvCancelAction);
                    actionSheet.f_4 = (TextView) cancelView;
                    actionSheet.e.setText(config.a);
                    actionSheet.f_4.setText(config.b);
                    actionSheet.e.setTextColor(config.e);
                    actionSheet.f_4.setTextColor(config.d);
                    actionSheet.b().d = config.c;
                    actionSheet.b().e = config.f;
                    View listView = sheetView.findViewById(R.id.myRecyclerview);
                    RecyclerView recyclerView = actionSheet.g = (RecyclerView) listView;
                    recyclerView.setLayoutManager(new LinearLayoutManager(actionSheet.a_4));
                    actionSheet.g.setAdapter(actionSheet.b());
                    // Notifies the adapter once the colours are set so the rows draw with the new
                    // action colour.
                    actionSheet.b().a_4.b();
                    builder.setView(sheetView);
                    AlertDialog dialog = builder.create();
                    actionSheet.d = dialog;
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            if (attributes != null) {
                                // Each dialog step checks for null, because the dialog and its
                                // window can be absent.
                                attributes.windowAnimations = R.style.DialogAnimations_SmileWindow;
                            }
                        }
                    }
                    AlertDialog cancelableDialog = actionSheet.d;
                    if (cancelableDialog != null) {
                        // Not cancelable: the sheet closes only through its own cancel row or an
                        // option.
                        cancelableDialog.setCancelable(false);
                    }
                    AlertDialog gravityDialog = actionSheet.d;
                    if (gravityDialog != null) {
                        Window window = gravityDialog.getWindow();
                        if (window != null) {
                            // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, which places the
                            // sheet at the bottom middle.
                            window.setGravity(81);
                        }
                    }
                    AlertDialog backgroundDialog = actionSheet.d;
                    if (backgroundDialog != null) {
                        Window window = backgroundDialog.getWindow();
                        if (window != null) {
                            // A transparent background lets the layout's own rounded shapes show.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                    }
                    AlertDialog shownDialog = actionSheet.d;
                    if (shownDialog != null) {
                        shownDialog.show();
                    }
                    // The item and cancel handlers are attached after show, but they are in place
                    // before any tap can reach them.
                    actionSheet.b().c = new f.a.a.a.a.a.b(actionSheet, listener);
                    actionSheet.f_4.setOnClickListener(new f.a.a.a.a.a.c(actionSheet));
                    return;
                }
                try {
                    // Tries the Play Store app first; without it, the web page for the same
                    // listing is opened.
                    fragment.J0(fragment.buildStoreIntent("market://details"));
                    return;
                } catch (ActivityNotFoundException e) {
                    intent = fragment.buildStoreIntent("https://play.google.com/store/apps/details");
                }
            } else {
                // The subscriptionClicked flag blocks repeated opens until the fragment resets it.
                if (fragment.subscriptionClicked) {
                    return;
                }
                fragment.subscriptionClicked = true;
                g.l.a.e activity = fragment.o();
                intent = new Intent(activity, SubscriptionActivity.class);
            }
            fragment.J0(intent);
        } else if (!fragment.profileClicked) {
            fragment.profileClicked = true;
            g.l.a.e activity = fragment.o();
            // Request code 1325 sends the profile result back to this fragment; the profileClicked
            // flag blocks double opens.
            fragment.startActivityForResult(new Intent(activity, ProfileActivity.class), 1325);
        }
    }
}
