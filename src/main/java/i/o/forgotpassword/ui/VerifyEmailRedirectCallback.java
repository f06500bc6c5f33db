/*
 * Runs as the end action of the verify button's success animation. Through its owning callback it
 * opens VerificationActivity with the "forgotPassword" extra set to true, then finishes
 * VerifyEmailActivity.
 */
package i.o.forgotpassword.ui;

import android.content.Intent;

import com.talsalin.beentrance.VerificationActivity;

public final class VerifyEmailRedirectCallback implements
    kotlin.jvm.functions.Function1 {

  public final VerifyEmailCallback owner;

  public VerifyEmailRedirectCallback(final VerifyEmailCallback owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(final Object o) {
    final VerifyEmailCallback owner = this.owner;
    Intent intent = new Intent(owner.activity, VerificationActivity.class);
    intent.putExtra("forgotPassword", true);
    owner.activity.startActivity(intent);
    owner.activity.finish();
    return kotlin.Unit.INSTANCE;
  }
}
