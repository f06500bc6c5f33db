package i.o.notification.token;

import android.content.SharedPreferences;

import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Notification.NotificationService;

import q.d;
import q.e0;
import q.f_2;

/**
 * Stores the sent device token locally only after the server confirms it, so a failed upload
 * leaves the stored token unchanged.
 */
public class DeviceTokenCallback implements
    f_2<BasicResponse> {

  public final String deviceToken;
  public final SharedPreferences preferences;

  public DeviceTokenCallback(final NotificationService service,
                             final SharedPreferences preferences, final String deviceToken) {
    this.preferences = preferences;
    this.deviceToken = deviceToken;
  }

  @Override
  public void a(final d<BasicResponse> call , final e0<BasicResponse>
      response) {
    if (response.a()) {
      if (response.b.isSuccess()) {
        // commit() writes synchronously, so the token is persisted before this callback returns.
        preferences.edit().putString("device_token", deviceToken).commit();
      }
    }
  }

  /**
   * Network failure is ignored; nothing is stored, so the stored token stays as it was.
   */
  @Override
  public void b(final d<BasicResponse> call, final Throwable t) {

  }
}
