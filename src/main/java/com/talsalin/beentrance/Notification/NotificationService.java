/*
 * Receives Firebase Cloud Messaging callbacks. For a data message, onMessageReceived parses the
 * JSON strings in its fields with Gson and posts a short-lived system notification with the
 * message title and text. It then sends a local broadcast carrying the title, the message and,
 * when present, the user's notification count. onNewToken sends a new device token to the backend
 * under the saved login token, leaving the reply to DeviceTokenCallback, which also gets the
 * preferences and the token.
 */
package com.talsalin.beentrance.Notification;

import http.RetrofitClient;

import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.UserData;
import com.talsalin.beentrance.R;

import app.network.api.ApiService;
import i.o.notification.token.DeviceTokenCallback;

import java.util.HashMap;
import java.util.Map;

public class NotificationService extends FirebaseMessagingService {
    public Gson gson = new Gson();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only messages with a data payload are handled; a notification-only message does nothing
        // here.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();
            if (!data.isEmpty()) {
                String user = data.get("user");
                String type = data.get("type");
                String by = data.get("by");
                String body = data.get("body");
                String message = data.get("message");
                String title = data.get("title");
                String feed = data.get("feed");
                // Gson returns null for a null string, so a message without "user" makes the
                // broadcast below go without a notification count.
                UserData userData = gson.fromJson(user, UserData.class);
                UserData userByData = gson.fromJson(by, UserData.class);
                FeedData feedData = gson.fromJson(feed, FeedData.class);

                //Displaying Notification on Notification Bar
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "IOE_CHANNELID_101");
                // The builder uses channel IOE_CHANNELID_101; from Android 8.0 on, the system
                // shows the notification only if a channel with that ID has been created.
                mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                mBuilder.setContentTitle(title);
                mBuilder.setContentText(message);
                mBuilder.setAutoCancel(true);
                // The notification times out after 1500 ms.
                mBuilder.setTimeoutAfter(1500L);
                // Priority 0 is NotificationCompat's default priority.
                mBuilder.setPriority(0);
                NotificationManagerCompat noti = NotificationManagerCompat.from(this);
                Notification notification = mBuilder.build();
                // Every message uses the same ID 12012, so a new notification replaces one still
                // showing instead of stacking.
                noti.notify(12012, notification);
                /* broadcast count of notification */
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getBaseContext());
                // Receivers must register for this exact action string with LocalBroadcastManager;
                // the broadcast stays inside the app's process.
                Intent intent = new Intent("431520");
                // Without parsed user data the count extra is left out, and title and message are
                // null if those keys are absent.
                if (userData != null) {
                    intent.putExtra("notificationCount", userData.getNotificationCount());
                }
                intent.putExtra("notificationTitle", title);
                intent.putExtra("notificationMessage", message);
                localBroadcastManager.sendBroadcast(intent);
            }
        }
    }

    /**
     * Firebase calls this when a new registration token is issued; the login token comes from the
     * same MyPrefs file the activities read.
     */
    @Override
    public void onNewToken(final String deviceToken) {
        final SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Get token saved in the SharedPreferences
        String token = prefs.getString("tokenKey", "");

        // Retrofit service
        ApiService apiService = RetrofitClient.getClient(this).create(ApiService.class);

        // The fields to send along with request
        HashMap<String, String> fields = new HashMap<>();
        fields.put("device_token", deviceToken);

        // A missing login token gives the header "Bearer "; the request runs asynchronously.
        apiService.registerDeviceToken("Bearer " + token, fields).enqueue(new DeviceTokenCallback(NotificationService.this, prefs, deviceToken));
    }
}
