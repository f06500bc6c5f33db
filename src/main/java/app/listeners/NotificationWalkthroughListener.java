/*
 * Dialog button handler that finishes every activity in the fragment's task and opens
 * WalkthroughActivity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.talsalin.beentrance.NotificationFragment;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class NotificationWalkthroughListener implements DialogInterface.OnClickListener {
    public final NotificationFragment fragment;

    public NotificationWalkthroughListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.fragment;
        // The intent is built from the fragment's context before finishAffinity starts closing the
        // activity, and the launch goes through the fragment.
        Intent intent = new Intent(fragment.getContext(), WalkthroughActivity.class);
        fragment.getActivity().finishAffinity();
        fragment.startActivity(intent);
        dialogInterface.cancel();
    }
}
