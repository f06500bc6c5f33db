/*
 * Dialog button listener that builds the walkthrough intent from the fragment's context, finishes
 * the host's activities, starts the walkthrough and cancels the dialog.
 */
package i.o.a.actionsheet;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

/*Returns to the walkthrough screen and closes the dialog*/
public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final ActionSheetFragment fragment;

    public LogoutClickListener(ActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        Intent walkthrough = new Intent(this.fragment.getContext(), WalkthroughActivity.class);
        // finishAffinity closes the host and the activities below it in the task, so Back from the
        // walkthrough cannot return to them.
        this.fragment.getActivity().finishAffinity();
        this.fragment.startActivity(walkthrough);
        dialogInterface.cancel();
    }
}
