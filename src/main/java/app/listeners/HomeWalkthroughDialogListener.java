/*
 * Answers a home dialog button by finishing the host activity together with the activities below
 * it that share its affinity, then opening the walkthrough screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.HomeFragment;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class HomeWalkthroughDialogListener implements DialogInterface.OnClickListener {

    public final HomeFragment fragment;

    public HomeWalkthroughDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HomeFragment fragment = this.fragment;
        // The intent is built from the fragment's context and started through the fragment itself.
        Intent intent = new Intent(fragment.getContext(), WalkthroughActivity.class);
        fragment.getActivity().finishAffinity();
        fragment.startActivity(intent);
        // The dialog is cancelled only after navigation has been requested.
        dialog.cancel();
    }
}
