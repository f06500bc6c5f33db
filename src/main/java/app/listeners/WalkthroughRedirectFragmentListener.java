/*
 * Dialog button handler that finishes every activity of the current task affinity, opens the
 * walkthrough screen from the fragment, then cancels the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class WalkthroughRedirectFragmentListener implements DialogInterface.OnClickListener {
    public final FriendsRequestFragment fragment;

    public WalkthroughRedirectFragmentListener(FriendsRequestFragment friendsRequestFragment) {
        this.fragment = friendsRequestFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.fragment;
        Intent intent = new Intent(fragment.getContext(), WalkthroughActivity.class);
        // Finishing the affinity clears the screens behind, so pressing back in the walkthrough
        // does not return to them.
        fragment.getActivity().finishAffinity();
        fragment.startActivity(intent);
        dialogInterface.cancel();
    }
}
