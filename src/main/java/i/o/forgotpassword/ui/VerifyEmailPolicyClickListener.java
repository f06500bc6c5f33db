/*
 * Opens the PolicyView screen with the address from the faqUrl string resource and a verifyEmail
 * flag set to true. The verify-email screen is not finished, so it stays underneath.
 */
package i.o.forgotpassword.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.ForgotPassword.VerifyEmailActivity;
import com.talsalin.beentrance.PolicyView;
import com.talsalin.beentrance.R;

public final class VerifyEmailPolicyClickListener implements
    View.OnClickListener {

  public final VerifyEmailActivity activity;

  public VerifyEmailPolicyClickListener(final VerifyEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    final Activity activity = this.activity;
    final Intent intent = new Intent(v.getContext(), PolicyView.class);
    intent.putExtra("url", activity.getString(R.string.faqUrl));
    // Extra keys are plain strings, so they must match exactly the keys the receiving screen
    // reads.
    intent.putExtra("verifyEmail", true);
    activity.startActivity(intent);
  }
}
