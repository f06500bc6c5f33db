package app.listeners;

import android.util.Log;

import com.talsalin.beentrance.MainActivity;

/**
 * Passes the push token to the activity when the task succeeds. A failure is only logged.
 */
public final class PushTokenListener implements i.m.a.c.l.c {
   public final MainActivity activity;

   public PushTokenListener(MainActivity act) {
      this.activity = act;
   }

   @Override
   public final void a(i.m.a.c.l.h_2 task) {
      if (!task.m()) {
         Log.w("notification", "getInstanceId failed", task.h());
      } else {
         String token = ((i.m.c.s.l_2) task.i()).a();
         Log.d("notification", "device token received");
         this.activity.updateDeviceToken(token, false);
      }
   }
}
