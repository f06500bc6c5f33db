/*
 * On a dialog button press, clears the activity's task and starts WalkthroughActivity, then
 * cancels the dialog.
 */
package app.chat.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.ChatWindow.ChatActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class RestartWalkthroughDialogListener implements DialogInterface.OnClickListener {
    public final ChatActivity activity;

    public RestartWalkthroughDialogListener(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        Intent intent =
                new Intent(activity, WalkthroughActivity.class);
        // finishAffinity finishes this activity and the ones below it with the same affinity, so
        // going back from the walkthrough does not return to the chat.
        activity.finishAffinity();
        activity.startActivity(intent);
        dialog.cancel();
    }
}
