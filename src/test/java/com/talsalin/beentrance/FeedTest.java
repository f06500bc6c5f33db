/*
 * Tests the feed screens end to end against the app's API. Static helpers, some also used by
 * CommentsTest, make posts and follows through api() as another device would. They also open the
 * main screen on the feed tab, read what a list shows as one string per row, and drive a post's ⋮
 * action sheet. Each test taps through real views, waits for answers that reach the main thread
 * through the callback executor RetrofitClient sets, and checks both the screen and the server's
 * data. Results of screens started for a result are handed back with receiveResult, using the
 * intent captured before each screen opened.
 */
package com.talsalin.beentrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Dialog.DeleteDialog;
import com.talsalin.beentrance.Dialog.MentorListDialog;
import com.talsalin.beentrance.Dialog.SubscribeDialog;
import com.talsalin.beentrance.Model.AuthData;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.NotificationData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import http.RetrofitClient;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import standin.StandInServer;

public class FeedTest extends JobTest {

    /** The main screen of a logged-in user who has seen the feed guide, on the feed tab once it has loaded. */
    static MainActivity feedTab(AuthData user) throws Exception {
        loggedIn(user);
        // The flag is committed synchronously before the activity is built, so the main screen
        // reads the guide as already seen and goes straight to the feed.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit().putBoolean("FEEDGUIDE", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Item 1 of the bottom navigation is the feed tab. The wait below holds until its first
        // load has finished.
        main.navigationButtom.setCurrentItem(1);
        waitFor(() -> main.feedFragment.feedFragment.feedLoaded);
        return main;
    }

    /** A post written on another device; its id. */
    static int post(AuthData by, String text) throws Exception {
        HashMap<String, RequestBody> form = new HashMap<>();
        form.put("feed", RequestBody.create(MediaType.parse("text/plain"), text));
        // This is the same createFeed call as a comment but without a parent_id, so it makes a
        // top-level post.
        return api().createFeed("Bearer " + by.getToken(), form, null, Collections.<Integer>emptySet()).execute().body().getData().getId();
    }

    static int idOf(AuthData user) throws Exception {
        return api().getUserInfo("Bearer " + user.getToken()).execute().body().getData().getId();
    }

    /** "follower" asks to follow "leader", who accepts. */
    static void follows(AuthData follower, AuthData leader) throws Exception {
        // Following is a request. The leader's first pending request is taken to be this one,
        // which holds in a fresh test where nobody else has asked.
        api().followUser("Bearer " + follower.getToken(), Collections.singletonMap("user_id", "" + idOf(leader))).execute();
        int request = api().getFollowRequests("Bearer " + leader.getToken()).execute().body().getData().get(0).getId();
        api().acceptFollowRequest("Bearer " + leader.getToken(), Collections.singletonMap("request_id", "" + request)).execute();
    }

    static FeedData feed(AuthData viewer, int id) throws Exception {
        return api().getFeed("Bearer " + viewer.getToken(), id).execute().body().getData();
    }

