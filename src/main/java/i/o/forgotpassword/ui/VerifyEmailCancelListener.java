/*
 * Dialog button handler that cancels the dialog it belongs to; one shared stateless instance
 * serves every dialog.
 */
package i.o.forgotpassword.ui;

import android.content.DialogInterface;

public final class VerifyEmailCancelListener implements
    DialogInterface.OnClickListener {

  public static final VerifyEmailCancelListener instance =
      new VerifyEmailCancelListener();

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    dialog.cancel();
  }
}
