/*
 * Completion handler for a Firebase instance-id request. On failure it logs the exception; on
 * success it passes the device token to the main activity's logout with false.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.talsalin.beentrance.MainActivity;

public final class PushTokenListener implements OnCompleteListener<InstanceIdResult> {
   public final MainActivity activity;

   public PushTokenListener(MainActivity act) {
      this.activity = act;
   }

   @Override
   public final void onComplete(Task<InstanceIdResult> task) {
      if (!task.isSuccessful()) {
         Log.w("notification", "getInstanceId failed", task.getException());
      } else {
         String token = task.getResult().getToken();
         // Only the fact that a token arrived is logged, not the token itself.
         Log.d("notification", "device token received");
         this.activity.logout(token, false);
      }
   }
}
