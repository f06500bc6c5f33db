/*
 * Saves a device token locally once the server confirms it. A 2xx reply whose body reports success
 * stores the token under "device_token" in the given preferences. Any other reply, or a failed
 * call, leaves the stored value unchanged.
 */
package i.o.notification.token;

import android.content.SharedPreferences;

import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Notification.NotificationService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceTokenCallback implements
    Callback<BasicResponse> {

  public final String deviceToken;
  public final SharedPreferences preferences;

  public DeviceTokenCallback(final NotificationService service,
                             final SharedPreferences preferences, final String deviceToken) {
    this.preferences = preferences;
    this.deviceToken = deviceToken;
  }

  @Override
  public void onResponse(final Call<BasicResponse> call , final Response<BasicResponse>
      response) {
    if (response.isSuccessful()) {
      if (response.body().isSuccess()) {
        // commit writes synchronously, so the token is saved before this method returns.
        preferences.edit().putString("device_token", deviceToken).commit();
      }
    }
  }

  @Override
  public void onFailure(final Call<BasicResponse> call, final Throwable t) {

  }
}
