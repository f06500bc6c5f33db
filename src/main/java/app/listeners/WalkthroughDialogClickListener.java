/*
 * Dialog button handler that closes the feed's activity stack and starts the walkthrough.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class WalkthroughDialogClickListener implements DialogInterface.OnClickListener {
    private final FeedFragment2 fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(this.fragment.getContext(), WalkthroughActivity.class);
        // The intent is built from the fragment's context before finishAffinity runs. The fragment
        // must still be attached, or getContext and getActivity return null.
        this.fragment.getActivity().finishAffinity();
        this.fragment.startActivity(intent);
        dialogInterface.cancel();
    }

    public WalkthroughDialogClickListener(FeedFragment2 feedFragment2) {
        this.fragment = feedFragment2;
    }
}
