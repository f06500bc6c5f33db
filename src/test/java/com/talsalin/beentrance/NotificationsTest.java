/*
 * Tests the notifications tab of the main screen and the push service. Each tab test first seeds
 * accounts and their actions on StandInServer through api() and FriendsTest's helpers, as other
 * devices would. It then opens the tab with notificationsTab, which waits for the badge to match
 * the server's unseen count, switches tabs and lets the network calls settle. Rows are found by
 * their message with notice, while held and unseen read the server's state back to check what the
 * taps changed. The push test calls NotificationService directly and checks both the system
 * notification and the local broadcast it sends.
 */
package com.talsalin.beentrance;

import static com.talsalin.beentrance.FriendsTest.accept;
import static com.talsalin.beentrance.FriendsTest.button;
import static com.talsalin.beentrance.FriendsTest.requestToFollow;
import static com.talsalin.beentrance.FriendsTest.row;
import static com.talsalin.beentrance.FriendsTest.shownRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.google.firebase.messaging.RemoteMessage;

import com.talsalin.beentrance.Model.AuthData;
import com.talsalin.beentrance.Model.NotificationData;
import com.talsalin.beentrance.Notification.NotificationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import http.RetrofitClient;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class NotificationsTest extends JobTest {

    /** The main screen of a logged-in user with new notifications (the badge shows the server's count), on the notifications tab. */
    private static MainActivity notificationsTab(AuthData user) throws Exception {
        loggedIn(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge loads asynchronously, so the wait is only for a nonzero count, and the exact
        // value is then compared with the server's. A user with no new notifications never gets
        // past this wait.
        waitFor(() -> main.notificationCount > 0);
        assertEquals(unseen(user), main.notificationCount);
        // Index 3 of the bottom navigation is the tab these tests use for notifications.
        main.navigationButtom.setCurrentItem(3);
        // opening the tab loads the list and clears the badge on the server, which may load the list again
        Dispatcher calls = ((OkHttpClient) RetrofitClient.getClient(main).callFactory()).dispatcher();
        for (int settled = 0; settled < 2; settled++) {
            waitFor(() -> calls.runningCallsCount() == 0);
        }
        return main;
    }

    /** The notification row with this message, once it is shown. */
    private static View notice(MainActivity main, String message) throws InterruptedException {
        return row(main.notificationFragment.notificationRecyclerView, R.id.notificationItemMessage, message);
    }

    /** The user's notification with this message on the server, or null. */
    private static NotificationData held(AuthData user, String message) throws Exception {
        // Scans the user's whole list on the server and returns the first notification whose
        // message matches exactly; null is what the delete test expects after a removal.
        for (NotificationData n : api().getNotifications("Bearer " + user.getToken()).execute().body().getData()) {
            if (n.getData().getMessage().equals(message)) {
                return n;
            }
        }
        return null;
    }

    /** The count of new notifications the server gives for the tab's badge. */
    private static int unseen(AuthData user) {
        // The checked IOException is wrapped in an AssertionError, so unseen declares no throws
        // clause and can be called from a waitFor condition, while a failed call still fails the
        // test.
        try {
            return api().getUserInfo("Bearer " + user.getToken()).execute().body().getData().getNotification_count();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts a text feed (a comment when parentId is set) as another device would; its id. */
    private static int post(AuthData user, String text, Integer parentId) throws Exception {
        HashMap<String, RequestBody> form = new HashMap<>();
        // Each field goes as a plain-text multipart part; parent_id is added only for a comment,
        // with the id turned into text by concatenating it with an empty string.
        form.put("feed", RequestBody.create(MediaType.parse("text/plain"), text));
        if (parentId != null) {
            form.put("parent_id", RequestBody.create(MediaType.parse("text/plain"), "" + parentId));
        }
        // Sends null and an empty set for the remaining arguments and returns the id of the new
        // feed from the reply.
        return api().createFeed("Bearer " + user.getToken(), form, null, Collections.emptySet()).execute().body().getData().getId();
    }

    @Test
    public void othersActionsAreListedAndOpeningAnAcceptanceMarksItReadAndShowsFollowings() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        AuthData bikash = verifiedAccount("Bikash Thapa", "bikash@example.com", "secret12");
        AuthData chandra = verifiedAccount("Chandra Gurung", "chandra@example.com", "secret12");
        // Seeds four notifications for the first account: a like and a comment on its post, the
        // acceptance of its follow request, and a follow request from the third account.
        int postId = post(asha, "My first post", null);
        api().upVoteFeed("Bearer " + bikash.getToken(), Collections.singletonMap("feed_id", "" + postId)).execute();
        post(bikash, "Nice one", postId);
        requestToFollow(asha, bikash);
        accept(bikash);
        requestToFollow(chandra, asha);

        MainActivity main = notificationsTab(asha);
        notice(main, "Bikash Thapa liked your post.");
        notice(main, "Bikash Thapa commented on your post.");
        notice(main, "Chandra Gurung sent you a follow request.");
        View accepted = notice(main, "Bikash Thapa accepted your follow request.").findViewById(R.id.mainNotificationItemLayout);
        accepted.performClick();

        NotificationFollowingActivity followings = openNext(main, NotificationFollowingActivity.class);
        // Opening the acceptance shows the following list and marks that notification read on the
        // server, while the like stays unread.
        assertEquals("Following", button(followings.followingRecyclerView, "Bikash Thapa"));
        assertNotNull(held(asha, "Bikash Thapa accepted your follow request.").getReadAt());
        assertNull(held(asha, "Bikash Thapa liked your post.").getReadAt());
        // Once read, the row's background turns white. shownRow gives null while no such row is
        // shown, so it can be polled until the refreshed row appears.
        waitFor(() -> ((ColorDrawable) shownRow(main.notificationFragment.notificationRecyclerView, R.id.notificationItemMessage,
                "Bikash Thapa accepted your follow request.").findViewById(R.id.mainNotificationItemLayout).getBackground()).getColor() == Color.WHITE);
    }

    @Test
    public void aFollowRequestOpensTheRequestList() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        AuthData bikash = verifiedAccount("Bikash Thapa", "bikash@example.com", "secret12");
        requestToFollow(bikash, asha);

        MainActivity main = notificationsTab(asha);
        notice(main, "Bikash Thapa sent you a follow request.").findViewById(R.id.mainNotificationItemLayout).performClick();
        NotificationRequestActivity requests = openNext(main, NotificationRequestActivity.class);
        row(requests.requestRecyclerView, R.id.requestName, "Bikash Thapa");
        // Only one follow request was made, so the request list must hold exactly one row.
        assertEquals(1, requests.requestAdapter.getItemCount());
    }

    @Test
    public void openingTheTabClearsTheCountAndDeleteRemovesOne() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        AuthData bikash = verifiedAccount("Bikash Thapa", "bikash@example.com", "secret12");
        int postId = post(asha, "My first post", null);
        api().upVoteFeed("Bearer " + bikash.getToken(), Collections.singletonMap("feed_id", "" + postId)).execute();
        post(bikash, "Nice one", postId);

        MainActivity main = notificationsTab(asha);
        notice(main, "Bikash Thapa commented on your post.");
        // Opening the tab clears the count on the server; it is polled because the clearing call
        // may still be under way.
        waitFor(() -> unseen(asha) == 0);

        // Deleting the like must remove both its row and the server's copy, while the comment
        // stays on the server and in the list.
        notice(main, "Bikash Thapa liked your post.").findViewById(R.id.delete).performClick();
        waitFor(() -> shownRow(main.notificationFragment.notificationRecyclerView, R.id.notificationItemMessage, "Bikash Thapa liked your post.") == null);
        assertNull(held(asha, "Bikash Thapa liked your post."));
        assertNotNull(held(asha, "Bikash Thapa commented on your post."));
        notice(main, "Bikash Thapa commented on your post.");
    }

    @Test
    public void aRowSwipedOpenClosedAndOpenAgainStaysOpen() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        AuthData bikash = verifiedAccount("Bikash Thapa", "bikash@example.com", "secret12");
        int postId = post(asha, "My first post", null);
        api().upVoteFeed("Bearer " + bikash.getToken(), Collections.singletonMap("feed_id", "" + postId)).execute();

        MainActivity main = notificationsTab(asha);
        SwipeLayout swipe = (SwipeLayout) notice(main, "Bikash Thapa liked your post.");
        // The row is opened, closed and opened again without waiting in between, so the last call,
        // open, must be the state it ends in.
        swipe.open(false, true);
        swipe.close(false, true);
        swipe.open(false, true);
        RecyclerView list = main.notificationFragment.notificationRecyclerView;
        // a second later the list is drawn, which moves any row still sliding
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The bitmap has the list's own size and serves only as a target for the draw pass.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(SwipeLayout.Status.Open, swipe.getOpenStatus());
    }

    @Test
    public void aPushWithoutAUserIsShownAndBroadcastWithoutACount() {
        List<Intent> received = new ArrayList<>();
        // The receiver is registered on the app's LocalBroadcastManager under the action the
        // service is expected to broadcast, and collects each intent that arrives.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("431520"));

        // The push carries only a title and a message in its data, with no user, and must still be
        // shown.
        Robolectric.setupService(NotificationService.class).onMessageReceived(
                new RemoteMessage.Builder("x").addData("title", "Entrance prep").addData("message", "Bikash Thapa liked your post.").build());
        // A local broadcast is delivered through the main looper, so idling it delivers the
        // broadcast before the notification and the received list are checked.
        ShadowLooper.idleMainLooper();
        // Looks up the posted notification by its id in the shadow NotificationManager.
        Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(12012);
        assertEquals("Entrance prep", shadowOf(shown).getContentTitle().toString());
        assertEquals("Bikash Thapa liked your post.", shadowOf(shown).getContentText().toString());
        assertEquals(1, received.size());
        assertEquals("Bikash Thapa liked your post.", received.get(0).getStringExtra("notificationMessage"));
        // The push carries no count, so the broadcast must lack the notificationCount extra
        // entirely rather than carry a default value.
        assertFalse(received.get(0).hasExtra("notificationCount"));
    }

    @Test
    public void unfollowFromTheFollowingList() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        AuthData bikash = verifiedAccount("Bikash Thapa", "bikash@example.com", "secret12");
        requestToFollow(asha, bikash);
        accept(bikash);
        loggedIn(asha);

        NotificationFollowingActivity followings = Robolectric.buildActivity(NotificationFollowingActivity.class).setup().get();
        // Tapping follow on a followed row asks for confirmation; yes must remove the row, show
        // the empty layout and leave the server's followings empty.
        row(followings.followingRecyclerView, R.id.friendName, "Bikash Thapa").findViewById(R.id.followButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> shownRow(followings.followingRecyclerView, R.id.friendName, "Bikash Thapa") == null
                && followings.emptyFollowingLayout.getVisibility() == View.VISIBLE);
        assertTrue(api().getFollowings("Bearer " + asha.getToken()).execute().body().getData().isEmpty());
    }
}
