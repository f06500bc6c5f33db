/*
 * Tests the friends tab of the main screen: suggestions, follow requests, followers, followings
 * and search. Accounts and follow relations are set up through the API directly, as another device
 * would, and then the UI is driven by clicks. Server answers arrive asynchronously, so the `row`
 * and `button` helpers poll with `waitFor` until a RecyclerView child shows the given name. Most
 * tests finish by checking the server's own lists through the API.
 */
package com.talsalin.beentrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalin.beentrance.Model.AuthData;
import com.talsalin.beentrance.Model.FollowersData;
import com.talsalin.beentrance.Model.FollowRequestData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import app.listeners.FriendsFollowFragment;
import app.listeners.FriendsRootFragment;

public class FriendsTest extends JobTest {

    /** The main screen of a logged-in user who has seen the friends guide, on the friends tab. */
    static FriendsRootFragment friendsTab(AuthData user) throws Exception {
        // The login preferences and the guide flag are committed before `MainActivity` is built,
        // so they are in place when it starts.
        loggedIn(user);
        // Mode 0 is private mode, and `commit` writes synchronously, so the flag is stored before
        // the next line runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit().putBoolean("FRIENDGUIDE", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page index 2 of the bottom navigation is the friends tab that this helper opens.
        main.navigationButtom.setCurrentItem(2);
        // The test waits until the followers fragment is resumed, so that its views exist before
        // callers touch them.
        waitFor(() -> main.communityFragment.followersFragment.isResumed());
        return main.communityFragment;
    }

