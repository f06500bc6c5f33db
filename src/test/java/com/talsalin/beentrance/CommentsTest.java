/*
 * Drives the comment screen, FeedActivity, end to end against the app's API. Accounts, posts and
 * comments are made through api() to set the scene. Taps on the screens then load, send, like and
 * reply, and each effect is checked on screen, in the server's data and in the notifications of
 * the account written to. The result a screen returns on close is handed back to the screen that
 * opened it, so the counts there are checked too.
 */
package com.talsalin.beentrance;

import static com.talsalin.beentrance.FeedTest.feed;
import static com.talsalin.beentrance.FeedTest.feedTab;
import static com.talsalin.beentrance.FeedTest.follows;
import static com.talsalin.beentrance.FeedTest.likesOn;
import static com.talsalin.beentrance.FeedTest.notices;
import static com.talsalin.beentrance.FeedTest.post;
import static com.talsalin.beentrance.FeedTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalin.beentrance.Model.AuthData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommentsTest extends JobTest {

    /** A comment (or a reply, on a comment) written on another device; its id. */
    static int comment(AuthData by, int parentId, String text) throws Exception {
        // A comment is sent through createFeed, the same call as a post. The extra parent_id field
        // names the post, or the comment when it is a reply. The new id is read from the created
        // item in the response body.
        HashMap<String, RequestBody> form = new HashMap<>();
        form.put("feed", RequestBody.create(MediaType.parse("text/plain"), text));
        form.put("parent_id", RequestBody.create(MediaType.parse("text/plain"), "" + parentId));
        return api().createFeed("Bearer " + by.getToken(), form, null, Collections.<Integer>emptySet()).execute().body().getData().getId();
    }

    /** The comment texts the list shows, top to bottom. */
    static List<String> comments(FeedActivity screen) {
        List<String> texts = new ArrayList<>();
        // Only rows the RecyclerView has laid out are read, so comments scrolled out of view would
        // be missing from the list.
        for (int i = 0; i < screen.commentRecyclerView.getChildCount(); i++) {
            texts.add(((TextView) screen.commentRecyclerView.getChildAt(i).findViewById(R.id.comment)).getText().toString());
        }
        return texts;
    }

    /** Writes a comment in the box and sends it. */
    static void send(FeedActivity screen, String text) {
        screen.commentText.setText(text);
        screen.postCommentButton.performClick();
    }

    /** What the comment screen gives back to its caller as the user closes it. */
    static Intent close(FeedActivity screen) {
        screen.backButton.performClick();
        // Fails unless back finishes the screen with RESULT_OK, so callers can take the returned
        // intent as its result.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void commentsOfAPostLoadAndANewCommentReachesItsOwner() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        AuthData bina = verifiedAccount("Bina Gurung", "bina@example.com", "secret12");
        AuthData chet = verifiedAccount("Chet Magar", "chet@example.com", "secret12");
        follows(asha, bina);
        int postId = post(bina, "Question from Bina");
        comment(chet, postId, "First!");
        MainActivity main = feedTab(asha);
        RecyclerView feedList = main.feedFragment.feedFragment.recyclerView;
        row(feedList, "Question from Bina").findViewById(R.id.commentsLayout).performClick();
        // The started intent is kept because receiveResult below needs it to deliver the result to
        // the request that opened the screen.
        Intent opening = shadowOf(main).peekNextStartedActivityForResult().intent;
        FeedActivity screen = openNext(main, FeedActivity.class);

        assertEquals("Comments", screen.titleTextView.getText().toString());
        waitFor(() -> comments(screen).equals(Collections.singletonList("First!")));
        waitFor(() -> screen.feedQuestionText.getText().toString().equals("Question from Bina"));
        assertEquals("Bina Gurung", screen.profileName.getText().toString());
        // The number and its label sit in two views. Together they read as one phrase, singular
        // for one comment.
        assertEquals("1 Comment", screen.commentsCount.getText() + "" + screen.commentsText.getText());

        send(screen, "Nice one");
        waitFor(() -> comments(screen).equals(Arrays.asList("First!", "Nice one")));
        waitFor(() -> screen.commentsCount.getText().toString().equals("2"));
        // Sending empties the comment box.
        assertEquals("", screen.commentText.getText().toString());
        assertEquals(2, api().getFeedComments("Bearer " + bina.getToken(), postId).execute().body().getData().size());
        // The post owner's newest notification comes first, so index 0 is the one this comment
        // caused.
        assertEquals("Asha Rai commented on your post.", notices(bina).get(0));

        Intent result = close(screen);
        // The closing result tells the feed that something was added and to which post, so the
        // feed can update that row.
        assertTrue(result.getBooleanExtra("dataAdded", false));
        assertEquals(postId, result.getIntExtra("feedId", -1));
        shadowOf(main).receiveResult(opening, Activity.RESULT_OK, result);
        View postRow = row(feedList, "Question from Bina");
        waitFor(() -> text(postRow, R.id.commentsCount).equals("2"));
    }

    @Test
    public void likeACommentAndReplyToIt() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        AuthData bina = verifiedAccount("Bina Gurung", "bina@example.com", "secret12");
        AuthData chet = verifiedAccount("Chet Magar", "chet@example.com", "secret12");
        int postId = post(bina, "Question from Bina");
        int commentId = comment(chet, postId, "Chet's answer");
        loggedIn(asha);
        // As a feed row's comment button opens it.
        Intent opening = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FeedActivity.class);
        opening.putExtra("feedUser", feed(asha, postId).getUserData());
        opening.putExtra("parentId", postId);
        FeedActivity screen = Robolectric.buildActivity(FeedActivity.class, opening).setup().get();
        waitFor(() -> comments(screen).equals(Collections.singletonList("Chet's answer")));
        View chetsComment = screen.commentRecyclerView.getChildAt(0);

        chetsComment.findViewById(R.id.like).performClick();
        waitFor(() -> text(screen.commentRecyclerView.getChildAt(0), R.id.likesCount).equals("1 Like"));
        waitFor(() -> likesOn(asha, commentId) == 1);
        // The whole list is compared, so the comment's author has exactly one notification at this
        // point: the like.
        assertEquals(Collections.singletonList("Asha Rai liked your comment."), notices(chet));

        chetsComment.findViewById(R.id.reply).performClick();
        Intent replying = shadowOf(screen).peekNextStartedActivityForResult().intent;
        FeedActivity replies = openNext(screen, FeedActivity.class);
        // The same activity class, opened for a comment, shows that comment's replies under the
        // title Replies, with the comment in the question's place.
        assertEquals("Replies", replies.titleTextView.getText().toString());
        waitFor(() -> replies.feedQuestionText.getText().toString().equals("Chet's answer"));
        send(replies, "Thanks Chet");
        waitFor(() -> comments(replies).equals(Collections.singletonList("Thanks Chet")));
        assertEquals("Asha Rai replied to your comment.", notices(chet).get(0));

        // The reply screen's result goes back to the comments screen, which then shows the reply
        // count on the comment's row.
        shadowOf(screen).receiveResult(replying, Activity.RESULT_OK, close(replies));
        waitFor(() -> text(screen.commentRecyclerView.getChildAt(0), R.id.repliesCount).equals("1 Reply"));
        // Replies are fetched with the comment's id as the parent, just as comments are fetched
        // with a post's id.
        assertEquals(1, api().getFeedComments("Bearer " + asha.getToken(), commentId).execute().body().getData().size());
    }
}
