/*
 * A dialog button handler that sends the user to the walkthrough whichever button was pressed. It
 * closes the host activity together with the activities below it in its task, starts
 * WalkthroughActivity as a fresh screen, and then cancels the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class WalkthroughDialogListener implements DialogInterface.OnClickListener {
    public final FriendsFollowFragment fragment;

    public WalkthroughDialogListener(FriendsFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FriendsFollowFragment fragment = this.fragment;
        // The intent is built from the fragment's context before finishAffinity, while the
        // fragment is still attached to its activity.
        Intent intent = new Intent(fragment.getContext(), WalkthroughActivity.class);
        // finishAffinity finishes this activity and every activity below it in the current task
        // that shares its affinity.
        fragment.getActivity().finishAffinity();
        fragment.startActivity(intent);
        dialog.cancel();
    }
}
