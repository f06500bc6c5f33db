/*
 * Tests how the mentor chat behaves for an account with and without an enrolment. The friends tab
 * from FriendsTest supplies the mentor rows, and tapMentor taps one. physicsChat reaches the
 * Physics chat through the mentor's FeedView page instead of building ChatActivity directly. An
 * unenrolled account gets the subscribe dialog from the mentor row and then an offline chat that
 * holds no messages. enrolledAsha enrols the account on StandInServer for 30 days, so the mentor
 * page, its articles and the chat load, and a sent message can be read back from the server
 * through api().
 */
package com.talsalin.beentrance;

import static com.talsalin.beentrance.FriendsTest.friendsTab;
import static com.talsalin.beentrance.FriendsTest.row;
import static com.talsalin.beentrance.FriendsTest.shownRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.ChatWindow.ChatActivity;
import com.talsalin.beentrance.Dialog.SubscribeDialog;
import com.talsalin.beentrance.MentorView.MentorActivity;
import com.talsalin.beentrance.Model.AuthData;
import com.talsalin.beentrance.Model.ChatMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

import app.listeners.FriendsRootFragment;
import standin.StandInServer;

public class MentorChatTest extends JobTest {

    /** The friends tab's mentor row with this name, tapped. */
    private static void tapMentor(FriendsRootFragment friends, String name) throws InterruptedException {
        // row finds the list item whose mentorItemName shows the name, and the click goes to its
        // mentorItemLayout child rather than to the row view itself.
        row(friends.followersFragment.mentorsRecyclerView, R.id.mentorItemName, name).findViewById(R.id.mentorItemLayout).performClick();
    }

    /** The chat with the Physics mentor, opened from the mentor's feed page (as a tap on a mentor's post author opens it). */
    private static ChatActivity physicsChat() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedView.class);
        // The page is opened with userId 1 and the username Physics as its extras, the same name
        // the chat header is checked for below.
        intent.putExtra("userId", 1);
        intent.putExtra("username", "Physics");
        FeedView mentorFeeds = Robolectric.buildActivity(FeedView.class, intent).setup().get();
        // The chat link is checked as visible first, so a hidden link fails here instead of as a
        // click that opens nothing.
        assertEquals(View.VISIBLE, mentorFeeds.chatTextView.getVisibility());
        mentorFeeds.chatTextView.performClick();
        ChatActivity chat = openNext(mentorFeeds, ChatActivity.class);
        assertEquals("Physics", chat.usernameTextView.getText().toString());
        return chat;
    }

    private static void send(ChatActivity chat, String message) {
        chat.chatText.setText(message);
        chat.chatSendButton.performClick();
    }

    @Test
    public void anAccountNotEnrolledIsAskedToSubscribeAndCannotChat() throws Exception {
        FriendsRootFragment friends = friendsTab(verifiedAccount("Asha Rai", "asha@example.com", "secret12"));
        tapMentor(friends, "Physics");
        // The dialog may appear only after the tap has been answered, so the test polls until the
        // latest dialog is a SubscribeDialog that is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubscribeDialog && ShadowDialog.getLatestDialog().isShowing());
        ((SubscribeDialog) ShadowDialog.getLatestDialog()).enrollNow.performClick();
        // Enrol now must lead to SubscriptionActivity; nothing enrols the account, so it stays
        // unenrolled for the chat that follows.
        openNext(friends.getActivity(), SubscriptionActivity.class);

        ChatActivity chat = physicsChat();
        waitFor(() -> chat.noInternetConnection.getVisibility() == View.VISIBLE);
        // The latest dialog before sending is kept and handed to dialogMessage, and after the send
        // the chat adapter must still hold no messages.
        Dialog before = ShadowDialog.getLatestDialog();
        send(chat, "What is inertia?");
        assertEquals("Please check your internet connection and try again.", dialogMessage(before));
        assertEquals(0, chat.chatAdapter.getItemCount());
    }

    @Test
    public void anEnrolledAccountReadsAMentorsArticlesAndChats() throws Exception {
        AuthData asha = enrolledAsha();

        FriendsRootFragment friends = friendsTab(asha);
        tapMentor(friends, "Physics");
        MentorActivity mentor = openNext(friends.getActivity(), MentorActivity.class);
        assertEquals("Physics", mentor.mentorNameView.getText().toString());
        // The result of row is not used: finding the article title in the mentor's list is the
        // check.
        row(mentor.mentorArticleRecyclerView, R.id.title, "How to read a velocity-time graph");

        ChatActivity chat = physicsChat();
        // The chat opens with the mentor's greeting, the first of the two messages the server must
        // hold below.
        row(chat.chatRecyclerView, R.id.chatText, "Hello! Ask me anything about Physics.");
        send(chat, "What is inertia?");
        row(chat.chatRecyclerView, R.id.chatText, "What is inertia?");
        // The server's history for key physics must hold exactly the greeting and the new message,
        // the new one at index 1 with sender type user.
        List<ChatMessage> held = api().getChatMessages("Bearer " + asha.getToken(), "physics").execute().body().getData();
        assertEquals(2, held.size());
        assertEquals("user", held.get(1).getSender_type());
        assertEquals("What is inertia?", held.get(1).getMessage());
    }

    @Test
    public void aChatWithoutAMentorStopsLoadingAndShowsTheOfflineView() throws Exception {
        loggedIn(enrolledAsha());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("username", "Aptitude Test");
        intent.putExtra("key", "apt");
        // A chat opened with key apt must end its loading: the shimmer gone, the refresh spinner
        // stopped, the offline view shown and the list empty.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor(() -> chat.noInternetConnection.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.shimmerFrameLayout.getVisibility());
        assertFalse(chat.swipeRefreshLayout.isRefreshing());
        assertEquals(0, chat.chatAdapter.getItemCount());
    }

    /** Asha, verified, enrolled for 30 days and logged in through the server. */
    private static AuthData enrolledAsha() throws Exception {
        verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        // Enrols the address on StandInServer for 30 days before the login below.
        StandInServer.enrol("asha@example.com", 30);
        HashMap<String, String> login = new HashMap<>();
        login.put("email", "asha@example.com");
        login.put("password", "secret12");
        // Logs in through api() instead of the screens, so the returned AuthData carries a token
        // issued after the enrolment.
        return api().login(login).execute().body().getData();
    }
}
