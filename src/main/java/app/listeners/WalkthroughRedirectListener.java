/*
 * Dialog button handler that restarts at WalkthroughActivity: finishAffinity finishes the host
 * activity and those below it in the task with the same affinity, then the walkthrough starts and
 * the dialog is cancelled.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class WalkthroughRedirectListener implements DialogInterface.OnClickListener
{
    public final FriendsFragment fragment;

    public WalkthroughRedirectListener(FriendsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        final Intent intent = new Intent(fragment.getContext(), WalkthroughActivity.class);
        fragment.getActivity().finishAffinity();
        fragment.startActivity(intent);
        dialog.cancel();
    }
}
