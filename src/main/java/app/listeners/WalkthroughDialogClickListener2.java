/*
 * Dialog handler that sends the user back to the walkthrough, first closing the current activity
 * and those below it that share its affinity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class WalkthroughDialogClickListener2 implements DialogInterface.OnClickListener {
    public final FeedFragment feedFragment;

    public WalkthroughDialogClickListener2(FeedFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment fragment = this.feedFragment;
        Intent intent = new Intent(fragment.getContext(), WalkthroughActivity.class);
        // finishAffinity runs before startActivity, so the walkthrough opens as the old activities
        // close, and back does not return to them.
        fragment.getActivity().finishAffinity();
        fragment.startActivity(intent);
        // The dialog is cancelled last.
        dialog.cancel();
    }
}
