/*
 * Retrofit callback for a login request. A successful response with data stores the user's session
 * fields in SharedPreferences, animates the sign-in button and navigates when the animation ends;
 * any other successful response resets the button. Failures split by exception type into a
 * credentials error, a move to verification with the typed email saved, or a connection error. The
 * login form is re-enabled on every path.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.talsalin.beentrance.LoginActivity;
import com.talsalin.beentrance.Model.AuthData;
import com.talsalin.beentrance.Model.LoginAuth;

import app.network.errors.DeviceInUseException;
import app.network.errors.OtherException;

public class LoginCallback implements retrofit2.Callback<LoginAuth> {
   public final LoginActivity activity;
   public final String email;

   public LoginCallback(LoginActivity act, String email) {
      this.activity = act;
      this.email = email;
   }

   @Override
   public void onResponse(retrofit2.Call<LoginAuth> call, retrofit2.Response<LoginAuth> response) {
      // A non-2xx response skips every branch and leaves the sign-in button as it is; only the
      // form is re-enabled.
      if (response.isSuccessful()) {
        try{
          // A null body throws here; the catch below handles it and resets the button.
          boolean success = response.body().isSuccess();

          if (success) {
            AuthData data = response.body().getData();
            if (data != null) {

              // verified user can login
              this.activity.signIn.startAnimation();
              SharedPreferences.Editor editor = this.activity.sharedPreferences.edit();
              editor.putBoolean("loginCheck", true);
              editor.putString("userName", data.getName());
              editor.putString("email", data.getEmail());
              editor.putString("tokenKey", data.getToken());
              editor.putBoolean("enrolled", data.getSubscribed());
              editor.putString("profileImage", data.getProfileImage());
              editor.putBoolean("notifiable", data.getNotifiable());
              // commit writes synchronously, so the session values are stored before the
              // navigation action can run.
              editor.commit();

              // Navigation waits for the button animation to finish, and MainNavigationAction2
              // receives this callback.
              this.activity.signIn.setAnimationEndAction(new MainNavigationAction2(this));
            }else{
              //Can't verify, something is wrong
              this.activity.signIn.resetState();
              Toast.makeText(this.activity,"Login Failed due to Invalid Response",Toast.LENGTH_SHORT).show();
            }
          }
          else {
            this.activity.signIn.resetState();
          }
        }catch (Exception e){
          this.activity.signIn.resetState();
        }
      }
      // Runs after every onResponse outcome, including exceptions caught above.
      this.activity.setFormEnabled(true);
    }

   @Override
   public void onFailure(retrofit2.Call<LoginAuth> call, Throwable t) {
      this.activity.setFormEnabled(true);
      // The exception type alone picks the branch; the message carried by t is not shown.
      if ((t instanceof DeviceInUseException)) {
         // Invalid credentials message
         this.activity.signIn.resetState();
         LoginActivity.showErrorDialog(this.activity,"Invalid Credentials");
      }
      else if(t instanceof OtherException){
         // go to verification
         SharedPreferences.Editor editor1 = this.activity.sharedPreferences.edit();
         // Saves the email passed to the constructor, not one from the server, under the same key
         // that a successful login uses.
         editor1.putString("email", this.email);
         editor1.commit();

         // move to verification page
         this.activity.signIn.startAnimation();
         // As in the success path, moving to verification waits for the button animation to end.
         this.activity.signIn.setAnimationEndAction(new RestartVerificationFunction(this));
      }
      else{
         this.activity.signIn.resetState();
         LoginActivity.showErrorDialog(this.activity,"Please check your internet connection and try again.");
      }
   }
}
