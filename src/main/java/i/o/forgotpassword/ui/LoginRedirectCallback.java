/*
 * Runs as the end action of the change-password button's success animation. Through its owning
 * callback it opens the login screen and finishes ChangePasswordActivity.
 */
package i.o.forgotpassword.ui;

import android.content.Intent;

import com.talsalin.beentrance.LoginActivity;

public final class LoginRedirectCallback implements
    kotlin.jvm.functions.Function1 {

  public final ChangePasswordCallback owner;

  public LoginRedirectCallback(final ChangePasswordCallback owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(final Object o) {
    final ChangePasswordCallback owner = this.owner;
    Intent intent = new Intent(owner.activity, LoginActivity.class);
    owner.activity.startActivity(intent);
    owner.activity.finish();
    // Kotlin's Function1 contract needs a return value, and Unit.INSTANCE is that value for "no
    // result".
    return kotlin.Unit.INSTANCE;
  }
}