    /** The row of the list that shows this name now, or null. */
    static View shownRow(RecyclerView list, int nameId, String name) {
        // Only the RecyclerView's current children are scanned, so a row that is not laid out is
        // not found. The first child whose name text equals the given name exactly is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.isShown() && name.equals(((TextView) child.findViewById(nameId)).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    /** The row of the list that shows this name, once it is shown. */
    static View row(RecyclerView list, int nameId, String name) throws InterruptedException {
        // `waitFor` returns no value, so the row is looked up a second time once the condition
        // holds.
        waitFor(() -> shownRow(list, nameId, name) != null);
        return shownRow(list, nameId, name);
    }

    /** The text of the button on the row of the friend list that shows this name now, or null. */
    static String buttonNow(RecyclerView list, String name) {
        View row = shownRow(list, R.id.friendName, name);
        // Returning null when no row shows the name lets `button` tell "not shown yet" apart from
        // a button with empty text.
        return row == null ? null : ((Button) row.findViewById(R.id.followButton)).getText().toString();
    }

    /** The text of the button on the row of the friend list that shows this name, once that row is shown. */
    static String button(RecyclerView list, String name) throws InterruptedException {
        waitFor(() -> buttonNow(list, name) != null);
        return buttonNow(list, name);
    }

    /** One user asks to follow another, as on another device. */
    static void requestToFollow(AuthData from, AuthData to) throws Exception {
        // The target id is sent as a string, built by concatenating it onto an empty string.
        api().followUser("Bearer " + from.getToken(), Collections.singletonMap("user_id", "" + idOf(to))).execute();
    }

    static int idOf(AuthData user) throws Exception {
        // The user's own token fetches their numeric id from the user-info endpoint.
        return api().getUserInfo("Bearer " + user.getToken()).execute().body().getData().getId();
    }

    /** The user accepts every follow request sent to them, as on another device. */
    static void accept(AuthData user) throws Exception {
        // Each pending request is accepted with its own call, so a user with no requests makes no
        // accept calls.
        for (FollowRequestData request : api().getFollowRequests("Bearer " + user.getToken()).execute().body().getData()) {
            api().acceptFollowRequest("Bearer " + user.getToken(), Collections.singletonMap("request_id", "" + request.getId())).execute();
        }
    }

    @Test
    public void findAFriendSendAFollowRequestAndCancelIt() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        verifiedAccount("Bikash Thapa", "bikash@example.com", "secret12");
        FriendsRootFragment friends = friendsTab(asha);
        friends.followersFragment.followFriendsButton.performClick();
        // The follow-friends button switches the pager to page 2, which holds `requestsFragment`.
        assertEquals(2, friends.viewPager.getCurrentItem());

        row(friends.requestsFragment.suggestedRecyclerView, R.id.friendName, "Bikash Thapa").findViewById(R.id.followButton).performClick();
        assertEquals("Requested", button(friends.requestsFragment.requestedRecyclerView, "Bikash Thapa"));
        // `get(0)` is valid here because exactly one request has been sent.
        assertEquals("Bikash Thapa", api().getRequestedList("Bearer " + asha.getToken()).execute().body().getData().get(0).getName());

        // Clicking the button on a requested row opens a confirmation dialog, and the "yes" button
        // cancels the request.
        row(friends.requestsFragment.requestedRecyclerView, R.id.friendName, "Bikash Thapa").findViewById(R.id.followButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The test waits until the requested section is hidden, which is expected once its list is
        // empty.
        waitFor(() -> friends.requestsFragment.requestedListLayout.getVisibility() == View.GONE);
        assertTrue(api().getRequestedList("Bearer " + asha.getToken()).execute().body().getData().isEmpty());
    }

    @Test
    public void acceptOneFollowRequestAndRejectAnother() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        AuthData bikash = verifiedAccount("Bikash Thapa", "bikash@example.com", "secret12");
        AuthData chandra = verifiedAccount("Chandra Gurung", "chandra@example.com", "secret12");
        requestToFollow(bikash, asha);
        requestToFollow(chandra, asha);
        FriendsRootFragment friends = friendsTab(asha);
        friends.followersFragment.friendRequestsButton.performClick();
        // The friend-requests button shows page 0, which holds `likesFragment`.
        assertEquals(0, friends.viewPager.getCurrentItem());

        RecyclerView requests = friends.likesFragment.getView().findViewById(R.id.friendsRecyclerView);
        row(requests, R.id.requestName, "Bikash Thapa").findViewById(R.id.acceptButton).performClick();
        // After the accept, the adapter drops from 2 items to 1, so the remaining request is the
        // only row left.
        waitFor(() -> friends.likesFragment.adapter.getItemCount() == 1);
        row(requests, R.id.requestName, "Chandra Gurung").findViewById(R.id.rejectButton).performClick();
        // The empty-state layout appears once the last request is rejected.
        waitFor(() -> friends.likesFragment.emptyRequestLayout.getVisibility() == View.VISIBLE);

        assertTrue(api().getFollowRequests("Bearer " + asha.getToken()).execute().body().getData().isEmpty());
        List<FollowersData> followers = api().getFollowers("Bearer " + asha.getToken()).execute().body().getData();
        assertEquals(1, followers.size());
        assertEquals("Bikash Thapa", followers.get(0).getName());
    }

    @Test
    public void followersAndFollowingsAreListedAndUnfollowRemovesOne() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        AuthData bikash = verifiedAccount("Bikash Thapa", "bikash@example.com", "secret12");
        AuthData chandra = verifiedAccount("Chandra Gurung", "chandra@example.com", "secret12");
        // The first account follows the second, and the third follows the first. So the first
        // account has one following and one follower it does not follow back.
        requestToFollow(asha, bikash);
        accept(bikash);
        requestToFollow(chandra, asha);
        accept(asha);
        FriendsRootFragment friends = friendsTab(asha);

        RecyclerView followings = friends.followersFragment.friendsFollowingRecyclerView;
        RecyclerView followers = friends.followersFragment.friendsFollowerRecyclerView;
        // A following row is expected to read "Following", and a follower not followed back to
        // read "Follow Back".
        assertEquals("Following", button(followings, "Bikash Thapa"));
        assertEquals("Follow Back", button(followers, "Chandra Gurung"));