    /** The likes the server counts on a post, as the viewer is told. */
    static int likesOn(AuthData viewer, int id) {
        // Any failure of the call becomes an AssertionError, which is unchecked, so the helper can
        // sit inside a wait condition and needs no throws clause.
        try {
            return feed(viewer, id).getUpVote();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The messages of the account's notifications, newest first. */
    static List<String> notices(AuthData user) throws Exception {
        List<String> messages = new ArrayList<>();
        for (NotificationData n : api().getNotifications("Bearer " + user.getToken()).execute().body().getData()) {
            messages.add(n.getData().getMessage());
        }
        return messages;
    }

    /** What the feed list shows, top to bottom: each post's text, "ad" for an ad and "..." for the progress row. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.feedQuestion);
            // A row with a post text gives that text. Otherwise a row with an ad image counts as
            // an ad, and any other row counts as the progress row.
            rows.add(text != null ? text.getText().toString() : row.findViewById(R.id.adImage) != null ? "ad" : "...");
        }
        return rows;
    }

    /** The row of the feed list that shows this post, once it is shown. */
    static View row(RecyclerView list, String text) throws InterruptedException {
        waitFor(() -> rows(list).contains(text));
        // The row is looked up again after the wait. If two rows share the same text, the first
        // one is returned.
        return list.getChildAt(rows(list).indexOf(text));
    }

    /** Opens a post's ⋮ sheet and taps one of its entries. */
    static void option(FragmentActivity screen, View row, String entry) throws InterruptedException {
        entry(screen, row, entry).findViewById(R.id.actionSheetItemLayout).performClick();
    }

    /** Opens a post's ⋮ sheet; the row of one of its entries. */
    static View entry(FragmentActivity screen, View row, String entry) throws InterruptedException {
        row.findViewById(R.id.feed_extra_options).performClick();
        // A one-element array lets the wait lambda hand the sheet out, since a local variable the
        // lambda captures must stay effectively final.
        ActionSheetFragment[] sheet = new ActionSheetFragment[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Only a resumed sheet counts, so a sheet that is already closing is passed over.
                // When several qualify, the last one listed wins.
                if (f instanceof ActionSheetFragment && f.isResumed()) {
                    sheet[0] = (ActionSheetFragment) f;
                }
            }
            // The wait also holds until the sheet's entries are laid out, so the search below can
            // find them.
            return sheet[0] != null && sheet[0].actionSheetRecyclerView.getChildCount() > 0;
        });
        RecyclerView entries = sheet[0].actionSheetRecyclerView;
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (entry.equals(((TextView) entries.getChildAt(i).findViewById(R.id.text)).getText().toString())) {
                return entries.getChildAt(i);
            }
        }
        // If the entry is not on the sheet, the test fails with the entry's name.
        throw new AssertionError(entry + " is not offered");
    }

    /** The first view of this class in the tree. */
    static <T extends View> T find(View root, Class<T> type) {
        // The search is depth first, visiting a parent before its children and the children in
        // order. It returns null when no view in the tree has the type.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A picture in the device's storage, as the gallery hands it over. */
    static Intent picked() throws Exception {
        // A 40 by 30 PNG is written to the app's external files folder and handed over as a file
        // uri. For such a uri, PickResultBuilder returns the path without querying the media
        // store.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    @Test
    public void feedTabShowsFollowedPostsThenMyOwnPostsPageByPage() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        AuthData bina = verifiedAccount("Bina Gurung", "bina@example.com", "secret12");
        AuthData chet = verifiedAccount("Chet Magar", "chet@example.com", "secret12");
        follows(asha, bina);
        // The viewer writes eleven posts of their own. Then an account they do not follow posts,
        // and finally the followed account writes the newest post.
        for (int i = 1; i <= 11; i++) {
            post(asha, "Post " + i);
        }
        post(chet, "Not followed");
        post(bina, "Hello from Bina");

        // The main feed: the posts of the accounts Asha follows and her own, newest first, an ad after the third.
        MainActivity main = feedTab(asha);
        // The first page holds ten posts: the followed account's post and nine of the viewer's
        // own. The ad is the fourth row and the progress row comes last. The unfollowed account's
        // post and Posts 2 and 1 are not on it.
        List<String> following = new ArrayList<>(Arrays.asList("Hello from Bina", "Post 11", "Post 10", "ad"));
        for (int i = 9; i >= 3; i--) {
            following.add("Post " + i);
        }
        following.add("...");
        RecyclerView followingFeed = main.feedFragment.feedFragment.recyclerView;
        waitFor(() -> rows(followingFeed).equals(following));

        // Her avatar opens "my feed": her own posts, ten a page.
        main.feedFragment.feedFragment.topImage.performClick();
        assertEquals(0, main.feedFragment.viewPager.getCurrentItem());
        List<String> mine = new ArrayList<>();
        // Posts 11 down to 2 make ten rows, and the progress row follows at index 10.
        for (int i = 11; i >= 2; i--) {
            mine.add("Post " + i);
        }
        mine.add("...");
        RecyclerView myFeed = main.feedFragment.userFragment.feedRecycler;
        waitFor(() -> rows(myFeed).equals(mine));

        // The user scrolls to the bottom: the next page replaces the progress row.
        NestedScrollView scroll = main.feedFragment.userFragment.scrollView;
        // Scrolls to the very bottom: the content's measured height minus the viewport's.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // The progress row at index 10 gives way to Post 1, the eleventh and last post. No new
        // progress row follows, so the list keeps eleven rows.
        mine.set(10, "Post 1");
        waitFor(() -> rows(myFeed).equals(mine));
    }

    @Test
    public void aNextPageLostWithTheConnectionLoadsWhenTheUserScrollsDownAgain() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        for (int i = 1; i <= 11; i++) {
            post(asha, "Post " + i);
        }
        MainActivity main = feedTab(asha);
        RecyclerView feed = main.feedFragment.feedFragment.recyclerView;
        row(feed, "Post 2");
        // RetrofitClient builds its Retrofit on an OkHttpClient, so the call factory can be cast
        // to it, and its dispatcher shows the app's calls in flight.
        Dispatcher calls = ((OkHttpClient) RetrofitClient.getClient(main).callFactory()).dispatcher();
        // The first page's calls must finish first, so the cancel below hits only the next-page
        // call.
        waitFor(() -> calls.runningCallsCount() == 0);

        // The connection drops while the next page is on its way.
        NestedScrollView scroll = main.feedFragment.feedFragment.scrollView;
        int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        scroll.scrollTo(0, bottom);
        // Cancelling the running call acts like the connection dropping mid-request.
        calls.cancelAll();
        waitFor(() -> calls.runningCallsCount() == 0);
        // Runs the failure callback that the callback executor posted to the main looper, before
        // the check below.
        ShadowLooper.idleMainLooper();
        assertFalse(rows(feed).contains("Post 1"));

        // Scrolling up and back down to the bottom asks for the same page again, and this time it
        // arrives.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, bottom);
        row(feed, "Post 1");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked picture is decoded for its preview
    public void postAFeedWithAPictureAndAMention() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        AuthData bina = verifiedAccount("Bina Gurung", "bina@example.com", "secret12");
        MainActivity main = feedTab(asha);
        // The top layout opens the writing screen for a result. Its intent is kept for
        // receiveResult later.
        main.feedFragment.feedFragment.topLayout.performClick();
        Intent writing = shadowOf(main).peekNextStartedActivityForResult().intent;
        PostMyFeedActivity post = openNext(main, PostMyFeedActivity.class);

        // "@" and the first letters of a name: the popup suggests the user, a tap puts the mention in.
        post.feedText.getText().append("Meet @bi");
        // The mention suggestions appear in a popup window whose content view is a RecyclerView.
        // One row matches the typed letters.
        RecyclerView suggestions = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> suggestions.getChildCount() == 1);
        View suggestion = suggestions.getChildAt(0);
        assertEquals("Bina Gurung", ((TextView) suggestion.findViewById(R.id.mentionUserName)).getText().toString());
        suggestion.performClick();
        // The tapped suggestion replaces the typed "@" and letters with the full mention and a
        // trailing space.
        assertEquals("Meet @bina_gurung ", post.feedText.getText().toString());

        // A picture from the gallery.
        post.imageSelection.performClick();
        // The picker dialog builds its source list in code without an id, so find() locates the
        // ListView in the dialog's window.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView sources = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Row 1 is the gallery. SourceAdapter labels every row that is not the camera as Gallery.
        assertEquals("Gallery", ((TextView) sources.getChildAt(1)).getText().toString());
        // The click reaches PickImageDialog.onItemClick, which starts ACTION_GET_CONTENT through
        // PickerHost.launchGallery. The started intent is then read from the activity.
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        Intent gallery = shadowOf(post).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The result reaches the dialog's onActivityResult with RESULT_OK, which reads the picture
        // in a background PickImageTask. The wait below holds until the preview shows.
        shadowOf(post).receiveResult(gallery, Activity.RESULT_OK, picked());
        waitFor(() -> post.imageSelectedLayout.getVisibility() == View.VISIBLE);

        post.saveFeed.performClick();
        waitFor(post::isFinishing);
        // The writing screen's result goes back to the main screen, whose feed then holds the new
        // post.
        shadowOf(main).receiveResult(writing, Activity.RESULT_OK, shadowOf(post).getResultIntent());
        main.feedFragment.feedFragment.topImage.performClick();
        // The trailing space typed after the mention is not part of the text the row shows.
        View posted = row(main.feedFragment.userFragment.feedRecycler, "Meet @bina_gurung");
        assertEquals(View.VISIBLE, posted.findViewById(R.id.feedImage).getVisibility());
        assertTrue("the picture spans the post", posted.findViewById(R.id.feedImage).getWidth() > posted.getWidth() / 2);

        // Page 1 of the viewer's feeds from the server, where item 0 is the newest: the post just
        // made.
        FeedData stored = api().getFeeds("Bearer " + asha.getToken(), 1).execute().body().getData().getFeeds().get(0);
        assertEquals("Meet @bina_gurung", stored.getFeed());
        assertNotNull(stored.getImageUrl());
        // The mentioned account gets exactly this one notification.
        assertEquals(Collections.singletonList("Asha Rai mentioned you in a post."), notices(bina));
    }

    @Test
    public void likeAndUnlikeAPostSaveItForLaterAndReportIt() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        AuthData bina = verifiedAccount("Bina Gurung", "bina@example.com", "secret12");
        follows(asha, bina);
        int id = post(bina, "Hello from Bina");
        MainActivity main = feedTab(asha);
        View row = row(main.feedFragment.feedFragment.recyclerView, "Hello from Bina");
        TextView likes = row.findViewById(R.id.likesCount);
        TextView likesText = row.findViewById(R.id.likesText);

        // The count and its label change as soon as the button is tapped, before the server has
        // the like. The server's count is awaited afterwards.
        row.findViewById(R.id.likeButton).performClick();
        assertEquals("1 Like", likes.getText() + "" + likesText.getText());
        waitFor(() -> likesOn(asha, id) == 1);
        assertEquals(Collections.singletonList("Asha Rai liked your post."), notices(bina));
        row.findViewById(R.id.likeButton).performClick();
        // A second tap undoes the like, and zero takes the plural label.
        assertEquals("0 Likes", likes.getText() + "" + likesText.getText());
        waitFor(() -> likesOn(asha, id) == 0);

        option(main, row, "Save for later");
        // Waits until the latest dialog has been shown and closed again before the saved flag is
        // checked on the server.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(feed(asha, id).getSaved());
        main.feedFragment.feedFragment.savedFeedButton.performClick();
        // This intent is kept for receiveResult when the saved list closes.
        Intent savedList = shadowOf(main).peekNextStartedActivityForResult().intent;
        SavedFeedActivity saved = openNext(main, SavedFeedActivity.class);
        View savedRow = row(saved.feedRecycler, "Hello from Bina");
        assertEquals(Collections.singletonList("Hello from Bina"), rows(saved.feedRecycler));

        option(saved, savedRow, "Report");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.reportListView);
        assertEquals("Spam", ((TextView) reasons.getChildAt(0)).getText().toString());
        // Tapping the first reason, Spam, sends the report, and a toast confirms it.
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        waitFor(() -> "Report Acknowledged".equals(ShadowToast.getTextOfLatestToast()));
        // The server holds exactly one report. Its JSON carries this post's id, the type feed and
        // the reason, in that order.
        assertEquals(1, StandInServer.reports().size());
        assertTrue(StandInServer.reports().get(0), StandInServer.reports().get(0).contains("\"reportable_id\":" + id + ",\"type\":\"feed\",\"report\":\"Spam\""));

        option(saved, savedRow, "Remove from saved feeds");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeleteDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton).performClick();
        // With the only saved post removed, the list is empty and the empty view shows.
        waitFor(() -> rows(saved.feedRecycler).isEmpty() && saved.emptyFeed.getVisibility() == View.VISIBLE);
        assertFalse(feed(asha, id).getSaved());

        // Back on the main feed the post is no longer saved: "Save for later" can be tapped again.
        saved.onBackPressed();
        shadowOf(main).receiveResult(savedList, Activity.RESULT_OK, shadowOf(saved).getResultIntent());
        // Waiting twice for no running calls lets calls that start after the first batch ends
        // finish as well.
        Dispatcher calls = ((OkHttpClient) RetrofitClient.getClient(main).callFactory()).dispatcher();
        for (int settled = 0; settled < 2; settled++) {
            waitFor(() -> calls.runningCallsCount() == 0);
        }
        // The entry is enabled again once the feed's copy of the post no longer counts as saved.
        assertTrue(entry(main, row(main.feedFragment.feedFragment.recyclerView, "Hello from Bina"), "Save for later").findViewById(R.id.text).isEnabled());
    }

    @Test
    public void aUsersPageOffersNoChatAndOpensTheirLinkWithItsScheme() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        AuthData bina = verifiedAccount("Bina Gurung", "bina@example.com", "secret12");
        // Another account writes a post containing a link with no scheme.
        post(bina, "Read example.org/inertia");
        loggedIn(asha);
        // Another account's page, opened with that account's id and name as extras.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), FeedView.class).putExtra("userId", idOf(bina)).putExtra("username", "Bina Gurung");
        FeedView binasFeed = Robolectric.buildActivity(FeedView.class, page).setup().get();
        // A page of another user hides the chat entry.
        assertEquals(View.GONE, binasFeed.chatTextView.getVisibility());

        TextView text = row(binasFeed.feedRecycler, "Read example.org/inertia").findViewById(R.id.feedQuestion);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        Intent web = shadowOf(binasFeed).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/inertia", web.getStringExtra("url"));
    }

    @Test
    public void deleteAndEditMyOwnPosts() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        int draft = post(asha, "First draft");
        int gone = post(asha, "To be deleted");
        MainActivity main = feedTab(asha);
        main.feedFragment.feedFragment.topImage.performClick();
        RecyclerView myFeed = main.feedFragment.userFragment.feedRecycler;

        option(main, row(myFeed, "To be deleted"), "Delete");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeleteDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton).performClick();
        waitFor(() -> rows(myFeed).equals(Collections.singletonList("First draft")));
        // The deleted post is gone from the server too: fetching it answers 404.
        assertEquals(404, api().getFeed("Bearer " + asha.getToken(), gone).execute().code());

        option(main, row(myFeed, "First draft"), "Edit");
        Intent editing = shadowOf(main).peekNextStartedActivityForResult().intent;
        EditFeedActivity edit = openNext(main, EditFeedActivity.class);
        // The edit screen opens with the post's current text.
        assertEquals("First draft", edit.newFeedEditText.getText().toString());
        edit.newFeedEditText.setText("Final text");
        edit.updateButton.performClick();
        waitFor(edit::isFinishing);
        shadowOf(main).receiveResult(editing, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // The edited post's row shows its edited marker, and the server stores the flag.
        assertEquals(View.VISIBLE, row(myFeed, "Final text").findViewById(R.id.edited).getVisibility());
        FeedData stored = feed(asha, draft);
        assertEquals("Final text", stored.getFeed());
        assertTrue(stored.isEdited());
    }

    @Test
    public void aPostersNameOpensTheirFeeds() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        AuthData bina = verifiedAccount("Bina Gurung", "bina@example.com", "secret12");
        follows(asha, bina);
        post(bina, "Bina 1");
        post(asha, "Mine");
        post(bina, "Bina 2");
        MainActivity main = feedTab(asha);

        // Tapping the name on a post row opens that poster's page.
        row(main.feedFragment.feedFragment.recyclerView, "Bina 2").findViewById(R.id.profile_name).performClick();
        FeedView binasFeed = openNext(main, FeedView.class);
        assertEquals("Bina Gurung", binasFeed.usernameTextView.getText().toString());
        // Only that account's posts appear, newest first. The viewer's own post, written between
        // them, is left out.
        waitFor(() -> rows(binasFeed.feedRecycler).equals(Arrays.asList("Bina 2", "Bina 1")));
    }

    @Test
    public void askingAMentorInAPostIsForEnrolledAccounts() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        MainActivity main = feedTab(asha);
        main.feedFragment.feedFragment.topLayout.performClick();
        PostMyFeedActivity post = openNext(main, PostMyFeedActivity.class);
        post.mentorSelection.performClick();
        // An account that is not enrolled gets a subscribe dialog from the mentor button. The
        // dialog's enroll button opens the subscription screen.
        SubscribeDialog subscribe = (SubscribeDialog) ShadowDialog.getLatestDialog();
        assertTrue(subscribe.isShowing());
        subscribe.enrollNow.performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());

        // Enrolled, as the app learns when it starts again: the mentors are listed and the post asks one.
        StandInServer.enrol("asha@example.com", 30);
        // A new main screen loads the enrolment, so its flag is awaited before going on.
        MainActivity again = feedTab(asha);
        waitFor(() -> again.enrolled);
        again.feedFragment.feedFragment.topLayout.performClick();
        PostMyFeedActivity asking = openNext(again, PostMyFeedActivity.class);
        asking.mentorSelection.performClick();
        ListView mentors = ((MentorListDialog) ShadowDialog.getLatestDialog()).mentorListView;
        // Four mentors are listed once they have loaded.
        waitFor(() -> mentors.getChildCount() == 4);
        // The row reading Physics is clicked through performItemClick, which reaches the list's
        // item listener the way a tap would.
        for (int i = 0; i < mentors.getChildCount(); i++) {
            if (((TextView) mentors.getChildAt(i)).getText().toString().equals("Physics")) {
                mentors.performItemClick(mentors.getChildAt(i), i, i);
            }
        }
        assertEquals("Physics", asking.taggedMentor.getText().toString());
        asking.feedText.getText().append("What is inertia?");
        asking.saveFeed.performClick();
        waitFor(asking::isFinishing);
        FeedData stored = api().getFeeds("Bearer " + asha.getToken(), 1).execute().body().getData().getFeeds().get(0);
        assertEquals("What is inertia?", stored.getFeed());
        // The tagged mentor is stored on the post as its speciality.
        assertEquals("Physics", stored.getSpeciality());
    }
}
