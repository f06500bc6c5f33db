/*
 * Dialog button handler that dismisses its dialog, shared through one stateless static instance.
 */
package i.o.notes.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements
    DialogInterface.OnClickListener {

  public static final DismissDialogListener
      dismissListener =
      new DismissDialogListener();

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    dialog.dismiss();
  }
}
