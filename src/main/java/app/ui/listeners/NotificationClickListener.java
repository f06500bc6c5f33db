/*
 * Handles a tap on a notification row by first marking the notification read on the server and
 * then opening a screen chosen by its type. Follow notifications open NotificationRequestActivity
 * and accepted ones open NotificationFollowingActivity. Feed, reply and comment notifications open
 * FeedActivity with a user, a parentId extra and an article flag when the feed's user type is
 * mentor. Any other type is marked read but opens nothing, and each screen is started for a result
 * with code 5401.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.Adapter.NotificationRecyclerAdapter;
import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.NotificationListItem;
import com.talsalin.beentrance.Model.UserData;
import com.talsalin.beentrance.NotificationFollowingActivity;
import com.talsalin.beentrance.NotificationFragment;
import com.talsalin.beentrance.NotificationRequestActivity;

import app.listeners.NotificationReadCallback;
import app.util.Strings;

import java.util.HashMap;

public final class NotificationClickListener implements View.OnClickListener {
   public final NotificationRecyclerAdapter.NotificationRecyclerViewHolder holder;
   public final NotificationListItem notificationItem;

   public NotificationClickListener(NotificationRecyclerAdapter.NotificationRecyclerViewHolder holder, 
           NotificationListItem notificationItem) {
      this.holder = holder;
      this.notificationItem = notificationItem;
   }

   @Override
   public final void onClick(View view) {
      NotificationRecyclerAdapter.NotificationRecyclerViewHolder holder = this.holder;
      NotificationListItem notificationItem = this.notificationItem;
      NotificationFragment fragment = (NotificationFragment) holder.adapter.listener;
      String id = notificationItem.getId();
      String purpose = notificationItem.getType();
      notificationItem.getOfUserData();
      UserData byUser = notificationItem.getByUserData();
      FeedData feedData = notificationItem.getFeedData();
      HashMap<String, String> baseParams = new HashMap<>();
      baseParams.put("notification_id", id);
      // The read request is enqueued before the type is checked, so it is sent even for types that
      // open no screen. NotificationReadCallback gets the fragment and the id to handle the
      // response.
      fragment.apiService.markNotificationsRead(Strings.builder("Bearer ").append(fragment.token).toString(), baseParams)
              .enqueue(new NotificationReadCallback(fragment, id));
      Intent intent;
      // A null type throws NullPointerException here, after the read request has already been
      // enqueued.
      switch(purpose) {
      case "follow_notification":
         intent = new Intent(fragment.getContext(), NotificationRequestActivity.class);
         break;
      case "feed":
         intent = new Intent(fragment.getContext(), FeedActivity.class);
         // Unlike reply and comment, the feed case passes the notification's sender as feedUser
         // and uses the feed's own id as parentId.
         intent.putExtra("feedUser", byUser);
         // Any exception while reading the id sends parentId as -1 instead.
         try {
            intent.putExtra("parentId", feedData.getId());
         } catch (Exception e) {
            intent.putExtra("parentId", -1);
         }
         // A feed whose user type is mentor adds article=true; a null or any other user type
         // leaves the extra unset.
         if(feedData.getUserType() != null && feedData.getUserType().equals("mentor")) {
            intent.putExtra("article", true);
         }
         break;
      case "reply":
         intent = new Intent(fragment.getContext(), FeedActivity.class);
         intent.putExtra("feedUser", feedData.getUserData());
         // Only reply notifications set replyType; comment notifications open the same activity
         // without it.
         intent.putExtra("replyType", true);
         try {
            // The parent id is held as a string and parsed here. A null or non-numeric value such
            // as "abc" throws, and parentId becomes -1.
            intent.putExtra("parentId", Integer.parseInt(feedData.getParentId()));
         } catch (Exception e) {
            intent.putExtra("parentId", -1);
         }
         if(feedData.getUserType() != null && feedData.getUserType().equals("mentor")) {
            intent.putExtra("article", true);
         }
         break;
      case "comment":
         intent = new Intent(fragment.getContext(), FeedActivity.class);
         intent.putExtra("feedUser", feedData.getUserData());
         try {
            // The same parsing fallback applies: an unparsable parent id sends -1.
            intent.putExtra("parentId", Integer.parseInt(feedData.getParentId()));
         } catch (Exception e) {
            intent.putExtra("parentId", -1);
         }
         if(feedData.getUserType() != null && feedData.getUserType().equals("mentor")) {
            intent.putExtra("article", true);
         }
         break;
      case "accepted_notification":
         intent = new Intent(fragment.getContext(), NotificationFollowingActivity.class);
         break;
      default:
         return;
      }

      // The activity is started from the fragment, so the result comes back to the fragment's
      // onActivityResult with code 5401.
      fragment.startActivityForResult(intent, 5401);
   }
}