        row(followings, R.id.friendName, "Bikash Thapa").findViewById(R.id.followButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The followings section is hidden once its last entry is unfollowed.
        waitFor(() -> friends.followersFragment.followingLayout.getVisibility() == View.GONE);
        assertTrue(api().getFollowings("Bearer " + asha.getToken()).execute().body().getData().isEmpty());

        row(followers, R.id.friendName, "Chandra Gurung").findViewById(R.id.followButton).performClick();
        // `buttonNow` is polled instead of `button`, because `button` returns as soon as any text
        // is shown, even the old "Follow Back".
        waitFor(() -> "Requested".equals(buttonNow(followers, "Chandra Gurung")));
        assertEquals("Chandra Gurung", api().getRequestedList("Bearer " + asha.getToken()).execute().body().getData().get(0).getName());
    }

    @Test
    public void searchTheFollowPageForOnePersonThenForNoOne() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        verifiedAccount("Bikash Thapa", "bikash@example.com", "secret12");
        verifiedAccount("Chandra Gurung", "chandra@example.com", "secret12");
        FriendsRootFragment friends = friendsTab(asha);
        friends.followersFragment.followFriendsButton.performClick();
        FriendsFollowFragment follow = friends.requestsFragment;
        RecyclerView found = follow.suggestedRecyclerView;
        // Waiting for the suggestions to load first keeps that load's rows from being mistaken for
        // search results.
        row(found, R.id.friendName, "Chandra Gurung");

        follow.searchButton.performClick();
        follow.searchView.getSearchEditText().setText("bikash");
        follow.searchView.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The lowercase query is expected to leave exactly one row, the matching account.
        waitFor(() -> found.getChildCount() == 1 && shownRow(found, R.id.friendName, "Bikash Thapa") != null);

        follow.searchView.getSearchEditText().setText("nobody");
        follow.searchView.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query that matches no one is expected to leave no rows.
        waitFor(() -> found.getChildCount() == 0);
    }

    @Test
    public void followOneSuggestionThenScrollToTheEndAndTheOtherSuggestionsStayListed() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        // Eleven other accounts are created, so the suggestions more than fill the first screen.
        for (int i = 1; i <= 11; i++) {
            verifiedAccount("Friend " + i, "friend" + i + "@example.com", "secret12");
        }
        FriendsRootFragment friends = friendsTab(asha);
        friends.followersFragment.followFriendsButton.performClick();
        FriendsFollowFragment follow = friends.requestsFragment;
        RecyclerView suggested = follow.suggestedRecyclerView;
        row(suggested, R.id.friendName, "Friend 10");

        row(suggested, R.id.friendName, "Friend 1").findViewById(R.id.followButton).performClick();
        // After the follow, the suggestions adapter is expected to hold 10 items and the requested
        // section to be visible.
        waitFor(() -> follow.suggestedAdapter.getItemCount() == 10 && follow.requestedListLayout.getVisibility() == View.VISIBLE);
        NestedScrollView scroll = follow.scrollView;
        // The offset is the content height minus the viewport height, the last scroll position.
        // For example, 3000 px of content in a 1000 px view scrolls to 2000.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // The wait ends when loading stops or when the suggestions section is hidden. In the
        // hidden case, the assertion below fails at once instead of timing out.
        waitFor(() -> !follow.isLoading || follow.suggestedListLayout.getVisibility() != View.VISIBLE);

        assertEquals(View.VISIBLE, follow.suggestedListLayout.getVisibility());
        assertEquals(9, follow.suggestedAdapter.getItemCount());
        for (int i = 2; i <= 10; i++) {
            // `shownRow` is used without waiting, so every one of Friends 2 to 10 must already be
            // shown together.
            assertTrue(shownRow(suggested, R.id.friendName, "Friend " + i) != null);
        }
    }
}
