/*
 * Dialog button handler that ignores which button was pressed, cancels the dialog, then finishes
 * the main activity and closes that screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.talsalin.beentrance.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
   public final MainActivity activity;

   public ExitDialogListener(MainActivity act) {
      this.activity = act;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
      this.activity.finish();
   }
}
